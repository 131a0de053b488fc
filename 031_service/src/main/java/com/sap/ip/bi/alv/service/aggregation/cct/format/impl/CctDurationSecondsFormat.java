/*
 * Formats a duration as whole seconds only, such as PT10S; milliseconds are not included, the sign
 * comes from isNegative and the second value is written unsigned.
 */
package com.sap.ip.bi.alv.service.aggregation.cct.format.impl;

import com.sap.ip.bi.alv.service.aggregation.cct.Duration;
import com.sap.ip.bi.alv.service.aggregation.cct.format.ICctDurationFormat;

public class CctDurationSecondsFormat implements ICctDurationFormat {

	public String format(Duration duration) {
		int seconds = duration.getSeconds();
		seconds = (seconds < 0) ? -seconds : seconds;
		StringBuilder builder = new StringBuilder((duration.isNegative()) ? NEGATIVE_SIGN + CCT_DURATION_PATTERN_PREFIX : CCT_DURATION_PATTERN_PREFIX);
		builder.append(TIME_SYMBOL);
		builder.append(seconds);
		builder.append(SECONDS_SYMBOL);
		return builder.toString();
	}

}
