package com.sap.ip.bi.base.event;

public interface IEventRegistration {

	/**
	 * Returns the type of event.
	 *
	 * @return the type of event.
	 */
	public EventType getType();

	/**
	 * EventRegistration compares this listener by identity, not by equals.
	 */
	public IEventListener getEventListener();

}
