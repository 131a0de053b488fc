/*
 * Stand-in for the HTML control library's LinkDesign values (com.torberel.htmlb.enums).
 */
package com.torberel.htmlb.enums;

public enum LinkDesign {
	RESULT
}
