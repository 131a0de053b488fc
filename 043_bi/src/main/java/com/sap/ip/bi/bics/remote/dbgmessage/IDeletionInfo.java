/*
 * Reports what a deletion removed: a message count and the deleted trace recordings.
 */
package com.sap.ip.bi.bics.remote.dbgmessage;

import java.io.Serializable;

public interface IDeletionInfo extends Serializable
{
    public int getDeletedMessagesCount();
    public ITraceRecording[] getDeletedTraces();
}
