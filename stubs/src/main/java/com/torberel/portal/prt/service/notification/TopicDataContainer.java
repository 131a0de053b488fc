/*
 * Stand-in for the portal runtime's TopicDataContainer (com.torberel.portal.prt.service.notification):
 * a notification message: its topic and named values.
 */
package com.torberel.portal.prt.service.notification;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

public class TopicDataContainer {
	public static final String STRING = "STRING";

	private final String topicName;
	private final Map<String, TopicData> data = new HashMap<String, TopicData>();

	public TopicDataContainer(String topicName) {
		this.topicName = topicName;
	}

	public String getTopicName() { return topicName; }

	public void addTopicData(String name, TopicData topicData) { data.put(name, topicData); }

	public TopicData getTopicDataValue(String name) { return data.get(name); }

	public Enumeration getTopicDataKeys() { return Collections.enumeration(data.keySet()); }
}
