/*
 * Groups selection components into a Cartesian product and passes their changes on. The component
 * list notifies this object when the list changes or a listed object changes state. onEvent then
 * raises STATE_CHANGED on the product itself, so listeners of the product see any change below it.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.selection;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderCartesianProduct;

import java.util.List;

/** Cartesian product of selection components */

public class RelCartesianProduct extends EventSource implements IProviderCartesianProduct, IEventListener {

	private final ISessionAnchor application; 
	private final IModifiableListBase<RelSelectionComponent> components;

	public RelCartesianProduct(ISessionAnchor application) {
		this.components = ModifiableList.createModifiableList(application);
		this.components.registerEventListener(EventTypes.LIST_CHANGED, this);
		this.components.registerListObjectStateChangedListener(this);
		this.application = application;
	}

	/** {@inheritDoc} */
	@Override
	public ISessionAnchor getSessionAnchor() {
		return application;
	}

	/** {@inheritDoc} */
	public List<RelSelectionComponent> getComponents() {
		// The list itself is returned, not a copy, so callers edit the product's components
		// directly.
		return components;
	}

	/** {@inheritDoc} */
	@Override
	public Selection.ComponentType getType() {
		return Selection.ComponentType.CARTESIAN_PRODUCT;
	}

	/**
	 * This is an event for receiving events from the components. We just raise
	 * the event on this selection
	 * {@inheritDoc}
	 */
	public void onEvent(IEvent event) {
		// The incoming event type is ignored: every notification becomes a STATE_CHANGED of the
		// product.
		raiseEvent(EventTypes.STATE_CHANGED);
	}


	
	}
