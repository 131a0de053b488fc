/*
 * Read-only table model listing every byte value 0 to 255 as one row, shown in hex, decimal and as
 * a character. The row index itself is the value, so a pick can be recovered from the selected row
 * alone.
 */
package pios.emulator.rfid.panels;

import javax.swing.table.AbstractTableModel;

import pios.emulator.PeripheralHelpers;
import pios.emulator.rfid.RfidPerf;
import pios.emulator.ui.PResourceBundle;

class ByteEntryModel extends AbstractTableModel
{
  private static PResourceBundle RB = RfidPerf.getResourceBundle();
    private static final String V_HEX = RB.getString("MM_HEX");
    private static final String V_DEC = RB.getString("MM_DEC");
    private static final String V_ASC = RB.getString("MM_ASC");
  
  private static final String[] Headers =
  {
      V_HEX, V_DEC, V_ASC 
  };

  private static final int[] columnWidths = {10, 10, 10};

  public ByteEntryModel()
  {
  }

  public int getColumnCount()
  {
    return columnWidths.length;
  }

  public int getRowCount()
  {
    return 256;
  }

  public String getColumnName(int col)
  {
    return Headers[col];
  }

  public int[] getColumnWidths()
  {
    return columnWidths;
  }

  public Object getValueAt(int row, int col)
  {
    switch (col)
    {
      case 0:
        return PeripheralHelpers.getByteHex( (byte)row);
      case 1:
        return Integer.toString(row);
      case 2:
        // Casts the index to a char, so row 65 shows 'A' and codes below 32 show as control
        // characters.
        return String.valueOf( (char)row);
      default:
        return "error";
    }
  }

}
