/*
 * Stand-in for the HTML control library's TableSelectionMode values (com.torberel.htmlb.enums).
 */
package com.torberel.htmlb.enums;

public enum TableSelectionMode {
	SINGLESELECT
}
