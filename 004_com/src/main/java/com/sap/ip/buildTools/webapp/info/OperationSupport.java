/*
 * Provides shared helpers for the info servlets: the page header with the workspace selector,
 * links and query URLs to the project and layer operations, access to the info depot, and HTML
 * escaping. projectRef and layerRef both go through keyRef, which URL-encodes every parameter and
 * appends the label only when one exists.
 */
package com.sap.ip.buildTools.webapp.info;

import com.sap.ip.buildTools.misc.InfoDepot;
import com.sap.ip.buildTools.misc.ReleaseName;
import com.sap.ip.buildTools.misc.VersionName;
import com.sap.ip.buildTools.webapp.GenericOperationSupport;
import com.sap.ip.buildTools.webapp.OperationContext;
import com.sap.ip.buildTools.webapp.WorkspaceOverview;
import com.sap.ip.buildTools.webapp.cons.ProjectDB;

import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public abstract class OperationSupport extends GenericOperationSupport {
    
    public OperationSupport(OperationContext ctx) { super(ctx); }
    
    /**
     * The workspace selector is written after the superclass header, so it appears right after
     * whatever that header outputs.
     */
    protected void header(PrintWriter out, String prefix) {
        super.header(out, prefix);

        WorkspaceOverview.select(out, null, getHelp());
    }
    
    /**
     * The project name is escaped for the link text and URL-encoded in the query; no label is
     * passed because a ReleaseName has none.
     */
    public String projectLink(ReleaseName rn) {
        String pr = rn.getProjectName();
        return link(operationRef("project?project=" + encodeParam(pr) + "&release=" + encodeParam(rn.getReleaseName())), escapeHtml(pr));
    }
    
    public String projectLink(VersionName rn) {
        String pr = rn.getProjectName();
        rn.getLabel();
        return link(projectRef(rn), pr);
    }
    
    public String projectRef(VersionName rn) {
        return keyRef(rn, "project");
    }
    
    public String layerLink(VersionName rn) {
        String pr = rn.getProjectName();
        rn.getLabel();
        return link(layerRef(rn), pr);
    }
    
    public String layerRef(VersionName rn) {
        return keyRef(rn, "layer");
    }
    
    /**
     * Builds key?key=project&release=...[&label=...]; for key layer, project a b, release R1 and
     * no label, the path given to operationRef is layer?layer=a+b&release=R1, because URLEncoder
     * turns a space into a plus sign.
     */
    public String keyRef(VersionName rn, String key) {
        String pr = rn.getProjectName();
        String label = rn.getLabel();
        return operationRef(key + "?" + key + "=" + encodeParam(pr) + 
                            "&release=" + encodeParam(rn.getReleaseName()) +
                            ((label == null) ? "" : ("&label=" + encodeParam(label))));
    }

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
    
    /**
     * All info servlets reach the info depot only through this method, which uses the instance
     * that ProjectDB holds.
     */
    protected InfoDepot getInfoDepot() {
        return ProjectDB.getInfoDepot();
    }

    /**
     * Escapes the characters that are special in HTML text and attribute values.
     */
    protected static String escapeHtml(String s) {
        // Returns null for null input. Each character is replaced in a single pass, so ampersands
        // in the input are escaped exactly once; for example, a<b & 'c' becomes a&lt;b &amp;
        // &#39;c&#39;.
        if (s == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer(s.length());
        for (int k = 0; k < s.length(); k++) {
            char c = s.charAt(k);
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
}
