/*
 * Concrete service description for the selector service type SERVICE_TYPE_SELECTOR2.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.selector;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SelectorServiceDescription extends SelectorServiceDescriptionGeneric<ISelector> implements ISelectorServiceDescription, IServiceDescription {

	/**
	 * Returned as the live list, so callers fill it in place; it is never replaced and starts
	 * empty.
	 */
	private final List<String> characteristicNames = new ArrayList<String>();
	private Date dueDate;
	
	public SelectorServiceDescription() {
	    super(ISelector.SERVICE_TYPE_SELECTOR2);
	}
	
	public List<String> getCharacteristicNames() {
	    return this.characteristicNames;
	}

	public Date getDueDate() {
	    return dueDate;
	}

	public void setDueDate(Date dueDate) {
	    this.dueDate = dueDate;
	}
}
