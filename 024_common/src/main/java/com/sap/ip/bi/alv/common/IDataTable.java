package com.sap.ip.bi.alv.common;

import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;

import java.util.Iterator;

/**
 * Model interface for data table.
 *
 */
public interface IDataTable {

  /**
   * Returns an interator on this table.
   *
   * @return An interator on this table.
   */
  public Iterator getIterator();

  /**
   * Returns the row at the given index. The index must be zero-based, the method will return all
   * rows (data and total rows).
   *
   * @param index The index of the row.
   * @return A table row object for the row at the given index.
   */
  public IDataTableRow getRow(int index);
    
  /**
   * Returns the size of the table.
   *
   * @return The size (number of rows - including total rows).
   */
  public int size();
  
  /**
   * Position of the given row in this table, the same index space that getRow(int) uses.
   */
  public int indexOf(IDataTableRow aRow); 
  
  /**
   * Two ways to find the row for an input element: by the node element itself or by its model
   * index.
   */
  public IDataTableRow getRowForInputElement(IWDNodeElement nodeElement);
  
  public IDataTableRow getRowForInputElement(int modelIndex);

}
