/*
 * Stand-in for the HTML control library's CellHAlign values (com.torberel.htmlb.enums).
 */
package com.torberel.htmlb.enums;

public enum CellHAlign {
	CENTER, LEFT, RIGHT
}
