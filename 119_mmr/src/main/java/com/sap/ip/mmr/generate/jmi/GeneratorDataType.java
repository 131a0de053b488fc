/*
 * Maps a JMI data type to the qualified Java name used for it. Enumerations and structures go to
 * their own generators, and every other data type falls back to its qualified JMI identifier.
 */
package com.sap.ip.mmr.generate.jmi;

import javax.jmi.model.DataType;
import javax.jmi.model.EnumerationType;
import javax.jmi.model.StructureType;

/**
 * Java names of data types: enumerations and structures by their generators, other data types
 * by their JMI identifier.
 */
public class GeneratorDataType {

	public static String getJavaClassNameQualified(DataType dataType) {
		if (dataType instanceof EnumerationType) {
			return GeneratorEnumerationType.getJavaClassNameQualified((EnumerationType) dataType);
		}
		if (dataType instanceof StructureType) {
			return GeneratorStructureType.getJavaClassNameQualified((StructureType) dataType);
		}
		return Generator.getJMIIdentifierQualified(dataType);
	}
}
