/*
 * Dealer settings filled by SettingsStore from settings.xml; flags and advisors start as empty
 * lists that the parser appends to.
 */
package com.mirizo.cmpautomotiveltd.pro.logic.models;

import java.util.ArrayList;
import java.util.List;

public class BusinessInfo {
	public String address;
	public String dropOffType;
	/** The dealer server's address, without a trailing slash. */
	public String server;
	public List<String> flags = new ArrayList<String>();
	public List<ServiceAdvisor> advisors = new ArrayList<ServiceAdvisor>();
}
