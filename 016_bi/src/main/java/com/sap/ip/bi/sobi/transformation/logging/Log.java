package com.sap.ip.bi.sobi.transformation.logging;

import java.util.Collection;

import org.omg.cwm.objectmodel.core.Namespace;

/**
 * Generated code. DO NOT MAKE CHANGES.
 */
public interface Log extends Namespace {
    /**
     * Fully qualified name of the MOF package containing the corresponding class.
     */
    public static final String[] QUALIFIED_NAME_MOF
        = new String[]{"Sobi", "Transformation", "Logging", "Log"};
    
    /**
     * Fully qualified name of the Java package containing the corresponding class.
     */
    public static final String QUALIFIED_NAME_JAVA
        = "com.sap.ip.bi.sobi.transformation.logging.Log";
    
    /**
     * Gets the value of the entries reference list.
     *
     * @return value of the entries reference list
     */
    public Collection getEntries();
}
