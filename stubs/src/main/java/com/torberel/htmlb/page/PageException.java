/*
 * Stand-in for the HTML control library's PageException (com.torberel.htmlb.page).
 */
package com.torberel.htmlb.page;

public class PageException extends Exception {
	public PageException(String message) {
		super(message);
	}
}
