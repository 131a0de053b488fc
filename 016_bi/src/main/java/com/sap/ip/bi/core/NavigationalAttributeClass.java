package com.sap.ip.bi.core;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.ChangeableKind;
import org.omg.cwm.objectmodel.core.Multiplicity;
import org.omg.cwm.objectmodel.core.OrderingKind;
import org.omg.cwm.objectmodel.core.ScopeKind;
import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * Interface holding static constants for the MOF Class
 * bi::core::NavigationalAttribute.
 * 
 * 
 */

public interface NavigationalAttributeClass extends RefClass {
    /**
     * The qualified name of the underlying MOF Class as a string array.
     * 
     * 
     */
    public final static String QUALIFIED_NAME_MOF[] = { "bi", "core", "NavigationalAttribute" };

    /**
     * The fully qualified, dot separated Java interface name of the equivalent
     * MOF Class.
     * 
     * 
     */
    public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.NavigationalAttributeClass";

    public NavigationalAttribute createNavigationalAttribute();

    /**
     * The arguments are positional and several share a type, such as the two ScopeKind values and
     * the two Booleans, so swapping them still compiles. length is an Integer and can be null.
     */
    public NavigationalAttribute createNavigationalAttribute(String name, VisibilityKind visibility, ScopeKind targetScope, ChangeableKind changeable, Multiplicity multiplicity, OrderingKind ordering, ScopeKind type, Boolean isDerived, java.lang.Integer length, Boolean isUnique, String isDerivedUnion, String defaultValue);
}
