package com.sap.ip.bi.base.application.rri;

import java.util.List;

/**
 * Interface for the Sender of the RRI (Report Report Interface)
 *
 * 
 */
public interface ISender {

	public boolean isRRISender();

	/**
	 * Receivers this sender offers for RRI; each receiver checks applicability itself.
	 */
	public List<IReceiver> getRRIReceivers();

	public boolean isGenericRRISender();

	public IResult processGenericRRI();

	public boolean subComponentsHaveDifferentRRIReceivers();
}
