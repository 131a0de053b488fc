/*
 * Builds a name–value table describing one client connection. A row with the destination name
 * always comes first. When a connection is given, rows follow in a fixed order, one per attribute
 * read from its getters. Null string values show as empty strings through the row container, and
 * numeric settings become text by concatenation.
 */
package com.sap.ip.bi.supportdesk.j2ee.impl;

import com.sap.ip.bi.supportdesk.model.AbstractTableModel;
import com.sap.tc.webdynpro.services.sal.sl.api.IWDJCOClientConnection;

class WdDestinationDetails extends AbstractTableModel {
	public static final String DESTINATION_DETAILS_NAME_COLUMN = "destination.details.name";

	public static final String DESTINATION_DETAILS_VALUE_COLUMN = "destination.details.value";

	public WdDestinationDetails(String name, IWDJCOClientConnection connection) {
		// Passes -1 as the display order, while the other tables here receive theirs from the
		// caller.
		super(-1);
		addColumnMetadata(DESTINATION_DETAILS_NAME_COLUMN, "Name", false);
		addColumnMetadata(DESTINATION_DETAILS_VALUE_COLUMN, "Value", false);

		addRow(new WdDestinationDetailsContainer(this, "name", name));
		// With a null connection, the table holds only the name row.
		if (connection != null) {
			addRow(new WdDestinationDetailsContainer(this, "application server",
					connection.getApplicationServer()));
			addRow(new WdDestinationDetailsContainer(this, "client name",
					connection.getClientName()));
			addRow(new WdDestinationDetailsContainer(this, "description",
					connection.getDescription()));
			addRow(new WdDestinationDetailsContainer(this, "j2ee cluster name",
					connection.getJ2EEClusterName()));
			addRow(new WdDestinationDetailsContainer(this, "language",
					connection.getLanguage()));
			addRow(new WdDestinationDetailsContainer(this, "logon group",
					connection.getLogonGroup()));
			addRow(new WdDestinationDetailsContainer(this, "message server",
					connection.getMessageServer()));
			addRow(new WdDestinationDetailsContainer(this, "service name",
					connection.getServiceName()));
			addRow(new WdDestinationDetailsContainer(this,
					"SNC library path", connection.getSNCLibraryPath()));
			addRow(new WdDestinationDetailsContainer(this, "SNC mode",
					connection.getSNCMode()));
			addRow(new WdDestinationDetailsContainer(this, "SNC name",
					connection.getSNCName()));
			addRow(new WdDestinationDetailsContainer(this, "SNC parter name",
					connection.getSNCPartnerName()));
			addRow(new WdDestinationDetailsContainer(this,
					"SNC security level", connection.getSNCSecurityLevel()));
			addRow(new WdDestinationDetailsContainer(this, "system name",
					connection.getSystemName()));
			addRow(new WdDestinationDetailsContainer(this, "system number",
					connection.getSystemNumber()));
			addRow(new WdDestinationDetailsContainer(this, "user",
					connection.getUser()));
			addRow(new WdDestinationDetailsContainer(this, "user definition",
					connection.getUserDefinition()));
			addRow(new WdDestinationDetailsContainer(this, "version",
					connection.getVersion()));
			addRow(new WdDestinationDetailsContainer(this,
					"connection time out", "" + connection.getConnectionTimeOut()));
			addRow(new WdDestinationDetailsContainer(this,
					"max number of connections", "" + connection.getMaxNumberOfConnections()));
			addRow(new WdDestinationDetailsContainer(this,
					"max pool size", "" + connection.getMaxPoolSize()));
			addRow(new WdDestinationDetailsContainer(this,
					"max wait time", "" + connection.getMaxWaitTime()));
		}
	}

	public String getTitle() {
		return "Properties";
	}
}
