/*
 * Aggregates durations that are output as TIME_ONLY_DURATION. AbstractCctDurationSubTotal collects
 * the values, and getValue converts the result or returns the empty default for a group that
 * received no value.
 */
package com.sap.ip.bi.alv.service.aggregation.cct;

import com.sap.dictionary.runtime.BuiltInSubTypeEnum;
import com.sap.dictionary.runtime.container.CctDuration;
import com.sap.ip.bi.alv.common.AggregationType;
import com.sap.ip.bi.alv.service.aggregation.cct.format.DurationType;

public class CctTimeOnlyDurationSubTotal extends AbstractCctDurationSubTotal {

	public CctTimeOnlyDurationSubTotal(AggregationType type) {
		super(type);
	}
	
	public CctTimeOnlyDurationSubTotal(AggregationType aggrType, DurationType durType) {
		super(aggrType, durType);
	}

	@Override
	public CctDuration getValue(Object refObj) {
		if (aggregatedValue == null) {
			return getDefaultValue();
		}
		
		if (AggregationType.SUM == type) {
			return aggregatedValue.toCctDuration(BuiltInSubTypeEnum.TIME_ONLY_DURATION, format);
		} else {
			if (AggregationType.AVG == type) {
				// AVG divides by valueCount, the count of non-null values added.
				Duration avgDur = aggregatedValue.divide(valueCount, false);
				return avgDur.toCctDuration(BuiltInSubTypeEnum.TIME_ONLY_DURATION, format);
			}
			// otherwise:
			return aggregatedValue.toCctDuration(format);
		}
	}

}
