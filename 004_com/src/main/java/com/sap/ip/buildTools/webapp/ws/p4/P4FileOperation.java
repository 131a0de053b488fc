/*
 * Shared GET handler for single-file depot operations. doGet checks for the admin role, reads
 * project, release, file, back and changelist from the request, and looks up the workspace master
 * and depot access for that release. It builds an Env for the context's client, logs the call, and
 * hands off to the subclass's doFileOperation. Subclasses write any error or message page
 * themselves through the protected response field and return false; on true, doGet redirects to
 * the follow-up URL. response, out and requrl are set per request at the start of doGet, before
 * any subclass code reads them.
 */
package com.sap.ip.buildTools.webapp.ws.p4;

import com.telsalix.api.Env;
import com.sap.ip.buildTools.misc.FileSystemMaster;
import com.sap.ip.buildTools.misc.InfoDepotAccess;
import com.sap.ip.buildTools.misc.ProjectVersionAccess;
import com.sap.ip.buildTools.misc.ReleaseName;
import com.sap.ip.buildTools.misc.Update;
import com.sap.ip.buildTools.webapp.Log;
import com.sap.ip.buildTools.webapp.OperationContext;
import com.sap.ip.buildTools.webapp.Users;
import com.sap.ip.buildTools.webapp.ws.OperationSupport;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class P4FileOperation extends OperationSupport {
    /**
     * Redirect target after a successful operation: the "back" parameter, or a link to the file's
     * parent folder; subclasses may replace it through setReturnURL.
     */
    private String back;
    /**
     * Set at the start of every doGet so that doFileOperation implementations can write error and
     * message pages to it.
     */
    protected HttpServletResponse response;
    protected PrintWriter out;
    protected String requrl;

    public P4FileOperation (OperationContext ctx) {
        super(ctx);
    }

    protected void setReturnURL(String url) {
        back = url;
    }

    protected String getFollowUp() {
        return back;
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        this.response = response;
        response.setContentType("text/html");
        out = response.getWriter();
        // Only admin users get past this point; on refusal the handler returns without doing
        // anything more.
        if (!Users.requestRole(request, response, "admin")) {
            return;
        }
        requrl = request.getRequestURI();
        if (request.getQueryString() != null) {
            requrl += "?" + request.getQueryString();
        }
        String project = request.getParameter("project");
        String release = request.getParameter("release");
        if (isEmpty(project) || isEmpty(release)) {
            sendError(response, "project and release must be specified");
            return;
        }
        ReleaseName name = new ReleaseName(project, release);
        String file = request.getParameter("file");
        // A missing file means the release root. A leading slash is added so later path logic can
        // always rely on one.
        if (isEmpty(file)) {
            file = "/";
        }
        if (!file.startsWith("/")) {
            file = "/" + file;
        }
        back = request.getParameter("back");
        if (isEmpty(back)) {
            // Drops the last path segment to get the parent folder, e.g. "/src/a.java" gives
            // "/src", while "/" gives "" which becomes "/".
            String p = file.substring(0, file.lastIndexOf('/'));
            if (p.equals("")) {
                p = "/";
            }
            back = projectFileRef(name, p);
        }
        // -1 stands for the client's default changelist, used both when the parameter is absent
        // and when it is "default"; any other value must parse as an int.
        int changelist = -1;
        String cl = request.getParameter("changelist");
        if (!isEmpty(cl)) {
            if (cl.equals("default")) {
                changelist = -1;
            } else {
                try {
                    changelist = Integer.parseInt(cl);
                } catch (NumberFormatException nfe) {
                    sendError(response, "invalid changelist format: " + cl);
                    return;
                }
            }
        }
        Update upd  = ctx.getUpdate();
        FileSystemMaster.Master m = upd.getMaster(name);
        if (m == null) {
            sendError(response, "project " + name + " not in workspace");
            return;
        }
        if (!m.isSource()) {
            sendError(response, "project " + name + " not as source");
            return;
        }
        ProjectVersionAccess pva =
            ProjectVersionAccess.get(ctx.getContext()).getAccess(name.asVersion());
        if (pva == null) {
            sendError(response, "no depot access for project " + name);
            return;
        }
        pva.getReleaseInfo();
        String client = ctx.getClient();
        Env env = new Env(pva.getDepotAccess().getEnv());
        env.setClient(client);
        // Reduces the class name to its simple form for the log, e.g. "...p4.P4Edit" becomes
        // "P4Edit".
        String op = getClass().getName();
        int ix = op.lastIndexOf('.');
        if (ix > 0) {
            op = op.substring(ix + 1);
        }
        Log.log(op + ": " + name +", " + file);
        // false means the subclass already wrote a page, so no redirect is sent; on true with a
        // null follow-up, nothing more is written.
        if (doFileOperation(env, changelist, m, pva, file)) {
            String b = getFollowUp();
            Log.log("follow is " + b);
            if (b != null) {
                response.sendRedirect(b);
            }
        }
    }

    protected abstract boolean doFileOperation(Env env, int changelist,
                                               FileSystemMaster.Master m,
                                               ProjectVersionAccess pva,
                                               String file)
        throws IOException;

    /**
     * Joins depot name, release and file, e.g. depot "d", release "r" and "a/b" give "//d/r/a/b";
     * a slash is prepended to file if it lacks one.
     */
    static String depotPath(InfoDepotAccess.ReleaseInfo info, String file) {
        if (!file.startsWith("/")) {
            file = "/" + file;
        }
        return "//" + info.getDepotName() + "/" + info.getRelease() + file;
    }
}
