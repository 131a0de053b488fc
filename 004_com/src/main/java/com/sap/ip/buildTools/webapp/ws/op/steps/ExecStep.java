/*
 * Runs a batch of step commands and keeps the static registry that maps command names to Step
 * classes. setup takes the batch from saved resume info or from the "steps" parameter, and check
 * sets the qualifier. doStep wraps each BatchFile command in a Cmd, which resolves the class and
 * creates the Step; only if all of them resolve are they run in order, with the position saved on
 * abort or failure. Built-in steps are registered by calling each class's static getDescription.
 * An unregistered name containing a dot is loaded as a class name.
 */
package com.sap.ip.buildTools.webapp.ws.op.steps;

import com.sap.ip.buildTools.data.AbstractData;
import com.sap.ip.buildTools.data.DataMapper;
import com.sap.ip.buildTools.misc.BatchFile;
import com.sap.ip.buildTools.misc.MessageHandler;
import com.sap.ip.buildTools.misc.Update;
import com.sap.ip.buildTools.misc.util.Utils;
import com.sap.ip.buildTools.webapp.Log;
import com.sap.ip.buildTools.webapp.ws.op.Operation;
import com.sap.ip.buildTools.webapp.ws.op.Step;
import com.sap.ip.buildTools.webapp.ws.op.SteppedOperation;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ExecStep extends Step {

	private static final Description desc = new Description("execute", 
													  "execute a batch file",
													  new Description.Arg[] {
														  new Description.Arg("batch" ,"Batch file name", ""),
														  new Description.Arg("steps" ,"ad hoc step list", "")
													  });


	public static Description getDescription() { return desc; }

	/**
	 * Ad hoc or resumed batch; when null the named batch file from the workspace is used.
	 */
	private BatchFile steps;
	/**
	 * One-based position of the command to restart at; stays 0 unless setup restored resume info.
	 */
	private int resume;
	/**
	 * The inner step now running, read by getActionName; null between commands.
	 */
	private Step current = null;

	private static final String ABORTED = "aborted";
	private static final String STEPS = "steps";

	public ExecStep(Map params, SteppedOperation sop) throws Step.InvalidArguments { super(params, sop); }
	public ExecStep(SteppedOperation.HistoryEntry history, Map params, SteppedOperation sop) throws Step.InvalidArguments { super(history, params, sop); }


	protected void setup() { 
		// Resume info is the structure written by setResumeInfo(int), holding both the aborted
		// position and the batch itself, so a resumed run does not need the parameters again.
		AbstractData.Value resume = getResumeInfo();
		if (resume != null && resume.isStructure()) {
			AbstractData.Structure s = (AbstractData.Structure) resume;
			steps = (BatchFile) DataMapper.parseData(s.getField(STEPS));
			this.resume = DataMapper.parseInteger(s.getField(ABORTED));
			Log.log("resume step " + this.resume);
		}
		else {
			// The parameter is either a ready BatchFile or text that the context's factory parses
			// into one.
			Object o = getParameterMap().get(STEPS);
			if (o != null) {
				if (o instanceof BatchFile)
					steps = (BatchFile) getParameterMap().get(STEPS);
				else
					steps = BatchFile.ContextFactory.get(getContext().getContext()).getBatchFileFromData(o.toString(), null);
			}
			Log.log("ad hoc steps are " + steps);
		}
	}


	/**
	 * Without ad hoc steps the batch must exist in the workspace and names the qualifier. With
	 * them, a resumed run with a batch name keeps that name; otherwise the qualifier is the
	 * jobname parameter or "ad hoc steps".
	 */
	public String check() {
		String batchname = getParameter("batch");
		Update upd = getContext().getUpdate();
		if (steps == null) {
			if (isEmpty(batchname)) 
				return "please specify a valid batch file name.";
			else {
				Update.Batch batch = upd.getBatch(batchname);
				if (batch == null) 
					return "batch file " + batchname + " not found in workspace.";
				setQualifier(new Operation.StringQualifier(batchname));
			}
		}
		else {
			if (!isEmpty(batchname) && resume > 0)
				setQualifier(new Operation.StringQualifier(batchname));
			else {
				String jobname = getParameter("jobname");
				if (isEmpty(jobname))
					jobname = "ad hoc steps";
				setQualifier(new Operation.StringQualifier(jobname));
			}
		}

		return null; 
	}


	public String getStepName() {  return "Execute Batch";  }
	public String getActionName() {  
		if (current != null) {
			String n = current.getActionName();
			if (n != null)
				return n;
		}
		return "executing";
	}

	/**
	 * Static variant that validates a parameter map without creating a step; ad hoc steps are
	 * checked command by command, otherwise the batch must exist.
	 */
	public static String check(Map params, Update upd) {
		BatchFile steps = (BatchFile) params.get("steps");
		String message  = null;
		if (steps != null) {
			message = check(steps);
		}
		else {
			String batchname = (String) params.get("batch");
			if (batchname == null)
				return "no batch file name specified";
			Update.Batch batch = upd.getBatch(batchname);
			if (batch == null) 
				return "batch file " + batchname + " not found in workspace.";
		}
		return message;
	}
		
	/**
	 * Returns the first command's error and stops there, or null if every command resolves.
	 */
	public static String check(BatchFile bf) {
		String  message = null;
		Iterator i = bf.commands();
		while (message == null && i.hasNext()) {
			BatchFile.Command c = (BatchFile.Command) i.next();
			message = check(c);
		}
		return message;
	}

	/**
	 * Registered names are tried first; an unregistered name without a dot is rejected, and a
	 * dotted name is loaded with Class.forName, whose failure text is returned.
	 */
	private static String check(BatchFile.Command cmd) {
		String cn  = cmd.getCommand();
		Class  c = null;
		c = ExecStep.getStepClass(cn);
		if (c == null) {
			try {
				if (cn.indexOf('.') < 0)
					return "unknown command " + cn;
				c = Class.forName(cn);
			}
			catch (Exception e) {
				return e.toString();
			}
		}
		return null;
	}

	/**
	 * Wraps one batch command together with the Step created for it; equality is identity of the
	 * wrapped command.
	 */
	private class Cmd implements Operation.Qualifier, Operation.Name {
		BatchFile.Command cmd;
		Step step;
		
		public Cmd(BatchFile.Command c) { cmd = c; }

		public boolean equals(Object o) { return cmd == ((Cmd) o).cmd; }
		public int hashCode() { return cmd.hashCode(); }

		/**
		 * Resolves the class as the static check does, then creates the step under the given
		 * sub-history. An InvalidArguments thrown by the step's constructor arrives wrapped in
		 * InvocationTargetException and is unwrapped so its own message is returned.
		 */
		public String check(SteppedOperation.HistoryEntry h) {
			String cn  = cmd.getCommand();
			Class  c = null;
			c = ExecStep.getStepClass(cn);
			if (c == null) {
				try {
					if (cn.indexOf('.') < 0)
						return "unknown command " + cn;
					c = Class.forName(cn);
				}
				catch (Exception e) {
					return e.toString();
				}
			}

			try {
				try {
					step = Step.createStep(c, h, cmd.getParameterMap(), getOperation());
					Log.log("" + step + ": " + cmd);
				}
				catch (InvocationTargetException ie) {
					Log.log(ie);
					if (ie.getTargetException() instanceof Step.InvalidArguments) {
						Step.InvalidArguments ia = (Step.InvalidArguments) ie.getTargetException();
						return ia.getMessage();
					}
					return ie.toString();
				}
			}
			catch (Exception ex) {
				Log.log(ex);
				return ex.toString();
			}
			return null;
		}

		/**
		 * These delegate to step, so they hold only after check has returned null.
		 */
		public String getProjectName() { return step.getQualifier().getProjectName(); }
		public String getReleaseName() { return step.getQualifier().getReleaseName(); }
		public String getLabelName() { return step.getQualifier().getLabelName(); }

		public String getName() { return step.getStepName(); }

		/**
		 * Setting current lets the outer getActionName report the inner step's action; the finally
		 * clears it even if run throws.
		 */
		public boolean exec()  {
			try { 
				current = step;
				return step.run();
			}
			finally { current = null; }
		}

		public String toString() { return cmd.getCommand() + " " + cmd.getParameterMap(); }

	}

	/**
	 * The context is cleaned before each command. A FatalException is reported through the message
	 * handler, where errors are ignored, then logged and counted as a failure; other exceptions
	 * propagate.
	 */
	protected boolean exec(Cmd cmd) {

		Update upd = getContext().getUpdate();

		getContext().cleanup();

		try {
			Log.log("start " + cmd.cmd);
			return cmd.exec();
		}
		catch (MessageHandler.FatalException e) {
			try { getContext().getMessageHandler().Error("Operation failed: " + e); }
			catch (Exception ee) {}
			log(e);
		}
		return false;
	}

	/**
	 * Stores the position together with the batch so that setup can restore both.
	 */
	private void setResumeInfo(int cnt) {
		AbstractData.Structure  s = new AbstractData.SimpleStructure();
		s.setField(ABORTED, new AbstractData.IntegerValue(cnt));
		if (steps != null)
			s.setField(STEPS, DataMapper.getData(steps));
		setResumeInfo(s);
	}

	/**
	 * Positions count from 1: with resume 3, commands 1 and 2 are skipped and 3 runs; resume 0 or
	 * 1 runs everything. An abort records the position of the command not yet run and stops. A
	 * failure records its own position and execution continues, so each later failure calls
	 * setResumeInfo again.
	 */
	protected boolean exec(List list) {
		Iterator i = list.iterator();
		int cnt = 0;
		boolean ok = true;

		Update upd = getContext().getUpdate();

		while (i.hasNext()) {
			Cmd c = (Cmd) i.next();
			cnt++;
			// skip the commands before the step to resume at
			if (cnt < resume) continue;
			if (shallAbort()) {
				setResumeInfo(cnt);
				Log.log("step aborted");
				break;
			}
			if (!exec(c)) {
				setResumeInfo(cnt);
				Log.log("step failed");
				ok = false;
			}
		}
		return ok;
	}
	/**
	 * Ad hoc steps take precedence over the batch parameter; null when neither yields a batch.
	 */
	public  BatchFile getBatchFile() {
		if (steps != null) return (steps);
			String batchname = getParameter("batch");
			if (!isEmpty(batchname)) {
			Log.log("reading batch file " +batchname);
			Update upd = getContext().getUpdate();
			Update.Batch batch = upd.getBatch(batchname);
			if (batch != null) {
				return batch.getBatchFile();
			}
		}
		return null;
	}

	/**
	 * Every command is resolved before any runs, so one bad command reports stepError and nothing
	 * executes. An empty batch leaves lst null and succeeds.
	 */
	protected boolean doStep() {
		Update upd = getContext().getUpdate();
		String message = null;
		List lst = null;
		boolean ok = true;

		String op = "Execute";
		BatchFile b;
		SteppedOperation.HistoryEntry h = getSubHistory();

		if ((b = getBatchFile()) != null) {
			Log.log("running " + b);
			for (Iterator i = b.commands(); i.hasNext();) {
				BatchFile.Command c = (BatchFile.Command) i.next();
				Cmd cmd = new Cmd(c);
				String msg = cmd.check(h);
				if (msg != null) {
					stepError(msg);
					return false;
				}
				if (lst == null) lst = new ArrayList();
				lst.add(cmd);
			}
		}

		if (lst != null) {
			ok = exec(lst);
		}

		getContext().refresh();

		if (!ok)
			finishWithFailure(message);
		else
			finishSuccessfully();

		return ok;
	}


	/**
	 * Maps each description name to its StepCommand; accessed through synchronized static methods.
	 */
	private static HashMap commands = new HashMap();

	/**
	 * Class references loaded lazily through classForName and reused afterwards.
	 */
	static Class stepBaseClass = null;
	static Class addStepClass = null;
	static Class buildStepClass = null;
	static Class cleanStepClass = null;
	static Class completeStepClass = null;
	static Class execStepClass = null;
	static Class removeStepClass = null;
	static Class updateStepClass = null;
	static Class testStepClass = null;

	/**
	 * Rejects classes that are not Step subclasses and calls the static getDescription
	 * reflectively. A second class with the same description name replaces the first entry.
	 * Returns null on success or an error text.
	 */
	public synchronized static String _registerStep(Class c) {
		if (!Utils.isSubClassOf(c, stepBaseClass == null ? (stepBaseClass = classForName("com.sap.ip.buildTools.webapp.ws.op.Step")): stepBaseClass)) 
			return "no step";
		try {
			Method m = c.getMethod("getDescription", null);
			Description d = (Description) m.invoke(null, null);
			commands.put(d.getName(), new StepCommand(c, d));
		}
		catch (NoSuchMethodException nsm) {
			return "no description method for step class";
		}
		catch (InvocationTargetException ite) {
			return ite.toString();
		}
		catch (IllegalAccessException iae) {
			return iae.toString();
		}
		return null;
	}

	// register the built-in step commands
	static { 
		// classForName throws NoClassDefFoundError for a missing class, so any absent built-in
		// step makes initialization of ExecStep fail.
		registerStep(addStepClass        == null ? (addStepClass        = classForName("com.sap.ip.buildTools.webapp.ws.op.steps.AddStep")) : addStepClass);
		registerStep(buildStepClass      == null ? (buildStepClass      = classForName("com.sap.ip.buildTools.webapp.ws.op.steps.BuildStep")) : buildStepClass);
		registerStep(cleanStepClass      == null ? (cleanStepClass      = classForName("com.sap.ip.buildTools.webapp.ws.op.steps.CleanStep")) : cleanStepClass);
		registerStep(completeStepClass   == null ? (completeStepClass   = classForName("com.sap.ip.buildTools.webapp.ws.op.steps.CompleteStep")) : completeStepClass);
		registerStep(execStepClass       == null ? (execStepClass       = classForName("com.sap.ip.buildTools.webapp.ws.op.steps.ExecStep")) : execStepClass);
		registerStep(removeStepClass     == null ? (removeStepClass     = classForName("com.sap.ip.buildTools.webapp.ws.op.steps.RemoveStep")) : removeStepClass);
		registerStep(updateStepClass     == null ? (updateStepClass     = classForName("com.sap.ip.buildTools.webapp.ws.op.steps.UpdateStep")) : updateStepClass);
		registerStep(testStepClass       == null ? (testStepClass       = classForName("com.sap.ip.buildTools.webapp.ws.op.steps.TestStep")) : testStepClass);
	}


	/**
	 * Same as _registerStep, but also logs any failure message with the class name.
	 */
	public static String registerStep(Class c) {
		String msg = _registerStep(c);
		if (msg != null)
			Log.log(c.getName() + ": " + msg);
		return msg;
	}


	public synchronized static StepCommand getStepCommand(String name) { return (StepCommand) commands.get(name); }
	/**
	 * Returns null for names that were never registered.
	 */
	public synchronized static Class getStepClass(String name) {
		StepCommand c = getStepCommand(name);
		return c == null ? null : c.getStepClass();
    }
	public synchronized static Description getStepInfo(String name) {
		StepCommand c = getStepCommand(name);
		return c == null ? null : c.getStepDescription();
	}

	public synchronized static Iterator stepCommandNames() { return commands.keySet().iterator(); }


    /**
     * Turns the checked ClassNotFoundException into an Error so it can be used in the static
     * initializer and ternary expressions.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

	/**
	 * Pairs a registered step class with its Description; instances are created only by
	 * _registerStep.
	 */
	static class StepCommand {
		private Class stepclass;
		private Description desc;

		private StepCommand(Class c, Description d) { stepclass = c; desc = d; }

		public Class getStepClass() 	   { return stepclass; 	}
		public Description getStepDescription() { return desc; 	}
		public String getName() { return desc.getName(); }
		public String getDesc() { return desc.getDesc(); }
		public List getArgs() { return desc.getArgs(); }

	}

}
