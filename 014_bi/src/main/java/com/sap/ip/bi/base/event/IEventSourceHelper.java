/*
 * Registers listeners per event type for an owning event source and delivers raised events to
 * them, optionally chained to a cause event.
 */
package com.sap.ip.bi.base.event;

public interface IEventSourceHelper {

	/**
	 * Shared empty enumeration over a new, empty registration storage.
	 */
	public static final IEventRegistrationEnumeration EMPTY =
		new EventRegistrationEnumeration(new UniqueEventRegistrationStorage());

    public void destroy();

    public void raiseEvent(EventType eventType);
	
    public void raiseEvent(EventType eventType, Object data);
	
    public void raiseEvent(EventType eventType, Object data, IEvent causeEvent);
	
    public void raiseEvent(EventType eventType, IEvent causeEvent);
	
    /**
     * excludeSelf keeps the owning source from receiving its own event.
     */
    public void raiseEvent(EventType eventType, IEvent causeEvent, boolean excludeSelf);
	
    public void raiseEvent(IEvent event);
    
    public void raiseEvent(IEvent event, boolean excludeSelf);
    
    public EventRegistrationEnumeration getEventRegistrations();
    
    public void registerEventListener(EventType eventType, IEventListener listener);

    public void unregisterEventListener(EventType eventType, IEventListener listener);
}
