/*
 * Renders HTML pages for the workspace's release lists, obtained from the Update object held by
 * the operation context. doGet shows one list's detail page when the request suffix names a list,
 * and returns without drawing the overview. Otherwise it shows a workspace overview with a table
 * of either standard or explicit lists. Both pages draw their per-list operations through
 * printListOperations, where an IOperationWriter decides whether each operation becomes an
 * operation entry or a button. That way the order of operations and the request properties they
 * carry are defined in one place.
 */
package com.sap.ip.buildTools.webapp.ws;

import com.sap.ip.buildTools.misc.BuildList;
import com.sap.ip.buildTools.misc.FileSystemMaster;
import com.sap.ip.buildTools.misc.ReleaseList;
import com.sap.ip.buildTools.misc.Update;
import com.sap.ip.buildTools.webapp.OperationContext;
import com.sap.ip.buildTools.webapp.SortedIterator;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Properties;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class Lists extends ProjectListSupport {

	public Lists(OperationContext ctx) {
		super(ctx);
	}

	public void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		response.setContentType("text/html");
		PrintWriter out = response.getWriter();
		Update upd = ctx.getUpdate();
		// The suffix after the operation path selects a single list; a name that Update does not
		// know produces an error page.
		String listname = octx.getSuf();
		if (listname != null) {
			Update.RList list = upd.getList(listname);
			if (list != null)
				printList(out, list, response);
			else
				sendError(response, "list " + listname + " not found", "lists");
			// Returning here keeps the overview from being appended after the detail page or the
			// error.
			return;
		}
		boolean special = false;
		String type = request.getParameter("type");
		// Only the exact value "special" switches to standard lists; a missing parameter or any
		// other value, such as the "std" sent by the toggle button, shows explicit lists.
		if (!isEmpty(type) && type.equals("special"))
			special = true;

		header(out);
		supportContextMenus(out);
		
		// This first pass only counts standard (cs) and explicit (cn) lists for the summary rows
		// and the decision below; the iterator is used up, so a fresh sorted one is taken later
		// for the table.
		Iterator i = upd.listLists();
		int cs = 0;
		int cn = 0;
		while (i.hasNext()) {
			String name = (String) i.next();
			Update.RList l = upd.getList(name);
			if (l.isStandard())
				cs++;
			else
				cn++;
		}

		out.println("<title>List Overview for " + ctx.getName() + "</title>");
		out.println("</head>");
		out.println("<body>");
		out.println("<table class=\"tbl-partpage-head\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">");
		out.println("  <tr>");
		out.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
		out.println("      <h3>Workspace " + ctx.getName() + "</h3></td>" );
		out.println("  </tr>");
		out.println("  <tr>");
		out.println("    <td class=\"tbl-partpage-subhead\" align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
		out.println("      Overview</td>" );

		out.println("  </tr>");
		attr(out, "Root Directory", link(workspaceFileRef("/"), ctx.getPath()));
		attr(out, "Results Root Directory", 
				ctx.getResultRoot().getAbsolutePath());
		attr(out, "Perforce Client", ctx.getClient());
		attr(out, "Perforce User", ctx.getUser());
		attr(out, "Number of Lists", Integer.toString(cs + cn));
		attr(out, "Number of Explicit Lists", Integer.toString(cn));
		attr(out, "Number of Standard Lists", Integer.toString(cs));
		out.println("  <tr>");
		out.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
		out.println("      <h5>&nbsp;</h5></td>");
		out.println("  </tr>");
		out.println("<table>");

		
		// The table appears only when the selected kind has entries, e.g. special=true with cs=0
		// prints the "no lists found" message even if cn>0.
		if ((special && cs > 0) || (!special && cn > 0)) {
			i = new SortedIterator(upd.listLists());
			
			out.println("<table class=\"tbl-fullpage-subhead\" border=\"0\" cellspacing=\"0\" cellpadding=\"2\" width=\"100%\">");
			out.println("  <thead><tr>");
			out.println("    <th>List Name</th>");
			out.println("    <th>Project</th>");
			out.println("    <th>Release</th>");
			out.println("    <th>&nbsp</th>");
			out.println("    <th>Path</th>");
			out.println("  </tr></thead>");
			out.println("  <tbody class=\"tbl-fullpage-bodylight\" id=\"plist\">");
			int l = 0;
			while (i.hasNext()) {
				String name = (String) i.next();
				Update.RList list = upd.getList(name);
				// Standard lists appear only on the special view and explicit lists only on the
				// default view.
				if (list.isStandard() == special) {
					// l counts printed rows only, so the striping alternates over what is visible:
					// the first row (l=0) gets no white background, the second does.
					print(out, list, (l % 2) == 1);
					l++;
				}
			}

			out.println("  </tbody>");
			out.println("</table>");
		} else {
			out.println("no lists found in workspace");
		}

		// buttons
		out.println("  <p>&nbsp");
		out.println("<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\">");
		out.println("  <tr>");
		out.println("  <td>");
		// The toggle always links to the other view, and its label names the kind of list that
		// view shows.
		button(out, "lists?type=" + (special ? "std" : "special"), special ? "Explicit Lists" :
		        "Standard Lists");
		out.println("  </td>");
		if (!special) {
			out.println("  <td>");
			// New lists can only be created from the explicit-list view.
			button(out, operationRef("editlist"), "Create List");
			out.println("  </td>");
		}
		out.println("</tr></table>");
		
		out.println("</body>");
		out.println("</html>");
	}
	
	protected void printListOperations(PrintWriter out, Update.RList list) {
		// A null release leaves the release property unset, so the operations apply to the whole
		// list.
		printListOperations(out, list, null);
	}
	
	protected void printListOperationsAsButtons(PrintWriter out, Update.RList list) {
		printListOperationsAsButtons(out, list, null);
	}
	
	protected void printListOperations(PrintWriter out, Update.RList list, String release) {
		printListOperations(out, new OperationWriter(), list, release);
	}
	
	protected void printListOperationsAsButtons(PrintWriter out, Update.RList list, String release) {
		printListOperations(out, new ButtonWriter(), list, release);
	}

	/**
	 * Renders each operation as an operation entry through the inherited operation helper.
	 */
	private class OperationWriter implements IOperationWriter {
		public void write(PrintWriter out, String op, String label, Properties props) {
			operation(out, op, label, props);
		}
	}
	
	/**
	 * Renders each operation as a button whose target comes from operationRef.
	 */
	private class ButtonWriter implements IOperationWriter {
		public void write(PrintWriter out, String op, String label, Properties props) {
			button(out, operationRef(op), label, props);
		}
	}
	
	/**
	 * Note: In order to reuse code for operations and buttons, this method
	 *       here and the required classes are a little bit complicated.
	 */
	protected void printListOperations(PrintWriter out, IOperationWriter w,
			Update.RList list, String release) {
		// One Properties object is changed between writes, so each write sees the properties set
		// at that moment, and the order of the set and remove calls decides which operation
		// carries which parameters.
		Properties props = new Properties();
		props.setProperty("list", list.getName());
		// "ALL" is the value of the whole-list row in the release table, so it is treated like
		// null and adds no release restriction.
		if (release != null && !release.equals("ALL"))
			props.setProperty("release", release);
		
		out.println("<TABLE cellspacing=\"0\" cellpadding=\"0\">");
		out.println("  <TR>");
		out.println("  <TD>");
		w.write(out, "build", "build", props);
		out.println("  </TD>");
		out.println("  <TD>");
		w.write(out, "aupdate", "update", props);
		out.println("  </TD>");
		out.println("  <TD>");
		w.write(out, "aremove", "remove", props);
		out.println("  </TD>");
		out.println("  <TD>");
		w.write(out, "acomplete", "complete", props);
		out.println("  </TD>");
		out.println("  <TD>");
		w.write(out, "aadd?interactive=true", "int.complete", props);
        out.println("  </TD>");
        
        out.println("  <TD>");
        w.write(out, "depend", "depend", props);
        out.println("  </TD>");

		out.println("  <TD>");
		// depot is set only for the global depend entry and removed right after, so clean and the
		// later entries do not carry it.
		props.setProperty("depot", "true");
		w.write(out, "depend", "global depend", props);
		props.remove("depot");
		out.println("  </TD>");

		out.println("  <TD>");
		w.write(out, "clean", "clean", props);
		out.println("  </TD>");
		out.println("  <TD>");
		// type is not removed: the sources update, remove and add all carry type=Sources until the
		// results section overwrites it with Results.
		props.setProperty("type", "Sources");
		out.println("&nbsp sources:");
		out.println("  </TD>");
		out.println("  <TD>");
		w.write(out, "aupdate", "update", props);
		out.println("  </TD>");
		out.println("  <TD>");
		w.write(out, "aremove", "remove", props);
		out.println("  </TD>");
		out.println("  <TD>");
		props.setProperty("cmd", "Add");
		w.write(out, "aadd", "add", props);
		// cmd=Add is removed after the sources add and set again before the results add, so the
		// update and remove entries in between never carry it.
		props.remove("cmd");
		out.println("  </TD>");
		out.println("  <TD>");
		props.setProperty("type", "Results");
		out.println("&nbsp results:");
		out.println("  </TD>");
		out.println("  <TD>");
		w.write(out, "aupdate", "update", props);
		out.println("  </TD>");
		out.println("  <TD>");
		w.write(out, "aremove", "remove", props);
		out.println("  </TD>");
		out.println("  <TD>");
		props.setProperty("cmd", "Add");
		w.write(out, "aadd", "add", props);
		out.println("  </TD>");
		out.println("</TABLE>");
	}

	/**
	 * Writes one overview row with a context menu keyed by the list name; white sets the striped
	 * background.
	 */
	private void print(PrintWriter out, Update.RList list, boolean white) {
		out.println("<TR " + (white ? " bgcolor=\"white\"" : "") +
				getContextMenuAttributation("LIST", list.getName(), "list=" + list.getName(), false, null) +
				">");
		out.println("  <TD>"
				+ link("lists/" + list.getName(), list.getName())
				+ "</TD>");

		// A list without a master is shown by its path under the depot root and linked as a
		// workspace file; with a master, the project, its release name and a project file link
		// under the master's root are shown.
		FileSystemMaster.Master m = list.getMaster();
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

		if (m == null)
			out.println("  <TD>"
					+ link(workspaceFileRef(list.getPath()),
								 ctx.getDepotRoot().toString() + "/" + list.getPath()) + "</TD>");
		else
			out.println("  <TD>"
					+ link(projectFileRef(m.getRelease(), list.getPath()),
						    m.getRoot().toString() + "/" + list.getPath()) + "</TD>");

		out.println("</TR>");
	}

	private void printList(PrintWriter out, Update.RList list,
			HttpServletResponse response) throws IOException {
		ReleaseList rl = list.getList();

		// Details are off unless the details parameter says otherwise.
		boolean details = BuildOptions.getBool(octx.getParameter("details"),
				false);
		boolean special = false;
		ctx.setFileSystemAccess(false, true);
		if (rl == null) {
			sendError(response, "cannot read release list " + list.getName(),
					"lists");
		} else {
			String type = "Release List";
			// The assignment keeps the standard flag in special, which later hides the Edit button
			// for standard lists.
			if (special = list.isStandard()) {
				// Standard lists are named by prefix, checked in order, e.g. "inc_core" gives
				// "Include List" and an unmatched name gives "Standard List".
				if (list.getName().startsWith("imp"))
					type = "Import List";
				else if (list.getName().startsWith("inc"))
					type = "Include List";
				else if (list.getName().startsWith("mac"))
					type = "Macro List";
				else
					type = "Standard List";
			}
			// A BuildList always gets "Build List", whatever type was chosen from the name.
			if (rl instanceof BuildList)
				type = "Build List";
			
			header(out);
			supportContextMenus(out);
			// The element count is found by walking the release list once; the items themselves
			// are not used here.
			int c = 0;
			Iterator i = rl.iterator();
			while (i.hasNext()) {
				i.next();
				c++;
			}
			FileSystemMaster.Master m = list.getMaster();

			out.println("<title>List " + list.getName() + "</title>");
			out.println("</head>");
			out.println("<body>");
			out.println("<table class=\"tbl-partpage-head\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">");
			out.println("  <tr>");
			out.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
			out.println("      <h3>List " + list.getName() + "</h3></td>" );
			out.println("  </tr>");
			out.println("  <tr>");
			out.println("    <td class=\"tbl-partpage-subhead\" align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
			out.println("      Overview</td>" );
			out.println("  </tr>");
			attr(out, "Type", type);
			if (m == null)
				attr(out, "Path", link(workspaceFileRef(list.getPath()),
															 ctx.getDepotRoot().toString()
															 + "/" + list.getPath()));
			else {
				m.getRelease().getProjectName();
				attr(out, "Project", projectLink(m));
				attr(out, "Release", m.getReleaseName());
				attr(out, "Path", link(projectFileRef(m.getRelease(), list.getPath()),
															 m.getRoot().toString() + "/" + list.getPath()));
			}
			attr(out, "Number of Elements", Integer.toString(c));
			out.println("  <tr>");
			out.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
			out.println("      <h5>&nbsp;</h5></td>");
			out.println("  </tr>");
			out.println("<table>");

			// handleList renders the list's elements and returns the release names it met, which
			// decide the operations section below.
			HashSet releases = handleList(out, rl, true, details);

			// buttons
			out.println("  <p>");
			// Details, Edit and Delete are only offered for lists that have no master.
			if (m == null) {
				out.println("<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\">");
				out.println("  <tr>");
				out.println("  <td>");
				// The link sends the opposite of the current setting, e.g. with details=false it
				// requests details=true and is labelled "Details".
				button(out, operationRef("lists/" + list.getName() + "?details="
						+ !details), details ? "No Details" : "Details");
				out.println("  </td>");
				if (!special) {
					out.println("  <td>");
					button(out, operationRef("editlist?name=" + list.getName()),
							"Edit");
					out.println("  </td>");
				}
				out.println("  <td>");
				button(out, operationRef("editlist?name=" + list.getName()
						+ "&cmd=Delete"), "Delete");
				out.println("  </td>");
				out.println("</tr></table>");
			}
			
			// Operation buttons and the release table are drawn only when handleList reported at
			// least one release.
			if (releases.size() > 0) {
				printListOperationsAsButtons(out, list);
				out.println("  <p>");

				i = new SortedIterator(releases.iterator());
				if (i.hasNext()) {
					out.println("<table class=\"tbl-fullpage-subhead\" border=\"0\" cellspacing=\"0\" cellpadding=\"2\" width=\"100%\">");
					out.println("  <thead><tr>");
					out.println("    <th>Release</th>");
					out.println("    <th>Operations</th>");
					out.println("  </tr></thead>");
					out.println("  <tbody class=\"tbl-fullpage-bodylight\" id=\"plist\">");
					int l = 1;
					// The "ALL" row comes before the sorted releases and offers the operations for
					// the whole list without a release restriction.
					print(out, "ALL", list, (l % 2) == 1);

					while (i.hasNext()) {
						String r = (String) i.next();
						print(out, r, list, (l % 2) == 1);
						l++;
					}
				
					out.println("  </tbody>");
					out.println("</table>");
				}
			}
			
			out.println("</body>");
			out.println("</html>");
		}
	}

	/**
	 * Writes one release row; for "ALL" the context menu key and parameters omit the release,
	 * otherwise they add "/release" and "&release=release".
	 */
	private void print(PrintWriter out, String release, Update.RList list, boolean white) {
		out.println("<TR " + (white ? " bgcolor=\"white\"" : "") +
				getContextMenuAttributation("LIST", 
						list.getName() + (release.equals("ALL") ? "" : "/" + release),
						"list=" + list.getName() +
						(release.equals("ALL") ? "" : "&release=" + release),
						false, null) +
				">");

		out.println("  <TD>" + release + "</TD>");
		out.println("  <TD>");
		printHoverIcon(out);
		out.println("  </TD>");
		out.println("</TR>");
	}
	
	/**
	 * Lets printListOperations produce the same sequence of operations either as operation entries
	 * or as buttons.
	 */
	private interface IOperationWriter {
		public void write(PrintWriter out, String op, String label, Properties props);
	}

}
