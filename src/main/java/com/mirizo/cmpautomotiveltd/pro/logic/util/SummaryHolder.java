package com.mirizo.cmpautomotiveltd.pro.logic.util;

/**
 * Holds the summary screen created last.
 */
public class SummaryHolder {
	public static ServiceRequestCallback summary;
}
