package com.sap.ip.bi.supportdesk.j2ee.cluster;

import com.sap.ip.bi.supportdesk.checks.impl.ClusterCacheInvalidationCheck;
import com.sap.ip.bi.supportdesk.j2ee.trace.TraceFileReader;
import com.sap.ip.bi.supportdesk.utils.SupportDeskConstants;
import com.torberel.portal.prt.runtime.PortalRuntime;
import com.torberel.portal.prt.service.IService;
import com.torberel.portal.prt.service.IServiceConfiguration;
import com.torberel.portal.prt.service.IServiceContext;
import com.torberel.portal.prt.service.clusterinformation.IClusterInformation;
import com.torberel.portal.prt.service.notification.INotificationService;
import com.torberel.portal.prt.service.notification.ITopicActionListener;
import com.torberel.portal.prt.service.notification.TopicDataContainer;

import java.io.File;
import java.util.Date;

/**
 * Answers cluster notification requests on this node: trace file collection directly, cache fill
 * and check requests through ClusterCacheInvalidationCheck.
 */
public class SupportDeskClusterService implements IService, ITopicActionListener{
    
    /**
     * Constant used in the context of NotificationService to check for trace files.
     */
    public static final String TRACE_FILES_REQUEST = "TRACE_FILE_REQUEST";
    
    /**
     * Constant used in the context of NotificationService to send the response containing the trace files.
     */
    public static final String TRACE_FILES_RESPONSE = "TRACE_FILE_RESPONSE";
    
    /**
     * Constant used in the context of NotificationService to indicate a cache fill request.
     */
    public static final String FILL_CACHE_REQUEST = "FILL_CACHE_REQUEST";

    /**
      * Constant used in the context of NotificationService to indicate a cache invalidation request.
      */
    public static final String CHECK_CACHE_REQUEST = "CHECK_CACHE_REQUEST";
    
    /**
     * Constant used in the context of NotificationService to indicate a check cache response.
     */
    public static final String CACHE_RESPONSE = "CACHE_RESPONSE";
    
    /**
     * Unique directory Id.
     */
    private int uniqueDirId = 0;
    
    /**
     * @see com.torberel.portal.prt.service.IService#afterInit()
     */
    public void afterInit() {
        final INotificationService notificationService = (INotificationService) PortalRuntime.getRuntimeResources().getService(
                "com.sap.portal.runtime.system.notification.notification");
        
        // Only the three request topics are subscribed; the response topics are produced here but
        // never subscribed to.
        notificationService.subscribe(TRACE_FILES_REQUEST, this);
        notificationService.subscribe(CHECK_CACHE_REQUEST, this);
        notificationService.subscribe(FILL_CACHE_REQUEST, this);
        
    }

    /**
     * @see com.torberel.portal.prt.service.IService#configure(com.torberel.portal.prt.service.IServiceConfiguration)
     */
    public void configure(final IServiceConfiguration configuration) {
    }//configure

    /**
     * @see com.torberel.portal.prt.service.IService#destroy()
     */
    public void destroy() {
    }//destroy

    /**
     * @see com.torberel.portal.prt.service.IService#getContext()
     * @return Always null
     */
    public IServiceContext getContext() {
        return null;
    }//getContext

    /**
     * @see com.torberel.portal.prt.service.IService#getKey()
     * @return Always null
     */
    public String getKey() {
        return null;
    }//getKey

    /**
     * @see com.torberel.portal.prt.service.IService#init(com.torberel.portal.prt.service.IServiceContext)
     */
    public void init(final IServiceContext context) {
    }//init

    /**
     * @see com.torberel.portal.prt.service.IService#release()
     */
    public void release() {
    }//release

    /**
     * Handler for a TopicDataContainer.
     * @param topicDataContainer The container to be handled.
     * @return Returns the TopicDataContainer response, or null for an unknown topic.
     */
    public TopicDataContainer handleTopic(final TopicDataContainer topicDataContainer) {
        // An unrecognised topic name leaves this null, and null is what the caller receives.
        TopicDataContainer response = null;
        
        if (topicDataContainer.getTopicName().equals(TRACE_FILES_REQUEST)) {
            response = handleTraceFileTopic(topicDataContainer);

        } else if (topicDataContainer.getTopicName().equals(FILL_CACHE_REQUEST)) {
        	response = ClusterCacheInvalidationCheck.handleFillCacheTopic(topicDataContainer);

        } else if (topicDataContainer.getTopicName().equals(CHECK_CACHE_REQUEST)) {
        	response = ClusterCacheInvalidationCheck.handleCheckCacheTopic(topicDataContainer);
        }
        
        return response;
    }//handleTopic
    
    /**
     * Handler for the trace files, file size check and the total size of all added files checked before adding.
     * @param topicDataContainer the container to be handled.
     * @return A TopicDataContainer with the trace files added.
     */
    private TopicDataContainer handleTraceFileTopic(final TopicDataContainer topicDataContainer) {
        
        // maxFileSize caps the raw bytes read per file, while maxTotalSize is compared against
        // summed encoded lengths, so the two limits measure different things.
        final long maxFileSize = 5 * 1024 * 1024;
        final long maxTotalSize = 4 * 1024 * 1024;
        
        final TopicDataContainer response = new TopicDataContainer(TRACE_FILES_RESPONSE);
        final TraceFileReader traceFileReader = new TraceFileReader();
        
        long size = 0;        
        final File[] defaultTraceFiles = traceFileReader.getDefaultTraceFiles();

        // At most the first two default trace files are sent, in the order TraceFileReader returns
        // them.
        final int numberDefaultTraceFiles = Math.min(2, defaultTraceFiles.length);
        
        for (int i = 0; i < numberDefaultTraceFiles; i++) {
            // A failure reading or naming one file skips only that file; the remaining files are
            // still attempted.
            try {
                // Every entry key starts with KEY_PREFIX, and the node id and path in the
                // assembled name keep keys from different nodes apart.
                final String name = FileTopicData.KEY_PREFIX + assembleFilename(defaultTraceFiles[i]);
                final FileTopicData fileTopicData = new FileTopicData(defaultTraceFiles[i], maxFileSize);
                response.addTopicData(name, fileTopicData);
                
                //We want to guarantee that the total amount of data in the TopicDataContainer does not exceed a max limit.
                size += fileTopicData.length();
                // The check runs after the file is added, so the file that crosses the limit stays
                // in the response.
                if (size > maxTotalSize) {
                    break;
                }
            } catch (Exception e) {
                //Ignore unreadable files.
            }
        }
        
        final File[] jcoTraceFiles = traceFileReader.getJcoTraceFiles();
       
        // At most ten JCo trace files follow, sharing the running size total with the default
        // trace files.
        final int numberJcoTraceFiles = Math.min(10, jcoTraceFiles.length);
        
        for (int i = 0; i < numberJcoTraceFiles; i++) {
            try {
                final String name = FileTopicData.KEY_PREFIX + assembleFilename(jcoTraceFiles[i]);
                final FileTopicData fileTopicData = new FileTopicData(jcoTraceFiles[i], maxFileSize);
                response.addTopicData(name, fileTopicData);
                
                //We want to guarantee that the total amount of data in the TopicDataContainer does not exceed a max limit.
                size += fileTopicData.length();
                if (size > maxTotalSize) {
                    return response;
                }
            } catch (Exception e) {
                //Ignore unreadable files.
            }
        }
        return response;
    }
    
    /**
     * Assembles the name as node&lt;id&gt;/&lt;path&gt;&lt;last modified date&gt;_&lt;file name&gt;.
     * @param file The file to be assembled.
     * @return The assembled file.
     */
    private String assembleFilename(final File file) {
        // The node id separates files that have the same path on different cluster nodes.
        final IClusterInformation cluster = (IClusterInformation) PortalRuntime.getRuntimeResources().getService(
                "com.sap.portal.runtime.system.clusterinformation.clusterinformation");
        String filename = "node" + cluster.getNodeId();
        // Example: for /a/b/server0/log/x.trc on node 7 the name is "node7/server0/log/" +
        // formatted date + "_x.trc".
        filename += "/" + getPath(0, "" , file);
        final Date lastModifiedDate = new Date(file.lastModified());
        final String lastModifiedString = SupportDeskConstants.FILENAME_DATE_FORMAT.format(lastModifiedDate);
        filename += lastModifiedString;
        filename += "_" + file.getName();
        return filename;
    }
    
    /**
     * Assembles the path.
     * @param level The number of recursions.
     * @param path The current path
     * @param file The file to be assembled into a path.
     * @return The path.
     */
    private String getPath(final int level, final String path, final File file) {
        
        // Walks up parent directories, prepending each name, and stops at the first directory
        // whose name starts with "server" (kept in the path) or at the file-system root.
        final File parentFile = file.getParentFile();
        
        if (parentFile == null) {
            return path;
        }
        
        // After five directory names without a "server" directory, the collected path is dropped
        // for "default<n>/"; the counter gives each such file its own directory.
        if (level == 5) {
            return "default" + (uniqueDirId++) + "/";
        } 
        
        final String newPath = parentFile.getName() + "/" + path;
        
        if (parentFile.getName().startsWith("server")) {
            return newPath;
        }
        
        return getPath(level + 1, newPath, parentFile);
        
    }//getPath
    
}//class SupportDeskClusterService
