/*
 * Class proxy that makes VetoOnWrongType objects. The full factory accepts the type list that the
 * created veto then exposes.
 */
package com.sap.ip.bi.sobi.modelfactory.expressions;

import java.util.List;

import javax.jmi.reflect.RefClass;

public interface VetoOnWrongTypeClass extends RefClass
{
    public static final String[] QUALIFIED_NAME_MOF = new String[] { "Sobi", "ModelFactory", "Expressions", "VetoOnWrongType" };
    public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnWrongTypeClass";

    public VetoOnWrongType createVetoOnWrongType();

    /**
     * The raw List supplies the types later read through getType; its element type is not checked
     * at compile time.
     */
    public VetoOnWrongType createVetoOnWrongType(String name, String visibility, List type);
}
// end of VetoOnWrongTypeClass.java
