/*
 * A single accessor; callers must handle null, which means no repository holds the metadata.
 */
package com.sap.ip.bi.sdk.dac.connector.impl;

import com.sap.ip.mmr.IConnection;

/**
 * Metadata of a connector kept in a metamodel repository: the repository
 * connection, or null where the metadata is held in memory.
 */
public interface BIMDRConnection {

	IConnection getConnection();
}
