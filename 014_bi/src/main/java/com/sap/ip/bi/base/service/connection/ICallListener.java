package com.sap.ip.bi.base.service.connection;

/**
 * The call listener interface is to register a server call listener object
 * possibly for measuring server calls etc.
 *
 */

public interface ICallListener
{
    /**
     * This method is called when a server call is made.
     * @param connection connection where the call was made
     */
    void notifyServerCall(ICallListener connection);
}
