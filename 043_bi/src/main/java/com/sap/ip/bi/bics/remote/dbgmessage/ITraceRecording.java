/*
 * Serializable description of one trace recording: its start and end dates, id and user.
 */
package com.sap.ip.bi.bics.remote.dbgmessage;

import java.io.Serializable;
import java.util.Date;

public interface ITraceRecording extends Serializable 
{
    public Date getStartDate();
    public Date getEndDate();
    public String getId();
    public String getUser();
}
