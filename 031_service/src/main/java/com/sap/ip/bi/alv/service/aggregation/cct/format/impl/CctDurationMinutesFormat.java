/*
 * Formats a duration as minutes only, such as PT10M; the T separator is what tells it apart from
 * the months format, which writes the same M symbol without T.
 */
package com.sap.ip.bi.alv.service.aggregation.cct.format.impl;

import com.sap.ip.bi.alv.service.aggregation.cct.Duration;
import com.sap.ip.bi.alv.service.aggregation.cct.format.ICctDurationFormat;

public class CctDurationMinutesFormat implements ICctDurationFormat {

	public String format(Duration duration) {
		int minutes = duration.getMinutes();
		minutes = (minutes < 0) ? -minutes : minutes;
		StringBuilder builder = new StringBuilder((duration.isNegative()) ? NEGATIVE_SIGN + CCT_DURATION_PATTERN_PREFIX : CCT_DURATION_PATTERN_PREFIX);
		builder.append(TIME_SYMBOL);
		builder.append(minutes);
		builder.append(MINUTES_SYMBOL);
		return builder.toString();
	}

}
