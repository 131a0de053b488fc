package com.sap.ip.bi.base.application.display.matrix.helper;

import com.sap.ip.bi.base.application.display.attributes.GenericDrillState;
import com.sap.ip.bi.base.application.display.matrix.IMxGridCell;
import com.sap.ip.bi.base.application.display.matrix.IMxGridMatrix;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;
import com.sap.ip.bi.util.writers.BiStringWriter;

import java.io.IOException;

/**
 * This class provides help functions for generating a BI grid in ascii format. 
 */
public class SampleMatrixGrid
{
  /**
   * Creates a SampleMatrixGrid implementation
   * @param matrix The matrix that should be prinded
   */
  public SampleMatrixGrid(IMxGridMatrix matrix)
  {
    this.matrix = matrix;
  }
  
  /**
   * Sets the cell width
   * @param width The new cell width
   */
  public void setCellWidth(int width)
  {
    m_cellWidth = width;
  }

  /**
   * Writes the grid to the given writer and closes it
   * @param writer The writer where the grid should be written
   * @throws IOException In case of problems concerning io functions
   */
  public void getGrid(BiStringWriter writer) throws IOException
  {

    //write headline
    int columns = matrix.getColumnCount();
    int rows = matrix.getRowCount();
    
    
    writer.newLine();
    writer.newLine();
    writer.newLine();
    writer.newLine();
    
    //write headline
    writer.write("Number of data columns: " + matrix.getColumnCount());
    writer.newLine();
    writer.write("Number of data rows: " + matrix.getRowCount());
    writer.newLine();
    
    //write headlines
    setCellWidth(20);
    // Width is forced to 20 on every call, replacing any value set earlier through setCellWidth.
    // The first column is 6 wide for row numbers, which matches the six dashes written before the
    // separator cells.
    outputCell(writer,"",6);
    for (int i=0;i<columns;i++)
    {
      outputCell(writer,(i+1)+"",m_cellWidth);
    }

    writer.newLine();

    BiStringBuilder line = BiStringBuilderFactory.getNextAvailable(SampleMatrixGrid.class,m_cellWidth);
    
    // Builds m_cellWidth dashes. outputCell then cuts them to width-1 and adds the '|', so width
    // 20 gives 19 dashes and a '|'.
    for (int i=0;i<m_cellWidth;i++)
    {
      line.append("-");
    }
    
    String lineString = line.resolveAndRelease();
    
    writer.write("------");
    
    //generate grid
    for (int i=0;i<columns;i++)
    {
      outputCell(writer,lineString,m_cellWidth);
    }
    writer.newLine();
    
    
    for (int y=0;y<rows;y++)
    {
      // Rows are numbered from 1 in the 6-wide first column.
      outputCell(writer,""+(y+1),6);
      for (int x=0;x<columns;x++)
      {
        // getCell takes the column first, then the row.
        IMxGridCell cell = matrix.getCell(x,y);
        outputCell(writer,cell);
      }
      writer.newLine();
    }
    writer.flush();
    writer.close();
  }
  
  /**
   * Write a cell to the writer
   * @param writer The writer where the cell should be written
   * @param cell The cell
   * @throws IOException In case of errors. 
   */
  private void outputCell(BiStringWriter writer, IMxGridCell cell) throws IOException
  {
    String displayText = cell.toPlainText();
    int level = cell.getHierarchyLevel();
    
    // The drill marker is added before the indentation, so the spaces end up in front of "+ " or
    // "- ". LEAF cells get no marker.
    if (cell.getDrillState()!=GenericDrillState.LEAF)
    {
      if (cell.getDrillState().isTypeOf(GenericDrillState.COLLAPSED)) 
      {
        displayText = "+ "+displayText;
      }
      else if (cell.getDrillState().isTypeOf(GenericDrillState.EXPANDED)) 
      {
        displayText = "- "+displayText;
      }
    }
    
    // Adds one leading space per hierarchy level. The default level -1 and level 0 add none.
    if (level>0)
    {
      for (int i=1;i<=level;i++)
      {
        displayText = " "+displayText;
      }
    }
    
    // The width includes the closing '|', so the text gets m_cellWidth-1 characters. Width 20 with
    // "abc" gives diff 16: "abc", 16 spaces and '|'. Longer text is cut to 19 characters.
    int diff = m_cellWidth - displayText.length() -1;
    if (diff == 0)
    {
      writer.write(displayText+"|");
    }
    else if (diff < 0)
    {
      writer.write(displayText.substring(0,m_cellWidth-1)+"|");
    }
    else
    {
      writer.write(displayText);
      for (int i=0;i<diff;i++)
      {
        writer.write(" ");
      }
      writer.write("|");
    }
  }
  
  /**
   * Generates an ascii representation of the BI grid
   * @return returns the grid as a string
   * @throws IOException in case of a io problem
   */
  public String getGrid() throws IOException
  {
    // getGrid(writer) already flushes and closes this writer. The text is read afterwards, and any
    // Throwable from the second close is dropped so the result is still returned.
    BiStringWriter writer = new BiStringWriter(BiStringBuilderFactory.getNextAvailable(SampleMatrixGrid.class));
    getGrid(writer);
    writer.flush();
    String output= writer.toString();
    try
    {
      writer.close();
    }
    catch (Throwable t)
    {
      
    }
    return output;
  }
   
  /**
   * Write a text cell of the given width to the writer
   * @param writer The writer where the cell should be written
   * @param string The text of the cell
   * @param m_cellWidth The width of the cell
   * @throws IOException In case of errors. 
   */
  private void outputCell(BiStringWriter writer, String string,int m_cellWidth) throws IOException
  {
    // Same padding rule as the cell variant. The parameter shadows the field, so the width passed
    // by the caller is used here.
    int diff = m_cellWidth - string.length() -1;
    if (diff == 0)
    {
      writer.write(string+"|");
    }
    else if (diff < 0)
    {
      writer.write(string.substring(0,m_cellWidth-1)+"|");
    }
    else
    {
      writer.write(string);
      for (int i=0;i<diff;i++)
      {
        writer.write(" ");
      }
      writer.write("|");
    }
  }
  
  IMxGridMatrix matrix; 
  private int m_cellWidth=30;
}
