/*
 * JMI class proxy that creates InfoProvPropQuery objects, either bare or with the read, cache,
 * cache-delay and persistence modes set at once.
 */
package com.sap.ip.bi.olap;

import javax.jmi.reflect.RefClass;

public interface InfoProvPropQueryClass extends RefClass {
    static final String[] QUALIFIED_NAME_MOF = {"bi", "olap", "InfoProvPropQuery"};
    static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.olap.InfoProvPropQueryClass";

    InfoProvPropQuery createInfoProvPropQuery();

    /**
     * Arguments follow the order of the InfoProvPropQuery getters.
     */
    InfoProvPropQuery createInfoProvPropQuery(ReadModeKind readMode, CacheModeKind cacheMode, CacheDelayKind cacheDelay, PersistenceModeKind persistenceMode);

}
