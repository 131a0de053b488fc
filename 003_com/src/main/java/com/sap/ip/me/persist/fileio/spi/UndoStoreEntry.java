/*
 * Read-side view of the current undo journal entry, implemented by UndoStore.
 */
package com.sap.ip.me.persist.fileio.spi;

abstract class UndoStoreEntry {
	abstract boolean isMaxAllocEntry();

	abstract int getEntryIdx();

	abstract boolean entryExists();

	abstract String getEntryType();

	abstract void getEntryData(byte buf[], int off);
}
