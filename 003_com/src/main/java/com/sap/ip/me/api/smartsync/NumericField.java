/*
 * A Field subtype holding a BigInteger; its setValue may refuse the change or fail to persist it.
 * Padding example: 42 in a field of length 6 gives 000042.
 */
package com.sap.ip.me.api.smartsync;

import com.sap.ip.me.api.persist.core.PersistenceException;

import java.math.BigInteger;

/**
 * A field holding an integer number.
 */
public interface NumericField extends Field {

    public BigInteger getBigInteger();

    public void setValue(BigInteger n) throws ModificationNotAllowedException, PersistenceException;

    /**
     * Returns the number with leading zeros up to the field length.
     */
    public String getValueWithLeadingZeros();
}
