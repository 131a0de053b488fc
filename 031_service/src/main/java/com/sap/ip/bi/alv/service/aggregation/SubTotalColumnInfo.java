/*
 * Records, for each output field name, how its subtotal should be built: the aggregation type, the
 * context attribute info and an optional reference field name. Callers register fields with
 * addFieldInfo, and SubTotalContainer later looks each field up when it first needs that field's
 * subtotal. Unknown names yield null from every getter.
 */
package com.sap.ip.bi.alv.service.aggregation;

import com.sap.ip.bi.alv.common.AggregationType;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;

import java.util.HashMap;
import java.util.Iterator;

/*
 * A mapping between the output fields and the attribute infos
 * in the context.
 *
 */
public class SubTotalColumnInfo implements Iterable<String> {
	
	/**
	 * Keyed by field name; being a HashMap, the iteration order over fields is unspecified.
	 */
	protected HashMap<String, SubTotalColumnDescriptor> descriptors;
	
	private static class SubTotalColumnDescriptor {
		protected AggregationType type;
		protected String fieldName;
		protected IWDAttributeInfo attrInfo;
		protected String refFieldName;
		
		public SubTotalColumnDescriptor(String fieldName, String refFieldName,
								   AggregationType type,
								   IWDAttributeInfo attrInfo) {
			this.fieldName = fieldName;
			this.type = type;
			this.attrInfo = attrInfo;
			this.refFieldName = refFieldName;
		}
		
		public IWDAttributeInfo getAttributeInfo() {
			return this.attrInfo;
		}
		
		public AggregationType getAggregationType() {
			return this.type;
		}
		
		public String getFieldName() {
			return this.fieldName;
		}
		
		public String getRefFieldName() {
			return refFieldName;
		}
		
	}
	
	public SubTotalColumnInfo() {
		this.descriptors = new HashMap<String, SubTotalColumnDescriptor>();		
	}
	
	public void addFieldInfo(String fieldName, AggregationType type, IWDAttributeInfo attrInfo) {
		// Registers with a null reference field name; SubTotalFactory.isCurrencyField uses that
		// name to decide whether a currency subtotal is built.
		addFieldInfo(fieldName, null, type, attrInfo);
	}
	
	public void addFieldInfo(String fieldName, String refFieldName,
			   AggregationType type,
			   IWDAttributeInfo attrInfo) {
		SubTotalColumnDescriptor descr = new SubTotalColumnDescriptor(fieldName, refFieldName, type, attrInfo);
		// Registering the same field name again replaces the earlier descriptor.
		this.descriptors.put(fieldName, descr);
	}
	
	public IWDAttributeInfo getAttributeInfo(String fieldName) {
		SubTotalColumnDescriptor descr = this.descriptors.get(fieldName);
		if (descr != null) {
			return descr.getAttributeInfo();
		}
		return null;
	}
	
	public AggregationType getAggregationType(String fieldName) {
		SubTotalColumnDescriptor descr = this.descriptors.get(fieldName);
		if (descr != null) {
			return descr.getAggregationType();
		}
		return null;
	}
	
	public String getRefFieldName(String fieldName) {
		SubTotalColumnDescriptor descr = this.descriptors.get(fieldName);
		if (descr != null) {
			return descr.getRefFieldName();
		}
		return null;		
	}

	/**
	 * Lists only registered field names, whereas the container's iterateColumns lists only
	 * subtotals already created or set.
	 */
	public Iterator<String> iterateFields() {
		return this.descriptors.keySet().iterator();
	}
	
	public Iterator<String> iterator() {
		return this.iterateFields();
	}

	/**
	 * One entry per distinct registered field name.
	 */
	public int size() {
		return this.descriptors.size();
	}
}
