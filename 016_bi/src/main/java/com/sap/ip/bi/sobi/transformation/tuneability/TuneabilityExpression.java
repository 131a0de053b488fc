/*
 * Common base of the tuneability expressions: a CWM Expression that all four Specified types
 * extend alongside their task-expression supertypes.
 */
package com.sap.ip.bi.sobi.transformation.tuneability;

import org.omg.cwm.objectmodel.core.Expression;

public interface TuneabilityExpression extends Expression {
	public static final String[] QUALIFIED_NAME_MOF = {"Sobi", "Transformation", "Tuneability", "TuneabilityExpression"};

	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.transformation.tuneability.TuneabilityExpression";
}
