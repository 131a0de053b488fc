/*
 * Accepts six digits as YYMMDD only when they form a real calendar date, treating day 00 as day 1.
 */
package pios.emulator.printer.output.barcodeprintout;

import java.util.Calendar;
import java.util.TimeZone;

class DateValidator extends DigitalValidator {
	/**
	 * A lenient Calendar rolls an invalid date into the next month, which the field comparison
	 * below detects.
	 */
	private static Calendar calendar = Calendar.getInstance(TimeZone
			.getTimeZone("GMT"));

	DateValidator() {
		super(6);
	}

	boolean validate(String data) {
		if (!super.validate(data))
			return false;

		int year = Integer.parseInt(data.substring(0, 2));
		// Years above 50 map to the 1900s: 51 gives 1951, while 50 gives 2050.
		year += (year > 50) ? 1900 : 2000;
		int month = Integer.parseInt(data.substring(2, 4)) - 1;
		int day = Integer.parseInt(data.substring(4, 6));
		if (0 == day)
			day = 1;
		calendar.set(year, month, day);
		// For example, 990230 rolls over to March, so the month check fails.
		if (calendar.get(Calendar.YEAR) != year
				|| calendar.get(Calendar.MONTH) != month
				|| calendar.get(Calendar.DAY_OF_MONTH) != day)
			return false;

		return true;
	}
}
