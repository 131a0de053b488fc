/*
 * Installs a fallback version singleton whose release and patch level are both "standalone" and
 * which reports non-production mode, but only when no instance is set yet.
 */
package com.sap.ip.bi.base.application.service.version.impl;

import com.sap.ip.bi.base.application.service.version.IVersion;
import com.sap.ip.bi.base.application.service.version.VersionService;

/**
 * Provides a default "standalone" version instance.
 */
public class DefaultVersionService extends VersionService {

    protected static final String DESCRIPTION = "BI Web Applications Java";

    protected static final String ADDITIONAL_INFO = "";

    /**
     * Sets the default version instance if none is set yet.
     */
    public static void init() {
        // Holding MONITOR_LOCK across the null check and setInstance makes the check and the set
        // one step, so concurrent init calls install a single instance.
        synchronized (MONITOR_LOCK) {
            if (getInstance() == null) {
                     IVersion version = new com.sap.ip.bi.base.application.service.version.impl.Version("standalone", "standalone",
                    		 		DESCRIPTION, ADDITIONAL_INFO, false);
                setInstance(version);
            }
        }
    }

}
