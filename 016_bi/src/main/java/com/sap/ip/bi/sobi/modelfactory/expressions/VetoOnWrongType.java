package com.sap.ip.bi.sobi.modelfactory.expressions;

import java.util.List;

/** Vetoes the task depending on the given types.
 */
public interface VetoOnWrongType extends VetoTaskDependent
{
    public static final String[] QUALIFIED_NAME_MOF = new String[] { "Sobi", "ModelFactory", "Expressions", "VetoOnWrongType" };
    public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnWrongType";

    /**
     * Raw List of types; element type is unchecked, so callers must cast what they read.
     */
    public List getType();
}
// end of VetoOnWrongType.java
