/*
 * Keeps a string only as compressed bytes, compressed once in the constructor and decompressed on
 * every getString call.
 */
package com.sap.ip.bi.base.parameter.impl;

import com.sap.ip.bi.base.parameter.ICompressedString;
import com.sap.ip.bi.util.StringUtils;

/**
 * This class represents a compressed string.
 */
public class CompressedString implements ICompressedString {

	// the compressed string
	byte[] compressedString;

	public CompressedString(String valueString) {
		if (valueString == null) {
			// Null is compressed as the empty string instead of as null.
			valueString = "";
		}
		compressedString = StringUtils.compressObject(valueString);
	}

	public String getString() {
		return (String) StringUtils.decompressObject(compressedString);
	}
}
