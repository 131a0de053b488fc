package com.sap.ip.bi.sdk.dac.connector.odbo.impl;

import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.ip.bi.sdk.util.impl.ServerRTCounter;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * An ADOMDCellSet is a set of axes from which members are projected and a body of cell values 
 * and properties from which each cell within the body can be identified by a set of coordinates.
 * ADOMDCellSet provides access to  structure and results of an OLAP data query
 */

public class ADOMDCellSet {

	static{
		// This is the same library ADOMDAxis loads, so whichever class is used first loads it.
		// Loading it again in the same class loader has no further effect.
		System.loadLibrary("sapbiado");
	}

	private ServerRTCounter counter;
	private int _ObjPtr = 0;
	private String _activeConnection = "";
	private long _axesCount = 0;
	private boolean _getAxesOP = false;
	private boolean _getFilterAxisOP = false;
	private Vector _axes = null;
	private ADOMDAxis _filterAxis = null;
	private ADOMDCell _item = null;
	private Vector _properties = null;
	private String _source = null;
	private long _state;
	private int _totalCellNumber;
	private List cells = new ArrayList();

	private static final Location loc = Location.getLocation(ADOMDCellSet.class.getName());
	private static final com.sap.tc.logging.Category cat = BILoggingSetup.CONNECTION.getCategory();

	public ADOMDCellSet(ADOCommon con, String activeConnection, String source) throws BIResourceException {
	    loc.entering("ADOMDCellSet(ADOCommon con, String conn, String source)");
	    
	    // Source and connection must be stored before the native call, because assertgetCellsetN
	    // passes these fields, not its own parameters.
	    this._source = source;
	    this._activeConnection = activeConnection;
	    this.counter = ServerRTCounter.getInstance();
	    // The counter is raised before the native call, so failed opens are counted too.
	    this.counter.incrementCounter();
	    assertgetCellsetN(con, activeConnection, source);
	    loc.exiting();
	}

	private void assertgetCellsetN(ADOCommon con, String activeConnection, String source) throws BIResourceException {
	    // Any Exception from the native call is wrapped in a BIResourceException using the
	    // connection's locale. Errors pass through unwrapped.
	    try {
	    	getCellsetN(con, _activeConnection, _source);
	    }
	    catch (Exception ex) {
	    	throw new BIResourceException(con.getConnectionInfo().getLocale(), "sdk.dac.connector.odbo_1003", ex);
	    }
	}

	private native int getCellsetN(ADOCommon con, String activeConnection, String source);
	private native void openN(String activeConnection, String source);
	private native void closeN();

	/**
	 * Gets a String that identifies the connection for the cellset object.
	 * @return String indicates the active connection
	 */
	public String getActiveConnection() {
		return _activeConnection;
	}

	/**
	 * Sets a String that identifies the connection for the cellset object.
	 * @param activeConn the active connection to be set
	 */
	public void setActiveConnection(String activeConn) {
		// This only updates the stored value, which reaches the native side at the next open().
		_activeConnection = activeConn;
	}

	/**
	 * Gets a collection of the axis objects in the cellset. 
	 * This collection does not include the slicer axis.
	 * @return Vector the collection of Axis
	 */
	public Vector getAxes() {
		loc.entering("getAxes()");
		// Axes are built once, one for each index below _axesCount. The slicer axis is not among
		// them and comes from getFilterAxis.
		if(!_getAxesOP){
			_getAxesOP = true;
			_axes = new Vector();
			for(long i=0;i<_axesCount;i++){
				ADOMDAxis axis =  new ADOMDAxis(this,i);
				_axes.add(axis);
			}
		}
		loc.exiting();
		return _axes;
	}

	/**
	 * Gets the slicer axis of the cellset object.
	 * @return ADOMDAxis the slicer axis
	 */
	public ADOMDAxis getFilterAxis() {
		loc.entering("getFilterAxis()");
		// Created on the first call only. Later calls return the same object.
		if(!_getFilterAxisOP){
			_getFilterAxisOP = true;
			_filterAxis =  new ADOMDAxis(this);
		}
		loc.exiting();
		return _filterAxis;
	}

	/**
	 * Gets the cell at the given position of the cellset.
	 * @param position the position of the cell
	 * @return ADOMDCell the cell
	 */
	public ADOMDCell getItem(int position){
		loc.entering("getItem(int position)");
		// Indexes follow the order of addItem calls. An index outside 0..size-1 throws
		// IndexOutOfBoundsException.
		_item = (ADOMDCell) cells.get(position);
		loc.exiting();
		return _item;
	}

	public void addItem(ADOMDCell cell){
		cells.add(cell);
	}

	public Vector getProperties(){
		return _properties;
	}

	public Object getSource(){
		return _source;
	}

	public void close(){
		closeN();
	}

	public void open(){
		openN(_activeConnection,_source);
	}
	
	public int getCellNumber(){
		// This value is not derived from the cells list, so it can differ from the number of cells
		// added with addItem.
		return _totalCellNumber;
	}
}
