/*
 * A modal Swing dialog that edits one TagType in place. The constructor builds a name header, a
 * TID tab and a user memory tab, loads the tag type's values into the widgets, and only then
 * attaches listeners. Size fields update the widgets that depend on them when they lose focus for
 * good, and the memory table's row selection decides which mask buttons are enabled. The mask and
 * value buttons write into a MemoryMapModel and refresh the affected row range. On OK, pending
 * field edits are applied and the input is validated, then saveTagType copies the fields and each
 * memory row's mask and value back into the same TagType; callers read isCanceled after the dialog
 * closes.
 */
package pios.emulator.rfid.panels;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import pios.emulator.PDialog;
import pios.emulator.rfid.RfidPerf;
import pios.emulator.rfid.TagType;
import pios.emulator.rfid.TagTypeModel;
import pios.emulator.ui.Accessability;
import pios.emulator.ui.EscapeDialog;
import pios.emulator.ui.GBC;
import pios.emulator.ui.IntegerTextField;
import pios.emulator.ui.PResourceBundle;

/*
 * A dlg to edit a selected TagType.  
 *  
 */
public class TagTypeDialog extends EscapeDialog {
	/**
	 * Every label, button text and mnemonic in the dialog is looked up here. A mnemonic key is the
	 * text key plus ".MNEMONIC", and only its first character is used.
	 */
	private PResourceBundle RB = RfidPerf.getResourceBundle();

	/**
	 * Built in createTabMemory from tagType, so the constructor must assign tagType before it
	 * creates the tabs.
	 */
	private MemoryMapModel memoryMapModel = null;
	
	JTextField	  textTypeName = new JTextField();
	
	IntegerTextField textTidTotalSize = new IntegerTextField();
	IntegerTextField textTidPrefixSize = new IntegerTextField();
	ByteStreamPanel tidPrefixPanel = new ByteStreamPanel(this);
	JCheckBox checkTidWritable = new JCheckBox(" ");
	JCheckBox checkTidLockable = new JCheckBox(" ");
	IntegerTextField textTidPwdSize = new IntegerTextField();
	
	
	IntegerTextField  textMemorySize = new IntegerTextField();
	IntegerTextField  textBytePerBlock = new IntegerTextField();
	/**
	 * Stays null until createTabMemory runs; enableButtons and instalListeners dereference it, so
	 * both must run after createTabPanel.
	 */
	JTable memoryTable = null;
	
	JButton btnIncludeTid = new JButton(RB.getString("TAG_TYPE_DLG_INCLUDE_TID"));
	JButton btnReserve = new JButton(RB.getString("TAG_TYPE_DLG_RESERVE"));
	JButton btnLock = new JButton(RB.getString("TAG_TYPE_DLG_LOCK"));
	JButton btnReadonly = new JButton(RB.getString("TAG_TYPE_DLG_READONLY"));
	JButton btnWritable = new JButton(RB.getString("TAG_TYPE_DLG_WRITABLE"));
	JButton btnValue = new JButton(RB.getString("TAG_TYPE_DLG_VALUE"));
	
	JButton btnOK = new JButton(RB.getString("OK"));
	JButton btnCancel = new JButton(RB.getString("CANCEL"));

	JTabbedPane panelTab = null;
	
	private TagType tagType = null;
	/**
	 * Starts true, so any close other than a successful OK reports the dialog as canceled.
	 */
	private boolean canceled = true;
	
	public TagTypeDialog(JDialog owner, String title, TagType tagType) {
		super(owner, title, true);
		
		// Must be set before the create methods run, because createTabMemory builds the memory
		// model from it.
		this.tagType = tagType;
		
		getContentPane().setLayout(new BorderLayout());
		
		createHeaderPanel();
		createTabPanel();
		
		createButtonPanel();
		
		pack();
		
		setLocationRelativeTo(owner);
		
		setResizable(false);
		
		// No table row is selected yet, so this starts all six memory buttons disabled.
		enableButtons();
		
		initialize();
		instalListeners();	
	}
//////////////////////////////////////////
// private
//////////////////////////////////////////

	private void createHeaderPanel() {
		JPanel panel = new JPanel(new GridBagLayout());
		
		createEntry(1, 3, panel, "TAG_TYPE_DLG_TYPE_NAME", textTypeName, null);
		
		getContentPane().add(panel, BorderLayout.NORTH);
	}
	
	private JPanel createTabTID() {
		JPanel panel = new JPanel(new GridBagLayout());
		
		// TID size is 1..16 bytes. The prefix limit of 16 is later narrowed to the current TID
		// size by initialize and onChangeTidTotalSize.
		textTidTotalSize.setMinValue(1);
		textTidTotalSize.setMaxValue(16);
		
		textTidPrefixSize.setMinValue(0);
		textTidPrefixSize.setMaxValue(16);
		
		textTidPwdSize.setMinValue(0);
		textTidPwdSize.setMaxValue(8);
		
		int row=1;
		createEntry(row++, 1, panel, "TAG_TYPE_DLG_TID_SIZE", textTidTotalSize, "TAG_TYPE_DLG_BYTES");
		createEntry(row++, 1, panel, "TAG_TYPE_DLG_TID_PREFIX_SIZE", textTidPrefixSize, "TAG_TYPE_DLG_BYTES");
		createEntry(row++, 3, panel, "TAG_TYPE_DLG_TID_PREFIX", tidPrefixPanel.getScrollPane(), null);
		createEntry(row++, 2, panel, "TAG_TYPE_DLG_TID_WRITABLE", checkTidWritable, null);
		createEntry(row++, 2, panel, "TAG_TYPE_DLG_TID_LOCKABLE", checkTidLockable, null);
		createEntry(row++, 1, panel, "TAG_TYPE_DLG_TID_PWD_SIZE", textTidPwdSize, "TAG_TYPE_DLG_BYTES");
		
		return panel;
	}
	
	private JPanel createTabMemory() {
		JPanel panel = new JPanel(new BorderLayout());
		{
			JPanel q = new JPanel(new GridBagLayout());
			
			// Memory may be 0 bytes. A block size of at least 1 means the modulo in validateInput
			// cannot divide by zero once the range check passes.
			textMemorySize.setMinValue(0);
			textMemorySize.setMaxValue(8192);
			
			textBytePerBlock.setMinValue(1);
			textBytePerBlock.setMaxValue(32);
			
			int row=1;
			createEntry(row++, 1, q, "TAG_TYPE_DLG_MEMORY_SIZE", textMemorySize, "TAG_TYPE_DLG_BYTES");
			createEntry(row++, 1, q, "TAG_TYPE_DLG_BYTE_PER_BLOCK", textBytePerBlock, "TAG_TYPE_DLG_BYTES");
										
			panel.add(q, BorderLayout.NORTH);
		
			JPanel panel1 = new JPanel();
			Accessability.setButtonsPreferredSize(new JButton[] {
				btnIncludeTid, btnReserve, btnLock, btnReadonly, btnWritable, btnValue, 
			});
			
			btnIncludeTid.setMnemonic(RB.getString("TAG_TYPE_DLG_INCLUDE_TID.MNEMONIC").charAt(0));
			btnReserve.setMnemonic(RB.getString("TAG_TYPE_DLG_RESERVE.MNEMONIC").charAt(0));
			btnLock.setMnemonic(RB.getString("TAG_TYPE_DLG_LOCK.MNEMONIC").charAt(0));
			btnReadonly.setMnemonic(RB.getString("TAG_TYPE_DLG_READONLY.MNEMONIC").charAt(0));
			btnWritable.setMnemonic(RB.getString("TAG_TYPE_DLG_WRITABLE.MNEMONIC").charAt(0));
			btnValue.setMnemonic(RB.getString("TAG_TYPE_DLG_VALUE.MNEMONIC").charAt(0));
			
			addFixSizeButtonToPanel(panel1, btnIncludeTid);
			addFixSizeButtonToPanel(panel1, btnReserve);
			addFixSizeButtonToPanel(panel1, btnLock);
			addFixSizeButtonToPanel(panel1, btnReadonly);
			addFixSizeButtonToPanel(panel1, btnWritable);
			addFixSizeButtonToPanel(panel1, btnValue);
			
			// Each button already has its minimum and maximum pinned to its preferred size, so the
			// vertical BoxLayout stacks them without stretching.
			panel1.setLayout(new BoxLayout(panel1, BoxLayout.Y_AXIS));
			
			panel.add(panel1, BorderLayout.EAST);
			
			memoryMapModel = new MemoryMapModel(tagType);
			memoryTable = new JTable(memoryMapModel);
			
			// Column widths come from the model's array by column index, so that array needs an
			// entry for every table column.
			for(int col=0; col<memoryTable.getColumnCount(); col++) {
				memoryTable.getColumnModel().getColumn(col).setPreferredWidth(memoryMapModel.getColumnWidths()[col]);
			}
					
			JScrollPane scrollPane = new JScrollPane(memoryTable);
			scrollPane.setPreferredSize(new Dimension(250, 100));
			
			panel.add(scrollPane);
		}

		return panel;
	}
	
	private void createTabPanel() {
		panelTab = new JTabbedPane();
		
		panelTab.addTab(RB.getString("TAG_TYPE_DLG_TAB_TID"), null,  
			createTabTID(), RB.getString("TAG_TYPE_DLG_TAB_USER_TID_TIP") );
		
		panelTab.addTab(RB.getString("TAG_TYPE_DLG_TAB_USER_MEMORY"), null,  
			createTabMemory(), RB.getString("TAG_TYPE_DLG_TAB_USER_MEMORY_TIP") );
		
		getContentPane().add(panelTab);
	}
	
	private void createButtonPanel() {	
		JPanel panel = new JPanel();

		panel.add(btnOK);
		panel.add(btnCancel);
		
		Accessability.setButtonsPreferredSize(new JButton[] { btnOK, btnCancel });
		
		getContentPane().add(panel,  BorderLayout.SOUTH);
	}
	
	private void addFixSizeButtonToPanel(JPanel panel, JButton button) {
		// BoxLayout respects maximum size; pinning both bounds keeps the button at its preferred
		// size.
		button.setMinimumSize(button.getPreferredSize());
		button.setMaximumSize(button.getPreferredSize());
		panel.add(button);
	}
	
	/**
	 * Lays out one form row: a right-aligned label in grid column 0, the component in column 1
	 * spanning cs columns with all the horizontal weight, and, when a unit key is given, the unit
	 * label in column 2 plus a blank filler in column 3. The component's right inset is 10 when a
	 * unit follows and 50 otherwise. For example, the TID size row with cs=1 yields label, field,
	 * "bytes" text, filler.
	 */
	private void createEntry(int row, int cs, JPanel panel, 
							String lbl, Component component, String unitLebel) {
		JLabel label = new JLabel(RB.getString(lbl));
		label.setLabelFor(component);
		label.setDisplayedMnemonic( 
			RB.getString( new StringBuffer().append(lbl).append(".MNEMONIC").toString()).charAt(0) );
		
		if(component instanceof JScrollPane) {
			// For a scroll pane, the label is retargeted to the view inside it, so the mnemonic
			// focuses the editable content rather than the scroll pane.
			label.setLabelFor(((JScrollPane)component).getViewport().getView());
		}
		// The field takes the label's text as its title.
		if(component instanceof IntegerTextField) {
			((IntegerTextField)component).setTitle(label.getText());
		}
		
		panel.add(label, new GBC(0, row, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, 2, 25, 3, 0));
		panel.add(component, new GBC(1, row, cs, 1, 100.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 2, 10, 3, unitLebel != null ? 10: 50));	
		if(unitLebel != null) {
			panel.add(new JLabel(RB.getString(unitLebel)), new GBC(2, row, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, 2, 0, 3, 50));
			panel.add(new JLabel(" "), new GBC(3, row, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, 2, 0, 3, 50));
		}
	}
	
	/**
	 * The prefix maximum is set from the stored TID size before the prefix length is written into
	 * its field. The two handler calls at the end bring the prefix panel and the password field in
	 * line with the loaded values. The memory table is not filled here; its rows come from the
	 * MemoryMapModel constructor.
	 */
	private void initialize() {
		
		textTypeName.setText(tagType.getName());
		
		textTidTotalSize.setText(Integer.toString(tagType.getTidSize()));
		textTidPrefixSize.setMaxValue(tagType.getTidSize());
		textTidPrefixSize.setText(Integer.toString(tagType.getTidPrefix().length));
		tidPrefixPanel.reset(tagType.getTidPrefix());
		
		textMemorySize.setText(Integer.toString(tagType.getMemorySize()));
		textBytePerBlock.setText(Integer.toString(tagType.getBytesPerBlock()));
	
		textTidPwdSize.setText(Integer.toString(tagType.getTidPwdSize()));
		
		checkTidWritable.setSelected(tagType.isTidWritable());
		checkTidLockable.setSelected(tagType.isTidLockable());
		
		onChangeTidPrefixSize();
		onTidLockableChanged();
	}
	
	private void instalListeners() {
		// Enter presses OK; finishFocusEvent covers the field edit that Enter leaves unapplied.
		getRootPane().setDefaultButton(btnOK);
	
		btnOK.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onOK();
			}
		});
		
		btnCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onCancel();
			}
		});
		
		textMemorySize.addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent evt) {				
			}
			public void focusLost(FocusEvent evt) {
				// Temporary focus losses, such as switching to another window, are ignored; only a
				// permanent move away applies the new size.
				if(evt.isTemporary()==false) {
					onChangeMemorySize();
				}
			}
		});		
		
		textTidPrefixSize.addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent evt) {				
			}
			public void focusLost(FocusEvent evt) {
				if(evt.isTemporary()==false) {
					onChangeTidPrefixSize();
				}
			}
		});
		textTidTotalSize.addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent evt) {				
			}
			public void focusLost(FocusEvent evt) {
				if(evt.isTemporary()==false) {
					onChangeTidTotalSize();
				}
			}
		});
		
		checkTidLockable.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onTidLockableChanged();
			}
		});
		
		// Every selection change re-evaluates which memory buttons are enabled.
		memoryTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				enableButtons();
			}
		});
		
		btnIncludeTid.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onReserveTid();
			}
		});
		btnReserve.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// Reserve, Lock, Read-only and Writable pass mask codes 0 to 3. Include-TID writes
				// the same code 0 that Reserve uses.
				onSetMask((byte) 0);
			}
		});
		btnLock.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onSetMask((byte) 1);
			}
		});
		
		btnReadonly.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onSetMask((byte) 2);
			}
		});

		btnWritable.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onSetMask((byte) 3);
			}
		});

		btnValue.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onSetValue();
			}
		});
		
		panelTab.addChangeListener(new ChangeListener() {
	        public void stateChanged(ChangeEvent e) {
	        	// Changing tabs closes any open ByteEntryDialog through its static close.
	        	ByteEntryDialog.close();
	        }
	    });
		
	}

	/**
	 * When the TID is not lockable, the password size is disabled and forced to "0", so
	 * saveTagType stores zero.
	 */
	private void onTidLockableChanged() {
		if(checkTidLockable.isSelected()) {
			textTidPwdSize.setEnabled(true);
		} else {
			textTidPwdSize.setEnabled(false);
			textTidPwdSize.setText("0");
		}
	}

	private void onChangeTidPrefixSize() {
		int prefixSize = textTidPrefixSize.getInteger();
		tidPrefixPanel.reset(prefixSize);
	}

	/**
	 * Only the prefix field's upper bound changes. A prefix already larger than the new TID size
	 * is left in place and then fails the range check in validateInput.
	 */
	private void onChangeTidTotalSize() {
		int tidSize = textTidTotalSize.getInteger();
		textTidPrefixSize.setMaxValue(tidSize);
	}
	
	/**
	 * After ByteEntryDialog returns, every row from the first to the last selected index is
	 * refreshed, including unselected rows in between; JTable reports selected indices in
	 * ascending order.
	 */
	private void onSetValue() {
		int rows[] = memoryTable.getSelectedRows();
		if(rows.length < 1) {
			return;
		}	
		
		ByteEntryDialog dlg = new ByteEntryDialog(this, memoryTable, true);
		dlg.setVisible(true);
		
		memoryMapModel.fireTableRowsUpdated(rows[0], rows[rows.length-1]);
	}
	
	/**
	 * Marks a run of rows equal to the TID size with mask 0, starting at the lowest selected row.
	 * With 64 rows and a TID size of 8, selecting row 56 marks rows 56..63, while selecting row 60
	 * gives 68 > 64, so nothing changes. The button is only enabled while a row is selected.
	 */
	private void onReserveTid() {
		int row = memoryTable.getSelectedRow();
		int tidSize = textTidTotalSize.getInteger();
		if(row+tidSize > memoryTable.getRowCount()) {
			return;
		}	
		for(int i=row; i<row+tidSize; i++) {
			memoryMapModel.setMask(i, (byte) 0);
		}
		memoryMapModel.fireTableRowsUpdated(row, row+tidSize-1);
	}
	
	private void onSetMask(byte mask) {
		int rows[] = memoryTable.getSelectedRows();
		if(rows.length < 1) {
			return;
		}

		for(int r=0; r<rows.length; r++) {
			memoryMapModel.setMask(rows[r], mask);
		}
		
		memoryMapModel.fireTableRowsUpdated(rows[0], rows[rows.length-1]);
	}
	
	/**
	 * Include-TID uses the same fit test as onReserveTid, so it is disabled whenever the TID run
	 * would pass the last row.
	 */
	private void enableButtons() {
		boolean enabled = memoryTable.getSelectedRowCount()>0;
		btnReadonly.setEnabled(enabled);
		btnReserve.setEnabled(enabled);
		btnLock.setEnabled(enabled);
		btnWritable.setEnabled(enabled);
		btnValue.setEnabled(enabled);
		
		if(enabled) {
			int row = memoryTable.getSelectedRow();
			int tidSize = textTidTotalSize.getInteger();
			if(row+tidSize > memoryTable.getRowCount()) {
				enabled = false;
			}
		}
		
		btnIncludeTid.setEnabled(enabled);
	}
	
	/**
	 * The row count is compared with the byte count. The model is rebuilt only when they differ,
	 * so leaving the field unchanged keeps any masks and values already edited.
	 */
	private void onChangeMemorySize() {
		int size = textMemorySize.getInteger();
		if(memoryMapModel.getRowCount() != size) {
			memoryMapModel.resetMmorySize(size);
			memoryMapModel.fireTableDataChanged();
		}
	}
	
	/**
	 * When OK fires from Enter, focus stays in the text field and no focusLost arrives. This
	 * applies that field's pending change before validation and saving read it.
	 */
	private void finishFocusEvent() {
		
		// Add "if" statements when more text entries be added.
		if(textTidTotalSize.hasFocus()) {
			onChangeTidTotalSize();
		}

		if(textTidPrefixSize.hasFocus()) {
			onChangeTidPrefixSize();
		}

		if(textMemorySize.hasFocus()) {
			onChangeMemorySize();
		}

	}
	
	/**
	 * The checks run in this order and stop at the first failure: the name must contain no comma,
	 * must not be empty, and must not be used by another type (a case-insensitive match with this
	 * type's own current name is allowed). Next come the TID ranges, the memory ranges, and
	 * finally the block rule. Range failures only switch to the offending tab, with no message
	 * here.
	 */
	private boolean validateInput() {
		
		String name = textTypeName.getText();
		if(-1 != name.indexOf(',')) {
			PDialog.errorDialog(RB.getString("DIALOG_MSG_INVALID_TYPE_NAME_COMMA"));
			textTypeName.requestFocus();
			return false;
		}
		
		if(0 == name.length()) {
			PDialog.errorDialog(RB.getString("DIALOG_MSG_INVALID_TYPE_NAME_LEN"));
			textTypeName.requestFocus();
			return false;
		}
		
		if(TagTypeModel.isTypeNameUsed(name) && !tagType.getName().equalsIgnoreCase(name)) {
			PDialog.errorDialog(RB.getString("DIALOG_MSG_INVALID_TYPE_NAME_UNIQUE"));
			textTypeName.requestFocus();
			return false;
		}
		
		if(textTidTotalSize.validRange()&&textTidPrefixSize.validRange()&&textTidPwdSize.validRange()) {
			// TID tab not invalid so far
		} else {
			panelTab.setSelectedIndex(0);
			return false;
		}
		
		if(textMemorySize.validRange()&&textBytePerBlock.validRange()) {
			// Memory tab not invalid so far
		} else {
			panelTab.setSelectedIndex(1);
			return false;
		}
		
		int blockSize = textBytePerBlock.getInteger();
		int memsize = textMemorySize.getInteger();
		// Memory must be 0 or a whole multiple of the block size. With a block size of 8, 100
		// fails (100 % 8 = 4), 4 fails (less than 8), and 64 and 0 pass.
		if((memsize<blockSize && memsize!=0) || (0 != (memsize % blockSize)) ) {
			PDialog.errorDialog(RB.getString("DIALOG_MSG_INVALID_TYPE_BLOCK_SIZE"));
			textBytePerBlock.requestFocus();
			return false;
		}
		
		return true;
	}
	
	private void onOK() {
		// Must precede validation so that the limits and the memory model reflect the field still
		// holding focus.
		finishFocusEvent();
		
		if(false == validateInput()) {
			return;
		}
		
		if(saveTagType()) {
			canceled = false;
			setVisible(false);
		}
	}
	
	private void onCancel() {
		canceled = true;
		setVisible(false);
	}
	
	protected void onEscape() {
		onCancel();
	}
	
//////////////////////////////////////////
// Package
//////////////////////////////////////////
	
	boolean saveTagType() {
		// Writes into the TagType object given to the constructor, so the caller's instance is
		// changed directly.
		tagType.setName(textTypeName.getText());
		
		tagType.setTidSize(textTidTotalSize.getInteger());
		tagType.setTidPrefix(tidPrefixPanel.getByteSteam());
		
		// The memory size is set before the copy loop, which runs over this new size. The model
		// must therefore already hold that many rows, which onChangeMemorySize ensures.
		tagType.setMemorySize(textMemorySize.getInteger());
		
		tagType.setTidPwdSize(textTidPwdSize.getInteger());
		tagType.setTidLockable(checkTidLockable.isSelected());
		tagType.setTidWritable(checkTidWritable.isSelected());
		
		tagType.setBytesPerBlock(textBytePerBlock.getInteger());
		
		for(int i=0; i<tagType.getMemorySize(); i++) {
			tagType.setMemoryMask(i, memoryMapModel.getMask(i));
			tagType.setMemoryValue(i, memoryMapModel.getValue(i));
		}
		
		// Also cleared here, so a caller that invokes saveTagType directly sees the dialog as not
		// canceled.
		canceled = false;
		
		return true;
	}

//////////////////////////////////////////
// Public
//////////////////////////////////////////
	
	public boolean isCanceled() {
		// True unless OK passed validation and saved, or saveTagType was called.
		return canceled;
	}
}
