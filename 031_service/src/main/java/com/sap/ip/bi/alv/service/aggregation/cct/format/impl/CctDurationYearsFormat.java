/*
 * Formats a duration as years only, such as P1Y; a duration with years -1 and isNegative true
 * gives -P1Y, since the sign comes only from isNegative.
 */
package com.sap.ip.bi.alv.service.aggregation.cct.format.impl;

import com.sap.ip.bi.alv.service.aggregation.cct.Duration;
import com.sap.ip.bi.alv.service.aggregation.cct.format.ICctDurationFormat;

public class CctDurationYearsFormat implements ICctDurationFormat {

	public String format(Duration duration) {
		int years = duration.getYears();
		years = (years < 0) ? -years : years;
		StringBuilder builder = new StringBuilder((duration.isNegative()) ? NEGATIVE_SIGN + CCT_DURATION_PATTERN_PREFIX : CCT_DURATION_PATTERN_PREFIX);
		builder.append(years);
		builder.append(YEARS_SYMBOL);
		return builder.toString();
	}

}
