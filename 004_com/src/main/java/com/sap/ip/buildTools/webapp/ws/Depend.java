/*
 * Renders an HTML page listing projects in build order for one project release, a named workspace
 * list, one release across source projects, or the whole workspace. doGet reads the request
 * parameters, picks a starting set of release names, optionally replaces it through
 * getRebuildOrder, sorts it with getBuildOrder, counts source and result projects and prints the
 * rows through the inherited handleList. When a project is given it also prints effective includes
 * and used projects. The used-project rows come from the print overload that reads the pdf field
 * stored earlier in the same doGet call.
 */
package com.sap.ip.buildTools.webapp.ws;

import com.sap.ip.buildTools.misc.Dependencies;
import com.sap.ip.buildTools.misc.FileSystemMaster;
import com.sap.ip.buildTools.misc.ProjectData;
import com.sap.ip.buildTools.misc.ReleaseList;
import com.sap.ip.buildTools.misc.ReleaseName;
import com.sap.ip.buildTools.misc.Update;
import com.sap.ip.buildTools.misc.VersionName;
import com.sap.ip.buildTools.webapp.Log;
import com.sap.ip.buildTools.webapp.OperationContext;
import com.sap.ip.buildTools.webapp.SortedIterator;
import com.sap.ip.buildTools.webapp.WorkspaceContext;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class Depend extends ProjectListSupport {

    /**
     * Project data factory taken from the Dependencies instance in doGet; it is null before the
     * first doGet and is replaced on every request.
     */
    private ProjectData.Factory pdf;

    public Depend(OperationContext ctx) {
	super(ctx);
    }

    /**
     * Returns whatever the latest doGet stored, so it yields null before any request has been
     * handled.
     */
    protected ProjectData.Factory getProjectDataFactory() {
	return pdf;
    }

    public void doGet( HttpServletRequest request,
	HttpServletResponse response) throws ServletException, IOException {
        response.setContentType("text/html");
	PrintWriter out = response.getWriter();

	// Subject shown in the page title and heading.
	String qualifier = "";

	Update upd = ctx.getUpdate();
	Update.RList list = null;
	boolean usedepot = false;

	String project = request.getParameter("project");
	String release = request.getParameter("release");
	String listname = request.getParameter("list");
	String mode = request.getParameter("mode");
	String depot = request.getParameter("depot");
	// The depot parameter is read as a boolean defaulting to false; a project with no workspace
	// master forces it to true below.
	usedepot = BuildOptions.getBool(depot, false);

	// A project without a release cannot form a ReleaseName, so the request is rejected; a release
	// without a project is allowed.
	if (!isEmpty(project) && isEmpty(release)) {
	    sendError(response, "project and release must be specified");
	    return;
	}

	// Precedence is project, then list, then release alone, then the whole workspace, and the
	// qualifier follows the branch taken.
	if (!isEmpty(project)) {
	    ReleaseName rn = new ReleaseName(project, release);
	    FileSystemMaster.Master m = upd.getMaster(rn);
	    // A release that has no master in the workspace is looked up in the depot instead.
	    if (m == null) {
		usedepot = true;
	    }

	    qualifier = rn.toString();
	} else if (!isEmpty(listname)) {
	    list = upd.getList(listname);
	    if (list == null) {
		sendError(response, 
		    "list " + listname + " not found in workspace.");
		return;
	    }
	    qualifier = listname;
	} else if (!isEmpty(release)) {
	    qualifier = release;
	} else {
	    qualifier = "Workspace";
	}

	if (qualifier.equals("")) {
	    sendError(response, "Please specify a project, release or list");
	    return;
	}

	// Any mode other than the exact string Successors falls back to the predecessor view, so
	// mode=successors in lower case shows predecessors.
	if (isEmpty(mode) ||
	    !mode.equals("Successors")) {
	    mode = "Predececcors";
	}

	WorkspaceContext priv = ctx.getPrivateContext();
	List src = null;

	// These settings are applied to the private context before Dependencies.get is called on it.
	priv.setFileSystemAccess(false, true);
	priv.getSettings().setUseDepot(usedepot);
	
	boolean ok = true;
	ReleaseName prn = null;
	Dependencies depend = Dependencies.get(priv.getContext());
	pdf = depend.getProjectDataFactory();
	try {
	    // Without a list: no release selects all source releases, a release alone selects that
	    // release's source releases, and project plus release keep that one release only in depot
	    // mode or when its master is a source project.
	    if (isEmpty(listname)) {
		if (isEmpty(release)) {
		    src = upd.sourceReleaseList();
		} else if (isEmpty(project)) {
		    src = upd.sourceReleaseList(release);
		} else {
		    prn = new ReleaseName(project, release);
		    FileSystemMaster.Master m = upd.getMaster(prn);
		    if (usedepot ||
			(m != null && m.isSource())) { 
			src = new ArrayList();
			src.add(prn);
		    }
		}
	    } else {
		// List entries are filtered: outside depot mode, entries with no master or a result master
		// are skipped, and a given release keeps only its own entries. For example, a list holding
		// a/1.0 and b/2.0 with release=1.0 yields only a/1.0.
		if (list != null) {
		    ReleaseList l = list.getList();
		    Iterator i = l.iterator();
		    src = new ArrayList();
		    while (i.hasNext()) {
			ReleaseName rn = (ReleaseName) i.next();
			if (!usedepot) {
			    FileSystemMaster.Master m = 
				upd.getMaster(rn);
			    if (m == null || m.isResult()) {
				continue;
			    }
			}
			if (isEmpty(release) ||
			    rn.getReleaseName().equals(release)) {
			    src.add(rn);
			}
		    }
		}
	    }
	    if (mode.equals("Predecessors")) {
	    } else if (mode.equals("Successors")){
		ReleaseName rn = new ReleaseName (project, release);
		src = depend.getRebuildOrder( upd.sourceReleaseList(), src);
	    }
	    src = depend.getBuildOrder(src);
	} catch (Exception e) {
	    Log.log(e);
	    sendError(response,
		"operation failed: " + e);
	    return;
	}

	ReleaseList rl = new ReleaseList.Simple( src);

	header(out);
	supportContextMenus(out);

	// c counts every entry, cs the entries with a source master and cr those with any other
	// master; entries without a master add only to c. Five entries with three source masters, one
	// other master and one missing give 5, 3 and 1.
	int c = 0;
	int cs = 0;
	int cr = 0;

	Iterator i = rl.iterator();
	while (i.hasNext()) {
	    ReleaseName rn = (ReleaseName) i.next();
	    FileSystemMaster.Master m = 
		upd.getMaster(rn);
	    if (m != null) {
		if (m.isSource()) {
		    cs++;
		} else {
		    cr++;
		}
	    }
	    c++;
	}


	// The qualifier comes from request parameters, so it is escaped; mode holds one of two fixed
	// strings by now.
	out.println("<title>" + mode + " for " + escape(qualifier) + "</title>");
	out.println("</head>");
	out.println("<body>");
	out.println("<table class=\"tbl-partpage-head\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">");
	out.println("  <tr>");
	out.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
	out.println("      <h3>" + mode + " for " + escape(qualifier) + "</h3></td>");
	out.println("  </tr>");
	out.println("  <tr>");
	out.println("    <td class=\"tbl-partpage-subhead\" align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
	out.println("      Overview</td>");
	out.println("  </tr>");
	
	attr(out, "Project Selection", 
	    usedepot ? "depot projects" : "workspace projects");

	attr(out, "Total Number of Projects", Integer.toString(c));
	attr(out, "Number of Source Projects", Integer.toString(cs));
	attr(out, "Number of Result Projects", Integer.toString(cr));

	out.println("  <tr>");
	out.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
	out.println("      <h5>&nbsp;</h5></td>");
	out.println("  </tr>");
	out.println("<table>");
	
	handleList(out, rl, false);

	// The effective version is queried for prn, the release name built from project and release in
	// the start-set step.
	if (!isEmpty(project)) {
	    Dependencies.EffectiveProjectVersion epv = 
		depend.queryEffectiveProjectVersion(prn);

	    // Include keys are visited in sorted order; the row counter alternates backgrounds, giving
	    // odd rows a white one.
	    i = new SortedIterator(epv.getEffectiveIncludes());
	    if (i.hasNext()) {
		out.println("  <p>");
		out.println("  <h5>Effective Includes</h5>");
		out.println("<table class=\"tbl-fullpage-subhead\" border=\"0\" cellspacing=\"0\" cellpadding=\"2\" width=\"100%\">");
		out.println("  <thead><tr align=\"left\">");
		out.println("    <th>Project</th>");
		out.println("    <th>Release</th>");
		out.println("    <th>Label</th>");
		out.println("  </tr></thead>");
		out.println("  <tbody class=\"tbl-fullpage-bodylight\" id=\"plist\">");
		
		int l = 0;
		while (i.hasNext()) {
		    VersionName v = 
			epv.getEffectiveInclude((String) i.next());
		    print(out, v, l % 2 == 1);
		    l++;
		}
		out.println("  </tbody>");
		out.println("</table>");
	    }
	
	    // Import keys are also sorted, and each import row adds location and directory cells.
	    i = new SortedIterator(epv.getEffectiveImports());
	    if (i.hasNext()) {
		out.println("  <p>");
		out.println("  <h5>Used Projects</h5>");
		out.println("<table class=\"tbl-fullpage-subhead\" border=\"0\" cellspacing=\"0\" cellpadding=\"2\" width=\"100%\">");
		out.println("  <thead><tr align=\"left\">");
		out.println("    <th>Project</th>");
		out.println("    <th>Release</th>");
		out.println("    <th>Label</th>");
		out.println("    <th>Location</th>");
		out.println("    <th>Directory</th>");
		out.println("  </tr></thead>");

		out.println("  <tbody class=\"tbl-fullpage-bodylight\" id=\"plist\">");
		int l = 0;
		while (i.hasNext()) {
		    Dependencies.ImportVersion iv = 
			epv.getEffectiveImport((String) i.next());
		    print(out, depend, iv, l % 2 == 1);
		    l++;
		}
		out.println("  </tbody>");
		out.println("</table>");
	    }
	}

	// Errors and messages collected in the operation context follow the tables.
	printMessages(out, "Errors", ctx.errors());
	printMessages(out, "Messages", ctx.messages());

	out.println("</body>");
	out.println("</html>");
    }

    // escapes request-derived text before it is written into the page
    private static String escape(String s) {
	// For example, a<b & "c" becomes a&lt;b &amp; &quot;c&quot;; single quotes pass through
	// unchanged.
	StringBuffer sb = new StringBuffer();
	for (int k = 0; k < s.length(); k++) {
	    char ch = s.charAt(k);
	    switch (ch) {
	    case '&': sb.append("&amp;"); break;
	    case '<': sb.append("&lt;"); break;
	    case '>': sb.append("&gt;"); break;
	    case '"': sb.append("&quot;"); break;
	    default: sb.append(ch);
	    }
	}
	return sb.toString();
    }

    /**
     * Writes one include row with project, release and label, using a blank cell when the label is
     * null.
     */
    private void print(PrintWriter out, VersionName v, boolean white) {
	out.println("<TR " + 
	    (white ? " bgcolor=\"white\"" : "") +
	    ">");
	out.println("    <TD>" + v.getProjectName() + "</TD>");
	out.println("    <TD>" + v.getReleaseName() + "</TD>");

	String label = v.getLabelName();
	if (label != null) {
	    out.println("    <TD>" + label + "</TD>");
	} else {
	    out.println("    <TD>&nbsp</TD>");
	}

	out.println("  </TR>");
    }

    /**
     * Writes one used-project row. Include entries look up project data by their location taken as
     * a version, other entries by their own version; missing project data or file system info
     * leaves the directory cell blank.
     */
    private void print(PrintWriter out, Dependencies d, 
	Dependencies.ImportVersion iv, boolean white) {
	out.println("<TR " + 
	    (white ? " bgcolor=\"white\"" : "") +
	    ">");

	FileSystemMaster.Master m = null;
	ProjectData.FileSystemInfo fsi = null;
	ProjectData pv;
	if (iv.isInclude()) {
	    pv = pdf.getProjectData(iv.getLocation().asVersion());
	} else {
	    pv = pdf.getProjectData(iv.getVersion());
	}
	if (pv != null) {
	    fsi = pv.getFileSystemInfo();
	}
	if (fsi != null) {
	    m = fsi.getMaster();
	}

	VersionName v = iv.getVersion();
	ReleaseName r = iv.getLocation();
	out.println("    <TD>" + v.getProjectName() + "</TD>");
	out.println("    <TD>" + v.getReleaseName() + "</TD>");

	String label = v.getLabelName();
	if (label != null) {
	    out.println("    <TD>" + label + "</TD>");
	} else {
	    out.println("    <TD>&nbsp</TD>");
	}

	if (r != null) {
	    out.println("    <TD>" + r + "</TD>");
	} else {
	    out.println("    <TD>&nbsp</TD>");
	}

	if (m != null) {
	    String path = m.getRoot().getAbsolutePath();
	    String ref = partitionFileRef(path);
	    String gen = null;
	    String genref = null;
	    String genl = "";
	    // For split masters the generated root follows the main root, as a link when
	    // partitionFileRef returns a reference and as plain text otherwise.
	    if (m.isSplit()) {
		gen = m.getGenRoot().getAbsolutePath();
		genref = partitionFileRef(gen);
		if (genref == null) {
		    genl = " " + gen;
		} else {
		    genl = " " + link(genref, gen);
		}
	    }

	    // The main root is linked the same way, falling back to the plain path.
	    if (ref != null) {
		out.println("    <TD>" + link(ref, path) + genl + "</TD>");
	    } else {
		out.println("    <TD>" + path + genl + "</TD>");
	    }
	} else {
	    out.println("    <TD>&nbsp</TD>");
	}

	out.println("  </TR>");
    }
}
