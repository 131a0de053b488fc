/*
 * Servlet for workspace-specific web requests: init fills the inherited ops map from short
 * operation names to handler classes, and defaultOp redirects the browser to the workspace
 * overview page. Each handler class is found by name through loadClass and cached in a static
 * field, so a later init reuses the cached Class instead of looking it up again. Operation
 * contexts come from OperationContext.get, and the redirect target is the same "overview" key
 * registered in init.
 */
package com.sap.ip.buildTools.webapp;

import com.sap.ip.buildTools.webapp.ws.OperationSupport;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet to handle web-browser access to workspace specific resources.
 *
 */
public class WorkspaceServlet extends GenericServlet {

   /**
    * super.init runs before any entry is added to ops. Each later line uses the same pattern: if
    * the static field is null, load the class and store it, otherwise reuse the stored value. If
    * any class cannot be found, loadClass throws NoClassDefFoundError, an Error rather than a
    * ServletException. It escapes init at that point, leaving ops holding only the entries put
    * before it.
    */
   public void init(ServletConfig cfg) throws ServletException {
      super.init(cfg);
      // The assignment inside the ternary both caches the loaded class in overviewClass and yields
      // it as the value put under "overview".
      ops.put("overview",       overviewClass       == null ? (overviewClass       = loadClass("com.sap.ip.buildTools.webapp.ws.Overview"))       : overviewClass);
	   ops.put("check",          checkClass          == null ? (checkClass          = loadClass("com.sap.ip.buildTools.webapp.ws.Check"))          : checkClass);
	   ops.put("refresh",        refreshClass        == null ? (refreshClass        = loadClass("com.sap.ip.buildTools.webapp.ws.Refresh"))        : refreshClass);
	   ops.put("aadd",           asyncAddClass       == null ? (asyncAddClass       = loadClass("com.sap.ip.buildTools.webapp.ws.AsyncAdd"))       : asyncAddClass);
	   ops.put("aupdate",        asyncUpdateClass    == null ? (asyncUpdateClass    = loadClass("com.sap.ip.buildTools.webapp.ws.AsyncUpdate"))    : asyncUpdateClass);
      ops.put("aexec",          asyncExecClass      == null ? (asyncExecClass      = loadClass("com.sap.ip.buildTools.webapp.ws.AsyncExec"))      : asyncExecClass);
      ops.put("aremove",        asyncRemoveClass    == null ? (asyncRemoveClass    = loadClass("com.sap.ip.buildTools.webapp.ws.AsyncRemove"))    : asyncRemoveClass);
      ops.put("operations",     operationsClass     == null ? (operationsClass     = loadClass("com.sap.ip.buildTools.webapp.ws.Operations"))     : operationsClass);
      // "operation" shares operationsClass with "operations", so this line finds the field already
      // set by the line above and puts the same Class under a second key.
      ops.put("operation",      operationsClass     == null ? (operationsClass     = loadClass("com.sap.ip.buildTools.webapp.ws.Operations"))     : operationsClass);
      ops.put("removeop",       removeOpClass       == null ? (removeOpClass       = loadClass("com.sap.ip.buildTools.webapp.ws.RemoveOp"))       : removeOpClass);
      ops.put("log",            logFileClass        == null ? (logFileClass        = loadClass("com.sap.ip.buildTools.webapp.ws.LogFile"))        : logFileClass);
      ops.put("project",        projectClass        == null ? (projectClass        = loadClass("com.sap.ip.buildTools.webapp.ws.Project"))        : projectClass);
      ops.put("sproject",       simpleProjectClass  == null ? (simpleProjectClass  = loadClass("com.sap.ip.buildTools.webapp.ws.SimpleProject"))  : simpleProjectClass);
      ops.put("group",          groupClass          == null ? (groupClass          = loadClass("com.sap.ip.buildTools.webapp.ws.Group"))          : groupClass);
      ops.put("subproject",     subProjectClass     == null ? (subProjectClass     = loadClass("com.sap.ip.buildTools.webapp.ws.SubProject"))     : subProjectClass);
      ops.put("lists",          listsClass          == null ? (listsClass          = loadClass("com.sap.ip.buildTools.webapp.ws.Lists"))          : listsClass);
      ops.put("editlist",       editListClass       == null ? (editListClass       = loadClass("com.sap.ip.buildTools.webapp.ws.EditList"))       : editListClass);
      ops.put("batchs",         batchsClass         == null ? (batchsClass         = loadClass("com.sap.ip.buildTools.webapp.ws.Batchs"))         : batchsClass);
      ops.put("editbatch",      editBatchClass      == null ? (editBatchClass      = loadClass("com.sap.ip.buildTools.webapp.ws.EditBatch"))      : editBatchClass);
      ops.put("editws",         editWorkspaceClass  == null ? (editWorkspaceClass  = loadClass("com.sap.ip.buildTools.webapp.ws.EditWorkspace"))  : editWorkspaceClass);
      ops.put("schedule",       scheduleClass       == null ? (scheduleClass       = loadClass("com.sap.ip.buildTools.webapp.ws.Schedule"))       : scheduleClass);
      ops.put("complete",       asyncCompleteClass  == null ? (asyncCompleteClass  = loadClass("com.sap.ip.buildTools.webapp.ws.AsyncComplete"))  : asyncCompleteClass);
      // Like "complete" just above, "acomplete" maps to AsyncComplete, so this put reuses the
      // cached asyncCompleteClass.
      ops.put("acomplete",      asyncCompleteClass  == null ? (asyncCompleteClass  = loadClass("com.sap.ip.buildTools.webapp.ws.AsyncComplete"))  : asyncCompleteClass);
      ops.put("build",          asyncBuildClass     == null ? (asyncBuildClass     = loadClass("com.sap.ip.buildTools.webapp.ws.AsyncBuild"))     : asyncBuildClass);
      ops.put("clean",          asyncCleanClass     == null ? (asyncCleanClass     = loadClass("com.sap.ip.buildTools.webapp.ws.AsyncClean"))     : asyncCleanClass);
      ops.put("depend",         dependClass         == null ? (dependClass         = loadClass("com.sap.ip.buildTools.webapp.ws.Depend"))         : dependClass);
      // Same pattern with a longer field name, so the column alignment is broken here.
      ops.put("scheduler",      schedulerOverviewClass == null ? (schedulerOverviewClass = loadClass("com.sap.ip.buildTools.webapp.ws.SchedulerOverview")) : schedulerOverviewClass);
      ops.put("mapping",        mappingClass        == null ? (mappingClass        = loadClass("com.sap.ip.buildTools.webapp.ws.Mapping"))        : mappingClass);
      ops.put("infodb",         infoDBClass         == null ? (infoDBClass         = loadClass("com.sap.ip.buildTools.webapp.ws.InfoDB"))         : infoDBClass);
      // From here on, the handler classes are loaded from the ws.p4 subpackage rather than from ws
      // itself.
      ops.put("patches",        p4PatchesClass      == null ? (p4PatchesClass      = loadClass("com.sap.ip.buildTools.webapp.ws.p4.Patches"))     : p4PatchesClass);
      ops.put("changes",        p4ChangesClass      == null ? (p4ChangesClass      = loadClass("com.sap.ip.buildTools.webapp.ws.p4.Changes"))     : p4ChangesClass);
      ops.put("clients",        p4ClientsClass      == null ? (p4ClientsClass      = loadClass("com.sap.ip.buildTools.webapp.ws.p4.Clients"))     : p4ClientsClass);
      ops.put("patch",          p4PatchClass        == null ? (p4PatchClass        = loadClass("com.sap.ip.buildTools.webapp.ws.p4.Patch"))       : p4PatchClass);
      ops.put("p4diff",         p4DiffClass         == null ? (p4DiffClass         = loadClass("com.sap.ip.buildTools.webapp.ws.p4.P4Diff"))      : p4DiffClass);
      ops.put("p4opened",       p4OpenedClass       == null ? (p4OpenedClass       = loadClass("com.sap.ip.buildTools.webapp.ws.p4.P4Opened"))    : p4OpenedClass);
      ops.put("p4filelog",      p4FileLogClass      == null ? (p4FileLogClass      = loadClass("com.sap.ip.buildTools.webapp.ws.p4.P4FileLog"))   : p4FileLogClass);
      ops.put("p4edit",         p4EditClass         == null ? (p4EditClass         = loadClass("com.sap.ip.buildTools.webapp.ws.p4.P4Edit"))      : p4EditClass);
      ops.put("p4revert",       p4RevertClass       == null ? (p4RevertClass       = loadClass("com.sap.ip.buildTools.webapp.ws.p4.P4Revert"))    : p4RevertClass);
      ops.put("p4delete",       p4DeleteClass       == null ? (p4DeleteClass       = loadClass("com.sap.ip.buildTools.webapp.ws.p4.P4Delete"))    : p4DeleteClass);
      ops.put("p4add",          p4AddClass          == null ? (p4AddClass          = loadClass("com.sap.ip.buildTools.webapp.ws.p4.P4Add"))       : p4AddClass);
      ops.put("p4submit",       p4SubmitClass       == null ? (p4SubmitClass       = loadClass("com.sap.ip.buildTools.webapp.ws.p4.P4Submit"))    : p4SubmitClass);
   }

   /**
    * Builds the per-request context by delegating to OperationContext.get with the raw request and
    * response. Any IOException from that call passes straight to the caller.
    */
   protected OperationContext getOperationContext(HttpServletRequest req, HttpServletResponse resp) throws IOException {
      return OperationContext.get(req, resp);
   }

   /**
    * Builds the path "/ws/" + workspace name + "/overview", for example "/ws/main/overview" for a
    * workspace named main, and makes it absolute against the context path with
    * OperationSupport.absoluteRef. encodeRedirectURL may append the session id when the servlet
    * container needs it for session tracking. sendRedirect then sends the redirect, so the
    * response must not be committed yet.
    */
   protected void defaultOp(OperationContext oc, HttpServletResponse resp) throws IOException {
      resp.sendRedirect(resp.encodeRedirectURL(OperationSupport.absoluteRef(oc.getContextPath(), "/ws/" + oc.getWorkspaceContext().getName() + "/overview")));
   }

	/**
	 * Class.forName loads and initializes the class through the loader of this class. A
	 * ClassNotFoundException is rethrown as the unchecked NoClassDefFoundError carrying the same
	 * message, which lets the expressions in init call this method without a try block.
	 */
	static Class loadClass(final String name) {
      try {
         return Class.forName(name);
      }
      catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

	/**
	 * These static caches are shared by every instance of this servlet loaded by the same class
	 * loader. Each one stays null until init first loads the class for its key.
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
   static Class simpleProjectClass;
   static Class groupClass;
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

   // p4 specific interaction
   static Class p4PatchesClass;
   /**
    * Like the fields above, each of these is assigned only inside init, on the first put of its
    * key.
    */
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

}
