package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelectorServiceDescription;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IServiceDescription;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The <code>SelectorServiceDescription</code> describes a selector service.
 * In addition to the context information, the SelectorServiceDescription may
 * contain any provider properties.
 */
public class SelectorServiceDescription
  extends SelectorServiceDescriptionGeneric<ISelector>
  implements ISelectorServiceDescription, IServiceDescription
{


	/**
	 * Creates a new SelectorServiceDescription in a public context.
	 */
	public SelectorServiceDescription(ISessionAnchor session)
	{
		// Every instance uses SERVICE_TYPE_SELECTOR2 as its service type, and so does the
		// deprecated ServiceDescription subclass.
		super(session, ISelector.SERVICE_TYPE_SELECTOR2);
	}

	/**
	 * Created once and never replaced. getCharacteristicNames hands out this same list, so callers
	 * fill it in place.
	 */
	private final List characteristicNames = new ArrayList();

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelectorServiceDescription#getCharacteristicNames()
	 */
	public List<String> getCharacteristicNames()
	{
		return characteristicNames;
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelectorServiceDescription#getDueDate()
	 */
	public Date getDueDate()
	{
		return dueDate;
	}
	
	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelectorServiceDescription#setDueDate(java.util.Date)
	 */
	public void setDueDate(Date dueDateIn)
	{
		dueDate = dueDateIn;
	}
	/**
	 * Null until setDueDate is called. Null can also be set again later.
	 */
	private Date dueDate;
}
