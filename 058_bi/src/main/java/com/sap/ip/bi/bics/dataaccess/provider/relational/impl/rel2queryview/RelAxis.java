/*
 * Axis of the relational query view, holding an ordered, session-bound list of characteristics.
 * The axis listens to its own list and raises a state-changed event whenever the list reports a
 * change. Aggregation is always reported as supported, and the result alignment starts at BOTTOM.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview;

import com.sap.ip.bi.base.application.base.EventTypes;
import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvAxis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvAxisAggregationSupport;

import java.util.List;

public class RelAxis extends EventSource implements IProviderQvAxis, IProviderQvAxisAggregationSupport, IEventListener {
	private final Axis name;
	private final IModifiableListBase<IRelCharacteristic> characteristics;
	private Alignment resultAlignment;
	private final ISessionAnchor application;

	RelAxis(ISessionAnchor application, Axis name) {
		this.name = name;
		this.characteristics = ModifiableList.createModifiableList(application, 10);
		// This registration is what links list changes to onEvent; without it, editing the
		// characteristics would raise no state-changed event.
		this.characteristics.registerEventListener(EventTypes.LIST_CHANGED, this);
		this.resultAlignment = Alignment.BOTTOM;
		this.application = application;
	}

	@Override
	public ISessionAnchor getSessionAnchor() {
		return application;
	}

	@Override
	public Axis getAxisName() {
		return name;
	}

	@Override
	public List<IRelCharacteristic> getCharacteristics() {
		return characteristics;
	}

	@Override
	public boolean supportsAggregation() {
		return true;
	}

	@Override
	public Alignment getResultAlignment() {
		return resultAlignment;
	}

	@Override
	public void setResultAlignment(Alignment position) {
		// Only stores the value; unlike list changes, an alignment change raises no event.
		if (position != this.resultAlignment) {
			this.resultAlignment = position;
		}
	}

	/**
	 * Reacts to any event it receives, whatever its type; only LIST_CHANGED is registered in this
	 * class.
	 */
	public void onEvent(IEvent e) {
		raiseEvent(EventTypes.STATE_CHANGED);
	}
}
