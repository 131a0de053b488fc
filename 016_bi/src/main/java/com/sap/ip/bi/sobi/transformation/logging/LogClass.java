package com.sap.ip.bi.sobi.transformation.logging;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * Factory interface for the creation of instances of type {@link Log}
 *
 * Generated code. DO NOT MAKE CHANGES.
 */
public interface LogClass extends RefClass {
    /**
     * Fully qualified name of the MOF package containing the corresponding class.
     */
    public static final String[] QUALIFIED_NAME_MOF
        = new String[]{"Sobi", "Transformation", "Logging", "Log"};
    
    /**
     * Fully qualified name of the Java package containing the corresponding class.
     */
    public static final String QUALIFIED_NAME_JAVA
        = "com.sap.ip.bi.sobi.transformation.logging.LogClass";
    
    /**
     * Factory method for creating instances of type 
     * {@link Log}
     *
     * @return new instance of Log
     */
    public Log createLog();
    
    /**
     * Factory method for creating instances of type 
     * {@link Log}
     *
     * @param name
     * @param visibility
     * @return new instance of Log
     */
    public Log createLog(/* @ jmi.attribute
                 name = name
                 type = java.lang.String
                 nullable = true*/
        String name,/* @ jmi.attribute
                 name = visibility
                 type = org.omg.cwm.objectmodel.core.VisibilityKind
                 nullable = false*/
        VisibilityKind visibility);
}
