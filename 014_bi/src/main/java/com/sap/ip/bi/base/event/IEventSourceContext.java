package com.sap.ip.bi.base.event;

/**
 * The event source context enables event listeners to provide further information about the
 * context in which the event occurred.
 */
public interface IEventSourceContext {

  /**
   * Retrieve the additional context information
   * 
   * @return instance of an additional context information, may be null
   */
  String getEventContext();
}
