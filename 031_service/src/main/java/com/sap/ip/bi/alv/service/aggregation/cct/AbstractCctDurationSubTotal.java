package com.sap.ip.bi.alv.service.aggregation.cct;

import com.sap.dictionary.runtime.container.CctDuration;
import com.sap.ip.bi.alv.common.AggregationType;
import com.sap.ip.bi.alv.common.ISubTotal;
import com.sap.ip.bi.alv.service.aggregation.cct.format.DurationType;
import com.sap.ip.bi.alv.service.aggregation.cct.format.ICctDurationFormat;

import java.util.Iterator;

public abstract class AbstractCctDurationSubTotal implements ISubTotal<CctDuration, Object> {

	protected AggregationType type;
	
	protected Duration aggregatedValue;
	
	protected int valueCount;
	
	protected String groupingId;
	
	protected ICctDurationFormat format;
	
	protected CctDuration defaultValue;
	
	
	public AbstractCctDurationSubTotal(AggregationType type) {
		this.type = type;
		// MIN and MAX, like SUM and AVG, stay null until addTo seeds them with the first value,
		// so a group without values keeps the empty default.
	}

	
	public AbstractCctDurationSubTotal(AggregationType aggrType, DurationType type) {
		this(aggrType);
		// Here type is the DurationType parameter, not the field. The one-argument constructor
		// leaves format null.
		format = type.createFormat();
	}
	
	@Override
	public void addTo(CctDuration value, Object refObj) {
		if (value != null) {
			
			// Counts non-null values only. It is the divisor for averages.
			valueCount++;
			
			if (aggregatedValue == null) {
				aggregatedValue = Duration.toDuration(value);
			} else if (AggregationType.SUM == type || AggregationType.AVG == type) {
				aggregatedValue = aggregatedValue.add(value);
			} else if (AggregationType.MAX == type) {
				aggregatedValue = aggregatedValue.max(value);
			} else if (AggregationType.MIN == type) {
				aggregatedValue = aggregatedValue.min(value);
			}
		}
	}

	/**
	 * {@inheritDoc}
	 * @return the grouping id
	 */
	@Override
	public String getGroupingId() {
		return groupingId;
	}

	/**
	 * {@inheritDoc}
	 * @return 0
	 */
	@Override
	public int getNoRefObjects() {
		// No reference objects are kept, so getRefObject returns null for any index.
		return 0;
	}

	/**
	 * {@inheritDoc}
	 * @return "_CCTS"
	 */
	@Override
	public String getRefField() {
		return "_CCTS";
	}

	/**
	 * {@inheritDoc}
	 * @return null
	 */
	@Override
	public Object getRefObject(int index) {
		return null;
	}

	/**
	 * {@inheritDoc}
	 * @return false
	 */
	@Override
	public boolean containsRefObject(Object refObject) {
		/**
		 *  nothing to hide:
		 */
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Iterator<Object> iterateRefObjects() {
		/**
		 *  nothing to store:
		 */
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setGroupingId(String id) {
		groupingId = id;
	}
	
	
	protected CctDuration getDefaultValue() {
		if (defaultValue == null) {
			// Built once on first use and then cached. Subclasses return it while nothing has been
			// aggregated.
			Duration emptyDur = Duration.toDuration("P");
			defaultValue = emptyDur.toCctDuration(format);
		}
		return defaultValue;
	}

}
