/*
 * Stand-in for the HTML control library's ResourceType values (com.torberel.htmlb.enums).
 */
package com.torberel.htmlb.enums;

public enum ResourceType {
	JAVASCRIPT
}
