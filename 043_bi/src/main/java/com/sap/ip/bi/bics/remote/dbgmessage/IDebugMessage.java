/*
 * Serializable message exposing text, category, type and thread id, plus user and creation date
 * for filtering.
 */
package com.sap.ip.bi.bics.remote.dbgmessage;

import java.io.Serializable;

public interface IDebugMessage extends IDebugMessageType, Serializable, ITraceFilterCriteria
{
    public String getText();
    public String getCategory();
    public DebugMessageType getType();
    public String getThreadId();
}
