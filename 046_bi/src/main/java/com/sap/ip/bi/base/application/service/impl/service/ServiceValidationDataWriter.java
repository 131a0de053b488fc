/*
 * Collects a grid of validation values into the data table of one backend function call and sends
 * them together. startWriter must come first: it creates the call, sets the context and resets the
 * position to column 1, row 1. Each add method appends a row at the current column and then moves
 * right, startNewRow moves to column 1 of the next row, and submitData executes the call and drops
 * it.
 */
package com.sap.ip.bi.base.application.service.impl.service;

import com.sap.ip.bi.base.application.service.RfcService;
import com.sap.ip.bi.base.application.service.base.IServiceValidationDataWriter;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;

public class ServiceValidationDataWriter extends RfcService<IServiceValidationDataWriter>
    implements IServiceValidationDataWriter {
  /**
   * Null before startWriter and after submitData; adding rows then fails on the null table.
   */
  private IRfcFunction currentFunction;
  private IRfcTable currentTable;
  private int x;
  private int y;

  public void startWriter(String identifier) {
    currentFunction = getRfcProxy().createFunctionWithoutGracefulFailure("RSBOLAP_BICS_VALIDATION_DATA");
    currentFunction.getImportingParameters().set("I_CONTEXT", identifier);
    currentTable = currentFunction.getTablesParameters().getTable("I_T_DATA");
    x = 1;
    y = 1;
  }

  public void addElement(String value) {
    addElement(value, 0);
  }

  public void addElement(String value, int type) {
    addElement(value, type, 0);
  }

  public void addElement(String value, int type, int alertLevel) {
    addDataRow(value, type, "", 0, alertLevel);
  }

  public void addNodeElement(String nodeValue, int displayLevel, boolean expanded) {
    addNodeElement(nodeValue, displayLevel, expanded, 0);
  }

  public void addNodeElement(String nodeValue, int displayLevel, boolean expanded, int type) {
    addNodeElement(nodeValue, displayLevel, expanded, type, 0);
  }

  public void addNodeElement(String nodeValue, int displayLevel, boolean expanded, int type, int alertLevel) {
    // Nodes are marked "E" when expanded and "C" otherwise; plain elements get an empty mark and
    // level 0, and leaves get "L".
    addDataRow(nodeValue, type, expanded ? "E" : "C", displayLevel, alertLevel);
  }

  public void addLeafElement(String leafValue, int displayLevel) {
    addLeafElement(leafValue, displayLevel, 0);
  }

  public void addLeafElement(String leafValue, int displayLevel, int type) {
    addLeafElement(leafValue, displayLevel, type, 0);
  }

  public void addLeafElement(String leafValue, int displayLevel, int type, int alertLevel) {
    addDataRow(leafValue, type, "L", displayLevel, alertLevel);
  }

  public void startNewRow() {
    x = 1;
    y++;
  }

  private void addDataRow(String value, int type, String drillState, int level, int alertLevel) {
    currentTable.appendRow();
    // Post-increment: this row gets the current column and the next one gets the following column.
    currentTable.set("X", x++);
    currentTable.set("Y", y);
    currentTable.set("TYPE", type);
    currentTable.set("VALUE", value);
    currentTable.set("DRILLSTATE", drillState);
    currentTable.set("TLEVEL", level);
    currentTable.set("ALERTLEVEL", alertLevel);
  }

  public void submitData() {
    // Submitting again without a new startWriter does nothing.
    if (currentFunction != null) {
      currentFunction.execute();
      currentFunction = null;
      currentTable = null;
    }
  }

  @Override
  public boolean isShareable() {
    // Holds per-writer position and call state, so instances are not shared.
    return false;
  }
}
