package com.sap.ip.bi.supportdesk.checks;

import com.sap.ip.bi.supportdesk.model.ITableModel;
import com.sap.ip.bi.supportdesk.model.ITableRow;
import com.sap.ip.bi.supportdesk.model.Status;

import java.util.Iterator;

/**
 * Abstract class to simplify checks for existence or non-existence of settings.
 * 
 * 
 */
public abstract class AbstractExistenceCheck extends AbstractCheck {

  /**
   * check whether a row with the specified entries exists in the tableModel
   * 
   * for example the setting user=admin is checked using :
   * keys = {"user"}
   * values = {"admin"}
   */
  protected boolean check(ITableModel tableModel, String[] keys, Object[] values) {

    // Becomes true once any row matches all keys; rows checked later never reset it to false.
    boolean result = false;
    // for all rows
    Iterator it = tableModel.getData().iterator();
    while (it.hasNext()) {

      ITableRow row = (ITableRow) it.next();

      // keys and values are paired by index, so values needs at least keys.length entries. An
      // empty keys array gives false.
      int numberOfEntries = keys.length;
      for (int i = 0; i < numberOfEntries; i++) {

        String key = keys[i];
        // Every checked cell must be non-null, because equals is called on the cell value.
        Object value = row.getCell(key);
        Object expectedValue = values[i];

        // check the value
        if (value.equals(expectedValue)) {
          // check whether all values are checked
          // then we have the result 
          if (i+1 == numberOfEntries)
            result = true;
          continue; // ok, next value            
        } else
          break; // next row, current row does not fit
      }
    }
    return result;
  }
  
  /**
   * check the existence of a table model row with the specified key and value
   * otherwise add an error 
   */
  protected boolean checkExistence(ITableModel tableModel, String[] keys, Object[] values, Status statusOnError, String errorDescription, String remedyDescription, Object action) {
    boolean result = check(tableModel, keys, values);
    
    // add error
    if (!result) {
      addCheckError(errorDescription, remedyDescription, action, statusOnError);
      return false; // error
    }
    
    // no error
    return true;
  }

  /**
   * check the absence of a table model row with the specified key and value
   * otherwise add an error 
   */
  protected void checkAbsence(ITableModel tableModel, String[] keys, Object[] values, Status statusOnError, String errorDescription, String remedyDescription, Object action) {
    // Reverse of checkExistence: the error is added when a matching row is found.
    boolean result = check(tableModel, keys, values);
    // add error
    if (result) {
      addCheckError(errorDescription, remedyDescription, action, statusOnError);
    }
  }
}
