/*
 * Stand-in for the portal connector framework's IConnectionSpecMetaData (com.torberel.connector), which no registry
 * serves: a type the connectors hand out or implement; it names the properties a connection request takes.
 */
package com.torberel.connector.connection;

import java.util.Collections;
import java.util.Set;

public interface IConnectionSpecMetaData {

    /** A connector that names no properties takes none. */
    default Set retrieveAllConnectionPropertiesNames() {
        return Collections.emptySet();
    }
}
