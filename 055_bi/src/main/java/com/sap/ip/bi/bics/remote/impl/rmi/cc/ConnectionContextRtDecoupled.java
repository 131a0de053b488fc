/*
 * Connection context for one data provider of a bridged page. It holds the interim variable and
 * filter stores captured for that provider, plus the dashboard name and server URL it adds to
 * error tickets, and ConnectionContextRt fills these protected fields directly. When a reference
 * info is set, the variable store is read from the context the cache returns for that info, so
 * providers sharing variables read one store. It reports itself as kept in JNDI and removes itself
 * once the bridge reports the page destroyed.
 */
package com.sap.ip.bi.bics.remote.impl.rmi.cc;

import com.sap.ip.bi.bics.remote.bridges.IBicsRemoteRuntimeBridge;
import com.sap.ip.bi.bics.remote.elements.connection.WsConnectionInfo;
import com.sap.ip.bi.bics.remote.elements.connection.WsConnectionInfoRuntime;
import com.sap.ip.bi.bics.remote.impl.rmi.ApplicationCreationException;
import com.sap.ip.bi.bics.remote.impl.rmi.BicsRemoteBugException;
import com.sap.ip.bi.bics.remote.impl.rmi.msg.BicsRemoteErrorTicket;
import com.sap.ip.bi.bics.remote.interim.AbstractInterimStateStore;

import java.rmi.RemoteException;

import javax.naming.NamingException;

class ConnectionContextRtDecoupled extends ConnectionContextStateless implements IBicsRemoteRuntimeBridge.PageDestructionListener {
    protected AbstractInterimStateStore interimVariableStateStore;
    protected AbstractInterimStateStore interimFilterStateStore;
    protected WsConnectionInfoRuntime interimVariableStateStoreReference;
    protected String serverUrl;
    protected String dashboardName;

    ConnectionContextRtDecoupled(WsConnectionInfoRuntime conInfo, String userName, boolean areSampleValuesAllowed)
            throws RemoteException, ApplicationCreationException, NamingException {
        super(conInfo, userName, areSampleValuesAllowed);
    }

    public boolean isInterimVariableStateStoreReference() {
        if (this.interimVariableStateStoreReference != null)
            return true;
        else
            return false;
    }

    public WsConnectionInfo getInterimVariableStateStoreReference() {
        return this.interimVariableStateStoreReference;
    }

    public AbstractInterimStateStore getInterimVariableStateStore() {
        // A failed remote lookup is rethrown unchecked with only its message. A
        // NullPointerException raised during the lookup falls back to this context's own field.
        if (this.interimVariableStateStoreReference != null) {
            try {
                return this.getCache().getConnectionContext(this.interimVariableStateStoreReference).getInterimVariableStateStore();
            } catch (RemoteException remoteEx) {
                throw new RuntimeException(remoteEx.getMessage());
            } catch (java.lang.NullPointerException ex) {
                //In standalone ConnectionContext not available from Cache, this.getCache returns null
                return this.interimVariableStateStore;
            }
        }

        return this.interimVariableStateStore;
    }

    public AbstractInterimStateStore getInterimFilterStateStore() {
        return this.interimFilterStateStore;
    }

    /**
     * Returning true makes the factory register these contexts in the cache after creating them.
     */
    protected boolean isInJNDI() {
        return true;
    }

    protected void enhanceBicsRemoteErrorTicket(BicsRemoteErrorTicket ticket) {
        ticket.setDashboardName(this.dashboardName);
        ticket.setServerUrl(this.serverUrl);
    }

    /**
     * Runs on the bridge's notification. Failures are passed to writeException rather than thrown.
     */
    public void pageDestroyed() {
        try {
            removeMeFromJNDI();
        } catch (ApplicationCreationException appEx) {
            // There is no client to receive the error ticket here
            writeException(appEx);
        } catch (RemoteException remoteEx) {
            writeException(new BicsRemoteBugException(remoteEx));
        }
    }
}
