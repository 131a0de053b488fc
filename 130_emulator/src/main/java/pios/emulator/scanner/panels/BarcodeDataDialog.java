/*
 * Edits one barcode in a modal dialog whose entries start from the BarcodeInfo it is given.
 * Changing the symbology opens or closes the check digit entries and rebuilds the ASCII table if
 * one exists. View and OK both go through createBarcodeInfo, which checks the entries against the
 * selected symbology and builds a new BarcodeInfo. View only displays that object's formatted
 * bytes, while OK copies its fields into the given BarcodeInfo and hides the dialog. The ASCII
 * table is created on first use, shared by the data entry and the view dialog, and disposed when
 * the dialog closes.
 */
package pios.emulator.scanner.panels;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.BadLocationException;

import pios.emulator.PDialog;
import pios.emulator.scanner.BarcodeData;
import pios.emulator.scanner.ScannerPerf;
import pios.emulator.symbology.InvalidBarcodeDataException;
import pios.emulator.symbology.SymbologiesFactory;
import pios.emulator.symbology.Symbology;
import pios.emulator.ui.Accessability;
import pios.emulator.ui.EscapeDialog;
import pios.emulator.ui.GBC;

/**
 * Modal dialog to enter or edit one barcode: alias, symbology, data (characters can be picked from
 * the ASCII table) and check digit. OK validates the entry against the symbology and writes it into
 * the given BarcodeInfo; Cancel or Escape leaves the BarcodeInfo as it was.
 */
public class BarcodeDataDialog extends EscapeDialog
{
	/**
	 * Owned by the caller and changed in place, and only by a successful onOK.
	 */
	private BarcodeInfo barcodeInfo = null;
	/**
	 * Starts true; only onOK, after validation succeeds, sets it false.
	 */
	private boolean canceled = true;

	private JTextField textAlias = new JTextField(20);
	private JComboBox comboSymbology = new JComboBox();
	private BarcodeDataTextField textData = new BarcodeDataTextField();
	private BarcodeDataTextField textCheckDigit = new BarcodeDataTextField();
	private JComboBox comboCheckDigitOption = new JComboBox(
			new Object[] { CheckDigitOptionItem.ITEM_NO, CheckDigitOptionItem.ITEM_REQUIRED });
	/**
	 * Kept so onSymbologyChanged can enable it and createBarcodeInfo can test whether it is
	 * enabled.
	 */
	private EntryPrompt checkDigitPrompt = null;
	/**
	 * Null until the ASCII button or View first needs it, and set back to null by
	 * closeBarcodeDataASCIITable.
	 */
	private ScannerASCIITable asciiTable = null;

	public BarcodeDataDialog(Frame owner, String title, BarcodeInfo info)
	{
		super(owner, title, true);
		barcodeInfo = info;

		// Items are added in the factory's order. If the info has no symbology, the first item
		// added stays selected, as a JComboBox selects its first element.
		Iterator symbologies = SymbologiesFactory.getInstance().getSymbologies();
		while (symbologies.hasNext())
		{
			comboSymbology.addItem(symbologies.next());
		}
		if (null != info.getSymbology())
			comboSymbology.setSelectedItem(info.getSymbology());
		if (null != info.getAlias())
			textAlias.setText(info.getAlias());
		if (null != info.getSourceData())
			textData.setBarcodeData(info.getSourceData());
		if (null != info.getSourceCheckDigit())
			textCheckDigit.setBarcodeData(info.getSourceCheckDigit());
		// Only OPTION_REQUIRED maps to the required item; any other option value shows as no check
		// digit.
		comboCheckDigitOption.setSelectedItem(
				info.getCheckDigitOption() == CheckDigitOptionItem.OPTION_REQUIRED
				? CheckDigitOptionItem.ITEM_REQUIRED : CheckDigitOptionItem.ITEM_NO);

		JPanel panel = new JPanel(new GridBagLayout());
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(panel, BorderLayout.CENTER);

		// Rows 0 to 4 hold labels in column 0. Entries go in column 1, whose horizontal weight of
		// 100 lets them take the extra width.
		addRow(panel, 0, new EntryPrompt(createLabel("BARCODE_DETAILS_ALIAS"), textAlias));
		addRow(panel, 1, new EntryPrompt(createLabel("BARCODE_DETAILS_SYMBOLOGY"), comboSymbology));
		addRow(panel, 2, new EntryPrompt(createLabel("BARCODE_DETAILS_DATA"), textData));
		checkDigitPrompt = new EntryPrompt(createLabel("BARCODE_DETAILS_CHECK_DIGIT"), textCheckDigit);
		addRow(panel, 3, checkDigitPrompt);
		addRow(panel, 4, new EntryPrompt(createLabel("BARCODE_DETAILS_CHECK_DIGIT_OPTION"), comboCheckDigitOption));

		JButton buttonASCII = new JButton(ScannerPerf.getResourceBundle().getString("BARCODE_DETAILS_ASCII"));
		// Column 2 of row 2 puts the ASCII button beside the data entry.
		panel.add(buttonASCII, new GBC(2, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, 5, 5, 0, 10));
		buttonASCII.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				onASCIITable();
			}
		});

		JPanel buttons = new JPanel();
		JButton buttonView = new JButton(ScannerPerf.getResourceBundle().getString("BARCODE_DETAILS_VIEW"));
		JButton buttonOK = new JButton(ScannerPerf.getResourceBundle().getString("BARCODE_DETAILS_OK"));
		JButton buttonCancel = new JButton(ScannerPerf.getResourceBundle().getString("BARCODE_DETAILS_CANCEL"));
		buttons.add(buttonView);
		buttons.add(buttonOK);
		buttons.add(buttonCancel);
		Accessability.setButtonsPreferredSize(new JButton[] { buttonView, buttonOK, buttonCancel });
		getContentPane().add(buttons, BorderLayout.SOUTH);
		// Enter in the dialog triggers OK.
		getRootPane().setDefaultButton(buttonOK);

		buttonView.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				onView();
			}
		});
		buttonOK.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				onOK();
			}
		});
		buttonCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				onEscape();
			}
		});
		// The listener is added only after the initial selection is set, so filling the combo
		// never calls onSymbologyChanged before the prompts exist.
		comboSymbology.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				onSymbologyChanged();
			}
		});
		// Sets the initial enabled state of the check digit entries. It must run after
		// checkDigitPrompt is created, because onSymbologyChanged uses it.
		onSymbologyChanged();

		pack();
		setLocationRelativeTo(owner);
	}

	private JLabel createLabel(String key)
	{
		return new JLabel(ScannerPerf.getResourceBundle().getString(key) + ":");
	}

	private void addRow(JPanel panel, int row, EntryPrompt prompt)
	{
		panel.add(prompt.getLabel(), new GBC(0, row, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, 5, 10, 0, 5));
		panel.add(prompt.getEntryPrompt(), new GBC(1, row, 1, 1, 100, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 5, 0, 0, 5));
	}

	public Symbology getSelectedSymbology()
	{
		return (Symbology) comboSymbology.getSelectedItem();
	}

	public boolean isCanceled()
	{
		return canceled;
	}

	/**
	 * The check digit entries are only open for a symbology that has a check digit.
	 */
	private void onSymbologyChanged()
	{
		boolean hasCheckDigit = (getSelectedSymbology().getCheckDigitRule() != Symbology.CHECK_DIGIT_NOT_REQUIRED);
		checkDigitPrompt.setEnabled(hasCheckDigit);
		comboCheckDigitOption.setEnabled(hasCheckDigit);
		// The characters offered depend on the symbology.
		if (null != asciiTable)
			asciiTable.buildASCIITable();
	}

	private void onASCIITable()
	{
		if (null == asciiTable)
			asciiTable = new ScannerASCIITable(this);
		// Opens the table against the dialog's right edge, level with its top.
		asciiTable.setLocation(getX() + getWidth(), getY());
		asciiTable.setVisible(true);
	}

	/**
	 * Appends the character picked in the ASCII table to the data.
	 */
	void addCharToData(byte code)
	{
		try
		{
			// Masking maps bytes 0x80 to 0xFF to characters 128 to 255; byte -1 becomes char 255,
			// not 65535.
			textData.getDocument().insertString(textData.getDocument().getLength(), String.valueOf((char) (code & 0xFF)), null);
		}
		catch (BadLocationException e)
		{
		}
	}

	public void closeBarcodeDataASCIITable()
	{
		// Disposing and forgetting the table means the next use builds a fresh one; OK and Escape
		// both call this so the table does not outlive the dialog.
		if (null != asciiTable)
		{
			asciiTable.dispose();
			asciiTable = null;
		}
	}

	/**
	 * Builds a BarcodeInfo from the entries, checked against the selected symbology.
	 */
	private BarcodeInfo createBarcodeInfo() throws InvalidBarcodeDataException
	{
		Symbology symbology = getSelectedSymbology();
		BarcodeData data = textData.getBarcodeData();
		BarcodeData checkDigit = textCheckDigit.getBarcodeData();
		// An InvalidBarcodeDataException from either check propagates to onView or onOK, which
		// show its message; the boolean results are not read here.
		symbology.isDataValid(data);
		// Tests the enabled state that onSymbologyChanged set. When the entry is disabled, an
		// empty BarcodeData replaces whatever text remains in the check digit field.
		if (checkDigitPrompt.getEntryPrompt().isEnabled())
			symbology.isCheckDigitValid(checkDigit);
		else
			checkDigit = new BarcodeData();
		BarcodeInfo info = new BarcodeInfo(textAlias.getText(), symbology, data, checkDigit);
		// The option comes from the combo even when the combo is disabled.
		info.setCheckDigitOption(((CheckDigitOptionItem) comboCheckDigitOption.getSelectedItem()).option);
		return info;
	}

	/**
	 * Shows the data as the scanner would send it.
	 */
	private void onView()
	{
		try
		{
			byte[] formatted = createBarcodeInfo().getFormatedData();
			BarcodeData shown = new BarcodeData();
			// Each byte is masked to 0..255 before addChar, so bytes above 127 display as their
			// unsigned values.
			for (int i = 0; i < formatted.length; i++)
				shown.addChar(formatted[i] & 0xFF);
			// View can create the table too, because the view dialog is handed the same instance.
			if (null == asciiTable)
				asciiTable = new ScannerASCIITable(this);
			new BarcodeDataViewDialog(this, shown.getDisplayString(), formatted, asciiTable).setVisible(true);
		}
		catch (InvalidBarcodeDataException e)
		{
			PDialog.errorDialog(e.getMessage());
		}
	}

	private void onOK()
	{
		BarcodeInfo info = null;
		try
		{
			info = createBarcodeInfo();
		}
		catch (InvalidBarcodeDataException e)
		{
			PDialog.errorDialog(e.getMessage());
			return;
		}
		// Copies field by field into the caller's object instead of replacing it, so a caller
		// holding that BarcodeInfo sees the edit. Nothing is copied if validation failed above.
		barcodeInfo.setAlias(info.getAlias());
		barcodeInfo.setSymbology(info.getSymbology());
		barcodeInfo.setData(info.getSourceData());
		barcodeInfo.setCheckDigit(info.getSourceCheckDigit());
		barcodeInfo.setCheckDigitOption(info.getCheckDigitOption());
		// canceled is set before the dialog is hidden, because hiding a modal dialog returns
		// control to the caller of setVisible(true), which then reads isCanceled.
		canceled = false;
		closeBarcodeDataASCIITable();
		setVisible(false);
	}

	protected void onEscape()
	{
		canceled = true;
		closeBarcodeDataASCIITable();
		setVisible(false);
	}
}
