package com.sap.ip.bi.bics.dataaccess.consumer.cmi;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;

/**
 * Model class for a result set presented as a flat table.
 * Its cells, rows and column descriptions are provided by the model classes
 * ResultSetFlatTableCell, ResultSetTableRow and ResultSetTableRowColumnDescription.
 * 
 */
public interface IBicsCMIResultSetFlatTable extends IBicsCMIModelClass
{
  /**
   * The model class names in the class comment are the MODEL_CLASS strings of the row and column
   * description interfaces, not their interface names.
   */
  String MODEL_CLASS = "ResultSetFlatTable";

  // Properties
  String PROPERTY_STATE = "state";
  String PROPERTY_DATA_AVAILABLE = "dataAvailable";
  String PROPERTY_NO_AUTHORIZATION = "noAuthorization";
  String PROPERTY_NUMBER_OF_ROWS = "numberOfRows";
  String PROPERTY_NUMBER_OF_COLUMNS = "numberOfColumns";

  // Relations
  String RELATION_COLUMNS_CATALOG = "ColumnsCatalog";
  String RELATION_TABLE_CELLS = "TableCells";
  /**
   * Rows are reached through TableRows and TableRootRows here, and through TableRowChildren on
   * IBicsCMIResultSetFlatTableRow.
   */
  String RELATION_TABLE_ROWS = "TableRows";
  String RELATION_TABLE_ROOT_ROWS = "TableRootRows";

  IResultSet getBicsResultSet();
}
