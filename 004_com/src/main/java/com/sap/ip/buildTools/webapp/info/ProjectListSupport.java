/*
 * Renders HTML tables of project releases into a PrintWriter and works out which layer a project
 * release belongs to. The handleList overloads all lead to the Iterator version. It optionally
 * sorts, writes one row per ReleaseName through print, and returns the set of release names it
 * saw. print uses ProjectDB for depot data and getLayer with printLayerInfo for the Layer column.
 * LayerDesc pairs a derived layer name with a descriptive prefix, and the getJaproDoc helpers turn
 * a release or subproject into a backslash-separated file suffix for documentation lookups. The
 * per-instance errors and messages lists are filled by the Handler that setupHandler installs.
 */
package com.sap.ip.buildTools.webapp.info;

import com.sap.ip.buildTools.misc.Context;
import com.sap.ip.buildTools.misc.InfoDepotAccess;
import com.sap.ip.buildTools.misc.MessageContainer;
import com.sap.ip.buildTools.misc.MessageHandler;
import com.sap.ip.buildTools.misc.ProjectData;
import com.sap.ip.buildTools.misc.ReleaseList;
import com.sap.ip.buildTools.misc.ReleaseName;
import com.sap.ip.buildTools.webapp.OperationContext;
import com.sap.ip.buildTools.webapp.SortedIterator;
import com.sap.ip.buildTools.webapp.cons.ProjectDB;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public abstract class ProjectListSupport extends OperationSupport {
    private static SimpleDateFormat fmt = new SimpleDateFormat("dd.MM. HH:mm");

    public ProjectListSupport(OperationContext ctx) {
        super(ctx);
    }
    // handling project lists ---------------------------------------------

    protected HashSet handleList(PrintWriter out, ReleaseList projects) throws IOException {
        // Defaults to sorted output with the detail columns. The two ReleaseList overloads differ
        // only in which flags they fix before passing the list's iterator on.
        return handleList(out, projects, true);
    }

    protected HashSet handleList(PrintWriter out, ReleaseList projects, boolean sort) throws IOException {
        return handleList(out, projects.iterator(), sort, true);
    }

    protected HashSet handleList(PrintWriter out, ReleaseList projects, boolean sort, boolean details) throws IOException {
        return handleList(out, projects.iterator(), sort, details);
    }

    /**
     * Returns the distinct release names of all listed entries, so two projects in release "1.0"
     * add one element. With no entries it writes only a "no elements found" line and returns an
     * empty set.
     */
    protected HashSet handleList(PrintWriter out, Iterator i, boolean sort, boolean details) throws IOException {
        HashSet releases = new HashSet();
        if (sort) {
            // Ordering is left to SortedIterator, which wraps and replaces the caller's iterator
            // for the rest of the method.
            i = new SortedIterator(i);
        }
        if (i.hasNext()) {
            out.println("<table class=\"tbl-fullpage-subhead\" border=\"0\" cellspacing=\"0\" cellpadding=\"2\" width=\"100%\">");
            out.println("  <thead><tr>");
            out.println("    <th>Project</th>");
            out.println("    <th>Release</th>");
            // The header must list the same columns that print writes per row, so the same details
            // flag has to reach both.
            if (details) {
                out.println("    <th>Layer</th>");
                out.println("    <th>Port</th>");
                out.println("    <th>Depot</th>");
            }
            out.println("  </tr></thead>");
            out.println("  <tbody class=\"tbl-fullpage-bodylight\" id=\"plist\">");
            int l = 0;
            while (i.hasNext()) {
                ReleaseName rn = (ReleaseName) i.next();
                releases.add(rn.getReleaseName());
                // Odd row indexes get a white background: rows 0, 1, 2 and 3 render as default,
                // white, default, white.
                print(out, rn, details, ((l % 2) == 1));
                l++;
            }
            out.println("  </tbody>");
            out.println("</table>");
        } else {
            out.println("no elements found");
        }
        return releases;
    }

    /**
     * print always goes through this method rather than ProjectDB directly, so a subclass can
     * supply project data from another source by overriding it.
     */
    protected ProjectData.Factory getProjectDataFactory() {
        return ProjectDB.getProjectDataFactory();
    }

    /**
     * Always writes exactly one table cell, so columns stay aligned whether pv is null, outside
     * any layer, or in a layer with or without a documentation file.
     */
    protected void printLayerInfo(PrintWriter out, ProjectData pv) {
        if (pv != null) {
            LayerDesc layer = getLayer(pv);
            if (layer != null) {
                File db = getJaproDocForLayer(layer.getRelease());
                if (db != null) {
                    out.println("  <TD>" + link("file://" + db.getAbsolutePath(), layer.toString()) + "</TD>");
                } else {
                    out.println("  <TD>" + layer.toString() + "</TD>");
                }
            } else {
                out.println("  <TD>not part of a layer</TD>");
            }
        } else {
            out.println("  <TD>&nbsp;</TD>");
        }
    }

    protected void print(PrintWriter out, ReleaseName rn, boolean details, boolean white) {
        out.println("<TR " + (white ? " bgcolor=\"white\"" : "") + ">");
        out.println("  <TD>" + projectLink(rn) + "</TD>");
        out.println("  <TD>" + rn.getReleaseName() + "</TD>");
        if (details) {
            // Depot info and project data are both looked up per row, so a list of n entries
            // performs 2n lookups when details are shown.
            InfoDepotAccess.ReleaseInfo info = ProjectDB.getReleaseInfo(rn);
            // Always get project data if we show layer
            ProjectData pv = this.getProjectDataFactory().getProjectData(rn.asVersion());
            printLayerInfo(out, pv);
            if (info != null) {
                out.println("<TD>" + link(portLink(info), info.getPortName(), "target=\"_blank\"") + "</TD>");
                out.println("    <TD>" + link(depotLink(info), info.getDepotName(), "target=\"_blank\"") + "</TD>");
            } else {
                // Both the Port and Depot cells are still written as placeholders, so the row
                // keeps five columns.
                out.println("    <TD>&nbsp</TD>");

                out.println("    <TD>&nbsp</TD>");
            }
        }
        out.println("  </tr>");
    }

    // Layer info -------------------------------------------------

    public static class LayerDesc {
        /**
         * The derived layer name combined with the release of the project it was derived from.
         */
        private ReleaseName name;
        /**
         * Prefix such as "Member of Layer ", which toString places directly before the
         * ReleaseName's string form.
         */
        private String type;

        public LayerDesc(String name, String rel, String type) {
            this.name = new ReleaseName(name, rel);
            this.type = type;
        }

        public String getName() {
            return this.name.getProjectName();
        }

        public String getReleaseName() {
            return this.name.getReleaseName();
        }

        public ReleaseName getRelease() {
            return this.name;
        }

        public String toString() {
            return type + name;
        }
    }

    /**
     * Derives the layer from naming conventions. A project named "x_environment" or "x_baseline"
     * is the environment or baseline of layer "x". Any other project takes its layer from its
     * release imports. Returns null when none of these apply. pv must not be null, because its
     * release is read first.
     */
    protected LayerDesc getLayer(ProjectData pv) {
        String layer = null;
        String ltype = null;
        ReleaseName name = pv.getRelease();
        if (name.getProjectName().endsWith("_environment")) {
            layer = name.getProjectName();
            // Strips the suffix, so "crm_environment" becomes "crm".
            layer = layer.substring(0, layer.length() - "_environment".length());
            ltype = "Environment for Layer ";
        } else if (name.getProjectName().endsWith("_baseline")) {
            layer = name.getProjectName();
            layer = layer.substring(0, layer.length() - "_baseline".length());
            ltype = "Baseline for Layer ";
        } else {
            // Every import ending in "_environment" overwrites the previous match, so when there
            // are several such imports the last one the iterator returns decides the layer.
            Iterator i = pv.getReleaseImports();
            while (i.hasNext()) {
                String p = (String) i.next();
                if (p.endsWith("_environment")) {
                    layer = p.substring(0, p.length() - "_environment".length());
                    ltype = "Member of Layer ";
                }
            }
        }
        if (layer != null) {
            // The layer always takes the release name of the examined project, not the release of
            // the import it was found through.
            return new LayerDesc(layer, name.getReleaseName(), ltype);
        }
        return null;
    }

    /**
     * Has the same three outcomes as printLayerInfo, but writes them as a labelled attribute row
     * instead of a bare table cell.
     */
    protected void layer(PrintWriter out, LayerDesc layer) {
        if (layer == null) {
            attr(out, "Layer", "not part of a layer");
        } else {
            File db = getJaproDocForLayer(layer.getRelease());
            if (db != null) {
                attr(out, "Layer", layer.toString(), "file://" + db.getAbsolutePath());
            } else {
                attr(out, "Layer", layer.toString());
            }
        }
    }

    /**
     * A null layer passes a null layer name to the String overload.
     */
    public static File getJaproDoc(String suffix, LayerDesc layer) {
        return getJaproDoc(suffix, layer == null ? null : layer.getName());
    }

    public static File getJaproDocForProject(ReleaseName project, LayerDesc layer) {
        // For project "p" in release "r" the suffix is
        // "\projects\p\r\current\project-summary.html". The subproject variant inserts the
        // subproject name before "subproject-summary.html".
        String suffix = "\\projects\\" + project.getProjectName() + "\\" + project.getReleaseName() + "\\current\\project-summary.html";
        return getJaproDoc(suffix, layer);
    }

    public static File getJaproDocForSubProject(ReleaseName project, String sub, LayerDesc layer) {
        String suffix = "\\projects\\" + project.getProjectName() + "\\" + project.getReleaseName() + "\\current\\" + sub + "\\subproject-summary.html";
        return getJaproDoc(suffix, layer);
    }
    // message handling helpers

    protected List errors = new ArrayList();
    /**
     * Filled through Handler: errors receives messages of type ERROR, and this list receives all
     * others.
     */
    protected List messages = new ArrayList();

    /**
     * An inner class, so it can append to the enclosing instance's lists. It sorts messages only
     * by whether their type is ERROR.
     */
    protected class Handler extends MessageHandler.OutputHandlerSupport {
        public void handleMessage(MessageHandler h, MessageContainer.Message m) {
            if (m.getType() == MessageContainer.ERROR) {
                errors.add(m);
            } else {
                messages.add(m);
            }
        }
    };

    /**
     * Replaces the output handler of the MessageHandler obtained for ctx. Messages raised through
     * the returned handler then land in this instance's errors and messages lists.
     */
    protected MessageHandler setupHandler(Context ctx) {
        MessageHandler msg = MessageHandler.get(ctx);
        msg.setOutputHandler(new Handler());
        return msg;
    }

}
