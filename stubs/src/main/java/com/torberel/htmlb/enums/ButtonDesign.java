/*
 * Stand-in for the HTML control library's ButtonDesign values (com.torberel.htmlb.enums).
 */
package com.torberel.htmlb.enums;

public enum ButtonDesign {
	EMPHASIZED, STANDARD
}
