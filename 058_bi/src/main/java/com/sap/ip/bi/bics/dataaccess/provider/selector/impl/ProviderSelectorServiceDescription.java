/*
 * Concrete description for the plain selector service. It binds the generic description to
 * IProviderSelector through SERVICE_TYPE_SELECTOR and adds a list of characteristic names and a
 * due date.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.impl;

import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderSelector;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderSelectorServiceDescription;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProviderSelectorServiceDescription
extends ProviderSelectorServiceDescriptionGeneric<IProviderSelector>
implements IProviderSelectorServiceDescription
{
	/**
	 * Created empty and never replaced. getCharacteristicNames hands out this same list, so
	 * callers add names by changing it.
	 */
	private final List characteristicNames = new ArrayList();
	/**
	 * Null until setDueDate is called.
	 */
	private Date dueDate;
	
	public ProviderSelectorServiceDescription()
	{
		super(IProviderSelector.SERVICE_TYPE_SELECTOR);
	}

	public List getCharacteristicNames()
	{
		return this.characteristicNames;
	}

	public Date getDueDate()
	{
		return this.dueDate;
	}
	
	public void setDueDate(Date dueDate)
	{
		this.dueDate = dueDate;
	}	
}
