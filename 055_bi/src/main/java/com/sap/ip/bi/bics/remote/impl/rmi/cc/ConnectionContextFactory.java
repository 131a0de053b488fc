/*
 * Resolves a connection info to a connection context and returns it with the caller's bridges
 * attached. Standalone infos get a new standalone context that bypasses the cache. Replay infos
 * reuse the context they carry, flagged as replay. Every other info is first looked up in the
 * shared ConnectionContextCache singleton, and a new context is chosen by info type and the
 * stateful flag only when the lookup finds nothing. If the cache's remote object no longer exists,
 * the singleton is recreated and a context is built against the new instance. The five-argument
 * method is synchronized on the class, and the four-argument overload delegates to it, so lookup,
 * creation and cache registration by different callers do not interleave.
 */
package com.sap.ip.bi.bics.remote.impl.rmi.cc;

import com.sap.ip.bi.bics.remote.StandaloneConnectionInfo;
import com.sap.ip.bi.bics.remote.bridges.IBicsRemoteBridges;
import com.sap.ip.bi.bics.remote.dbgmessage.IDebugMessage;
import com.sap.ip.bi.bics.remote.elements.connection.WsConnectionInfo;
import com.sap.ip.bi.bics.remote.elements.connection.WsConnectionInfoBase;
import com.sap.ip.bi.bics.remote.elements.connection.WsConnectionInfoRuntime;
import com.sap.ip.bi.bics.remote.elements.connection.WsConnectionInfoStateful;
import com.sap.ip.bi.bics.remote.elements.connection.WsConnectionInfoStateless;
import com.sap.ip.bi.bics.remote.impl.rmi.ApplicationCreationException;
import com.sap.ip.bi.bics.remote.impl.rmi.ConnectionContextCache;
import com.sap.ip.bi.bics.remote.impl.rmi.IConnectionContextCache;
import com.sap.ip.bi.bics.remote.impl.rmi.ThreadCanceledException;
import com.sap.ip.bi.bics.remote.impl.rmi.msg.DebugMessage;
import com.sap.ip.bi.bics.remote.trc.ReplayConnectionInfo;

import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;

import javax.naming.NamingException;

public class ConnectionContextFactory {

    public static synchronized IConnectionContext createConnectionContext(WsConnectionInfo connectionInfo, String userName,
                                                                          boolean isInitStateful,
                                                                          boolean areSampleValuesAllowed,
                                                                          IBicsRemoteBridges bridges)
            throws RemoteException, NamingException, ApplicationCreationException {
        if(connectionInfo instanceof StandaloneConnectionInfo){
            ConnectionContextStandalone ccsta = new ConnectionContextStandalone((StandaloneConnectionInfo) connectionInfo, userName, areSampleValuesAllowed);
            ccsta.setBridges(bridges);
            return ccsta;
        }
        // Going through Object lets the instanceof test and the cast compile however
        // ReplayConnectionInfo and WsConnectionInfo relate statically. The carried context is
        // reused as it is, so its user is replaced only when a user name is given.
        if ((Object) connectionInfo instanceof ReplayConnectionInfo) {
            IConnectionContextCache contextCache = ConnectionContextCache.getInstance();
            AbstractConnectionContext cc = (AbstractConnectionContext) ((ReplayConnectionInfo) (Object) connectionInfo).getConnectionContext();
            cc.setIsReplay(true);
            if(userName != null)
                cc.setUserName(userName);
            // Contexts reporting isInJNDI, such as the runtime ones, are registered in the cache
            // so lookups by their info find them; the others stay out of it.
            if(cc.isInJNDI()){
                contextCache.putConnectionContext(cc);
            }
            cc.setConnectionContextCache(contextCache);
            cc.setBridges(bridges);
            return cc;
        }

        IConnectionContextCache contextCache = ConnectionContextCache.getInstance();
        AbstractConnectionContext cc;
        try {
            // A null result, handled below, means the cache holds no context for this info.
            cc = (AbstractConnectionContext) contextCache.getConnectionContext(connectionInfo);
        } catch (NoSuchObjectException ex) {
            // The cache's remote object is gone, so a new singleton replaces it; none of the old
            // entries are available, which is why a stateful info cannot be served here.
            contextCache = ConnectionContextCache.recreateInstance();
            if (connectionInfo instanceof WsConnectionInfoRuntime) {
                cc = new ConnectionContextRt(contextCache, (WsConnectionInfoRuntime) connectionInfo, userName, areSampleValuesAllowed, bridges);
            } else if (connectionInfo instanceof WsConnectionInfoStateless && isInitStateful == false) {
                cc = new ConnectionContextStateless((WsConnectionInfoStateless) connectionInfo, userName, areSampleValuesAllowed);
            } else if (connectionInfo instanceof WsConnectionInfoStateless && isInitStateful == true) {
                cc = new ConnectionContextDtStateful((WsConnectionInfoStateless) connectionInfo, userName, areSampleValuesAllowed);
            } else if (connectionInfo instanceof WsConnectionInfoStateful) {
                throw new RuntimeException("No ConnectionContext for handle " + ((WsConnectionInfoStateful) connectionInfo).getHandle() + " in the cache.");
            } else {
                throw new RuntimeException("Missing else for " + connectionInfo);
            }
            // The context built in this branch is not null, so it then passes through the user
            // check below, where it is compared with its own user name.
            if (cc.isInJNDI()) {
                contextCache.putConnectionContext(cc);
            }
        }

        // On a cache miss the checks run in order: a runtime info first, then any
        // WsConnectionInfoBase or stateless info, which gets a stateless context when
        // isInitStateful is false and a design-time stateful one when it is true.
        if (cc == null) {
            if (connectionInfo instanceof WsConnectionInfoRuntime) {
                // A runtime context needs the bridges' runtime bridge, so this fails before
                // construction when the bridges do not support one.
                if (!bridges.supportsRuntimeBridge()) {
                    throw new UnsupportedOperationException(
                            "WsConnectionInfoRuntime is not supported since no runtime bridge exists.");
                }
                cc = new ConnectionContextRt(contextCache, (WsConnectionInfoRuntime) connectionInfo, userName, areSampleValuesAllowed, bridges);
            } else if (connectionInfo instanceof WsConnectionInfoBase && isInitStateful == false) {
                cc = new ConnectionContextStateless((WsConnectionInfoBase) connectionInfo, userName, areSampleValuesAllowed);
            } else if (connectionInfo instanceof WsConnectionInfoStateless && isInitStateful == false) {
                cc = new ConnectionContextStateless((WsConnectionInfoStateless) connectionInfo, userName, areSampleValuesAllowed);
            } else if (connectionInfo instanceof WsConnectionInfoStateless && isInitStateful == true) {
                cc = new ConnectionContextDtStateful((WsConnectionInfoStateless) connectionInfo, userName, areSampleValuesAllowed);
            } else if (connectionInfo instanceof WsConnectionInfoStateful) {
                // A stateful info names the handle of an existing context, so if the cache lacks
                // it nothing is created.
                throw new RuntimeException("No ConnectionContext for handle " + ((WsConnectionInfoStateful) connectionInfo).getHandle() + " in the cache.");
            } else {
                throw new RuntimeException("Missing else for " + connectionInfo);
            }

            if (cc.isInJNDI()) {
                contextCache.putConnectionContext(cc);
            }
        } else {
            // A cached context takes the caller's current info object before the ownership check.
            cc.setConnectionInfo(connectionInfo);
            // check userName
            if (!cc.userName.equalsIgnoreCase(userName)) {
                throw new ConnectionContextSecurityException(cc, userName);
            }
        }
        // Every path that reaches here, cached or new, binds the context to the cache instance
        // used in this call and to the caller's bridges.
        cc.setConnectionContextCache(contextCache);
        cc.setBridges(bridges);
        return cc;
    }


    /**
     * Writes one message straight to the context's cache, and only while that cache has debug
     * enabled. The message carries the context's user name and names this factory as its source.
     */
    public static void writeDirectDebugMessage(IConnectionContext context, String text, Object args[]) throws RemoteException {
        IConnectionContextCache cache = context.getCache();
        if (cache.getIsDebug()) {
            DebugMessage dbgMsg = new DebugMessage(context.getUserName(), 0, ConnectionContextFactory.class, text, args);
            cache.addDebugMessages(new IDebugMessage[]{dbgMsg});
        }
    }

    /**
     * Passes isInitStateful as false, so a stateless info gets a stateless context rather than a
     * design-time stateful one.
     */
    public static IConnectionContext createConnectionContext(WsConnectionInfo connectionInfo, String userName,
                                                             boolean areSampleValuesAllowed, IBicsRemoteBridges bridges)
            throws RemoteException, NamingException, ApplicationCreationException,
            ThreadCanceledException {
        return createConnectionContext(connectionInfo, userName, false, areSampleValuesAllowed, bridges);
    }
}
