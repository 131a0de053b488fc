package com.sap.ip.bi.base.event;

import com.sap.ip.bi.base.event.impl.Event;
import com.sap.ip.bi.base.event.impl.EventContext;

/**
 * Factory class for Events. Provides a facility to create events.
 */
public final class EventFactory {

	/**
	 * Creates a simple event not containing any additional data.
	 * 
	 * @param type
	 *            The event type.
	 * @param source
	 *            The source this event is attached to.
	 * @return the created event
	 */
	public static final IEvent createEvent(final EventType type, final IEventSource source) {
		// The IEventSource and Object overloads build the same Event; which one applies depends
		// only on the static type of source.
		IEvent result = new Event(type, source);
		return result;
	}

	/**
	 * Creates a simple event not containing any additional data.
	 * 
	 * @param type
	 *            The event type.
	 * @param source
	 *            The source this event is attached to.
	 * @return the created event
	 */
	public static final IEvent createEvent(final EventType type, final Object source) {
		IEvent result = new Event(type, source);
		return result;
	}

	/**
	 * Creates an event containing additional data.
	 * 
	 * @param type
	 *            The event type.
	 * @param source
	 *            The source this event is attached to.
	 * @param userData
	 *            The additional userdata.
	 * @return the created event
	 */
	public static final IEvent createEvent(final EventType type, final IEventSource source, final Object userData) {
		IEvent result = new Event(type, source, userData);
		return result;
	}

	/**
	 * Creates an event containing additional data.
	 * 
	 * @param type
	 *            The event type.
	 * @param source
	 *            The source this event is attached to.
	 * @param userData
	 *            The additional userdata.
	 * @return the created event
	 */
	public static final IEvent createEvent(final EventType type, final Object source, final Object userData) {
		IEvent result = new Event(type, source, userData);
		return result;
	}

	/**
	 * Creates a simple event not containing any additional data.
	 * 
	 * @param type
	 *            The event type.
	 * @param source
	 *            The source this event is attached to.
	 * @param causeEvent
	 *            The event that caused this event.
	 * @return the created event
	 */
	public static final IEvent createEvent(final EventType type, final IEventSource source, final IEvent causeEvent) {
		// Overload pitfall: a third argument whose static type is IEvent, or a literal null,
		// selects this causeEvent overload over the userData one. Cast to Object to pass an event
		// as user data.
		IEvent result = new Event(type, source, causeEvent);
		return result;
	}

	/**
	 * Creates a simple event not containing any additional data.
	 * 
	 * @param type
	 *            The event type.
	 * @param source
	 *            The source this event is attached to.
	 * @param causeEvent
	 *            The event that caused this event.
	 * @return the created event
	 */
	public static final IEvent createEvent(final EventType type, final Object source, final IEvent causeEvent) {
		IEvent result = new Event(type, source, causeEvent);
		return result;
	}

	/**
	 * Creates an event containing additional data.
	 * 
	 * @param type
	 *            The event type.
	 * @param source
	 *            The source this event is attached to.
	 * @param userData
	 *            The additional userdata.
	 * @param causeEvent
	 *            The event that caused this event.
	 * @return the created event
	 */
	public static final IEvent createEvent(final EventType type, final IEventSource source, final Object userData,
			final IEvent causeEvent) {
		IEvent result = new Event(type, source, userData, causeEvent);
		return result;
	}

	/**
	 * Creates an event containing additional data.
	 * 
	 * @param type
	 *            The event type.
	 * @param source
	 *            The source this event is attached to.
	 * @param userData
	 *            The additional userdata.
	 * @param causeEvent
	 *            The event that caused this event.
	 * @return the created event
	 */
	public static final IEvent createEvent(final EventType type, final Object source, final Object userData,
			final IEvent causeEvent) {
		IEvent result = new Event(type, source, userData, causeEvent);
		return result;
	}


	/**
	 * Creates a method context.
	 * 
	 * @param calledMethod
	 *            the name of the called method
	 * @param parameters
	 *            the arguments of the call
	 * @return the created context
	 */
	public static final IEventContext createMethodContext(final String calledMethod, final Object[] parameters) {
		// The parameters array is passed on as given.
		IEventContext result = new EventContext(calledMethod, parameters);
		return result;
	}
}
