package com.sap.ip.bi.supportdesk.j2ee.impl;

/**
 * Wrapper class for J2EE versions and a number that 
 * represents which of the versions was created first
 */
public class J2eeVersion implements Comparable {
	
	public static final String BASE_VERSION_73 = "7.3";

	/**
	 * The construction order of these constants decides compareTo, so VERSION_730 sorts before
	 * VERSION_731. New constants must be declared in release order.
	 */
	public static final J2eeVersion VERSION_730 = new J2eeVersion("7", "3", "0"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final J2eeVersion VERSION_731 = new J2eeVersion("7", "3", "1"); //$NON-NLS-1$ //$NON-NLS-2$
	
	/**
	 * Incremented once per constructor call. It is not synchronized.
	 */
	private static int currentInstanceNumber = 0;
	
	/**
	 * Only strings starting with "7.31" map to VERSION_731. Every other string, including "7.30…"
	 * and strings without "7.3", maps to VERSION_730. A null version throws NullPointerException.
	 */
	public static J2eeVersion getJ2eeVersion(String version) {
		if (version.startsWith("7.30")) { //$NON-NLS-1$
			return VERSION_730;
		} else if (version.startsWith("7.31")) { //$NON-NLS-1$
			return VERSION_731;
		} else if (version.indexOf("7.3") != -1) { //$NON-NLS-1$
			return VERSION_730;
		} else {
			return VERSION_730;
		}
	}
	
	private final String majorVersion;
	private final String minorVersion;
	private final String ehp;
	private final Integer instanceNumber;
	
	J2eeVersion(String majorVersion, String minorVersion, String ehp) {
		this.majorVersion = majorVersion;
		this.minorVersion = minorVersion;
		this.ehp = ehp;
		this.instanceNumber = new Integer(currentInstanceNumber);
		currentInstanceNumber++;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// No dot before the ehp, so VERSION_731 prints as "7.31".
		return this.majorVersion + "." + this.minorVersion + this.ehp; //$NON-NLS-1$
	}
	
	/**
	 * @return Returns the majorVersion.
	 */
	public String getMajorVersion() {
		return this.majorVersion;
	}

	/**
	 * @return Returns the minorVersion.
	 */
	public String getMinorVersion() {
		return this.minorVersion;
	}

	/**
	 * @return Returns the ehp.
	 */
	public String getEhp() {
		return this.ehp;
	}
	
	public String getBaseVersion() {
		return this.majorVersion + "." + this.minorVersion;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	public int compareTo(Object o) {
		J2eeVersion anotherJ2eeVersion = (J2eeVersion)o;
		// Ordering ignores the version strings and uses only the creation number. Passing
		// something other than a J2eeVersion throws ClassCastException.
		return this.instanceNumber.compareTo(anotherJ2eeVersion.instanceNumber);
	}

}
