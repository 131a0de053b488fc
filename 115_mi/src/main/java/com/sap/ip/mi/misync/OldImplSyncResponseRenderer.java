/*
 * Writes the same kind of sync response as text through ServletOutputStream.print under content
 * type text/html, with fields separated by " &" and each record ending in a newline. renderContent
 * writes every head row as a HEADERS line and then every item row as a CONTAINERS line, in table
 * order and not grouped by container. An IOException is logged and swallowed, so writing stops
 * partway with no error raised to the caller.
 */
package com.sap.ip.mi.misync;

import com.sap.mw.jco.JCO;
import com.sap.tc.logging.Location;

import java.io.IOException;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

class OldImplSyncResponseRenderer extends ResponseRenderer {
	private final static Location myLoc =
		Location.getLocation("com.sap.ip.mi.misync.OldImplSyncResponseRenderer");
	private final static int severitylevel =
		myLoc.getEffectiveSeverity();

	private ServletOutputStream servletoutstream;

	/**
	 * Created the renderer.
	 * 
	 * @param userID
	 * @param response
	 */
	OldImplSyncResponseRenderer(String userID, HttpServletResponse response)
		throws IOException {
		super(userID, response);
		// No charset is set here, unlike the UTF-8 content type of the merger renderer.
		response.setContentType("text/html");
		servletoutstream = response.getOutputStream();
	}

	/**
	 * Used by the inherited render methods; a null message prints as "null".
	 */
	protected void write(String message) throws IOException {
		if (message == null) message = "null";
		servletoutstream.print(message);
	}

	void renderProlog(
		String jcoversion,
		String sendDate,
		String sendTime,
		String status,
		String execTime,
		String morePackagesWaiting,
		String syncCounter,
		long protocolVersion) {

		if (severitylevel < 400) {
			myLoc.infoT("renderProlog [" + userID + "]", "UTF8=false");
			myLoc.infoT("renderProlog [" + userID + "]", "Rendered prolog");
			myLoc.infoT("renderProlog [" + userID + "]", jcoversion);
			myLoc.infoT("renderProlog [" + userID + "]", sendDate);
			myLoc.infoT("renderProlog [" + userID + "]", sendTime);
			myLoc.infoT("renderProlog [" + userID + "]", status);
			myLoc.infoT("renderProlog [" + userID + "]", execTime);
			myLoc.infoT("renderProlog [" + userID + "]", morePackagesWaiting);
			myLoc.infoT("renderProlog [" + userID + "]", syncCounter);
			myLoc.infoT(
				"renderProlog [" + userID + "]",
				"protocol version = " + protocolVersion);
		}
		// Example: execTime "12", morePackagesWaiting "N" and an empty syncCounter give
		// "...&Execution Time= 12& HeaderType = MEREPLICATION &MORE_PACKAGES_WAITING = N &" and
		// then a newline. The spaces around names and values are part of the format.
		try {
			servletoutstream.print(
				"<!-- This page was created by the SAP Java Connector; Version of the JCO-library: ");
			servletoutstream.print(jcoversion);
			servletoutstream.print("; Creation time: ");
			servletoutstream.print(sendDate);
			servletoutstream.print(" ");
			servletoutstream.print(sendTime);
			servletoutstream.print(" -->");
			servletoutstream.print("&WAF_SYNC&STATUS=");
			servletoutstream.print(status);
			servletoutstream.print("&Execution Time= ");
			servletoutstream.print(execTime);
			servletoutstream.print("& HeaderType = MEREPLICATION ");
			servletoutstream.print("&MORE_PACKAGES_WAITING = ");
			servletoutstream.print(morePackagesWaiting);
			if (syncCounter != null && syncCounter.length() != 0) {
				servletoutstream.print("& SyncCounter = ");
				servletoutstream.print(syncCounter);
			}
			// The line ends with " &" and a newline. protocolVersion is only logged above and
			// never written to the response.
			servletoutstream.print(" &");
			servletoutstream.print("\n");
		} catch (IOException e) {
			myLoc.errorT("renderProlog [" + userID + "]", e.getMessage());
		}
	}

	/**
	 * Headers and items are written independently, so every item row appears whether or not a head
	 * row has its CONT_ID.
	 */
	void renderContent(JCO.Table head, JCO.Table item, String syncCount) {
		renderHeaders(head, syncCount);
		renderBodys(item);
	}

	/**
	 * table must be non-null. The try wraps the whole loop, so one IOException abandons all
	 * remaining rows. Each line holds 19 values after "HEADERS&", or 21 when syncCount is
	 * non-empty.
	 */
	private void renderHeaders(JCO.Table table, String syncCount) {
		int i = table.getNumRows();
		try {
			for (int j = 0; j < i; j++) {
				servletoutstream.print("HEADERS&");
				// print(int) writes the row index in decimal; it numbers the record and does not
				// come from a table field.
				servletoutstream.print(j);
				table.setRow(j);
				servletoutstream.print(" &");
				servletoutstream.print(table.getString("CONT_ID"));
				servletoutstream.print(" &");
				servletoutstream.print(table.getString("OWNER"));
				servletoutstream.print(" &");
				servletoutstream.print(table.getString("TYPE"));
				servletoutstream.print(" &");
				servletoutstream.print(table.getString("METHOD"));
				servletoutstream.print(" &");
				servletoutstream.print(table.getString("SENDDATE"));
				servletoutstream.print(" &");
				servletoutstream.print(table.getString("SENDTIME"));
				servletoutstream.print(" &");
				servletoutstream.print(table.getString("EXEC_DATE"));
				servletoutstream.print(" &");
				servletoutstream.print(table.getString("EXEC_TIME"));
				servletoutstream.print(" &");
				servletoutstream.print(table.getString("STATUS"));
				servletoutstream.print(" &");
				servletoutstream.print(getStrFromTable(table, "DEVICE_ID"));
				servletoutstream.print(" &");
				servletoutstream.print(getStrFromTable(table, "PARCONTID"));
				servletoutstream.print(" &");
				servletoutstream.print(getStrFromTable(table, "MSGINDEX"));
				servletoutstream.print(" &");
				servletoutstream.print(getStrFromTable(table, "MSGTYPE"));
				servletoutstream.print(" &");
				servletoutstream.print(getStrFromTable(table, "SERVER_ID"));
				servletoutstream.print(" &");
				servletoutstream.print(getStrFromTable(table, "BODY_TYPE"));
				servletoutstream.print(" &");
				servletoutstream.print(getStrFromTable(table, "BODY_LEN"));
				servletoutstream.print(" &");
				servletoutstream.print(
					getStrFromTable(table, "SUBCONT_ID"));
				servletoutstream.print(" &");
				servletoutstream.print(
					getStrFromTable(table, "SUBCONTMAX"));
				servletoutstream.print(" &");
				// Adds ITMLOW and ITMHIGH only for a non-empty syncCount, which changes the field
				// count of every header line.
				if (syncCount != null && syncCount.length() != 0) {
					servletoutstream.print(getStrFromTable(table, "ITMLOW"));
					servletoutstream.print(" &");
					servletoutstream.print(getStrFromTable(table, "ITMHIGH"));
					servletoutstream.print(" &");
				}
				servletoutstream.print("\n");

				if (severitylevel < 400) {
					myLoc.debugT(
						"renderHeaders [" + userID + "]",
						"Rendered headers [" + j + "]");
				}
			}
		} catch (IOException e) {
			myLoc.errorT("renderHeaders [" + userID + "]", e.getMessage());
		}
	}

	/**
	 * A null table writes nothing. Each line holds the item row index and five fields read through
	 * getStrFromTable, so an unreadable field prints as "" instead of stopping the loop.
	 */
	private void renderBodys(JCO.Table table) {
		if (table != null) {
			int i = table.getNumRows();
			try {
				for (int j = 0; j < i; j++) {
					servletoutstream.print("CONTAINERS&");
					servletoutstream.print(j);
					table.setRow(j);
					servletoutstream.print(" &");
					servletoutstream.print(
						getStrFromTable(table, "CONT_ID"));
					servletoutstream.print(" &");
					servletoutstream.print(
						getStrFromTable(table, "SUBCONT_ID"));
					servletoutstream.print(" &");
					servletoutstream.print(
						getStrFromTable(table, "FIELDNAME"));
					servletoutstream.print(" &");
					servletoutstream.print(
						getStrFromTable(table, "LINENUMBER"));
					servletoutstream.print(" &");
					servletoutstream.print(
						getStrFromTable(table, "FIELDVALUE"));
					servletoutstream.print(" &");
					servletoutstream.print("\n");
					if (severitylevel < 400) {
						myLoc.debugT(
							"renderBodies [" + userID + "]",
							"Rendered bodys [" + j + "]");
					}
				}
			} catch (IOException exio) {
				myLoc.errorT("renderBodies [" + userID + "]", exio.getMessage());
			}
		}
	}



}
