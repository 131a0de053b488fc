/*
 * Holds the state of one query axis: its name, the ordered list of characteristics placed on it,
 * and where result rows go. The axis listens to its own characteristic list and re-raises each
 * list change as a state change of the axis. Listeners of the axis therefore learn of list changes
 * without watching the list itself.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview;

import com.sap.ip.bi.base.application.base.EventTypes;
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

	private final ModifiableList characteristics;

	private Alignment resultAlignment;
	
	private final ISessionAnchor m_application;

	RelAxis(final ISessionAnchor application, final Axis axisName) {
		this.name = axisName;
		this.characteristics = new ModifiableList(application, 10);
		// Every LIST_CHANGED event from this list reaches onEvent below, which turns it into
		// STATE_CHANGED on the axis.
		characteristics.registerEventListener(EventTypes.LIST_CHANGED, this);
		this.resultAlignment = Alignment.BOTTOM;
		this.m_application = application;
	}

	public ISessionAnchor getApplication() {
		return m_application;
	}

	/**
	 * Get the axis name
	 */
	public Axis getAxisName(){
		return name;
	}

	public List getCharacteristics() {
		return characteristics;
	}

	public boolean supportsAggregation() {
		return true;
	}

	public Alignment getResultAlignment() {
		return resultAlignment;
	}

	public void setResultAlignment(final Alignment position) {
		// Changing the alignment raises no event, unlike changes to the characteristic list.
		if (position != resultAlignment) {
			resultAlignment = position;
		}
	}

	public void onEvent(final IEvent event) {
		raiseEvent(EventTypes.STATE_CHANGED);
	}
}
