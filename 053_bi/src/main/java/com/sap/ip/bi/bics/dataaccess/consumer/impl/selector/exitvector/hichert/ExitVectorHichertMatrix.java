/*
 * Builds a dynamic grid matrix whose settings are fixed in the constructor instead of being passed
 * in. It changes row header cells only and picks a custom style by testing the text of each cell.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.exitvector.hichert;

import com.sap.ip.bi.base.application.display.attributes.GenericClientType;
import com.sap.ip.bi.base.application.display.matrix.IMxGridMatrix;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.exitvector.dynamicgrid.ExitVectorDynamicGridMatrix;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.exitvector.dynamicgrid.ExitVectorDynamicGridSettings;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.tableinterface.ITableInterface;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.dynamicgrid.IExitVectorDynamicGridSettings;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.hichert.IExitVectorHichertSettings;

/**
 * Dynamic Grid Matrix with fixed Hichert styling rules
 */

public class ExitVectorHichertMatrix extends ExitVectorDynamicGridMatrix

{
  ExitVectorHichertMatrix(
    GenericClientType client,
    IMxGridMatrix origin,
    int exitVectorIndex,
    ITableInterface tableInterface,
    IExitVectorHichertSettings settingsHichert)

  {
    // The parent gets null settings; the fixed settings built below replace them through
    // setSettings at the end of this constructor.
    super(client, origin, exitVectorIndex, tableInterface, null);
    IExitVectorDynamicGridSettings settingsDynamicGrid = new ExitVectorDynamicGridSettings();
    // Empties any default properties first, so only the values set below apply.
    settingsDynamicGrid.getProperties().clear();
    settingsDynamicGrid.setOperation("CHANGE");
    settingsDynamicGrid.setAxes("ROWS_ONLY");
    settingsDynamicGrid.setAddressType("HEADER");
    settingsDynamicGrid.setSetType("IF_THEN_ELSE");
    // Rule 1 styles a header cell HichertHeader when its text contains the given character.
    settingsDynamicGrid.setIfThenElseIf(1, "VALUE", "CURRENT_CELL", "", "CONTAINS", "TEXT", "", "\u0394", "STYLE_CUSTOM", "HichertHeader");
    // Rules 2 and 3 both give HichertBudget, so headers starting with BUD or with Target share one
    // style.
    settingsDynamicGrid.setIfThenElseIf(
      2,
      "VALUE",
      "CURRENT_CELL",
      "",
      "STARTS_WITH",
      "TEXT",
      "",
      "BUD",
      "STYLE_CUSTOM",
      "HichertBudget");
    settingsDynamicGrid.setIfThenElseIf(
      3,
      "VALUE",
      "CURRENT_CELL",
      "",
      "STARTS_WITH",
      "TEXT",
      "",
      "Target",
      "STYLE_CUSTOM",
      "HichertBudget");
    settingsDynamicGrid.setIfThenElseIf(
      4,
      "VALUE",
      "CURRENT_CELL",
      "",
      "STARTS_WITH",
      "TEXT",
      "",
      "FC",
      "STYLE_CUSTOM",
      "HichertForecast");
    // Rule 5 takes its comparison value from GET expression 1, defined below, not from a literal;
    // a match gives HichertActual.
    settingsDynamicGrid.setIfThenElseIf(
      5,
      "VALUE",
      "CURRENT_CELL",
      "",
      "STARTS_WITH",
      "TEXT",
      "GET",
      "1",
      "STYLE_CUSTOM",
      "HichertActual");
    // Rule 6 has two outcomes: text starting with ACT gets HichertPrevious, and its else branch
    // gives HichertHeader.
    settingsDynamicGrid.setIfThenElse(
      6,
      "VALUE",
      "CURRENT_CELL",
      "",
      "STARTS_WITH",
      "TEXT",
      "",
      "ACT",
      "STYLE_CUSTOM",
      null,
      "HichertPrevious",
      "STYLE_CUSTOM",
      null,
      "HichertHeader",
      "NON");

    // These three expressions form one chain feeding rule 5. GET 3 reads the text of variable
    // TK_YEAR_2010, GET 2 applies RIGHT with argument "2" to that text, and GET 1 joins "ACT "
    // with the result.
    settingsDynamicGrid.setGet(1, "CONCATENATE", "TEXT", null, "ACT ", "VALUE", "GET", "2");
    settingsDynamicGrid.setGet(2, "RIGHT", "VALUE", "GET", "3", "VALUE", null, "2");
    settingsDynamicGrid.setGet(3, "TEXT", "VALUE", "VARIABLE", "TK_YEAR_2010", null, null, null);
    super.setSettings(settingsDynamicGrid);
  }
}
