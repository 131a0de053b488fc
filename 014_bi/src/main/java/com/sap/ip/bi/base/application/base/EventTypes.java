package com.sap.ip.bi.base.application.base;

import com.sap.ip.bi.base.event.EventType;

public class EventTypes
 {

 /**
	 * Root of all application event types.
	 * 
	 */
	public final static EventType ROOT = EventType.create("apps.ROOT");

	/**
	 * Must stay declared above LIST_CHANGED, which is created as its child, because static fields
	 * are initialized in textual order.
	 */
	public final static EventType STATE_CHANGED = EventTypes.ROOT.createChild("apps.STATE_CHANGED");

	public final static EventType STATE_INITIALIZED = EventTypes.ROOT.createChild("apps.STATE_INITIALIZED");

    /**
	 * This event indicates that the content of the associated list has
	 * been changed.
	 * 
	 */
	public final static EventType LIST_CHANGED = EventTypes.STATE_CHANGED.createChild("apps.LIST_CHANGED");
	
}
