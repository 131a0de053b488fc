package com.sap.ip.buildTools.misc.doc;

import com.sap.ip.buildTools.misc.InfoDepotAccess;
import com.sap.ip.buildTools.misc.ProjectInfo;
import com.sap.ip.buildTools.misc.ReleaseName;
import com.sap.ip.buildTools.misc.VersionName;

import java.io.File;
import java.util.Iterator;

/**
 * A project represents a main folder in a repository tree.
 * One project usually has several versions (i.e. Project instances)
 * corresponding to different releases (this is not enforced by this API).
 * 
 *
 */
public interface Project extends VersionedElement {
	
	/**
	 * Only Project exposes a build path among the versioned elements.
	 */
	public File getBuildPath();
	
	public ProjectLabelNode getNode();

	public InfoDepotAccess.ReleaseInfo getReleaseInfo();

	public VersionName getVersion();

	public VersionName getEffectiveVersion();

	/**
	 * Effective includes are looked up by id, plain includes by path through getInclude.
	 */
	public VersionName.Iterator /*ElementVersion*/ getEffectiveIncludes();

	public VersionName getEffectiveInclude(String id);
	
	/**
	 * Untyped; getEffectiveImport returns the same kind of entry as an ImportVersion by id.
	 */
	public Iterator getEffectiveImports();	
	
	public ImportVersion getEffectiveImport(String id);
	
	/**
	 * Include closure; elements come out through nextVersion.
	 */
	public ClosureIterator getIncludeClosure();
	
	/** Provides an iterator over all ImportVersions with central version in their include closure. */
	public ClosureIterator getImportClosure();
	
	/**
	 * Untyped iterator; subProjectBuildOrder is the typed order for subprojects.
	 */
	public Iterator getIncludeBuildOrder();


	public VersionName.Iterator includes();

	public VersionName getInclude(String path);

	public ReleaseName.Iterator imports();

	public ProjectIterator usedSubProjectProjects();

	/**
	 * Subproject usage filtered to one project name.
	 */
	public SubProjectIterator getSubProjectUsage(String projectName);
	
	public ProjectInfo getProjectInfo();
	
	public ProjectIterator directlyUsedBy();

	public ProjectIterator indirectlyUsedBy();
	
	public Layer getLayer();

	
	public SubProjectIterator subprojects();
		
	public SubProjectIterator subProjectBuildOrder();
	
	public boolean hasSubProjectWarning();

	
	public MessageIterator messages();
	
	public boolean hasWarning();
	
}
