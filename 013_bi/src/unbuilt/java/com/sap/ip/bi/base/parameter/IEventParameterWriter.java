package com.sap.ip.bi.base.parameter;

import java.io.IOException;
import java.io.Writer;

/**
 * Implementations write to the given Writer and let its IOException reach the caller.
 */
public interface IEventParameterWriter {

	/**
	 * Writes a parameter list into javascript array-of-array format
	 *
	 */
	public abstract void writeParameterListAsJsArrayOfArray(Writer writer,
			IParameterList parameterList) throws IOException;

	/**
	 * Writes an event parameter and a parameter list into javascript
	 * array-of-array format. Equivalent to creating an list containing the
	 * event parameter and then serializing that list
	 *
	 */
	public abstract void writeParameterListAndEventParameterAsJsArrayOfArray(
			Writer writer, IParameterList parameterList) throws IOException;

}
