/*
 * Base sub-total that wraps one aggregation, chosen by aggregation type, and passes every addTo
 * value to it, while getValue returns that aggregation's current result. In this base class the
 * reference arguments are ignored and the reference queries report nothing: false, zero, or null.
 * A grouping id can be stored and read back. A subclass either passes an arithmetic, so the
 * aggregation is built at once, or uses the type-only constructor and then overrides the value
 * methods.
 */
package com.sap.ip.bi.alv.service.aggregation.simpletypes;

import com.sap.ip.bi.alv.common.AggregationType;
import com.sap.ip.bi.alv.common.ISubTotal;
import com.sap.ip.bi.alv.service.aggregation.arithmetic.IArithmetic;
import com.sap.ip.bi.alv.service.aggregation.operation.IAggregation;
import com.sap.ip.bi.alv.service.aggregation.operation.impl.AverageAggregation;
import com.sap.ip.bi.alv.service.aggregation.operation.impl.MaximumAggregation;
import com.sap.ip.bi.alv.service.aggregation.operation.impl.MinimumAggregation;
import com.sap.ip.bi.alv.service.aggregation.operation.impl.SumAggregation;

import java.util.Iterator;

public abstract class AbstractSubTotal<T, R> implements ISubTotal<T, R> {
	
	protected AggregationType type;
	protected String groupingId = null;
	
	/**
	 * Stays null when the type-only constructor is used, and in that case getValue and addTo here
	 * would throw NullPointerException, so subclasses built that way must override both methods.
	 */
	protected IAggregation<T> operation;

	protected AbstractSubTotal(AggregationType type) {
		this.type = type;
	}
	
	protected AbstractSubTotal(AggregationType type, IArithmetic<T> arithmetics) {
		this(type);
		// Each instance gets its own aggregation object, so the running state is never shared,
		// even when the arithmetic is.
		this.operation = createAggregation(type, arithmetics);
	}
	
	@Override
	public boolean containsRefObject(R refObject) {
		return false;
	}
	
	@Override
	public T getValue(R refObj) {
		return operation.get();
	}

	@Override
	public void addTo(T value, R refObj) {
		this.operation.add(value);
	}

	@Override
	public Iterator<R> iterateRefObjects() {
		return null;
	}

	@Override
	public int getNoRefObjects() {
		return 0;
	}

	@Override
	public R getRefObject(int index) {
		return null;
	}

	@Override
	public String getRefField() {
		return null;
	}

	@Override
	public String getGroupingId() {
		return this.groupingId;
	}

	@Override
	public void setGroupingId(String id) {
		this.groupingId = id;
	}
	
	/**
	 * Maps the aggregation type to an aggregation that uses the given arithmetic.
	 */
	private IAggregation<T> createAggregation(AggregationType type, IArithmetic<T> arithmetic){
		switch (type) {
		case MIN:
			return new MinimumAggregation<T>(arithmetic); 
		case MAX:
			return new MaximumAggregation<T>(arithmetic); 
		case AVG:
			return new AverageAggregation<T>(arithmetic); 
		case SUM:
			return new SumAggregation<T>(arithmetic);
		// Any type other than MIN, MAX, AVG and SUM also falls back to a sum.
		default:
			return new SumAggregation<T>(arithmetic);
		}
	}

}
