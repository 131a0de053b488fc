/*
 * Renders each list entry as one row of three labels. The labels show the byte in hex with a 0x
 * prefix in upper case, the character value padded to three places, and a description. The
 * constructor copies its starting colours, font and enabled state from the table's listASCII list.
 * Each render call then sets the text and colours for that row and lays the labels out again.
 */
package pios.emulator.scanner.panels;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

import pios.emulator.ui.GBC;

/**
 * Custom list cell renderer for ascii tables or user defined values.
 * 
 */
class ListASCIIRenderer extends JPanel implements ListCellRenderer {
	private ScannerASCIITable asciiTable = null;
	private JLabel labelASCII = new JLabel();
	private JLabel labelChar = new JLabel();
	private JLabel labelDescription = new JLabel();
	
	public ListASCIIRenderer( ScannerASCIITable asciiTable ) {
		super();
		
		this.asciiTable = asciiTable;
		this.setLayout(new GridBagLayout());
		this.setBackground(Color.white);
		
		this.configureLabel( labelASCII, asciiTable.listASCII.getBackground(),  asciiTable.listASCII.getForeground(), asciiTable.listASCII.isEnabled(), asciiTable.listASCII.getFont() );
		this.configureLabel( labelChar, asciiTable.listASCII.getBackground(),  asciiTable.listASCII.getForeground(), asciiTable.listASCII.isEnabled(), asciiTable.listASCII.getFont() );
		this.configureLabel( labelDescription, asciiTable.listASCII.getBackground(),  asciiTable.listASCII.getForeground(), asciiTable.listASCII.isEnabled(), asciiTable.listASCII.getFont() );
	}
	
	/**
	 * One panel instance is reused for every row, so each call clears its children, fills the
	 * labels from the entry and adds them back before returning itself. The value must be an
	 * ASCIIEntry, or the cast throws.
	 */
	public Component getListCellRendererComponent( JList list, Object value, int index, boolean isSelected, boolean cellHasFocus ) {
		this.removeAll();
		
		ASCIIEntry entry = (ASCIIEntry)value;
		this.labelASCII.setText( "0x"+entry.getByteHex().toUpperCase() );
		this.labelChar.setText( this.rightPaddValue(entry.getValue(), 3, ' ') );
		this.labelDescription.setText( entry.getDescription() );
			
		// Selected rows take the list's selection colours on the panel and on every label. The
		// labels are opaque, so their own background would otherwise cover the panel's colour.
		if( isSelected ) {
			this.setBackground( list.getSelectionBackground() );
			this.setForeground( list.getSelectionForeground() );
			this.labelASCII.setBackground( list.getSelectionBackground() );
			this.labelASCII.setForeground( list.getSelectionForeground() );
			this.labelChar.setBackground( list.getSelectionBackground() );
			this.labelChar.setForeground( list.getSelectionForeground() );
			this.labelDescription.setBackground( list.getSelectionBackground() );
			this.labelDescription.setForeground( list.getSelectionForeground() );
		}
		else {
			this.setBackground( list.getBackground() );
			this.setForeground( list.getForeground() );
			this.labelASCII.setBackground( list.getBackground() );
			this.labelASCII.setForeground( list.getForeground() );
			this.labelChar.setBackground( list.getBackground() );
			this.labelChar.setForeground( list.getForeground() );
			this.labelDescription.setBackground( list.getBackground() );
			this.labelDescription.setForeground( list.getForeground() );
		}
		
		this.add(this.labelASCII, new GBC(0,0, 1,1, 0,0, GridBagConstraints.WEST, GridBagConstraints.NONE, 0,5,0,0));
		this.add(this.labelChar, new GBC(1,0, 1,1, 0,0, GridBagConstraints.WEST, GridBagConstraints.NONE, 0,20,0,0));
		this.add(this.labelDescription, new GBC(2,0, 1,1, 100,0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 0,20,0,0));
		
		return this;
	}
	
	/**
	 * Opaque labels paint their own background, which lets the per-row colours set in
	 * getListCellRendererComponent show.
	 */
	private void configureLabel( JLabel label, Color bg, Color fg, boolean enabled, Font font ) {
		label.setBackground( bg );
		label.setForeground( fg );
		label.setEnabled( enabled );
		label.setFont( font );
		label.setOpaque( true );
	}
	
	/**
	 * Appends ch until the string reaches size characters, so "A" with size 3 becomes "A" followed
	 * by two spaces. A string already that long or longer comes back unchanged.
	 */
	private String rightPaddValue( String value, int size, char ch ) {
		for( int i = value.length(); i < size; ++i ) {
			value += ch;
		}
		
		return value;
	}
	
	private String leftPaddValue( String value, int size, char ch ) {
		for( int i = value.length(); i < size; ++i ) {
			value = ch + value;
		}
		
		return value;
	}
}
