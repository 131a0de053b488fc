/*
 * Runs a background task on its own thread in the workspace's private context and records its
 * progress as script lines in create.js and changelog.js under gen/<opid>, so a GUI can show
 * status, errors and log links. The task is built either from a parameter map or from a stored
 * resume structure, and launch hands it to the workspace Scheduler. start installs a message
 * Handler and spawns the thread, whose run calls prepare, startOp, doOp and finishOp in that
 * order, then notifies the scheduler. finish writes a redo file and an optional resume file, and
 * the static resume and repeat factories later rebuild operations from them by reflection. OpLog
 * nests per-task log files, and the Qualifier types name the project, release or label an
 * operation targets.
 */
package com.sap.ip.buildTools.webapp.ws.op;

import com.sap.ip.buildTools.data.AbstractData;
import com.sap.ip.buildTools.data.DataMapper;
import com.sap.ip.buildTools.misc.Debug;
import com.sap.ip.buildTools.misc.MessageContainer;
import com.sap.ip.buildTools.misc.MessageHandler;
import com.sap.ip.buildTools.misc.ReleaseName;
import com.sap.ip.buildTools.misc.VersionName;
import com.sap.ip.buildTools.misc.util.Utils;
import com.sap.ip.buildTools.webapp.Log;
import com.sap.ip.buildTools.webapp.OperationContext;
import com.sap.ip.buildTools.webapp.WorkspaceContext;
import com.sap.ip.buildTools.webapp.ws.OperationSupport;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.lang.reflect.Constructor;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * This is to do any work in the backgound. You first set some parameters, they will be recorded. Then you placed in a queue
 * and some other operation queueing is done. Then the operation is executed. During the execution you do write some
 * information into a creation and a change ecma-script file for the operation gui tooltip display. If the application server
 * is restarted all the jobs are automagically reconstructed and competed so the user at the end still gets the result. The
 * jobs to resume are determined by a 'resume' file information that has to be written by the operation.
 */
public abstract class Operation implements Runnable {

  /**
   * SimpleDateFormat keeps mutable state and this instance is shared by all operations, so
   * getTimeStamp locks on it; the output has 14 digits at second resolution.
   */
  private static SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMddHHmmss");

  static Debug debug = Debug.getDebug("japroweb/operations/log");

  /**
   * l1 traces OpLog creation and closing; l2 traces each logged line and cases where no log exists
   * yet.
   */
  static Debug.Level l1 = debug.getDebugLevel("info");
  static Debug.Level l2 = debug.getDebugLevel("detail");
  static Debug.Level l3 = debug.getDebugLevel("fine");

  /**
   * Replaced by its private context in prepare, so before and after prepare it may be a different
   * object; handlerCtx keeps the one the Handler was installed on.
   */
  private WorkspaceContext ctx;
  private Map params;
  private String ctxpath;
  /**
   * A timestamp for new operations, read back from the resume structure for resumed ones; it names
   * the directory gen/<opid>.
   */
  private String opid;
  private Thread thread;
  private File opdir;
  /**
   * Absolute path of create.js; null until prepare, so addCreate before then writes nothing.
   * changelog works the same way for changelog.js.
   */
  private String create;
  private String changelog;
  /**
   * The innermost open OpLog; each OpLog constructor pushes itself here and close restores the
   * previous one.
   */
  private OpLog log;
  private Handler handler;
  private WorkspaceContext handlerCtx;
  /**
   * The DATA field of a resume structure; null for operations created from a parameter map.
   */
  private AbstractData.Value resume;

  private Qualifier qualifier = null;

  /**
   * prepared and finished make prepare and the finish methods run their work at most once.
   */
  private boolean prepared = false;
  private boolean finished = false;

  /**
   * Field keys shared by the redo and resume structures written in finish and read by the
   * constructor, resume and repeat.
   */
  private static final String OPID = "opid";
  private static final String CLASS = "class";
  private static final String PARAMS = "params";
  private static final String DATA = "data";

  /**
   * create new operation
   */
  public Operation(Map params, WorkspaceContext ctx) {
    this.ctx = ctx;
    opid = getTimeStamp();
    resume = null;
    setParameterMap(params);
  }

  /**
   * create resumed operation
   */
  public Operation(AbstractData.Structure resume, WorkspaceContext ctx) {
    // Reads PARAMS, OPID and DATA from a structure in the layout finish writes to the resume file,
    // so the operation reuses its old directory and files.
    Log.log("global resume info for " + getClass().getName() + " is " + resume);

    Map params = DataMapper.parseMap(resume.getField(PARAMS));
    this.ctx = ctx;
    opid = DataMapper.parseString(resume.getField(OPID));
    this.resume = resume.getField(DATA);

    setParameterMap(params);
  }

  /**
   * Depends on an override of getJob, because the base version returns null.
   */
  public boolean isJob() {
    return getJob() != null;
  }

  /**
   * The class name stored under CLASS in redo and resume info; a subclass can override it so it is
   * rebuilt as a different class.
   */
  public Class getRepeatClass() {
    return getClass();
  }

  public Scheduler.Job getJob() {
    return null;
  }

  public void setContextPath(String cp) {
    ctxpath = cp;
  }

  public void setParameterMap(Map params) {
    this.params = params;
  }

  public Map getParameterMap() {
    return params;
  }

  /**
   * Adds a missing leading slash, e.g. "gen/a.log" in workspace "w" becomes absoluteRef(ctxpath,
   * "/files/ws/w/gen/a.log"); it needs setContextPath first.
   */
  public String workspaceFileRef(String file) {
    if (!file.startsWith("/")) {
      file = "/" + file;
    }
    return OperationSupport.absoluteRef(ctxpath, "/files/ws/" + ctx.getName() + file);
  }

  public String projectFileRef(ReleaseName p, String file) {
    return projectFileRef(p, file, null);
  }

  /**
   * Builds "/files/project/<workspace>/<release name>" followed by the file, with a leading slash
   * added where missing.
   */
  public String projectFileRef(ReleaseName p, String file, String attr) {
    if (!file.startsWith("/")) {
      file = "/" + file;
    }
    return OperationSupport.absoluteRef(ctxpath, "/files/project/" + ctx.getName() + "/" + p + file);
  }

  public static boolean isEmpty(String arg) {
    return OperationSupport.isEmpty(arg);
  }

  /**
   * Casts the stored value, so a non-String parameter value raises ClassCastException.
   */
  public String getParameter(String name) {
    return (String) params.get(name);
  }

  public WorkspaceContext getContext() {
    return ctx;
  }

  public String getContextPath() {
    return ctxpath;
  }

  public Scheduler getScheduler() {
    return Scheduler.get(ctx.getName());
  }

  public String getOpId() {
    return opid;
  }

  public String getTimeStamp() {
    synchronized (fmt) {
      return fmt.format(new Date());
    }
  }

  /**
   * Used for absolute paths put into script string literals, where backslashes would otherwise act
   * as escapes.
   */
  public static String toForwardSlash(String s) {
    return s.replace('\\', '/');
  }

  /**
   * Project and release names are joined with no separator, e.g. project "p" and release "r" give
   * "/gen/buildpr.log".
   */
  public String buildLogPath(ReleaseName rn) {
    return "/gen/build" + rn.getProjectName() + rn.getReleaseName() + ".log";
  }

  public String buildLog(ReleaseName rn) {
    return projectFileRef(rn, buildLogPath(rn));
  }

  public boolean launch() {
    Scheduler s = getScheduler();

    return s.launch(this);
  }

  /**
   * Returns null on success or an error message. It creates gen/<opid> in the private context, the
   * operation log, create.js (only if absent, so a resumed operation keeps its earlier entries)
   * and an empty changelog.js.
   */
  public String prepare() {
    if (prepared) {
      return null;
    }

    prepared = true;

    Log.log("prepare operation");

    // we always work on the private context
    ctx = ctx.getPrivateContext();

    opdir = new File(ctx.getPath() + "/gen/" + opid);

    // Since && binds tighter than ||, this accepts an existing directory or one that mkdirs just
    // created.
    if (opdir.exists() && opdir.isDirectory() || opdir.mkdirs()) {
      File f;
      PrintWriter br;

      // The "operation" OpLog opens operation.log at once and installs itself as this.log.
      log = new OpLog("operation");

      l2.out("" + this + "operation log is " + log);

      create = (f = new File(opdir, "create.js")).getAbsolutePath();
      if (!f.exists()) {
        br = addCreate();

        if (br == null) {
          return "cannot create operation file " + opdir;
        }
        writeCreation(br);
        br.println("op.setDetailLog('log','" + log.getLogURL() + "','"
                + toForwardSlash(new File(ctx.getDepotRoot(), log.getLogPath()).getAbsolutePath()) + "');");
        br.close();
      }
      changelog = (f = new File(opdir, "changelog.js")).getAbsolutePath();
      try {
        if (!f.exists()) {
          BufferedWriter brc = new BufferedWriter(new FileWriter(changelog));
          brc.close();
        }

        return null;

      } catch (IOException io) {
        return "cannot create changelog file " + opdir;
      }
    }

    return "cannot create operation directory " + opdir;
  }

  public boolean isAlive() {
    return thread == null ? false : thread.isAlive();
  }

  /**
   * The handler goes on the context before the thread starts, so messages raised during doOp reach
   * this operation's log; handlerCtx remembers that context because prepare later swaps ctx.
   */
  protected void start() {
    String message = null;
    File d = null;

    (handlerCtx = ctx).setHandler(handler = new Handler());

    thread = new Thread(this);
    thread.start();
  }

  protected void startOp() {
  }

  /**
   * The only default path to a success status; an override that does not call a finish method
   * leaves create.js without a status or end time.
   */
  protected void finishOp() {
    finishSuccessfully();
  }

  /**
   * Any Exception from prepare or the steps becomes a failure, which is a no-op if a finish method
   * has already run; after that the scheduler is told and the handler is removed from the context
   * it was installed on.
   */
  public final void run() {
    try {
      String error;

      if ((error = prepare()) != null) {
        Log.log("prepare fails: " + error);
        finishWithFailure(error);
      } else {
        startOp();
        doOp();
        finishOp();
      }
    } catch (Exception e) {
      Log.log(e);
      log(e);
      finishWithFailure("operation terminated abnormally: " + e);
    }

    // tell scheduler that operation is finished
    // remove context handler afterwards
    getScheduler().finish(this);
    // remove handler from context
    (handlerCtx != null ? handlerCtx : ctx).removeHandler(handler);
  }

  /**
   * This may implement some checks that the call requires. Return from here an error message or null.
   */
  public String check() {
    return null;
  }

  /**
   * Called by Handler for ERROR messages, recording them in create.js before they are logged.
   */
  public void handleError(MessageContainer.Message m) {
    // default does something, may be overriden by subclass
    addError(m.toString());
  }

  protected String getActionName() {
    return null;
  }

  public abstract String getOpName();

  protected abstract void doOp();

  /**
   * Appends the qualifier's toString after a space, e.g. op name "build" with qualifier "p r"
   * gives "build p r".
   */
  public String getName() {
    String name;
    if (getQualifier() == null) {
      name = getOpName();
    }
    else {
      name = getOpName() + " " + getQualifier();
    }
    return name;
  }

  /**
   * Writes the script line that creates the GUI entry with status STAT_RUN and the current
   * timestamp.
   */
  protected void writeCreation(PrintWriter br) {
    br.println("op=new Operation('" + getOpId() + "','" +
            getName() + "',STAT_RUN,'" + getTimeStamp() + "');");
  }

  /**
   * Writes to the current OpLog; before prepare there is none, so only a stack trace is traced at
   * detail level.
   */
  protected void log(Object o) {
    l2.out("" + this + "operation log is " + log);
    if (log != null) {
      log.log(o.toString());
    }
    else {
      l2.out(new Throwable());
    }
  }

  protected void log(String line) {
    l2.out("" + this + "operation log is " + log);
    if (log != null) {
      log.log(line);
    }
    else {
      l2.out(new Throwable());
    }
  }

  protected void log(Exception e) {
    l2.out("" + this + "operation log is " + log);
    if (log != null) {
      log.log(e);
    }
    else {
      l2.out(new Throwable());
    }
  }

  /**
   * Closes only the innermost log, which also pops it from this.log.
   */
  protected void closeLog() {
    if (log != null) {
      log.close();
    }
  }

  protected void setSingleProject(ReleaseName name) {
    setQualifier(new ReleaseQualifier(name));
  }

  public void setQualifier(Qualifier name) {
    qualifier = name;
  }

  public Qualifier getQualifier() {
    return qualifier;
  }

  /**
   * Opens create.js in append mode for each line and closes it again; IOExceptions are ignored,
   * and nothing happens before prepare.
   */
  protected void addCreate(String s) {
    if (create != null) {
      try {
        PrintWriter br = new PrintWriter(new FileWriter(create, true));
        br.println(s);
        br.close();
      } catch (IOException io) {
      }
    }
  }

  /**
   * Returns an append writer the caller must close, or null when create is unset or cannot be
   * opened.
   */
  protected PrintWriter addCreate() {
    if (create != null) {
      try {
        PrintWriter br = new PrintWriter(new FileWriter(create, true));

        return br;
      } catch (IOException io) {
        return null;
      }
    }
    return null;
  }

  /**
   * Sets the GUI status text; finish passes "" to clear it.
   */
  protected void setAction(String s) {
    addCreate("op.setStatusMsg('" + escape(s) + "');");
  }

  /**
   * Same as addCreate but for changelog.js, which nested OpLogs use to announce their log files.
   */
  protected void addChange(String s) {
    if (changelog != null) {
      try {
        PrintWriter br = new PrintWriter(new FileWriter(changelog, true));
        br.println(s);
        br.close();
      } catch (IOException io) {
      }
    }
  }

  protected PrintWriter addChange() {
    if (changelog != null) {
      try {
        PrintWriter br = new PrintWriter(new FileWriter(changelog, true));

        return br;
      } catch (IOException io) {
        return null;
      }
    }
    return null;
  }

  /**
   * Text is escaped so a quote or line break cannot end the script string literal.
   */
  protected void addError(String s) {
    addCreate("op.addError('" + escape(s) + "');");
  }

  protected void addWarning(String s) {
    addCreate("op.addWarning('" + escape(s) + "');");
  }

  protected void addInfo(String s) {
    addCreate("op.addInfo('" + escape(s) + "');");
  }

  protected AbstractData.Value getResumeInfo() {
    return resume;
  }

  /**
   * Subclasses return data here to be resumed after a restart; a non-null value makes finish write
   * the resume file.
   */
  protected AbstractData.Value generateResumeInfo() {
    return null;
  }

  /** Returns true when an abort was requested for this operation; should be checked periodically.
   */
  public boolean shallAbort() {
    // A file named .abort in the operation directory is the abort signal.
    return new File(opdir, ".abort").exists();
  }

  /**
   * Runs once, in this order: clear the status text, write the end time, close the log, write redo
   * info, then write resume info or delete an old resume file.
   */
  protected void finish() {
    if (!finished) {
      finished = true;
      // remove action
      setAction("");

      Log.log("writing end time to create log to finish operation");

      addCreate("op.setEndTime('" + getTimeStamp() + "');");

      closeLog();

      AbstractData.Structure s = new AbstractData.SimpleStructure();
      StringBuffer sb = new StringBuffer();

      // The redo structure holds CLASS and PARAMS, which is what repeat reads.
      s.setField(CLASS, DataMapper.getData(getRepeatClass().getName()));
      s.setField(PARAMS, DataMapper.getData(getParameterMap()));

      Log.log("writing redo info for " + getRepeatClass().getName());

      // Serializes the structure into sb.
      s.append("", sb);

      try {
        PrintWriter pr = new PrintWriter(new FileWriter(new File(opdir, "redo")));

        pr.println(sb);
        pr.close();
      } catch (Exception e) {
        Log.log("cannot write redo info: " + e);
      }

      // The resume structure reuses s and adds OPID and DATA, which matches the resume
      // constructor.
      AbstractData.Value resume = generateResumeInfo();

      if (resume != null) {
        s.setField(OPID, DataMapper.getData(getOpId()));
        s.setField(DATA, resume);

        sb = new StringBuffer();
        s.append("", sb);

        try {
          PrintWriter pr = new PrintWriter(new FileWriter(new File(opdir, "resume")));

          pr.println(sb);
          pr.close();
        } catch (Exception e) {
          Log.log("cannot write resume info: " + e);
        }
      } else {
        // cleanup
        File f = new File(opdir, "resume");

        if (f.exists()) {
          f.delete();
        }
      }
    }
  }

  /**
   * The message goes to the log and to the GUI error list; STAT_ERR is written unquoted as a
   * script identifier.
   */
  protected void finishWithFailure(String message) {
    if (!finished) {
      if (message != null) {
        log("Error: " + message);
        addError(message);
      }
      finish("STAT_ERR");
    }
  }

  protected void finishSuccessfully() {
    finishSuccessfully("operation successful");
  }

  protected void finishSuccessfully(String message) {
    if (!finished) {
      if (message != null) {
        log("Info: " + message);
      }
      finish("STAT_OK");
    }
  }

  /**
   * The status is written before finish adds the end time.
   */
  protected void finish(String stat) {
    if (!finished) {
      Log.log("finish operation with status " + stat);
      addCreate("op.setStatus(" + stat + ");");
      finish();
    }
  }

  /**
   * First escapes backslashes and single quotes, then joins lines with " / ", e.g. "it's\nok"
   * becomes "it\'s / ok"; a trailing line break adds no extra segment.
   */
  public static String escape(String s) {
    StringBuffer sb = new StringBuffer();
    int l = s.length();
    char c;

    for (int i = 0; i < l; i++) {
      c = s.charAt(i);
      if (c == '\\' || c == '\'') {
        sb.append('\\');
      }
      sb.append(c);
    }

    BufferedReader br = new BufferedReader(new StringReader(sb.toString()));
    boolean flag = false;

    sb.setLength(0);

    try {
      while ((s = br.readLine()) != null) {
        if (flag) {
          sb.append(" / ");
        } else {
          flag = true;
        }
        sb.append(s);
      }
    } catch (IOException io) {
      return "";
    }

    return sb.toString();
  }

  /**
   * Class objects are loaded by name on first use in resume and repeat and then cached.
   */
  static Class stepClass;
  static Class structureClass;
  static Class workspaceContextClass;
  static Class mapClass;

  /* this creates the operation not at the time it has an error
     but at the time when it gets repeated. so its a good idea
     to collect all errors in the qualifier of the repeat info?
   */

  /** This is a factory method for resuming operations.
   * Its taking a structure with the resume information,
   * generates the new operation (that put itself in the queue)
   * and returning a potential error message.
   */
  public static String resume(AbstractData.Value data, OperationContext octx) {
    // Returns null on success or an error text. Step subclasses are wrapped in StepOperation,
    // while any other class needs a (Structure, WorkspaceContext) constructor and receives the
    // whole structure; prepare is left to run.
    if (data.isStructure()) {
      WorkspaceContext ctx = octx.getWorkspaceContext();
      AbstractData.Structure s = (AbstractData.Structure) data;
      String cn = DataMapper.parseString(s.getField(CLASS));

      try {
        Class c = Class.forName(cn);
        Operation op = null;

        if (Utils.isSubClassOf(c, stepClass == null ? stepClass = loadClass("com.sap.ip.buildTools.webapp.ws.op.Step") : stepClass)) {
          Log.log("trying step class " + c.getName());
          op = new StepOperation(s, ctx, c);
        } else {
          Constructor cr = null;

          Log.log("trying class " + c.getName());
          try {
            cr = c.getConstructor(new Class[]{structureClass == null ? structureClass = loadClass("com.sap.ip.buildTools.data.AbstractData$Structure") : structureClass,
                      workspaceContextClass == null ? workspaceContextClass = loadClass("com.sap.ip.buildTools.webapp.WorkspaceContext") : workspaceContextClass});
          } catch (NoSuchMethodException nsm) {
            return "no resume constructor available";
          }
          op = (Operation) cr.newInstance(new Object[]{data, ctx});
        }
        String err = op.check();
        if (err != null) {
          return err;
        }
        op.setContextPath(octx.getContextPath());
        Scheduler.get(ctx.getName()).launch(op);
      } catch (Exception e) {
        Log.log(e);
        return e.toString();
      }

      return null;
    }
    return "structure expected for resume info";
  }

  /**
   * Holds either an error message or the launched operation; exactly one of the two is set by each
   * constructor.
   */
  public static class Repeat {
    public String message;
    public Operation op;

    public Repeat(String m) {
      message = m;
      op = null;
    }

    public Repeat(Operation o) {
      op = o;
      message = null;
    }

    public boolean hasFailed() {
      return message != null;
    }

  }

  /**
   * Rebuilds a new operation from redo info through a (Map, WorkspaceContext) constructor, so it
   * gets a fresh opid. Unlike resume, it calls prepare before launching, so directory errors are
   * returned to the caller.
   */
  public static Repeat repeat(AbstractData.Value data, OperationContext octx) {
    if (data.isStructure()) {
      AbstractData.Structure s = (AbstractData.Structure) data;
      String cn = DataMapper.parseString(s.getField(CLASS));
      Map params = DataMapper.parseMap(s.getField(PARAMS));
      WorkspaceContext ctx = octx.getWorkspaceContext();

      try {
        Constructor cr = null;
        Class c = Class.forName(cn);
        Operation operation;

        if (Utils.isSubClassOf(c, stepClass == null ? stepClass = loadClass("com.sap.ip.buildTools.webapp.ws.op.Step") : stepClass)) {
          Log.log("trying step class " + c.getName());
          operation = new StepOperation(params, ctx, c);
        } else {
          Log.log("trying operation class " + c.getName());
          try {
            cr = c.getConstructor(new Class[]{mapClass == null ? mapClass = loadClass("java.util.Map") : mapClass,
                      workspaceContextClass == null ? workspaceContextClass = loadClass("com.sap.ip.buildTools.webapp.WorkspaceContext") : workspaceContextClass});
            operation = (Operation) cr.newInstance(new Object[]{params, ctx});
          } catch (NoSuchMethodException nsm) {
            return new Repeat("no operation constructor available");
          }
        }
        operation.setContextPath(octx.getContextPath());
        String err = operation.check();
        if (err == null) {
          err = operation.prepare();
        }
        if (err != null) {
          return new Repeat(err);
        }
        Scheduler.get(ctx.getName()).launch(operation);
        return new Repeat(operation);
      } catch (Exception e) {
        Log.log(e);
        return new Repeat(e.toString());
      }
    }
    return new Repeat("structure expected for redo info");
  }

  /**
   * Turns the checked exception into NoClassDefFoundError so the inline lookups need no handler.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }


  /**
   * Sends ERROR messages to handleError, then logs them; TEXT messages are logged as text and
   * others through toString.
   */
  private class Handler extends MessageHandler.OutputHandlerSupport {
    public void handleMessage(MessageHandler h, MessageContainer.Message m) {
      if (m.getType() == MessageContainer.ERROR) {
        Operation.this.handleError(m);
      }

      l2.out("logging " + m);

      if (m.getType() == MessageContainer.TEXT) {
        Operation.this.log(m.getText());
      } else {
        Operation.this.log(m);
      }
    }
  }

  /**
   * Nested logs form a stack through parent, and every line is written to its own file and then
   * passed up, so operation.log also gets the lines of nested logs.
   */
  public class OpLog {
    private String name;

    private OpLog parent;
    private PrintWriter log;

    /**
     * The "operation" log opens its file at once, before parent is set; other logs open lazily on
     * their first write.
     */
    public OpLog(String name) {
      this.name = name;
      l1.out("creating log " + name + " for " + Operation.this);
      if (name.equals("operation")) {
        create();
      }
      parent = Operation.this.log;
      l1.out("  saving " + parent);
      Operation.this.log = this;
    }

    /**
     * Restores the parent only when this log is the innermost, so closing an inner log out of
     * order leaves this.log unchanged.
     */
    public void close() {
      l1.out("closing log " + name);
      if (log != null) {
        log.close();
      }
      if (Operation.this.log == this) {
        l1.out("restoring parent of " + name + " for " + Operation.this + " (" + parent + ")");
        Operation.this.log = parent;
      }
    }

    private boolean _assert() {
      if (log == null) {
        create();
      }
      return log != null;
    }

    /**
     * A new non-operation log announces itself in changelog.js, with its name used as the script
     * object. An existing file is appended to with a resume banner, which also reaches the parent.
     */
    private void create() {
      File f = new File(opdir, name + ".log");

      try {
        if (!f.exists()) {
          log = new PrintWriter(new FileWriter(f));
          if (!name.equals("operation")) {
            addChange(name + ".setDetailLog('log','" + getLogURL() + "','" + new File(ctx.getDepotRoot(), getLogPath()).getAbsolutePath() + "');");
          }
        } else {
          log = new PrintWriter(new FileWriter(f.getAbsolutePath(), true));
          log("**********************");
          log("* resuming operation *");
          log("**********************");
        }
      } catch (IOException io) {
        l1.out("cannot create log file " + io);
      }
    }

    public void log(Object o) {
      log(o.toString());
    }

    /**
     * Flushes each line so the file shows progress while the operation runs.
     */
    public void log(String line) {
      if (_assert()) {
        l2.out("log: " + line);
        log.println(line);
        log.flush();
      } else {
        l2.out("no log");
      }
      if (parent != null) {
        parent.log(line);
      }
    }

    public void log(Exception e) {
      if (_assert()) {
        e.printStackTrace(log);
      }
      if (parent != null) {
        parent.log(e);
      }
    }

    public boolean hasLog() {
      return log != null;
    }

    /**
     * Relative to the workspace root, e.g. "/gen/<opid>/operation.log".
     */
    public String getLogPath() {
      return "/gen/" + getOpId() + "/" + name + ".log";
    }

    public String getLogURL() {
      return workspaceFileRef(getLogPath());
    }
  }

  /**
   * Equality and hashing matter because resumed operations are compared by qualifier.
   */
  public interface Qualifier {
    /* if defined, the name has to be a project, release or label name.
     * it is used to check if there may be a problem when doing operations
     * on the workspace and the queue of this qualifier is not empty.
     * because of resuming it is important for a qualifier to implement
     * equals and hashCode.
     */

    /** return project name or null
     */
    public String getProjectName();

    /** return release name or null
     */
    public String getReleaseName();

    /** return label name or null
     */
    public String getLabelName();

  }

  /**
   * Equality and hash come from VersionName; a ReleaseQualifier equals a VersionQualifier whose
   * version names are equal.
   */
  public static class VersionQualifier implements Qualifier {
    private VersionName name;

    public VersionQualifier(VersionName name) {
      this.name = name;
    }

    public String getProjectName() {
      return name.getProjectName();
    }

    public String getReleaseName() {
      return name.getReleaseName();
    }

    public String getLabelName() {
      return name.getLabelName();
    }

    public String toString() {
      return name.toString();
    }

    public boolean equals(Object o) {
      if (o != null && o instanceof VersionQualifier) {
        return ((VersionQualifier) o).name.equals(name);
      } else {
        return false;
      }
    }

    public int hashCode() {
      return name.hashCode();
    }
  }

  public static class ReleaseQualifier extends VersionQualifier {
    public ReleaseQualifier(ReleaseName name) {
      super(name.asVersion());
    }
  }

  /**
   * Stores parts as interned strings so equals can compare them by identity; the hash is the sum
   * of the hashes of the non-null parts.
   */
  public static class StringQualifier implements Qualifier {
    private String name1;
    private String name2;
    private String name3;
    protected int hashcode;

    public StringQualifier(String name) {
      this.name1 = (name == null) ? null : name.intern();
      hashcode = (name1 == null) ? 0 : name1.hashCode();
    }

    public StringQualifier(String name1, String name2) {
      this(name1);
      this.name2 = (name2 == null) ? null : name2.intern();
      hashcode += (this.name2 == null) ? 0 : this.name2.hashCode();
    }

    public StringQualifier(String name1, String name2, String name3) {
      this(name1, name2);
      this.name3 = (name3 == null) ? null : name3.intern();
      hashcode += (this.name3 == null) ? 0 : this.name3.hashCode();
    }

    /**
     * name1 is served as label, name2 as project and name3 as release; a missing part is returned
     * as "".
     */
    public String getLabelName() {
      return (name1 == null) ? "" : name1;
    }

    public String getProjectName() {
      return (name2 == null) ? "" : name2;
    }

    public String getReleaseName() {
      return (name3 == null) ? "" : name3;
    }

    /**
     * name3 is never shown, e.g. ("a","b","c") gives "a b" and (null,"b") gives "b".
     */
    public String toString() {
      if (name1 != null) {
        if (name2 != null) {
          return name1 + " " + name2;
        } else {
          return name1;
        }
      } else {
        if (name2 != null) {
          return name2;
        } else {
          return "";
        }
      }
    }

    public boolean equals(Object o) {
      if (o != null && o instanceof StringQualifier) {
        StringQualifier sq = (StringQualifier) o;

        return name1 == sq.name1 && name2 == sq.name2 && name3 == sq.name3;
      } else {
        return false;
      }
    }

    public int hashCode() {
      return hashcode;
    }
  }

  public interface Name {
    public String getName();
  }
}
