package com.sap.ip.bi.base.util.ranges;

/**
 * The enumeration type Sign represents the values of the property sign of a
 * selection option line.
 * 
 */
public class Sign {

	/**
	 * Compared by identity; INCLUDING and EXCLUDING are the only instances.
	 */
	String pSign;

	private Sign(final String iSign) {
		pSign = iSign;
	}

	/** ranges.seloptsignInclude */
	public static final Sign INCLUDING = new Sign("I");

	/** ranges.seloptsignExclude */
	public static final Sign EXCLUDING = new Sign("E");
}
