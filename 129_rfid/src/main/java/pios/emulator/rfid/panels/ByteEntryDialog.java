/*
 * Non-modal picker that lets the user choose one of 256 byte values from a table and write it into
 * the selected cells of another table. The constructor builds the value table and buttons, places
 * the dialog against the owner's right edge, and wires Enter, double-click and the Enter button to
 * onEnter. onEnter reads the picked row and pushes it through the target table's model. A static
 * reference keeps at most one dialog tracked: constructing a new one first disposes the previous
 * one.
 */
package pios.emulator.rfid.panels;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;

import pios.emulator.rfid.RfidPerf;
import pios.emulator.ui.EscapeDialog;
import pios.emulator.ui.GBC;
import pios.emulator.ui.PResourceBundle;

/**
 * Dialog to be used editing the tag type byte stream.
 */

public class ByteEntryDialog extends EscapeDialog
{
  private static PResourceBundle RB =  RfidPerf.getResourceBundle();
  private JButton btnEnter = new JButton(RB.getString("BYTE_ENTRY_ENTER"));
  private JButton btnClose = new JButton(RB.getString("BYTE_ENTRY_CLOSE"));
  private JTable  tableTo = null;
  private JTable  tableBytes = null;
  /**
   * True: the target table's selected rows are the stream items; false: its selected columns are.
   */
  private boolean toSelectRows = true;
  
  private static ByteEntryDialog instance = null;

  /**
   * Creates a non-modal dialog for byte stream selection.
   */
  public ByteEntryDialog(JDialog owner,
                         JTable  tableTo,
                         boolean toSelectRows)
  {
    super(owner, RB.getString("BYTE_ENTRY"), false);
    // Disposes any picker still open before this one becomes the tracked instance, so only the
    // newest stays on screen.
    close();
    instance = this;
    this.tableTo = tableTo;
    this.toSelectRows = toSelectRows;
    getContentPane().setLayout(new BorderLayout());    
        
    JPanel jPane = new JPanel();
    ByteEntryModel model = new ByteEntryModel();
    tableBytes = new JTable(model);
    for (int i = 0; i < tableBytes.getColumnCount(); i++)
    {
      tableBytes.getColumnModel().getColumn(i).setPreferredWidth(model.getColumnWidths()[i]);
    }  
    JScrollPane scrollPane =new JScrollPane(tableBytes);
    scrollPane.setPreferredSize(new Dimension(150,200));
    jPane.add(scrollPane);         
    tableBytes.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    getContentPane().add(jPane);
    
    jPane = new JPanel();
    btnEnter.setMnemonic(RB.getString("BYTE_ENTRY_ENTER.MNEMONIC").charAt(0));
    btnClose.setMnemonic(RB.getString("BYTE_ENTRY_CLOSE.MNEMONIC").charAt(0));
    jPane.add(btnEnter);
    jPane.add(btnClose);
    getContentPane().add(jPane, BorderLayout.SOUTH);
    
    pack();
    setResizable(false);
    setLocationRelativeTo(owner);
    int width = owner.getSize().width;
    // Replaces the centring just done: the dialog's left edge goes to the owner's right edge,
    // level with the owner's top. For example, an owner at x=100 that is 300 wide puts the dialog
    // at x=400.
    setLocation(owner.getLocationOnScreen().x + width, owner.getLocationOnScreen().y - 0); 
    instalListeners();
    this.getRootPane().setDefaultButton(btnEnter);
  }

  /**
   * A second call does nothing, since the reference is cleared.
   */
  public static void close()
  {
    if (instance != null)
    {
      instance.setVisible(false);
      instance.dispose();
      instance = null;    
    }
  }

  private void addEntry(JPanel panel, int row, String propName, JTextField edit)
  {
    JLabel label = new JLabel( RB.getString(propName) );
    label.setLabelFor(edit);
    label.setDisplayedMnemonic( RB.getString(propName + ".MNEMONIC").charAt(0));
    panel.add(label,
      new GBC(0, row, 1, 1, 0, 0,
        GridBagConstraints.EAST,
        GridBagConstraints.NONE,
        10, 25, 0, 0));

    panel.add(edit,
      new GBC(1, row, 1, 1, 100, 0,
        GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL,
        10, 10, 0, 50));
  }

  private void instalListeners()
  {
    btnEnter.addActionListener(new java.awt.event.ActionListener() 
    {
      public void actionPerformed(ActionEvent e) 
      {
        onEnter();
      }
    });

    btnClose.addActionListener(new java.awt.event.ActionListener() 
    {
      public void actionPerformed(ActionEvent e) 
      {
        onCancel();
      }
    });

    tableBytes.addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent e)
      {
        if (e.getClickCount() == 2)
        {
          onEnter();
        }
      }
    }
    );

    tableBytes.addKeyListener(new KeyListener()
    {
      public void keyTyped(KeyEvent e)
      {
      }

      public void keyPressed(KeyEvent e)
      {
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
        {
          onEnter();
          // Consuming the event keeps the table's own Enter binding, which moves the selection
          // down a row, from also running.
          e.consume();
        }
      }

      public void keyReleased(KeyEvent e)
      {
      }
    }
    );

  }
  
  final void onEnter()
  {
    /*
      tableTo is the byte stream table.
      Determine which byte stream item was selected.
      Apply that value to all selected byte stream items except any prefix items.
    */
    int[] streamRows = toSelectRows ? tableTo.getSelectedRows()
                                    : tableTo.getSelectedColumns();
    // Nothing is written when the target has no selection or no value row is picked.
    if (streamRows.length < 1)
      return;
    
    int inx = tableBytes.getSelectedRow();
    if (inx < 0)
      return; 
    // The row index is the byte value: row 200 casts to -56, which has the bit pattern 0xC8.
    byte value = (byte) inx;
    for (int i = 0; i < streamRows.length; i++)
    {
      int x = streamRows[i];
      // Each index is passed as both the row and the column; ByteStreamPanelModel uses only the
      // column and ignores writes to prefix columns.
      tableTo.getModel().setValueAt(new Byte(value), x, x);
    }
    
    // Row mode refreshes the span from the first to the last selected row; column mode refreshes
    // only the cell in row 0 of the first selected column.
    if (toSelectRows)
    {
      ((AbstractTableModel) tableTo.getModel()).fireTableRowsUpdated(streamRows[0], streamRows[streamRows.length - 1]);
    }
    else
    {
      ((AbstractTableModel) tableTo.getModel()).fireTableCellUpdated(0, streamRows[0]);
    }
  }
  
  private void onCancel()
  {
    // Only hides the dialog; it stays the tracked instance until close() or the next constructor
    // disposes it.
    this.setVisible(false);
  }

  protected void onEscape()
  {
    onCancel();
  }
}
