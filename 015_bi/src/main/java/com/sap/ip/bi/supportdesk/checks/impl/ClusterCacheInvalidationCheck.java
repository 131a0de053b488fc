/*
 * runCheck drives three cluster-wide steps in a fixed order: broadcast a fill request and wait,
 * remove the entry locally, then broadcast a check request and evaluate the answers. Each node
 * answers through the two static handlers, which share CACHE_REGION, KEY and CACHED with runCheck.
 * The check fails as soon as one node still holds the entry, and the result is undefined when the
 * services are missing or no node answers.
 */
package com.sap.ip.bi.supportdesk.checks.impl;

import com.sap.ip.bi.base.service.cache.CacheService;
import com.sap.ip.bi.base.service.cache.ICache;
import com.sap.ip.bi.supportdesk.checks.AbstractCheck;
import com.sap.ip.bi.supportdesk.j2ee.cluster.SupportDeskClusterService;
import com.sap.ip.bi.supportdesk.model.Status;
import com.torberel.portal.prt.runtime.PortalRuntime;
import com.torberel.portal.prt.service.notification.INotificationService;
import com.torberel.portal.prt.service.notification.TopicData;
import com.torberel.portal.prt.service.notification.TopicDataContainer;

/**
 * Checks that an entry removed from the BI cache on this node is gone on every node of the
 * cluster: all nodes (through SupportDeskClusterService) cache a test entry, this node removes it,
 * then each node tells whether it still holds it.
 */
public class ClusterCacheInvalidationCheck extends AbstractCheck {

    /**
     * The same region, key name and answer name must be used by runCheck and by both handlers.
     */
    private static final String CACHE_REGION = "com.sap.ip.bi.supportdesk";
    private static final String KEY = "key";
    private static final String CACHED = "cached";

    public String getDescription() {
        return "Cluster Cache Invalidation";
    }

    public void runCheck() {
        INotificationService notificationService = (INotificationService) PortalRuntime.getRuntimeResources().getService(
                "com.sap.portal.runtime.system.notification.notification");
        ICache cache = CacheService.getInstance();
        // Without the notification service or the cache nothing can be tested, so the status is
        // undefined rather than an error.
        if (notificationService == null || cache == null) {
            setStatus(Status.UNDEFINED);
            return;
        }
        // A time-based key gives each run a fresh entry, so entries left by earlier runs cannot
        // answer this one.
        String key = "check" + System.currentTimeMillis();

        TopicDataContainer fillRequest = new TopicDataContainer(SupportDeskClusterService.FILL_CACHE_REQUEST);
        fillRequest.addTopicData(KEY, new TopicData(TopicDataContainer.STRING, key));
        // Waiting for every node to cache the entry before the local removal is what gives the
        // later check something to detect.
        notificationService.broadcastAndWait(SupportDeskClusterService.FILL_CACHE_REQUEST, fillRequest);

        // Removed on this node only; the check then shows whether the invalidation reached the
        // other nodes.
        cache.removeKey(CACHE_REGION, key);

        TopicDataContainer checkRequest = new TopicDataContainer(SupportDeskClusterService.CHECK_CACHE_REQUEST);
        checkRequest.addTopicData(KEY, new TopicData(TopicDataContainer.STRING, key));
        TopicDataContainer[] responses = notificationService.broadcastAndWait(SupportDeskClusterService.CHECK_CACHE_REQUEST, checkRequest);

        int answers = 0;
        // Null responses and responses without a CACHED value, which come from nodes without a
        // cache, are skipped and not counted as answers.
        for (int i = 0; responses != null && i < responses.length; i++) {
            if (responses[i] == null || responses[i].getTopicDataValue(CACHED) == null) {
                continue;
            }
            answers++;
            // CACHED holds "true" or "false"; a single node still holding the entry fails the
            // check and ends the loop.
            if (Boolean.valueOf(responses[i].getTopicDataValue(CACHED).getTopicValue()).booleanValue()) {
                addCheckError("A cache entry removed on this cluster node is still cached on another cluster node",
                        "Check the cache invalidation between the cluster nodes (notification service of the portal)", null);
                return;
            }
        }
        // With no counted answer the result is undefined; with answers that are all false no error
        // is added.
        if (answers == 0) {
            addCheckError("No cluster node answered the cache check", "Check that the support desk cluster service is running", null,
                    Status.UNDEFINED);
        }
    }

    /**
     * Caches the test entry of the request on this node.
     */
    public static TopicDataContainer handleFillCacheTopic(TopicDataContainer topicDataContainer) {
        TopicDataContainer response = new TopicDataContainer(SupportDeskClusterService.CACHE_RESPONSE);
        ICache cache = CacheService.getInstance();
        if (cache != null) {
            // The key is stored as its own value; a node without a cache returns the empty
            // response.
            String key = topicDataContainer.getTopicDataValue(KEY).getTopicValue();
            cache.put(CACHE_REGION, key, key, null);
        }
        return response;
    }

    /**
     * Answers whether this node still caches the test entry of the request.
     */
    public static TopicDataContainer handleCheckCacheTopic(TopicDataContainer topicDataContainer) {
        TopicDataContainer response = new TopicDataContainer(SupportDeskClusterService.CACHE_RESPONSE);
        ICache cache = CacheService.getInstance();
        if (cache != null) {
            String key = topicDataContainer.getTopicDataValue(KEY).getTopicValue();
            // Answered as the string form of the boolean, which runCheck parses back; without a
            // cache no CACHED entry is added and runCheck does not count this node.
            response.addTopicData(CACHED, new TopicData(TopicDataContainer.STRING, String.valueOf(cache.get(CACHE_REGION, key) != null)));
        }
        return response;
    }
}
