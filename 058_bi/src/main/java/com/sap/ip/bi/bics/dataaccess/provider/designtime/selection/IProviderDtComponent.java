package com.sap.ip.bi.bics.dataaccess.provider.designtime.selection;

import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtInfoObject;

/**
 * Interface providing access to a component used in selections.
 * 
 * @see IProviderDtComponentList
 */
public interface IProviderDtComponent {

    /**
     * @return The component type of the component.
     */
    Selection.ComponentType getType();

    /**
     * Get the info object the component is referring to.
     * 
     * @return The referred info object; can be null.
     */
    IProviderDtInfoObject<?> getInfoObject();

}
