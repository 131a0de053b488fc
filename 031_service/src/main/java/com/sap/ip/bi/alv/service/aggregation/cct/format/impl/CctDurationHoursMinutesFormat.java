/*
 * Appends unsigned minutes to the hours format output, so 8 hours 10 minutes gives PT8H10M; the
 * sign, the prefix and T all come from the superclass.
 */
package com.sap.ip.bi.alv.service.aggregation.cct.format.impl;

import com.sap.ip.bi.alv.service.aggregation.cct.Duration;

public class CctDurationHoursMinutesFormat extends CctDurationHoursFormat {

	@Override
	public String format(Duration duration) {
		int minutes = duration.getMinutes();
		minutes = (minutes < 0) ? -minutes : minutes;
		StringBuilder builder = new StringBuilder(super.format(duration));
		builder.append(minutes);
		builder.append(MINUTES_SYMBOL);
		return builder.toString();
	}

}
