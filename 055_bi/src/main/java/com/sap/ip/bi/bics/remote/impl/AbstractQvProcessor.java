package com.sap.ip.bi.bics.remote.impl;

import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.session.ISessionBoundObject;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.remote.impl.rmi.ApplicationCreationException;
import com.sap.ip.bi.bics.remote.impl.rmi.EmptyMandatoryVariableException;
import com.sap.ip.bi.bics.remote.impl.rmi.MissingQueryException;
import com.sap.ip.bi.bics.remote.impl.rmi.QueryInstantiationException;
import com.sap.ip.bi.bics.remote.impl.rmi.SampleValuesException;
import com.sap.ip.bi.bics.remote.impl.rmi.cc.IConnectionContext;
import com.sap.ip.bi.bics.remote.impl.rmi.msg.IBicsRemoteMessageProducer;
import com.sap.ip.bi.bics.remote.interim.AbstractInterimStateStore;

import java.rmi.RemoteException;

/**
 * Parent class for processors working on a query view.
 *
 */
public abstract class AbstractQvProcessor implements ISessionBoundObject
{

    /**
     *  QueryView provided for processing
     */
    protected IQueryView qv;

    /**
     *  Producer of the messages
     */
    protected IBicsRemoteMessageProducer msgProducer;

    /**
     *  Name of the current user
     */
    protected String userName;
    
    /** The interim state store for variables
     */
    protected AbstractInterimStateStore interimVariableStateStore;

    /**
     *  The interim state store for filters
     */
    protected AbstractInterimStateStore interimFilterStateStore;


    /**
     * Creates the processor from the connection context.
     *
     * @param cc connection context
     * @exception ApplicationCreationException
     * @exception java.rmi.RemoteException
     * @exception MissingQueryException
     * @exception SampleValuesException
     * @exception QueryInstantiationException
     * @exception EmptyMandatoryVariableException
     */
    public AbstractQvProcessor(
        IConnectionContext cc)
        throws ApplicationCreationException, RemoteException, MissingQueryException, SampleValuesException, 
            QueryInstantiationException, EmptyMandatoryVariableException
    {
        // The query view must be set, because getSessionAnchor dereferences it. A null cc fails
        // here with NullPointerException. A null view from cc fails only later, in
        // getSessionAnchor.
        this.qv = cc.getQueryView();
        this.msgProducer = cc.getMessageProducer();
        this.userName = cc.getUserName();
        // Both interim stores are taken from the context as returned. On the protected constructor
        // path they stay null, so subclass code has to allow for a missing store.
        this.interimVariableStateStore = cc.getInterimVariableStateStore();
        this.interimFilterStateStore = cc.getInterimFilterStateStore();
    }

    /**
     *  Creates the processor without interim state stores.
     *
     * @param qv QueryView to process
     * @param msgProducer producer of the messages
     * @param userName name of the current user
     */
    protected AbstractQvProcessor(
        IQueryView qv, IBicsRemoteMessageProducer msgProducer, String userName)
    {
        // Nothing is checked here, so a null qv goes unnoticed until getSessionAnchor runs. The
        // interim variable and filter stores are never assigned on this path.
        this.qv = qv;
        this.msgProducer = msgProducer;
        this.userName = userName;
    }


    /**
     * @see ISessionBoundObject#getSessionAnchor()
     */
    public final ISessionAnchor getSessionAnchor()
    {
        // The processor's anchor is always the query view's, which binds the processor to the same
        // session as the view it works on. The method is final, so no subclass can report a
        // different anchor.
        return qv.getSessionAnchor();
    }

}
