/*
 * Supplies an abstract IRfcProxy in which every method throws DummyNotImplementedException,
 * covering object-description setup, creation of functions, structures and tables, listener
 * registration and the session anchor. A subclass overrides just the factory or lookup calls it
 * needs, and the rest keep failing, so unplanned use shows up as an exception. No fields exist, so
 * a subclass that stores a session anchor or listeners must keep them itself.
 */
package com.sap.ip.bi.base.application.service.rfcproxy.dummies;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunctionListener;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxy;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.base.service.objectfactory.objecttypeaccess.IObjectDescription;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.testing.DummyNotImplementedException;

import java.util.List;

public abstract class RfcProxyDummy implements IRfcProxy
{

    /**
     * Overriding initialization does not make getObjectDescription return the description passed
     * in; isApplicable, initialization and getObjectDescription each throw on their own until
     * overridden.
     */
    @Override
    public boolean isApplicable( IObjectDescription description )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public void initialization( IObjectDescription description )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public IObjectDescription getObjectDescription()
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public ISessionAnchor getSessionAnchor()
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public boolean hasFunction( String rfcFunctionName )
    {
        throw new DummyNotImplementedException();
    }

    /**
     * The three creation variants are independent: overriding createFunction leaves
     * createFunctionWithGracefulFailure and createFunctionWithoutGracefulFailure throwing, so a
     * subclass must override every variant its callers use.
     */
    @Override
    public IRfcFunction createFunction( String rfcFunctionName )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public IRfcFunction createFunctionWithGracefulFailure( String rfcFunctionName )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public IRfcFunction createFunctionWithoutGracefulFailure( String rfcFunctionName )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public IRfcStructure createStructure( String structureName )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public IRfcTable createTable( String tableName )
    {
        throw new DummyNotImplementedException();
    }

    /**
     * The listener methods keep no list here, so getFunctionListener throws rather than returning
     * an empty list, even when a subclass has overridden addFunctionListener alone.
     */
    @Override
    public void addFunctionListener( IRfcFunctionListener listener )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public void removeFunctionListener( IRfcFunctionListener listener )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public List<IRfcFunctionListener> getFunctionListener()
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public void setSessionAnchor( ISessionAnchor sessionAnker )
    {
        throw new DummyNotImplementedException();
    }

}
