/*
 * Formats a duration as hours only, such as PT8H; the sign comes from isNegative and the hour
 * value is written unsigned.
 */
package com.sap.ip.bi.alv.service.aggregation.cct.format.impl;

import com.sap.ip.bi.alv.service.aggregation.cct.Duration;
import com.sap.ip.bi.alv.service.aggregation.cct.format.ICctDurationFormat;

public class CctDurationHoursFormat implements ICctDurationFormat {

	/**
	 * Subclasses append minutes and seconds directly after this result.
	 */
	public String format(Duration duration) {
		int hours = duration.getHours();
		hours = (hours < 0) ? -hours : hours;
		StringBuilder builder = new StringBuilder((duration.isNegative()) ? NEGATIVE_SIGN + CCT_DURATION_PATTERN_PREFIX : CCT_DURATION_PATTERN_PREFIX);
		builder.append(TIME_SYMBOL);
		builder.append(hours);
		builder.append(HOURS_SYMBOL);
		return builder.toString();
	}

}
