/*
 * Swing panel that lists the tag types of TagTypeModel in a table and lets the user add, edit,
 * delete, enable and disable them. Button clicks, double-clicks and selection changes each call a
 * handler that changes TagType objects through the model and then fires a table event so the
 * JTable repaints. The buttons' enabled state is recomputed from the selection count whenever a
 * selection settles, and once at the end of construction. The JDialog given to the constructor is
 * passed on as the parent of each TagTypeDialog.
 */
package pios.emulator.rfid.panels;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;

import pios.emulator.PDialog;
import pios.emulator.rfid.RfidPerf;
import pios.emulator.rfid.TagType;
import pios.emulator.rfid.TagTypeModel;
import pios.emulator.ui.Accessability;
import pios.emulator.ui.MultiLineHeaderRenderer;
import pios.emulator.ui.PResourceBundle;

/**
   Panel to manage the tag types
**/
public class TagTypCapabilityTab extends JPanel{
  private PResourceBundle RB = RfidPerf.getResourceBundle();
  /**
   * Used both as the table's data model and as the target of every add, edit, delete and enable
   * change, so one model object backs the view.
   */
  private final TagTypeModel tagTypeModel = TagTypeModel.getInstance();
  private JButton btnAdd = null;
  private JButton btnEdit = null;
  private JButton btnDelete = null;
  private JButton btnDisable= null;
  private JButton btnEnable = null;
  private JTable  table;
  private JDialog parent = null;

  public TagTypCapabilityTab(JDialog inParent){
   super(new BorderLayout());

   parent = inParent;
   JPanel panel = new JPanel();
   btnAdd     = createButtonInPanel(panel, "TAG_TYPE_TAB_ADD");
   btnEdit    = createButtonInPanel(panel, "TAG_TYPE_TAB_EDIT");
   btnDelete  = createButtonInPanel(panel, "TAG_TYPE_TAB_DELETE");
   btnDisable = createButtonInPanel(panel, "TAG_TYPE_TAB_DISABLE");
   btnEnable  = createButtonInPanel(panel, "TAG_TYPE_TAB_ENABLE");
   btnAdd.addActionListener(new ActionListener(){
     public void actionPerformed(ActionEvent e){
         onAdd();
     }
   });
   btnEdit.addActionListener(new ActionListener(){
     public void actionPerformed(ActionEvent e){
         onEdit();
     }
   });
   btnDelete.addActionListener(new ActionListener(){
     public void actionPerformed(ActionEvent e){
         onDelete();
     }
   });
   btnDisable.addActionListener(new ActionListener(){
     public void actionPerformed(ActionEvent e){
         onEnable(false);
     }
   });
   btnEnable.addActionListener(new ActionListener(){
     public void actionPerformed(ActionEvent e){
         onEnable(true);
     }
   });

        // Make all buttons the same size
   JButton vec2[] = { btnAdd, btnEdit, btnDelete};
   Accessability.setButtonsPreferredSize(vec2);

   add(panel, BorderLayout.NORTH);

   table = new JTable(tagTypeModel);
   MultiLineHeaderRenderer renderer = new MultiLineHeaderRenderer();
   // Applies the multi-line header renderer to each column that exists once the table has been
   // built from the model.
   Enumeration columns = table.getColumnModel().getColumns();
   while (columns.hasMoreElements()) {
     ((TableColumn)columns.nextElement()).setHeaderRenderer(renderer);
   }
   // With auto-resize off, the preferred widths below hold as set and the table scrolls sideways.
   // The loop reads one getColumnWidths entry per model column.
   table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
   for (int i = 0; i < tagTypeModel.getColumnCount(); i++) {
     table.getColumnModel().getColumn(i).setPreferredWidth(TagTypeModel.getColumnWidths()[i]);
   }

   JScrollPane scrollPane = new JScrollPane(table);
   table.addMouseListener(new MouseAdapter(){
      public void mouseClicked(MouseEvent e){
           handleMouseEvent(e);
      }
   });
   // Also listening on the scroll pane catches double-clicks in the empty area below the rows.
   // onEdit then acts on whatever row is already selected.
   scrollPane.addMouseListener(new MouseAdapter(){
     public void mouseClicked(MouseEvent e){
          handleMouseEvent(e);
     }
   });

   add(scrollPane);
   table.setAutoscrolls(true);
   table.getSelectionModel().addListSelectionListener(new ListSelectionListener(){
     public void valueChanged(ListSelectionEvent e){
       // Ignores the intermediate events fired while a selection is still being dragged.
       if (e.getValueIsAdjusting() == false) {
         enableDisableComponents();
       }
    }
   });
   // With no selection yet, this starts with Edit, Delete, Disable and Enable all disabled.
   enableDisableComponents();
  }


  private JButton createButtonInPanel(JPanel panel, String property){
    JButton button = new JButton(RB.getString(property));
    // Uses the first character of the "<key>.MNEMONIC" resource, so that resource must not be
    // empty.
    button.setMnemonic(RB.getString(property+".MNEMONIC").charAt(0));
    panel.add(button);
    return button;
  }

  final void handleMouseEvent(MouseEvent e) {
    int clicks = e.getClickCount();
    // Only a click count of exactly 2 opens the editor, so a triple click does not open it a
    // second time.
    if(2 == clicks){
        onEdit();
    }
  }

  private void enableDisableComponents() {
    // Edit needs exactly one selected row. The other three act on any non-empty selection.
    btnEdit.   setEnabled(1 == table.getSelectedRowCount());
    btnDelete. setEnabled(table.getSelectedRowCount() > 0);
    btnDisable.setEnabled(table.getSelectedRowCount() > 0);
    btnEnable. setEnabled(table.getSelectedRowCount() > 0);
 }

  private void onAdd() {
     // The dialog fills in this new object directly, and it is added to the model only if the user
     // does not cancel.
     TagType newTag = new TagType("", 0);
     TagTypeDialog dialog = new TagTypeDialog(parent, RB.getString("TAG_TYPE_NEW_TAG_TYPE"), newTag);
     dialog.setVisible(true);
     if (!dialog.isCanceled()) {
       tagTypeModel.addTagTypes(newTag);
       tagTypeModel.fireTableDataChanged();
       // Selects the row at index getRowCount() - 1, for example row 4 when the table now holds 5
       // rows.
       table.getSelectionModel().setSelectionInterval(tagTypeModel.getRowCount() -1,
                                                      tagTypeModel.getRowCount() - 1);
     }
  }

 private void onEdit() {
     if(1 != table.getSelectedRowCount()) {
       return;
     }
     int currentRow = table.getSelectedRow();
     // The dialog changes the model's own row object, so confirming only needs the row-updated
     // event below.
     TagType currentRowData = tagTypeModel.getRowData(currentRow);
     TagTypeDialog dialog = new TagTypeDialog(parent, RB.getString("TAG_TYPE_EDIT_TAG_TYPE"), currentRowData);
     dialog.setVisible(true);
     if (!dialog.isCanceled()) {
       tagTypeModel.fireTableRowsUpdated(currentRow, currentRow);
     }
  }

  private void onDelete() {
     // Any answer other than 0 aborts without touching the model.
     if (PDialog.yesNoDialog(RB.getString("DIALOG_MSG_CONFIRM_DELETE_TAG_TYPE"),
                             RB.getString("DIALOG_MSG_CONFIRM_DELETE_HEADER")) != 0) {
       return;
     }
     tagTypeModel.deleteRows(table.getSelectedRows());
     // A full data-changed event is used because deleting rows shifts the indices of later rows.
     tagTypeModel.fireTableDataChanged();
  }

  private void onEnable(boolean enable) {
     int [] selectedRows = table.getSelectedRows();
     if(selectedRows.length <= 0) {
        return;
     }
     for (int i = 0; i < selectedRows.length; i++) {
       TagType row = tagTypeModel.getRowData(selectedRows[i]);
       row.setEnabled(enable);
     }
     // Fires one update spanning the lowest to the highest selected index, since getSelectedRows
     // is ascending. For example, with rows 2 and 7 selected, rows 2 through 7 are repainted.
     tagTypeModel.fireTableRowsUpdated(selectedRows[0], selectedRows[selectedRows.length - 1]);
  }
}
