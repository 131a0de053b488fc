package com.sap.ip.bi.base.event.impl;

import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.event.IEventRegistration;

public final class EventRegistration implements IEventRegistration{

	/** Event Listener's event type. */
	private EventType type;

	/** A reference to the event listener. */
	private IEventListener eventListener;
  
	public EventRegistration(EventType type, IEventListener eventListener) {
		set(type, eventListener);
	}

	/**
	 * Package-private so EventSourceHelperStandalone can reuse one instance as a lookup key.
	 * Changing the fields changes equals and hashCode.
	 */
	void set(EventType type, IEventListener eventListener) {
		this.type = type;
		this.eventListener = eventListener;
	}

	/**
	 * Returns the type of event.
	 *
	 * @return the type of event
	 */
	public EventType getType() {
		return type;
	}

	/**
	 * Returns the event listener for this event.
	 *
	 * @return the event listener for this event
	 */
	public IEventListener getEventListener() {
		return eventListener;
	}

	/**
	 * Checks if passed object equals this object. Two objects are equal if
	 * they refer to the identical type and the identical listener.
	 *
	 * @param obj the object to compare with
	 *
	 * @return <code>true</code> if the objects are equal, otherwise <code>false</code>
	 */
	public boolean equals(Object obj) {
		// Accepts any IEventRegistration implementation. Equality depends only on the identical
		// type instance and the identical listener instance.
		if (!(obj instanceof IEventRegistration)) {
			return false;
		}
		IEventRegistration eventRegistration = (IEventRegistration)obj;

		// same type and same listener instance, object equal
		return type == eventRegistration.getType()
			&& eventListener == eventRegistration.getEventListener();
	}

	/** 
	 * Returns a hash code value for this object. 
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
		// Built from the same two fields as equals. Throws NullPointerException while type or
		// listener is null, as in a cleared lookup object.
		int result = 17;
		result = 37 * result + eventListener.hashCode();
		result = 37 * result + type.hashCode();
		return result;
	}

	/**
	 * Returns a string representation of the object
	 *
	 * @return a string representation of the object
	 */
	public String toString() {
		String result =
			"Type: "     + type           + "\n" +
			"Listener: " + eventListener.toString() + "\n";
		return result;
	}
}
