/*
 * Class proxy that makes VetoOnNoSuppliers objects. It offers a no-argument factory and one that
 * takes initial attribute values.
 */
package com.sap.ip.bi.sobi.modelfactory.expressions;

import javax.jmi.reflect.RefClass;

public interface VetoOnNoSuppliersClass extends RefClass
{
    public static final String[] QUALIFIED_NAME_MOF = new String[] { "Sobi", "ModelFactory", "Expressions", "VetoOnNoSuppliers" };
    public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnNoSuppliersClass";

    public VetoOnNoSuppliers createVetoOnNoSuppliers();

    /**
     * Takes name, visibility and body. Of the veto factories shown, only this one takes a body.
     */
    public VetoOnNoSuppliers createVetoOnNoSuppliers(String name, String visibility, String body);
}
// end of VetoOnNoSuppliersClass.java
