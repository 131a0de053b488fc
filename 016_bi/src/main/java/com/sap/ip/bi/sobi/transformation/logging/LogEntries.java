package com.sap.ip.bi.sobi.transformation.logging;

import java.util.Collection;

import javax.jmi.reflect.RefAssociation;

/**
 * Factory interface for the creation of links stored in the
        extent. 
 *
 * Generated code. DO NOT MAKE CHANGES.
 */
public interface LogEntries extends RefAssociation {
    /**
     * Fully qualified name of the MOF package containing the corresponding class.
     */
    public static final String[] QUALIFIED_NAME_MOF
        = new String[]{"Sobi", "Transformation", "Logging", "LogEntries"};
    
    /**
     * Fully qualified name of the Java package containing the corresponding class.
     */
    public static final String QUALIFIED_NAME_JAVA
        = "com.sap.ip.bi.sobi.transformation.logging.LogEntries";
    
    /**
     * Tests if Entry and Log are linked with each other. Returns true if a link exist, false otherwise.
     *
     * @param entry object from which the link is navigated
     * @param log object to which the link is navigated
     * @return true if link exists
     */
    boolean exists(Entry entry, Log log);
    
    /**
     * Returns the values of the link starting from Entry.
     *
     * @param log object from which the link is navigated in Log direction
     * @return a list of linked Entry instances, never null
     */
    Collection getEntries(Log log);
    
    /**
     * Returns the values of the link starting from Log.
     *
     * @param entry object from which the link is navigated in Entry direction
     * @return a list of linked Log instances, never null
     */
    Collection getLog(Entry entry);
    
    /**
     * Adds a link for navigation from Entry to Log. Returns true if the link has been added,
            false if it could not be added.
     *
     * @param entry object to which the link is added
     * @param log object to which the link is added
     * @return true if link has been created, false otherwise
     * @ jmi.operation
     * 		 name = addLog
     * 		 javaDoc = "Adds a link for navigation from Entry to Log. Returns true if the link has been added,
            false if it could not be added."
     */
    boolean add(Entry entry,/* @ jmi.parameter
                 name = log
                 type = com.sap.ip.bi.sobi.transformation.logging.Log
                 multiplicity = 1..1*/
        Log log);
    
    /**
     * Removes a link for navigation from Entry to Log. Returns true if the link has been removed,
            false if it could not be removed.
     *
     * @param entry object from which the link is removed
     * @param log object from which the link is removed
     * @return true if link has been removed, false otherwise
     * @ jmi.operation
     * 		 name = removeLog
     * 		 javaDoc = "Removes a link for navigation from Entry to Log. Returns true if the link has been removed,
            false if it could not be removed."
     */
    boolean remove(Entry entry,/* @ jmi.parameter
                 name = log
                 type = com.sap.ip.bi.sobi.transformation.logging.Log
                 multiplicity = 1..1*/
        Log log);
}
