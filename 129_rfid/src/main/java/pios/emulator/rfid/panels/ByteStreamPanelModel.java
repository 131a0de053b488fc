package pios.emulator.rfid.panels;

import javax.swing.table.AbstractTableModel;

import pios.emulator.PeripheralHelpers;
import pios.emulator.rfid.TagType;

/**
 * The whole stream is one row, with one column per byte.
 */
class ByteStreamPanelModel extends AbstractTableModel
{
  private byte[] byteStream = null;
  /**
   * Number of leading bytes of the stream that form the tag type prefix
   * and may not be edited.
   */
  private int prefixSize = 0;

  ByteStreamPanelModel(int size)
  {
    byteStream = new byte[size];
  }
  
  /**
   * Return the current byte stream.
   */
  byte[] getBytes()
  {
    return byteStream;
  }
  
  /**
   * Indicate how many items at the beginning of the stream are prefix or identifier.
   */
  int getPreixSize()
  {
    return prefixSize;
  }
  
  /**
   * Set the byte stream prefix to the supplied value.
   * @param aPrefix part or all of the new byte stream. 
   */
  void setPrefix(byte[] aPrefix)
  {
    // Bytes after the prefix are filled with 0xff. The stream length is not changed here, so
    // resize first.
    prefixSize = aPrefix.length;
    for (int i = 0; i < byteStream.length; i++)
    {
      byteStream[i] = (byte)((i < prefixSize) ? aPrefix[i] : 0xff);
    }
  }
  
  /**
   * Replace the current byte stream with the supplied value
   * @param bytes New byte stream
   */
  void setBytes(byte[] bytes)
  {
    // Copies the input, so later changes to the caller's array do not reach the model.
    byteStream = new byte[bytes.length];
    for (int i = 0; i < bytes.length; i++)
    {
      byteStream[i] = bytes[i];
    }
    fireTableStructureChanged();
  }
  
  /**
   * Change the size of the model, retaining the existing values that
   * fit within the new size.
   */
  void resetSize(int newSize)
  {
    byte[] save = byteStream;
    byteStream = new byte[newSize];
    for (int i = 0; i < byteStream.length; i++)
    {
      // The cast keeps the low 8 bits, so new cells hold 0xFF (-1), the same fill that setPrefix
      // uses.
      byteStream[i] = (byte) 0xffff;
    }
    // Copies only the overlap. Growing from 4 to 6 bytes keeps the 4 old bytes and adds FF FF,
    // while shrinking drops the tail.
    for (int i = 0; i < save.length; i++)
    {
      if (i < byteStream.length)
        byteStream[i] = save[i];
    }
    fireTableStructureChanged();
  }
  
  void resetType(TagType type)
  {
    byte[] save = byteStream;
    // Resizing must come before setPrefix, which fills only the current length. setPrefix then
    // overwrites every byte, including the ones resizing kept.
    resetSize(type.getTidSize());
    setPrefix(type.getTidPrefix());
    
    // setPrefix fires no event, so the table is refreshed here.
    fireTableStructureChanged();
  }

  public Object getValueAt(int row, int col)
  {
    return PeripheralHelpers.getByteHex(byteStream[col]);
  }

  public int getColumnCount()
  {
    return byteStream.length;
  }
  
  public int getRowCount()
  {
    return 1;
  }

  public void setValueAt(Object aValue, int row, int column)
  {
    // Writes to prefix columns are ignored, and so is the row. The value must be a Byte.
    if (column >= prefixSize)
    {
      byteStream[column] = ( (Byte) aValue).byteValue();
    }
  }

}
