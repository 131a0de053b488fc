/*
 * Formats a duration as months only, such as P6M, with no T, since M after T would read as
 * minutes; the sign comes from isNegative and the month value is written unsigned.
 */
package com.sap.ip.bi.alv.service.aggregation.cct.format.impl;

import com.sap.ip.bi.alv.service.aggregation.cct.Duration;
import com.sap.ip.bi.alv.service.aggregation.cct.format.ICctDurationFormat;

/**
 * <p>Duration formatted in months, e.g. PxxM</p>
 * 
 */
public class CctDurationMonthsFormat implements ICctDurationFormat {

	public String format(Duration duration) {
		int months = duration.getMonths();
		months = (months < 0) ? -months : months;
		StringBuilder builder = new StringBuilder((duration.isNegative()) ? NEGATIVE_SIGN + CCT_DURATION_PATTERN_PREFIX : CCT_DURATION_PATTERN_PREFIX);
		builder.append(months);
		builder.append(MONTHS_SYMBOL);
		return builder.toString();
	}

}
