/*
 * Modal dialog for editing one TagInfo: its tag type, tag ID, TID lock flag and TID password, plus
 * a memory map table whose rows each carry a mask and a value. The constructor lays out the
 * controls, fills them from the tag, installs listeners and then sets the button states, in that
 * order. Choosing a type rebuilds the ID editor, the password editor and the memory map for that
 * type. The Lock, Unlock and Value buttons change the mask or value of the selected rows. OK
 * writes the fields back into the TagInfo and makes isCanceled return false, while Cancel or
 * Escape disposes the dialog without writing anything.
 */
package pios.emulator.rfid.panels;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import pios.emulator.PDialog;
import pios.emulator.rfid.RfidPerf;
import pios.emulator.rfid.TagInfo;
import pios.emulator.rfid.TagType;
import pios.emulator.rfid.TagTypeModel;
import pios.emulator.ui.Accessability;
import pios.emulator.ui.EscapeDialog;
import pios.emulator.ui.GBC;
import pios.emulator.ui.IntegerTextField;
import pios.emulator.ui.PResourceBundle;

public class TagInfoDialog extends EscapeDialog{
	/**
	 * Field initializers run in textual order, so RB must stay declared above the labels and
	 * buttons that read it.
	 */
	private PResourceBundle RB = RfidPerf.getResourceBundle();
	
	private MemoryMapModel memoryMapModel = null;
	private JTable  memoryTable     = null;
	
	JComboBox      cbTagType      = new JComboBox(TagTypeModel.getInstance().getList());
	ByteStreamPanel tagIdPanel    = new ByteStreamPanel(this);
	
	ByteStreamPanel tagIdPwdPanel = new ByteStreamPanel(this);
	JCheckBox      checkTidLocked = new JCheckBox(" ");
	JLabel         labelMemoryMap = new JLabel(RB.getString("TAG_TYPE_DLG_MEMORY_MAP"));
	JButton        btnLock        = new JButton(RB.getString("TAG_TYPE_DLG_LOCK"));
    JButton        btnValue       = new JButton(RB.getString("TAG_TYPE_DLG_VALUE"));
	JButton        btnUnlock      = new JButton(RB.getString("TAG_DATA_DLG_UNLOCK"));
	JButton        btnOK          = new JButton(RB.getString("OK"));
	JButton        btnCancel      = new JButton(RB.getString("CANCEL"));
	
	/**
	 * Starts true and is cleared only by a successful OK, so any close without OK reports
	 * canceled.
	 */
	private boolean canceled = true;
	
	private TagInfo tagInfo = null;
	
	public TagInfoDialog(Frame owner, String title, TagInfo tagInfo){
		super(owner, title, true);
		this.tagInfo = tagInfo;

		getContentPane().setLayout(new BorderLayout());
		
		int row;
		JPanel infoPanel = new JPanel(new GridBagLayout());
		row = 1;
		// Rows start at 1; each entry puts its label in grid column 0 and its component in column
		// 1.
		createEntry(row++, 1, infoPanel, "TAG_DATA_DLG_TAG_TYPE",    cbTagType,                    null);
		createEntry(row++, 1, infoPanel, "TAG_DATA_DLG_TAG_ID",      tagIdPanel.getScrollPane(),   null);
		createEntry(row++, 1, infoPanel, "TAG_DATA_DLG_TID_LOCKED",  checkTidLocked,               null);
		createEntry(row++, 1, infoPanel, "TAG_DATA_DLG_TID_PWD",     tagIdPwdPanel.getScrollPane(), null);
		getContentPane().add(infoPanel, BorderLayout.NORTH);
		
		JPanel memoryPanel = new JPanel(new BorderLayout());
		memoryPanel.add(labelMemoryMap, BorderLayout.NORTH);
			JPanel gridPanel = new JPanel(new GridLayout(5,1));
			gridPanel.add(btnLock);
			gridPanel.add(btnUnlock);
            gridPanel.add(btnValue);
			labelMemoryMap.setDisplayedMnemonic(RB.getString("MM_MEMORY_MAP.MNEMONIC").charAt(0));
			btnLock.setMnemonic(RB.getString("TAG_TYPE_DLG_LOCK.MNEMONIC").charAt(0));
			btnUnlock.setMnemonic(RB.getString("TAG_DATA_DLG_UNLOCK.MNEMONIC").charAt(0));
            btnValue.setMnemonic(RB.getString("TAG_TYPE_DLG_VALUE.MNEMONIC").charAt(0));;
		memoryPanel.add(gridPanel, BorderLayout.EAST);
		// Created with no type so the table exists before a type is known; initialize supplies the
		// tag's type.
		memoryMapModel = new MemoryMapModel(null);
		memoryTable = new JTable(memoryMapModel);
		for(int col = 0; col < memoryTable.getColumnCount(); col ++){
			memoryTable.getColumnModel().getColumn(col).setPreferredWidth(memoryMapModel.getColumnWidths()[col]);
		}
		JScrollPane mmScroll = new JScrollPane(memoryTable);
		mmScroll.setPreferredSize(new Dimension(250,100));
		memoryPanel.add(mmScroll);
		getContentPane().add(memoryPanel);
		
		JPanel buttonPanel = new JPanel();
		buttonPanel.add(btnOK);
		buttonPanel.add(btnCancel);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);
		
		Accessability.setButtonsPreferredSize(new JButton[]{btnLock, btnUnlock, btnValue, btnOK, btnCancel});
		
		// The dialog is packed before initialize fills the controls, and with resizing turned off
		// it keeps that packed size.
		pack();
		setLocationRelativeTo(owner);
		setResizable(false);
		
		// initialize runs before the listeners exist, so its programmatic combo selection fires no
		// handler; it calls onTagTypeChanged itself instead.
		initialize();
		instalListeners();
		enableButtons();
	}
	
	private void createEntry(int row, int colspan, JPanel infoPanel, String labelKey, Component comp, String unitKey){
		    JLabel labelName = new JLabel(RB.getString(labelKey));
		    labelName.setLabelFor(comp);
		    labelName.setDisplayedMnemonic(RB.getString(labelKey + ".MNEMONIC").charAt(0));
			// For a scroll pane, the label points at the viewport's view, so its mnemonic focuses
			// the editor inside rather than the pane.
			if(comp instanceof JScrollPane){
				labelName.setLabelFor(((JScrollPane)comp).getViewport().getView());
			}
			if(comp instanceof IntegerTextField){
				((IntegerTextField)comp).setTitle(labelName.getText());
			}
            
		infoPanel.add(labelName, new GBC(0, row, 1, 1, 0, 0, GBC.EAST, GBC.NONE, 10, 25, 0, 0));
		infoPanel.add(comp, new GBC(1, row, colspan, 1, 100, 0, GBC.WEST, GBC.HORIZONTAL, 10, 10, 0, 20));
        // The unit and spacer labels in columns 2 and 3 are added only for a non-null unitKey;
        // every call in the constructor passes null.
        if(null != unitKey){
		infoPanel.add(new JLabel(RB.getString(unitKey)),	new GBC(2, row, 1, 1, 0, 0, GBC.EAST, GBC.NONE, 10, 0, 0, 50));
		infoPanel.add(new JLabel(" "),		    				new GBC(3, row, 1, 1, 0, 0, GBC.EAST, GBC.NONE, 10, 0, 0, 50));
        }
	}
	
	private void initialize(){
		// For a valid tag, onTagTypeChanged first resets the editors to the stored type, and the
		// stored ID, password, lock flag and runtime type written below then replace those resets.
		// An invalid tag gets no selection (index -1), which validateInput later rejects.
		if(tagInfo.isValid()){
			cbTagType.setSelectedItem(TagTypeModel.getInstance().getByName(tagInfo.getTypeName()));
			onTagTypeChanged();
		}else{
			cbTagType.setSelectedIndex(-1);
		}
		tagIdPanel.reset(tagInfo.getTagID());
		tagIdPwdPanel.reset(tagInfo.getTidPwd());
		checkTidLocked.setSelected(tagInfo.isTidLocked());
		TagType type = tagInfo.getRuntimeType();
		memoryMapModel.resetType(type);
	}
	
	/**
	 * Lock and Value need at least one selected row and no selected row with mask 0; Unlock also
	 * needs a type. For example, selected rows with masks 1 and 0 disable all three.
	 */
	private void enableButtons(){
		boolean enableMask = false;
		boolean enableValue = false;
		if(memoryTable.getSelectedRowCount() > 0){
			enableMask = true;
			enableValue = true;
		}
		
		int[] rows = memoryTable.getSelectedRows();
		for(int row = 0; row < rows.length; row ++){
			if(0 == memoryMapModel.getMask(rows[row])){
				enableMask  = false;
				enableValue = false;
			}
		}
		
		boolean en2         = null != (TagType)cbTagType.getSelectedItem() ;
		btnLock.setEnabled(enableMask);
		btnUnlock.setEnabled(enableMask && en2);
        btnValue.setEnabled(enableValue);
	}
	
	private void instalListeners(){
		getRootPane().setDefaultButton(btnOK);
		btnOK.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ev){
				onOK();
			}
		});
		btnCancel.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ev){
				onCancel();
			}
		});
		// Only unchecking changes the password editor; checking the box leaves the password as it
		// is.
		checkTidLocked.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ev){
				onLockTid();
			}
		});
		cbTagType.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ev){
				onTagTypeChanged();
			}
		});
		btnLock.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ev){
				// Lock writes mask 0x01, which is non-zero, so locked rows stay eligible for Lock,
				// Unlock and Value.
				onSetMask((byte)0x01);
			}
		});
		btnUnlock.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ev){
				onUnlock();
			}
		});
		btnValue.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				onSetValue();
			}	
		});
		memoryTable.getSelectionModel().addListSelectionListener(new ListSelectionListener(){
			public void valueChanged(ListSelectionEvent e){
				enableButtons();
			}
		});
	}
	
	// Unlocking the TID resets its password to all 0xFF bytes
	private void onLockTid(){
		if(! checkTidLocked.isSelected()){
			// The password length comes from the selected type, or from the tag's stored password
			// when no type is selected.
			TagType type = (TagType)cbTagType.getSelectedItem();
			byte[] tidPwd = new byte[null != type ? type.getTidPwdSize() : (tagInfo.getTidPwd()).length];
			for(int i = 0; i < tidPwd.length; i ++){
				tidPwd[i] = (byte)0xFF;
			}
			tagIdPwdPanel.reset(tidPwd);
		}
	}
	
	private void onSetValue() {
		int[] rows = memoryTable.getSelectedRows();
		if(rows.length < 1){
			return;
		}
		// After setVisible returns, rows from the first to the last selected row are refreshed,
		// which includes unselected rows lying between them in a split selection.
		ByteEntryDialog dlg = new ByteEntryDialog(TagInfoDialog.this, memoryTable, true);
		dlg.setVisible(true);
		memoryMapModel.fireTableRowsUpdated(rows[0], rows[rows.length-1]);
	}
	
	private void onSetMask(byte mask){
		int[] rows = memoryTable.getSelectedRows();
		if(rows.length < 1){
			return;
		}
		for(int i = 0; i < rows.length; i ++){
			memoryMapModel.setMask(rows[i], mask);
		}
		memoryMapModel.fireTableRowsUpdated(rows[0], rows[rows.length-1]);
	}

	private void onUnlock(){
		TagType type = (TagType)cbTagType.getSelectedItem();
		if(null == type){
			return;
		}
		int[] rows = memoryTable.getSelectedRows();
		if(rows.length < 1){
			return;
		}
		for(int i = 0; i < rows.length; i ++){
			// Each row gets back the mask the selected type defines at the same index, so row
			// numbers are treated as the type's memory byte indices.
			byte mask = type.getMask(rows[i]);
			memoryMapModel.setMask(rows[i], mask);
		}
		memoryMapModel.fireTableRowsUpdated(rows[0], rows[rows.length-1]);
	}
	
	private void onTagTypeChanged(){
		TagType type = (TagType)cbTagType.getSelectedItem();
		if(null == type){
			return;
		}
		// A type that cannot lock the TID also clears the lock flag, so saveTag never stores a
		// locked TID for such a type.
		if(type.isTidLockable()){
			checkTidLocked.setEnabled(true);
		}else{
			checkTidLocked.setEnabled(false);
			checkTidLocked.setSelected(false);
		}
		// Each type change rebuilds the password editor at the type's password size, then the
		// memory map and the ID editor from the new type.
		tagIdPwdPanel.reset(type.getTidPwdSize());
		memoryMapModel.resetType(type);
		tagIdPanel.reset(type);
	}
	
	private boolean validateInput(){
		// An index below 0 means no type is selected; focus returns to the combo so the user can
		// pick one.
		if(cbTagType.getSelectedIndex() < 0){
			PDialog.errorDialog(RB.getString("DIALOG_MSG_INVALID_TYPE"));
			cbTagType.requestFocus();
			return false;
		}
		return true;
	}
	
	private void onOK(){
		if(!validateInput()){
			return;
		}
		if(saveTag()){
            canceled = false;
			setVisible(false);
		}
	}
	
	/**
	 * Cancel disposes the dialog, while OK only hides it, so after OK the caller can still read
	 * isCanceled.
	 */
	private void onCancel(){
		setVisible(false);
		dispose();
	}
	
	protected void onEscape(){
		onCancel();
	}
	
	public boolean isCanceled(){
		return canceled;
	}
	
	/**
	 * Runs only after validateInput, so type is non-null here. The type and its memory size are
	 * set before setData copies mask and value for indices 0 to getMemorySize()-1, e.g. 64 rows
	 * for a 64-byte type.
	 */
	private boolean saveTag(){
        tagInfo.setTagId(tagIdPanel.getByteSteam());
		tagInfo.setTidLocked(checkTidLocked.isSelected());
		tagInfo.setTidPwd(tagIdPwdPanel.getByteSteam());
		TagType type = (TagType)cbTagType.getSelectedItem();
		tagInfo.setType(type.getName(), type.getMemorySize());
		for(int i = 0; i < type.getMemorySize(); i ++){
			tagInfo.setData(i, memoryMapModel.getMask(i), memoryMapModel.getValue(i));
		}
		canceled = false;
		return true;
	}
}
