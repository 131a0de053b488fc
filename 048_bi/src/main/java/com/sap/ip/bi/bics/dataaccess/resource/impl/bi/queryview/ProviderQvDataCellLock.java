package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset.ProviderRsDataCellBase;

import java.util.Collections;
import java.util.List;

/**
 * This class is used to compute a lock of a provider data cell.<br>
 * The lock takes {@link IProviderCharacteristicMember}s of the columns- and rows-axis of the provider data cell <br>
 * into account and implements {@link Object#hashCode()} and {@link Object#equals(Object)} for the {@link ProviderQvDataCellLock} objects <br>
 * concerning all the members mentioned above.
 */
public class ProviderQvDataCellLock {
	private ProviderRsDataCellBase dataCell;
	private IProviderCharacteristicMember[] members;
	private boolean lock;
	private int hashCode;
	
	/**
	 * Attach a data cell to the lock to detect changes in tuples.  
	 * @param dataCell
	 */
	public void attachDataCell(ProviderRsDataCellBase dataCell) {
		// A replaced cell has its lock detached, but the lock flag carries over; only a lock with
		// no previous cell resets it.
		if(this.dataCell != null) {
			this.dataCell.detachLock();
		}
		else {
			lock = false;
		}
		this.dataCell = dataCell;
		this.hashCode = 0;
		// With a null cell, members becomes null, so equals returns false against every other
		// lock.
		if(dataCell == null) {
			members = null;
			lock = false;
		}
		else {
			IProviderRsAxisTuple columnTuple = dataCell.getColumnsTuple();
			IProviderRsAxisTuple rowTuple = dataCell.getRowsTuple();
			List columnElements;
			if (columnTuple != null) {
				columnElements = columnTuple.getElements();
			}
			else {
				// A missing tuple contributes no members, so the array length is columns plus rows
				// actually present.
				columnElements = Collections.EMPTY_LIST;
			}
			int sizeColumns = columnElements.size();
			List rowElements;
			if (rowTuple != null) {
				rowElements = rowTuple.getElements();
			}
			else {
				rowElements = Collections.EMPTY_LIST;
			}
			int sizeRows = rowElements.size();
			members = new IProviderCharacteristicMember[sizeColumns + sizeRows];
			long hashCode = 0;
			for (int i = 0; i < sizeColumns; i++) {
				members[i] = ((IProviderRsAxisTupleElement)columnElements.get(i)).getCharacteristicMember();
				if(members[i] != null) {
					hashCode += members[i].hashCode();
				}
			}
			for (int i = 0; i < sizeRows; i++) {
				members[sizeColumns + i] = ((IProviderRsAxisTupleElement)rowElements.get(i)).getCharacteristicMember();
				if(members[i] != null) {
					hashCode += members[i].hashCode();
				}
			}
			// The long sum can exceed int range; e.g. 2147483650 is folded to 2147483650 %
			// 2147483647 = 3.
			if(hashCode > Integer.MAX_VALUE) {
				this.hashCode = (int)(hashCode % Integer.MAX_VALUE);
			}
			else {
				this.hashCode = (int)hashCode;				
			}
		}		
	}
	
	/**
	 * Enables the lock to store if the value is locked or not.<br>
	 * @param value<br>
	 */
	public void setValueLock(boolean value) {
		lock = value;
	}
	
	/**
	 * Read the value stored in the lock<br>
	 * @return boolean<br>
	 */
	public boolean isValueLocked() {
			return lock;
	}
	
	/**
	 * Get an attached data cell<br>
	 * @return attached {@link ProviderRsDataCellBase}<br>
	 */
	public ProviderRsDataCellBase getAttachedDataCell() {
		return dataCell;
	}
	
	/**
	 * Computes the hashcode of the Object.<br>
	 * @return Integer<br>
	 */
	public int hashCode() {
		return hashCode;
	}
	
	/**
	 * This method is used to compare two objects.
	 */
	public boolean equals(Object obj) {
		if(obj instanceof ProviderQvDataCellLock) {
			ProviderQvDataCellLock other = (ProviderQvDataCellLock)obj;
			if(other.members == null || members == null) {
				return false;
			}
			else {
				if(other.members.length != members.length) {
					return false;
				}
				else {
					int size = members.length;
					for(int i = 0; i < size; i ++) {
						// Members are compared by reference and position, so column members must
						// precede row members in the same order.
						if(members[i] != other.members[i]) {
							return false;
						}
					}
					return true;
				}
			}
		}
		else {
			return false;
		}
	}
}
