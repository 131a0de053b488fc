package com.sap.ip.bi.base.event;

/**
 * Implementation of an event registration (i.e. event type and event listener). Event registrations
 * exist within an event source.
 */
public final class EventRegistration implements IEventRegistration {
  private EventType type;
  private IEventListener eventListener;

  /**
   * Constructor.
   * 
   * @param type
   * @param eventListener
   */
  public EventRegistration(EventType type, IEventListener eventListener) {
    this.type = type;
    this.eventListener = eventListener;
  }

  /**
   * This changes both fields used by equals and hashCode, so it must not be called while the
   * registration sits in a hash-based set or serves as a map key.
   */
  void set(EventType type, IEventListener eventListener) {
    this.type = type;
    this.eventListener = eventListener;
  }

  /**
   * Returns the assigned event type.
   * 
   * @return EventType
   */
  public EventType getType() {
    return type;
  }

  /**
   * Returns the wrapped event listener.
   */
  public IEventListener getEventListener() {
    return eventListener;
  }

  /**
   * Compares the given object with this.
   * 
   * @param obj
   *          Object to be compared
   * @return <code>true</code> if and only if: the given object is a event registration and all
   *         attributes are identical
   */
  public boolean equals(Object obj) {
    if (!(obj instanceof EventRegistration))
      return false;
    EventRegistration eventRegistration = (EventRegistration) obj;
    // Registrations are equal only for the very same type and listener objects, not for merely
    // equal ones.
    return type == eventRegistration.type
        && eventListener == eventRegistration.eventListener;
  }

  /**
   * Returns a hash code for this instance.
   * 
   * @return int Hash code value
   */
  public int hashCode() {
    int result = 17;

    // hashCode needs both type and listener to be non-null; toString needs a non-null listener.
    result = 37 * result + eventListener.hashCode();
    result = 37 * result + type.hashCode();

    return result;
  }

  /**
   * Returns the event type and the event listener in a human readable form.
   * 
   * @return String
   */
  public String toString() {
    String result = "Type: " + type + "\n"
        + "Listener: " + eventListener.toString() + "\n";
    return result;
  }

}
