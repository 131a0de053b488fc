/*
 * Stand-in for the portal runtime's INotificationService (com.torberel.portal.prt.service.notification):
 * delivers messages to the subscribers of their topic on the nodes of the cluster.
 */
package com.torberel.portal.prt.service.notification;

import com.torberel.portal.prt.service.IService;

public interface INotificationService extends IService {
	void subscribe(String topicName, ITopicActionListener listener);

	TopicDataContainer publishAndWait(int clusterId, String topicName, TopicDataContainer message);

	TopicDataContainer[] broadcastAndWait(String topicName, TopicDataContainer message);
}
