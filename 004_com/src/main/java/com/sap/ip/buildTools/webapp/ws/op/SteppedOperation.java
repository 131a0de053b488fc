/*
 * Models an operation as a tree of steps, each a SubStepHandler, and reports each step's creation,
 * start and outcome as script lines on the operation's create and change streams. plan and
 * createStep add child steps keyed by qualifier and by generated id. startStep makes a child the
 * current handler and registers it with the update's step handler context. finishStep writes a
 * status and hands control back to the parent, and finishing the root finishes the operation. For
 * resuming, setResumeInfo builds a history list from the current step up to the root, and the
 * resume constructor reads it back as HistoryEntry chains that drive createResumeStep.
 */
package com.sap.ip.buildTools.webapp.ws.op;

import com.sap.ip.buildTools.data.AbstractData;
import com.sap.ip.buildTools.data.DataMapper;
import com.sap.ip.buildTools.misc.FileSystemMaster;
import com.sap.ip.buildTools.misc.ReleaseName;
import com.sap.ip.buildTools.misc.StepHandler;
import com.sap.ip.buildTools.misc.StepHandlerContext;
import com.sap.ip.buildTools.misc.VersionName;
import com.sap.ip.buildTools.webapp.Log;
import com.sap.ip.buildTools.webapp.WorkspaceContext;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class SteppedOperation extends Operation
  implements StepMapper
{
	/**
	 * The current handler, last started or continued; it starts as the root "op" and becomes null
	 * once the root finishes, which the null checks below rely on.
	 */
	private SubStepHandler steps = null;
	/**
	 * Outgoing history, root entry first, left by the root handler's setResumeInfo and cleared
	 * when the root starts; null makes generateResumeInfo return null.
	 */
	private List resume = null;
	/**
	 * Incoming history from the resume structure; null for a fresh operation.
	 */
	private List history = null;

	public SteppedOperation(Map params, WorkspaceContext ctx)
	{
		super(params, ctx);
		init();
		history = null;
	}

	public SteppedOperation(AbstractData.Structure resume, WorkspaceContext ctx)
	{
		super(resume, ctx);
		init();
		history = extractResumeInfo((AbstractData.Structure)getResumeInfo());
	}

	private void init()
	{
		steps = new SubStepHandler("op");
	}

	protected List getHistory()
	{
		return history;
	}

	/**
	 * One level of a stored history list, linked to the entry of the next deeper step: a list [op
	 * entry, step2 entry] gives stepid "op" with a sub history whose stepid is "step2".
	 */
	public static class HistoryEntry
	{
		private static final String STEPID = "stepid";
		private static final String STEPDATA = "stepdata";
		/**
		 * Shared end of every chain: its sub history is itself and its stepid is empty, so walking
		 * past the end never yields null and isNextStep never matches it.
		 */
		private static final HistoryEntry dummy = new HistoryEntry();
		HistoryEntry subhistory;
		AbstractData.Value data;
		String stepid;

		private HistoryEntry()
		{
			subhistory = this;
			data = null;
			stepid = "";
		}

		public HistoryEntry(List history)
		{
			this(history, history.size(), 0);
		}

		/**
		 * On an empty list the fields keep their defaults, all null.
		 */
		private HistoryEntry(List history, int size, int index)
		{
			if (size > index)
			{
				AbstractData.Structure s = (AbstractData.Structure)history.get(index);
				if (size > index + 1)
					subhistory = new HistoryEntry(history, size, index + 1);
				else
					subhistory = dummy;
				data = s.getField(STEPDATA);
				stepid = DataMapper.parseString(s.getField(STEPID));
			}
		}

		public HistoryEntry getSubHistory()
		{
			return subhistory;
		}

		public String toString()
		{
			return "history for " + stepid + ": " + data;
		}

		static AbstractData.Value get(SubStepHandler h, AbstractData.Value data)
		{
			AbstractData.Structure s = new AbstractData.SimpleStructure();
			s.setField(STEPID, DataMapper.getData(h.getStepId()));
			s.setField(STEPDATA, data);
			return s;
		}
	}

	protected StepHandlerContext getStepHandlerContext()
	{
		return StepHandlerContext.get(getContext().getUpdate());
	}

	/**
	 * A node of the step tree: numbers its own children, finds them by qualifier or id, and holds
	 * the resume entries its children pass up.
	 */
	protected class SubStepHandler
		implements StepHandler
	{
		private SubStepHandler parent;
		private Operation.OpLog log;
		private String stepid;
		/**
		 * Children created so far; the next id uses n+1, so the root yields step1, step2 and step1
		 * yields step1sub1, step1sub2.
		 */
		private int n = 0;
		private List resume;
		private HistoryEntry history;
		private boolean finished = false;
		/**
		 * A second child with an equal qualifier replaces the first in steps, but both stay in
		 * stepids.
		 */
		private HashMap stepids = new HashMap();
		private HashMap steps = new HashMap();

		public SubStepHandler(String stepid)
		{
			this(stepid, null);
		}

		public SubStepHandler(String stepid, SubStepHandler parent)
		{
			this.stepid = stepid;
			this.parent = parent;
			resume = null;
		}

		public String getStepId()
		{
			return stepid;
		}

		public SubStepHandler getParent()
		{
			return parent;
		}

		/**
		 * Prepends this handler's entry to the list its children left and hands the result one
		 * level up; when each level calls this from the deepest up, the operation ends with a list
		 * ordered from root to deepest step.
		 */
		public void setResumeInfo(AbstractData.Value data)
		{
			List list = resume;
			if (list == null)
				list = new ArrayList();
			list.add(0, HistoryEntry.get(this, data));
			if (parent == null)
			{
				Log.log("main resume info: " + list);
				SteppedOperation.this.resume = list;
			}
			else
			{
				Log.log("resume info " + parent.getStepId() + ": " + list);
				parent.resume = list;
			}
		}

		protected void finalize()
		{
			Iterator i = steps.keySet().iterator();
			while (i.hasNext())
			{
				SubStepHandler sub = (SubStepHandler)steps.get(i.next());
				if (sub != null)
					sub.finish();
			}
		}

		protected void register()
		{
			getStepHandlerContext().registerHandler(this);
			Log.log("step " + stepid + " registered");
		}

		protected void unregister()
		{
			getStepHandlerContext().unregisterHandler(this);
			Log.log("step " + stepid + " unregistered");
		}

		/**
		 * Makes this the operation's current handler, drops any resume list pending at the parent
		 * level and registers; finished is reset so a continued parent can be finished again.
		 */
		private void _start()
		{
			SteppedOperation.this.steps = this;
			if (parent == null)
				SteppedOperation.this.resume = null;
			else
				parent.resume = null;
			register();
			finished = false;
		}

		protected void continueStep()
		{
			Log.log("continue step " + stepid);
			_start();
		}

		/**
		 * finished makes repeat calls do nothing. Control passes on only if this is the current
		 * handler: a child reactivates its parent via continueStep, while the root clears the
		 * current handler and finishes the operation.
		 */
		protected void finish()
		{
			if (finished)
				return;
			finished = true;
			Log.log("finish " + stepid);
			SteppedOperation.this.log("*** finished step " + stepid);
			if (log != null)
				log.close();
			unregister();
			if (SteppedOperation.this.steps == this)
			{
				if (parent != null)
				{
					parent.continueStep();
				}
				else
				{
					SteppedOperation.this.steps = parent;
					SteppedOperation.this.finish();
				}
			}
		}

		/**
		 * Searches this handler's children, then each ancestor's, returning the child's id or null
		 * when no level knows the qualifier.
		 */
		public String getStepId(Operation.Qualifier q)
		{
			Object o = steps.get(q);
			if (o == null && parent != null)
				o = parent.getStepId(q);
			else if (o != null)
				o = ((SubStepHandler)o).getStepId();
			Log.log("getting step " + q + " (" + stepid + ")=" + o);
			return (String)o;
		}

		public String getStepId(VersionName vn)
		{
			return getStepId(new Operation.VersionQualifier(vn));
		}

		public String createStep(String tool, VersionName v, String op)
		{
			Log.log("tool step for " + tool);
			return createStep(v, op);
		}

		public String createStep(VersionName v, String op)
		{
			return createStep(new Operation.VersionQualifier(v), op);
		}

		public String createStep(Operation.Qualifier q, String op)
		{
			return createResumeStep(null, q, op);
		}

		public boolean isNextStep(HistoryEntry h)
		{
			if (h == null)
				return false;
			// Computes the id createResumeStep would generate next without incrementing n: with n
			// = 1 at the root it compares against step2.
			String step;
			if (parent == null)
				step = "step" + Integer.toString(n + 1);
			else
				step = stepid + "sub" + Integer.toString(n + 1);
			return h.stepid.equals(step);
		}

		public String createResumeStep(HistoryEntry h, Operation.Qualifier q, String op)
		{
			String step;
			if (parent == null)
				step = "step" + Integer.toString(++n);
			else
				step = stepid + "sub" + Integer.toString(++n);
			// A resumed step already exists in the stored script, so only its history is kept and
			// nothing is written.
			if (h != null)
			{
				Log.log("create resuming sub step for " + stepid + ": " + step);
				history = h;
			}
			else
			{
				Log.log("creating sub step for " + stepid + ": " + step);
				// Declares the step and attaches it to this handler, e.g. step3=new Step('build
				// label','proj','rel'); op.addStep(step3). Without a stream the child is still
				// recorded below.
				PrintWriter br = SteppedOperation.this.addChange();
				if (br != null)
				{
					String label = (q == null) ? "" : q.getLabelName();;
					if (label == null)
						label = "";
					else
						label = " " + label;
					br.println("" + step + "=new Step('" + Operation.escape(op)
						+ label + "','"
						+ ((q == null) ? "" : q.getProjectName()) + "','"
						+ ((q == null) ? "" : q.getReleaseName()) + "');");
					br.println(stepid + ".addStep(" + step + ")");
					br.close();
				}
			}
			SubStepHandler sub = new SubStepHandler(step, this);
			steps.put(q, sub);
			stepids.put(step, sub);
			return step;
		}

		public String startStep(Operation.Qualifier q)
		{
			SubStepHandler step = (SubStepHandler)steps.get(q);
			if (step == null)
				return null;
			return step.start();
		}

		public void startStep(String id)
		{
			SubStepHandler step = (SubStepHandler)stepids.get(id);
			if (step == null)
				return;
			step.start();
		}

		protected String start()
		{
			return start(null, null);
		}

		/**
		 * A child writes running status and start time to the change stream, plus a detail log
		 * link when logref is given, else it gets its own OpLog. The root writes to the create
		 * stream only when getResumeInfo is non-null.
		 */
		protected String start(String logref, String logpath)
		{
			Log.log("start step " + stepid);
			if (parent != null)
			{
				SteppedOperation.this.log("*** start step " + stepid);
				PrintWriter br = SteppedOperation.this.addChange();
				if (br != null)
				{
					br.println(stepid + ".setStatus(STAT_RUN);");
					br.println(stepid + ".setStartTime('" + getTimeStamp() + "');");
					if (logref != null)
						br.println(stepid + ".setDetailLog('log','" + logref + "','" + Operation.toForwardSlash(logpath) + "');");
					else
						log = new OpLog(stepid);
					br.close();
				}
			}
			else if (SteppedOperation.this.getResumeInfo() != null)
			{
				PrintWriter br = SteppedOperation.this.addCreate();
				if (br != null)
				{
					br.println(stepid + ".setStatus(STAT_RUN);");
					br.println(stepid + ".setStartTime('" + getTimeStamp() + "');");
					br.close();
				}
			}
			_start();
			return stepid;
		}

		/**
		 * Also sets the operation's status message from the action name.
		 */
		public String startStep(ReleaseName rn, String logref, String logpath)
		{
			SubStepHandler step = (SubStepHandler)steps.get(new Operation.ReleaseQualifier(rn));
			if (step == null)
				return null;
			step.start(logref, logpath);
			String actionName = SteppedOperation.this.getActionName();
			if (actionName != null)
				SteppedOperation.this.addCreate("op.setStatusMsg('" + actionName + " " + rn + "');");
			return step.getStepId();
		}

		/**
		 * True when id is this handler, a direct child, or the same at any ancestor.
		 */
		private boolean found(String id)
		{
			if (stepid.equals(id))
				return true;
			SubStepHandler step = (SubStepHandler)stepids.get(id);
			if (step != null)
				return true;
			if (parent != null)
				return parent.found(id);
			return false;
		}

		/**
		 * A direct child finishes itself; this handler finishes itself; an id known higher up
		 * closes this step with the same status as a rollback and repeats on the parent until the
		 * named step is reached. Other ids are ignored. Current step1sub1 with finishStep("step1")
		 * finishes step1sub1, then step1.
		 */
		public void finishStep(String id, String stat, String message)
		{
			Log.log("initiate finish " + id + " for " + stepid + ": " + stat);
			boolean upper = false;
			if (!stepid.equals(id))
			{
				SubStepHandler step = (SubStepHandler)stepids.get(id);
				if (step != null)
				{
					step.finishStep(id, stat, message);
					return;
				}
				else if (parent != null && (upper = parent.found(id)));
				else
					return;
			}
			if (!finished)
			{
				if (upper)
					Log.log("rollback " + stepid);
				PrintWriter br;
				// The root's lines go to the create stream, as in stepMethod; only children get an
				// end time.
				if (parent == null)
				{
					String dest = "create";
					br = SteppedOperation.this.addCreate();
				}
				else
				{
					String dest = "change";
					br = SteppedOperation.this.addChange();
				}
				if (br != null)
				{
					br.println("" + stepid + ".setStatus(" + stat + ");");
					if (message != null)
					{
						// STAT_ERR and STAT_ABORTED messages become errors, any other status an
						// info.
						if (stat.equals("STAT_ERR") || stat.equals("STAT_ABORTED"))
							br.println(stepid + ".addError('" + Operation.escape(message) + "');");
						else
							br.println(stepid + ".addInfo('" + Operation.escape(message) + "');");
					}
					if (parent != null)
						br.println(stepid + ".setEndTime('" + getTimeStamp() + "');");
					br.close();
				}
				finish();
			}
			if (upper)
				parent.finishStep(id, stat, message);
		}

		public void finishStepSuccessfully(String id, String message)
		{
			finishStep(id, "STAT_OK", message);
		}

		public void finishStepWithFailure(String id, String message)
		{
			finishStep(id, "STAT_ERR", message);
		}
	}

	/**
	 * Qualifiers pass through; releases, versions and a master's release are wrapped; anything
	 * else becomes a string qualifier from toString.
	 */
	public Operation.Qualifier mapToStepQualifier(Object o)
	{
		if (o instanceof Operation.Qualifier)
			return (Operation.Qualifier)o;
		if (o instanceof ReleaseName)
			return new Operation.ReleaseQualifier((ReleaseName)o);
		if (o instanceof VersionName)
			return new Operation.VersionQualifier((VersionName)o);
		if (o instanceof FileSystemMaster.Master)
		{
			FileSystemMaster.Master m = (FileSystemMaster.Master)o;
			return new Operation.ReleaseQualifier(m.getRelease());
		}
		return new Operation.StringQualifier(o.toString());
	}

	protected void startOp()
	{
		super.startOp();
		steps.start();
	}

	protected void finishOp()
	{
		if (steps != null)
			steps.finish();
		super.finishOp();
	}

	protected void plan(String op, List l)
	{
		plan(op, l, this);
	}

	/**
	 * Adds one child of the current handler per element, named by the element if it is an
	 * Operation.Name, else op; an element that is a StepMapper maps itself instead of using m. The
	 * stream fetched here only decides whether planning happens; createStep fetches its own.
	 */
	protected void plan(String op, List l, StepMapper m)
	{
		PrintWriter br = addChange();
		if (br != null)
		{
			Iterator i = l.iterator();
			while (i.hasNext())
			{
				Object o = i.next();
				String n = op;
				if (o instanceof Operation.Name)
					n = ((Operation.Name)o).getName();
				Operation.Qualifier q;
				if (o instanceof StepMapper)
					q = ((StepMapper)o).mapToStepQualifier(o);
				else
					q = m.mapToStepQualifier(o);
				steps.createStep(q, n);
				Log.log("plan " + n + " " + q);
			}
			br.close();
		}
		else
		{
			Log.log("no stream for plan");
		}
	}

	protected void plan(HistoryEntry h, String op, List l)
	{
		plan(h, op, l, this);
	}

	/**
	 * With a history entry each element becomes a resumed child that writes no script; without one
	 * this falls back to normal planning.
	 */
	protected void plan(HistoryEntry h, String op, List l, StepMapper m)
	{
		Log.log("plan list with " + h);
		if (h == null)
		{
			plan(op, l, m);
			return;
		}
		Iterator i = l.iterator();
		while (i.hasNext())
		{
			Object o = i.next();
			String n = op;
			if (o instanceof Operation.Name)
				n = ((Operation.Name)o).getName();
			Operation.Qualifier q;
			if (o instanceof StepMapper)
				q = ((StepMapper)o).mapToStepQualifier(o);
			else
				q = m.mapToStepQualifier(o);
			steps.createResumeStep(h, q, n);
			Log.log("plan " + n + " " + q);
		}
	}

	protected String createStep(Operation.Qualifier qualifier, String op)
	{
		return steps.createStep(qualifier, op);
	}

	protected boolean isNextStep(HistoryEntry h)
	{
		return steps.isNextStep(h);
	}

	protected String createResumeStep(HistoryEntry h, Operation.Qualifier q)
	{
		return steps.createResumeStep(h, q, null);
	}

	protected String createStep(VersionName vn, String op)
	{
		return steps.createStep(vn, op);
	}

	protected void startStep(String stepid)
	{
		steps.startStep(stepid);
	}

	protected String startStep(ReleaseName rn)
	{
		return startStep(rn, null, null);
	}

	protected String startStep(Operation.Qualifier q)
	{
		return steps.startStep(q);
	}

	protected String startStep(ReleaseName rn, String logref, String logpath)
	{
		return steps.startStep(rn, logref, logpath);
	}

	/**
	 * Wraps the pending list as a structure with one history array, the shape extractResumeInfo
	 * reads.
	 */
	protected AbstractData.Value generateResumeInfo()
	{
		if (resume == null)
			return null;
		AbstractData.Structure s = new AbstractData.SimpleStructure();
		AbstractData.Array array = new AbstractData.SimpleArray();
		s.setField(HISTORY, array);
		Iterator i = resume.iterator();
		while (i.hasNext())
			array.addElement((AbstractData.Value)i.next());
		return s;
	}

	private static final String HISTORY = "history";

	/**
	 * Returns the history array's elements in order, or null when the value is absent, not a
	 * structure, or its history field is not an array.
	 */
	private List extractResumeInfo(AbstractData.Value v)
	{
		if (v == null)
			return null;
		if (v.isStructure())
		{
			ArrayList l = new ArrayList();
			AbstractData.Structure s = (AbstractData.Structure)v;
			v = s.getField(HISTORY);
			if (v.isArray())
			{
				Enumeration e = ((AbstractData.Array)v).elements();
				while (e.hasMoreElements())
					l.add(e.nextElement());
				Log.log("history found");
				return l;
			}
		}
		return null;
	}

	protected String getCurrentStepId()
	{
		return steps == null ? "op" : steps.getStepId();
	}

	protected void setResumeInfo(AbstractData.Value resume)
	{
		steps.setResumeInfo(resume);
	}

	protected void stepError(String s)
	{
		stepMethod("addError('" + escape(s) + "')");
	}

	protected void stepWarning(String s)
	{
		stepMethod("addWarning('" + escape(s) + "')");
	}

	protected void stepInfo(String s)
	{
		stepMethod("addInfo('" + escape(s) + "')");
	}

	protected void stepMethod(String line)
	{
		if (steps != null)
			stepMethod(steps.getStepId(), line);
	}

	protected void stepError(String id, String s)
	{
		Log.log("step error: " + id + ": " + s);
		stepMethod(id, "addError('" + escape(s) + "')");
	}

	protected void stepWarning(String id, String s)
	{
		stepMethod(id, "addWarning('" + escape(s) + "')");
	}

	protected void stepInfo(String id, String s)
	{
		stepMethod(id, "addInfo('" + escape(s) + "')");
	}

	/**
	 * Lines for the root object "op" go to the create stream, others to the change stream; a null
	 * id writes nothing.
	 */
	protected void stepMethod(String id, String line)
	{
		if (id != null)
		{
			if (id.equals("op"))
				addCreate(id + "." + line + ";");
			else
				addChange(id + "." + line + ";");
		}
	}

	/**
	 * The lookup goes through the version qualifier and ancestors, and uses setError rather than
	 * addError.
	 */
	protected void stepError(ReleaseName rn, String msg)
	{
		String id = steps.getStepId(rn.asVersion());
		if (id != null)
			addChange(id + ".setError('" + escape(msg) + "');");
	}

	protected String finishStep(String id, String stat)
	{
		return finishStep(id, stat, null);
	}

	protected String finishStep(String id, String stat, String message)
	{
		if (id != null && steps != null)
			steps.finishStep(id, stat, message);
		return id;
	}

	/**
	 * Returns the finished step's id, or null once the root has finished.
	 */
	protected String finishStep(String stat)
	{
		if (steps != null)
		{
			String id = steps.getStepId();
			steps.finishStep(id, stat, null);
			return id;
		}
		return null;
	}

	protected String finishStep(ReleaseName rn, String stat)
	{
		String id = steps == null ? null : steps.getStepId(rn.asVersion());
		if (id != null)
			steps.finishStep(id, stat, null);
		return id;
	}

	/**
	 * Returns an error message, or null when accepted. A project needs a release and must be in
	 * the workspace, then becomes the single project; otherwise an existing list, or else a bare
	 * release, becomes the qualifier. With none given nothing is set.
	 */
	protected String checkProjectSpec()
	{
		com.sap.ip.buildTools.misc.Update upd = getContext().getUpdate();
		String project = getParameter("project");
		String release = getParameter("release");
		String listname = getParameter("list");

		if (!isEmpty(project) && isEmpty(release))
			return "project and release must be specified";

		if (!isEmpty(project))
		{
			ReleaseName rn = new ReleaseName(project, release);
			FileSystemMaster.Master m = upd.getMaster(rn);
			if (m == null)
				return "project " + rn + " is not in workspace";

			setSingleProject(rn);
		}
		else if (!isEmpty(listname))
		{
			com.sap.ip.buildTools.misc.Update.RList list = upd.getList(listname);
			if (list == null)
				return "list " + listname + " not found in workspace.";
			setQualifier(new Operation.StringQualifier(listname));
		}
		else if (!isEmpty(release))
		{
			setQualifier(new Operation.StringQualifier(null, null, release));
		}
		return null;
	}
}
