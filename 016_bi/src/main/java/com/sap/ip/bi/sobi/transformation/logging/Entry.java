package com.sap.ip.bi.sobi.transformation.logging;

import java.util.Collection;

import org.omg.cwm.objectmodel.core.Namespace;

/**
 * Message text Message for Logging
 *
 * Generated code. DO NOT MAKE CHANGES.
 */
public interface Entry extends Namespace, Log {
    /**
     * Fully qualified name of the MOF package containing the corresponding class.
     */
    public static final String[] QUALIFIED_NAME_MOF
        = new String[]{"Sobi", "Transformation", "Logging", "Entry"};
    
    /**
     * Fully qualified name of the Java package containing the corresponding class.
     */
    public static final String QUALIFIED_NAME_JAVA
        = "com.sap.ip.bi.sobi.transformation.logging.Entry";
    
    /**
     * Gets the value of the mofClass attribute.
     *
     * @return value of the mofClass attribute
     */
    public String getMofClass();
    
    /**
     * Sets the value of the mofClass attribute.
     *
     * @param newValue new value of the mofClass attribute
     */
    public void setMofClass(String newValue);
    
    /**
     * Gets the value of the parameters attribute list.
     *
     * @return value of the parameters attribute list
     */
    public Collection getParameters();
    
    /**
     * Gets the value of the severity attribute.
     *
     * @return value of the severity attribute
     */
    public SeverityKind getSeverity();
    
    /**
     * Sets the value of the severity attribute.
     *
     * @param newValue new value of the severity attribute
     */
    public void setSeverity(SeverityKind newValue);
    
    /**
     * Gets the value of the id attribute.
     *
     * @return value of the id attribute
     */
    public String getId();
    
    /**
     * Sets the value of the id attribute.
     *
     * @param newValue new value of the id attribute
     */
    public void setId(String newValue);
}
