package com.sap.ip.bi.sobi.modelfactory.expressions;

/** Indicates whether or not a task can be reused.
 */
public interface VetoOnReuse extends VetoTaskDependent
{
    /**
     * Adds no members; it differs from VetoOnSkip only by its metamodel type.
     */
    public static final String[] QUALIFIED_NAME_MOF = new String[] { "Sobi", "ModelFactory", "Expressions", "VetoOnReuse" };
    public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnReuse";
}
// end of VetoOnReuse.java
