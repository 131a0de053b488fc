/*
 * Builds one SQL INSERT, UPDATE or DELETE statement at a time from a begin call, a series of set
 * calls and end, then runs it through the statement supplied by the connection manager. The
 * operation code, class descriptor, key buffer and statement buffers are shared across these
 * calls, so the caller must keep the order beginInsert or beginUpdate, then set for each
 * attribute, then end. delete builds and executes in one call. The insert prefix up to the key
 * column is kept between inserts of the same class and cut back rather than rebuilt. execute
 * always resets the per-cycle state, whether the statement succeeds or fails.
 */
package com.sap.ip.me.persist.jdbc;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.spi.persist.IAttributeDescriptor;
import com.sap.ip.me.spi.persist.IClassDescriptor;
import com.sap.ip.me.spi.persist.IPersistenceException;
import com.sap.ip.me.spi.persist.IPersistenceWriter;
import com.sap.ip.me.utils.MeStringBuffer;

import java.sql.SQLException;
import java.sql.Statement;

/**
 * Implementation of IPersistenceWriter that builds and executes SQL statements
 */
final class IPersistenceWriterImpl implements IPersistenceWriter {

	private static final Trace TRACE = Trace.getInstance("MI/Persistence");

	private static final int DEFAULT_SB_LEN = 1500;
	/**
	 * Operation codes stored in currentOperation; NOOPER means no cycle is open, which is what
	 * hasOpenOperation reports and what end treats as nothing to do.
	 */
	private static final byte NOOPER = 0;
	private static final byte INSERT = 1;
	private static final byte UPDATE = 2;
	private static final byte DELETE = 3;

	/** The SQL statement that is beeing constructed. */
	private final MeStringBuffer insertSb = new MeStringBuffer(DEFAULT_SB_LEN);
	/**
	 * Holds UPDATE and DELETE statements; INSERT uses insertSb instead so its cached prefix
	 * survives other operations.
	 */
	private final MeStringBuffer sb = new MeStringBuffer(DEFAULT_SB_LEN);
	/** The value part for a single insert */
	private final MeStringBuffer valueList = new MeStringBuffer(768);

	/** Insert, Update, Delete. 0 represents no operation. */
	private byte currentOperation = 0;

	/** The class descriptor for the current operation. */
	private IClassDescriptor currentCdes;

	/** The inser table for the current operation. */
	private Table currentInsertTable;

	/** The table for the current operation. */
	private Table currentTable;

	/** A temporary buffer to hold the OID char-by-char */
	private char[] tempBuffer;

	/** The current instance of DBConnectionManager */
	private final DBConnectionManager conMan;

	/** The table manager for retrieving the JDBC tables. */
	private final DBTableManager tabMan;

	/** The conversation ID */
	private final String convId;

	/**
	 * Decides whether a comma goes before the next SET assignment; execute sets it back to true
	 * after every statement.
	 */
	private boolean firstAtt = true; // whether the first att is currently
										// processed
	private int insertSbResetPos = 0; // length of the insert prefix up to the key column

	/**
	 * Did any database update occur
	 */
	boolean changes = false;

	/**
	 * Constructor
	 * 
	 * @param manager
	 *          The table manager
	 */
	IPersistenceWriterImpl(DBTableManager manager, DBConnectionManager con,
			String convID) {
		conMan = con;
		tabMan = manager;
		convId = convID;
	}

	/**
	 * @see IPersistenceWriter.beginInsert
	 */
	public final void beginInsert(IClassDescriptor cdes, char[] chars,
			int offset, int length) {
		startProcessingCycle(INSERT, cdes);
		IClassDescriptorImpl cdesImpl = (IClassDescriptorImpl) cdes;

		// True when the previous insert was for a class with the same name, so insertSb already
		// starts with the table name and key column and only the later column names and values
		// suffix are dropped.
		if (getInsertTable(cdesImpl)) {
			// reuse definition of column list
			insertSb.clearToLength(insertSbResetPos);
		}
		else {
			// INSERT INTO table(keyCol,col1,col2,...) values (keyVal,val1,val2,...)
			insertSb.clear();
			insertSb.append("INSERT INTO ").append(
					currentInsertTable.entTabName).append('(').append(
					cdesImpl.key.colName);
			
			// For table T and key column K the prefix "INSERT INTO T(K" gives a reset position of
			// 15.
			insertSbResetPos = insertSb.length();
		}
	// The key value is written first so it lines up with the key column at the head of the column
	// list; each set call then adds a comma before its value.
	cdesImpl.key.toSQLValueCharProcessor(valueList, chars, offset, length);
	}

	/**
	 * @see IPersistenceWriter.beginUpdate
	 */
	public final void beginUpdate(IClassDescriptor cdes, char[] chars,
			int offset, int length) {
		startProcessingCycle(UPDATE, cdes);
		
		getTable((IClassDescriptorImpl) cdes);
		// The key is kept because the WHERE clause is only written in end, and execute uses the
		// same text to name the object when no row was updated.
		tempBuffer = new char[length];
		System.arraycopy(chars, offset, tempBuffer, 0, length);
		// UPDATE table SET attName=attVal, attName=attVal, ...
		sb.append("UPDATE ").append(currentTable.entTabName).append(" SET ");

	}

	/**
	 * @see IPersistenceWriter.delete
	 */
	public final boolean delete(IClassDescriptor cdes, char[] chars, int offset, int length) {
		startProcessingCycle(DELETE, cdes);
		IClassDescriptorImpl cdesImpl = (IClassDescriptorImpl) cdes;

		getTable(cdesImpl);

		// A delete needs no set or end call: the statement is complete here and runs at once.
		sb.append("DELETE FROM ").append(currentTable.entTabName).append(" WHERE "); 
		sb.append(cdesImpl.key.colName).append('='); 
		cdesImpl.key.toSQLValueCharProcessor(sb, chars, offset, length);

		// Returns false when no row matched the key; for DELETE a zero count is not an error.
		return execute();
	}

	/**
	 * @see IPersistenceWriter.end
	 */
	public final void end() {
		// After delete, or with no open cycle, currentOperation is not INSERT or UPDATE and
		// nothing runs.
		if (currentOperation == INSERT) {
			// Finish the insert statement and execute
			insertSb.append(") values (").append(valueList).append(')');
			execute();

		} else if (currentOperation == UPDATE) {
			// The WHERE clause uses the class descriptor's key attribute and the key text buffered
			// in beginUpdate.
			DBAttributeDescriptorImpl dbAdes = (DBAttributeDescriptorImpl) currentCdes.getKeyAtt();
			sb.append(" WHERE "); 
			sb.append(dbAdes.colName).append('='); 
			dbAdes.toSQLValueCharProcessor(sb, tempBuffer, 0, tempBuffer.length);
			execute();	
		}
	}

	/**
	 * @see IPersistenceWriter.set
	 */
	public final void set(IAttributeDescriptor ades, char[] chars, int offset, int length) {
		DBAttributeDescriptorImpl dbAdes = (DBAttributeDescriptorImpl) ades;

		if (currentOperation == INSERT) {
			// The value and the column name are appended in the same call so values and columns
			// keep matching positions.
			valueList.append(',');
			dbAdes.toSQLValueCharProcessor(valueList, chars, offset, length);
			insertSb.append(',').append(dbAdes.colName);
		} else if (currentOperation == UPDATE) {
			// Only the first assignment goes without a comma, giving "SET A=1,B=2".
			if (!firstAtt) {
				sb.append(','); 
			}
			else {
				firstAtt = false; 
			}
			sb.append(dbAdes.colName).append('='); 
			dbAdes.toSQLValueCharProcessor(sb, chars, offset, length);

		} else {
			// Reached when set is called outside an open insert or update, for example after end
			// or delete.
			throw new IPersistenceException(
					"Operation type is invalid for IPersistenceCharProcessor.set(): " + //$NON-NLS-1$
							currentOperation);
                                }
                }

	/**
	 * Numeric values are formatted with toString and appended as they are, without going through
	 * toSQLValueCharProcessor.
	 */
	public final void set(IAttributeDescriptor ades, byte value) {
		set(ades, Byte.toString(value));
	}

	public final void set(IAttributeDescriptor ades, int value) {
		set(ades, Integer.toString(value));
	}

	public final void set(IAttributeDescriptor ades, long value) {
		set(ades, Long.toString(value));
	}

	private final void set(IAttributeDescriptor ades, String value) {
		DBAttributeDescriptorImpl dbAdes = (DBAttributeDescriptorImpl) ades;

		if (currentOperation == INSERT) {
			valueList.append(','); 
			valueList.append(value);
			insertSb.append(',').append(dbAdes.colName);
		} else if (currentOperation == UPDATE) {
			if (!firstAtt) {
				sb.append(','); // attr separator, skip
			}
			else {
				firstAtt = false; // reset first att
			}
			sb.append(dbAdes.colName).append('='); 
			sb.append(value);
                                } else {
			throw new IPersistenceException(
					"Operation type is invalid for IPersistenceCharProcessor.set(): " + //$NON-NLS-1$
							currentOperation);
		}
	}

	/**
	 * A non-empty sb means an earlier update or delete was never executed; its text is logged and
	 * discarded before the new cycle starts.
	 */
	private void startProcessingCycle(byte oper, IClassDescriptor cdes) {
		// clear stringbuffer
		if (sb.length() != 0) {
			TRACE
					.log(60, "Pending IPersistenceCharProcessor cycle has not ended properly! end() has not been called"); //$NON-NLS-1$
			tempBuffer = null;
			firstAtt = true;
			sb.clear();
			valueList.clear();
                        }

		currentOperation = oper;
		currentCdes = cdes;
	}

	private boolean execute() {
		String stmtString;
		if (currentOperation == INSERT) {
			stmtString = insertSb.toString();
		} else {
			stmtString = sb.toString();
		}
		try {
			// Set before the statement runs, so it is true even when the statement then fails.
			changes = true;
			Statement stmt = conMan.getStatement();

			TRACE.log(90, stmtString);
			int updateCount = stmt.executeUpdate(stmtString);

			// No update was done. Unless deleting, report the missing object
			if (updateCount == 0 && currentOperation != DELETE) {
				// The return after this call is reached only if the call returns normally.
				IPersistenceException.throwForUpdateNonexisting(currentCdes.getName(), new String(tempBuffer));
				return true;
		}

			return (updateCount != 0) ? true : false;
		} catch (SQLException sqe) {
			// The SQL error is first passed to processSQLException, then rethrown wrapped with its
			// SQL state and the statement text.
			DBPersistenceRuntimeImpl.processSQLException(sqe,
					"char processor: Executed SQL statement: [" + stmtString + "]: "); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			throw new IPersistenceException("char processor: SQL Error " + //$NON-NLS-1$
					sqe.getSQLState() + ". Executed SQL statement: [" + //$NON-NLS-1$
					stmtString + ']', sqe);

		} finally {
			// clear stringbuffer
			tempBuffer = null;
			// insertSb is left untouched here because its prefix is reused by the next insert of
			// the same class.
			firstAtt = true;
			currentCdes = null;
			currentOperation = NOOPER;
			sb.clear();
			valueList.clear();
		}

	}

	/**
	 * Locates the corresponding insert table to the input class descriptor.
	 * 
	 * @param cdes
	 *          The class descriptor for which to locate its table (or join
	 *          columns)
	 * @return true if the table of the previous insert is reused
	 */
	private final boolean getInsertTable(IClassDescriptorImpl cdes) {
		// Tables are cached by class name; a different class triggers a lookup and returns false
		// so beginInsert rebuilds the prefix.
		if (currentInsertTable == null
				|| !cdes.getName()
						.equals(currentInsertTable.classDesc.getName())) {
			currentInsertTable = tabMan.getTable(convId, cdes, conMan);
			return false;
		}
		
		return true;
	}

	/**
	 * Locates the corresponding table to the input class descriptor.
	 * 
	 * @param cdes
	 *          The class descriptor for which to locate its table (or join
	 *          columns)
	 */
	private final void getTable(IClassDescriptorImpl cdes) {
		// Kept apart from the insert table, so alternating inserts and updates of different
		// classes do not replace each other's cached table.
		if (currentTable == null
				|| !cdes.getName().equals(currentTable.classDesc.getName())) {
			currentTable = tabMan.getTable(convId, cdes, conMan);
		}
	}

	/**
	 * Returns true if there exists an open operation
	 */
	public final boolean hasOpenOperation() {
		return currentOperation != NOOPER;
	}

	/**
	 * Also drops both cached tables, so the next insert rebuilds its prefix, and resets the
	 * changes flag.
	 */
	final void clear() {
		currentInsertTable = null;
		currentTable = null;
		tempBuffer = null;
		firstAtt = true;
		currentCdes = null;
		currentOperation = NOOPER;
		sb.clear();
		valueList.clear();
		changes = false;
	}
}
