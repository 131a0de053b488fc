/*
 * Provides an abstract IRfcTable in which every method throws DummyNotImplementedException. It
 * carries the same field-access members as RfcStructureDummy, the XML state methods, raw-typed
 * collection members such as add, get, remove, iterator, subList and toArray, and row-cursor
 * members such as setRow, firstRow, nextRow, appendRow and the row getters. It extends nothing but
 * Object, so accessors added to RfcStructureDummy are not inherited here and must be repeated. A
 * subclass overrides the members its caller drives, the rest fail, and all rows and any cursor
 * position must live in the subclass.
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
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class RfcTableDummy implements IRfcTable
{
    @Override
    public IRfcProxy getRfcProxy()
    {
        throw new DummyNotImplementedException();
    }

    /**
     * The field members here match those in RfcStructureDummy one for one but are declared again,
     * so changing one dummy leaves the other as it was.
     */
    @Override
    public boolean hasField( String fieldName )
    {
        throw new DummyNotImplementedException();
    }

    /**
     * As in the structure dummy, the String-keyed and IRfcFieldAccessor-keyed forms below are
     * separate overrides; a caller on the accessor path needs createFieldAccessor and each
     * accessor overload it uses overridden.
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
     * Field getters take no row number, so a subclass faking several rows has to tie them to
     * whatever cursor it keeps for setRow, nextRow and the other row methods it overrides;
     * otherwise every row reads the same value.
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
     * A bare null value does not compile against the reference-typed set overloads here, so
     * callers cast it, and the cast type picks which override runs.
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

    /**
     * Among the field set overloads, an int literal picks the int form, a long argument widens to
     * the double form and a byte must be cast; overriding one form leaves the others throwing.
     */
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
     * Time-span access uses the separate names getTimeSpan and setTimeSpan, so overriding getInt
     * or the numeric set forms does not cover them.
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
     * setCorrespondingFields, getFields, getDDicName and createNewInstance mirror the structure
     * dummy; createNewInstance returns an IRfcStructure, not a table, and throws here as well.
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

    @Override
    public IRfcStructure createNewInstance()
    {
        throw new DummyNotImplementedException();
    }

    /**
     * Each state overload throws on its own whatever mode value is passed, so a subclass must
     * override every form its callers use.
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
     * Throws rather than returning false, so a caller that checks this before restoring state
     * stops here.
     */
    @Override
    public boolean supportsSetState()
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public void setStateByXml( String xmlState )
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

    /**
     * The collection members use raw Object, Collection, Iterator, ListIterator and List types, so
     * an override receives and returns untyped elements and must cast them itself.
     */
    @Override
    public boolean add( Object element )
    {
        throw new DummyNotImplementedException();
    }

    /**
     * The exception is thrown before any index is looked at, so an out-of-range position and a
     * valid one both end here.
     */
    @Override
    public void add( int index, Object element )
    {
        throw new DummyNotImplementedException();
    }

    /**
     * Both addAll overloads throw even for an empty collection, so code that adds nothing still
     * fails unless they are overridden.
     */
    @Override
    public boolean addAll( Collection collection )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public boolean addAll( int index, Collection collection )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public void clear()
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public boolean contains( Object element )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public boolean containsAll( Collection collection )
    {
        throw new DummyNotImplementedException();
    }

    /**
     * get throws for every index, so no IndexOutOfBoundsException is ever raised by this class; a
     * subclass that needs bounds checks must supply them.
     */
    @Override
    public Object get( int index )
    {
        throw new DummyNotImplementedException();
    }

    @Override
    public int indexOf( Object element )
    {
        throw new DummyNotImplementedException();
    }

    /**
     * isEmpty and size throw instead of answering true and 0, so a loop guarded by size() or
     * isEmpty() fails before its first pass.
     */
    @Override
    public boolean isEmpty()
    {

        throw new DummyNotImplementedException();
    }

    /**
     * iterator and both listIterator forms throw, so code that asks for an iterator fails at once
     * unless the matching form is overridden.
     */
    @Override
    public Iterator iterator()
    {

        throw new DummyNotImplementedException();
    }

    @Override
    public int lastIndexOf( Object element )
    {

        throw new DummyNotImplementedException();
    }

    @Override
    public ListIterator listIterator()
    {

        throw new DummyNotImplementedException();
    }

    @Override
    public ListIterator listIterator( int index )
    {

        throw new DummyNotImplementedException();
    }

    /**
     * remove(Object) and remove(int) are separate overrides; a call with an int argument picks
     * remove(int), while an Integer argument picks remove(Object).
     */
    @Override
    public boolean remove( Object element )
    {

        throw new DummyNotImplementedException();
    }

    @Override
    public Object remove( int index )
    {

        throw new DummyNotImplementedException();
    }

    @Override
    public boolean removeAll( Collection collection )
    {

        throw new DummyNotImplementedException();
    }

    @Override
    public boolean retainAll( Collection collection )
    {

        throw new DummyNotImplementedException();
    }

    /**
     * This list setter shares its name with the field setters above; an int first argument selects
     * it, a String or IRfcFieldAccessor first argument selects a field setter, so set(0, "x")
     * lands here.
     */
    @Override
    public Object set( int index, Object element )
    {

        throw new DummyNotImplementedException();
    }

    @Override
    public int size()
    {

        throw new DummyNotImplementedException();
    }

    /**
     * subList and both toArray forms throw whatever the range or array size, so no view or copy of
     * the rows is produced here.
     */
    @Override
    public List subList( int fromIndex, int toIndex )
    {

        throw new DummyNotImplementedException();
    }

    @Override
    public Object[] toArray()
    {

        throw new DummyNotImplementedException();
    }

    @Override
    public Object[] toArray( Object[] array )
    {

        throw new DummyNotImplementedException();
    }

    /**
     * setRow and getRow keep no position; a subclass that overrides setRow but not getRow still
     * fails when callers read the position back.
     */
    @Override
    public void setRow( int rowNumber )
    {

        throw new DummyNotImplementedException();

    }

    @Override
    public int getRow()
    {

        throw new DummyNotImplementedException();
    }

    /**
     * getTableRow() and getTableRow(int) are separate overrides, so faking the current row does
     * not cover lookup by row number.
     */
    @Override
    public IRfcTableRow getTableRow()
    {

        throw new DummyNotImplementedException();
    }

    @Override
    public IRfcTableRow getTableRow( int rowNumber )
    {

        throw new DummyNotImplementedException();
    }

    /**
     * The three getTableRowByFieldValue forms differ only in the value type; an int argument picks
     * the int form and a long the long form, so each type a caller passes needs its own override.
     */
    @Override
    public IRfcTableRow getTableRowByFieldValue( String fieldName, int value )
    {

        throw new DummyNotImplementedException();
    }

    @Override
    public IRfcTableRow getTableRowByFieldValue( String fieldName, long value )
    {

        throw new DummyNotImplementedException();
    }

    @Override
    public IRfcTableRow getTableRowByFieldValue( String fieldName, String value )
    {

        throw new DummyNotImplementedException();
    }

    /**
     * createNewStructureOfTableRowType is separate from createNewInstance above, so overriding one
     * leaves the other throwing.
     */
    @Override
    public IRfcStructure createNewStructureOfTableRowType()
    {
        throw new DummyNotImplementedException();
    }

    /**
     * beforeFirstRow, firstRow and lastRow return nothing and keep no position, so a subclass that
     * fakes cursor moves must hold the position itself.
     */
    @Override
    public void beforeFirstRow()
    {

        throw new DummyNotImplementedException();
    }

    @Override
    public void firstRow()
    {

        throw new DummyNotImplementedException();
    }

    @Override
    public void lastRow()
    {

        throw new DummyNotImplementedException();
    }

    /**
     * hasNext and nextRow are separate, so a loop that tests hasNext and then calls nextRow needs
     * both overridden; nextRow also returns a boolean, so a loop driven by nextRow alone needs
     * only that one.
     */
    @Override
    public boolean hasNext()
    {

        throw new DummyNotImplementedException();
    }

    @Override
    public boolean nextRow()
    {

        throw new DummyNotImplementedException();
    }

    /**
     * hasPrevious and previousRow pair the same way for backward walks.
     */
    @Override
    public boolean hasPrevious()
    {

        throw new DummyNotImplementedException();
    }

    @Override
    public boolean previousRow()
    {

        throw new DummyNotImplementedException();
    }

    /**
     * The three append forms are separate overrides, taking no argument, an IRfcStructure, or a
     * row count; appendRows(0) throws just like any other count.
     */
    @Override
    public void appendRow()
    {

        throw new DummyNotImplementedException();
    }

    @Override
    public void appendRow( IRfcStructure parameters )
    {

        throw new DummyNotImplementedException();
    }

    @Override
    public void appendRows( int noOfRows )
    {

        throw new DummyNotImplementedException();
    }

    /**
     * insertRow, insertRows, removeRow and removeRows throw before looking at their numbers, so
     * negative or oversized row numbers and a count of zero all end in the same exception.
     */
    @Override
    public void insertRow( int rowNumberBeforeInsertion )
    {

        throw new DummyNotImplementedException();
    }

    @Override
    public void insertRows( int rowNumberBeforeInsertion, int noOfRows )
    {

        throw new DummyNotImplementedException();
    }

    @Override
    public void removeRow( int rowNumber )
    {

        throw new DummyNotImplementedException();
    }

    @Override
    public void removeRows( int rowNumber, int noOfRows )
    {

        throw new DummyNotImplementedException();
    }
}
