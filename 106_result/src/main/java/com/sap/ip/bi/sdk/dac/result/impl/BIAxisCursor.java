package com.sap.ip.bi.sdk.dac.result.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.result.IBIDataSet;
import com.sap.ip.bi.sdk.dac.result.IBIDimensionCursor;
import com.sap.ip.bi.sdk.dac.result.impl.filter.BIAxisCursorFilter;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.ip.bi.sdk.util.impl.IBIMonitor;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class BIAxisCursor extends BIAxisCursorFilter implements
		IBIAxisCursor, IBISynchronizeCursor {

	private IBIMonitor monitor = null;

	private static final Location loggingLoc = Location
			.getLocation(BIAxisCursor.class.getName());

	private static final Category loggingCat = BILoggingSetup.QUERY
			.getCategory();

	// for traces of private methods
	private static final boolean tracePrivateMethods = false;

	private static final String AXIS_NAME = "axis";

	/**
	 * -1 only until a constructor stores the ordinal given by the caller.
	 */
	private int ordinal = -1;

	private IBIDataSet dataSet = null;

	/**
	 * Dimension cursors from createDimensionCursor, in creation order; never null once
	 * constructed.
	 */
	private List dimensionCursor = null;

	private IBIResultSet axis = null;

	/**
	 * constructor
	 * 
	 * @param ordinal
	 *            ordinal of the axis
	 * @param dataSet
	 *            IBIDataSet that contains this axis cursor
	 * @param axis
	 *            IBIResultSet containing the metadata of the axis
	 */
	BIAxisCursor(int ordinal,
			IBIDataSet dataSet,
			IBIResultSet axis,
			IBIResultSet.Type resultSetType) throws SQLException {
		super();
		// The axis is stored before it goes to the filter superclass, so getAxisResultSet and the
		// filter read the same result set.
		this.axis = axis;
		this.setSourceResultSet(this.axis);
		this.ordinal = ordinal;
		this.dataSet = dataSet;
		this.dimensionCursor = new ArrayList();

		checkParameters();
	}
	
	BIAxisCursor(int ordinal,
			IBIDataSet dataSet,
			IBIResultSet axis) throws SQLException {
		super();
		this.axis = axis;
		this.setSourceResultSet(this.axis);
		this.ordinal = ordinal;
		this.dataSet = dataSet;
		this.dimensionCursor = new ArrayList();

		checkParameters();
	}

	/**
	 * Same as the constructors above, except that the superclass gets the connection info, which
	 * createDimensionCursor passes to every dimension cursor.
	 */
	BIAxisCursor(IBIConnectionInfo connectionInfo,
			int ordinal,
			IBIDataSet dataSet,
			IBIResultSet axis,
			IBIResultSet.Type resultSetType) throws SQLException {
		super(connectionInfo);
		this.axis = axis;
		this.setSourceResultSet(this.axis);
		this.ordinal = ordinal;
		this.dataSet = dataSet;
		this.dimensionCursor = new ArrayList();

		checkParameters();
	}
	
	BIAxisCursor(IBIConnectionInfo connectionInfo,
			int ordinal,
			IBIDataSet dataSet,
			IBIResultSet axis) throws SQLException {
		super(connectionInfo);
		this.axis = axis;
		this.setSourceResultSet(this.axis);
		this.ordinal = ordinal;
		this.dataSet = dataSet;
		this.dimensionCursor = new ArrayList();

		checkParameters();
	}

	/**
	 * returns the name of the axis, built from its ordinal
	 */
	private String getName() {

		// exiting() sits in finally so every entering() is matched, even when the body throws.
		String methodName = "getName()";

		/*
		 * ** start tracing method for IBIXAxisCursor **
		 */

		loggingLoc
				.entering(methodName);

		/*
		 * ** ---- **
		 */

		try {

			// The name follows the ordinal, e.g. ordinal 2 gives "axis2"; a later setOrdinal
			// changes it too.
			return AXIS_NAME + ordinal;

		} finally {

			/*
			 * ** end tracing method for IBIAxisCursor **
			 */

			loggingLoc
					.exiting();

			/*
			 * ** ---- **
			 */

		}

	}

	/**
	 * method returns the ordinal of the axis in the dataset 
	 * @return ordinal position of this axis in the dataset
	 */
	public int getOrdinal() {

		String methodName = "getName()";

		/*
		 * ** start tracing method for IBIXAxisCursor **
		 */

		loggingLoc
				.entering(methodName);

		/*
		 * ** ---- **
		 */

		try {

			return this.ordinal;

		} finally {

			/*
			 * ** end tracing method for IBIAxisCursor **
			 */

			loggingLoc
					.exiting();

			/*
			 * ** ---- **
			 */

		}
	}

	/**
	 * Changes only the ordinal and the name built from it; the data set is not touched.
	 */
	void setOrdinal(int ordinal) {
		this.ordinal = ordinal;
	}

	/**
	 * @see com.sap.ip.bi.sdk.dac.result.IBIAxisCursor#getDimensionCursor()
	 */
	public List getDimensionCursor() {

		String methodName = "getDimensionCursor()";

		/*
		 * ** start tracing method for IBIXAxisCursor **
		 */

		loggingLoc
				.entering(methodName);

		/*
		 * ** ---- **
		 */

		try {

			// Returns the live list, not a copy, so changes by the caller alter this cursor's own
			// list.
			return this.dimensionCursor;

		} finally {

			/*
			 * ** end tracing method for IBIAxisCursor **
			 */

			loggingLoc
					.exiting();

			/*
			 * ** ---- **
			 */

		}

	}

	/**
	 * @see com.sap.ip.bi.sdk.dac.result.IBIAxisCursor#createDimensionCursor(java.lang.String,
	 *      int, int)
	 */
	public IBIDimensionCursor createDimensionCursor(
			String dimensionName,
			int origRowIndex,
			int origColumnIndex) throws SQLException {

		String methodName = "createDimensionCursor(String, int, int)";

		/*
		 * ** start tracing method for IBIXAxisCursor **
		 */

		loggingLoc
				.entering(methodName,
						new Object[] { dimensionName,
								new Integer(origRowIndex),
								new Integer(origColumnIndex) });

		/*
		 * ** ---- **
		 */

		try {

			// The new cursor gets this axis and its result set, so it reads from the same source
			// as the axis.
			IBIDimensionCursor result = new BIDimensionCursor(
					connectionInfo,
					
					dimensionName,
					this, axis,
					origRowIndex,
					origColumnIndex);

			// Every created cursor is kept, even for a repeated dimension name; the list only
			// grows.
			dimensionCursor.add(result);

			return result;
		} finally {

			/*
			 * ** end tracing method for IBIAxisCursor **
			 */

			loggingLoc
					.exiting();

			/*
			 * ** ---- **
			 */

		}
		
	}

	/**
	 * @see com.sap.ip.bi.sdk.dac.result.IBIAxisCursor#getDataSet()
	 */
	public IBIDataSet getDataSet() {
		
		String methodName = "getDataSet()";

		/*
		 * ** start tracing method for IBIAxisCursor **
		 */

		loggingLoc
				.entering(methodName);

		/*
		 * ** ---- **
		 */

		try {

			return this.dataSet;

		} finally {

			/*
			 * ** end tracing method for IBIAxisCursor **
			 */

			loggingLoc
					.exiting();

			/*
			 * ** ---- **
			 */

		}
		
	}

	public void synchronize() throws SQLException {
		String methodName = "synchronize()";

        BIAxisCursor.loggingLoc.entering(methodName);
        try {
            // Synchronizes the whole owning data set, not only this axis.
            dataSet.synchronize();
        }
        finally {
            BIAxisCursor.loggingLoc.exiting();
        }
	}

	/**
	 * returns the result set filling that axis
	 * 
	 * @return IBIResultSet
	 */
	IBIResultSet getAxisResultSet() {
		return axis;
	}

	private void checkParameters() throws SQLException {
		String methodName = "checkParameters()";
	}

}
