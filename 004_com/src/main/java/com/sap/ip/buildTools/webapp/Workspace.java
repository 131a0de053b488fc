/*
 * Routes every request for a workspace to an operation object, chosen by the op name that
 * OperationContext extracts from the request. init builds a table from op names to operation
 * classes, keeping each loaded class in a static field. doGet looks up the name, instantiates the
 * class through the first constructor shape that works and hands the request to that instance's
 * doGet. A missing op name redirects to the workspace's overview, and an unknown or failing
 * operation yields an HTTP 503 error. POST requests take exactly the same path as GET.
 */
package com.sap.ip.buildTools.webapp;

import com.sap.ip.buildTools.webapp.ws.OperationSupport;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.HashMap;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class Workspace extends HttpServlet {

    /**
     * Maps an op name to the Class that serves it; it is filled only in init and read in doGet, so
     * lookups are exact, case-sensitive string matches. Some names share a class, for example
     * "operations" and "operation" both map to Operations.
     */
    protected HashMap ops = new HashMap();

    public void init(ServletConfig cfg) throws ServletException {
        super.init(cfg);

        // Each entry reuses the static Class if an earlier init already loaded it, otherwise loads
        // it by name and stores it. A class that cannot be found makes classForName throw
        // NoClassDefFoundError, which is an Error rather than a ServletException, so init aborts
        // at that entry.
        ops.put("overview", overviewClass == null ? (overviewClass = classForName("com.sap.ip.buildTools.webapp.ws.Overview")) : overviewClass);
        ops.put("check", checkClass == null ? (checkClass = classForName("com.sap.ip.buildTools.webapp.ws.Check")) : checkClass);
        ops.put("refresh", refreshClass == null ? (refreshClass = classForName("com.sap.ip.buildTools.webapp.ws.Refresh")) : refreshClass);

        ops.put("aadd", asyncAddClass == null ? (asyncAddClass = classForName("com.sap.ip.buildTools.webapp.ws.AsyncAdd")) : asyncAddClass);
        ops.put("aupdate", asyncUpdateClass == null ? (asyncUpdateClass = classForName("com.sap.ip.buildTools.webapp.ws.AsyncUpdate")) : asyncUpdateClass);
        ops.put("aexec", asyncExecClass == null ? (asyncExecClass = classForName("com.sap.ip.buildTools.webapp.ws.AsyncExec")) : asyncExecClass);
        ops.put("aremove", asyncRemoveClass == null ? (asyncRemoveClass = classForName("com.sap.ip.buildTools.webapp.ws.AsyncRemove")) : asyncRemoveClass);

        ops.put("operations", operationsClass == null ? (operationsClass = classForName("com.sap.ip.buildTools.webapp.ws.Operations")) : operationsClass);
        // Deliberately the same class as the previous key, so both names reach Operations through
        // the same operationsClass cache field.
        ops.put("operation", operationsClass == null ? (operationsClass = classForName("com.sap.ip.buildTools.webapp.ws.Operations")) : operationsClass);
        ops.put("removeop", removeOpClass == null ? (removeOpClass = classForName("com.sap.ip.buildTools.webapp.ws.RemoveOp")) : removeOpClass);

        ops.put("log", logFileClass == null ? (logFileClass = classForName("com.sap.ip.buildTools.webapp.ws.LogFile")) : logFileClass);

        ops.put("project", projectClass == null ? (projectClass = classForName("com.sap.ip.buildTools.webapp.ws.Project")) : projectClass);
        ops.put("subproject", subProjectClass == null ? (subProjectClass = classForName("com.sap.ip.buildTools.webapp.ws.SubProject")) : subProjectClass);

        ops.put("lists", listsClass == null ? (listsClass = classForName("com.sap.ip.buildTools.webapp.ws.Lists")) : listsClass);
        ops.put("editlist", editListClass == null ? (editListClass = classForName("com.sap.ip.buildTools.webapp.ws.EditList")) : editListClass);
        ops.put("batchs", batchsClass == null ? (batchsClass = classForName("com.sap.ip.buildTools.webapp.ws.Batchs")) : batchsClass);
        ops.put("editbatch", editBatchClass == null ? (editBatchClass = classForName("com.sap.ip.buildTools.webapp.ws.EditBatch")) : editBatchClass);
        ops.put("editws", editWorkspaceClass == null ? (editWorkspaceClass = classForName("com.sap.ip.buildTools.webapp.ws.EditWorkspace")) : editWorkspaceClass);

        ops.put("schedule", scheduleClass == null ? (scheduleClass = classForName("com.sap.ip.buildTools.webapp.ws.Schedule")) : scheduleClass);
        // "complete" and "acomplete" both resolve to AsyncComplete through the same
        // asyncCompleteClass field.
        ops.put("complete", asyncCompleteClass == null ? (asyncCompleteClass = classForName("com.sap.ip.buildTools.webapp.ws.AsyncComplete")) : asyncCompleteClass);
        ops.put("acomplete", asyncCompleteClass == null ? (asyncCompleteClass = classForName("com.sap.ip.buildTools.webapp.ws.AsyncComplete")) : asyncCompleteClass);
        ops.put("build", asyncBuildClass == null ? (asyncBuildClass = classForName("com.sap.ip.buildTools.webapp.ws.AsyncBuild")) : asyncBuildClass);
        ops.put("clean", asyncCleanClass == null ? (asyncCleanClass = classForName("com.sap.ip.buildTools.webapp.ws.AsyncClean")) : asyncCleanClass);

        ops.put("depend", dependClass == null ? (dependClass = classForName("com.sap.ip.buildTools.webapp.ws.Depend")) : dependClass);

        ops.put("scheduler", schedulerOverviewClass == null ? (schedulerOverviewClass = classForName("com.sap.ip.buildTools.webapp.ws.SchedulerOverview")) : schedulerOverviewClass);

        ops.put("mapping", mappingClass == null ? (mappingClass = classForName("com.sap.ip.buildTools.webapp.ws.Mapping")) : mappingClass);

        ops.put("infodb", infoDBClass == null ? (infoDBClass = classForName("com.sap.ip.buildTools.webapp.ws.InfoDB")) : infoDBClass);

        // The remaining entries load classes from the ws.p4 subpackage, and the op names differ
        // from their class names (for example "patches" maps to Patches).
        ops.put("patches", p4PatchesClass == null ? (p4PatchesClass = classForName("com.sap.ip.buildTools.webapp.ws.p4.Patches")) : p4PatchesClass);
        ops.put("changes", p4ChangesClass == null ? (p4ChangesClass = classForName("com.sap.ip.buildTools.webapp.ws.p4.Changes")) : p4ChangesClass);
        ops.put("clients", p4ClientsClass == null ? (p4ClientsClass = classForName("com.sap.ip.buildTools.webapp.ws.p4.Clients")) : p4ClientsClass);
        ops.put("patch", p4PatchClass == null ? (p4PatchClass = classForName("com.sap.ip.buildTools.webapp.ws.p4.Patch")) : p4PatchClass);
        ops.put("p4diff", p4DiffClass == null ? (p4DiffClass = classForName("com.sap.ip.buildTools.webapp.ws.p4.P4Diff")) : p4DiffClass);
        ops.put("p4opened", p4OpenedClass == null ? (p4OpenedClass = classForName("com.sap.ip.buildTools.webapp.ws.p4.P4Opened")) : p4OpenedClass);
        ops.put("p4filelog", p4FileLogClass == null ? (p4FileLogClass = classForName("com.sap.ip.buildTools.webapp.ws.p4.P4FileLog")) : p4FileLogClass);
        ops.put("p4edit", p4EditClass == null ? (p4EditClass = classForName("com.sap.ip.buildTools.webapp.ws.p4.P4Edit")) : p4EditClass);
        ops.put("p4revert", p4RevertClass == null ? (p4RevertClass = classForName("com.sap.ip.buildTools.webapp.ws.p4.P4Revert")) : p4RevertClass);
        ops.put("p4delete", p4DeleteClass == null ? (p4DeleteClass = classForName("com.sap.ip.buildTools.webapp.ws.p4.P4Delete")) : p4DeleteClass);
        ops.put("p4add", p4AddClass == null ? (p4AddClass = classForName("com.sap.ip.buildTools.webapp.ws.p4.P4Add")) : p4AddClass);
        ops.put("p4submit", p4SubmitClass == null ? (p4SubmitClass = classForName("com.sap.ip.buildTools.webapp.ws.p4.P4Submit")) : p4SubmitClass);
    }

    /**
     * Static caches are shared by every instance of this servlet in the class loader and stay null
     * until some init or doGet first loads them.
     */
    static Class overviewClass;
    static Class checkClass;
    static Class refreshClass;
    static Class asyncAddClass;
    static Class asyncUpdateClass;
    static Class asyncExecClass;
    static Class asyncRemoveClass;
    static Class operationsClass;
    static Class removeOpClass;
    static Class logFileClass;
    static Class projectClass;
    static Class subProjectClass;
    static Class listsClass;
    static Class editListClass;
    static Class batchsClass;
    static Class editBatchClass;
    static Class editWorkspaceClass;
    static Class scheduleClass;
    static Class asyncCompleteClass;
    static Class asyncBuildClass;
    static Class asyncCleanClass;
    static Class dependClass;
    static Class schedulerOverviewClass;
    static Class mappingClass;
    static Class infoDBClass;

    static Class p4PatchesClass;
    static Class p4ChangesClass;
    static Class p4ClientsClass;
    static Class p4PatchClass;
    static Class p4DiffClass;
    static Class p4OpenedClass;
    static Class p4FileLogClass;
    static Class p4EditClass;
    static Class p4RevertClass;
    static Class p4DeleteClass;
    static Class p4AddClass;
    static Class p4SubmitClass;

    /**
     * Parameter types for the reflective constructor lookups in doGet, loaded on the first request
     * that needs them rather than in init.
     */
    static Class operationContextClass;
    static Class workspaceContextClass;

    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        // Delegating keeps the dispatch logic in one place, so an operation sees the same request
        // whether it came by GET or POST.
        doGet(request, response);
    }

    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        response.setContentType("text/html");
        response.getWriter();

        // get operation context
        OperationContext ctx = OperationContext.get(request, response);
        // With no context there is nothing to dispatch, so the method returns with nothing further
        // written by this servlet.
        if (ctx == null) {
            return;
        }

        String opName = ctx.getOp();

        if (opName == null) {
            // redirect to the overview operation
            response.sendRedirect(response.encodeRedirectURL(OperationSupport.absoluteRef(request.getContextPath(), "/ws/" + ctx.getWorkspaceContext().getName() + "/overview")));
            return;
        }

        // A name absent from the table gives null here, which leads to the "not defined" 503
        // branch below.
        Class opClass = (Class)ops.get(opName);

        WorkspaceOperation op = null;

        // Three constructor shapes are tried in a fixed order: one taking an OperationContext, one
        // taking a WorkspaceContext, then a no-argument one. The first that yields an instance
        // wins, and each failure is swallowed so the next shape gets its chance.
        if (opClass != null) {

            // firstly try operation context constructor
            if (op == null) {
                try {
                    // Any Exception here, whether there is no such constructor, the constructor
                    // throws, or the result is not a WorkspaceOperation, is silently swallowed. If
                    // the OperationContext class itself cannot be loaded, classForName throws an
                    // Error, which this catch does not stop.
                    Constructor constructor = opClass.getConstructor(new Class[] { operationContextClass == null ? (operationContextClass = classForName("com.sap.ip.buildTools.webapp.OperationContext")) : operationContextClass });
                    op = (WorkspaceOperation)constructor.newInstance(new Object[] { ctx });
                } catch (Exception ex) {
                }
            }

            // no operation context constructor - try workspace context constructor
            if (op == null) {
                try {
                    Constructor constructor = opClass.getConstructor(new Class[] { workspaceContextClass == null ? (workspaceContextClass = classForName("com.sap.ip.buildTools.webapp.WorkspaceContext")) : workspaceContextClass });
                    // Receives only the workspace part of the context, so operations built this
                    // way cannot see per-request operation data.
                    op = (WorkspaceOperation)constructor.newInstance(new Object[] { ctx.getWorkspaceContext() });
                } catch (Exception ex) {
                }
            }

            // no special constructors found
            if (op == null) {
                // try if op has no-parameter constructor
                try {
                    // Class.newInstance needs an accessible no-argument constructor; otherwise op
                    // stays null.
                    op = (WorkspaceOperation)opClass.newInstance();
                } catch (Exception ex) {
                }
            }

            // Any exception from the operation, including the one raised when every constructor
            // attempt left op null, is logged and reported as a 503 whose message contains the op
            // name and the exception text.
            try {
                op.doGet(request, response);
            } catch (Exception ex) {
                Log.log(ex);
                response.sendError(503, "workspace service " + opName + " not available: " + ex);
            }
        }
        else {
            response.sendError(503, "workspace service " + opName + " not defined");
        }
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the
     * same message, so the inline lookups need no try blocks. Because it is an Error, it passes
     * through the catch (Exception) blocks in doGet and propagates out of init.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

}
