package com.sap.ip.bi.base.application.display.matrix.impl;

import com.sap.ip.bi.base.application.display.attributes.GenericClientType;
import com.sap.ip.bi.base.application.display.matrix.IMxGridLine;
import com.sap.ip.bi.base.application.display.matrix.IMxGridMatrix;

/**
 * Controls the cell size of a grid. 
 */
public class MxGridFixedCellSize extends MxGridMatrix
{
  /**
   * Creates a grid matrix with fixed cell sizes. 
   * @param name The description of the matrix
   * @param clientType The client type
   */
  public MxGridFixedCellSize(String name, GenericClientType clientType)
  {
    super(name, clientType);
  }
  
 /**
  * Creates a grid matrix with fixed cell sizes based on another matrix.
  * @param sClassName The description of the matrix
  * @param parent The origin matrix
  */
  public MxGridFixedCellSize( String sClassName, IMxGridMatrix parent)
  {
    super(sClassName,parent); 
  }

  /**
   * Sets a fixed height for the cells only 
   * @param height The height that should be used
   */
  public void setCellHeight(int height)
  {
    m_cellHeight = height;
  }
  
  /**
   * Sets a fixed width for the cells only 
   * @param width The width that should be used
   */
  public void setCellWidth(int width)
  {
    m_cellWidth = width;
  }
  
  /**
   * Returns the column information of a column. 
   * @see com.sap.ip.bi.base.application.display.matrix.impl.MxGridMatrix#getColumn(int)
   */
  public IMxGridLine getColumn(int x) 
  {
    // Only a column without an extent of its own (-1) gets the fixed width; an explicit extent is
    // kept. After setCellWidth(80), an unset column reports 80 and a column with 120 stays 120. A
    // fixed width of -1 leaves every column unchanged.
    IMxGridLine line = super.getColumn(x);
    if (m_cellWidth != -1)
    {
      if (line.getExtend() ==-1)
      {
        line.setExtend(m_cellWidth);
      }
    }
    return line;
  }



  /**
   * Returns for a row information 
   * @see com.sap.ip.bi.base.application.display.matrix.impl.MxGridMatrix#getRow(int)
   */
  public IMxGridLine getRow(int y)
  {
    // Same rule as getColumn, applied to rows with the fixed height.
    IMxGridLine line = super.getRow(y);
    if (m_cellHeight != -1)
    {
      if (line.getExtend() ==-1)
      {
        line.setExtend(m_cellHeight);
      }
    }
    return line;
  }
  
  /**
   * The height that should be finaly used. -1 == not specified. 
   */
  private int m_cellHeight = -1;

  /**
   * The width that should be finaly used. -1 == not specified. 
   */
  private int m_cellWidth = -1;

  
}
