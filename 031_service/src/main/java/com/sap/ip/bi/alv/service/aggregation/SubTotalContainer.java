/*
 * Holds one subtotal per column, creating each lazily from the column info through the factory
 * singleton on first request. It also reports how many total rows the group needs and which
 * grouping id leads, and lazily builds a positioner bound to itself.
 */
package com.sap.ip.bi.alv.service.aggregation;

import com.sap.ip.bi.alv.common.AggregationType;
import com.sap.ip.bi.alv.common.ISubTotal;
import com.sap.ip.bi.alv.common.ISubTotalContainer;
import com.sap.ip.bi.alv.common.ITotalPositioner;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;

import java.util.HashMap;
import java.util.Iterator;

public class SubTotalContainer implements ISubTotalContainer {
	
	protected HashMap<String, ISubTotal> items;
	protected SubTotalColumnInfo colInfo;
	protected ITotalPositioner totalPositioner = null;
	
	public SubTotalContainer(SubTotalColumnInfo iColumnInfo) {
		this.items = new HashMap<String, ISubTotal>();
		this.colInfo = iColumnInfo;
	}

	public ISubTotal getSubTotal(String fieldName) {
		ISubTotal subTotal = this.items.get(fieldName);
		// The first access builds the subtotal; the field must be registered in colInfo, because
		// the factory reads the data type from its attribute info.
		if (subTotal == null) {
			IWDAttributeInfo attrInfo = colInfo.getAttributeInfo(fieldName);
			AggregationType type = colInfo.getAggregationType(fieldName);
			String refFieldName = colInfo.getRefFieldName(fieldName);
			ISubTotalFactory factory = SubTotalFactory.getInstance();
			subTotal = factory.create(attrInfo, type, refFieldName);
			this.items.put(fieldName, subTotal);
		}
		return subTotal;
	}
	
	public void setSubTotal(String fieldName, ISubTotal total) {
		this.items.put(fieldName, total);
	}

	public Iterator<String> iterateColumns() {
		return this.items.keySet().iterator();
	}
	
	public int getNoTotals() {
		// The result is at least one total row; for example, subtotals with 0, 3 and 2 reference
		// objects give 3.
		int noTotals = 1;
		for (ISubTotal total : this.items.values()) {
			if (total.getNoRefObjects() > noTotals) {
				noTotals = total.getNoRefObjects();
			}
		}
		return noTotals;
	}
	
	public String getGroupingId() {
		String groupingId = "";
		// Starting at -1 lets even a subtotal with zero reference objects win. With no subtotals
		// the result is the empty string, and on ties the first one in HashMap order is kept.
		int noTotals = -1;
		for (ISubTotal total : this.items.values()) {
			if (total.getNoRefObjects() > noTotals) {
				noTotals = total.getNoRefObjects();
				groupingId = total.getGroupingId();
			}
		}
		return groupingId;	
	}
	
	public ITotalPositioner getTotalPositioner() {
		// Created once and cached, so every caller shares the same positioner for this container.
		if (this.totalPositioner == null) {
			this.totalPositioner = new DefaultTotalPositioner(this);
		}
		return this.totalPositioner;
	}
}
