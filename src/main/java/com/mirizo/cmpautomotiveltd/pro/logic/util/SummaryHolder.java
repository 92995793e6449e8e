/*
 * One static slot shared across the process; it stays null until some code assigns it.
 */
package com.mirizo.cmpautomotiveltd.pro.logic.util;

public class SummaryHolder {
	public static ServiceRequestCallback summary;
}
