package com.sap.ip.bi.core;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * Interface holding static constants for the MOF Class bi::core::Object.
 * 
 * 
 */

public interface ObjectClass extends RefClass {
    /**
     * The qualified name of the underlying MOF Class as a string array.
     * 
     * 
     */
    public final static String QUALIFIED_NAME_MOF[] = { "bi", "core", "Object" };

    /**
     * The fully qualified, dot separated Java interface name of the equivalent
     * MOF Class.
     * 
     * 
     */
    public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.ObjectClass";

    public Object createObject();

    /**
     * The nineteen parameters match, in order and type, the leading parameters of
     * NumberClass.createNumber, which adds the key-figure arguments after isAbstract.
     */
    public Object createObject(String name, String nodeKey, TlogoKind type, String version, boolean isProtected, String owner, String responsible, String createdBy, String createdDate, ObjectStatusKind status, ObjectVersionKind hasVersion, String changedBy, String changedDate, String langu, String helpID, OriginKind origin, String description, VisibilityKind visibility, boolean isAbstract);
}
