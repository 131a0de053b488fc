/*
 * Maps command names such as "overview" or "editproj" to operation classes in the inherited ops
 * table when the servlet initialises, and builds each request's context through GenericContext.get
 * with its flag set to false. Each class is loaded once and kept in a static field, so later init
 * calls on any instance reuse it. A class missing from the classpath makes init fail with
 * NoClassDefFoundError.
 */
package com.sap.ip.buildTools.webapp;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class InfoServlet extends GenericServlet {
   static Class overviewClass;
   static Class layerClass;
   static Class projectClass;
   static Class subProjectClass;
   static Class dependClass;
   static Class infoDBClass;
   static Class patchesClass;
   static Class editConsClass;
   static Class editProjectsClass;

   protected OperationContext getOperationContext(HttpServletRequest request,HttpServletResponse response) throws IOException {
      return GenericContext.get(request,response,false);
   }
   
   public void init(ServletConfig cfg) throws ServletException {
      super.init(cfg);
      // Each entry loads its class only while the cached field is still null; the assignment
      // inside the ternary both fills the cache and yields the value that is put into ops.
      ops.put("overview",overviewClass==null?overviewClass=classForName("com.sap.ip.buildTools.webapp.info.Overview"):overviewClass);
      ops.put("layer",layerClass==null?layerClass=classForName("com.sap.ip.buildTools.webapp.info.Layer"):layerClass);
      ops.put("project",projectClass==null?projectClass=classForName("com.sap.ip.buildTools.webapp.info.Project"):projectClass);
      ops.put("subproject",subProjectClass==null?subProjectClass=classForName("com.sap.ip.buildTools.webapp.info.SubProject"):subProjectClass);
      ops.put("depend",dependClass==null?dependClass=classForName("com.sap.ip.buildTools.webapp.info.Depend"):dependClass);
      ops.put("infodb",infoDBClass==null?infoDBClass=classForName("com.sap.ip.buildTools.webapp.info.InfoDB"):infoDBClass);
      ops.put("patches",patchesClass==null?patchesClass=classForName("com.sap.ip.buildTools.webapp.info.Patches"):patchesClass);
      ops.put("editcons",editConsClass==null?editConsClass=classForName("com.sap.ip.buildTools.webapp.info.EditCons"):editConsClass);
      ops.put("editproj",editProjectsClass==null?editProjectsClass=classForName("com.sap.ip.buildTools.webapp.info.EditProjects"):editProjectsClass);
   }
   
   /**
    * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the same
    * message, so the ternary expressions in init can call it inline without a try block.
    */
   static Class classForName(String className) {
      try {
	 return Class.forName(className);
      } catch (ClassNotFoundException e) {
	 throw new NoClassDefFoundError(e.getMessage());
      }
  }
}
