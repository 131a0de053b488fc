/*
 * Stand-in for the portal runtime's TopicData (com.torberel.portal.prt.service.notification): one
 * typed value of a notification message.
 */
package com.torberel.portal.prt.service.notification;

public class TopicData {
	private final String type;
	private final String value;

	public TopicData(String type, String value) {
		this.type = type;
		this.value = value;
	}

	public String getTopicType() { return type; }

	public String getTopicValue() { return value; }
}
