/*
 * Gives the qualified Java class name of a MOF exception, which is its qualified JMI identifier.
 */
package com.sap.ip.mmr.generate.jmi;

import javax.jmi.model.MofException;

/**
 * Java names of the exception class of a MofException (a subclass of RefException).
 */
public class GeneratorException {

	public static String getJavaClassNameQualified(MofException mofException) {
		return Generator.getJMIIdentifierQualified(mofException);
	}
}
