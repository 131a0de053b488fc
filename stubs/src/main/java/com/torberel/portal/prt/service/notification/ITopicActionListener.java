/*
 * Stand-in for the portal runtime's ITopicActionListener (com.torberel.portal.prt.service.notification):
 * a subscriber that answers the messages of its topics.
 */
package com.torberel.portal.prt.service.notification;

public interface ITopicActionListener {
	TopicDataContainer handleTopic(TopicDataContainer topicDataContainer);
}
