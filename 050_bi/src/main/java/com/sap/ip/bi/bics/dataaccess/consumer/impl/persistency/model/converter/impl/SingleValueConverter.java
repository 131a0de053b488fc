/*
 * Converts between a plain member name and an SzSingleValue wrapping an SzMember. Text becomes a
 * new single value built from the name. In the other direction, canConvert inspects the value
 * itself, and convert returns the member's name when that check passes.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.converter.impl;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzSingleValue;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzRangeOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzRangeSign;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.converter.ITypeConverter;

public class SingleValueConverter implements ITypeConverter {

    private static final Class<SzSingleValue> SINGLE_VALUE_CLASS = SzSingleValue.class;

    @Override
    public boolean canConvert(Class<?> from, Class<?> to, Object value) {
        // isAssignableFrom lets the requested target be SzSingleValue or any supertype of it, such
        // as Object.
        if (from.equals(STRING_CLASS) && to.isAssignableFrom(SINGLE_VALUE_CLASS)) {
            return true;
        }
        if (from.equals(SINGLE_VALUE_CLASS) && to.equals(STRING_CLASS)) {
            // This direction reads the value, so a null value, or one that is not an
            // SzSingleValue, throws here instead of returning false.
            final SzSingleValue<?> singleValue = (SzSingleValue<?>) value;
            // Only an Including sign with the Equal operator over an SzMember without language
            // texts qualifies. Any other shape, such as an excluding value, makes convert throw
            // IllegalArgumentException.
            if (singleValue.getSign() == SzRangeSign.Including && singleValue.getOperator() == SzRangeOperator.Equal
                    && singleValue.getValue() instanceof SzMember && ((SzMember) singleValue.getValue()).getLanguages().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Object convert(Class<?> from, Class<?> to, Object value) {
        if (!canConvert(from, to, value)) {
            throw new IllegalArgumentException();
        }
        if (from.equals(STRING_CLASS)) {
            // Sign and operator are left to whatever the SzSingleValue constructor sets.
            return new SzSingleValue<SzMember>(new SzMember((String) value));
        }
        return ((SzMember) ((SzSingleValue<?>) value).getValue()).getName();
    }

}
