package com.sap.ip.bi.bics.dataaccess.consumer.selector;

import java.util.List;

/**
 * Receiver parameters for object based navigation (OBN).
 */
public interface IOBNReceiverParameters {

	/**
	 * Return the OBN operation as string.
	 * 
	 * @return returns the operation string
	 */
	public String getOBNOperation();

	/**
	 * Set the OBN operation as string.
	 * 
	 * @param obnOperation
	 *            OBN Operation
	 */
	public void setOBNOperation(String obnOperation);

	/**
	 * This method returns a new IBOReceiverContext Object for object based navigation.
	 * 
	 * @return IBOReceiverContext object
	 */
	public IBOReceiverContext createBOReceiverContext();

	/**
	 * Return the current list of IBOReceiverContext
	 * 
	 * @return List of Contexts
	 */
	public List<IBOReceiverContext> getBOContexts();

}
