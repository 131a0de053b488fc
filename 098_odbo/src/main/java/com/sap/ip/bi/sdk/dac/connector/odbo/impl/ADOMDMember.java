/*
 * Wraps one member of a tuple position on a cellset axis. The constructor asks the native layer,
 * through getPositionMemberN, for the member at the given index of the given ADOMDPosition and
 * keeps the returned string as the name; ADOMDPosition.getMembers creates these in index order. In
 * this Java code the other fields keep their defaults, except the property list that addProperty
 * builds up, and the getters hand back whatever is stored.
 */
package com.sap.ip.bi.sdk.dac.connector.odbo.impl;

import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.util.Enumeration;
import java.util.Vector;

public class ADOMDMember {

	private int _ObjPtr = 0;
	private static final Location loc = Location.getLocation(ADOMDMember.class.getName());
	private static final com.sap.tc.logging.Category cat = BILoggingSetup.CONNECTION.getCategory();
	private boolean _getChildrenOP = false;

	private long _childrenCount = 0;
	private String _description = "";
	private Vector _properties = null;
	private String _uniqueName = "";
	private String _name = "";
	private String _caption = "";
	private long _childCount = 0;
	private Vector _children = null;
	private boolean _drilledDown = false;
	private long _levelDepth = 0;
	private String _levelName = "";
	private ADOMDMember _parent = null;
	private boolean _parentSameAsPrev = false;

	private Enumeration _type = null;

	public static final long adMemberAll = 4;
	public static final long adMemberFormula = 3;
	public static final long adMemberMeasure = 2;
	public static final long adMemberRegular = 1;
	public static final long adMemberUnknown = 0;

	/**
	 * The array runs from the highest type value down to zero, so an index is not the type value:
	 * MemberTypeEnum[0] is adMemberAll (4) and MemberTypeEnum[4] is adMemberUnknown (0).
	 */
	public static final long MemberTypeEnum[] = { adMemberAll,
		adMemberFormula,
		adMemberMeasure,
		adMemberRegular,
	adMemberUnknown };
	
	/**
	 * Private native method to get the member of the position object
	 * @param position ADOMDPosition Parent Position
	 * @param index member index in the position
	 * @return String member name
	 */
	private native String getPositionMemberN(ADOMDPosition position,long index);
	
	public ADOMDMember(ADOMDPosition position, long pos) {
		loc.entering("ADOMDMember(ADOMDPosition parent, long index)");
		_name = getPositionMemberN(position,pos);
		loc.exiting();
	}

	public String getName(){
		return _name;
	}

	/**
	 * Returns null until the first addProperty call creates the vector, so callers must check for
	 * null.
	 */
	public Vector getProperties(){
		return _properties;
	}

	public String getUniqueName(){
		return _uniqueName;
	}

	public String getCaption(){
		return _caption;
	}

	public String getDescription(){
		return _description;
	}

	public long getChildCount(){
		return _childCount;
	}

	public Vector getChildren(){
		return _children;
	}

	public boolean getDrilledDown(){
		return _drilledDown;
	}

	public long getLevelDepth(){
		return _levelDepth;
	}

	public String getLevelName(){
		return _levelName;
	}

	public ADOMDMember getParent(){
		return _parent;
	}

	public boolean getParentSameAsPrev(){
		return _parentSameAsPrev;
	}

	public Enumeration getType(){
		return _type;
	}
	
	/**
	 * Appends in call order and keeps duplicates; the vector is created on first use, so a member
	 * without properties holds none.
	 */
	public void addProperty(ADOProperty property) {
		loc.entering("addProperty(ADOProperty property)");
		if (_properties == null)
			_properties = new Vector();
		
		_properties.add(property);
		loc.exiting();
	}

}
