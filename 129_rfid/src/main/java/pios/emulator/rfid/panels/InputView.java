/*
 * Builds the RFID input panel: a data-set list, a table of the tags held by the current data, and
 * a memory map table below that shows the runtime type of the selected tag. Eight menu, toolbar
 * and popup options all report to actionPerformed, which runs handlers that open TagInfoDialog,
 * change currentData's tag list, move tags in or out of range, reset the engine or open the
 * capability dialog. setData swaps currentData and assignTagsToList loads its tags into the table.
 * After each change, enableDisableComponents switches options on or off from currentData and the
 * table selection.
 */
package pios.emulator.rfid.panels;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import pios.emulator.PDialog;
import pios.emulator.PEmulator;
import pios.emulator.rfid.PRfidData;
import pios.emulator.rfid.PRfidDataSet;
import pios.emulator.rfid.RfidEngine;
import pios.emulator.rfid.RfidPerf;
import pios.emulator.rfid.TagInfo;
import pios.emulator.rfid.TagTableModel;
import pios.emulator.ui.DataSetListPanel;
import pios.emulator.ui.GBC;
import pios.emulator.ui.MenuToolbarMenuOption;
import pios.emulator.ui.PResourceBundle;

/**
 * One panel is shared through getInstance, and it is its own ActionListener for every option it
 * creates.
 */
public class InputView extends JPanel implements ActionListener {
	
	// =================================================// 
	// STRING RESOURCES 								//
	// =================================================//	

	/**
	 * resource bundle
	 */
	private static final PResourceBundle RB =
		RfidPerf.getResourceBundle();
	
	// =================================================//
	// CONSTANTS			  						   		//
	// =================================================//
	
	/**
	 * Border for labels
	 */
	private static final EmptyBorder labelBorder =
		new EmptyBorder(0, 5, 0, 0);

	/**
	 * padding between entries
	 */
	private static final int ENTRIES_INDENT = 5;
	
	// =================================================//
	// VARIABLES			  						   		//
	// =================================================//

	/**
	 * Menu and toolbar option for adding new tag
	 */
	private MenuToolbarMenuOption optionNew = null;
	
	/**
	 * Menu and toolbar option for editing selected datan
	 */	
	private MenuToolbarMenuOption optionEdit = null;

	/**
	 * Menu and toolbar option for duplicating slected tag
	 */		
	private MenuToolbarMenuOption optionClone = null;
	
	/**
	 * Menu and toolbar option for deleting selected tags
	 */		
	private MenuToolbarMenuOption optionDelete = null;

	/**
	 * Menu and toolbar option for moving tag out of range
	 */		
	private MenuToolbarMenuOption optionMoveAway = null;

	/**
	 * Menu and toolbar option for moving tag into range
	 */		
	private MenuToolbarMenuOption optionMoveNear = null;

	/**
	 * Menu and toolbar option for reseting rfid system
	 */		
	private MenuToolbarMenuOption optionReset = null;
	
	/**
	 * Menu and toolbar option for Card capability
	 */		
	private MenuToolbarMenuOption optionCapability = null;

	/**
	 * Shows a copy of the selected tag's runtime type; resetType(null) empties it to zero rows.
	 */
	private MemoryMapModel memoryMapModel = null;
	private JTable memoryTable = null;

	/** 
	 * List of defined Tags
	 */
	private JTable tableTags = null;

	/**
	 * Popup menu for tag table
	 */
	private JPopupMenu popUpMenu = new JPopupMenu();

	/**
	 * this is current tag data
	 */
	private PRfidData currentData = null;
	
	/**
	 * Created on the first getInstance call; later calls return this same panel.
	 */
	private static InputView instance = null;
	
	/**
	 * The list of data sets, built by the main frame over the data set's list model.
	 */
	private DataSetListPanel dataSetListPanel = null;

	/**
	 * Cached JFrame class used to find the enclosing frame
	 */
	static Class jframeClass;

	/**
	 * The first call builds the whole panel, so PEmulator's main frame and RfidPerf's data set
	 * must already exist by then.
	 */
	public static InputView getInstance(){
		if(null == instance)
			instance = new InputView();
		return instance;
	}
	
	
	/**
	 * Private so that panels come only from getInstance.
	 */
	private InputView(){
		init();
	}
	
	/**
	 * Options are created first, because the listeners, the popup menu and enableDisableComponents
	 * at the end all dereference them.
	 */
	private void init(){
		this.setLayout(new BorderLayout());
		// create main conatiner
		JPanel cp = new JPanel(new GridBagLayout());
		this.add(cp, BorderLayout.CENTER);
		
		// Input comand options
		this.initMenuOptions();

		// Data Sets List Panel
		dataSetListPanel = PEmulator.getMainFrame().createDataListPanel(RfidPerf.getInstance().getDataSet().getListModel());
		// The data-set list gets a vertical weight of 20 against 100 for the tag list in row 2, so
		// most extra height goes to the tag table.
		cp.add(dataSetListPanel, new GBC(0, 1, 1, 1, 100.0, 20.0, GBC.CENTER,
				GBC.BOTH, 0, 0, 0, 0));
		
		// table with tag list
		cp.add(this.createTagListPanel(), new GBC(0, 2, 1, 1, 100.0, 100.0,
				GBC.CENTER, GBC.BOTH, 0, 0, 0, 0));
		
		// memory map set
		JPanel memToolBarContainer = new JPanel(new BorderLayout());
		// The memory map sits in its own BorderLayout panel at SOUTH, outside the grid, with its
		// label at WEST.
		JLabel labMemory = new JLabel(RB.getString("MM_MEMORY_MAP"));
		memToolBarContainer.add(labMemory, BorderLayout.WEST);
		// A null type gives the memory table zero rows until a tag is selected.
		memoryMapModel = new MemoryMapModel(null);
		memoryTable = new JTable(memoryMapModel);
		// The mnemonic is the first character of the resource value.
		labMemory.setDisplayedMnemonic(RB.getString("MM_MEMORY_MAP.MNEMONIC").charAt(0));
		labMemory.setLabelFor(memoryTable);
		// The model's column count is the length of its width array (55, 70, 40, 40, 40), so every
		// index here has a width.
		for(int i = 0; i < memoryTable.getColumnCount(); i ++){
			memoryTable.getColumnModel().getColumn(i)
					.setPreferredWidth(memoryMapModel.getColumnWidths()[i]);
		}
		// The scroll pane asks for 200 by 100 pixels, so the memory map keeps a small fixed strip
		// at the bottom.
		JScrollPane mmc = new JScrollPane(memoryTable);
		mmc.setPreferredSize(new Dimension(200, 100));
		memToolBarContainer.add(mmc);
		this.add(memToolBarContainer, BorderLayout.SOUTH);
		
		// Needs the options built by initMenuOptions above.
		this.instalListeners();

		// create pop up menu
		popUpMenu.add(optionNew.getPopupMenuItem());
		popUpMenu.add(optionEdit.getPopupMenuItem());
		popUpMenu.add(optionClone.getPopupMenuItem());
		popUpMenu.add(optionDelete.getPopupMenuItem());
		this.updateUI();
		// ENABLE-DISABLE COMPONENTS	
		this.enableDisableComponents();
		
	}
	
	/**
	 * Initialize menu options
	 */
	private void initMenuOptions(){
		// Each prefix is a resource key; the same prefix with .TOOLTIP and .MNEMONIC appended
		// supplies the tooltip and mnemonic.
		this.optionNew = this.createOption("OPTION_NEW",
										   "PeripheralNew.gif");
		this.optionEdit = this.createOption("OPTION_EDIT",
									   "PeripheralEdit.gif");	
		this.optionClone = this.createOption("OPTION_CLONE",
				   "PeripheralClone.gif");			
		this.optionDelete = this.createOption("OPTION_DELETE",
				   "PeripheralDelete.gif");
		this.optionMoveAway = this.createOption("OPTION_MOVE_AWAY",
				   "rfidaway.gif");
		this.optionMoveNear = this.createOption("OPTION_MOVE_NEAR",
				   "rfidnear.gif");
		this.optionReset = this.createOption("OPTION_RESET",
				   "PeripheralReset.gif");
		this.optionCapability = this.createOption("OPTION_CAPABILITY",
				   "PeripheralCapability.gif");
	}
	
	/**
	 * Create menu option based on resource string
	 * @param resourcePrefix resource key prefix for text, tooltip and mnemonic
	 * @param iconName name of the option icon
	 */
	private MenuToolbarMenuOption createOption(String resourcePrefix, String iconName){		
		// For example, OPTION_NEW reads the keys OPTION_NEW, OPTION_NEW.TOOLTIP and
		// OPTION_NEW.MNEMONIC, and the icon comes from PEmulator by file name.
		ImageIcon icon = PEmulator.getImageIcon(iconName);
		MenuToolbarMenuOption opt = new MenuToolbarMenuOption(RB.getString(resourcePrefix),
												RB.getString(resourcePrefix+".TOOLTIP"),
												icon);
		// The mnemonic is set only on the menu item; the toolbar button and popup item get none
		// here.
		opt.getMenuItem().setMnemonic(RB.getString(resourcePrefix+".MNEMONIC").charAt(0));
		return opt;
	}
		
	/**
	 * Creates and returns Tag List panel
	 * @return the tag list panel
	 */
	private JPanel createTagListPanel(){
		JPanel cp = new JPanel(new GridBagLayout());

		// Starts empty; assignTagsToList replaces the model's data whenever currentData changes.
		tableTags =
				new JTable(new TagTableModel(new Vector()));

		JLabel labTags = new JLabel(RB.getString("TAG_LIST_HEADER")+":");
		labTags.setDisplayedMnemonic(RB.getString("TAG_LIST_HEADER.MNEMONIC").charAt(0));
		labTags.setLabelFor(this.tableTags);
		cp.add(labTags,
			new GBC(0, 0, 3, 1, 0.0, 0.0, GBC.WEST, GBC.NONE, 10, 5, 0, 0));

		// Events still adjusting, such as those during a mouse drag, are ignored, so the memory
		// map and options update once per finished selection.
		tableTags.getSelectionModel().addListSelectionListener(new ListSelectionListener(){
			public void valueChanged(ListSelectionEvent e){
				if(!e.getValueIsAdjusting()){
					onTagSelectionChanged();
				}
			}
		});

		for(int i = 0; i < tableTags.getModel().getColumnCount(); i++){
			tableTags.getColumnModel().getColumn(i).setPreferredWidth(
					TagTableModel.getColumnWidths()[i]);
		}
		
		// currentData is null during construction, so this loads an empty vector.
		this.assignTagsToList();

		JScrollPane spt_tags =
				new JScrollPane(this.tableTags);

		// Listening on the scroll pane as well as the table lets a click in the empty area below
		// the rows open the popup too.
		spt_tags.addMouseListener(new MouseAdapter(){
			public void mouseReleased(MouseEvent e){
				handleMouseEvent(e);
			}
		});

		tableTags.addMouseListener(new MouseAdapter(){
			public void mouseReleased(MouseEvent e){
				handleMouseEvent(e);
			}
		});

		// The table's parent is the scroll pane's viewport, so the area below the last row takes
		// the table's background; this must follow the JScrollPane creation.
		tableTags.getParent().setBackground(tableTags.getBackground());

		cp.add(spt_tags,
			   new GBC(0, 1, 1, 1, 100.0, 100.0, GBC.CENTER, GBC.BOTH, 0, 0, 0, 0));
		return cp;
	}	
	
	/**
	 * Select given tag in the table
	 * @param tagInfo tag to select
	 */
	public void setSelection(TagInfo tagInfo){
		int tabelRowIndex =
				((TagTableModel) tableTags.getModel()).getTagIndex(tagInfo);
		// Selects a single row, the one the model reports for the tag.
		tableTags.getSelectionModel().setSelectionInterval(tabelRowIndex,
														   tabelRowIndex);
	}
	

	/**
	 * Set input data
	 * @param data data to show
	 */
	public void setData(PRfidData data){
		
		// The data-set list selection is synced on every call, even when the data is unchanged.
		dataSetListPanel.setListSelection(data);
		
		// Compares references, so passing the same data object keeps the table selection instead
		// of reloading the tags.
		if(this.currentData != data){
			this.currentData = data;
			this.assignTagsToList();
			this.enableDisableComponents();
		}
		
		tableTags.updateUI();
		this.updateUI();

	}
	
	/**
	 * Groups edit actions, then range moves, then reset and capability, with separators between
	 * groups.
	 */
	public void populateMenu(JMenu menu){
		menu.add(optionNew.getMenuItem());
		menu.add(optionEdit.getMenuItem());
		
		menu.add(optionClone.getMenuItem());
		menu.add(optionDelete.getMenuItem());

		menu.addSeparator();
		
		menu.add(optionMoveAway.getMenuItem());
		menu.add(optionMoveNear.getMenuItem());
		
		menu.addSeparator();
		menu.add(optionReset.getMenuItem());
		menu.add(optionCapability.getMenuItem());
	}
	
	/**
	 * Unlike the menu, the toolbar has no separator before reset and capability.
	 */
	public void populateToobar(JToolBar bar){
		bar.add(optionNew.getToolbarButton());
		bar.add(optionEdit.getToolbarButton());
		
		bar.add(optionClone.getToolbarButton());
		bar.add(optionDelete.getToolbarButton());

		bar.addSeparator();
		
		bar.add(optionMoveAway.getToolbarButton());
		bar.add(optionMoveNear.getToolbarButton());

		bar.add(optionReset.getToolbarButton());
		bar.add(optionCapability.getToolbarButton());
	}
	
	/**
	 * Puts a right-aligned label in column 0 and a horizontally stretching, read-only field in
	 * column 1 of the given row.
	 */
	private void addEntry(JPanel panel, int row, String labelKey, JTextField field){
		JLabel label = new JLabel(RB.getString(labelKey));
		label.setLabelFor(field);
		
		panel.add(label,
			new GBC(0, row, 1, 1, 0.0, 0.0,
					GBC.EAST, GBC.NONE, 5, 10, 5, 0));
		panel.add(field,
			new GBC(1, row, 1, 1, 100.0, 0.0,
					GBC.WEST, GBC.HORIZONTAL, 5, 5, 5, 5));
		field.setEditable(false);
		field.setAutoscrolls(true);
	}
	

	/**
	 * Installs required listeners
	 */
	private void instalListeners(){
		this.optionNew.addActionListener(this);
		this.optionDelete.addActionListener(this);
		this.optionEdit.addActionListener(this);
		this.optionClone.addActionListener(this);
		this.optionMoveAway.addActionListener(this);
		this.optionMoveNear.addActionListener(this);
		this.optionReset.addActionListener(this);
		this.optionCapability.addActionListener(this);
	}
	
	// =================================================//
	// LISTENERS											//
	// =================================================//

	public void actionPerformed(ActionEvent e){
		// isObject matches the menu item, toolbar button or popup item of an option, so one branch
		// serves all three; the first match wins.
		if(this.optionNew.isObject(e.getSource())){
			this.onNewTag();
		}
		else if(this.optionEdit.isObject(e.getSource())){
			this.onEditTag();
		}
		else if(this.optionClone.isObject(e.getSource())){
			this.onCloneTag();
		}
		else if(this.optionDelete.isObject(e.getSource())){
			this.onDeleteTag();
		}
		else if(this.optionMoveAway.isObject(e.getSource())){
			this.onMove(false);
		}
		else if(this.optionMoveNear.isObject(e.getSource())){
			this.onMove(true);
		}
		else if(this.optionReset.isObject(e.getSource())){
			// Reset goes straight to the engine and does not touch the table or project state.
			RfidEngine.getInstance().reset();
		}
		else if(this.optionCapability.isObject(e.getSource())){
			this.onCapability();
		}	
	}	

	// =================================================//
	// PUBLIC METHODS									//
	// =================================================//
	
	/** 
	 * Called before the system is closed; nothing to clean up
	 */		
	public void close(){
	}	
		
	/**
	 * Handles mouse event and launches popup menu if
	 * it is necessary. A double click edits the selected tag
	 * @param e MouseEvent 
	 */
	final void handleMouseEvent(MouseEvent e){
		// Only release events reach here, from both the table and its scroll pane; the popup is
		// placed at the event's x and y relative to the table.
		if(e.isPopupTrigger()){
			popUpMenu.show(tableTags,
						   e.getX(),
						   e.getY());
		}
		else if(e.getClickCount() == 2){
			this.onEditTag();
		}
	}

	/**
	 * Supports the move functionality
	 * @param posTo if true move all in, otherwise out off resder range
	 */
	private void onMove(boolean posTo){
		// Does nothing when no row is selected, although the move options are already disabled in
		// that case.
		int indexes[] = tableTags.getSelectedRows(); 

		if(indexes.length == 0)
			return;
		
		
		for(int i = 0; i < indexes.length; i++){
			TagInfo tagInfo =
					((TagTableModel) tableTags.getModel()).getRowData(indexes[i]);
			((PRfidDataSet)RfidPerf.getInstance().getDataSet()).keepUniqueInRange(tagInfo);
			tagInfo.setInRagne(posTo);
		} 
		((TagTableModel) tableTags.getModel()).fireTableDataChanged();
		tableTags.getSelectionModel().setSelectionInterval(indexes[0], indexes[indexes.length - 1]);
	}

	// =================================================//
	// EVENT HANDLERS									//
	// =================================================//
	
	/**
	 * Handles tag table select change and enables disables
	 * other components
	 */
	private void onTagSelectionChanged(){
		// getSelectedRow gives the lowest selected index, or -1 when nothing is selected, which
		// empties the memory map.
		int index = this.tableTags.getSelectedRow();
		
		if(index >= 0){
			TagInfo tag =
					((TagTableModel) tableTags.getModel()).getRowData(index);
			// resetType copies masks and values into a new TagType, so changes made through the
			// map model do not reach the tag.
			memoryMapModel.resetType(tag.getRuntimeType());
		}
		else {
			memoryMapModel.resetType(null);
		}
		this.enableDisableComponents();
	}
	
	private JFrame getFrame(){
		// find frama which holds view

		Container c = this.getParent();
		// Walks up the parent chain until a JFrame is found; the JFrame class is looked up once
		// and cached in jframeClass. The panel must sit inside a JFrame when a dialog opens.
		while(!((jframeClass == null) ?
				  (jframeClass = classForName("javax.swing.JFrame")) : 
				  jframeClass).isInstance(c)){
			c = c.getParent();
		}
		return (JFrame) c;
			
	}
	
	/**
	 * Handles new tag action
	 */
	private void onNewTag(){
		
		// A blank tag is handed to the dialog, which fills it in; it is added only if the dialog
		// is not canceled.
		TagInfo tagInfo = new TagInfo();

		pios.emulator.rfid.panels.TagInfoDialog tid =
				new pios.emulator.rfid.panels.TagInfoDialog(this.getFrame(),
												   this.optionNew.getMenuItem().getText(),
												   tagInfo);
		tid.setVisible(true);
		
		if(!tid.isCanceled()){
			// The new option is enabled only when currentData is set, so this reference is
			// non-null when reached from the option.
			this.currentData.addTag(tagInfo);
			this.assignTagsToList();
			// make new tag selected and scroll
			this.tableTags.setRowSelectionInterval(
				this.tableTags.getModel().getRowCount()-1,
				this.tableTags.getModel().getRowCount()-1);
			// Marks the project as changed only when a tag was added.
			PEmulator.getProjectManager().setProjectUpdated();
		}
		// ENABLE-DISABLE COMPONENTS	
		this.enableDisableComponents();
	}
	
	/**
	 * Handles edit datan action
	 */
	private void onEditTag(){
		int row = this.tableTags.getSelectedRow();
		
		// Nothing selected or no tag behind the row means there is nothing to edit.
		if(row < 0){
			return;
		}
		
		TagInfo tagInfo =
				((TagTableModel) tableTags.getModel()).getRowData(row);		
		if(tagInfo == null)
			return;

		pios.emulator.rfid.panels.TagInfoDialog tid =
				new pios.emulator.rfid.panels.TagInfoDialog(this.getFrame(),
												   this.optionEdit.getMenuItem().getText(),
												   tagInfo);
		tid.setVisible(true);
		if(!tid.isCanceled()){
			// The edited tag is made consistent with its type, its row is repainted, and the
			// memory map is reloaded from the tag's new runtime type.
			tagInfo.validByType();
			((TagTableModel) tableTags.getModel()).fireTableRowsUpdated(tableTags.getSelectedRow(), tableTags.getSelectedRow());
			onTagSelectionChanged();
			
			PEmulator.getProjectManager().setProjectUpdated();
		}
		
	}
	
	/**
	 * Handles duplicate datan action
	 */
	private void onCloneTag(){
		// Clone is enabled only for a single selection, so the selected row is valid when reached
		// through the option.
		TagInfo origin =
				((TagTableModel) tableTags.getModel()).getRowData(tableTags.getSelectedRow());		
		
		TagInfo tagInfo =
				(TagInfo)origin.clone();		
		

		pios.emulator.rfid.panels.TagInfoDialog tid =
				new pios.emulator.rfid.panels.TagInfoDialog(this.getFrame(),
												   this.optionClone.getMenuItem().getText(),
												   tagInfo);
		tid.setVisible(true);
		
		if(!tid.isCanceled()){
			this.currentData.addTag(tagInfo);
			this.assignTagsToList();
			// Here validByType runs after the tag has been added and the list reloaded, while
			// editing runs it before repainting.
			tagInfo.validByType();
			// make new tag selected and scroll to it
			this.tableTags.setRowSelectionInterval(
				this.tableTags.getModel().getRowCount()-1,
				this.tableTags.getModel().getRowCount()-1);
			PEmulator.getProjectManager().setProjectUpdated();
		}

	}
	
	/**
	 * Handle Delete datan request
	 */	
	private void onDeleteTag(){
		// Anything but a Yes answer leaves the tags untouched.
		if(PDialog.yesNoDialog(RB.getString("DIALOG_MSG_CONFIRM_DELETE"),
							RB.getString("DIALOG_MSG_CONFIRM_DELETE_HEADER"))
				  		 != JOptionPane.YES_OPTION){
				  			  return;
				  		}
				
		// The tags are fetched before any removal, so the selected indexes still match the table
		// while they are read.
		TagInfo[] tagInfos =
				((TagTableModel) tableTags.getModel()).getRowsData(tableTags.getSelectedRows());		

		for(int i = 0; i < tagInfos.length; i++){
			currentData.removeTag(tagInfos[i]);
		}
		
		this.assignTagsToList();
		
		// ENABLE-DISABLE COMPONENTS	
		this.enableDisableComponents();
		PEmulator.getProjectManager().setProjectUpdated();
	}
	
	// =================================================//
	// HELPERS											//
	// =================================================//
	
	/**
	 * Enables disables required components,
	 */
	public void enableDisableComponents(){
		
		// With currentData set and two rows selected: noSelection is false, singleSelection is
		// false and multiSelection is true, so delete and both moves are enabled while edit and
		// clone are not.
		boolean noData = (null == currentData);
		boolean noSelection = !(noData ? false : (tableTags.getSelectedRowCount() >= 1));
		boolean singleSelection = (!noSelection ? (1 == tableTags.getSelectedRowCount()) : false); 
		boolean multiSelection = (!noSelection ? (tableTags.getSelectedRowCount() > 1) : false);
		boolean isLast = (singleSelection ? tableTags.getSelectedRow() == tableTags.getRowCount() -1 : false);
		boolean isFirst = (singleSelection ? tableTags.getSelectedRow() == 0 : false);

		this.optionNew.setEnabled(!noData);
		this.optionEdit.setEnabled(singleSelection);
		
		this.optionClone.setEnabled(singleSelection);
		this.optionDelete.setEnabled(singleSelection||multiSelection);
		this.optionMoveAway.setEnabled(singleSelection||multiSelection);
		this.optionMoveNear.setEnabled(singleSelection||multiSelection);

	}
	
	/**
	 * Without data, an empty vector clears the table.
	 */
	private void assignTagsToList(){
		Vector tagList;
		if(this.currentData != null)
			tagList = this.currentData.getTags();
		else
			tagList = new Vector();
		
		// Selection is cleared before the data is swapped, so old indexes never point into the new
		// list.
		tableTags.clearSelection();
		((TagTableModel) tableTags.getModel()).setTableData(tagList);
		
		tableTags.updateUI();

	}
	
	/**
	 * Resresh tag list
	 */
	public void refreshTagList(){
		// get current selection
		int indexes[] = this.tableTags.getSelectedRows();
		((TagTableModel) tableTags.getModel()).fireTableDataChanged();
		// Restores the selection as one span from the first to the last index, because the full
		// data change cleared it; the project is marked changed even if nothing was selected.
		if(indexes.length > 0)
			this.tableTags.getSelectionModel().setSelectionInterval(indexes[0], indexes[indexes.length-1]);
		PEmulator.getProjectManager().setProjectUpdated();
	}
		
	private void onCapability(){
		// After the dialog returns, the options are recomputed and every tag is validated again.
		new CapabilityDialog(getFrame()).setVisible(true);
		this.enableDisableComponents();
		
		// Skipped on an empty table, where the row range would be 0 to -1.
		if(this.tableTags.getRowCount() > 0){
			((TagTableModel)tableTags.getModel()).vaidateTags();
			((TagTableModel)tableTags.getModel()).fireTableRowsUpdated(0, this.tableTags.getRowCount()-1);
		}
	}

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so getFrame can use it
     * inside an expression without a try block.
     */
    static Class classForName(String className){
        try{
            return Class.forName(className);
        }catch(ClassNotFoundException e){
            throw new NoClassDefFoundError(e.getMessage());
        }
    }



}
