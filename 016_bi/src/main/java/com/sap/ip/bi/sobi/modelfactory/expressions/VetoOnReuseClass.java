/*
 * Class proxy that makes VetoOnReuse objects, through either a bare factory or one that takes
 * initial attributes.
 */
package com.sap.ip.bi.sobi.modelfactory.expressions;

import javax.jmi.reflect.RefClass;

public interface VetoOnReuseClass extends RefClass
{
    public static final String[] QUALIFIED_NAME_MOF = new String[] { "Sobi", "ModelFactory", "Expressions", "VetoOnReuse" };
    public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnReuseClass";

    public VetoOnReuse createVetoOnReuse();

    /**
     * Takes only name and visibility; no body or type list is passed here.
     */
    public VetoOnReuse createVetoOnReuse(String name, String visibility);
}
// end of VetoOnReuseClass.java
