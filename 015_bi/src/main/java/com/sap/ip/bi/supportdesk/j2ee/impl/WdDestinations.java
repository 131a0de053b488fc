/*
 * Declares the two-column destination table, with the name first and the ping status second, the
 * layout that WdDestinationContainer's cell arrays fill. The constructor adds only column
 * metadata. The four public constants hold destination names as plain strings.
 */
package com.sap.ip.bi.supportdesk.j2ee.impl;

import com.sap.ip.bi.supportdesk.j2ee.J2eeProperties;
import com.sap.ip.bi.supportdesk.model.AbstractTableModelWithDetails;

import javax.naming.InitialContext;

/**
 * Table of the Web Dynpro destinations.
 */
public class WdDestinations extends AbstractTableModelWithDetails {

	public static final String DESTINATION_NAME_COLUMN = "destination.name";

	public static final String DESTINATION_PING_COLUMN = "destination.ping";

	public static final String WD_DEST_BI_MODELDATA = "BI_MODELDATA";

	public static final String WD_DEST_BI_METADATA = "BI_METADATA";

	public static final String WD_DEST_BI_ALV_MODELDATA_DEST = "WD_ALV_MODELDATA_DEST";
	
	public static final String WD_DEST_BI_ALV_METADATA_DEST = "WD_ALV_METADATA_DEST";
	
	public WdDestinations(int displayOrder, InitialContext ctx, J2eeProperties j2eeProperties) {
		super(displayOrder);
		// Column order must match WdDestinationContainer.createRowData: name first, ping icon
		// second.
		addColumnMetadata(DESTINATION_NAME_COLUMN, "Name", false);
		addColumnMetadata(DESTINATION_PING_COLUMN, "Ping", false);		
	}

	public String getTitle() {
		return "Webdynpro Destinations";
	}

}
