package com.mirizo.cmpautomotiveltd.pro.logic.util;

/**
 * What the summary's action bar buttons ask of it.
 */
public interface ServiceRequestCallback {
	void openGarage();

	void sendRequest();
}
