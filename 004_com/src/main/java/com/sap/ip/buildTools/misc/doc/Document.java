/*
 * Entry point for reading the documentation model. It iterates layers, projects and subprojects by
 * name node and, through the typed iterators, by version. It looks up single nodes by name or by
 * SubProjectVersionName, and versioned elements by VersionName. getContext exposes the shared
 * ContextContainer.
 */
package com.sap.ip.buildTools.misc.doc;

import com.sap.ip.buildTools.misc.ContextContainer;
import com.sap.ip.buildTools.misc.SubProjectVersionName;
import com.sap.ip.buildTools.misc.VersionName;

import java.util.Iterator;

/**
 * The root of the documentation tree.
 * 
 *
 */
public interface Document {

	/** Indicates whether a warning happend during the data recovery process. */
	public boolean hasWarning();
	
	public Iterator layers();
	
	public Iterator projects();
	
	public Iterator subprojects();
	
	public ProjectIterator projectversions();

	public LayerIterator layerversions();
	
	public ProjectNode getProjectNode(String name);
	
	public LayerNode getLayerNode(String name);
	
	public SubProjectNode getSubProjectNode(SubProjectVersionName spv);
	
	public Project getProject(VersionName vn);

	public Layer getLayer(VersionName vn);
	
	public SubProject getSubProject(SubProjectVersionName spv);
	
	public ContextContainer getContext();
	
}
