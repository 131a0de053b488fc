/*
 * Adds subproject rendering on top of the project list helpers. It builds links to the subproject
 * page, writes tables of subprojects looked up by name in a ProjectData, and writes attribute rows
 * for depot and label information. SubProject uses handleList for its predecessor and successor
 * tables and printDepotInfo for its overview block.
 */
package com.sap.ip.buildTools.webapp.info;

import com.sap.ip.buildTools.misc.InfoDepotAccess;
import com.sap.ip.buildTools.misc.ProjectData;
import com.sap.ip.buildTools.misc.SubProjectData;
import com.sap.ip.buildTools.misc.VersionName;
import com.sap.ip.buildTools.webapp.OperationContext;

import java.io.PrintWriter;
import java.util.Iterator;

public abstract class SubProjectListSupport extends ProjectListSupport {

    public SubProjectListSupport(OperationContext ctx) {
        super(ctx);
    }

    public String subprojectLink(SubProjectData sp) {
        VersionName vn = sp.getProject().getVersion();
        String sub = sp.getName();

        // For subproject "core" of project "p", release "1.0" and no label, the target is
        // "subproject?subproject=core&project=p&release=1.0". A label adds "&label=..." to match
        // the parameters SubProject.doGet reads.
        return link(operationRef("subproject?subproject=" + sub + "&project=" + vn.getProjectName() + "&release=" + vn.getReleaseName() + (vn.getLabel() == null ? "" : "&label=" + vn.getLabel())), sub);

    }

    /**
     * The iterator yields subproject names, and each one is resolved through pv. msg is used only
     * in the "no ... found" line written when the iterator is empty.
     */
    protected void handleList(PrintWriter out, ProjectData pv, Iterator i, String h, String msg) {
        if (i.hasNext()) {
            out.println("<p>");
            out.println("<h5>" + h + "</h5>");
            out.println("<table class=\"tbl-fullpage-subhead\" border=\"0\" cellspacing=\"0\" cellpadding=\"2\" width=\"100%\">");
            out.println("  <thead align=\"left\"><tr>");
            out.println("    <th>Sub Project</th>");
            out.println("    <th>Type</th>");
            out.println("    <th>Path</th>");
            out.println("  </tr></thead>");
            out.println("  <tbody class=\"tbl-fullpage-bodylight\" id=\"plist\">");
            int l = 0;
            while (i.hasNext()) {
                SubProjectData sp = pv.getSubProject((String) i.next());

                // Uses the same alternation as the project list, so every second row is white.
                print(out, sp, ((l % 2) == 1));
                l++;
            }
            out.println("  </tbody>");
            out.println("</table>");
        } else {
            out.println("no " + msg + " found");
        }

    }

    protected void print(PrintWriter out, SubProjectData sp, boolean white) {
        out.println("<TR " + (white ? " bgcolor=\"white\"" : "") + ">");
        out.println("  <TD>" + subprojectLink(sp) + "</TD>");
        out.println("  <TD>" + ((sp.isLogical() ? "logical " : "") + (sp.isPrivate() ? "private" : "public")) + "</TD>");
        out.println("  <TD>" + sp.getPath() + "</TD>");
        out.println("</TR>");
    }

    protected void printDepotInfo(PrintWriter out, InfoDepotAccess.ReleaseInfo info, VersionName name, String suffix) {
        if (info != null) {
            // The label may be null when the page was requested without one, and it is passed
            // unchanged to every per-label lookup.
            String l = name.getLabel();
            InfoDepotAccess.Label la = info.getLabel(l);

            // The changelist row appears only when the release info knows the label.
            if (la != null) {
                attr(out, "Changelist", Integer.toString(la.getChangeList()), buildChangeListURL(info, la.getChangeList()));
            }

            // When the label has no port, the release counts as not in the depot and all further
            // depot rows are skipped.
            if (info.getPortName(l) != null) {
                attr(out, "Perforce Port", info.getPortName(l), portLinkForLabel(info, l), "_blank");

                attr(out, "Perforce Depot", info.getDepotName(l), depotLinkForLabel(info, l), "_blank");
                attr(out, "Depot Browser ", info.getPortName(l) + "://" + info.getDepotName(l) + "/" + name.getRelease() + suffix, depotLinkForLabel(info, l, name.getRelease() + suffix), "_blank");
                // The consolidation branch row is shown only for releases whose info reports
                // isDevRel.
                if (info.isDevRel()) {
                    String br = getBranch(info);
                    attr(out, "Consolidation Branch", br, buildConsolidationURL(br), "_blank");
                }

            } else {
                attr(out, "Perforce Port", "not in depot");
            }
        }
    }

    /**
     * Unlike printDepotInfo, this does not null-check info, so callers must pass a non-null value
     * whenever label is non-empty.
     */
    protected void printLabelInfo(PrintWriter out, InfoDepotAccess.ReleaseInfo info, String label) {
        if (!isEmpty(label)) {
            InfoDepotAccess.Label l = info.getLabel(label);
            if (l != null) {
                attr(out, "Changelist", Integer.toString(l.getChangeList()), buildChangeListURL(info, l.getChangeList()));
                if (!isEmpty(l.getComment())) {
                    attr(out, "Comment", escapeHtml(l.getComment()));
                }
            }
        }
    }

}
