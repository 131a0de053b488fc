/*
 * Fixes the capability answers shared by all connectors; subclasses still supply the adapter name,
 * vendor and version.
 */
package com.sap.ip.bi.sdk.dac.connector.impl;

import javax.resource.cci.ResourceAdapterMetaData;

/**
 * Base of the connectors' adapter descriptions: the SDK connectors offer no
 * CCI interactions and no local transactions.
 */
public abstract class BIConnectorMetaData implements ResourceAdapterMetaData {

	public String[] getInteractionSpecsSupported() {
		// Returns an empty array rather than null, so callers can loop over it without a check.
		return new String[0];
	}

	public boolean supportsExecuteWithInputAndOutputRecord() {
		return false;
	}

	public boolean supportsExecuteWithInputRecordOnly() {
		return false;
	}

	public boolean supportsLocalTransactionDemarcation() {
		return false;
	}
}
