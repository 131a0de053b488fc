package pios.emulator.rfid.panels;

import javax.swing.table.AbstractTableModel;

import pios.emulator.rfid.RfidPerf;
import pios.emulator.rfid.TagType;
import pios.emulator.ui.PResourceBundle;

/**
 * Table model for memory map
 * 
 */
public class MemoryMapModel extends AbstractTableModel {
	
	// =================================================//
	// STRING RESOURCES 								//
	// =================================================//	

	/**
	 * Resource bundle for this class
	 */
	private static PResourceBundle RB = RfidPerf.getResourceBundle(); 
			
	/**
	 * Column headers
	 */
	private static final String OFFSET = RB.getString("MM_OFFSET");
	/**
	 * Column order is offset, mask, hex, decimal, ASCII, matching columnWidths index for index.
	 */
	private static final String MASK = RB.getString("MM_MASK");
	private static final String V_HEX = RB.getString("MM_HEX");
	private static final String V_DEC = RB.getString("MM_DEC");
	private static final String V_ASC = RB.getString("MM_ASC");
	
							
	// =================================================//
	// VARIABLES 										//
	//=================================================//
	
	/**
	 * Column headers
	 */
	private static final String[] Headers = {OFFSET, MASK, V_HEX, V_DEC, V_ASC};
	
	/**
	 * Column widths
	 */
	private static final int[] columnWidths = {55, 70, 40, 40, 40 };
	
	/**
	 * Currently associated tag type
	 */
	private TagType tagType = null;

	
	/**
	 * Constructs model and associates with given tag type 
	 * @param tagType tag type whose memory is shown, may be null
	 */
	public MemoryMapModel(TagType tagType){
		this.resetType(tagType);
	}

	/**
	 * Copies the type into a private "temp" TagType, so setValue and setMask never change the
	 * caller's type. A null type gives zero rows. A 16-byte type gives rows 0 to 15.
	 */
	public void resetType(TagType tagType){
		if(null == tagType){
			this.tagType = null;
			this.fireTableDataChanged();
			return;
		}
		
		this.tagType = new TagType("temp", tagType.getMemorySize());
		for(int i = 0; i < this.tagType.getMemorySize(); i++){
			this.tagType.setMemoryMask(i, tagType.getMask(i));
			this.tagType.setMemoryValue(i, tagType.getValue(i));
		}
		this.fireTableDataChanged();
	}
	
	/**
	 * Keeps the first min(old, new) bytes. Going from 16 to 8 keeps 0 to 7, and going from 8 to 16
	 * copies 8 bytes. tagType must be non-null, and no table change is fired here.
	 */
	public void resetMmorySize(int size){
		TagType newTagType = new TagType("temp", size);
		for(int i = 0; i < newTagType.getMemorySize() && i < tagType.getMemorySize(); i++){
			newTagType.setMemoryMask(i, tagType.getMask(i));
			newTagType.setMemoryValue(i, tagType.getValue(i));
		}
		this.tagType = newTagType;
	}

	byte getMask(int offset){
		return tagType.getMask(offset);
	}
	
	byte getValue(int offset){
		return tagType.getValue(offset);
	}

	void setMask(int offset, byte mask){
		tagType.setMemoryMask(offset, mask);
	}
	
	void setValue(int offset, byte value){
		tagType.setMemoryValue(offset, value);
	}

	// =================================================//
	// ABSTRACT METHODS									//
	// =================================================//

	/**
	 * Returns table data based on columnIndex
	 */
	public Object getValueAt(int rowIndex, int columnIndex){
		// A mask of 0 shows "--" in the three value columns, while the offset and mask columns are
		// still shown.
		boolean hide = (tagType.getMask(rowIndex) == 0);
		switch(columnIndex){
			case 0:
				return Integer.toString(rowIndex);
			case 1:
				return TagType.getMask(tagType.getMask(rowIndex));
			case 2:
				return hide? "--" : tagType.getValueHex(rowIndex);				
			case 3:
				return hide? "--" : tagType.getValueDec(rowIndex);				
			case 4:
				return hide? "--" : tagType.getValueAsc(rowIndex);				
		}
		return "error";
	}

	/**
	 * @return the number of columns
	 */
	public int getColumnCount(){
		// The column count comes from columnWidths, so Headers must have the same length.
		return columnWidths.length;
	}

	/**
	 * @return the number of rows
	 */
	public int getRowCount(){

		// Zero rows while no type is set keeps getValueAt from touching a null tagType.
		return tagType == null? 0 : tagType.getMemorySize(); 
	}

	/**
	 * @param column column index
	 * @return The column name
	 */
	public String getColumnName(int column){
		return Headers[column];
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.TableModel#setValueAt(java.lang.Object, int, int)
	 */
	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
		// Writes to bytes with a zero mask are ignored. aValue must be a Byte. isCellEditable is
		// not overridden, so the JTable editor never calls this.
		if(getMask(rowIndex) != 0)
			this.setValue(rowIndex, ((Byte)aValue).byteValue()); 
	}

	/**
	 * @return the column widths
	 */
	public int[] getColumnWidths(){
		return columnWidths;
	}

}
