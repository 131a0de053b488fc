/*
 * Ant task that writes an Eclipse .project and .classpath into destdir from nested source and
 * classpath entries. Ant first calls the setters and create methods. execute then runs
 * validateAttributes, which turns refmode into four reference flags, resolves the local roots,
 * picks the task's TypeHandler and may derive localroot. buildProjectInfo then turns each source
 * directory into a SourceRef and each classpath entry into a LibraryRef. A LibraryRef is judged
 * from its jar manifest "origin" section and either becomes a project reference or stays a plain
 * library. SimpleGenerator writes only files that are absent, and updateProjectList records the
 * .project path in a list kept under localroot.
 */
package com.ixnolor.technology.buildTools.anttasks;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

//
// Ant task that generates the Eclipse .project and .classpath files
// for a subproject environment.
//
public class Eclipse extends Task {

	/**
	 * Written into the comment element of every generated .project by printProjectHeader.
	 */
	static String version = "$Id: //buildenv/BE.Japro/21_COR/src/_javaext/java/com/ixnolor/technology/buildTools/anttasks/Eclipse.java#2 $";

	/**
	 * projectName, releaseName, subprojectName and envName are required by validateAttributes;
	 * envType and compileType may stay null and only steer which handler matches.
	 */
	protected String projectName;
	protected String releaseName;
	protected String subprojectName;
	protected String envName;
	protected String envType;
	protected String compileType;

	/**
	 * Canonical, so the equals checks in isLocal compare normalized paths; also used to derive
	 * localroot.
	 */
	protected java.io.File releasedir;

	/**
	 * Set only by setSubProjectGenDir, as the third ancestor of subgendir; one of the two bases
	 * isProjectLocal tests against.
	 */
	protected java.io.File gendir;
	protected java.io.File subgendir;
	protected java.io.File envgendir;

	protected java.io.File destdir;

	/**
	 * The defaults equal refmode "environment", but validateAttributes overwrites all four flags
	 * from refmode before any library is evaluated.
	 */
	protected boolean envref = true;
	protected boolean subref = false;
	protected boolean projref = false;
	protected boolean localref = false;

	protected String refmode = "environment";

	/**
	 * The value is checked only later in validateAttributes, so an unknown mode fails at execute
	 * time, not here.
	 */
	public void setReferenceMode(String val) {
		refmode = val;
	}

	public void setProject(String val) {
		projectName = val;
	}

	public void setRelease(String val) {
		releaseName = val;
	}

	public void setSubproject(String val) {
		subprojectName = val;
	}

	public void setEnvironment(String val) {
		envName = val;
	}

	public void setEnvType(String val) {
		envType = val;
	}

	public void setCompileType(String val) {
		compileType = val;
	}

	public void setReleaseDir(java.io.File val) {
		try {
			// Canonicalizing fails the build on an IO error, unlike Mapping, which falls back to
			// the raw path.
			releasedir = val.getCanonicalFile();
		} catch (IOException io) {
			throw new BuildException("" + val + ": " + io);
		}
	}

	public void setSubProjectGenDir(java.io.File val) {
		try {
			subgendir = val.getCanonicalFile();
			// Example: subgendir /a/b/c/d gives gendir /a, three parents up.
			gendir = subgendir.getParentFile().getParentFile().getParentFile();
		} catch (IOException io) {
			throw new BuildException("" + val + ": " + io);
		}
	}

	public void setEnvGenDir(java.io.File val) {
		try {
			envgendir = val.getCanonicalFile();
		} catch (IOException io) {
			throw new BuildException("" + val + ": " + io);
		}
	}

	public void setDestDir(java.io.File val) {
		try {
			destdir = val.getCanonicalFile();
		} catch (IOException io) {
			throw new BuildException("" + val + ": " + io);
		}
	}

	/**
	 * Rewrites a path prefix: files under from are relocated under to; used for the locations
	 * written to the generated files.
	 */
	public class Mapping {
		java.io.File from;
		java.io.File to;

		public void setFrom(java.io.File from) {
			try {
				this.from = from.getCanonicalFile();
			} catch (IOException io) {
				this.from = from;
			}
		}

		public void setTo(java.io.File to) {
			try {
				this.to = to.getCanonicalFile();
			} catch (IOException io) {
				this.to = to;
			}
		}

		/**
		 * Example: from=/x/lib, to=/y and f=/x/lib/a/b.jar give rel a/b.jar and the result
		 * /y/a/b.jar. A file outside from, or equal to from itself, makes subPath return null and
		 * comes back unchanged.
		 */
		public java.io.File map(java.io.File f) {
			java.io.File rel = subPath(from, f);
			if (rel == null)
				return f;
			return new java.io.File(to, rel.getPath());
		}
	}

	/**
	 * Applied by map() in declaration order, each mapping working on the result of the previous
	 * one.
	 */
	protected List mappings = new ArrayList();

	public Mapping createMapping() {
		Mapping mapping = new Mapping();
		mappings.add(mapping);
		return mapping;
	}

	/**
	 * Classpath entries; each resolved file becomes a LibraryRef in buildProjectInfo.
	 */
	protected List paths = new ArrayList();

	public org.apache.tools.ant.types.Path createPath() {
		org.apache.tools.ant.types.Path path =
			new org.apache.tools.ant.types.Path(project);
		paths.add(path);
		return path;
	}

	/**
	 * Source directories; each resolved file becomes a SourceRef linked into the project.
	 */
	protected List sources = new ArrayList();

	public org.apache.tools.ant.types.Path createSource() {
		org.apache.tools.ant.types.Path path =
			new org.apache.tools.ant.types.Path(project);
		sources.add(path);
		return path;
	}

	/**
	 * Each StringList here names text files that hold one source path per line.
	 */
	protected List sourcelists = new ArrayList();

	public StringList createSourceList() {
		StringList path = new StringList(this);
		sourcelists.add(path);
		return path;
	}

	/**
	 * Like sourcelists, but the lines are classpath entries fed to mapToLibrary.
	 */
	protected List pathlists = new ArrayList();

	public StringList createPathList() {
		StringList path = new StringList(this);
		pathlists.add(path);
		return path;
	}

	/**
	 * A Path whose listed files are read as line lists instead of being used as entries
	 * themselves.
	 */
	public static class StringList extends org.apache.tools.ant.types.Path {
		private final Eclipse eclipse;

		StringList(Eclipse eclipse) {
			super(eclipse.project);
			this.eclipse = eclipse;
		}

		/**
		 * Resolves this Path to canonical files via Eclipse.list and concatenates the lines of
		 * each file in order.
		 */
		public java.util.List listPaths() {
			java.util.Iterator i = eclipse.list(this).iterator();
			List list = new java.util.ArrayList();
			while (i.hasNext()) {
				java.io.File f = (java.io.File) i.next();
				addLines(f, list);
			}
			return list;
		}

		/**
		 * Lines are trimmed and those starting with '#' dropped; blank lines stay in as empty
		 * strings. The reader is closed in finally, and any read error becomes a BuildException
		 * naming the file.
		 */
		private void addLines(java.io.File path, List list) {

			try {
				java.io.BufferedReader sr =
					new java.io.BufferedReader(new java.io.FileReader(path));
				try {
					String s;
					while ((s = sr.readLine()) != null) {
						s = s.trim();
						if (s.startsWith("#"))
							continue;
						list.add(s);
					}
				} finally {
					sr.close();
				}
			} catch (IOException io) {
				throw new BuildException("cannot read " + path);
			}
		}
	}

	/**
	 * Extra directories treated as local by isLocal(File); if none are given, validateAttributes
	 * may add localroot.
	 */
	protected List rootpaths = new ArrayList();

	public org.apache.tools.ant.types.Path createLocalRoot() {
		org.apache.tools.ant.types.Path path =
			new org.apache.tools.ant.types.Path(project);
		rootpaths.add(path);
		return path;
	}

	protected List projects = new ArrayList();

	/**
	 * Canonical files from rootpaths, filled by validateAttributes; while still null,
	 * isLocal(File) skips the root check.
	 */
	List roots;
	/**
	 * The directory holding <project>/<release>; null unless releasedir ends that way, and then
	 * updateProjectList does nothing.
	 */
	java.io.File localroot;

	public ProjectRef createProject() {
		ProjectRef ref = new ProjectRef();
		projects.add(ref);
		return ref;
	}

	/**
	 * Names another Eclipse project: written as a <project> element in .project and as a "/name"
	 * src entry in .classpath.
	 */
	public class ProjectRef {
		String name;
		LibraryRef lib;

		public ProjectRef() {
		}

		public ProjectRef(String name) {
			this.name = name;
		}

		/**
		 * Built for a library that a handler turned into a project reference; the name comes from
		 * its projectref.
		 */
		public ProjectRef(LibraryRef l) {
			this.lib = l;
			this.name = l.projectref;
		}

		public void setName(String val) {
			name = val;
		}

		/**
		 * Prints the library description when built from a LibraryRef, otherwise just the name.
		 */
		public String toString() {
			return (lib == null) ? name : lib.toString();
		}

	}

	/**
	 * The order is required: validateAttributes sets handler, roots and localroot, which
	 * buildProjectInfo and updateProjectList read.
	 */
	public void execute() throws BuildException {
		validateAttributes();
		System.out.println("reference mode=" + refmode);
		System.out.println("gendir=" + gendir);
		ProjectInfo pi = buildProjectInfo();
		pi.print();
		// SimpleGenerator leaves an existing .project or .classpath untouched, so only the project
		// list update takes effect on a rerun.
		Generator g = new SimpleGenerator();
		g.generate(destdir, pi);
		updateProjectList(pi);
	}

	/**
	 * Dumps the main and named manifest sections of a jar to stdout; directories print nothing and
	 * an IO error is printed instead.
	 */
	private void print(java.io.File f) {
		if (!f.isDirectory()) {
			try {
				java.util.jar.JarFile jar = new java.util.jar.JarFile(f);
				java.util.jar.Manifest m = jar.getManifest();
				java.util.Map e = m.getEntries();
				System.out.println("     main: ");
				print(m.getMainAttributes());
				java.util.Iterator j = e.keySet().iterator();
				while (j.hasNext()) {
					Object n = j.next();
					System.out.println("    " + n + ": ");
					print((java.util.jar.Attributes) e.get(n));
				}
			} catch (IOException io) {
				System.out.println("     " + io);
			}
		}
	}

	/**
	 * Prints each attribute as an indented "name: value" line.
	 */
	private void print(java.util.jar.Attributes attr) {
		java.util.Iterator i = attr.keySet().iterator();
		while (i.hasNext()) {
			String name =
				((java.util.jar.Attributes.Name) i
					.next())
					.toString();
			System.out.println(
				"        "
					+ name
					+ ": "
					+ attr.getValue(name));
		}
	}

	protected void validateAttributes() throws BuildException {

		if (projectName == null)
			throw new BuildException("project name must be set");
		if (releaseName == null)
			throw new BuildException("release name must be set");
		if (subprojectName == null)
			throw new BuildException("subproject name must be set");
		if (envName == null)
			throw new BuildException("environment name must be set");
		if (releasedir == null)
			throw new BuildException("releasedir name must be set");
		if (destdir == null)
			throw new BuildException("destdir name must be set");

		// Each mode switches on its own level plus every narrower one: environment, then
		// subproject, then project, then local or all. The handle methods of LibraryRef rely on
		// this nesting.
		if (refmode.equals("all")) {
			localref = true;
			projref = true;
			subref = true;
			envref = true;
		} else if (refmode.equals("local")) {
			localref = true;
			projref = true;
			subref = true;
			envref = true;
		} else if (refmode.equals("project")) {
			projref = true;
			subref = true;
			envref = true;
			localref = false;
		} else if (refmode.equals("subproject")) {
			subref = true;
			envref = true;
			projref = false;
			localref = false;
		} else if (refmode.equals("environment")) {
			envref = true;
			subref = false;
			projref = false;
			localref = false;
		} else if (refmode.equals("none")) {
			envref = false;
			subref = false;
			projref = false;
			localref = false;
		} else {
			throw new BuildException(
				"illegale reference mode: " + refmode);
		}

		// roots must be filled before any library locality check; an explicit empty list lets the
		// default below apply.
		roots = list(rootpaths);

		// The task's handler fixes the project name and the naming of linked source folders.
		handler = getTypeHandler();
		if (handler == null)
			throw new BuildException(
				"no handler found for this project setting");

		// Example: releasedir /w/proj/rel with projectName proj and releaseName rel gives
		// localroot /w, which becomes the only root when no localroot paths were given.
		java.io.File d = releasedir;
		if (d.getName().equals(releaseName)) {
			d = d.getParentFile();
			if (d.getName().equals(projectName)) {
				d = d.getParentFile();
				localroot = d;
				System.out.println("local root is " + localroot);
				if (roots.size() == 0) {
					System.out.println(
						"adding local root dir as default: " + d);
					roots.add(d);
				}
			}
		}

	}

	TypeHandler handler;

	/**
	 * Scans handlers in array order and returns the first that accepts this task's settings; the
	 * class name after the last '$' is printed.
	 */
	private TypeHandler getTypeHandler() {
		for (int i = 0; i < handlers.length; i++) {
			if (handlers[i].match(this)) {
				String name = handlers[i].getClass().getName();
				name = name.substring(name.lastIndexOf("$") + 1);
				System.out.println(
					"project matches " + name);
				return handlers[i];
			}
		}
		return null;
	}

	/**
	 * Canonical files of all nested source paths, in declaration order.
	 */
	protected List sources() {
		return list(sources);
	}

	protected List paths() {
		return list(paths);
	}

	/**
	 * Collects the names between f and its nearest ancestor named stop, outermost first; returns
	 * null when no such ancestor is found before the root or a "." component. Example:
	 * /w/p/src/com/x with stop "src" gives [com, x].
	 */
	protected static Vector splitTo(java.io.File f, String stop) {
		Vector v = new Vector();
		while (f != null && !f.getName().equals(stop)) {
			v.insertElementAt(f.getName(), 0);
			f = f.getParentFile();
			if (f != null && f.getName().equals("."))
				f = null;
		}
		return (f != null) ? v : null;
	}

	/**
	 * Collects all names from the top down to f, stopping at a "." component so relative paths
	 * keep only their own parts.
	 */
	protected static Vector split(java.io.File f) {
		Vector v = new Vector();
		while (f != null && !f.getName().equals(".")) {
			v.insertElementAt(f.getName(), 0);
			f = f.getParentFile();
		}
		return v;
	}

	/**
	 * Joins the components from index start with dots, skipping any ending in -INF or -inf and any
	 * equal to "java". Example: prefix "E", [WEB-INF, java, com, x] and start 0 give "E.com.x".
	 */
	protected static void appendSourceName(
		StringBuffer name,
		Vector v,
		int start) {
		for (int i = start; i < v.size(); i++) {
			String c = (String) v.elementAt(i);
			if (c.endsWith("-INF") || c.endsWith("-inf") || c.equals("java"))
				continue;
			if (name.length() > 0)
				name.append('.');
			name.append(c);
		}
	}

	/**
	 * One classpath entry. path is the entry as given; eff is the mapped location written to
	 * .classpath. The other fields come from the jar manifest's origin section, and projectref is
	 * set once a handler claims the entry.
	 */
	class LibraryRef {
		java.io.File path;
		java.io.File eff;

		String project;
		String release;
		String subproject;
		String environment;
		String envtype;
		String compilemode;
		String compiletype;

		java.io.File gendir;

		/**
		 * True for anything that is not a directory, including paths that do not exist.
		 */
		boolean jar;

		/**
		 * Cached locality flags: once set they stay true, and setting a narrower one also sets the
		 * wider ones.
		 */
		boolean envlocal;
		boolean sublocal;
		boolean projlocal;
		boolean local;

		TypeHandler handler;

		String projectref;

		LibraryRef(java.io.File f) {
			this.path = f;
			this.jar = !f.isDirectory();
			this.eff = map(path);
		}

		public Eclipse getEclipse() {
			return Eclipse.this;
		}

		public String toString() {
			return ""
				+ eff
				+ ": "
				+ ((projectref != null)
					? ("ref=" + projectref + " ")
					: "")
				+ ((environment != null)
					? ("env=" + environment + " ")
					: "")
				+ ((envtype != null)
					? ("envtype=" + envtype + " ")
					: "")
				+ "subproject="
				+ subproject;
		}

		public boolean isProjectRef() {
			return projectref != null;

		}

		/**
		 * Counts general locality only when the local reference level is enabled.
		 */
		public boolean _handleLocal() {
			if (!localref)
				return false;
			return isLocal();
		}

		/**
		 * Tries the narrowest level first through the chain handleProjectLocal, handleSubLocal and
		 * handleEnvLocal. The entry is accepted if any level is both enabled by its flag and holds
		 * for gendir.
		 */
		public boolean handleLocal() {
			return handleProjectLocal() || _handleLocal();
		}

		/**
		 * True when the library's gendir lies under any root, releasedir or the task gendir; an IO
		 * error fails the build.
		 */
		public boolean isLocal() {
			try {
				if (!local && gendir != null && Eclipse.this.isLocal(gendir)) {
					local = true;
				}
			} catch (IOException io) {
				throw new BuildException("" + gendir + ": " + io);
			}
			return local;
		}

		public boolean _handleProjectLocal() {
			if (!projref)
				return false;
			return isProjectLocal();
		}

		public boolean handleProjectLocal() {
			return handleSubLocal() || _handleProjectLocal();
		}

		/**
		 * Tests gendir against releasedir and the task gendir, and marks the entry as locally
		 * reachable too.
		 */
		public boolean isProjectLocal() {
			try {
				if (projlocal
					|| gendir != null
					&& Eclipse.this.isProjectLocal(gendir)) {
					local = projlocal = true;
				}
			} catch (IOException io) {
				throw new BuildException("" + gendir + ": " + io);
			}
			return projlocal;
		}

		public boolean _handleSubLocal() {
			if (!subref)
				return false;
			return isSubLocal();
		}

		public boolean handleSubLocal() {
			return handleEnvLocal() || _handleSubLocal();
		}

		/**
		 * Tests gendir against this task's subproject gen dir; a null subgendir makes the test
		 * false.
		 */
		public boolean isSubLocal() {
			try {
				if (sublocal
					|| gendir != null
					&& Eclipse.this.isLocal(subgendir, gendir)) {
					projlocal = local = sublocal = true;
				}
			} catch (IOException io) {
				throw new BuildException("" + gendir + ": " + io);
			}
			return sublocal;
		}

		public boolean _handleEnvLocal() {
			if (!envref)
				return false;
			return isEnvLocal();
		}

		public boolean handleEnvLocal() {
			return _handleEnvLocal();
		}

		/**
		 * Tests gendir against the environment gen dir; a hit sets every cached flag, since an
		 * environment-local entry is also subproject-, project- and generally local.
		 */
		public boolean isEnvLocal() {
			try {
				if (envlocal
					|| gendir != null
					&& Eclipse.this.isLocal(envgendir, gendir)) {
					projlocal = local = sublocal = sublocal = envlocal = true;
				}
			} catch (IOException io) {
				throw new BuildException("" + gendir + ": " + io);
			}
			return envlocal;
		}

		/**
		 * With no matching handler, projectref stays null and the entry is emitted as a plain
		 * library.
		 */
		public void evaluate() {
			this.handler = getTypeHandler();
			if (handler != null)
				handler.evaluate(this);
		}

		/**
		 * First library handler whose match accepts this entry. A match may fill project, release
		 * and the other fields on this entry, and TestLibHandler can do so even when it then
		 * rejects.
		 */
		private TypeHandler getTypeHandler() {
			for (int i = 0; i < handlers.length; i++) {
				if (handlers[i].match(this)) {
					String name = handlers[i].getClass().getName();
					name = name.substring(name.lastIndexOf("$") + 1);
					System.out.println(
						"- "
							+ path
							+ " matches "
							+ name);
					return handlers[i];
				}
			}
			System.out.println("- " + path + " does not match any handler");
			return null;
		}
	}

	/**
	 * Example: with envName E and a path ending src/x/y/z/q, splitTo gives [x, y, z, q], the first
	 * two are skipped and the result is "E.z.q".
	 */
	static abstract class TypeHandlerSupport implements TypeHandler {
		public String getSourceName(Eclipse e, java.io.File path) {
			Vector v = splitTo(path, "src");
			StringBuffer name = new StringBuffer();
			name.append(e.envName);
			appendSourceName(name, v, 2);
			return name.toString();
		}

	}

	/**
	 * match(Eclipse) selects the naming scheme for the task's own project, match(LibraryRef)
	 * decides whether a classpath entry becomes a project reference, and evaluate builds that
	 * reference's name.
	 */
	static interface TypeHandler {
		public abstract boolean match(Eclipse e);
		public abstract String getProjectName(Eclipse e);
		public abstract String getSourceName(Eclipse e, java.io.File path);
		public abstract boolean match(LibraryRef l);
		public abstract void evaluate(LibraryRef l);
	}

	static class DefaultLibraryHandler
		extends TypeHandlerSupport
		implements TypeHandler {

		/**
		 * Accepts tasks with no compile type, the "common" type or a jar environment type.
		 */
		public boolean match(Eclipse e) {
			return e.compileType == null
				|| e.compileType.equals("common")
				|| (e.envType != null && e.envType.equals("jar"));
		}

		/**
		 * Example: project P, subproject "_core", environment E and release R give "P-core-E(R)".
		 */
		public String getProjectName(Eclipse e) {
			// <project>-<subproject>-<environment>(<release>)
			return e.projectName
				+ "-"
				+ trim(e.subprojectName)
				+ "-"
				+ e.envName
				+ "("
				+ e.releaseName
				+ ")";
		}

		/**
		 * Only jars pass, and only if some enabled reference level finds them local.
		 */
		public boolean match(LibraryRef l) {
			Eclipse e = l.getEclipse();
			if (l.jar) {
				if (l.handleLocal())
					return true;
			}
			return false;
		}

		/**
		 * Uses the same scheme as getProjectName, with fields from the jar's manifest, so the
		 * reference matches the name the producing project gave itself.
		 */
		public void evaluate(LibraryRef l) {
			l.projectref = l.project
				+ "-"
				+ trim(l.subproject)
				+ "-"
				+ l.environment
				+ "("
				+ l.release
				+ ")";
		}

	}
	static class APILibHandler
		extends TypeHandlerSupport
		implements TypeHandler {

		/**
		 * Exactly the complement of DefaultLibraryHandler's task match.
		 */
		public boolean match(Eclipse e) {
			return !(e.compileType == null
				|| e.compileType.equals("common")
				|| (e.envType != null && e.envType.equals("jar")));
		}

		/**
		 * Example: P, "_core", E, compile type api and R give "P-core-E-api(R)".
		 */
		public String getProjectName(Eclipse e) {
			// <project>-<subproject>-<environment>-<compiletype>(<release>)
			return e.projectName
				+ "-"
				+ trim(e.subprojectName)
				+ "-"
				+ e.envName
				+ "-"
				+ e.compileType
				+ "("
				+ e.releaseName
				+ ")";
		}

		/**
		 * A jar is claimed when local and built with compilemode "separate". A directory is
		 * claimed when it is environment-local and this task compiles "core". It then points at
		 * this task's own "api" project, with the task's project, release, subproject and
		 * environment.
		 */
		public boolean match(LibraryRef l) {
			Eclipse e = l.getEclipse();
			if (l.jar) {
				if (l.handleLocal()) {
					if (l.compilemode != null
						&& l.compilemode.equals("separate")) {
						return true;
					}
				}
			} else {
				if (l.handleEnvLocal()
					&& e.compileType != null
					&& e.compileType.equals("core")) {
					l.project = e.projectName;
					l.release = e.releaseName;
					l.subproject = e.subprojectName;
					l.environment = e.envName;
					l.compiletype = "api";
					return true;
				}
			}
			return false;
		}

		public void evaluate(LibraryRef l) {
			l.projectref = l.project
				+ "-"
				+ trim(l.subproject)
				+ "-"
				+ l.environment
				+ "-"
				+ l.compiletype
				+ "("
				+ l.release
				+ ")";
		}

	}

	/**
	 * Inherits the naming of APILibHandler; only the matching rules and the library reference name
	 * differ.
	 */
	static class TestLibHandler extends APILibHandler implements TypeHandler {

		public boolean match(Eclipse e) {
			return e.compileType != null
				&& e.compileType.endsWith("test")
				&& !(e.envType != null && e.envType.equals("jar"));
		}

		/**
		 * A jar needs local reach plus a compile type ending in "test" and compilemode "separate".
		 * A directory needs to lie under the subproject gen dir, whatever subref says, while the
		 * task's own compile type ends in "test".
		 */
		public boolean match(LibraryRef l) {
			Eclipse e = l.getEclipse();
			if (l.jar) {
				if (l.handleLocal()) {
					if (l.compiletype != null
						&& l.compiletype.endsWith("test")) {
						if (l.compilemode != null
							&& l.compilemode.equals("separate")) {
							return true;
						}
					}
				}
			} else {
				if (l.isSubLocal()
					&& e.compileType != null
					&& e.compileType.endsWith("test")) {
					l.project = e.projectName;
					l.release = e.releaseName;
					l.subproject = e.subprojectName;
					// Environment-local directories refer to this environment's "apitest" project.
					if (l.handleEnvLocal()) {
						l.environment = e.envName;
						l.compiletype = "apitest";
						return true;
					} else if (l.handleSubLocal()) {
						java.io.File c = l.path;
						l.compiletype = l.path.getName();
						while (c != null && !c.getName().equals("pack")) {
							c = c.getParentFile();
							if (c != null && c.getName().equals("."))
								c = null;
						}
						l.environment = c.getParentFile().getName();
						return true;
					}
				}
			}
			return false;
		}

		public void evaluate(LibraryRef l) {
			l.projectref = l.project
				+ "-"
				+ trim(l.subproject)
				+ "-"
				+ l.environment
				+ "-"
				+ l.compiletype
				+ "("
				+ l.release
				+ ")";
		}

	}

	/**
	 * Order matters: both getTypeHandler methods take the first match, so DefaultLibraryHandler
	 * only sees entries the other two rejected.
	 */
	static TypeHandler[] handlers =
		{
			new APILibHandler(), new TestLibHandler(),
			new DefaultLibraryHandler()
	};

	/**
	 * Feeds f through every mapping in order; with none declared, f is returned as is.
	 */
	protected java.io.File map(java.io.File f) {
		for (java.util.Iterator i = mappings.iterator(); i.hasNext();) {
			f = ((Mapping) i.next()).map(f);
		}
		return f;
	}

	/**
	 * Reads only the manifest's "origin" section and closes the jar before using it. An unreadable
	 * jar just prints the error and keeps null fields, and without a gendir attribute the entry's
	 * own path decides its locality.
	 */
	protected LibraryRef mapToLibrary(java.io.File f) {
		LibraryRef l = new LibraryRef(f);
		if (!f.isDirectory()) {
			try {
				java.util.jar.JarFile jar = new java.util.jar.JarFile(f);
				java.util.jar.Manifest m;
				try { m = jar.getManifest(); } finally { jar.close(); }
				java.util.jar.Attributes attr = (m == null) ? null : m.getAttributes("origin");
				if (attr != null) {
					l.project = attr.getValue("project");
					l.release = attr.getValue("release");
					l.subproject = attr.getValue("subproject");
					l.environment = attr.getValue("environment");
					l.envtype = attr.getValue("envtype");
					l.compiletype = attr.getValue("compiletype");
					l.compilemode = attr.getValue("compilemode");
					if (attr.getValue("gendir") != null)
						l.gendir = new java.io.File(attr.getValue("gendir"));
				}
			} catch (IOException io) {
				System.out.println(
					"     " + io);
			}
		}
		if (l.gendir == null)
			l.gendir =
				l.path;
		l.evaluate();
		return l;
	}

	/**
	 * Example: " _core " becomes "core"; only one leading underscore is removed, and null yields
	 * "NULL" instead of failing.
	 */
	protected static String trim(String name) {
		if (name == null)
			return "NULL";
		name = name.trim();
		if (name.startsWith("_")) {
			return name.substring(1);
		} else {
			return name;
		}
	}

	/**
	 * Checks the extra roots first, then falls back to releasedir and the task gendir.
	 */
	protected boolean isLocal(java.io.File f) throws IOException {
		java.io.File c = f;
		if (roots != null) {
			for (Iterator i = roots.iterator(); i.hasNext();) {
				java.io.File d = (java.io.File) i.next();
				if (isLocal(d, f))
					return true;
			}
		}
		return isProjectLocal(f);
	}

	protected boolean isProjectLocal(java.io.File f) throws IOException {
		if (isLocal(releasedir, f))
			return true;
		if (isLocal(gendir, f))
			return true;
		return false;
	}

	/**
	 * Walks f's ancestors comparing with File.equals, which compares path strings, hence the
	 * canonicalizing elsewhere. Example: base /w and f /w/a/b give true; a "." component stops the
	 * walk.
	 */
	protected boolean isLocal(java.io.File base, java.io.File f) throws IOException {
		java.io.File c = f;
		if (base == null)
			return false;
		while (c != null) {
			if (c.equals(base))
				return true;
			c = c.getParentFile();
			if (c != null && c.getName().equals("."))
				c = null;
		}
		return false;
	}

	/**
	 * Flattens several Paths into one list of canonical files, keeping order and skipping null
	 * entries.
	 */
	protected java.util.List list(java.util.List list) {
		java.util.List l = new java.util.ArrayList();
		for (java.util.Iterator i = list.iterator(); i.hasNext();) {
			_addPath((org.apache.tools.ant.types.Path) i.next(), l);
		}
		return l;
	}

	protected java.util.List list(org.apache.tools.ant.types.Path path) {
		java.util.List l = new java.util.ArrayList();
		_addPath(path, l);
		return l;
	}

	/**
	 * Any path that cannot be canonicalized fails the build.
	 */
	private void _addPath(org.apache.tools.ant.types.Path p, java.util.List l) {
		java.lang.String[] list = p.list();
		for (int i = 0; i < list.length; i++) {
			try {
				if (list[i] != null)
					l.add(new java.io.File(list[i]).getCanonicalFile());
			} catch (IOException io) {
				throw new BuildException("" + list[i] + ": " + io);
			}
		}
	}

	/**
	 * Returns f's path relative to base, or null if f equals base or lies outside it. Example:
	 * base /a and f /a/b/c build c, then b/c, then reach /a and return b/c.
	 */
	protected java.io.File subPath(java.io.File base, java.io.File f) {
		java.io.File down = null;
		while (f != null) {
			if (f.equals(base))
				return down;
			String name = f.getName();
			f = f.getParentFile();
			if (f != null && f.getName().equals("."))
				f = null;
			if (f != null) {
				if (down == null) {
					down = new java.io.File(name);
				} else {
					down =
						new java.io.File(
							new java.io.File(name),
							down.getPath());
				}
			}
		}
		return null;
	}

	/**
	 * Everything the generator needs: explicit project references come before the ones derived
	 * from classpath entries.
	 */
	class ProjectInfo {
		String name;
		List projects = new ArrayList();
		List libraries = new ArrayList();
		List sources = new ArrayList();

		public void print() {
			System.out.println(
				"Eclipse Project "
					+ name
					+ ((compileType == null) ? "" : ("  (" + compileType + ")")));
			System.out.println("  sources");
			Iterator i = sources.iterator();
			while (i.hasNext())
				System.out.println(
					"      " + (i.next()));
			System.out.println("  libraries");
			i = libraries.iterator();
			while (i.hasNext())
				System.out.println(
					"      " + (i.next()));
			System.out.println("  projects");
			i = projects.iterator();
			while (i.hasNext())
				System.out.println(
					"      " + (i.next()));
		}
	}

	/**
	 * name is the linked folder name in .project and the src path in .classpath; eff is the mapped
	 * location the link points to.
	 */
	class SourceRef {
		java.io.File path;
		java.io.File eff;
		String name;

		SourceRef(java.io.File path) {
			this.path = path;
			this.eff = map(path);
			try {
				// Sources inside the release or gen tree are named by the task's handler; others
				// are named from their own path.
				if (isLocal(releasedir, path) || isLocal(gendir, path)) {
					name = handler.getSourceName(Eclipse.this, path);
				} else {
					Vector v = split(path);
					String project = null;
					String subproject = null;
					StringBuffer name = new StringBuffer();
					for (int i = 0; i < v.size(); i++) {
						// Example: .../Q/rel/gen/sub/src/com/y finds "gen" and takes the component
						// two above it, giving "Q.com.y"; without "gen" the prefix is two above
						// "src".
						if (v.elementAt(i).equals("src")) {
							// look backwards for an enclosing "gen" directory
							int j = i - 1;
							while (j >= 0 && !v.elementAt(j).equals("gen"))
								j--;
							if (j >= 0)
								name.append(v.elementAt(j - 2));
							else
								name.append(v.elementAt(i - 2));
							appendSourceName(name, v, i + 1);
							break;
						}
					}
					// A path with no "src" component is named by all its components joined with
					// dots.
					if (name.length() == 0)
						appendSourceName(name, v, 0);
					this.name = name.toString();
				}
			} catch (IOException io) {
				// Fallback naming from the whole path when the locality check throws.
				Vector v = split(path);
				StringBuffer name = new StringBuffer();
				appendSourceName(name, v, 0);
				this.name = name.toString();
			}
		}

		public String toString() {
			return name + " (" + path + ")";
		}

	}
	/**
	 * Needs handler from validateAttributes. Sources, then source lists, then explicit projects,
	 * then paths and path lists; this order carries into the generated files.
	 */
	protected ProjectInfo buildProjectInfo() {
		ProjectInfo pi = new ProjectInfo();
		pi.name = handler.getProjectName(this);
		{
			Iterator i = sources().iterator();
			while (i.hasNext()) {
				java.io.File f = (java.io.File) i.next();
				pi.sources.add(new SourceRef(f));
			}
		}
		{
			Iterator i = sourcelists.iterator();
			while (i.hasNext()) {
				StringList l = (StringList) i.next();
				Iterator j = l.listPaths().iterator();
				while (j.hasNext()) {
					String name = (String) (j.next());
					java.io.File f = new java.io.File(name);
					pi.sources.add(new SourceRef(f));
				}
			}
		}
		{
			Iterator i = projects.iterator();
			while (i.hasNext()) {
				pi.projects.add(i.next());
			}
		}
		{
			Iterator i = paths().iterator();
			while (i.hasNext()) {
				java.io.File f = (java.io.File) i.next();
				LibraryRef l = mapToLibrary(f);
				// Entries a handler claimed become project references; the rest stay jar or folder
				// libraries.
				if (l.isProjectRef())
					pi.projects.add(new ProjectRef(l));
				else
					pi.libraries.add(l);
			}
		}
		{
			Iterator i = pathlists.iterator();
			while (i.hasNext()) {
				StringList l = (StringList) i.next();
				Iterator j = l.listPaths().iterator();
				while (j.hasNext()) {
					String name = (String) (j.next());
					java.io.File f = new java.io.File(name);
					LibraryRef p = mapToLibrary(f);
					if (p.isProjectRef())
						pi.projects.add(new ProjectRef(p));
					else
						pi.libraries.add(p);
				}
			}
		}
		return pi;
	}

	interface Generator {
		public void generate(java.io.File dest, ProjectInfo pi);
	}

	/**
	 * Keeps localroot/eclipse.projects as a list of generated .project paths. If the path is
	 * already listed, nothing is written. A missing or unreadable file counts as empty, '#' lines
	 * are dropped on rewrite, and write errors are ignored.
	 */
	protected void updateProjectList(ProjectInfo pi) {
		String path = null;
		if (localroot != null) {
			java.io.File data =
				new java.io.File(localroot, "eclipse.projects");
			List list = new ArrayList();
			try {
				path = new java.io.File(destdir, ".project").getCanonicalPath();
			} catch (IOException io) {
				return;
			}
			try {
				java.io.BufferedReader sr = new java.io.BufferedReader(new java.io.FileReader(data));
				try {
					String s;
					while ((s = sr.readLine()) != null) {
						s = s.trim();
						if (s.startsWith("#"))
							continue;
						if (s.equals(path))
							return;
						list.add(s);
					}
				} finally {
					sr.close();
				}
			} catch (IOException io) {
			}
			list.add(path);

			try {
				java.io.PrintWriter sw = new java.io.PrintWriter(new java.io.BufferedWriter(new java.io.FileWriter(data)));
				for (Iterator i = list.iterator(); i.hasNext();) {
					sw.println((String) i.next());
				}
				sw.close();
			} catch (IOException io) {
			}
		}
	}



/**
 * Writes both files from ProjectInfo; each writer returns at once if its file already exists.
 */
static class SimpleGenerator implements Eclipse.Generator {

	public void generate(java.io.File dest, ProjectInfo pi) {
		// Creates destdir and its parents first so the writers can open files there.
		dest.mkdirs();
		generateProject(dest,pi);
		generateClasspath(dest,pi);
	}


	/**
	 * Writes the header up to <projects>, one element per project reference, and one linked folder
	 * (type 2) per source, pointing at its mapped location; IO errors are swallowed.
	 */
	public void generateProject(java.io.File dest, ProjectInfo pi) {
		java.io.File f = new java.io.File(dest, ".project");
		if (f.exists())
			return;
		try {
			java.io.PrintWriter w = new java.io.PrintWriter(new java.io.BufferedWriter(new java.io.FileWriter(f)));
			printProjectHeader(w,pi.name);
			{
				Iterator i = pi.projects.iterator();
				while (i.hasNext()) {
					ProjectRef r = (ProjectRef) i.next();
					w.println("    <project>"
						+ r.name
						+ "</project>");
				}
			}
			w.println("  </projects>");
			w.println("  <linkedResources>");
			{
				Iterator i = pi.sources.iterator();
				while (i.hasNext()) {
					SourceRef r = (SourceRef) i.next();
					w.println("    <link>");
					w.println("      <name>" + r.name + "</name>");
					w.println("      <type>2</type>");
					w.println("      <location>"
							+ r.eff
							+ "</location>");
					w.println("    </link>");
				}
			}
			w.println("  </linkedResources>");
			printProjectFooter(w,pi.name);
			w.close();
		} catch (IOException io) {
		}
	}

	private void printProjectHeader(java.io.PrintWriter w, String name) {
		w.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		w.println("");
		w.println("<projectDescription>");
		w.println("  <name>" + name + "</name>");
		// The current time is embedded, so two generated files never have identical content.
		w.println("  <comment>generated by " + version + " at " + new Date()+"</comment>");
		w.println("  <buildSpec>");
		w.println("    <buildCommand>");
		w.println("      <name>org.eclipse.jdt.core.javabuilder</name>");
		w.println("      <arguments> </arguments>");
		w.println("    </buildCommand>");
		w.println("  </buildSpec>");
		w.println("  <natures>");
		w.println("    <nature>org.eclipse.jdt.core.javanature</nature>");
		w.println("  </natures>");
		w.println("  <projects>");
	}
	
	private void printProjectFooter(java.io.PrintWriter w, String name) {
		w.println("</projectDescription>");
	}

	/**
	 * The root folder is a source entry that excludes .project, .classpath, bin and every linked
	 * folder, so linked sources are not compiled twice. Then come the linked folders, libraries by
	 * mapped path and projects as "/name" entries.
	 */
	public void generateClasspath(java.io.File dest, ProjectInfo pi) {
		java.io.File f = new java.io.File(dest, ".classpath");
		if (f.exists())
			return;
		try {
			java.io.PrintWriter w = new java.io.PrintWriter(new java.io.BufferedWriter(new java.io.FileWriter(f)));
			printClasspathHeader(w,pi.name);
			w.print("  <classpathentry excluding=\".project|.classpath|bin");
			{
				Iterator i = pi.sources.iterator();
				while (i.hasNext()) {
					SourceRef r = (SourceRef) i.next();
					w.print(
						"|" + r.name + "/");
	
				}
			}
			w.println("\" kind=\"src\" path=\"\"></classpathentry>");
			{
				Iterator i = pi.sources.iterator();
				while (i.hasNext()) {
					SourceRef r = (SourceRef) i.next();
					w.println(
							"  <classpathentry kind=\"src\" path=\""
								+ r.name
								+ "\"></classpathentry>");
	
				}
			}
			{
				Iterator i = pi.libraries.iterator();
				while (i.hasNext()) {
					LibraryRef r = (LibraryRef) i.next();
					w.println(
							"  <classpathentry kind=\"lib\" path=\""
								+ r.eff
								+ "\"></classpathentry>");
	
				}
			}
			{
				Iterator i = pi.projects.iterator();
				while (i.hasNext()) {
					ProjectRef r = (ProjectRef) i.next();
					w.println(
							"  <classpathentry kind=\"src\" path=\"/"
								+ r.name
								+ "\"></classpathentry>");
	
				}
			}
			printClasspathFooter(w,pi.name);
			w.close();
		} catch (IOException io) {
		}
	}

	private void printClasspathHeader(java.io.PrintWriter w, String name) {
		w.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		w.println("");
		w.println("<classpath>");
		w.println("");
	}

	private void printClasspathFooter(java.io.PrintWriter w, String name) {
		// Closes with the JRE_LIB variable entry and bin as the output folder, matching the bin
		// exclusion above.
		w.println("  <classpathentry kind=\"var\" path=\"JRE_LIB\" sourcepath=\"JRE_SRC\"></classpathentry>");
		w.println("  <classpathentry kind=\"output\" path=\"bin\"></classpathentry>");
		w.println("</classpath>");
	}
}

}
