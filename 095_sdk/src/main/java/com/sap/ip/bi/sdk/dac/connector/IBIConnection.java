/*
 * Connection interface: supports tells which kinds of access are offered, and getRelational or
 * getOlap hands out the matching access object.
 */
package com.sap.ip.bi.sdk.dac.connector;

import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.torberel.connector.connection.IConnection;

/**
 * A connection of an SDK connector: relational and/or OLAP access to its data
 * source.
 */
public interface IBIConnection extends IConnection {

	/**
	 * A kind of access a connection may offer.
	 */
	public static final class Supports {

		/**
		 * The private constructor keeps these two the only instances, and with no equals override
		 * they compare by identity.
		 */
		public static final Supports RELATIONAL = new Supports("RELATIONAL");
		public static final Supports OLAP = new Supports("OLAP");

		private final String name;

		private Supports(String name) {
			this.name = name;
		}

		public String toString() {
			return name;
		}
	}

	Boolean supports(Supports feature) throws BIResourceException;

	IBIRelational getRelational() throws BIResourceException;

	IBIOlap getOlap() throws BIResourceException;
}
