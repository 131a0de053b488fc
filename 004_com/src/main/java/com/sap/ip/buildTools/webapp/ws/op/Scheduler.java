/*
 * Keeps one scheduler per name in a static registry; each one runs a single current operation,
 * queues the rest as pending in FIFO order, and tracks operations moved to the background. Timed
 * jobs sit in three lists: schedules (active, waiting), suspended (inactive) and assigned
 * (launched, awaiting their operation's end), all indexed by id in jobs. A Timer thread polls each
 * minute, moves due jobs from schedules to assigned and launches them; when a job's operation
 * finishes, finish() reschedules the job with its next start time. Job lists are written to
 * meta/scheduler.db under the workspace root and reloaded for every workspace when the class
 * loads. Code that needs both locks takes the scheduler monitor before the schedules list.
 */
package com.sap.ip.buildTools.webapp.ws.op;

import com.sap.ip.buildTools.data.AbstractData;
import com.sap.ip.buildTools.data.DataMapper;
import com.sap.ip.buildTools.misc.Debug;
import com.sap.ip.buildTools.misc.util.Utils;
import com.sap.ip.buildTools.webapp.Config;
import com.sap.ip.buildTools.webapp.Data;
import com.sap.ip.buildTools.webapp.Log;
import com.sap.ip.buildTools.webapp.WorkspaceContext;
import com.sap.ip.buildTools.webapp.ws.op.schedules.StartCondition;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * operation scheduler.
 */
public class Scheduler {

    //
    // factory stuff
    //

    private static HashMap schedulers = new HashMap();

    /**
     * Synchronized on the class, so two callers asking for the same name always share one
     * instance.
     */
    public synchronized static Scheduler get(String name) {
	Scheduler s = (Scheduler)schedulers.get(name);
	if (s == null) {
	    s = new Scheduler(name);
	    schedulers.put(name, s);
	}
	return s;
    }

    /**
     * Stops the timer before unregistering; operations that are running, pending or in the
     * background are left alone.
     */
    public synchronized static void delete(String name) {
	Scheduler s = (Scheduler)schedulers.get(name);
	if (s != null) {
	    s.shutdownService();
	    schedulers.remove(name);
	}
    }

    public synchronized static void startup() {
    	
    }
    
    /**
     * Signals every registered timer to stop but leaves the schedulers registered.
     */
    public synchronized static void shutdown() {
	for (Iterator i = schedulers.keySet().iterator(); i.hasNext(); ) {
	    Scheduler s = (Scheduler)schedulers.get(i.next());
	    if (s != null)
		s.shutdownService();
	}
    }

    //
    // member stuff
    //

    private String name;
    /**
     * The single foreground operation; null when the slot is free.
     */
    private Operation current;
    /**
     * FIFO queue; its head is started whenever the current slot frees up.
     */
    private ArrayList pending;
    /**
     * Operations running outside the foreground slot; dead ones are pruned by checkBackground().
     */
    private ArrayList background;



    /**
     * Field initializers run before this body, so schedules is still empty and the new timer's
     * loop ends at its first check; _schedule and _setSchedules start a fresh timer once an active
     * job arrives.
     */
    public Scheduler(String name) {
	this.name = name;
	pending = new ArrayList();
	background = new ArrayList();
	timer = new Timer(this);
	timer.start();
    }

	/**
	 * Static, so it changes the shared config for every scheduler, not just this one.
	 */
	public static void setContextPath(String path) {
		Config.setContextPath(path);
	}
	
    public String getName() {
	return name;
    }

    public void delete() {
	delete(getName());
    }

    public int pending() {
	return pending.size();
    }

    public int background() {
	return background.size();
    }

    /**
     * Detects completion lazily: if the current thread has died, finish() clears the slot and
     * starts the next pending operation, so the value returned may be that newly started
     * operation.
     */
    public synchronized Operation getCurrent() {
	if (current != null && !current.isAlive()) {
	    finish(current);
        }
	return current;
    }

    /**
     * Used by finish(): returning early when the argument is current avoids the liveness check,
     * which would otherwise call finish() again and recurse without end.
     */
    private Operation getCurrent(Operation finish) {
	if (current == finish)
	    return current;
	return getCurrent();
    }

    public synchronized List getPending() {
	return new ArrayList(pending);
    }

    private synchronized void checkBackground() {
	for (Iterator i = background.iterator(); i.hasNext(); ) {
	    Operation op = (Operation)i.next();
	    if (!op.isAlive())
		i.remove();
	}
    }

    public synchronized List getBackground() {
    	checkBackground();
	return new ArrayList(background);
    }

    /**
     * Reads the current field directly, so a current operation whose thread has ended still counts
     * as known.
     */
    public synchronized boolean isKnown(String opid) {
    	if (current != null
	    && current.getOpId().equals(opid))
		return true;
	for (Iterator i = background.iterator(); i.hasNext(); ) {
	    Operation op = (Operation)i.next();
	    if (op.getOpId().equals(opid))
		return true;
	}
	for (Iterator i = pending.iterator(); i.hasNext(); ) {
	    Operation op = (Operation)i.next();
	    if (op.getOpId().equals(opid))
		return true;
	}
	return false;
    }

    /**
     * For a job, marks it assigned and records the operation id, persisting that before starting;
     * returns true when the operation starts at once, false when it is queued behind the current
     * one.
     */
    public synchronized boolean launch(Operation op) {
	if (op.isJob()) {
	    Job j = op.getJob();
	    j.setAssigned(true);
	    j.addOperation(op.getOpId());
	    storeSchedules();
	}
	if (getCurrent() == null) {
	    current = op;
	    op.start();
	    return true;
	} else {
	    pending.add(op);
	    return false;
	}
    }

    /**
     * A current operation keeps running but leaves the slot, and the next pending operation
     * starts; a pending one is taken out of the queue and started at once, bypassing the queue.
     */
    public synchronized String backgroundOp(String opid) {
    	checkBackground();
	Operation op = getCurrent();
	if (op != null
	    && op.getOpId().equals(opid)) { // current -> background
		current = null;
	       	if (pending.size() > 0) {
		    current = (Operation)pending.get(0);
		    pending.remove(0);
		    current.start();
		}
	       	background.add(op);
	       	return "active operation sent to background";
	} else {
	    // op still holds the non-matching current operation, so it is cleared before searching
	    // pending.
	    op = null;
	    for (Iterator i = pending.iterator(); i.hasNext(); ) { // pending -> background
		Operation candidate = (Operation)i.next();
		if (candidate.getOpId().equals(opid)) {
		    i.remove();
		    op = candidate;
		    break;
		}
	    }
	    if (op != null) {
		background.add(op);
		op.start();
		return "operation "+op.getOpId()+" started in background";
	    }
	}
	return "operation "+opid+" not active or pending";
    }

    /**
     * For the current operation, frees the slot, starts the next pending one, then releases and
     * reschedules its job; any other operation is just dropped from background if present.
     */
    public synchronized void finish(Operation op) {
	if (getCurrent(op) == op) {
	    current = null;
	    if (pending.size() > 0) {
		current = (Operation)pending.get(0);
		pending.remove(0);
		current.start();
	    }
		if (op.isJob()) {
			op.getJob().setAssigned(false);
			reschedule(op.getJob());
		}
	} else {
	    if (background.contains(op)) {
		background.remove(op);
	    }
	}
    }

    /**
     * A running current operation cannot be removed; a pending one is dequeued and failed with
     * "removed from scheduler", and only if none matched is background searched.
     */
    public synchronized String removeOp(String opid) {
	if (getCurrent() != null
	    && current.getOpId().equals(opid))
		return "operation " + opid + " already running";
	Operation op = null;
	for (Iterator i = pending.iterator(); i.hasNext(); ) {
	    Operation candidate = (Operation)i.next();
	    if (candidate.getOpId().equals(opid)) {
		i.remove();
		op = candidate;
		break;
	    }
	}
	if (op != null) {
	    op.finishWithFailure("removed from scheduler");
	    return "operation " + op.getOpId() + " removed from scheduling";
	}
	for (Iterator i = background.iterator(); i.hasNext(); ) {
	    Operation candidate = (Operation)i.next();
	    if (candidate.getOpId().equals(opid)) {
		i.remove();
		op = candidate;
		break;
	    }
	}
	if (op != null) {
	    op.finishWithFailure("unknown state");
	    return "operation " + op.getOpId() + " removed from scheduling";
	}
	return "operation " + opid + " not pending";
    }

    //
    //
    //

    private static class Timer extends Thread {
	/**
	 * Checked only at the top of the loop, so after shutdownService() the thread can still sleep
	 * up to a minute before ending.
	 */
	boolean abort;
	private final Scheduler scheduler;

	private Timer(Scheduler scheduler) {
		this.scheduler = scheduler;
	    abort = false;
	}

	public void run() {
	    try {
	    	// The thread ends as soon as schedules is empty, which is why scheduling code restarts
	    	// a new Timer when it finds this one dead.
	    	while (!abort && scheduler.schedules.size() > 0) {
	    		Calendar now = StartCondition.now();
	    		// the scheduler before its schedules, as storeSchedules() takes them, or a due job deadlocks
	    		synchronized (scheduler) { synchronized (scheduler.schedules) {
	    			// Due jobs are gathered first so the scan over schedules completes before any
	    			// launch runs.
	    			List due = new ArrayList();
	    			for (ListIterator i = scheduler.schedules.listIterator(); i.hasNext();) {
	    				Job j = (Job)i.next();
	    				// Relies on schedules being in ascending start order: with starts 10:00,
	    				// 10:05, 11:00 and now 10:06, the first two are taken and the scan stops
	    				// at 11:00.
	    				if (j.getStartTime().before(now)) {
	    					// A due job leaves schedules for assigned even when its workspace
	    					// context is gone and no operation was created; it is launched after the scan.
	    					due.add(j);
	    					i.remove();
    						scheduler.assigned.add(j);
	    				} else
	    					break;
	    			}
	    			for (Iterator d = due.iterator(); d.hasNext();) {
	    				JobOperation jo = ((Job)d.next()).createOperation();
	    				if (jo != null) {
	    					scheduler.launch(jo);
	    				}
	    			}
	    		}}
	    		try {
	    			sleep(60 * 1000);
	    		} catch (InterruptedException ie) {
	    			Log.log("timer aborted");
	    			break;
	    		}
	    	}    
	    } catch (Exception e) {
	    	Log.log("OOPS..");
	    	Log.log(e);
	    }
	}

	protected void shutdownService() {
	    abort = true;
	}
    }
  
    //
    //
    
    public static class Job {
    	/**
    	 * Must be numeric when reloaded, since parseJob feeds it to Integer.parseInt.
    	 */
    	String id;
    	String ctxname;
    	Map params;
    	StartCondition start;
    	boolean active;
    	/**
    	 * Set by startJob; makes the next setup() reuse the current start time instead of asking
    	 * for a new one.
    	 */
    	boolean broughtfor;
    	/**
    	 * True from launch until finish(); getJob refuses to edit the job meanwhile.
    	 */
    	boolean assigned;
    	/**
    	 * Ids of operations launched for this job, guarded by the job's monitor.
    	 */
    	List operations;

    	/**
    	 * Takes the next id from the static counter, whether or not the job is ever scheduled.
    	 */
    	private Job(WorkspaceContext ctx, Map params, StartCondition start) {
    		this(Integer.toString(++count), ctx.getName(), params, start);
    	}
    	private Job(String id, String ctxname, Map params, StartCondition start) {
    		this.ctxname = ctxname;
    		Log.log("creating job "+id+" for context "+ctxname);
    		this.id = id;
    		active = true;
    		setup(params, start);
    		operations = new ArrayList();
    	}
    	private void setup(Map params, StartCondition start) {
    		this.params = params;
    		this.start = start;
    		broughtfor = false;
    		assigned = false;
    	}
    	private WorkspaceContext getWorkspaceContext() {
    		return Data.getWorkspaceContext(null, ctxname);
    	}
    	/**
    	 * Computes the next start after now: without a previous start it returns
    	 * getNextStartTime() directly; otherwise it keeps asking while the answer is not after
    	 * now, and each answer must be later than the last or it returns null. With now 12:00,
    	 * last 09:00 and answers 10:00, 11:00, 13:00, it returns 13:00.
    	 */
    	protected Calendar setup() {
    		Calendar now = StartCondition.now();
    		Calendar next = null;
    		Calendar last = null;
    		last = start.getStartTime();
    		if (last == null)
    			return start.getNextStartTime();
    		// Brought forward early (last still after now), the loop is skipped and the original
    		// slot is kept; if last has already passed, the loop sees no progress and yields null.
    		if (broughtfor)
    			next = last;
    		else
    			next = start.getNextStartTime();
        		
    		// The brought-forward flag is one-shot.
    		broughtfor = false;
    		while (next != null && !next.after(now)) {
    			if (next.after(last)) {
    				last = next;
    				next = start.getNextStartTime();
    			} else
    				next = null; // no progress, give up
    		} 
    		return next;
    	}

    	public String getId() {
    		return id;
    	}
    	public boolean isActive() {
    		return active;
    	}
    	public Map getParameterMap() {
    		return params;
    	}
    	public Calendar getStartTime() {
    		return start.getStartTime();
    	}
    	public StartCondition getStartCondition() {
    		return start;
    	}
    	public String getSchedule() {
    		return start.getSchedule();
    	}
    	public boolean isAssigned() {
    		return assigned;
    	}
    	/**
    	 * Only an inactive-to-active change resets the start condition.
    	 */
    	public void setActive(boolean active) {
    		if (!this.active && active)
    			start.reset();
    		this.active = active;
    	}
    	protected void setAssigned(boolean b) {
    		assigned = b;
    	}

    	public synchronized void removeOperation(String id) {
    	    operations.remove(id);
    	}
    	protected synchronized void addOperation(String id) {
    	    operations.add(id);
    	}
    	public synchronized Iterator operations() {
    	    return new ArrayList(operations).iterator();
    	}

    	/**
    	 * Cached batch description; empty string means the batch has none, null means not yet
    	 * looked up.
    	 */
    	private String desc = null;
    	/**
    	 * Jobs with a "steps" parameter are ad hoc; otherwise batch "nightly" described as "full
    	 * build" gives "nightly: full build", and an empty description gives just "nightly".
    	 * Lookup failures return a message without caching.
    	 */
    	public String getDescription() {
    		if (params.get("steps") != null) {
	    		String n = (String)params.get("jobname");
				if (n != null)
					return "Ad Hoc: "+n;
				return "Ad Hoc Step List";
			}
	    	String batchname = (String)params.get("batch");
    	    if (batchname == null)
    	    	return "Invalid";
    	    if (desc == null) {
    	    	WorkspaceContext ctx = getWorkspaceContext();
    	    	if (ctx == null)
    	    	    return "workspace "+ctxname+" not found.";
    	    	com.sap.ip.buildTools.misc.Update upd = ctx.getUpdate();
    	    	com.sap.ip.buildTools.misc.Update.Batch batch = upd.getBatch(batchname);
    	    	if (batch == null)
    	    	    return "batch file "+batchname+" not found in workspace.";
    	    	desc =  batch.getDescription();
    	    	if (desc == null)
    	    	    desc = "";
    	    }
    	    if (desc.equals(""))
    	    	return batchname;
    	    return batchname+": "+desc;
    	}
    	
    	/**
    	 * Returns null when the workspace context can no longer be found.
    	 */
    	public JobOperation createOperation() {
    		WorkspaceContext ctx = Data.getWorkspaceContext(null, ctxname);
    		if (ctx == null)
    			return null;
    		return new JobOperation(params, ctx, this);
    	}
    	public void broughtForward() {
    		broughtfor = true;
    	}



    	/**
    	 * The assigned and brought-forward flags are not written, so a reloaded job always starts
    	 * unassigned.
    	 */
    	public AbstractData.Value getData() {
    		AbstractData.Structure s = new AbstractData.SimpleStructure();
    		s.setField(ID, new AbstractData.StringValue(id));
    		s.setField(CTXNAME, new AbstractData.StringValue(ctxname));
    		s.setField(PARAMS, DataMapper.getData(params));
    		s.setField(START, start.getData());
    		s.setField(ACTIVE, new AbstractData.BooleanValue(active));
    		s.setField(OPERATIONS, DataMapper.getData(operations));
    		return s;
    	}
    }


    /**
     * A blank id yields a fresh unscheduled job; an existing one is refused with null while
     * assigned, otherwise detached from every list and reconfigured, and the caller must schedule
     * it again to re-add it. Unknown ids give null.
     */
    public Job getJob(String jobid, WorkspaceContext ctx, Map params, StartCondition start) {
	Job job = null;
	if (jobid == null || jobid.trim().equals(""))
	    // new job
	    return new Job(ctx, params, start);
	synchronized (schedules) {
	    job = getJob(jobid);
	    if (job != null) { // edit existing job
		if (job.isAssigned()) // cannot edit while assigned
		    return null;
		removeJob(job);
		job.setup(params, start);
		return job;
	    }
	}
	return null;
    }


    /**
     * Builds a throwaway operation with no job just to run its check.
     */
    public static String checkJob(WorkspaceContext ctx, Map params) {
	    return (new JobOperation(params, ctx, null)).check();
	}



    //
    // persistence stuff
    //

    static int count = 0;
    private static final String ID = "id";
    private static final String CTXNAME = "ctxname";
    private static final String PARAMS = "params";
    private static final String START = "start";
    private static final String ACTIVE = "active";
    private static final String OPERATIONS = "operations";


    public Job getJob(String id) {
    	return (Job)jobs.get(id);
    }
    public List getSchedules() {
	synchronized (schedules) {
	    return new ArrayList(schedules);
	}
	}
    public List getSuspended() {
	synchronized (schedules) {
	    return new ArrayList(suspended);
	}
	} 
    public List getAssigned() {
	synchronized (schedules) {
	    return new ArrayList(assigned);
	}
	}
    /**
     * Jobs whose operation is queued or running; reschedule moves them back to schedules or
     * suspended.
     */
    private ArrayList assigned = new ArrayList();
    /**
     * Active waiting jobs; _schedule inserts in ascending start time, which the timer's early stop
     * depends on.
     */
    private ArrayList schedules = new ArrayList();
    private ArrayList suspended = new ArrayList();
    /**
     * Index by id over jobs in any of the three lists.
     */
    private HashMap jobs = new HashMap();
    private static File datafile;
    public static final String SCHEDULES = "schedules";

    /**
     * Writes assigned, then scheduled, then suspended jobs so all survive a reload; on reload each
     * is sorted by its active flag alone.
     */
    public AbstractData.Value getData() {
    	AbstractData.Structure structure = new AbstractData.SimpleStructure();
    	AbstractData.Array a = new AbstractData.SimpleArray();
    	structure.setField(SCHEDULES, a);
	synchronized (schedules) {
	    for (Iterator i = assigned.iterator(); i.hasNext(); ) {
		Job job = (Job)i.next();
		a.addElement(job.getData());
	    }
		for (Iterator i = schedules.iterator(); i.hasNext(); ) {
			Job job = (Job)i.next();
			a.addElement(job.getData());
		}
		for (Iterator i = suspended.iterator(); i.hasNext(); ) {
			Job job = (Job)i.next();
			a.addElement(job.getData());
		}
	}
	return structure;
    }

    /**
     * Returns null on success or when v is null, else an error text; since _setSchedules runs only
     * after every job parses, a bad entry leaves the current lists untouched.
     */
    public String setSchedules(AbstractData.Value v) {
    	Log.log("setting schedules for "+getName());
    	if (v != null) {
	    try {
	    	parseSchedules(v);
	    	storeSchedules();
	    } catch (Exception e) {
	    	Log.log(e);
	    	return "illegal jobs: "+e;
	    }
    	}
    	return null;
    }

    /**
     * A null value yields an empty list, which clears every job.
     */
    private void parseSchedules(AbstractData.Value v) throws AbstractData.ParseException {
    	ArrayList list = new ArrayList();
    	if (v != null) {
    		if (!v.isArray())
    			throw new AbstractData.ParseException("array expected for schedules");
    		AbstractData.Array a = (AbstractData.Array)v;
    		for (Enumeration e = a.elements(); e.hasMoreElements(); ) {
    			v = (AbstractData.Value)e.nextElement();
    			Job job = parseJob(v);
    			list.add(job);
    		}
    	}
		_setSchedules(list);
    }

    private void parseScheduler(AbstractData.Value v) throws AbstractData.ParseException {
    	Log.log("restoring workspace "+getName());
		if (v.isStructure()) {
		AbstractData.Structure s = (AbstractData.Structure)v;
		v = s.getField(SCHEDULES);
	    	parseSchedules(v);
		Log.log("  workspace done");
		} else
	    throw new AbstractData.ParseException("structure expected for scheduler");
	}

    private static class JobOperation extends Exec {
    	private Job job;
	public JobOperation(Map params, WorkspaceContext ctx, Job job) {
	    super(params, ctx);
	    this.job = job;
		setContextPath(Config.getContextPath());		
	}

	public Job getJob() {
	    return job;
	}

	public String getOpName() {
	    return "Execute Job "+job.getId();
	}

    }

    /**
     * A missing id takes the next counter value; a non-numeric id makes parseInt throw
     * NumberFormatException, which setSchedules catches like any other exception. active defaults
     * to true and a missing start condition is rejected.
     */
    private static Job parseJob(AbstractData.Value v) throws AbstractData.ParseException {
	if (v.isStructure()) {
	    AbstractData.Structure s = (AbstractData.Structure)v;
	    String id = getString(s, ID);
	    if (id == null)
		id = Integer.toString(++count);
	    String ctxname = getString(s, CTXNAME);
	    Map params = DataMapper.parseMap(s.getField(PARAMS));
	    boolean active = true;
	    active = DataMapper.parseBoolean(s.getField(ACTIVE), true); // opt.
	    List operations = null;
	    v = s.getField(OPERATIONS); 
	    if (v != null)
		operations = DataMapper.parseList(v);
	    v = s.getField(START);
	    if (v != null) {
	    	StartCondition sc; 
	    	Log.log("restore job "+id+"/"+ctxname+": "+params);
	    	sc = StartCondition.parse(v);
	    	Log.log("  start condition is "+sc);
			Job job;
			// Raises the counter past loaded ids: loading 3 and 7 leaves count 7, so the next new
			// job is "8".
			int ix = Integer.parseInt(id);
			if (ix > count)
				count = ix;
			job = new Job(id, ctxname, params, sc);
			if (operations != null) {
			    for (Iterator i = operations.iterator(); i.hasNext(); )
				job.addOperation((String)i.next());
			}
			// The constructor already set active true, so only false changes anything and the
			// start condition is not reset here.
			job.setActive(active);
			return job;
	    } else
		throw new AbstractData.ParseException("start condition missing");
	} else
	    throw new AbstractData.ParseException("structure expected for job");
    }

    private static String getString(AbstractData.Structure s, String name) {
	AbstractData.Value v = s.getField(name);
	if (v == null)
	    return null;
	return v.toString();		
    }


    static {
    	// Runs at class load: derives the config path from the catalina.home property and loads
    	// jobs for every known workspace; an exception from listing workspaces or creating a
    	// scheduler ends the loop after logging.
    	try {
	    Log.log("*** start up workspace server");
	    datafile = new File(System.getProperty("catalina.home")+"/japro/config.db");
		for (Enumeration e = Data.workspaceNames(); e.hasMoreElements(); ) {
		    String n = (String)e.nextElement();
		    Scheduler sc = Scheduler.get(n);
		    sc.loadSchedules();
		}
    	} catch (Exception e) {
    		e.printStackTrace(System.out);
    		Log.log(e);
    	}
    }

    /**
     * Keeps the given order without sorting and leaves assigned as is; an assigned job whose id is
     * missing from the new index is not rescheduled when its operation finishes.
     */
    private void _setSchedules(List list) {
	boolean active = false;
	synchronized (schedules) {
	    schedules.clear();
	    suspended.clear();
	    jobs = new HashMap();
	    for (Iterator i = list.iterator(); i.hasNext(); ) {
		Job job = (Job)i.next();
		if (job.isActive()) {
		    schedules.add(job);
		    active = true;
		} else
		    suspended.add(job);
		jobs.put(job.getId(),job);
	    }
	    if (active && !timer.isAlive()) {
	    	timer = new Timer(this);
	    	timer.start();
	    }
	}
    }

    /**
     * Only known ids are handled; the job leaves every list, and if schedule() fails (no next
     * start time) that removal is persisted instead.
     */
    private void reschedule(Job job) {
     	synchronized (schedules) {
     		if (jobs.containsKey(job.getId())) {
     			Log.log("reschedule "+job.getId());
     			removeJob(job);
     			if (!schedule(job)) { // in case of error
     				storeSchedules();
     			}
     		} else
     			Log.log("cannot reschedule "+job.getId());
     	}
    }

    
	/**
	 * Rejects ids already indexed; the start time is recomputed when the job is active or has
	 * none, so a suspended job keeps its current time. It is inserted before the first job
	 * starting later, so with 10:00 and 12:00 queued, an 11:00 job lands between them. A null
	 * start means nothing is added.
	 */
	protected boolean _schedule(Job job) {
		synchronized (schedules) {
	    	if (jobs.containsKey(job.getId())) {
	    		Log.log("job "+job.getId()+" already in job list");
	    		return false;
	    	}
	    	Calendar start = job.getStartTime(); 
	    	Log.log("schedule job "+job.getId()+": start time is "+(start == null ? "null" : start.getTime().toString()));
	    	if (start == null || job.isActive()) {
	    		start = job.setup();
	    		Log.log("new start time is "+(start == null ? "null" : start.getTime().toString()));
	    	}
	    	if (start != null) {
	    		ListIterator i;
	    		if (job.isActive())
	    			i = schedules.listIterator();
	    		else
	    			i = suspended.listIterator();
	    		for (; i.hasNext(); ) {
	    			Job j = (Job)i.next();
	    			if (j.getStartTime().after(start)) {
	    				i.previous();
	    				break;
	    			}
	    		}
	    		i.add(job);
	    		jobs.put(job.getId(), job);
	    		// Restarts the timer if it had ended on an empty list.
	    		if (job.isActive() && !timer.isAlive()) {
	    			timer = new Timer(this);
					timer.start();
				}
				return true;
			}
			Log.log("job "+job.getId()+" has no new start time");
			return false;
    	}
	}

    /**
     * Persists only when the job was actually added.
     */
    public boolean schedule(Job job) {
    	if (_schedule(job)) {
    		storeSchedules();
			return true;
		}
	    return false;
    }
    
    /**
     * Unsynchronized; every caller holds the schedules lock.
     */
    private void removeJob(Job j) {
    	schedules.remove(j);
    	assigned.remove(j);
    	suspended.remove(j);
	jobs.remove(j.getId());
    }

    public String removeJob(String jobid) {
    	int id = 0;
    	synchronized (schedules) {
	    	Job j = (Job)jobs.get(jobid);
	    	if (j == null)
	    		return "job "+jobid+" not found in workspace!";
	    	removeJob(j);
    	}
    	storeSchedules();
    	return "job "+jobid+" removed from scheduler";
    }

    /**
     * Only jobs waiting in schedules qualify; the job moves to assigned even when no operation
     * could be created. Locks are taken in the same order as the timer.
     */
    public String startJob(String jobid) {
    	synchronized (this) { synchronized (schedules) {
    		for (ListIterator i = schedules.listIterator(); i.hasNext(); ) {
    			Job j = (Job)i.next();
    			if (j.getId().equals(jobid)) {
    				JobOperation jo = j.createOperation();
    				if (jo != null) {
    					launch(jo);
    					j.broughtForward();
    				}
    				i.remove();
    				assigned.add(j);
    				return "job "+jobid+" brought forward";
    			}
    		}
    	}}
    	return "job "+jobid+" not found to be scheduled";
    }

    /**
     * The job is marked inactive before the assigned check, so an assigned job returns "already
     * assigned" yet lands in suspended when its operation finishes and reschedules it.
     */
    public String suspendJob(String jobid) {
    	synchronized (this) { synchronized (schedules) {
    		Job j = getJob(jobid);
    		if (j != null) {
    			if (!j.isActive())
    				return "job "+jobid+" already suspended";
    			j.setActive(false);
	    	if (j.isAssigned()) // cannot reschedule while assigned
	    	    return "job "+jobid+" already assigned";
    			reschedule(j);
    			return "job "+jobid+" suspended";
    		}
    	}}
    	return "job "+jobid+" not found";
    }

    /**
     * setActive(true) resets the start condition, and reschedule then computes a fresh start time
     * through setup().
     */
    public String activateJob(String jobid) {
    	synchronized (this) { synchronized (schedules) {
    		Job j = getJob(jobid);
    		if (j != null) {
    			if (j.isActive())
    				return "job "+jobid+" already active";
    			j.setActive(true);
    			reschedule(j);
    			return "job "+jobid+" activated";
    		}
    	}}
    	return "job "+jobid+" not found";
    }
 
    //
    // timed job
    //

    private Timer timer;

    /**
     * Only raises the flag; the thread ends at its next loop check.
     */
    private void shutdownService() {
    	if (timer != null && timer.isAlive())
    		timer.shutdownService();
    }



    /**
     * Creates the meta directory if needed; a missing database leaves the lists empty, and read or
     * parse errors are logged, not thrown.
     */
    public synchronized void loadSchedules() {
		String root = Data.getWorkspacePath(getName());
		if (root != null) {
	    	File meta = new File(new File(root), "meta");
	    	meta.mkdirs();
	    	File datafile = new File(meta, "scheduler.db");
	    	try {
				if (datafile.exists()) {
					Debug.debug1("reading database "+datafile);
		    		String s = Utils.getData(datafile, true);
					AbstractData.Value data = AbstractData.parse(s);
					parseScheduler(data);
				}
	    	} catch (AbstractData.ParseException e) {
	    		Log.log("cannot parse database for "+getName()+": "+e);
	    	} catch (Exception e) {
	    		Debug.debug1("cannot read job database for "+getName()+"");
	    		Log.log(e);
	    	}
		}
    }
    
    /**
     * Overwrites the whole file and relies on the meta directory created by loadSchedules. It
     * locks the scheduler and getData then locks schedules, so a caller already holding schedules
     * must hold the scheduler first. Write errors are only logged.
     */
    public synchronized void storeSchedules() {
		PrintWriter pw = null;
		String root = Data.getWorkspacePath(getName());
		if (root != null) {
	    	File meta = new File(new File(root), "meta");
	    	File datafile = new File(meta, "scheduler.db"); 
	    	AbstractData.Value v = getData();
	    	try {
	    		pw = new PrintWriter(new FileWriter(datafile));
	    		StringBuffer sb = new StringBuffer();
	    		v.append("", sb);
	    		pw.println(sb);
	    	} catch (IOException io) {
	    		Log.log("cannot save job database for "+getName()+": "+io);
	    	}
	    	if (pw != null)
	    		pw.close();
		}
	}
	
}
