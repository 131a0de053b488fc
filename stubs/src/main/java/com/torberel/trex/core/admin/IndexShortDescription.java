/*
 * Stand-in for the search and index engine's IndexShortDescription (com.torberel.trex.core.admin).
 */
package com.torberel.trex.core.admin;

public class IndexShortDescription {
	private final String indexId;
	private final String description;

	public IndexShortDescription(String indexId, String description) {
		this.indexId = indexId;
		this.description = description;
	}

	public String getIndexId() {
		return indexId;
	}

	public String getDescription() {
		return description;
	}
}
