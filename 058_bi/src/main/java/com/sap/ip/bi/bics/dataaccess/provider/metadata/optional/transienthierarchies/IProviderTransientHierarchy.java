/*
 * Transient hierarchy treated as a metadata hierarchy. Its definition is made per definition type
 * by createTransientHierarchyDefinition and is read through getTransientHierarchyDefinition, and
 * its text can be set.
 */
package com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies;

import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.TransientHierarchyDefinitionType;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy;

public interface IProviderTransientHierarchy extends IProviderMdHierarchy {

	IProviderTransientHierarchyDefinition createTransientHierarchyDefinition(TransientHierarchyDefinitionType type);

	IProviderTransientHierarchyDefinition getTransientHierarchyDefinition();

	void setText(String text);
}
