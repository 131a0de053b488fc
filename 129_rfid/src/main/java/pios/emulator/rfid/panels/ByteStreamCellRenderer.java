/*
 * Cell renderer for the byte stream table that paints the leading prefix columns red. It asks the
 * shared ByteStreamPanelModel for the prefix size on each call, so a new tag type's prefix shows
 * without a new renderer.
 */
package pios.emulator.rfid.panels;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

class ByteStreamCellRenderer extends DefaultTableCellRenderer 
{
  ByteStreamPanelModel model = null;
  
  ByteStreamCellRenderer(ByteStreamPanelModel tableModel)
  {
    model = tableModel;
  }
  
  public Component getTableCellRendererComponent(
  JTable table,
  Object   value,
  boolean  isSelected,
  boolean  hasFocus,
  int      row,
  int      column)
  {
    Component comp = super.getTableCellRendererComponent(table,
                                                         value,
                                                         isSelected,
                                                         hasFocus,
                                                         row,
                                                         column); 
    if (column < model.getPreixSize())
    {
      // Render the prefix items in red.
      comp.setForeground(Color.red); 
    }
    else
    {
      // Both branches set the colour because the superclass reuses one component for every cell;
      // without this, the red prefix colour would carry over to editable cells.
      comp.setForeground(isSelected ? table.getSelectionForeground() : Color.black);
    }                                                     
    return comp;
  }

}
