/*
 * Adapts a cursor-driven RFC table to list-style operations. Subclasses supply the row cursor
 * (getRow, setRow, beforeFirstRow, nextRow, lastRow), row insertion, field readers and
 * per-position row views, and this class builds element access, searching, bulk changes and
 * iteration on top of them. Elements are IRfcTableRow views that know their table and position, so
 * membership is decided by asking the row, not by comparing contents. Field lookups move the
 * shared cursor and put it back before returning.
 */
package com.sap.ip.bi.base.application.service.rfcproxy.base;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTableRow;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

public abstract class RfcTable implements IRfcTable {

    public boolean isEmpty() {
        return size() == 0;
    }

    public Object[] toArray() {
        IRfcTableRow[] array = new IRfcTableRow[size()];     
        for(int i=0, size=size(); i < size; i++) {
            array[i] = getTableRow(i);
        }
        return array;
    }

    public Object get(int index) {
        return getTableRow(index);
    }
    
    /**
     * Returns the first row whose int field equals value, or null when the table is empty, lacks
     * the field or nothing matches. The cursor position is saved first and restored after the
     * scan, since the scan walks the cursor from before the first row onward.
     */
    public IRfcTableRow getTableRowByFieldValue(String fieldName, int value) {
        if (size() == 0 || !hasField(fieldName)) {
            return null;
        }
        
        int currentPosition = getRow();
        
        IRfcTableRow result = null;
        
        beforeFirstRow();
        
        while (nextRow()) {
        
            if (getInt(fieldName) == value) {
                result = getTableRow();
                break;
            }
        }
        
        setRow(currentPosition);
        
        return result;
    }
    
    /**
     * Same scan as the int variant, but the field is read with getDouble and compared to the
     * widened long, so a field holding 7.0 matches value 7.
     */
    public IRfcTableRow getTableRowByFieldValue(String fieldName, long value) {
        if (size() == 0 || !hasField(fieldName)) {
            return null;
        }
        
        int currentPosition = getRow();
        
        IRfcTableRow result = null;
        
        beforeFirstRow();
        
        while (nextRow()) {
        
            if (getDouble(fieldName) == value) {
                result = getTableRow();
                break;
            }
        }
        
        setRow(currentPosition);
        
        return result;
    }    
    
    public IRfcTableRow getTableRowByFieldValue(String fieldName, String value) {
        if (size() == 0 || !hasField(fieldName)) {
            return null;
        }
        
        int currentPosition = getRow();
        
        IRfcTableRow result = null;
        
        beforeFirstRow();
        
        while (nextRow()) {
        
            // A null search value matches rows whose field reads as null; equals is only called on
            // a non-null value.
            if (value == null)
            {
                if (getString(fieldName) == null)
                {
                    result = getTableRow();
                    break;
                }
            }
            else if (value.equals(getString(fieldName))) {
                result = getTableRow();
                break;
            }
        }
        
        setRow(currentPosition);
        
        return result;
    }    
    
    /**
     * insertRow makes room at index, then the cursor is set onto the new row so
     * setCorrespondingFields fills it; an element that is not an IRfcStructure leaves the inserted
     * row without copied values.
     */
    public void add(int index, Object element) {
        insertRow(index);
        setRow(index);
        
        if (element instanceof IRfcStructure) {
            IRfcStructure structure = (IRfcStructure) element;
            setCorrespondingFields(structure);
        }
    }
    
    /**
     * Position comes from the row itself: only a still-valid view of this very table counts, so a
     * row of another table with equal contents yields -1.
     */
    public int indexOf(Object o) {
        
        if (o instanceof IRfcTableRow) {
            IRfcTableRow row = (IRfcTableRow) o;
            if (row.getTable() == this && row.isValid()) {
                return row.getRow();
            }
        }
            
        return -1;
    }
    
    /**
     * A row view carries exactly one position, so first and last occurrence coincide.
     */
    public int lastIndexOf(Object o) {
        return indexOf(o);
    }
    
    public boolean add(Object o) {
        appendRow();
        lastRow();
        
        if (o instanceof IRfcStructure) {
            IRfcStructure structure = (IRfcStructure) o;
            setCorrespondingFields(structure);
        }
        
        return false;
    }
    
    public boolean contains(Object o) {
        return (indexOf(o) >= 0);
    }

    public boolean remove(Object o) {
        
        int index = indexOf(o);
        
        if (index >= 0) {
            remove(index);
            return true;
        }
          
        return false;
    }
    
    /**
     * index advances after each insert, so order is kept: adding [a, b] at 3 puts a at 3 and b at
     * 4.
     */
    public boolean addAll(int index, Collection c) {

        if (c.isEmpty()) {
            return false;
        }
        
        Iterator it = c.iterator();
        
        while (it.hasNext()) {
            add(index, it.next());
            index++;
        }
        
        return true;
    }
    
    public boolean addAll(Collection c) {
        if (c.isEmpty()) {
            return false;
        }
        
        Iterator it = c.iterator();
        
        while (it.hasNext()) {
            add(it.next());
        }
        
        return true;
    }

    /**
     * An empty collection yields true; the loop stops at the first element not found.
     */
    public boolean containsAll(Collection c) {
        boolean contained = true;
        Iterator it = c.iterator();
        
        while (it.hasNext()) {
            contained = contains(it.next());
            if (!contained) {
                return false;
            }
        }
        
        return true;
    }

    /**
     * Rows not in this table are ignored by remove(Object); the result is true for any non-empty
     * collection.
     */
    public boolean removeAll(Collection c) {
        if (c.isEmpty()) {
            return false;
        }
        
        Iterator it = c.iterator();
        
        while (it.hasNext()) {
            remove(it.next());
        }
        
        return true;
    }

    public boolean retainAll(Collection c) {
        throw new UnsupportedOperationException();
    }

    public Iterator iterator() {
        return new RowIterator();
    }
    
    class RowIterator implements Iterator {

        int index;
        boolean removed = false;
        
        RowIterator() {
            index = -1;
        }
        
        /**
         * Removing shifts later rows up, so index steps back and the next call to next() returns
         * the row that moved into the freed position; the removed flag makes a second remove
         * without next() do nothing.
         */
        public void remove() {
            if (!removed) {
                RfcTable.this.remove(index);
                index--;
            }
            removed = true;
        }       
        
        public boolean hasNext() {
            return index < (RfcTable.this.size() -1);
        }

        public Object next() {
            if (hasNext()) {
                index++;
                removed = false;
                return RfcTable.this.getTableRow(index);
            }
            else {
                throw new NoSuchElementException();
            }
        }
        
    }
    
    public List subList(int fromIndex, int toIndex) {
        throw new UnsupportedOperationException(); 
    }

    public ListIterator listIterator() {
        throw new UnsupportedOperationException(); 
    }

    public ListIterator listIterator(int index) {
        throw new UnsupportedOperationException();
    }
    
    /**
     * Replaces by removing the row and inserting the element at the same position; an index
     * outside 0..size()-1 changes nothing, and null is returned in every case.
     */
    public Object set(int index, Object element) {
        if ((index >= 0) && (index < size())) {
            remove(index);
            this.add(index, element);
        }

        return null;
    }    
    
    /**
     * Only a row-view array is accepted, and a new array from toArray() is returned instead of
     * filling the one passed in.
     */
    public Object[] toArray(Object[] a) {
        if (a instanceof IRfcTableRow[]) {
            return toArray();
        }
        else {
            throw new UnsupportedOperationException();
        }
    }    
}
