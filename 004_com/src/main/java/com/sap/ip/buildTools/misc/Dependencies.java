/*
 * Works out, for one build project version, which project releases it imports and includes, and
 * derives build and rebuild orders from those relations. Dependencies caches one
 * EffectiveProjectVersion per version name. Each of these builds a GeneratedImportInfo on first
 * use, which merges the project's own imports with those of its includes, maps them onto included
 * releases and feeds the transitive closure into a Resolution. Build orders come from depth-first
 * walks over direct imports or include projects. Rebuild orders come from loops that keep adding
 * dependents until a pass adds none. The static main turns command-line flags into printed import
 * lists, orders and cached versions.
 */
package com.sap.ip.buildTools.misc;

import com.sap.ip.buildTools.misc.Resolution.Entry;
import com.sap.ip.buildTools.webapp.SortedIterator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Stack;
import java.util.Vector;

/**
 * Holds its context's Settings and include-info factory plus two caches, one of effective project
 * versions and one of generated import lists, that every query through this instance shares.
 */
public class Dependencies extends ContextContainer.SubContext {

	/**
	 * Debug channel for rebuild-order tracing: the info level brackets each project checked, the
	 * detail level reports every loop step.
	 */
	static Debug debreb = Debug.getDebug("main/dependencies/rebuild");
	static Debug.Level l1reb = debreb.getDebugLevel("info");
	static Debug.Level l2reb = debreb.getDebugLevel("detail");

	static final String KEY = "Dependencies";

	private Settings settings;
	private ProjectIncludeInfo.Factory includefac;

	/**
	 * Private, so instances come from get; Settings and the include-info factory are taken from
	 * the same context.
	 */
	private Dependencies(Context ctx) {
		ctx.getContext().super(KEY);
		settings = Settings.get(ctx);
		includefac = ProjectIncludeInfo.get(ctx);
	}

	/**
	 * Returns the object stored in ctx under KEY, constructing a new one only when that lookup
	 * yields null.
	 */
	public static Dependencies get(Context ctx) {
		Dependencies me = (Dependencies)ctx.get(KEY);
		if (me == null) me = new Dependencies(ctx);
		return me;
	}

	/**
	 * A VersionName copy that also remembers the wrapped version and the version it was requested
	 * in.
	 */
	public static class ContextVersion extends VersionName {
		VersionName version;
		public ContextVersion(VersionName name) { 
			this(name, null);
		}

		public ContextVersion(VersionName name, VersionName ctx) { 
			super(name.getRelease(),name.getLabel());
			setContext(ctx);
			version = name;
		}

		public VersionName getVersion() {
			return version;
		}

		/**
		 * Equal only when the wrapped versions are equal and both contexts are null or equal to
		 * each other; a context that is null on one side only makes the pair unequal.
		 */
		public boolean equals(Object o) {
			if (o != null && o instanceof ContextVersion) {
				ContextVersion n = (ContextVersion)o;
				if (version.equals(n.version)) {
					if (context != null && n.context != null) {
						return context.equals(n.context);
					} else
						return context == n.context;
				}
			}
			return false;
		}
	
		/**
		 * Matches equals: a null context adds 0, so two context-free wrappers of one version hash
		 * alike.
		 */
		public int hashCode() {
			return version.hashCode() + (context == null ? 0 : context.hashCode());
		}
	}

	/**
	 * A resolved import: the version used and the release where it was found. include holds the
	 * version's project name when that project differs from the location's project, meaning the
	 * import arrives through an include. Example: version of X located in a release of P gives
	 * include "X", printed as "version@release".
	 */
	public static class ImportVersion {
		VersionName version;
		ReleaseName release;
		String include;   // if != null -> name

		ImportVersion(VersionName version, ReleaseName release) {
			this.version = version;
			this.release = release;
			if (version.getProjectName().equals(release.getProjectName()))
				include = null;
			else
				include = version.getProjectName();
		}

		public boolean isInclude() {
			return include != null;
		}

		public String getInclude() {
			return include;
		}

		public String getProjectName() {
			return version.getProjectName();
		}

		public ReleaseName getLocation() {
			return release;
		}

		public VersionName getVersion() {
			return version;
		}

		public String toString() {
			if (include == null)
				return version.toString();
			else
				return version + "@" + release;
		}
	}

	/**
	 * Delegates to a ProjectIncludeInfo; its version serves as the request context when
	 * queryEffectiveProjectVersion is called with an EffectiveIncludeInfo.
	 */
	public class EffectiveIncludeInfo {
		ProjectIncludeInfo info;
		HashMap includes = new HashMap();

		public EffectiveIncludeInfo(ProjectIncludeInfo pi) {
			info = pi;
		}

		public VersionName getVersion() {
			return info.getVersion();
		}
		
		public ProjectData getProjectVersion() {
			return info.getProjectData();
		}

		public VersionName getEffectiveInclude(String project) {
			return info.getEffectiveInclude(project);
		}

		public Iterator getEffectiveIncludes() {
			return info.getEffectiveIncludes();
		}

		public Iterator getRawIncludes() {
			return info.getRawIncludes();
		}

		public void print() {
			info.printRaw();
		}
	}
	
	/**
	 * One shared object per cached version name. It bundles project data, include info, a message
	 * container and an optional filesystem master, and it builds its import list lazily.
	 */
	public class EffectiveProjectVersion {
		/*
		 * The context is the version in which this version is requested.
		 * It is used to resolve includes and imports via the context.
		 */

		VersionName context;		// context in which this version is requested
		ProjectData info;
		EffectiveIncludeInfo include_info;
		boolean valid;
		MessageContainer messages;
		FileSystemMaster.Master fsinfo;

		/**
		 * Starts valid; the factory calls setInvalid on the placeholder it creates for a version
		 * that cannot be found.
		 */
		private EffectiveProjectVersion(EffectiveIncludeInfo eii, MessageContainer msg, FileSystemMaster.Master m) {
			info = eii.getProjectVersion();
			valid = true;
			messages = msg;
			include_info = eii;
			fsinfo = m;
		}

		EffectiveProjectVersion(EffectiveIncludeInfo eii, MessageContainer msg) {
			this(eii, msg, null);
		}

		MessageHandler getMessageHandler() { return Dependencies.this.getMessageHandler();}

		public FileSystemMaster.Master getFileSystemInfo() {
			return fsinfo;
		}

		/**
		 * Compared by identity and logged only when it changes; because the object is cached, the
		 * last non-null context any caller supplies wins.
		 */
		void setContextVersion(VersionName ctx) {
			if (ctx == context) return;
			Debug.debug3("context for " + info.getVersion() + " is " + ctx);
			context = ctx;
		}

		VersionName getContextVersion() {
			return context;
		}

		public Dependencies getContext() {
			return Dependencies.this;
		}

		/**
		* called by factory
		*/
		public void setInvalid() {
			valid = false;
		}

		public boolean isValid() {
			return valid;
		}

		public String getProjectName() {
			return info.getProjectName();
		}

		public VersionName getVersion() {
			return info.getVersion();
		}

		public ReleaseName getRelease() {
			return info.getRelease();
		}

		public ProjectInfo getProjectInfo() {
			return info.getInfo();
		}

		public ReleaseName getReleaseImport(String project) {
			return info.getReleaseImport(project);
		}

		public Iterator getReleaseImports() {
			return info.getReleaseImports();
		}

		public ProjectImport getProjectImport(String label) {
			return info.getProjectImport(label);
		}

		public Iterator getProjectImports() {
			return info.getProjectImports();
		}

		public ImportRelease getMacro(String project) {
			return info.getMacro(project);
		}

		public boolean hasImportForProject(String project) {
			return info.hasImportForProject(project);
		}

		public java.util.Iterator getMacros() {
			return info.getMacros();
		}

		boolean hasInclude(String project) {
			return info.hasInclude(project);
		}

		public VersionName getInclude(String project) {
			return info.getInclude(project);
		}

		public Iterator getIncludes() {
			return info.getIncludes();
		}

		public boolean hasIncludes() {
			return info.hasIncludes();
		}
		
		public Iterator getRawIncludes() {
			return include_info.getRawIncludes();
		}

		public ProjectData getProjectVersion() {
			return info;
		}

		public EffectiveIncludeInfo getEffectiveIncludeInfo() {
			return include_info;
		}

		public VersionName getEffectiveInclude(String project) {
			return include_info.getEffectiveInclude(project);
		}

		public Iterator getEffectiveIncludes() {
			return include_info.getEffectiveIncludes();
		}

		boolean hasWarning() {
			return messages.hasWarning();
		}

		public Iterator messages() {
			return messages.iterator();
		}

		public MessageContainer getMessageContainer() {
			return messages;
		}

		/**
		 * assureImports must run first, because imports is still null until generated.
		 */
		protected void _print() {
			include_info.print();
			assureImports();
			imports.print();
			System.out.println(this);
		}

		public void print() {
			_print();
		}

		public void print0() {
			System.out.println(info);
			System.out.println(this);
		}

		public String desc() {
			return info.toString() + "\n" + this;
		}

		/**
		 * Lists effective includes, then the imports only if they have been generated; unlike
		 * print, this never triggers generation.
		 */
		public String toString() {
			StringBuffer b = new StringBuffer();
			b.append("  effective includes for " + info.getVersion() + "\n");
			Iterator i = getEffectiveIncludes();
			while (i.hasNext()) {
				VersionName inc = getEffectiveInclude((String)i.next());
				b.append("    " + inc + "\n");
			}
			if (imports != null) b.append(imports.toString());
			return b.toString();
		}

		/**
		 * Filled by assureImports on the first import query or print.
		 */
		GeneratedImportInfo imports = null;

		/**
		 * A fresh Stack, so cycle detection starts at this version even if another generation is
		 * already in progress.
		 */
		void assureImports() {
			if (imports == null) {
				imports = queryGeneratedImportInfo(this, new Stack());
			}
		}

		/**
		 * Walks up the chain of request contexts until one of them includes r's project. Example:
		 * V requested in C1, C1 in C2; if C1 includes r's project, that include version is
		 * returned with C1 as context; otherwise C1's own contextImport tries C2. Returns null
		 * when the chain ends without such an include.
		 */
		EffectiveProjectVersion contextImport(ReleaseName r) {
			VersionName ctx = getContextVersion();
			if (ctx != null) {
				EffectiveProjectVersion epv = queryEffectiveProjectVersion(ctx);
				if (epv != null) {
					VersionName v = epv.getEffectiveInclude(r.getProjectName());
					if (v == null)	// may be found in lower level
						return epv.contextImport(r);
					else
						return getContext().queryEffectiveProjectVersion(v, epv.getVersion());
				}
			}
			return null;
		}

		public Iterator getRawImports() {
			assureImports();
			return imports.getRaw();
		}

		public ImportVersion getEffectiveImport(String project) {
			assureImports();
			return imports.getEffectiveImport(project);
		}

		public Iterator getEffectiveImports() {
			assureImports();
			return imports.getEffectiveImports();
		}

		/**
		 * Depth-first, post-order: a project's prerequisites land in list before the project
		 * itself. Only release imports and macros whose projects are effective includes are
		 * followed. stack holds the current path, so meeting a project on it again reports a cycle
		 * and cuts that branch. Example: A imports included B gives [B, A].
		 */
		private void includeBuildOrder(String proj, Vector list, Stack stack) {
			VersionName v = getEffectiveInclude(proj);
			if (v == null) {
				System.err.println("project " + proj + " not included");
				return;
			}
			// Resolved with this version's include info as context, so the include is looked up
			// relative to this version.
			EffectiveProjectVersion p = queryEffectiveProjectVersion(v, include_info);
			if (p == null) return;
			// Already placed, for example by an earlier root sharing the prerequisite, so it is
			// not added twice.
			if (list.contains(proj)) return;
			if (stack.contains(proj)) {
				Warning(info.getVersion(),"cycle in local includes detected: " + stack);
				return;
			}

			stack.push(proj);
			Iterator it = p.getReleaseImports();
			while (it.hasNext()) {
				String dep = (String)it.next();
				if (getEffectiveInclude(dep) != null)
					includeBuildOrder(dep,list,stack);
			}
			it = p.getMacros();
			while (it.hasNext()) {
				String dep = (String)it.next();
				if (getEffectiveInclude(dep) != null)
					includeBuildOrder(dep,list,stack);
			}
			list.add(proj);
			stack.pop();
			return;
		}

		/**
		 * gets the names of all effective include projects in build order,
		 * so that included prerequisites come first.
		 */
		public List getIncludeBuildOrder() {
			// Each root gets its own stack, but the shared list makes later roots skip projects
			// already placed.
			Vector list = new Vector();
			Iterator i = getEffectiveIncludes();
			while (i.hasNext()) {
				includeBuildOrder((String)i.next(),list,new Stack());
			}
			return list;
		}

		/**
		 * gets the build order of the given include projects, restricted
		 * to these projects.
		 */
		public List getIncludeBuildOrder(HashSet projects) {
			// Traverses from each requested project, which also places prerequisites outside the
			// set, then filters the list back to the set, keeping relative order. Example: set {A}
			// with A needing B gives [B, A], filtered to [A].
			Vector list = new Vector();
			Iterator i = projects.iterator();
			while (i.hasNext()) {
				includeBuildOrder((String)i.next(),list,new Stack());
			}
			i = list.iterator();
			while (i.hasNext()) {
				String proj = (String)i.next();
				if (!projects.contains(proj))
					i.remove();
			}
			return list;
		}
		
		/**
		 * prints the include build order; if project is non null only the rebuild order for the changed subtree.
		 */
		public void includeBuildOrder(String prefix, String project) {
	
			// Entries go out with the "BO" tag; with a non-null project only the rebuild order of
			// that project is printed.
			MessageHandler msg = getMessageHandler();
	
			List list = project == null ? getIncludeBuildOrder():getIncludeRebuildOrder(project);
			if (list.size() > 0) {
				msg.Out(prefix + "build order for include projects:");
				Iterator i = list.iterator();
				while (i.hasNext()) msg.Out("BO",prefix + "  " + i.next());
			}
			else
				msg.Out(prefix + "no projects included");
		}

		/**
		 * gets the names of the include projects which need a rebuild after a change
		 * of the given project, in build order. These are the projects reachable from
		 * it in the include import graph with swapped traversal direction.
		 */
		public List getIncludeRebuildOrder(String project) {

			HashSet projects = new HashSet();
			projects.add(project);

			return getIncludeRebuildOrder(projects);
		}

		/**
		 * Adds proj to the changed set and returns true as soon as one of its dependencies is in
		 * the set and is itself an effective include; this mutates projects.
		 */
		private boolean addProject(String proj, HashSet projects, Iterator i) {
			while (i.hasNext()) {
				String dep = (String)i.next();
				if (projects.contains(dep)) { // dependency in set of changed projects
					if (getEffectiveInclude(dep) != null) {  // and has actual include -> add proj
						projects.add(proj);
						return true;
					}
				}
			}
			return false;
		}
		
		/**
		 * Mutates the caller's set: names that are not effective includes are removed with a
		 * warning, and dependents are added. Passes repeat until none adds anything, because a
		 * project added late in a pass can make an earlier-visited one dependent. Example: B
		 * imports A, C imports B, changed {A}, C visited first: pass 1 adds B, pass 2 adds C, pass
		 * 3 adds nothing, giving [A, B, C].
		 */
		public List getIncludeRebuildOrder(HashSet projects) {

			boolean cont = true;

			// clean up includes
			Iterator i = projects.iterator();
			while (i.hasNext()) {
				String proj = (String)i.next();
				if (getEffectiveInclude(proj) == null) {
					Warning(info.getVersion(),"project " + proj + " not included");
					i.remove();
				}
			}

			while (cont) {
				cont = false;
				i = getEffectiveIncludes();
				while (i.hasNext()) {
					String proj = (String)i.next();
					VersionName v = getEffectiveInclude(proj);
					EffectiveProjectVersion p = queryEffectiveProjectVersion(v, include_info);
					// Includes that cannot be resolved are left out of the closure.
					if (p == null) continue;
					if (!projects.contains(proj)) {		// proj not yet in set
						// Macros are scanned only when no release import matched.
						if (addProject(proj,projects,p.getReleaseImports()) ||
								addProject(proj,projects,p.getMacros())) {
							cont = true;
						}
					}
				}
			}

			return getIncludeBuildOrder(projects);
		}

		/**
		 * This version's message container is registered only for the duration of the call and is
		 * unregistered in finally, even if the computation throws.
		 */
		public List getSubProjectBuildOrder() {
			MessageHandler h = MessageHandler.get(getContext());
			h.registerContainer(messages);
			try {
				return getProjectVersion().getLocalBuildOrder(h);
			} finally {
				h.unregisterContainer(messages);
			}
		}
	}

	/**
	 * Set dependency evaluation to filesystem access.
	 * @param check check build flag
	 * @param extend extend path flag
	 * @param paths global local paths
	 * @param name optional name of version for local project path
	 * @param base alternative base project in local filesystem
	 * @param baseline optional baseline
	 */
	public void setFileSystemAccess(boolean check, boolean extend, List paths, VersionName name, File base, String baseline) {
		// Turns depot access off and filesystem access on; the baseline is changed only when
		// non-null, and the local project only when both name and base are given.
		settings.setCheckBuild(check);
		settings.setExtendPaths(extend);
		settings.setUseDepot(false);
		settings.setUseFileSystem(true);
		settings.addGlobalPaths(paths);
		if (baseline != null) settings.setBaseline(baseline);
		if (name != null && base != null)
			settings.setLocalProject(name,base);
	}

	/**
	 * Set dependency evaluation to depot access.
	 */
	public void setDepotAccess() {
		// Depot and filesystem flags are set as a mutually exclusive pair.
		settings.setUseDepot(true);
		settings.setUseFileSystem(false);
	}

	public void setDBName(String name) {
		settings.setDBName(name);
	}

	/**
	 * Set the database base path.
	 * @param base path to database base
	 */
	public void setDBBase(File base) {
		settings.setDBBase(base);
	}
	
	public ProjectData.Factory getProjectDataFactory() {
		return ProjectData.get(this);
	}

	public void setHandleSubProjects(boolean flag) {
		settings.setHandleSubProjects(flag);
	}

	public boolean handleSubProjects() {
		return settings.handleSubProjects();
	}

	public void setKeepPath(boolean flag) {
		settings.setKeepPath(flag);
	}

	public boolean keepPath () {
		return settings.keepPath();
	}

	public void setUseDirectDependencies(boolean flag) {
		settings.setUseDirectDependencies(flag);
	}

	public boolean useDirectDependencies() {
		return settings.useDirectDependencies();
	}

	public void setGetInfo(boolean flag) {
		settings.setGetInfo(flag);
	}

	public boolean handleGetInfo() {
		return settings.getInfo();
	}
	
	public void handleMappings(List mappings) {
		settings.addIncludeMappings(mappings);
	}

	/**
	 * The single source of new EffectiveProjectVersion objects for the cache.
	 */
	private IEffectiveProjectVersionFactory epvf = new EffectiveProjectVersionFactory();

	public void updateLocalProject(VersionName name, File base) {
		settings.setLocalProject(name,base);
	}
	
	private class EffectiveProjectVersionFactory implements IEffectiveProjectVersionFactory {
		/**
		 * Never returns null. When no include info exists, it warns under a temporary container
		 * and returns an invalid placeholder built from a dummy. Caching that placeholder keeps
		 * the "not found" warning from repeating for the same name.
		 */
		public EffectiveProjectVersion getEffectiveProjectVersion(VersionName name) {
			MessageContainer msg;
			EffectiveProjectVersion epv;

			ProjectIncludeInfo gii = includefac.getProjectIncludeInfo(name);
			if (gii == null) {
				msg = new MessageContainer();
				registerContainer(msg);
				Warning(name.toString() + " not found");
				// to avoid recreation of the warning we create a dummy version
				// to set the cache properly
				gii = ProjectIncludeInfo.getDummy(name,includefac);
				epv = new EffectiveProjectVersion(new EffectiveIncludeInfo(gii),gii.getMessageContainer());
				epv.setInvalid();
				unregisterContainer(msg);
			} else {
				// Without filesystem info the version gets no filesystem master.
				ProjectData.FileSystemInfo fsi = gii.getProjectData().getFileSystemInfo();
				epv = new EffectiveProjectVersion(new EffectiveIncludeInfo(gii),gii.getMessageContainer(),
					fsi == null ? null : fsi.getMaster());
			}

			return epv;
		}
	}

	/**
	 * Keyed by VersionName and holding valid as well as invalid entries; this class only ever adds
	 * to it.
	 */
	private HashMap effective_project_version_cache = new HashMap();

	public EffectiveProjectVersion queryEffectiveProjectVersion(ReleaseName name, EffectiveIncludeInfo ctx) {
		return queryEffectiveProjectVersion(name.asVersion(),ctx);
	}

	/**
	 * The include info's version becomes the context only when it effectively includes the
	 * requested project. Example: if P includes X, querying X yields context P; querying a Y that
	 * P does not include passes no context.
	 */
	public EffectiveProjectVersion queryEffectiveProjectVersion(VersionName name,
																EffectiveIncludeInfo ctx) {
		VersionName vctx = null;
		if (ctx != null) {
			// use the include info version as context only if it includes the project
			if (ctx.getEffectiveInclude(name.getProjectName()) != null)
				vctx = ctx.getVersion();
		}
		return queryEffectiveProjectVersion(name, vctx);
	}
	public EffectiveProjectVersion queryEffectiveProjectVersion(VersionName name) {
		return queryEffectiveProjectVersion(name,(VersionName)null);
	}

	public EffectiveProjectVersion queryEffectiveProjectVersion(ReleaseName name) {
		return queryEffectiveProjectVersion(name.asVersion(),(VersionName)null);
	}

	/**
	 * On a miss, the caller's name object gets ctx set as its context before the factory runs, and
	 * the result is cached under it. On a hit or a miss, a non-null ctx also updates the shared
	 * object's context version.
	 */
	public EffectiveProjectVersion queryEffectiveProjectVersion(VersionName name,
																VersionName ctx) {
		EffectiveProjectVersion v = null;
		v = (EffectiveProjectVersion)effective_project_version_cache.get(name);
		if (v == null) {
			if (ctx != null)
				name.setContext(ctx);
			v = epvf.getEffectiveProjectVersion(name);
			if (v != null)
				effective_project_version_cache.put(name,v);
		}
		if (v != null && ctx != null)
			v.setContextVersion(ctx);
		return v;
	}

	/**
	 * Overwrites or inserts a cache entry directly, bypassing the factory.
	 */
	private void setEffectiveProjectVersion(VersionName name, EffectiveProjectVersion epv) {
		effective_project_version_cache.put(name,epv);
	}

	/**
	 * Every resolution created in this file has autocleanup switched on.
	 */
	abstract static class Resolution extends com.sap.ip.buildTools.misc.Resolution {

		Resolution(Context ctx, String type) {
			super(ctx,type);
			autocleanup = true;
		}

	}

	/**
	 * One GeneratedImportInfo per version name, kept for this instance's lifetime.
	 */
	private HashMap gen_import_cache = new HashMap();

	/**
	 * The new object goes into the cache before generation, so a request for the same version
	 * during its own generation gets the unfinished object instead of recursing endlessly. stack
	 * holds the releases whose generation is in progress, so finding this release there means the
	 * request came from inside its own generation, and a cycle is reported.
	 */
	private GeneratedImportInfo queryGeneratedImportInfo(EffectiveProjectVersion proj, Stack stack) {
		VersionName name = proj.getVersion();
		GeneratedImportInfo v = null;
		v = (GeneratedImportInfo)gen_import_cache.get(name);
		if (Debug.is2()) Debug.enter2("query generated import info " + name);
		if (v == null) {
			Debug.debug2("not found in cache -> generating");
			registerContainer(proj.messages);
			v = new GeneratedImportInfo(proj);
			gen_import_cache.put(name, v);
			v.generateImportList(stack);
			unregisterContainer(proj.messages);
		}
		if (stack.contains(name.getRelease())) {
			Warning(name,"cycle in import dependencies detected: " + stack);
		}
		Debug.leave2();
		return v;
	}

	/**
	 * Computes one version's effective imports. It collects raw imports, maps them onto included
	 * releases into effective_rel, adds the transitive closure to resolution, and fills imports
	 * through use and addEffectiveImport.
	 */
	protected class GeneratedImportInfo {

		class ImportResolution extends Resolution {

			ImportResolution() {
				super(Dependencies.this,"used versions");
			}

			/**
			 * The location's release is used when a location is set, otherwise the entry's own
			 * release.
			 */
			void use(Entry v) {
				Debug.debug3("use " + v);
				VersionName t = v.getLocation();
				ReleaseName l;
				if (t == null)
					l = v.getRelease();
				else
					l = t.getRelease();
				Debug.debug3("rel=" + v.getVersion() + "; loc=" + t);
				ImportVersion iv = new ImportVersion(v.getVersion(),l);
				addEffectiveImport(iv,v);
			}

			VersionName getVersion() {
				return info.getVersion();
			}
		}

		ImportResolution resolution = new ImportResolution();
		EffectiveProjectVersion info;
		/**
		 * Project name to ImportVersion, filled by addEffectiveImport.
		 */
		HashMap imports = new HashMap();
		/**
		 * Mapped releases imported by this version; effective_pro holds their project names, and
		 * macros_only holds the projects reached so far only through macro imports.
		 */
		HashSet effective_rel = new HashSet();
		HashSet effective_pro = new HashSet();
		HashSet macros_only = new HashSet();

		/**
		 * Default debug result text for importFoundAsInclude.
		 */
		private static final String FALSE = "import not found as include";

		GeneratedImportInfo(EffectiveProjectVersion info) {
			this.info = info;
		}

		/**
		 * The constructor appends the object to the given list, so list order equals creation
		 * order: own imports, own macros, then per include its imports and macros.
		 */
		class ImportInfo {
			ImportRelease ir;
			boolean macros;

			ImportInfo(List imps, ImportRelease ir, boolean macros) {
				this.ir = ir;
				this.macros = macros;
				Debug.debug2("adding " + ir);
				imps.add(this);
			}

			void handle() {
				addImport(mapImport(ir), macros);
			}

			/**
			 * Chooses the release actually used for an import, first comparing it with this
			 * version's effective include of the same project and finally with the indirect
			 * includes.
			 */
			private ReleaseName mapImport(ImportRelease ri) {
				VersionName v = null;
				ReleaseName rn = ri.getRelease();
				Debug.enter2("mapping " + rn);
				try {
					ReleaseName c = rn.getConsRelease();
					String cons = c.getReleaseName();
					
					v = info.getEffectiveInclude(rn.getProjectName());
					// First case: the project is included, the import does not name its cons
					// release, and the include sits in that cons release, so the cons release is
					// used.
					if (v != null && !c.equals(rn) && v.getReleaseName().equals(cons)) {
						Info("mapping import " + ri + " of " +  
							  info.getVersion() + " to " + cons + "#" + 
							  v.getLabelString() + " (direct include)");
						return c;
					} else if (v != null && v.getRelease().isConsRel() && !v.getRelease().equals(rn)) {
						Info("mapping import " + ri + " of " +  
							  info.getVersion() + " to " + v.getReleaseName() + "#" + 
							  v.getLabelString() + " (direct include of foreign cons)");
						return v.getRelease();

					} else if (!rn.getReleaseName().equals(info.getRelease().getReleaseName())) {
						return rn;
					} else {
						// Last case: the import carries this project's release name; it is
						// redirected to the cons release only when an indirect include lives
						// there.
						Debug.debug2("check for imported include");
						v = importFoundAsInclude(rn);
						if (v != null && v.getReleaseName().equals(cons)) {
							Info("mapping import " + ri + " of " +  
								  info.getVersion() + " to " + v.getReleaseName() + "#" + 
								  v.getLabelString() + " (indirect include by " + indirect_source.get(v) + ")");
							return c;
						} else
							return rn;
					}
				} finally {
					Debug.leave2();
				}
			}
		}

		/**
		 * Pushes this version's release on the shared stack and pops it in finally, so nested
		 * generations for imported projects can detect a cycle back to it. Steps: collect raw
		 * imports, map them with indirect includes known, build the closure, mark releases
		 * shadowed by includes, then finalize.
		 */
		void generateImportList(Stack stack) {
			List imps = new ArrayList();
			stack.push(info.getVersion().getRelease());
			if (Debug.is2()) Debug.enter2("generate import list for " + info.getVersion());
			try {

// first handle local release imports to ensure direct version are taken 
// (have precedence over included releases). 

				// resolve release imports
				Debug.enter2("add local imports");
				try {
					// Own imports are collected before those of includes, so they are handled
					// first by addImport.
					Iterator i = info.getProjectVersion().getProjectImports();
					while (i.hasNext()) {
						ImportRelease ir = info.getProjectImport((String)i.next());
						new ImportInfo(imps,ir,false);
					}
					// resolve macro imports
					i = info.getProjectVersion().getMacros();
					while (i.hasNext()) {
						ImportRelease ir = info.getMacro((String)i.next());
						new ImportInfo(imps,ir,true);
					}
				} finally {
					Debug.leave2();
				}
// handle included modules import
				Debug.enter2("add included imports");
				try {
					// resolve include imports
					Iterator i = info.getEffectiveIncludes();
					while (i.hasNext()) {
						VersionName v = info.getEffectiveInclude((String)i.next());
						// Each include is queried with this version as context, so its own imports
						// can later resolve through this version's includes via contextImport.
						EffectiveProjectVersion p = queryEffectiveProjectVersion(v,info.getVersion());
						if (p == null) continue;
					// resolve release imports
						Iterator j = p.getProjectImports();
						while (j.hasNext()) {
							ImportRelease ir = p.getProjectImport((String)j.next());
							new ImportInfo(imps,ir,false);
						}
					// resolve macro imports
						j = p.getMacros();
						while (j.hasNext()) {
							ImportRelease ir = p.getMacro((String)j.next());
							new ImportInfo(imps,ir,true);
						}
					}
				} finally {
					Debug.leave2();
				}

				// handle imports in the following order:
				//   - local
				//   - include
				Debug.enter2("add all imports");
				// mapImport's last case reads the indirect maps, so they must exist before handle
				// runs; they are discarded right after.
				determineIndirectIncludes(new Imports(imps));
				Iterator i = imps.iterator();
				while (i.hasNext()) {
					ImportInfo ii = (ImportInfo)i.next();
					ii.handle();
				}
				deleteIndirectIncludes();

				// now build closure
				Debug.debug2("build closure");
				if (Debug.is3()) {
					Debug.debug3("imports:");
					i = effective_rel.iterator();
					while (i.hasNext()) {
						ReleaseName r = (ReleaseName)i.next();
						Debug.debug3("  " + r);
					}
				}
				// Root entry: this version located at itself, with chain length 0 when paths are
				// not kept.
				if (keepPath()) {
					resolution.addEntryWithLocation(info.getVersion(),info.getVersion());
				} else
					resolution.addEntryWithLocation(info.getRelease().toString(),info.getVersion(),0,info.getVersion());

				// Each effective include enters the resolution located at this version.
				i = info.getEffectiveIncludes();
				while (i.hasNext()) {
					VersionName v = info.getEffectiveInclude((String)i.next());
					addVersion(v);
				}

				Debug.enter3("generating raw version list " + info.getVersion());
				// Indirect includes are recomputed from the mapped closure rather than the raw
				// import list.
				determineIndirectIncludes(new EffectiveImports());
				try {
					i = effective_rel.iterator();
					while (i.hasNext()) {
						ReleaseName r = (ReleaseName)i.next();
						// A release supplied by a direct or indirect include is not expanded; the
						// include entry already stands for it.
						if (importFoundAsInclude(r) != null) {
							Debug.debug3("ignore " + r);
							continue;
						}
						if (!macros_only.contains(r.getProjectName())) {
							// A version resolved through the context chain is preferred. Otherwise
							// the release is queried directly, unless direct-dependency mode is
							// on, in which case the release alone is entered and not expanded.
							EffectiveProjectVersion p = info.contextImport(r);
							if (p == null) {
								if (!useDirectDependencies()) {
									p = queryEffectiveProjectVersion(r);
									Debug.enter3("found external import " + p.getVersion() + " for " + info.getVersion());
								} else
									resolution.addEntryWithLocation(r.asVersion(),r.asVersion());
							} else {
								Debug.enter3("found context import " + p.getVersion() + " for " + info.getVersion());
							}
							if (p != null) {
								// Recurses with the shared stack; the imported version's entries
								// are re-added below with a longer path and chain length.
								GeneratedImportInfo g = queryGeneratedImportInfo(p,stack);
								Iterator k = g.getRaw();
								while (k.hasNext()) {
									Entry e = (Entry)k.next();
									Debug.debug3("adding " + e);
									addVersion(e);
								}
							}
						} else {
							// Macro-only imports become macro entries and are not followed
							// further.
							addMacro(r.asVersion());
						}
					} 
				} finally {
					deleteIndirectIncludes();
					Debug.leave3();
				}

				Debug.enter3("mark direct imports");
				try {
					// A release entry is ignored when an include entry has the same release, so
					// the include wins; each pair of entries is compared once.
					i = resolution.getRaw();
					while (i.hasNext()) {
						Entry e = (Entry)i.next();
						if (e.isInclude()) continue;	// only mark release versions
				// now mark direct included releases
						Iterator j = resolution.getRaw();
						while (j.hasNext()) {
							Entry c = (Entry)j.next();
							if (!c.isInclude()) continue; // only check include versions
							if (c.getRelease().equals(e.getRelease())) {
								e.setIgnore();
								break;
							}
						}
					}
				} finally {
					Debug.leave3("mark done");
				}

				resolution.finalizeList();
			} finally {
				stack.pop();
				if (Debug.is2()) Debug.leave2("import list for " + info.getVersion() + " done");
			}
		}

		/**
		 * Example: a macro import of X/1 adds X/1 and marks X macro-only. A later release import
		 * of X/2 removes X/1 and the macro mark, then adds X/2. A macro import of a project
		 * already present is dropped, and a release already present is never added twice.
		 */
		private void addImport(ReleaseName name, boolean macros) {
			String p = name.getProjectName();
			if (!macros) {
				if (macros_only.contains(p)) {
					Debug.debug2("remove macro import " + p + " for " + info.getVersion());
					macros_only.remove(p);
					effective_pro.remove(p);
					Iterator i = effective_rel.iterator();
					while (i.hasNext()) {
						if (((ReleaseName)i.next()).getProjectName().equals(p))
							i.remove();
					}
				}
			} else if (effective_pro.contains(name.getProjectName())) {
				return;
			}

			if (effective_rel.contains(name)) return;
			Debug.debug2("add import " + name + " for " + info.getVersion());
			effective_rel.add(name);
			effective_pro.add(p);
			if (macros) macros_only.add(p);
		}

/////////////////
///////////////// manage imports
/////////////////

		private class Imports {
			List imps;

			Imports() { }

			Imports(List imps) {
				this.imps = imps;
			}

			Iterator iterator() {
				return imps.iterator();
			}
			ReleaseName getRelease(Object o) {
				ImportInfo ii = (ImportInfo)o;
				return ii.ir.getRelease();
			}
		}

		private class EffectiveImports extends Imports {
			private EffectiveImports() { }

			/**
			 * Iterates the live effective_rel set, not a copy.
			 */
			Iterator iterator() {
				return effective_rel.iterator();
			}
			ReleaseName getRelease(Object o) {
				return (ReleaseName)o;
			}
		}

		/**
		 * These three exist only between determineIndirectIncludes and deleteIndirectIncludes;
		 * importFoundAsInclude and determineIndirectInclude dereference them without null checks,
		 * so they must be called inside that window.
		 */
		private HashSet indirect_handled = null;
		private HashMap indirect = null;
		private HashMap indirect_source = null;

		private void deleteIndirectIncludes() {
			indirect = null;
			indirect_source = null;
			indirect_handled = null;
		}

		/**
		 * Records which version serves each project through includes reachable from r. A direct
		 * include of this version is taken first. Otherwise the effective includes of r's version,
		 * found through the context chain or queried directly, are recorded, and the walk then
		 * descends into that version's direct imports.
		 */
		private void determineIndirectInclude(ReleaseName r) {	//recursive

			// Visited releases are skipped, which ends recursion on import cycles.
			if (indirect_handled.contains(r)) return;
			indirect_handled.add(r);
			if (indirect.get(r.getProjectName()) != null) return;	// ignore duplicates

			if (Debug.is2()) Debug.enter2("evaluate includes for " + r);
			
			VersionName v = info.getEffectiveInclude(r.getProjectName());
			if (v != null) {	// direct include
				indirect.put(r.getProjectName(),v);
				indirect_source.put(v,info.getVersion());
				Debug.leave2("found as local include");
				return;
			}
			EffectiveProjectVersion epv = info.contextImport(r);
			if (epv == null)
				epv = queryEffectiveProjectVersion(r);
			else {
				if (Debug.is2()) Debug.debug2("is context import from " + epv.getVersion());
			}
			if (epv != null) {
				if (Debug.is2()) Debug.debug2("adding effective includes from " + epv.getVersion());
				Iterator j = epv.getEffectiveIncludes();
				while (j.hasNext()) {
					v = epv.getEffectiveInclude((String)j.next());
					// The first version recorded for a project is kept, so earlier sources win
					// over later ones.
					if (indirect.get(v.getProjectName()) != null) continue;	// keep first entry
					indirect.put(v.getProjectName(),v);
					indirect_source.put(v,epv.getVersion());
					if (Debug.is2()) Debug.debug2("found " + v);
				}
				// descend into all imports
				if (Debug.is2()) Debug.enter2("follow direct imports of " + epv.getVersion());
				// Only direct imports are followed; include imports are skipped.
				j = epv.getEffectiveImports();
				while (j.hasNext()) {
					ImportVersion imp = epv.getEffectiveImport((String)j.next());
					if (imp.getInclude() != null) continue;
					determineIndirectInclude(imp.getVersion().getRelease());
				}
				Debug.leave2();
			}
			Debug.leave2();
		}

		/**
		 * Baseline and environment projects are visited in a first pass, so their includes are
		 * recorded first and win under the first-entry rule. Example: imports A (ordinary) and B
		 * (baseline), both including X: X maps to B's version.
		 */
		private void determineIndirectIncludes(Imports imps) {
			Debug.enter2("determine indirect includes for " + info.getVersion());
			try {
				indirect = new HashMap();
				indirect_source = new HashMap();
				indirect_handled = new HashSet();
				// baseline and environment projects first
				Iterator i = imps.iterator();
				while (i.hasNext()) {
					ReleaseName r = imps.getRelease(i.next());
					if (Check.isBaseline(r.getProjectName()) || Check.isEnvironment(r.getProjectName()))
						determineIndirectInclude(r);
				}
				i = imps.iterator();
				while (i.hasNext()) {
					ReleaseName r = imps.getRelease(i.next());
					if (!Check.isBaseline(r.getProjectName()) && !Check.isEnvironment(r.getProjectName()))
						determineIndirectInclude(r);
				}
			} finally {
				Debug.leave2();
			}
		}

		/**
		 * Returns the version recorded for r's project, or null; the string only feeds the debug
		 * exit message.
		 */
		private VersionName importFoundAsInclude(ReleaseName r) {
			String res = FALSE;
			if (Debug.is3()) Debug.enter3("check direct use of import " + r + " for " + info.getVersion());
			try {
				VersionName v = (VersionName)indirect.get(r.getProjectName());
				if (v == null) {
					return null;
				}
				if (v == info.getVersion())
					res = "found as local include";
				else
					res = "found as include in " + v;
				return v;
			} finally {
				Debug.leave3(res);
			}
		}

		/**
		 * Without keepPath the entry path is the imported release, "@", then this release, with
		 * chain length 0 and this version as location.
		 */
		private void addVersion(VersionName name) {
			String path = name.getRelease() + "@" + info.getRelease();
			if (keepPath()) {
				resolution.addEntryWithLocation(name,info.getVersion());
			} else
				resolution.addEntryWithLocation(path,name,0,info.getVersion());
		}

		/**
		 * Without keepPath the path joins the release and this release with "-", with chain length
		 * 1 and no location; the entry is always flagged as a macro.
		 */
		private void addMacro(VersionName name) {
			String path = name.getRelease() + "-" + info.getRelease();
			Entry e;
			if (keepPath()) {
				e = resolution.addEntryWithLocation(name,info.getVersion());
			} else
				e = resolution.addEntryWithLocation(path,name,1,null);
			e.setMacros();
		}

		/**
		 * Extends an entry from an imported version's list: path Q with this release printed as R
		 * becomes "Q-R", chain length rises by one, and the location and macro flag are kept.
		 */
		private void addVersion(Entry e) {
			String path = e.getPath() + "-" + info.getRelease();
			if (keepPath()) {
				resolution.addEntry(e, info.getVersion());
			} else {
				Entry n = resolution.addEntryWithLocation(path,e.getVersion(),
													e.getChainLength() + 1,
													e.getLocation());
				if (e.macroVersion()) n.setMacros();
			}
		}
		
		/**
		 * Records the import when its release is in the mapped closure. If only its project is
		 * there, a different release was chosen by resolution: this is warned about but still
		 * recorded. Imports of other projects are dropped.
		 */
		void addEffectiveImport(ImportVersion imp, Entry e) {
			if (effective_rel.contains(e.getRelease()))
				imports.put(imp.getProjectName(),imp);	// only if in effective list
			else if (effective_pro.contains(e.getProjectName())) {
																			 // or transitive in closure
				Warning(info.getVersion(),"version resolution maps " + e.getProjectName() + " to " + imp.getVersion().getReleaseName());
				imports.put(imp.getProjectName(),imp);
			}
		}

		public ImportVersion getEffectiveImport(String project) {
			return (ImportVersion)imports.get(project);
		}

		public Iterator getEffectiveImports() {
			return imports.keySet().iterator();
		}

		/**
		 * Direct imports are listed first, include imports second.
		 */
		public String toString() {
			StringBuffer b = new StringBuffer();
			b.append("  effective direct imports for " + info.getVersion() + "\n");
			Iterator i = getEffectiveImports();
			while (i.hasNext()) {
				ImportVersion imp = getEffectiveImport((String)i.next());
				if (imp.getInclude() != null) continue;
				b.append("    " + imp + "\n");
			}
			b.append("  effective include imports for " + info.getVersion() + "\n");
			i = getEffectiveImports();
			while (i.hasNext()) {
				ImportVersion imp = getEffectiveImport((String)i.next());
				if (imp.getInclude() == null) continue;
				b.append("    " + imp + "\n");
			}
			return b.toString();
		}

		private void printEffective() {
			MessageHandler msg = getMessageHandler();
			msg.Out("  closure of imports:");
			Iterator i = effective_rel.iterator();
			while (i.hasNext()) {
				ReleaseName r = (ReleaseName)i.next();
				msg.Out("    " + r);
			}
		}

		Iterator getRaw() {
			return resolution.getRaw();
		}
		void print() {
			printEffective();
			resolution.printRaw();
		}
	}

	/**
	 * Taken from this context when the instance is built; every Info, Warning and Error call below
	 * goes through it.
	 */
	private MessageHandler message_handler = MessageHandler.get(this);

	public MessageHandler getMessageHandler() {
		return message_handler;
	}

	public void registerContainer(MessageContainer c){
		message_handler.registerContainer(c);
	}

	public void unregisterContainer(MessageContainer c) {
		message_handler.unregisterContainer(c);
	}

	public void Info(String txt) {
		message_handler.Info(txt);
	}

	/**
	 * Prefixes the message with the version name and ": ".
	 */
	public void Warning(VersionName name, String txt) {
		message_handler.Warning(name.toString() + ": " + txt);
	}

	public void Warning(String txt) {
		message_handler.Warning(txt);
	}

	void Error(String txt) {
		message_handler.Error(txt);
	}

	/**
	 * Depth-first, post-order over direct effective imports only, so imported releases precede
	 * their importers. A release met again on the stack is warned about as a cycle, and its
	 * imports are not followed. In that case it is still appended at that point.
	 */
	private static void buildOrder(EffectiveProjectVersion proj, ArrayList list, Stack stack) {
		if (list.contains(proj.getRelease())) return;
		if (stack.contains(proj.getRelease())) {
			proj.getContext().Warning(proj.getVersion(),"cycle in import dependencies detected: " + stack);
		} else {
			Iterator i = proj.getEffectiveImports();
			stack.push(proj.getRelease());
			while (i.hasNext()) {
				ImportVersion iv = proj.getEffectiveImport((String)i.next());
				if (iv.getInclude() != null) continue;	// direct imports only
				EffectiveProjectVersion p = proj.getContext().queryEffectiveProjectVersion(iv.getVersion());
				if (p == null) continue;
				buildOrder(p,list,stack);
			}
			stack.pop();
		}
		list.add(proj.getRelease());
		return;
	}

	/*
	* assures that all imported modules are build before a module itself is build.
	*/

	public List getBuildOrder(VersionName name) {
		// Returns null only when the version query yields null.
		EffectiveProjectVersion epv = queryEffectiveProjectVersion(name);
		if (epv == null) return null;
		return getBuildOrder(epv);
	}

	public static List getBuildOrder(EffectiveProjectVersion proj) {
		ArrayList list = new ArrayList();
		buildOrder(proj,list,new Stack());
		return list;
	}

	/**
	 * Merges per-release orders, keeping first occurrences. Example: [A, C] where A needs B and C
	 * needs B: [B, A] then [B, C] give [B, A, C].
	 */
	public List getBuildOrder(List list) {
		Iterator i = list.iterator();
		List order = new ArrayList();
		while (i.hasNext()) {
			ReleaseName r = (ReleaseName)i.next();
			if (order.contains(r)) continue;
			EffectiveProjectVersion ept = queryEffectiveProjectVersion(r);
			Iterator j = getBuildOrder(ept).iterator();
			while (j.hasNext()) {
				r = (ReleaseName)j.next();
				if (order.contains(r)) continue;
				order.add(r);
			}
		}
		return order;
	}

	public static void buildOrder(EffectiveProjectVersion proj) {
		List list = getBuildOrder(proj);
		MessageHandler msg = proj.getMessageHandler();
		if (list.size() > 0) {
			msg.Out("  build order for " + proj.getVersion() + ":");
			Iterator i = list.iterator();
			while (i.hasNext())
				msg.Out("    " + i.next());
		}
	}

	/**
	 * True when some search-path directory holds a subdirectory named by r's string form.
	 */
	static boolean search(ReleaseName r, java.util.Iterator i) {

		while (i.hasNext()) {
			File f = new File((File)i.next(), r.toString());
			if (f.exists() && f.isDirectory()) return true;
		}
		return false;
	}

	/**
	 * An include import is looked up at its location release, a direct one at its own version.
	 * With pflag and a filesystem master, the root is appended, plus the generated root when
	 * split.
	 */
	static  void printTaggedImport(Dependencies d, ImportVersion iv, boolean pflag) {
		FileSystemMaster.Master m = null;
		ProjectData.FileSystemInfo fsi = null;
		MessageHandler msg = MessageHandler.get(d);
		ProjectData pv;
		if (iv.isInclude())
			pv = d.getProjectDataFactory().getProjectData(iv.getLocation().asVersion());
		else
			pv = d.getProjectDataFactory().getProjectData(iv.getVersion());
		if (pv != null)
			fsi = pv.getFileSystemInfo();
		if (fsi != null) {
			m = fsi.getMaster();
		}
		if (pflag && m != null)
			msg.Out("IM","  " + iv + " (" +
							 m.getRoot().getAbsolutePath() +
							 (m.isSplit() ? ", " + m.getGenRoot().getAbsolutePath() : "")
							  + ")");
		else
			msg.Out("IM","  " + iv);
	}

	/**
	 * Command-line entry point: parses options, picks a mode, prints through the message handler,
	 * and finally lists caches and writes a snapshot if asked.
	 */
	public static void main(String[] args) {

		int c = 0;
		int argc = args.length;

		StdArgHandler std = new StdArgHandler(11);

		Context ctx = std.ctx;
		MessageHandler msg = std.msg;
		Settings settings = std.settings;
		Dependencies depend = Dependencies.get(ctx);

		msg.setAbortOnError(true);

		File depotroot = null;
		String project = null;
		String release = null;
		String version = null;
		String lpath = null;
		String subproject = null;
		String incproject = null;
		String snapshot = null;
		File base = null;

		boolean iflag = false;
		boolean bflag = false;
		boolean oflag = false;
		boolean pflag = false;
		boolean yflag = false;
		boolean zflag = false;
		boolean rflag = false;
		boolean srflag = false;
		boolean soflag = false;
		boolean cflag = false;
		boolean aflag = false;
		boolean lflag = false;

		List mappings = new ArrayList();
		List projects = new ArrayList();

		// Any prefix of "help", such as "h", prints usage.
		if (argc == 0 || ("help".startsWith(args[0]))) {
			System.out.println("Dependency generation for build projects:");
			System.out.println("  Syntax: [help] | <options> <project> <release> [<versionlabel>]");
			System.out.println("  Options:");
			std.help();
			System.out.println("    -i  print info from depot only");
			System.out.println("    -l  list all cached versions");
			System.out.println("    -f  use filesystem to look for projects (default)");
			System.out.println("    -1  use only direct dependencies");
			System.out.println("    -z  print sub project imports for sub projects");
			System.out.println("    -y  generate subproject build order");
			System.out.println("    -o  generate build order");
			System.out.println("    -O  generate rebuild order for local projects");
			System.out.println("    -b  generate project build info (default)");
			System.out.println("    -a  generate both: project build info and build order");
			System.out.println("    -Z <include proj> generate include project rebuild order");
			System.out.println("    -R <subproj> generate subproject rebuild order");
			System.out.println("    -r <subproj> generate subproject build order");
			System.out.println("    -L  <path>  local path for given project in filesystem");
			System.out.println("    -p  print filesystem location (for -t without -d)");
			System.out.println("    -M  [<project>/<release>[#<label>]:]<project>=[<release>#]<label>  include mapping");
			System.out.println("    -V  <snapshot file>  use version snapshot");
			System.out.println("    -w  <snapshot file>  write version snapshot");
			System.out.println("    -c <project> <release>   member of project list");
			System.out.println("    -C <filename>            project list");
			System.out.println("    -A  handle project list as separate projects");
			System.out.println("    -E  old include path structure");
			return;
		}

		while (argc > c && args[c].startsWith("-")) {
			String opt = args[c++];
			// Several letters may share one argument, and each option that takes a value consumes
			// the next unread argument in turn. Example: "-LM dir map" sets lpath to dir and adds
			// mapping map.
			for (int i=1;i<opt.length();i++) {
				switch (opt.charAt(i)) {
					case 'f':
						settings.setUseFileSystem(true);
						break;
					case 'l':
						lflag = true;
						break;
					case 'Z':
						// Only the first -Z counts; a later one leaves its argument unread, so it
						// is taken as an option or positional argument.
						if (incproject != null) break;
						if (argc > c)
							incproject = args[c++];
						else
							std.Error("include project missing");
						break;
					case 'L':
						if (argc > c)
							lpath = args[c++];
						else
							std.Error("local project path missing");
						break;
					case 'p':
						pflag = true;
						break;
					case 'i':
						iflag = true;
						break;
					case 'b':
						bflag = true;
						break;
					case 'o':
						oflag = true;
						break;
					case 'O':
						rflag = true;
						break;
					case 'C':
						if (argc > c) {
							String fn = args[c++];
							projects.add(fn);
							cflag = true;
						} else
							std.Error("project list filename missing");
						break;
					case 'c':
						// Needs two more arguments, project and release.
						if (argc > c + 1) {
							String pro = args[c++];
							String rel = args[c++];
							ReleaseName r = new ReleaseName(pro,rel);
							projects.add(r);
						} else
							std.Error("missing or incomplete project list member");
						break;
					case 'a':
						bflag = true;
						oflag = true;
						break;
					case 'A':
						aflag = true;
						break;
					case 'k':
						depend.setKeepPath(true);
						break;
					case 'y':
						yflag = true;
						break;
					case 'z':
						zflag = true;
						break;
					case 'r':
						// -r and -R share one subproject name; whichever comes second reuses the
						// first name and consumes nothing.
						if (subproject != null) {
							soflag = true;
							break;
						}
						if (argc > c) {
							subproject = args[c++];
							soflag = true;
						} else
							std.Error("subproject missing");
						break;
					case 'R':
						if (subproject != null) {
							srflag = true;
							break;
						}
						if (argc > c) {
							subproject = args[c++];
							srflag = true;
						} else
							std.Error("subproject missing");
						break;
					case '1':
						settings.setUseDirectDependencies(true);
						break;
					case 'M':
						if (argc > c)
							mappings.add(args[c++]);
						else
							std.Error("mapping missing");
						break;
					case 'E':
						ProjectVersionClient.setOldIncludeEmbedding();
						break;
					case 'V':
						if (argc > c) {
							String file = args[c++];
							Properties p = new java.util.Properties();
							try {
								InputStream is = new FileInputStream(file);
								p.load(is);
								is.close();
							} catch (IOException io) {
								std.Error("cannot read " + file + ": " + io);
							}
							// An unreadable or empty file leaves the snapshot unchanged.
							if (p.size() != 0)
								ProjectVersionAccess.get(ctx).setSnapShot(p);
						} else
							std.Error("snap shot file missing");
						break;
					case 'w':
						if (argc > c) {
							snapshot = args[c++];
						} else
							std.Error("snap shot file missing");
						break;
					case 'T':
						if (argc > c) {
							settings.setDBBase(new File(args[c++]));
						} else
							std.Error("database path missing");
						break;
					case 'N':
						if (argc > c) {
							settings.setDBName(args[c++]);
						} else
							std.Error("database name missing");
						break;
					default:
						// Unknown letters go to the standard handler, which returns the updated
						// argument index.
						c = std.handleArg(opt.charAt(i),args,c);
						break;
				}
			}
		}
		VersionName name = null;

		// The filesystem is the default unless depot access was chosen.
		if (!settings.useDepot())
			settings.setUseFileSystem(true);

		if (aflag) {
			if (!cflag) std.Error("project list required");
			if (lpath != null) std.Error("local path not possible");
			// -A needs a project list and no local path; clearing cflag makes the list be handled
			// project by project.
			cflag = false;
		}

		if (iflag && (rflag || cflag))
			std.Error("-i not possible project group operations");

		// Build info is the default when no build order, rebuild order or project list was asked
		// for.
		if (!oflag && !rflag && !cflag) bflag = true;

		if (yflag || subproject != null) depend.setHandleSubProjects(true);

		if (rflag && !settings.hasLocalPaths())
			std.Error("local search path required for rebuild order");


		// False only with -C or -c and none of -i, -O, -o, -b; for example "-C file" alone yields
		// the group build order.
		boolean dodep = (iflag || rflag || oflag || bflag);
		
		if (settings.getBaseline() != null) {
			if (cflag || rflag)
				std.Error("baseline not possible for project group operations");
			if (settings.useDepot())
				std.Error("baseline not possible together with depot evaluation");
			if (lpath == null)
				std.Error("baseline only with local project path (-L or -S)");
		}

		settings.addIncludeMappings(mappings);

		if (dodep) {
			if (!aflag) {
				// Positional arguments are project and release, optionally followed by a version
				// label.
				if (argc - c < 2) std.Error("project and release required");
				project = args[c++];
				release = args[c++];
				if ((argc - c) > 0)
					version = args[c++];
				name = new VersionName(project,release,version);
			}
		} else if (lpath != null) {
			std.Error("-L not possible with this option setting");
		}

		ReleaseList rlist;

		// Project list entries, file names and ReleaseNames, are resolved relative to the given
		// project and release; on failure an empty list is used after the error.
		if (projects.size() > 0) {
			ReleaseList.ContextFactory f = ReleaseList.ContextFactory.get(ctx);
			if (name != null)
				f.setProjectContext(name.getRelease());
			if (release != null)
				f.setReleaseContext(release);
			if (depotroot != null)
				f.setWorkSpaceRoot(depotroot);
			try {
				rlist = ReleaseList.ContextFactory.get(ctx).getList(projects);
			} catch (Exception e) {
				std.Error(e.toString());
				rlist = new ReleaseList.Simple();
			}
		} else
			rlist = new ReleaseList.Simple();

		if (dodep) {

			if (aflag) {
				Iterator i = rlist.iterator();
				while (i.hasNext()) {
					name = ((ReleaseName)i.next()).asVersion();
					handleProject(depend, name, subproject, null, lpath, rlist,
								  iflag, bflag, cflag, oflag, pflag, rflag,
								  yflag, zflag, soflag, srflag);
				}
			} else {
				handleProject(depend, name, subproject, incproject, lpath, rlist,
						  iflag, bflag, cflag, oflag, pflag, rflag,
						  yflag, zflag, soflag, srflag);
			}
		} else {
			if (msg.isTagged()) {
				msg.Out("Project Build Order: ");
				msg.Out("  Tags:");
				msg.Out("    TX: informational text");
				msg.Out("    LO: project build order");
			}
			handleBuildOrder(depend, rlist.asList(),"build order for project group");
		}

		if (lflag) {
			ProjectIncludeInfo.Factory fac = ProjectIncludeInfo.get(depend);
			// Cached versions are printed in sorted order with the "CA" tag.
			Iterator i = new SortedIterator(fac.getCached().iterator());
			msg.Out("Cached Versions: ");
			while (i.hasNext()) {
				VersionName v = (VersionName)i.next();
				msg.Out("CA","  " + v);
			}
		}

		if (snapshot != null) {
			try {
				OutputStream os = new FileOutputStream(snapshot);
				ProjectVersionAccess.get(ctx).getSnapShot().store(os, "version snapshot");
			} catch (IOException io) {
				std.Error("cannot write snapshot " + snapshot + ": " + io);
			}
		}

		return;
	}

	/**
	* gets the display name of this subproject
	*/
	public static String subprojectName(SubProjectData sp) {
		// Example: a private subproject "core" of project P shows as "*core/P", a public one as "
		// core/P".
		return (sp.isPrivate() ? "*" : " ") + sp.getName() + "/" + sp.getProjectName();
	}

	/**
	 * Prints one subproject under the given tag, with its path when logical, and its imports when
	 * zflag is set.
	 */
	public static void printSubP(MessageHandler msg, String tag, boolean zflag, ProjectData pv, String name, String pfx) {
		SubProjectData sp = pv.getSubProject(name);
		msg.Out(tag, pfx + "    " + subprojectName(sp)
			  + (sp.isLogical() ? " (" + sp.getPath() + ")" : ""));
		if (zflag) printSI(msg,sp,pfx);
	}

	public static void printSI(MessageHandler msg, SubProjectData sp, String pfx) {
		if (sp.hasImports()) {
			msg.Out(pfx + "      sub project imports");
			Iterator k = sp.getImports();
			while (k.hasNext()) {
				msg.Out("SI",pfx + "        " + sp.getImport((String)k.next()));
			}
		}
	}

	static void handleProject(Dependencies depend, VersionName name, String subproject, String incproject, String lpath,
							  ReleaseList projects, boolean iflag, boolean bflag, boolean cflag, boolean oflag, boolean pflag,
							  boolean rflag, boolean yflag, boolean zflag, boolean soflag, boolean srflag) {

		File base = null;
		String project = name.getProjectName();
		String release = name.getReleaseName();
		MessageHandler msg = MessageHandler.get(depend);
		Settings settings = Settings.get(depend);

		Debug.debug1("handling " + name);

		// Without an explicit path, the first local search directory holding project/release with
		// a "cfg" directory is used.
		if (lpath == null && settings.hasLocalPaths()) {	// search path
			Iterator i = settings.localPaths();
			while (i.hasNext()) {
				File f = new File((File)i.next(),project + "/" + release);
				File cfg = new File(f,"cfg");
				if (cfg.exists() && cfg.isDirectory()) {
					lpath = f.getAbsolutePath();
					break;
				}
			}
		}
		// With a baseline, the project name gets a "*" prefix before the version is queried.
		if (settings.getBaseline() != null) {
			project = "*" + project;
			name = new VersionName(new ReleaseName(project,release),name.getLabelName());
		}
		if (lpath != null) {
			File cfg = new File(base = new File(lpath),"cfg");
			if (!cfg.exists())
				msg.Error("local file system path does not exist or does not contain a project release");
		}
		// base stays null when no local path was found or given.
		depend.updateLocalProject(name, base);

		if (iflag) {	// print info
			EffectiveProjectVersion epv = depend.queryEffectiveProjectVersion(name);
			ProjectData p = epv == null ? null : epv.getProjectVersion();
			if (p == null)
				msg.Out("project version " + name + " not found");
			else {
				msg.Out(p.toString());
				// incproject selects the rebuild order of that include instead of the full include
				// build order.
				epv.includeBuildOrder("    ",incproject);
				if (settings.useDepot()) {
					ProjectVersionAccess a = ProjectVersionAccess.getAccess(depend, name);
					if (a != null) {
						msg.Out("  port: " + a.getPortName());
						msg.Out("  depot: " + a.getDepotName());
						// The first character of the change list is dropped before printing.
						if (!a.getChangeList().equals("")) msg.Out("  changelist: " + a.getChangeList().substring(1));
					} else
						depend.Warning("project " + name + " not in version db");
				}
			}
		} else {
	
			EffectiveProjectVersion epv = depend.queryEffectiveProjectVersion(name);

			if (epv != null) {
				Iterator i = epv.getEffectiveImports();
				boolean err = false;
				// Every direct import must resolve to a valid version; the factory returns invalid
				// placeholders rather than null, so isValid is what detects missing ones.
				while (i.hasNext()) {
					ImportVersion iv = epv.getEffectiveImport((String)i.next());
					if (iv.isInclude()) continue;
					EffectiveProjectVersion epv2 = depend.queryEffectiveProjectVersion(iv.getVersion());
					if (epv2.isValid()) continue;
					depend.Warning(iv.getVersion().toString() + " required but not found");
					err = true;
				}
	
				if (err)
					msg.Error("some import projects are missing");
	
				if (subproject != null && epv.getProjectVersion().getSubProject(subproject) == null)
					msg.Error("sub project " + subproject + " not found");

				// Tagged output starts with a legend whose lines depend on the flags.
				if (msg.isTagged()) {
					msg.Out("Project Info for " + epv.getVersion());
					msg.Out("  Tags:");
					msg.Out("    TX: informational text");
					if (!settings.useDepot())
						msg.Out("    PD: project dirs: release dir, gendir (if separate)");
					msg.Out("    IM: effective import");
					msg.Out("        direct import : <project>/<release>");
					msg.Out("        include import: <project>/<release>[/<label>]@<project>/<release>");
					msg.Out("    BO: include project list entry in build order");
					if (oflag)
					msg.Out("    PO: project list entry in build order");
					if (rflag || cflag)
					msg.Out("    LO: local projects rebuild build order");
					if (yflag) {
					msg.Out("    SO: sub project build order");
					msg.Out("    SI: sub project import");
				}
				if (subproject != null)
					msg.Out("    RO: sub project rebuild order");
				} else
					msg.Out("*** Project Info for " + epv.getVersion() + " ***");

				FileSystemMaster.Master fsi = epv.getFileSystemInfo();
				if (fsi != null) {
					msg.Out("local project directories");
					if (fsi.isSplit()) {
						msg.Out("PD","  " + fsi.getRoot() + ", " + fsi.getGenRoot());
					} else
						msg.Out("PD","  " + fsi.getRoot());
				}
		
				if (bflag) {
					ProjectData pv = epv.getProjectVersion();
					// Tagged output prints direct imports before include imports; untagged output
					// uses the full print.
					if (msg.isTagged()) {	// sort imports according to direct and include
						i = epv.getEffectiveImports();
						// imports in random order
						if (i.hasNext()) {
							// direct imports first, include imports are skipped here
							msg.Out("effective direct imports");
							while (i.hasNext()) {
								ImportVersion iv = epv.getEffectiveImport((String)i.next());
								if (iv.isInclude()) continue;
								printTaggedImport(depend,iv,pflag);
							}
							i = epv.getEffectiveImports();
							msg.Out("effective include imports");
							while (i.hasNext()) {
								ImportVersion iv = epv.getEffectiveImport((String)i.next());
								if (!iv.isInclude()) continue;
								printTaggedImport(depend,iv,pflag);
							}
						}
					} else
						epv.print();
					msg.Out("");
					i = (incproject == null ? 
						 epv.getIncludeBuildOrder() :
						 epv.getIncludeRebuildOrder(incproject)).iterator();
					if (i.hasNext()) msg.Out("  effective include order");
					while (i.hasNext()) {
						VersionName iv = epv.getEffectiveInclude((String)i.next());
						msg.Out("BO","    " + iv);
						// For each include in order, its subproject build order is printed too.
						if (yflag) {
							msg.Out("      subproject build order");
							pv = depend.queryEffectiveProjectVersion(iv).getProjectVersion();
							Iterator j = pv.getLocalBuildOrder(depend.getMessageHandler()).iterator();
							while (j.hasNext()) {
								printSubP(msg,"SO",zflag,pv,(String)j.next(),"    ");
							}
						}
					}
					if (yflag) {	// subproject build order of the project itself
						msg.Out("");
						msg.Out("  subproject build order");
						pv = epv.getProjectVersion();
						i = pv.getLocalBuildOrder(msg).iterator();
						while (i.hasNext())
							printSubP(msg,"SO",zflag,pv,(String)i.next(),"");
					}
					if (soflag) {	// build order for the given subproject
						msg.Out("");
						msg.Out("  subproject build order for " + subproject);
						pv = epv.getProjectVersion();
						i = pv.getLocalBuildOrder(msg,subproject).iterator();
						while (i.hasNext())
							printSubP(msg,"SO",zflag,pv,(String)i.next(),"");
					}
					if (srflag) {	// rebuild order for the given subproject
						msg.Out("");
						msg.Out("  subproject rebuild order for " + subproject);
						pv = epv.getProjectVersion();
						i = pv.getLocalRebuildBuildOrder(msg,subproject).iterator();
						while (i.hasNext())
							printSubP(msg,"RO",zflag,pv,(String)i.next(),"");
					}
				}
	
				// Releases found under a local search path are marked with "*".
				if (oflag) {
					i = getBuildOrder(epv).iterator();
					msg.Out("  TEST");
					if (i.hasNext()) msg.Out("  build order for " + epv.getVersion() + ":");
					while (i.hasNext()) {
						ReleaseName r = (ReleaseName)i.next();
						if (search(r,settings.localPaths()))
							msg.Out("PO","   *" + r);
						else
							msg.Out("PO","    " + r);
					}
				}
	
				// With a project list, rebuild candidates come from it; otherwise from the local
				// filesystem paths.
				if (rflag) {
					if (cflag)
						handleRebuildOrder(depend, projects, epv);
					else
						handleRebuildOrder(depend, new ReleaseList.FileSystemSourceList(settings.getLocalPaths()), epv);
				}
		    }
		}
	}

	public List getRebuildOrder(List projects,
								EffectiveProjectVersion epv) {
		return getRebuildOrder(new ReleaseList.Simple(projects),epv);
	}

	public List getRebuildOrder(List projects,
								ReleaseName proj) {
		EffectiveProjectVersion epv = queryEffectiveProjectVersion(proj);
		if (epv == null) return null;
		return getRebuildOrder(projects,epv);
	}
	
	/**
	 * Gets those projects from src that have to be rebuilt as they depend (transitively) on projects.
	 * @param projects project list
	 * @param src source project list
	 */
	public List getRebuildOrder(List projects, List src) {
		List list = new ArrayList();
		Iterator i = src.iterator();
		ReleaseList pl = new ReleaseList.Simple(projects);
		if (l1reb.active()) {
			l1reb.enter("getRebuildOrder for list " +projects + " base is " + src);
		}

		while (i.hasNext()) {
			ReleaseName proj = (ReleaseName)i.next();
			EffectiveProjectVersion epv = queryEffectiveProjectVersion(proj);
			if (epv == null) return null;
			addRebuildOrder(list, pl, epv);
		}
		l1reb.leave(list);
		return list;
	}

	public List getRebuildOrder(ReleaseList projects,
								EffectiveProjectVersion epv) {
		List list = new ArrayList();
		addRebuildOrder(list, projects, epv);
		return list;
	}

	/**
	 * Seeds the list with epv's release, then repeats passes over the candidates, adding each one
	 * that directly imports a release already listed, until a pass adds none. Example: A changed,
	 * B imports A, C imports B gives [A, B, C] in discovery order, not build order.
	 */
	private void addRebuildOrder(List list, ReleaseList projects, EffectiveProjectVersion epv) {
		boolean found = true;
		ReleaseName mr;
		Iterator i;

		epv.getVersion().getReleaseName();
		getMessageHandler();

		if (l1reb.active()) {
			l1reb.enter("addRebuildOrder " + epv.getRelease());
		}

		if (!list.contains(epv.getRelease()))
			list.add(epv.getRelease());
		while (found) {
			found = false;
			ReleaseList.ReleaseIterator mi = projects.iterator();
			while (mi.hasNext()) {
				mr = mi.nextRelease();
				l2reb.out("loop " + mr);
				if (!list.contains(mr)) {
					if (l1reb.active()) {
						l1reb.enter("checking " + mr);
					}
					EffectiveProjectVersion ept = queryEffectiveProjectVersion(mr);
					i = list.iterator();
					while (i.hasNext()) {
						ReleaseName r = (ReleaseName)i.next();
						l2reb.out("looking for " + r);
						ImportVersion iv = ept.getEffectiveImport(r.getProjectName());
						if (iv != null)
							l2reb.out("found rebuilded " + iv);
						// Only a direct import of exactly that release counts; an include import
						// or another release of the project does not.
						if (iv != null &&
							!iv.isInclude() &&
							iv.getVersion().getRelease().equals(r)) {
							found = true;
							list.add(mr);
							l1reb.out("adding " + mr);
							break;
						}
					}
					l1reb.leave();
				}
			}
		}
		if (l1reb.active()) {
			l1reb.leave(list);
		}
	}

	/**
	 * The rebuild set is passed through getBuildOrder before printing, so it comes out in build
	 * order.
	 */
	static void handleRebuildOrder(Dependencies depend, ReleaseList projects, EffectiveProjectVersion epv) {
		List list = depend.getRebuildOrder(projects,epv);
		handleBuildOrder(depend,list,"local rebuild order for " + epv.getVersion());
	}

	/**
	 * With the list itself as local set, requested releases get "*" while pulled-in prerequisites
	 * do not.
	 */
	static void handleBuildOrder(Dependencies depend, List list, String msg) {
		handleBuildOrder(depend,list,list,msg);
	}

	/**
	 * Prints the merged build order of list under the "LO" tag, starring entries contained in
	 * local.
	 */
	static void handleBuildOrder(Dependencies depend, List list, List local, String m) {
		List order = depend.getBuildOrder(list);

		MessageHandler msg = depend.getMessageHandler();

		Iterator i = order.iterator();
		if (i.hasNext()) msg.Out("  " + m);
		while (i.hasNext()) {
			ReleaseName r = (ReleaseName)i.next();
			if (local.contains(r))
				msg.Out("LO","   *" + r);
			else
				msg.Out("LO","    " + r);
		}
	}

	/**
	 * Single-method factory behind epvf that yields a new EffectiveProjectVersion for a name.
	 */
	private static interface IEffectiveProjectVersionFactory {

		EffectiveProjectVersion getEffectiveProjectVersion(VersionName name);

	}

}
