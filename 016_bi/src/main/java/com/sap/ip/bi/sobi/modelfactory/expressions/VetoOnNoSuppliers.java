package com.sap.ip.bi.sobi.modelfactory.expressions;

/** Vetoes the task when there are no suppliers.
 */
public interface VetoOnNoSuppliers extends VetoTaskDependent
{
    public static final String[] QUALIFIED_NAME_MOF = new String[] { "Sobi", "ModelFactory", "Expressions", "VetoOnNoSuppliers" };
    public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnNoSuppliers";

    /**
     * Name accessors are declared here directly, unlike the sibling VetoOnReuse and VetoOnSkip.
     */
    public String getName();

    public void setName(String name);
}
// end of VetoOnNoSuppliers.java
