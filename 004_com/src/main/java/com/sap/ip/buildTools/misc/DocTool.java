/*
 * Builds an in-memory model of build projects, layers and sub projects from dependency data in a
 * shared context, then writes it through an HTML doclet or prints it. main turns the options into
 * version names, creates a DocumentImpl and calls addProject for each one. addProject recursively
 * registers every reachable include and import version, records used-by links, and creates a layer
 * for any project whose name ends in "_baseline". finish can generate sub project data, then
 * computes default links over three-level node trees: name, release and label. Label nodes are
 * bound to the ProjectImpl, LayerImpl or GeneratedSubProjectInfo they show. Error prints a message
 * and ends the JVM, so code after an Error call runs only when its check passed.
 */
package com.sap.ip.buildTools.misc;

import com.sap.ip.buildTools.misc.doc.ClosureIterator;
import com.sap.ip.buildTools.misc.doc.DocLet;
import com.sap.ip.buildTools.misc.doc.Document;
import com.sap.ip.buildTools.misc.doc.ImportVersion;
import com.sap.ip.buildTools.misc.doc.LabelContainer;
import com.sap.ip.buildTools.misc.doc.Layer;
import com.sap.ip.buildTools.misc.doc.LayerIterator;
import com.sap.ip.buildTools.misc.doc.LayerLabelNode;
import com.sap.ip.buildTools.misc.doc.LayerNode;
import com.sap.ip.buildTools.misc.doc.LayerReleaseNode;
import com.sap.ip.buildTools.misc.doc.Message;
import com.sap.ip.buildTools.misc.doc.MessageIterator;
import com.sap.ip.buildTools.misc.doc.Node;
import com.sap.ip.buildTools.misc.doc.Project;
import com.sap.ip.buildTools.misc.doc.ProjectIterator;
import com.sap.ip.buildTools.misc.doc.ProjectLabelNode;
import com.sap.ip.buildTools.misc.doc.ProjectNode;
import com.sap.ip.buildTools.misc.doc.ProjectReleaseNode;
import com.sap.ip.buildTools.misc.doc.ReleaseContainer;
import com.sap.ip.buildTools.misc.doc.SubProject;
import com.sap.ip.buildTools.misc.doc.SubProjectIterator;
import com.sap.ip.buildTools.misc.doc.SubProjectLabelNode;
import com.sap.ip.buildTools.misc.doc.SubProjectNode;
import com.sap.ip.buildTools.misc.doc.SubProjectReleaseNode;
import com.sap.ip.buildTools.misc.doc.Version;
import com.sap.ip.buildTools.misc.doc.VersionPath;
import com.sap.ip.buildTools.misc.doc.VersionPathIterator;
import com.sap.ip.buildTools.misc.doc.html.HTMLDocLet;
import com.sap.ip.buildTools.misc.util.ConcatIterator;
import com.sap.ip.buildTools.misc.util.MappedIterator;
import com.sap.ip.buildTools.misc.util.OrderedMap;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

public class DocTool {
	/**
	 * Key under which the DocumentImpl sub context registers with its parent context; the
	 * constructor passes it to the SubContext constructor.
	 */
	static final String KEY = "DocTool.DocumentImpl";

	/**
	 * Holds every registered project, layer and sub project, plus their node trees. Because it is
	 * itself a sub context, lookups such as Dependencies.get, Check.get, InfoDepot.get and
	 * MessageHandler.get are passed this document as their context.
	 */
	static class DocumentImpl extends ContextContainer.SubContext implements Document {
		/**
		 * Looks up the effective version through the Dependencies instance bound to this
		 * document's context. addProject skips a version when the result is null.
		 */
		private Dependencies.EffectiveProjectVersion queryEffectiveProjectVersion(VersionName n) {
			return Dependencies.get(this).queryEffectiveProjectVersion(n);
		}

		/**
		 * Read-only view of one MessageContainer.Message for the document interface. Type, text
		 * and string form all come from the wrapped message.
		 */
		public static class MessageImpl implements Message {
			private MessageContainer.Message msg;
			MessageImpl(MessageContainer.Message m) {
				msg = m;
			}
			public String getType() {
				return msg.getType();
			}
			public String getText() {
				return msg.getText();
			}
			public String toString() {
				return msg.toString();
			}
			/**
			 * Wraps each raw message in a MessageImpl only when it is reached during iteration.
			 * The two-iterator form chains both sources through a ConcatIterator, so callers get
			 * check messages and then info messages from a single iterator.
			 */
			static class IteratorImpl extends MappedIterator implements MessageIterator {	
				IteratorImpl(Iterator i) {
					super(i);
				}
				IteratorImpl(Iterator i1, Iterator i2) {
					super(new ConcatIterator(i1,i2));
				}
				protected Object map(Object o) {
					return new MessageImpl((MessageContainer.Message)o);
				}
				public Message nextMessage() {
					return (Message)next();
				}
			}
		}
		
		/**
		 * Groups all resolution entries that resolve to the same version, with one VersionPath per
		 * entry. The entries map is keyed by the path's chain length, and paths() enumerates its
		 * values.
		 */
		public static class VersionImpl implements Version {
			private VersionName name;
			private OrderedMap entries = new OrderedMap();
			VersionImpl(VersionName name) {
				this.name = name;
			}
			void add(Resolution.Entry e) {
				VersionPath p = new VersionPathImpl(e);
				entries.put(new Integer(p.getChainLength()),p);
			}
			public VersionName getVersion() {
				return name;
			}
			public Iterator paths() {
				return entries.elements();
			}
			static class IteratorImpl extends MappedIterator implements VersionPathIterator {
				IteratorImpl(Iterator i) {
					super(i);
				}
				public VersionPath nextPath() {
					return (VersionPath)next();
				}
			}
		}

		/**
		 * One resolution path to a version. It is ordered first by version and then by chain
		 * length. Example: for two paths to the same version with lengths 3 and 1, compareTo
		 * returns 3 - 1 = 2, so the longer path sorts after the shorter one.
		 */
		public static class VersionPathImpl implements VersionPath {
			private Resolution.Entry entry;
			VersionPathImpl(Resolution.Entry e) {
				entry = e;
			}
			public VersionName.Iterator iterator() {
				return new VersionName.Iterator(entry.getPathList().iterator());
			}
			public VersionName getVersion() {
				return entry.getVersion();
			}
			public VersionName getLocation() {
				return entry.getLocation();
			}
			public int getChainLength() {
				return entry.getChainLength();
			}
			public boolean isInclude() {
				return entry.isInclude();
			}
			public int compareTo(Object o) {
				VersionPath p = (VersionPath)o;
				int r = getVersion().compareTo(p.getVersion());
				if(r == 0)
					r = getChainLength() - p.getChainLength();
				return r;
			}
		}

		/**
		 * Walks the VersionImpl values of a raw include, import or layer map. nextVersion casts
		 * each value back to Version.
		 */
		static class ClosureIteratorImpl extends MappedIterator implements ClosureIterator {
			ClosureIteratorImpl(OrderedMap m) {
				super(m.elements());
			}
			public Version nextVersion() {
				return (Version)next();
			}
		}

		/**
		 * Adapter that exposes a Dependencies.ImportVersion through the document's ImportVersion
		 * interface. Note that the location is a ReleaseName, not a VersionName.
		 */
		static public class ImportVersionImpl implements ImportVersion {
			private Dependencies.ImportVersion iv;
			ImportVersionImpl(Dependencies.ImportVersion iv) {
				this.iv = iv;
			}
			public VersionName getVersion() {
				return iv.getVersion();
			}
			public ReleaseName getLocation() {
				return iv.getLocation();
			}
			public boolean isInclude() {
				return iv.isInclude();
			}
		}

		/**
		 * Base iterator over projects. usedSubProjectProjects subclasses it anonymously and
		 * overrides map to turn usage keys into Project objects.
		 */
		static class ProjectIteratorImpl extends MappedIterator implements ProjectIterator {	
				ProjectIteratorImpl(Iterator i) {
					super(i);
				}
				public Project nextProject() {
					return (Project)next();
				}
		}

		/**
		 * One registered project version. It is an inner class, so it can reach the document's
		 * maps and warning flag. The constructor precomputes the include and import views. The
		 * used-by maps, layer, node and build path are filled in later by addProject, LayerImpl
		 * and the node constructors.
		 */
		public class ProjectImpl implements Project {
			private ProjectLabelNode node;
			private Dependencies.EffectiveProjectVersion info;
			private Check.VersionCheck check;
			private OrderedMap i_usedby;
			private OrderedMap d_usedby;
			private OrderedMap raw_includes;
			private OrderedMap eff_includes;
			private OrderedMap raw_imports;
			private OrderedMap eff_imports;
			private OrderedMap subprojects;
			private boolean subprojectwarnings;
			private Layer layer;
			private File build_path;
			private List subprojectbuildorder;
			private OrderedMap subprojectusage;
			/**
			 * check may be null here; hasWarning and messages both guard against that.
			 */
			ProjectImpl(Dependencies.EffectiveProjectVersion epv) {
				info = epv;
				check = Check.get(DocumentImpl.this).getVersionCheck(epv.getVersion());
				i_usedby = new OrderedMap();			
				d_usedby = new OrderedMap();
				subprojects = new OrderedMap();
				subprojectusage = new OrderedMap();
				// includes
				Iterator i = info.getEffectiveIncludes();
				// The key and the value are the same VersionName, so this map works as an
				// insertion-ordered set of effective includes.
				eff_includes  = new OrderedMap();
				while(i.hasNext()) {
					VersionName vn = info.getEffectiveInclude((String)i.next());
					eff_includes.put(vn,vn);
				}
				i = info.getRawIncludes();
				// Raw includes may be absent. In that case raw_includes stays null and
				// getIncludeClosure returns null, and addProject checks for this before iterating.
				if(i != null) {
					raw_includes = new OrderedMap();
					while(i.hasNext()) {
						Resolution.Entry e = (Resolution.Entry)i.next();
						// Entries that resolve to the same version are merged into one
						// VersionImpl, and each entry becomes one of its paths.
						VersionImpl v = (VersionImpl)raw_includes.get(e.getVersion());
						if(v == null) {
							v = new VersionImpl(e.getVersion());
							raw_includes.put(e.getVersion(),v);
						}
						v.add(e);
					} 
				}
				// imports
				i = info.getEffectiveImports();
				// Effective imports are keyed by plain project name, which is the key that
				// getEffectiveImport and usedSubProjectProjects look up.
				eff_imports = new OrderedMap();
				while(i.hasNext()) {
					ImportVersion wrap = new ImportVersionImpl(info.getEffectiveImport((String)i.next()));
					eff_imports.put(wrap.getVersion().getProjectName(),wrap);
				}
				// Unlike raw includes, raw imports are iterated here without a null check.
				i = info.getRawImports();
				raw_imports = new OrderedMap();
				while(i.hasNext()) {
					Resolution.Entry e = (Resolution.Entry)i.next();
					VersionImpl v = (VersionImpl)raw_imports.get(e.getVersion());
					// Entries that resolve to this project's own version never get a VersionImpl
					// and are skipped, so the import closure cannot list the project itself.
					if(v == null && !e.getVersion().equals(getVersion())) {
						v = new VersionImpl(e.getVersion());
						raw_imports.put(e.getVersion(),v);
					}
					if(v != null)
						v.add(e);
				}
				// Holds sub project names in build order. subProjectBuildOrder maps these names
				// through the subprojects map.
				subprojectbuildorder = info.getSubProjectBuildOrder();
				// Sets the document-wide warning flag of the enclosing DocumentImpl, not a field
				// of this project.
				if(hasWarning())
					warning = true;
			}
			/**
			 * Only unlabelled versions get a build path from the info depot. The path is the
			 * release's build root, followed by the release and then "gen". Labelled versions get
			 * a path only when an unlabelled including project passes one down through
			 * setBuildPath(File).
			 */
			void setBuildPath() {
				if(getVersion().getLabelName() == null) {
					InfoDepotAccess.ReleaseInfo relinf = InfoDepot.get(DocumentImpl.this).getReleaseInfo(getVersion().getRelease());
					if(relinf != null) {
						String root = relinf.getBuildRoot();
						if(root != null) {
							System.out.println("build root found for " + getVersion() + ": " + root);
							File path = new File(root + "/" + getVersion().getRelease() + "/gen");
							setBuildPath(path);
						}
					}
				}
			}
			/**
			 * Called from the ProjectLabelNodeImpl constructor. getReleaseInfo depends on this
			 * node having been set.
			 */
			void setNode(ProjectLabelNode n) {
				node = n;
			}
			Dependencies.EffectiveProjectVersion getIntern() {
				return info;
			}
			/**
			 * Each usage key is a project name. The project's own name maps to this project. Any
			 * other name is resolved through this project's effective import for that name, and
			 * then through the document's project map.
			 */
			public ProjectIterator usedSubProjectProjects() {
				return new ProjectIteratorImpl(subprojectusage.iterator()) {
					protected Object map(Object o) {
						String key = (String)((OrderedMap.Entry)o).getKey();
						if(key.equals(getVersion().getProjectName()))
							return ProjectImpl.this;
						return DocumentImpl.this.getProject(getEffectiveImport(key).getVersion());
					}
				};
			}
			/**
			 * Returns null rather than an empty iterator when no sub project of that project was
			 * used.
			 */
			public SubProjectIterator getSubProjectUsage(String project) {
				OrderedMap m = (OrderedMap)subprojectusage.get(project);
				return m == null ? null : new SubProjectIteratorImpl(m.elements());
			}
			/**
			 * Records sub projects in two levels: first by owning project name, then by sub
			 * project name.
			 */
			void useSubProject(SubProject p) {
				String name = p.getVersion().getProjectName();				
				OrderedMap m = (OrderedMap)subprojectusage.get(name);
				if(m == null)
					subprojectusage.put(name,m = new OrderedMap());
				m.put(p.getSubProjectName(),p);
			}
			/**
			 * The subprojects map is keyed by sub project name. queryGeneratedSubProjectInfo fills
			 * it as sub project data is generated.
			 */
			GeneratedSubProjectInfo getSubProject(String name) {
				return (GeneratedSubProjectInfo)subprojects.get(name);
			}
			void addSubProject(GeneratedSubProjectInfo s) {
				subprojects.put(s.getSubProjectName(),s);
			}
			/**
			 * The first path set wins, and later calls are ignored. For unlabelled versions, the
			 * path is pushed down to every already registered effective include as
			 * build_path/include_embedding plus the include's project name. Each include repeats
			 * this for its own includes, and recursion stops at projects that already have a path.
			 */
			void setBuildPath(File path) {
				if(build_path == null) {
					build_path = path;
					System.out.println("gen root for " + getVersion() + " is " + build_path);
					if(getVersion().getLabelName() == null) {
						Iterator i = info.getEffectiveIncludes();
						if(i != null) {
							while(i.hasNext()) {
								VersionName v = info.getEffectiveInclude((String)i.next());
								if(v != null) {
									ProjectImpl p = DocumentImpl.this._getProject(v);
									if(p != null)
										p.setBuildPath(new File(build_path, ProjectVersionClient.include_embedding + v.getProjectName()));
								}
							}
						}
					}	
				}
			}
			/**
			 * Marks both this project and the whole document as having warnings.
			 */
			void setSubProjectWarning() {
				subprojectwarnings = true;
				warning = true;
			}
			public boolean hasSubProjectWarning() {
				return subprojectwarnings;
			}
			public File getBuildPath() {
				return build_path;
			}			
			public ProjectLabelNode getNode() {
				return node;
			}
			void setLayer(Layer l) {
				layer = l;
			}
			/**
			 * A direct use overrides an indirect one: it moves the user from the indirect map to
			 * the direct map, and later indirect calls for that user are ignored. Example:
			 * indirect A followed by direct A leaves A only in d_usedby. Keys are version strings.
			 */
			void usedBy(Project inf,boolean direct) {
				String key = inf.getVersion().toString();
				if(direct) {
					d_usedby.put(key,inf);
					i_usedby.remove(key);
				} else if(!d_usedby.containsKey(key))
					i_usedby.put(key,inf);
			}
			/**
			 * The label node's parent is always a ProjectReleaseNodeImpl, because only that class
			 * creates ProjectLabelNodeImpl instances.
			 */
			public InfoDepotAccess.ReleaseInfo getReleaseInfo() {
				return((ProjectReleaseNode)node.getParent()).getReleaseInfo();
			}
			public VersionName getVersion() {
				return info.getVersion();
			}
			/**
			 * A project's effective version is its own version. Only sub projects distinguish the
			 * two.
			 */
			public VersionName getEffectiveVersion() {
				return getVersion();
			}		
			/**
			 * Combines warnings from the dependency data with those from the optional version
			 * check.
			 */
			public boolean hasWarning() {
				return info.hasWarning() || (check != null && check.hasWarning());
			}
			/**
			 * Served from the map built in the constructor. getEffectiveInclude below instead asks
			 * the underlying data on each call.
			 */
			public VersionName.Iterator getEffectiveIncludes() {
				return new VersionName.Iterator(eff_includes.elements());
			}
			public VersionName getEffectiveInclude(String project) {
				return info.getEffectiveInclude(project);
			}
			public Iterator getEffectiveImports() {
				return eff_imports.elements();
			}
			public ImportVersion getEffectiveImport(String project) {
				return (ImportVersion)eff_imports.get(project);
			}
			public Iterator getIncludeBuildOrder() {
				return info.getIncludeBuildOrder().iterator();
			}
			/**
			 * Null when no raw includes were available at construction.
			 */
			public ClosureIterator getIncludeClosure() {
				if(raw_includes == null)
					return null;
				return new ClosureIteratorImpl(raw_includes);
			}
			public ClosureIterator getImportClosure() {
				return new ClosureIteratorImpl(raw_imports);
			}
			/**
			 * Iterates the declared include project names and maps each one to its declared
			 * include version, not to the effective one.
			 */
			private class IncludeIterator extends VersionName.Iterator { 
				IncludeIterator() {
					super(info.getIncludes());
				}
				protected Object map(Object o) {
					return info.getInclude((String)o);
				}
			}
			public VersionName.Iterator includes() {
				return new IncludeIterator();
			}
			public VersionName getInclude(String project) {
				return info.getInclude(project);	
			}
			/**
			 * Iterates the release import names and maps each one to its ReleaseName.
			 */
			private class ImportIterator extends ReleaseName.Iterator { 
				ImportIterator() {
					super(info.getReleaseImports());				
				}
				protected Object map(Object o) {
					return info.getReleaseImport((String)o);
				}
			}			
			public ReleaseName.Iterator imports() {
				return new ImportIterator();
			}
			public ProjectInfo getProjectInfo() {
				return info.getProjectInfo();
			}
			public ProjectIterator indirectlyUsedBy() {
				return new ProjectIteratorImpl(i_usedby.elements());					
			}
			public ProjectIterator directlyUsedBy() {
				return new ProjectIteratorImpl(d_usedby.elements());					
			}
			public Layer getLayer() {
				return layer;
			}
			public SubProjectIterator subprojects() {
				return new SubProjectIteratorImpl(subprojects.elements());
			}
			/**
			 * Maps each sub project name in the stored build order to its GeneratedSubProjectInfo
			 * through the subprojects map.
			 */
			public SubProjectIterator subProjectBuildOrder() {
				return new SubProjectIteratorImpl(subprojectbuildorder.iterator()) {
					protected Object map(Object o) {
						return subprojects.get((String)o);
					}
				};			
			}
			/**
			 * When a check exists, its messages come first, followed by those of the dependency
			 * data.
			 */
			public MessageIterator messages() {
				if(check != null)
					return new MessageImpl.IteratorImpl(check.messages(),info.messages());
				return new MessageImpl.IteratorImpl(info.messages());
			}
			public String toString() {
				return getVersion().toString();
			}
		}

		/**
		 * Iterator over Layer objects; nextLayer casts each element.
		 */
		static class LayerIteratorImpl extends MappedIterator implements LayerIterator {	
			LayerIteratorImpl(Iterator i) {
				super(i);
			}
			public Layer nextLayer() {
				return (Layer)next();
			}
		}

		/**
		 * One registered layer, named by its baseline project name with "_baseline" removed. The
		 * constructor generates the layer data, which recursively covers base layers, and groups
		 * the closure entries into VersionImpl objects. It then assigns this layer to each member
		 * project, the baseline project and the environment project.
		 */
		public class LayerImpl implements Layer {
			private LayerLabelNode node;
			private GeneratedLayerInfo info;
			private Check.LayerCheck check;
			private OrderedMap raw_layers;
			private OrderedMap i_usedby;
			private OrderedMap d_usedby;			
			LayerImpl(Dependencies.EffectiveProjectVersion epv) {
				// A fresh stack is used for each layer, so recursion detection covers only this
				// generation run.
				info = DocumentImpl.this.queryGeneratedLayerInfo(epv.getVersion(),new Stack());
				check = Check.get(DocumentImpl.this).getLayerCheck(epv.getVersion());
				i_usedby = new OrderedMap();
				d_usedby = new OrderedMap();
				Iterator i = info.getLayerClosure();
				// When the closure iterator is absent, raw_layers stays null.
				if(i != null) {
					raw_layers = new OrderedMap();
					while(i.hasNext()) {
						Resolution.Entry e = (Resolution.Entry)i.next();
						VersionImpl v = (VersionImpl)raw_layers.get(e.getVersion());
						if(v == null) {
							v = new VersionImpl(e.getVersion());
							raw_layers.put(e.getVersion(),v);
						}
						v.add(e);
					}
				}
				// Member projects must already be in projectmap. A missing project only produces a
				// warning and is left without a layer.
				VersionName.Iterator vi = projects();
				while(vi.hasNext()) {
					VersionName vn = vi.nextVersion();
					ProjectImpl p = DocumentImpl.this._getProject(vn);
					if(p != null)
						p.setLayer(this);
					else
						MessageHandler.get(DocumentImpl.this).Warning("project " + vn + " not found in cache");
				}					
				((ProjectImpl)getBaseLine()).setLayer(this);
				// The baseline project, just above, always gets the layer. The environment project
				// gets it only when the layer has one.
				ProjectImpl pr = (ProjectImpl)getEnvironment();
				if(pr != null)
					pr.setLayer(this);
				// Propagates layer warnings to the document-wide flag.
				if(hasWarning())
					warning = true;
			}
			void setNode(LayerLabelNodeImpl n) {
				node = n;
			}
			public LayerLabelNode getNode() {
				return node;
			}
			public ClosureIterator getLayerClosure() {
				return new ClosureIteratorImpl(raw_layers);
			}
			public VersionName getVersion() {
				return info.getVersion();
			}
			public VersionName getEffectiveVersion() {
				return getVersion();
			}	
			/**
			 * Follows the same rule as ProjectImpl.usedBy: a direct use removes and blocks the
			 * indirect entry for the same version string.
			 */
			void usedBy(Layer inf,boolean direct) {
				String key = inf.getVersion().toString();
				if(direct) {
					d_usedby.put(key,inf);
					i_usedby.remove(key);
				} else if(!d_usedby.containsKey(key))
					i_usedby.put(key,inf);
			}
			/**
			 * Layer info is the project info of the baseline project, which must be registered.
			 */
			public ProjectInfo getLayerInfo() {
				return DocumentImpl.this.getProject(info.getBaseLine()).getProjectInfo();
			}
			public LayerIterator indirectlyUsedBy() {
				return new LayerIteratorImpl(i_usedby.elements());					
			}
			public LayerIterator directlyUsedBy() {
				return new LayerIteratorImpl(d_usedby.elements());					
			}
			public String toString() {
				return getVersion().toString();
			}
			public VersionName.Iterator baseprojects() {
				return info.baseprojects();
			}
			public VersionName.Iterator baselayers() {
				return info.baselayers();
			}
			public VersionName.Iterator projects() {
				return info.projects();
			}
			/**
			 * Null when the layer data found no environment project.
			 */
			public Project getEnvironment() {
				VersionName v = info.getEnvironment();
				return v == null ? null :DocumentImpl.this.getProject(v);
			}
			public Project getBaseLine() {
				VersionName v = info.getBaseLine();
				return v == null ? null : DocumentImpl.this.getProject(v);
			}
			/**
			 * Only the layer check decides warnings. The messages in the generated layer data do
			 * not affect this result.
			 */
			public boolean hasWarning() {
				return check == null ? false : check.hasWarning();
			}		
			public MessageIterator messages() {
				if(check != null)
					return new MessageImpl.IteratorImpl(check.messages(),info.messages());
				return new MessageImpl.IteratorImpl(info.messages());
			}
		}

		/**
		 * Dumps each node in turn. Every element must be a NodeImpl.
		 */
		static void print(Iterator i) {
			while(i.hasNext()) 
				((NodeImpl)i.next()).print();
		}

		/**
		 * Base of the name, release and label nodes. deflink stays null until finish runs.
		 * Top-level name nodes are built without a parent.
		 */
		public abstract class NodeImpl implements Node {
			private String name;
			private Node parent;
			protected VersionName deflink;
			protected NodeImpl(String n) {
				name = n;
			}
			protected NodeImpl(Node p,String n) {
				name = n;
				parent = p;
			}
			protected void setName(String name) {
				this.name = name;
			}
			/**
			 * Sub project nodes override this to build a SubProjectVersionName instead of a plain
			 * VersionName.
			 */
			protected VersionName createDefLink(String project,String release) {
				return new VersionName(project,release);
			}
			public String getName() {
				return name;
			}
			public Node getParent() {
				return parent;
			}
			/**
			 * Children are finished before their parent reads their default links.
			 */
			protected void forwardFinish(Iterator i) {
				while(i.hasNext())
					((NodeImpl)i.next()).finish();
			}
			public VersionName getDefaultLink() {
				return deflink;
			}
			abstract void print();
			abstract void finish();
		}
			
		/**
		 * Name-level node whose default link comes from its releases.
		 */
		public abstract class ReleaseContainerImpl extends NodeImpl implements ReleaseContainer {
			protected ReleaseContainerImpl(String name) {
				super(name);
			}		
			protected ReleaseContainerImpl(Node p,String name) {
				super(p,name);
			}
			public abstract Iterator releases();
			/**
			 * Finishes the releases first. The first release that holds a "current" label gives a
			 * link to project/release. If none does, the loop leaves def at the last release, and
			 * that release's link is used; latest only records that at least one release exists.
			 * With no releases, Error ends the program.
			 */
			void finish() {
				LabelContainer def = null;
				LabelContainer latest = null;
				LabelContainer current = null;
				forwardFinish(releases());
				Iterator i = releases();
				while(i.hasNext()) {
					def = (LabelContainer)i.next();
					if(def.containsLabel("current")) {
						current = def;
						break;
					}
					if(latest == null)
						latest = def;
				}
				if(current != null) 
					deflink = createDefLink(getName(),current.getName());
				else if(latest != null)
					deflink = def.getDefaultLink();
				else
					Error("no label found for " + getName());
				System.out.println("default link for " + getName() + ": " + deflink);
			}
		}

		/**
		 * Release-level node whose default link comes from its labels.
		 */
		public abstract class LabelContainerImpl extends NodeImpl implements LabelContainer {
			protected LabelContainerImpl(String name) {
				super(name);
			}
			protected LabelContainerImpl(Node p,String name) {
				super(p,name);
			}
			public abstract Iterator labels();
			public abstract boolean containsLabel(String label);
			/**
			 * A "current" label gives a link to parent name/release name. Otherwise the first
			 * label's own link is used. With no labels at all, Error ends the program.
			 */
			void finish() {
				Node def = null;
				forwardFinish(labels());
				if(containsLabel("current"))
					deflink = createDefLink(getParent().getName(),getName());
				else {
					def = null;
					Iterator i = labels();
					if(i.hasNext())
						def = (Node)i.next();
					if(def != null)
						deflink = def.getDefaultLink();
					else
						Error("no label found for project " + getName());
				}
				System.out.println("default link for " + 
						getParent().getName() + "/" + getName() + ": " + deflink);
			}
		}

		/**
		 * Top-level node for one project name. It holds one release node per release and one sub
		 * project node per sub project name.
		 */
		public class ProjectNodeImpl extends ReleaseContainerImpl implements ProjectNode {
			OrderedMap releases;
			OrderedMap subprojects;
			ProjectNodeImpl(Dependencies.EffectiveProjectVersion epv) {
				super(epv.getProjectName());
				System.out.println("  adding project " + getName() + "...");
				releases = new OrderedMap(false);
				subprojects = new OrderedMap(false);				
			}
			/**
			 * Creates the release node the first time a version of that release is added, then
			 * forwards the version to it.
			 */
			public void add(Dependencies.EffectiveProjectVersion epv,ProjectImpl p) {
				ProjectReleaseNodeImpl r = (ProjectReleaseNodeImpl)releases.get(epv.getVersion().getRelease());
				if(r == null) {
					r = new ProjectReleaseNodeImpl(this, epv);
					releases.put(epv.getVersion().getRelease(),r);
				}
				r.add(epv,p);
			}
			/**
			 * Creates the sub project node on first use of a sub project name, then adds the
			 * release and label beneath it.
			 */
			public void add(GeneratedSubProjectInfo spi) {
				SubProjectNodeImpl r = (SubProjectNodeImpl)subprojects.get(spi.getSubProjectName());
				if(r == null) {
					r = new SubProjectNodeImpl(this, spi);
					subprojects.put(spi.getSubProjectName(),r);
				}
				r.add(spi);		
			}
			/**
			 * Relies on finish having set the default link, and on that version being registered.
			 */
			public ProjectInfo getProjectInfo() {
				return DocumentImpl.this.getProject(getDefaultLink()).getProjectInfo();
			}
			public Iterator releases() {
				return releases.elements();
			}
			public Iterator subprojects() {
				return subprojects.elements();
			}
			/**
			 * The project's own release link is computed before the sub project nodes are
			 * finished.
			 */
			void finish() {
				super.finish();
				forwardFinish(subprojects());
			}
			void print() {
				System.out.println("*** project: " + getName());
				System.out.println("  default: " + deflink);
				System.out.print("  releases:");
				Iterator i = releases.elements();
				while(i.hasNext()) {
					System.out.print(" " + ((Node)i.next()).getName());				
				}
				System.out.println();
				DocumentImpl.print(releases.elements());
				System.out.print("  subprojects:");
				DocumentImpl.print(subprojects.elements());						
			}
		}

		/**
		 * Release node of a project. Its info depot release info is fetched once, from project
		 * name and release name, when the node is constructed.
		 */
		public class ProjectReleaseNodeImpl extends LabelContainerImpl implements ProjectReleaseNode {
			OrderedMap labels;
			InfoDepotAccess.ReleaseInfo info;
			ProjectReleaseNodeImpl(Node p,Dependencies.EffectiveProjectVersion epv) {
				super(p,epv.getVersion().getReleaseName());
				System.out.println("    adding release " + getName() + "...");
				labels = new OrderedMap(false);
				info = InfoDepot.get(DocumentImpl.this).getReleaseInfo(getParent().getName() , getName());
			}
			/**
			 * Labels are keyed by the full VersionName, so adding the same version a second time
			 * has no effect.
			 */
			public void add(Dependencies.EffectiveProjectVersion epv,ProjectImpl p) {
				ProjectLabelNodeImpl r = (ProjectLabelNodeImpl)labels.get(epv.getVersion());
				if(r == null) {
					r = new ProjectLabelNodeImpl(this, epv, p);
					labels.put(epv.getVersion(), r);
				}
			}
			public InfoDepotAccess.ReleaseInfo getReleaseInfo() {
				return info;
			}
			/**
			 * Builds the same kind of VersionName key that add uses, from project name, release
			 * name and label.
			 */
			public boolean containsLabel(String label) {
				VersionName vn = new VersionName(getParent().getName(),getName(),label);
				return labels.containsKey(vn);
			}
			public Iterator labels() {
				return labels.elements();
			}
			void print() {
				System.out.println("  *** release: " + getName() + "(" + getParent().getName() + ")");
				System.out.println("    default: " + deflink);
				System.out.print("    labels:");
				Iterator i = labels.elements();
				while(i.hasNext()) {
					System.out.print(" " + ((Node)i.next()).getName());				
				}				
				System.out.println();
				DocumentImpl.print(labels.elements());
			}
		}

		/**
		 * Leaf node for one project version. The constructor links the node and the project to
		 * each other.
		 */
		public class ProjectLabelNodeImpl extends NodeImpl implements ProjectLabelNode {
			Project project;
			public ProjectLabelNodeImpl(Node p,Dependencies.EffectiveProjectVersion epv,ProjectImpl proj) {
				super(p,epv.getVersion().getLabelString());
				System.out.println("      adding label " + getName() + "...");
				project = proj;
				proj.setNode(this);
			}
			public Project getProject() {
				return project;
			}
			/**
			 * A leaf's default link is simply its project's version.
			 */
			void finish() {
				deflink = project.getVersion();
			}
			/**
			 * Debug dump used by the -i option. It reads the internal raw import resolution
			 * directly through the intern fields.
			 */
			void print() {
				System.out.println("    *** label: " + getName() + 
						"(" +getParent().getParent().getName() + "," + getParent().getName() + ")");
				ProjectImpl info = (ProjectImpl)getProject();
				System.out.println("      directly used by:");
				Iterator i = info.directlyUsedBy();
				while(i.hasNext()) {
					System.out.println("        " + i.next());
				}
				System.out.println("      indirectly used by:");
				i = info.indirectlyUsedBy();
				while(i.hasNext()) {
					System.out.println("        " + i.next());
				}
				System.out.println("      sub projects:");
				i = info.subprojects();
				while(i.hasNext()) {
					((NodeImpl)((GeneratedSubProjectInfo)i.next()).getNode()).print();
				}
				System.out.println("      raw projects:");
				info.getIntern().imports.resolution.printRaw();
				System.out.println("      messages:");
				i = info.messages();
				while(i.hasNext()) {
					System.out.println("        " + i.next());
				}				
			}
		}

		/**
		 * Sub project name node. Its parent is the ProjectNodeImpl, so getParent().getName() is
		 * the owning project's name.
		 */
		public class SubProjectNodeImpl extends ReleaseContainerImpl implements SubProjectNode {
			OrderedMap releases;
			SubProjectNodeImpl(Node p,GeneratedSubProjectInfo spi) {
				super(p,spi.getSubProjectName());
				System.out.println("  adding sub project " + getName() + "...");
				releases = new OrderedMap(false);
			}
			public void add(GeneratedSubProjectInfo spi) {
				SubProjectReleaseNodeImpl r = (SubProjectReleaseNodeImpl)releases.get(spi.getVersion().getRelease());
				if(r == null) {
					r = new SubProjectReleaseNodeImpl(this, spi);
					releases.put(spi.getVersion().getRelease(),r);
				}
				r.add(spi);
			}
			public ProjectInfo getSubProjectInfo() {
				// Relies on finish having set the default link, which for this node is always a
				// SubProjectVersionName.
				return DocumentImpl.this.getSubProject((SubProjectVersionName)getDefaultLink()).getSubProjectInfo();
			}
			/**
			 * Called from ReleaseContainerImpl.finish with the sub project name and the release
			 * name. Example: project "p", sub project "s", release "r" gives
			 * SubProjectVersionName(VersionName("p","r"), "s").
			 */
			protected VersionName createDefLink(String project,String release) {
				return new SubProjectVersionName(new VersionName(getParent().getName(),release),project);
			}
			public Iterator releases() {
				return releases.elements();
			}	
			void print() {
				System.out.println("*** sub project: " + getName());
				System.out.println("  default: " + deflink);
				System.out.print("  releases:");
				Iterator i = releases.elements();
				while(i.hasNext()) {
					System.out.print(" " + ((Node)i.next()).getName());				
				}
				System.out.println();
				DocumentImpl.print(releases.elements());
			}
		}

		/**
		 * Release node under a sub project name node. Its grandparent is the project node, so that
		 * name is the one used in the label keys.
		 */
		public class SubProjectReleaseNodeImpl extends LabelContainerImpl implements SubProjectReleaseNode {
			OrderedMap labels;
			SubProjectReleaseNodeImpl(Node p,GeneratedSubProjectInfo spi) {
				super(p,spi.getVersion().getReleaseName());
				System.out.println("    adding release " + getName() + "...");
				labels = new OrderedMap(false);
			}
			public void add(GeneratedSubProjectInfo spi) {
				// Keys are the owning project's VersionName, so each project version contributes
				// at most one label here.
				SubProjectLabelNodeImpl r = (SubProjectLabelNodeImpl)labels.get(spi.getVersion());
				if(r == null) {
					r = new SubProjectLabelNodeImpl(this, spi);
					labels.put(spi.getVersion(),r);
				}
			}
			public boolean containsLabel(String label) {
				return labels.containsKey(new VersionName(getParent().getParent().getName(),getName(), label));				
			}
			/**
			 * LabelContainerImpl.finish passes the sub project name (the parent's name) and this
			 * release's name, so the link is built just as on the sub project node.
			 */
			protected VersionName createDefLink(String project,String release) {
				return new SubProjectVersionName(new VersionName(getParent().getParent().getName(),release),project);
			}
			public Iterator labels() {
				return labels.elements();
			}			
			void print() {
				System.out.println("  *** sub project release: " + getName() + "(" + getParent().getName() + ")");
				System.out.println("    default: " + deflink);
				System.out.print("    labels:");
				Iterator i = labels.elements();
				while(i.hasNext()) {
					System.out.print(" " + ((Node)i.next()).getName());				
				}				
				System.out.println();
				DocumentImpl.print(labels.elements());
			}
		}

		/**
		 * Leaf node bound to one GeneratedSubProjectInfo. The constructor links both ways through
		 * setNode.
		 */
		public class SubProjectLabelNodeImpl extends NodeImpl implements SubProjectLabelNode {
			SubProject subproject;
			public SubProjectLabelNodeImpl(Node p,GeneratedSubProjectInfo spi) {
				super(p,spi.getVersion().getLabelString());
				System.out.println("      adding sub project label " + getName() + "...");
				subproject = spi;
				spi.setNode(this);
			}
			public SubProject getSubProject() {
				return subproject;
			}
			void finish() {
				// The effective version of a sub project is its SubProjectVersionName.
				deflink = subproject.getEffectiveVersion();
			}
			void print() {
				System.out.println("    *** sub project label: " + getName() + 
						"(" + getParent().getParent().getName() + "," + getParent().getName() + ")");
				System.out.println("      default: " + deflink);
				SubProject info = getSubProject();
				System.out.println("      directly used by:");
				Iterator i = info.directlyUsedBy();
				while(i.hasNext()) {
					System.out.println("        " + i.next());
				}
				System.out.println("      indirectly used by:");
				i = info.indirectlyUsedBy();
				while(i.hasNext()) {
					System.out.println("        " + i.next());
				}			
				System.out.println("      messages:");
				i = info.messages();
				while(i.hasNext()) {
					System.out.println("        " + i.next());
				}				
			}
		}
	
		/**
		 * Layer name node. Removing the 9-character "_baseline" suffix makes node names match
		 * layer versions. Example: "core_baseline" becomes "core".
		 */
		public class LayerNodeImpl extends ReleaseContainerImpl implements LayerNode {
			OrderedMap releases;
			public LayerNodeImpl(Dependencies.EffectiveProjectVersion epv) {
				super(epv.getProjectName());
				String name = getName();
				System.out.println("  adding layer " + name + "...");
				if(name.endsWith("_baseline"))
					name = name.substring(0,name.length() - 9);
				setName(name);
				releases = new OrderedMap(false);
			}
			/**
			 * Creates a release node for a new release and stores it under a ReleaseName built
			 * from the stripped layer name and the release name.
			 */
			public void add(Dependencies.EffectiveProjectVersion epv,LayerImpl l) {
				LayerReleaseNodeImpl r = (LayerReleaseNodeImpl)releases.get(l.getVersion().getRelease());
				if(r == null) {
					r = new LayerReleaseNodeImpl(this, epv);
					releases.put(new ReleaseName(getName(),l.getVersion().getReleaseName()),r);
				}				
				r.add(epv,l);
			}
			public ProjectInfo getLayerInfo() {
				return DocumentImpl.this.getLayer(getDefaultLink()).getLayerInfo();
			}
			public Iterator releases() {
				return releases.elements();
			}	
			void print() {
				System.out.println("*** layer: " + getName());
				System.out.print("  releases:");
				Iterator i = releases.elements();
				while(i.hasNext()) {
					System.out.print(" " + ((Node)i.next()).getName());				
				}
				System.out.println();
				DocumentImpl.print(releases.elements());
			}
		}

		/**
		 * Release node of a layer. Its labels are keyed by VersionNames built from the stripped
		 * layer name, so containsLabel builds matching keys.
		 */
		public class LayerReleaseNodeImpl extends LabelContainerImpl implements LayerReleaseNode {
			OrderedMap labels;
			LayerReleaseNodeImpl(Node p,Dependencies.EffectiveProjectVersion epv) {
				super(p,epv.getVersion().getReleaseName());
				System.out.println("    adding layer release " + getName() + "...");
				labels = new OrderedMap(false);
			}
			public void add(Dependencies.EffectiveProjectVersion epv,LayerImpl l) {
				LayerLabelNodeImpl r = (LayerLabelNodeImpl)labels.get(l.getVersion());
				if(r == null) {
					r = new LayerLabelNodeImpl(this, epv, l);
					labels.put(new VersionName(getParent().getName(),getName(),l.getVersion().getLabelName()),r);
				}
			}
			public boolean containsLabel(String label) {
				VersionName vn = new VersionName(getParent().getName(),getName(),label);
				return labels.containsKey(vn);
			}
			public Iterator labels() {
				return labels.elements();
			}
			void print() {
				System.out.println("  *** release: " + getName() + "(" + getParent().getName() + ")");
				System.out.print("  labels:");
				Iterator i = labels.elements();
				while(i.hasNext()) {
					System.out.print(" " + ((Node)i.next()).getName());				
				}				
				System.out.println();
				DocumentImpl.print(labels.elements());
			}
		}

		/**
		 * Leaf node bound to one LayerImpl. The constructor links both ways through setNode.
		 */
		public class LayerLabelNodeImpl extends NodeImpl implements LayerLabelNode {
			Layer layer;
			LayerLabelNodeImpl(Node p,Dependencies.EffectiveProjectVersion epv,LayerImpl l) {
				super(p,epv.getVersion().getLabelString());
				System.out.println("      adding layer label " + getName() + "...");
				layer = l;	
				l.setNode(this);
			}
			public Layer getLayer() {
				return layer;
			}	
			void finish() {
				deflink = layer.getVersion();
			}
			void print() {
				Layer info = getLayer();			
				System.out.println("    *** label: " + getName() + 
					"(" + getParent().getParent().getName() + "," + getParent().getName() + ")");
				System.out.println("      directly used by:");
				Iterator i = info.directlyUsedBy();
				while(i.hasNext()) {
					System.out.println("        " + i.next());
				}
				System.out.println("      indirectly used by:");
				i = info.indirectlyUsedBy();
				while(i.hasNext()) {
					System.out.println("        " + i.next());
				}
				if(info.getEnvironment() != null)
					System.out.println("      environment: " + info.getEnvironment());
				System.out.println("      baseline:    " + info.getBaseLine());
				System.out.println("      base layers:");
				i = info.baselayers();
				while(i.hasNext()) {
					System.out.println("        " + i.next());
				}	
				System.out.println("      projects:");
				i = info.projects();
				while(i.hasNext()) {
					System.out.println("        " + i.next());
				}					
			}
		}

		/**
		 * Maps of the model. projects and layers hold name nodes keyed by name, and projectmap and
		 * layermap hold versions keyed by VersionName; layer keys use stripped names.
		 * subprojectmap holds GeneratedSubProjectInfo keyed by SubProjectVersionName. adddev and
		 * addcurrent come from the -d and -c options.
		 */
		OrderedMap projects = new OrderedMap();
		OrderedMap projectmap = new OrderedMap();
		OrderedMap layers = new OrderedMap();
		OrderedMap layermap = new OrderedMap();
		OrderedMap subprojects = new OrderedMap();
		HashMap subprojectmap = new HashMap();
		boolean warning = false;
		boolean adddev = false;
		boolean addcurrent = false;

		DocumentImpl(Context ctx,boolean dflag,boolean cflag) {
			// Qualified superclass constructor call: the SubContext inner class gets
			// ctx.getContext() as its enclosing instance.
			ctx.getContext().super(KEY);
			adddev = dflag;
			addcurrent = cflag;
		}

		public boolean hasWarning() {
			return warning;
		}

		public Iterator layers() {
			return layers.elements();
		}

		public Iterator projects() {
			return projects.elements();
		}

		public Iterator subprojects() {
			return subprojects.elements();
		}

		public ProjectIterator projectversions() {
			return new ProjectIteratorImpl(projectmap.elements());
		}

		public LayerIterator layerversions() {
			return new LayerIteratorImpl(layermap.elements());
		}

		public ProjectNode getProjectNode(String name) {
			return (ProjectNode)projects.get(name);
		}

		/**
		 * Underscore variants return the concrete classes for use inside the document. The public
		 * ones return the interfaces.
		 */
		ProjectNodeImpl _getProjectNode(String name) {
			return (ProjectNodeImpl)projects.get(name);
		}

		public LayerNode getLayerNode(String name) {
			return (LayerNode)layers.get(name);
		}

		LayerNodeImpl _getLayerNode(String name) {
			return (LayerNodeImpl)layers.get(name);
		}
	
		public SubProjectNode getSubProjectNode(SubProjectVersionName name) {
			return (SubProjectNode)subprojects.get(name);
		}

		SubProjectNodeImpl _getSubProjectNode(SubProjectVersionName name) {
			return (SubProjectNodeImpl)subprojects.get(name);
		}

		public Project getProject(VersionName name) {
			return (Project)projectmap.get(name);
		}

		ProjectImpl _getProject(VersionName name) {
			return (ProjectImpl)projectmap.get(name);
		}

		public Layer getLayer(VersionName name) {
			return (Layer)layermap.get(name);
		}

		LayerImpl _getLayer(VersionName name) {
			return (LayerImpl)layermap.get(name);
		}

		public SubProject getSubProject(SubProjectVersionName name) {
			return (SubProject)subprojectmap.get(name);
		}

		/**
		 * An unknown version is skipped without a message, but the extra versions are still added.
		 * With -d, a non-development release also adds its development release version. With -c, a
		 * labelled version also adds its release as a version. Both extra versions are added with
		 * no user and as indirect.
		 */
		public void addProject(VersionName v,Project usedby,boolean direct) {
			Dependencies.EffectiveProjectVersion epv = queryEffectiveProjectVersion(v);
			if(epv != null)
				addProject(epv,usedby,direct);
			if(adddev && !v.getRelease().isDevRel()) {
				VersionName vn = v.getRelease().getDevRelease().asVersion();
				addProject(vn,null,false);
			}
			if(addcurrent && v.getLabelName() != null) {
				VersionName vn = v.getRelease().asVersion();
				addProject(vn,null,false);				
			}
		}

		/**
		 * The project is stored in projectmap before any recursion. A cycle back to it therefore
		 * finds it registered and only records the use.
		 */
		public void addProject(Dependencies.EffectiveProjectVersion epv,Project usedby,boolean direct) {
			VersionName v = epv.getVersion();
			ProjectImpl info = _getProject(v);
			if(info == null) {
				System.out.println("adding project " + v + "...");
				projectmap.put(v,info = new ProjectImpl(epv));
				ProjectNodeImpl r = (ProjectNodeImpl)projects.get(v.getProjectName());
				if(r == null) {
					r = new ProjectNodeImpl(epv);
					projects.put(r.getName(),r);
				}
				r.add(epv,info);
				// An effective include counts as a direct use when the project declares an include
				// for that project name. Closure entries are always indirect.
				VersionName.Iterator vi = info.getEffectiveIncludes();
				while(vi.hasNext()) {
					VersionName vn = vi.nextVersion();
					addProject(vn,info,epv.hasInclude(vn.getProjectName()));
				}
				ClosureIterator ci = info.getIncludeClosure();
				if(ci != null) {
					while(ci.hasNext())
						addProject(ci.nextVersion(),info,false);			
				}
				ci = info.getImportClosure();
				while(ci.hasNext()) {
					Version ve = ci.nextVersion();
					String pn = ve.getVersion().getProjectName();
					// An import counts as a direct use only when the project declares an import
					// for that project name.
					addProject(ve,info,epv.hasImportForProject(pn));
				}
				// Any project named *_baseline also becomes a layer, which is how -l layers enter
				// the model.
				if(v.getProjectName().endsWith("_baseline")) {
					addLayer(epv,null,false);
				}
				// The build path is set after all includes are registered, so setBuildPath(File)
				// can push it down to them.
				info.setBuildPath();
			}
			// Uses are recorded even for projects that are already registered. A project never
			// records itself as its own user.
			if(usedby != null && usedby != info)
				info.usedBy(usedby,direct);
		}

		/**
		 * Adds the version itself with the caller's direct flag. Each path's location and every
		 * version along each path are added as indirect uses.
		 */
		void addProject(Version e,Project usedby,boolean direct) {
			Iterator i = e.paths();
			addProject(e.getVersion(),usedby,direct);
			while(i.hasNext()) {
				VersionPath vp = (VersionPath)i.next();
				VersionName v = vp.getLocation();
				if(v != null) 
					addProject(v,usedby,false);
				VersionName.Iterator j = vp.iterator();
				while(j.hasNext())
					addProject(j.nextVersion(),usedby,false);
			}
		}

		/**
		 * Normalizes the key to the stripped name. Example: "core_baseline" is stored as layer
		 * "core", with the same release and label.
		 */
		public void addLayer(Dependencies.EffectiveProjectVersion epv,Layer usedby,boolean direct) {
			VersionName v = epv.getVersion();
			String name = v.getProjectName();
			if(name.endsWith("_baseline")) {
				name = name.substring(0,name.length() - 9);
				v = new VersionName(name,v.getReleaseName(),v.getLabelName());
			}
			LayerImpl info = _getLayer(v);
			if(info == null) {
				System.out.println("adding layer " + v + "...");
				layermap.put(v,info = new LayerImpl(epv));
				LayerNodeImpl r = (LayerNodeImpl)layers.get(v.getProjectName());
				if(r == null) {
					r = new LayerNodeImpl(epv);
					layers.put(r.getName(),r);
				}
				r.add(epv,info);
				ClosureIterator ci = info.getLayerClosure();
				// A base layer counts as a direct use when the baseline project declares an
				// include for that layer's project name.
				while(ci.hasNext()) {
					Version ve = ci.nextVersion();
					addLayer(ve,info,epv.getInclude(ve.getVersion().getProjectName()) != null);
				}
			}
			if(usedby != null && usedby != info)
				info.usedBy(usedby,direct);
		}

		/**
		 * Resolves a stripped layer name through the generated layer cache back to its baseline
		 * project. A layer that was never generated ends the program through Error.
		 */
		void addLayer(VersionName name,Layer usedby,boolean direct) {
			GeneratedLayerInfo li = queryGeneratedLayerInfo(name);
			if(li != null) {
				Dependencies.EffectiveProjectVersion epv = 
					queryEffectiveProjectVersion(li.getBaseLine());
				addLayer(epv,usedby,direct);
			}
			else
				Error("layer " + name + " not found in cache");					
		}

		/**
		 * Unlike the project variant, path locations are not added here. Only the versions along
		 * each path are added.
		 */
		void addLayer(Version e,Layer usedby,boolean direct) {
			Iterator i = e.paths();
			addLayer(e.getVersion(),usedby,direct);
			while(i.hasNext()) {
				VersionPath vp = (VersionPath)i.next();
				VersionName.Iterator j = vp.iterator();
				while(j.hasNext())
					addLayer(j.nextVersion(),usedby,false);
			}
		}

		/**
		 * queryGeneratedSubProjectInfo ends the program on a missing project or sub project, so
		 * spi is never null here.
		 */
		public void addSubProject(SubProjectVersionName v,SubProject usedby,boolean direct) {
			GeneratedSubProjectInfo spi = queryGeneratedSubProjectInfo(v);
			addSubProject(spi,usedby,direct);
		}

		/**
		 * The sub project is registered before its imports are walked, so cycles stop at the
		 * getSubProject check. The owning project's node must already exist, which holds because
		 * sub projects are only generated for registered projects.
		 */
		public void addSubProject(GeneratedSubProjectInfo spi,SubProject usedby,boolean direct) {	
			SubProjectVersionName v = spi.getSubProjectVersion();
			SubProject info = getSubProject(v);
			if(info == null) {
				System.out.println("adding sub project " + v + "...");
				ProjectNodeImpl p = _getProjectNode(spi.getVersion().getProjectName());
				subprojectmap.put(v,info=spi);
				p.add(spi);
				ClosureIterator ci = spi.getImportClosure();
				while(ci.hasNext()) {
					Version ve = ci.nextVersion();
					// The direct flag is true when this sub project recorded the import under that
					// version's equivalence key in useSubProject.
					addSubProject((SubProjectVersionName)ve.getVersion(),info,
					spi.hasImport((String)ve.getVersion().equivalenceKey()));
				}

			}
			if(usedby != null && usedby != info)
				spi.usedBy(usedby,direct);
		}

		/**
		 * Must run after every addProject call, because default links depend on the complete node
		 * trees. With -s or -S, sub project data is generated first for every declared sub project
		 * of every registered project, each with a fresh stack. Dependency resolution runs only
		 * with -S.
		 */
		void finish(boolean sflag,boolean dep) {
			if(sflag) {
				System.out.println("*** generating sub project information ");
				if(dep)
					System.out.println("    and handle dependencies " );
				Iterator i = projectmap.elements();
				while(i.hasNext()) {
					ProjectImpl p = (ProjectImpl)i.next();
					ProjectData pv = p.getIntern().getProjectVersion();
					Iterator j = pv.getSubProjects();
					while(j.hasNext()) {
						queryGeneratedSubProjectInfo(p.getVersion(),pv.getSubProject((String)j.next()).getName(),new Stack(),dep);
					}
				}
			}
			// Name nodes finish their releases and labels first, so parents see their children's
			// default links.
			Iterator i = projects.elements();			
			while(i.hasNext())
				((NodeImpl)i.next()).finish();
			i = layers.elements();	
			while(i.hasNext())
				((NodeImpl)i.next()).finish();
		}

		void print() {
			System.out.println("*********** projects ***********");
			print(projects.elements());
			System.out.println("\n*********** layers ***********");
			print(layers.elements());
		}
	
		/**
		 * Both lookups end the program through Error when they fail, so the value returned is
		 * never null.
		 */
		GeneratedSubProjectInfo queryGeneratedSubProjectInfo(SubProjectVersionName name) {
			ProjectImpl p = _getProject(name.getVersion());
			if(p == null)
				Error("project version " + name + " not found in cache");
			GeneratedSubProjectInfo v = p.getSubProject(name.getSubProjectName());
			if(v == null) {
				Error("sub project version " + name + " not found in cache");
			}
			return v;
		}

		/**
		 * Generates a sub project on first request and stores it in the project before resolving
		 * its imports. A recursive request therefore finds it and does not regenerate it.
		 * Dependency generation runs between registerContainer and unregisterContainer for the sub
		 * project's messages, and hasWarning afterwards reads that container.
		 */
		GeneratedSubProjectInfo queryGeneratedSubProjectInfo(VersionName name,String subproject,Stack stack,boolean dep) {
			ProjectImpl p = _getProject(name);
			if(p == null)
				Error("project version " + name + " not found in cache");
			GeneratedSubProjectInfo v = p.getSubProject(subproject);
			if(v == null) {
				SubProjectData s = p.getIntern().getProjectVersion().getSubProject(subproject);
				if(s != null) {
					v = new GeneratedSubProjectInfo(p,s);
					p.addSubProject(v);
					if(dep) {
						MessageHandler.get(this).registerContainer(v.messages);
						v.generateSubProjectList(stack);	
						MessageHandler.get(this).unregisterContainer(v.messages);		
						if(v.hasWarning()) {
							System.out.println("sub project " + v.getSubProjectVersion() + " has warnings");
							p.setSubProjectWarning();
						}
					}
					// Adds the new sub project to the document and its node tree, whether or not
					// dependencies were resolved.
					addSubProject(v,null,false);										
				}
				else {
					// Names beginning with "_" are only warned about. Other names are checked
					// against the build output. A directory found there gives an info message; a
					// missing one gives a warning. When the build path is unknown or absent,
					// nothing is reported. In all of these cases v stays null.
					if(subproject.startsWith("_"))
						MessageHandler.get(this).Warning(name,"subproject " + subproject + " not found in " + name);
					else {
						File g = p.getBuildPath();
						if(g != null && g.exists()) {
							if(check(g,"opt","public",subproject) || check(g,"dbg","public",subproject) ||
								check(g,"opt","full",subproject) || 	check(g,"dbg","full",subproject))
								MessageHandler.get(this).Info(name,"subproject " + subproject + " in " + name + " is generated");
						 else
							MessageHandler.get(this).Warning(name,"generated subproject " + subproject + " not found in " + name);
						}
					}
				}
			}
			// The stack holds the sub projects currently being generated. Meeting v on it means an
			// import cycle, which is reported only as a warning.
			if(stack.contains(v))
				MessageHandler.get(this).Warning(name,"recursive subproject relationships: " + stack);
			return v;
		}

		/**
		 * Tests for a directory such as gen/opt/java/packaged/public/<subproject>. The caller
		 * tries the opt and dbg modes with the public and full kinds.
		 */
		private static boolean check(File gen,String mode,String exp,String subproject) {
			File t = new File(gen,mode + "/java/packaged/" + exp + "/" + subproject);
			return t.exists() && t.isDirectory();
		}

		static class SubProjectIteratorImpl extends MappedIterator implements SubProjectIterator {	
			SubProjectIteratorImpl(Iterator i) {
				super(i);
			}
			public SubProject nextSubProject() {
				return (SubProject)next();
			}
		}

		/**
		 * One sub project of one project version. generateSubProjectList fills in its imports,
		 * usage and raw import closure, and its messages collect warnings raised while it is
		 * generated.
		 */
		class GeneratedSubProjectInfo implements SubProject {
			private ProjectImpl project;
			private SubProjectLabelNode node;
			private SubProjectVersionName name;
			private SubProjectData subproject; 
			private ProjectInfo info;	
			private MessageContainer messages;		
			private HashMap realimports;
			private OrderedMap imports;
			private OrderedMap raw_imports;
			private OrderedMap i_usedby;
			private OrderedMap d_usedby;
			private OrderedMap subprojectusage;
			
			/**
			 * Resolution whose use hook does nothing. Only its raw entries are read, through
			 * getRaw.
			 */
			class SubProjectResolution extends Dependencies.Resolution {
				SubProjectResolution() {
					super(DocumentImpl.this,"subprojects");
					autocleanup = true;				
				}
				void use(Resolution.Entry version) {
				}
				VersionName getVersion() {
					return getEffectiveVersion();
				}
			}
			
			private SubProjectResolution resolution = new SubProjectResolution();

			public GeneratedSubProjectInfo(ProjectImpl info,SubProjectData s) {
				name = new SubProjectVersionName(info.getVersion(),s.getName());
				subproject = s;
				project = info;
				messages = new MessageContainer();
				realimports = new HashMap();
				imports = new OrderedMap();
				raw_imports = new OrderedMap();
				i_usedby = new OrderedMap();
				d_usedby = new OrderedMap();
				subprojectusage = new OrderedMap();
			}
			/**
			 * Same mapping as in ProjectImpl, but relative to the owning project. The owning
			 * project's name maps to that project, and other names go through its effective
			 * imports.
			 */
			public ProjectIterator usedSubProjectProjects() {
				return new ProjectIteratorImpl(subprojectusage.iterator()) {
					protected Object map(Object o) {
						String key = (String)((OrderedMap.Entry)o).getKey();
						if(key.equals(project.getVersion().getProjectName()))
							return project;
						return DocumentImpl.this.getProject(project.getEffectiveImport(key).getVersion());
					}
				};
			}
			public SubProjectIterator getSubProjectUsage(String project) {
				OrderedMap m = (OrderedMap)subprojectusage.get(project);
				return m == null ? null : new SubProjectIteratorImpl(m.elements());
			}
			/**
			 * Besides recording usage by project and sub project name, stores the import under its
			 * equivalence key. hasImport later checks that key to decide whether a use is direct.
			 */
			private void useSubProject(GeneratedSubProjectInfo info) {
				String name = info.getVersion().getProjectName();
				OrderedMap m = (OrderedMap)subprojectusage.get(name);
				if(m == null)
					subprojectusage.put(name,m = new OrderedMap());
				m.put(info.getSubProjectName(),info);
				imports.put((String)info.getEffectiveVersion().equivalenceKey(),info.getEffectiveVersion());
			}
			void setNode(SubProjectLabelNode n) {
				node = n;
			}
			/**
			 * Keyed by the user's effective version string. A direct use removes and overrides any
			 * indirect entry for the same key.
			 */
			void usedBy(SubProject sp,boolean direct) {
				String key = sp.getEffectiveVersion().toString();
				if(direct) {
					d_usedby.put(key,sp);
					i_usedby.remove(key);
				} else if(!d_usedby.containsKey(key))
					i_usedby.put(key,sp);
			}
			/**
			 * Groups raw resolution entries by version into VersionImpl objects, just as
			 * ProjectImpl does for its imports.
			 */
			private void addEffectiveImport(Resolution.Entry e) {
				VersionImpl v = (VersionImpl)raw_imports.get(e.getVersion());
				if(v == null) {
					v = new VersionImpl(e.getVersion());
					raw_imports.put(e.getVersion(),v);
				}
				v.add(e);
			}
			public VersionName getVersion() {
				return name.getVersion();
			}
			public VersionName getEffectiveVersion() {
				return name;
			}
			public SubProjectVersionName getSubProjectVersion() {
				return name;
			}
			public SubProjectLabelNode getNode() {
				return node;
			}
			public String getSubProjectName() {
				return name.getSubProjectName();
			}
			public Project getProject() {
				return project;
			}	
			public ProjectInfo getSubProjectInfo() {
				return subproject.getSubProjectInfo();
			}
			public SubProjectIterator indirectlyUsedBy() {
				return new SubProjectIteratorImpl(i_usedby.elements());
			}
			public SubProjectIterator directlyUsedBy() {
				return new SubProjectIteratorImpl(d_usedby.elements());
			}
			boolean hasImport(String key) {
				return imports.containsKey(key);
			}
			public Iterator imports() {
				return imports.elements();
			}
			public ClosureIterator getImportClosure() {
				return new ClosureIteratorImpl(raw_imports);
			}
			public boolean isPrivate() {
				return subproject.isPrivate();
			}
			public String getPath() {
				return subproject.getPath();
			}
			/**
			 * Pushes this sub project for cycle detection, then resolves each declared import. A
			 * local import is looked up in the same project version. Other imports go from label
			 * to ProjectImport, and then through the effective import of that project. An unknown
			 * label gives a warning and the import is skipped. The stack is popped at the end.
			 */
			void generateSubProjectList(Stack stack) {
				SubProjectImport s;
				Dependencies.EffectiveProjectVersion epv = project.getIntern();
				stack.push(this);
				if(subproject.hasImports()) {
					Iterator i = subproject.getImports();
					while(i.hasNext()) {
						GeneratedSubProjectInfo info; 
						s= subproject.getImport((String)i.next());
						if(s.isLocalImport()) 
							info = DocumentImpl.this.queryGeneratedSubProjectInfo(
									getVersion(),s.getSubProject(),stack,true);
						else {
							String label = s.getProjectLabel();
							ProjectImport pi = epv.getProjectImport(label);
							if(pi == null) {
								MessageHandler.get(DocumentImpl.this).Warning("project label " + label + " not found in " + project.getVersion());
								info = null;
							} else {
								Dependencies.ImportVersion iv = epv.getEffectiveImport(pi.getProjectName());
								if(iv != null)
									info =DocumentImpl.this.queryGeneratedSubProjectInfo(
										iv.getVersion(),s.getSubProject(),stack,true);
								else
									info = null;
							}
							// Only imports from other projects get the private check and are
							// recorded in the owning project's usage.
							if(info != null) {
								if(info.isPrivate())
									MessageHandler.get(DocumentImpl.this).Warning("subproject " + info.getSubProjectVersion() + " is private");
								project.useSubProject(info);
							}
						}
						if(info != null) {
							useSubProject(info);
							// The imported sub project's own raw entries are merged first, then
							// the import itself, so this resolution holds the transitive closure.
							Iterator j = info.resolution.getRaw();
							while(j.hasNext()) {
								Resolution.Entry e = (Resolution.Entry)j.next();
								resolution.addEntry(e,getEffectiveVersion());
							}
							resolution.addEntry(info.getEffectiveVersion(),getEffectiveVersion());
						}	
					}
				}
				// The raw import map is built only after every import has been merged.
				Iterator i = resolution.getRaw();
				while(i.hasNext())
					addEffectiveImport((Resolution.Entry)i.next());
				stack.pop();				
			}			
			public MessageIterator messages() {
				return new MessageImpl.IteratorImpl(messages.iterator());
			}
			public boolean hasWarning() {
				return messages.hasWarning();
			}
			public String toString() {
				return getEffectiveVersion().toString();
			}
		}
	
		/**
		 * The raw cache is keyed by the requested baseline version. The other cache is keyed by
		 * the stripped layer version that addLayer(VersionName) looks up.
		 */
		private HashMap gen_layer_cache_raw = new HashMap();
		private HashMap gen_layer_cache = new HashMap();

		/**
		 * Caches the layer before generating its list, so a recursive request returns the cached
		 * entry. The stack holds the releases of layers still being generated, and a match only
		 * gives a warning. Returns null when the version is unknown.
		 */
		GeneratedLayerInfo queryGeneratedLayerInfo(VersionName name,Stack stack) {
			GeneratedLayerInfo v = (GeneratedLayerInfo)gen_layer_cache_raw.get(name);
			if(v == null) {
				Dependencies.EffectiveProjectVersion epv = queryEffectiveProjectVersion(name);
				if(epv != null) {
					v = new GeneratedLayerInfo(epv);			
					gen_layer_cache_raw.put(name,v);
					gen_layer_cache.put(v.getVersion(),v);		
					MessageHandler.get(this).registerContainer(v.messages);
					v.generateLayerList(stack);
					MessageHandler.get(this).unregisterContainer(v.messages);
				}
			}
			if(stack.contains(name.getRelease()))
				MessageHandler.get(this).Warning(name,"recursive layer relationships: " + stack);
			return v;
		}

		/**
		 * Returns only layers generated earlier. It never generates one.
		 */
		GeneratedLayerInfo queryGeneratedLayerInfo(VersionName name) {
			return (GeneratedLayerInfo)gen_layer_cache.get(name);
		}

		/**
		 * Generated data for one layer, derived from its baseline project. Member projects come
		 * from the baseline's effective includes. The environment is the "<layer>_environment"
		 * project, and base projects are the environment's includes. The base layers come out of
		 * the resolution.
		 */
		class GeneratedLayerInfo {
			private VersionName name;
			private MessageContainer messages;
			
			class LayerResolution extends Dependencies.Resolution {
				LayerResolution() {
					super(DocumentImpl.this,"layers");
				}
				/**
				 * Each resolved entry handed to use becomes a base layer, keyed by its project
				 * name.
				 */
				void use(Resolution.Entry version) {
					addEffectiveLayer(version.getVersion());
				}
				VersionName getVersion() {
					return GeneratedLayerInfo.this.getVersion();
				}
			}
			private void addEffectiveLayer(VersionName base) {
				baselayers.put(base.getProjectName(),base);
			}
			private LayerResolution resolution = new LayerResolution();
			private VersionName baseline;
			private VersionName environment;
			private ArrayList baseprojects;
			private OrderedMap projects;
			private OrderedMap baselayers;
			public GeneratedLayerInfo(Dependencies.EffectiveProjectVersion epv) {
				messages = new MessageContainer();
				projects = new OrderedMap();
				baselayers = new OrderedMap();
				baseprojects = new ArrayList();
				baseline = epv.getVersion();
				String ename = epv.getProjectName();
				// Example: baseline "core_baseline" gives the layer name "core" and the
				// environment project name "core_environment".
				if(ename.endsWith("_baseline"))
					ename = ename.substring(0,ename.length() - 9);
				name =  new VersionName(ename,epv.getVersion().getReleaseName(),epv.getVersion().getLabelName());
				Iterator i = epv.getIncludes();
				while(i.hasNext()) {
					VersionName v = epv.getEffectiveInclude((String)i.next());
					projects.put(v.getProjectName(),v);
				}
				ename += "_environment";
				// On a development release, the environment is looked for first among the
				// effective imports, then among the effective includes.
				if(epv.getRelease().isDevRel()) {
					Dependencies.ImportVersion iv = epv.getEffectiveImport(ename);
					if(iv != null)
						environment = iv.getVersion();
				}
				if(environment == null)
					environment = epv.getEffectiveInclude(ename);
				if(environment != null) {
					Dependencies.EffectiveProjectVersion env = queryEffectiveProjectVersion(environment);
					i = env.getIncludes();
					while(i.hasNext()) {
						VersionName v = env.getEffectiveInclude((String)i.next());
						baseprojects.add(v);
						ename = v.getProjectName();
						if(ename.endsWith("_baseline"))
							v = new VersionName(ename.substring(0,ename.length() - 9),
								v.getReleaseName(),v.getLabelName());
					}
				}
			}
			public VersionName getVersion() {
				return name;
			}
			public VersionName getBaseLine() {
				return baseline;
			}
			public VersionName getEnvironment() {
				return environment;
			}
			/**
			 * Generates the layer data of each base project recursively. It merges their raw
			 * entries and then the base layer itself into this resolution, and finalizes the list
			 * before popping its release off the stack.
			 */
			void generateLayerList(Stack stack) {
				VersionName.Iterator i = baseprojects();
				stack.push(getVersion().getRelease());
				while(i.hasNext()) {
					VersionName v = i.nextVersion();
					GeneratedLayerInfo info = queryGeneratedLayerInfo(v,stack);
					if(info != null) {
						Iterator j = info.resolution.getRaw();
						while(j.hasNext()) {
							Resolution.Entry e = (Resolution.Entry)j.next();
							resolution.addEntry(e,getVersion());
						}
						resolution.addEntry(info.getVersion(),getVersion());
					}
				}
				resolution.finalizeList();
				stack.pop();
			}
			public Iterator getLayerClosure() {
				return resolution.getRaw();
			}
			/**
			 * Debug dump used by the -x option.
			 */
			public void _print() {
				resolution.printRaw();
				System.out.println();
				System.out.println("BaseLine:    " + baseline);
				System.out.println("Environment: " + environment);
				System.out.println("Projects:");
				Iterator i = projects();
				while(i.hasNext())
					System.out.println("  " + i.next());
				System.out.println("Base Projects:");
				i = baseprojects();
				while(i.hasNext())
					System.out.println("  " + i.next());				
			}
			public VersionName.Iterator baselayers() {
				return new VersionName.Iterator(baselayers.elements());
			}
			public VersionName.Iterator baseprojects() {
				return new VersionName.Iterator(baseprojects.iterator());
			}
			public VersionName.Iterator projects() {
				return new VersionName.Iterator(projects.elements());
			}
			public Iterator messages() {
				return messages.iterator();
			}
		}
	}

	/**
	 * Reports a fatal problem and ends the JVM with status 1. No caller continues after it.
	 */
	static void Error(String txt) {
		System.err.println("*** Error: " + txt);
		System.exit(1);
	}

	/**
	 * Single-letter options can be combined in one argument. Options that take values consume the
	 * following arguments in letter order. Example: "-pl a r1 b r2" adds project a in r1 and layer
	 * b in r2; the layer is stored as b_baseline.
	 */
	public static void main(String[] args) {
		int c = 0;
		int argc = args.length;
		boolean iflag = false;
		boolean sflag = false;
		boolean Sflag = false;
		boolean lflag = false;
		boolean dflag = false;
		boolean cflag = false;

		// create depend instance
		Context ctx = Context.create();
		Dependencies depend = Dependencies.get(ctx);
		// set some default values
		depend.setDepotAccess();

		ArrayList layers = new ArrayList();
		ArrayList projects = new ArrayList();
		
		String dir = "doc";

		// Prints the usage text for no arguments or for any prefix of "help", such as "h".
		if(argc == 0 || "help".startsWith(args[0])) {
			System.out.println("Dependency generation for build projects:");
			System.out.println("  Syntax: [help] | <options> <project> <release> [<versionlabel>]");
			System.out.println("  Options:");
			System.out.println("    -D  set debug level (may be repeated multiple times)");
			System.out.println("    -d  handle all development versions also");
			System.out.println("    -c  handle all current versions also");
			System.out.println("    -s  show sub projects");
			System.out.println("    -S  handle sub project dependencies");
			System.out.println("    -I  <host>:<port>://<path>   info depot specification");
			System.out.println("    -B <directory>   base directory for generation");
			System.out.println("    -F <directory>   info depot filessytem root");
			System.out.println("    -p  <project> <release>  add project");
			System.out.println("    -l  <layer> <release>    add layer");
			System.out.println("    -U  <name> perforce user name");
			System.out.println("    -P  <passwd> perforce password");
			return;
		}
		depend.setKeepPath(true);
		depend.setGetInfo(true);
		DocLet doclet = new HTMLDocLet();
		while(argc > c && args[c].startsWith("-")) {
			String opt = args[c++];
			for(int i = 1; i < opt.length(); i++) {
				switch(opt.charAt(i)) {
				case 'D':
					Debug.level++;
					break;
				case 'c':
					cflag = true;
					break;
				case 'd':
					dflag = true;
					break;
				case 's':
					sflag = true;
					break;
				case 'S':
					sflag = true;
					Sflag = true;
					break;
				case 'I':
					if(argc > c) {
						String dep = args[c++];
						InfoDepot.get(depend).setInfoDepot(dep);
					}	
					else
						Error("info depot and/or project missing");
					break;
				case 'U':
					if(argc > c) 
						DepotAccess.setUser(depend,args[c++]);
					else
						Error("perforce user missing");
					break;
				case 'P':
					if(argc > c) 
						DepotAccess.setPassword(depend,args[c++]);
					else
						Error("perforce password missing");
					break;
				case 'B':
					if(argc > c)
						dir = args[c++];
					else
						Error("generation base directory is missing");
					break;
				case 'F':
					if(argc > c) {
						String tmp = args[c++];
						InfoDepot.get(depend).setInfoDepot(new File(tmp));
					}
					else
						Error("info depot file system directory missing");
					break;
				case 'T':
					if(argc > c)
						depend.setDBBase(new File(args[c++]));
					else
						Error("database path missing");
					break;
				case 'N':
					if(argc > c)
						depend.setDBName(args[c++]);
					else
						Error("database name missing");
					break;					
				case 'i':
					iflag = true;
					break;
				case 'p':
					// Two further arguments are needed: the project name and the release.
					if(argc > c + 1) {
						String name = args[c++];
						String rel = args[c++];
						projects.add(new VersionName(name,rel));
					}
					else
						Error("project name and/or release missing");
					break;
				case 'l':
					if(argc > c + 1) { 
						String name = args[c++];
						String rel = args[c++];
						// Layers are stored under their baseline project name. Adding that project
						// later creates the layer.
						if(name.endsWith("_baseline"))
							layers.add(new VersionName(name,rel));
						else
							layers.add(new VersionName(name + "_baseline",rel));
					} else
						Error("layer name and/or release missing");
					break;
				case 'x':
					lflag = true;
					break;
				default: 
					Error("illegal option " + opt.charAt(i));
					break;
				}
			}
		}
		// -S also sets sflag, so sub project handling is switched on for both -s and -S.
		if(sflag)
			depend.setHandleSubProjects(true);
		if(projects.size() == 0 && layers.size() == 0)
			Error("no projects and layers specified");
		DocumentImpl me = new DocumentImpl(depend,dflag,cflag);
		// -x only generates and prints the data of each requested layer. No document is built.
		if(lflag) {
			Iterator i = layers.iterator();
			while(i.hasNext()) {
				DocumentImpl.GeneratedLayerInfo l = me.queryGeneratedLayerInfo((VersionName)i.next(),new Stack());
				l._print();
			}
		} else {
			Iterator i = projects.iterator();
			while(i.hasNext())
				me.addProject((VersionName)i.next(),null,false);
			i = layers.iterator();
			// Layer baselines enter as ordinary projects. addProject turns them into layers
			// because of their "_baseline" suffix.
			while(i.hasNext())
				me.addProject((VersionName)i.next(),null,false);
			// Default links must be computed before anything is printed or written.
			me.finish(sflag,Sflag);
			if(iflag)
				me.print();
			else {
				try {
					// The doclet is configured, initialized, fed the document and finished, in
					// that order. The output directory defaults to "doc" unless -B sets another.
					doclet.setBaseDir(new File(dir));
					doclet.init();
					doclet.writeDocument(me);
					doclet.finish();
				} catch(IOException io) {
					Error("generation failed: " + io);
				}
			}
		}
	}
}
