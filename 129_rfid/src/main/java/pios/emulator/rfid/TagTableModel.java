/*
 * Presents a list of TagInfo objects as a read-only Swing table with six columns: the id (shown as
 * "---" when blank), type name, TID password, and the locked, valid and in-range flags. The model
 * keeps the caller's Vector itself rather than a copy, so changes to that list show up in the
 * table. vaidateTags re-runs the type check of each tag.
 */
package pios.emulator.rfid;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import pios.emulator.ui.PResourceBundle;

public class TagTableModel extends AbstractTableModel {

	private Vector tableData = null;
	private static final int[] columnWidths = {
		140,	// ID
		80,		// Type
		60,		// TID Pwd
		60,		// TID Locked
		50,		// Valid
		50,		// InRange
	};
	
	public TagTableModel(Vector tagInfoList) {
		tableData = tagInfoList;
	}
	
	public void setTableData(Vector tagInfoList) {
		tableData = tagInfoList;
	}
	
	/**
	 * lastIndexOf relies on equals, which TagInfo does not override. It therefore finds the row
	 * that holds this exact object, or returns -1.
	 */
	public int getTagIndex(TagInfo tag) {
		return tableData.lastIndexOf(tag);
	}
	
	public TagInfo getRowData(int row) {
		return (TagInfo)tableData.elementAt(row);
	}
	
	public TagInfo[] getRowsData(int row[]) {
		
		TagInfo[] result = new TagInfo[row.length];
		for(int i=0; i<row.length; i++)
			result[i] = (TagInfo)tableData.elementAt(row[i]);
		
		return result;
	}

	
	public int		getColumnCount()	{	return columnWidths.length;	}
	public int		getRowCount() 		{	return tableData.size();	}
	public boolean	isCellEditable(int row, int column) 
										{	return false;				}
	/**
	 * The class is taken from the value in row 0: String for columns 0-2 and Boolean for columns
	 * 3-5, so Swing renders the flags as check boxes.
	 */
	public Class	getColumnClass(int column) {
		return getValueAt(0, column).getClass();
	}
	
	public Object getValueAt(int row, int column) {
		TagInfo tagInfo = (TagInfo)tableData.elementAt(row);

		switch(column) {
		case 0:
			return tagInfo.isBlank()?"---":tagInfo.getTagIdString();
		case 1:
			return tagInfo.getTypeName();
		case 2:
			return tagInfo.getTidPwdString();
		case 3:
			return tagInfo.isTidLocked() ? Boolean.TRUE : Boolean.FALSE;
		case 4:
			return tagInfo.isValid() ? Boolean.TRUE : Boolean.FALSE;
		case 5:
			return tagInfo.isInRange() ? Boolean.TRUE : Boolean.FALSE;
		default: return "";
		}
	}

	public String getColumnName(int column) {
		// Header texts come from localized resource keys.
		PResourceBundle prb = RfidPerf.getResourceBundle();
		switch(column) {
		case 0: return prb.getString("TAG_LIST_ID");
		case 1: return prb.getString("TAG_LIST_TYPE");
		case 2: return prb.getString("TAG_LIST_ID_PWD");
		case 3: return prb.getString("TAG_LIST_ID_LOCKED");
		case 4: return RfidPerf.getResourceBundle().getString("TAG_LIST_VALID");
		case 5: return RfidPerf.getResourceBundle().getString("TAG_LIST_IN_RANGE");
		default: return "";
		}
	}
	
	public static int[] getColumnWidths() {
		return columnWidths;
	}
	
	public void vaidateTags() {
		Enumeration tags = tableData.elements();
		while(tags.hasMoreElements()) {
			TagInfo tag = (TagInfo)tags.nextElement();
			tag.validByType();
		}
	}
}
