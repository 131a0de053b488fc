package com.sap.ip.bi.sobi.transformation.logging;

import java.util.Collection;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * Factory interface for the creation of instances of type {@link Entry}
 *
 * Generated code. DO NOT MAKE CHANGES.
 */
public interface EntryClass extends RefClass {
    /**
     * Fully qualified name of the MOF package containing the corresponding class.
     */
    public static final String[] QUALIFIED_NAME_MOF
        = new String[]{"Sobi", "Transformation", "Logging", "Entry"};
    
    /**
     * Fully qualified name of the Java package containing the corresponding class.
     */
    public static final String QUALIFIED_NAME_JAVA
        = "com.sap.ip.bi.sobi.transformation.logging.EntryClass";
    
    /**
     * Factory method for creating instances of type 
     * {@link Entry}
     *
     * @return new instance of Entry
     */
    public Entry createEntry();
    
    /**
     * Factory method for creating instances of type 
     * {@link Entry}
     *
     * @param mofClass
     * @param visibility
     * @param name
     * @param parameters
     * @param severity
     * @param id
     * @return new instance of Entry
     */
    public Entry createEntry(/* @ jmi.attribute
                 name = mofClass
                 type = java.lang.String
                 nullable = true*/
        String mofClass,/* @ jmi.attribute
                 name = visibility
                 type = org.omg.cwm.objectmodel.core.VisibilityKind
                 nullable = false*/
        VisibilityKind visibility,/* @ jmi.attribute
                 name = name
                 type = java.lang.String
                 nullable = true*/
        String name,/* @ jmi.attribute
                 name = parameters
                 type = java.util.Collection
                 nullable = true*/
        Collection parameters,/* @ jmi.attribute
                 name = severity
                 type = com.sap.ip.bi.sobi.transformation.logging.SeverityKind
                 nullable = false*/
        SeverityKind severity,/* @ jmi.attribute
                 name = id
                 type = java.lang.String
                 nullable = false*/
        String id);
}
