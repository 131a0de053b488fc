/*
 * Holds string constants for context node names and display types, int codes for the data-check
 * mode, and static helpers for the standard functions of an ALVSettings object. Each helper passes
 * its arguments unchanged to the FunctionUtils method of the same name and returns that method's
 * result. What happens on an unknown function code, a repeated call or an out-of-range position is
 * therefore decided in FunctionUtils, not here. Callers can use this one class for both the name
 * constants and the function setup.
 */
package com.sap.ip.bi.alv.common;

import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.IFunction;
import com.sap.ip.bi.alv.common.model.StandardFunction;

import java.util.ArrayList;

public class ALVSettingsUtils
{
  //SAP Web DynPro ContextNames
  public static final String ALVSETTINGSNAME = "ALVSettings";
  public static final String AGGREGATIONRULE = "AggregationRule";
  public static final String APPLICATIONFUNCTION = "ApplicationFunction";
  public static final String ALVINSTANCENAME = "ALVInstanceName";
  public static final String ALVCOLUMNCELLEDITOR = "ColumnCellEditor";
  public static final String ALVINSTANCTYPE = "ALVInstanceType";
  public static final String COLUMN = "Column";
  public static final String FIELD = "Field";
  public static final String FILTERRULE = "FilterRule";
  public static final String SORTRULE = "SortRule";
  
  /**
   * Display type names as plain String values, one per kind of ALV display.
   */
  public static final String DISPLAYTYPE_HIERARCHY = "Hierarchy";
  public static final String DISPLAYTYPE_GRAPHIC = "Graphic";
  public static final String DISPLAYTYPE_TABLE = "Table";
  public static final String DISPLAYTYPE_TABLEGRAPHIC = "TableGraphic";
  public static final String DISPLAYTYPE_EXCELINPLACE = "Excel";
  
  /**
   * Only the codes 0 and 1 are defined here, so a stored mode value outside that range matches
   * neither constant.
   */
  public static final int DATACHECK_ON_CHECK_EVENT = 0;
  public static final int DATACHECK_ON_CELL_EVENT = 1;
  
  
  /*
   * Standard functions
   */
  public static StandardFunction createStandardFunction(ALVSettings iAlvSettings, String iFunctionCode)
  {
    return FunctionUtils.createStandardFunction(iAlvSettings, iFunctionCode);
  }
  
  public static void deleteStandardFunction(ALVSettings iAlvSettings, String iFunctionCode)
  {
    FunctionUtils.deleteStandardFunction(iAlvSettings, iFunctionCode);
  }

  public static void createAllStandardFunctions(ALVSettings iAlvSettings)
  {
    FunctionUtils.createAllStandardFunctions(iAlvSettings);
  }

  public static void setStandardFunctionActive(ALVSettings iAlvSettings, String iFunctionCode, boolean iActive) 
  {
    FunctionUtils.setStandardFunctionActive(iAlvSettings, iFunctionCode, iActive);
  }
  
  public static void setAllStandardFunctionsActive(ALVSettings iAlvSettings, boolean iActive) 
  {
    FunctionUtils.setAllStandardFunctionsActive(iAlvSettings, iActive);
  }
  
  /**
   * iPosition and iIsRight are handed on together; how the side flag and the position combine is
   * decided in FunctionUtils.
   */
  public static void setStandardFunctionPosition(ALVSettings iAlvSettings, String iFunctionCode, int iPosition, boolean iIsRight)
  { 
    FunctionUtils.setStandardFunctionPosition(iAlvSettings, iFunctionCode, iPosition, iIsRight);
  }
  
  public static int getStandardFunctionPosition(ALVSettings iAlvSettings, String iFunctionCode)
  {
    return FunctionUtils.getStandardFunctionPosition(iAlvSettings, iFunctionCode);
  }

  /**
   * Takes no settings argument, so the count it returns cannot depend on any particular
   * ALVSettings instance.
   */
  public static int getStandardFunctionsCount()
  {
    return FunctionUtils.getStandardFunctionsCount();
  }
  
  public static ArrayList<StandardFunction> getStandardFunctionsSortedByPosition(ALVSettings iALVSettings)
  {
    return FunctionUtils.getStandardFunctionsSortedByPosition(iALVSettings);
  }
  
  /**
   * The result list is declared with IFunction elements rather than StandardFunction, unlike
   * getStandardFunctionsSortedByPosition.
   */
  public static ArrayList<IFunction> getAllFunctionsSortedByPosition(ALVSettings iALVSettings)
  {
    return FunctionUtils.getAllFunctionsSortedByPosition(iALVSettings);
  }  
  
}
