package com.sap.ip.bi.sdk.dac.connector.odbo.impl;

import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.util.Vector;

/**
 * An ADOMDPosition object is a collection of hierarchy members on a single axis; each position identifies a single multidimensional tuple through the multidimensional result set. 
 * An ADOMDCellSet object can have slicer positions and axis positions that represent the dimensions and positions of the multiple result set.
 */
public class ADOMDPosition {

	private static final Location loc = Location.getLocation(ADOMDPosition.class.getName());
	private static final com.sap.tc.logging.Category cat = BILoggingSetup.CONNECTION.getCategory();
	private boolean _getMemberOP = false;
	private int _ObjPtr = 0;
	private long _memberCount = 0;
	private Vector _members = new Vector();
	private long _ordinal = 0;
	private String _dimensionName = null;

	/**
	 * Constructor for ADOMDPosition
	 * @param axis Parent Axis
	 * @param pos ADOMDPosition index of parent axis
	 */
	public ADOMDPosition(ADOMDAxis axis, long pos) {
		// The native call returns the ordinal of this position within its parent axis.
		_ordinal = getPositionN(axis, pos);
	}
	
	/**
	 * Private native method to get position of the axis
	 * @param axis ADOMDPosition Parent Axis
	 * @param index ADOMDPosition index of parent axis
	 * @return long ADOMDPosition ordinal number
	 */
	private native long getPositionN(ADOMDAxis axis, long index);
	/**
	 * Private native method to get dimension name of the tuples
	 * @param nPos ADOMDPosition index of Parent position
	 * @return String dimension name
	 */
	private native String getDimensionNameN(int nPos);
	
	/**
	 * Returns the member objects that define the tuple
	 * @return Vector a collection of ADOMDMember objects
	 */
	public  Vector getMembers(){
		loc.entering("getMembers()");
		// Members are created once, on the first call. The flag is set before the loop, so later
		// calls return the same Vector even if creation stopped partway.
		if(!_getMemberOP){
			_getMemberOP = true;
			for(int i=0;i<_memberCount;i++){
				// Inserting at i is the same as appending here, because the Vector holds exactly i
				// members at that point.
				_members.add(i,new ADOMDMember(this,i));
			}
		}
		loc.exiting();
		return _members;
	}
	
	/**
	 * Returns the ordinal of the position collection in the axis
	 * @return long the ordinal of the position
	 */
	public long getOrdinal(){
		return _ordinal;
	}
	/**
	 * Return the dimension name of the tuple
	 * @param i index of tuple to return dimension name
	 * @return dimension name
	 */
	public String getDimensionName(int i) {
		 _dimensionName = "";
		 return _dimensionName;
	}

}
