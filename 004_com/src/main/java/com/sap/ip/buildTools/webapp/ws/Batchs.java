/*
 * Renders the HTML pages for a workspace's batch files. doGet shows a single batch through
 * printBatch when the request names one; otherwise it writes a summary page with one table row per
 * batch. printBatch lists the batch file's commands, adds job details and the job's operations
 * when it is given a job, and ends with action buttons. printOperations also drops operations
 * whose generated directory is gone and then stores the schedules again. The static escape helpers
 * percent-encode command strings for query parameters, and htmlText encodes text for HTML.
 */
package com.sap.ip.buildTools.webapp.ws;

import com.sap.ip.buildTools.misc.BatchFile;
import com.sap.ip.buildTools.misc.BatchFile.Command;
import com.sap.ip.buildTools.misc.FileSystemMaster;
import com.sap.ip.buildTools.misc.Update;
import com.sap.ip.buildTools.misc.Update.Batch;
import com.sap.ip.buildTools.webapp.OperationContext;
import com.sap.ip.buildTools.webapp.SortedIterator;
import com.sap.ip.buildTools.webapp.ws.op.Scheduler;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Calendar;
import java.util.Iterator;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * List all Batch Files for the current workspace.
 */
public class Batchs extends OperationSupport {
	/**
	 * Constructor.
	 */
	public Batchs(OperationContext ctx) {
		super(ctx);
	}

	/**
	 * List the batch files of the workspace, or show a single batch file if
	 * one is named in the request path.
	 */
	public void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		response.setContentType("text/html");
		PrintWriter out = response.getWriter();
		Update upd = ctx.getUpdate();
		// A non-null suffix selects the single-batch view, and the method returns right after it,
		// so the overview page is never written in that case.
		String batchname = octx.getSuf();
		if (batchname != null) {
			Update.Batch batch = upd.getBatch(batchname);
			if (batch != null)
				printBatch(out, batch, response, null);
			else
				sendError(response, "batch " + htmlText(batchname) + " not found",
						"batchs");
			return;
		}
		header(out);
		supportContextMenus(out);
		// The first pass only counts the batch names, for the "Number of Batch Files" attribute
		// and the empty check below; the result of getBatch is not used here.
		Iterator i = upd.listBatchs();
		int c = 0;
		while (i.hasNext()) {
			String name = (String) i.next();
			upd.getBatch(name);
			c++;
		}
		out.println("<title>Batch Overview for " + ctx.getName() + "</title>");
		out.println("</head>");
		out.println("<body>");
		out
				.println("<table class=\"tbl-partpage-head\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">");
		out.println("  <tr>");
		out
				.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
		out.println("      <h3>Workspace " + ctx.getName() + "</h3></td>");
		out.println("  </tr>");
		out.println("  <tr>");
		out
				.println("    <td class=\"tbl-partpage-subhead\" align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
		out.println("      Overview</td>");
		out.println("  </tr>");
		attr(out, "Root Directory", link(workspaceFileRef("/"), ctx.getPath()));
		attr(out, "Results Root Directory", ctx.getResultRoot()
				.getAbsolutePath());
		attr(out, "Perforce Client", ctx.getClient());
		attr(out, "Perforce User", ctx.getUser());
		attr(out, "Number of Batch Files", Integer.toString(c));
		out.println("  <tr>");
		out
				.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
		out.println("      <h5>&nbsp;</h5></td>");
		out.println("  </tr>");
		out.println("<table>");
		// With a count of zero a plain message replaces the table.
		if (c > 0) {
			// A fresh, sorted iterator is needed because the counting loop has used up the first
			// one.
			i = new SortedIterator(upd.listBatchs());
			out
					.println("<table class=\"tbl-fullpage-subhead\" border=\"0\" cellspacing=\"0\" cellpadding=\"2\" width=\"100%\">");
			out.println("  <thead><tr>");
			out.println("    <th>Batch Name</th>");
			out.println("    <th>Project</th>");
			out.println("    <th>Release</th>");
			out.println("    <th>&nbsp</th>");
			out.println("    <th>Description</th>");
			out.println("    <th>Path</th>");
			out.println("  </tr></thead>");
			out
					.println("  <tbody class=\"tbl-fullpage-bodylight\" id=\"plist\">");
			int l = 0;
			while (i.hasNext()) {
				String name = (String) i.next();
				Batch list = upd.getBatch(name);
				// Rows alternate colours: l=0 keeps the default background, l=1 gets white, l=2
				// the default again.
				print(out, list, (l % 2) == 1);
				l++;
			}
			out.println("  </tbody>");
			out.println("</table>");
		} else
			out.println("no batch files found in workspace");
		out.println("  <p>&nbsp");
		out.println("<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\">");
		out.println("  <tr>");
		out.println("  <td>");
		button(out, operationRef("editbatch"), "Create Batch File");
		out.println("  </td>");
		out.println("</tr></table>");
		out.println("</body>");
		out.println("</html>");
	}

	/**
	 * Writes one summary row, tagged with a "BATCH" context menu that carries "batch=<name>", and
	 * links the name to the batch's own page.
	 */
	private void print(PrintWriter out, Batch batch, boolean white) {
		out.println("<TR " + (white ? " bgcolor=\"white\"" : "")
				+ getContextMenuAttributation("BATCH", batch.getName(),
						"batch=" + batch.getName(), false, null) + ">");
		out.println("  <TD>"
				+ link("batchs/" + batch.getName(), htmlText(batch.getName())) + "</TD>");
		// Without a master the project and release cells stay empty and the path is resolved
		// against the depot root; with one it is resolved against the master's root and release.
		FileSystemMaster.Master m = batch.getMaster();
		if (m == null) {
			out.println("  <TD></TD>");
			out.println("  <TD></TD>");
		} else {
			out.println("  <TD>" + projectLink(m) + "</TD>");
			out.println("  <TD>" + m.getReleaseName() + "</TD>");
		}
		out.println("  <TD>");
		printHoverIcon(out);
		out.println("  </TD>");
		if (batch.getDescription() == null)
			out.println("  <TD></TD>");
		else
			out.println("  <TD>" + htmlText(batch.getDescription()) + "</TD>");
		// The shown path joins the root and the relative path, for example root "/r" and path
		// "b.txt" give "/r/b.txt".
		if (m == null)
			out.println("  <TD>"
					+ link(workspaceFileRef(batch.getPath()), ctx.getDepotRoot()
							.toString()
							+ "/" + batch.getPath()) + "</TD>");
		else
			out.println("  <TD>"
					+ link(projectFileRef(m.getRelease(), batch.getPath()), m
							.getRoot().toString()
							+ "/" + batch.getPath()) + "</TD>");
		out.println("</TR>");
	}

	/**
	 * Display the contents of a batch file.
	 */
	protected void printBatch(PrintWriter out, Batch batch,
			HttpServletResponse response, Scheduler.Job job)
			throws IOException {
		BatchFile bj = batch.getBatchFile();
		// If the batch file cannot be read, an error page is sent instead and no header is
		// written.
		if (bj == null) {
			sendError(response, "cannot read batch file " + htmlText(batch.getName()),
					"batchs");
			return;
		}
		String type = "Batch File";
		header(out);
		supportContextMenus(out);
		// Commands are counted first for "Number of Steps"; commands() is called again later
		// because this iterator is used up.
		int c = 0;
		Iterator i = bj.commands();
		while (i.hasNext()) {
			i.next();
			c++;
		}
		FileSystemMaster.Master m = batch.getMaster();
		out.println("<title>Batch File " + htmlText(batch.getName()) + "</title>");
		out.println("</head>");
		out.println("<body>");
		out
				.println("<table class=\"tbl-partpage-head\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">");
		out.println("  <tr>");
		out
				.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
		out.println("      <h3>Batch File " + htmlText(batch.getName()) + "</h3></td>");
		out.println("  </tr>");
		out.println("  <tr>");
		out
				.println("    <td class=\"tbl-partpage-subhead\" align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
		out.println("      Overview</td>");
		out.println("  </tr>");
		attr(out, "Type", type);
		// Job attributes appear only when a job is passed; doGet passes null.
		if (job != null) {
			printJobAttr(out, job);
		}
		String desc = batch.getDescription();
		if (!isEmpty(desc)) {
			attr(out, "Description", htmlText(desc));
		}
		if (m == null) {
			attr(
					out,
					"Path",
					link(workspaceFileRef(batch.getPath()), ctx.getDepotRoot()
							.toString()
							+ "/" + batch.getPath()));
		} else {
			m.getRelease().getProjectName();
			attr(out, "Project", projectLink(m));
			attr(out, "Release", m.getReleaseName());
			attr(
					out,
					"Path",
					link(projectFileRef(m.getRelease(), batch.getPath()), m
							.getRoot().toString()
							+ "/" + batch.getPath()));
		}
		attr(out, "Number of Steps", Integer.toString(c));
		out.println("  <tr>");
		out
				.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
		out.println("      <h5>&nbsp;</h5></td>");
		out.println("  </tr>");
		out.println("<table>");
		i = bj.commands();
		if (i.hasNext()) {
			out
					.println("<table class=\"tbl-fullpage-subhead\" border=\"0\" cellspacing=\"0\" cellpadding=\"2\" width=\"100%\">");
			out.println("  <thead><tr>");
			out.println("    <th>Command</th>");
			out.println("    <th>Parameters</th>");
			out.println("  </tr></thead>");
			out
					.println("  <tbody class=\"tbl-fullpage-bodylight\" id=\"plist\">");
			int l = 0;
			while (i.hasNext()) {
				Command cmd = (Command) i.next();
				print(out, cmd, (l % 2) == 1);
				l++;
			}
			out.println("  </tbody>");
			out.println("</table>");
		} else
			out.println("no steps found");
		out.println("<p>");
		out.println("<table cellspacing=\"0\" cellpadding=\"3\">");
		out.println("  <tr>");
		// Edit and Delete are offered only for batches without a master; Execute and Schedule are
		// always shown.
		if (m == null) {
			out.println("  <td>");
			button(out, operationRef("editbatch?name=" + batch.getName()),
					"Edit");
			out.println("  </td>");
			out.println("  <td>");
			button(out, operationRef("editbatch?name=" + batch.getName()
					+ "&cmd=Delete"), "Delete");
			out.println("  </td>");
		}
		out.println("  <td>");
		button(out, "../aexec?batch=" + batch.getName(), "Execute");
		out.println("  </td>");
		out.println("  <td>");
		button(out, "../schedule?batch=" + batch.getName(), "Schedule");
		out.println("  </td>");
		out.println("  </tr>");
		out.println("</table>");
		printOperations(out, job);
		out.println("</body>");
		out.println("</html>");
	}

	/**
	 * Display attributes of a job descriping a periodically scheduled batch
	 * file execution.
	 */
	protected void printJobAttr(PrintWriter out, Scheduler.Job job) {
		// Later checks override earlier ones, so "suspended" beats "assigned", which beats the
		// default "waiting"; an assigned but inactive job shows "suspended".
		String status = "waiting";
		Calendar start = job.getStartTime();
		if (job.isAssigned())
			status = "assigned";
		if (!job.isActive())
			status = "suspended";
		attr(out, "Job Id", job.getId());
		attr(out, "Job Status", status);
		// A null start time leaves out the Start Time row.
		if (start != null)
			attr(out, "Start Time", start.getTime().toString());
		attr(out, "Start Condition", job.getStartCondition().getSchedule());
	}

	/**
	 * Display links to all operations which were triggered by a job.
	 */
	protected void printOperations(PrintWriter out, Scheduler.Job j) {
		// Without a job nothing is written.
		if (j == null)
			return;
		Iterator i = j.operations();
		boolean deleted = false;
		if (i.hasNext()) {
			// An operation counts as present when a file or directory named by its id exists under
			// "gen" in the depot root.
			File gendir = new File(ctx.getDepotRoot(), "gen");
			out.println("<h5>Still Known Job Executions</h5>");
			while (i.hasNext()) {
				String opid = (String) i.next();
				if (new File(gendir, opid).exists())
					out.println("<A HREF=\""
							+ operationRef("operations/" + opid) + "\">"
							+ opid + "</A>");
				else {
					// Missing operations are shown as deleted and removed from the job.
					out.println(opid + "(deleted)");
					deleted = true;
					j.removeOperation(opid);
				}
			}
			// Schedules are stored once, after the loop, and only if at least one operation was
			// removed.
			if (deleted)
				getScheduler().storeSchedules();
		} else {
			out.println("<p>");
			out.println("no operations found");
		}
	}

	/**
	 * Display a single command in a batch file.
	 */
	protected void print(PrintWriter out, Command cmd, boolean white) {
		out.println("<TR " + (white ? " bgcolor=\"white\"" : "") + ">");
		out.println("<TD>");
		out.println(htmlText(cmd.getCommand()));
		out.println("</TD>");
		out.println("<TD>");
		// String.valueOf turns a null parameter map into the text "null".
		out.println(htmlText(String.valueOf(cmd.getParameterMap())));
		out.println("</TD>");
		out.println("<TD>");
		// The command string is escaped so it can be placed in the steps query parameter of the
		// execute and schedule links.
		String s = escape(cmd.commandString());
		out.println(link(operationRef("aexec?steps=" + s), "execute"));
		out.println(link(operationRef("schedule?steps=" + s), "schedule"));
		out.println("</TD>");
		out.println("</TR>");
	}

	/**
	 * Encode a plain text value for output as HTML text.
	 */
	private static String htmlText(String s) {
		// Null passes through unchanged.
		if (s == null)
			return null;
		// Each of & < > " ' becomes an entity, so "a<b" becomes "a&lt;b"; all other characters are
		// copied as they are.
		StringBuffer sb = new StringBuffer(s.length());
		for (int k = 0; k < s.length(); k++) {
			char ch = s.charAt(k);
			switch (ch) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(ch);
			}
		}
		return sb.toString();
	}

	/**
	 * Apply escape() on occurrences of some characters.
	 */
	public static String escape(String s) {
		// Replacements run in the order space, quote, equals; for example x="y z" becomes
		// x%22y%20z%22 after the first two and x%3D%22y%20z%22 at the end. A '%' already in the
		// input is not encoded.
		s = escape(s, ' ', "%20");
		s = escape(s, '"', "%22");
		s = escape(s, '=', "%3D");
		return s;
	}

	/**
	 * Escape a character in a string by using a backslash preceeding it.
	 */
	public static String escape(String s, char c) {
		// Prefixes each occurrence with a backslash, for example escape("a.b", '.') gives a\.b.
		return escape(s, c, "\\" + c);
	}

	/**
	 * Escape a character in a string using a customized escape sequence.
	 */
	public static String escape(String s, char c, String d) {
		// n collects the processed prefix while s keeps the part still to scan.
		String n = "";
		int ix;
		// Each pass cuts s at the first c, appends the part before it plus d to n, and keeps the
		// rest. Because only the rest is searched, a c inside d is never replaced again. For
		// example "a b c" with ' ' and "%20" gives "a%20b%20c".
		while ((ix = s.indexOf(c)) >= 0) {
			n += s.substring(0, ix) + d;
			s = s.substring(ix + 1);
		}
		return n + s;
	}

}
