package com.sap.ip.bi.base.event;

/**
 * EventSourceHelperStandalone calls onEvent at most once per raised event, even when several
 * registrations match.
 */
public interface IEventListener {

  /**
   * Called by the {@link IEventSource} w/ parameter containing {@link EventType} and {@link IEventSource}.
   *
   * @param event the event that occurred
   */
  public void onEvent(IEvent event);
}
