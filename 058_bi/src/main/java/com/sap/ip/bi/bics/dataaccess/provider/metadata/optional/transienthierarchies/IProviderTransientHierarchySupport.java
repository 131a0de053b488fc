/*
 * Provider entry point for transient hierarchies. It reports support and the supported definition
 * types, creates a hierarchy from a name and text, and adds, deletes or updates hierarchies, each
 * with a boolean outcome.
 */
package com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies;

import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.TransientHierarchyDefinitionType;

import java.util.List;

public interface IProviderTransientHierarchySupport
{

	List<TransientHierarchyDefinitionType> getSupportedTransientHierarchyDefinitions();

	boolean supportsTransientHierarchies();

    IProviderTransientHierarchy createTransientHierarchy(String name, String text);

	boolean addTransientHierarchy(IProviderTransientHierarchy hierarchy);

	boolean deleteTransientHierarchy(IProviderTransientHierarchy hierarchy);

	boolean updateTransientHierarchy(IProviderTransientHierarchy hierarchy);
}
