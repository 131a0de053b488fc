/*
 * Provides a base IRfcTableRow in which every method throws DummyNotImplementedException, so
 * nothing here reads or stores data. A subclass overrides only the methods its scenario relies on,
 * and any other call fails at once instead of returning a default value that could hide an
 * unexpected use. The class has no fields, so overridden methods get no shared state from it. The
 * overloads taking a field name and those taking an IRfcFieldAccessor are unrelated, so overriding
 * one does not make the other work.
 */
package com.sap.ip.bi.base.application.service.rfcproxy.dummies;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFieldAccessor;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxy;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTableRow;
import com.sap.ip.bi.base.application.service.rfcproxy.RfcFieldDataType;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.testing.DummyNotImplementedException;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

/**
 * Declared abstract, so a concrete subclass must exist even when it overrides nothing.
 */
public abstract class RfcTableRowDummy implements IRfcTableRow
{
  @Override
  public IRfcProxy getRfcProxy()
  {
    throw new DummyNotImplementedException();
  }

  @Override
  public boolean hasField(final String fieldName)
  {
    // hasField throws rather than returning false, so a caller probing for optional fields also
    // needs an override here.
    throw new DummyNotImplementedException();
  }

  @Override
  public IRfcFieldAccessor createFieldAccessor(final String fieldName)
  {
    // createFieldAccessor has nothing behind it, so the accessor-based overloads below get no
    // accessor unless a subclass supplies one here too.
    throw new DummyNotImplementedException();
  }

  @Override
  public String getFieldDescription(final String fieldName)
  {
    throw new DummyNotImplementedException();
  }

  @Override
  public String getFieldDescription(final IRfcFieldAccessor fieldAccessor)
  {
    throw new DummyNotImplementedException();
  }

  @Override
  public RfcFieldDataType getFieldType(final String fieldName)
  {
    throw new DummyNotImplementedException();
  }

  @Override
  public RfcFieldDataType getFieldType(final IRfcFieldAccessor fieldAccessor)
  {
    throw new DummyNotImplementedException();
  }

  @Override
  public boolean getBoolean(final String fieldName)
  {
    // Each typed getter and setter comes in a name form and an accessor form, so a subclass must
    // override both if callers may use either.
    throw new DummyNotImplementedException();
  }

  @Override
  public boolean getBoolean(final IRfcFieldAccessor fieldAccessor)
  {
    throw new DummyNotImplementedException();
  }

  @Override
  public void set(final String fieldName, final boolean value)
  {
    // Setters throw as well, so a write to a row without an override is reported rather than
    // silently dropped.
    throw new DummyNotImplementedException();
  }

  @Override
  public void set(final IRfcFieldAccessor fieldAccessor, final boolean value)
  {
    throw new DummyNotImplementedException();
  }

  @Override
  public String getString(final String fieldName)
  {
    throw new DummyNotImplementedException();
  }

  @Override
  public String getString(final IRfcFieldAccessor fieldAccessor)
  {
    throw new DummyNotImplementedException();
  }

  @Override
  public void set(final String fieldName, final String value)
  {
    throw new DummyNotImplementedException();
  }

  @Override
  public void set(final IRfcFieldAccessor fieldAccessor, final String value)
  {
    throw new DummyNotImplementedException();
  }

  @Override
  public int getInt(final String fieldName)
  {
    // Numbers are split across int, byte, double and long time span overloads, and overriding
    // getInt does not cover a caller that reads the same field with getDouble.
    throw new DummyNotImplementedException();
  }

  @Override
  public int getInt(final IRfcFieldAccessor fieldAccessor)
  {
    throw new DummyNotImplementedException();
  }

  @Override
  public void set(final String fieldName, final int value)
  {
    throw new DummyNotImplementedException();
  }

  @Override
  public void set(final IRfcFieldAccessor fieldAccessor, final int value)
  {
    throw new DummyNotImplementedException();
  }

  @Override
  public byte getByte(final String fieldName)
  {
    throw new DummyNotImplementedException();
  }

  @Override
  public byte getByte(final IRfcFieldAccessor fieldAccessor)
  {
    throw new DummyNotImplementedException();
  }

  @Override
  public void set(final String fieldName, final byte value)
  {
    throw new DummyNotImplementedException();
  }

  @Override
  public void set(final IRfcFieldAccessor fieldAccessor, final byte value)
  {
    throw new DummyNotImplementedException();
  }

  /**
   * The array forms are separate from the single-byte forms, so a subclass serving byte[] data
   * needs getBytes even if getByte is overridden.
   */
  @Override
  public byte[] getBytes(final String fieldName)
  {
    throw new DummyNotImplementedException();
  }

  @Override
  public byte[] getBytes(final IRfcFieldAccessor fieldAccessor)
  {
    throw new DummyNotImplementedException();
  }

  @Override
  public void set(final String fieldName, final byte[] value)
  {
    throw new DummyNotImplementedException();
  }

  @Override
  public void set(final IRfcFieldAccessor fieldAccessor, final byte[] value)
  {
    throw new DummyNotImplementedException();
  }

  @Override
  public char[] getChars(final String fieldName)
  {
    throw new DummyNotImplementedException();
  }

  @Override
  public char[] getChars(final IRfcFieldAccessor fieldAccessor)
  {
    throw new DummyNotImplementedException();
  }

  @Override
  public void set(final String fieldName, final char[] value)
  {
    throw new DummyNotImplementedException();
  }

  @Override
  public void set(final IRfcFieldAccessor fieldAccessor, final char[] value)
  {
    throw new DummyNotImplementedException();
  }

  @Override
  public double getDouble(final String fieldName)
  {
    throw new DummyNotImplementedException();
  }

  @Override
  public double getDouble(final IRfcFieldAccessor fieldAccessor)
  {
    throw new DummyNotImplementedException();
  }

  @Override
  public void set(final String fieldName, final double value)
  {
    throw new DummyNotImplementedException();
  }

  @Override
  public void set(final IRfcFieldAccessor fieldAccessor, final double value)
  {
    throw new DummyNotImplementedException();
  }

  /**
   * Date fields go through getCalendarDay and the set overloads taking a Date, which are distinct
   * from the long-based getTimeSpan.
   */
  @Override
  public Date getCalendarDay(final String fieldName)
  {
    throw new DummyNotImplementedException();
  }

  @Override
  public Date getCalendarDay(final IRfcFieldAccessor fieldAccessor)
  {
    throw new DummyNotImplementedException();
  }

  @Override
  public void set(final String fieldName, final Date value)
  {
    throw new DummyNotImplementedException();
  }

  @Override
  public void set(final IRfcFieldAccessor fieldAccessor, final Date value)
  {
    throw new DummyNotImplementedException();
  }

  @Override
  public long getTimeSpan(final String fieldName)
  {
    throw new DummyNotImplementedException();
  }

  @Override
  public long getTimeSpan(final IRfcFieldAccessor fieldAccessor)
  {
    throw new DummyNotImplementedException();
  }

  @Override
  public void setTimeSpan(final String fieldName, final long value)
  {
    throw new DummyNotImplementedException();
  }

  @Override
  public void setTimeSpan(final IRfcFieldAccessor fieldAccessor, final long value)
  {
    throw new DummyNotImplementedException();
  }

  /**
   * Nested structures and tables come back as IRfcStructure and IRfcTable, so a subclass modelling
   * nested data has to supply those objects itself.
   */
  @Override
  public IRfcStructure getStructure(final String fieldName)
  {
    throw new DummyNotImplementedException();
  }

  @Override
  public IRfcStructure getStructure(final IRfcFieldAccessor fieldAccessor)
  {
    throw new DummyNotImplementedException();
  }

  @Override
  public void set(final String fieldName, final IRfcStructure value)
  {
    throw new DummyNotImplementedException();
  }

  @Override
  public void set(final IRfcFieldAccessor fieldAccessor, final IRfcStructure value)
  {
    throw new DummyNotImplementedException();
  }

  @Override
  public IRfcTable getTable(final String fieldName)
  {
    throw new DummyNotImplementedException();
  }

  @Override
  public IRfcTable getTable(final IRfcFieldAccessor fieldAccessor)
  {
    throw new DummyNotImplementedException();
  }

  @Override
  public void set(final String fieldName, final IRfcTable value)
  {
    throw new DummyNotImplementedException();
  }

  @Override
  public void set(final IRfcFieldAccessor fieldAccessor, final IRfcTable value)
  {
    throw new DummyNotImplementedException();
  }

  @Override
  public void setCorrespondingFields(final IRfcStructure values)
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

  @Override
  public IRfcStructure createNewInstance()
  {
    throw new DummyNotImplementedException();
  }

  @Override
  public String getStateXml(final long stateType)
  {
    throw new DummyNotImplementedException();
  }

  @Override
  public void getStateXml(final OutputStream outputStream, final long stateType)
  {
    throw new DummyNotImplementedException();
  }

  @Override
  public IDomReader getStateDomReader(final long stateType)
  {
    throw new DummyNotImplementedException();
  }

  @Override
  public boolean supportsSetState()
  {
    // supportsSetState throws instead of answering false, so even a caller that checks it before
    // setStateByXml needs an override.
    throw new DummyNotImplementedException();
  }

  @Override
  public void setStateByXml(final String xmlState)
  {
    throw new DummyNotImplementedException();
  }

  @Override
  public void setStateByXml(final InputStream xmlStream)
  {
    throw new DummyNotImplementedException();
  }

  @Override
  public void setStateByXml(final IDomReader xmlInput)
  {
    throw new DummyNotImplementedException();
  }

  @Override
  public IRfcTable getTable()
  {
    throw new DummyNotImplementedException();
  }

  @Override
  public int getRow()
  {
    throw new DummyNotImplementedException();
  }

  @Override
  public void destroy()
  {
    // destroy throws too, so releasing such a row in cleanup code raises the exception unless it
    // is overridden.
    throw new DummyNotImplementedException();
  }

  @Override
  public boolean isValid()
  {
    // isValid throws instead of returning false, so callers cannot use it to detect that the row
    // carries no data.
    throw new DummyNotImplementedException();
  }
}
