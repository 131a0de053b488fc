package com.sap.ip.bi.bics.remote.jndi;

import java.rmi.RemoteException;

import javax.rmi.PortableRemoteObject;

/**
 * Helper interface to allow the self-healing functionality of the Bics Remote
 * cache bean.
 * <br/>
 * If the cache object cannot be found in JNDI, it is created again.
 */
public interface IBicsRemoteGlobalObjectCreationSupport {

    /**
     * Called by JNDILocator when lookup finds nothing; the returned object is bound under
     * JNDI_NAME.
     */
    PortableRemoteObject createGlobalObject() throws RemoteException;

}
