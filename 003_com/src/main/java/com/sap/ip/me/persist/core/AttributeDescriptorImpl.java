/*
 * Holds the metadata of one persistent attribute: its name, type, multiplicity, length, decimals
 * and index flag. Name and type are validated and the numeric settings are clamped at
 * construction.
 */
package com.sap.ip.me.persist.core;

import com.sap.ip.me.api.persist.meta.AttributeDescriptor;
import com.sap.ip.me.api.persist.meta.AttributeType;

public class AttributeDescriptorImpl implements AttributeDescriptor {

	private final String name;
	private final AttributeType type;
	private final int multiple;
	private final int length;
	private final int dec;
	private boolean isIndex;
	
	public AttributeDescriptorImpl(String name, AttributeType type, int mult, int length, int dec, boolean isIndex)  {
		if (name == null)
			throw new NullPointerException("name is null");
		if (name.length() == 0)
			throw new IllegalArgumentException("name is invalid");
		if (type == null)
			throw new NullPointerException("type is null");
		this.name = name;
		this.type = type;
		// Values below the floor are raised: a mult of 0 or -3 becomes 1, a length of -5 becomes
		// 0, and decimals are treated the same way.
		this.multiple = Math.max(1,mult);
		this.length = Math.max(0,length);
		this.dec = Math.max(0,dec);
		this.isIndex = isIndex;
	}
	
	public final String getName() {
		return name;
	}
	
	
	public AttributeType getType() {
		return type;
	}
	
	
	public int getMultiple() {
		return multiple;
	}
	
	
	public int getLength() {
		return length;
	}
	
	public int getDecimals() {
		return dec;
	}

    public String toSqlString() {
        return null;
    }

	public boolean isIndex() {
		return isIndex;
	}

	/**
	 * Because the constructor keeps multiple at 1 or more, true here means a multiplicity above 1.
	 */
	public boolean isMultiple() {
		return multiple != 1;
	}

}
