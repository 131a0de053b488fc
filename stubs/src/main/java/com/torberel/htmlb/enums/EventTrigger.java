/*
 * Stand-in for the HTML control library's EventTrigger values (com.torberel.htmlb.enums).
 */
package com.torberel.htmlb.enums;

public enum EventTrigger {
	ON_CLICK
}
