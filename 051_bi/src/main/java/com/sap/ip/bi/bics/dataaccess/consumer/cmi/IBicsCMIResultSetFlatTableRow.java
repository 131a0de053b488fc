/*
 * Declares the CMI model class for a flat table row: its index, its cell count, uniform-value
 * property pairs like those of the column description, and relations to its cells and child rows.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.cmi;

public interface IBicsCMIResultSetFlatTableRow extends IBicsCMIModelClass
{
  String MODEL_CLASS = "ResultSetTableRow";

  // Properties
  String PROPERTY_TABLE_ROW_INDEX = "tableRowIndex";
  String PROPERTY_NUMBER_OF_CELLS = "numberOfCells";
  /**
   * Each has-uniform flag below is paired with the property that holds the shared value.
   */
  String PROPERTY_HAS_UNIFORM_VALUE_TYPE = "hasUniformValueType";
  String PROPERTY_UNIFORM_VALUE_TYPE = "uniformValueType";
  String PROPERTY_HAS_UNIFORM_CURRENCY_UNIT = "hasUniformCurrencyUnit";
  String PROPERTY_UNIFORM_CURRENCY_UNIT = "uniformCurrencyUnit";
  String PROPERTY_HAS_UNIFORM_SCALING_FACTOR = "hasUniformScalingFactor";
  String PROPERTY_UNIFORM_SCALING_FACTOR = "uniformScalingFactor";
  String PROPERTY_HAS_UNIFORM_CURRENCY_UNIT_SCALING = "hasUniformCurrencyUnitScaling";
  String PROPERTY_UNIFORM_CURRENCY_UNIT_SCALING = "uniformCurrencyUnitScaling";

  // Relations
  String RELATION_TABLE_CELL_OF_COLUMN_PREFIX = "TableCellOfColumn_";
  /**
   * The child rows relation lets rows form a tree.
   */
  String RELATION_TABLE_ROW_CHILDREN = "TableRowChildren";
}
