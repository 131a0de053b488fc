package com.sap.ip.bi.base.event;

import java.util.Hashtable;
import java.util.Locale;

/**
 * Event types form a tree of names. A given canonical name under a given parent always yields the
 * same instance, so types are compared with == throughout the event code.
 */
public final class EventType {

  /**
   * Registry of root types only, keyed by lowercase name. Child types live in their parent's
   * childEventTypes map instead.
   */
  private static Hashtable<String, EventType> eventTypes = new Hashtable<String, EventType>();

  private final Hashtable<String, EventType> childEventTypes = new Hashtable<String, EventType>();
  private final String type;
  private final EventType parent;

  private EventType(String type, EventType parent) {
    this.type = type;
    this.parent = parent;
  }

  public String toString() {
    return type;
  }

  /**
   * Calculates the canonical internal representation from the given event name.
   *
   * @param eventName the name of the event
   * @return the canonical representation.
   * @throws NullPointerException if the eventName is null.
   */
  private static final String getCanonicalEventName(String eventName) {
    if (eventName == null) {
      throw new NullPointerException();
    }
    // Locale.ENGLISH makes the result independent of the default locale, so "Title" and "TITLE"
    // both map to "title" on every system.
    String lowerCaseEventName = eventName.toLowerCase(Locale.ENGLISH);
    return lowerCaseEventName;
  }

  /**
   * Repeated calls with names that differ only in case return the same child instance. The child
   * is not added to the root registry.
   */
  public EventType createChild(String eventName) {
    String canonicalEventName = getCanonicalEventName(eventName);

    EventType childEventType = childEventTypes.get(canonicalEventName);

    if (childEventType != null) {
      return childEventType;
    }

    childEventType = new EventType(canonicalEventName, this);

    childEventTypes.put(canonicalEventName, childEventType);

    return childEventType;
  }

  /**
   * Is the topic represented by this EventType a heir of the given topic<br>
   * when  called on a topic, it returns  true if<br>
   *  the parameter ancestor is the topic itself or<br>
   *  if the parameter ancestor is a parent topic (at any level) of the current topic.<br>
   * @param ancestor   the topic to be checked<br>
   * @return true if ancestor or identical, otherwise return false;
   */
  public boolean isDescendant(EventType ancestor) {
    // Walks up from this type by identity, so a type counts as a descendant of itself. A null
    // ancestor never matches and returns false.
    for (EventType eventType = this; eventType != null; eventType = eventType.parent) {
      if (eventType == ancestor) {
        return true;
      }
    }

    return false;
  }

  public EventType getParent() {
    return parent;
  }

  public static EventType create(String eventName) {
    String canonicalEventName = getCanonicalEventName(eventName);

    EventType eventType = eventTypes.get(canonicalEventName);

    if (eventType != null) {
       return eventType;
    }

    eventType = new EventType(canonicalEventName, null);

    eventTypes.put(canonicalEventName, eventType);

    return eventType;
  }
}
