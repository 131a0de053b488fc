package com.sap.ip.bi.base.application.display.matrix.helper;

import com.sap.ip.bi.base.application.display.attributes.GenericDrillState;
import com.sap.ip.bi.base.application.display.matrix.IMxGridCell;
import com.sap.ip.bi.base.application.display.matrix.IMxGridMatrix;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

/**
 * <p>
 * A helper class which returns a string / writes to a writer a grid of characters, which displays the
 * content of the IMxGridMatrix.
 * </p>
 */
public class SampleMatrixGrid
{

  /** The IMxGridMatrix, for which the grid has to be calculated. */
  IMxGridMatrix matrix;

  /** The width of the cells. */
  private int   cellWidth = 30;

  /**
   * Sole constructor.
   * 
   * @param matrix
   *          The IMxGridMatrix, which has to be displayed as grid.
   */
  public SampleMatrixGrid(IMxGridMatrix matrix)
  {
    this.matrix = matrix;
  }

  /**
   * Sets the cell-width of the output.
   * 
   * @param width
   *          The cell-width.
   */
  public void setCellWidth(int width)
  {
    this.cellWidth = width;
  }

  /**
   * Writes the grid of the table to the given writer and closes it.
   * 
   * @param writerIn
   * @throws IOException
   */
  public void getGrid(Writer writerIn) throws IOException
  {
    // Column and row counts are read once, so the header, divider and body rows all use the same
    // number of columns.
    int cols = matrix.getColumnCount();
    int rows = matrix.getRowCount();
    IMxGridCell cell;

    // This method closes the writer it is given, which also closes writerIn, so a caller cannot
    // write to it afterwards.
    BufferedWriter writer = new BufferedWriter(writerIn);

    // The new lines are for formatting
    writer.newLine();
    writer.newLine();
    writer.newLine();
    writer.newLine();
    writer.write("Number of data columns: " + matrix.getColumnCount());
    writer.newLine();
    writer.write("Number of data rows: " + matrix.getRowCount());
    writer.newLine();

    // create header line
    setCellWidth(20);
    // The leading column is 6 wide and holds the row numbers: 5 characters plus the "|" separator.
    outputCell(writer, "", 6);

    for (int col = 0; col < cols; col++)
    {
      outputCell(writer, (col + 1) + "", this.cellWidth);
    }

    writer.newLine();

    // With a width of 20 this builds 20 dashes. outputCell then cuts them to 19 and adds "|", so
    // the divider lines up with the data cells.
    StringBuffer divider = new StringBuffer(this.cellWidth);
    for (int i = 0; i < this.cellWidth; i++)
    {
      divider.append("-");
    }

    String dividerStr = divider.toString();
    // Six dashes with no "|" fill the same 6 characters as the row-number column.
    writer.write("------");
    for (int col = 0; col < cols; col++)
    {
      outputCell(writer, dividerStr, this.cellWidth);
    }

    writer.newLine();

    for (int row = 0; row < rows; row++)
    {

      outputCell(writer, "" + (row + 1), 6);
      for (int col = 0; col < cols; col++)
      {
        // getCell takes the column first and the row second.
        cell = matrix.getCell(col, row);
        outputCell(writer, cell);
      }
      writer.newLine();
    }

    writer.flush();
    writer.close();
  }

  /**
   * Outputs the text of a cell into the writer.
   * 
   * @param sb
   *          The <code>Writer</code> where the cell text is appended.
   * @param cell
   *          The cell to be appended.
   * @throws IOException 
   */
  private void outputCell(Writer sb, IMxGridCell cell) throws IOException
  {
    String str;
    int diff, level;
    // A LEAF cell gets no marker. A collapsed node is prefixed with "+ " and an expanded one with
    // "- ".
    str = cell.toPlainText();
    level = cell.getHierarchyLevel();
    if (cell.getDrillState() != GenericDrillState.LEAF)
    {
      if (cell.getDrillState().isTypeOf(GenericDrillState.COLLAPSED))
      {
        str = "+ " + str;
      }
      else if (cell.getDrillState().isTypeOf(GenericDrillState.EXPANDED))
      {
        str = "- " + str;
      }
    }

    // Add some spaces for indentation
    if (level > 0)
    {
      for (int i = 1; i <= level; i++)
      {
        str = " " + str;
      }
    }

    // Each cell is exactly cellWidth characters including its closing "|". For width 20 and
    // "Sales", diff is 14, giving 5 + 14 spaces + "|". Longer text is cut to 19 characters.
    diff = (this.cellWidth - str.length()) - 1;
    if (diff == 0)
    {
      sb.write(str + "|");
    }
    else if (diff < 0)
    {
      sb.write(str.substring(0, this.cellWidth - 1) + "|");
    }
    else
    {
      sb.write(str);
      for (int i = 0; i < diff; i++)
      {
        sb.write(" ");
      }
      sb.write("|");
    }

  }

  /**
   * Returns the string that contains the grid of the table.
   */
  public String getGrid() throws IOException
  {
    StringWriter sw = new StringWriter();

    // StringWriter keeps its content after close, so reading it after getGrid has closed it is
    // fine.
    getGrid(sw);
    sw.flush();
    String ret = sw.toString();
    try
    {
      sw.close();
    }
    catch (Throwable exc)
    {

    }
    return ret;
  }

  /**
   * Outputs a string into the writer.
   * 
   * @param sb
   *          The <code>Writer</code> where the String is appended.
   * @param str
   *          The String to be appended.
   * @throws IOException
   */
  private void outputCell(Writer sb, String str, int width) throws IOException
  {
    // Same padding as the cell variant. The width must be at least 1, otherwise substring is
    // called with a negative end.
    int diff = (width - str.length()) - 1;
    if (diff == 0)
    {
      sb.write(str + "|");
    }
    else if (diff < 0)
    {
      sb.write(str.substring(0, width - 1) + "|");
    }
    else
    {
      sb.write(str);
      for (int i = 0; i < diff; i++)
      {
        sb.write(" ");
      }
      sb.write("|");
    }

  }
}
