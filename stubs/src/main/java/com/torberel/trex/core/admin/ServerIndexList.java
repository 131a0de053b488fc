/*
 * Stand-in for the search and index engine's ServerIndexList (com.torberel.trex.core.admin): a
 * cursor over indexes; null after the last.
 */
package com.torberel.trex.core.admin;

import java.util.List;

public class ServerIndexList {
	private final List<IndexShortDescription> indexes;
	private int next;

	ServerIndexList(List<IndexShortDescription> indexes) {
		this.indexes = indexes;
	}

	public IndexShortDescription getFirstIndexShortDescription() {
		next = 0;
		return getNextIndexShortDescription();
	}

	public IndexShortDescription getNextIndexShortDescription() {
		return next < indexes.size() ? indexes.get(next++) : null;
	}
}
