package com.sap.ip.bi.base.application.base;

import com.sap.ip.bi.base.constants.Constant;

/*
 * Typesafe Enum of int constants, each holding one int value
 */
public class IntConstant extends Constant {
	private final int constant;

	protected IntConstant(int value) {
		// The native value is the decimal text of the int, for example 42 gives "42", which is
		// what toString returns too.
		super(String.valueOf(value));
		this.constant = value;
	}

	@Override
	public String toString() {
		return constant + ""; //$NON-NLS-1$
	}

	public int getValue() {
		return constant;
	}
}
