/*
 * Joins a package name and a cube name with / and splits such identifiers back. For pkg/cube the
 * parts are pkg and cube; an identifier without / gives null for both.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.util;

public class CubeUtil
{
	private static String SEPARATOR = "/";

	public static String buildCubeIdentifier(String packageName, String cubeName)
	{
		return packageName + SEPARATOR + cubeName;
	}

	public static String extractCubeName(String cubeIdentifier)
	{
		if (cubeIdentifier.contains(SEPARATOR))
			return cubeIdentifier.split(SEPARATOR)[1];
		else
			return null;
	}

	public static String extractPackageName(String cubeIdentifier)
	{
		if (cubeIdentifier.contains(SEPARATOR))
			return cubeIdentifier.split(SEPARATOR)[0];
		else
			return null;
	}
}
