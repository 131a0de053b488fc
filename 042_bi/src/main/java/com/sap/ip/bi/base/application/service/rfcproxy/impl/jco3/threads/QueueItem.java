/*
 * Holds one JCo function with the destination to run it against, and acts as a one-shot latch:
 * pauseThread blocks its caller until another thread calls continueThread on the same item.
 */
package com.sap.ip.bi.base.application.service.rfcproxy.impl.jco3.threads;

import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoFunction;

public class QueueItem
{
  private final JCoFunction jcoFunction;
  private final JCoDestination jcoClient;
  /**
   * Set once and never cleared, so any pauseThread after continueThread returns at once.
   */
  private boolean continued = false;
  
  public QueueItem(JCoDestination jcoClient, JCoFunction jcoFunction)
  {
    this.jcoClient = jcoClient;
    this.jcoFunction = jcoFunction;
  }
  
  public JCoFunction getJcoFunction()
  {
    return jcoFunction;
  }
  
  public JCoDestination getJcoClient()
  {
    return jcoClient;
  }
  
  public synchronized void pauseThread()
  {
    try
    {
      // Looping on the flag covers spurious wakeups and a continueThread that ran before the wait
      // began.
      while (!continued)
      {
        wait();
      }
    }
    catch (InterruptedException e)
    {
      e.printStackTrace();
    }
    
  }
  
  public synchronized void continueThread()
  {
    continued = true;
    notifyAll();
  }
}
