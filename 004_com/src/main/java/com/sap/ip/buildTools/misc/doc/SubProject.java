/*
 * Versioned view of one subproject inside a Project. It gives its name, path, private flag, owning
 * Project, tree node and SubProjectVersionName. Dependencies run both ways: imports lists what it
 * uses, while directlyUsedBy and indirectlyUsedBy list the subprojects that use it. messages and
 * hasWarning report problems found for this version.
 */
package com.sap.ip.buildTools.misc.doc;

import com.sap.ip.buildTools.misc.ProjectInfo;
import com.sap.ip.buildTools.misc.SubProjectVersionName;
import com.sap.ip.buildTools.misc.VersionName;

import java.util.Iterator;

public interface SubProject extends VersionedElement {
	
	public SubProjectLabelNode getNode();

	public String getSubProjectName();

	public VersionName getVersion();
	
	public boolean isPrivate();
	
	public String getPath();
	
	public SubProjectVersionName getSubProjectVersion();
	
	public Project getProject();
	
	public ProjectInfo getSubProjectInfo();

	
	public Iterator imports();
	
	// Returns an iterator over ImportVersion instances (where the current SubProject is imported by)
	public ClosureIterator getImportClosure();	
	

	public SubProjectIterator directlyUsedBy();

	public SubProjectIterator indirectlyUsedBy();

	public ProjectIterator usedSubProjectProjects();

	public SubProjectIterator getSubProjectUsage(String projectName);

	
	public MessageIterator messages();
	
	public boolean hasWarning();
	
}
