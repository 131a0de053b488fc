package com.sap.ip.bi.base.application.display.matrix;

import com.sap.ip.bi.base.application.display.attributes.GenericClientType;
import com.sap.ip.bi.base.constants.Constant;

/**
 * IMxGridMatrix contains all cells / header cells / rows / columns of the Matrix Grid
 */
public interface IMxGridMatrix {

  /**
   * The state of the matrix describes the usability of the data in the matrix grid.
   */
  class MatrixState extends Constant {
    /**
     * Lifecycle values returned by getMatrixState and initMatrix. Compare them with the constants
     * themselves rather than with their strings.
     */
    public static final MatrixState UNINITIALIZED = new MatrixState("Uninitialized");
    public static final MatrixState INITIALIZED   = new MatrixState("Initialized");
    public static final MatrixState RUNNING       = new MatrixState("Running");

    protected MatrixState(String constant) {
      super(constant);
    }
  }

  /**
   * Current state, without initializing. initMatrix returns the state reached, and even then not
   * every cell need hold valid content. For the sizes declared below: fixed rows of 25 and 25
   * units give a fixed rows height of 50, which must stay below the total height. Three variable
   * rows of 20, 20 and 30 units give offsets counted from the start of the variable rows, [0, 20,
   * 40, 70]. That is one entry more than rows, with the last entry being the variable rows height.
   * Column widths and offsets follow the same pattern.
   */
  public MatrixState getMatrixState();

  /**
   * Optional error message of the matrix.
   * With this message a user could be displayed an error message
   * 
   * @return The error message of this matrix. Could be null if now error occured.
   */
  IMxMatrixErrorMsg getErrorMessage();

  /**
   * Set an error message to the matrix.
   * With this message a user could be displayed an error message
   * 
   * @param errorMessage The error message to display to the user.
   */
  void setErrorMessage(IMxMatrixErrorMsg errorMessage);

  /**
   * Each client has a different display to fill the mx grid cells with data. ClientState describes from which
   * client the data is. Not all cells have valid content after matrix initialization!
   *
   * @return state of the matrix
   */
  MatrixState initMatrix();

  /**
   * Gives the client for which the mx grid has been built
   *
   * @return client
   */
  GenericClientType getMatrixClient();

  /**
   * Counts the rows of this matrix.
   *
   * @return count of rows
   */
  int getRowCount();

  /**
   * Counts the columns of this matrix.
   *
   * @return count of columns
   */
  int getColumnCount();

  /**
   * Returns the number of rows that are considered as fixed rows.
   *
   * @return number of fixed rows
   */
  int getFixedRowsCount();

  /**
   * Returns the number of columns that are considered as fixed columns.
   *
   * @return number of fixed columns
   */
  int getFixedColumnsCount();

  /**
   * Returns the total width of the object in display units (i.e. pixel). If this is 0, the grid must fill the available space.
   *
   * @return width of all columns of matrix in display units
   */
  int getWidth();

  /**
   * Returns the total height of the object in display units (i.e. pixel). If this is 0, the grid must fill the available space.
   *
   * @return height of all rows of matrix in display units
   */
  int getHeight();

  /**
   * Returns the fixed rows height in display units (i.e. pixel). If this is 0, the fixed rows must fill the "upper half" of the available space.
   * For any fixed row count >0 the fixed rows height has to be < height and vice versa. The allocation must follow the
   * fixed rows and variable rows offset arrays result values, with the last entry being the fixed rows height.
   *
   * @return height of all fixed rows in display units
   */
  int getFixedRowsHeight();

  /**
   * Returns the fixed columns width in display units (i.e. pixel). If this is 0, the fixed columns must fill the "left half" of the available space.
   * For any fixed columns count >0 the fixed columns width has to be < width and vice versa. The allocation must follow the
   * fixed columns and variable columns offset arrays result values, with the last entry being the fixed columns width.
   *
   * @return width of all fixed columns in display units
   */
  int getFixedColumnsWidth();

  /**
   * Retrieves an array of offsets for the variable rows.
   * The array must have one more entry than variable rows exist (variable row count), with the first element being the offset after the fixed rows
   * to start variable rows. The last element of this array is always set to the variable rows height offset, which is equal to the
   * "height of all variable rows" values.
   *
   * @return the offsets for the variable rows counting from the beginning of the variable rows. The first element is the start of the first
   *         variable row after the fixed rows, and the last element is the start of the last row in the variable rows while the list is
   *         terminated by the variable rows height.
   *         The result array is not modified, so it can't be used to modify the matrix.
   */
  int[] getVariableRowsOffsets();

  /**
   * Retrieves an array of offsets for the variable columns.
   * The array must have one more entry than variable columns exist (variable columns count), with the first element being the offset after the fixed columns
   * to start variable columns. The last element of this array is always set to the variable columns width offset, which is equal to the
   * "width of all variable columns" value.
   *
   * @return the offsets for the variable columns counting from the right of the variable columns. The first element is the start of the first
   *         variable column to the right of the fixed columns, and the last element is the start of the rightmost column in this columns while
   *         the list is terminated by the variable rows height.
   *         The result array is not modified, so it can't be used to modify the matrix.
   */
  int[] getVariableColumnsOffsets();
  
  /**
   * Gives the cell identified by the given indices.
   * The two indices must be within required bounds
   *
   * @param rowIndex must be within 0..getRowCount()-1
   * @param colIndex must be within 0..getColumnCount()-1
   * @return cell identified by indices
   */
  IMxGridCell getCell(int rowIndex, int colIndex);

  /**
   * This method identifies the cell referenced by the given indices, like getCell() above.
   * This object, however, not only contains the information about the display properties of
   * the cell (strings, display units), but also holds the necessary underlying information that is
   * necessary to interact with the same element, such as unique names for buttons or dimension members.
   * 
   * @param rowIndex must be within 0..getRowCount()-1
   * @param colIndex must be within 0..getColumnCount()-1
   * @return cell identified by indices
   */
  Object getPivotCell(int rowIndex, int colIndex);


  /**
   * Gives the line in a certain row.
   *
   * @param rowIndex must be within 0..getRowCount()-1
   * @return line in row
   */
  IMxGridLine getRow(int rowIndex);

  /**
   * Gives the line in a certain column.
   *
   * @param colIndex must be within 0..getColumnCount()-1
   * @return line in column
   */
  IMxGridLine getColumn(int colIndex);

  /**
   * Returns the list of preferred column widths. It will only be called from the renderers, if the column width is not
   * defined by its cell content. This is usually the case for selection lines with a horizontal or vertical selection height.
   *
   * @return null or the column width of all columns or of the last three columns
   */
  int[] getPreferredColumnWidths();
  /**
   * Used by renderers only when cell content does not fix the column width. The array may be null,
   * may hold a width for every column, or may hold widths for the last three columns only.
   */
  void  setPreferredColumnWidths(int[] preferredColumnWidths);

  /**
   * Sets a text for a certain cell. If the cell does not exists the execution is paused.
   *
   * @param rowIndex row of cell to processed. Must be in valid range
   * @param colIndex col of cell to processed. Must be in valid range
   * @param cellFlag tag of cell (row/column/cell)
   */
  void setCell(int rowIndex, int colIndex, String cellFlag);

  /**
   * The range defines the cell which should be styled as "selected" within the mxgrid. This is used by
   * renderers and clients that allow the complete editing of that element on the client. Any other client
   * or rendering technique will completely ignore this setting.
   * 
   * The selected cell is identified by a comma-separated list of row-column pairs of thi form "(a/b,c/d)" indicating
   * the top-left and the bottom-right cells. A single cell is marked by "(a/b,a/b)" by convention. All other
   * strings are to be neglected and will, therefore, default to no cells being selected.
   */
  void setRange(String range);
  /**
   * The range has the form "(a/b,c/d)", with a row/column pair for the top-left and the
   * bottom-right cell. For example, "(0/0,1/2)" selects rows 0 to 1 and columns 0 to 2, six cells.
   * "(2/3,2/3)" marks the single cell at row 2, column 3. Any other string means no cell is
   * selected.
   */
  String getRange();

}
