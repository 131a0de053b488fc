/*
 * Presents a result set as a two-dimensional grid of objects for validation output, with header
 * rows and header columns for axis members placed before the data area. setup stores the result
 * set and its query view. Every public accessor then calls initialize, which lazily builds the
 * header objects for both axes and fixes the grid size once. Header rows come from the columns
 * axis objects and header columns from the rows axis objects, so the top-left block where they
 * cross holds captions. getValueAt maps a grid position to a caption, an axis member or a data
 * cell, and getStringAt and isCellEditable both build on it.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.validation;

import com.sap.ip.bi.base.application.base.IInputEnabled;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvException;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvNodeType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.validation.IRsValidationGridModel;

import java.util.ArrayList;
import java.util.Iterator;

public class RsValidationGridModel implements IRsValidationGridModel
{
  private IQueryView m_queryView;
  
  private IResultSet m_resultSet;
  
  /**
   * Header objects of the rows axis; each one becomes an extra leading column, so its length is
   * kept in m_extraColumns.
   */
  private AxisObject[] m_rowsObjects;

  private int m_extraRows;

  /**
   * Header objects of the columns axis; each one becomes an extra leading row, counted in
   * m_extraRows.
   */
  private AxisObject[] m_columnsObjects;
  
  private int m_extraColumns;

  /**
   * Grid totals include the header rows and columns; both are 1 when no data is available, leaving
   * one cell for the state text.
   */
  private int m_columnsCount;
  
  private int m_rowsCount;

  private boolean m_addScalingFactors;

  /**
   * Set once initialize has run; later calls reuse the header objects and counts computed then.
   */
  private boolean m_initialized;
  
  /**
   * Must be called before any other accessor, because initialize reads the query view stored here.
   */
  public void setup(IResultSet resultSet, boolean addScalingFactors)
  {
    m_resultSet = resultSet;
    m_queryView = m_resultSet.getQueryView();

    // Scaling factors are only taken over when data cell details are present.
    if (resultSet.getDataCellDetails() != null)
    {
      // Without details the field keeps its earlier value, which is false on a fresh instance.
      m_addScalingFactors = addScalingFactors; 
    }
  }

  public IResultSet getResultSet()
  {
    return m_resultSet;
  }
  
  /**
   * True when the result set reports data, or when it has none but either axis accepts data entry,
   * so an empty input-ready grid still gets its entry rows and columns; a null result set counts
   * as no data.
   */
  private boolean dataAvailable(IResultSet resultSet)
  {
    if (resultSet == null)
    {
      return false;
    }
    if (resultSet.getState().hasData())
    {
      return true;
    }
    if (resultSet.getState() == ResultSet.State.NO_DATA_AVAILABLE) 
    {
      IRsAxis rows = resultSet.getRowsAxis();
      IRsAxis columns = resultSet.getColumnsAxis();
      if ((rows != null && resultSet.getRowsAxis().isDataEntryEnabled()) ||
          (columns != null && resultSet.getColumnsAxis().isDataEntryEnabled()))
      {
        return true;
      }
    } 
    return false;
  }
  
  private void initialize()
  {
    if (m_initialized)
    {
      return;
    }
    // The result set is read again from the query view here, replacing the one passed to setup.
    m_resultSet = m_queryView.getResultSet();

    // Columns axis objects stack as header rows above the data and rows axis objects as header
    // columns to its left, hence the crossed assignments.
    m_columnsObjects = initializeAxisObjects(m_queryView.getColumnsAxis());
    m_extraRows = m_columnsObjects.length;
    m_rowsObjects = initializeAxisObjects(m_queryView.getRowsAxis());
    m_extraColumns = m_rowsObjects.length;
    
    m_initialized = true;
    
    if (! dataAvailable(m_resultSet))
    {
      // Without data the grid shrinks to one cell, which getValueAt fills with the result set
      // state.
      m_columnsCount = 1;
    }
    else
    {
      // Example: 3 column tuples, 2 data entry tuples and 2 header columns give 3 + 2 + 2 = 7 grid
      // columns; an axis with no tuples but with data cells still gets one data column.
      int dataColumns = m_resultSet.getColumnsAxis().size();
      if (dataColumns == 0 && m_resultSet.containsDataCells())
      {
        dataColumns = 1;
      }
      if (m_resultSet.getColumnsAxis().isDataEntryEnabled())
      {
        dataColumns += m_resultSet.getColumnsAxis().getDataEntryTuplesCount();
      }
      m_columnsCount = dataColumns + m_extraColumns;
    }
    if (!dataAvailable(m_resultSet))
    {
      m_rowsCount = 1;
    }
    else
    {
      // Rows are counted the same way, adding the header rows taken from the columns axis objects.
      int dataRows = m_resultSet.getRowsAxis().size();
      if (dataRows == 0 && m_resultSet.containsDataCells())
      {
        dataRows = 1;
      }
      if (m_resultSet.getRowsAxis().isDataEntryEnabled())
      {
        dataRows += m_resultSet.getRowsAxis().getDataEntryTuplesCount();
      }
      m_rowsCount = dataRows + m_extraRows;
    }
  }
  
  /**
   * Builds one header object per presentation shown on the axis, with a scaling factor object
   * placed first when that flag is set.
   */
  private AxisObject[] initializeAxisObjects(IQvAxis axis)
  {
    // An axis holding exactly one structure, with no characteristics on the other axis, gets a
    // single header object instead of one per presentation.
    if (axis.countStructures() == axis.countCharacteristics() && axis.countStructures() == 1 
        && axis.getOtherDrillAxis().countCharacteristics() == 0)
    {
      if (m_addScalingFactors)
      {
        return new AxisObject[] { new AxisObject(true), new AxisObject() };
      }
      else
      {
        return new AxisObject[] { new AxisObject() };
      }
    }
    ArrayList<AxisObject> list = new ArrayList<AxisObject>(20);
    if (m_addScalingFactors)
    {
      list.add(new AxisObject(true));
    }
    Iterator<IQvCharacteristic> characteristics = axis.getCharacteristics().unmodifiableIterator();
    while (characteristics.hasNext())
    {
      IQvCharacteristic characteristic = characteristics.next();
      // A characteristic takes as many slots as its widest presentation list, on itself or on any
      // node type of an active hierarchy; example: 2 characteristic presentations and a node type
      // with 3 yield objects at positions 0, 1 and 2.
      int maxPresentations = characteristic.getResultSetPresentations().size();
      if (characteristic.isHierarchyAssigned())
      {
        if (characteristic.getHierarchy().isActive())
        {
          Iterator<? extends IQvNodeType> nodeTypes = characteristic.getHierarchy().getNodeTypesExt().unmodifiableIterator();
          while (nodeTypes.hasNext())
          {
            IQvNodeType nodeType = nodeTypes.next();
            if (nodeType.getResultSetPresentations().size() > maxPresentations)
            {
              maxPresentations = nodeType.getResultSetPresentations().size();
            }
          }
          
        }
      }
      for (int position = 0; position < maxPresentations; position ++)
      {
        list.add(new AxisObject(characteristic, position));
      }
      // Each result set attribute then adds one object per presentation, directly after its
      // characteristic's own objects.
      Iterator<IQvAttribute> attributes = characteristic.getResultSetAttributes().unmodifiableIterator();
      while (attributes.hasNext())
      {
        IQvAttribute attribute = attributes.next();
        maxPresentations = attribute.getResultSetPresentations().size();
        for (int position = 0; position < maxPresentations; position ++)
        {
          list.add(new AxisObject(attribute, position));
        }
      }
    }
    int size = list.size();
    
    // An axis with no characteristics and no scaling factor yields an empty array, adding no
    // header rows or columns.
    if (size > 0)
    {
      AxisObject[] output = new AxisObject[size];
      for (int i = 0; i < size; i ++)
      {
        output[i] = list.get(i); 
      }
      return output;
    }
    else
    {
      return new AxisObject[0];
    }
  }

  public int getColumnCount()
  {
    initialize();
    return m_columnsCount;
  }

  public int getRowCount()
  {
    initialize();
    return m_rowsCount;
  }

  public AxisObject[] getRowsAxisObjects()
  {
    initialize();
    return m_rowsObjects;
  }

  public AxisObject[] getColumnsAxisObjects()
  {
    initialize();
    return m_columnsObjects;
  }

  /**
   * A cell is editable only when data is available and its grid object implements IInputEnabled
   * and accepts string input; any other object is not editable.
   */
  public boolean isCellEditable(int columnIndex, int rowIndex)
  {
    initialize();
    if (m_resultSet == null)
    {
      return false;
    }
    if (!dataAvailable(m_resultSet))
    {
      return false;
    }
    Object context = getValueAt(columnIndex, rowIndex);
    if (context instanceof IInputEnabled) {
      return ((IInputEnabled)context).supportsStringInput();
    }
    return false;
  }
  
  public Object getValueAt(int columnIndex, int rowIndex)
  {
    return getValueAt(columnIndex, rowIndex, false);
  }

  /**
   * Resolves a position in four regions: the top-left caption block, the header rows of column
   * members, the header columns of row members, and the data area; along each axis the data entry
   * tuples come before the regular tuples.
   */
  public Object getValueAt(int columnIndex, int rowIndex, boolean recycleObjects)
  {
    initialize();
    if (m_resultSet == null)
    {
      return "No query view assigned";
    }
    if (!dataAvailable(m_resultSet))
    {
      return m_resultSet.getState().toString();
    }
    // Only the last header row and last header column of the corner block carry captions; other
    // corner cells are null and render empty.
    if (rowIndex < m_extraRows && columnIndex < m_extraColumns)
    {
      // Upper left corner
      if (rowIndex == m_extraRows - 1 && columnIndex == m_extraColumns - 1)
      {
        return new Caption(m_rowsObjects[columnIndex], m_columnsObjects[rowIndex]); // Show caption
      }
      if (rowIndex == m_extraRows - 1)
      {
        return new Caption(m_rowsObjects[columnIndex], null); // Show caption
      }
      if (columnIndex == m_extraColumns - 1)
      {
        return new Caption(null, m_columnsObjects[rowIndex]); // Show caption
      }
      return null;
    }
    if (rowIndex < m_extraRows)
    {
      // Column members
      IRsAxis axis = m_resultSet.getColumnsAxis();
      int dataEntryTuplesSize = 0;
      if (axis.isDataEntryEnabled())
      {
        dataEntryTuplesSize = axis.getDataEntryTuplesCount();
      }
      // Example: with 2 header columns, 1 data entry tuple and 3 tuples, column 2 maps to data
      // entry tuple 0 and columns 3 to 5 to tuples 0 to 2; a position past all tuples, such as the
      // single data column added for an empty axis, gets a member with a null tuple.
      if (axis.size() + dataEntryTuplesSize <= columnIndex - m_extraColumns)
      {
        return new AxisObjectMember(m_resultSet, m_columnsObjects[rowIndex], null);
      }
      IRsAxisTuple tuple = null;
      if (columnIndex - m_extraColumns >= dataEntryTuplesSize)
      {
        tuple = axis.getTuple(columnIndex - m_extraColumns - dataEntryTuplesSize);
      }
      else
      {
        tuple = axis.getDataEntryTuple(columnIndex - m_extraColumns);
      }
      return new AxisObjectMember(m_resultSet, m_columnsObjects[rowIndex], tuple);
    }
    if (columnIndex < m_extraColumns)
    {
      // Row members
      IRsAxis axis = m_resultSet.getRowsAxis();
      int dataEntryTuplesSize = 0;
      if (axis.isDataEntryEnabled())
      {
        dataEntryTuplesSize = axis.getDataEntryTuplesCount();
      }
      // Row members follow the same mapping along the row index, using the rows axis and its
      // header objects.
      if (axis.size() + dataEntryTuplesSize <= rowIndex - m_extraRows)
      {
        return new AxisObjectMember(m_resultSet, m_rowsObjects[columnIndex], null);
      }
      IRsAxisTuple tuple = null;
      if (rowIndex - m_extraRows >= dataEntryTuplesSize)
      {
        int index = rowIndex - m_extraRows - dataEntryTuplesSize;
        tuple = axis.getTuple(index);
      }
      else
      {
        int index = rowIndex - m_extraRows;
        tuple = axis.getDataEntryTuple(index);
      }
      return new AxisObjectMember(m_resultSet, m_rowsObjects[columnIndex], tuple);
    }
    //
    // Data cell
    //
    int dataColumn = columnIndex - m_extraColumns;
    int dataRow = rowIndex - m_extraRows;
    IRsAxis axis = m_resultSet.getRowsAxis();
    int dataEntryTuplesRowsSize = 0;
    if (axis.isDataEntryEnabled())
    {
      dataEntryTuplesRowsSize = axis.getDataEntryTuplesCount();
    }
    axis = m_resultSet.getColumnsAxis();
    int dataEntryTuplesColumnsSize = 0;
    if (axis.isDataEntryEnabled())
    {
      dataEntryTuplesColumnsSize = axis.getDataEntryTuplesCount();
    }
    // When either index lies in a data entry region the cell is found by tuples; a data entry
    // tuple is used only if that query view axis has characteristics, otherwise the tuple stays
    // null.
    if (dataColumn < dataEntryTuplesColumnsSize || dataRow < dataEntryTuplesRowsSize)
    {
      IRsAxisTuple columnTuple = null;
      // Example: with 1 data entry column, dataColumn 0 gives index -1 and so data entry tuple 0,
      // while dataColumn 2 gives regular tuple 1.
      int index = dataColumn - dataEntryTuplesColumnsSize;
      if (index >= 0 && index < m_resultSet.getColumnsAxis().size())
      {
        columnTuple = m_resultSet.getColumnsAxis().getTuple(index);
      }
      else if (m_queryView.getColumnsAxis().countCharacteristics() > 0)
      {
        columnTuple = m_resultSet.getColumnsAxis().getDataEntryTuple(dataColumn);
      }
      
      IRsAxisTuple rowTuple = null;
      index = dataRow - dataEntryTuplesRowsSize;
      if (index>= 0 && index < m_resultSet.getRowsAxis().size())
      {
        rowTuple = m_resultSet.getRowsAxis().getTuple(index);
      }
      else if (m_queryView.getRowsAxis().countCharacteristics() > 0)
      {
        rowTuple = m_resultSet.getRowsAxis().getDataEntryTuple(dataRow);
      }
      
      return m_resultSet.getDataCell(columnTuple, rowTuple);
    }
    // Outside the data entry regions both indices are shifted back to plain tuple positions.
    return m_resultSet.getDataCell(dataColumn - dataEntryTuplesColumnsSize,
        dataRow - dataEntryTuplesRowsSize);
  }

  /**
   * Null becomes an empty string; data cells show their formatted value, with a non-normal alert
   * level appended in parentheses and an "L:" prefix for a list calculation value, so a value "10"
   * with a list calculation becomes "L:10"; other objects use toString.
   */
  public String getStringAt(int columnIndex, int rowIndex)
  {
    Object object = getValueAt(columnIndex, rowIndex);
    if (object == null)
    {
      return "";
    }
    if (object instanceof IRsDataCell)
    {
      IRsDataCell dataCell = (IRsDataCell)object;
      String result = dataCell.getFormattedValue();
      QvException.AlertLevel alertLevel = dataCell.getMaxAlertLevel();
      if (alertLevel != null && alertLevel != QvException.AlertLevel.NORMAL)
      {
        result = result + " (" + alertLevel.toString() + ")";
      }
      if (dataCell.hasListCalculationValue())
      {
        result = "L:" + result;
      }
      return result;
    }
    return object.toString();
  }
}
