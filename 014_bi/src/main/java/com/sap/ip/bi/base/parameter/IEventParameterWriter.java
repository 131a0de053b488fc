package com.sap.ip.bi.base.parameter;

import com.sap.ip.bi.util.writers.BiStringWriter;

import java.io.IOException;

/**
 * Writes parameter lists as JavaScript arrays of arrays into a BiStringWriter. Implementations
 * must write every event parameter together with its event state, as the method notes say. Both
 * methods declare IOException from the writer, so callers must handle it or pass it on.
 */
public interface IEventParameterWriter
{
	/**
	 * Write Parameter list as a javascript array of arrays to {@link BiStringWriter} with an special handling of {@link IEventParameter}
	 * <p>
	 * This is a special method to write {@link IParameterList} whose parameters are of type {@link IEventParameter}.
	 * </p>
	 * <p>
	 * For each {@link IEventParameter} the IEventState (returned by {@link IEventParameter#getEventState()}) is written in addition by 
	 * calling {@link IEventState#writeEventStateToJavascriptArrayOfArrays(BiStringWriter)}.
	 * </p>
	 * <p>
	 * <b>Note: </b> It is important to know that {@link IEventParameterWriter} must always write the
	 * {@link IEventParameter} <b>in combination</b> with the corresponding {@link IEventState}, otherwise the BI
	 * won't be able to interpret the properly so the value of the parameter will be lost.
	 * </p>
	 * 
	 * 
	 * @param iw the writer to write the javascript array of arrays
	 * @param pl the parameter list to write
	 */
	public void writeParameterListAsJsArrayOfArray(final BiStringWriter iw,final  IParameterList pl) throws IOException;
	
	/**
	 * Special method to write {@link IParameterList} as for the method {@link IEventParameterWriter#writeParameterListAsJsArrayOfArray(BiStringWriter, IParameterList)}
	 * but will write the {@link IEventParameter} within {@link IParameterList} as well using the same content as from {@link IEventParameterWriter#writeParameterListAsJsArrayOfArray(BiStringWriter, IParameterList)}.
	 *  
	 * @param iw the writer to write the javascript array of arrays
	 * @param pl the parameter list to write
	 */
	public void writeParameterListAndEventParameterAsJsArrayOfArray(final BiStringWriter iw, final IParameterList pl) throws IOException;
}
