package com.sap.ip.bi.bics.remote.impl.rmi.cc;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.remote.bridges.IBicsRemoteBridges;
import com.sap.ip.bi.bics.remote.dbgmessage.IBicsRemoteErrorTicket;
import com.sap.ip.bi.bics.remote.elements.WsResponse;
import com.sap.ip.bi.bics.remote.impl.InternalQueryView;
import com.sap.ip.bi.bics.remote.impl.rmi.ApplicationCreationException;
import com.sap.ip.bi.bics.remote.impl.rmi.BicsRemoteException;
import com.sap.ip.bi.bics.remote.impl.rmi.EmptyMandatoryVariableException;
import com.sap.ip.bi.bics.remote.impl.rmi.IConnectionContextCache;
import com.sap.ip.bi.bics.remote.impl.rmi.MissingQueryException;
import com.sap.ip.bi.bics.remote.impl.rmi.QueryInstantiationException;
import com.sap.ip.bi.bics.remote.impl.rmi.SampleValuesException;
import com.sap.ip.bi.bics.remote.impl.rmi.msg.IBicsRemoteMessageProducer;
import com.sap.ip.bi.bics.remote.info.IConnectionContextView;

import java.rmi.RemoteException;

/**
 * Interface class for service implementation
 */
public interface IConnectionContext
    extends IConnectionContextView
{
    /**
     * @return The application cache unique to this connection context.
     */
    IConnectionContextCache getCache();

    /**
     * @return Returns the current IApplication of the context.
     *         Creates one if necessary.
     * 
     * @throws ApplicationCreationException
     */
    IApplication getApplication()
        throws ApplicationCreationException;

    /**
     * @return Returns the current IQueryView of the context.
     *         Creates one if necessary.
     * 
     * @throws ApplicationCreationException
     * @throws RemoteException
     * @throws MissingQueryException
     * @throws QueryInstantiationException
     * @throws EmptyMandatoryVariableException
     */
    IQueryView getQueryView()
        throws ApplicationCreationException, RemoteException, MissingQueryException, SampleValuesException,
        QueryInstantiationException, EmptyMandatoryVariableException;

    /**
     * @return Returns the current InternalQueryView of the context.
     *         Creates one if necessary.
     * 
     * @throws ApplicationCreationException
     * @throws RemoteException
     * @throws MissingQueryException
     * @throws QueryInstantiationException
     * @throws EmptyMandatoryVariableException
     */
    InternalQueryView getInternalQueryView()
        throws ApplicationCreationException, RemoteException, MissingQueryException, SampleValuesException,
        QueryInstantiationException, EmptyMandatoryVariableException;

    /**
     * @return Returns a message provider for this connection context.
     */
    IBicsRemoteMessageProducer getMessageProducer()
        throws ApplicationCreationException, RemoteException;

    /**
     * Destroys context and frees resources.
     */
    void cleanup(Throwable ex, WsResponse response);

    /**
     * Stores exception. Returns ticket.
     */
    IBicsRemoteErrorTicket writeException(BicsRemoteException ex);

    /**
     * @return True if errors are to be thrown as exceptions.
     */
    boolean throwsException();

    /**
     * Notify the connection context for a new operation.
     * 
     * @throws ApplicationCreationException
     */
    void beginApplicationOperation()
        throws ApplicationCreationException;

    /**
     * Checks that all mandatory variables are set.
     *
     * @throws ApplicationCreationException
     * @throws RemoteException
     * @throws SampleValuesException 
     */
    void checkVariables()
        throws ApplicationCreationException, RemoteException, SampleValuesException, EmptyMandatoryVariableException;

    /**
     * Disables the automatic variable check. See checkVariables for what that check covers.
     */
    void disableAutomaticVariableCheck();

    /**
     * @return Entry point for the bridges used by the remote component.
     */
    IBicsRemoteBridges getBridges();

    /**
     * Records the invocation of a method with its parameters.
     */
    void recordMethodInvocation(String name, Object[] parameters)
        throws RemoteException;

    /**
     * @return True if we are currently replaying a recording.
     */
    boolean isReplay();
}
