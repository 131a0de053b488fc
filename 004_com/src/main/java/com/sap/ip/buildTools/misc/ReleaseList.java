/*
 * Builds ordered collections of release names (project plus release) and resolves them from list
 * files or project configuration. Support turns any raw element iterator into a ReleaseIterator
 * that reads one element ahead and can filter by release, and Simple, Composed and
 * FileSystemSourceList each supply that raw iterator. ReleaseLists finds a list by name through
 * several lookups and parses its lines into ReleaseName entries, mapping releases against a
 * context release. That context comes from setProjectContext, setReleaseContext or an explicit
 * argument, so it must be set before lists are parsed. ContextFactory forwards every call to one
 * ReleaseLists, and main prints the entries of lists named on the command line.
 */
package com.sap.ip.buildTools.misc;

import com.sap.ip.buildTools.misc.util.ComposedIterator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

public interface ReleaseList {
    /**
     * Trace channel shared by every implementation; ReleaseLists uses it to log list resolution
     * and parsing.
     */
    Debug debug = Debug.getDebug("releaselist");
    /**
     * Created when the interface is initialized, using a newly created Context rather than one
     * supplied by the caller.
     */
    ContextFactory defaultFactory = ContextFactory.get(Context.create());
    
    public List asList();
    public ReleaseIterator iterator(String release);
    public ReleaseIterator iterator();
    public boolean contains(ReleaseName name);

    /**
     * nextRelease returns the same element as next, but typed as ReleaseName.
     */
    public static interface ReleaseIterator extends Iterator {
        ReleaseName nextRelease();
    }

    /**
     * Subclasses supply only a raw iterator and a mapping from raw element to ReleaseName.
     * Iteration, membership, list conversion and toString are all built on those two methods.
     */
    public static abstract class Support implements ReleaseList {
        abstract protected Iterator _iterator();

        abstract protected ReleaseName mapToRelease(Object elem);
        
        /**
         * Look-ahead iterator: next holds the element the following call will return, and null
         * marks the end, so hasNext never advances the source.
         */
        protected class IteratorSupport implements ReleaseIterator {
            private Iterator i;
            private ReleaseName next = null;
            private String release;
            
            public IteratorSupport(Iterator i, String release) {
                this.i = i;
                this.release = release;
                // Fetching the first match here advances the underlying iterator as soon as the
                // object is built.
                this.next = _next();
            }

            public IteratorSupport(Iterator i) {
                this(i, null);
            }
            
            /**
             * Skips entries whose release name differs from the filter. For example, with filter
             * "1.0" and sources mapping to releases 2.0 then 1.0, the first is skipped and the
             * second is returned. Returns null once the source is exhausted.
             */
            private ReleaseName _next() {
                while (i.hasNext()) {
                    ReleaseName n = mapToRelease(i.next());
                    if ( (release == null) || (n.getReleaseName().equals(release) ) )
                        return n;
                }
                return null;
            }
            
            public boolean hasNext() {
                return next != null;
            }

            public Object next() {
                return nextRelease();
            }

            /**
             * The finally block returns the current look-ahead value and then fetches the next
             * one. After the last element a further call returns null instead of throwing
             * NoSuchElementException.
             */
            public ReleaseName nextRelease() {
                try {
                    return next;
                } finally {
                    next = _next();
                }
            }

            /**
             * The underlying iterator is already one element past the returned value, and removal
             * is not supported.
             */
            public void remove() {
                throw new UnsupportedOperationException();
            }
            
        }

        public ReleaseIterator iterator(String release) {
            return new IteratorSupport(_iterator(), release);
        }

        public ReleaseIterator iterator() {
            return new IteratorSupport(_iterator());
        }
        
        /**
         * Linear scan using ReleaseName.equals; Simple and Composed override it with cheaper or
         * delegating checks.
         */
        public boolean contains(ReleaseName name) {
            Iterator i = iterator();
            while (i.hasNext()) {
                ReleaseName r = (ReleaseName)i.next();
                if (r.equals(name))
                    return true;
            }
            return false;
        }
        
        /**
         * Builds a fresh ArrayList on every call, so toString walks the whole source each time.
         */
        public List asList() {
            List l = new ArrayList();
            Iterator i = iterator();
            while (i.hasNext())
                l.add( i.next() );
            return l;
        }
        
        public String toString() {
            return asList().toString();
        }
    }

    /**
     * Raw elements are FileSystemMaster.Master objects from fsm.sources(), and each maps to its
     * release through getRelease.
     */
    public static class FileSystemSourceList extends Support {
        /**
         * Both constructors replace this initial instance.
         */
        private FileSystemMaster fsm = new FileSystemMaster();
        
        public FileSystemSourceList(FileSystemMaster fsm) {
            this.fsm = fsm;
        }
        
        /**
         * Every element of local_paths must be a File, otherwise the cast throws
         * ClassCastException.
         */
        public FileSystemSourceList(List local_paths) {
            fsm = new FileSystemMaster();
            for (Iterator i=local_paths.iterator(); i.hasNext(); )
                fsm.addPath( (File)i.next() );
        }
        
        protected ReleaseName mapToRelease(Object elem) {
            return ((FileSystemMaster.Master)elem).getRelease();
        }

        protected Iterator _iterator() {
            return fsm.sources();
        }
        
        /**
         * Release filtering is handed to fsm.sources(release), so the wrapper is built without its
         * own name filter.
         */
        public ReleaseIterator iterator(String release) {
        	return new Support.IteratorSupport(fsm.sources(release));
        }
    }

    /**
     * Insertion-ordered and free of duplicates: list keeps the order, set gives fast membership,
     * and add keeps the two in step.
     */
    public static class Simple extends Support {
        private List list = new ArrayList();
        private HashSet set = new HashSet();
        
        public Simple() {}
        public Simple(List list) {
            this ();
            for (Iterator i=list.iterator(); i.hasNext(); )
                add( (ReleaseName)i.next() );
        }
        public Simple(ReleaseName r) {
            this ();
            add(r);
        }
        
        protected ReleaseName mapToRelease(Object elem) {
            return (ReleaseName)elem;
        }

        protected Iterator _iterator() {
            return list.iterator();
        }
        
        /**
         * Duplicates are decided by equals and hashCode; the first occurrence keeps its position.
         */
        public void add(ReleaseName rel) {
            if (!set.contains(rel)) {
                list.add(rel);
                set.add(rel);
            }
        }

        /**
         * Answers from the hash set instead of the inherited linear scan.
         */
        public boolean contains(ReleaseName rel) {            
            return set.contains(rel);
        }
    }

    /**
     * Concatenation of other lists in the order they were added. add(ReleaseList) does no
     * duplicate check, so the same name can be yielded by several sublists.
     */
    public static class Composed extends Support {
        private List list = new ArrayList();
        private ReleaseList last = null;
        
        public Composed() {
            
        }
        
        public Composed(ReleaseList l) {
            this();
            add(l);
        }
        
        public Composed(ReleaseName r) {
            this();
            add(r);
        }
        
        protected ReleaseName mapToRelease(Object elem) {
            return (ReleaseName)elem;
        }
        
        private static class MyIterator extends ComposedIterator {
            private final Composed outer;
            
            MyIterator(Composed outer, Iterator i) {
                super(i);
                this.outer =  outer;
            }
            
            /**
             * Each raw element is a ReleaseList and is expanded into its full, unfiltered
             * iterator.
             */
            protected Iterator mapToIterator(Object elem) {
                return ((ReleaseList)elem).iterator();
            }
        }
        
        /**
         * The composed iterator already yields ReleaseName objects, which is why mapToRelease is
         * only a cast.
         */
        protected Iterator _iterator() {
            return new MyIterator( this, list.iterator() );
        }
        
        /**
         * Ignores a name already present in any sublist. Otherwise it appends the name to last
         * when last is a Simple, or else wraps it in a new one-element Simple.
         */
        public void add(ReleaseName rel) {
            if (contains(rel))
                return;

            if ( (last == null) || !(last instanceof ReleaseList.Simple) ) {
            	add( new ReleaseList.Simple(rel) );
            } else {
                ((ReleaseList.Simple)last).add(rel);			    
            }
        }

        public void add(ReleaseList l) {
            list.add(l);
        }
        
        /**
         * Checks sublists in insertion order and stops at the first one that contains the name.
         */
        public boolean contains(ReleaseName rel) {
            for (Iterator i=list.iterator(); i.hasNext(); ) {
                ReleaseList l = (ReleaseList)i.next();
                if (l.contains(rel))
                    return true;
            }
            return last == null ? false : last.contains(rel);
        }
	}

	/**
	 * Context-scoped wrapper stored under KEY; every factory method delegates to the ReleaseLists
	 * it owns.
	 */
	public static class ContextFactory extends ContextContainer.SubContext implements ReleaseListFactory {
		static final String KEY = "ReleaseListFactory";
        private ReleaseLists fac;

        private ContextFactory(Context ctx) {
        	// Qualified superclass constructor call: SubContext is an inner class, and
        	// ctx.getContext() supplies its enclosing instance.
        	ctx.getContext().super(KEY);
            this.fac = new ReleaseLists(ctx);
        }

        /**
         * Returns the instance found under KEY in the context, or constructs a new one when none
         * is found.
         */
        public static ContextFactory get(Context ctx) {
        	ContextFactory me = (ContextFactory)ctx.get(KEY);
            if (me == null) {
                me = new ContextFactory(ctx);
            }
            return me;
        }
        
		public void setProjectContext(ReleaseName project) {
			fac.setProjectContext(project);
		}

		public void setReleaseContext(String release) {
			fac.setReleaseContext(release);
		}

		public void setWorkSpaceRoot(File ws) {
			fac.setWorkSpaceRoot(ws);
		}
		
		public String getContextRelease() {
			return fac.getContextRelease();
		}
		
		public ReleaseList uniqueList(ReleaseList list) {
			return fac.uniqueList(list);
		}

		public ReleaseList getList(List list) {
			return fac.getList(list);
		}
		
		public ReleaseList getList(String name) {
			return fac.getList(name);
		}
		
		public ReleaseList getList(File f, String ctxrel) {
			return fac.getList(f, ctxrel);
		}

		public ReleaseList getList(File projectbase, String ctxrel, String name) {
			return fac.getList(projectbase, ctxrel, name);
		}
		
	}

    public static interface ReleaseListFactory {
        void setProjectContext(ReleaseName project);
        void setReleaseContext(String release);
        void setWorkSpaceRoot(File ws);
        String getContextRelease();
        ReleaseList uniqueList(ReleaseList list);
        ReleaseList getList(List list);
        ReleaseList getList(String name);
        ReleaseList getList(File f, String ctxrel);
        ReleaseList getList(File projectbase, String ctxrel, String name);
    }


	/**
	 * Keeps project, release and workspace root as state that getList(String) and line parsing
	 * read, so the setters must be called before lookups.
	 */
	public static class ReleaseLists implements ReleaseListFactory {
		public final static String SUFFIX = ".lst";

		private ReleaseName project;
		private String release;
		private File root;
		private Context ctx;
		
		public ReleaseLists(Context ctx) {
			this.ctx = ctx;
		}

		public void setProjectContext(ReleaseName project) {
			this.project = project;
		}

		public void setReleaseContext(String release) {
			this.release = release;
		}

		public void setWorkSpaceRoot(File ws) {
			// List files are looked up under the meta subdirectory; for a workspace /w that is
			// /w/meta.
			this.root = new File(ws, "meta");
		}
		
		public String getContextRelease() {
			return getContextRelease(null);
		}
		/**
		 * Precedence is the explicit argument, then the project context's release, then the
		 * release context; the result is null when none of them is set.
		 */
		public String getContextRelease(String ctx) {
			if (ctx != null)
				return ctx;
			if (project != null) 
				return project.getReleaseName();
			return release;
		}
		
		/**
		 * Copies into a new Simple, which keeps order and drops later duplicates.
		 */
		public ReleaseList uniqueList(ReleaseList list) {
			Simple s = new Simple();
	        for (Iterator i=list.iterator(); i.hasNext(); ) {
	        	ReleaseName r = (ReleaseName)i.next();
	        	if (!s.contains(r))
	        		s.add(r);
	        }
			return s;
		}

		/**
		 * Elements may be ReleaseLists, ReleaseNames, or any other object whose toString names a
		 * list for getList(String). An unresolved name throws RuntimeException, and the finally
		 * block keeps debug enter and leave balanced. A null argument yields an empty Composed.
		 */
		public ReleaseList getList(List list) {
			Composed me = new Composed();
			
			if (list != null) {
				debug.enter("getting composed list "+list.size());
				try {
					for (Iterator i=list.iterator(); i.hasNext(); ) {
						Object elem = i.next();
						debug.out("add elem "+elem.getClass().getName());
				    
						if (elem instanceof ReleaseList) {
							debug.out("add list "+elem);
							me.add( (ReleaseList)elem );
							continue;
						}
				    
						if (elem instanceof ReleaseName) {
							debug.out("add release "+elem);
							me.add( (ReleaseName)elem );
							continue;
						}
				    
						ReleaseList l = getList(elem.toString());
				        if (l == null) {
				        	debug.out("list "+elem+" not found");
				        	throw new RuntimeException("list "+elem+" doe not exist");
				        }
				        debug.out("got list "+elem+": "+l);
				        me.add( l );
					}
				} finally {
					debug.leave();
				}
			}
			
			return me;
		}

		/**
		 * A plain name with a dash selects a list from a project. For example, "deps-proj-1.0"
		 * reads list deps from project proj release 1.0. "deps-proj" uses the project context's
		 * release, or returns null when no project context is set.
		 */
		public ReleaseList getList(String name) {

			File f = new File(name);
			int ix = f.getName().indexOf('-');
			// The equality check excludes names with a directory part, so "dir/a-b" skips the dash
			// form.
			if ( (ix >=0) && f.getName().equals(name) ) {
		  
				String list = name.substring(0, ix);
				name = name.substring(ix+1);
				ix = name.indexOf('-');
				debug.out("getting "+list+" from "+name);
		  
				if (ix < 0) {
					if (project != null) {
						debug.out("  context is "+project);
						return getList(new VersionName(name, project.getReleaseName()), list);
					} else {
						return null;
					}
				}
				debug.out("fully specified context");
				return getList(new VersionName(name.substring(0, ix), name.substring(ix+1)), list);
			}

			// look up as list file
			f = new File(name+SUFFIX);
			// Tries name.lst, then name as given, then name.lst under the meta root, and finally a
			// list of that name in the context project's configuration.
			if (f.exists()) {
				return getList(f, null);
			}

			f = new File(name);
			if (f.exists()) {
				return getList(f, null);
			}
		  
			if (root != null) {
				f = new File(root, name+SUFFIX);
				if (f.exists()) {
					return getList(f, null);
				}
			}

			if (project != null) {
			  return getList(project.asVersion(), name);
			}
			
			return null;
			
		}

		/**
		 * Reads the named list through the project's file data access. A missing project or access
		 * gives a warning, and any exception is reported; both cases return null.
		 */
		private ReleaseList getList(VersionName v, String name) {
			debug.out("getting list "+name+" from "+v);
	        try {
				ProjectData pv = ProjectData.get(ctx).getProjectData(v);
				if (pv != null) {
					FileDataAccess fda = pv.getAccess();
					if (fda != null) {
						return getList(fda, pv.getRelease(), name);
					} else {
						debug.out("file data access for "+v+" not found");
					}
				} else {
					debug.out("project "+v+" not found");
				}
				// Reached both when the project data is missing and when its file access is
				// missing, so the same warning covers both.
				MessageHandler.get(ctx).Warning("project "+v+" not found");
	        } catch (Exception e) {
	        	MessageHandler.get(ctx).Error("while getting list "+name, e);
	        	e.printStackTrace();
	        }
	        return null;
		}

		/**
		 * A file named exactly import.lst is parsed in import mode. The reader is closed in
		 * finally, and read errors are reported and return null.
		 */
		public ReleaseList getList(File f, String ctxrel) {
		  
	        try {
	        	BufferedReader r = new BufferedReader(new FileReader(f));
	        	try {
					return getListFromData(r, ctxrel, f.getName().equals("import.lst"));
			 	} finally {
					r.close();
				}
	        } catch (IOException io) {
	        	MessageHandler.get(ctx).Error("cannot read "+f);
	        	return null;
	        }
		}

		/**
		 * macros, include and import live directly under cfg, and every other name under
		 * cfg/lists; for example, "core" becomes cfg/lists/core.lst.
		 */
		private ReleaseList getList(FileDataAccess fda, ReleaseName rn, String name) {
			boolean imp = false;
	        String file;
	        if ( name.equals("macros") || name.equals("include") || name.equals("import") ) {
	            if (name.equals("import"))
	            	imp = true;
	            file = "cfg/"+name+SUFFIX;
	        } else {
	            file = "cfg/lists/"+name+SUFFIX;
	        }

	        debug.out("getting file "+file+" from "+rn);	
	        String data = fda.getFileData(file);
	        // A missing file only warns: the null data becomes an empty Simple, so the caller gets
	        // an empty list rather than null.
	        if (data == null) {
	        	debug.out("list not found");
	        	MessageHandler.get(ctx).Warning(file+" not found in "+fda);
	        }
	        return getListFromData(data, rn.getReleaseName(), imp);
		}

		/**
		 * Uses the same path mapping as the method above, resolved against a project base
		 * directory; a missing file is an error and returns null.
		 */
		public ReleaseList getList(File projectbase, String ctxrel, String name) {
			boolean imp = false;
	        String file;
	        if ( name.equals("macros") || name.equals("include") || name.equals("import") ) {
	            if (name.equals("import"))
	            	imp = true;
	            file = "cfg/"+name+SUFFIX;
	        } else {
	            file = "cfg/lists/"+name+SUFFIX;
	        }
	        
	        File f = new File(projectbase, file);
	        if (f.exists()) {
	            return getList(f, ctxrel);	            
	        } else {
	        	MessageHandler.get(ctx).Error(""+f+" not found");
	            return null;
	        }
	    }

		/**
		 * Null data yields an empty list; otherwise the string is parsed line by line through the
		 * reader variant.
		 */
		private ReleaseList getListFromData(String data, String ctxrel, boolean imp) {
		
			if (data == null)
				return new Simple(new ArrayList());
		
			BufferedReader sr = new BufferedReader(new StringReader(data));
		 	try {
				return getListFromData(sr, ctxrel, imp);
			} finally {
				try {
					sr.close();
				} catch (IOException e) {
				}
			}
		}

		/**
		 * Each line is an entry optionally followed by "?options". For example, "proj 1.0 ?opt"
		 * gives data "proj 1.0 " and options "opt". The result is a BuildList wrapping the entries
		 * when any options were seen, otherwise a plain Simple.
		 */
		private ReleaseList getListFromData(BufferedReader r, String ctxrel, boolean imp) {
			
		    List list = new ArrayList();
		    BuildList bl = null;
		        
			// The context release is resolved once here and applies to every line.
			ctxrel = getContextRelease(ctxrel);
			
		    try {
		        String s;
		        while ( (s = r.readLine()) != null) {
		        	String options = null;
		        	String data = null;
		        	
		        	int ix = s.indexOf('?');
		        	if (ix >= 0) {
		        		data = s.substring(0,ix);
		        		options = s.substring(ix+1).trim();
		        		// A line holding only "?options" sets defaults for the BuildList;
		        		// parseLine then finds no entry in its empty data part.
		        		if ( data.trim().equals("") && !options.trim().equals("") ) {
		        			//  set default options
		        			if (bl == null)
		        				bl = new BuildList();
		        			bl.setDefaultOptions(options);
		        		}
		        	} else {
		        		data = s;
		        	}
		        	
		            ReleaseName rn = parseLine(data, ctxrel, imp);
		            if (rn != null) {
		                list.add(rn);
		                if (options != null) {
		                	if (bl == null)
		                		bl = new BuildList();
		                	bl.setOptions(rn, options);
		                	debug.out("set "+bl+": "+rn+": "+options);
		                }
		            }
		        }
		    } catch (IOException e) {
		        // Entries parsed before the read error are still returned.
		        MessageHandler.get(ctx).Error("cannot evaluate datastream");
		    }

		    if (bl != null) {
		    	bl.setList(new ReleaseList.Simple(list));
		    	return bl;
		    } else {
		    	ReleaseList rl = new ReleaseList.Simple(list);
			    debug.out("found entries: "+list+" -> "+rl);
			    return rl;
		    }

		}

		/**
		 * Line grammar is [symbol:] project [release]. In import mode a line with extra tokens
		 * after the release is ignored. With context release 2.0, "a: proj dev" gives (proj, 2.0),
		 * "proj *1.0" gives (proj, 1.0), and "proj" alone gives (proj, 2.0).
		 */
		private ReleaseName parseLine(String line, String ctxrel, boolean imp) {
		
			line = line.trim();
			
		    if (ProjectVersionAccess.skipLine(line))
		        return null;
		
		    int i;
		    if ((i = line.indexOf("#")) > 0) // # may only appear after begin of line - allows usage of # as prefix for comment char
		        line = line.substring(0,i);
		
			StringTokenizer t = new StringTokenizer(line);
			if (!t.hasMoreTokens())
				return null;
				
		    String release = null;
		    String project = t.nextToken();

		
			//  a first token ending with ':' is a symbolic project name and is skipped
			if (project.endsWith(":")) {
			    if (!t.hasMoreTokens())  {
			        MessageHandler.get(ctx).Error("cannot evaluate line : "+line);
			        return null;
			    }
			    project = t.nextToken();
			}
		
			if (t.hasMoreTokens()) {
			    release = t.nextToken();
			    
			    if (imp && t.hasMoreTokens())
			    	return null;
			} else {
			    // Without a release token or a context release, the line is reported as an error
			    // below.
			    release = ctxrel;
			}
		
			if (release != null) {
			    if (release.startsWith("*")) {
			    	//  a leading "*" keeps the release unmapped
			    	release = release.substring(1);
			    } else if (ctxrel != null) {
			    	//  "dev" is synonym for context release
			    	if (release.equals("dev")) {
			    		release = ctxrel;
			    	} else {
			    		release = VersionMapper.mapRel(release, ctxrel);
			    	}
			    }
				return new ReleaseName(project, release);
			} else {
			    MessageHandler.get(ctx).Error("cannot evaluate line: "+line);
			    return null;
			}
		}

		/**
		 * Command-line driver: -p and -r set project and release, other option letters go to
		 * StdArgHandler, and each remaining argument is resolved as a list name and its entries
		 * are printed.
		 */
		public static void main(String[] args) {
			final int argc = args.length;
			int c = 0;
		
			StdArgHandler std = new StdArgHandler(9);
				    
			Context ctx = std.ctx;
			MessageHandler msg = std.msg;
			Dependencies.get(ctx);
		    Settings settings = Settings.get(ctx);
			ContextFactory fac = ContextFactory.get(ctx);
		    
			msg.setAbortOnError(true);

			File depotroot = null;
			File root = null;

		    boolean dflag = false;
			boolean gflag = false;
		    boolean sflag = false;
		    
			if ( (argc == 0) || "help".startsWith(args[0]) ) {
			  System.out.println("evaluate project lists:");
			  System.out.println("  Syntax: [help] | <options> [<project> <release> ]");
			  System.out.println("  Options:");
			  std.help();
			  System.out.println("    -p <project>          project context");
			  System.out.println("    -r <release>          release context");
			  System.out.println("    -B  <host>:<port>://<path>   build server depot specification");
			} else {
				//  set up Japro environment
				settings.setupJaproEnv(new File("."));
				
			    // Option letters may be combined, such as "-pr proj rel"; each letter that needs a
			    // value consumes the next argument in order.
			    while ( (argc > c) && args[c].startsWith("-") ) {
					final String opt = args[c++];
				    
					for (int i=1; i < opt.length(); i++) {
						switch (opt.charAt(i)) {
					
							case 'p':
								if (argc > c) {
									settings.setProject( args[c++] );
								} else {
									std.Error("project missing");
								}
								break;
								
							case 'r':
								if (argc > c) {
									settings.setRelease( args[c++] );
								} else {
									std.Error("release missing");
								}
								break;
								
							default:
								c = std.handleArg(opt.charAt(i), args, c);
						}
					}
			    }
			    
				depotroot = settings.getDepotRoot();
				if (!depotroot.isDirectory())
					std.Error("depot root "+depotroot+" is no directory");
				
				ReleaseName name = null;
				// A project context needs both project and release; a release alone only sets the
				// release context.
				if ( (settings.getRelease() != null) && (settings.getProject() != null) ) {
					name = new ReleaseName(settings.getProject(), settings.getRelease());
					fac.setProjectContext(name);
				}
				  
				if (settings.getRelease() != null) {
					fac.setReleaseContext(settings.getRelease());
				}
				
				// File-system access is forced whenever the depot is not in use.
				if (!settings.useDepot())
					settings.setUseFileSystem(true);
				
				if (depotroot != null)
					fac.setWorkSpaceRoot(depotroot);
				
				// Every remaining argument is a list name, and a name that resolves to nothing
				// only produces a warning.
				while ( (argc - c) > 0) {
				    String list = args[c++];
					msg.Out("LN", "list "+list+": ");
					ReleaseList l = fac.getList(list);
					if (l == null) {
						msg.Warning("list not found");
					} else {
						for (ReleaseIterator r=l.iterator(); r.hasNext(); ) {
						    final Object rn = r.next();
						    msg.Out("RN", "  "+rn);
						}
					}
				}
			}
			
		}
	}

	
}
