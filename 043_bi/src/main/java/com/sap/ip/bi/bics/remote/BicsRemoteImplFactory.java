package com.sap.ip.bi.bics.remote;

import com.sap.ip.bi.bics.remote.bridges.IBicsRemoteBridges;

import java.rmi.RemoteException;

/**
 * This class creates instances of IBicsRemote by loading the implementation class reflectively.
 */
public class BicsRemoteImplFactory {	
	
	private static final String BICS_REMOTE_IMPL_CLASS = "com.sap.ip.bi.bics.remote.BicsRemoteImpl";


    /**
     * 
     * @param userName user to be bridged
     * @param bridges holds the different bridges to be used
     * @return instance of an IBicsRemote
     * @throws RemoteException if there is an issue with the instantiation
     */
    public static IBicsRemote createBicsRemote(final String userName, final IBicsRemoteBridges bridges) throws RemoteException {

        IBicsRemote bicsRemoteImpl;

        try
        {
            // The implementation is loaded by name, so it must be on the class path at run time
            // and have a public no-argument constructor.
            bicsRemoteImpl = (IBicsRemote)Class.forName(BICS_REMOTE_IMPL_CLASS).newInstance();            
            bicsRemoteImpl.setUserName(userName);
            bicsRemoteImpl.setBridges(bridges);
        }
        catch (VirtualMachineError vme) {
            // VM errors and ThreadDeath pass through unchanged; every other failure becomes a
            // RemoteException, including one thrown by either setter.
            throw vme;
        }
        catch (ThreadDeath td) {
            throw td;
        }
        catch (Throwable t) {
            throw new RemoteException(t.getMessage(), t);
        }
        return bicsRemoteImpl;
    }
}
