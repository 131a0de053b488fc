/*
 * Stand-in for the HTML control library's CellVAlign values (com.torberel.htmlb.enums).
 */
package com.torberel.htmlb.enums;

public enum CellVAlign {
	BASELINE, BOTTOM
}
