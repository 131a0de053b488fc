/*
 * Adapts the time zone reported by a backend session call to java.util.TimeZone. The constructor
 * reads the zone ID, description, raw offset and daylight shift from the call's exporting
 * parameters. When there is a daylight shift, it keeps the rule table, or preloads fixed per-year
 * transitions if that table is empty. inDaylightTime finds or computes the UTC start and end of
 * daylight time for the instant's year and caches them in three parallel arrays; getOffset turns
 * calendar fields into an instant and asks inDaylightTime. Both reuse lazily created GMT calendars
 * held in fields, so concurrent calls on one instance share that mutable state.
 */
package com.sap.ip.bi.base.application.service.impl.application;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class BWMasterSystemTimeZone extends TimeZone {
  /* Serialisierungsversion */
  private static final long serialVersionUID = -7496659308886326447L;
  /**
   * Description returned for every style, locale and daylight flag.
   */
  private final String displayName;
  /**
   * Raw UTC offset in milliseconds; the session value is multiplied by 1000, so 3600 becomes
   * 3,600,000.
   */
  private final int shift;
  /**
   * Extra daylight offset in milliseconds; zero switches off all daylight handling, and then no
   * table or cache is loaded.
   */
  private final int dstShift;
  /**
   * Lazily created calendar in GMT for getOffset, reused across calls.
   */
  private Calendar offsetCalculatorCalender;
  /**
   * Lazily created calendar in GMT for inDaylightTime, reused across calls.
   */
  private Calendar dstCalculatorCalender;
  /**
   * Rule table; null when dstShift is zero, and present but empty when fixed transitions are used,
   * in which case years not preloaded count as standard time.
   */
  private IRfcTable dstVariable;
  private final TimeZone gmtZone;
  /**
   * Parallel cache: entry i holds year dstYear[i] with UTC start dstFrom[i] (inclusive) and end
   * dstTo[i] (exclusive).
   */
  private int[] dstYear;
  private long[] dstFrom;
  private long[] dstTo;
  /**
   * Number of valid cache entries; the arrays may be longer.
   */
  private int dstFillCounter = 0;

  public BWMasterSystemTimeZone(IRfcFunction getSessionPropFunction) {
    super();
    gmtZone = TimeZone.getTimeZone("GMT");
    IRfcStructure exporting = getSessionPropFunction.getExportingParameters();
    setID(exporting.getString("E_TIME_ZONE"));
    displayName = exporting.getString("E_TIME_ZONE_DESC");
    shift = exporting.getInt("E_TIME_ZONE_SHIFT") * 1000;
    dstShift = exporting.getInt("E_TIME_ZONE_DST_SHIFT") * 1000;
    if (dstShift != 0) {
      IRfcStructure tables = getSessionPropFunction.getTablesParameters();
      dstVariable = tables.getTable("E_T_TIME_ZONE_DST_VAR");
      // Fixed per-year transitions are read only when the rule table has no rows.
      if (dstVariable.size() == 0) {
        IRfcTable fix = tables.getTable("E_T_TIME_ZONE_DST_FIX");
        dstYear = new int[fix.size()];
        dstFrom = new long[dstYear.length];
        dstTo = new long[dstYear.length];
        // The counter advances once per row, so each row fills the next slot and ends equal to the
        // array length.
        for (fix.beforeFirstRow(); fix.nextRow(); dstFillCounter++) {
          dstYear[dstFillCounter] = fix.getInt("YEARACT");
          // The start is local standard time, so subtracting the raw offset gives UTC.
          dstFrom[dstFillCounter] =
              fix.getCalendarDay("DATEFROM").getTime()
              + fix.getTimeSpan("TIMEFROM") - shift;
          // The end is given on the daylight clock, so both shifts are removed; with a one-hour
          // shift and a one-hour dstShift, a local 03:00 end becomes 01:00 UTC.
          dstTo[dstFillCounter] =
              fix.getCalendarDay("DATETO").getTime() + fix.getTimeSpan("TIMETO") - shift - dstShift;
        }
      }
    }
  }

  @Override
  public int getRawOffset() {
    return shift;
  }

  @Override
  public boolean useDaylightTime() {
    return dstShift != 0;
  }

  @Override
  public int getDSTSavings() {
    return dstShift;
  }

  /**
   * Ignored; the offset stays as read from the session.
   */
  @Override
  public void setRawOffset(int offsetMillis) {
  }

  @Override
  public int getOffset(int era, int year, int month, int day, int dayOfWeek,
      int milliseconds) {
    // Kalender wird nur erzeugt, wenn sie gebraucht wird
    if (offsetCalculatorCalender == null) {
      offsetCalculatorCalender = Calendar.getInstance(gmtZone);
    }
    // Wandle Uhrzeit in Millisekunden
    offsetCalculatorCalender.clear();
    // The preceding clear leaves hours and minutes at zero, so the millisecond argument alone
    // carries the time of day; the lenient calendar rolls it over, so 7,200,000 gives 02:00.
    offsetCalculatorCalender.set(Calendar.ERA, era);
    offsetCalculatorCalender.set(Calendar.YEAR, year);
    offsetCalculatorCalender.set(Calendar.MONTH, month);
    offsetCalculatorCalender.set(Calendar.DATE, day);
    offsetCalculatorCalender.set(Calendar.DAY_OF_WEEK, dayOfWeek);
    offsetCalculatorCalender.set(Calendar.MILLISECOND, milliseconds);
    // Liefere Millisekunden mit Zeitzonenverschiebung
    int offSet = shift;
    // The fields describe local standard time, so subtracting the raw offset yields the UTC
    // instant that inDaylightTime expects.
    if (inDaylightTime(new Date(offsetCalculatorCalender.getTimeInMillis() - shift))) {
      offSet += dstShift;
    }
    return offSet;
  }

  @Override
  public boolean inDaylightTime(Date date) {
    if (!useDaylightTime()) {
      return false;
    }
    // Erzeuge Kalender, wenn nicht bereits vorhanden
    if (dstCalculatorCalender == null) {
      dstCalculatorCalender = Calendar.getInstance();
      dstCalculatorCalender.setTimeZone(gmtZone);
    }
    // Finde heraus welche Jahreszahl
    dstCalculatorCalender.setTime(date);
    // The year is taken in GMT from the instant, so near New Year it can differ from the local
    // year.
    int year = dstCalculatorCalender.get(Calendar.YEAR);
    // Hole Millisekunden
    long refTime = dstCalculatorCalender.getTime().getTime();
    // Eintrag für dieses Jahr gefunden?
    int yearIndex = -1;
    // Linear search over the cached years.
    if (dstFillCounter > 0) {
      for (int i = 0; i < dstFillCounter; i++) {
        if (dstYear[i] == year) {
          yearIndex = i;
          break;
        }
      }
    }
    if (yearIndex < 0) {
      // Without a rule table, a year that is not cached is standard time.
      if (dstVariable != null) {
        // Finden von Eintrag kosten Performance
        int varYearIndex = -1;
        int varLastYear = 0;
        int index = 0;
        // Picks the row with the greatest YEARFROM not after the year, stopping at an exact match;
        // rows from 1996 and 2002 give 2002 for year 2010 and nothing for 1990.
        for (dstVariable.beforeFirstRow(); dstVariable.nextRow(); index++) {
          int currentYear = dstVariable.getInt("YEARFROM");
          if (currentYear <= year && currentYear > varLastYear) {
            varYearIndex = index;
            varLastYear = currentYear;
            if (currentYear == year) {
              break;
            }
          }
        }
        if (varYearIndex < 0) {
          // No rule applies; nothing is cached, so the scan repeats on the next call for this
          // year.
          return false;
        }
        // Bereite Array vor
        if (dstFillCounter == 0) {
          // The cache grows in blocks of 40 entries, copying existing ones.
          dstYear = new int[40];
          dstFrom = new long[40];
          dstTo = new long[40];
        } else if (dstFillCounter >= dstYear.length) {
          int newSize = dstYear.length + 40;
          int[] newYearArray = new int[newSize];
          System.arraycopy(dstYear, 0, newYearArray, 0, dstYear.length);
          dstYear = newYearArray;
          long[] newLongArray = new long[newSize];
          System.arraycopy(dstFrom, 0, newLongArray, 0, dstFrom.length);
          dstFrom = newLongArray;
          newLongArray = new long[newSize];
          System.arraycopy(dstTo, 0, newLongArray, 0, dstTo.length);
          dstTo = newLongArray;
        }
        // Erzeuge Speichereintrag
        dstVariable.setRow(varYearIndex);
        // Reserves the next slot for this year.
        yearIndex = dstFillCounter++;
        dstYear[yearIndex] = year;
        // Schalte Uhr vor
        int month = dstVariable.getInt("MONTHFROM") - 1;
        // The calendar still holds the queried instant's year; month, weekday and that weekday's
        // ordinal within the month select the day.
        dstCalculatorCalender.set(Calendar.HOUR_OF_DAY, 0);
        dstCalculatorCalender.set(Calendar.MINUTE, 0);
        dstCalculatorCalender.set(Calendar.SECOND, 0);
        dstCalculatorCalender.set(Calendar.MONTH, month);
        dstCalculatorCalender.set(Calendar.DAY_OF_WEEK, dstVariable.getInt("WEEKDFROM"));
        dstCalculatorCalender.set(Calendar.DAY_OF_WEEK_IN_MONTH, dstVariable.getInt("WEEKDCFROM"));
        // An ordinal past the month's last such weekday spills into the next month; the previous
        // ordinal is then used, so 5 in a month with four Sundays gives the fourth.
        if (dstCalculatorCalender.get(Calendar.MONTH) != month) {
          // Wenn über Grenze, dann gehe zurück
          dstCalculatorCalender.set(Calendar.MONTH, month);
          dstCalculatorCalender.set(Calendar.DAY_OF_WEEK, dstVariable.getInt("WEEKDFROM"));
          dstCalculatorCalender.set(Calendar.DAY_OF_WEEK_IN_MONTH, dstVariable
              .getInt("WEEKDCFROM") - 1);
        }
        // Hole Millisekunden und setze Sommerzeit
        dstFrom[yearIndex] = dstCalculatorCalender.getTime().getTime() + dstVariable.getTimeSpan("TIMEFROM") - shift;
        // Schalte Uhr zurück
        month = dstVariable.getInt("MONTHTO") - 1;
        // The end day is computed on the same calendar from the end month's fields.
        dstCalculatorCalender.set(Calendar.MONTH, month);
        dstCalculatorCalender.set(Calendar.DAY_OF_WEEK, dstVariable.getInt("WEEKDTO"));
        dstCalculatorCalender.set(Calendar.DAY_OF_WEEK_IN_MONTH, dstVariable.getInt("WEEKDCTO"));
        if (dstCalculatorCalender.get(Calendar.MONTH) != month) {
          // Wenn über Grenze, dann gehe zurück
          dstCalculatorCalender.set(Calendar.MONTH, month);
          dstCalculatorCalender.set(Calendar.DAY_OF_WEEK, dstVariable.getInt("WEEKDTO"));
          dstCalculatorCalender.set(Calendar.DAY_OF_WEEK_IN_MONTH, dstVariable.getInt("WEEKDCTO") - 1);
        }
        // Hole Millisekunden und setze Winterzeit
        dstTo[yearIndex] = dstCalculatorCalender.getTime().getTime() + dstVariable.getTimeSpan("TIMETO") - shift - dstShift;
      }
    }
    // Immer noch keines gefunden, dann ist es Standardzeit
    if (yearIndex < 0) {
      return false;
    }
    // Prüfe ob date in Sommerzeit liegt
    if (dstFrom[yearIndex] > dstTo[yearIndex]) {
      return refTime >= dstFrom[yearIndex] || refTime < dstTo[yearIndex];
    }
    // Start inclusive, end exclusive.
    return refTime >= dstFrom[yearIndex] && refTime < dstTo[yearIndex];
  }

  @Override
  public String getDisplayName(boolean daylight, int style, Locale locale) {
    return displayName;
  }

  @Override
  public Object clone() {
    return super.clone();
  }
}
