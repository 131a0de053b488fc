/*
 * Derives the names of a MofPackage's proxy. The interface name is its JMI identifier plus
 * "Package", qualified by the package's Java package. The implementation class name is that
 * qualified name passed through addDirImplementation.
 */
package com.sap.ip.mmr.generate.jmi;

import javax.jmi.model.MofPackage;

/**
 * Java names of the package proxy of a MofPackage: interface "&lt;Name&gt;Package" in the Java
 * package of the MofPackage, implementation in its impl package.
 */
public class GeneratorPackage {

	private static final String PACKAGE = "Package";

	public static String getJavaInterfaceName(MofPackage mofPackage) {
		return Generator.getJMIIdentifier(mofPackage) + PACKAGE;
	}

	public static String getJavaInterfaceNameQualified(MofPackage mofPackage) {
		return Generator.getJavaPackage(mofPackage) + '.' + getJavaInterfaceName(mofPackage);
	}

	public static String getJavaClassNameQualified(MofPackage mofPackage) {
		return Generator.addDirImplementation(getJavaInterfaceNameQualified(mofPackage));
	}
}
