/*
 * Constants for locating the cache object in JNDI: three alternative bean context prefixes, plus
 * the entry name that is appended to each prefix or used alone when binding.
 */
package com.sap.ip.bi.bics.remote.jndi;

public interface IBicsRemoteNames {
    static final String JNDI_PATH = "ejbContexts/sap.com/com.sap.ip.bi.bics.remote.app"
                                        + "/sap.com/com.sap.ip.bi.bics.remote.app"
                                        + "/BicsRemoteBean";
    static final String JNDI_PATH_720 = "ejbContexts/sap.com/com.sap.ip.bi.bics.remote.app"
                                            + "/_bics.remote.jar"
                                            + "/BicsRemoteBean";
    static final String JNDI_PATH_730 = "ejbContexts/sap.com/com.sap.ip.bi.bics.remote.app"
                                            + "/com.sap.ip.bi.bics.remote.jar"
                                            + "/BicsRemoteBean";
    /**
     * Starts with a slash so plain concatenation with a prefix yields a full path.
     */
    static final String JNDI_NAME = "/ConnectionContextCache";
}
