package com.sap.ip.bi.sobi.transformation.logging;

import javax.jmi.reflect.RefPackage;

/**
 * Package interface. Defines factory method to create extent associations and classes contained in the package.
 *
 * Generated code. DO NOT MAKE CHANGES.
 */
public interface LoggingPackage extends RefPackage {
    /**
     * Fully qualified name of the MOF package containing the corresponding class.
     */
    public static final String[] QUALIFIED_NAME_MOF
        = new String[]{"Sobi", "Transformation", "Logging"};
    
    /**
     * Fully qualified name of the Java package containing the corresponding class.
     */
    public static final String QUALIFIED_NAME_JAVA
        = "com.sap.ip.bi.sobi.transformation.logging.LoggingPackage";
    
    /**
     * Gets the proxy interface for creation of instances of subtypes
            of type {@link Log}.
     *
     * @return the proxy interface for creation
     */
    public LogClass getLog();
    
    /**
     * Gets the proxy interface for creation of instances of subtypes
            of type {@link Entry}.
     *
     * @return the proxy interface for creation
     */
    public EntryClass getEntry();
    
    /**
     * Gets the proxy interface for creation of instances of subtypes
            of type {@link Messages}.
     *
     * @return the proxy interface for creation
     */
    public MessagesClass getMessages();
    
    /**
     * Gets the reference to the factory for creating links
        stored in the corresponding extent.
     *
     * @return factory reference for creating corresponding links
     */
    public LogEntries getLogEntries();
}
