/*
 * Declares the CMI model class for one cell of the flat table. It places the cell by row index and
 * by column name or index, and gives its value in several typed forms. It also names hierarchy
 * node state, result and repetition flags, alert and data entry state, and a relation to the
 * cell's column description.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.cmi;

public interface IBicsCMIResultSetFlatTableCell extends IBicsCMIModelClass
{
  String MODEL_CLASS = "ResultSetFlatTableCell";

  // Properties
  String PROPERTY_TABLE_COLUMN_NAME = "tableColumnName";
  String PROPERTY_TABLE_ROW_INDEX = "tableRowIndex";
  String PROPERTY_TABLE_COLUMN_INDEX = "tableColumnIndex";
  String PROPERTY_VALUE_TYPE = "valueType";
  String PROPERTY_VALUE_EXCEPTION = "valueException";
  String PROPERTY_PRESENTATION = "presentation";
  
  /**
   * Each property below holds one representation of the value, from numeric and date forms to the
   * input string and the formatted string.
   */
  String PROPERTY_DOUBLE_VALUE = "doubleValue";
  String PROPERTY_CALENDAR_DAY_VALUE = "calendarDayValue";
  String PROPERTY_DATE_TIME_VALUE = "dateTimeValue";
  String PROPERTY_TIMESPAN_VALUE = "timeSpanValue";
  String PROPERTY_INPUT_STRING = "inputString";
  String PROPERTY_STRING_VALUE = "stringValue";
  String PROPERTY_CURRENCY_UNIT_STRING = "currencyUnitString";
  String PROPERTY_FORMATTED_STRING_VALUE = "formattedStringValue";
  
  /**
   * These properties describe the hierarchy node shown in the cell, its drill state and its level.
   */
  String PROPERTY_IS_HIERARCHY_NODE = "isHierarchyNode";
  String PROPERTY_HIERARCHY_NODE_DRILL_STATE = "hierarchyNodeDrillState";
  String PROPERTY_HIERARCHY_NODE_LEVEL = "hierarchyNodeLevel";

  String PROPERTY_IS_RESULT_MEMBER = "isResultMember";
  String PROPERTY_HAS_RESULT_CONTEXT = "hasResultContext";
  String PROPERTY_REPETITION_SUPPRESSION = "repetitionSuppression";

  /**
   * The alert, data entry and invalid value properties describe the cell's state apart from the
   * value itself.
   */
  String PROPERTY_ALERT_LEVEL = "alertLevel";
  String PROPERTY_DATA_ENTRY_ENABLED = "dataEntryEnabled";
  String PROPERTY_HAS_INVALID_VALUE = "hasInvalidValue";
  String PROPERTY_INVALID_VALUE = "invalidValue";
  
  // Relations
  String RELATION_COLUMN_DESCRIPTION = "ColumnDescription";
}
