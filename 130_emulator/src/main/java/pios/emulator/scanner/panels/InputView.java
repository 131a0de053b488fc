/*
 * Builds the Swing panel for managing the barcode list of the selected scanner data set and for
 * triggering simulated scans of those barcodes. A single instance comes from getInstance. Its
 * constructor creates the shared menu options, the data-set list and the barcode table. Every
 * option reports to actionPerformed. Each handler changes currentData, reloads the table through
 * assignBarcodesToList, recomputes option states with enableDisableComponents and marks the
 * project updated. The host frame places the options with populateMenu and populateToobar,
 * switches the shown data with setData, and calls close to persist the move-to-next-barcode
 * choice.
 */
package pios.emulator.scanner.panels;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import pios.emulator.PDialog;
import pios.emulator.PEmulator;
import pios.emulator.scanner.PScannerData;
import pios.emulator.scanner.ScannerConfigurationSettings;
import pios.emulator.scanner.ScannerEngine;
import pios.emulator.scanner.ScannerPerf;
import pios.emulator.ui.DataSetListPanel;
import pios.emulator.ui.GBC;
import pios.emulator.ui.MenuToolbarMenuOption;
import pios.emulator.ui.PResourceBundle;

public class InputView extends JPanel implements ActionListener {

    private static final EmptyBorder labelBorder = new EmptyBorder( 0, 5, 0, 0 );
    /**
     * Passed to GBC when placing the barcode list label in createBarcodesListPanel.
     */
    private static final int ENTRIES_INDENT=5;
    
    // menu options
    private MenuToolbarMenuOption optionNew = null;
    /**
     * Each option supplies a menu item, a toolbar button and a popup item that share one action;
     * actionPerformed identifies the source with isObject. All of them are created in
     * initMenuOptions.
     */
    private MenuToolbarMenuOption optionEdit = null;
    private MenuToolbarMenuOption optionClone = null;
    private MenuToolbarMenuOption optionDelete = null;
    private MenuToolbarMenuOption optionMoveUp = null;
    private MenuToolbarMenuOption optionMoveDown = null;
    private MenuToolbarMenuOption optionScan = null;
    private MenuToolbarMenuOption optionScanError = null;
    private MenuToolbarMenuOption optionScannerReset = null;
    private MenuToolbarMenuOption optionScannerAttributes = null;
    private MenuToolbarMenuOption optionSetWedgeWindow = null;
    /**
     * Checkbox whose initial state comes from ScannerConfigurationSettings in init and is written
     * back in close; onScanBarcode reads it to decide whether to advance the selection.
     */
    private JCheckBoxMenuItem menuItemMoveToNextBarcode = null;
    
    /**
     * Starts with an empty model; assignBarcodesToList later hands it the barcode vector of
     * currentData through setTableData.
     */
    private JTable tableBarcodes = new JTable(new BarcodesTableModel(new Vector()));
    
    /**
     * Context menu for the barcode table, filled in init with the eight list and scan options
     * only; reset, attributes and wedge window are left out.
     */
    private JPopupMenu popUpMenuListItems = new JPopupMenu();
    
    /**
     * Stays null until setData is called; while it is null, enableDisableComponents disables every
     * list-editing and scan option, including New.
     */
    private PScannerData currentData = null;
    
    private ScannerASCIITable asciiTableData = null;
    private ScannerASCIITable asciiTableCheckDigit = null;
    
    private File lastBrowsedDirectory = null;
    
    private PResourceBundle resourceBundle = null;
    
    private static InputView instance = null;
    
    /**
     * Shows the scanner data sets; setData keeps its selection in step with the data shown in the
     * table.
     */
    private DataSetListPanel dataSetListPanel = null;
    
    /**
     * Creates the panel on the first call and returns that same object on every later call.
     */
    public static InputView getInstance() {
        if( null == instance )
            instance = new InputView();
        
        return instance;
    }
    
    /**
     * The resource bundle must be set before init, because every label, tooltip, icon key and
     * mnemonic in init is read from it.
     */
    private InputView() {
        resourceBundle = ScannerPerf.getResourceBundle();
        
        init();
    }
    
    /**
     * Order matters here: initMenuOptions must run first because the listener, popup and mnemonic
     * steps below dereference the option fields it creates.
     */
    private void init() {
        setLayout( new BorderLayout() );
        JPanel pnl = new JPanel(new GridBagLayout());
        add( pnl, BorderLayout.CENTER );
        
        initMenuOptions();
        
        // data set list panel
        dataSetListPanel = PEmulator.getMainFrame().createDataListPanel(ScannerPerf.getInstance().getDataSet().getListModel());
        // The data-set list goes above the barcode list panel in the same grid bag.
        pnl.add( dataSetListPanel, new GBC(0,1,1,1,100,20, 10,1,0,0,0,0) );
        
        pnl.add( createBarcodesListPanel(), new GBC(0,2,1,1,100,100, 10,1,0,0,0,0) );
        
        // add listeners
        optionNew.addActionListener( this );
        // All eleven options are routed to actionPerformed.
        optionEdit.addActionListener( this );
        optionClone.addActionListener( this );
        optionDelete.addActionListener( this );
        optionMoveUp.addActionListener( this );
        optionMoveDown.addActionListener( this );
        optionScan.addActionListener( this );
        optionScanError.addActionListener( this );
        optionScannerReset.addActionListener( this );
        optionScannerAttributes.addActionListener( this );
        optionSetWedgeWindow.addActionListener( this );

        // barcode list popup menu
        popUpMenuListItems.add( optionNew.getPopupMenuItem() );
        // The popup reuses each option's popup item, so enabling or disabling the option is done
        // in one place.
        popUpMenuListItems.add( optionEdit.getPopupMenuItem() );
        popUpMenuListItems.add( optionClone.getPopupMenuItem() );
        popUpMenuListItems.add( optionDelete.getPopupMenuItem() );
        popUpMenuListItems.add( optionMoveUp.getPopupMenuItem() );
        popUpMenuListItems.add( optionMoveDown.getPopupMenuItem() );
        popUpMenuListItems.add( optionScan.getPopupMenuItem() );
        popUpMenuListItems.add( optionScanError.getPopupMenuItem() );
        
        // set mnemonic
        setMnemonic( optionNew.getMenuItem(), "OPTION_NEW.MNEMONIC" );
        // A mnemonic key whose resource is empty leaves that item without a mnemonic; the
        // wedge-window mnemonic is set in initMenuOptions instead.
        setMnemonic( optionEdit.getMenuItem(), "OPTION_EDIT.MNEMONIC" );
        setMnemonic( optionClone.getMenuItem(), "OPTION_CLONE.MNEMONIC" );
        setMnemonic( optionDelete.getMenuItem(), "OPTION_DELETE.MNEMONIC" );
        setMnemonic( optionMoveUp.getMenuItem(), "OPTION_MOVE_UP.MNEMONIC" );
        setMnemonic( optionMoveDown.getMenuItem(), "OPTION_MOVE_DOWN.MNEMONIC" );
        setMnemonic( optionScan.getMenuItem(), "OPTION_SCAN.MNEMONIC" );
        setMnemonic( optionScanError.getMenuItem(), "OPTION_SCAN_ERROR.MNEMONIC" );
        setMnemonic( optionScannerReset.getMenuItem(), "OPTION_SCANNER_RESET.MNEMONIC" );
        setMnemonic( optionScannerAttributes.getMenuItem(), "OPTION_SCANNER_ATTRIBUTE.MNEMONIC" );
        
        // keyboard accelerator
        optionScan.getMenuItem().setAccelerator( KeyStroke.getKeyStroke( java.awt.event.KeyEvent.VK_B, java.awt.Event.CTRL_MASK ) );
        
        // goto next barcode
        menuItemMoveToNextBarcode.addActionListener( this );
        // The checkbox is also registered with actionPerformed above, but it matches none of its
        // branches, so clicking it only toggles its state. The no-argument settings object
        // supplies the starting value.
        ScannerConfigurationSettings cs = new ScannerConfigurationSettings();
        menuItemMoveToNextBarcode.setSelected( cs.getMoveToNextBarcode() );
        
        // Runs with currentData still null, so every list option starts disabled; reset,
        // attributes and wedge window are never touched by enableDisableComponents.
        updateUI();
        enableDisableComponents();
    }
    
    private void initMenuOptions() {
        // Each option is built from three resource keys: its label, its tooltip and its icon image
        // name.
        optionNew   = new MenuToolbarMenuOption( resourceBundle.getString("OPTION_NEW"),
            resourceBundle.getString("OPTION_TOOLTIP_NEW"),
            PEmulator.getImageIcon( resourceBundle.getString( "IMAGE.PERIPHERAL_NEW" ) ) );
        optionEdit  = new MenuToolbarMenuOption( resourceBundle.getString("OPTION_EDIT"),
            resourceBundle.getString("OPTION_TOOLTIP_EDIT"),
            PEmulator.getImageIcon( resourceBundle.getString( "IMAGE.PERIPHERAL_EDIT" ) ) );
        optionClone = new MenuToolbarMenuOption( resourceBundle.getString("OPTION_CLONE"),
            resourceBundle.getString("OPTION_TOOLTIP_CLONE"),
            PEmulator.getImageIcon( resourceBundle.getString( "IMAGE.PERIPHERAL_CLONE" ) ) );
        optionDelete = new MenuToolbarMenuOption( resourceBundle.getString("OPTION_DELETE"),
            resourceBundle.getString("OPTION_TOOLTIP_DELETE"),
            PEmulator.getImageIcon( resourceBundle.getString( "IMAGE.PERIPHERAL_DELETE" ) ) );
        optionMoveUp   = new MenuToolbarMenuOption( resourceBundle.getString("OPTION_MOVE_UP"),
            resourceBundle.getString("OPTION_TOOLTIP_MOVE_UP"),
            PEmulator.getImageIcon( resourceBundle.getString( "IMAGE.PERIPHERAL_MOVE_UP" ) ) );
        optionMoveDown = new MenuToolbarMenuOption( resourceBundle.getString("OPTION_MOVE_DOWN"),
            resourceBundle.getString("OPTION_TOOLTIP_MOVE_DOWN"),
            PEmulator.getImageIcon( resourceBundle.getString( "IMAGE.PERIPHERAL_MOVE_DOWN" ) ) );
        optionScan   = new MenuToolbarMenuOption( resourceBundle.getString("OPTION_SCAN"),
            resourceBundle.getString("OPTION_TOOLTIP_SCAN"),
            PEmulator.getImageIcon( resourceBundle.getString( "IMAGE.SCAN" ) ) );
        optionScanError = new MenuToolbarMenuOption( resourceBundle.getString("OPTION_SCAN_ERROR"),
            resourceBundle.getString("OPTION_TOOLTIP_SCAN_ERROR"),
            PEmulator.getImageIcon( resourceBundle.getString( "IMAGE.SCAN_ERROR" ) ) );
        optionScannerReset = new MenuToolbarMenuOption( resourceBundle.getString("OPTION_SCANNER_RESET"),
            resourceBundle.getString("OPTION_TOOLTIP_SCANNER_RESET"),
            PEmulator.getImageIcon( resourceBundle.getString( "IMAGE.PERIPHERAL_RESET" ) ) );
        optionScannerAttributes = new MenuToolbarMenuOption( resourceBundle.getString("OPTION_SCANNER_ATTRIBUTE"),
            resourceBundle.getString("OPTION_TOOLTIP_SCANNER_ATTRIBUTE"),
            PEmulator.getImageIcon( resourceBundle.getString( "IMAGE.PERIPHERAL_ATTRIBUTES" ) ) );
        optionSetWedgeWindow = new MenuToolbarMenuOption( resourceBundle.getString("OPTION_SCANNER_SET_WEDGE_WINDOW"),
            resourceBundle.getString("OPTION_TOOLTIP_SCANNER_SET_WEDGE_WINDOW"),
            PEmulator.getImageIcon( resourceBundle.getString( "IMAGE.SET_WEDGE_WINDOW" ) ) );
        
        // associate mnemonics
        setMnemonic( optionSetWedgeWindow.getMenuItem(), "OPTION_SCANNER_SET_WEDGE_WINDOW.MNEMONIC" );
        
        // other menu items
        menuItemMoveToNextBarcode = new JCheckBoxMenuItem( resourceBundle.getString( "MENU_GO_TO_NEXT_BARCODE" ) );
        // Unlike setMnemonic, this takes the first character directly, so the resource must be
        // non-empty.
        menuItemMoveToNextBarcode.setMnemonic( resourceBundle.getString( "MENU_GO_TO_NEXT_BARCODE.MNEMONIC" ).charAt( 0 ) );
    }
    
    private JPanel createBarcodesListPanel() {
        // Lays out the header label above a scrolling barcode table, with selection and mouse
        // handling wired to the rest of the panel.
        JPanel pnl = new JPanel(new GridBagLayout());
        
        // add label
        JLabel lbl = new JLabel(resourceBundle.getString("BARCODES_LIST_HEADER") + ":");
        // Together with setLabelFor, pressing the label's mnemonic moves focus to the table.
        lbl.setDisplayedMnemonic(resourceBundle.getString("BARCODES_LIST_HEADER.MNEMONIC").charAt(0));
        lbl.setLabelFor(tableBarcodes);
        pnl.add(lbl, new GBC(0,0,3,1,0,0,17,0,10,ENTRIES_INDENT,0,0));
        
        // table
        tableBarcodes.setAutoscrolls(true);
        
        tableBarcodes.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent lse) {
                // Recomputes option states only once the selection settles, not for each
                // intermediate step of a drag.
                if(! lse.getValueIsAdjusting())
                    enableDisableComponents();
            }
        });
        
        // Takes the width for column i from BarcodesTableModel.getColumnWidths, which must hold at
        // least getColumnCount entries.
        for(int i = 0; i < tableBarcodes.getModel().getColumnCount(); i ++)
            tableBarcodes.getColumnModel().getColumn(i).setPreferredWidth(BarcodesTableModel.getColumnWidths()[i]);
        
        // currentData is still null on the first call, so this loads an empty vector.
        assignBarcodesToList();
        
        JScrollPane sp = new JScrollPane(tableBarcodes);
        
        // add listeners to handle mouse events
        sp.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent mouseEvent) {
                // The listener sits on the scroll pane as well as the table, so a popup trigger in
                // the empty area below the rows still opens the menu.
                handleMouseEvent(mouseEvent);
            }
        });
        tableBarcodes.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent mouseEvent) {
                handleMouseEvent(mouseEvent);
            }
        });
        
        // setting the background color of the table container
        tableBarcodes.getParent().setBackground(tableBarcodes.getBackground());
        
        pnl.add(sp, new GBC(0,1,3,1,100,100,10,1,0,0,0,0));
        
        return pnl;
    }
    
    /**
     * Always syncs the data-set list selection and repaints. The table is reloaded only when a
     * different object is passed, compared by identity, so passing the current object again keeps
     * the row selection.
     */
    public void setData( PScannerData dtBarcode ) {
        dataSetListPanel.setListSelection( dtBarcode );
        
        if( currentData != dtBarcode ) {
            // barcode data changed
            currentData = dtBarcode;
            
            // assign data to list items
            assignBarcodesToList();
            
            // enable/disableComponents
            enableDisableComponents();
        }
        
        tableBarcodes.updateUI();
        updateUI();
    }
    
    /**
     * Groups the items with separators: list editing, then scanning with the move-to-next
     * checkbox, then scanner-level actions.
     */
    public void populateMenu( JMenu menu ) {
        menu.add( optionNew.getMenuItem() );
        menu.add( optionEdit.getMenuItem() );
        menu.add( optionClone.getMenuItem() );
        menu.add( optionDelete.getMenuItem() );
        menu.add( optionMoveUp.getMenuItem() );
        menu.add( optionMoveDown.getMenuItem() );
        menu.addSeparator();
        menu.add( optionScan.getMenuItem() );
        menu.add( optionScanError.getMenuItem() );
        menu.add( menuItemMoveToNextBarcode );
        menu.addSeparator();
        menu.add( optionScannerReset.getMenuItem() );
        menu.add( optionScannerAttributes.getMenuItem() );
        menu.add( optionSetWedgeWindow.getMenuItem() );
    }
    
    /**
     * Same order as the menu, but the move-to-next checkbox is not placed on the toolbar.
     */
    public void populateToobar( JToolBar toolbar ) {
        toolbar.add( optionNew.getToolbarButton() );
        toolbar.add( optionEdit.getToolbarButton() );
        toolbar.add( optionClone.getToolbarButton() );
        toolbar.add( optionDelete.getToolbarButton() );
        toolbar.add( optionMoveUp.getToolbarButton() );
        toolbar.add( optionMoveDown.getToolbarButton() );
        toolbar.addSeparator();
        toolbar.add( optionScan.getToolbarButton() );
        toolbar.add( optionScanError.getToolbarButton() );
        toolbar.add( optionScannerReset.getToolbarButton() );
        toolbar.add( optionScannerAttributes.getToolbarButton() );
        toolbar.add( optionSetWedgeWindow.getToolbarButton() );
    }
    
    /**
     * The source is checked against each option in turn and only the first match is handled. An
     * event from an unknown source does nothing.
     */
    public void actionPerformed( ActionEvent evt ) {
        if( optionNew.isObject( evt.getSource() ) )
            onNewBarcode();
        else if( optionEdit.isObject( evt.getSource() ) )
            onEditBarcode();
        else if( optionClone.isObject( evt.getSource() ) )
            onCloneBarcode();
        else if( optionDelete.isObject( evt.getSource() ) )
            deleteBarcode();
        else if( optionMoveUp.isObject( evt.getSource() ) )
            moveUp();
        else if( optionMoveDown.isObject( evt.getSource() ) )
            moveDown();
        else if( optionScannerAttributes.isObject( evt.getSource() ) )
            onCapability();
        else if( optionScan.isObject( evt.getSource() ) ) {
            // Both scan options are disabled for the duration of the scan call, then set back to
            // enabled rather than recomputed; these options only fire with exactly one row
            // selected, which is where enableDisableComponents enables them.
            optionScan.setEnabled( false );
            optionScanError.setEnabled( false );
            onScanBarcode( false );
            optionScan.setEnabled( true );
            optionScanError.setEnabled( true );
        } else if( optionScanError.isObject( evt.getSource() ) ) {
            optionScan.setEnabled( false );
            optionScanError.setEnabled( false );
            onScanBarcode( true );
            optionScan.setEnabled( true );
            optionScanError.setEnabled( true );
        } else if( optionScannerReset.isObject( evt.getSource() ) ) {
            // Scanner-level actions ignore the table selection and currentData.
            ScannerEngine.getInstance().reset();
        } else if( optionSetWedgeWindow.isObject( evt.getSource() ) ) {
            WedgeManager.getInstance().onSelectWedgeWindow();
        }
    }
    
    /**
     * Stores the current checkbox state through a new settings object so that init can restore it
     * on the next start.
     */
    public void close() {
        ScannerConfigurationSettings configSettings = new ScannerConfigurationSettings( menuItemMoveToNextBarcode.isSelected() );
        configSettings.save();
    }
    
    /******************************************** Table List PopupMenu ********************************************/
    
    // delegation method to handle mouse events
    final void handleMouseEvent(MouseEvent evt) {
        // show the pop up menu list if trigger, else if double click will edit the currently selected option
        if (evt.isPopupTrigger()) {
            // The popup is placed at the event's coordinates, relative to the table.
            popUpMenuListItems.show(tableBarcodes, evt.getX(), evt.getY());
        } else if (evt.getClickCount() == 2) {
            // A double click edits only when a row is selected and the click's Y is within the
            // table's height. For example, with three 16-pixel rows the table is 48 high, so a
            // double click at Y 60 in the empty space below is ignored.
            if( tableBarcodes.getSelectedRow() != -1 ) {
                if (evt.getY() <= tableBarcodes.getHeight())
                    onEditBarcode();
            }
        }
    }
    
    /**
     * Show scanner attributes
     */
    private void onCapability() {
        // Option states are recomputed once setVisible returns.
        new CapabilityDialog( getFrame() ).setVisible( true );
        enableDisableComponents();
    }
    
    /**
     * Creates a new barcode
     */
    private void onNewBarcode() {
        // An empty barcode for the dialog to fill. It is added to currentData only if the dialog
        // was not canceled.
        BarcodeInfo bcd = new BarcodeInfo();
        
        BarcodeDataDialog dlg = new BarcodeDataDialog( getFrame(), optionNew.getMenuItem().getText(), bcd );
        dlg.setVisible( true );
        
        if( ! dlg.isCanceled() ) {
            currentData.addBarcode( bcd );
            assignBarcodesToList();
            // assignBarcodesToList clears the selection, so the new last row is selected
            // afterwards. For example, 4 rows become 5 and index 4 is selected, which through the
            // selection listener re-enables Edit, Clone and Scan.
            tableBarcodes.setRowSelectionInterval( tableBarcodes.getModel().getRowCount() - 1, tableBarcodes.getModel().getRowCount() - 1 );
            PEmulator.getProjectManager().setProjectUpdated();
        }
    }
    
    /**
     * Edit selected barcode
     */
    private void onEditBarcode() {
        // getSelectedRow returns -1 when nothing is selected; the null check returns early when
        // getRowData yields no barcode.
        BarcodeInfo bcd = ((BarcodesTableModel) tableBarcodes.getModel()).getRowData( tableBarcodes.getSelectedRow() );
        
        if( null == bcd )
            return;
        
        
        // The dialog edits the selected barcode object itself, so on success nothing is re-added;
        // only that row is repainted.
        BarcodeDataDialog dlg = new BarcodeDataDialog( getFrame(), optionEdit.getMenuItem().getText(), bcd );
        dlg.setVisible( true );
        
        if( ! dlg.isCanceled() ) {
            PEmulator.getProjectManager().setProjectUpdated();
            ((BarcodesTableModel) tableBarcodes.getModel()).fireTableRowsUpdated( tableBarcodes.getSelectedRow(), tableBarcodes.getSelectedRow() );
        }
    }
    
    private void onCloneBarcode() {
        // Copies symbology, alias, source data, source check digit and check-digit option into a
        // fresh object. If the dialog is canceled, the source barcode stays untouched and nothing
        // is added.
        BarcodeInfo bcdSource = ((BarcodesTableModel) tableBarcodes.getModel()).getRowData( tableBarcodes.getSelectedRow() );
        BarcodeInfo bcdTarget = new BarcodeInfo();
        bcdTarget.setSymbology( bcdSource.getSymbology() );
        bcdTarget.setAlias( bcdSource.getAlias() );
        bcdTarget.setData( bcdSource.getSourceData() );
        bcdTarget.setCheckDigit( bcdSource.getSourceCheckDigit() );
        bcdTarget.setCheckDigitOption( bcdSource.getCheckDigitOption() );
        
        BarcodeDataDialog dlg = new BarcodeDataDialog( getFrame(), optionClone.getMenuItem().getText(), bcdTarget );
        dlg.setVisible( true );
        
        if( ! dlg.isCanceled() ) {
            currentData.addBarcode( bcdTarget );
            assignBarcodesToList();
            tableBarcodes.setRowSelectionInterval( tableBarcodes.getModel().getRowCount() - 1, tableBarcodes.getModel().getRowCount() - 1 );
            PEmulator.getProjectManager().setProjectUpdated();
        }
    }
    
    /**
     * Removes every selected row after a yes answer to the confirmation, then refreshes the table
     * and option states.
     */
    private void deleteBarcode() {
        // 0 is the "yes" answer
        if( 0 != PDialog.yesNoDialog( resourceBundle.getString("DIALOG_MSG_CONFIRM_DELETE"), resourceBundle.getString("DIALOG_MSG_CONFIRM_DELETE_HEADER") ) )
            return;
        
        // delete selected barcode
        BarcodeInfo[] bcdArray = ((BarcodesTableModel) tableBarcodes.getModel()).getRowsData( tableBarcodes.getSelectedRows() );
        
        // The barcode objects for all selected rows are collected before any removal, and each one
        // is removed by object rather than by index, so earlier removals cannot shift which rows
        // are deleted.
        int len = bcdArray.length;
        for( int i = 0; i < len; i ++ )
            currentData.removeBarcode( bcdArray[ i ] );
        
        // Reloading clears the selection, so enableDisableComponents then disables every
        // selection-based option.
        assignBarcodesToList();
        enableDisableComponents();
        
        PEmulator.getProjectManager().setProjectUpdated();
    }
    
    /**
     * Walks up the parent chain until a JFrame is found; the panel must be inside a JFrame's
     * hierarchy when a dialog is opened.
     */
    private JFrame getFrame() {
        Container container = getParent();
        while( ! JFrame.class.isInstance(container) )
            container = container.getParent();
        
        return (JFrame) container;
    }
    
    /******************************************** Barcode order ********************************************/
    
    private void moveUp() {
        // Move Up is enabled only for a single selection that is not row 0, so idx is at least 1.
        // Because the reload clears the selection, the moved barcode is reselected at idx - 1;
        // moving row 3 selects row 2.
        int idx = tableBarcodes.getSelectedRow();
        currentData.moveUp( idx );
        assignBarcodesToList();
        tableBarcodes.setRowSelectionInterval( idx - 1, idx - 1 );
        tableBarcodes.updateUI();
        enableDisableComponents();
        PEmulator.getProjectManager().setProjectUpdated();
    }
    
    private void moveDown() {
        // Move Down is enabled only when the selected row is not the last one. After the reload
        // the moved barcode is reselected at idx + 1; moving row 1 of 5 selects row 2.
        int idx = tableBarcodes.getSelectedRow();
        currentData.moveDown( idx );
        assignBarcodesToList();
        tableBarcodes.setRowSelectionInterval( idx + 1, idx + 1 );
        tableBarcodes.updateUI();
        enableDisableComponents();
        PEmulator.getProjectManager().setProjectUpdated();
    }
    
    /**
     * Called to start scanning a barcode
     */
    public void onScanBarcode( boolean btError ) {
        // Sends the selected barcode to the scanner server, with btError passed through unchanged.
        // On a true result with the move-to-next checkbox set, the selection advances and wraps to
        // the top: with 5 rows and row 4 selected, 4 + 2 = 6 exceeds 5, so row 0 is selected; with
        // row 2 selected, 4 does not, so row 3 is selected.
        BarcodeInfo bcd = ((BarcodesTableModel) tableBarcodes.getModel()).getRowData( tableBarcodes.getSelectedRow() );
        
        if( ScannerPerf.getInstance().getServer().barcodeScanned( bcd, btError ) ) {
            // barcode scaned successfully, go to the next barcode if the option is selected
            if( menuItemMoveToNextBarcode.isSelected() ) {
                if( tableBarcodes.getSelectedRow() + 2 > ((BarcodesTableModel) tableBarcodes.getModel()).getRowCount() )
                    tableBarcodes.setRowSelectionInterval( 0, 0 );
                else
                    tableBarcodes.setRowSelectionInterval( tableBarcodes.getSelectedRow() + 1, tableBarcodes.getSelectedRow() + 1 );
            }
        }
    }
    
    /**
     * Enables or disables the components based on the current data and selected row on the list
     */
    public void enableDisableComponents() {
        // evaluate conditions
        boolean btNullData = null == currentData;
        // No data counts as no selection, so each flag derived below is false whenever currentData
        // is null.
        boolean btNoSelection = btNullData || tableBarcodes.getSelectedRowCount() < 1;
        boolean btSingleSelection = ! btNoSelection && 1 == tableBarcodes.getSelectedRowCount();
        boolean btMultipleSelection = ! btNoSelection && tableBarcodes.getSelectedRowCount() > 1;
        // For example, with 5 rows and row 4 alone selected, this is true and Move Down is
        // disabled. A multi-row selection leaves both edge flags false.
        boolean btIsLastRow = btSingleSelection && tableBarcodes.getSelectedRow() == tableBarcodes.getRowCount() - 1;
        boolean btIsFirstRow = btSingleSelection && tableBarcodes.getSelectedRow() == 0;
        
        // enable/disable items based on the conditions
        optionNew.setEnabled( ! btNullData );
        // New needs only loaded data. Edit, Clone and Scan need exactly one row, Delete accepts
        // one or more, and the move options also require that the row is not at the matching edge.
        optionEdit.setEnabled( btSingleSelection );
        optionClone.setEnabled( btSingleSelection );
        optionDelete.setEnabled( btSingleSelection || btMultipleSelection );
        optionMoveUp.setEnabled( btSingleSelection && ! btIsFirstRow );
        optionMoveDown.setEnabled( btSingleSelection && ! btIsLastRow );
        optionScan.setEnabled( btSingleSelection );
        optionScanError.setEnabled( btSingleSelection );
    }
    
    /**
     * Assign data to the list
     */
    private void assignBarcodesToList() {
        // Null data is shown as an empty table rather than leaving the previous rows in place.
        Vector vectData = null;
        
        if( currentData != null )
            vectData = currentData.getBarcodes();
        else
            vectData = new Vector();
        
        // The selection is cleared before the rows are swapped, so no old row index survives into
        // the new data; callers reselect afterwards where needed.
        tableBarcodes.clearSelection();
        ((BarcodesTableModel) tableBarcodes.getModel()).setTableData( vectData );
        tableBarcodes.updateUI();
    }
    
    /**
     * Assign mnemonic to the button
     */
    private boolean setMnemonic( AbstractButton btn, String sMnemonicKey ) {
        // Uses the first character of the resource value. An empty value sets no mnemonic and
        // returns false.
        String btn_mnemonic = resourceBundle.getString(sMnemonicKey);
        if(btn_mnemonic.length() > 0) {
            btn.setMnemonic(btn_mnemonic.charAt(0));
            return true;
        }
        
        return false;
    }
    
    /**
     * Assign mnemonic to the label
     */
    private boolean setMnemonic( JLabel lbl, String sMnemonicKey ) {
        // Same rule as the button version, but sets the label's displayed mnemonic.
        String mnemonic = resourceBundle.getString(sMnemonicKey);
        if(mnemonic.length() > 0) {
            lbl.setDisplayedMnemonic(mnemonic.charAt(0));
            return true;
        }
        
        return false;
    }
}
