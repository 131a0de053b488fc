/*
 * Query-view node type that offers a presentation list for its members. The list is built lazily
 * on first request with a single default entry: TEXT when members have text, otherwise
 * DISPLAY_KEY. It notifies the node type's info object of state changes.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.hierarchy;

import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvPresentationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvNodeType;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.BAEHierarchy;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.BAENodeType;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAEInfoObject;

import java.util.List;

public class BAEQvNodeType extends BAENodeType implements IProviderQvNodeType, IProviderQvPresentationSupport
{
	/**
	 * Null until the first getResultSetPresentations call. After that the same list is returned,
	 * so later changes to it are kept and the default is not chosen again.
	 */
	ModifiableList<Presentation> presentations =  null;

	public BAEQvNodeType(BAEHierarchy hierarchy, BAEInfoObject infoObject)
    {
    	super(hierarchy, infoObject);
    }

	/**
	 * {@inheritDoc}
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvNodeType#getResultSetPresentations()
	 */
	public List getResultSetPresentations()
	{
		if (presentations == null)
		{
			presentations = new ModifiableList<Presentation>();
			// The info object is registered for STATE_CHANGED once, when the list is first
			// created.
			presentations.registerEventListener(EventTypes.STATE_CHANGED, infoObject);
	
			//add presentations
			if (haveMembersText())
			{
				presentations.add(Presentation.TEXT);
			}
			else
			{
				presentations.add(Presentation.DISPLAY_KEY);
			}
		}
		return presentations;
	}

}
