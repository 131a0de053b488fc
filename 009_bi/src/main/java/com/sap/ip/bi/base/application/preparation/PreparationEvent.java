/*
 * Named constants for the points at which preparation steps fire, built on the shared Constant
 * base so that each event is one shared static instance; the protected constructor lets subclasses
 * define further events.
 */
package com.sap.ip.bi.base.application.preparation;

import com.sap.ip.bi.base.constants.Constant;

public class PreparationEvent extends Constant {

	/**
	 * The string given here is handed to the Constant base as the constant's text.
	 */
	protected PreparationEvent(String constant) {
		super(constant);
	}

	public static final PreparationEvent SERVICE_IS_APPLICABLE = new PreparationEvent("SERVICE_IS_APPLICABLE");

	public static final PreparationEvent SERVICE_INITIALIZATION = new PreparationEvent("SERVICE_INITIALIZATION");

	/**
	 * This event will trigger that variable container requestors are notified that a container needs values.
	 */
	public static final PreparationEvent VARIABLE_CONTAINER_REQUESTOR_NOTIFICATION = new PreparationEvent("VARIABLE_CONTAINER_REQUESTOR_NOTIFICATION");

	public static final PreparationEvent QUERY_VIEW_BEFORE_RESULT_SET = new PreparationEvent("QUERY_VIEW_BEFORE_RESULT_SET");

	public static final PreparationEvent SERVICE_RELEASE = new PreparationEvent("SERVICE_RELEASE");

}
