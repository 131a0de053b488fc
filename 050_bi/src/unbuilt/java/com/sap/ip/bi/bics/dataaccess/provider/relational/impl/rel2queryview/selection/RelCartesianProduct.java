/*
 * Acts as a selection component of type cartesian product whose members are kept in a
 * ModifiableList bound to the session anchor. The product listens both to list changes and to
 * state changes of the objects inside the list. It answers any such event by raising its own
 * STATE_CHANGED, so that its listeners learn of any edit to the components or to a component.
 * getComponents hands out the live list, so callers add or remove components directly on it.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.selection;

import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderCartesianProduct;

import java.util.List;

public class RelCartesianProduct extends EventSource implements IProviderCartesianProduct, IEventListener
{
	private final ModifiableList components;
	private final ISessionAnchor m_application;

	public RelCartesianProduct(ISessionAnchor application)
	{
		components = new ModifiableList(application);
		// The list is observed both for structural changes and for state changes of its elements.
		components.registerEventListener(EventTypes.LIST_CHANGED, this);
		components.registerListObjectStateChangedListener(this);
		m_application = application;
	}

	public ISessionAnchor getApplication() {
		return m_application;
	}

	@Override
	public List getComponents()
	{
		return components;
	}

	@Override
	public Selection.ComponentType getType()
	{
		return Selection.ComponentType.CARTESIAN_PRODUCT;
	}

	@Override
	public void onEvent(IEvent event)
	{
		// Every event received, whatever its type, is turned into one STATE_CHANGED of this
		// product.
		raiseEvent(EventTypes.STATE_CHANGED);
	}
}
