/*
 * Stand-in for the platform localization API (com.sap.localization): a text could not be
 * localized (missing bundle or key, bad pattern).
 */
package com.sap.localization;

import com.sap.exception.BaseException;

public class LocalizationException extends BaseException {
	private static final long serialVersionUID = 1L;

	public LocalizationException(String message, Throwable cause) {
		super(message, cause);
	}
}
