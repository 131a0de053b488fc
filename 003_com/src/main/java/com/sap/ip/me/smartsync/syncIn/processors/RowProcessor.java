package com.sap.ip.me.smartsync.syncIn.processors;

import com.sap.ip.me.api.smartsync.RowChangeActionType;
import com.sap.ip.me.smartsync.meta.AbstractRowDescriptor;

/**
 * Interface responsible for handling data in a {@link AbstractRowDescriptor}.
 * The data can be stored differently depending on the method of the
 * underlying persistence. This interface in put <code>setter</code> methods
 * for a row in the related <code>DataRuntime</code>'s mobile application
 * data model.  
 */
public interface RowProcessor {
	/**
	 * Sets the next field for the currently handled
	 * {@link AbstractRowDescriptor} with the values in
	 * <code>valBuffer</code>.
	 * 
	 * @param valBuffer buffer that holds the new field value
	 * @param start first charater of valBuffer
	 * @param end last character of valBuffer
	 */
	void setNextField(char[] valBuffer, int start, int end);
	/**
	 * Skips the next <code>numberOfFields</code> fields.
	 * This does nothing with the underlying persistence. Just ensures
	 * that subsequent <code>setNextField</code> calls start with the
	 * desired field. Note that the order of fields is given by the 
	 * corresponding offline object.
	 * 
	 * @param numberOfFields how many fields to skip 
	 */
	 void skipFields(int numberOfFields);
	/**
	 * Tells whether the following <code>setNextField</code> calls will have
	 * values in the fields that are flagged to be initial values.
	 */	
	void setNextFieldInitial(boolean isInitial);	
	/**
	 * Initializes the underlying persistence to store the data for the currently
	 * handled {@link AbstractRowDescriptor} 
	 */	
	void start();
	/**
	 * End a series of <code>setNextField</code> calls and tell the underlying persistence
	 * that the data for a {@link AbstractRowDescriptor} has been read.
	 */
	void finish();
	/**
	 * Returns the {@link RowChangeActionType} of the current row
	 */	
	RowChangeActionType getRowChangeActionType();
	/**
	 * Sets the {@link RowChangeActionType} for the current row
	 */		
	void setAction(char action);
	/**
	 * Sets the 'technical key' used to identify a row in sync out messages for subsequent
	 * processing.
	 */	
	void setSyncKey(char[] syncKeyBuffer, int keyStart, int keyEnd);	
	/**
	 * Sets the current {@link AbstractRowDescriptor} for the currently handled
	 * data. 
	 */	
	void setRowDesriptor(AbstractRowDescriptor rowDescriptor);
}
