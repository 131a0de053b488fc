/*
 * Declares a selection component that holds a single info object member, read with get and
 * replaced with set.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.selection;

import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtInfoObjectMember;

public interface IDtSingleMember extends IDtComponent {

	/**
	 * Returns the member.
	 */
	public IDtInfoObjectMember get();

	/**
	 * Set the member.
	 */
	public void set(IDtInfoObjectMember member);
}
