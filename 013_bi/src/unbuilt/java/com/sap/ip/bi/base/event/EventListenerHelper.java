package com.sap.ip.bi.base.event;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.util.MethodInvoker;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Helper class used to facilitate cleaner implementation of IEventListeners.
 * 
 * In some cases it is interesting and feasible to have a separate method for every single event in
 * a class. So instead of putting all event handling into one method like this (as a means of
 * implementing IEventListener's onEvent method):
 * 
 * <pre>
 * 
 * public void onEvent(IEvent event) {
 * 	try {
 * 		EventType type = event.getType();
 * 
 * 		if (type == EventType.CREATING) {
 * 			IEventCreateCellSelectionSource creatingEvent = (IEventCreateCellSelectionSource) event.getEventObject();
 * 			doSomeThing(creatingEvent, creatingEvent.toString());
 * 		} else if ...
 * 	} catch (Throwable exception) {
 * 		if (exception instanceof RuntimeException)
 * 			throw (RuntimeException) exception;
 * 		else throw new BaseRuntimeException(this.getClass(), exception, "BaseRuntimeException_0003");
 * 	}
 * }
 * </pre>
 * 
 * you can separate the handling code as follows:
 * 
 * <pre>
 * protected void onCreating(IEvent event){
 * 	IEventCreateCellSelectionSource creatingEvent = (IEventCreateCellSelectionSource) event.getEventObject();
 * 	model.doSomeThing(String.valueOf(axis.getOrdinal()));
 * }
 * </pre>
 * 
 * in your implementation of IEventListener. The EventListenerHelper class helps you to achieve this
 * in a way that scales nicely
 * 
 * Using this class your onEvent method looks like this:
 * 
 * <pre>
 * 
 * 	private EventListenerHelper elh = new EventListenerHelper(this,
 * 			&quot;doSomethingDefault&quot;);
 * 	
 * 	void onEvent(IEvent event) {
 * 		elh.onEvent(event);
 * 	}
 * </pre>
 * 
 * 
 */
public final class EventListenerHelper {
  /**
   * The default method which is called by the EventListenerHelper if no suitable event handling
   * method is found.
   */
  public static final String DEFAULT_EVENT_HANDLER = "doOnEvent";

  /**
   * These two strings bracket the event type name when MethodInvoker.convertToMethodName builds
   * the handler method name.
   */
  private static final String EVENT_HANDLER_PREFIX = "on";
  private static final String EVENT_HANDLER_SUFFIX = "Event";

  /**
   * Stores a mapping between the fully qualified Event name (comprised of the EventListener's class
   * name and the EventType) and the name of the method which needs to be called for the combination
   * of EventListener class and EventType. This construction is done to make sure that based on an
   * EventListener class/EventType pair all EventListeners will call the same event handling method.
   */
  private static final Map<String, String> eventMethodNameMap = new HashMap<String, String>();

  /**
   * All three fields are set to null by destroy, so the helper cannot be used again afterwards.
   */
  private IEventListener eventListener;
  private String defaultEventHandler;
  private Set<SourceRegistration> sourceRegistrations;

  /**
   * Stores the mapping from fully qualified Event name to the actual java.lang.reflect.Method
   * object. It is used to create a direct mapping from EventListener class and EventType to the
   * method that needs to be called in order to avoid the usage of the reflection API like
   * java.lang.reflect.Method.getMethod(String, ...)
   */
  private Map<String, Method> eventMethodMap;

  /**
   * Stores the mapping from EventType to methodName. It is used to avoid invoking
   * MethodInvoker.convertToMethodName() every time an onEvent method is called.
   */
  private Map<String, String> methodNameMap;

  /**
   * Stores the mapping from methodName to java.lang.reflect.Method It is used to avoid Type
   * hierarchy traversal - it operates directly on the method objects.
   */
  private Map<String, Method> methodMap;

  /**
   * Stores the Method for the default event handler like it is looked up by the EventListenerHelper
   * if there is no method for the current EventListener/EventType pair.
   */
  private Method defaultMethod;

  /**
   * Constructs an event listener helper
   * 
   * @param eventListener
   *          The actual EventListener to which the events of interest should get passed
   * @param defaultEventHandler
   *          The name of the method to which the EventListener should be directed to if there is
   *          no specialized event handler for the actual EventType
   */
  public EventListenerHelper(IEventListener eventListener,
      String defaultEventHandler) {
    this.eventListener = eventListener;
    this.defaultEventHandler = defaultEventHandler;
    this.sourceRegistrations = new HashSet<EventListenerHelper.SourceRegistration>();
  }

  /**
   * Passes the event to a method named "on{EventTypeName}Event" of the event listener, walking up
   * the parent event types if needed. If no such method exists the default method passed to the
   * constructor gets called
   * 
   * @param event
   *          Passed on to on{EventTypeName}Event method as parameter
   */
  public void onEvent(IEvent event) {
    String methodNameCalled = null;
    try {
      EventType eventType = event.getType();
      boolean specificHandlerCalled = false;

      String incomingEventName = eventType.toString();

      Method method = null;
      // This is the cache key for the listener class and event type; a listener class a.B with a
      // type whose toString is CREATING gives "a.B:CREATING".
      String eventObjectKey = eventListener.getClass().getName() + ":"
          + incomingEventName;

      /*
       * The first lookup of the Method is by event listener class name and Event name.
       */

      if (this.eventMethodMap == null) {
        // The instance map is created on the first event, so there is nothing to look up yet.
        this.eventMethodMap = new HashMap<String, Method>();
      } else {
        method = this.eventMethodMap.get(eventObjectKey);
      }

      // This is the fast path: a method this helper already resolved for the key, possibly the
      // default handler.
      if (method != null) {
        MethodInvoker.callMethod(this.eventListener, method, event);
        return;
      }

      /**
       * If the direct lookup for the exact listener's class and the event name does not return a
       * result we look up the corresponding method in the static map of method names. If there is
       * no entry for the eventObjectKey in there we rely on the fallback mechanism and on the type
       * hierarchy to find this method. If an appropriate method name already exists we search for
       * the appropriate method in the eventListener instance and possibly call it.
       */
      String methodName = null;
      // The static map is shared by every helper in the JVM, so all access to it is synchronized;
      // the instance maps are not.
      synchronized (EventListenerHelper.eventMethodNameMap) {
        if (EventListenerHelper.eventMethodNameMap.containsKey(eventObjectKey)) {
          methodName = EventListenerHelper.eventMethodNameMap.get(eventObjectKey);
        }
      }

      if (methodName != null) {
        // Only the method name is shared across helpers; the Method is resolved again against this
        // listener and may be null.
        method = MethodInvoker.getMethod(this.eventListener, methodName, IEvent.class);
      }

      if (method != null) {
        MethodInvoker.callMethod(this.eventListener, method, event);

        // Caching the method here lets the next event with this key take the fast path above.
        if (this.eventMethodMap.containsKey(eventObjectKey) == false) {
          this.eventMethodMap.put(eventObjectKey, method);
        }

        return;
      }

      // The loop walks from the incoming type up through getParent. The first type whose handler
      // name exists on the listener wins, and its method is cached under the original key.
      do {
        incomingEventName = eventType.toString();

        methodName = null;
        if (this.methodNameMap == null) {
          this.methodNameMap = new HashMap<String, String>();
        } else {
          methodName = this.methodNameMap.get(incomingEventName);
        }

        // A handler name is computed once per type name per helper and then kept in methodNameMap.
        if (methodName == null) {
          methodName = MethodInvoker.convertToMethodName(incomingEventName,
              EventListenerHelper.EVENT_HANDLER_PREFIX,
              EventListenerHelper.EVENT_HANDLER_SUFFIX);

          this.methodNameMap.put(incomingEventName, methodName);
        }

        methodNameCalled = methodName;

        if (this.methodMap == null) {
          this.methodMap = new HashMap<String, Method>();
        } else {
          method = this.methodMap.get(methodName);
        }

        // Reflection runs only when methodMap has no entry for this name.
        if (method == null) {
          method = MethodInvoker.getMethod(
              this.eventListener, methodName, IEvent.class);
        }

        if (method != null) {
          this.methodMap.put(methodName, method);

          if (this.eventMethodMap.containsKey(eventObjectKey) == false) {
            this.eventMethodMap.put(eventObjectKey, method);
          }

          // Publishing the name lets other helpers whose listener has the same class skip the
          // parent walk; the first name stored for a key is kept.
          synchronized (EventListenerHelper.eventMethodNameMap) {
            if (!EventListenerHelper.eventMethodNameMap.containsKey(eventObjectKey)) {
              EventListenerHelper.eventMethodNameMap.put(eventObjectKey, method.getName());
            }
          }

          MethodInvoker.callMethod(this.eventListener, method, event);
          specificHandlerCalled = true;
          break;
        } else {
          eventType = eventType.getParent();
        }
      } while (eventType != null);

      // No handler exists on the type or any parent. The default method is resolved once per
      // helper and cached under the key like a specific handler.
      if (specificHandlerCalled == false) {
        methodNameCalled = this.defaultEventHandler;
        if (this.defaultMethod == null) {
          this.defaultMethod = MethodInvoker.getMethod(this.eventListener,
              this.defaultEventHandler, IEvent.class);
        }

        if (this.eventMethodMap.containsKey(eventObjectKey) == false) {
          this.eventMethodMap.put(eventObjectKey, this.defaultMethod);
        }

        synchronized (EventListenerHelper.eventMethodNameMap) {
          if (!EventListenerHelper.eventMethodNameMap.containsKey(eventObjectKey)) {
            EventListenerHelper.eventMethodNameMap.put(eventObjectKey, this.defaultMethod.getName());
          }
        }

        MethodInvoker.callMethod(this.eventListener, this.defaultMethod, event);
      }
    } catch (VirtualMachineError vme) {
      // VM errors and ThreadDeath pass through untouched, and runtime exceptions are rethrown as
      // is. Anything else is wrapped with the handler name being looked up or called, which is
      // null if the failure happened on a cached path.
      throw vme;
    } catch (ThreadDeath td) {
      throw td;
    } catch (Throwable t) {
      if (t instanceof RuntimeException) {
        RuntimeException re = (RuntimeException) t;
        throw re;
      } else {
        throw new BIBaseRuntimeException(EventListenerHelper.class,
            "EventListenerHelper_0002",
            new Object[] { methodNameCalled }, t);
      }
    }

  }

  /**
   * Allows the EventListenerHelper to clean up after one of its EventSources.<br>
   * In particular: unregister all EventListeners.
   */
  public void destroy() {
    // Unregistering works from a copy of the set, so the loop is unaffected if the set changes
    // meanwhile.
    SourceRegistration[] registrations = new SourceRegistration[this.sourceRegistrations.size()];
    registrations = this.sourceRegistrations.toArray(registrations);

    for (SourceRegistration registration : registrations) {
      IEventSource eventSource = registration.getEventSource();
      EventType eventType = registration.getType();
      eventSource.unregisterEventListener(eventType, this.eventListener);
    }

    // After this, onEvent, addEventSource, removeEventSource and toString throw
    // NullPointerException.
    this.defaultEventHandler = null;
    this.eventListener = null;
    this.sourceRegistrations = null;
  }

  /**
   * Registers a new event source for the given Event type
   * 
   * @param eventType
   *          The Event type in which the EventtListener is interested
   * @param source
   *          The event source which should be registered
   */
  public void addEventSource(EventType eventType, IEventSource source) {
    // This only records the pair for destroy; the listener is not registered with the source here.
    // A repeated pair is stored once.
    SourceRegistration sourceRegistration = new SourceRegistration(eventType,
        source);
    this.sourceRegistrations.add(sourceRegistration);
  }

  /**
   * Removes an event source (if present) for the given Event type
   * 
   * @param eventType
   *          The Event type in which the EventtListener is interested
   * @param source
   *          The event source which should be removed
   */
  public void removeEventSource(EventType eventType, IEventSource source) {
    // Pairs are matched by identity of type and source; an absent pair is ignored, and the source
    // itself is not told.
    SourceRegistration sourceRegistration = new SourceRegistration(eventType, source);
    this.sourceRegistrations.remove(sourceRegistration);
  }

  /**
   * Returns the listener and the default handler name in a human readable form.
   * 
   * @return String
   */
  public String toString() {
    String result = "Listener: " + this.eventListener.toString() + "\n"
        + "Default handler: " + this.defaultEventHandler;
    return result;
  }

  private final class SourceRegistration {
    private final EventType type;
    private final IEventSource eventSource;

    public SourceRegistration(EventType type, IEventSource eventSource) {
      this.type = type;
      this.eventSource = eventSource;
    }

    public EventType getType() {
      return this.type;
    }

    public IEventSource getEventSource() {
      return this.eventSource;
    }

    public boolean equals(Object obj) {
      if (!(obj instanceof SourceRegistration))
        return false;
      SourceRegistration sourceRegistration = (SourceRegistration) obj;
      // Both parts are compared by identity, which is consistent with hashCode below.
      return type == sourceRegistration.type
          && eventSource == sourceRegistration.eventSource;
    }

    public int hashCode() {
      int result = 17;

      // Both type and source must be non-null, or hashing throws NullPointerException.
      result = 37 * result + eventSource.hashCode();
      result = 37 * result + type.hashCode();

      return result;
    }

    public String toString() {
      String result = "Type: " + type + "\n"
          + "Source: " + eventSource.toString() + "\n";
      return result;
    }
  }

}
