package com.sap.ip.buildTools.misc.doc;

import com.sap.ip.buildTools.misc.ProjectInfo;
import com.sap.ip.buildTools.misc.VersionName;

/**
 * getVersion and getEffectiveVersion are separate accessors; the effective one comes from
 * VersionedElement.
 */
public interface Layer extends VersionedElement {
	
	public LayerLabelNode getNode();
	
	/**
	 * Closure walk whose elements are read through nextVersion.
	 */
	public ClosureIterator getLayerClosure();


	public VersionName getVersion();

	public VersionName getEffectiveVersion();

	public ProjectInfo getLayerInfo();

	public LayerIterator directlyUsedBy();
	
	public LayerIterator indirectlyUsedBy();

	/**
	 * These three iterators yield element versions, as the inline markers note.
	 */
	public VersionName.Iterator /*ElementVersion*/ baseprojects();

	public VersionName.Iterator /*ElementVersion*/ baselayers();
	
	public VersionName.Iterator /*ElementVersion*/ projects();
	
	/** Returns the environment project of this layer or <code>null</code> if this layer has no such project. */
	public Project getEnvironment();
	
	/** Returns the baseline project of this layer or <code>null</code> if this layer has no baseline. */
	public Project getBaseLine();
	
	
	public MessageIterator messages();
	
	public boolean hasWarning();
	
	
}
