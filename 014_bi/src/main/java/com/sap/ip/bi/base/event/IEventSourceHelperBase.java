package com.sap.ip.bi.base.event;

public interface IEventSourceHelperBase extends IEventSourceHelper{
  
  /**
   * Raised events must carry this object as their source. EventSourceHelperStandalone rejects
   * events whose source object differs.
   */
  public void setEventSource(Object eventSource);
  
  public Object getEventSource();

  /**
   * activate (queueEvents = true) or deactivate (queueEvents = false) the queueing of produced events. 
   * Once queueing is no longer active, the events in the queue are fired (if any) and the queue is cleared.
   * The queuing can be activated several times; each activation has to be matched by a deactivation.
   *
   * @param queueEvents flag that indicates whether to queue events instead of sending them 
   */
  public void setQueueEvents(boolean queueEvents);
}
