package com.mirizo.cmpautomotiveltd.pro.logic.models;

import java.util.ArrayList;
import java.util.List;

/**
 * The dealer's settings, as read from res/xml/settings.xml.
 */
public class BusinessInfo {
	public String address;
	public String dropOffType;
	/** The dealer server's address, without a trailing slash. */
	public String server;
	/** The names of the flags that are on. */
	public List<String> flags = new ArrayList<String>();
	public List<ServiceAdvisor> advisors = new ArrayList<ServiceAdvisor>();
}
