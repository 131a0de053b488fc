package com.sap.ip.mmr.json;

/**
 * JSONException signals an error in JSON processing.
 */
public class JSONException extends Exception {
	private static final long serialVersionUID = -3634777636184474195L;
	private Exception cause;
	/**
	 * Constructs a JSONException with an explanatory message.
	 * 
	 * @param message Detail about the reason for the exception.
	 */
	public JSONException(final String message) {
		super(message);
	}

	public JSONException(final Exception t) {
		super(t.getMessage());
		this.cause = t;
	}
	
	/**
	 * Returns the wrapped exception, or null when the exception was built from a message only.
	 */
	public Exception getCause(){
		return cause;
	}
}
