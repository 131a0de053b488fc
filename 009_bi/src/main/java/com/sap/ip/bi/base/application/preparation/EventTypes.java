/*
 * Defines the preparation event hierarchy: a root type with the step-executed event as its child.
 */
package com.sap.ip.bi.base.application.preparation;

import com.sap.ip.bi.base.event.EventType;

public class EventTypes {

	public static final EventType PREPARATION_ROOT = EventType.create("prep.ROOT");
	public static final EventType PREPARATION_STEP_EXECUTED = PREPARATION_ROOT.createChild("prep.PREPARATION_STEP_EXECUTED");
}
