package com.sap.dictionary.runtime;

import com.sap.typeservices.ISimpleValueServices;
import com.sap.typeservices.ISimpleValueSet;

import java.lang.reflect.Constructor;
import java.sql.Time;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

/**
 * Handy helper class for all classes operating on data type definitions.<br>
 * It contains several public and protected static methods (and constants):
 * <ul>
 * <li>String manipulation</li>
 * <li>Escapes and whitespaces</li>
 * <li>Handling time zones</li>
 * <li>Timestamps</li>
 * </ul>
 */
public class DtHelper implements DdConstants {

  /**
   * The pretty-print indent unit is this fixed six-blank string, so changing it changes every
   * tabulated output.
   */
  static final String tabulator = "      "; // 6 x single blank (in pretty print tabulation)
  public static final String xmlTitle = "<?xml version=\"1.0\"?>";

  // logging
  protected static final String ERROR = "Error";
  protected static final String WARNING = "Warning";
  protected static final String INFO = "Info";

  // date/time format for internal string representation of an object;
  // NOTE: date/time formatters are not thread-safe.

  protected static final SimpleDateFormat FDATE = new SimpleDateFormat("yyyy-MM-dd"); // fixed, cannot be changed!!!
  protected static final SimpleDateFormat FTIME = new SimpleDateFormat("H:mm:ss"); // fixed, cannot be changed!!!
  protected static final SimpleDateFormat FTIMESTAMP = new SimpleDateFormat("yyyy-MM-dd'T'H:mm:ss.SSS"); // fixed, cannot be
  // changed!!!

  NumberFormat formatter = null;

  // static method concats toEnc to fromEnc at position of '&'
  protected static String concat(String fromEnc, String toEnc) {
    // fromEnc - string with ONE '&' character in it !
    // toEnc - string to substitute the '&' character
    int i = fromEnc.indexOf('&');
    // Only the first '&' is replaced, e.g. concat("a&c", "b") gives "abc"; a string without '&'
    // makes indexOf return -1 and substring throws StringIndexOutOfBoundsException.
    return fromEnc.substring(0, i) + toEnc + fromEnc.substring(i + 1, fromEnc.length());
  }

  protected static String concat(String fromEnc, String toEnc1, String toEnc2) {
    String[] encodings = new String[2];
    encodings[0] = toEnc1;
    encodings[1] = toEnc2;
    return concat(fromEnc, encodings);
  }

  // static method concats toEnc to fromEnc at position of '&'
  public static String concat(String fromEnc, String[] toEnc) {
    String newEnc = "";
    int i = 0;
    for (int k = 0; k < toEnc.length; k++) {
      // Fewer '&' characters than array elements makes indexOf return -1 and the substring call
      // throw.
      i = fromEnc.indexOf('&');
      newEnc = newEnc + fromEnc.substring(0, i) + toEnc[k];
      fromEnc = fromEnc.substring(i + 1, fromEnc.length());
    }
    return newEnc + " " + fromEnc;
  }

  /**
   * Both objects come from the class's public String constructor; on any failure the exception is
   * only printed, and slots not yet filled stay null.
   */
  protected static Object[] makeObject(String s, String s1, String s2) {
    Object[] classes = { null, null };
    try {
      Class[] arg = { java.lang.String.class };
      Class c = Class.forName(s);
      Constructor cc = c.getConstructor(arg);
      Object[] arg1 = { s1 };
      Object[] arg2 = { s2 };
      System.out.println(cc.getName());
      classes[0] = cc.newInstance(arg1);
      classes[1] = cc.newInstance(arg2);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    System.out.println(classes);
    return classes;
  }

  // in units, for Pretty Print
  public static String tabulate() {
    return tabulator;
  }

  /**
   * Every blank gets a preceding backslash, e.g. "a b" becomes "a\ b"; a null argument throws
   * NullPointerException.
   */
  public static String escapeWhitespaces(String s) {
    String t = "";
    int i = 0;
    i = s.indexOf(" ", i);
    if (i == -1) {
      return s;
    }
    else
    // at least one blank exists
    {
      while (i > -1) {
        if (i == 0) {
          t = t + "\\ ";
        }
        else {
          t = t + s.substring(0, i) + "\\ ";
        }
        s = s.substring(i + 1, s.length());
        i = s.indexOf(" ", 0);
      }
    }
    t = t + s;
    return t;
  }

  // ********** escape XML characters **********

  private static final String[] CH_TO_ENC = new String[256];
  static {
    CH_TO_ENC['&'] = "amp";
    CH_TO_ENC['\''] = "apos";
    CH_TO_ENC['"'] = "quot";
    CH_TO_ENC['<'] = "lt";
    CH_TO_ENC['>'] = "gt";
  }

  /**
   * Only the five characters with table entries become entities; a null argument yields "" rather
   * than "null".
   */
  protected static String escapeXML(String s) {
    if (s == null) {
      return "";
    }
    StringBuffer b = new StringBuffer();
    int ls = s.length();
    for (int i = 0; i < ls; i++) {
      char ch = s.charAt(i);
      // The table holds 256 slots, so characters from 256 upward must bypass it and are copied
      // unchanged.
      if (ch < 256) {
        String enc = CH_TO_ENC[ch];
        if (enc == null) {
          b.append(ch);
        }
        else {
          b.append('&').append(enc).append(';');
        }
      }
      else {
        b.append(ch);
      }
    }
    return b.toString();
  }

  /**
   * returns s with all trailing spaces removed</br>(java.lang.String.trim() removes also leading spaces and cannot be used).
   */
  public static String removeTrailingSpaces(String s) {
    if (s == null) {
      return "";
    }
    // Every trailing char up to ' ' counts as a space, so tabs, newlines and other control
    // characters are removed too.
    int count = s.length();
    int len = s.length();
    int st = 0;
    char[] val = new char[len];
    if (len == 0) {
      return "";
    }
    // ignore trailing spaces
    while ((st < len) && (s.charAt(len - 1) <= ' ')) {
      len--;
    }
    // A string made only of such characters yields a single blank, not "", while an empty input
    // yields "".
    return (len > 0) ? s.substring(0, len) : " ";
  }

  // if one can be sure, that you will use the output stream just once, better call getDateTemplate()
  protected static SimpleDateFormat getDateFormatter() {
    // This returns the shared static instance itself, so a caller that changes its pattern or time
    // zone changes it for all callers.
    SimpleDateFormat sdfDate = FDATE;
    return sdfDate;
  }

  public static String getDateTemplate() {
    return FDATE.toPattern();
  }

  // if one can be sure, that you will use the output stream just once, better call getTimeTemplate()
  protected static SimpleDateFormat getTimeFormatter() {
    SimpleDateFormat sdfTime = FTIME;
    return sdfTime;
  }

  public static String getTimeTemplate() {
    return FTIME.toPattern();
  }

  // if one can be sure, that you will use the output stream just once, better call getTimestampTemplate()
  protected static SimpleDateFormat getTimestampFormatter() {
    SimpleDateFormat sdfTimestamp = FTIMESTAMP;
    return sdfTimestamp;
  }

  public static String getTimestampTemplate() {
    return FTIMESTAMP.toPattern();
  }

  // if one can be sure, that you will use the output stream just once, better call getNumberTemplate(int, int)
  // nfInt and nfDec are the number of digits left and right of the decimal point, respectively
  protected static NumberFormat getNumberFormatter(int nfInt, int nfDec) {
    NumberFormat formatterLocal = NumberFormat.getInstance(Locale.US);

    // The pattern gets one optional '#' per decimal place, e.g. nfDec 2 gives "#,##0.##"; nfInt
    // does not affect it. Locale.US fixes ',' for grouping and '.' as the decimal point, and each
    // call builds a new formatter.
    String temp = nfDec > 0 ? "#,##0." : "#,##0";
    for (int i = 1; i <= nfDec; i++) {
      temp = temp.concat("#");
    }
    String it = null;

    ((DecimalFormat)formatterLocal).applyPattern(temp);

    return formatterLocal;
  }

  public static String getNumberTemplate(int nfInt, int nfDec) {
    return ((DecimalFormat)getNumberFormatter(nfInt, nfDec)).toPattern();
  }

  // texts longer than 50 characters are cut off and marked with "..."
  static public String getStringForOutput(String text) {
    if (text == null || text.length() <= 50) {
      return text;
    }
    // Longer texts come back as 53 characters, the first 50 plus "...".
    return text.substring(0, 50) + "..."; //$NON-NLS-1$

  }

  /**
   * convert a local date and time to UTC; return date and time in UTC.
   * If theLocalTime is null, the date is assumed not to contain time of day (and will be returned with 0 time part)
   * 
   * @throws ParseException
   */
  static Date fromLocalToGlobalTime(Date theLocalDate, Date theLocalTime) throws ParseException {
    return fromLocalToGlobalTime(theLocalDate, theLocalTime, null, null);
  }

  static Date fromLocalToGlobalTime(Date theLocalDate, Date theLocalTime, TimeZone localTimeZone) throws ParseException {
    return fromLocalToGlobalTime(theLocalDate, theLocalTime, localTimeZone, null);
  }

  static Date fromLocalToGlobalTime(Date theLocalDate,
                                    Date theLocalTime,
                                    Boolean[] daylightSavingTime) throws ParseException {
    return fromLocalToGlobalTime(theLocalDate, theLocalTime, null, daylightSavingTime);
  }

  // use null for theLocalDate if input does not contain a date (only time of day)
  // use null for localTimeZone to denote the default time zone
  /**
   * 
   * @param localTimeZone null means the time zone returned by DdBroker.getTimeZone()
   * @param daylightSavingTime may be null, otherwise of non-zero length; if its first element is TRUE or FALSE it indicates
   *          whether the local time is daylight saving time or standard time; the element is set to null if the given time
   *          is not affected by a switch between daylight saving time and standard time
   */
  static Date fromLocalToGlobalTime(Date theLocalDate,
                                    Date theLocalTime,
                                    TimeZone localTimeZone,
                                    Boolean[] daylightSavingTime) throws ParseException {
    int lYear = 0;
    int lMonth = 0;
    int lDay = 0;
    int lHour = 0;
    int lMin = 0;
    int lS = 0;
    int lMS = 0;
    // The calendar is the per-thread instance, so the time zone has to be set before each use; its
    // previous zone is unknown.
    Calendar cal = (Calendar)CALENDAR_CONTAINER.get();
    cal.setTimeZone(TIME_ZONE_GMT);
    if (localTimeZone == null) {
      localTimeZone = DdBroker.getTimeZone();
    }
    // decompose local values
    if (theLocalDate != null) {
      // The inputs carry local wall-clock fields encoded as GMT, so they are read in GMT and set
      // again in the local zone below.
      cal.setTime(theLocalDate);
      lYear = cal.get(Calendar.YEAR);
      lMonth = cal.get(Calendar.MONTH);
      lDay = cal.get(Calendar.DAY_OF_MONTH);
    }
    if (theLocalTime != null) {
      // Exactly 86,400,000 ms means the end of the day, hour 24, which a GMT calendar would read
      // as 0h of the next day.
      if (theLocalTime.getTime() == 24 * 60 * 60 * 1000) { // => hour 24
        lHour = 24;
      }
      else {
        cal.setTime(theLocalTime);
        lHour = cal.get(Calendar.HOUR_OF_DAY);
        lMin = cal.get(Calendar.MINUTE);
        lS = cal.get(Calendar.SECOND);
        lMS = cal.get(Calendar.MILLISECOND);
      }
    }
    cal.setTimeZone(localTimeZone);
    if (theLocalDate != null) { // use date - if present - for determining the time zone before it comes to summer and winter time
                                // switch dates
      cal.set(Calendar.YEAR, lYear);
      cal.set(Calendar.MONTH, lMonth);
      cal.set(Calendar.DATE, lDay);
    }
    else {
      // A time without a date is placed on 1970-01-01 so that the zone offset used is that of this
      // fixed day.
      cal.set(Calendar.YEAR, 1970); // use default date for determining the time zone
      cal.set(Calendar.DAY_OF_YEAR, 1);
    }
    if (lHour == 24) { // => hour 24
      cal.setLenient(true); // hour 24 is only valid for a lenient calendar
      cal.set(Calendar.HOUR_OF_DAY, lHour); // yields the next day with hour 0h
    }
    else {
      cal.set(Calendar.HOUR_OF_DAY, lHour);
    }
    cal.set(Calendar.MINUTE, lMin);
    cal.set(Calendar.SECOND, lS);
    cal.set(Calendar.MILLISECOND, lMS);

    // Check, whether in local time the time of day exists
    // If it does not exist we have to throw an Exception as we cannot interpret any time globally then
    // (e.g. the hour skipped at the switch to daylight saving time)
    int lHourControl = cal.get(Calendar.HOUR_OF_DAY);
    // A skipped hour such as 02:30 on the day clocks move forward is normalised to another hour,
    // so the read-back differs and parsing fails. Hour 24 reads back as 0, which lHour - 24
    // accepts.
    if (lHour != lHourControl && lHour - 24 != lHourControl) {
      throw new DdParseException(TIME_DOES_NOT_EXIST);
    }

    Boolean theDaylightSavingTime = null;
    if (daylightSavingTime != null) {
      theDaylightSavingTime = daylightSavingTime[0];
    }
    // A null array or a null first element leaves daylight saving unconsidered, and the array is
    // then left unchanged.
    if (theDaylightSavingTime != null) { // => localTimeZone uses daylightSaving time
      // Take into account the difference between daylight saving time and standard time.
      Date d = cal.getTime();
      // The offsets one hour before and after the result show whether it lies in the hour that
      // repeats when clocks move back. With +2h in summer and +1h in winter, a wall time of 02:30
      // on that day occurs twice.
      int offsetZeit = localTimeZone.getOffset(d.getTime()); // state after Calendar.setTime, if daylightSaving time is set
                                                             // correctly
      int offset1Stunde = localTimeZone.getOffset(d.getTime() - ONE_HOUR); // state for offset difference of 1h
      // An hour earlier the offset was one hour larger, so the calendar chose the standard-time
      // instance; for a daylight-saving caller the result moves one hour earlier.
      if (offset1Stunde == offsetZeit + ONE_HOUR) { // => local time lies in the repeated hour, interpreted as standard time
        if (theDaylightSavingTime.booleanValue()) { // daylight savings time
          d.setTime(d.getTime() - ONE_HOUR);
          daylightSavingTime[0] = Boolean.TRUE; // tell the framework that the time is daylight saving time
        }
      }
      else {
        offset1Stunde = localTimeZone.getOffset(d.getTime() + ONE_HOUR);
        // An hour later the offset is one hour smaller, so the calendar chose the daylight-saving
        // instance; a standard-time caller gets the instance one hour later.
        if (offset1Stunde == offsetZeit - ONE_HOUR) { // => local time lies in the repeated hour, interpreted as daylight saving time
          if (!theDaylightSavingTime.booleanValue()) { // standard time
            d.setTime(d.getTime() + ONE_HOUR);
            daylightSavingTime[0] = Boolean.FALSE; // tell the framework that the time is standard time
          }
        }
        else { // => the given hour is not involved in switching to and from the daylight saving time
          if (daylightSavingTime != null) {
            daylightSavingTime[0] = null; // tell the framework that the daylightSaving time is irrelevant
          }
        }
      }
      return d;
    }
    else { // => daylightSaving time is ignored
      return cal.getTime();
    }
  }

  /**
   * returns the global timestamp that corresponds to local timestamp theLocalTimestamp. Global time is UTC. Local time is
   * the time zone returned by DdBroker.getTimeZone().
   * return global time in UTC * @see fromGlobalToLocalTime
   */
  static Date fromLocalToGlobalTime(Date theLocalTimestamp) throws ParseException {
    // TIME_ZONE_NULL is null, so the zone from DdBroker.getTimeZone() is used; unlike the
    // date/time variant, this one has no special case for hour 24.
    return fromLocalToGlobalTime(theLocalTimestamp, TIME_ZONE_NULL);
  }

  static Date fromLocalToGlobalTime(Date localTimestamp, TimeZone localTimeZone) throws ParseException {
    // decompose the local values
    Calendar cal = (Calendar)CALENDAR_CONTAINER.get();
    cal.setTimeZone(TIME_ZONE_GMT);
    if (localTimeZone == null) {
      localTimeZone = DdBroker.getTimeZone();
    }
    cal.setTime(localTimestamp);
    int y = cal.get(Calendar.YEAR);
    int mo = cal.get(Calendar.MONTH);
    int d = cal.get(Calendar.DAY_OF_MONTH);
    int h = cal.get(Calendar.HOUR_OF_DAY);
    int mi = cal.get(Calendar.MINUTE);
    int s = cal.get(Calendar.SECOND);
    int ms = cal.get(Calendar.MILLISECOND);

    // local time without errors
    cal.setTimeZone(localTimeZone);
    // Setting the GMT-read fields again in the local zone reinterprets the same wall clock as
    // local time.
    cal.set(Calendar.YEAR, y);
    cal.set(Calendar.MONTH, mo);
    cal.set(Calendar.DATE, d);
    cal.set(Calendar.HOUR_OF_DAY, h);
    cal.set(Calendar.MINUTE, mi);
    cal.set(Calendar.SECOND, s);
    cal.set(Calendar.MILLISECOND, ms);

    // Check, whether in local time the time of day exists
    // If it does not exist we have to throw an Exception as we cannot interpret any time globally then
    // (e.g. the hour skipped at the switch to daylight saving time)
    if (h != cal.get(Calendar.HOUR_OF_DAY)) {
      // A time skipped by the switch to daylight saving time normalises to another hour and is
      // rejected here.
      throw new DdParseException(TIME_DOES_NOT_EXIST);
    }

    // convert timestamp to Date
    return cal.getTime();
  }

  /**
   * convert a timestamp on UTC in a timestamp local time (the time zone returned by DdBroker.getTimeZone()).
   * 
   * @param globalTimestamp is interpreted as a timestamp in UTC
   * @return local timestamp
   * @see fromLocalToGlobalTime
   */
  static Date fromGlobalToLocalTime(Date globalTimestamp) {
    return fromGlobalToLocalTime(globalTimestamp, null);
  }

  /**
   * convert a timestamp on UTC in a timestamp on custom time zone - the parameter <b>timeZone</b>.
   * 
   * @param globalTimestamp is interpreted as a timestamp in UTC; if null, null is returned
   * @param timeZone time zone of result (if null the time zone returned by DdBroker.getTimeZone() is used)
   * @return timestamp in given time zone
   * @see fromLocalToGlobalTime
   */
  static Date fromGlobalToLocalTime(Date globalTimestamp, TimeZone timeZone) {
    if (globalTimestamp == null) {
      return null;
    }
    if (timeZone == null) {
      timeZone = DdBroker.getTimeZone();
    }
    // The result is a shifted instant whose GMT fields show the local wall clock, e.g. with an
    // offset of +1h, 0 ms becomes 3,600,000 ms, read in GMT as 01:00.
    long gMillis = globalTimestamp.getTime();
    int offset = timeZone.getOffset(gMillis);
    long lMillis = gMillis + offset;

    // Construct timestamp
    return new Date(lMillis);
  }

  /**
   * Taking into account the daylightSaving time be careful: local timestamp is not necessarily injective but will be made
   * injective by returning the switch state in daylightSavingTime
   */
  static Date fromGlobalToLocalTime(Date globalDateTime, TimeZone theLocalTimeZone, Boolean[] daylightSavingTime) {
    if (globalDateTime == null) {
      return null;
    }
    if (theLocalTimeZone == null) {
      theLocalTimeZone = DdBroker.getTimeZone();
    }
    // Determine time zone offset directly from milliseconds (without complicated Calendar operations)
    long globMillis = globalDateTime.getTime();
    // The array must be non-null with at least one element whenever the instant falls in the
    // repeated hour; outside that hour its element is left unchanged.
    int offset = theLocalTimeZone.getOffset(globMillis);

    // Take into account the difference between daylight saving time and standard time.
    if (theLocalTimeZone.getOffset(globMillis + ONE_HOUR) == offset - ONE_HOUR) {
      // => within the last hour of daylight saving time before the switch back to standard time
      daylightSavingTime[0] = Boolean.TRUE;
    }
    else if (theLocalTimeZone.getOffset(globMillis - ONE_HOUR) == offset + ONE_HOUR) {
      // => within the first hour of standard time after the switch back from daylight saving time
      daylightSavingTime[0] = Boolean.FALSE;
    }

    long lMillis = globMillis + offset;

    // Construct timestamp
    return new Date(lMillis);
  }

  /** zero value of hour, minute, second and millisecond of given timestamp */
  static boolean timePartIsZero(Date timestamp) {
    return timePartIsZero(timestamp.getTime());
  }

  /** zero value of hour, minute, second and millisecond of given timestamp (in milliseconds) */
  static boolean timePartIsZero(long timestamp) {
    // True only on a GMT day boundary, i.e. a multiple of 86,400,000 ms; instants before 1970 also
    // give remainder 0 on exact boundaries.
    return ((timestamp % val24) == val00);
  }

  static IScalarType getFormattingOptionType(IFormattingOptionDefinition fo, String type) {
    IScalarType result = null;
    try {
      // The option type is looked up by suffixing the given name to a fixed package, with locale
      // "xml", and any exception becomes a TYPE_NOT_FOUND runtime exception.
      result = (IScalarType)DdThisProjectJavaProvider.INSTANCE.getDataType("com.sap.dictionary.runtime.optiontype." + type, new Locale(
          "xml",
          ""));
    }
    catch (Exception e) {
      throw new DdRuntimeException(ExType.TYPE_NOT_FOUND, e, DDIC_TYPE_DOES_NOT_EXIST, new Object[] { type });
    }
    return result;
  }

  static Object getFormattingOptionDefault(IFormattingOptionDefinition fo, String d) {
    Object result = null;
    try {
      // A default that the option type cannot parse becomes a runtime exception naming both the
      // value and the option.
      result = fo.getType().valueOf(d);
    }
    catch (ParseException e) {
      throw new DdRuntimeException(ExType.PARSE_ERROR, e, NO_VALID_DEFAULT_OPTION_VALUE, new Object[] { d, fo.getName() });
    }
    return result;
  }

  static Object getKeyFromDescription(IScalarType theScalarType, String description) throws DdParseException {
    // exact comparison first, case-insensitive comparison afterwards

    ISimpleValueServices sVServices = theScalarType.getSVServices();
    ISimpleValueSet sVSet = null;
    Set keysSet = null;
    List keysForDescription = new ArrayList();

    // Without value services or values there is no mapping, and null is returned instead of a
    // parse error; a null description throws NullPointerException.
    if (sVServices == null) {
      return null;
    }

    sVSet = sVServices.getValues();
    if (sVSet == null) {
      return null; // domain with a value table without entries are prohibited; last test maybe redundant
    }

    keysSet = sVSet.keySet();
    String text = null;
    for (Iterator it = keysSet.iterator(); it.hasNext();) { // slow for large data sets
      Object key = it.next();
      text = sVSet.getText(key, theScalarType.getLocale());
      if (description.equals(text)) {
        // all keys with text equals description are collected
        keysForDescription.add(key);
      }
    }

    // A single exact match wins before any case-insensitive comparison is made.
    if (keysForDescription.size() == 1) {
      return keysForDescription.get(0); // exactly description found
    }
    else {
      if (keysForDescription.size() == 0 && "".equals(description)) {
        return null; // empty value corresponds to the null-Object
      }
    }

    // inexact comparison with given description
    for (Iterator it = keysSet.iterator(); it.hasNext();) { // slow for large data sets
      Object key = it.next();
      text = sVSet.getText(key, theScalarType.getLocale());
      if (description.equalsIgnoreCase(text)) {
        // all keys with text equalsIgnoreCase to description are collected
        keysForDescription.add(key);
      }
    }

    // Keys from the exact pass stay in the list and match again here, so two exact matches count
    // at least four times and end as ambiguous; a single case-insensitive match is accepted only
    // when nothing matched exactly.
    if (keysForDescription.size() == 1) {
      return keysForDescription.get(0); // exactly description found
    }

    if (keysForDescription.size() == 0) {
      if ("".equals(description)) {
        return null; // empty value corresponds to the null-Object
      }
      else {
        throw new DdParseException(ExType.PARSE_ERROR, NO_KEY_FOR_THIS_DESCRIPTION, new Object[] { description });
      }
    }

    // two or more keys were found
    throw new DdParseException(ExType.PARSE_ERROR, AMBIGUOUS_DESCRIPTION, new Object[] { description });
  }

  /** retrieves the built in subtype, or the built in type if there is no subtype */
  static String retrieveBuiltInType(IScalarType type) {
    String ret = "";
    BuiltInSubTypeEnum sub = type.getBuiltInSubTypeEnum();
    // A subtype takes precedence over the built-in type; null is returned when the type has
    // neither.
    if (sub != null) {
      ret = sub.toString();
      return ret;
    }
    BuiltInTypeEnum bi = type.getBuiltInTypeEnum();
    if (bi != null) {
      ret = bi.toString();
      return ret;
    }
    ret = null;
    return ret;
  }

  /** returns a listing of the keys and texts of the given value services */
  static String retrieveValueServices(ISimpleValueServices sVS) {
    String ret = "";
    if (sVS == null) {
      return ret;
    }
    ISimpleValueSet values = sVS.getValues();
    for (int i = 0; i < values.size(); i++) {
      // One line per entry, in the form "KEY=k TEXT=t".
      ret += ("KEY=" + values.getKey(i) + " TEXT=" + values.getText(i) + "\n");
    }
    return ret;
  }

  // for purpose of date and time handling
  static final int ONE_HOUR = 60 * 60 * 1000;
  /**
   * 86,400,000 ms, the length of one day.
   */
  static final long val24 = 24 * 60 * 60 * 1000;
  static final long val00 = 0;
  static Time time235959 = new Time(-1L); // Time(-1) = 23:59:59.999 GMT
  static Object timeExample = Time.valueOf("11:44:57");

  public static TimeZone TIME_ZONE_GMT = TimeZone.getTimeZone("GMT");
  public static TimeZone TIME_ZONE_NULL = null;
  public static Boolean BOOLEAN_NULL = null;
  /**
   * Calendar instances are not thread-safe, so each thread gets its own GregorianCalendar, created
   * in GMT but rezoned by the methods that use it.
   */
  public final static ThreadLocal CALENDAR_CONTAINER = new ThreadLocal() {
    protected Object initialValue() {
      return new GregorianCalendar(TIME_ZONE_GMT);
    }
  };
}
