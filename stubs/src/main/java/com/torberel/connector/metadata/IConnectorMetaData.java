/*
 * Stand-in for the portal connector framework's IConnectorMetaData (com.torberel.connector), which no registry
 * serves: the connector's adapter description.
 */
package com.torberel.connector.metadata;

import javax.resource.cci.ResourceAdapterMetaData;

public interface IConnectorMetaData extends ResourceAdapterMetaData {
}
