/*
 * Gives static access to the remote info service by fetching a global object from the JNDILocator
 * singleton and casting it to IBicsRemoteInfo.
 */
package com.sap.ip.bi.bics.remote.info;

import com.sap.ip.bi.bics.remote.jndi.IBicsRemoteNames;
import com.sap.ip.bi.bics.remote.jndi.JNDILocator;

import java.rmi.RemoteException;

import javax.naming.NamingException;

/**
 * Static access to the Bics Remote Info
 */
public class BicsRemoteInfo implements IBicsRemoteNames
{
    /**
     * Private so the class is never instantiated.
     */
    private BicsRemoteInfo()
    {
        // nothing to do
    }
    
    
    public static IBicsRemoteInfo getBicsRemoteInfo() throws RemoteException, NamingException
    {
        // A returned object of another type fails here with ClassCastException.
        return (IBicsRemoteInfo)(JNDILocator.getInstance().getBicsRemoteGlobalObject(null));
    }
}
