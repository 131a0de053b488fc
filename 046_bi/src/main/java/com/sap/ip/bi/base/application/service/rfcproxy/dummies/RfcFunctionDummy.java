/*
 * Gives an abstract IRfcFunction in which every method throws DummyNotImplementedException, from
 * state serialisation through the parameter getters to execute. A subclass overrides only the
 * calls its caller drives, so any other call fails at once instead of returning a made-up value.
 * The methods declare no throws clause, so the exception has to be unchecked and callers need not
 * catch it. No fields exist, so all state belongs to the subclass.
 */
package com.sap.ip.bi.base.application.service.rfcproxy.dummies;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxy;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.testing.DummyNotImplementedException;

import java.io.InputStream;
import java.io.OutputStream;

public abstract class RfcFunctionDummy implements IRfcFunction
{
    @Override
    public String getStateXml( long mode )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public void getStateXml( OutputStream stream, long mode )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public IDomReader getStateDomReader( long mode )
    {
        throw new DummyNotImplementedException();
    }

    /**
     * Throws rather than answering false, so code that checks support before calling a
     * setStateByXml overload stops here unless this is overridden.
     */
    @Override
    public boolean supportsSetState()
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public void setStateByXml( String xmlString )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public void setStateByXml( InputStream stream )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public void setStateByXml( IDomReader reader )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public ISessionAnchor getSessionAnchor()
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public String getName()
    {
        throw new DummyNotImplementedException();
    }

    /**
     * The three parameter getters are independent: overriding getImportingParameters alone leaves
     * getExportingParameters and getTablesParameters throwing, and an override may hand back a
     * subclass of RfcStructureDummy.
     */
    @Override
    public IRfcStructure getImportingParameters()
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public IRfcStructure getExportingParameters()
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public IRfcStructure getTablesParameters()
    {
        throw new DummyNotImplementedException();
    }

    /**
     * execute and isExecuted share no flag here, so a subclass that fakes a run must override both
     * if callers ask isExecuted afterwards.
     */
    @Override
    public String execute()
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public String getExecutionStatisticString()
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public String getException()
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public void setException( String rfcErrorMessage )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public IRfcProxy getRfcProxy()
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public boolean isExecuted()
    {
        throw new DummyNotImplementedException();
    }
}
