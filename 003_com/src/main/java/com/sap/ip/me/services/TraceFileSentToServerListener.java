package com.sap.ip.me.services;

/**
 * This interface allows to get notified when a trace file is sent to the  
 * server.
 */
public interface TraceFileSentToServerListener {
  /**
   * Name of the property defining the listener implementation class.
   * <p>
   * Name: MI.Trace.ToServer.ListenerClassname</p>
   * 
   * Value type: class name</p>
   */
  public static final String TRACE_FILE_SENT_TO_SERVER_LISTENER_CLASSNAME =
    "MI.Trace.ToServer.ListenerClassname";

  /**
   * Is called when the trace file is sent to the server.
   */
  public void onUserActionSendTraceToServer();
}
