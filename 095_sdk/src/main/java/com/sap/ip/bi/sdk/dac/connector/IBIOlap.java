package com.sap.ip.bi.sdk.dac.connector;

import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.util.List;

/**
 * OLAP access of a connection: the cubes of its schemas.
 */
public interface IBIOlap {

	/**
	 * An OLAP feature a connection may offer.
	 */
	public static final class Supports {

		public static final Supports BW_CAPABILITIES = new Supports("BW_CAPABILITIES");

		private final String name;

		private Supports(String name) {
			this.name = name;
		}

		public String toString() {
			return name;
		}
	}

	Boolean supports(Supports feature) throws BIResourceException;

	/** The OLAP schemas (CWM Schema) of the data source. */
	List getSchema() throws BIResourceException;
}
