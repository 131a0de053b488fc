package com.sap.ip.me.api.smartsync;

import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.query.Query;
import com.sap.ip.me.api.services.MeIterator;

import java.math.BigInteger;

/**
 * A row associated with a RowDescriptor and implements the objects of the CdS-type represented by Row.
 * Provides the generic access to the simple fields, as well as to the records with the simple keys.
 * Provides the predefined methods to get typed fields referred in the CdS element list - getDateField(), getCharacterField(), getNumericField(),
 * getDecimalField() and getTimeField().
 * Also provides the predefined methods to get a field which is a part of predefined field group - getKeyField().
 * <p>
 * Additionally provides access to the row's SyncBo table key by getSyncKey(). For the root rows (which are associated with CdS-type of root-RowDescriptor),
 * the access to the row's inbound guid is possible either by getSyncBoKey() or by getKey().
 * <p>
 * Access to the parent row is provided by getRelatedRow(), access to the associated child rows by getRelatingRows().
 * 
 */
public interface Row {

	/**
	 * Retrieves the descriptor associated with this row.
	 * @return The row descriptor for this Row.
	 */
	public RowDescriptor getRowDescriptor();
	
	/**
	 * Retrieves the value associated with this row for a field designated by a FieldDescriptor.
	 * This method is the general version for accessing the row fields.<br>
	 * @param fieldDescriptor The field descriptor which explains the requested row's field.
	 * @return The value of this row for the field designated by <code>fieldDescriptor</code> or
	 * <code>null</code> the field contains the <code>null</code> value.
	 */
	public Object getFieldValue(FieldDescriptor fieldDescriptor);
	
	/**
	 * Retrieves all values associated with this row for every field of the CdS-type associated with the related RowDescriptor.
	 * For every value, the same overall actions like against getFieldValue(FieldDescriptor) are performed.
	 * @see #getFieldValue(FieldDescriptor)
	 * @return The MeIterator delivering all values of the row with respect to the fields associated with the row.
	 */
	public MeIterator getFieldValues();

	/**
	 * Sets the value associated with this row for the field designated by the passed FieldDescriptor.
	 * This method is the general version for accessing single row fields.<br>
	 * @param fieldDescriptor The field descriptor which explains the requested row's field.
     * @param value The value to be assigned to the requested row's attribute.
     * @throws ModificationNotAllowedException
	 */
	public void setFieldValue(FieldDescriptor fieldDescriptor, Object value)
	throws ModificationNotAllowedException, PersistenceException;

	/**
	 * Retrieves the associated row list for a child relation linking this row with any of a child rows.
	 * @param childRowDescriptor Descriptor of a child relation to get the detail rows from.
	 * @return a <code>RowList</code> containing all related detail rows for the specified child relation.
	 */
	public RowList getRelatingRows(RowDescriptor childRowDescriptor) throws PersistenceException;
	
	/**
	 * Retrieves the RowList of associated rows for the specified relation. The local members of the relating rowlist are 
	 * matched against the specified query.
	 * <br>
	 * For details see SmartSyncQueryFactory, createCondition().
	 * @param relationFilter relation filter expression to run on the FieldValue of the rows to be returned.
	 * @return a <code>RowList</code> containing the implied structural query result.
	 */
	public RowList getRelatingRows(Query relationFilter)
	throws PersistenceException;
	
	/**
	 * Retrieves the row instance associated to this row and related by the specified relation.
	 * In case when the row is not currently related to any of a parent rows, <code>null</code> is returned.
	 * @param parentRowDescriptor Descriptor of a parent relation to get the related row from.
	 * @return a <code>Row</code> or <code>null</code>, if the relation is not currently set for this Row. 
	 */
	public Row getRelatedRow(RowDescriptor parentRowDescriptor)
	throws PersistenceException;
	
	/**
	 * Returns the instance of the root reference object related to that row
	 * @return the SyncBoInstance mapping the related root row instance
	 */
	public SyncBo getSyncBo()
	throws PersistenceException;

    /**
     * Creates an unlinked row copy for the current one. All of its persistently defined fields are copied.
	 * The returned copy isn't associated with any of a CdS object.
	 * To be persistently associated with a CdS object, the copy needs to be explicitly stored.
     */
	public Row createUnlinkedCopy();

    /**
     * Creates an initial copy for the current row.
	 * The returned copy isn't associated with any of a CdS object.
     */
	public Row createInitialCopy();

    /**
     * For a root row, retrieves the value of the key field of the row. For a non-root row, the key value has no meaning and null is returned.
     * @see #getSyncBoKey()
     * @return The value of the key field if the row is root, otherwise null.
     */
    public String getKey();
    
    /**
     * Retrieves the status of the row.
     * @return The StatusType instance corresponding to the status of the row.
     */
	public StatusType getStatus();

    /**
     * Retrieves the field of the row designated by the given FieldDescriptor.
     * Throws an exception, if the desired field is not matched by the RowDescriptor.
     * 
     * @return The field of type Field.
     * @throws SmartSyncException
     */
    public Field getField(FieldDescriptor fieldDescriptor) throws SmartSyncException;

    /**
     * Retrieves the simple key field of the row
     * The key field is an internal field belonging to the row and storing the information about the row identification.
     * 
     * @return The simple key field of type Field.
     * @throws SmartSyncException
     */
    public Field getKeyField() throws SmartSyncException;

    /**
     * Retrieves all simple fields from the Row
     * 
     * @return An array of fields matching the row
     */
    public Field[] getFields();
    
    /**
     * Retrieves the typed DateField
     * Throws an exception, if either the desired field is not of the date type or is not matched by the RowDescriptor.
     * 
     * @return The DATE typed field responsive to the FieldDescriptor.
     * 
     * @throws SmartSyncException
     */
    public DateField getDateField(FieldDescriptor fieldDescriptor) throws SmartSyncException;

    /**
     * Retrieves the typed TimeField
     * Throws an exception, if either the desired field is not of the time type or is not matched by the RowDescriptor.
     * 
     * @return The TIME typed field responsive to the FieldDescriptor.
     * 
     * @throws SmartSyncException
     */
    public TimeField getTimeField(FieldDescriptor fieldDescriptor) throws SmartSyncException;

    /**
     * Retrieves the typed NumericField
     * Throws an exception, if either the desired field isn't a NumericField or is not matched by the RowDescriptor.
     * 
     * @return The NUMERIC typed field responsive to the FieldDescriptor.
     * 
     * @throws SmartSyncException
     */
    public NumericField getNumericField(FieldDescriptor fieldDescriptor) throws SmartSyncException;

    /**
     * Retrieves the typed DecimalField
     * Throws an exception, if either the desired field is not of the decimal type or is not matched by the RowDescriptor.
     * 
     * @return The DECIMAL typed field responsive to the FieldDescriptor.
     * 
     * @throws SmartSyncException
     */
    public DecimalField getDecimalField(FieldDescriptor fieldDescriptor) throws SmartSyncException;

    /**
     * Retrieves the typed CharacterField
     * Throws an exception, if either the desired field is not of the character type or is not matched by the RowDescriptor.
     * 
     * @return The CHARACTER typed field responsive to the FieldDescriptor.
     * 
     * @throws SmartSyncException
     */
    public CharacterField getCharacterField(FieldDescriptor fieldDescriptor) throws SmartSyncException;

    /**
     * Retrieves the array of fields belonging to the given field group.
     * @param fieldGroup The field group descriptor to search for.
     * 
     * @return The array of simple Fields
     * @throws SmartSyncException
     */
    public Field[] getGroupFields(FieldGroupDescriptor fieldGroup) throws SmartSyncException;

    /**
     * Retrieves the row's inbound string guid from the row's SyncBo table key.
     * @return The string containing the row's inbound guid from the row's SyncBo table key
     */
    public String getSyncKey();

    /**
     * Retrieves the row's inbound big integer guid from the row's SyncBo table key.
     * @return BigInteger
     */
    public BigInteger getSyncBoKey();

    /**
     * Changes the content of the field associated with the model FieldDescriptor. Variant of
     * setFieldValue() which does not throw a PersistenceException.
     * @param fieldDescriptor is the FieldDescriptor to which the field belongs.
     * @param fieldValue the new value of the field.
	 * @throws ModificationNotAllowedException The specified FieldDescription 
     * characterizes the field as containing text content. The content of such fields cannot be directly set by customer code.
     */
    void modifyFieldValue(FieldDescriptor fieldDescriptor, Object fieldValue)
        throws ModificationNotAllowedException;

}
