/*
 * Keeps a list of RFC-structure-backed objects in step with an RFC table, so that list index i and
 * table row i describe the same entry. Each add or set copies the element's current container
 * fields into a new row at the matching position. It then rebinds the element to that row. Each
 * removal or clear drops the table row together with the list entry.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base;

import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTableRow;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.exceptions.BicsResourceBwRuntimeException;

/**
 * An RFC table-backed list is based on an RFC table. All implementing objects
 * have to implement {@link IRfcStructureBackedObject}.
 * 
 *
 * @param <E>
 *            Type of entry stored in the list.
 */
public class RfcTableBackedList<E> extends ModifiableList<E> {
	
	/**
	 * Rows of this table mirror the list positions one for one; any direct change to it breaks
	 * that alignment.
	 */
	private final IRfcTable rfcTable;
	
	public RfcTableBackedList(ISessionAnchor application, IRfcTable rfcTable) {
		super.setup(application, 0);
		this.rfcTable = rfcTable;
	}
	
	@Override
	public void add(int index, E element) {
		// check for table entry
		if (!(element instanceof IRfcStructureBackedObject)) {
			// Anything that is not an IRfcStructureBackedObject is rejected, because it has no
			// container to copy into a row.
			throw new BicsResourceBwRuntimeException("InvalidRfcProxyObject", new Object[] {element});
		}
		super.add(index, element);
		
		IRfcStructureBackedObject backedObject = (IRfcStructureBackedObject) element;
		IRfcStructure rfcContainer = backedObject.getRfcContainer();
		
		// The row goes in at the same index as the list entry; copying fields and then rebinding
		// makes later changes to the element land in this row.
		rfcTable.insertRow(index);
		IRfcTableRow newRow = rfcTable.getTableRow(index);
		newRow.setCorrespondingFields(rfcContainer);
		backedObject.setNewRfcContainer(newRow);
	}

	@Override
	public boolean add(E element) {
		// check for table entry
		if (!(element instanceof IRfcStructureBackedObject)) {
			throw new BicsResourceBwRuntimeException("InvalidRfcProxyObject", new Object[] {element});
		}
		IRfcStructureBackedObject backedObject = (IRfcStructureBackedObject) element;
		IRfcStructure rfcContainer = backedObject.getRfcContainer();
		
		rfcTable.appendRow();
		// lastRow() is called so that the index-free getTableRow() returns the row just appended.
		rfcTable.lastRow();
		IRfcTableRow newRow = rfcTable.getTableRow();
		newRow.setCorrespondingFields(rfcContainer);
		backedObject.setNewRfcContainer(newRow);
		
		return super.add(element);
	}

	@Override
	public E set(int index, E element) {
		// check for table entry
		if (!(element instanceof IRfcStructureBackedObject)) {
			throw new BicsResourceBwRuntimeException("InvalidRfcProxyObject", new Object[] {element});
		}
		IRfcStructureBackedObject backedObject = (IRfcStructureBackedObject) element;
		IRfcStructure rfcContainer = backedObject.getRfcContainer();

		// Removing and then re-inserting at the same index replaces the row and keeps the row
		// count unchanged.
		rfcTable.remove(index);

		rfcTable.insertRow(index);
		IRfcTableRow newRow = rfcTable.getTableRow(index);
		newRow.setCorrespondingFields(rfcContainer);
		backedObject.setNewRfcContainer(newRow);

		return super.set(index, element);
	}

	@Override
	public E remove(int index) {
		rfcTable.remove(index);
		return super.remove(index);
	}
	
	@Override
	public boolean remove(Object o) {
		// A result of -1 means the element is absent, so nothing changes; otherwise remove(int)
		// also drops the table row.
		int index = indexOf(o);
		if (index < 0) {
			return false;
		}
		
		// remove table entry
		remove(index);
		return true;
	}

	@Override
	public void clear() {
		super.clear();
		// clear table
		rfcTable.clear();
	}
	
}
