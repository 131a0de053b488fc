package com.sap.ip.mmr.json;

import java.io.StringWriter;

/**
 * The JSONStringer is used to write JSON to a String. It has the same
 * methods as JSONWriter.
 */
public class JSONStringer extends JSONWriter {
	/**
	 * Makes a fresh JSONStringer. It can be used to build one *single JSON text*.
	 */
	public JSONStringer() {
		super(new StringWriter());
	}
	
	/**
	 * Returns the string (JSON data) from out of the JSONStringer (only if the 
	 * JSON text is complete!).
	 * 
	 * @return The JSON text for display or transmission.
	 */
	public String toString() {
		// Yields null unless mode is 'd'. Only in that mode is the buffered text returned.
		return this.mode == 'd' ? this.writer.toString() : null;
	}
}
