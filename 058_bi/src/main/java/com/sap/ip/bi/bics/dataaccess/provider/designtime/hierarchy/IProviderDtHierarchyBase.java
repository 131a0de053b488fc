package com.sap.ip.bi.bics.dataaccess.provider.designtime.hierarchy;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtVariableHierarchy;

/**
 * Basic designtime information for a hierarchy which does not need to be loaded from the runtime.
 */
public interface IProviderDtHierarchyBase extends IObject {

    /**
     * Indicates that the hierarchy is active.
     * 
     * @return True if the hierarchy is active, else false.
     */
    boolean isActive();

    /**
     * Get the hierarchy name.
     * 
     * @return The hierarchy name; must not be <code>null</code>.
     */
    String getName();

    /**
     * Get the hierarchy version
     * 
     * @return The version; must be not null or "1" for default version.
     */
    String getVersion();

    /**
     * Indicate if the hierarchy is a variable hierarchy.
     * 
     * @return <code>True</code> if it is a variable hierarchy; otherwise <code>false</code>.
     */
    boolean isVariableHierarchy();

    /**
     * Get the hierarchy variable. Only available for variable hierarchies.
     * 
     * @return The variable hierarchy. Never <code>null</code> for variable hierarchies.
     */
    IProviderDtVariableHierarchy getVariableHierarchy();

    /**
     * Get the respective fix hierarchy. Only available for variable hierarchies.
     * 
     * @return The respective fix hierarchy. Never <code>null</code> for variable hierarchies.
     */
    IProviderDtHierarchy getFixHierarchy();

}
