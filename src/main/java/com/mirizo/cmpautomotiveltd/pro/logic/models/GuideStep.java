/*
 * One step from guide_steps.xml, holding its type and values attributes as given.
 */
package com.mirizo.cmpautomotiveltd.pro.logic.models;

public class GuideStep {
	public String type;
	public String values;
}
