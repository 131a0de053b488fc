/*
 * A Field subtype holding a BigDecimal; its setValue may refuse the change or fail to persist it.
 */
package com.sap.ip.me.api.smartsync;

import com.sap.ip.me.api.persist.core.PersistenceException;

import java.math.BigDecimal;

/**
 * A field holding a decimal number.
 */
public interface DecimalField extends Field {

    public BigDecimal getBigDecimal();

    public void setValue(BigDecimal n) throws ModificationNotAllowedException, PersistenceException;
}
