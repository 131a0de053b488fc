/*
 * Aggregates durations that are reported in a single unit. AbstractCctDurationSubTotal collects
 * the values, and getValue renders the result as SINGLE_UNIT_DURATION with the format created from
 * the DurationType. The one-argument constructor creates no format, so format stays null.
 */
package com.sap.ip.bi.alv.service.aggregation.cct;

import com.sap.dictionary.runtime.BuiltInSubTypeEnum;
import com.sap.dictionary.runtime.container.CctDuration;
import com.sap.ip.bi.alv.common.AggregationType;
import com.sap.ip.bi.alv.service.aggregation.cct.format.DurationType;
import com.sap.ip.bi.alv.service.aggregation.cct.format.ICctDurationFormat;
import com.sap.ip.bi.alv.service.aggregation.cct.format.impl.CctDurationDaysFormat;
import com.sap.ip.bi.alv.service.aggregation.cct.format.impl.CctDurationHoursFormat;
import com.sap.ip.bi.alv.service.aggregation.cct.format.impl.CctDurationMinutesFormat;
import com.sap.ip.bi.alv.service.aggregation.cct.format.impl.CctDurationMonthsFormat;
import com.sap.ip.bi.alv.service.aggregation.cct.format.impl.CctDurationSecondsFormat;
import com.sap.ip.bi.alv.service.aggregation.cct.format.impl.CctDurationYearsFormat;

public class CctSingleUnitDurationSubTotal extends AbstractCctDurationSubTotal {

	public CctSingleUnitDurationSubTotal(AggregationType type) {
		super(type);
	}


	public CctSingleUnitDurationSubTotal(AggregationType type, DurationType durType) {
		super(type, durType);
	}


	@Override
	public CctDuration getValue(Object refObj) {
		// Empty group: return the lazily built default, taken from the duration "P".
		if (aggregatedValue == null) {
			return getDefaultValue();
		}

		// SUM, MIN and MAX all produce the same conversion; only AVG divides first.
		if (AggregationType.SUM == type) {
			return aggregatedValue.toCctDuration(BuiltInSubTypeEnum.SINGLE_UNIT_DURATION, format);
		} else {
			if (AggregationType.AVG == type) {
				// AVG divides by valueCount, the number of non-null values added, passing false as
				// the second argument to divide.
				Duration avgDur = aggregatedValue.divide(valueCount, false);
				return avgDur.toCctDuration(BuiltInSubTypeEnum.SINGLE_UNIT_DURATION, format);
			}
			// otherwise:
			return aggregatedValue.toCctDuration(BuiltInSubTypeEnum.SINGLE_UNIT_DURATION, format);
		}
	}


	/**
	 * Maps a local duration content name to its single-unit format, ignoring case, so
	 * "durationhourscontent" gives the hours format. Any other name, including null, returns null.
	 */
	protected ICctDurationFormat createFormat(String localDurationName) {
		if ("DurationDaysContent".equalsIgnoreCase(localDurationName)) {
			return new CctDurationDaysFormat();
		}
		if ("DurationMonthsContent".equalsIgnoreCase(localDurationName)) {
			return new CctDurationMonthsFormat();
		}
		if ("DurationYearsContent".equalsIgnoreCase(localDurationName)) {
			return new CctDurationYearsFormat();
		}
		if ("DurationSecondsContent".equalsIgnoreCase(localDurationName)) {
			return new CctDurationSecondsFormat();
		}
		if ("DurationMinutesContent".equalsIgnoreCase(localDurationName)) {
			return new CctDurationMinutesFormat();
		}
		if ("DurationHoursContent".equalsIgnoreCase(localDurationName)) {
			return new CctDurationHoursFormat();
		}
		return null;
	}

}
