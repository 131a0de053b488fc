/*
 * Base class for web operations that are scoped to one workspace. The constructor pulls the
 * workspace context out of the operation context, and operationRef puts the workspace name in
 * front of every operation reference built here. That makes project links, the per-release
 * operation toolbar and the redirects from the standard selection form all resolve under that
 * workspace. It also builds file URLs for project and workspace trees, and adds a workspace
 * selector, the context block and the workspace's errors and messages to generic page output.
 * Static helpers classify relative directory paths as gen, inc, ide or cfg/gen directories.
 */
package com.sap.ip.buildTools.webapp.ws;

import com.sap.ip.buildTools.misc.Context;
import com.sap.ip.buildTools.misc.FileSystemMaster;
import com.sap.ip.buildTools.misc.InfoDepot;
import com.sap.ip.buildTools.misc.ReleaseName;
import com.sap.ip.buildTools.webapp.GenericOperationSupport;
import com.sap.ip.buildTools.webapp.Log;
import com.sap.ip.buildTools.webapp.OperationContext;
import com.sap.ip.buildTools.webapp.WorkspaceContext;
import com.sap.ip.buildTools.webapp.WorkspaceOperation;
import com.sap.ip.buildTools.webapp.WorkspaceOverview;
import com.sap.ip.buildTools.webapp.ws.data.Mappings;
import com.sap.ip.buildTools.webapp.ws.op.Scheduler;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Properties;

import javax.servlet.http.HttpServletResponse;

public abstract class OperationSupport extends GenericOperationSupport implements WorkspaceOperation {
    /**
     * Workspace context taken from the operation context at construction. Its name scopes
     * operation refs, file URLs, the scheduler and mappings. Subclasses may reassign it;
     * OperationWrapper swaps in the private context before building its operation.
     */
    protected WorkspaceContext ctx;

    /**
     * These strings are both the labels of the standard form's buttons and the cmd values that
     * handleStandardProjectCmd matches exactly, so editing one changes both.
     */
    protected static final String STDINFODB       = "InfoDB";
    protected static final String STDPATCHINFO    = "Patch Info";
    protected static final String STDPROJECTINFO = "Project Info";



    public OperationSupport(OperationContext ctx) {
        super(ctx);
        this.ctx = ctx.getWorkspaceContext();
    }

    public WorkspaceContext getWorkspaceContext() {
        return ctx;
    }

    public Context getContext() {
        return ctx.getContext();
    }

    /**
     * The Scheduler and Mappings are looked up by workspace name, while the InfoDepot is looked up
     * by the underlying Context.
     */
    public Scheduler getScheduler() {
        return Scheduler.get(ctx.getName());
    }

    public InfoDepot getInfoDepot() {
        return InfoDepot.get(ctx.getContext());
    }

    public Mappings getMappings() {
        return Mappings.get(ctx.getName());
    }

    public String projectLink(FileSystemMaster.Master m) {
        return projectLink(m.getRelease());
    }

    public String projectLink(ReleaseName rn) {
        String pr = rn.getProjectName();
        // Project "P" with release "R" gives the workspace-prefixed ref for
        // "sproject?project=P&release=R". The link text is only the project name, while
        // projectReleaseLink shows the whole ReleaseName.
        return link(operationRef("sproject?project=" + pr + "&release=" + rn.getReleaseName()), pr);
    }

    public String projectReleaseLink(ReleaseName rn) {
        String pr = rn.getProjectName();
        return link(operationRef("sproject?project=" + pr + "&release=" + rn.getReleaseName()), rn.toString());
    }


    protected String projectFileLink(ReleaseName p, String file) {
        return link(projectFileRef(octx.getContextPath(), p, file, null), file);
    }


    protected String projectFileRef(ReleaseName p, String file) {
        return projectFileRef(octx.getContextPath(), p, file, null);
    }

    protected String projectFileRef(ReleaseName p, String file, String attr) {
        return projectFileRef(octx.getContextPath(), p, file, attr);
    }

    public String projectFileRef(String ctxpath, ReleaseName p, String file, String attr) {
        // A missing leading slash is added so the path joins cleanly. File "doc/a.txt" becomes
        // "/files/project/<workspace>/<p>/doc/a.txt", where p is appended in its string form and
        // the result is resolved against ctxpath by absoluteRef.
        if(!file.startsWith("/")) {
            file = "/" + file;
        }
        return absoluteRef(ctxpath,
                           "/files/project/" + ctx.getName() + "/" + p + file);
    }

    protected String workspaceFileRef(String file) {
        return workspaceFileRef(octx.getContextPath(), file, null);
    }

    protected String workspaceFileRef(String ctxpath, String file, String attr) {
        // Same normalisation as projectFileRef, so file "x" maps to "/files/ws/<workspace>/x"
        // under ctxpath.
        if(!file.startsWith("/")) {
            file = "/" + file;
        }
        return absoluteRef(ctxpath, "/files/ws/" + ctx.getName() + file);
    }

    public String operationRef(String op) {
        // The workspace name is inserted before delegating, so op "scheduler" in workspace ws1
        // becomes the generic ref for "ws1/scheduler".
        return super.operationRef(ctx.getName() + "/" + op);
    }

    protected void context(PrintWriter out, String ws) {
        context(out, octx.getContextPath(), ws);
    }

    //
    //############################# project documentation support
    //

    public static File getJaproDoc(String suffix, ProjectListSupport.LayerDesc layer) {
        // A null layer is passed on as a null layer name to the String overload.
        return getJaproDoc(suffix, layer == null ? null : layer.getName());
    }


    public static File getJaproDocForProject(ReleaseName project, ProjectListSupport.LayerDesc layer) {
        // The suffix uses backslash separators. Project P with release R gives
        // \projects\P\R\current\project-summary.html, which is resolved together with the layer.
        String suffix =
            "\\projects\\" + project.getProjectName() + "\\" +
            project.getReleaseName() + "\\current\\project-summary.html";
        return getJaproDoc(suffix, layer);
    }

    public static File getJaproDocForSubProject(ReleaseName project, String sub, ProjectListSupport.LayerDesc layer) {
        // Same as the project form, with the subproject folder inserted. Sub "s" gives
        // \projects\P\R\current\s\subproject-summary.html.
        String suffix =
            "\\projects\\" + project.getProjectName() + "\\" +
            project.getReleaseName() + "\\current\\" + sub +
            "\\subproject-summary.html";
        return getJaproDoc(suffix, layer);
    }



    protected void header(PrintWriter out) {
        header(out, octx.getContextPath() + "/");
    }

    protected void header(PrintWriter out, String prefix) {
        // Output order is the generic header first, then the workspace selector with this page's
        // help, then the context block for the current workspace.
        super.header(out, prefix);

        WorkspaceOverview.select(out, ctx.getName(), getHelp());

        context(out, octx.getContextPath(), ctx.getName());
    }


    protected void _sendMessageExtension(PrintWriter out) {
        // Errors are written before ordinary messages, both taken from the workspace context.
        printMessages(out, "Errors", ctx.errors());
        printMessages(out, "Messages", ctx.messages());
    }

    //
    //###################### common operations
    //
    public void printOperations(PrintWriter out, FileSystemMaster.Master m, ReleaseName rn) {
        printOperations(out, m, rn, null);
    }

    public void printOperations(PrintWriter out, FileSystemMaster.Master m, ReleaseName rn, String opt) {
        // Every toolbar link starts from project and release. Later steps add, overwrite or remove
        // keys in place, so the order of the links below decides which parameters each one
        // carries.
        Properties props = new Properties();

        // Callers must pass at least one of m and rn, because a null rn is replaced by m's
        // release.
        if(rn == null) {
            rn = m.getRelease();
        }

        props.setProperty("project", rn.getProjectName());
        props.setProperty("release", rn.getReleaseName());
        String args = "project=" + rn.getProjectName() + "&release=" + rn.getReleaseName();

        out.println("  <TD>");
        out.println("<TABLE cellspacing=\"0\" cellpadding=\"0\">");
        out.println("  <TR>");
        out.println("  <TD><IMG src=\"" + absoluteRef("/images/icon_top_nav.gif") + "\" CTXHOVER=\"" + true + "\">");
        out.println("  </TD>");

        // With a master, the toolbar shows update and remove; source masters also get complete,
        // interactive complete, depend, clean, build, pred and succ. Without a master, rn is
        // already non-null here, so the add-sources and add-results links are shown.
        if(m != null) {
            out.println("  <TD>");
            operation(out, "aupdate", "upd", props);
            out.println("  </TD>");

            out.println("  <TD>");
            operation(out, "aremove", "rem", props);
            out.println("  </TD>");


            if(m.isSource()) {

                out.println("  <TD>");
                operation(out, "acomplete", "complete", props);
                out.println("  </TD>");

                out.println("  <TD>");
                operation(out, "aadd?interactive=true", "int.complete", props);
                out.println("  </TD>");

                out.println("  <TD>");
                operation(out, "depend", "dep", props);
                out.println("  </TD>");



                out.println("  <TD>");
                operation(out, "clean", "clr", props);
                out.println("  </TD>");

                out.println("  <TD>");
                // Only the plain build link carries the caller's options string.
                if(opt != null) {
                    props.setProperty("options", opt);
                }
                operation(out, "build", "build", props);
                // to reuse props without options
                props.remove("options");
                out.println("  </TD>");

                out.println("  <TD>");
                props.setProperty("mode", "pred");
                operation(out, "build", "pred", props);
                out.println("  </TD>");

                out.println("  <TD>");
                // This replaces mode=pred, so the succ link carries only mode=succ besides project
                // and release.
                props.setProperty("mode", "succ");
                operation(out, "build", "succ", props);
                out.println("  </TD>");
            }
        } else if(rn != null) {
            out.println("  <TD>");
            // cmd=Add stays set for both links; type is overwritten from Sources to Results for
            // the second.
            props.setProperty("cmd", "Add");
            props.setProperty("type", "Sources");
            operation(out, "aadd", "add sources", props);
            out.println("  </TD>");
            out.println("  <TD>");
            props.setProperty("type", "Results");
            operation(out, "aadd", "add results", props);
            out.println("  </TD>");

        }
        out.println("  </TR>");
        out.println("</TABLE>");
        out.println("  </TD>");
    }

    public static String addOpt(String opt, String name, String value) {
        // The first parameter starts the query with "?" and each later one is joined with "&".
        // Name and value both pass through rewriteURL. For example, null then project P then
        // release R yields "?project=P&release=R".
        if(opt == null) {
            return "?" + rewriteURL(name) + "=" + rewriteURL(value);
        } else {
            return opt + "&" + rewriteURL(name) + "=" + rewriteURL(value);
        }
    }

    protected boolean handleStandardProjectCmd(HttpServletResponse response)
        throws IOException {
        // Returns false when cmd is empty or unknown, so the caller can render its normal page. It
        // returns true only after a redirect has been sent.
        String cmd = octx.getParameter("cmd");

        if(isEmpty(cmd)) {
            return false;
        }

        String opt = null;

        String release = octx.getParameter("release");
        String project = octx.getParameter("project");
        String label = octx.getParameter("label");

        // Parameters that are non-empty are appended trimmed, in the fixed order project, release,
        // label.
        if(!isEmpty(project)) {
            opt = addOpt(opt, "project", project.trim());
        }

        if(!isEmpty(release)) {
            opt = addOpt(opt, "release", release.trim());
        }

        if(!isEmpty(label)) {
            opt = addOpt(opt, "label", label.trim());
        }

        String op = null;

        if(cmd.equals(STDINFODB)) {
            op = "infodb";
        } else if(cmd.equals(STDPROJECTINFO)) {
            op = "project";
        } else if(cmd.equals(STDPATCHINFO)) {
            op = "patches";
        }

        if(op == null) {
            return false;
        }

        // cmd "Project Info" with project "P" redirects to the workspace-prefixed ref for
        // "project?project=P", encoded with encodeRedirectURL before sending.
        op = response.encodeRedirectURL(operationRef(op + (opt == null ? "" : opt )));

        Log.log("forward to " + op);
        response.sendRedirect(op);
        return true;
    }

    protected void standardCmds(PrintWriter out) {
        standardCmds(out, null, null);
    }

    protected void standardCmds(PrintWriter out, String project, String release) {
        // Nulls become empty strings because attributeText requires a non-null argument.
        if(project == null) {
            project = "";
        }
        if(release == null) {
            release = "";
        }

        out.println("<p>");
        out.println("  <h5>Standard Project Information Selection Form</h5>");
        // The form submits to "overview" relative to the current page. The button labels are the
        // constants that handleStandardProjectCmd maps to operations.
        out.println("<form name=\"select\" action=\"overview\">");
        out.println("<table border=\"0\" cellspacing=\"0\" cellpadding=\"2\" width=\"100%\">");
        out.println("  <td>Project: <input type=\"text\" name=\"project\" value=\"" + attributeText(project) + "\"></td>");
        out.println("  <td>Release: <input type=\"text\" name=\"release\" value=\"" + attributeText(release) + "\"></td>");

        // The label field is never prefilled, unlike project and release.
        out.println("  <td>Label: <input type=\"text\" name=\"label\"></td>");
        out.println("  <td>");
        formButton(out, "select", new String[] { STDINFODB, STDPROJECTINFO, STDPATCHINFO });
        out.println("  </td>");
        out.println("</table>");
        out.println("</form>");
    }


    /**
     * Escapes the five characters that can end or break a quoted attribute; a"b becomes a&quot;b.
     * s must not be null.
     */
    protected static String attributeText(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for(int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch(c) {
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

    public static boolean isSpecialDir(String dir) {
        // True for "ide", "cfg/gen", any gen directory, and anything below them with a slash.
        // "ide/x" is true, but "ideas" and "/ide" are false, because paths are compared as
        // relative strings with forward slashes.
        if( !dir.startsWith("ide/") && !dir.equals("ide") &&
                !isGenDir(dir) && !dir.startsWith("cfg/gen/") && !dir.equals("cfg/gen")  ) {
            return false;
        }
        return true;
    }

    public static boolean isIncludeDir(String dir) {
        // Matches only "inc" itself or paths beginning "inc/"; "include" is false.
        if( !dir.startsWith("inc/") && !dir.equals("inc") ) {
            return false;
        }
        return true;
    }

    public static boolean isGenDir(String dir) {
        // Matches only "gen" itself or paths beginning "gen/"; "generated" is false.
        if(  !dir.startsWith("gen/") && !dir.equals("gen") ) {
            return false;
        }
        return true;
    }

}
