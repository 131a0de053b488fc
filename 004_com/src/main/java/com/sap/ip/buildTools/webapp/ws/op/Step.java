/*
 * Provides the base for one unit of work inside a SteppedOperation. A subclass supplies check,
 * getStepName and doStep, and the base class routes its parameters, logging, messages and step
 * bookkeeping through the owning operation. Construction stores the parameter map, runs setup,
 * then check, and throws InvalidArguments if check returns a message. The history constructor can
 * instead take the parameters and resume data from a history entry. run starts the step, calls
 * doStep and then closes the step as OK, ERR or aborted; the finished flag stops a second close.
 * createStep chooses the history or plain constructor by reflection.
 */
package com.sap.ip.buildTools.webapp.ws.op;

import com.sap.ip.buildTools.data.AbstractData;
import com.sap.ip.buildTools.data.DataMapper;
import com.sap.ip.buildTools.misc.FileSystemMaster;
import com.sap.ip.buildTools.misc.ReleaseName;
import com.sap.ip.buildTools.misc.Settings;
import com.sap.ip.buildTools.misc.Update;
import com.sap.ip.buildTools.misc.VersionName;
import com.sap.ip.buildTools.webapp.Log;
import com.sap.ip.buildTools.webapp.WorkspaceContext;
import com.sap.ip.buildTools.webapp.ws.OperationSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class Step implements StepMapper {
    /**
     * Holds the name, text and argument list that describe a step; getArgs returns a new
     * ArrayList, so changes to the returned list do not reach the stored one.
     */
    public static class Description {
        private String name;
        private String desc;
        private List args;

        /**
         * One argument of a Description; the optional combine text is returned by getCombinations
         * and is null when the two-argument constructor is used.
         */
        public static class Arg {
            private String name;
            private String desc;
            private String combine;

            public Arg(String name, String desc) {
                this(name, desc, null);
            }

            public Arg(String name, String desc, String combine) {
                this.name = name;
                this.desc = desc;
                this.combine = combine;
            }

            public String getName() {
                return name;
            }

            public String getDesc() {
                return desc;
            }

            public String getCombinations() {
                return combine;
            }
        }

        public Description(String name, String desc, List args) {
            this.name = name;
            this.desc = desc;
            this.args = args;
        }

        public Description(String name, String desc, Arg[] args) {
            // Arrays.asList wraps the array, and getArgs copies that list each time it is read.
            this(name, desc, Arrays.asList(args));
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public List getArgs() {
            return new ArrayList(args);
        }
    }

    /**
     * Thrown by setParameterMap when check returns a message; StepOperation uses that message as
     * its own error text.
     */
    public static class InvalidArguments extends Exception {
        private final Step step;

        public InvalidArguments(Step step, String msg) {
            super(msg);
            this.step = step;
        }
    }

    private SteppedOperation op;
    private Map params;
    private String stepid;
    private SteppedOperation.HistoryEntry subhistory;
    private AbstractData.Value resume;
    private boolean resumemode;

    /**
     * The parameters are validated before the id is made, so check (for example through
     * checkProjectSpec) can set the qualifier that createStep then puts into the step id; if none
     * was set, getQualifier supplies "???".
     */
    public Step(Map params, SteppedOperation sop) throws InvalidArguments {
        op = sop;
        resume = null;
        setParameterMap(params);
        stepid = createStep(getQualifier(), getStepName());
    }

    public Step(SteppedOperation.HistoryEntry history, Map params, SteppedOperation sop) throws InvalidArguments {
        op = sop;
        Log.log("step class " + getClass().getName());
        Log.log("current " + history);
        // When the operation reports this entry as the next step, the entry data is the structure
        // that setMyResumeInfo wrote: its params field replaces the passed map and its data field
        // becomes the resume info.
        if (sop.isNextStep(history)) {
            AbstractData.Structure s = (AbstractData.Structure) history.data;
            resume = s.getField(DATA);
            Log.log("resume info for " + history.stepid + " is " + resume);
            subhistory = history.getSubHistory();
            resumemode = true;
            setParameterMap(DataMapper.parseMap(s.getField(PARAMS)));
        } else {
            Log.log("no resume info");
            resume = null;
            resumemode = false;
            setParameterMap(params);
        }
        // This runs after setParameterMap, so any qualifier set by check is already in place when
        // the id is made.
        stepid = sop.createResumeStep(history, getQualifier());
        Log.log("step id is " + stepid);
    }

    /**
     * Returns null when the parameters are acceptable, otherwise an error message that becomes an
     * InvalidArguments.
     */
    public abstract String check();

    /**
     * Hook that runs after the parameters are stored and before check; it does nothing by default.
     */
    protected void setup() {
    }

    /**
     * The order is: store, then setup, then check. The map stays stored even when check rejects it
     * and the exception is thrown.
     */
    public void setParameterMap(Map params) throws InvalidArguments {
        this.params = params;
        setup();
        String msg = check();
        if (msg != null) {
            throw new InvalidArguments(this, msg);
        }
        Log.log("parameter set for " + getClass().getName() + ": " + params);
    }

    public Map getParameterMap() {
        return params;
    }

    public AbstractData.Value getResumeInfo() {
        return resume;
    }

    public SteppedOperation.HistoryEntry getSubHistory() {
        return subhistory;
    }

    public boolean getResumeMode() {
        return resumemode;
    }

    protected String workspaceFileRef(String file) {
        return op.workspaceFileRef(file);
    }

    protected String projectFileRef(ReleaseName rn, String file) {
        return op.projectFileRef(rn, file);
    }

    protected String projectFileRef(ReleaseName rn, String file, String attr) {
        return op.projectFileRef(rn, file, attr);
    }

    protected boolean isEmpty(String arg) {
        return OperationSupport.isEmpty(arg);
    }

    /**
     * The value is cast to String, so a non-String value under this name throws
     * ClassCastException.
     */
    protected String getParameter(String name) {
        return (String) params.get(name);
    }

    public WorkspaceContext getContext () {
        return op.getContext ();
    }

    public Settings getSettings () {
        return Settings.get (getContext ().getContext ());
    }

    public String getContextPath () {
        return op.getContextPath ();
    }

    protected Scheduler getScheduler () {
        return Scheduler.get (getContext ().getName ());
    }

    public SteppedOperation getOperation () {
        return op;
    }

    public String getOpId () {
        return op.getOpId ();
    }

    public String getStepId () {
        return stepid;
    }

    public void setAction(String name) {
        op.setAction(name);
    }

    protected void setSingleProject(ReleaseName name) {
        setQualifier(new Operation.ReleaseQualifier(name));
    }

    protected void setQualifier(Operation.Qualifier name) {
        qualifier = name;
    }

    /**
     * Null until a subclass sets it; getName and getQualifier treat null differently.
     */
    private Operation.Qualifier qualifier = null;
    
    /**
     * Fills in a "???" placeholder the first time it is called; after that, getName includes "???"
     * as well.
     */
    public Operation.Qualifier getQualifier() {
        if (qualifier == null) {
            qualifier = new Operation.StringQualifier("???");
        }
        return qualifier;
    }

    public String getActionName() {
        return null;
    }

    /**
     * Appends the qualifier only when one is set, for example "build" alone, or "build" followed
     * by the qualifier's string form.
     */
    public String getName() {
        String name;

        if (qualifier == null) {
            name = getStepName();
        } else {
            name = getStepName() + " " + qualifier;
        }

        return name;
    }

    public abstract String getStepName();

    protected abstract boolean doStep();

    public String buildLogPath(ReleaseName rn) {
        return op.buildLogPath(rn);
    }

    public String buildLog(ReleaseName rn) {
        return op.buildLog(rn);
    }

    public String getTimeStamp() {
        return op.getTimeStamp();
    }

    /**
     * Returns true only when doStep returns true and nothing is thrown. Any exception is written
     * to both the global log and the operation log and ends the step as failed with the exception
     * text. If doStep already closed the step, the closing call here does nothing because of the
     * finished flag.
     */
    public final boolean run() {
        boolean state = false;

        try {
            op.startStep(stepid);

            if (doStep()) {
                finishSuccessfully();
                state = true;
            } else {
                finishWithFailure();
            }
        }
        catch (Exception e) {
            Log.log(e);
            op.log(e);
            finishWithFailure("operation terminated abnormally: " + e);
        }

        return state;
    }

    protected void log (Object o) {
        op.log (o.toString ());
    }

    protected void log (String line) {
        op.log (line);
    }

    protected void log (Exception e) {
        op.log (e);
    }

    protected void closeLog() {
        op.closeLog();
    }

    /**
     * The text is escaped and then placed between single quotes in an op.addError(...) script
     * statement, which is passed to addCreate; addWarning and addInfo build their statements the
     * same way.
     */
    protected void addError (String s) {
        op.addCreate ("op.addError('" + escape (s) + "');");
    }

    protected void addWarning (String s) {
        op.addCreate ("op.addWarning('" + escape (s) + "');");
    }

    protected void addInfo (String s) {
        op.addCreate ("op.addInfo('" + escape (s) + "');");
    }

    protected String escape (String s) {
        return SteppedOperation.escape (s);
    }

    protected boolean shallAbort() {
        return op.shallAbort();
    }

   /**
    * Wraps the release and the list into a structure with the fields "release" and "list", then
    * stores it through setResumeInfo(Value).
    */
   protected void setResumeInfo(List list, ReleaseName rn) {
        AbstractData.Structure s = new AbstractData.SimpleStructure ();

        s.setField("release", DataMapper.getData(rn));
        s.setField("list", DataMapper.getData (list));

        setResumeInfo(s);
    }

    public Operation.Qualifier mapToStepQualifier(Object o) {
        return op.mapToStepQualifier(o);
    }

     /**
      * The parameter named op hides the field, hence this.op.
      */
     protected void plan(String op, List l) {
        this.op.plan (op, l, this);
    }

    protected void plan (SteppedOperation.HistoryEntry h, String op, List l) {
        this.op.plan (h, op, l, this);
    }

    protected String createStep(Operation.Qualifier qualifier, String op) {
        return this.op.createStep(qualifier, op);
    }

    protected String createStep(VersionName vn, String op) {
        return this.op.createStep(vn, op);
    }

    /**
     * The release is passed on as a version name.
     */
    protected String createStep(ReleaseName rn, String op) {
        return this.op.createStep(rn.asVersion(), op);
    }

    protected String startStep(ReleaseName rn) {
        return op.startStep(rn);
    }

    protected String startStep (Operation.Qualifier q) {
        return op.startStep (q);
    }

    protected String startStep(ReleaseName rn, String logref, String logpath) {
        return op.startStep(rn, logref, logpath);
    }

    protected void stepError (String s) {
        op.stepError (s);
    }

    protected void stepWarning (String s) {
        op.stepWarning (s);
    }

    protected void stepInfo (String s) {
        op.stepInfo (s);
    }

    protected void stepMethod (String line) {
        op.stepMethod (line);
    }

    /**
     * These two use this step's own id; the finishStep variants below take an explicit id or
     * release. None of them sets the finished flag.
     */
    protected String finishLocalStep(String stat) {
        return op.finishStep(stepid, stat);
    }

    protected String finishLocalStep(String stat, String message) {
        return op.finishStep(stepid, stat, message);
    }

    protected String finishStep(String stepid, String stat) {
        return op.finishStep(stepid, stat);
    }

    protected String finishStep(String stepid, String stat, String message) {
        return op.finishStep(stepid, stat, message);
    }

    protected String finishStep(ReleaseName rn, String stat) {
        return op.finishStep(rn, stat);
    }

    /**
     * Set by the first finish method that runs, so any later finishSuccessfully, finishWithFailure
     * or finishAborted call has no effect.
     */
    private boolean finished = false;

    protected void finishSuccessfully() {
        if (!finished) {
            op.finishStep(stepid, "STAT_OK");
            finished = true;
        }
    }

    protected void finishWithFailure() {
        if (!finished) {
            op.finishStep(stepid, "STAT_ERR");
            finished = true;
        }
    }

    /**
     * A null message gives a plain STAT_ERR. Otherwise the message is recorded as a step error
     * first, and then the step is closed with STAT_ERR.
     */
    protected void finishWithFailure(String message) {
        if (!finished) {
            if (message == null) {
                finishWithFailure();
            } else {
                op.stepError(stepid, message);
                finishWithFailure();
            }
        }
    }

    /**
     * Records the abort message, then closes the step with STAT_ABORTED.
     */
    protected void finishAborted() {
        if (!finished) {
            op.stepError(stepid, "operation aborted by user");
            op.finishStep(stepid, "STAT_ABORTED");
            finished = true;
        }
    }

    /**
     * A null message takes the first context error, if there is one. If there is still no message
     * and ok is false, the message becomes "operation failed". Abort is checked only when there is
     * no message at all. Example: ok=false with no context errors gives "operation failed",
     * STAT_ERR and false; ok=true with no errors and no abort gives STAT_OK and true.
     */
    protected boolean handleErrorMessage(boolean ok, String message) {
        if (message == null) {
            Iterator i = getContext().errors();
            
            if (i.hasNext()) {
                message = i.next().toString();
            }
        }

        if ((message == null) && (!ok)) {
            message = "operation failed";
        }

        if ((message == null) && (shallAbort())) {
            finishAborted();
            return false;
        }

        if (message != null) {
            finishWithFailure(message);
            ok = false;
        } else {
            finishSuccessfully();
        }

        return ok;
    }

    /**
     * When the operation's current step is this step, the value is wrapped together with the
     * parameters so the history constructor can restore both. Otherwise the raw value is handed to
     * the operation.
     */
    protected void setResumeInfo(AbstractData.Value v) {
        if (op.getCurrentStepId().equals(getStepId())) {
            setMyResumeInfo(v);
        } else {
            op.setResumeInfo(v);
        }
    }

    /**
     * The field names PARAMS and DATA must match those read in the history constructor.
     */
    private void setMyResumeInfo(AbstractData.Value v) {
        AbstractData.Structure s = new AbstractData.SimpleStructure();

        s.setField(PARAMS, DataMapper.getData(getParameterMap()));
        s.setField(DATA, v);

        op.setResumeInfo(s);
    }

    protected AbstractData.Value getMyResumeInfo() {
        return resume;
    }

    protected final static String RELEASE = "release";
    protected final static String LIST = "list";

    /**
     * The precedence is project, then list, then release alone, then the whole workspace. A
     * project without a release is rejected, and a project or list not found in the workspace's
     * Update is rejected too. Returns null on success, after the qualifier has been set.
     */
    protected String checkProjectSpec() {
        Update upd = getContext().getUpdate();
        String project = getParameter("project");
        String release = getParameter("release");
        String listname = getParameter(LIST);

        if ((!isEmpty(project)) && (isEmpty(release))) {
            return "project and release must be specified";
        } else if (!isEmpty(project)) {
            ReleaseName rn = new ReleaseName(project, release);

            FileSystemMaster.Master m = upd.getMaster(rn);

            if (m == null) {
                return "project " + rn + " is not in workspace";
            } else {
                setSingleProject(rn);
            }
        } else if (! isEmpty (listname)) {
            Update.RList list = upd.getList (listname);

            if (list == null) {
                return "list " + listname + " not found in workspace.";
            } else {
                setQualifier (new Operation.StringQualifier (listname));
            }
        } else if (!isEmpty(release)) {
            // With only a release given, the release is passed as the third argument to
            // StringQualifier, after two nulls.
            setQualifier(new Operation.StringQualifier(null, null, release));
        } else {
            setQualifier(new Operation.StringQualifier("workspace"));
        }

        return null;
    }

    private static final String PARAMS = "params";
    private static final String DATA = "data";

    /**
     * Class objects cached by createStep on first use and reused afterwards.
     */
    static Class historyEntryClass;
    static Class mapClass;
    static Class steppedOperationClass;

    /**
     * With a history entry, this first tries the (HistoryEntry, Map, SteppedOperation)
     * constructor. If the class lacks it, the method logs that and falls back to (Map,
     * SteppedOperation), which drops the entry. Exceptions thrown by a constructor, such as
     * InvalidArguments, arrive wrapped in InvocationTargetException.
     */
    public static Step createStep (Class stepClass, SteppedOperation.HistoryEntry h, Map params, SteppedOperation sop)
        throws InvocationTargetException, NoSuchMethodException, InstantiationException, IllegalAccessException {
        Constructor cr;

        if (h != null) {
            try {
                cr = stepClass.getConstructor (new Class[] {
                                historyEntryClass == null ? (historyEntryClass = loadClass ("com.sap.ip.buildTools.webapp.ws.op.SteppedOperation$HistoryEntry")) : historyEntryClass,
                                mapClass == null ? (mapClass = loadClass ("java.util.Map")) : mapClass,
                                steppedOperationClass == null ? (steppedOperationClass = loadClass ("com.sap.ip.buildTools.webapp.ws.op.SteppedOperation")) : steppedOperationClass
                        });

                return (Step) cr.newInstance (new Object[] {h, params, sop});
            } catch (NoSuchMethodException nsm) {
                Log.log ("*** " + stepClass.getName () + " does not support history constructor");
            }
        }

        cr = stepClass.getConstructor (new Class[] {
                        mapClass == null ? (mapClass = loadClass ("java.util.Map")) : mapClass,
                        steppedOperationClass == null ? (steppedOperationClass = loadClass ("com.sap.ip.buildTools.webapp.ws.op.SteppedOperation")) : steppedOperationClass
                });

        return (Step) cr.newInstance (new Object [] {params, sop});
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError.
     */
    static Class loadClass (String name) {
        try {
            return Class.forName (name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError (e.getMessage ());
        }
    }
}
