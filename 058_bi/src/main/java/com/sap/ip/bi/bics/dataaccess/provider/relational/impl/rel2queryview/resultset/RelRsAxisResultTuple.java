/*
 * A total tuple that also keeps the elements of the group it totals, so that callers can find the
 * tuples one aggregation level below it. The detail list is computed on first request from those
 * elements and then kept.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.resultset;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RelRsAxisResultTuple extends RelRsAxisTuple {
	/**
	 * Computed once and then kept; it is never invalidated, even when empty.
	 */
	private ArrayList<RelRsAxisTuple> nextAggregationLevelDetailTuples;
	private final List<RelRsAxisTupleElementBase> detailElements;

	public RelRsAxisResultTuple(int index, List elements,
			int structurePosition, List<RelRsAxisTupleElementBase> detailElements) {
		super(index, elements, structurePosition);

		this.detailElements = detailElements;
	}
	
	@Override
	boolean isResultTuple() {
		return true;
	}

	/* Returns the detail aggregation level tuples this result tuple is aggregating.
	 * Only tuples that exist on the axis and are compatible with this tuple are returned.
	 */
	List<RelRsAxisTuple> getNextAggregationLevelDetailTuples() {
		if(nextAggregationLevelDetailTuples != null)
			return nextAggregationLevelDetailTuples;
		
		nextAggregationLevelDetailTuples = new ArrayList<RelRsAxisTuple>(detailElements.size());
		Iterator<RelRsAxisTupleElementBase> it = detailElements.iterator();
		while(it.hasNext()) {
			RelRsAxisTupleElementBase element = it.next();
			fillDetailTuples(element, nextAggregationLevelDetailTuples);
		}
		
		return nextAggregationLevelDetailTuples;
	}
	
	/**
	 * An element that ends a tuple contributes that tuple when isCompatible accepts it. Otherwise
	 * the search follows the element's total element, or else all its children, until tuples are
	 * found. For example, Total/Total's detail elements are DE and FR; neither ends a tuple, so it
	 * follows each one's total element and collects DE/Total and FR/Total.
	 */
	private void fillDetailTuples(RelRsAxisTupleElementBase element, ArrayList<RelRsAxisTuple> tuples) {
		RelRsAxisTuple tuple = element.getTuple();
		if(tuple != null) {
			if(isCompatible(tuple))
				tuples.add(tuple);
		} else {
			RelRsAxisTupleElementBase nextObjectResultElement = element.getNextObjectResultElement();
			if(nextObjectResultElement != null) {
				fillDetailTuples(nextObjectResultElement, tuples);
			} else if(!element.hasNextObjectResultElements()) {
				Iterator<RelRsAxisTupleElementBase> it = element.getNextObjectElements().iterator();
				while(it.hasNext()) {
					element = it.next();
					fillDetailTuples(element, tuples);
				}
			}
		}
	}
}
