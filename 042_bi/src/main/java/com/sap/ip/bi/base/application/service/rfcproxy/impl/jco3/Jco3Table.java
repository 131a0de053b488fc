/*
 * Wraps a JCo table as an IRfcTable and keeps its own cursor (currentRow), separate from the JCo
 * table's row pointer; setFocus pushes that cursor onto the JCo table for the field access
 * inherited from Jco3Structure. The row count is cached in size: it is read lazily from
 * getNumRows, adjusted on appends and inserts, and reset to -1 after deletions and clear. Row
 * objects handed out by getTableRow are kept in a RfcTableRowHandler, which is told of inserts,
 * removals and clears. List methods are mapped onto insert, append and remove plus
 * setCorrespondingFields, and the state XML methods serialize each row through the inherited
 * structure serialization.
 */
package com.sap.ip.bi.base.application.service.rfcproxy.impl.jco3;

import com.sap.conn.jco.JCoTable;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTableRow;
import com.sap.ip.bi.base.application.service.rfcproxy.base.IRfcTableRowBase;
import com.sap.ip.bi.base.application.service.rfcproxy.base.RfcTableRowHandler;
import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;
import com.sap.ip.bi.util.memory.MemoryCheck;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * This Class encapsulates a JCO 3.x Table
 * 
 */
class Jco3Table extends Jco3Structure implements IRfcTable {

	/**
	 * reference to the original JCO table
	 */
	JCoTable jcoTable;
	/**
	 * Cursor for setFocus; -1 means before the first row (beforeFirstRow, clear), and firstRow and
	 * lastRow do not range-check it, so lastRow on an empty table leaves -1.
	 */
	private int currentRow;
	/**
	 * Created on the first getTableRow call; until then structural changes have no handler to
	 * notify.
	 */
	private RfcTableRowHandler rowHandler;
	/**
	 * Cached row count, -1 meaning unknown so that size() asks JCo again.
	 */
	private int size = -1;

	/**
	 * Table row implementation for JCo
	 * 
	 */
	class Row extends Jco3Table implements IRfcTableRowBase {
		Row(int index) {
			// The Jco3Table constructor gives the row its own currentRow and size, which its
			// setFocus ignores in favour of index.
			super(Jco3Table.this.jcoTable, Jco3Table.this.rfcProxy);
			this.index = index;
		}

		/**
		 * Once destroyed (index -1), focusing the row throws instead of moving the JCo table.
		 */
		protected void setFocus() {
			if (isValid()) {
				jcoTable.setRow(index);
			} else {
				throw new UnsupportedOperationException();
			}
		}
		
		
		int index;

		public IRfcTable getTable() {
			if (isValid()) {
				return Jco3Table.this;
			} else {
				throw new UnsupportedOperationException();
			}
		}

		/**
		 * Nulls only the jcoTable field this row inherits, not the outer table's; isValid becomes
		 * false through index -1.
		 */
		public void destroy() {
			index = -1;
			jcoTable = null;
		}

		/**
		 * a row is invalid if the index is invalid
		 */
		public boolean isValid() {
			return index >= 0;
		}
		/**
		 * Returns the row index of this row. 
		 * @return the 0-based row index of this row
		 */
		public int getRow() {
			return index;
		}
		/**
		 * Sets the row index of this row. 
		 */
		public void setRow(int row) {
			// Unlike the table's setRow, no range check: any value is taken, and a negative one
			// makes the row invalid.
			index = row;
		}
		
		/**
		 * Copies this row's fields into a fresh one-row table of the same DDIC type, so only this
		 * row is printed rather than every row of the shared JCo table.
		 */
		public String toString() {
			IRfcTable copy = (IRfcTable) createNewInstance();
			copy.appendRow();
			copy.firstRow();
			copy.setCorrespondingFields(this);
			return copy.toString();
		}
		public IRfcStructure createNewInstance(){
			return rfcProxy.createTable(getDDicName());
		}

	}

	/**
	 * supportsFocus is a flag inherited from Jco3Structure; the cursor starts at row 0 even on an
	 * empty table.
	 */
	Jco3Table(JCoTable jcoTable, Jco3Proxy rfcProxy) {
		super(jcoTable, rfcProxy);
		this.jcoTable = jcoTable;
		currentRow = 0;
		supportsFocus = true;
	}

	public IRfcStructure createNewInstance(){
		return rfcProxy.createTable(getDDicName());
	}

	

	/**
	 * Example: size 3 and currentRow 3 throws "Current row >= size: 3 >= 3"; currentRow -1 throws
	 * the "< 0" message.
	 */
	protected void setFocus() {
		if (currentRow >= 0 && currentRow < size())
			jcoTable.setRow(currentRow);
		else if (currentRow < 0) {
			throw new IndexOutOfBoundsException("Current row: " + currentRow
					+ " < 0");
		} else {
			throw new IndexOutOfBoundsException("Current row >= size: "
					+ currentRow + " >= " + size());
		}
	}

	public int size() {
		if (size == -1) {
			size = jcoTable.getNumRows();
		}
		return size;
	}

	public void setRow(int index) {
		if (index >= 0 && index < size())
			currentRow = index;
		else
			throw new IndexOutOfBoundsException();
	}

	/**
	 * The -1 branch is reached only if size() is negative; otherwise currentRow is returned, which
	 * may itself be -1 after beforeFirstRow or clear.
	 */
	public int getRow() {
		if (size() >= 0)
			return currentRow;
		else
			return -1;
	}

	public void beforeFirstRow() {
		currentRow = -1;
	}

	public void firstRow() {
		currentRow = 0;
	}

	public void lastRow() {
		currentRow = size() - 1;
	}

	/**
	 * From -1 on a non-empty table this moves to row 0, so beforeFirstRow followed by a nextRow
	 * loop visits every row.
	 */
	public boolean nextRow() {
		if (currentRow + 1 < size()) {
			currentRow++;
			return true;
		} else
			return false;
	}

	public boolean previousRow() {
		if (currentRow - 1 >= 0) {
			currentRow--;
			return true;
		} else
			return false;
	}

	/**
	 * Reads without moving: with 3 rows, currentRow 1 gives true and 2 gives false.
	 */
	public boolean hasNext() {
		if (size() == 0) {
			return false;
		} else {
			return (currentRow < size() - 1);
		}
	}

	public boolean hasPrevious() {
		if (size() == 0) {
			return false;
		} else {
			return (currentRow > 0);
		}
	}

	public void appendRow() {
		MemoryCheck.assureCheckPoint(16384);
		jcoTable.appendRow();
		// An unknown count is left unknown; size() will read it from JCo.
		if (size != -1)
			size++;
		lastRow();
	}

	/**
	 * The cursor lands on the first new row: 5 rows plus 3 gives size 8 and row 5. Zero or
	 * negative number appends nothing and just moves to the last row.
	 */
	public void appendRows(int number) {
		if (number > 0) {
			jcoTable.appendRows(number);
			if (size != -1)
				size += number;
			setRow(size() - number);
		} else
			lastRow();
	}

	/**
	 * index == size() is allowed and inserts at the end; the handler is told after JCo so it can
	 * account for the shifted rows, and the cursor ends on the new row.
	 */
	public void insertRow(int index) {
		if (index >= 0 && index <= size()) {
			jcoTable.insertRow(index);
			if (size != -1)
				size++;
			if (rowHandler != null)
				rowHandler.insertRow(index);
			setRow(index);

		} else
			throw new IndexOutOfBoundsException();
	}

	public void insertRows(int index, int number) {
		if (index >= 0 && index <= size()) {
			// Each insert at the same index pushes the previous one down, so the new rows fill
			// index to index+number-1.
			for (int i = 0; i < number; i++)
				jcoTable.insertRow(index);
			if (size != -1)
				size += number;
			if (rowHandler != null)
				rowHandler.insertRows(index, number);
			setRow(index);
		} else
			throw new IndexOutOfBoundsException();
	}

	public void removeRow(int index) {
		if (index >= 0 && index < size()) {
			jcoTable.deleteRow(index);
			// Reset rather than decremented so the next size() re-reads the count from JCo.
			size = -1;
			if (rowHandler != null) {
				rowHandler.removeRow(index);
			}
			// The cursor keeps the same index, now the following row; after removing the last row
			// it moves to the new last row, or -1 if the table is empty.
			if (index < size())
				setRow(index);
			else
				lastRow();
		} else {
			throw new IndexOutOfBoundsException("Incorrect index: " + index);
		}
	}

	public void removeRows(int index, int number) {
		// The whole block must fit: with 5 rows and number 2, index may be 0 to 3.
		if (index >= 0 && index < size() - number + 1) {
			for (int i = 0; i < number; i++) {
				jcoTable.deleteRow(index);
			}
			size = -1;
			if (rowHandler != null) {
				rowHandler.removeRows(index, number);
			}
			if (index < size())
				setRow(index);
			else
				lastRow();
		}else{
			throw new IndexOutOfBoundsException("Incorrect index: " + index + " and number: " + number);
		}
	}

	/**
	 * Clears JCo data, row objects and cached count, puts the cursor before the first row, then
	 * clears the inherited structure state.
	 */
	public void clear() {
		jcoTable.clear();
		if (rowHandler != null) {
			rowHandler.clear();
		}
		size = -1;
		currentRow = -1;
		super.clear();
	}

	public IRfcTableRow getTableRow() {
		// The handler is asked for an existing row object at this index first; a new Row is
		// created and registered only when it returns null.
		if (currentRow >= 0 && size() > 0) {
			if (rowHandler == null) {
				rowHandler = new RfcTableRowHandler();
			}
			IRfcTableRowBase row = rowHandler
					.getExistingTableRow(currentRow);
			if (row == null) {
				row = new Row(currentRow);
				rowHandler.registerTableRow(row);
			}
			return row;
		} else
			throw new IndexOutOfBoundsException();
	}

	public IRfcTableRow getTableRow(int index) {
		// Only the upper bound is checked here; a negative index reaches the handler and a Row
		// that reports itself invalid.
		if (size() > index) {
			if (rowHandler == null) {
				rowHandler = new RfcTableRowHandler();
			}
			IRfcTableRowBase  row = rowHandler
					.getExistingTableRow(index);
			if (row == null) {
				row = new Row(index);
				rowHandler.registerTableRow(row);
			}
			return row;
		} else
			throw new IndexOutOfBoundsException();
	}
	
	public boolean isEmpty() {
		return size() == 0;
	}

	/**
	 * Elements are row objects from getTableRow, not copies of the data; the loop variable size
	 * shadows the field.
	 */
	public Object[] toArray() {
		IRfcTableRow[] array = new IRfcTableRow[size()];
		for (int i = 0, size = size(); i < size; i++) {
			array[i] = getTableRow(i);
		}
		return array;
	}

	

	public Object get(int index) {
		return getTableRow(index);
	}

	/**
	 * insertRow already moves the cursor to index; a non-structure element leaves an empty
	 * inserted row.
	 */
	public void add(int index, Object element) {
		insertRow(index);
		setRow(index);
		if (element instanceof IRfcStructure) {
			IRfcStructure structure = (IRfcStructure) element;
			setCorrespondingFields( structure);
		}
	}

	/**
	 * Identity-based: only a valid row object of this table counts, so another object with equal
	 * field values gives -1. A row object has one position, hence lastIndexOf reuses this.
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

	public int lastIndexOf(Object o) {
		return indexOf(o);
	}

	/**
	 * Returns false even though a row was appended.
	 */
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
		return indexOf(o) >= 0;
	}

	public boolean remove(Object o) {
		size = -1;
		int index = indexOf(o);
		if (index >= 0) {
			remove(index);
			return true;
		}
		return false;
	}

	public boolean addAll(int index, Collection c) {
		if (c.isEmpty()) {
			return false;
		}
		// index is advanced so the elements keep the collection's order.
		for (Iterator it = c.iterator(); it.hasNext();) {
			add(index, it.next());
			index++;
		}
		return true;
	}

	public boolean addAll(Collection c) {
		if (c.isEmpty()) {
			return false;
		}
		for (Iterator it = c.iterator(); it.hasNext();) {
			add(it.next());
		}
		return true;
	}

	/**
	 * An empty collection yields true.
	 */
	public boolean containsAll(Collection c) {
		boolean contained = true;
		for (Iterator it = c.iterator(); it.hasNext();) {
			contained = contains(it.next());
			if (!contained) {
				return false;
			}
		}
		return true;
	}

	public boolean removeAll(Collection c) {
		if (c.isEmpty()) {
			return false;
		}
		for (Iterator it = c.iterator(); it.hasNext();) {
			remove(it.next());
		}
		return true;
	}

	public boolean retainAll(Collection c) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Starts at -1 so the first next returns row 0. remove deletes the current row and steps index
	 * back so next returns the row that slid into its place; a repeated remove deletes nothing but
	 * still steps back.
	 */
	class RowIterator implements Iterator {
		int index;
		boolean removed = false;

		RowIterator() {
			this.index = -1;
		}

		public void remove() {
			if (!removed) {
				Jco3Table.this.remove(index);
			}
			removed = true;
			index--;
		}

		public boolean hasNext() {
			return index < size() - 1;
		}

		public Object next() {
			removed = false;
			index++;
			return Jco3Table.this.getTableRow(index);
		}
	}

	public Iterator iterator() {
		return new RowIterator();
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
	 * Replaces by removing and inserting at the same index; an out-of-range index does nothing,
	 * and the result is always null.
	 */
	public Object set(int index, Object element) {
		if (index >= 0 && index < size()) {
			remove(index);
			add(index, element);
		}
		return null;
	}

	/**
	 * The given array is not filled; a new array from toArray() is returned when its runtime type
	 * is an IRfcTableRow array.
	 */
	public Object[] toArray(Object[] a) {
		if (a instanceof IRfcTableRow[]) {
			return toArray();
		} else {
			throw new UnsupportedOperationException();
		}
	}

	/**
	 * Same DDIC name as the table, created as a structure.
	 */
	public IRfcStructure createNewStructureOfTableRowType(){
		return rfcProxy.createStructure(getDDicName());
	}
	
	public Object remove(int index) {
		removeRow(index);
		size = -1;
		return null;
	}

	/**
	 * Prints only the inherited structure view, the fields at the current focus row.
	 */
	protected String superToString() {
		BiStringBuilder output = BiStringBuilderFactory.getNextAvailable(Jco3Table.class);
		super.toString("", output);
		return output.resolveAndRelease();
	}
	/**
	 * Walks every row with setRow and restores the cursor; single-column tables print each row on
	 * one line as "  i: ". Restoring calls setRow, so a cursor at -1 ends in
	 * IndexOutOfBoundsException.
	 */
	public void toString(final String prefix, BiStringBuilder output) {
		final int size = size();
		if (size == 0) {
			output.append("No rows\n");
			
		}else {
			int oldRow = getRow();
			if (size == 1) {
				output.append(size()).append(" row\n");
			} else {
			output.append(size()).append(" rows\n");
			}
			int numberOfColumns = getFields().length;
			for (int i = 0; i < size; i++) {
				setRow(i);
				if (numberOfColumns == 1) {
					super.toString(prefix + "  " + i + ": ", output);
				}else {
					output.append(prefix).append("Row ").append(i).append("\n");
					super.toString(prefix + "  ", output);
				}
			}
			setRow(oldRow);
		}
	}	
	
	 /** {@inheritDoc}
	 */
    public String getStateXml(final long mode) {
    	// Output is a SIZE element then ROWS holding one ROW element per row with that row's
    	// structure XML; both size branches write the same text.
    	BiStringBuilder output = BiStringBuilderFactory.getNextAvailable(Jco3Table.class);
		final int size = size();
		if (size == 0) {
			output.append("\n").append("<SIZE>").append(size()).append("</SIZE>\n");			
		}else {
			int oldRow = getRow();
			if (size == 1) {
				output.append("\n").append("<SIZE>").append(size()).append("</SIZE>\n");
			} else {
				output.append("\n").append("<SIZE>").append(size()).append("</SIZE>\n");
			}
			int numberOfColumns = getFields().length;
			output.append("<ROWS>\n");
			for (int i = 0; i < size; i++) {
				setRow(i);
				output.append("  <ROW index=\"").append(i).append("\">");
				output.append("\n");
				output.append(super.getStateXml(mode));
				output.append("  </ROW>\n");
			}
			output.append("</ROWS>\n");
			setRow(oldRow);
		}
        return output.resolveAndRelease();
    }
    
	 /** {@inheritDoc}
	 */
    public void setStateByXml(final IDomReader reader) {
    	// SIZE is skipped, as the row count follows from the ROW children. The table is cleared
    	// only when ROWS has children; each ROW gets an appended row, which becomes the cursor row
    	// that super.setStateByXml fills. Any other element name throws.
    	if(reader.hasChildren()){
    		reader.firstChild();
    		do{
                String name = reader.getName();
                if(name.equals("SIZE")){
                	
                }else if(name.equals("ROWS")){
                	if(reader.hasChildren()){
                		reader.firstChild();
                		clear();
                		do{
                			appendRow();
                            name = reader.getName();
                            if (name.equals("ROW")) {
                            	super.setStateByXml(reader);
                            }else{
                                throw new BIBaseRuntimeException("incorrect node for deserialization");
                            }
                		}while(reader.next());
                		reader.childrenCompleted();
                	}
                }else{
                    throw new BIBaseRuntimeException("incorrect node for deserialization");
                }
    		}while(reader.next());
    		reader.childrenCompleted();
    	}
    }

     /** {@inheritDoc}
     */
    public IRfcTableRow getTableRowByFieldValue(String fieldName, int value) {
		if(size()==0 || !hasField(fieldName)){
			return null;			
		}
		// JCo's own row pointer is saved and restored so the scan does not disturb it; currentRow
		// is untouched. The loop stops at the first match.
		int jcoTablePosition = this.jcoTable.getRow();
		final int size = size();
		int resultRow = -1;
        for (int i = 0; i < size && resultRow <0; i++) {
			this.jcoTable.setRow(i);
			int fieldValue = this.jcoTable.getInt(fieldName);
			if (value == fieldValue) {
				resultRow = i;
			}
		}
		this.jcoTable.setRow(jcoTablePosition);
		if (resultRow >= 0) {
			return getTableRow(resultRow);
		}
		return null;
	}

    /** {@inheritDoc}
    */
   public IRfcTableRow getTableRowByFieldValue(String fieldName, long value) {
		// Same scan as the int variant, comparing with getLong.
		if(size()==0 || !hasField(fieldName)){
			return null;			
		}
		int jcoTablePosition = this.jcoTable.getRow();
		final int size = size();
		int resultRow = -1;
       for (int i = 0; i < size && resultRow <0; i++) {
				this.jcoTable.setRow(i);
				long fieldValue = this.jcoTable.getLong(fieldName);
				if (value == fieldValue) {
					resultRow = i;
				}
		}
		this.jcoTable.setRow(jcoTablePosition);
		if (resultRow >= 0) {
			return getTableRow(resultRow);
		}
		return null;
	}

   /** {@inheritDoc}
	 */
	public IRfcTableRow getTableRowByFieldValue(String fieldName, String value) {
		// A null value gives null; otherwise the first row whose string equals value is returned.
		if(value==null || size() == 0 || !hasField(fieldName)){
			return null;			
		}
		int jcoTablePosition = this.jcoTable.getRow();
		final int size = size();
		int resultRow = -1;
        for (int i = 0; i < size && resultRow <0; i++) {
			this.jcoTable.setRow(i);
			String fieldValue = this.jcoTable.getString(fieldName);
			if (value.equals(fieldValue)) {
				resultRow = i;
			}
		}
		this.jcoTable.setRow(jcoTablePosition);
		if (resultRow >= 0) {
			return getTableRow(resultRow);
		}
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public void appendRow(IRfcStructure value) {
		// appendRow leaves the cursor on the new last row, which is then filled from value.
		appendRow();
		setCorrespondingFields(value);
	}

}
