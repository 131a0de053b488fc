package com.sap.ip.bi.sdk.dac.connector.odbo.impl;

import com.sap.tc.logging.Location;

import java.util.ArrayList;
import java.util.Vector;

/**
 * An ADOMDAxis object contains information about an axis in a ADOMDCellSet object. 
 * ADOMDCellSet objects can have two axes that represent the dimensions and positions of the multiple result set. The slicer axis represents the WHERE or filter portion 
 * of the query, whose members appear in only one tuple of the multiple result set; and the tuple axis is a collection of positions through a multiple result set. 
 * An axis defines a resulting dimension for the multiple result set. An axis contains one or more position objects; a position object contains 
 * one or more member objects (tuples).
 */
public class ADOMDAxis {

	static{
		// The native methods below need this library. Loading it in the static initializer does
		// this once, when the class is first initialized, and a missing library fails there with
		// UnsatisfiedLinkError.
		System.loadLibrary("sapbiado");
	}
	
	private int _ObjPtr = 0;
	private Location loc;
	private long _positionCount = 0;
	private boolean _getPositionOP = false;
	private boolean _getDimensionNamesOP = false;
	private int _dimensionCount = 0;
	private String _name = "";
	private Vector _positions = new Vector();
	private Vector _properties = new Vector();
	private ArrayList _dimensionNames;

	/**
    * Private native method to get the name of an axis
    * @param cellset ADOMDAxis Parent CellSet
    * @param index long axis index
    * @return String axis name
    */
	private native String getAxisN(ADOMDCellSet cellset, long index);
	/**
	 * Private native method to get the name of slicer axis
	 * @param cellset ADOMDAxis Parent CellSet
	 * @return String slicer axis name
	 */
	private native String getFilterAxisN(ADOMDCellSet cellset);
	
	/**
	 * Reads the name of the axis at the given index from the native cellset.
	 */
	public ADOMDAxis(ADOMDCellSet cellset, long index){
		traceEntering("ADOMDAxis Constructor ");
		 _name = getAxisN(cellset,index);
		traceExiting();
	}
	
	/**
	 * Builds the slicer (filter) axis of the cellset, which takes no index.
	 */
	public ADOMDAxis(ADOMDCellSet cellset){
		traceEntering("ADOMDAxis Constructor for filter axis");
		 _name = getFilterAxisN(cellset);
		 traceExiting();
	}
	
	/**
	 * Returns the number of dimensions that are represented on the axis.
	 * @return long the number of dimensions in the axis.
	 */
	public long getDimensionCount(){
		return  _dimensionCount;
	}
	
	/**
	 * Returns the name of the axis.
	 * @return String the name of the axis.
	 */
	public String getName(){ 
		return  _name;
	}
	
	/**
	 * Returns the positions collection of the axis. An axis contains one or more positions; a position contains one or more members.
	 * @return Vector a position collection containing positions in the axis.
	 */
	public Vector  getPositions(){
		traceEntering("getPositions()");
		// Positions are created only on the first call. The flag is set before the loop, so later
		// calls return the same Vector. A count of 0 gives an empty Vector.
		if(!_getPositionOP){
			_getPositionOP = true;
			for(long i=0;i<_positionCount;i++){
				_positions.add(new ADOMDPosition(this,i));
			}
		}
		traceExiting();
		// This is the internal Vector itself, so changes a caller makes are seen by every later
		// call.
		return _positions;
	}
	
	/**
	 * Returns the ADOProperty objects that define the axis.
	 * @return Vector an ADOProperty collection.
	 */
	public Vector  getProperties(){
		return  _properties;
	}
	
	/**
	 * Returns the dimension names of the axis.
	 * @return ArrayList the dimension names
	 */
	public ArrayList getDimensionNames(){
		
		//get tuples from position
		if(!_getDimensionNamesOP){
			ADOMDPosition pos = (ADOMDPosition)getPositions().elementAt(0);
			_dimensionNames = new ArrayList();
			//get dimensions in the tuple
			for(int i = 0 ; i < _dimensionCount ; i++){
				_dimensionNames.add(pos.getDimensionName(i));
			}
			_getDimensionNamesOP = true;
		}
		return _dimensionNames;
	}
	
	/**
	 * The Location is created lazily for each instance, and the object pointer is appended to the
	 * entry text.
	 */
	private void traceEntering(String trace){
		if(loc == null)
			loc = Location.getLocation((Object)this);
		loc.entering(trace + _ObjPtr);
	}
	
	private void traceExiting(){
		if(loc == null)
			loc = Location.getLocation((Object)this);
		loc.exiting();
	}
}
