package com.mirizo.cmpautomotiveltd.pro.logic.models;

/**
 * One step of the schedule-service guide, as read from res/xml/guide_steps.xml.
 */
public class GuideStep {
	public String type;
	public String values;
}
