/*
 * Implements the currency element interface with fixed answers: it is never shown before the
 * number, its name and text are null, and its power is zero.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.impl;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsCurrencyElement;

public final class RsCurrencyElementMx implements IRsCurrencyElement {
	public boolean displayBeforeNumber() {
		return false; // placeholder value
	}

	public String getName() {
		return null; // placeholder value
	}

	public int getPower() {
		return 0; // placeholder value
	}

	public String getText() {
		return null; // placeholder value
	}
}
