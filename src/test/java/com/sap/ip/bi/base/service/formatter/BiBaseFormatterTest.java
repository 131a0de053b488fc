/*
 * Checks number, date and time-span formatting of formatter factories obtained through the object
 * factory. factory() fills a description with locale, separator symbols, masks and GMT and lets
 * the object factory build it in a fresh session anchor. The base layer must be initialized first,
 * which each test does before calling factory().
 */
package com.sap.ip.bi.base.service.formatter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sap.ip.bi.base.application.ApplicationFactory;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.session.impl.DefaultSessionAnchor;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import org.junit.jupiter.api.Test;

/** The formatter factory (059_bi) formats per locale. */
class BiBaseFormatterTest {

  /**
   * The date-time mask is the date mask plus HH:mm, and GMT fixes the clock time shown whatever
   * the JVM's zone, so the US output ends in 12:00 after the date.
   */
  private static IFormatterFactory factory(Locale locale, char decimal, char grouping, String dateMask) {
    DefaultSessionAnchor anchor = new DefaultSessionAnchor("formatter");
    IFormatterFactoryObjectDescription description = (IFormatterFactoryObjectDescription)
        IFormatterFactory.OBJECT_FACTORY_OBJECT_TYPE.createServiceDescription(anchor);
    description.setLocale(locale);
    description.setNumberDecimalSymbol(decimal);
    description.setNumberGroupingSymbol(grouping);
    description.setDateFormatMask(dateMask);
    description.setDateTimeFormatMask(dateMask + " HH:mm");
    description.setTimeFormatMask("HH:mm");
    description.setTimeZone(TimeZone.getTimeZone("GMT"));
    // the formatter bundle registers the factory as object type FORMATTER_FACTORY
    return (IFormatterFactory) ObjectFactoryService.getInstance().instantiateObject(anchor, description, true);
  }

  @Test
  void numbersAndDatesFormatPerLocale() {
    ApplicationFactory.initializeBaseLayer();
    Date date = new Date(946123200000L); // 1999-12-25 12:00 GMT
    IFormatterFactory us = factory(Locale.US, '.', ',', "MMMM d, yyyy");
    // Digits are grouped in threes with the given symbol and the fraction follows the decimal
    // symbol: 1234567.5 gives 1,234,567.5 here and 1.234.567,5 for Germany.
    assertEquals("1,234,567.5", us.createDoubleFormatter().formatObject(Double.valueOf(1234567.5)));
    assertEquals("-9,876,543", us.createIntegerFormatter().formatObject(Long.valueOf(-9876543)));
    assertEquals("December 25, 1999 12:00", us.createDateTimeFormatter().format(date));
    IFormatterFactory de = factory(Locale.GERMANY, ',', '.', "d. MMMM yyyy");
    assertEquals("1.234.567,5", de.createDoubleFormatter().formatObject(Double.valueOf(1234567.5)));
    // The month name follows the locale, not the mask, so the German factory writes Dezember.
    assertEquals("25. Dezember 1999 12:00", de.createDateTimeFormatter().format(date));
  }

  @Test
  void negativeTimeSpanParsesBackToItsValue() throws ParseException {
    ApplicationFactory.initializeBaseLayer();
    ITimeSpanFormatter timeSpans = factory(Locale.US, '.', ',', "MMMM d, yyyy").createTimeSpanFormatter();
    // minus one minute is written with zero hours, "-00:01"
    assertEquals(-60000L, timeSpans.parse(timeSpans.format(-60000L)));
  }
}
