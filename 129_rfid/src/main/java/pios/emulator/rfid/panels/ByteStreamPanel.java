package pios.emulator.rfid.panels;

import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;

import pios.emulator.rfid.TagType;

/**
 * Displays the byte stream for a TID tag type.
 */
public class ByteStreamPanel
{
  private ByteStreamPanelModel model = new ByteStreamPanelModel(0);
  private JTable byteTable = new JTable(model);
  private JScrollPane scrollPanel = null;
  private JDialog parent = null;

  /**
   * Create an empty panel. TagType is unknown until reset is called.
   * @param parent Dialog to be used as the owner of the byte entry popup.
   */
  public ByteStreamPanel(JDialog parent)
  {
    this.parent = parent;
    // A single row of hex cells with no header.
    byteTable.setTableHeader(null);
    byteTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    // Combined with single selection, this means exactly one cell is selected, and its column is
    // the byte index that ByteEntryDialog uses.
    byteTable.setColumnSelectionAllowed(true);
    byteTable.setRowSelectionAllowed(true);
    byteTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);    
    ByteStreamCellRenderer cr = new ByteStreamCellRenderer(model);
    
    try
    {
      // The model does not override getColumnClass, so every column uses the Object renderer.
      byteTable.setDefaultRenderer(Class.forName("java.lang.Object"), cr);
    }
    catch (ClassNotFoundException ex)
    {
      ex.printStackTrace();
    } 
    // The stream may be long, so it scrolls horizontally at a fixed height.
    scrollPanel = new JScrollPane(byteTable,
                                  ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER,
                                  ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
    scrollPanel.setPreferredSize(new Dimension(120, 36));
    
    byteTable.addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent e)
      {
        if (e.getClickCount() == 2)
        {
          onEditByte();
        }
      }
    }
    );

    byteTable.addKeyListener(new KeyListener()
    {
      public void keyTyped(KeyEvent e)
      {
      }

      public void keyPressed(KeyEvent e)
      {
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
        {
          onEditByte();
          e.consume();
        }
      }

      public void keyReleased(KeyEvent e)
      {
      }
    }
    );

  }

  /**
   * Display byte entry dialog for the selected byte.
   */
  final void onEditByte()
  {
    int stream = byteTable.getSelectedColumn();
    // Prefix bytes cannot be edited. getSelectedColumn returns -1 when nothing is selected, which
    // is also below any prefix size, so no dialog opens.
    if (stream < model.getPreixSize())
      return;
    // false means the dialog writes to the selected column rather than the selected rows.
    ByteEntryDialog dialog = new ByteEntryDialog(parent, this.byteTable, false);
    dialog.setVisible(true);
  }

  public JScrollPane getScrollPane()
  {
    return scrollPanel;
  }

  public JTable getTable()
  {
    return byteTable;
  }

  /**
   * Resize the byte stream, preserving the existing values that still fit.
   * @param size Size of the byte stream
   */
  public void reset(int size)
  {
    // If the size is unchanged, the columns and their widths are left as they are.
    if (size != byteTable.getColumnCount())
    {
      model.resetSize(size);
      // fireTableStructureChanged rebuilds the columns with default widths, so narrow widths are
      // applied again after every change.
      for (int i = 0; i < byteTable.getColumnCount(); i++)
      {
        byteTable.getColumnModel().getColumn(i).setPreferredWidth(20);
      }      
    }
  } 


  /**
   * Clear the current byte stream and reset it to the supplied value. Special
   * case where byte stream is unknown.
   * @param stream New byte stream.
   */
  public void reset(byte[] stream)
  {
    model.setBytes(stream);
    for (int i = 0; i < byteTable.getColumnCount(); i++)
    {
      byteTable.getColumnModel().getColumn(i).setPreferredWidth(20);
    }
  }

  /**
   * Clear the current byte stream and reset it to the size and prefix of the tag type.
   * @param type New tag type.
   */
  public void reset(TagType type)
  {
    model.resetType(type);
    for (int i = 0; i < byteTable.getColumnCount(); i++)
    {
      byteTable.getColumnModel().getColumn(i).setPreferredWidth(20);
    }
  }


  /**
   * Return the byte stream as shown in the panel.
   */
  public byte[] getByteSteam()
  {
    // This is the model's own array, not a copy.
    return model.getBytes();
  }
}
