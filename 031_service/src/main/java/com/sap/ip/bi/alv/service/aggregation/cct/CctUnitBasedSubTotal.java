/*
 * Aggregates unit-based values separately for each unit code. addTo takes the unit from the value
 * itself, not from its second argument, and maps a null unit to EMPTY_REFERENCE. It then adds the
 * content to one BigDecimalSubTotal per unit. getValue rebuilds a typed result through the
 * subclass's create. getRefObject returns units by index from a lazily sorted list that is dropped
 * whenever a new unit appears.
 */
package com.sap.ip.bi.alv.service.aggregation.cct;

import com.sap.dictionary.runtime.container.CctCode;
import com.sap.dictionary.runtime.container.ICctUnitBased;
import com.sap.ip.bi.alv.common.AggregationType;
import com.sap.ip.bi.alv.service.aggregation.simpletypes.AbstractSubTotal;
import com.sap.ip.bi.alv.service.aggregation.simpletypes.BigDecimalSubTotal;
import com.sap.ip.bi.alv.service.sort.util.CctCodeComparator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class CctUnitBasedSubTotal<T extends ICctUnitBased>
		extends AbstractSubTotal<T, CctCode> {
	private static final Comparator<CctCode> DEFAULT_CODE_COMPARATOR = new CctCodeComparator();

	/**
	 * Key that stands for "no unit", so all values with a null unit code share one map entry.
	 */
	public static final CctCode EMPTY_REFERENCE = new CctCode(null, null, null, null, null, null);

	protected Map<CctCode, BigDecimalSubTotal> units;
	protected List<CctCode> sortedUnits;

	/**
	 * Creates a subtotal for the given aggregation type.
	 * 
	 * @param type
	 *            aggregation type
	 */
	public CctUnitBasedSubTotal(AggregationType type) {
		super(type);
		this.units = new HashMap<>();
	}

	@Override
	public T getValue(CctCode iUnit) {
		// A null request is looked up as EMPTY_REFERENCE, matching how addTo stores values without
		// a unit.
		CctCode unit = iUnit == null ? EMPTY_REFERENCE : iUnit;
		BigDecimalSubTotal subTotal = this.units.get(unit);
		T result = null;
		if (subTotal != null) {
			BigDecimal value = subTotal.getValue(null);
			// The placeholder key is turned back into a null unit, so create never receives
			// EMPTY_REFERENCE.
			if (EMPTY_REFERENCE.equals(unit)) {
				result = create(value, null);
			} else {
				result = create(value, unit);
			}
		}
		return result;
	}

	@Override
	public void addTo(T iValue, CctCode iUnit) {
		if (iValue == null) {
			return;
		}
		BigDecimal value = iValue.getContent();
		CctCode currency = iValue.getUnitCode();
		currency = currency == null ? EMPTY_REFERENCE : currency;
		BigDecimalSubTotal subTotal = this.units.get(currency);
		if (subTotal == null) {
			subTotal = new BigDecimalSubTotal(type);
			this.units.put(currency, subTotal);
			// A new key makes the cached sort order stale; sortUnits rebuilds it on the next
			// indexed access.
			this.sortedUnits = null;
		}
		subTotal.addTo(value, null);
	}

	@Override
	public Iterator<CctCode> iterateRefObjects() {
		// Iterates in hash map order, which may differ from the sorted order that getRefObject
		// uses.
		return this.units.keySet().iterator();
	}

	@Override
	public int getNoRefObjects() {
		return this.units.size();
	}

	@Override
	public String getRefField() {
		return "_CCTS";
	}

	@Override
	public CctCode getRefObject(int index) {
		sortUnits();
		return this.sortedUnits.get(index);
	}

	protected void sortUnits() {
		if (this.sortedUnits == null) {
			this.sortedUnits = new ArrayList<>(this.units.keySet());
			Collections.sort(this.sortedUnits, DEFAULT_CODE_COMPARATOR);
		}
	}

	protected abstract T create(BigDecimal value, CctCode unit);

	@Override
	public boolean containsRefObject(CctCode unit) {
		return this.units.containsKey(unit);
	}
}
