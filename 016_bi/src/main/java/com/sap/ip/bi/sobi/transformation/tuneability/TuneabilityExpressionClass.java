/*
 * Factory for plain TuneabilityExpression objects; its full form sets only name and language, the
 * two arguments that every subtype factory also takes.
 */
package com.sap.ip.bi.sobi.transformation.tuneability;

import javax.jmi.reflect.RefClass;

public interface TuneabilityExpressionClass extends RefClass {
	public TuneabilityExpression createTuneabilityExpression();

	public TuneabilityExpression createTuneabilityExpression(String name, String language);

	public static final String[] QUALIFIED_NAME_MOF = {"Sobi", "Transformation", "Tuneability", "TuneabilityExpression"};

	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.transformation.tuneability.TuneabilityExpressionClass";
}
