/*
 * Stand-in for the HTML control library's GroupDesign values (com.torberel.htmlb.enums).
 */
package com.torberel.htmlb.enums;

public enum GroupDesign {
	SAPCOLOR
}
