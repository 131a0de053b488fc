package com.sap.ip.bi.bics.dataaccess.provider.queryview;

import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.provider.base.IProviderCapability;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvSorting;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;

/**
 * A selector characteristic that is also a query view info object and a capability holder.
 */
public interface IProviderQvCharacteristic extends IProviderCharacteristic, IProviderQvInfoObject, IProviderCapability {
    /**
     * <p>Result set display attribute: defines how this characteristic should be displayed in the result set.</p>
     *
     * @return result visibility
     */
    public Visibility getResultVisibility();

    /**
     * <p>Set result set display attribute: defines how this characteristic should be displayed in the result set.</p>
     *
     * @param attribute result display attribute
     * @return true if the result display attribute has been set
     */
    public boolean setResultVisibility(Visibility attribute);

    /**
     * Sorting of this characteristic in the result set. The type comes from the optional package.
     */
    public IProviderQvSorting getResultSetSorting();

}
