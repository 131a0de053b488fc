/*
 * Appends unsigned seconds after the hours-and-minutes output, giving PT8H10M10S; milliseconds are
 * never written, and the sign still comes only from isNegative.
 */
package com.sap.ip.bi.alv.service.aggregation.cct.format.impl;

import com.sap.ip.bi.alv.service.aggregation.cct.Duration;

public class CctDurationHoursMinutesSecondsFormat extends CctDurationHoursMinutesFormat {

	@Override
	public String format(Duration duration) {
		int seconds = duration.getSeconds();
		seconds = (seconds < 0) ? -seconds : seconds;
		StringBuilder builder = new StringBuilder(super.format(duration));
		builder.append(seconds);
		builder.append(SECONDS_SYMBOL);
		return builder.toString();
	}

}
