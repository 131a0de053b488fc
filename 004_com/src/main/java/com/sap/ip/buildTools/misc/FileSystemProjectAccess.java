/*
 * Reads build-project configuration from directory trees and finds project versions on local,
 * global and info-depot search paths. The static evaluate methods turn a project root's optional
 * cfg files into a ProjectData, ignoring any file that cannot be read. An instance answers
 * getProjectData by checking its cache, then the registered local project, then known master
 * projects, then the search paths, using tryMaster to assemble a FileSystemMaster.Master from
 * several roots. The private evaluate adds a baseline import and an effective include list, which
 * buildClosure computes recursively through getProjectData with a stack of project names that
 * stops cycles.
 */
package com.sap.ip.buildTools.misc;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;
import java.util.StringTokenizer;

/**
 * Project data access for projects on the file system.
 */
public class FileSystemProjectAccess implements ProjectData.Factory {

    /**
     * l1 traces the steps of a version lookup; l2 traces closure building and directory probing in
     * tryMaster.
     */
    static Debug debug = Debug.getDebug("main/projectdata/filesys");
    static Debug.Level l1 = debug.getDebugLevel("info");
    static Debug.Level l2 = debug.getDebugLevel("detail");
    static Debug.Level l3 = debug.getDebugLevel("fine");

    /**
     * A missing cfg/import.lst makes the FileReader throw before anything is added, and the catch
     * leaves sp unchanged; the null entry is therefore added only when the file opened.
     */
    private static void readSubProjectImports(SubProjectData sp, File dir) {
        try {
            BufferedReader r = new BufferedReader(new FileReader(
										  new File(dir, "cfg/import.lst")));
            sp.addImport(null);
            try {
                List l = ProjectVersionAccess.getSubProjectImports(r);
                for (Iterator i = l.iterator(); i.hasNext(); ) {
                    SubProjectImport spi = (SubProjectImport)i.next();
                    sp.addImport(spi);
                }
            } finally {
                // Closing in finally releases the file even when parsing throws; that IOException
                // is swallowed by the outer catch, so imports added before the failure stay.
                r.close();
            }
        } catch (IOException e) { /* its OK not to be there */ }
    }


    /**
     * Same pattern as readSubProjectImports: the info is set only if cfg/subproject.info opens and
     * parses, otherwise sp keeps no info.
     */
    private static void readSubProjectInfo(SubProjectData sp, File dir) {
        try {
            BufferedReader r = new BufferedReader(new FileReader(
									    new File(dir, "cfg/subproject.info")));
            try {
                sp.setSubProjectInfo(ProjectVersionAccess.getInfo(r));
            } finally {
                r.close();
            }
        } catch (IOException e) { /* its OK not to be there */ }
    }


    /**
     * Evaluate project information
     */
    public static ProjectData evaluate(Settings set, ReleaseName name,
				       FileSystemMaster.Master m) {
        // Converts the release to a version name and takes the get_info and handle_subprojects
        // switches from the settings.
        return evaluate(set, name.asVersion(), m, set.getInfo(), 
			set.handleSubProjects());
    }


    public static ProjectData evaluate(Settings set, VersionName name,
				       FileSystemMaster.Master m) {
        return evaluate(set, name, m, set.getInfo(), set.handleSubProjects());
    }
    

    /**
     * Evaluate project information
     */
    public static ProjectData evaluate(Context ctx, ReleaseName name,
				       FileSystemMaster.Master m, 
				       boolean get_info,
				       boolean handle_subprojects) {
        return evaluate(ctx, name.asVersion(), m, get_info,handle_subprojects);
    }


    public static ProjectData evaluate(Context ctx, VersionName name,
				       FileSystemMaster.Master m, 
				       boolean get_info,
				       boolean handle_subprojects) {

        // The directory overload always sets a FileSystemInfo, so the master can be attached to it
        // here without a null check.
        ProjectData pv = evaluate(ctx, name, m.getRoot(), get_info, 
				  handle_subprojects);
	pv.getFileSystemInfo().setMaster(m);
	return pv;
    }


    /**
     * Evaluate project information
     */
    public static ProjectData evaluate(Context ctx, ReleaseName name,
				       File dir, boolean get_info,
				       boolean handle_subprojects) {
        return evaluate(ctx, name.asVersion(), dir, get_info, 
			handle_subprojects);
    }


    /**
     * Reads, in this order, cfg/project.info (only with get_info), cfg/import.lst, the subprojects
     * (only with handle_subprojects), cfg/macros.lst, cfg/include.lst and cfg/gen/include.lst.
     * Each file is optional; an IOException while reading one keeps the entries already added from
     * it and moves on.
     */
    public static ProjectData evaluate(Context ctx, VersionName name,
				       File dir, boolean get_info,
				       boolean handle_subprojects) {
        BufferedReader r;
        ProjectData pv = new ProjectData(name);
        ProjectInfo pi = null;;
        File cfg = new File(dir, "cfg");
	MessageHandler msg = MessageHandler.get(ctx);

        if (get_info) {
                // check if a project.info exists
            try {
                r = new BufferedReader(new FileReader(new File(cfg, 
							       "project.info")));
                
                
                try {
                    pi = ProjectVersionAccess.getInfo(r);
                    pv.setInfo(pi);
                } finally {
                    r.close();
                }
            } catch (IOException e) { /* its OK not to be there */ }
        }
        
	try {
	    r = new BufferedReader(new FileReader(new File(cfg, "import.lst")));
	    
	    try {
		List l = ProjectVersionAccess.getImports(r);
		for (Iterator i = l.iterator(); i.hasNext(); ) {
		    pv.addImport((ProjectImport)i.next());
		}
	    } finally {
		r.close();
	    }
	} catch (IOException e) { /* its OK not to be there */ }


        // Subprojects come from two sources: directories under src whose name starts with an
        // underscore and that contain a cfg directory, and entries of cfg/subprojects.lst, which
        // may also mark the first kind private.
        if (handle_subprojects) {
 	    File src = new File(dir, "src");
            File files[] = src.listFiles();

	    // listFiles returns null when src is missing or not a directory; the warning does not stop
	    // the method, and subprojects.lst is still read below.
	    if (files == null) {
                // no files available
		msg.Warning("no files in " + src.getPath());
            } 
	    else for (int j=0; j < files.length; ++j) {
		
                File s = files[j];
		// Example: src/_tools with a src/_tools/cfg directory becomes subproject "_tools", whose
		// imports and info come from src/_tools/cfg.
		if (s.isDirectory() && s.getName().startsWith("_")) {
				// subproject
			File subcfg = new File(s, "cfg");

			if (subcfg.exists() && subcfg.isDirectory()) {

                            SubProjectData sp = new 
				SubProjectData(s.getName(), pv);

			    pv.addSubProject(sp);
			    readSubProjectImports(sp, s);
			    readSubProjectInfo(sp, s);
			}
		    }
		}
		
		
                // Accepted line forms are "name: path [visibility]" and "name: visibility". A
                // first token without a trailing colon, or a line with one token, is ignored.
                File list = new File(cfg, "subprojects.lst");
		
                try {
                    r = new BufferedReader(new FileReader(list));
                    try {
                    for (String s = null; (s = r.readLine()) != null; ) {
                        s = s.trim(); 
                        if (ProjectVersionAccess.skipLine(s)) {
                            continue;
                        }
                        StringTokenizer t = new StringTokenizer(s);
			
                        String subname = t.nextToken();
                        String path = t.hasMoreTokens() ? t.nextToken() : null;

                        if (subname != null && subname.endsWith(":")) {
                            subname = subname.substring(0, subname.length()-1);
                            if (path != null) {

                                SubProjectData sp = pv.getSubProject(subname);
				// If the second token is "private" or "public" (any case), it sets the visibility
				// of an already known subproject and creates nothing; for an unknown name nothing
				// happens.
				String vis = path.toLowerCase();
                                    
				if (!vis.equals("private") && !vis.equals("public")) {
                                    // A name already known, for example from the src scan, is not
                                    // redefined, but a trailing visibility on the line is still
                                    // applied to the existing subproject.
                                    if (sp != null) {
				msg.Warning("multiple definition of subproject " +
                                            subname + " in " + pv.getVersion());
			    } else {

				// subproject

				sp = new SubProjectData(subname, path, pv);
				// The path is relative to src, and the helpers append cfg/...: "tools: lib/tools
				// private" reads src/lib/tools/cfg/import.lst and marks tools private.
				File scfg = new File(src, path);

				pv.addSubProject(sp);
				readSubProjectImports(sp, scfg);
				readSubProjectInfo(sp, scfg);

			    }

                                    if (t.hasMoreElements()) {
					vis = t.nextToken().toLowerCase();
                                    } else {
					vis = null;
                                    }
				}

				if (sp != null) {
                                    // Only "private" changes the subproject; "public" or any other
                                    // word leaves it as created.
                                    if (vis != null && vis.equals("private")) {
					sp.setPrivate();
                                    }
				}


                                

                            }
			}
		    }
                    } finally {
                        r.close();
                    }
                } catch (IOException e) { /* its OK not to be there */ } // subprojects.lst
        }
	
	
        // macros.lst
	try {
	    r = new BufferedReader(new FileReader(new File(cfg, "macros.lst")));

	    try {
		List l = ProjectVersionAccess.getMacros(r);
		for (Iterator i = l.iterator(); i.hasNext(); ) {
		    ReleaseName rn = (ReleaseName)i.next();
		    pv.addMacro(rn);
		}
	    } finally {
		r.close();
	    }
	} catch (IOException e) { /* its OK not to be there */ }

        // include.lst
	try {
	    r = new BufferedReader(new FileReader(new File(cfg, "include.lst")));
	    
	    try {
		List l = ProjectVersionAccess.getIncludes(r);
		for (Iterator i = l.iterator(); i.hasNext(); ) {
		    VersionName vn = (VersionName)i.next();
		    pv.addInclude(vn, Settings.get(ctx));
		}
	    } finally {
		r.close();
	    }
	} catch (IOException e) { /* its OK not to be there */ }
	
	// Every result gets a FileSystemInfo; its effective include list is null when
	// cfg/gen/include.lst is absent.
	pv.setFileSystemInfo(new ProjectData.FileSystemInfo(dir,
                             evaluateEffectiveIncludes(dir)));
	return pv;
    }

    
    /**
     * Returns the stored effective include list from cfg/gen/include.lst, or null when it cannot
     * be read; null, unlike an empty list, is treated as missing by the private evaluate.
     */
    public static List evaluateEffectiveIncludes(File dir) {

	File cfg = new File(dir, "cfg");
	BufferedReader r;
	List eff_incl = null;
	
	// gen/include.lst

	try {
	    r = new BufferedReader(new FileReader(new File(cfg, 
							   "gen/include.lst")));
	    
	    try {
		eff_incl = ProjectVersionAccess.getIncludes(r);
	    } finally {
		r.close();
	    }
	} catch (IOException e) {
	    /* its OK not to be there */
   	    l1.out("no effective include list found");
	}

	return eff_incl;
    }

	
    // access to MessageHandler

    private MessageHandler message_handler;

    private MessageHandler getMessageHandler() { 
	return message_handler; 
    }


    /**
     * Add container
     */
    private void registerContainer(MessageContainer c) {
	// Called by the private evaluate with a fresh container before a master is evaluated, paired
	// with unregisterContainer after it.
	message_handler.registerContainer(c);
    }

   private void unregisterContainer(MessageContainer c) {
	message_handler.unregisterContainer(c);
    }


private void Info(String txt) {

	message_handler.Info(txt);
    }


    /**
     * Prefixes the text with name.toString() and ": " so the warning names the version it
     * concerns.
     */
    private void Warning(VersionName name, String txt) {
	message_handler.Warning(name.toString() + ": " + txt);
    }


    private void Warning(String txt) {
	message_handler.Warning(txt);
    }


    private void Error(String txt) {
	message_handler.Error(txt);
    }



    // state variables

    private HashMap versions = new HashMap();
    /**
     * Both maps are keyed by the ProjectData's own version name. masters holds only projects
     * evaluated as top-level masters; versions holds every result of the public getProjectData and
     * serves as its cache.
     */
    private HashMap masters = new HashMap();

    private Settings settings;
    
    private Iterator versions() {
	return versions.keySet().iterator();
    }


    private Iterator masters() {
	// The master search walks this HashMap view with no defined order; its fail-fast iterator is
	// why that search handles ConcurrentModificationException.
	return masters.values().iterator();
    }


    private ProjectData getMaster(VersionName name) {
	return (ProjectData)masters.get(name);
    }


    private ProjectData getVersion(VersionName name) {
	return (ProjectData)versions.get(name);
    }


    /**
     * put replaces an earlier entry with the same version.
     */
    private void addVersion(ProjectData pv) {
	versions.put(pv.getVersion(), pv);
    }


    private void addMaster(ProjectData pv) {
	masters.put(pv.getVersion(), pv);
    }


    
    // evaluate/build master info

    private ProjectData evaluate(VersionName name, 
				 FileSystemMaster.Master m, 
				 ProjectData parent,
                                 Stack stack) {
	
        return evaluate(name, m, parent, null, stack);
    }


    /**
     * Wraps the static evaluate for a master root. With parent null the project is a top-level
     * master and keeps its stored effective include list; with a parent and its own includes the
     * list is rebuilt by buildClosure against the parent and stored in the project. The stack
     * carries project names already being resolved.
     */
    private ProjectData evaluate(VersionName name, 
				 FileSystemMaster.Master m, 
				 ProjectData parent,
                                 String baseline,
				 Stack stack) {
                        
	MessageContainer msg = new MessageContainer();
	ProjectData pv = null;

        File cfg = new File(m.getRoot(), "cfg");

	registerContainer(msg);
	pv = evaluate(settings, name, m);

	// The baseline import pairs the baseline string with the release name of the version being
	// evaluated; only the local project lookup passes a baseline.
	if (baseline != null) {
	    pv.addImport(new ProjectImport("*baseline*",
					new ReleaseName(baseline, name.getReleaseName())));
        }

	List eff_incl = null;
	
	if (parent == null) {
                // master project: read the stored effective include list
                l2.out("reading eff include list");
		eff_incl = pv.getFileSystemInfo().getEffectiveIncludes();
		if (eff_incl == null) {
                    Warning("effective include list not found for " + cfg);
		}
	} else if (pv.hasIncludes()) {
                // in this case, we have to build the list

                l2.out("includes found -> rebuild effective include list");
		eff_incl = buildClosure(parent, pv, stack);
                
		pv.getFileSystemInfo().setEffectiveIncludes(eff_incl);
	}
	
	// The effective list must be non-empty exactly when the project declares includes. Example: a
	// master whose include.lst lists two projects but has no gen/include.lst gives false != true
	// and reports an error; an embedded include without includes leaves eff_incl null and passes.
	if ((eff_incl != null && eff_incl.iterator().hasNext()) != 
            pv.getIncludes().hasNext()) {

	    Error("corrupted effective include list for " + cfg);
	}

	unregisterContainer(msg);

	return pv;
    }

    
    /**
     * Build deep closure of builtin include
     */
    private List /* VersionName */ buildClosure(ProjectData master, 
						 ProjectData project,
						 Stack stack) {

	// Returns null when the project is already on the stack or declares no includes. Otherwise
	// each declared include is replaced by the version the master fixes for that project name,
	// that version is evaluated inside the master, and its own effective includes are merged
	// without duplicates. Example: master effective includes {A 2, B 3}; project A declares B 1,
	// so B 3 is added and then B's effective includes.
	List eff_incl = null;

        if (!stack.contains(project.getProjectName())) {

            l2.enter("build closure for " + project.getVersion() + 
                     " in " + master.getVersion());
            ProjectData.FileSystemInfo fsi = master.getFileSystemInfo();
            Iterator i = project.getIncludes();
            
            if (i.hasNext()) {
                eff_incl = new ArrayList();
                
                // Pushing before the loop means a nested closure that reaches the same project
                // name returns null instead of recursing forever.
                stack.push(project.getProjectName());
                
                while (i.hasNext()) {
                    VersionName v = project.getInclude((String)i.next());
                    VersionName ev = fsi.getEffectiveInclude(v.getProjectName());
                    
                    if (ev == null) {
                        Warning("cannot find effective include in master " + master.getVersion() +
                                "for " + v.getProjectName() + " in included project " + project.getVersion());
                    } else {
                        eff_incl.add(ev);
                        ProjectData pv = getProjectData(master, ev, stack);
                        if (pv == null) {
                            Warning("cannot find/evaluate effective include in master " + master.getVersion() +
                                    "for " + v.getProjectName() + " in included project " + project.getVersion());
                        } else {
                            
                            // also add includes of include(s)
                            
                            ProjectData.FileSystemInfo fsi2 = 
                                pv.getFileSystemInfo();
                            if (fsi2 != null) {
                                List t = fsi2.getEffectiveIncludes();
                                if (t != null) {
                                    for (Iterator j = t.iterator(); j.hasNext(); ) {
                                        VersionName n = (VersionName)j.next();
                                        if (!eff_incl.contains(n)) {
                                            eff_incl.add(n);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Popping restores the stack for sibling branches, so in A→B, A→C, C→B the project
                // B is evaluated twice and not taken for a cycle.
                stack.pop();
            }
            l2.leave();
        } else {
            l2.out(project.getProjectName() + " already on stack");
        }
	
	return eff_incl;
    }

    
    // implementation of ProjectData.Factory

    public FileSystemProjectAccess(Context ctx) {
	// Both come from the same context; main checks that Settings.get yields the same settings
	// object so its parsed options reach this instance.
	message_handler = MessageHandler.get(ctx);
	settings = Settings.get(ctx);
    }
    

    /**
     * Register local project open for working 
     */
    public void updateLocalProject(VersionName name, File base) {
	// getProjectData later compares requested names with this local name and evaluates a match
	// from the given base directory.
	settings.setLocalProject(name, base);
    }


    /**
     * Get project info this name
     */
    public ProjectData getProjectData(VersionName name) {
	// A top-level lookup starts with an empty stack, so no project name is yet counted as in
	// progress.
	return getProjectData(name, new Stack());
    }


    /**
     * Get project info this name
     */
    public ProjectData getProjectData(VersionName name, Stack stack) {
            // Search order: the versions cache; the registered local project; for names with a
            // label or context, the context master and then every known master; then local search
            // paths, global search paths and the info depot. The result is cached in versions;
            // null is returned when nothing is found, and such names are searched again on the
            // next call.
            Iterator i = null;
            ProjectData pv = null;

            pv = getVersion(name);


            if (pv != null) {
                l1.out("found info of " + name + " in cache");
                return pv;
            }

	    VersionName localname = settings.getLocalName();
            File localbase = settings.getLocalBase();

            l1.enter("looking for info of " + name);
            
            VersionName ctx = name.getContext();
            if (ctx != null) {
                l1.out("context version is " + ctx);
            }
            
            // The local project is used only when both local base and local name are set and the
            // requested name equals the local name exactly.
            if (localbase != null && localname != null && name.equals(localname)) {

                // obtain from localbase
                
                FileSystemMaster.Master base = new FileSystemMaster.Master(name.getRelease(), localbase);
                
		l1.out("found local " + base);
                
		File sp;
		// The update clause calls tryMaster after the body has set sp. The loop stops once the
		// master has a gen tree and a src or cfg tree. Example: a local base with src but no gen
		// takes the gen root from the first local path that holds a gen tree for this version.
		for (i = settings.localPaths(); 
		     (base == null || !base.hasGen() || (!base.hasSrc() && !base.hasCfg()) ) 
			 && i.hasNext(); base = tryMaster(name, sp, base)) {
		    
		    sp = (File)i.next();
		    l1.out("" + name + " incomplete -> try local search path " + sp);
                    
		}
		
		// this is a master project
		pv = evaluate(name, base, null, settings.getBaseline(), stack);
		addMaster(pv);
            }

            // lookup master if master and version not equal or context

            if (pv == null && (name.getLabel() != null || ctx != null)) { 
                

                // look for name in first master project

                ProjectData master = null;
                // restart holds the master last returned before the iterator failed; after the
                // iterator is recreated, entries are skipped up to and including it.
                ProjectData restart = null;

                // A context restricts the first attempt to the master registered under that
                // version; the name is found there only if that master's effective include for the
                // project equals the name exactly.
                if (ctx != null) {

                    // only consider master project with version ctx
                    
                    master = getMaster(ctx);
                    if (master != null) {
                        l1.out("looking for " + name + " in master project " + ctx);
                        pv = getProjectData(master, name, stack);
                    }
                }
                
                if (pv == null) {   // no context or context master did not include name
                    
                    l1.out("looking for " + name + " in master projects");

                    for (i = masters(); pv == null && i.hasNext(); ) {
                        try {
                            // this can raise a concurrent modification exception
                            master = (ProjectData)i.next();
                            
                            // Example: masters X, Y, Z; the iterator fails after Y was searched,
                            // so restart is Y; the new iterator skips entries until Y, skips Y
                            // itself too, and resumes with the entries after it.
                            if (restart != null) {

                                // find entry from which to restart the search after restarting the iterator

                                if (restart == master) {
                                    restart = null;
                                }
                                continue;
                            }
                        }
                        catch (ConcurrentModificationException me) {

                            // retry with proper restart

                            System.err.println("*** restarting iteration for " + name);
                            me.printStackTrace(System.err);
                            restart = master;
                            i = masters();
                            continue;
                        }

                        pv = getProjectData(master, name, stack);
                    }
                }
            }


            // Reached for unlabeled names without context, or when no master fixed the requested
            // version as an include.
            if (pv == null) {
		l1.out("looking for " + name + " in local search paths");

		// look for name in local paths first

                FileSystemMaster.Master m = null;

                File sp;
                // m starts null; each path can create or complete m through tryMaster, and the
                // loop stops once m has gen and src or cfg, or the local paths run out.
                for (i = settings.localPaths(); 
		     (m == null || !m.hasGen() || (!m.hasSrc() && !m.hasCfg()) )
                         && i.hasNext(); m = tryMaster(name, sp, m)) {

		    sp = (File)i.next();
		    if (m != null) {

			l1.out("  " + name + " incomplete -> try search path " + sp);
			if (m.hasGen()) {
                            l1.out("  has gen");
			}
			if (m.hasSrc()) {
                            l1.out("  has src");
			}
			if (m.hasCfg()) {
                            l1.out("  has cfg");
			}
                    }
		}

		// not found, now try all other paths

		if (m == null) {
		    
		    // Global paths are searched only when no local path gave any master; a partial local
		    // hit is not completed from global paths.
		    l1.out("looking for " + name + " in other search paths");
		    
		    File sp1;
		    for (i = settings.globalPaths(); 
			 (m == null || !m.hasGen() || (!m.hasSrc() && !m.hasCfg()) ) 
			     && i.hasNext(); m = tryMaster(name, sp1, m)) {
			
			sp1 = (File)i.next();
			if (m != null) {
			    
			    l1.out("  " + name + " incomplete -> try search path " + sp1);
			    
			    if (m.hasGen()) {
				l1.out("  has gen");
			    }
			    if (m.hasSrc()) {
				l1.out("  has src");
			    }
			    if (m.hasCfg()) {
				l1.out("  has cfg");
			    }
			}
		    }
                    
		    // try info depot look up if full release only
                    
		    if (
			(m == null || !m.hasGen() || !m.hasSrc()) && 
			settings.extendPaths() && name.getLabel() == null) {
                        
			// The depot is asked only when the master still lacks gen or src, path extension is on
			// and the name has no label; its build root becomes one more search root for
			// tryMaster.
			l1.out("lookup search path for " + name + " in depot");
                        
			InfoDepotAccess.ReleaseInfo ri = 
                                InfoDepot.get(getMessageHandler()).getReleaseInfo(name.getRelease());
                        
			if (ri != null) {
                                
			    String path = ri.getBuildRoot();
                            
			    l1.out("  search path for " + name + " is " + path);
                            
			    if (path != null) {
				m = tryMaster(name, new File(path), m);
			    }
			} else {
			    Warning("no info depot information found for " + name);
                        }
                    }
                }
                
		if (m != null) {
		    // With build checking, a master without a gen tree is rejected with a warning and pv
		    // stays null; otherwise it is evaluated as a top-level master and registered.
		    if (settings.checkBuild() && !m.hasGen()) {
			Warning(name, "no gen root found (" +  m.getRoot() + ")");
                    } else {
			pv = evaluate(name, m, null, stack);
			addMaster(pv);
		    }
		}
            }
            
            if (pv != null) {
                addVersion(pv);
            }
            
            l1.leave();
            
            return pv;
    }
    

    /**
     * Get project info from within master project
     */
    private ProjectData getProjectData(ProjectData master, VersionName name, Stack stack) {
        // Finds name inside a master only when the master's effective include for that project
        // name equals name exactly. The include's root and gen root are the master's roots plus
        // include_embedding and the project name; it is evaluated with the master as parent, so
        // its includes get a closure, and it is not registered as a master.
        FileSystemMaster.Master m = master.getFileSystemInfo().getMaster();
        ProjectData pv = null;
                    
        l1.out("  looking for " + name + " in " + m.getRoot());

	// lookup master for this include


        VersionName v = master.getFileSystemInfo().getEffectiveInclude(name.getProjectName());

        if (v != null && v.equals(name)) {
            
            FileSystemMaster.Master base = new FileSystemMaster.Master(name.getRelease(), 
                                               new File(m.getRoot(), ProjectVersionClient.include_embedding + name.getProjectName()));

            base.setGenRoot( new File(m.getGenRoot(), ProjectVersionClient.include_embedding + name.getProjectName()));
            
            if (base.getRoot().exists()) {
                pv = evaluate(name, base, master, stack);
                l1.out("  found local include " + base.getRoot() + " (" + m + ")");
            } else {
                Warning(name.toString() + " not found in master project master: " + m.getRoot());
            }
        }
        return pv;
    }


    /**
     * Try to find master
     */
    private FileSystemMaster.Master tryMaster(VersionName name, File root, FileSystemMaster.Master old) {

	// Probes root/project/release and returns old unchanged when that directory is missing or
	// fails the build check, so callers can chain calls across search paths.
	FileSystemMaster.Master m = old;
	boolean failed_build = false;
	VersionName localname = settings.getLocalName();
                
	// Example: root /builds, project app, release 1.0 gives /builds/app/1.0.
	File base = new File(root, name.getProjectName() + "/" +
			     name.getReleaseName());
                
	l2.enter("looking for directory " + base);
                
	if (base.isDirectory()) {


	    boolean gen = FileSystemMaster.hasGen(base);
	    l2.out("has gen: " + gen);
                    
                    // check the build status only for non-local releases with gen data

		    if (!settings.checkBuild() || 
                        ((localname != null && localname.equals(name)) || 
                                !gen ||
			(!(failed_build = !new File(base, "gen/.build.ok").exists())))) {

			l2.out("valid");
			
			// master project is valid
			
			if (old == null) {
			    m = new FileSystemMaster.Master(name.getRelease(), base);
			} else {
			    // With an earlier master: a src tree replaces a non-source master, keeping the old
			    // gen root if the new one has none, and replaces a source master only if it also
			    // has gen. Without src, a gen tree is attached to the old master when that lacks
			    // one.
			    boolean src = FileSystemMaster.hasSrc(base);
			    
			    if (src) {
				
				if (!old.isSource()) {
				    m = new FileSystemMaster.Master(name.getRelease(), base);
				    
				    if (old.hasGen() && ! m.hasGen()) {
					
					// reuse gen root of old root
					l2.out("reuse previous source root");
					m.setGenRoot(old.getGenRoot());
				    }
				    
				} else if (gen) {
				    
				    // gen root takes precedence over source root
				    l2.out("replace previous source root by complete root");
				    m = new FileSystemMaster.Master(name.getRelease(), base);
				}
			    } else {
				
				// append gen if not all available
				
				if (gen && ! m.hasGen()) {
				    l2.out("append previous gen root");
				    // m is old here, so the earlier master is changed in place. Example: path one
				    // gives app/1.0 with src only; path two holds app/1.0 with gen only, so path
				    // two's gen directory becomes its gen root.
				    m.setGenRoot(new File(base, "gen"));
				} 
			    }
			}
		    } else if (failed_build) {
			Warning(name, "build for " + base + " is not indicated as ok");
		    }
		}
		
		l2.leave();
		
	return m;
    }


    // main

    public static void main(String args[]) {
	
        // c is the index of the next unread argument, shared by option parsing and the positional
        // arguments.
        int c = 0;
        int argc = args.length;
	
 	StdArgHandler std = new StdArgHandler(1+8);
	Context ctx = std.ctx;
	MessageHandler msg = std.msg;
	Settings settings = Settings.get(msg);

        msg.setAbortOnError(true);

	File depotroot = null;
	
	String project = null;
	String release = null;
	String version = null;
	
	// Any prefix of "help" given as first argument, such as "h", prints the usage.
	if  (argc == 0 || "help".startsWith(args[0])) {
	    
	    System.out.println("file system project data access for build projects:");
	    System.out.println("  Syntax: [help] | <options> <project> <release> [<versionlabel>]");
	    System.out.println("  Options:");
	    std.help();
	    System.out.println("    -g  check for successful build");
	    System.out.println("    -B  <baseline> evaluate against a baseline project");
	    System.out.println("    -S  <path>  search path for project roots");
	    System.out.println("    -W  <path>  search path for local project roots");
	    System.out.println("    -s  extend search path using info depot");
        } else {
	    // Letters can be combined in one argument; options that take a value consume the following
	    // arguments in letter order, so "-SW /a /b" adds /a as global path and /b as local path.
	    while (argc > c && args[c].startsWith("-")) {
		String opt = args[c++];
		for (int i = 1; i < opt.length(); ++i) {
		    switch (opt.charAt(i)) {
                    case 's': settings.setExtendPaths(true); break;
		    case 'g': settings.setCheckBuild(true); break;
		    case 'S':
			if (argc > c) {
			    settings.addGlobalPath(args[c++]);  
			} else {
			    std.Error("global search path missing");
			}
			break;
		    case 'W':
                        if (argc > c) {
			    settings.addLocalPath(args[c++]);
			} else {
			    std.Error("local search path missing");
			}
			break;
                    case 'B':
                        if (argc > c) {
                            if (settings.getBaseline() != null) {
                                std.Error("only one baseline project allowed"); 
			    }
                            settings.setBaseline(args[c++]);
			} else {
			    std.Error("baseline missing");
			}
                        break;
		    default:
			// Letters not handled here go to the standard handler, which returns the updated
			// argument index.
			c = std.handleArg(opt.charAt(i), args, c);
                    }
		}
            }
	    
            VersionName name = null;
	    
	    // The project and release are the next two positional arguments; a third one, if present,
	    // is the version label.
	    if (argc - c < 2) {
		std.Error("project and release required");
            }
	    project = args[c++];
	    release = args[c++];
	    if (argc - c > 0) {
		version = args[c++];
            }

            name = new VersionName(project, release, version);
            
	    FileSystemProjectAccess fspa = new FileSystemProjectAccess(msg);
	    if (Settings.get(msg) != settings) {
		System.err.println("*** context mismatch ***");
	    }
            // The result is looked up through the cache-backed public path, so the include tree
            // printed next reuses already evaluated versions.
            ProjectData pv = fspa.getProjectData(name);
	    
	    System.out.println("*** Includes");
	    
	    print(fspa, name, "  ");
	    
	    System.out.println("*** Effective Includes");
	    
	    ProjectData.FileSystemInfo fsi = pv.getFileSystemInfo();
	    
	    for (Iterator i = fsi.getEffectiveIncludes().iterator(); i.hasNext(); ) {
		VersionName v = (VersionName)i.next();
		System.out.println("  " + v);
	    }
	}
    }
    

    /**
     * used in main only
     */
    static void print(FileSystemProjectAccess fspa, VersionName name, String prefix) {
        // Recursively prints the declared include tree, indenting each level by two more spaces; a
        // name that cannot be found is printed as not found and not descended into.
        ProjectData pv = fspa.getProjectData(name);
        
        if (pv == null) {
            System.out.println(prefix + "*** " + name + " not found");
        } else {
            Iterator i = pv.getIncludes();
            
            while (i.hasNext()) {
		String p = (String)i.next();
                VersionName v = pv.getInclude(p);
                System.out.println(prefix + v);
                print(fspa, v, "  " + prefix);
            }
        }
    }
    
}
