/*
 * Converts an SzSelection to text by returning its uid. canConvert accepts both directions between
 * STRING_CLASS and SzSelection, but convert raises UnsupportedOperationException for text input,
 * so only the selection-to-text direction yields a value.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.converter.impl;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzSelection;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.converter.ITypeConverter;

@Deprecated
public class SelectionConverter implements ITypeConverter {

    /**
     * The class is matched with equals, so subclasses of SzSelection are not accepted on either
     * side.
     */
    private static final Class<SzSelection> SELECTION_CLASS = SzSelection.class;

    @Override
    public boolean canConvert(Class<?> from, Class<?> to, Object value) {
        if (from.equals(STRING_CLASS) && to.equals(SELECTION_CLASS)) {
            return true;
        }
        if (from.equals(SELECTION_CLASS) && to.equals(STRING_CLASS)) {
            return true;
        }
        return false;
    }

    @Override
    public Object convert(Class<?> from, Class<?> to, Object value) {
        if (!canConvert(from, to, value)) {
            throw new IllegalArgumentException();
        }
        if (from.equals(STRING_CLASS)) {
            throw new UnsupportedOperationException();
        }
        return ((SzSelection) value).getUid();
    }

}
