/*
 * Holds an operation name and a list of business object receiver contexts for the OBN receiver.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.selector;

import java.util.ArrayList;
import java.util.List;

class OBNReceiverParameters implements IOBNReceiverParameters {

	private String operation;
	/**
	 * getBOContexts returns this live list, so callers add contexts to it directly;
	 * createBOReceiverContext only builds a context and does not add it.
	 */
	private final List<IBOReceiverContext> contexts = new ArrayList<IBOReceiverContext>();
    public String getOBNOperation() {
        return operation;
    }

    public void setOBNOperation(String operation) {
    	this.operation = operation;
    }

    public List<IBOReceiverContext> getBOContexts() {
    	return contexts;
    }

    public IBOReceiverContext createBOReceiverContext() {
    	return new BOReceiverContext();
    }
}
