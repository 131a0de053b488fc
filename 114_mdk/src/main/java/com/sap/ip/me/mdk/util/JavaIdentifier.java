package com.sap.ip.me.mdk.util;

import java.util.StringTokenizer;

/**
 * Provides static methods to validate Java identifiers.
 *
 * <p><b>You should think about using a better language than Java when you need this class ;-)</b></p>
 */
public class JavaIdentifier {

    /**
     * tells if a string is a valid java identifier
     * (ASCII letters, digits and '_', not starting with a digit).
     *
     * @TODO I18N
     * @param identifier
     *            the identifier to validate
     * @return true if id is valid.
     */
    public static final boolean isValidJavaIdentifier(final String identifier) {
        // ASCII-only check: '$' and non-ASCII letters are rejected, and keywords are accepted.
        if (identifier == null) {
            return false;
        }
        final char newAr[] = identifier.toCharArray();
        if (newAr.length==0) {
            return false;
        }
        // The first character may not be a digit.
        char c = newAr[0];
        if (
        		!(
	        		((c<='z') && (c>='a')) ||
	        		((c<='Z') && (c>='A')) ||
					(c=='_')
        		)
    		) {
            return false;
        }
        for (int i = 1; i < newAr.length; i++){
			c = newAr[i];
            if (
            		!(
		        		((c<='z') && (c>='a')) ||
		        		((c<='Z') && (c>='A')) ||
						((c<='9') && (c>='0')) ||
						(c=='_')
            		)
        		) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks for valid java identifier considering spaces (that java
     * isValidIdentifier(str) does not).
     *
     * This method also returns null, if supplied String is null.
     *
     * @param identifier
     * @return a nice java identifier
     */
    public static final String getGenerousIdentifier(String identifier) {
        if (identifier == null) {
            return null;
        }
    	// Only outer blanks are removed. An inner blank still fails.
    	final String id = identifier.trim();
        if (isValidJavaIdentifier(id)) {
            return id;
        } else {
            return null;
        }
    }

    /**
	 * Checks if a String is a syntax valid Java packageName. TODO: Does not
	 * check if the package name is a Java reserved keyword. This method also
	 * returns null, if supplied String is empty.
	 * For valid package names in the means of Java Language Specification they
	 * also have to meet following criteria: - it's not empty - no part of the
	 * package name is an invalid identifier
	 *
	 * @param packageName
	 *            package name to return a nice representation of
	 * @return the package name without blanks if packageName is a valid package
	 *         name in the means of Java Language Specification,
	 *         <code>null</code> otherwise
	 */
	public static final String getGenerousPackageName(final String packageName) {

		// packageName must not be null. Blanks and dots are both delimiters and empty segments are
		// skipped, so "com. sap ..ui" gives "com.sap.ui".
		StringTokenizer st = new StringTokenizer(packageName, " .");
		StringBuffer sb = new StringBuffer();

		while (st.hasMoreTokens()) {
			String ident = st.nextToken();
			if (!isValidJavaIdentifier(ident)) {
				return null;
			}
			sb.append('.');
			sb.append(ident);
		}

		if (sb.length() == 0) {
			return null;
		}
		// Drops the dot appended before the first segment.
		return sb.substring(1);
	}

	/**
	 * Checks if a string is a syntax valid Java packageName. TODO: Does not
	 * check if the package name is a Java reserved keyword.
	 *
	 * For valid package names in the means of Java Language Specification they
	 * also have to meet following criteria:
	 * <ul>
	 * <li> it's not empty
	 * <li> no part of the package name is an invalid identifier
	 * </ul>
	 *
	 * This method also returns an empty String, if supplied
	 * <code>packageName</code> is <code>null</code> or
	 * <code>trim</code>s to "".
	 *
	 * @param packageName
	 *            package name to return a nice representation of
	 * @return the package name if packageName is a valid package name in the
	 *         means of Java Language Specification, "" or <code>null</code>
	 */
	public static final String getGenerousPackageNameOrEmpty(
			final String packageName) {

		// Callers can tell "" (no package given) from null (invalid name).
		if (packageName == null) {
			return "";
		} else if (packageName.trim().equals("")) {
			return "";
		} else {
			return getGenerousPackageName(packageName);
		}
	}

	/**
	 * Checks if a String is a syntax valid Java package name. This method also
	 * returns true, if supplied String is null or is empty. For valid package
	 * names in the means of Java Language Specification they also have to meet
	 * following criteria:
	 * <ul>
	 * <li> it's not ""
	 * <li> no part of the package name is an invalid identifier
	 * </ul>
	 *
	 * @param packageName
	 *            package name to check
	 * @return <code>true</code> if packageName is a valid package name in the
	 *         means of Java Language Specification or
	 *         <code>packageName == null</code> or <code>packageName == ""</code>,
	 *         <code>false</code> otherwise
	 */
	public static boolean isValidOrEmptyPackageName(final String packageName) {

		if (packageName == null) {
			return true;
		} else if (packageName.startsWith(".") || packageName.endsWith(".")) {
			return false;
		} else {
			StringTokenizer st = new StringTokenizer(packageName, ".");

			while (st.hasMoreTokens()) {
				final String ident = st.nextToken();
				if (!isValidJavaIdentifier(ident)) {
					return false;
				}
			}
			return true;
		}
	}

	private JavaIdentifier() {
		// this class just supplies static methods
	}
}
