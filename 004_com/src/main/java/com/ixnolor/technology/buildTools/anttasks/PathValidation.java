/*
 * Collects API identifiers from the component manifests of the non-directory entries on a
 * configured path, then warns about explicitly declared APIs that no library on that path
 * includes. Ant builds up the path through the attribute and nested-element setters before execute
 * runs. execute walks the entries in order and feeds two sets that follow one rule: once an API is
 * in the included set, it is removed from the explicit set and never re-added to it. Whatever is
 * still explicit at the end is logged as a warning.
 */
package com.ixnolor.technology.buildTools.anttasks;

import com.sap.ip.buildTools.comp.APIId;
import com.sap.ip.buildTools.comp.ComponentManifest;
import com.sap.ip.buildTools.comp.JarInfo;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;

import org.apache.tools.ant.Project;
import org.apache.tools.ant.Task;
import org.apache.tools.ant.types.Path;
import org.apache.tools.ant.types.Reference;

public class PathValidation extends Task {
	Path path;
	public void setClasspathRef(Reference r) { createPath().setRefid(r); }
	public void setPathRef(Reference r) { createPath().setRefid(r); }
	/**
	 * Appends rather than replaces when a path already exists, so repeated attributes and nested
	 * elements accumulate into one path.
	 */
	public void setPath(Path classpath) { if (path == null) path = classpath; else path.append(classpath); }
	public void setClasspath(Path classpath) { setPath(classpath); }
	/**
	 * Lazily creates the root path for the project and returns a new nested child, which the
	 * reference setters then point at via setRefid.
	 */
	public Path createPath() { if (path == null) path = new Path(project); return path.createPath(); }
	public Path createClasspath() { return createPath(); }
	public Path getPath() { return path; }

	private HashSet explicitapis = new HashSet();
	private HashSet includedapis = new HashSet();
	/**
	 * Included wins regardless of order. If jar A declares X explicit and jar B includes X, X ends
	 * up unreported whether A or B comes first.
	 */
	private void addExplicitAPI(APIId s) { if (!includedapis.contains(s)) explicitapis.add(s); }
	private void addExplicitAPIs(Iterator i) { if (i!=null) while (i.hasNext()) addExplicitAPI( (APIId) i.next() ); }
	private void addIncludedAPI(APIId s) { includedapis.add(s); explicitapis.remove(s); }
	private void addIncludedAPIs(Iterator i) { if (i!=null) while (i.hasNext()) addIncludedAPI( (APIId)i.next() ); }
	
	public void execute() {
		if (path != null) {
			String[] list = path.list();
			if (list != null) {
				for (int i = 0; i < list.length; i++) {
					if (list[i] != null) {
						File file = new File(list[i]);	
						ComponentManifest cm;
						JarInfo ji = null;
						// Directories get no JarInfo, so neither their explicit nor their included
						// APIs are collected.
						if (!file.isDirectory()) ji = JarInfo.getJarInfo(file);
						cm = (ji == null) ? null : ji.getComponentManifest();
						if (cm != null) {
							addExplicitAPIs( cm.getExplicitAPIs() );
						}
						if (!file.isDirectory()) {
							log("found library "+file, Project.MSG_INFO);
							if (cm != null) addIncludedAPIs( cm.getIncludedAPIs() );
							// The library's own API id counts as included, so an explicit
							// declaration of a library present on the path is not reported.
							if (ji != null) addIncludedAPI( ji.getAPIId() );
						} else {
							log("ignore path "+file, Project.MSG_INFO);
						}
					}
				}
			}
		}
		// now report unreferenced explicitapis
		Iterator i = explicitapis.iterator();
		// The header is printed only when at least one API is left unreferenced.
		if (i.hasNext()) log("found unreferenced APIs:", Project.MSG_WARN);
		while (i.hasNext()) {
			APIId id = (APIId) i.next();
			log("  "+id.getDescription(), Project.MSG_WARN);
		}
	}
}
