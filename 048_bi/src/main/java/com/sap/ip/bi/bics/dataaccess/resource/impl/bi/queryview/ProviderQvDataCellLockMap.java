package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview;

import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset.ProviderRsDataCellBase;

import java.util.HashMap;

/**
 * This class manages a set of ProviderQvDataCellLocks.<br>
 * A lock will be returned related to the given ProviderRsDataCellBase.
 */
public class ProviderQvDataCellLockMap extends HashMap {
	/**
	 * Needed because HashMap is Serializable.
	 */
	private final static long serialVersionUID = 4818051111782829151L;
	
	/**
	 * A reusable probe key, so lookups that find an existing lock allocate nothing.
	 */
	private ProviderQvDataCellLock lookup;
	
	/**
	 * Returns the ProviderQvDataCellLock for the ProviderRsDataCellBase given as parameter.<br>
	 * @param dataCell<br>
	 * @return ProviderQvDataCellLock<br>
	 */
	public ProviderQvDataCellLock getByDataCell(ProviderRsDataCellBase dataCell) {
		if(lookup == null) {
			lookup = new ProviderQvDataCellLock();
		}
		lookup.attachDataCell(dataCell);
		ProviderQvDataCellLock result = (ProviderQvDataCellLock)get(lookup);
		if(result == null) {
			// The probe itself becomes the stored key and value; a fresh probe is made on the next
			// call.
			result = lookup;
			put(result, result);
			lookup = null;
		}
		else {
			// The stored lock takes over the new cell, and the probe drops its cell reference.
			result.attachDataCell(dataCell);
			lookup.attachDataCell(null);
		}
		return result;
	}
	
	/**
	 * Tests if a ProviderQvDataCellLock for a ProviderRsDataCellBase is within the stored set of locks or not.<br>
	 * @param dataCell<br>
	 * @return <br>
	 */
	public boolean containsDataCellLock(ProviderRsDataCellBase dataCell) {
		if(lookup == null) {
			lookup = new ProviderQvDataCellLock();
		}
		lookup.attachDataCell(dataCell);
		ProviderQvDataCellLock result = (ProviderQvDataCellLock)get(lookup);
		lookup.attachDataCell(null);
		return result != null;
	}
}
