/*
 * No-op subtotal: every method returns null, zero or false, or does nothing. The factory hands out
 * one shared instance whenever reflective construction of a real subtotal fails, so such a column
 * aggregates nothing.
 */
package com.sap.ip.bi.alv.service.aggregation;

import com.sap.ip.bi.alv.common.ISubTotal;

import java.util.Iterator;

public class SubTotalAdapter implements ISubTotal<Object, Object> {

	public Object getValue(Object refObj) {
		return null;
	}

	public Iterator<Object> iterateRefObjects() {
		return null;
	}
	
	public int getNoRefObjects() {
		return 0;
	}
	
	public Object getRefObject(int index) {
		return null;
	}
	
	public String getRefField() {
		return null;
	}
	
	public String getGroupingId() {
		return null;
	}
	
	public void setGroupingId(String id) {
		
	}
	
	public void addTo(Object value, Object refObj) {
		
	}

	public boolean containsRefObject(Object refObject) {
		return false;
	}
}
