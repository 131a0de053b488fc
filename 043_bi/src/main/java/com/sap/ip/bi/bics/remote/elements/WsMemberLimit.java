/*
 * Abstract serializable base for member limits with no state of its own. Subclasses such as
 * WsMemberLimitDrillLevel add the fields.
 */
package com.sap.ip.bi.bics.remote.elements;

import java.io.Serializable;

public abstract class WsMemberLimit implements Serializable
{
	/**
	 * Constructor for WsMemberLimit.
	 */
	public WsMemberLimit()
	{
		super();
	}

}
