package com.sap.ip.bi.sdk.dac.connector.odbo.impl;

import com.sap.ip.bi.sdk.dac.connector.odbo.BIPropertyValues;
import com.sap.ip.bi.sdk.dac.connector.olap.BIVariant;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.util.Vector;

/**
 * An ADOMDCell from an ADOMDCellset represents the intersection value of its position 
 * and properties as well as specific properties such as formatted value and cell type. 
 * It can be used to access the formatted value and whether the Value property of the cell contains a string, the value of an AFP edge member, or the name of a property associated with the slicer.
 */
public class ADOMDCell {

	private Vector _positions = null;
	private int _ObjPtr = 0;
	private String _formattedValue = null;
	private BIVariant _value = null;
	private long _ordinal = 0;
	private short _cellStatus;
	private BIPropertyValues _properties = new BIPropertyValues();
	private boolean _isPropertiesReady = false;
	/**
	 * Shared by all cells, so the logger is looked up once for the class rather than once per
	 * instance.
	 */
	private static final Location loc = Location.getLocation(ADOMDCell.class.getName());
	private static final Category cat = BILoggingSetup.CONNECTION.getCategory();
	
	/**
	 * Constructor for the ADOMDCell object
	 * @param cellset a ADOMDCellSet object 
	 * @param pos the position of of the cell
	 */
	public ADOMDCell(ADOMDCellSet cellset, int pos) {
		// The cell's contents come from the native call. The Java fields keep their defaults
		// unless the native side fills them.
		loc.entering("In constructor of ADOMDCell");
		getCellN(cellset, pos);
		loc.exiting();
	}
	
	//Empty constructor
	public ADOMDCell(){
	}
	
	/**
	 * Sets the values of the ADOMDCell from the native code
	 * @param formattedValue a String whose value could be set to formatted value of cell properties
	 * @param ordinal the ordinal of the cell
	 * @param value a BIVariant object
	 * @param ptr an int represents "this" pointer of the ADOMDCell object
	 */
	private void setADOMDCell(String formattedValue, long ordinal, BIVariant value, int ptr){
		_formattedValue = formattedValue;
		_ordinal = ordinal;
		_value = value;
		_ObjPtr = ptr;
	}
	
	/**
	 * Private native method to get a cell from cellset
	 * @param cellset a ADOMDCellSet object 
	 * @param position the position of of the cell
	 */
	private native void getCellN(ADOMDCellSet cellset, int position);
	
	/**
	 * Private native method to get cell properties
	 */
	private native void getCellPropertiesN();
	
	/**
	 * Gets a Formatted Value string that represents the contents of the cell formatted for display.
	 * @return String the formatted value of the cell
	 */
	public String getFormattedValue(){
		loc.entering("ADOMDCell:getFormattedValue");
		return _formattedValue;
	}
	
	/**
	 * Gets a long value indicating the ordinal of the cell in the cellset object.
	 * @return long the ordinal of the cell in the cellset object.
	 */
	public long getOrdinal(){
		return _ordinal;
	}
	
	public Vector getPositions(){
		return _positions;
	}
	
	/**
	 * Gets a BIVariant object that represents the contents of the cell.
	 * @return BIVariant the value of the cell
	 */
	public BIVariant getValue(){
		return _value;
	}
	
	/**
	 * Gets a short value that indicates the status of a cell object.
	 * @return short the status value of the cell
	 */
	public short getCellStatus(){
		return _cellStatus;
	}
	
	private void setValue(BIVariant value){
		_value = value;
	}
	
	/**
	 * Gets a collection of ADOProperty objects that represent various properties of a cell object.
	 * @return BIPropertyValues the collection of ADOProperty objects
	 */
	public BIPropertyValues getProperties(){
		// Native properties are fetched at most once. The flag is set only after the call returns,
		// so if the native call throws, the next call tries again.
		if(!_isPropertiesReady){
			getCellPropertiesN();
			_isPropertiesReady = true;
		}
		// The same collection is returned each time, so items added through addProperty also
		// appear here.
		return _properties;
	}
	
	/**
	 * Add a new item to the collection of properties
	 * @param name the name of the new item
	 * @param value the value of the new item
	 * @param attr the attributes of the new item
	 */
	public void addProperty(String name, BIVariant value, long attr) {
		_properties.newItem(name, value, attr);
	}
	
	/**
	 * Append a new item to the positions of this cell object
	 * @param pos a ADOMDPosition object
	 */
	public void addPosition(ADOMDPosition pos) {
		if (_positions == null) {
			_positions = new Vector();
		}
		_positions.add(pos);
	}
}
