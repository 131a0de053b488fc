package com.sap.ip.bi.base.parameter;

/**
 * Gives back the plain string form of this compressed string.
 */
public interface ICompressedString
{
	/**
	 * Returns the string representation of this compressed string
	 * @return the string representation of this compressed string
	 */
	public String getString();
}
