package com.sap.ip.bi.base.event;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.util.MethodInvoker;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * This class implements an event handler for 
 * dispatching an IEvent to the callback to an implementation
 * of an IEventListener.<br/>
 * Handler methods for parent event types are used when no
 * method for the specific event type exists.
 */
public final class EventListenerHelper {
	public static final String DEFAULT_EVENT_HANDLER = "doOnEvent";
	
	private static final String EVENT_HANDLER_PREFIX = "on";

	private static final String EVENT_HANDLER_SUFFIX = "Event";
	
	/**
	 * Shared by all instances and guarded by synchronizing on the map itself. It maps
	 * "listenerClass:eventType" to the resolved handler name, so other helpers for the same
	 * listener class can skip the type hierarchy search.
	 */
	private static final Map<String, String> eventMethodNameMap = new HashMap<String, String>();

	
	private IEventListener					eventListener;
	private String							defaultEventHandler;
	private Set<SourceRegistration>			sourceRegistrations;
	/**
	 * Per-instance caches, created on first use. eventMethodMap maps the key to a Method,
	 * methodNameMap maps a type name to its handler name, and methodMap maps a handler name to its
	 * Method.
	 */
	private Map<String, Method>				eventMethodMap;
	private Map<String, String>				methodNameMap;
	private Map<String, Method>				methodMap;
	private Method							defaultMethod;
	
	public EventListenerHelper(final IEventListener eventListener, final String defaultEventHandler) {
		this.eventListener = eventListener;
		this.defaultEventHandler = defaultEventHandler;
		this.sourceRegistrations = new HashSet<SourceRegistration>();
	}
	
	/**
	 * This method is called by an IEventSource when an IEvent is fired.<br/> 
	 * According to the Class and Type of the given IEvent the method 
	 * will be searched in the IEventListener and called if the method exists.<br/>
	 * If there is no specific method given in the Listener then the 
	 * default handler will be called.
	 * 
	 * @see #DEFAULT_EVENT_HANDLER
	 * @param event The IEvent to be dispatched.
	 */
	public void onEvent(final IEvent event) {
		String methodNameCalled = null;
		try {
			EventType type = event.getType();
			boolean specificHandlerCalled = false;
			Method method = null;
			
			BiStringBuilder sb = BiStringBuilderFactory.getNextAvailable(EventListenerHelper.class);
			sb.append(eventListener.getClass().getName());
			sb.append(":");
			sb.append(type.toString());
			// Example: a listener of class pkg.MyListener and type FOO give the key
			// "pkg.MyListener:FOO".
			String eventObjectKey = sb.resolveAndRelease();
			
			// On the first call the map is only created, because a lookup in it would always miss.
			if (eventMethodMap == null) {
				eventMethodMap = new HashMap<String, Method>();
			} else {
				method = eventMethodMap.get(eventObjectKey);
			}
			
			if (method != null) {
				MethodInvoker.callMethod(eventListener, method, event);
				return;
			}
			
			String methodName = null;
			
			// A hit here still needs getMethod(), because Method objects are cached per instance
			// only.
			synchronized (eventMethodNameMap) {
				if (eventMethodNameMap.containsKey(eventObjectKey)) {
					methodName = eventMethodNameMap.get(eventObjectKey);
				}
			}

			if (methodName != null) {
				method = MethodInvoker.getMethod(eventListener, methodName, IEvent.class);
			}
			
			// If the shared name does not resolve on this listener, the full search below runs.
			if (method != null) {
				MethodInvoker.callMethod(eventListener, method, event);
				if (!eventMethodMap.containsKey(eventObjectKey)) {
					eventMethodMap.put(eventObjectKey, method);
				}
				return;
			}
		
			// Walks from the event's type up through getParent() until the listener has a handler
			// named after the type, so a handler for a parent type also receives child events.
			while (true) {
				String eventName = type.toString();
				methodName = null;
				
				if (methodNameMap == null) {
					methodNameMap = new HashMap<String, String>();
				} else {
					methodName = methodNameMap.get(eventName);
				}
			
				if (methodName == null) {
					// The name is derived from the type name with prefix "on" and suffix "Event".
					methodName = MethodInvoker.convertToMethodName(eventName, EVENT_HANDLER_PREFIX, EVENT_HANDLER_SUFFIX);
					methodNameMap.put(eventName, methodName);
				}
				
				methodNameCalled = methodName;
				
				if (methodMap == null) {
					methodMap = new HashMap<String, Method>();
				} else {
					method = methodMap.get(methodName);
				}
				if (method == null) {
					method = MethodInvoker.getMethod(eventListener, methodName, IEvent.class);
				}
				
				if (method != null) {
					methodMap.put(methodName, method);
					
					if (!eventMethodMap.containsKey(eventObjectKey)) {
						eventMethodMap.put(eventObjectKey, method);
					}
					synchronized (eventMethodNameMap) {
						if (!eventMethodNameMap.containsKey(eventObjectKey)) {
							eventMethodNameMap.put(eventObjectKey, method.getName());
						}
					}
					
					MethodInvoker.callMethod(eventListener, method, event);
					
					specificHandlerCalled = true;
					break;
				}
				
				type = type.getParent();
				if (type == null) {
					break;
				}
			}
			
			// The default handler is also cached under this key, so later events of the same type
			// go straight to it.
			if (!specificHandlerCalled) {
				methodNameCalled = defaultEventHandler;
				
				if (defaultMethod == null) {
					defaultMethod = MethodInvoker.getMethod(eventListener, defaultEventHandler, IEvent.class);
				}
				if (!eventMethodMap.containsKey(eventObjectKey)) {
					eventMethodMap.put(eventObjectKey, defaultMethod);
				}
				synchronized (eventMethodNameMap) {
					if (!eventMethodNameMap.containsKey(eventObjectKey)) {
						eventMethodNameMap.put(eventObjectKey, defaultMethod.getName());
					}
				}
				MethodInvoker.callMethod(eventListener, defaultMethod, event);
			}
			
		} catch (VirtualMachineError vme) {
			throw vme;
		} catch (ThreadDeath td) {
			throw td;
		} catch (Throwable t) {
			if (t instanceof RuntimeException) {
				RuntimeException re = (RuntimeException) t;
				throw re;
			} else {
				throw new BIBaseRuntimeException(EventListenerHelper.class, "EventListenerHelper_0002", new Object[]{methodNameCalled}, t);
			}
		}
	}
	
	/**
	 * Destroy the instance.
	 * Deregister the event helper from all registered IEventSource and
	 * deregister the helper.
	 */
	public void destroy() {

		// Iterates over a copy, so the set can change during the unregister calls without
		// disturbing the loop.
		SourceRegistration [] regs = new SourceRegistration[sourceRegistrations.size()];
		regs = sourceRegistrations.toArray(regs);
		for (SourceRegistration reg : regs) {
			IEventSource eventSource = reg.getEventSource();
			EventType eventType = reg.getType();
			eventSource.unregisterEventListener(eventType, eventListener);
		}

		// The helper must not be used after destroy(); onEvent and the add and remove methods rely
		// on these fields.
		defaultEventHandler = null;
		eventListener = null;
		sourceRegistrations = null;
	}

	
	/**
	 * Add a new event source to the registrations
	 * 
	 * @param type the event type
	 * @param source the event source
	 */
	public void addEventSource(final EventType type, final IEventSource source) {
		// Set semantics: registering the same type and source twice keeps one entry.
		SourceRegistration sourceRegistration = new SourceRegistration(type, source);
		sourceRegistrations.add(sourceRegistration);
	}

	
	/**
	 * Remove an event source from the registrations
	 * 
	 * @param type the event type
	 * @param source the event source
	 */
	public void removeEventSource(final EventType type, final IEventSource source) { 
		SourceRegistration sourceRegistration = new SourceRegistration(type, source);
		sourceRegistrations.remove(sourceRegistration);
	}
	
	
	@Override
	public String toString() {
		String result = new StringBuilder()
								.append("Listener: ").append(eventListener.toString()).append("\n")
								.append("Default handler: ").append(defaultEventHandler)
								.toString();
		return result;
	}
	
	/**
	 * Registrations are identified by reference, using the same type instance and the same source
	 * instance.
	 */
	private final class SourceRegistration {
		
		private final EventType type;
		private final IEventSource eventSource;
		
		public SourceRegistration(final EventType type, final IEventSource eventSource) {
			this.type = type;
			this.eventSource = eventSource;
		}
		
		public EventType getType() {
			return type;
		}
		
		public IEventSource getEventSource() {
			return eventSource;
		}
		
		@Override
		public boolean equals(final Object obj) {
			if ( !(obj instanceof SourceRegistration) ) {
				return false;
			}
			
			SourceRegistration sourceRegistration = (SourceRegistration) obj;
			// Identity comparison; equal registrations always share a hash code because hashCode
			// uses these same two objects.
			return (type == sourceRegistration.type) && (eventSource == sourceRegistration.eventSource);
		}
		
		@Override
		public int hashCode() {
			// Both type and eventSource must be non-null, or hashing fails.
			int result = 17;
			result = 37 * result + eventSource.hashCode();
			result = 37 * result + type.hashCode();
			return result;
		}
		
		@Override
		public String toString() {
			String result = new StringBuilder()
				.append("Type: ").append(type).append("\n")
				.append("Source: ").append(eventSource.toString()).append("\n")
				.toString();
			return result;
		}
	}
	
}
