/*
 * Builds and caches a catalogue of layers, projects and releases read from an info depot, and runs
 * two background threads that keep related caches warm. The static getters build the layer and
 * project maps on first use through syncProjects, and each Project builds its own release map on
 * first use through syncReleases. Both contexts are recreated once they are older than an hour,
 * and recreating the main context interrupts the project update thread so that it runs its setup
 * again. refresh() drops the maps and contexts, so the next call rebuilds everything. ConsUpdate
 * keeps a schedule of consolidation cache refreshes ordered by due time.
 */
package com.sap.ip.buildTools.webapp.cons;

import com.sap.ip.buildTools.misc.Context;
import com.sap.ip.buildTools.misc.Debug;
import com.sap.ip.buildTools.misc.Dependencies;
import com.sap.ip.buildTools.misc.DepotAccess;
import com.sap.ip.buildTools.misc.FileDataAccess;
import com.sap.ip.buildTools.misc.InfoDepot;
import com.sap.ip.buildTools.misc.InfoDepotAccess;
import com.sap.ip.buildTools.misc.ProjectData;
import com.sap.ip.buildTools.misc.ProjectIncludeInfo;
import com.sap.ip.buildTools.misc.ProjectVersionAccess;
import com.sap.ip.buildTools.misc.ReleaseList;
import com.sap.ip.buildTools.misc.ReleaseName;
import com.sap.ip.buildTools.misc.Settings;
import com.sap.ip.buildTools.misc.VersionMapper;
import com.sap.ip.buildTools.misc.VersionName;
import com.sap.ip.buildTools.webapp.Config;
import com.sap.ip.buildTools.webapp.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Properties;

public class ProjectDB {
    /**
     * Base of the catalogue nodes; addKeys and refresh do nothing unless a subclass overrides
     * them.
     */
    public static abstract class Element {
	Element(String name) { this.name = name; }
	private String name;
	public String getName() { return name; }
	public String getShortName() { return getName(); }
	public void addKeys(Properties props) {}
	public void refresh() {}
    }
    public static class Project extends Element {
	Project(String name) { super(name); }	
	/**
	 * Keyed by consolidated release name, null until the first sync or after refresh. nreleases
	 * counts distinct keys and nbranches counts every depot directory seen, so two branch
	 * directories mapping to one release give nreleases 1 and nbranches 2.
	 */
	private HashMap releases;
	private int nreleases, nbranches;
	public String getProjectName() { return super.getName(); }
	public String getShortName() { return "Project " + getProjectName(); }
	/**
	 * getKey and getName are both overridable, so for a Layer this stores "layer" mapped to the
	 * bare layer name.
	 */
	public void addKeys(Properties props) {
	    props.setProperty(getKey(), getName());
	}
	/**
	 * Only this project's release map is dropped; the next accessor call rebuilds it.
	 */
	public void refresh() { 
	    releases = null;
	}
	public String getKey() { return "project"; }
	/**
	 * Every caller is synchronized on this project, so the map and counters are written under its
	 * lock.
	 */
	private void syncReleases() {
	    Context ctx = getContext();
	    InfoDepot id = InfoDepot.get(ctx);
	    HashMap depots = new HashMap();
	    l1.enter("sync releases for "+getProjectName());
	    l1.out("getting default settings");
	    // The placeholder release "dummy" is used to get the project's default settings and the
	    // depot they name.
	    InfoDepotAccess.ReleaseInfo ri = id.getReleaseInfo(getProjectName(), "dummy");
	    DepotAccess da;
	    if (ri != null && (da=ri.getDepotAccess()) != null) {
		depots.put(da.getName(), da);
		Log.log("default depot for "+getProjectName()+" is "+da.getName());
	    }
	    l1.enter("scanning release specific settings");
	    FileDataAccess fda = id.getFileDataAccess();
	    String[] dirs = fda.getDirNames(getProjectName());
	    for (int j=0; j<dirs.length; ++j) {
		String n = dirs[j];
		// "cfg" holds configuration, not a release, and is skipped here as in syncProjects.
		if (n.equals("cfg")) continue;
		l1.out("found directory "+n);
		ri = id.getReleaseInfo(getProjectName(), n);
		if (ri != null && (da = ri.getDepotAccess()) != null) {
		    l1.out("depot is "+da.getName());
		    // Depots are keyed by name, so a depot named by several releases is scanned only once.
		    if (!depots.containsKey(da.getName())) { 
			depots.put(da.getName(), da);
			Log.log("found additional depot "+da.getName()+" for "+n);
		    }
		}
	    }
	    l1.leave();
	    l1.enter("scanning depots");
	    // Map and counters start fresh on each sync, so repeated syncs never add to the old
	    // counts.
	    releases = new HashMap();
	    nbranches = nreleases = 0;
	    for (Iterator i = depots.values().iterator(); i.hasNext(); ) {
		da = (DepotAccess)i.next();
		l1.out("scanning "+da.getName());
		dirs = da.getDirNames(getProjectName());
		for (int j=0; j<dirs.length; ++j) {
		    String n = dirs[j];
		    // Several branch directories may map to one consolidated name; the first creates the
		    // Release, and the rest only raise nbranches.
		    String cons = VersionMapper.mapToCons(n);
		    Release r = (Release)releases.get(cons);
		    if (r==null) {
			r = new Release(this, cons);
			releases.put(cons, r);
			++nreleases;
		    }
		    ++nbranches;
		}
	    }
	    l1.leave();
	    l1.leave();
	}
	public synchronized int getNumberOfReleases() { 
	    if (releases == null) syncReleases();
	    return nreleases; 
	}
	public synchronized int getNumberOfBranches() {
	    if (releases == null) syncReleases();
	    return nbranches;
	}
	public synchronized List getReleases() { 
	    if (releases == null) syncReleases();
	    // A copy is returned so callers can iterate without holding the lock; order follows the
	    // HashMap and is unspecified.
	    return new ArrayList(releases.values());
	}
	public synchronized Release getRelease(String name) { 
	    if (releases == null) syncReleases();
	    // Returns null when no depot directory mapped to this name.
	    return (Release)releases.get(name);
	}
    }
    public static class Layer extends Project {
	private String layer;
	/**
	 * The stored project name gets the "_baseline" suffix while getName returns the bare layer:
	 * for "core", getProjectName gives "core_baseline", which is used for depot lookups, and
	 * getName gives "core".
	 */
	Layer(String name) { super(name+"_baseline"); layer = name; }
	public String getName() { return layer; }
	public String getShortName() { return "Layer " + getName(); }
	public String getKey() { return "layer"; }
    }
    public static class Release extends Element {
	private Project project;
	Release(Project p, String name) { super(name); project = p; }
	public String getShortName() { return "Release "+getName(); }
	/**
	 * The project's key goes in first, so the properties name both the project or layer and the
	 * release.
	 */
	public void addKeys(Properties props) { 
	    project.addKeys(props);
	    props.setProperty("release", getName());
	}
	public Project getProject() { return project; }
	public void refresh() {}
    }

    static Debug debug = Debug.getDebug("japroweb/cons/projectdb");
    static Debug.Level l1 = debug.getDebugLevel("info");
    static Debug.Level l2 = debug.getDebugLevel("detail");
    static Debug.Level l3 = debug.getDebugLevel("fine");

    /**
     * One hour in milliseconds; it is the lifetime of both contexts and the cycle length of
     * PeriodicUpdate.
     */
    private static final int lifetime = 3600*1000;
    private static Context ctx = null;
    private static long timestamp;
    /**
     * Not synchronized; the context is rebuilt when it is missing or older than lifetime. For
     * example, one created at t0 is replaced by a call at t0+3600001. Only depot access is enabled
     * on it.
     */
    public static Context getContext() {
	long t = (new Date()).getTime();
	if (ctx == null || t > timestamp + lifetime) {
	    timestamp = t;
	    ctx = Config.createContext();
	    Settings settings = Settings.get(ctx);
	    settings.setUseFileSystem(false);
	    settings.setUseDepot(true);
	    // wakes up the project update thread
	    setup();
	}
	return ctx;
    }
    private static Context pctx = null;
    private static long ptimestamp;
    /**
     * Same lifetime rule as getContext, but sub-project handling and info retrieval are also
     * enabled, and the update thread is not woken.
     */
    public static Context getProjectContext() {
	long t = (new Date()).getTime();
	if (pctx == null || t > ptimestamp + lifetime) {
	    ptimestamp = t;
	    pctx = Config.createContext();
	    Settings settings = Settings.get(pctx);
	    settings.setUseFileSystem(false);
	    settings.setUseDepot(true);
	    settings.setHandleSubProjects(true);
	    settings.setGetInfo(true);
	}
	return pctx;
    }
    public static String getSpecName() { 
	Context ctx = getContext();
	InfoDepot id = InfoDepot.get(ctx);
	return id.getSpecName();
    }

    private static HashMap layers = null;
    private static HashMap projects = null;
    private static int nlayers = 0;
    private static int nprojects = 0;
    /**
     * Every top-level directory except "cfg" becomes a Project, and one ending in "_baseline" also
     * becomes a Layer with the suffix cut off, so "core_baseline" yields Layer "core" and Project
     * "core_baseline".
     */
    private static void syncProjects() {
	Context ctx = getContext();
	InfoDepot id = InfoDepot.get(ctx);
	FileDataAccess fda = id.getFileDataAccess();
	String[] dirs = fda.getDirNames(".");
	layers = new HashMap();
	projects = new HashMap();
	nlayers = nprojects = 0;
	for (int j=0; j<dirs.length; ++j) {
	    String n = dirs[j];
	    if (n.equals("cfg")) continue;
	    if (n.endsWith("_baseline")) {
		String ln = n.substring(0, n.length()-"_baseline".length());
		layers.put(ln, new Layer(ln));
		++nlayers;
	    }
	    projects.put(n, new Project(n));
	    ++nprojects;
	}
    }

    /**
     * Forces refreshing all information from depot.
     */
    public synchronized static void refresh() {
	// Clearing ctx also makes ProjectUpdate.forceUpdate true, and the next getContext call
	// interrupts that thread.
	layers = projects = null;
	ctx = pctx = null;
	Log.log("reset project DB");
    }
    /**
     * Returns a collection of Layer objects
     */
    public synchronized static Collection getLayers() {
	if (layers == null) syncProjects();
	// Returns a copy, so later syncs or refreshes do not change what the caller holds.
	return new HashSet(layers.values());
    }
    /**
     * Returns Layer object for a layer name.
     */
    public synchronized static Layer getLayer(String name) {
	if (layers == null) syncProjects();
	return (Layer)layers.get(name);
    }
    public synchronized static int getNumberOfLayers() { 
	if (layers == null) syncProjects();
	return nlayers; 
    }

    /**
     * Returns a collection of Project objects
     */
    public synchronized static Collection getProjects() {
	// Tests layers rather than projects; syncProjects sets both maps together and refresh clears
	// both together.
	if (layers == null) syncProjects();
	return new HashSet(projects.values());
    }
    /**
     * Returns Project object for a project name.
     */
    public synchronized static Project getProject(String name) {
	if (layers == null) syncProjects();
	return (Project)projects.get(name);
    }
    public synchronized static int getNumberOfProjects() { 
	if (layers == null) syncProjects();
	return nprojects;
    }

    public static InfoDepot getInfoDepot() {
	return InfoDepot.get(getContext());
    }
    public static InfoDepotAccess.ReleaseInfo getReleaseInfo(ReleaseName name) {
	return getInfoDepot().getReleaseInfo(name);
    }

    public static ReleaseList getReleaseList(String name) {
	return ReleaseList.ContextFactory.get(getContext()).getList(name);
    }

    public static ProjectData.Factory getProjectDataFactory() {
	return ProjectData.get(getProjectContext());
    }

    public static ProjectVersionAccess getAccess(VersionName name) {
	return ProjectVersionAccess.get(getContext()).getAccess(name);
    }

    private static ConsUpdate cons_update;
    private static PeriodicUpdate proj_update;
    /**
     * Threads start only when "infosetup" is true; otherwise both fields stay null and setup,
     * updateConsSchedule and shutdown do nothing.
     */
    public static void startup() {
	if (Config.getBoolParameter("infosetup")) {
	    Log.log("start periodic update");
	    proj_update = new ProjectUpdate();
	    proj_update.start();
	    cons_update = new ConsUpdate();
	    cons_update.start();
	} else Log.log("no periodic update");
    }

    private static void setup() {
	// The interrupt breaks the thread's sleep; run then resets lastcycle to 0, so the next
	// handleSetup runs setup.
	if (proj_update != null && proj_update.isAlive()) {
	    proj_update.interrupt();
	}
    }

    public static void updateConsSchedule() {
	if (cons_update != null && cons_update.isAlive()) 
	    cons_update.updateSchedule();
    }

    public static void shutdown() {
	if (cons_update != null && cons_update.isAlive()) {
	    cons_update.shutdownService();
	}
	if (proj_update != null && proj_update.isAlive()) {
	    proj_update.shutdownService();
	}
    }

    private abstract static class PeriodicUpdate extends Thread {
	public PeriodicUpdate() { Log.log("creating "+getClass().getName()); }
	protected long lastcycle = 0;
	protected boolean abort = false;
	protected boolean forceUpdate() { return false; }
	protected void startup() {}
	protected void setup() {}
	/**
	 * Returns how long to sleep in milliseconds. Within lifetime and not forced, it sleeps out the
	 * rest: with lastcycle 1000 and t 601000, next is 3000000. Otherwise it runs setup and sleeps
	 * a full lifetime.
	 */
	protected synchronized long handleSetup() {
	    long next = 0;
	    long t = (new Date()).getTime();
	    Log.log("time is "+new Date());
	    if (!forceUpdate() && t <= lastcycle + lifetime) {
		next = lastcycle + lifetime - t;
	    } else {
		Log.log("calling setup");
		setup();
		next = lifetime;
		// Clears any interrupt raised during setup, for example by setup calling getContext on
		// this same thread, so the following sleep is not ended at once.
		interrupted();
	    }
	    return next;
	}
	public void run() { 
	    startup();
	    while (!abort) {
		try {
		    long t;
		    t = handleSetup();
		    lastcycle = (new Date()).getTime();
		    sleep(t);
		} catch (InterruptedException io) {
		    // An interrupt marks the last cycle as long ago, which forces setup on the next pass
		    // unless a subclass overrides handleSetup.
		    lastcycle = 0;
		}
	    }
	}
	/**
	 * Setting abort before interrupting lets a sleeping thread wake and leave the loop;
	 * ProjectUpdate also checks abort between setup steps.
	 */
	protected void shutdownService() {
	    abort = true;
	    interrupt();
	}
    }

    private static class ProjectUpdate extends PeriodicUpdate {
	/**
	 * The main context is null after refresh, which forces a setup whatever the time since the
	 * last cycle.
	 */
	protected boolean forceUpdate() { return ctx==null; }
	/**
	 * Loads every layer's release map, then loads project data in both contexts for each
	 * "setupprojects" spec. Any exception ends the whole pass quietly.
	 */
	protected void setup() {
	    Log.log("starting project setup");
	    for (Iterator i = getLayers().iterator(); i.hasNext(); ) {
		Layer l = (Layer)i.next();
		l.getReleases();
	    }
	    Log.log("setup projects");
	    try {
		List l = (List)Config.getParameter("setupprojects");
		if (l != null) for (Iterator i=l.iterator(); i.hasNext(); ) {
		    Object o = i.next();
		    CList c = new CList(null, o);
		    Consolidate.CacheKey p = c.getParams();
		    if (!p.complete()) {
			Log.log("specification "+c.getParams()+" incomplete");
			if (abort) return;
			continue;
		    }
		    // A list name takes precedence over a layer, and a layer over a project; a layer spec
		    // is turned into the project "<layer>_baseline".
		    if (p.listname != null) {
			ReleaseList rl = Consolidate.getList(p.listname);
			for (ReleaseList.ReleaseIterator j=rl.iterator(); j.hasNext(); ) {
			    ReleaseName rn = j.nextRelease();
			    setupProject(getProjectContext(), rn.asVersion());
			    if (abort) return;
			    setupProject(getContext(), rn.asVersion());
			    if (abort) return;
			}
			if (abort) return;
			continue;
		    } else if (p.layer != null) {
			VersionName vn = new VersionName(p.layer+"_baseline", p.release);
			setupProject(getProjectContext(), vn);
			if (abort) return;
			setupProject(getContext(), vn);
			if (abort) return;
		    } else if (p.project != null) {
			VersionName vn = new VersionName(p.project, p.release);
			setupProject(getProjectContext(), vn);
			if (abort) return;
			setupProject(getContext(), vn);
			if (abort) return;
		    }
		}
	    } catch (Exception e) {
		// ignore
	    }
	    Log.log("project setup done");
	}
	/**
	 * The results are dropped; the calls are made to fill the given context's data for this
	 * version.
	 */
	void setupProject(Context ctx, VersionName vn) {
	    Log.log("setup cache for project "+vn);
	    ProjectData.Factory pdf = ProjectData.get(ctx);
	    pdf.getProjectData(vn);
	    Dependencies depend = Dependencies.get(ctx);
	    ProjectIncludeInfo.get(ctx);
	    depend.queryEffectiveProjectVersion(vn);
	}
    }

    /**
     * Keeps schedule sorted by ascending due time, with entries matched by CacheKey equality.
     */
    private static class ConsUpdate extends PeriodicUpdate {
	private class Entry {
	    Entry(Consolidate.CacheKey params, long period) { this.params=params; this.period=period; }

	    Consolidate.CacheKey params;
	    Consolidate.CacheKey getParams() { return params; }
    
	    /**
	     * last is 0 until done() is called, so a new entry's due time is only period and it runs
	     * on the first check.
	     */
	    long period, last;
	    void done() { last = (new Date()).getTime(); }
	    long getNext() { return last + period; }
	    long getPeriod() { return period; }
	    void setPeriod(long period) { this.period = period; }
	}
	private List schedule = new ArrayList();
	private synchronized Entry getEntry(Consolidate.CacheKey params) {
	    for (Iterator i = schedule.iterator(); i.hasNext(); ) {
		Entry e = (Entry)i.next();
		if (e.getParams().equals(params)) return e;
	    }
	    return null;
	}
	private synchronized Entry deleteEntry(Consolidate.CacheKey params) {
	    for (ListIterator i = schedule.listIterator(); i.hasNext(); ) {
		Entry e = (Entry)i.next();
		if (e.getParams().equals(params)) {
		    Log.log("removing schedule for "+params);
		    i.remove();
		    return e;
		}
	    }
	    return null;
	}
	private synchronized Entry deleteEntry(Entry d) {
	    for (ListIterator i = schedule.listIterator(); i.hasNext(); ) {
		Entry e = (Entry)i.next();
		if (e == d) {
		    Log.log("removing schedule for "+d.getParams());
		    i.remove();
		    return e;
		}
	    }
	    return null;
	}
	/**
	 * Inserts before the first entry due later, so entries with an equal due time keep their
	 * order: adding 20 to 10,20,30 gives 10,20,20(new),30. previous() steps back over that entry
	 * so add puts the new one in front of it.
	 */
	private synchronized void addEntry(Entry a) {
	    Log.log("adding schedule for "+a.getParams()+": period "+a.getPeriod());
	    for (ListIterator i = schedule.listIterator(); i.hasNext(); ) {
		Entry e = (Entry)i.next();
		if (a.getNext() < e.getNext()) { i.previous(); i.add(a); return; }
	    }
	    schedule.add(a);
	}
	/**
	 * An entry is moved only when its period changes, so it stays sorted; an unchanged entry keeps
	 * its place and timing.
	 */
	private void schedule(Consolidate.CacheKey p, long period) {
	    Entry e = getEntry(p);
	    if (e != null) {
		if (e.getPeriod() != period) {
		    deleteEntry(p);
		    e.setPeriod(period);
		    addEntry(e);
		}
	    } else addEntry(new Entry(p, period));
	}
    
	/**
	 * If updateSchedule removed the entry while it was being processed, it is not put back;
	 * otherwise it is stamped done and reinserted by its new due time.
	 */
	private synchronized void reschedule(Entry e) {
	    e = deleteEntry(e);
	    if (e == null) return;
	    e.done();
	    addEntry(e);
	}
	/**
	 * Reads "setupcons": a string "period:N" sets N minutes for the specs after it ("period:15"
	 * gives 900000 ms), 0 means lifetime, and a bad number is ignored. Entries whose spec is gone
	 * are removed and their cached context is dropped.
	 */
	public synchronized void updateSchedule() {
	    Log.log("update schedule for cons updates");
	    Entry e;
	    List found = new ArrayList();
	    List l = (List)Config.getParameter("setupcons");
	    if (l != null) {
		int period = lifetime;
		for (Iterator i=l.iterator(); i.hasNext(); ) {
		    Object o = i.next();
		    if (o instanceof String) {
			String s = (String)o;
			s = s.trim();
			if (s.startsWith("period:")) try {
			    period = Integer.parseInt(s.substring(7))*1000*60;
			    if (period == 0) period = lifetime;
			} catch (NumberFormatException nfe) {}
		    }
		    CList c = new CList(null, o);
		    Consolidate.CacheKey p = c.getParams();
		    if (p.complete()) { 
			schedule(p, period);
			found.add(p);
		    }
		}
	    }
	    for (ListIterator li = schedule.listIterator(); li.hasNext(); ) {
		e = (Entry)li.next();
		if (!found.contains(e.getParams())) {
		    Log.log("removing schedule for "+e.getParams());
		    Consolidate.removeContextFromCache(e.getParams());
		    li.remove();
		}
	    }
	    Log.log("update done");
	    // Wakes the thread so it checks the new schedule at once; when called from startup on the
	    // thread itself, getPending clears the flag.
	    this.interrupt();
	}
	/**
	 * Only the head is checked, since the list is sorted by due time. The interrupt flag is
	 * cleared first so that a wake-up request does not end the next sleep early.
	 */
	private synchronized Entry getPending() {
	    interrupted();
	    if (schedule.isEmpty()) return null;
	    long t = (new Date()).getTime();
	    Entry e = (Entry)schedule.get(0);
	    if (e.getNext() <= t) return e;
	    return null;
	}
	/**
	 * Only unlabeled versions in a development or patch release are set up, keyed by project and
	 * release alone.
	 */
	void setupCons(VersionName vn) {
	    if (vn.getLabel() != null) return;
	    if (!VersionMapper.isDevRel(vn.getReleaseName()) &&
	        !VersionMapper.isPatchRel(vn.getReleaseName()))
		return;
	    Consolidate.CacheKey params = new Consolidate.CacheKey(null, vn.getProjectName(),
		 null, vn.getReleaseName(), null);
	    setupCons(params);
	}
	/**
	 * When no context can be created, nothing is cached.
	 */
	void setupCons(Consolidate.CacheKey params) {
	    Log.log("set cons cache entry for "+params);
	    Consolidate.ConsContext cctx = Consolidate.createContext(params);
	    if (cctx != null) {
		Consolidate.handleExtendedAnalysis(cctx);
		Consolidate.putContextToCache(params, cctx);
	    }
	}
	protected void startup() {
	    updateSchedule();
	}
	/**
	 * Works through every due entry in order, rescheduling each after its refresh, and never calls
	 * setup, so the hourly cycle does not apply here; the thread then sleeps a minute unless
	 * interrupted.
	 */
	protected long handleSetup() {
	    Entry e;
	    while ((e=getPending()) != null) {
		setupCons(e.getParams());
		reschedule(e);
	    }
	    // wait some time if nothing interrupts
	    return 60*1000;
	}
    }
}
