package com.sap.ip.bi.bics.dataaccess.provider.relational.optional;

import com.sap.ip.bi.bics.dataaccess.provider.relational.IField;

import java.util.List;

/**
 * Optional Support for direct FieldSelection.
 * There is a no-optional FieldSelection but this is provided by wrapping IRelationalQuery.setSelection().
 */
public interface ISelectionSupport {
    /**
     * Gets the list of IFields which has Selections set on them
     */
    public List getSelectableFields();

    /**
     * Sets selection field of given field
     *
     * @param field
     * @param component
     */
    public void setSelection(IField field, ISelectionComponent component);

    /**
     * Checks if the field is a multi component selection enabled
     *
     * @param field
     */
    public boolean supportsMultiComponentSelection(IField field);

    /**
     * Sets Multi Component Selection of a field
     *
     * @param field  The Field on which the selection is to be made
     * @param selectionComponent List of ISelectionComponent, each having a value and operator to be added to selection, or
     *                           list of pairs of values (low/high) together with operator to be interpreted as
     *                           restriction operation.
     */
    public void setSelection(IField field, List selectionComponent);

    /**
     * Clears the selection on the field. The field then no longer belongs in getSelectableFields,
     * which lists only fields that have selections set on them.
     */
    public void removeSelection(IField field);

}
