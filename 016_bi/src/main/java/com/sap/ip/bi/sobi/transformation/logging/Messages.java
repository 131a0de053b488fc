package com.sap.ip.bi.sobi.transformation.logging;

import javax.jmi.reflect.RefObject;

/**
 *	Class for Transferring Message to Top Level Class for that
        an extent is created
 *
 * Generated code. DO NOT MAKE CHANGES.
 */
public interface Messages extends RefObject {
    /**
     * Fully qualified name of the MOF package containing the corresponding class.
     */
    public static final String[] QUALIFIED_NAME_MOF
        = new String[]{"Sobi", "Transformation", "Logging", "Messages"};
    
    /**
     * Fully qualified name of the Java package containing the corresponding class.
     */
    public static final String QUALIFIED_NAME_JAVA
        = "com.sap.ip.bi.sobi.transformation.logging.Messages";
    
    /**
     * Gets the value of the startActivity attribute.
     *
     * @return value of the startActivity attribute
     */
    public String getStartActivity();
    
    /**
     * Sets the value of the startActivity attribute.
     *
     * @param newValue new value of the startActivity attribute
     */
    public void setStartActivity(String newValue);
}
