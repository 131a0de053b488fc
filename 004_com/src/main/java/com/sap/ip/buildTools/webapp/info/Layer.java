/*
 * Renders the overview page of a layer, given the layer, release and optional label parameters.
 * Each layer is backed by two projects, named with the suffixes _baseline and _environment. doGet
 * first gathers data: the baseline's project data, the environment version pinned in it, the J2EE
 * and portal runtime settings, and the base layers found among the effective includes. It then
 * prints overview attributes, the base layers, the layer members, the used projects, the baseline
 * labels of the mapped release and buttons to the infodb and patches pages. LayerLinkHandler turns
 * baseline names back into layer links for the base layer list.
 */
package com.sap.ip.buildTools.webapp.info;

import com.sap.ip.buildTools.misc.Dependencies;
import com.sap.ip.buildTools.misc.InfoDepot;
import com.sap.ip.buildTools.misc.InfoDepotAccess;
import com.sap.ip.buildTools.misc.ProjectData;
import com.sap.ip.buildTools.misc.ProjectIncludeInfo;
import com.sap.ip.buildTools.misc.ProjectVersionAccess;
import com.sap.ip.buildTools.misc.ReleaseList;
import com.sap.ip.buildTools.misc.VersionMapper;
import com.sap.ip.buildTools.misc.VersionName;
import com.sap.ip.buildTools.webapp.Log;
import com.sap.ip.buildTools.webapp.OperationContext;
import com.sap.ip.buildTools.webapp.SortedIterator;
import com.sap.ip.buildTools.webapp.cons.ProjectDB;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet handling the display of a layer.
 */

public class Layer extends Project {

	public Layer(OperationContext ctx) {
		super(ctx);	
	}

    /**
     * Data collection runs before any HTML is written, so the page can print its tables without
     * further lookups, apart from the info depot and access queries.
     */
    public void doGet(HttpServletRequest request, 
        HttpServletResponse response)
		throws ServletException, IOException {

        ProjectData.Factory pdf = ProjectDB.getProjectDataFactory();

		response.setContentType("text/html");
		PrintWriter out = response.getWriter();

        String layer = request.getParameter("layer");
        String release = request.getParameter("release");
        String label = request.getParameter("label");
        
        // Only a null check is made here, so an empty layer or release still goes on to the
        // lookups below.
        if (layer == null || release == null) {
            sendError(response,
                "layer and release must be specified");
            return;
        }
        // An empty label becomes null, so the version names have no label and the links made by
        // keyRef leave out the label parameter.
        label = isEmpty(label) ? null : label;
        
        // For a layer core, the baseline project is core_baseline and the environment project is
        // core_environment, both with the same release and label.
        VersionName name = new VersionName(layer, release, label);
        VersionName baseline = new VersionName(layer + "_baseline", release, label);
        VersionName environment = new VersionName(layer + "_environment", release, label);
        ProjectData pv = pdf.getProjectData(baseline);
        List baselayers = new ArrayList();
        
        Dependencies depend = Dependencies.get(ProjectDB.getContext());
        ProjectIncludeInfo.Factory  fac = ProjectIncludeInfo.get(depend);
        Log.log("getting include info for " + baseline);
        Properties j2ee = null;
        Properties portal = null;
        // Without baseline project data, no runtimes, base layers or members can be found, and the
        // page shows only what the info depot and project access provide.
        if (pv != null) {
            boolean env_found = false;
            Iterator i = pv.getIncludes();
            while (i.hasNext()) {
                String p = (String) i.next();
                // When the baseline includes the environment project, the environment is replaced
                // by the exact version the baseline includes; the loop stops at the first match.
                if (p.equals(environment.getProjectName())) {
                    env_found = true;
                    environment = pv.getInclude(environment.getProjectName());
                    break;
                }
            }
            // Runtime settings come from the baseline data first; the include info below only
            // fills in those still null.
            j2ee = getJ2EERuntime(pv);
            portal = getPortalRuntime(pv);
            ProjectIncludeInfo env = null;
            // If the baseline already includes the environment, the include info of the baseline
            // covers both; otherwise the environment's include info is read directly.
            if (env_found) {
                Log.log("building base layer info");
                env = fac.getProjectIncludeInfo(baseline);
            }
            else {
                Log.log("getting include info for " + environment);
                env = fac.getProjectIncludeInfo(environment);
            }
            if (env != null) {
                if (j2ee == null) {
                    j2ee = getJ2EERuntime(env);
                }
                if (portal == null) {
                    portal = getPortalRuntime(env);
                }
                
                // Any effective include whose project ends in _baseline is a base layer of this
                // layer; null versions are skipped.
                i = env.getEffectiveIncludes();
                while (i.hasNext()) {
                    String p = (String) i.next();
                    VersionName v = env.getEffectiveInclude(p);
                    if (v != null && v.getProjectName().endsWith("_baseline")) {
                        Log.log("  found base layer " + v);
                        baselayers.add(v);
                    }
                }
            }
        }
        else {
            Log.log("layer " + name + " not found");
        }
        
        Log.log("include info done");
        
        InfoDepot id = getInfoDepot();
        header(out);
        InfoDepotAccess.ReleaseInfo info = null;
        // Any failure while reading the release info is swallowed and leaves info null, which
        // suppresses the build server row and the bottom buttons further down.
        try {
            info = id.getReleaseInfo(baseline.getRelease());
        }
        catch (Exception ex) { }
		
		out.println("<title>Layer Overview for " + escapeHtml(name.toString()) + "</title>");
		out.println("</head>");
		out.println("<body>");
		supportContextMenus(out);
		out.println("<table class=\"tbl-partpage-head\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">");
		out.println("  <tr>");
		out.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
		out.println("      <h3>Layer " + escapeHtml(name.toString()) + "</h3></td>");
		out.println("  </tr>");
		out.println("  <tr>");
		out.println("    <td class=\"tbl-partpage-subhead\" align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
		out.println("      Overview</td>");
		out.println("  </tr>");

        printLabelInfo(out, info, baseline.getLabel());
        printDepotInfo(out, info, baseline, "");
        
        if (info != null) {
            // The build server, make-on-demand, project build report and layer transport report
            // links all open in a new window and are separated by spaces.
            attr(out, "BuildServer", 
                 link(buildServerURL(name, info.getBuildServer()), info.getBuildServer(), "target=\"_blank\"") 
                 + "&nbsp;&nbsp"

                 + link(buildMakeURL(name, info.getBuildServer()), "Make on demand", "target=\"_blank\"") 
                 + "&nbsp;&nbsp"

                 + link(buildReportURL("project", info.getBuildServer()), "Project Build Report", "target=\"_blank\"") 
                 + "&nbsp;&nbsp"

                 + link(buildReportURL("layer", info.getBuildServer()), "Layer Transport Report", "target=\"_blank\"")
                );
        }
        
        // The project database row appears only when a document file is found for this release,
        // and it links to that file by its absolute path.
        File db = getJaproDocForLayer(name.getRelease());
        if (db != null) {
            attr(out, "Project Database", escapeHtml("Layer " + name.getRelease()), "file://" + db.getAbsolutePath());
        }
        
        // environment may be the pinned version found above, and its row appears only when
        // ProjectDB has access data for it.
        ProjectVersionAccess pva = ProjectDB.getAccess(environment);
        if (pva != null) {
            attr(out, "Environemnt", escapeHtml(environment.toString()), projectRef(environment));
        }
        
        pva = ProjectDB.getAccess(baseline);
        if (pva != null) {
            Enumeration e = pva.getMailResponsibles();
            if (e != null && e.hasMoreElements()) {
                // Joins the responsibles as mailto links, inserting a comma before each entry but
                // the first; for two entries a and b this gives link(a), link(b).
                StringBuffer sb = new StringBuffer();
                boolean cont = false;
                while (e.hasMoreElements()) {
                    String r = (String) e.nextElement();
                    if (cont) sb.append(", ");
                    sb.append(link("mailto:" + r, r));
                    cont = true;
                }
                attr(out, "Responsibles", sb.toString());
            }
            attr(out, "Baseline", escapeHtml(baseline.toString()), projectRef(baseline));
        }
        
        print(out, "J2EE Runtime", j2ee);
        print(out, "Portal Runtime", portal);
        
        out.println("  <tr>");
		out.println("    <td  align=\"left\" valign=\"top\" nowrap colspan=\"2\">");
		out.println("      &nbsp;</td>");
		out.println("  </tr>");
        out.println("<table>");
        String oid = null;
        
        // Base layers are listed in sorted order and linked through llink, so each name leads to a
        // layer page rather than to the baseline project.
        Iterator i = new SortedIterator(baselayers.iterator());
        if (i.hasNext()) {
            printVersionListHeader(out, "Base Layers", "Layer");
            int l = 0;
            while (i.hasNext()) {
                VersionName v = (VersionName) i.next();
                print(out, oid, id, v, llink, (l % 2) == 1);
                l++;
            }
            out.println("  </tbody>");
            out.println("</table>");
        }
        
        Log.log("print");
        
        if (pv != null) {
            i = new SortedIterator(pv.getIncludes());
            if (i.hasNext()) {
                printVersionListHeader(out, "Layer Members");
                int l = 0;
                while (i.hasNext()) {
                    String n = (String) i.next();
                    VersionName v = pv.getInclude(n);
                    // The environment is shown in the overview already, so it is left out of the
                    // member list; continue also skips l++, which keeps the striping alternating.
                    if (v.getProjectName().equals(environment.getProjectName())) continue;
                    print(out, oid, id, v, (l % 2) == 1);
                    l++;
                }
                out.println("  </tbody>");
                out.println("</table>");
            }
        }
        
        if (pv != null) {
            // The inner loop drains the sorted iterator, so the outer loop body runs at most once
            // and all release imports go into one Used Projects list.
            for (i = new SortedIterator(pv.getReleaseImports()); i.hasNext(); ) {
                ReleaseList.Simple rl = new ReleaseList.Simple();
                while (i.hasNext()) {
                    rl.add(pv.getReleaseImport((String) i.next()));
                }
                out.println("<p>");
                out.println("<h5>Used Projects</h5>");
                handleList(out, rl);
            }
        }
        
        // The baseline labels are read for the mapped release, which can differ from the release
        // that the rest of the page uses.
        String cons = VersionMapper.mapToCons(release);
        InfoDepotAccess.ReleaseInfo ci = null;
        try {
            ci = id.getReleaseInfo(baseline.getProjectName(), cons);
        }
        catch (Exception ex) { }
        if (ci != null) {
            // With op layer and these arguments, each baseline label links to this layer page
            // under the mapped release with that label.
            Properties props = new Properties();
            props.setProperty("layer", layer);
            props.setProperty("release", cons);
            InfoDB.printLabels(out, ci, "Baselines", "layer", props);
        }
        
        out.println("    <p>");
        out.println("<table cellspacing=\"0\" cellpadding=\"3\">");
        out.println("  <tr>");
        // Both buttons refer to the baseline project, and the patches button also passes the label
        // when one is set.
        if (info != null) {
            out.println("  <td>");
            button(out, "infodb?project=" + encodeParam(baseline.getProjectName()) + 
                   "&release=" + encodeParam(baseline.getReleaseName()), "InfoDB");
            out.println("  </td>");

            out.println("  <td>");
            button(out, "patches?project=" + encodeParam(baseline.getProjectName()) + 
                   "&release=" + encodeParam(baseline.getReleaseName()) + 
                   ((baseline.getLabel() == null) ? "" : ("&label=" + encodeParam(baseline.getLabel()))),
                   "Patches");
            out.println("  </td>");
        }
        out.println("  </tr>");
        out.println("</table>");
        
        out.println("</body>");
        out.println("</html>");
    }

    /**
     * Links versions to layer pages instead of project pages. A name ending in _baseline loses
     * that suffix, so core_baseline links to the layer core with the same release and label; other
     * names pass through unchanged. As an inner class, it calls layerLink on its enclosing Layer.
     */
    protected class LayerLinkHandler extends Project.LinkHandler {
        
        protected LayerLinkHandler() { super(); }
        
        public String link(VersionName v) {
            String p = v.getProjectName();
            if (p.endsWith("_baseline")) {
                p = p.substring(0, p.length() - "_baseline".length());
            }
            return Layer.this.layerLink(new VersionName(p, v.getReleaseName(), v.getLabel()));
        }
    }
    
    /**
     * Each Layer instance creates its own handler, because the handler is bound to that instance.
     */
    protected Project.LinkHandler llink = new LayerLinkHandler();

    /**
     * Returns null for null input; UTF-8 is a charset every Java platform must support, so the
     * exception branch only turns a checked exception into an unchecked one.
     */
    private static String encodeParam(String s) {
        if (s == null) {
            return null;
        }
        try {
            return URLEncoder.encode(s, "UTF-8");
        }
        catch (UnsupportedEncodingException ex) {
            throw new IllegalStateException(ex.toString());
        }
    }
}
