/*
 * Declares the root CMI model class for data access. It names properties for data entry and
 * variable state. Its relations lead to the variable processor, the characteristics, the rows,
 * columns and free axes, and the result set in two shapes.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.cmi;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;

public interface IBicsCMIDataAccess extends IBicsCMIModelClass
{
  String MODEL_CLASS = "DataAccess";

  // Properties
  String PROPERTY_DATA_ENTRY_ENABLED = "dataEntryEnabled";
  String PROPERTY_HAS_VARIABLES = "hasVariables";
  String PROPERTY_HAS_INPUT_VARIABLES = "hasInputVariables";
  String PROPERTY_REQUIRES_VARIABLE_INPUT = "requiresVariableInput";

  // Relations
  String RELATION_VARIABLE_PROCESSOR = "VariableProcessor";
  String RELATION_CHARACTERISTICS = "Characteristics";
  String RELATION_ROWS_AXIS = "RowsAxis";
  String RELATION_COLUMNS_AXIS = "ColumnsAxis";
  String RELATION_FREE_AXIS = "FreeAxis";
  String RELATION_RESULT_SET = "ResultSet";
  /**
   * The flat table relation is a second view of the result, next to the plain ResultSet relation.
   */
  String RELATION_RESULT_SET_FLAT_TABLE = "ResultSetFlatTable";

  /**
   * Retrieves reference to underlying selector.
   * 
   * @return <code>ISelector</code>.
   */
  ISelector getBicsSelector();
}
