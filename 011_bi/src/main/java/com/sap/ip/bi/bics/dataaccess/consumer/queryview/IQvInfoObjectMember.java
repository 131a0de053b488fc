package com.sap.ip.bi.bics.dataaccess.consumer.queryview;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;

/**
 * This interface provides access to all shared result set members (characteristic
 * members and structure members).
 */
public interface IQvInfoObjectMember
extends IInfoObjectMember {
	/**
	 * Returns the infoobject of this member.
	 * 
	 * @returns the infoobject of this member.
	 */
	public IQvInfoObject getInfoObject();
}
