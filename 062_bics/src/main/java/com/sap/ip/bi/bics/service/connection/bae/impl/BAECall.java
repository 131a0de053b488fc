/*
 * Wraps one SQL string as an IBAECall that carries a session anchor. Its name is the first 50
 * characters of the SQL. Its state XML is the raw SQL text. It cannot take state back:
 * supportsSetState is false and every setStateByXml overload does nothing.
 */
package com.sap.ip.bi.bics.service.connection.bae.impl;

import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.bics.service.connection.bae.IBAECall;

import java.io.InputStream;
import java.io.OutputStream;

public class BAECall implements IBAECall
{
    private final String sql;
    private ISessionAnchor sessionAnchor;
    
    public BAECall(String sql)
    {
        this.sql = sql;
    }
    
    public String getSql()
    {
        return sql;
    }

    public void setSessionAnchor(ISessionAnchor sessionAnchor)
    {
        this.sessionAnchor = sessionAnchor;
    }

    /**
     * Gives a short display name: SQL of 80 characters returns its first 50, and SQL of 50 or
     * fewer is returned unchanged.
     */
    public String getName() 
    {
        if(sql.length() > 50)
        {
            return sql.substring(0, 50);
        }
        else
        {
            return sql;
        }
    }

    /**
     * Counts as executed whenever SQL was supplied at construction, so the result never changes
     * after the object is built.
     */
    public boolean isExecuted()
    {
        return sql != null;
    }

    /**
     * Returns the SQL text itself as the state and ignores the timestamp; the stream overload
     * writes nothing.
     */
    public String getStateXml(long inTimeStamp) 
    {
        return sql;
    }

    public void getStateXml(OutputStream os, long inTimeStamp) {
        
    }

    public IDomReader getStateDomReader(long inTimeStamp)
    {
        return null;
    }

    public boolean supportsSetState() {
        return false;
    }

    public void setStateByXml(String inStateXml)
    {
        
    }

    public void setStateByXml(InputStream is) {
        
    }

    public void setStateByXml(IDomReader inDomReader)
    {
        
    }

    public ISessionAnchor getSessionAnchor() 
    {
        return sessionAnchor;
    }
    
    @Override
    public String toString()
    {
        return this.sql;
    }
}
