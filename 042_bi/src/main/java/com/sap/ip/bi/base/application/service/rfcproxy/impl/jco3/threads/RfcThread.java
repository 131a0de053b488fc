/*
 * Runs queued JCo function calls one at a time on a single background thread, created and started
 * lazily under MONITOR_LOCK. Items added by enqueue are taken from the head in insertion order,
 * executed against their destination, and then released with continueThread.
 */
package com.sap.ip.bi.base.application.service.rfcproxy.impl.jco3.threads;

import com.sap.conn.jco.JCoException;
import com.sap.ip.bi.base.service.session.SessionThreadLink;

import java.util.LinkedList;
import java.util.List;

public class RfcThread extends Thread
{
  private boolean IsRfcThreadActive = false;  
  private final String sessionId;
  private static RfcThread s_threadSingleton = null;
  public static Object MONITOR_LOCK = new Object();
  private final List<QueueItem> list = new LinkedList<QueueItem>();
  private QueueItem currentMonitor;
  
  public static RfcThread getInstance()
  {
    synchronized (MONITOR_LOCK)
    { 
      if (s_threadSingleton == null)
      {
        s_threadSingleton = new RfcThread();
        s_threadSingleton.start();
      }
      return s_threadSingleton;
    }
  }   
  
  private RfcThread()
  {
    // The constructor runs on the thread that first calls getInstance, so the session id comes
    // from that caller.
    sessionId = SessionThreadLink.lookupSessionId();
    IsRfcThreadActive = true;    
  }
  
  public synchronized void enqueue(QueueItem rfcRequest)
  {
    this.list.add(rfcRequest);
  }
   
  public void run()
  {
    while (IsRfcThreadActive) 
    { 
      synchronized (this)
      {
        if(list.size() == 0)
          continue;
        // The head item is taken under the same lock enqueue uses, so adding and removing never
        // interleave on the list.
        currentMonitor = list.get(0);
        list.remove(0);
      }
      try
      {
        // Execution happens outside the lock, so enqueue is not blocked while a long call runs.
        currentMonitor.getJcoFunction().execute(currentMonitor.getJcoClient());
      }
      catch (JCoException e)
      {
        e.printStackTrace();
      }
      catch (RuntimeException e)
      {
        e.printStackTrace();
      }
      // Wakes the waiting caller even when execute threw an exception.
      currentMonitor.continueThread();
    }
  }
}
