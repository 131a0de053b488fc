/*
 * Collector listener that also gives the qualified type name to collect and resolves each object's
 * parent.
 */
package com.sap.ip.mmr.bridge;

import com.sap.ip.mmr.search.ICollectorListener;

import javax.jmi.reflect.RefObject;

public interface IModelHierarchyCollectorListener extends ICollectorListener {
	
	String[] getQualifiedNameOfType();

	RefObject getParent(RefObject refObject);
}
