/*
 * Gives remote data-source beans three steps. connect looks up a connection factory in JNDI and
 * opens a connection, closeConnections closes it, and fillJCOMessageTable writes an error row into
 * the response. Every failure in connect comes out as a UDCException with number "100", so callers
 * handle a single exception type.
 */
package com.sap.ip.bi.sdk.util.impl;

import com.sap.ip.bi.sdk.dac.connector.IBIConnection;
import com.torberel.connector.connection.IConnectionFactory;

import java.sql.SQLException;

import javax.naming.InitialContext;
import javax.resource.cci.MappedRecord;
import javax.resource.cci.ResultSet;

/**
 * Helpers of the remote data-source beans (UD Connect): connecting to a
 * deployed SDK connector by its system name and reporting errors in the
 * response's message table.
 */
public class BIUDCUtil {

	/** The message table of the remote data-source function modules. */
	public static final String MESSAGE_TABLE = "E_T_MESSAGE";

	/** True for null and for a string of blanks only. */
	public static boolean isEmpty(String s) {
		return s == null || s.trim().length() == 0;
	}

	/**
	 * Opens a connection of the connector deployed as
	 * deployedAdapters/&lt;systemName&gt;/shareable/&lt;systemName&gt;.
	 */
	public static IBIConnection connect(String systemName) throws UDCException {
		try {
			InitialContext initctx = new InitialContext();
			// The system name appears twice in the JNDI name; for example "MYSYS" gives
			// deployedAdapters/MYSYS/shareable/MYSYS.
			IConnectionFactory icf = (IConnectionFactory) initctx.lookup("deployedAdapters/"
					+ systemName + "/shareable/" + systemName);
			return (IBIConnection) icf.getConnectionEx(null);
		} catch (Exception e) {
			// Lookup, cast and open failures all end here, including a ClassCastException, and the
			// original exception is reduced to its localized message.
			throw new UDCException("Cannot connect to " + systemName + ": "
					+ e.getLocalizedMessage(), "100");
		}
	}

	/** Closes the connection; null and a failing close are let go. */
	public static void closeConnections(IBIConnection connection) {
		if (connection != null) {
			try {
				connection.close();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Adds a row (MSGID, MSGNO, TEXT) to the response's message table, if the
	 * response has one.
	 */
	public static MappedRecord fillJCOMessageTable(String msg, String msgNo,
			String msgId, MappedRecord response) {
		ResultSet messages = (ResultSet) response.get(MESSAGE_TABLE);
		if (messages != null) {
			try {
				// Follows the standard ResultSet insert sequence: move to the insert row, set the
				// columns, then insertRow. An SQLException at any step skips the steps after it,
				// and the response is still returned.
				messages.moveToInsertRow();
				messages.updateString("MSGID", msgId);
				messages.updateString("MSGNO", msgNo);
				messages.updateString("TEXT", msg);
				messages.insertRow();
			} catch (SQLException e) {
			}
		}
		return response;
	}
}
