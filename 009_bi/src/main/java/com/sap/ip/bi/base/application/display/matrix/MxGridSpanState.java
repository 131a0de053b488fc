/*
 * Four constants for a cell's place within a span: no span, start, middle or end. The private
 * constructor prevents any other values, and toString returns the name, e.g. "Middle".
 */
package com.sap.ip.bi.base.application.display.matrix;

/**
 * holds the information about where the cell is in the span
 */
public class MxGridSpanState {
  public static final MxGridSpanState NOSPAN = new MxGridSpanState("NoSpan");
  public static final MxGridSpanState START = new MxGridSpanState("Start");
  public static final MxGridSpanState MIDDLE = new MxGridSpanState("Middle");
  public static final MxGridSpanState END = new MxGridSpanState("End");

  private final String m_constant;

  private MxGridSpanState(String constant) {
    m_constant = constant;
  }

  public String toString() {
    return m_constant;
  }
}
