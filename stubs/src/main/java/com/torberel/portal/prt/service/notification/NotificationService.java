/*
 * Stand-in for the portal runtime's notification service (com.torberel.portal.prt.service.notification)
 * on a cluster of one node (this JVM): a message goes to the subscribers of its topic here and
 * their answers come back.
 */
package com.torberel.portal.prt.service.notification;

import com.torberel.portal.prt.runtime.PortalRuntime;
import com.torberel.portal.prt.service.IServiceConfiguration;
import com.torberel.portal.prt.service.IServiceContext;
import com.torberel.portal.prt.service.clusterinformation.IClusterInformation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationService implements INotificationService {
	private final Map<String, List<ITopicActionListener>> subscribers = new HashMap<String, List<ITopicActionListener>>();
	private IServiceContext context;

	public synchronized void subscribe(String topicName, ITopicActionListener listener) {
		List<ITopicActionListener> list = subscribers.get(topicName);
		if (list == null)
			subscribers.put(topicName, list = new ArrayList<ITopicActionListener>());
		if (!list.contains(listener))
			list.add(listener);
	}

	private synchronized ITopicActionListener[] subscribers(String topicName) {
		List<ITopicActionListener> list = subscribers.get(topicName);
		return list == null ? new ITopicActionListener[0] : list.toArray(new ITopicActionListener[0]);
	}

	/** The answer of the node's (first) subscriber; null where no one subscribed. */
	public TopicDataContainer publishAndWait(int clusterId, String topicName, TopicDataContainer message) {
		IClusterInformation cluster = (IClusterInformation) PortalRuntime.getRuntimeResources().getService(PortalRuntime.CLUSTER_INFORMATION_SERVICE);
		if (clusterId != cluster.getNodeId())
			throw new IllegalArgumentException("No cluster node " + clusterId);
		ITopicActionListener[] listeners = subscribers(topicName);
		return listeners.length == 0 ? null : listeners[0].handleTopic(message);
	}

	public TopicDataContainer[] broadcastAndWait(String topicName, TopicDataContainer message) {
		ITopicActionListener[] listeners = subscribers(topicName);
		TopicDataContainer[] answers = new TopicDataContainer[listeners.length];
		for (int i = 0; i < listeners.length; i++)
			answers[i] = listeners[i].handleTopic(message);
		return answers;
	}

	public void init(IServiceContext serviceContext) { context = serviceContext; }

	public void afterInit() { }

	public void configure(IServiceConfiguration configuration) { }

	public void destroy() { }

	public void release() { }

	public IServiceContext getContext() { return context; }

	public String getKey() { return PortalRuntime.NOTIFICATION_SERVICE; }
}
