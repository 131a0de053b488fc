/*
 * Stand-in for the HTML control library's TextViewLayout values (com.torberel.htmlb.enums).
 */
package com.torberel.htmlb.enums;

public enum TextViewLayout {
	BLOCK
}
