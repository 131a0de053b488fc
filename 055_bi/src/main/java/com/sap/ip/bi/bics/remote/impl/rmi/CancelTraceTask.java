package com.sap.ip.bi.bics.remote.impl.rmi;

import com.sap.ip.bi.bics.remote.dbgmessage.DebugMessageBase;
import com.sap.ip.bi.bics.remote.dbgmessage.IDebugMessage;

import java.rmi.RemoteException;
import java.util.TimerTask;

/**
 * A timer task that is scheduled for each trace recording when it is started. In case the trace
 * has not been stopped by then, the task stops it and records a debug message about it.
 */
public class CancelTraceTask extends TimerTask {
    /**
     * Cache that owns the trace; the task only holds the trace id, not the recording.
     */
    private final ConnectionContextCache remoteInfo;
    private final String trcId;
    
    CancelTraceTask(ConnectionContextCache remoteInfo, String trcId) {
        this.remoteInfo = remoteInfo;
        this.trcId = trcId;
    }
    public void run() {
        try {
            
            // Returns false when the trace was already stopped or is no longer cached, so no
            // message is recorded then.
            boolean ok = this.remoteInfo.stopTraceRecording(this.trcId);
            if(ok) {
                DebugMessageBase dbgMsg = new DebugMessageBase(null, 0, this, 
                        "Trace with id {0} has been canceled since it has not been stopped within the last 30 minutes.", 
                        new Object[] {this.trcId });
                this.remoteInfo.addDebugMessages(new IDebugMessage[] { dbgMsg });
            }
        } catch (RemoteException e) {
           // ignored
        }
    }
}
