package com.sap.ip.bi.olap;

import javax.jmi.reflect.RefObject;

/**
 * Represents the contents of the BWSPECIFQRY database table corresponding to
 * query-related information about for an InfoProvider.
 */
public interface InfoProvPropQuery extends RefObject {
    static final String[] QUALIFIED_NAME_MOF = {"bi", "olap", "InfoProvPropQuery"};
    static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.olap.InfoProvPropQuery";

    /**
     * Each setting has its own enumeration type, so a cache value cannot be passed where a read
     * mode is expected.
     */
    ReadModeKind getReadMode();

    void setReadMode(ReadModeKind readMode);

    /** Caching mode */
    CacheModeKind getCacheMode();

    void setCacheMode(CacheModeKind cacheMode);

    CacheDelayKind getCacheDelay();

    void setCacheDelay(CacheDelayKind cacheDelay);

    PersistenceModeKind getPersistenceMode();

    void setPersistenceMode(PersistenceModeKind persistenceMode);

}
