/*
 * Runs the main methods of StringUtils, TracePointProperties and TracePoc with standard output
 * captured, then checks that the string and trace helpers read back what they write. The helpers
 * covered are extended CSV, Base64, Unicode number entities, day and time text, and a trace line
 * holding a list. The only shared state is System.out, which the first test swaps and then
 * restores.
 */
package com.sap.ip.bi.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.ip.bi.base.service.trace.impl.TracePointProperties;
import com.sap.ip.bi.base.service.trace.poc.TracePoc;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;

/** The dev mains of 013_bi/014_bi run. */
class BiBaseDevMainsTest {

  @Test
  void devMainsRunAndTheirHelpersRoundTrip() {
    // The real stream is kept so the finally block can put it back even if a main throws;
    // otherwise later tests would print into this buffer.
    PrintStream old = System.out;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setOut(new PrintStream(out));
    try {
      StringUtils.main(new String[0]);
      TracePointProperties.main(new String[0]);
      TracePoc.main(new String[0]);
    } finally {
      System.setOut(old);
    }
    // At least one of the mains must print "ping"; the captured text doubles as the failure
    // message.
    assertTrue(out.toString().contains("ping"), out.toString());

    // The values hold carriage return, newline, tab and the separator comma, so the round trip
    // covers every character that needs escaping in one cell.
    String[] values = { "a\rb\nc\td", "x,y" };
    assertArrayEquals(values, StringUtils.splitExtendedCsv(StringUtils.createExtendedCsv(values, ','), ',', true));

    Map<String, Object> map = new HashMap<String, Object>();
    map.put("0type", "static");
    map.put("1class", "com.example.T");
    // Quotes and whitespace are stripped before comparing, so only the keys and values and their
    // order are checked: 0type before 1class.
    assertEquals("0type,static,1class,com.example.T", TracePointProperties.createCsvLine(map).replaceAll("[\"\\s]", ""));
  }

  @Test
  void base64HelpersUseTheCodecs() {
    assertEquals("aGVsbG8=", StringUtils.encodeBase64String("hello"));
    assertEquals("hello", StringUtils.decodeBase64String("aGVsbG8="));
  }

  @Test
  void escapedNonAsciiTextReadsBack() {
    assertEquals("a\u00e4b", StringUtils.unEscapeUnicodeNumberEntities(StringUtils.escapeUnicodeNumberEntities("a\u00e4b")));
  }

  @Test
  void dayTextIsMidnightAndTimesBefore1970KeepTheirClock() {
    // 946080000000 is 10950 × 86400000, a whole number of days since the epoch, so the parsed day
    // carries no time of day in UTC.
    assertEquals(946080000000L, TimeUtils.stringToCalendarDay("19991225").getTime());
    // -1000 ms is one second before the epoch, so the text must show 23:59:59 of the previous day,
    // not a negative or shifted clock.
    assertEquals("19691231 235959", DateTimeConverter.dateTimeToString(null, new Date(-1000L)));
  }

  @Test
  void traceLineReadsBackWithItsListInOrder() {
    List<String> values = new ArrayList<String>();
    // The list holds v0 to v11 in that order.
    for (int i = 0; i < 12; i++) {
      values.add("v" + i);
    }
    Map<String, Object> map = new HashMap<String, Object>();
    map.put("2typ", "9svo");
    map.put("7val", values);
    Map<String, Object> read = new HashMap<String, Object>();
    TracePointProperties.deserializeLine(TracePointProperties.createCsvLine(map), read);
    // Map equality compares the list with List.equals, so the values must come back as a list in
    // the same order rather than as one string.
    assertEquals(map, read);
  }
}
