package com.sap.ip.me.api.smartsync;

import com.sap.ip.me.api.persist.core.PersistenceException;

/**
 * <code>Field</code> represents a field holding an arbitrary value of one of types supported by the current RDBMS system.
 * The actual field type depends on the <code>FieldType</code> of the coresponding FieldDescriptor.
 * 
 */
public interface Field {
    /**
     * Retrives the value associated with this field. The result type depends on the field type.
     * Each call of this operation must return "the same" value. Two values are "the same", when 
     * the <code>equals</code> operation on both objects returns <code>true</code>.
     * @return The value of this field. The result type depends on 
     * the field type for the current <code>Field</code>. The <code>null</code> value is also returned, when
     * the field hasn't been set with an actual value.
     */
    public Object getValue();
    
    /**
     * Sets the field value. The value must apply to the supported field types.
     * @param value The new value of the field or <code>null</code> value, when the
     * field shall be initialized with the <code>null</code> value. The object type of
     * the supplied object depends on the field type.
     * @throws ModificationNotAllowedException The specified FieldDescription 
     * characterizes the field as containing text content. The content of such fields cannot be directly set by customer code.
	 * @throws PersistenceException
     */
    public void setValue(Object value) throws ModificationNotAllowedException, PersistenceException;
    
    /**
     * Retrieves the row instance, which aggregates this field
     * @return The row instance to which this field belongs.
     * Each instance of Field is associated with exactly one row.
     */
    public Row getRow();

    /**
     * Retrieves an array of fields associated with the given group.
     * @param fieldGroupType Field group type to which the set of result fields belongs to.
     * If the value is <code>null</code>, the resulting array contains
     * only the direct child Fields this Field.
     * The order of containing FieldDescriptors doesn't depend on the
     * corresponding implementation.
     * @return The Field[] result Field array.
     * The order of containing FieldDescriptors doesn't depend on the
     * corresponding implementation.
     */
    public Field[] getGroupFields(FieldGroupType fieldGroupType);

    /**
     * Retrieves the FieldDescriptor associated with this field.
     * @return The FieldDescriptor that describes this Field.
     */
    public FieldDescriptor getFieldDescriptor();

    /**
     * Changes the value like setValue, but declares no PersistenceException.
     * ModificationNotAllowedException still applies to fields marked as holding text content.
     * Interface members are implicitly public, so implementations must declare this method public
     * even though it carries no modifier here.
     */
    void modifyValue(Object value)
    throws ModificationNotAllowedException;
}
