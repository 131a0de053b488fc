/*
 * Class proxy that makes VetoOnSkip objects, mirroring VetoOnReuseClass in both factory variants.
 */
package com.sap.ip.bi.sobi.modelfactory.expressions;

import javax.jmi.reflect.RefClass;

public interface VetoOnSkipClass extends RefClass
{
    public static final String[] QUALIFIED_NAME_MOF = new String[] { "Sobi", "ModelFactory", "Expressions", "VetoOnSkip" };
    public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnSkipClass";

    public VetoOnSkip createVetoOnSkip();

    /**
     * Same two string arguments as createVetoOnReuse: name, then visibility.
     */
    public VetoOnSkip createVetoOnSkip(String name, String visibility);
}
// end of VetoOnSkipClass.java
