/*
 * Defines the three cell status values OK, ERROR and NULL as shared constants; the private
 * constructor keeps them the only instances, so equals on a status compares identity.
 */
package com.sap.ip.bi.sdk.dac.result.impl;

import com.sap.ip.bi.sdk.dac.result.IBICellStatus;

public class BICellStatus implements IBICellStatus {

	private final String name;

	private BICellStatus(String name) {

		this.name = name;

	}

	public String toString() {

		return name;

	}

	public boolean equals(IBICellStatus cellStatus) {

		return this == cellStatus;

	}

	/**
	 * Compares by name, so the text "OK" matches the OK constant.
	 */
	public boolean equals(String cellStatus) {

		return name.equals(cellStatus);

	}

	// Constants

	public static final BICellStatus OK = new BICellStatus(
			"OK");

	public static final BICellStatus ERROR = new BICellStatus(
			"ERROR");

	public static final BICellStatus NULL = new BICellStatus(
			"NULL");

}
