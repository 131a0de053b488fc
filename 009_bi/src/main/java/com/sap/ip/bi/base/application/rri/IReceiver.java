package com.sap.ip.bi.base.application.rri;

import com.sap.ip.bi.base.application.base.IObject;

/**
 * Interface for the Receiver in the RRI
 *
 * 
 */
public interface IReceiver extends IObject {

	/**
	 * Returns whether this receiver can handle an RRI call from the given sender.
	 */
	public boolean isApplicable(
			ISender sender);

	/**
	 * Handles the RRI call from the given sender and returns its result.
	 */
	public IResult processRRI(
			ISender sender);
}
