/*
 * Sorts a date into a relative-time bucket measured against the current clock, and turns such a
 * bucket back into a fixed English key. getCategory narrows the date step by step: year, then
 * month, then week of year, then day of year and weekday. It returns one of the Integer codes from
 * the constants, and getTextForCategory maps each code to its key. The class has only static
 * constants, so instances hold no state and the two methods share nothing but those codes.
 */
package com.sap.ip.bi.alv.common.groupingtable;

import com.sap.ip.bi.alv.common.IGroupingTableCategorizer;

import java.util.Calendar;
import java.util.Date;

/**
 * The class implements a categorizer that categorises dates nicely in today,
 * yesterday and certain following days of the week
 * 
 */
public class DateTodayYesterdayCategorizer implements IGroupingTableCategorizer {

	/**
	 * Codes rise with time: OLDER (11), then past weeks and weekdays, TODAY (50), then future
	 * weekdays and weeks, up to FUTURE (100). So the numeric order of the codes follows the order
	 * of the dates they describe.
	 */
	protected static final Integer FUTURE = new Integer(100);

	protected static final Integer NEXT_MONTH = new Integer(81);

	protected static final Integer THIS_MONTH_FUTURE = new Integer(80);

	protected static final Integer IN_THREE_WEEKS = new Integer(72);

	protected static final Integer IN_TWO_WEEKS = new Integer(71);

	protected static final Integer NEXT_WEEK = new Integer(70);

	protected static final Integer NEXT_SUNDAY = new Integer(58);

	protected static final Integer NEXT_SATURDAY = new Integer(57);

	protected static final Integer NEXT_FRIDAY = new Integer(56);

	protected static final Integer NEXT_THURSDAY = new Integer(55);

	protected static final Integer NEXT_WEDNESDAY = new Integer(54);

	protected static final Integer NEXT_TUESDAY = new Integer(53);

	protected static final Integer NEXT_MONDAY = new Integer(52);

	protected static final Integer TOMORROW = new Integer(51);

	protected static final Integer TODAY = new Integer(50);

	protected static final Integer YESTERDAY = new Integer(49);

	protected static final Integer SUNDAY = new Integer(48);

	protected static final Integer SATURDAY = new Integer(47);

	protected static final Integer FRIDAY = new Integer(46);

	protected static final Integer THURSDAY = new Integer(45);

	protected static final Integer WEDNESDAY = new Integer(44);

	protected static final Integer TUESDAY = new Integer(43);

	protected static final Integer MONDAY = new Integer(42);

	protected static final Integer LAST_WEEK = new Integer(39);

	protected static final Integer TWO_WEEKS_AGO = new Integer(38);

	protected static final Integer THREE_WEEKS_AGO = new Integer(37);

	protected static final Integer THIS_MONTH = new Integer(13);

	protected static final Integer LAST_MONTH = new Integer(12);

	protected static final Integer OLDER = new Integer(11);

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.sap.ip.bi.alv.common.IGroupingTableCategorizer#getCategory(java.lang
	 * .Object)
	 */
	public Integer getCategory(Object iValue) {

		// The reference "now" is read on every call, so the same date can land in a different
		// category when the method is called on another day.
		Date today = new Date();
		// A value that is not a Date fails here with a ClassCastException.
		Date date = (Date) iValue;
		// Both calendars use the default time zone and locale, which decide where weeks begin and
		// so affect the WEEK_OF_YEAR comparisons below.
		Calendar todayCalendar = Calendar.getInstance();
		Calendar calendar = Calendar.getInstance();
		int thisYear, year;
		int thisMonth, month;
		int thisWeek, week;
		int thisDay, day;

		todayCalendar.setTime(today);
		calendar.setTime(date);

		thisYear = todayCalendar.get(Calendar.YEAR);
		year = calendar.get(Calendar.YEAR);
		// Any later year is FUTURE and any earlier year is OLDER, even for a date only one day
		// away across New Year.
		if (thisYear < year)
			return FUTURE;
		if (thisYear > year)
			return OLDER;

		thisMonth = todayCalendar.get(Calendar.MONTH);
		month = calendar.get(Calendar.MONTH);
		// An exact one-month gap is checked before the general future test so it gets its own
		// code; e.g. today in March (2) and a May date (4) give a gap of 2, which falls to FUTURE.
		if ((month - thisMonth) == 1)
			return NEXT_MONTH;
		if (thisMonth < month)
			return FUTURE;
		// Past months more than one back pass every test and reach OLDER at the end; e.g. March
		// today (2) and a January date (0) give 2 - 0 = 2, which is not LAST_MONTH.
		if ((thisMonth - month) == 1)
			return LAST_MONTH;
		if (thisMonth == month) {
			// Week numbers are only compared inside the same month, so they are at most a few
			// weeks apart.
			thisWeek = todayCalendar.get(Calendar.WEEK_OF_YEAR);
			week = calendar.get(Calendar.WEEK_OF_YEAR);

			if ((week - thisWeek) == 1)
				return NEXT_WEEK;
			if ((week - thisWeek) == 2)
				return IN_TWO_WEEKS;
			if ((week - thisWeek) == 3)
				return IN_THREE_WEEKS;
			if ((thisWeek - week) == 2)
				return TWO_WEEKS_AGO;
			if ((thisWeek - week) == 3)
				return THREE_WEEKS_AGO;

			// For the previous week, the day-of-year check still gives YESTERDAY for the day just
			// before today, when today is the first day of a new week.
			if ((thisWeek - week) == 1) {

				thisDay = todayCalendar.get(Calendar.DAY_OF_YEAR);
				day = calendar.get(Calendar.DAY_OF_YEAR);
				if ((thisDay - day) == 1)
					return YESTERDAY;

				return LAST_WEEK;
			}

			if (thisWeek == week) {

				thisDay = todayCalendar.get(Calendar.DAY_OF_YEAR);
				day = calendar.get(Calendar.DAY_OF_YEAR);
				// Within the current week, future days after tomorrow are named by weekday with
				// the NEXT_ codes; any day that is not Monday to Saturday falls to NEXT_SUNDAY.
				if ((day - thisDay) == 1)
					return TOMORROW;
				if (thisDay < day) {
					int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
					if (dayOfWeek == Calendar.MONDAY)
						return NEXT_MONDAY;
					if (dayOfWeek == Calendar.TUESDAY)
						return NEXT_TUESDAY;
					if (dayOfWeek == Calendar.WEDNESDAY)
						return NEXT_WEDNESDAY;
					if (dayOfWeek == Calendar.THURSDAY)
						return NEXT_THURSDAY;
					if (dayOfWeek == Calendar.FRIDAY)
						return NEXT_FRIDAY;
					if (dayOfWeek == Calendar.SATURDAY)
						return NEXT_SATURDAY;
					return NEXT_SUNDAY;
				}
				if (thisDay == day)
					return TODAY;
				// Earlier days this week, other than yesterday, are named by weekday; e.g. with
				// today Wednesday the 10th and a date on Monday the 8th, thisDay - day = 2, so
				// DAY_OF_WEEK yields MONDAY (42).
				if ((thisDay - day) == 1)
					return YESTERDAY;

				int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
				if (dayOfWeek == Calendar.MONDAY)
					return MONDAY;
				if (dayOfWeek == Calendar.TUESDAY)
					return TUESDAY;
				if (dayOfWeek == Calendar.WEDNESDAY)
					return WEDNESDAY;
				if (dayOfWeek == Calendar.THURSDAY)
					return THURSDAY;
				if (dayOfWeek == Calendar.FRIDAY)
					return FRIDAY;
				if (dayOfWeek == Calendar.SATURDAY)
					return SATURDAY;
				return SUNDAY;

			}
			// Within the same month, weeks more than three ahead give THIS_MONTH_FUTURE and weeks
			// more than three back give THIS_MONTH.
			if (thisWeek < week) {
				return THIS_MONTH_FUTURE;
			}

			return THIS_MONTH;
		}
		return OLDER;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.sap.ip.bi.alv.common.IGroupingTableCategorizer#getTextForCategory
	 * (java.lang.Integer)
	 */
	public String getTextForCategory(Integer iCategory) {

		// Compares with equals, so any Integer of the same value matches, and a null argument
		// throws NullPointerException. Every code not listed, OLDER included, yields "Older".
		if (iCategory.equals(TODAY))
			return "Today";
		else if (iCategory.equals(YESTERDAY))
			return "Yesterday";
		else if (iCategory.equals(LAST_WEEK))
			return "LastWeek";
		else if (iCategory.equals(THIS_MONTH))
			return "ThisMonth";
		else if (iCategory.equals(LAST_MONTH))
			return "LastMonth";

		else if (iCategory.equals(MONDAY))
			return "Monday";
		else if (iCategory.equals(TUESDAY))
			return "Tuesday";
		else if (iCategory.equals(WEDNESDAY))
			return "Wednesday";
		else if (iCategory.equals(THURSDAY))
			return "Thursday";
		else if (iCategory.equals(FRIDAY))
			return "Friday";
		else if (iCategory.equals(SATURDAY))
			return "Saturday";
		else if (iCategory.equals(SUNDAY))
			return "Sunday";

		else if (iCategory.equals(FUTURE))
			return "Future";
		else if (iCategory.equals(NEXT_MONTH))
			return "NextMonth";

		else if (iCategory.equals(THIS_MONTH_FUTURE))
			return "ThisMonthFuture";
		else if (iCategory.equals(IN_THREE_WEEKS))
			return "InThreeWeeks";
		else if (iCategory.equals(IN_TWO_WEEKS))
			return "InTwoWeeks";

		else if (iCategory.equals(NEXT_WEEK))
			return "NextWeek";
		else if (iCategory.equals(NEXT_SUNDAY))
			return "NextSunday";
		else if (iCategory.equals(NEXT_SATURDAY))
			return "NextSaturday";
		else if (iCategory.equals(NEXT_FRIDAY))
			return "NextFriday";

		else if (iCategory.equals(NEXT_THURSDAY))
			return "NextThursday";
		else if (iCategory.equals(NEXT_WEDNESDAY))
			return "NextWednesday";
		else if (iCategory.equals(NEXT_TUESDAY))
			return "NextTuesday";
		else if (iCategory.equals(NEXT_MONDAY))
			return "NextMonday";

		else if (iCategory.equals(TOMORROW))
			return "Tomorrow";
		else if (iCategory.equals(TWO_WEEKS_AGO))
			return "TwoWeeksAgo";
		else if (iCategory.equals(THREE_WEEKS_AGO))
			return "ThreeWeeksAgo";
		else
			return "Older";
	}
}
