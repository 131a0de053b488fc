/*
 * TimerTask that switches debug mode off on a ConnectionContextCache, then posts a debug message
 * naming the resulting state together with the debug reset date.
 */
package com.sap.ip.bi.bics.remote.impl.rmi;

import com.sap.ip.bi.bics.remote.dbgmessage.DebugMessageBase;
import com.sap.ip.bi.bics.remote.dbgmessage.IDebugMessage;
import com.sap.ip.bi.bics.remote.info.IDebugModeStates;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.TimerTask;

class ResetDebugTask extends TimerTask implements Serializable {
  private final ConnectionContextCache remoteInfo;
  
  ResetDebugTask(ConnectionContextCache remoteInfo) {
    this.remoteInfo = remoteInfo;
  }
  
  public void run() {
    try {
      // The returned state indexes IDebugModeStates.texts to pick the message text; a
      // RemoteException at any step ends the run without posting a message.
      int state = remoteInfo.disableDebugInternal(true);
      DebugMessageBase dbgMsg =
          new DebugMessageBase(null, 0, this, IDebugModeStates.texts[state], new Object[] { remoteInfo.getDebugResetDate() });
      remoteInfo.addDebugMessages(new IDebugMessage[] { dbgMsg });
    } catch (RemoteException ex) {
    }
  }
}
