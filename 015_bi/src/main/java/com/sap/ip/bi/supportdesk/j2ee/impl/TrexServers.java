/*
 * Builds a table of search servers. The constructor declares four columns, gets the admin manager,
 * then queries it once per server type in a fixed order, adding one row for each server returned.
 * Each row holds a type description looked up in a map filled before the queries, the host, the
 * port as text, and an active-status icon. A type number with no entry in the map is shown as its
 * decimal number.
 */
package com.sap.ip.bi.supportdesk.j2ee.impl;

import com.sap.ip.bi.supportdesk.model.AbstractTableModel;
import com.sap.ip.bi.supportdesk.model.AbstractTableRow;
import com.sap.ip.bi.supportdesk.model.impl.StatusIcon;
import com.torberel.trex.core.TrexFactory;
import com.torberel.trex.core.admin.AdminManager;
import com.torberel.trex.core.admin.ServerInfo;
import com.torberel.trex.core.admin.ServerInfoList;
import com.torberel.trex.core.util.Location;

import java.util.HashMap;

import javax.naming.InitialContext;

/**
 * Table of the TREX servers known to the admin manager.
 */
public class TrexServers extends AbstractTableModel {
	/**
	 * Obtained from the factory in the constructor and used by the addServers calls made there.
	 */
	private final AdminManager adminManager;

	/**
	 * Maps Integer type numbers to display text. It must be filled before addServers runs, since
	 * getServerTypeDescription reads it for every row.
	 */
	private HashMap descriptionMap;

	public static final String TYPE_DESCR_COLUMN = "typedescr";

	public static final String HOST_COLUMN = "host";

	public static final String PORT_COLUMN = "port";
	
	public static final String ACTIVE_COLUMN = "active";

	public class TrexServer extends AbstractTableRow {

		public TrexServer(TrexServers trexServers, String serverTypeDescr,
				String host, String port, boolean active) {
			// Cell order must match the column order declared in the constructor: type
			// description, host, port, active icon.
			super(trexServers, new Object[] {serverTypeDescr, host, port, StatusIcon.fromBoolean(active)});
		}
	}
	
	
	/**
	* Constructs a new TrexServers object. 
	*
	*/
	public TrexServers(int displayOrder, InitialContext ctx,
			String j2eeUrlPrefix) {
		super(displayOrder);

		// Runs first because the rows built below resolve their type text from this map.
		initServerTypeDescriptions();

		addColumnMetadata(TYPE_DESCR_COLUMN, "Type", true);
		addColumnMetadata(HOST_COLUMN, "Host", false);
		addColumnMetadata(PORT_COLUMN, "Port", false);
		addColumnMetadata(ACTIVE_COLUMN, "Active", false);

		// The six addServers calls that follow add rows grouped by type in call order 3, 4, 0, 1,
		// 2, 5. The map labels these as HTTP, Name, Index, Queue, Preprocessor and RFC.
		adminManager = TrexFactory.getAdminManager();

		// HTTP, name, index, queue, preprocessor and RFC servers
		addServers(3);
		addServers(4);
		addServers(0);
		addServers(1);
		addServers(2);
		addServers(5);

	}

	private void initServerTypeDescriptions() {
		descriptionMap = new HashMap();

		descriptionMap.put(new Integer(7),
				"Cruiser Server");
		descriptionMap.put(new Integer(3),
				"HTTP Server");
		descriptionMap.put(new Integer(0),
				"Index Server");
		descriptionMap.put(new Integer(4),
				"Name Server");
		descriptionMap.put(new Integer(2),
				"Preprocessor");
		descriptionMap
				.put(new Integer(1), "Queue Server");
		descriptionMap
				.put(new Integer(8), "R3 Scheduler");
		descriptionMap
				.put(new Integer(5), "RFC Server");

	}

	/**
	 * Lists the servers of one type by cursor-style iteration: getFirstServerInfo starts it and
	 * getNextServerInfo advances until it yields null. Any exception stops the listing for this
	 * type only. Rows already added stay, and the constructor goes on with the next type.
	 */
	private void addServers(int serverType) {

		try {
			ServerInfoList serverList = adminManager.showServers(serverType, false);
			for (ServerInfo serverInfo = serverList.getFirstServerInfo(); serverInfo != null; serverInfo = serverList
					.getNextServerInfo()) {
				Location location = serverInfo.getServerLocation();

				// The description comes from the type each server reports, not from the serverType
				// argument. The int port becomes a decimal string, e.g. 8080 becomes "8080".
				addRow(new TrexServer(this, getServerTypeDescription(serverInfo
						.getServerType()), location.getHost(), Integer
						.toString(location.getPort()), serverInfo.getIsActive()));
			}
		} catch (Exception ignore) {
		}

	}

	/**
	 * Returns the display text for a server type, or the type number if unknown.
	 */
	private String getServerTypeDescription(int serverType) {
		String description = (String) descriptionMap.get(new Integer(serverType));
		// Example: type 7 gives "Cruiser Server", while type 6 has no entry and gives "6".
		if (description == null)
			description = Integer.toString(serverType);

		return description;
	}

	public String getTitle() {
		return "TREX Servers";
	}

}
