package com.sap.ip.bi.bics.remote.impl.rmi.filter;

import com.sap.ip.bi.bics.remote.dbgmessage.IBicsRemoteErrorTicket;
import com.sap.ip.bi.bics.remote.dbgmessage.IDebugMessage;
import com.sap.ip.bi.bics.remote.dbgmessage.IDebugMessageFilter;

/**
 * Selects error tickets that are CSN tickets or carry a stack trace.
 */
public class ErrorTicketFilter
    implements IDebugMessageFilter
{
    private final boolean invert;

    /**
     * Constructor.
     * 
     * @param invert If true, the selection is inverted.
     */
    public ErrorTicketFilter(boolean invert)
    {
        super();
        this.invert = invert;
    }

    public boolean accept(IDebugMessage msg)
    {
        // With invert set, both results swap. Messages that are not error tickets, and tickets
        // that are neither CSN tickets nor carry a stack trace, are then accepted.
        boolean b_true = true;
        boolean b_false = false;
        if (invert) {
            b_true = false;
            b_false = true;
        }

        if (msg instanceof IBicsRemoteErrorTicket) {
            IBicsRemoteErrorTicket ticket = (IBicsRemoteErrorTicket)msg;
            if (ticket.isCSNTicket() || ticket.hasStackTrace())
                return b_true;
            else
                return b_false;
        }
        else
            return b_false;
    }

}
