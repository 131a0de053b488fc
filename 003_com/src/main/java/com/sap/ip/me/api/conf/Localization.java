/*
 * Keeps the JVM default locale and timezone in step with the language, country and timezone values
 * held in Configuration, and offers lists of languages, countries and timezones to choose from. A
 * static initializer records the JVM defaults at class load and then applies the configured
 * values, falling back to the recorded defaults when a value is empty. The language and country
 * setters write the configuration first and then rebuild the JVM default locale from it. The
 * country and language lists are parsed from comma-separated configuration properties. Sorting
 * uses in-place quicksorts on a vector or an array.
 */
package com.sap.ip.me.api.conf;

import com.sap.ip.me.api.logging.Trace;

import java.text.DateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

/**
 * Provides a container for general Mobile Engine localization settings, such as
 * locale, timezone, languages and countries. The settings are stored in the
 * configuration properties under the branch <code>MobileEngine.Sync</code>
 * and only some properties are actually used as hard settings during start of
 * the runtime, while the rest serve as available choices for the
 * administrator/user.
 */
public final class Localization {

  /** Key for accessing the country list in the configuration. */
  private static final String SETTINGS_COUNTRIES = "MobileEngine.Settings.Countries";

  /** Key for accessing the languages list in the configuration. */
  private static final String SETTINGS_LANGUAGES = "MobileEngine.Settings.Languages";

  /** Default locale of system. */
  private static Locale systemDefaultLocale = null;

  /**
   * Timezone in effect when this class was loaded; used as the fallback when no
   * MobileEngine.Sync.Timezone is configured.
   */
  private static TimeZone systemDefaultTimeZone = null;

  // snap of Java default locale at startup
  static {
    // The snapshots must be taken before the two calls below replace the JVM defaults; otherwise
    // the fallback would already be the configured value.
    systemDefaultLocale = Locale.getDefault();
    systemDefaultTimeZone = TimeZone.getDefault();

    // and make sure that our locale and timezone settings are used
    setDefaultLocaleIntern();
    // Runs when the class is first used, so whatever configuration is loaded by then decides the
    // locale and timezone; empty values fall back to the snapshots.
    setDefaultTimezoneIntern();
  }

  /**
   * Returns the default Java locale. The default locale is used by all default
   * internationalization methods in Java and our Mobile Engine applications.
   * 
   * @return a <code>Locale</code>, default is the system locale.
   */
  public static Locale getLocale() {
    // Reflects the latest change to the JVM default, whether made by setDefaultLocaleIntern,
    // setLocale or any other code.
    return Locale.getDefault();
  }

  /**
   * Sets the default Java locale for Mobile Engine and stores its language
   * and country as default settings in the configuration.
   * 
   * @param newLocale
   *          new default <code>Locale</code> to be set
   */
  public static void setLocale(Locale newLocale) {
    // The locale is applied as given, without the zh/zf mapping that setDefaultLocaleIntern
    // performs.
    Locale.setDefault(newLocale);
    Configuration conf = Configuration.getInstance();
    // Stored in the server layer, so a user-layer value for the same key still wins on reads; for
    // example, Locale("de", "AT") stores "de" and "AT".
    conf.setDefaultProperty(
        "MobileEngine.Sync.Language", getLanguageFromLocale(newLocale).toLowerCase());
    conf.setDefaultProperty(
        "MobileEngine.Sync.Country", getCountryFromLocale(newLocale).toUpperCase());
  }

  /**
   * Returns the timezone configured for Mobile Engine, or the Java default
   * timezone if none is configured.
   * 
   * @return The default timezone of the system on which Mobile Engine is
   *         running.
   */
  public static TimeZone getTimeZone() {
    // An empty value means unconfigured and gives the JVM default; an unknown ID makes
    // TimeZone.getTimeZone return GMT.
    String timeZoneStr = Configuration.getInstance().getProperty("MobileEngine.Sync.Timezone", "");
    if (timeZoneStr.length() == 0)
      return TimeZone.getDefault();
    else
      return TimeZone.getTimeZone(timeZoneStr);
  }

  /**
   * Sets the default timezone of the Mobile Engine server. The timezone will be
   * automatically saved to the configuration.
   * 
   * @param newTimeZone
   *          new timezone
   */
  public static void setTimeZone(TimeZone newTimeZone) {
    // set timezone for configuration
    Configuration.getInstance().setProperty("MobileEngine.Sync.Timezone", newTimeZone.getID());
    // The ID is written to both the user and the server layer, and each is saved if it has a file.
    Configuration.getInstance().setDefaultProperty(
        "MobileEngine.Sync.Timezone", newTimeZone.getID());

    // ... and Java
    TimeZone.setDefault(newTimeZone); // global effect

    // ...and write data into trace
    Trace trace = Trace.getInstance("MI/API/Configuration");
    // Logged after TimeZone.setDefault, so the traced time appears in the new zone.
    trace.log("Formatted Date");
    trace.log(getFormatedDate());
    trace.log("Formatted Time");
    trace.log(getFormatedTime());
  }

  /**
   * Returns all timezones known by the system, sorted ascending.
   * 
   * @return Vector with timezones, the strings are the timezone IDs from
   *         Java.util.
   */
  public static Vector getAllTimezones() {
    String[] tz = TimeZone.getAvailableIDs();
    // Sized to the number of IDs, since every ID is copied.
    Vector timezoneList = new Vector(tz.length);

    // copy into vector
    for (int i = 0; i < tz.length; ++i)
      timezoneList.addElement(tz[i]);

    // sort the vector
    quicksortStringVector(timezoneList, 0, timezoneList.size() - 1);

    return timezoneList;
  }

  /**
   * Sort the given vector, containing string elements, using an ascending
   * quicksort algorithm.
   * @param sortVector vector
   * @param lo lower bound index
   * @param hi upper bound index
   */
  private static void quicksortStringVector(Vector sortVector, int lo, int hi) {
    // Hoare-style partition around the value of the middle element. Example: ["c","a","b"] with
    // pivot "a" first becomes ["a","c","b"]; the range [1,2] is then sorted with pivot "b", giving
    // ["a","b","c"].
    int i = lo;
    int j = hi;
    // Get the pivot element from the middle of the list
    String pivot = (String)sortVector.elementAt((lo + hi) / 2);

    // Split the vector into two parts
    while (i <= j) {
      // Search the first element that is bigger than the pivot element
      // and the first element that is smaller than the pivot element and
      // then exchange
      while (((String)sortVector.elementAt(i)).compareTo(pivot) < 0)
        i++;
      // The scans need no bounds check, because the pivot value lies in the range and stops them.
      while (((String)sortVector.elementAt(j)).compareTo(pivot) > 0)
        j--;
      // Elements equal to the pivot are swapped as well; this moves both cursors past them and
      // guarantees progress when many values equal the pivot.
      if (i <= j) {
        exchange(sortVector, i, j);
        // Do not forget to move the "cursors"
        i++;
        j--;
      }
    }

    // Recursion for the two sublists
    if (lo < j)
      quicksortStringVector(sortVector, lo, j);
    if (i < hi)
      quicksortStringVector(sortVector, i, hi);
  }

  /**
   * Exchanges two elements in the vector.
   * @param vector vector
   * @param i index 1
   * @param j index 2
   */
  private static void exchange(Vector vector, int i, int j) {
    String t = (String)vector.elementAt(i);
    vector.setElementAt(vector.elementAt(j), i);
    vector.setElementAt(t, j);
  }

  /**
   * Returns a list of all available languages, as configured in the
   * comma-separated property <code>MobileEngine.Settings.Languages</code>.
   * 
   * @return vector with all ISO-639 languages, the elements are strings. Empty
   *         list if no options configured in the properties.
   */
  public static Vector getAllLanguages() {
    Vector languageList = new Vector();
    String langStr = Configuration.getInstance().getProperty(SETTINGS_LANGUAGES, "");
    // StringTokenizer skips empty tokens, so "de,,en" yields "de" and "en"; each token is trimmed,
    // but case is kept and duplicates remain.
    StringTokenizer st = new StringTokenizer(langStr, ",");
    while (st.hasMoreTokens()) {
      String lang = st.nextToken().trim();
      languageList.addElement(lang);
    }

    return languageList;
  }

  /**
   * Returns the ISO-639 language that is used for master data downloads etc.
   * The language code is a lowercase two-letter or three-letter (ISO 639
   * Alpha-2 or Alpha-3) language code. If not yet set, the Java default locale
   * will be used and saved in the configuration file.
   * 
   * @return language code, lowercase <code>String</code>
   */
  public static String getLanguage() {
    // Read through all configuration layers and lowercased before the emptiness check.
    String language = Configuration.getInstance().getProperty(
    "MobileEngine.Sync.Language", "").toLowerCase();
    if (language.length() == 0) {
      // After the static initializer this is the configured or startup language, so the saved
      // value matches what Java already uses.
      language = Locale.getDefault().getLanguage(); 
      // Persists the value to the server layer and re-applies the default locale.
      setLanguage(language); // make sure the configuration is set as well
    }

    return language;
  }

  /**
   * Sets the ISO-639 language that is used for master data downloads etc. The
   * language code is a lowercase two-letter or three-letter (ISO 639 Alpha-2
   * or Alpha-3) language code. No tests for validity are done by the method.
   * The Java default locale is updated from the configuration afterwards.
   * 
   * @param newLanguage
   *          the new language code
   */
  public static void setLanguage(String newLanguage) {
    // A null language throws NullPointerException before anything is stored.
    Configuration.getInstance().setDefaultProperty(
        "MobileEngine.Sync.Language", newLanguage.toLowerCase());
    // Rebuilds the JVM default locale from the stored language and country.
    setDefaultLocaleIntern();
  }

  /**
   * Returns a list with names of all available countries in the current
   * language.
   * 
   * @return list if countries, the elements are strings. If the list is empty,
   *         most probably a property is misconfigured.
   */
  public static Vector getAllCountriesLongName() {
    Vector countryList = new Vector();
    String countryStr = Configuration.getInstance().getProperty(
    SETTINGS_COUNTRIES, "");
    String currentLang = Configuration.getInstance().getProperty(
    "MobileEngine.Sync.Language", "").toLowerCase();

    StringTokenizer st = new StringTokenizer(countryStr, ",");
    while (st.hasMoreTokens()) {
      // Country codes are trimmed and uppercased, so " de" becomes "DE".
      String countryIso = st.nextToken().trim().toUpperCase();

      // getDisplayCountry() without an argument names the country in the language of the JVM
      // default locale; the language given to this Locale does not change the name.
      String countryName = new Locale(currentLang.toLowerCase(),
          countryIso).getDisplayCountry();
      countryList.addElement(countryName);
    }

    return countryList;
  }

  /**
   * Returns the list with ISO country codes only. 
   * 
   * @return vector with country ISO codes, the elements are strings. Empty
   *         vector if no iso-names configured in the properties. The short
   *         ISO name is always uppercase.
   */
  public static Vector getAllCountriesIsoName() {
    Vector countryList = new Vector();
    String countryStr = Configuration.getInstance().getProperty(
    SETTINGS_COUNTRIES, "");

    StringTokenizer st = new StringTokenizer(countryStr, ",");
    while (st.hasMoreTokens()) {
      // Example: "de, at" yields "DE" and "AT"; duplicates remain.
      String countryIso = st.nextToken().trim().toUpperCase();
      countryList.addElement(countryIso);
    }

    return countryList;
  }  
  
  /**
   * Returns a list of all available countries as locales in the current
   * language, sorted by their display names. Countries with the same display
   * name are only contained once.
   * 
   * @return vector with <code>locale</code> country, or an empty
   *         (<code>size==0</code>) vector if the properties were
   *         misconfigured.
   */
  public static Vector getAllCountries() {
    Vector countryList = new Vector();
    String countryStr = Configuration.getInstance().getProperty(
    SETTINGS_COUNTRIES, "");
    String currentLang = Configuration.getInstance().getProperty(
    "MobileEngine.Sync.Language", "").toLowerCase();

    StringTokenizer st = new StringTokenizer(countryStr, ",");
    while (st.hasMoreTokens()) {
      String countryIso = st.nextToken().trim().toUpperCase();

      Locale locale = new Locale(currentLang.toLowerCase(), countryIso);

      // insertLocale keeps the list sorted by display name and skips a country whose name is
      // already present.
      insertLocale(countryList, locale);
    }

    return countryList;
  }

  /**
   * Returns a list of available countries in the current default language,
   * sorted by their names. The returned vector contains string-arrays with
   * 2 elements: The first one contains the country iso code, the second the
   * name of the country
   *  
   * @return the sorted vector/array filled with available countries
   */  
  public static Vector getAllCountriesSorted() {
    Vector countryList = new Vector();
    String countryStr = Configuration.getInstance().getProperty(
    SETTINGS_COUNTRIES, "");
    String currentLang = Configuration.getInstance().getProperty(
    "MobileEngine.Sync.Language", "").toLowerCase();

    StringTokenizer st = new StringTokenizer(countryStr, ",");

    // countTokens is called before any token is consumed, so it gives the exact array size.
    String countries[] = new String[st.countTokens()];
    int i = 0;
    Hashtable ht = new Hashtable();
    while (st.hasMoreTokens()) {
      String countryIso = st.nextToken().trim().toUpperCase();

      Locale locale = new Locale(currentLang.toLowerCase(), countryIso);

      // Maps display name to ISO code. If two codes share a display name, the later code
      // overwrites the earlier, and both sorted entries then carry the later code.
      ht.put(locale.getDisplayCountry(), locale.getCountry());
      countries[i++] = locale.getDisplayCountry();
    }

    // An empty list calls quickSort with end -1, which returns at once.
    quickSort(countries, 0, countries.length-1);

    for (int j=0; j < countries.length; j++) {
      String[] country = new String[2];
      country[0] = (String)ht.get(countries[j]);
      country[1] = countries[j];
      countryList.addElement(country);
    }

    return countryList;
  }

  /**
   * Returns the ISO-country code that is used for master data downloads etc.
   * The country code is an uppercase two-letter (ISO 3166 Alpha-2) country
   * code. If not yet set, the country of the Java default locale is returned.
   * 
   * @return country code, uppercase <code>String</code>
   */
  public static String getCountry() {
    String countryStr = Configuration.getInstance().getProperty(
    "MobileEngine.Sync.Country", "").toUpperCase();
    // Unlike getLanguage, this fallback to the default locale is not saved.
    if (countryStr.length() == 0)
      countryStr = getCountryFromLocale(Locale.getDefault());
    
    return countryStr.toUpperCase();
  }

  /**
   * Sets the ISO-country code that is used for master data downloads etc. The
   * country code is an uppercase two-letter (ISO 3166 Alpha-2) country code.
   * No tests for validity are done by the method. The Java default locale is
   * updated from the configuration afterwards.
   * 
   * @param newCountry
   *          the new ISO country code to be set
   */
  public static void setCountry(String newCountry) {
    Configuration.getInstance().setDefaultProperty(
        "MobileEngine.Sync.Country", newCountry.toUpperCase());
    setDefaultLocaleIntern();
  }

  /**
   * Provides a formatted reprensentative String of the current date. The date
   * is formatted using the <code>DateFormat</code> class.
   * 
   * @return formatted date (current, fromJVM)
   */
  public static String getFormatedDate() {
    Date curTime = new Date();
    // Uses the default style and the JVM default locale and timezone current at call time.
    DateFormat df = DateFormat.getDateInstance();
    return df.format(curTime);
  }

  /**
   * Provides a formatted reprensentative String for the given date in
   * <code>long</code> representation. The date is formatted using the
   * <code>DateFormat</code> class.
   * 
   * @param date
   *          date in <code>long</code> representation, e.g. from
   *          <code>System.currentTimeMillis()</code>
   * @return formatted date for the given time value
   */
  public static String getFormatedDate(long date) {
    Date curTime = new Date(date);
    DateFormat df = DateFormat.getDateInstance();
    return df.format(curTime);
  }

  /**
   * Provides a formatted reprensentative String of the current time. The date
   * is formatted using the <code>DateFormat</code> class with locale
   * <code>getLocale()</code> and using the medium format.
   * 
   * @return formatted time (current, fromJVM)
   */
  public static String getFormatedTime() {
    Date curTime = new Date();
    // Formats in the JVM default timezone, which setTimeZone and the static initializer keep in
    // step with the configuration.
    DateFormat tf = DateFormat
    .getTimeInstance(DateFormat.MEDIUM, getLocale());
    return tf.format(curTime);
  }

  /**
   * Provides a formatted reprensentative String for the given time in
   * <code>long</code> representation. The time is formatted using the
   * <code>DateFormat</code> class with locale <code>getLocale()</code> and
   * using the medium format.
   * 
   * @param time
   *          time in <code>long</code> representation, e.g. from
   *          <code>System.currentTimeMillis()</code>
   * @return formatted time for the given time value
   */
  public static String getFormatedTime(long time) {
    Date curTime = new Date(time);
    DateFormat tf = DateFormat
    .getTimeInstance(DateFormat.MEDIUM, getLocale());
    return tf.format(curTime);
  }

  // private helpers

  private static void insertLocale(Vector countryList, Locale newLocale) {
    // A linear scan keeps the list sorted by case-sensitive display name. For example, with
    // [France, Germany], Austria goes to index 0, a second Germany is dropped and Spain is
    // appended.
    String countryName = newLocale.getDisplayCountry();

    if (countryList.size() != 0) {
      // compare existing elements to new one and save sequence
      for (int i = 0; i < countryList.size(); i++) {
        Locale oldLocale = (Locale) countryList.elementAt(i);
        String oldCountryName = oldLocale.getDisplayCountry();

        // entry already exists in list
        if (countryName.compareTo(oldCountryName) == 0)
          return; // solve the problem of having some countries twice or more in the list
        else if (countryName.compareTo(oldCountryName) < 0) {
          countryList.insertElementAt(newLocale, i);
          return;
        }
      }

      // Reached when the new name sorts after every existing one.
      countryList.addElement(newLocale); // add to the end
    } else
      countryList.addElement(newLocale); // add to the end
  }

  /**
   * Returns the lower case two-letter or three-letter (ISO 639 Alpha-2 or
   * Alpha-3) language code of the given locale.
   * 
   * @param locale
   *          the given locale
   * @return the language code
   */
  private static String getLanguageFromLocale(Locale locale) {
    return locale.getLanguage().toLowerCase();
  }

  /**
   * Returns the two-letter upper case country code (ISO 3166 Alpha-2) for the given locale.
   * 
   * @param locale
   *          the given locale
   * @return the country code
   */
  private static String getCountryFromLocale(Locale locale) {
    return locale.getCountry().toUpperCase();
  }

  /**
   * Sets the default Java timezone, e.g. <code>TimeZone.getDefault()</code>.
   * If no Mobile Engine timezone is configured, the system default timezone
   * at startup will be used.
   */
  private static void setDefaultTimezoneIntern() {
    // An empty value falls back to the timezone recorded at class load, not to the current JVM
    // default.
    String timezoneStr = Configuration.getInstance().getProperty("MobileEngine.Sync.Timezone", "");
    if (timezoneStr.length() == 0)
      timezoneStr = systemDefaultTimeZone.getID();
    // An unknown ID makes TimeZone.getTimeZone return GMT, which then becomes the JVM default.
    TimeZone.setDefault(TimeZone.getTimeZone(timezoneStr));
  }

  /**
   * Compares the value with Chinese language codes.
   * 
   * @return True, if the value is a Chinese language code, otherwise false.
   */
  private static boolean languageIsChinese(String language) {
    return "zh".equalsIgnoreCase(language)
    || "zf".equalsIgnoreCase(language);
  }

  /**
   * Returns the country code to use for Chinese language.
   * 
   * @param  country The country code to be mapped.
   * 
   * @return "TW" for TW and HK, otherwise CN as total fall back.
   */
  private static String computeCountryForChinese(String country){
    if ("TW".equalsIgnoreCase(country)) {
      return "TW";
    }
    if ("HK".equalsIgnoreCase(country)) {
      return "TW";
    }
    if ("CN".equalsIgnoreCase(country)) {
      return "CN";
    }
    // Fall back Mainland China (CN) for any value not Chinese
    return "CN";
  } 

  /**
   * Sets a new default locale, i.e. <code>Locale.setDefault</code>, from the
   * language and country in the configuration. If these parameters are
   * missing, the language and country of the system default locale at startup
   * are used.
   * <p>
   * The language "zf" is mapped to the locale zh_HK and the language "zh" to
   * the locale zh_CN, regardless of the configured country.
   */
  private static void setDefaultLocaleIntern() {
    String country = Configuration.getInstance().getProperty("MobileEngine.Sync.Country", "").toUpperCase();
    String language = Configuration.getInstance().getProperty("MobileEngine.Sync.Language", "").toLowerCase();

    // check validity of new parameters 
    if (language.length() == 0)
      language = getLanguageFromLocale(systemDefaultLocale);
    
    // Language and country fall back separately: an empty language, configured country "DE" and
    // startup locale en_US give en_DE.
    if (country.length() == 0)
      country = getCountryFromLocale(systemDefaultLocale);

    // set Java locale
    Locale locale = null;
    if (language.equalsIgnoreCase("zf")) {
      // special case: "zf" language code
      locale = new Locale("zh", "HK");
    }
    else if (language.equalsIgnoreCase("zh")) {
      // special case: Chinese language in Mainland China
      locale = new Locale("zh", "CN");
    }
    else {
      // normal case: configured language and country
      locale = new Locale(language.toLowerCase(), country.toUpperCase());
    }

    // Affects every later default-locale operation in the JVM, including getFormatedTime.
    Locale.setDefault(locale);
  }

  /**
   * Sort an array of strings with a quicksort algorithm.
   * @param values array of strings
   * @param start lower bound index
   * @param end upper bound index
   */
  private static void quickSort(String[] values, int start, int end) {
    int lo = start;
    int hi = end;

    // Ranges of zero or one element need no work and end the recursion.
    if (end > start) {

      String mid = values[(start + end) / 2];

      while (lo <= hi) {
        // The lo < end and hi > start guards keep both scans inside the range.
        while ((lo < end) && (values[lo].compareTo(mid) < 0)) {
          ++lo;
        }

        while ((hi > start) && (values[hi].compareTo(mid) > 0)) {
          --hi;
        }

        // Elements equal to the pivot are swapped as well, which moves both cursors and ensures
        // the loop ends.
        if (lo <= hi) {
          String t = values[hi];
          values[hi] = values[lo];
          values[lo] = t;
          ++lo;
          --hi;
        }
      }

      // After the loop, everything in [start, hi] is no greater than the pivot and everything in
      // [lo, end] no smaller, so the two parts are sorted separately.
      if (start < hi) {
        quickSort(values, start, hi);
      }

      if (lo < end) {
        quickSort(values, lo, end);
      }
    }
  } 
}
