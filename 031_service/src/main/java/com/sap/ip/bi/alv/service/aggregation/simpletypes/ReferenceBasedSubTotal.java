/*
 * Aggregates values separately for each reference object, keeping one inner sub-total per
 * reference. addTo replaces a null reference with the empty reference, creates the inner sub-total
 * on first use through the factory from the value class and the aggregation type, and passes the
 * value on. getValue reads that inner result back. A list of references sorted by the comparator
 * is built lazily for index access and is dropped whenever a new reference appears.
 */
package com.sap.ip.bi.alv.service.aggregation.simpletypes;

import com.sap.ip.bi.alv.common.AggregationType;
import com.sap.ip.bi.alv.common.ISubTotal;
import com.sap.ip.bi.alv.service.aggregation.ISubTotalFactory;
import com.sap.ip.bi.alv.service.aggregation.SubTotalFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class ReferenceBasedSubTotal<T, R> extends AbstractSubTotal<T, R> {
	
	/**
	 * Inner sub-total for each reference, and the inner ones are always called with a null
	 * reference.
	 */
	protected Map<R, ISubTotal<T, R>> units;
	/**
	 * Cached keys in comparator order, where null means the cache is stale and sortUnits has to
	 * rebuild it.
	 */
	protected List<R> sortedUnits;
	
	protected String refFieldName;
	
	/**
	 * Value class passed to the factory to pick the inner sub-total type for each new reference.
	 */
	protected Class typeClass;
	
	protected Comparator<R> unitComp;
	
	/**
	 * Key that stands in for a null reference in every lookup, so null and the empty reference
	 * share one bucket.
	 */
	private final R emptyRef;
	
	protected ReferenceBasedSubTotal(AggregationType type, Class typeClass,
			String refFieldName, Comparator<R> unitComp, R emptyRef) {
		super(type);
		this.refFieldName = refFieldName;
		this.typeClass = typeClass;
		this.unitComp = unitComp;
		this.emptyRef = emptyRef;
		units = new HashMap<R, ISubTotal<T, R>>();
	}

	@Override
	public T getValue(R iUnit) {
		R unit;
		// A null reference is mapped in the same way as in addTo, so values added with null can be
		// read back with null.
		if(iUnit == null) {
			unit = this.emptyRef; 
		} else {
			unit = iUnit;
		}
		
		
		ISubTotal<T, R> subTotal = units.get(unit);
		if(subTotal != null) { 
			return subTotal.getValue(null); 
		}
		// A reference that has never been added gives null, not the aggregation's starting value.
		return null;
		
	}
	
	@Override
	public void addTo(T value, R iRefObj) {
		R refObject;
		if (iRefObj == null) {
			refObject = this.emptyRef;  
		} else {
			refObject = iRefObj;
		}
		
		ISubTotal<T, R> subTotal = units.get(refObject);
		if (subTotal == null) {
			ISubTotalFactory factory = SubTotalFactory.getInstance();
			subTotal = factory.create(typeClass, type);
			units.put(refObject, subTotal);
			// A new key makes the sorted cache stale, so the next getRefObject re-sorts and
			// includes it.
			this.sortedUnits = null;
		}

		
		// The inner sub-total ignores the reference, so null is passed.
		subTotal.addTo(value, null);  
		
	}
	
	

	@Override
	public boolean containsRefObject(R refObject) {
		return units.containsKey(refObject == null ? this.emptyRef : refObject);
	}

	@Override
	public Iterator<R> iterateRefObjects() {
		// Iterates in HashMap order, not comparator order, so getRefObject is the way to get
		// sorted access.
		return units.keySet().iterator();
	}
	
	@Override
	public int getNoRefObjects() {
		return units.size();
	}

	@Override
	public String getRefField() {
		return refFieldName;
	}
	
	@Override
	public R getRefObject(int index) {
		// The index must lie between 0 and getNoRefObjects() minus one, otherwise the list throws
		// IndexOutOfBoundsException.
		sortUnits();
		return sortedUnits.get(index);
	}


	protected void sortUnits() {
		// The list is sorted once and then reused until addTo brings in a new reference.
		if(sortedUnits == null) {
			sortedUnits = new ArrayList<R>(units.keySet());
			Collections.sort(sortedUnits, unitComp);
		}
	}
}
