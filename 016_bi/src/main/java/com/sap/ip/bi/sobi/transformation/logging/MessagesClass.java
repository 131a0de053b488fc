package com.sap.ip.bi.sobi.transformation.logging;

import javax.jmi.reflect.RefClass;

/**
 * Factory interface for the creation of instances of type {@link Messages}
 *
 * Generated code. DO NOT MAKE CHANGES.
 */
public interface MessagesClass extends RefClass {
    /**
     * Fully qualified name of the MOF package containing the corresponding class.
     */
    public static final String[] QUALIFIED_NAME_MOF
        = new String[]{"Sobi", "Transformation", "Logging", "Messages"};
    
    /**
     * Fully qualified name of the Java package containing the corresponding class.
     */
    public static final String QUALIFIED_NAME_JAVA
        = "com.sap.ip.bi.sobi.transformation.logging.MessagesClass";
    
    /**
     * Factory method for creating instances of type 
     * {@link Messages}
     *
     * @return new instance of Messages
     */
    public Messages createMessages();
    
    /**
     * Factory method for creating instances of type 
     * {@link Messages}
     *
     * @param start
     * @return new instance of Messages
     */
    public Messages createMessages(/* @ jmi.attribute
                 name = start
                 type = java.lang.String
                 nullable = true*/
        String start);
}
