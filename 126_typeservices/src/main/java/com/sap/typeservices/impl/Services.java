package com.sap.typeservices.impl;

public class Services {

	public static String getResourceFileName(String qualifiedTypeName) {
		// For example, a.b.Color gives "a/b/simpleTypesResource", and a name without a dot gives
		// "/simpleTypesResource".
		return getPackageName(qualifiedTypeName).replace('.', '/') + "/simpleTypesResource";
	}

	public static final String getUnqualifiedName(String qualifiedTypeName) {
		int i = qualifiedTypeName.lastIndexOf('.');
		// For example, a.b.Color gives "Color", and a name without a dot is returned unchanged.
		return i < 0 ? qualifiedTypeName : qualifiedTypeName.substring(i + 1);
	}

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	/**
	 * Compares two Strings for equality. s1 and s2 are equal when: s1 is null and s2 is null, or s1 is not null and equals(s2)
	 * otherwise.
	 */
	public static boolean equals(String s1, String s2) {
		// Two nulls count as equal; null and non-null do not.
		if (s1 == null) {
			return s2 == null;
		}
		if (s2 == null) {
			return false;
		} else {
			return s1.equals(s2);
		}
	}

	private Services() {}

	private static String getPackageName(String qualifiedTypeName) {
		int i = qualifiedTypeName.lastIndexOf('.');
		return i < 0 ? "" : qualifiedTypeName.substring(0, i);
	}

}
