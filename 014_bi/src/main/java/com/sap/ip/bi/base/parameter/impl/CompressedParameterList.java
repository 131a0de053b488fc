/*
 * Holds a parameter list only as compressed bytes. The constructor compresses it once through
 * StringUtils, and each getParameterList call decompresses the stored bytes again and casts the
 * result back.
 */
package com.sap.ip.bi.base.parameter.impl;

import com.sap.ip.bi.base.parameter.ICompressedParameterList;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.parameter.ParameterFactory;
import com.sap.ip.bi.util.StringUtils;

/**
 * This class represents a compressed parameter list.
 */
public class CompressedParameterList implements ICompressedParameterList {

	// the compressed parameter list
	byte[] compressedList;

	public CompressedParameterList(IParameterList parameterList) {
		if(parameterList == null) {
			// A null argument is replaced by a freshly created list, so null itself is never
			// compressed.
			parameterList = ParameterFactory.createParameterList();
		}
		compressedList = StringUtils.compressObject(parameterList);
	}

	public IParameterList getParameterList() {
		return (IParameterList) StringUtils.decompressObject(compressedList);
	}
}
