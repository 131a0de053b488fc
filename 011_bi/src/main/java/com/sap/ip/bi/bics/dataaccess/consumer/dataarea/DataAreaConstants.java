package com.sap.ip.bi.bics.dataaccess.consumer.dataarea;

public abstract class DataAreaConstants {
	
	/**
	 * Describes the value locking setting of the data area.
	 */
	public static enum ValueLocking {

		/**
		 * Default behavior.
		 */
		Default	("#"),
		/**
		 * Values are not locked between different queries.
		 */
		None			(" "),
		/**
		 * Values are locked between different queries. 
		 */
		BackendAllQueries	("X"),
		/**
		 * Values are locked while the query is open. 
		 */
		BackendPerQuery			("L");
		
		/**
		 * Single-character code per constant. The key for None is one blank, so keys must not be
		 * trimmed before comparison.
		 */
		private final String key;
		
		ValueLocking(final String key) {
			this.key = key;
		}
		
		/**
		 * @return The key of the enum.
		 */
		public String getKey() {
			// Returns the stored code, not the constant name.
			return this.key;
		}
		
	}
}
