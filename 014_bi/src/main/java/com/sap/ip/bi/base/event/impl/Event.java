package com.sap.ip.bi.base.event.impl;

import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventSource;

/**
 * Grundlegende Implementierung für Objekte, die über das EventModel (@link IEvent)
 * verschickt werden können. 
 * Die Implementierung dieses Interfaces verweist entweder auf ein Objekt, das das
 * IEventSource Interface implementiert, oder auf ein an der Source interessiertes Objekt/Klasse, 
 * das kein IEventSource implementiert. 
 */
public final class Event implements IEvent {

  /**
   * Source, data and cause may all be null. The cause chain is fixed at construction.
   */
  private final EventType eventType;
  private final Object source;
  private final Object data;
  private final IEvent eventCause;

  /**
   * Standard Constructor
   * 
   * @param eventType  Eventtyp  
   * @param source     Objekt, das hier Eventquelle ist
   */
  public Event(EventType eventType, Object source) {
    this(eventType, source, null, null);
  }

  /**
   * Contructor mit Eventquelle und Daten-Objekt (Parameter-Objekt) für ankommende Events
   * 
   * @param eventType  Eventtyp  
   * @param source     Objekt, das hier Eventquelle ist (bzw. interessiert ist)
   * @param data       Ereignis-Daten
   */  
  public Event(EventType eventType, Object source, Object data) {
    this(eventType, source, data, null);
  }

  /**
   * Constructor mit zusätzlich Initialisierung der Kette durch Parameter (Ursacheobjekt)
   * 
   * @param eventType  Eventtyp  
   * @param source     Objekt, das hier Eventquelle ist (bzw. interessiert ist)
   * @param eventCause Objekt das für die Eventverkettung an einen übergebenen Event als Cause dran hängt
   */    
  public Event(EventType eventType, Object source, IEvent eventCause) {
    this(eventType, source, null, eventCause);
  }

  /** Voll ausgebauter Constructor mit Eventquelle UND Data zusätzlich Initialisierung der Kette durch Parameter (Ursacheobjekt)
   * Ein Eventobjekt kann optional ein Ursache-Event als referenziertes Objekt halten.
   * @param eventType  Eventtyp  
   * @param source     Objekt, das hier Eventquelle ist (bzw. interessiert ist)
   * @param data       Ereignis-Daten
   * @param eventCause Objekt das für die Eventverkettung an einen übergebenen Event als Cause dran hängt
   */     
  public Event(EventType eventType, Object source, Object data, IEvent eventCause) {
    this.eventType = eventType;
    this.source = source;
    this.data = data;
    this.eventCause = eventCause;
  }

  /**
   * Returns the type of event.
   *
   * @return the type of event.
   */
  public EventType getType() {
    return eventType;
  }

  /**
   * Returns the source of the event, or null if the source is no <code>IEventSource</code>.
   *
   * @return the source of the event.
   */
  public IEventSource getSource() {
    // A source that is not an IEventSource yields null here, while getSourceObject still returns
    // it.
    if (source instanceof IEventSource) {
      return (IEventSource)source;
    }
    return null;
  }

  /**
   * Returns the source of the event which is only a reference to the source-object.
   *
   * @return the source of the event
   */
  public Object getSourceObject() {
    return source;
  }

  /**
   * Returns the data supplied w/ event or <code>null</code>, if none supplied.
   *
   * @return the data supplied w/ event or <code>null</code>.
   */
  public Object getData() {
    return data;
  }

  public IEvent getCause() {
    return eventCause;
  }

  /**
   * Recurses to the deepest cause. For A caused by B caused by C, A.getRootCause() returns C, and
   * C.getRootCause() returns null.
   */
  public IEvent getRootCause() {
    if (eventCause == null) {
      return null;
    }
    
    IEvent rootCause = eventCause.getRootCause();
    
    if (rootCause != null) {
      return rootCause;
    }
    
    return eventCause;
  }

  /**
   * Same walk as getRootCause, but an event without a cause is its own root. For A→B→C both A and
   * C return C.
   */
  public IEvent getRootCauseNotNull() {
    if (eventCause == null) {
      return this;
    }
    
    return eventCause.getRootCauseNotNull();
  }

  /**
   * Plain events carry no extra context.
   */
  public String getEventContext() {
    return null;
  }
  
  public String toString() {
    // Throws NullPointerException if the source or the type is null.
    return source.toString() + ":" + eventType.toString();
  }
}
