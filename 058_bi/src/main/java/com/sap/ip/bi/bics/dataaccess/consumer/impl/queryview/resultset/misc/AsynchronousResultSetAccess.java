/*
 * Runs the data read of one result set as a thread body: run() calls getData() once, and
 * getResultSet() returns the same instance afterwards. The result set is fixed at construction, so
 * each thread serves exactly one result set.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.misc;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IResultSetBase;

/**
 * Reads the data of a result set in a thread of the application's thread pool, so that the query
 * view can take the result set over when the thread has finished.
 */
public class AsynchronousResultSetAccess extends Thread {

	private final ResultSet resultSet;

	/**
	 * The thread pool looks the constructor up by the runtime class of the result set.
	 */
	public AsynchronousResultSetAccess(ResultSet resultSet) {
		this.resultSet = resultSet;
	}

	public void run() {
		// The data is read for its effect on the result set; any return value is dropped.
		resultSet.getData();
	}

	/**
	 * @return the result set whose data the thread reads
	 */
	public IResultSetBase getResultSet() {
		return resultSet;
	}
}
