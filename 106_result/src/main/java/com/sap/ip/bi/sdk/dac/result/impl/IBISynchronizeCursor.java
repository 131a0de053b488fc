/*
 * Declares the synchronized-mode switch, an explicit synchronize call, and position and size
 * queries. BIRemappingResultSetFilter hands all of these to its parent except synchGetColumnCount,
 * which it answers from its own column view.
 */
package com.sap.ip.bi.sdk.dac.result.impl;

import java.sql.SQLException;

/**
 * A cursor that can move in step with the other cursors of its data set
 * (synchronized mode); the synch* methods move it without synchronizing.
 */
public interface IBISynchronizeCursor {

	void setSynchronized(boolean synchronize) throws SQLException;

	boolean isSynchronized() throws SQLException;

	void synchronize() throws SQLException;

	boolean synchAbsolute(int rowNumber) throws SQLException;

	boolean synchRelative(int rows) throws SQLException;

	void synchBeforeFirst() throws SQLException;

	void synchAfterLast() throws SQLException;

	int synchGetRow() throws SQLException;

	int synchGetColumnCount() throws SQLException;

	int synchGetRowCount() throws SQLException;
}
