/*
 * Shows a dialog listing character codes with printable labels, and inserts the picked code into
 * the barcode data of the owning BarcodeDataDialog. buildASCIITable fills the list from the host's
 * selected symbology: codes 0x00–0x7F always start the list, 2D symbologies also get 0x80–0xFF,
 * and linear symbologies drop any code they reject. A double-click, or Enter while the list has
 * focus, sends the selected entry through toPrompt to hostPanel.addCharToData. The Close button
 * only hides the dialog. Closing the window from the window system tells the host through
 * closeBarcodeDataASCIITable, and DISPOSE_ON_CLOSE disposes it.
 */
package pios.emulator.scanner.panels;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;

import pios.emulator.scanner.ScannerPerf;
import pios.emulator.symbology.Symbology;
import pios.emulator.symbology.SymbologyLinear;
import pios.emulator.ui.Accessability;
import pios.emulator.ui.EscapeDialog;
import pios.emulator.ui.GBC;

/**
 * Registers itself as its own WindowListener in init, so windowClosing runs when the user closes
 * the window frame.
 */
public class ScannerASCIITable extends EscapeDialog
									  implements WindowListener
{
	public static final int PROMPT_BARCODE_DATA = 0;
	public static final int PROMPT_BARCODE_CHECK_DIGIT = 1;

	/**
	 * The owning dialog, which supplies the symbology that filters the table and receives the
	 * chosen codes. Each use checks it for null first.
	 */
	private BarcodeDataDialog hostPanel = null;
	private InputView scannerPanel = null;

	/**
	 * Holds ASCIIEntry objects in ascending code order, minus any that a linear symbology filters
	 * out; it is set up once, by buildASCIITable, from init.
	 */
	protected JList listASCII = new JList();
	private JButton buttonClose = null;

	/**
	 * The empty title passed up is replaced in init with a localized one. hostPanel must be
	 * assigned before init runs, because buildASCIITable reads the symbology from it.
	 */
	public ScannerASCIITable(BarcodeDataDialog parent)
	{
		super(parent, "", false);
		hostPanel = parent;

		init();
	}

	/**
	 * Scans the list model from the top and returns the first entry whose code equals charCode, or
	 * null if none matches. Codes removed by the symbology filter are not in the model, so they
	 * also return null.
	 */
	public ASCIIEntry findASCIIEntry(byte charCode)
	{
		for (int i=0;i<listASCII.getModel().getSize();i++)
		{
			ASCIIEntry entry = (ASCIIEntry)listASCII.getModel().getElementAt(i);
			if (entry.getCode() == charCode)
				return entry;
		}
		return null;
	}

	/**
	 * Builds the whole dialog: localized labels, the scrolling list, the Close button, the list
	 * contents, the renderer and the double-click handler. Each resource key must exist in the
	 * ScannerPerf bundle, or getString throws.
	 */
	private void init()
	{
		setTitle(ScannerPerf.getResourceBundle().getString("ASCII_TABLE_HEADER_BARCODE_DATA"));
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		addWindowListener(this);
		getContentPane().setLayout(new GridBagLayout());

		// Add ASCII header label
		JLabel labelASCII = new JLabel(ScannerPerf.getResourceBundle().getString("ASCII_TABLE_ASCII_HEADER"));
		getContentPane().add(labelASCII, new GBC(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, 0, 5, 5, 0, 0));

		// Add value header label
		JLabel labelValue = new JLabel(ScannerPerf.getResourceBundle().getString("ASCII_TABLE_VALUE_HEADER"));
		getContentPane().add(labelValue, new GBC(1, 0, 1, 1, 100, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 5, 20, 0, 0));

		JScrollPane scrollASCII = new JScrollPane(listASCII);
		getContentPane().add(scrollASCII, new GBC(0, 1, 2, 1, 100, 100, GridBagConstraints.CENTER, GridBagConstraints.BOTH, 0, 0, 0, 0));

		// Construct the Close button
		String str = ScannerPerf.getResourceBundle().getString("BARCODE_DATA_VIEW_CLOSE");
		buttonClose = new JButton(str);
		// Uses the first character of the localized mnemonic string; an empty string there throws
		// StringIndexOutOfBoundsException.
		buttonClose.setMnemonic((ScannerPerf.getResourceBundle().getString("BARCODE_DATA_VIEW_CLOSE.MNEMONIC")).charAt(0));

		// Make sure the buttons are the same size
		Accessability.setButtonsPreferredSize(new JButton[] {buttonClose});

		buttonClose.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				onClose();
			}
		});

		getContentPane().add(buttonClose, new GBC(0, 2, 2, 1, 0, 0, GridBagConstraints.CENTER, 0, 10, 0, 10, 0));

		// Fills the list before the font and renderer are set. The data does not depend on either
		// of them.
		buildASCIITable();

		// Set up List
		listASCII.setFont(new Font("Monospaced", Font.PLAIN, listASCII.getFont().getSize()+1));
		listASCII.setCellRenderer(new ListASCIIRenderer(this));
		listASCII.addMouseListener(new MouseAdapter()
			{
				public void mouseClicked(MouseEvent e)
				{
					// Acts only on a click count of exactly 2, so a triple click does not insert
					// the character a second time. A null selection is ignored by toPrompt.
					if (e.getClickCount() == 2)
					{
						ASCIIEntry selectedEntry = (ASCIIEntry)listASCII.getSelectedValue();
						toPrompt(selectedEntry);
					}
				}
			});

		setSize(300, 400);
		setResizable(false); // Prevent resizing of the window
	}

	/**
	 * Only hides the dialog; it is neither disposed nor reported to the host, so the same instance
	 * and its list can be shown again. Focus goes to the list first.
	 */
	private void onClose()
	{
		listASCII.requestFocus();
		setVisible(false);
	}
	
	/**
	 * Does nothing if no entry is selected (null) or there is no host. Otherwise it passes the
	 * entry's code to the host, which adds it to the barcode data. The dialog stays open, so
	 * several characters can be added in a row.
	 */
	final void toPrompt(ASCIIEntry entry)
	{
		if (entry != null)
			if (null != hostPanel)
				hostPanel.addCharToData(entry.getCode());
	}

	// Override from EscapeDialog
	public void keyPressed(KeyEvent e)
	{
		// Enter closes the dialog when the Close button has focus and otherwise inserts the
		// selected entry. It is consumed so that no other listener acts on it. All other keys go
		// to EscapeDialog's own handling.
		if (e.getKeyCode() == KeyEvent.VK_ENTER)
		{
			// A hidden dialog ignores Enter and does not consume it.
			if (isVisible())
			{
				if (buttonClose.hasFocus())
					onClose();
				else
					toPrompt((ASCIIEntry)listASCII.getSelectedValue());

				e.consume();
			}
		}
		else
		{
			super.keyPressed(e);
		}
	}

	/**
	 * Reads the host's selected symbology, then builds the table in three steps. First it takes
	 * the 128 base entries. For a 2D symbology it then appends 0x80–0xFF, giving 256 entries. For
	 * a linear symbology it removes every code that isDataCharValid rejects.
	 */
	protected void buildASCIITable()
	{
		Symbology symbology = null;
		
		if (null != hostPanel) {
			symbology = hostPanel.getSelectedSymbology();
		}

		// Always starts from the 128 entries for 0x00–0x7F; only the 2D case adds more.
		Vector v = buildFullASCIITable();
		
		if (symbology.is2D()) {
			addExtendAscii(v);
		}

		int size = v.size();

		// Start at the end and filter out unsupported characters
		for (int i=size-1;i>=0;i--)
		{
			// A 2D symbology keeps every entry. Any symbology that is not 2D must be a
			// SymbologyLinear, or the cast throws ClassCastException.
			if (!symbology.is2D()) {
				SymbologyLinear linearSymbology = (SymbologyLinear)symbology;
				// Each code is checked as a char, with -1 for the two position arguments.
				if (!linearSymbology.isDataCharValid((char)((ASCIIEntry)v.elementAt(i)).getCode(), -1, -1)) {
					v.removeElementAt(i);
				}
			}
		}

		// Setup the list with the values
		// Initial values
		listASCII.setListData(v);
		listASCII.updateUI();
	}

	/**
	 * Returns the 128 entries for codes 0x00–0x7F in ascending order. Control codes get their
	 * standard mnemonics, space is labelled "SP" so it is visible, and every other code shows the
	 * character itself.
	 */
	private Vector buildFullASCIITable()
	{
		// The initial capacity of 256 covers 128 base entries plus the 128 that addExtendAscii
		// appends for 2D symbologies, so the vector does not need to grow.
		Vector v = new Vector(256);
		
		v.addElement(new ASCIIEntry(0x0,  "NUL"));
		v.addElement(new ASCIIEntry(0x1,  "SOH"));
		v.addElement(new ASCIIEntry(0x2,  "STX"));
		v.addElement(new ASCIIEntry(0x3,  "ETX"));
		v.addElement(new ASCIIEntry(0x4,  "EOT"));
		v.addElement(new ASCIIEntry(0x5,  "ENQ"));
		v.addElement(new ASCIIEntry(0x6,  "ACK"));
		v.addElement(new ASCIIEntry(0x7,  "BEL"));
		v.addElement(new ASCIIEntry(0x8,  "BS"));
		v.addElement(new ASCIIEntry(0x9,  "HT"));
		v.addElement(new ASCIIEntry(0xA,  "LF"));
		v.addElement(new ASCIIEntry(0xB,  "VT"));
		v.addElement(new ASCIIEntry(0xC,  "FF"));
		v.addElement(new ASCIIEntry(0xD,  "CR"));
		v.addElement(new ASCIIEntry(0xE,  "SO"));
		v.addElement(new ASCIIEntry(0xF,  "SI"));
		v.addElement(new ASCIIEntry(0x10, "DLE"));
		v.addElement(new ASCIIEntry(0x11, "DC1"));
		v.addElement(new ASCIIEntry(0x12, "DC2"));
		v.addElement(new ASCIIEntry(0x13, "DC3"));
		v.addElement(new ASCIIEntry(0x14, "DC4"));
		v.addElement(new ASCIIEntry(0x15, "NAK"));
		v.addElement(new ASCIIEntry(0x16, "SYN"));
		v.addElement(new ASCIIEntry(0x17, "ETB"));
		v.addElement(new ASCIIEntry(0x18, "CAN"));
		v.addElement(new ASCIIEntry(0x19, "EM"));
		v.addElement(new ASCIIEntry(0x1A, "SUB"));
		v.addElement(new ASCIIEntry(0x1B, "ESC"));
		v.addElement(new ASCIIEntry(0x1C, "FS"));
		v.addElement(new ASCIIEntry(0x1D, "GS"));
		v.addElement(new ASCIIEntry(0x1E, "RS"));
		v.addElement(new ASCIIEntry(0x1F, "US"));
		v.addElement(new ASCIIEntry(0x20, "SP"));
		v.addElement(new ASCIIEntry(0x21, "!"));
		v.addElement(new ASCIIEntry(0x22, "\""));
		v.addElement(new ASCIIEntry(0x23, "#"));
		v.addElement(new ASCIIEntry(0x24, "$"));
		v.addElement(new ASCIIEntry(0x25, "%"));
		v.addElement(new ASCIIEntry(0x26, "&"));
		v.addElement(new ASCIIEntry(0x27, "'"));
		v.addElement(new ASCIIEntry(0x28, "("));
		v.addElement(new ASCIIEntry(0x29, ")"));
		v.addElement(new ASCIIEntry(0x2A, "*"));
		v.addElement(new ASCIIEntry(0x2B, "+"));
		v.addElement(new ASCIIEntry(0x2C, ","));
		v.addElement(new ASCIIEntry(0x2D, "-"));
		v.addElement(new ASCIIEntry(0x2E, "."));
		v.addElement(new ASCIIEntry(0x2F, "/"));
		v.addElement(new ASCIIEntry(0x30, "0"));
		v.addElement(new ASCIIEntry(0x31, "1"));
		v.addElement(new ASCIIEntry(0x32, "2"));
		v.addElement(new ASCIIEntry(0x33, "3"));
		v.addElement(new ASCIIEntry(0x34, "4"));
		v.addElement(new ASCIIEntry(0x35, "5"));
		v.addElement(new ASCIIEntry(0x36, "6"));
		v.addElement(new ASCIIEntry(0x37, "7"));
		v.addElement(new ASCIIEntry(0x38, "8"));
		v.addElement(new ASCIIEntry(0x39, "9"));
		v.addElement(new ASCIIEntry(0x3A, ":"));
		v.addElement(new ASCIIEntry(0x3B, ";"));
		v.addElement(new ASCIIEntry(0x3C, "<"));
		v.addElement(new ASCIIEntry(0x3D, "="));
		v.addElement(new ASCIIEntry(0x3E, ">"));
		v.addElement(new ASCIIEntry(0x3F, "?"));
		v.addElement(new ASCIIEntry(0x40, "@"));
		v.addElement(new ASCIIEntry(0x41, "A"));
		v.addElement(new ASCIIEntry(0x42, "B"));
		v.addElement(new ASCIIEntry(0x43, "C"));
		v.addElement(new ASCIIEntry(0x44, "D"));
		v.addElement(new ASCIIEntry(0x45, "E"));
		v.addElement(new ASCIIEntry(0x46, "F"));
		v.addElement(new ASCIIEntry(0x47, "G"));
		v.addElement(new ASCIIEntry(0x48, "H"));
		v.addElement(new ASCIIEntry(0x49, "I"));
		v.addElement(new ASCIIEntry(0x4A, "J"));
		v.addElement(new ASCIIEntry(0x4B, "K"));
		v.addElement(new ASCIIEntry(0x4C, "L"));
		v.addElement(new ASCIIEntry(0x4D, "M"));
		v.addElement(new ASCIIEntry(0x4E, "N"));
		v.addElement(new ASCIIEntry(0x4F, "O"));
		v.addElement(new ASCIIEntry(0x50, "P"));
		v.addElement(new ASCIIEntry(0x51, "Q"));
		v.addElement(new ASCIIEntry(0x52, "R"));
		v.addElement(new ASCIIEntry(0x53, "S"));
		v.addElement(new ASCIIEntry(0x54, "T"));
		v.addElement(new ASCIIEntry(0x55, "U"));
		v.addElement(new ASCIIEntry(0x56, "V"));
		v.addElement(new ASCIIEntry(0x57, "W"));
		v.addElement(new ASCIIEntry(0x58, "X"));
		v.addElement(new ASCIIEntry(0x59, "Y"));
		v.addElement(new ASCIIEntry(0x5A, "Z"));
		v.addElement(new ASCIIEntry(0x5B, "["));
		v.addElement(new ASCIIEntry(0x5C, "\\"));
		v.addElement(new ASCIIEntry(0x5D, "]"));
		v.addElement(new ASCIIEntry(0x5E, "^"));
		v.addElement(new ASCIIEntry(0x5F, "_"));
		v.addElement(new ASCIIEntry(0x60, "`"));
		v.addElement(new ASCIIEntry(0x61, "a"));
		v.addElement(new ASCIIEntry(0x62, "b"));
		v.addElement(new ASCIIEntry(0x63, "c"));
		v.addElement(new ASCIIEntry(0x64, "d"));
		v.addElement(new ASCIIEntry(0x65, "e"));
		v.addElement(new ASCIIEntry(0x66, "f"));
		v.addElement(new ASCIIEntry(0x67, "g"));
		v.addElement(new ASCIIEntry(0x68, "h"));
		v.addElement(new ASCIIEntry(0x69, "i"));
		v.addElement(new ASCIIEntry(0x6A, "j"));
		v.addElement(new ASCIIEntry(0x6B, "k"));
		v.addElement(new ASCIIEntry(0x6C, "l"));
		v.addElement(new ASCIIEntry(0x6D, "m"));
		v.addElement(new ASCIIEntry(0x6E, "n"));
		v.addElement(new ASCIIEntry(0x6F, "o"));
		v.addElement(new ASCIIEntry(0x70, "p"));
		v.addElement(new ASCIIEntry(0x71, "q"));
		v.addElement(new ASCIIEntry(0x72, "r"));
		v.addElement(new ASCIIEntry(0x73, "s"));
		v.addElement(new ASCIIEntry(0x74, "t"));
		v.addElement(new ASCIIEntry(0x75, "u"));
		v.addElement(new ASCIIEntry(0x76, "v"));
		v.addElement(new ASCIIEntry(0x77, "w"));
		v.addElement(new ASCIIEntry(0x78, "x"));
		v.addElement(new ASCIIEntry(0x79, "y"));
		v.addElement(new ASCIIEntry(0x7A, "z"));
		v.addElement(new ASCIIEntry(0x7B, "{"));
		v.addElement(new ASCIIEntry(0x7C, "|"));
		v.addElement(new ASCIIEntry(0x7D, "}"));
		v.addElement(new ASCIIEntry(0x7E, "~"));
		v.addElement(new ASCIIEntry(0x7F, "DEL"));
		
		return v;
	}
	
	/**
	 * Appends 128 entries for codes 0x80 through 0xFF; the upper bound 0x100 is exclusive. Each
	 * label is empty, so the code value alone identifies these rows.
	 */
	private void addExtendAscii(Vector v) {
		for (int i = 0x80; i < 0x100; i++) {
			v.addElement(new ASCIIEntry(i,  ""));
		}
	}
	
	/**
	 * Appends entries from code 0x80 upward. The 0x80–0x9F block uses control names as labels, and
	 * from 0xA0 most labels are the Latin-1 character at that code.
	 */
	@SuppressWarnings("unused")
	private void addLatin1Supplement(Vector v)
	{
		v.addElement(new ASCIIEntry(0x80, "XXX"));
		v.addElement(new ASCIIEntry(0x81, "XXX"));
		v.addElement(new ASCIIEntry(0x82, "BPH"));
		v.addElement(new ASCIIEntry(0x83, "NBH"));
		v.addElement(new ASCIIEntry(0x84, "IND"));
		v.addElement(new ASCIIEntry(0x85, "NEL"));
		v.addElement(new ASCIIEntry(0x86, "SSA"));
		v.addElement(new ASCIIEntry(0x87, "ESA"));
		v.addElement(new ASCIIEntry(0x88, "HTS"));
		v.addElement(new ASCIIEntry(0x89, "HTJ"));
		v.addElement(new ASCIIEntry(0x8A, "VTS"));
		v.addElement(new ASCIIEntry(0x8B, "PLD"));
		v.addElement(new ASCIIEntry(0x8C, "PLU"));
		v.addElement(new ASCIIEntry(0x8D, "RI"));
		v.addElement(new ASCIIEntry(0x8E, "SS2"));
		v.addElement(new ASCIIEntry(0x8F, "SS3"));
		v.addElement(new ASCIIEntry(0x90, "DCS"));
		v.addElement(new ASCIIEntry(0x91, "PU1"));
		v.addElement(new ASCIIEntry(0x92, "PU2"));
		v.addElement(new ASCIIEntry(0x93, "STS"));
		v.addElement(new ASCIIEntry(0x94, "CCH"));
		v.addElement(new ASCIIEntry(0x95, "MW"));
		v.addElement(new ASCIIEntry(0x96, "SPA"));
		v.addElement(new ASCIIEntry(0x97, "EPA"));
		v.addElement(new ASCIIEntry(0x98, "SOS"));
		v.addElement(new ASCIIEntry(0x99, "XXX"));
		v.addElement(new ASCIIEntry(0x9A, "SCI"));
		v.addElement(new ASCIIEntry(0x9B, "CSI"));
		v.addElement(new ASCIIEntry(0x9C, "ST"));
		v.addElement(new ASCIIEntry(0x9D, "OSC"));
		v.addElement(new ASCIIEntry(0x9E, "PM"));
		v.addElement(new ASCIIEntry(0x9F, "APC"));
		
		v.addElement(new ASCIIEntry(0xA0, "NBSP"));
		v.addElement(new ASCIIEntry(0xA1, "\u00A1"));
		v.addElement(new ASCIIEntry(0xA2, "\u00A2"));
		v.addElement(new ASCIIEntry(0xA3, "\u00A3"));
		v.addElement(new ASCIIEntry(0xA4, "\u00A4"));
		v.addElement(new ASCIIEntry(0xA5, "\u00A5"));
		v.addElement(new ASCIIEntry(0xA6, "\u00A6"));
		v.addElement(new ASCIIEntry(0xA7, "\u00A7"));
		v.addElement(new ASCIIEntry(0xA8, "\u00A8"));
		v.addElement(new ASCIIEntry(0xA9, "\u00A9"));
		v.addElement(new ASCIIEntry(0xAA, "\u00AA"));
		v.addElement(new ASCIIEntry(0xAB, "\u00AB"));
		v.addElement(new ASCIIEntry(0xAC, "\u00AC"));
		v.addElement(new ASCIIEntry(0xAD, "SHY"));
		v.addElement(new ASCIIEntry(0xAE, "\u00AE"));
		v.addElement(new ASCIIEntry(0xAF, "\u00AF"));
		
		v.addElement(new ASCIIEntry(0xB0, "\u00B0"));
		v.addElement(new ASCIIEntry(0xB1, "\u00B1"));
		v.addElement(new ASCIIEntry(0xB2, "\u00B2"));
		v.addElement(new ASCIIEntry(0xB3, "\u00B3"));
		v.addElement(new ASCIIEntry(0xB4, "\u00B4"));
		v.addElement(new ASCIIEntry(0xB5, "\u00B5"));
		v.addElement(new ASCIIEntry(0xB6, "\u00B6"));
		v.addElement(new ASCIIEntry(0xB7, "\u00B7"));
		v.addElement(new ASCIIEntry(0xB8, "\u00B8"));
		v.addElement(new ASCIIEntry(0xB9, "\u00B9"));
		v.addElement(new ASCIIEntry(0xBA, "\u00BA"));
		v.addElement(new ASCIIEntry(0xBB, "\u00BB"));
		v.addElement(new ASCIIEntry(0xBC, "\u00BC"));
		v.addElement(new ASCIIEntry(0xBD, "\u00BD"));
		v.addElement(new ASCIIEntry(0xBE, "\u00BE"));
		v.addElement(new ASCIIEntry(0xBF, "\u00BF"));
		
		v.addElement(new ASCIIEntry(0xC0, "\u00C0"));
		v.addElement(new ASCIIEntry(0xC1, "\u00C1"));
		v.addElement(new ASCIIEntry(0xC2, "\u00C2"));
		v.addElement(new ASCIIEntry(0xC3, "\u00C3"));
		v.addElement(new ASCIIEntry(0xC3, "\u00C4"));
		v.addElement(new ASCIIEntry(0xC5, "\u00C5"));
		v.addElement(new ASCIIEntry(0xC6, "\u00C6"));
		v.addElement(new ASCIIEntry(0xC7, "\u00C7"));
		v.addElement(new ASCIIEntry(0xC8, "\u00C8"));
		v.addElement(new ASCIIEntry(0xC9, "\u00C9"));
		v.addElement(new ASCIIEntry(0xCA, "\u00CA"));
		v.addElement(new ASCIIEntry(0xCB, "\u00CB"));
		v.addElement(new ASCIIEntry(0xCC, "\u00CC"));
		v.addElement(new ASCIIEntry(0xCD, "\u00CD"));
		v.addElement(new ASCIIEntry(0xCE, "\u00CE"));
		v.addElement(new ASCIIEntry(0xCF, "\u00CF"));
		
		v.addElement(new ASCIIEntry(0xD0, "\u00D0"));
		v.addElement(new ASCIIEntry(0xD1, "\u00D1"));
		v.addElement(new ASCIIEntry(0xD2, "\u00D2"));
		v.addElement(new ASCIIEntry(0xD3, "\u00D3"));
		v.addElement(new ASCIIEntry(0xD4, "\u00D4"));
		v.addElement(new ASCIIEntry(0xD5, "\u00D5"));
		v.addElement(new ASCIIEntry(0xD6, "\u00D6"));
		v.addElement(new ASCIIEntry(0xD7, "\u00D7"));
		v.addElement(new ASCIIEntry(0xD8, "\u00D8"));
		v.addElement(new ASCIIEntry(0xD9, "\u00D9"));
		v.addElement(new ASCIIEntry(0xDA, "\u00DA"));
		v.addElement(new ASCIIEntry(0xDB, "\u00DB"));
		v.addElement(new ASCIIEntry(0xDC, "\u00DC"));
		v.addElement(new ASCIIEntry(0xDD, "\u00DD"));
		v.addElement(new ASCIIEntry(0xDE, "\u00DE"));
		v.addElement(new ASCIIEntry(0xDF, "\u00DF"));

		v.addElement(new ASCIIEntry(0xE0, "\u00E0"));
		v.addElement(new ASCIIEntry(0xE1, "\u00E1"));
		v.addElement(new ASCIIEntry(0xE2, "\u00E2"));
		v.addElement(new ASCIIEntry(0xE3, "\u00E3"));
		v.addElement(new ASCIIEntry(0xE4, "\u00E4"));
		v.addElement(new ASCIIEntry(0xE5, "\u00E5"));
		v.addElement(new ASCIIEntry(0xE6, "\u00E6"));
		v.addElement(new ASCIIEntry(0xE7, "\u00E7"));
		v.addElement(new ASCIIEntry(0xE8, "\u00E8"));
		v.addElement(new ASCIIEntry(0xE9, "\u00E9"));
		v.addElement(new ASCIIEntry(0xEA, "\u00EA"));
		v.addElement(new ASCIIEntry(0xEB, "\u00EB"));
		v.addElement(new ASCIIEntry(0xEC, "\u00EC"));
		v.addElement(new ASCIIEntry(0xED, "\u00ED"));
		v.addElement(new ASCIIEntry(0xEE, "\u00EE"));
		v.addElement(new ASCIIEntry(0xEF, "\u00EF"));
		
		v.addElement(new ASCIIEntry(0xF0, "\u00F0"));
		v.addElement(new ASCIIEntry(0xF1, "\u00F1"));
		v.addElement(new ASCIIEntry(0xF2, "\u00F2"));
		v.addElement(new ASCIIEntry(0xF3, "\u00F3"));
		v.addElement(new ASCIIEntry(0xF4, "\u00F4"));
		v.addElement(new ASCIIEntry(0xF5, "\u00F5"));
		v.addElement(new ASCIIEntry(0xF6, "\u00F6"));
		v.addElement(new ASCIIEntry(0xF7, "\u00F7"));
		v.addElement(new ASCIIEntry(0xF8, "\u00F8"));
		v.addElement(new ASCIIEntry(0xF9, "\u00F9"));
		v.addElement(new ASCIIEntry(0xFA, "\u00FA"));
		v.addElement(new ASCIIEntry(0xFB, "\u00FB"));
		v.addElement(new ASCIIEntry(0xFC, "\u00FC"));
		v.addElement(new ASCIIEntry(0xFD, "\u00FD"));
		v.addElement(new ASCIIEntry(0xFE, "\u00FE"));
		v.addElement(new ASCIIEntry(0xFF, "\u00FF"));
	}

	/**
	 * Empty; the WindowListener interface requires it. windowClosing is the only window event this
	 * dialog acts on.
	 */
	public void windowOpened(WindowEvent e)
	{
	}

	/**
	 * Runs when the user closes the window from the window system. It is not called by the Close
	 * button, which only hides the dialog, so the host hears of a close only through this path.
	 */
	public void windowClosing(WindowEvent e)
	{
		if (null != hostPanel)
			hostPanel.closeBarcodeDataASCIITable();
	}

	/**
	 * Empty; the WindowListener interface requires the remaining window events too, and the dialog
	 * ignores them.
	 */
	public void windowClosed(WindowEvent e)
	{
	}

	public void windowIconified(WindowEvent e)
	{
	}

	public void windowDeiconified(WindowEvent e)
	{
	}

	public void windowActivated(WindowEvent e)
	{
	}

	public void windowDeactivated(WindowEvent e)
	{
	}
}
