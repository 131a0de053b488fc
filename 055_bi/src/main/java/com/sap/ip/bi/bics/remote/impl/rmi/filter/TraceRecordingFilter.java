/*
 * Selects debug messages whose user matches the recording's user, ignoring case, and whose
 * creation time lies within the recording's start and end. The range is open-ended while the end
 * is null. When a thread id is given, messages from other threads are rejected.
 */
package com.sap.ip.bi.bics.remote.impl.rmi.filter;

import com.sap.ip.bi.bics.remote.dbgmessage.IDebugMessage;
import com.sap.ip.bi.bics.remote.dbgmessage.IDebugMessageFilter;
import com.sap.ip.bi.bics.remote.dbgmessage.ITraceFilterCriteria;
import com.sap.ip.bi.bics.remote.impl.rmi.msg.TraceRecording;

import java.util.Date;

/**
 * Selects debug messages that belong to a recording.
 */
public class TraceRecordingFilter
    implements IDebugMessageFilter
{

    private final TraceRecording traceRecording;
    private final String threadId;

    public TraceRecordingFilter(TraceRecording traceRecording, String threadId)
    {
        super();
        this.traceRecording = traceRecording;
        this.threadId = threadId;
    }

    /**
     * No thread id means messages from every thread pass.
     */
    public TraceRecordingFilter(TraceRecording traceRecording)
    {
        this(traceRecording, null);
    }

    public boolean accept(IDebugMessage msg)
    {
        // The cast requires every message to also implement ITraceFilterCriteria; any other
        // message throws ClassCastException.
        return accept((ITraceFilterCriteria)msg);
    }

    public boolean accept(ITraceFilterCriteria trcFilterCriteria)
    {
        Date creationDate = trcFilterCriteria.getCreationDate();
        String user = trcFilterCriteria.getUserName();
        // The start bound is inclusive. A null message user fails equalsIgnoreCase and is
        // rejected.
        if ((creationDate.getTime() >= traceRecording.getStartDate().getTime())
            && (traceRecording.getUser().equalsIgnoreCase(user))) {
            // The thread check applies only to criteria that are debug messages; plain criteria
            // skip it.
            if ((threadId != null) && ((trcFilterCriteria instanceof IDebugMessage)))
                if (!((IDebugMessage)trcFilterCriteria).getThreadId().equals(threadId))
                    return false;
            // The end bound is inclusive. With start 10:00 and end 10:05, a message at 10:05
            // passes and one at 10:06 fails.
            if (traceRecording.getEndDate() == null)
                return true; // tracerecording has not finished yet
            else if (creationDate.getTime() <= traceRecording.getEndDate().getTime())
                return true; // message occured after start and before end of tracerecording
            else
                return false;
        }
        else
            return false;
    }

}
