/*
 * An advisor from settings.xml; the id "0" is the no-preference advisor that
 * SettingsStore.getAdvisor falls back on.
 */
package com.mirizo.cmpautomotiveltd.pro.logic.models;

public class ServiceAdvisor {
	private final String id;
	private final String name;

	public ServiceAdvisor(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
