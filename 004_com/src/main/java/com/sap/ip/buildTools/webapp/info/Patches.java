/*
 * Builds an HTML report of the patches (change lists) for one project version: the version's own
 * local changes and those of each project it effectively includes. `getPatchInfo` first checks the
 * version against a workspace master from `getMaster`. It then takes the effective includes either
 * from the source tree on disk or from the `Dependencies` database, and builds one
 * `ProjectPatches` per include plus one for the labelled version itself. `doGet` reads the request
 * parameters, calls `getPatchInfo`, and writes a summary, a local-patch table, an include table
 * and a form for a new selection. Row shading alternates through a boolean that is passed into and
 * returned from each print helper.
 */
package com.sap.ip.buildTools.webapp.info;

import com.telsalix.api.Change;
import com.sap.ip.buildTools.misc.Context;
import com.sap.ip.buildTools.misc.Dependencies;
import com.sap.ip.buildTools.misc.FileSystemMaster;
import com.sap.ip.buildTools.misc.FileSystemProjectAccess;
import com.sap.ip.buildTools.misc.InfoDepot;
import com.sap.ip.buildTools.misc.PathAccess;
import com.sap.ip.buildTools.misc.ProjectData;
import com.sap.ip.buildTools.misc.ReleaseName;
import com.sap.ip.buildTools.misc.VersionName;
import com.sap.ip.buildTools.webapp.Log;
import com.sap.ip.buildTools.webapp.OperationContext;
import com.sap.ip.buildTools.webapp.SortedIterator;
import com.sap.ip.buildTools.webapp.cons.ProjectDB;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class Patches extends ProjectListSupport {
	/**
	 * Changes for one version, loaded eagerly in the constructor; an unlabelled version or one
	 * with no `PathAccess` keeps an empty list and a size of 0.
	 */
	public static class ProjectPatches {
		VersionName name;
		String prefix;
		
		List changes;
		int size;
		
		ProjectPatches(InfoDepot id, VersionName name) {
			this.name = name;
			Log.log("getting patches for "+ name);
			prefix = id.getAbsolutePrefix(name);
			changes = new ArrayList();
			size = 0;
			if (name.getLabel() != null) {
				PathAccess access = id.getAccess(name);
				if (access != null) {
					Log.log(access.toString());
					// Asks for changes under the `"..."` path with a limit of 10000; `size` is
					// taken from the array, so it always equals the number of entries copied into
					// `changes`.
					Change[] chgs = access.getChanges("...", 10000);
					size = chgs.length;
					for (int i = 0; i < size; i++) {
						changes.add(chgs[i]);
					}
				} else {
					Log.log("no path access found for " + name);
				}
			}
				
				
		}
		String getProjectName() {
			return name.getProjectName();
		}
		
		String getReleaseName() {
			return name.getReleaseName();
		}
		
		String getLabel() {
			return name.getLabel();
		}
		
		String getLabelString() {
			return name.getLabelString();
		}

		ReleaseName getRelease() {
			return name.getRelease();
		}
		VersionName getVersion() {
			return name;
		}
		int getSize() {
			return size;
		}
		

		
		
	}
	
	/**
	 * Filled in by `getPatchInfo`. A null `m` means no matching workspace master; `psize` counts
	 * include patches plus local patches, and `esize` counts includes that have at least one
	 * patch.
	 */
	public static class PatchInfo {
		VersionName name;
		FileSystemMaster.Master m;
		List eff_includes;
		ProjectData pv;
		ProjectPatches local;
		
		/**
		 * Keyed by the include's `VersionName`; includes with no patches are stored too, so they
		 * still get a row.
		 */
		HashMap projects = new HashMap();
		
		int psize = 0;
		int esize = 0;
		
		PatchInfo() {
			local = null;
		}
		
		ProjectPatches getPatches(VersionName n) {
			return (ProjectPatches) projects.get(n);
		}
		String getStatus() {
			return (m == null ? "not in workspace" : (m.isSource() ? "source" : "results"));
		}
		int getNoOfIncludes() {
			return eff_includes.size();
		}
		int getNoOfPatchedIncludes() {
			return esize;
		}
		int getNoOfPatches() {
			return psize;
		}
		/**
		 * Local patches are part of `psize`, so subtracting them leaves the include share; with
		 * `psize` 7 and 3 local changes this returns 4.
		 */
		int getNoOfIncludePatches() {
			return psize - getNoOfLocalPatches();
		}
		int getNoOfLocalPatches() {
			return (local == null ? 0 : local.getSize());
		}
		ProjectPatches getLocalPatches() {
			return local;
		}
		
		int patchLevel() {
			return patchLevel(null);
		}
		/**
		 * With no master the level is 0, so in `print` any change numbered above 0 gets the `*`
		 * flag.
		 */
		int patchLevel(String project) {
			if (m == null)
				return 0;
			else
				return m.getPatch(project);
		}
		
	}

	public Patches(OperationContext ctx) {
		super(ctx);
	}

	/**
	 * Returns no master by default, so `getPatchInfo` falls back to the `Dependencies` branch and
	 * the status reads "not in workspace".
	 */
	protected FileSystemMaster.Master getMaster(ReleaseName rn) {
		return null;
	}
	
	public Context getContext() {
		return ProjectDB.getContext();
	}
	
	public PatchInfo getPatchInfo(VersionName vers) {
		InfoDepot id = getInfoDepot();
		PatchInfo pi = new PatchInfo();
		pi.m = getMaster(vers.getRelease());
		
		pi.pv = null;
		pi.eff_includes = null;
		if (pi.m != null) {
			// An unlabelled request adopts the master's version; a labelled one that differs from
			// it drops the master, so its patch level becomes 0 and the data comes from the
			// database.
			if (vers.getLabel() == null)
				vers = pi.m.getVersion();
			else {
				if (!pi.m.getVersion().equals(vers)) {
					// materialized version <> requested version
					pi.m = null;
				}
			}
		}
		// Set after the possible substitution, so it names the version that was actually resolved.
		pi.name = vers;
		// Only a source master is read from disk; a results master, no master, or a null `epv`
		// from the database leaves `eff_includes` null until the check below.
		if (pi.m != null && pi.m.isSource()) {
			pi.pv = FileSystemProjectAccess.evaluate(getContext(), pi.m.getRelease(), pi.m.getRoot(), true, true);
			pi.eff_includes = FileSystemProjectAccess.evaluateEffectiveIncludes(pi.m.getRoot());
		} else {
			Dependencies.EffectiveProjectVersion epv = Dependencies.get(getContext()).queryEffectiveProjectVersion(vers);
			if (epv != null) {
				Iterator i = epv.getEffectiveIncludes();
				pi.eff_includes = new ArrayList();
				while (i.hasNext()) {
					pi.eff_includes.add(epv.getEffectiveInclude((String)i.next()));
				}
				pi.pv = epv.getProjectVersion();
			}
		}
			
		// Ensures an empty list, so `getNoOfIncludes` and the loop below work when nothing
		// resolved.
		if (pi.eff_includes == null) {
			pi.eff_includes = new ArrayList();
		}
		
		Iterator i = pi.eff_includes.iterator();
		while (i.hasNext()) {
			VersionName v = (VersionName) i.next();
			ProjectPatches pp = new ProjectPatches(id, v);
			// For includes with 2, 0 and 5 changes this gives `esize` 2 and `psize` 7; the empty
			// one is still put into `projects`.
			if (pp.size > 0) {
				pi.esize++;
				pi.psize += pp.size;
			}
			pi.projects.put(v, pp);
		}

		// Uses the possibly substituted `vers`, so an unlabelled request that took a labelled
		// master version still gets local patches here.
		if (vers.getLabel() != null) {
			ProjectPatches pp = new ProjectPatches(id, vers);
			pi.local = pp;
			if (pp.size > 0)
				pi.psize += pp.size;
		}
		
		return pi;
	}
	
	public void doGet(HttpServletRequest request,
		      HttpServletResponse response) throws ServletException,
		      IOException {
		    	
		String project = request.getParameter("project");
		String release = request.getParameter("release");
		String label = request.getParameter("label");
		
		if (isEmpty(project) || isEmpty(release)) {
			response.sendError(HttpServletResponse.SC_BAD_REQUEST, "project/release missing");
		} else {
			// An empty label becomes null, so the `VersionName` and the checks below treat the
			// request as unlabelled.
			if (isEmpty(label))
				label = null;
			boolean withfiles = true;
			String s = request.getParameter("withfiles");
			// Only the exact value "false" turns this off; any other value keeps the default of
			// true.
			if (!isEmpty(s)) {
				if (s.equals("false"))
					withfiles = false;
				if (s.equals("true"))
					withfiles = true;
			}
			
			getInfoDepot();
			VersionName vers = new VersionName(project, release, label);
			PatchInfo pi = getPatchInfo(vers);
			
			response.setContentType("text/html");
				
		    PrintWriter out = response.getWriter();
		    header(out);
			out.println("<title>Patch Overview</title>");
			out.println("</head>");
			out.println("<body>");

			// header
			out.println("<table class=\"tbl-partpage-head\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">");
			out.println("  <tr>");
			out.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
			out.println("      <h3>Patch Overview for " + escapeHtml(vers) + "</h3></td>");
			out.println("  </tr>");
			out.println("  <tr>");
			out.println("    <td class=\"tbl-partpage-subhead\" align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
			out.println("      Overview</td>");
			out.println("  </tr>");

			
			// The Status row appears only when this page's depot differs from the shared
			// `ProjectDB` one.
			if (getInfoDepot() != ProjectDB.getInfoDepot())
				attr(out, "Status", pi.getStatus());
			attr(out, "Included Projects", Integer.toString(pi.getNoOfIncludes()));
			attr(out, "Patched Includes", Integer.toString(pi.getNoOfPatchedIncludes()));
			attr(out, "Total Number of Patches", Integer.toString(pi.getNoOfPatches()));
			attr(out, "Number of Local Patches", Integer.toString(pi.getNoOfLocalPatches()));

			out.println("  <tr>");
			out.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
			out.println("      &nbsp;</td>");
			out.println("  </tr>");
			out.println("</table>");

			// Tests `doGet`'s own `vers`, which `getPatchInfo` cannot reassign, so an unlabelled
			// request never shows this section even if local patches were collected.
			if (vers.getLabel() != null) {
				ProjectPatches local = pi.getLocalPatches();
				if (local == null || local.changes.isEmpty()) {
					out.println("  <p>");
					out.println("no local patches found");
				} else {
					out.println("  <p>");
					out.println("  <h5>Local Patches</h5>");
				
					// patch info
					out.println("<table class=\"tbl-fullpage-subhead\" border=\"0\" cellspacing=\"0\" cellpadding=\"2\" width=\"100%\">");
								
					out.println("  <thead><tr align=\"left\">");
					out.println("    <th>ChangeList</th>");
					out.println("    <th>Description</th>");
					out.println("  </tr></thead>");
									
					out.println("  <tbody class=\"tbl-fullpage-bodylight\" id=\"plist\">");
					// Local changes are checked against the overall patch level (null project),
					// with no leading cells, starting on a white row.
					printChanges(out, pi.patchLevel(), 0, local.changes, true, withfiles);
					out.println("  </tbody>");
					
					out.println("</table>");
				}
			}
			
			// The keys include patch-free includes, so "no include patches found" appears only
			// when there are no includes at all.
			Iterator i = new SortedIterator(pi.projects.keySet().iterator());
			if (!i.hasNext()) {
				out.println("  <p>");
				out.println("no include patches found");
			} else {
				out.println("  <p>");
				out.println("  <h5>Include Projects</h5>");
			
				// patch info
				out.println("<table class=\"tbl-fullpage-subhead\" border=\"0\" cellspacing=\"0\" cellpadding=\"2\" width=\"100%\">");
							
				out.println("  <thead><tr align=\"left\">");
				out.println("    <th>Project</th>");
				out.println("    <th>Release</th>");
				out.println("    <th>Version</th>");
				out.println("    <th>Layer</th>");

				out.println("    <th>ChangeList</th>");
				out.println("    <th>Description</th>");
				out.println("  </tr></thead>");
								
				out.println("  <tbody class=\"tbl-fullpage-bodylight\" id=\"plist\">");
				// Threaded through every project row and change row, so shading alternates across
				// the whole table rather than restarting per project.
				boolean white = true;
				while (i.hasNext()) {
					VersionName v = (VersionName)i.next();
					ProjectPatches pp = pi.getPatches(v); 
					white = print(out, pi, pp, white, withfiles);
				}
				out.println("  </tbody>");
				
				out.println("</table>");
			}
			// Empty strings keep the form fields blank; `escapeHtml` would otherwise print null as
			// the text "null".
			if (project == null) project = "";
			if (release == null) release = "";
			if (label == null) label = "";
			
			out.println("<p>");
			out.println("  <h5>New Selection</h5>");

			out.println("<form name=\"select\" action=\"patches\">");
			out.println("<table border=\"0\" cellspacing=\"0\" cellpadding=\"2\" width=\"100%\">");
			out.println("  <td>" + "Project: " + "<input type=\"text\" name=\"project\" value=\"" + escapeHtml(project) + "\"></td>" );
			out.println("  <td>" + "Release: " + "<input type=\"text\" name=\"release\" value=\"" + escapeHtml(release) + "\"></td>" );
			out.println("  <td>" + "Label: " + "<input type=\"text\" name=\"label\" value=\"" + escapeHtml(label) + "\"></td>" );
			out.println("  <td>");
			formButton(out, "select", "Show");
			out.println("  </td>");
			out.println("</table>");
			out.println("</form>");	
			
			out.println("</body>");
			out.println("</html>");
		}
	}
	
	// escapes plain text before it is written into the page
	private static String escapeHtml(Object value) {
		// `String.valueOf` turns a null into "null" rather than failing, so null names or
		// descriptions render as that word.
		String s = String.valueOf(value);
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
		
	/**
	 * Writes one project row, then that project's change rows. The table has six columns, so the
	 * change rows are offset by four blank cells to sit under ChangeList and Description.
	 */
	boolean print(PrintWriter out, PatchInfo pi, ProjectPatches pp, boolean white, boolean withfiles) {
		out.println("<TR " + (white ? " bgcolor=\"white\"" : "") + ">");
		white = !white;
		out.println("<TD>" + projectLink(pp.getVersion()) + "</TD>");
		out.println("<TD>" + escapeHtml(pp.getReleaseName()) + "</TD>");
		out.println("<TD>" + escapeHtml(pp.getLabelString()) + "</TD>");

		
		// layer 		
		ProjectData.Factory pdf = ProjectData.get(getContext());
		// Layer data is looked up per include version from the shared `ProjectData` factory, not
		// from `pi.pv`.
		ProjectData pv = pdf.getProjectData(pp.getVersion());
		printLayerInfo(out, pv);
	
		// changes
		out.println("<TD>&nbsp</TD>");
		out.println("<TD>&nbsp</TD>");
		out.println("</TR>");

		// Each include is compared with the master's patch level for that project name, so the `*`
		// flags differ per project.
		white = printChanges(out, pi.patchLevel(pp.getProjectName()), 4, pp.changes, white, withfiles);
				
		return white;
	}
	
	boolean printChanges(PrintWriter out, int pl, int offset, List changes, boolean white, boolean withfiles) {
		for (Iterator i = changes.iterator(); i.hasNext();) {
			Change c = (Change) i.next();
			white = print(out, pl, offset, c, white, withfiles);
		}
		return white;
	}
	
	/**
	 * Writes one change row and returns the flipped shading flag for the next row.
	 */
	boolean print(PrintWriter out, int pl, int offset, Change ch, boolean white, boolean withfiles) {
		out.println("<TR " + (white ? " bgcolor=\"white\"" : "") + ">");
		white = !white;
		// Emits exactly `offset` filler cells: 0 for local patches, 4 for include rows.
		while (offset-- > 0) {
			out.println("<TD>&nbsp</TD>");
		}
		String flag = "";
		// Flags changes newer than the patch level: with a level of 120, change 125 gets `*` and
		// change 118 does not.
		if (ch.getNumber() > pl)
			flag = "*";
		
		out.println("<TD>" + flag + changelistRef(ch) + "</TD>");
		out.println("<TD>" + escapeHtml(ch.getDescription()) + "</TD>");
		out.println("</TR>");
		return white;
	}
}
