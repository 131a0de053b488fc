package com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.selection;

import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtInfoObjectMember;

/**
 * The high member may be null, leaving only the low member defined, so callers must handle a null
 * high.
 */
public interface IDtInterval extends IDtComponent {

	/**
	 * Returns the low member.
	 */
	public IDtInfoObjectMember getLow();

	/**
	 * Returns the high member. Returns null if no high member is defined.
	 */
	public IDtInfoObjectMember getHigh();

	/**
	 * Set the low member.
	 */
	public void setLow(IDtInfoObjectMember member);

	/**
	 * Set the high member. Sets a null value to leave the high member undefined.
	 */
	public void setHigh(IDtInfoObjectMember member);

}
