/*
 * Keeps an index of local build projects, each held either as sources or as build results, and
 * lists, syncs and orders them from a command-line entry point. main parses the options into
 * Settings and a SyncOptions object and configures the one Update kept in the context: depot root,
 * result root, client, local search paths and an optional release filter. It then runs the mode
 * the flags select: modify, add, build order, or info. A FileSystemMaster indexes the local roots;
 * source syncs go through ProjectVersionClient and result syncs through BuildServerClient, and
 * each successful sync adds the project to that index or removes it. Release lists and batch files
 * under project cfg folders and the depot meta folder are scanned lazily into maps, which
 * resetLists and resetBatchs clear.
 */
package com.sap.ip.buildTools.misc;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.StringTokenizer;

/**
 * A per-context sub-context: get() looks it up under KEY, so callers sharing a Context share the
 * roots, filter and index held here.
 */
public class Update extends ContextContainer.SubContext
{
    //-----------------------------------------------
    //   class variables
    //-----------------------------------------------
    static final String KEY = "Update";

    /**
     * SubContext is an inner class, so the qualified super call must supply the enclosing
     * ContextContainer, taken from ctx.getContext(); the name passed is KEY.
     */
    private Update(Context ctx) {
        ctx.getContext().super(KEY);
    }

    /**
     * Returns the instance found under KEY and builds one when the lookup gives null. get itself
     * does not store the new instance, so reuse depends on what the SubContext constructor
     * registers.
     */
    public static Update get(Context ctx) {
        Update me = (Update)ctx.get(KEY);
        if (me == null) {
            me = new Update(ctx);
        }
        return me;
    }

    /**
     * Index of local project roots, one master per release. addPaths fills it, the sync methods
     * add or remove entries, and every listing and lookup here reads from it.
     */
    private FileSystemMaster fsm = new FileSystemMaster();
    /**
     * Workspace root: the root path given to newly created depot clients, the parent of the meta
     * folder scanned for lists and batches, and the default result root.
     */
    private File depotroot = null;
    /**
     * Directory under which result projects that are not yet local are placed, either as
     * resultroot/<depot name>/<release> or directly by addMissingResults.
     */
    private File resultroot = null;
    /**
     * Fallback target for addMissingResults when no result root is set; addPaths fills it with the
     * first local path only if it is still null.
     */
    private File root = null;
    /**
     * Optional release list restricting what is listed and synced. While it is null, only the
     * invert flag decides, through filter(ReleaseName).
     */
    private ReleaseList filter = null;
    private boolean invert = false;
    /**
     * Depot client name. When it is null, source syncs go only into the root of an existing local
     * source copy.
     */
    private String client;

    // project selection for listing
    static final int ALL = 0;
    /**
     * Selection codes passed as the type to fsm.iterator; main also uses them for the info
     * listing, where -y gives SOURCES, -b gives RESULTS, and both or neither give ALL.
     */
    static final int SOURCES = 1;
    static final int RESULTS = 2;

    //-----------------------------------------------
    //   methods
    //-----------------------------------------------

    public void setDepotRoot(File root) {
        // Also resets the result root to the same directory, so setResultRoot has to follow this
        // call to keep a separate result root; main calls them in that order.
        this.depotroot = root;
        this.resultroot = root;
    }

    public File getDepotRoot() {
        return depotroot;
    }

    public void setResultRoot(File root) {
        // A null argument falls back to the current depot root, which may itself still be null.
        if (root == null) {
            root = depotroot;
        }
        this.resultroot = root;
    }

    public File getResultRoot() {
        return resultroot;
    }

    public void setRoot(File root) {
        this.root = root;
    }

    public void setFilter(ReleaseList l) {
        this.filter = l;
    }

    public void setInvertFilter(boolean i) {
        this.invert = i;
    }

    public void setClient(String client) {
        this.client = client;
    }

    /**
     * Each element must be a File. Every path is registered with the index, and the first one
     * becomes root only when no root was set before, so an earlier setRoot call wins.
     */
    public void addPaths(List paths) {
        for (Iterator i = paths.iterator(); i.hasNext(); ) {
            File r = (File)i.next();
            fsm.addPath(r);
            if (root == null) { root = r; }
        }
    }

    private boolean invert(boolean f) {
        return invert ? !f : f;
    }

    public boolean filter(FileSystemMaster.Master m) {
        return filter(m.getRelease());
    }
    
    /**
     * Returns true when the release is to be excluded. With filter list {A} and invert false, A
     * gives false (kept) and B gives true (dropped); invert true swaps both results. Without a
     * list the result is just the invert flag, so inverting excludes everything.
     */
    public boolean filter(ReleaseName r) {
        if (filter == null) { return invert; }
        for (ReleaseList.ReleaseIterator i = filter.iterator(); i.hasNext(); ) {
            if (i.nextRelease().equals(r)) {
                return invert;
            }
        }
        return !invert;
    }

    /**
     * Removes excluded masters from the given list in place and returns the same list object. When
     * no filter list is set, the list comes back unchanged whatever the invert flag says.
     */
    private List/*<master>*/ filterM(List/*<master>*/ l) {
        if (filter != null) {
            for (ListIterator i = l.listIterator(); i.hasNext(); ) {
                if (filter((FileSystemMaster.Master)i.next())) {
                    i.remove();
                }
            }
        }
        return l;
    }

    /**
     * Same in-place filtering as filterM, applied to a list of ReleaseName entries.
     */
    private List/*<releases>*/ filter(List/*<releases>*/ l) {
        if (filter != null) {
            for (ListIterator i = l.listIterator(); i.hasNext(); ) {
                if (filter((ReleaseName)i.next())) {
                    i.remove();
                }
            }
        }
        return l;
    }

    /**
     * Shorthands that fix the selection code passed to list(int, boolean).
     */
    public void listSources(boolean check) { list(SOURCES,check); }
    public void listResults(boolean check) { list(RESULTS,check); }
    public void list(boolean check) { list(ALL,check); }
    /**
     * Walks the index for the chosen selection and prints every master the filter keeps. With
     * check set, each line is compared against the depot and the build server, which costs server
     * calls per project.
     */
    public void list(int type, boolean check) {
        for (Iterator i = fsm.iterator(type); i.hasNext(); ) {
            FileSystemMaster.Master m = (FileSystemMaster.Master)i.next();
            if (filter(m)) { continue; }
            print(m,check);
        }
    }

    public void listSources(String release, boolean check) { list(release,SOURCES,check); }
    public void listResults(String release, boolean check) { list(release,RESULTS,check); }
    public void list(String release, boolean check) { list(release,ALL,check); }
    /**
     * Same as list(int, boolean), but the index iterator is restricted by the release argument.
     */
    public void list(String release, int type, boolean check) {
        for (Iterator i = fsm.iterator(release,type); i.hasNext(); ) {
            FileSystemMaster.Master m = (FileSystemMaster.Master)i.next();
            if (filter(m)) { continue; }
            print(m,check);
        }
    }

    private void print(FileSystemMaster.Master m, boolean check) {
        // The suffix starts as " (unknown)" and is replaced when the change list is non-zero, so 0
        // counts as unknown. For example, change list 1234 and implementation-version 1.2 give "
        // (1234) (1.2)".
        String txt = ""+" (unknown)";
        int cl = m.getChangeList();
        if (cl != 0) {
            txt = " ("+cl+")";
        }
        String iv = m.getProperty("implementation-version");
        if (iv != null) {
            txt += " ("+iv+")";
        }
        int latest = 0;
        boolean outofdate = false;
        // Check mode: a source is out of date when the depot head change is greater than the local
        // change list. With local 100 and head 120 the line ends " [sources out of date (120)]".
        // An IOException leaves the line without a marker.
        if (check) {
            ProjectVersionAccess pva = ProjectVersionAccess.getAccess(getContext(),m.getRelease().asVersion());
            if (pva == null) {
                MessageHandler.get(getContext()).Warning("invalid project "+m.getRelease());
            } else {
                try {
                    latest = pva.getHeadChange();
                    if (latest > cl) {
                        txt += " [sources out of date ("+latest+")]";
                        outofdate = true;
                    }
                } catch (IOException io) { }
            }
            // For result copies, the local version from the build server client is shown when it
            // differs from the implementation-version property. A head version different from the
            // local one marks the results out of date.
            if (m.isResult()) {
                BuildServerClient bsc = BuildServerClient.getClient(getContext(),m.getRoot(),m.getRelease());
                if (iv != null && !iv.equals(bsc.getLocalVersion())) {
                    txt += " ("+bsc.getLocalVersion()+")";
                }
                try {
                    String l = bsc.getHeadVersion();
                    if (!l.equals(bsc.getLocalVersion())) {
                        txt += " [results out of date ("+l+")]";
                        outofdate = true;
                    } else if (outofdate) {
                        txt += " [no up to date build results available]";
                    }
                } catch (IOException io) { }
            }
        }
        // Tag SS marks a source copy and RS a result copy.
        MessageHandler.get(this).Out(
            m.isSource() ? "SS" : "RS",
            "  " +
            m +
            (m.isSource() ? " as source" : " as results") +
            txt);
    }

    /**
     * Each accessor filters, in place, whatever list the index returns, so excluded masters are
     * removed from that list object itself.
     */
    public List/*<master>*/ list() { return filterM(fsm.list()); }
    public List/*<master>*/ list(String release) { return filterM(fsm.list(release)); }
    public List/*<master>*/ sourceList() { return filterM(fsm.sourceList()); }
    public List/*<master>*/ sourceList(String release) { return filterM(fsm.sourceList(release)); }
    public List/*<master>*/ resultList() { return filterM(fsm.resultList()); }
    public List/*<master>*/ resultList(String release) { return filterM(fsm.resultList(release)); }

    /**
     * Release-name variants of the accessors above, limited to source copies and filtered the same
     * way.
     */
    public List/*<releases>*/ sourceReleaseList() { return filter(fsm.sourceReleaseList()); }
    public List/*<releases>*/ sourceReleaseList(String release) { return filter(fsm.sourceReleaseList(release)); }

    /**
     * Makes sure the depot client named by client exists and maps this project. An invalid client
     * is filled in with a fixed description and options, depotroot as its root (so depotroot must
     * be set) and the depot user as owner. A valid client is stored only when adjustMapping
     * reports a change. A store failure is reported as an error and not rethrown, and the method
     * then continues.
     */
    private void assureClient(ReleaseName name) {
        Context ctx = getContext();
        MessageHandler msg = MessageHandler.get(ctx);
        ProjectVersionAccess pva = ProjectVersionAccess.getAccess(ctx,name.asVersion());
        if (pva == null) {
            msg.Error("no access for "+name);
        } else {
            DepotClient dc = pva.getDepotAccess().getDepotClient(client);
            boolean modified = false;
            if (!dc.isValid()) {
                msg.Warning("invalid client "+dc);
                msg.Info("creating client "+client);
                dc.setDescription("this is an automatically created client for syncing projects");
                dc.setOptions("clobber modtime rmdir noallwrite nocompress");
                dc.setRootPath(depotroot.getAbsolutePath());
                dc.setOwner(DepotAccess.getUser(ctx));
                dc.adjustMapping();
                modified = true;
            } else {
                modified = dc.adjustMapping();
            }
            if (modified) {
                try {
                    dc.store();
                } catch (Exception e) {
                    msg.Error("error creating sync client: "+e);
                }
            }
            // The client's server port is written both to the debug log and as an info message.
            Debug.debug1("client server is "+dc.getEnv().getPort());
            msg.Info("client server is "+dc.getEnv().getPort());
        }
    }

    /**
     * When unfiltered with force and without none, the result copies of these releases are first
     * synced to none on an options copy. That pass runs filtered, so source copies are skipped
     * there. In the main loop, filtering skips releases already held locally as results; releases
     * not held locally at all are still synced.
     */
    public void syncSources(ReleaseList list, boolean filter, ProjectVersionClient.Options opts) {
        if (!filter && opts.fflag && !opts.nflag) {
            BuildServerClient.Options b = new BuildServerClient.Options(opts);
            b.nflag = true; b.fflag = false;
            syncResults(list,true,b);
        }
        for (ReleaseList.ReleaseIterator i = list.iterator(); i.hasNext(); ) {
            ReleaseName name = i.nextRelease();
            FileSystemMaster.Master m = fsm.get(name);
            if (filter && m != null && !m.isSource()) { continue; }
            syncSources(name,opts);
        }
    }

    /**
     * Same as the previous method, but the release list is iterated only for the given release.
     */
    public void syncSources(ReleaseList list, String release, boolean filter, ProjectVersionClient.Options opts) {
        if (!filter && opts.fflag && !opts.nflag) {
            BuildServerClient.Options b = new BuildServerClient.Options(opts);
            b.nflag = true; b.fflag = false;
            syncResults(list,release,true,b);
        }
        for (ReleaseList.ReleaseIterator i = list.iterator(release); i.hasNext(); ) {
            ReleaseName name = i.nextRelease();
            FileSystemMaster.Master m = fsm.get(name);
            if (filter && m != null && !m.isSource()) { continue; }
            syncSources(name,opts);
        }
    }

    /**
     * Syncs the release through its VersionName form.
     */
    public boolean syncSources(ReleaseName name, ProjectVersionClient.Options opts) {
        return syncSources(name.asVersion(),opts);
    }

    /**
     * Returns true on success, and on the no-op case below. A release held locally as results is
     * refused, and a release with no local copy that is synced to none without force counts as
     * already done.
     */
    public boolean syncSources(VersionName vname, ProjectVersionClient.Options opts) {
        ReleaseName name = vname.getRelease();
        File directory = null;
        FileSystemMaster.Master m = fsm.get(name);
        if (m != null) {
            if (!m.isSource()) {
                MessageHandler.get(getContext()).Error("project "+name+" not as source");
                return false;
            }
        } else if (opts.nflag && !opts.fflag) {
            return true;
        }
        // Without a client, only an existing source root becomes the target; otherwise directory
        // stays null and is still passed to ProjectVersionClient.sync. With a client, the client
        // is checked first when a depot root is known.
        if (client == null) {
            if (m == null) {
                MessageHandler.get(getContext()).Error("project "+name+" not local");
            } else if (!m.isSource()) {
                MessageHandler.get(getContext()).Error("project "+name+" not as source");
            } else {
                directory = m.getRoot();
            }
        } else {
            if (depotroot != null) {
                assureClient(name);
            }
        }
        // A null returned directory means the sync failed.
        directory = ProjectVersionClient.sync(getContext(),vname,directory,client,"...",null,opts);
        if (directory != null) {
            if (m != null) {
                // After a successful sync to none, the old local root is deleted and the release
                // is dropped from the index. A new release is registered only when it was not
                // synced to none.
                if (opts.nflag) { BuildServerClient.deleteDir(m.getRoot()); fsm.removeProject(name); }
            } else if (!opts.nflag) {
                fsm.addProject(name,directory);
            }
        }
        return directory != null;
    }

    /**
     * Syncs every filtered local source project in its own root and stops at the first failure,
     * returning false; projects after it are not touched.
     */
    public boolean syncSources(ProjectVersionClient.Options opts) {
        for (Iterator i = sourceList().iterator(); i.hasNext(); ) {
            if (!syncSources((FileSystemMaster.Master)i.next(),opts)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same as syncSources(opts), limited to the local source projects of the given release.
     */
    public boolean syncSources(String release, ProjectVersionClient.Options opts) {
        for (Iterator i = sourceList(release).iterator(); i.hasNext(); ) {
            if (!syncSources((FileSystemMaster.Master)i.next(),opts)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Syncs an existing source master in place; the client is checked only when both a client and
     * a depot root are set. A successful sync to none deletes the root and drops the index entry.
     */
    public boolean syncSources(FileSystemMaster.Master m, ProjectVersionClient.Options opts) {
        File directory = null;
        if (!m.isSource()) {
            MessageHandler.get(getContext()).Error("project "+m.getRelease()+" not as source");
            return false;
        }
        directory = m.getRoot();
        if (client != null && depotroot != null) {
            assureClient(m.getRelease());
        }
        directory = ProjectVersionClient.sync(getContext(),m.getVersion(),directory,client,"...",null,opts);
        if (directory != null) {
            if (opts.nflag) { BuildServerClient.deleteDir(m.getRoot()); fsm.removeProject(m.getRelease()); }
        }
        return directory != null;
    }

    /**
     * Mirror of the source variant. When unfiltered with force and without none, source copies are
     * first synced to none on an options copy, filtered so that result copies are skipped. The
     * loop then skips releases already held locally as sources when filtering.
     */
    public void syncResults(ReleaseList list, boolean filter, BuildServerClient.Options opts) {
        if (!filter && opts.fflag && !opts.nflag) {
            ProjectVersionClient.Options s = new ProjectVersionClient.Options(opts);
            s.nflag = true; s.fflag = false;
            syncSources(list,true,s);
        }
        for (ReleaseList.ReleaseIterator i = list.iterator(); i.hasNext(); ) {
            ReleaseName name = i.nextRelease();
            FileSystemMaster.Master m = fsm.get(name);
            if (filter && m != null && m.isSource()) { continue; }
            syncResults(name,opts);
        }
    }

    /**
     * Same as the previous method, but the release list is iterated only for the given release.
     */
    public void syncResults(ReleaseList list, String release, boolean filter, BuildServerClient.Options opts) {
        if (!filter && opts.fflag && !opts.nflag) {
            ProjectVersionClient.Options s = new ProjectVersionClient.Options(opts);
            s.nflag = true; s.fflag = false;
            syncSources(list,release,true,s);
        }
        for (ReleaseList.ReleaseIterator i = list.iterator(release); i.hasNext(); ) {
            ReleaseName name = i.nextRelease();
            FileSystemMaster.Master m = fsm.get(name);
            if (filter && m != null && m.isSource()) { continue; }
            syncResults(name,opts);
        }
    }

    /**
     * Returns the build server sync result. A local source copy is refused, and a missing release
     * synced to none without force counts as done.
     */
    public boolean syncResults(ReleaseName name, BuildServerClient.Options opts) {
        File directory = null;
        FileSystemMaster.Master m = fsm.get(name);
        if (m != null) {
            if (!m.isResult()) {
                MessageHandler.get(getContext()).Error("project "+name+" not as result");
                return false;
            }
        } else if (opts.nflag && !opts.fflag) {
            return true;
        }
        // A release not held locally goes to resultroot/<depot name from the info
        // depot>/<release>. It needs both a result root and release info, and reports an error and
        // returns false when either is missing.
        if (m == null) {
            if (resultroot == null) {
                MessageHandler.get(getContext()).Error("project "+name+" not local");
                return false;
            }
            InfoDepotAccess.ReleaseInfo i = InfoDepot.get(getContext()).getReleaseInfo(name);
            if (i == null) {
                MessageHandler.get(getContext()).Error("no release info for "+name);
                return false;
            }
            directory = new File(resultroot, i.getDepotName() + "/" + name);
        } else if (!m.isResult()) {
            MessageHandler.get(getContext()).Error("project "+name+" not as result");
        } else {
            directory = m.getRoot();
        }
        boolean res = BuildServerClient.sync(getContext(),name.asVersion(),directory,"...",opts);
        if (res) {
            if (m != null) {
                // After a successful sync to none, only the index entry is dropped here; no
                // directory is deleted by this method, unlike the source path.
                if (opts.nflag) { fsm.removeProject(name); }
            } else if (!opts.nflag) {
                fsm.addProject(name,directory);
            }
        }
        return res;
    }

    /**
     * Syncs every filtered local result project of the release and stops at the first failure.
     */
    public boolean syncResults(String release, BuildServerClient.Options opts) {
        for (Iterator i = resultList(release).iterator(); i.hasNext(); ) {
            if (!syncResults((FileSystemMaster.Master)i.next(),opts)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Syncs every filtered local result project and stops at the first failure.
     */
    public boolean syncResults(BuildServerClient.Options opts) {
        for (Iterator i = resultList().iterator(); i.hasNext(); ) {
            if (!syncResults((FileSystemMaster.Master)i.next(),opts)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Syncs an existing result master in its own root, using a VersionName built directly from its
     * release; sync to none drops it from the index.
     */
    public boolean syncResults(FileSystemMaster.Master m, BuildServerClient.Options opts) {
        File directory = null;
        if (!m.isResult()) {
            MessageHandler.get(getContext()).Error("project "+m.getRelease()+" not as result");
            return false;
        }
        directory = m.getRoot();
        boolean res = BuildServerClient.sync(getContext(),new VersionName(m.getRelease()),directory,"...",opts);
        if (res) {
            if (opts.nflag) { fsm.removeProject(m.getRelease()); }
        }
        return res;
    }

    /**
     * Puts the filtered local source releases into Dependencies build order and fetches results
     * for each entry not yet held locally.
     */
    public void addMissingResults(BuildServerClient.Options opts) {
        List/*<releases>*/ list = sourceReleaseList();
        list = Dependencies.get(getContext()).getBuildOrder(list);
        addMissingResults(list,opts);
    }

    /**
     * Same as the previous method, starting only from the local source releases of the given
     * release.
     */
    public void addMissingResults(String release, BuildServerClient.Options opts) {
        List/*<releases>*/ list = sourceReleaseList(release);
        list = Dependencies.get(getContext()).getBuildOrder(list);
        addMissingResults(list,opts);
    }

    private void addMissingResults(List/*<releases>*/ list, BuildServerClient.Options opts) {
        Iterator i = list.iterator();
        System.out.println("*** project closure");
        // Works on a copy of the options with the none flag cleared, so the caller's options stay
        // unchanged and nothing is synced to none here.
        opts = new BuildServerClient.Options(opts);
        opts.nflag = false;
        MessageHandler msg = MessageHandler.get(this);
        File directory = null;
        // With a result root, dirtype 0 is used; otherwise the fallback root is used with dirtype
        // 1. With neither, an error is reported and nothing is synced.
        if (resultroot != null) {
            opts.dirtype = 0;
            directory = resultroot;
        } else {
            if (root == null) {
                MessageHandler.get(getContext()).Error("no directories known");
                return;
            }
            opts.dirtype = 1;
            directory = root;
        }

        while (i.hasNext()) {
            ReleaseName r = (ReleaseName)i.next();
            FileSystemMaster.Master m = fsm.get(r);
            // Releases already held locally in either form are only reported. With -i the missing
            // ones are only listed, and successful syncs here do not update the index.
            if (m != null) {
                msg.Warning("  "+r+": already available as " + (m.isSource() ? "source" : "results"));
            } else {
                msg.Out("TX","  "+r+": not yet available");
                if (!opts.iflag && !BuildServerClient.sync(getContext(),r.asVersion(),directory,"...",opts)) {
                    msg.Warning("syncing of "+r+" failed");
                }
            }
        }
    }
    //-----------------------------------------------
    //   methods
    //-----------------------------------------------

    
    public FileSystemMaster.Master getMaster(ReleaseName name) {
        return fsm.get(name);
    }

    /**
     * False for releases without a local copy as well as for result copies.
     */
    public boolean isSource(ReleaseName name) {
        FileSystemMaster.Master m = fsm.get(name);
        return m != null && m.isSource();
    }
    
    public boolean isResult(ReleaseName name) {
        FileSystemMaster.Master m = fsm.get(name);
        return m != null && m.isResult();
    }

    //-----------------------------------------------
    //   inner classes
    //-----------------------------------------------


    private HashMap lists = null;

    /**
     * A named release list found in a project's cfg folder or the depot meta folder. The master is
     * null for meta lists, and the path is relative to the project root or depot root. The list
     * content is loaded on first use.
     */
    public class RList {
        private String name;
        private String path;
        private FileSystemMaster.Master m;
        private ReleaseList list;

        RList(String name, FileSystemMaster.Master m, String path) {
            this.name = name;
            this.m = m;
            this.path = path;
        }

        public String getName() { return name; }
        public String getPath() { return path; }
        public FileSystemMaster.Master getMaster() { return m; }

        /**
         * True for the three cfg-level lists, whose keys plistname builds as include-, import- or
         * macros- followed by project and release.
         */
        public boolean isStandard() {
            return name.startsWith("import-")
                || name.startsWith("include-")
                || name.startsWith("macros-");
        }

        /**
         * A list that could not be loaded contains nothing.
         */
        public boolean contains(ReleaseName name) {
            ReleaseList l = getList();
            return l == null ? false : l.contains(name);
        }

        /**
         * Loads the list once and caches it; a null result is retried on the next call. For a
         * project list the base name is the text before the first '-', so the key include-p-r
         * loads include through the project root and release. A meta list loads
         * depotroot/meta/<name>.lst with the key used whole.
         */
        public ReleaseList getList() {
            if (list == null) {
                String n = null; String project = null; String release = null;
                File dir = null;
                if (m != null) {
                    int ix = name.indexOf("-");
                    n = name.substring(0,ix);
                    dir = m.getRoot();
                    list = ReleaseList.defaultFactory.getList(dir,m.getReleaseName(),n);
                } else {
                    n = name;
                    dir = new File(depotroot,"meta");
                    ReleaseList.ContextFactory fac = ReleaseList.defaultFactory;
                    list = fac.getList(dir.getAbsolutePath() + "/" + n + ".lst");
                }
            }
            return list;
        }
    }

    /**
     * Rebuilds the map from every filtered local project, then from the .lst files in
     * depotroot/meta. meta/foo.lst gets the bare key foo and path meta/foo.lst, and since meta
     * comes last it replaces a project entry with the same key. A missing meta folder makes list()
     * return null and is skipped.
     */
    private void scanLists() {
        lists = new HashMap<String,RList>();
        for (Iterator i = list().iterator(); i.hasNext(); ) {
            FileSystemMaster.Master m = (FileSystemMaster.Master)i.next();
            scanProject(m);
        }
        if (depotroot != null) {
            File meta = new File(depotroot,"meta");
            String files[] = meta.list();
            if (files != null) for (int j=0; j<files.length; j++) {
                if (files[j].endsWith(".lst")) {
                    String name = files[j].substring(0,files[j].length()-".lst".length());
                    lists.put(name,new RList(name,null,"meta/" + name + ".lst"));
                }
            }
        }
    }

    /**
     * Key is the plistname and path is <path>/<name>.lst; a later add with the same key replaces
     * the earlier entry.
     */
    private void add(FileSystemMaster.Master m, String name, String path) {
        String n = plistname(name,m);
        lists.put(n,new RList(n,m,path + "/" + name + ".lst"));
    }

    /**
     * For list include of project p, release r the key is include-p-r.
     */
    private String plistname(String name, FileSystemMaster.Master m) {
        return name + "-" + m.getRelease().getProjectName() + "-" + m.getRelease().getReleaseName();
    }

    /**
     * Registers the list only when <name>.lst exists in base.
     */
    private void check(FileSystemMaster.Master m, File base, String name, String path) {
        if (new File(base,name + ".lst").exists()) { add (m, name, path); }
    }

    /**
     * Checks cfg/include.lst, cfg/import.lst and cfg/macros.lst, then every .lst in cfg/lists. A
     * cfg/lists/include.lst yields the same key as cfg/include.lst and replaces it.
     */
    private void scanProject(FileSystemMaster.Master m) {
        File lists = new File(m.getRoot(),"cfg");
        check(m, lists, "include", "cfg");
        check(m, lists, "import", "cfg");
        check(m, lists, "macros", "cfg");
        lists = new File(lists,"lists");
        if (lists.exists()) {
            String files[] = lists.list();
            if (files != null) for (int i=0; i<files.length; i++) {
                if (files[i].endsWith(".lst")) { add(m,files[i].substring(0,files[i].length()-".lst".length()), "cfg/lists"); }
            }
        }
    }

    /**
     * Forces a rescan on the next getList or listLists; the methods share the lock, so a reset
     * cannot interleave with a scan.
     */
    public synchronized void resetLists() {
        lists = null;
    }

    /**
     * Scans on first use and returns null for an unknown key.
     */
    public synchronized RList getList(String name) {
        if (lists == null) {
            scanLists();
        }
        return (RList)lists.get(name);
    }

    /**
     * Iterates the current key set; after a reset a new map is built, and an iterator already
     * handed out keeps reading the old one.
     */
    public synchronized Iterator listLists() {
        if (lists == null) {
            scanLists();
        }
        return lists.keySet().iterator();
    }

    //-----------------------------------------------
    //   batchs
    //-----------------------------------------------

    private HashMap/*<batch>*/ batchs;



    /**
     * A batch file found in a project's cfg/batchs folder or the depot meta folder, keyed and
     * loaded like RList. It also carries a description taken from the file's first comment line.
     */
    public class Batch {
        private String name;
        private String path;
        private String desc;
        private FileSystemMaster.Master m;
        private BatchFile batch;

        Batch(String name, FileSystemMaster.Master m, String path) {
            this.name = name;
            this.m = m;
            this.path = path;
        }

        public String getName() { return name; }
        public String getDescription() { return desc; }
        public String getPath() { return path; }
        public void setDescription(String desc) { this.desc = desc; }
        public FileSystemMaster.Master getMaster() { return m; }

        /**
         * Loads and caches the batch file with the same name rule as RList.getList: the base name
         * before the first '-' for project batches, and depotroot/meta/<name>.btc for meta
         * batches.
         */
        public BatchFile getBatchFile() {
            if (batch == null) {
                String n = null; String project = null; String release = null;
                File dir = null;
                if (m != null) {
                    int ix = name.indexOf("-");
                    n = name.substring(0,ix);
                    dir = m.getRoot();
                    batch = BatchFile.defaultFactory.getBatchFile(dir,m.getReleaseName(),n);
                } else {
                    n = name;
                    dir = new File(depotroot,"meta");
                    BatchFile.ContextFactory fac = BatchFile.defaultFactory;
                    batch = fac.getBatchFile(dir.getAbsolutePath() + "/" + n + ".btc");
                }
            }
            return batch;
        }
    }

    private void scanBatchs() {
        batchs = new HashMap();
        for (Iterator i = list().iterator(); i.hasNext(); ) {
            FileSystemMaster.Master m = (FileSystemMaster.Master)i.next();
            scanProjectForBatchs(m);
        }
        if (depotroot != null) {
            File meta = new File(depotroot,"meta");
            String files[] = meta.list();
            if (files != null) for (int j=0; j<files.length; j++) {
                if (files[j].endsWith(".btc")) {
                    String name = files[j].substring(0,files[j].length()-".btc".length());
                    Batch b = new Batch(name,null,"meta/" + name + ".btc");
                    b.setDescription(getDescriptionFor(new File(meta,files[j])));
                    batchs.put(name,b);
                }
            }
        }
    }

    /**
     * Key comes from batchname and path is <path>/<name>.btc; the description is stored as given,
     * possibly null.
     */
    private void addBatch(FileSystemMaster.Master m, String name, String path, String desc) {
        String n = batchname(name,m);
        Batch b = new Batch(n,m,path + "/" + name + ".btc");
        b.setDescription(desc);
        batchs.put(n,b);
    }

    /**
     * Reads leading lines, skipping blank lines and a bare "#". The first "#" line with text gives
     * the description, so "#  build all " gives "build all". The first other non-blank line ends
     * the search with null. Any exception, such as an unreadable file, also gives null. Progress
     * is printed to stdout, and the reader is closed in finally.
     */
    private String getDescriptionFor(File file) {
        String d = null;
        System.out.println("get description for "+file);
        try {
            BufferedReader r = new BufferedReader(new FileReader(file));
            try {
                String l;
                while ((l = r.readLine()) != null) {
                    l = l.trim();
                    if (l.startsWith("#")) {
                        if (l.length() > 1) {
                            d = l.substring(1).trim();
                            System.out.println("  found "+d);
                            return d;
                        } else {
                            System.out.println("  empty comment");
                        }
                    } else if (!l.equals("")) {
                        break;
                    }
                }
                System.out.println("  no comment found");
                return null;
            } finally {
                r.close();
            }
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Same key scheme as plistname: for batch nightly of project p, release r the key is
     * nightly-p-r.
     */
    private String batchname(String name, FileSystemMaster.Master m) {
        return name + "-" + m.getRelease().getProjectName() + "-" + m.getRelease().getReleaseName();
    }

    private void checkBatch(FileSystemMaster.Master m, File base, String name, String path) {
        File f;
        if ((f = new File(base,name + ".btc")).exists()) {
            addBatch(m, name, path, getDescriptionFor(f));
        }
    }

    /**
     * Only cfg/batchs is scanned; unlike lists, there are no fixed cfg-level batch names.
     */
    private void scanProjectForBatchs(FileSystemMaster.Master m) {
        File batchs = new File(m.getRoot(),"cfg");
        batchs = new File(batchs,"batchs");
        if (batchs.exists()) {
            String files[] = batchs.list();
            if (files != null) for (int i=0; i<files.length; i++) {
                if (files[i].endsWith(".btc")) {
                    String name = files[i].substring(0,files[i].length()-".btc".length());
                    addBatch(m,name, "cfg/batchs", getDescriptionFor(new File(batchs,files[i])));
                }
            }
        }
    }

    /**
     * Forces a rescan on the next getBatch or listBatchs, under the same lock.
     */
    public synchronized void resetBatchs() {
        batchs = null;
    }

    /**
     * Scans on first use and returns null for an unknown key.
     */
    public synchronized Batch getBatch(String name) {
        if (batchs == null) {
            scanBatchs();
        }
        return (Batch)batchs.get(name);
    }

    /**
     * Iterates the current key set; a later reset replaces the map without affecting this
     * iterator.
     */
    public synchronized Iterator listBatchs() {
        if (batchs == null) {
            scanBatchs();
        }
        return batchs.keySet().iterator();
    }

    /**
     * Splits on commas, trims each entry and keeps only existing directories. Null gives an empty
     * list, and for "a, b" where only a is a directory the result holds just a.
     */
    public static List getSearchPathList(String v) {
        List list = new ArrayList();
        if (v != null) {
            for (StringTokenizer t = new StringTokenizer(v,","); t.hasMoreTokens(); ) {
                String path = t.nextToken().trim();
                File f = new File(path);
                if (f.isDirectory()) {
                    list.add(f);
                }
            }
        }
        return list;
    }
    
    
    /**
     * Command-line entry: options first, then optional positional release or project/release
     * arguments, then the single operation selected by the flags.
     */
    public static void main(String[] args) {
        int c = 0;
        int argc = args.length;
        StdArgHandler std = new StdArgHandler(11);
        Context ctx = std.ctx;
        MessageHandler msg = std.msg;

        Dependencies depend = Dependencies.get(ctx);
        Settings settings = Settings.get(ctx);
        Update upd = Update.get(ctx);

        msg.setAbortOnError(true);

        String project = null;
        String release = null;
        File depotroot = null;
        File resultroot = null;
        File root = null;

        // Shared flag set. Separate option copies for the build server and the project version
        // client are made from it after option parsing.
        SyncOptions opts = new SyncOptions();

        boolean cflag = false;
        boolean eflag = false;
        boolean bflag = false;
        boolean yflag = false;
        boolean uflag = false;
        boolean aflag = false;
        boolean oflag = false;
        boolean Oflag = false;
        new ArrayList();
        List/*<string>*/ listnames = null;
        boolean invflag = false;

        // Any prefix of "help", such as "h", shows the help text.
        if (argc == 0 || "help".startsWith(args[0])) {
            System.out.println("update of local build projects:");
            System.out.println("  Syntax: [help] | <options> [<project> <release> ]");
            System.out.println("  Options:");
            std.help();
            System.out.println("    -i                    print info only");
            System.out.println("    -C                    check client vs server for -i");
            System.out.println("    -d                    use depot info instead of filesystem");
            System.out.println("    -g                    check for successful build");
            System.out.println("    -S  <path>            search path for project roots");
            System.out.println("    -W  <path>            search path for local project roots");
            System.out.println("    -X  <path>            local workspace root");
            System.out.println("    -M  "+
                "[<project>/<release>[#<label>]:]<project>=[<release>#]<label>"+"  "+"include mapping");
            System.out.println("    -s                    extend search path using info depot");
            System.out.println("    -v                    verbose");
            System.out.println("    -f                    force sync");
            System.out.println("    -n                    sync to none");
            System.out.println("    -R                    scratch sync");
            System.out.println("    -c  <clientname>      client name to sync master project");
            System.out.println("    -y                    handle source projects");
            System.out.println("    -b                    handle result projects");
            System.out.println("    -e                    print environment");
            System.out.println("    -u                    update projects");
            System.out.println("    -a                    add missing result projects to local environment");
            System.out.println("    -o                    build order");
            System.out.println("    -O                    rebuild order");
            System.out.println("    -!                    invert project list");
            System.out.println("    -L <list name>        list of projects to handle");
            System.out.println("    -l <proj> <rel>       single list element");
            System.out.println("    -B <host>:<port>://<path>   build server depot specification");
        } else {
            // Sets up the environment from the current directory before parsing; -X can set it up
            // again from another directory.
            settings.setupJaproEnv(new File("."));

            // Options are read while arguments start with "-". Letters can be combined, and each
            // letter taking a value consumes the next argument in order, so "-cW name dir" sets
            // the client to name and adds dir as a local path.
            while (argc > c && args[c].startsWith("-")) {
                String opt = args[c++];
                for (int i=1; i<opt.length(); i++) {
                    switch(opt.charAt(i)) {
                        case 'M':
                            if (argc > c) {
                                settings.addIncludeMapping(args[c++]);
                            } else {
                                std.Error("mapping missing");
                            }
                            break;
                        case 'S':
                            if (argc > c) {
                                settings.addGlobalPath(new File(args[c++]));
                            } else {
                                std.Error("global search path missing");
                            }
                            break;
                          case 'R':
                              opts.rflag = true;
                            break;
                        case 'W':
                            if (argc > c) {
                                File tmp;
                                settings.addLocalPath(tmp = new File(args[c++]));
                                if (root == null) { root = tmp; }
                            } else {
                                std.Error("local search path missing");
                            }
                            break;
                        case 'X':
                            if (argc > c) {
                                File tmp = new File(args[c++]);
                                if (tmp.isDirectory()) {
                                    settings.setupJaproEnv(tmp);
                                } else {
                                    std.Error(""+tmp+" is no directory");
                                }
                            } else {
                                std.Error("local search path missing");
                            }
                            break;
                        case 'c':
                            if (argc > c) {
                                settings.setClient(args[c++]);
                            } else {
                                std.Error("client missing");
                            }
                            break;
                        case 'L':
                            if (argc > c) {
                                if (listnames == null) { listnames = new ArrayList(); }
                                listnames.add(args[c++]);
                            } else {
                                std.Error("list name missing");
                            }
                            break;
                        case 'l':
                            // Takes two arguments. The ReleaseName is added to the same list as -L
                            // names, so listnames mixes String and ReleaseName entries.
                            if (argc > c+1) {
                                if (listnames == null) { listnames = new ArrayList(); }
                                String p = args[c++]; String r = args[c++];
                                listnames.add(new ReleaseName(p,r));
                            } else {
                                std.Error("list element missing");
                            }
                            break;
                        case 'B':
                            if (argc > c) {
                                String dep = args[c++];
                                BuildServerDepot.get(ctx).setBuildServerDepot(dep);
                            } else {
                                std.Error("build server depot and/or project missing");
                            }
                            break;
                        case 'n': opts.nflag = true; break;
                        case 'g': settings.setCheckBuild(true); break;
                        case 'f': opts.fflag = true; break;
                        case 'i': opts.iflag = true; break;
                        case 'C': cflag = true; break;
                        case 'v': opts.vflag = true; break;
                        case 'e': eflag = true; break;
                        case 'b': bflag = true; break;
                        case 'y': yflag = true; break;
                        case 's': settings.setExtendPaths(true); break;
                        case 'd': settings.setUseDepot(true); break;
                        case 'u': uflag = true; break;
                        case 'a': aflag = true; break;
                        case 'o': oflag = true; break;
                        case 'O': Oflag = true; break;
                        case '!': invflag = true; break;
                        // Letters not handled here go to StdArgHandler, which returns the updated
                        // argument index.
                        default: c = std.handleArg(opt.charAt(i),args,c); break;
                    }
                }
            }


            // Called for its effect; the returned access object is not kept.
            BuildServerDepot.get(ctx).getBuildServerDepotAccess();
            ReleaseName name = null;
            List modlist = null;

            // One argument is a release, two are one project/release, and an even count above two
            // is a list of pairs. For example, "p1 r1 p2 r2" gives a modlist of two names, and an
            // odd count above two is an error.
            if (argc - c > 0) {
                if (argc - c == 1) {            // <release>
                    release = args[c++];
                } else if (argc - c == 2) {    // <project> <release>
                    project = args[c++];
                    release = args[c++];
                    name = new ReleaseName(project,release);
                } else if ((argc - c) % 2 != 0) { // [<project> <release>]+
                    std.Error("list of project release pairs required");
                } else {
                    modlist = new ArrayList();
                    while (argc - c >= 2) {
                        String pro = args[c++];
                        String rel = args[c++];
                        modlist.add(new ReleaseName(pro,rel));
                    }
                }
            }

            if (!settings.hasLocalPaths() && uflag) {
                std.Error("local search path required for update");
            }


            // -u, -b, -y or -n select modification, -a adding missing results, -o or -O ordering;
            // with none of them only info output runs.
            boolean MODOp = uflag || bflag || yflag || opts.nflag;
            boolean ADDOp = aflag;
            boolean SEQOp = oflag || Oflag;
            boolean INFOp = !MODOp && !ADDOp && !SEQOp;




            // At most one of the three operation groups may be chosen at once.
            if ((MODOp ? 1 : 0)
                + (ADDOp ? 1 : 0)
                + (SEQOp ? 1 : 0) > 1) {
                std.Error("only modification or add or build order");
            }


            // Selection for the info listing only: -b alone gives RESULTS, -y alone SOURCES, both
            // or neither ALL.
            int mode = ALL;
            if (bflag || yflag) {
                if (bflag) {
                    if (yflag) {
                        mode = ALL;
                    } else {
                        mode = RESULTS;
                    }
                } else {
                    mode = SOURCES;
                }
            }




            // The file system is used for lookup only for -a or -o/-O runs without -d; every other
            // run uses the depot.
            if (settings.useDepot() || MODOp || (!ADDOp && !SEQOp)) {
                msg.Out("TX","using depot to lookup projects");
                settings.setUseDepot(true);
            } else {
                msg.Out("TX","using filesystem to lookup projects");
                settings.setUseFileSystem(true);
            }


            String client = settings.getClient();

            depotroot = settings.getDepotRoot();
            if (depotroot != null && !depotroot.isDirectory()) {
                std.Error("depot root "+ depotroot +" is no directory");
            }
            resultroot = settings.getResultRoot();

            // The depot root takes precedence, and a -W root is applied only without one. addPaths
            // below may still set root from the first local path.
            if (depotroot != null) {
                upd.setDepotRoot(depotroot);
            } else if (root != null) {
                upd.setRoot(root);
            }
            if (resultroot != null) {
                upd.setResultRoot(resultroot);
            }
            upd.setClient(settings.getClient());
            upd.addPaths(settings.getLocalPaths());

            ReleaseList rlist = null;
            // Builds the filter from -L and -l with the project, release and depot root as
            // context; -! inverts it.
            if (listnames != null) {
                ReleaseList.ContextFactory f = ReleaseList.ContextFactory.get(ctx);
                if (name != null) {
                    f.setProjectContext(name);
                }
                if (release != null) {
                    f.setReleaseContext(release);
                }
                if (depotroot != null) {
                    f.setWorkSpaceRoot(depotroot);
                }
                try {
                    rlist = ReleaseList.ContextFactory.get(ctx).getList(listnames);
                    upd.setFilter(rlist);
                    if (invflag) {
                        upd.setInvertFilter(invflag);
                    }
                } catch (Exception e) {
                    std.Error(e.toString());
                }
            }

            // The copies are taken after all flags are parsed; later changes to one copy's none
            // flag do not reach the other copy.
            BuildServerClient.Options bs_opts = new BuildServerClient.Options(opts);
            ProjectVersionClient.Options pv_opts = new ProjectVersionClient.Options(opts);

            // Build order modes work against the filtered local source releases.
            if (SEQOp) {

                List/*<releases>*/ local = upd.sourceReleaseList();

                if (aflag || uflag || opts.nflag) {
                    std.Error("only build order or update mode");
                }

                // -o and -O together are allowed only for a single named project.
                if (name == null && oflag && Oflag) {
                    std.Error("only rebuild or build order");
                }

                // Orders a single name, the local sources of a release, the given pairs, or all
                // local sources, in that priority, relative to the local set.
                if (oflag) {
                    List/*<releases>*/ list;
                    if (name == null) {
                        if (release != null) {
                            list = upd.sourceReleaseList(release);
                        }else if (modlist != null) {
                            list = modlist;
                        } else {
                            list = local;
                        }
                    } else {
                        list = new ArrayList();
                        list.add(name);
                    }

                    Dependencies.handleBuildOrder(
                        depend,
                        list,
                        local,
                        "local order" + (name != null ? " for " + name : ""));
                }

                // The rebuild order is computed from the same choice and is then passed as both
                // the list and the set it is ordered within.
                if (Oflag) {
                    List/*<releases>*/ list;
                    if (name == null) {
                        if (release != null) {
                            list = upd.sourceReleaseList(release);
                        }else if (modlist != null) {
                            list = modlist;
                        } else {
                            list = local;
                        }
                        list = depend.getRebuildOrder(local,list);
                    } else {
                        list = depend.getRebuildOrder(local,name);
                    }


                    Dependencies.handleBuildOrder(
                        depend,
                        list,
                        list,
                        "local rebuild order" +
                            (name!= null ? " for " + name : release != null ? " for " + release : ""));
                }
            }

            // With -u or -n, existing local copies are updated or synced to none: -y alone handles
            // sources, -b alone results, and both or neither handle both kinds.
            if (MODOp) {
                if (uflag || opts.nflag) {

                    if (name == null) { printList(upd,release,yflag || !bflag,bflag || !yflag); }

                    if (yflag || !bflag) {
                        if (name != null) {
                            // A single named project is synced only when it is already held
                            // locally in that form.
                            if (upd.isSource(name)) {
                                upd.syncSources(name,pv_opts);
                            }
                        } else if (release != null) { upd.syncSources(release,pv_opts); } else { upd.syncSources(pv_opts); }
                    }

                    if (bflag || !yflag) {
                        if (name != null) {
                            if (upd.isResult(name)) {
                                upd.syncResults(name,bs_opts);
                            }
                        } else if (release != null) { upd.syncResults(release,bs_opts); } else { upd.syncResults(bs_opts); }
                    }
                } else {

                    // Without -u or -n, new projects are fetched from a list; filtering skips
                    // releases held locally in the other form unless -f forces the sync.
                    boolean filter = !opts.fflag;

                    if (rlist != null && invflag) {
                        std.Error("no inversion possible for new project list");
                    }

                    // A single name without a list becomes a one-element list and is synced
                    // unfiltered.
                    if (name != null && rlist == null) {
                        filter = false;
                        rlist = new ReleaseList.Simple(name);
                    }

                    if (rlist != null) {
                        // Exactly one of -y and -b must be given here.
                        if (bflag && yflag) { std.Error("please select only sources or results"); }
                        if (!bflag && !yflag) { std.Error("please select sources or results"); }

                        if (name == null) { printList(upd,rlist,release,yflag,bflag); }

                        // Fetching sources needs a depot client. A release argument without a
                        // single name limits the list iteration to that release.
                        if (yflag) {
                            if (client == null) { std.Error("please specify client"); }
                            bs_opts.nflag = true;
                            if (name == null && release != null) {
                                upd.syncSources(rlist,release,filter,pv_opts);
                            } else {
                                upd.syncSources(rlist,filter,pv_opts);
                            }
                        } else {
                            pv_opts.nflag = true;
                            if (name == null && release != null) {
                                upd.syncResults(rlist,release,filter,bs_opts);
                            } else {
                                upd.syncResults(rlist,filter,bs_opts);
                            }
                        }
                    } else {
                        std.Error("please specify project and release to sync new project");
                    }
                }
            }

            // -a fetches results for the build order of the local source releases, optionally
            // limited to one release.
            if (ADDOp) {
                if (release != null) {
                    upd.addMissingResults(release,bs_opts);
                } else {
                    upd.addMissingResults(bs_opts);
                }
            }

            // Info mode: -i lists the local projects, with -C checking them against the servers,
            // and -e prints the settings with the password masked.
            if (INFOp) {

                if (opts.iflag) {
                    if (release != null) {
                        upd.list(release,mode,cflag);
                    } else {
                        upd.list(mode,cflag);
                    }
                }
                if (eflag) {
                    msg.Out("TX","*** settings:");
                    if (depotroot != null) {
                        msg.Out("SE","  depot root: "+ depotroot.getAbsolutePath());
                    }
                    if (client != null)    {
                        msg.Out("SE","  client:     "+ client);
                    }
                    if (DepotAccess.getUser(ctx) != null) {
                        msg.Out("SE","  user:       "+ DepotAccess.getUser(ctx));
                    }
                    if (DepotAccess.getPassword(ctx) != null) {
                        msg.Out("SE","  password:   ********");
                    }
                    Iterator i = settings.localPaths();
                    if (i.hasNext()) { msg.Out("SE","  local paths:"); }
                    while (i.hasNext()) {
                        File f = (File)i.next();
                        msg.Out("LP","    "+ f.getAbsolutePath());
                    }
                    i = settings.globalPaths();
                    if (i.hasNext()) { msg.Out("SE","  other paths:"); }
                    while (i.hasNext()) {
                        File f = (File)i.next();
                        msg.Out("OP","    "+ f.getAbsolutePath());
                    }
                }
            }
        }
    }

    /**
     * Does nothing unless msg.isTagged() is true. The releases come straight from the index, so
     * the -L filter does not affect this printout.
     */
    static void printList(Update upd, String release, boolean yflag, boolean bflag) {
        List/*<release>*/ l = null;
        MessageHandler msg = MessageHandler.get(upd);
        if (!msg.isTagged()) { return; }
        if (yflag && bflag) {
            if (release == null) {
                l = upd.fsm.releaseList();
            } else {
                l = upd.fsm.releaseList(release);
            }
        } else if (yflag) {
            if (release == null) {
                l = upd.fsm.sourceReleaseList();
            } else {
                l = upd.fsm.sourceReleaseList(release);
            }
        } else if (bflag) {
            if (release == null) {
                l = upd.fsm.resultReleaseList();
            } else {
                l = upd.fsm.resultReleaseList(release);
            }
        }

        if (l != null) {
            msg.Out("release list for operation");
            for (Iterator i = l.iterator(); i.hasNext(); ) {
                printRelease(msg, (ReleaseName)i.next());
            }
        }
    }

    /**
     * Does nothing unless msg.isTagged() is true. With yflag only releases held locally as sources
     * are printed; with bflag every release not held as source is printed, including releases with
     * no local copy.
     */
    static void printList(Update upd, ReleaseList rlist, String release, boolean yflag, boolean bflag) {
        Iterator i = null;
        MessageHandler msg = MessageHandler.get(upd);
        if (!msg.isTagged()) { return; }
        if (release == null) {
            i = rlist.iterator();
        } else {
            i = rlist.iterator(release);
        }
        while (i.hasNext()) {
            ReleaseName r = (ReleaseName)i.next();
            if ((yflag && upd.fsm.isSource(r))
                || (bflag && !upd.fsm.isSource(r))) {
                printRelease(msg, r);
            }
        }
    }

    /**
     * Each release is printed with tag OR on its own indented line.
     */
    static void printRelease(MessageHandler msg, ReleaseName r) {
        msg.Out("OR","  "+r.toString());
    }
}
