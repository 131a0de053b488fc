/*
 * Stand-in for the HTML control library's TextViewDesign values (com.torberel.htmlb.enums).
 */
package com.torberel.htmlb.enums;

public enum TextViewDesign {
	EMPHASIZED, MONOSPACE, STANDARD
}
