/*
 * Declares a comparison against another comparable element that returns an ISzComparisonResult.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces;

public interface ISzCompareable {

    public <E extends ISzCompareable> ISzComparisonResult compare(E elementToCompareAgainst);

}
