package com.sap.ip.bi.web.metadata.impl;

import com.sap.ip.bi.web.metadata.IMetadataDialogs;

/**
 * <b>non public</b><br> This is a helper class. Use the constants in
 * IMetadataDialogs.
 * 
 * 
 * @see com.sap.ip.bi.web.metadata.IMetadataDialogs
 * 
 */
@Deprecated
public class MetadataDialogs implements IMetadataDialogs
{
	private final String constant;

	/**
	 * Only wraps the name. getName and toString both return it unchanged, including null.
	 */
	public MetadataDialogs(String name)
	{
		constant = name;
	}

	public String getName()
	{
		return constant;
	}

	@Override
	public String toString()
	{
		return constant;
	}
}
