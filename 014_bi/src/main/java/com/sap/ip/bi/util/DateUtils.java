/*
 * Static helpers that delegate calendar-day conversion in both directions to DateTimeConverter.
 */
package com.sap.ip.bi.util;

import java.util.Date;

/**
 * Converts dates (calendar days) to the internal string form "yyyyMMdd" and back, in GMT.
 */
public class DateUtils
{
   private DateUtils()
   {
   }

   /**
    * @return the date as "yyyyMMdd", the empty string for null
    */
   public static String dateToString(Date date)
   {
      // The null first argument is passed through to DateTimeConverter unchanged; all formatting
      // happens there.
      return DateTimeConverter.calendarDayToString(null, date);
   }

   /**
    * @return the date of a "yyyyMMdd" string at midnight GMT; null for null, "00000000" or
    *         a string of another length
    */
   public static Date stringToDate(String dateAsString)
   {
      return DateTimeConverter.stringToCalendarDay(null, dateAsString);
   }
}
