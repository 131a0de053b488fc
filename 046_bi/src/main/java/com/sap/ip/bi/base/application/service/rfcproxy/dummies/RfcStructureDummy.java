/*
 * Provides an abstract IRfcStructure in which every method throws DummyNotImplementedException:
 * XML state handling, field lookup and description, typed getters and setters for boolean, String,
 * int, byte, byte arrays, char arrays, double, Date, time spans, nested structures and tables,
 * plus bulk copy and instance creation. Each typed accessor comes in two forms, one keyed by field
 * name and one by an IRfcFieldAccessor from createFieldAccessor, and the two forms are not linked.
 * A subclass overrides exactly the accessors a caller reads or writes, and anything else fails.
 * Nothing is stored, so field values live in the subclass.
 */
package com.sap.ip.bi.base.application.service.rfcproxy.dummies;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFieldAccessor;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxy;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.base.application.service.rfcproxy.RfcFieldDataType;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.testing.DummyNotImplementedException;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

public abstract class RfcStructureDummy implements IRfcStructure
{
    /**
     * Both getStateXml overloads and getStateDomReader throw whatever mode is passed, so
     * overriding the String form does not serve callers that stream the state to an OutputStream.
     */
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
     * Answers with an exception, not false, so a caller that tests supportsSetState before one of
     * the three setStateByXml overloads fails at this check unless it is overridden.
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
    public void setStateByXml( IDomReader xmlNode )
    {
        throw new DummyNotImplementedException();
    }

    /**
     * Code that reaches the owning proxy from a structure needs this overridden too, whether or
     * not a proxy dummy subclass is also in use.
     */
    @Override
    public IRfcProxy getRfcProxy()
    {
        throw new DummyNotImplementedException();
    }

    /**
     * hasField throws instead of returning false, so a caller probing for an optional field gets
     * no negative answer; overriding it does not make the field readable, since every typed getter
     * still throws.
     */
    @Override
    public boolean hasField( String fieldName )
    {
        throw new DummyNotImplementedException();
    }

    /**
     * A caller that obtains an accessor here and then uses the IRfcFieldAccessor overloads needs
     * both this method and those overloads overridden; overriding only the String-keyed getter
     * leaves that path throwing.
     */
    @Override
    public IRfcFieldAccessor createFieldAccessor( String fieldName )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public String getFieldDescription( String fieldName )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public String getFieldDescription( IRfcFieldAccessor fieldAccessor )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public RfcFieldDataType getFieldType( String fieldName )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public RfcFieldDataType getFieldType( IRfcFieldAccessor fieldAccessor )
    {
        throw new DummyNotImplementedException();
    }

    /**
     * The primitive getters such as getBoolean, getInt, getByte and getDouble throw rather than
     * return a default, so a read that is not overridden never yields a silent false, 0 or 0.0.
     */
    @Override
    public boolean getBoolean( String fieldName )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public boolean getBoolean( IRfcFieldAccessor fieldAccessor )
    {
        throw new DummyNotImplementedException();
    }

    /**
     * set is overloaded by value type and Java picks the overload from the static type of the
     * argument: set(name, 5) reaches the int form and set(name, (byte) 5) the byte form, and
     * overriding one leaves the others throwing.
     */
    @Override
    public void set( String fieldName, boolean value )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public void set( IRfcFieldAccessor fieldAccessor, boolean value )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public String getString( String fieldName )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public String getString( IRfcFieldAccessor fieldAccessor )
    {
        throw new DummyNotImplementedException();
    }

    /**
     * A bare null in set(fieldName, null) is ambiguous among the reference-typed overloads
     * (String, byte[], char[], Date, IRfcStructure, IRfcTable), so callers must cast it, and the
     * cast decides which override runs.
     */
    @Override
    public void set( String fieldName, String value )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public void set( IRfcFieldAccessor fieldAccessor, String value )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public int getInt( String fieldName )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public int getInt( IRfcFieldAccessor fieldAccessor )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public void set( String fieldName, int value )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public void set( IRfcFieldAccessor fieldAccessor, int value )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public byte getByte( String fieldName )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public byte getByte( IRfcFieldAccessor fieldAccessor )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public void set( String fieldName, byte value )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public void set( IRfcFieldAccessor fieldAccessor, byte value )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public byte[] getBytes( String fieldName )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public byte[] getBytes( IRfcFieldAccessor fieldAccessor )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public void set( String fieldName, byte[] value )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public void set( IRfcFieldAccessor fieldAccessor, byte[] value )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public char[] getChars( String fieldName )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public char[] getChars( IRfcFieldAccessor fieldAccessor )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public void set( String fieldName, char[] value )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public void set( IRfcFieldAccessor fieldAccessor, char[] value )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public double getDouble( String fieldName )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public double getDouble( IRfcFieldAccessor fieldAccessor )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public void set( String fieldName, double value )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public void set( IRfcFieldAccessor fieldAccessor, double value )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public Date getCalendarDay( String fieldName )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public Date getCalendarDay( IRfcFieldAccessor fieldAccessor )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public void set( String fieldName, Date calendarDay )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public void set( IRfcFieldAccessor fieldAccessor, Date calendarDay )
    {
        throw new DummyNotImplementedException();
    }

    /**
     * Time spans go through the separately named getTimeSpan and setTimeSpan; among the set
     * overloads shown, a long argument widens to the double form, so overriding only setTimeSpan
     * does not catch set(name, someLong).
     */
    @Override
    public long getTimeSpan( String fieldName )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public long getTimeSpan( IRfcFieldAccessor fieldAccessor )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public void setTimeSpan( String fieldName, long timeSpan )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public void setTimeSpan( IRfcFieldAccessor fieldAccessor, long timeSpan )
    {
        throw new DummyNotImplementedException();
    }

    /**
     * Nested structures and tables are returned as interfaces, so an override may return a
     * subclass of this class or of RfcTableDummy to build a tree of fakes.
     */
    @Override
    public IRfcStructure getStructure( String fieldName )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public IRfcStructure getStructure( IRfcFieldAccessor fieldAccessor )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public void set( String fieldName, IRfcStructure value )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public void set( IRfcFieldAccessor fieldAccessor, IRfcStructure value )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public IRfcTable getTable( String fieldName )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public IRfcTable getTable( IRfcFieldAccessor fieldAccessor )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public void set( String fieldName, IRfcTable value )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public void set( IRfcFieldAccessor fieldAccessor, IRfcTable value )
    {
        throw new DummyNotImplementedException();
    }

    /**
     * setCorrespondingFields takes another IRfcStructure as its source; overriding getFields or
     * the getters on that source does not make this call work, since this method throws on its
     * own.
     */
    @Override
    public void setCorrespondingFields( IRfcStructure sourceRfcStructure )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public String[] getFields()
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public String getDDicName()
    {
        throw new DummyNotImplementedException();
    }

    /**
     * A caller asking for another instance of the same structure type gets an exception here
     * unless a subclass supplies one.
     */
    @Override
    public IRfcStructure createNewInstance()
    {
        throw new DummyNotImplementedException();
    }
}
