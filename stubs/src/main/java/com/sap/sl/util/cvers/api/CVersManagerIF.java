/*
 * Stand-in for the software logistics' CVersManagerIF (com.sap.sl.util.cvers.api), called by
 * name: the components deployed on the server.
 */
package com.sap.sl.util.cvers.api;

import com.sap.sl.util.components.api.ComponentElementIF;

public interface CVersManagerIF {
	ComponentElementIF[] readCVers();

	/** The components of a type (SC: software components, DC: development components). */
	ComponentElementIF[] readCVers(String componentType);

	ComponentElementIF[] readCVers(String componentType, String subsystem);

	/** The one component, null where it is not deployed. */
	ComponentElementIF readCVers(String vendor, String name, String componentType, String subsystem);
}
