/*
 * The two actions that the object kept in SummaryHolder.summary must provide.
 */
package com.mirizo.cmpautomotiveltd.pro.logic.util;

public interface ServiceRequestCallback {
	void openGarage();

	void sendRequest();
}
