/*
 * Checks helpers of the base utility layer by calling them and comparing results. The first test
 * runs three dev mains with System.out captured and then round-trips an extended CSV and a trace
 * CSV line. The other tests cover Base64, numeric Unicode escapes, day and time strings, a trace
 * line holding a list, and BiConsole's file output. The console test changes static state of
 * BiConsole and System.out, and its finally block restores both.
 */
package com.sap.ip.bi.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.ip.bi.base.service.trace.impl.TracePointProperties;
import com.sap.ip.bi.base.service.trace.poc.TracePoc;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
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
    // The previous stream is kept so the finally block can put it back even if one of the mains
    // throws.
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
    // The failure message is the whole captured output, so a failing run shows what the mains
    // printed.
    assertTrue(out.toString().contains("ping"), out.toString());

    // The values hold a carriage return, a line feed, a tab and the separator itself, which the
    // extended CSV must carry without splitting the value.
    String[] values = { "a\rb\nc\td", "x,y" };
    assertArrayEquals(values, StringUtils.splitExtendedCsv(StringUtils.createExtendedCsv(values, ','), ',', true));

    Map<String, Object> map = new HashMap<String, Object>();
    map.put("0type", "static");
    map.put("1class", "com.example.T");
    // Quotes and whitespace are stripped before comparing, so only the keys, the values, their
    // order and the commas are checked.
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
    // The expected milliseconds are midnight UTC of the day in the string.
    assertEquals(946080000000L, TimeUtils.stringToCalendarDay("19991225").getTime());
    // -1000 ms is one second before the epoch, so the text must show the last second of the day
    // before, not a clock rolled the other way.
    assertEquals("19691231 235959", DateTimeConverter.dateTimeToString(null, new Date(-1000L)));
  }

  @Test
  void traceLineReadsBackWithItsListInOrder() {
    List<String> values = new ArrayList<String>();
    // Twelve values give indexes past 9; List equality below needs v10 and v11 to come back after
    // v9, not sorted as text between v1 and v2.
    for (int i = 0; i < 12; i++) {
      values.add("v" + i);
    }
    Map<String, Object> map = new HashMap<String, Object>();
    map.put("2typ", "9svo");
    map.put("7val", values);
    Map<String, Object> read = new HashMap<String, Object>();
    TracePointProperties.deserializeLine(TracePointProperties.createCsvLine(map), read);
    assertEquals(map, read);
  }

  @Test
  void consoleFileKeepsItsLinesAfterANullObject() throws Exception {
    // The log file name is built from BiConsole's private static start field, read by reflection.
    Field start = BiConsole.class.getDeclaredField("start");
    start.setAccessible(true);
    String name = "output.run." + start.getLong(null) + ".log";
    File log = new File("d:\\" + name);
    // The on state is remembered so the finally block switches the console off only if it was off
    // before.
    boolean on = BiConsole.isOn();
    PrintStream old = System.out;
    System.setOut(new PrintStream(new ByteArrayOutputStream()));
    BiConsole.setOn();
    BiConsole.out.useFile = true;
    try {
      BiConsole.out.println("first");
      // The null object sits between two lines, and the expected file content has no line for it.
      BiConsole.out.println((Object) null);
      BiConsole.out.println("second");
      // Lines in the file end with CR LF, and the bytes are read back as UTF-8.
      assertEquals("first\r\nsecond\r\n", new String(Files.readAllBytes(log.toPath()), "UTF-8"));
    } finally {
      BiConsole.out.useFile = false;
      // The stream is closed before the fields are cleared so the file can be deleted below.
      if (BiConsole.out.outputFile != null) {
        BiConsole.out.outputFile.close();
      }
      BiConsole.out.outputFile = null;
      BiConsole.out.lineBreak = null;
      if (!on) {
        BiConsole.setOff();
      }
      System.setOut(old);
      // the reset writes the name with the backslash as a folder separator where that is '/'
      log.delete();
      // Deletes both the file inside a d: folder and the folder itself, covering systems where the
      // name was taken as a path.
      new File("d:", name).delete();
      new File("d:").delete();
    }
  }
}
