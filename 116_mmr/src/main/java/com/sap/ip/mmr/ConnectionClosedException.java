/*
 * Checked exception, a subtype of ResourceException, that marks an operation attempted on a closed
 * connection; the connection's open checks declare it. Each constructor passes its arguments
 * unchanged to the superclass constructor with the same parameters, so logging location, localized
 * text, message keys, parameters and cause are handled there. The connection's read and write
 * methods turn it into an IOException.
 */
package com.sap.ip.mmr;

import com.sap.localization.LocalizableText;
import com.sap.localization.ResourceAccessor;
import com.sap.tc.logging.Location;

public class ConnectionClosedException extends ResourceException {

	/**
	 * Fixed serialization id so serialized instances stay compatible while the class shape is
	 * unchanged.
	 */
	private static final long serialVersionUID = -4934444709168275994L;

	public ConnectionClosedException(Location location) {
		super(location);
	}

	public ConnectionClosedException(Location location, LocalizableText text) {
		super(location, text);
	}

	public ConnectionClosedException(Location location, LocalizableText text, Throwable cause) {
		super(location, text, cause);
	}

	public ConnectionClosedException(Location location, ResourceAccessor accessor, LocalizableText.Msg msg) {
		super(location, accessor, msg);
	}

	public ConnectionClosedException(Location location, ResourceAccessor accessor, LocalizableText.Msg msg, Throwable cause) {
		super(location, accessor, msg, cause);
	}

	public ConnectionClosedException(Location location, ResourceAccessor accessor, String key) {
		super(location, accessor, key);
	}

	public ConnectionClosedException(Location location, ResourceAccessor accessor, String key, Object[] params) {
		super(location, accessor, key, params);
	}

	public ConnectionClosedException(Location location, ResourceAccessor accessor, String key, Object[] params, Throwable cause) {
		super(location, accessor, key, params, cause);
	}

	public ConnectionClosedException(Location location, ResourceAccessor accessor, String key, Throwable cause) {
		super(location, accessor, key, cause);
	}

	public ConnectionClosedException(Location location, Throwable cause) {
		super(location, cause);
	}

}
