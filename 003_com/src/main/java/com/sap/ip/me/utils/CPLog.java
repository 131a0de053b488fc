/*
 * Accumulates timing and heap figures for CPMeasurePoint objects between paired start and end
 * calls, and writes them as a table to log/CPLog.txt. Work happens only when the configuration
 * flag read in the constructor is set; otherwise every public method does nothing. Each point
 * registers on its first start, and writeResults and clear walk the registered list.
 */
package com.sap.ip.me.utils;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.Trace;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Vector;

/**
 * Logs the measures of certain points in the code in order to evaluate
 * the CPU/Memory performance.
 */
public final class CPLog {

  public static final CPLog INSTANCE = new CPLog();

  private final boolean ON;

  private final Runtime RT = Runtime.getRuntime();

  private final Vector allUsedMp = new Vector(20);

  private static final Trace TRACE = Trace.getInstance("MI/Core");

  private int nextIdx = 0;
  private final String SPACES = "                                                                                                                                                                ";

  private static final String STR_COL = "Measure point                                                                                            ";
  private static final String CALL_COL = "Calls";
  private static final String TIME_COL = "Time";
  private static final String MEM_COL = "Mem";
  private static final String GC_COL = "GC runs";

  /**
   * Width of the first column: the longest of the header label and every registered point's label.
   */
  private int maxStrLen = STR_COL.length();

  private Writer writer;

  private CPLog() {
    ON = Configuration.getInstance().getBoolean(
        "MobileEngine.Trace.CPLog.Enabled", false);
  }

  public void start(CPMeasurePoint m) {

    if (ON) {
      // An index of -1 marks a point not yet registered, so each point is added to allUsedMp once
      // and keeps its index.
      if (m.idx == -1) {
        allUsedMp.addElement(m);
        m.idx = nextIdx++;

        int strLen = m.str.length();
        if (strLen > maxStrLen) {
          maxStrLen = strLen;
        }
      }

      // Starting a point that is still open is only traced; the start time and memory are
      // overwritten, so the earlier interval is lost.
      if (m.isOpen) {
        TRACE.log(50,"CPMeasurePoint was not closed: " + m.str);
      }
      m.isOpen = true;

      m.tStart = System.currentTimeMillis();

      m.mStart = (RT.totalMemory() - RT.freeMemory());
    }

  }

  public void end(CPMeasurePoint m) {
    if (ON) {

      long mDelta;

      // An end without a matching start throws, unlike a repeated start, which only warns.
      if (!m.isOpen) {
        throw new IllegalStateException(
            "CPMeasurePoint was not opened: " + m.str);
      }

      m.isOpen = false;

      //1x ms is high enough precision
      m.tTotal += System.currentTimeMillis() - m.tStart;
      // Used-heap change over the interval: with 10 MB used at start and 12 MB at end, 2 MB is
      // added; with only 8 MB used at end, nothing is added and gcRuns grows by one.
      mDelta = (RT.totalMemory() - RT.freeMemory()) - m.mStart;
      if (mDelta >= 0) {
        m.mTotal += mDelta;
      } else {
        // used memory shrank: count as a garbage collection run
        m.gcRuns++;
      }
      m.cnt++;
    }
  }

  public void writeResults(String msg) {

    if (ON) {

      Writer w = getWriter();

      if (w != null) {
        writeHeader(msg, w);
        int m = nextIdx;
        for (int x = 0; x < m; x++) {
          writeMeasurePoint((CPMeasurePoint)allUsedMp.elementAt(x), w);
        }

        flushWriter(w);
      }
    }
  }

  public void clear() {
    if (ON) {
      CPMeasurePoint mp;

      // Counters are reset, but points stay registered with their indexes, and the column width is
      // recomputed from their labels.
      int m = nextIdx;
      for (int x = 0; x < m; x++) {
        mp = (CPMeasurePoint)allUsedMp.elementAt(x);
        mp.cnt = 0;
        mp.isOpen = false;
        mp.tTotal = 0;
        mp.mTotal = 0;
        mp.gcRuns = 0;
      }

      maxStrLen = STR_COL.length();
      for (int x = 0; x < m; x++) {
        mp = (CPMeasurePoint)allUsedMp.elementAt(x);
        if (mp.str.length() > maxStrLen) {
          maxStrLen = mp.str.length();
        }
      }
    }
  }

  private Writer getWriter() {
    // The file is opened once and kept open; FileWriter truncates any earlier CPLog.txt, and if
    // opening fails the writer stays null and the next call tries again.
    if (writer == null) {
      File dir = new File("log");

      if (!dir.exists()) {
        dir.mkdirs();
      }

      File file = new File(dir, "CPLog.txt");

      try {
        writer = new FileWriter(file);
      } catch (IOException e) {
        Trace.getInstance("MI/Smartsync").logException(EX_STR, e,true);
        writer = null;
      }
    }

    return writer;
  }

  private final String EX_STR = "IOException when writing smartLog";

  private final String HEADER_START = "\r\n{";
  private final String LINE_START = "{";

  private final String END = "}\r\n";
  private final String SEPARATOR = ";\t ";

  /**
   * Writes a line with the current time and the caller's message, then the column header row
   * padded to the first column's width.
   */
  private void writeHeader(String str, Writer w) {
    StringBuffer sb = new StringBuffer(100);

    sb.append(HEADER_START);
    sb.append("SmartLog at (System.currentTimeMillis()): ");
    sb.append(System.currentTimeMillis());
    sb.append(SEPARATOR);
    sb.append(str);
    sb.append(END);

    //Head line
    sb.append(LINE_START);
    sb.append(STR_COL);

    int spacesCnt = maxStrLen - STR_COL.length();
    String spaces = SPACES.substring(0, spacesCnt);
    sb.append(spaces);

    sb.append(SEPARATOR);
    sb.append(CALL_COL);
    sb.append(SEPARATOR);
    sb.append(TIME_COL);
    sb.append(SEPARATOR);
    sb.append(MEM_COL);
    sb.append(SEPARATOR);
    sb.append(GC_COL);
    sb.append(END);

    // Write failures are traced and swallowed, so writing results does not throw IOException.
    try {
      w.write(sb.toString());
    } catch (IOException e) {
      Trace.getInstance("MI/Smartsync").logException(EX_STR, e,true);
    }
  }

  /**
   * Writes one row: the label padded to maxStrLen, then calls, total milliseconds, total bytes of
   * heap growth and GC count, joined by SEPARATOR.
   */
  private void writeMeasurePoint(CPMeasurePoint m, Writer w) {
    StringBuffer sb = new StringBuffer(100);

    sb.append(LINE_START);
    sb.append(m.str);

    int spacesCnt = maxStrLen - m.str.length();
    String spaces = SPACES.substring(0, spacesCnt);
    sb.append(spaces);

    sb.append(SEPARATOR);
    sb.append(m.cnt);

    sb.append(SEPARATOR);
    sb.append(m.tTotal);

    sb.append(SEPARATOR);
    sb.append(m.mTotal);

    sb.append(SEPARATOR);
    sb.append(m.gcRuns);
    sb.append(END);

    try {
      w.write(sb.toString());
    } catch (IOException e) {
      Trace.getInstance("MI/Smartsync").logException(EX_STR, e,true);
    }
  }

  private void flushWriter(Writer w) {
    try {
      w.flush();
    } catch (IOException e) {
      Trace.getInstance("MI/Smartsync").logException(EX_STR, e,true);
    }
  }
}
