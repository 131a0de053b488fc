/*
 * Serves the scheduler overview page and the detail page of a single scheduled job as HTML. doGet
 * first checks the "access" role. A non-empty value from octx.getSuf() sends the request to
 * printJob for that job id. Otherwise it applies an optional cmd from the request to an operation
 * or job, then reads the scheduler's lists and renders summary counts followed by operation and
 * job tables. The remove, background, start, suspend and activate buttons written by the two print
 * methods post their cmd back to "scheduler", so every action issued from the page returns through
 * doGet.
 */
package com.sap.ip.buildTools.webapp.ws;

import com.sap.ip.buildTools.misc.BatchFile;
import com.sap.ip.buildTools.misc.Update;
import com.sap.ip.buildTools.misc.util.ComposedIterator;
import com.sap.ip.buildTools.webapp.OperationContext;
import com.sap.ip.buildTools.webapp.Users;
import com.sap.ip.buildTools.webapp.ws.op.Operation;
import com.sap.ip.buildTools.webapp.ws.op.Scheduler;

import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * A scheduler overview.
 *
 */
public class SchedulerOverview extends Batchs {

	/** standard constructor */
	public SchedulerOverview(OperationContext ctx) {
		// Keeps the given context in Batchs; all page helpers used below come from there.
		super(ctx);
	}

  /**
   * The operation name is escaped before it goes into the anchor, but the operation id is inserted
   * into the href unchanged.
   */
  public String operationLink(Operation op) {
    return "<A HREF=\"" +
            operationRef("operations/" + op.getOpId()) +
            "\">" + escapeHtml(op.getName()) + "</A>";
  }

  /**
   * Copies the string one character at a time and replaces only the five HTML-special characters
   * with entities. For example, a<b & "c" becomes a&lt;b &amp; &quot;c&quot;. A null input returns
   * null, which string concatenation later prints as "null".
   */
  private static String escapeHtml(String s) {
    if (s == null) return null;
    StringBuffer sb = new StringBuffer(s.length());
    for (int k = 0; k < s.length(); k++) {
      char ch = s.charAt(k);
      switch (ch) {
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '&': sb.append("&amp;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(ch);
      }
    }
    return sb.toString();
  }
	
	/**
	 * Ignores its argument and always returns "Job".
	 */
	protected String getSubHelp(String s) {
		return "Job";
	}

	public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		
		response.setContentType("text/html");
		PrintWriter out = response.getWriter();

	  // If the role check fails, the method returns without writing any page content.
	  if (!Users.requestRole(request, response, "access"))
      return;

    // When a job id is present, no cmd is processed and only that job's page is rendered.
    String jobid = octx.getSuf();
    if (!isEmpty(jobid)) {
      printJob(out, request, response, jobid);
      return;
    }

    Scheduler s = getScheduler();
    
    //act at first
    String message = null;
    String job = request.getParameter("job");
    String operation = request.getParameter("operation");
    String cmd = request.getParameter("cmd");
    // If both operation and job are supplied, both calls run, and the job's result overwrites the
    // operation's message because it is assigned second. An unrecognised cmd changes nothing, and
    // message stays null.
    if (!isEmpty(cmd)) {
      // actions pending?
      if (cmd.equals("remove")) {
        if (!isEmpty(operation)) message = s.removeOp(operation); 
        if (!isEmpty(job)) message = s.removeJob(job); 
      }
      else if (cmd.equals("background")) {
        if (!isEmpty(operation)) message = s.backgroundOp(operation); 
        if (!isEmpty(job)) message = s.startJob(job); 
      }
      else if (cmd.equals("start")) {
        // "start" behaves exactly like "background": backgroundOp for an operation and startJob
        // for a job.
        if (!isEmpty(operation)) message = s.backgroundOp(operation);
        if (!isEmpty(job)) message = s.startJob(job);
      }
      else if (cmd.equals("suspend")) {
        if (!isEmpty(job)) message = s.suspendJob(job);
      }
      else if (cmd.equals("activate")) {
        if (!isEmpty(job)) message = s.activateJob(job);
      }
    }

    // The lists are read after the command has run, so the page already shows its effect.
    Operation current = s.getCurrent();
    List pending = s.getPending();
		List background = s.getBackground();
    List assigned = s.getAssigned();
    List schedules = s.getSchedules();
    List suspended = s.getSuspended();

		header(out);
		out.println("<title>Scheduler Overview for " + ctx.getName() + "</title>");
		out.println("</head>");
		out.println("<body>");
		out.println("<table class=\"tbl-partpage-head\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">");
		out.println("  <tr>");
		out.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
		out.println("      <h3>Scheduler Overview for " + ctx.getName() + " (" + new Date() + ")</h3></td>");
		out.println("  </tr>");
		out.println("  <tr>");
		out.println("    <td class=\"tbl-partpage-subhead\" align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
		out.println("      Overview</td>");
		out.println("  </tr>");
    // The message line appears only when a command returned a non-null result.
    if (message != null) {
      attr(out, "Message", escapeHtml(message));
    }
    if (current == null) {
      attr(out, "Status", "no operation active");
    }
    else {
      // Only the active operation gets these links: one sends it to the background through this
      // page, the other goes to the abort path of its operation page.
      String l = link(operationRef("scheduler?cmd=background&operation=" + current.getOpId()), "send to background");
      l += " " + link(operationRef("operations/" + current.getOpId() + "/abort"), "mark for abort"); 
      attr(out, "Status", "active: " + operationLink(current) + jobLink(current) + ": " + l);
    }
    attr(out, "Pending operations", Integer.toString(pending.size()));
    attr(out, "Background operations", Integer.toString(background.size()));
    attr(out, "Assigned jobs", Integer.toString(assigned.size()));
    attr(out, "Scheduled jobs", Integer.toString(schedules.size()));
    attr(out, "Suspended jobs", Integer.toString(suspended.size()));
		out.println("  <tr>");
		out.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
		out.println("      &nbsp;</td>");
		out.println("  </tr>");
    out.println("</table>");

    out.println("<p>");
    
    printList(out, "Background Operations", background.iterator(), "in background");
    printList(out, "Pending Operations", pending.iterator(), "pending");
    // All three job lists are passed as one iterator, so assigned, scheduled and suspended jobs
    // share a single table.
    printSchedules(out, new ComposedIterator(new List[] {assigned, schedules, suspended}));
    
    out.println("<table cellspacing=\"0\" cellpadding=\"3\">");
    out.println("  <tr>");
    out.println("  <td>");
    button(out, "schedule", "Schedule a Job");
    out.println("  </td>");
    out.println("  <td>");
    button(out, "operations", "Old Operations");
    out.println("  </td>");
    out.println("  <td>");
    button(out, "scheduler", "Refresh");
    out.println("  </td>");
    out.println("  </tr>");
    out.println("</table>");

    out.println("</body>");
		out.println("</html>");
	}
  
  /**
   * When the iterator is empty, the method writes "no operations " plus name instead of a table.
   * Rows alternate, and odd indices get a white background: with three operations, only the second
   * row is white.
   */
  protected void printList(PrintWriter out, String header, Iterator i, String name) {
    if (i.hasNext()) {
      out.println("<h5>" + header + "</h5>");
      
      out.println("<table class=\"tbl-fullpage-subhead\" border=\"0\" cellspacing=\"0\" cellpadding=\"2\" width=\"100%\">");
      out.println("  <thead align=\"left\"><tr>");
      out.println("    <th>Operation Id</th>");
      out.println("    <th>Description</th>");
      out.println("    <th>Operations</th>");
      out.println("  </tr></thead>");
      out.println("  <tbody class=\"tbl-fullpage-bodylight\" id=\"plist\">");
      int l = 0;
      while (i.hasNext()) {
        // Every element must be an Operation; any other type causes a ClassCastException here.
        Operation op = (Operation) i.next();
        print(out, op, (l % 2) == 1);
        ++l;
      }
      
      out.println("  </tbody>");
      out.println("</table>");
    }
    else {
      out.println("no operations " + name);
    }
    out.println("<p>");
  }
  
  /**
   * Works like printList, but the iterator must yield Scheduler.Job elements. An empty iterator
   * prints "no scheduled jobs".
   */
  protected void printSchedules(PrintWriter out, Iterator i) {
    if (i.hasNext()) {
      out.println("<h5>Scheduled Jobs</h5>");
      
      out.println("<table class=\"tbl-fullpage-subhead\" border=\"0\" cellspacing=\"0\" cellpadding=\"2\" width=\"100%\">");
      out.println("  <thead align=\"left\"><tr>");
      out.println("    <th>Id</th>");
      out.println("    <th>Parameter</th>");
      out.println("    <th>Next Start Time</th>");
      out.println("    <th>Start Condition</th>");
      out.println("    <th>Operations</th>");
      out.println("  </tr></thead>");
      out.println("  <tbody class=\"tbl-fullpage-bodylight\" id=\"plist\">");
      int l = 0;
      while (i.hasNext()) {
        Scheduler.Job job = (Scheduler.Job) i.next();
        print(out, job, (l % 2) == 1);
        ++l;
      }
      out.println("  </tbody>");
      out.println("</table>");
    }
    else {
      out.println("no scheduled jobs");
    }
    out.println("<p>");
  }

  /**
   * For an operation that belongs to a job, returns a link labelled "/" plus the job id, pointing
   * to that job's page. Otherwise it returns an empty string, so callers can append the result
   * unconditionally.
   */
  private String jobLink(Operation op) {
    if (op.isJob()) {
      return link("scheduler/" + op.getJob().getId(), "/" + op.getJob().getId());
    } else {
      return "";
    }
  }

  private void print(PrintWriter out, Operation op, boolean white) {
    // One Properties object serves both buttons. The "operation" key stays fixed, and "cmd" is
    // overwritten before each operation(...) call.
    Properties props = new Properties();
    props.setProperty("operation", op.getOpId());
    
    out.println("<TR " + (white ? " bgcolor=\"white\"" : "") + ">");
    out.println("  <TD>" + op.getOpId() + jobLink(op) + "</TD>");
    // Only live operations are linked to their operation page; the others show their escaped name
    // as plain text.
    if (op.isAlive()) {
      out.println("  <TD>" + operationLink(op) + "</TD>");
    }
    else {
      out.println("  <TD>" + escapeHtml(op.getName()) + "</TD>");
    }
    out.println("  <TD>");
    out.println("<TABLE cellspacing=\"0\" cellpadding=\"0\">");
    out.println("  <TR>");
    out.println("  <TD>");
    props.setProperty("cmd", "remove");
    operation(out, "scheduler", "remove", props);
    out.println("  </TD>");

    // The background button appears only for operations that are not alive. Remove is always
    // offered.
    if (!op.isAlive()) {
      out.println("  <TD>");
      props.setProperty("cmd", "background");
      operation(out, "scheduler", "background", props);
      out.println("  </TD>");
    }
    out.println("  </TR>");
    out.println("</TABLE>");
    out.println("  </TD>");
    out.println("</TR>");
  }
  
  private static SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMddHHmmss");
  
  private void print(PrintWriter out, Scheduler.Job job, boolean white) {
    // Starts with only the job id. Each button sets "cmd" just before it is written, so the edit
    // button carries no cmd.
    Properties props = new Properties();
    props.setProperty("job", job.getId());

    out.println("<TR " + (white ? " bgcolor=\"white\"" : "") + ">");
    out.println("  <TD>" + link("scheduler/" + job.getId(), job.getId()) + "</TD>");
    out.println("  <TD>" + escapeHtml(job.getDescription()) + "</TD>");
    
    Calendar start = job.getStartTime();
    String msg  = null;
    // The inactive check runs second, so an assigned job that is also inactive shows "suspended".
    // An active assigned job shows "assigned". Neither case leaves msg null.
    if (job.isAssigned()) msg = "assigned";
    if (!job.isActive()) msg = "suspended";
    out.println("  <TD>");
    // A job with no status word shows only its start time, or a non-breaking space when it has
    // none.
    if (msg == null) {
      if (start != null) 
        out.println(start.getTime());
      else
        out.println("&nbsp");
    }
    else {
      // A status word is followed by the start time in parentheses when a start time exists.
      out.print(msg);
      if (start != null)
        out.println(" (" + start.getTime() + ")");
      else
        out.println();
    }
    out.println("  </TD>");
    // getStartCondition() must not return null, because it is dereferenced here without a check.
    out.println("  <TD>" + job.getStartCondition().getSchedule() + "</TD>");
    out.println("  <TD>");
    out.println("<TABLE cellspacing=\"0\" cellpadding=\"0\">");
    out.println("  <TR>");
    // Assigned jobs get only the remove button. Edit and suspend/activate need an unassigned job,
    // and start additionally needs the job to be active.
    if (!job.isAssigned()) {
      out.println("  <TD>");
      operation(out, "schedule", "edit", props);
      out.println("  </TD>");
    }
    out.println("  <TD>");
    props.setProperty("cmd", "remove");
    operation(out, "scheduler", "remove", props);
    out.println("  </TD>");
    // Start is offered only when the job is active and unassigned; the "start" cmd then leads to
    // startJob in doGet.
    if (job.isActive() && !job.isAssigned()) {
      out.println("  <TD>");
      props.setProperty("cmd", "start");
      operation(out, "scheduler", "start", props);
      out.println("  </TD>");
    }
    if (!job.isAssigned()) {
      out.println("  <TD>");
      if (job.isActive()) {
        props.setProperty("cmd", "suspend");
        operation(out, "scheduler", "suspend", props);
      }
      else {
        props.setProperty("cmd", "activate");
        operation(out, "scheduler", "activate", props);
      }
      out.println("  </TD>");
    }
    out.println("  </TR>");
    out.println("</TABLE>");
    out.println("  </TD>");
    out.println("</TR>");
  }

  /**
   * Has three outcomes. An unknown id sends an error pointing back to "scheduler". A "batch"
   * parameter renders that batch through printBatch, or sends an error pointing to "batchs" if no
   * such batch exists. Otherwise the job must carry a BatchFile under "steps", and its commands
   * are listed.
   */
  public void printJob(PrintWriter out, HttpServletRequest request, HttpServletResponse response, String jobid) throws IOException {
    Scheduler s = getScheduler();
    Scheduler.Job j = s.getJob(jobid);
    if (j == null) {
      sendError(response, "job " + jobid + " unknown", "scheduler");
      return;
    }

    String batchname = (String) j.getParameterMap().get("batch");
    if (batchname != null) {
      // batch job
      Update upd = ctx.getUpdate();
      Update.Batch batch = upd.getBatch(batchname);
      if (batch != null) {
        printBatch(out, batch, response, j);
      }
      else {
        sendError(response, "batch " + batchname + " not found", "batchs");
      }
      return;

    }

    // If the "steps" value is not a BatchFile, this cast fails with a ClassCastException. A
    // missing value is reported to the client as an invalid job.
    BatchFile bj = (BatchFile) j.getParameterMap().get("steps");
    if (bj == null) {
      sendError(response, "job " + jobid + " invalid", "scheduler");
      return;
    }

    header(out);
		supportContextMenus(out);
    // The first pass only counts the commands for the "Number of Steps" row, which is written
    // before the command table.
    int c = 0;
    Iterator i = bj.commands();
    while (i.hasNext()) {
      i.next();
      c++;
    }

    out.println("<title>" + escapeHtml(j.getDescription()) + "</title>");
    out.println("</head>");
    out.println("<body>");
		out.println("<table class=\"tbl-partpage-head\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">");
		out.println("  <tr>");
		out.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
		out.println("      <h3>" + escapeHtml(j.getDescription()) + "</h3></td>");
		out.println("  </tr>");
		out.println("  <tr>");
		out.println("    <td class=\"tbl-partpage-subhead\" align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
		out.println("      Overview</td>");
		out.println("  </tr>");
		attr(out, "Type", "Ad Hoc List");
    printJobAttr(out, j);
		attr(out, "Number of Steps", Integer.toString(c));
		out.println("  <tr>");
		out.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
		out.println("      <h5>&nbsp;</h5></td>");
		out.println("  </tr>");
    out.println("</table>");

    // A fresh iterator is needed because the counting loop has already used up the first one.
    i = bj.commands();
    if (i.hasNext()) {
      out.println("<table class=\"tbl-fullpage-subhead\" border=\"0\" cellspacing=\"0\" cellpadding=\"2\" width=\"100%\">");
      out.println("  <thead><tr>");
      out.println("    <th>Command</th>");
      out.println("    <th>Parameters</th>");
      out.println("  </tr></thead>");
      out.println("  <tbody class=\"tbl-fullpage-bodylight\" id=\"plist\">");
      int l = 0;
      while (i.hasNext()) {
        // Command rows alternate shading the same way as the operation rows, with odd indices
        // white.
        print(out, (BatchFile.Command) i.next(), (l % 2) == 1);
        ++l;
      }

      out.println("  </tbody>");
      out.println("</table>");
    }
    else {
      out.println("no steps found");
    }

    // The job's operations follow the steps table, whether or not any steps were found.
    printOperations(out, j);

    out.println("</body>");
		out.println("</html>");
  }

}
