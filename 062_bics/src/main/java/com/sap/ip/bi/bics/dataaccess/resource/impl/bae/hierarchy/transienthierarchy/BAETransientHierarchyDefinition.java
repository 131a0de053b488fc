/*
 * Abstract base that adds no members of its own to the provider transient hierarchy definition
 * interface.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.transienthierarchy;

import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderTransientHierarchyDefinition;

public abstract class BAETransientHierarchyDefinition implements IProviderTransientHierarchyDefinition
{
    
}
