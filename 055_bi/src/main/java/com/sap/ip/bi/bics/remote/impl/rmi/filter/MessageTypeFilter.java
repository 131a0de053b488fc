/*
 * Accepts only debug messages whose type code equals the code given at construction.
 */
package com.sap.ip.bi.bics.remote.impl.rmi.filter;

import com.sap.ip.bi.bics.remote.dbgmessage.IDebugMessage;
import com.sap.ip.bi.bics.remote.dbgmessage.IDebugMessageFilter;

/**
 * Filters out debug messages depending on their type.
 */
public class MessageTypeFilter
    implements IDebugMessageFilter
{

    private final int type;

    public MessageTypeFilter(int type)
    {
        super();
        this.type = type;
    }

    public boolean accept(IDebugMessage msg)
    {
        // Compares the int code from the message's type object, not the type object itself.
        if (msg.getType().getType() == type)
            return true;
        return false;
    }

}
