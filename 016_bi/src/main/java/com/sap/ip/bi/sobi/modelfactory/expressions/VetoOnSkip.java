package com.sap.ip.bi.sobi.modelfactory.expressions;

/** Indicates whether or not a task can be skipped.
 */
public interface VetoOnSkip extends VetoTaskDependent
{
    /**
     * Adds no members, so skip vetoes and reuse vetoes differ only by type.
     */
    public static final String[] QUALIFIED_NAME_MOF = new String[] { "Sobi", "ModelFactory", "Expressions", "VetoOnSkip" };
    public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnSkip";
}
// end of VetoOnSkip.java
