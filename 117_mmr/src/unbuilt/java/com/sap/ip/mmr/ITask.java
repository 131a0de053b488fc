/*
 * Declares a unit of work that can name other tasks it depends on, identify itself by an id and
 * report results. The PROPERTY_ constants are property-name strings for paths, a task class name,
 * a class path and the four M2 and M1 collections.
 */
package com.sap.ip.mmr;

import java.util.Collection;
import java.util.Map;

public interface ITask {

    public static final String PROPERTY_SRCPATH = "srcpath";
    public static final String PROPERTY_DSTPATH = "dstpath";

    public static final String PROPERTY_TASKCLASSNAME = "taskClassName";

    public static final String PROPERTY_CLASSPATH = "classpath";
    public static final String PROPERTY_COLLECTION_M2 = "collectionM2";

    public static final String PROPERTY_COLLECTION_M2_DELETED = "collectionM2Deleted";
    public static final String PROPERTY_COLLECTION_M1 = "collectionM1";

    public static final String PROPERTY_COLLECTION_M1_DELETED = "collectionM1Deleted";

    /**
     * Receives the server, a connection, collections to add and delete for M2 and M1, and a
     * property map, and returns a boolean.
     */
    public boolean runTask(IRepositoryServer server, IConnection connection, Collection addM2, Collection delM2, Collection addM1, Collection delM1, Map properties);

    public String getTaskID();

    public Collection getTasksDependsOn();

    public void addTaskDependend(ITask task);

    public void removeTaskDependend(ITask task);

    public Collection getResults();

}
