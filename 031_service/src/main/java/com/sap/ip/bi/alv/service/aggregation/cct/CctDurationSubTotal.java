/*
 * Aggregates durations using the FULL format. AbstractCctDurationSubTotal collects the added
 * values, and getValue turns the result into a CctDuration according to the aggregation type.
 */
package com.sap.ip.bi.alv.service.aggregation.cct;

import com.sap.dictionary.runtime.BuiltInSubTypeEnum;
import com.sap.dictionary.runtime.container.CctDuration;
import com.sap.ip.bi.alv.common.AggregationType;
import com.sap.ip.bi.alv.service.aggregation.cct.format.DurationType;

public class CctDurationSubTotal extends AbstractCctDurationSubTotal {

	public CctDurationSubTotal(AggregationType type) {
		super(type, DurationType.FULL);
	}


	@Override
	public CctDuration getValue(Object refObj) {
		// No non-null value was added, so the cached empty default is returned.
		if (aggregatedValue == null) {
			return getDefaultValue();
		}
		
		if (AggregationType.SUM == type) {
			return aggregatedValue.toCctDuration(BuiltInSubTypeEnum.FULL_DURATION);
		} else {
			if (AggregationType.AVG == type) {
				// AVG divides the summed duration by valueCount, which counts only the non-null
				// values added.
				Duration avgDur = aggregatedValue.divide(valueCount);
				return avgDur.toCctDuration();
			}
			// otherwise:
			return aggregatedValue.toCctDuration();
		}
	}

}
