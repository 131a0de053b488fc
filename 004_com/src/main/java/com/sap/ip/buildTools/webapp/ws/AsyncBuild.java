/*
 * Handles the build request's parameter form and passes valid builds on to the inherited operation
 * flow. When a "cmd" parameter is present, check treats it as a form action: cancel, select,
 * delete, save, start or edit. It loads or stores named parameter sets through Config, then either
 * answers the request itself with a redirect or an HTML form, or replaces the operation context's
 * parameter map before calling the inherited check. BuildParameters pairs the project-selection
 * fields with a nested BuildOptions built from the same request map, and validates both against
 * the workspace Update.
 */
package com.sap.ip.buildTools.webapp.ws;

import com.sap.ip.buildTools.misc.FileSystemMaster;
import com.sap.ip.buildTools.misc.ReleaseName;
import com.sap.ip.buildTools.misc.Update;
import com.sap.ip.buildTools.webapp.Config;
import com.sap.ip.buildTools.webapp.Log;
import com.sap.ip.buildTools.webapp.OperationContext;
import com.sap.ip.buildTools.webapp.ServletUtil;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Wrapper for asynchronous build execution.
 *
 *
 */
public class AsyncBuild extends OperationWrapper {
  private String mode = null;
  
  /* Cached step class, resolved lazily */
  static Class buildStepClass;

  /* Constructor */
  public AsyncBuild(OperationContext ctx ) {
    // The first construction resolves BuildStep by name and caches it in the static field; later
    // constructions reuse the cached class. If the class cannot be found, classForName throws
    // NoClassDefFoundError and construction fails.
    super(ctx, (buildStepClass==null)? (buildStepClass= classForName("com.sap.ip.buildTools.webapp.ws.op.steps.BuildStep")):buildStepClass);
  }

  /**
   * Check whether name is a valid identifier
   * @param setname name to be checked
   * @return an illegal name message or null
   */
  private String checkName (String setname) 
  {
    // Null or empty names return null here, so they pass this check. For example, "build1" is
    // accepted, "1build" fails on its first character, and "my-set" fails at the '-'.
    if (!isEmpty(setname)) {
      if (!Character.isJavaIdentifierStart(setname.charAt(0)))
        return "illegal set name";
      for (int i=1; i<setname.length(); i++) 
        if (!Character.isJavaIdentifierPart(setname.charAt(i)))
          return "illegal set name";
    }
    return null;
  }

  /* Escape text for inclusion in HTML output */
  private static String escapeHtml(String s) {
    // Replaces the five HTML-significant characters, so "a<b" becomes "a&lt;b". Callers must not
    // pass null.
    StringBuffer sb = new StringBuffer();
    for (int i=0; i<s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '&': sb.append("&amp;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }
  
  /**
   * Check parameters. 
   * This creates the build parameter page if editing is requested.
   * @param request Servlet request
   * @param response Servlet response
   * @return false if the request has been answered here, otherwise the result of the wrapped check.
   */
  protected boolean check(HttpServletRequest request,
                          HttpServletResponse response) 
    throws IOException
  {
    // Without a "cmd" parameter, none of the form handling runs and the request goes straight to
    // super.check.
    String cmd = request.getParameter("cmd");
    Update upd = ctx.getUpdate();
    BuildParameters opt = new BuildParameters(octx.getParameterMap());
    Log.log("parameters scanned");
    String message = null;
    if (cmd!=null) {
      Map sets = Config.getBuildParameterSets();
      String setname = octx.getParameter("paramset");
      // "none" is the dropdown's placeholder entry, so it means no set to apply.
      if (!isEmpty(setname) && setname.equals("none")) setname = null;
      
      // A named set overlays its stored values on the request's options before any command runs.
      // An unknown name switches to the edit page with an error message.
      if (!isEmpty(setname)) {
        Log.log("found paramset parameter "+setname);
        Map set = (Map)sets.get(setname);
        if (set == null) {
          message = "parameter set "+setname+" not found.";
          cmd = "edit";
        } else {
          opt.getOptions().eval(set);
        }
      }
      
      // Commands are compared in lower case, so the "Cancel" button label matches. Returning false
      // tells the caller the response is already sent.
      if (cmd.toLowerCase().equals("cancel")) {
        response.sendRedirect(response.encodeRedirectURL(operationRef("overview")));
        return false;
      }
      // Both commands read the dropdown value. "none" is accepted even though it is not a key in
      // sets. Deleting "none" still calls removeBuildParameterSet but reports nothing, and
      // selecting it clears the set name. Either way the form is shown again.
      if (cmd.toLowerCase().equals("select") || cmd.toLowerCase().equals("delete")) {
        String name = octx.getParameter("selectset");
        if (isEmpty(name)) {
          message = "please select a parameter set.";
        } else {
          Map set = (Map)sets.get(name);
          if (set==null && !name.equals("none")) {
            message = "parameter set "+name+" not found.";
          } else {
            if (cmd.toLowerCase().equals("delete")) {
              Config.removeBuildParameterSet(name);
              if (!name.equals("none"))
                message = "parameter set "+name+" removed.";
            } else {
              if (name.equals("none")) {
                opt.setSetName(null);
              } else {
                opt.getOptions().eval(set);
                opt.setSetName(name);
              }
            }
          }
        }
        cmd = "edit";
      }
      // The set name comes from the "set" text field. It is saved only if checkName accepts it as
      // a Java-identifier-like string, and any existing set with that name is replaced.
      if (cmd.toLowerCase().equals("save")) {
        cmd = "edit";
        if (opt.getSetName() == null) {
          message = "please specify a name for the parameter set.";
        } else {
          String name = opt.getSetName();
          // check name
          message = checkName(name);
          if (message == null) {
            Config.setBuildParameterSet(name, opt.getOptions().getSet());
            message = "parameter set "+name+" saved.";
          }
        }
      }
      // A failed check redisplays the form with the message. On success the context's parameter
      // map is replaced with the one derived from the form, and control falls through to
      // super.check.
      if (cmd.toLowerCase().equals("start")) {
        message = opt.check(upd);
        if (message!=null) {
          cmd = "edit";
        } else {
          // convert selection into parameter map
          Map m = opt.getParameterMap();
          Log.log("parameter map is "+m);
          octx.setParameterMap(m);
        }
      }
      // The branches are separate ifs rather than else-ifs, so a cmd reset to "edit" by any
      // earlier branch ends up here. Any other unknown command skips every branch and reaches
      // super.check.
      if (cmd.toLowerCase().equals("edit")) {
        PrintWriter out = response.getWriter();
        header(out);
        out.println("<title>Build Parameters</title>");
        out.println("</head>");
        out.println("<body>");
        out.println("<H3>"+
                    (Config.supportsAdvancedBuildOptions()? "Advanced " : "")+
                    "Build Parameters</H3>");
        
        // The form submits back to the "build" operation with GET, so the next request arrives
        // here again with the chosen cmd.
        out.println("<form name=\"buildoptions\" action=\""+
                    operationRef("build")+"\" method=\"get\">");
        out.println("<table border=\"2\" frame=\"void\" rules=\"cols\" cellspacing=\"2\" cellpadding=\"5\">");
        
        out.println("<tr><td colspan=\"2\">");
        out.println("  <table width=\"100%\" class=\"tbl-partpage-head\" cellspacing=\"0\" cellpadding=\"3\">");
        out.println("  <thead><th>");
        out.println("  <td width=\"50%\" align=\"center\">");
        out.println("   <h5>Project Selection</h5>");
        out.println("  </td>");
        out.println("  <td width=\"50%\" align=\"center\">");
        out.println("   <h5>Options</h5>");
        out.println("  </td>");
        out.println("  </th></thead>");
        out.println(" </table>");
        out.println("</td></tr>");
        
        out.println("<tr>");
        
        out.println(" <td width=\"50%\">");
        out.println("  <table cellspacing=\"0\" cellpadding=\"3\">");
        // The left column holds the project-selection fields and set controls; the right column
        // holds the nested build options.
        opt.printOptions(out);
        out.println("<tr>");
        out.println(" <td colspan=\"2\">");
        out.println("   &nbsp;");
        out.println(" </td>");
        out.println("</tr>");
        // The set dropdown appears only when at least one set is stored. "none" is always its
        // first entry, and the current set name is marked as selected.
        if (sets.size()>0) {
          BuildOptions.startField(out, "Build Parameter Sets");
          out.println(" <select name=\"selectset\" size=\"1\" "+
                      formSubmit("buildoptions", "select")+">");
          BuildOptions.printOption(out, "none", "none", opt.getSetName());
          for (Iterator i = sets.keySet().iterator();
               i.hasNext();) {
            String n = (String)i.next();
            BuildOptions.printOption(out, n, n, opt.getSetName());
          }
          out.println(" </select>");
          BuildOptions.endField(out);
        }
        BuildOptions.printInput(out, "Parameter Set Name",
                          "set", opt.getSetName());
        out.println("  </table>");
        out.println(" </td>");
        out.println(" <td width=\"50%\">");
        out.println("  <table cellspacing=\"0\" cellpadding=\"3\">");
        opt.getOptions().printOptions(out,
                                      Config.supportsAdvancedBuildOptions());
        out.println("  </table>");
        out.println(" </td>");
        
        out.println("</tr>");
        out.println("<tr>");
        out.println(" <td colspan=\"2\">");
        out.println("   &nbsp;");
        out.println(" </td>");
        out.println("</tr>");
        out.println("<tr>");
        out.println(" <td colspan=\"2\">");
        formButton(out, "buildoptions", 
                   new String[] {"Start", "Cancel", "Save", "Delete"});
        out.println(" </td>");
        out.println("</tr>");
        out.println("<tr>");
        // The message cell turns red only when there is a message. The message is escaped because
        // it can echo a set name taken from the request.
        out.println(" <td colspan=\"2\" "+
                    (isEmpty(message)?"":"bgcolor=red")+">");
        out.println("   <b><font color=\"#FFFFFF\">"+(isEmpty(message)?"&nbsp;":escapeHtml(message))+"</font></b>");
        out.println(" </td>");
        out.println("</tr>");
        out.println("</table>");
        out.println("</form>");
        out.println("</body>");
        out.println("</html>");
        return false;
      }
      Log.log("starting build operation");
    }
    // Reached when there is no cmd, when start passed validation, or when cmd matched no branch.
    return super.check(request, response);
  }

  /* Resolve a class by name, failing with NoClassDefFoundError */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch(ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * The inherited BuildOptions part holds the five project-selection fields created in setup. The
   * separate options instance holds the build options read from the same parameter map.
   */
  static class BuildParameters extends BuildOptions {
    BuildOptions options;
    String setname;
    StringParamOption project, release, group, subproject, listname;
    
    public BuildParameters(Map params) {
      super(params);
      Log.log("create build options for "+params);
      options = new BuildOptions(params);
      Log.log("build options done");
      // An empty "set" parameter is stored as null, which save reports as a missing name.
      setname = (String)params.get("set");
      if (ServletUtil.isEmpty(setname)) setname = null;
    }
    
    protected void setup() {
      Log.log("setup parameters "+Thread.currentThread());
      project = new StringParamOption("Project Name", "project");
      release = new StringParamOption("Release Name", "release");
      group = new StringParamOption("Sub Project Group", "group");
      subproject = new StringParamOption("Subproject Name", "subproject");
      // This field's request parameter key is "List", unlike the lower-case keys of the other
      // fields.
      listname = new StringParamOption("List Name", "List");
      Log.log("parameters done");
    }

    public Iterator options() {
      return options.iterator();
    }

    public BuildOptions getOptions() {
      return options;
    }
    
    public String getSetName() {
      return setname;
    }
    
    public void setSetName(String n) {
      setname = n;
    }

    /**
     * Check all build options.
     * @return error message or null if no error occured
     */
    public String check(Update upd) {
      // Mode must be "all", "pred" or "succ"; any other value is rejected before the project
      // fields are looked at.
      String mo = ((StringOption)options.getOption("mode")).getValue();
      if (!(mo.equals("all") || mo.equals("pred") || mo.equals("succ")))
        return "illegal build mode: "+mo;
      // Rules are tested in order and the first failure is returned. For example, a project with
      // no release yields "project and release must be specified", and a project together with a
      // list name yields "only project list or project name".
      if (!project.isSet() && subproject.isSet())
        return "no project specified for subproject";
      if (!project.isSet() && group.isSet())
        return "no project specified for group";
      if (project.isSet()) {
        if (!release.isSet())
          return "project and release must be specified";
        if (listname.isSet())
          return "only project list or project name";
        ReleaseName rn = new ReleaseName(project.getValue(),
                                         release.getValue());
        // With a null Update, the workspace lookups are skipped and only the field rules apply.
        if (upd!=null) {
          FileSystemMaster.Master m = upd.getMaster(rn);
          if (m==null)
            return "project "+rn+" is not in workspace";
        }
      } else if (listname.isSet()) {
        if (upd!=null) {
            Update.RList l = upd.getList(listname.getValue());
            if (l==null)
                return "list "+listname.getValue()+" not found in workspace.";
        }
      }
      return null;
    }

    /**
     * Merges the selection fields and then the nested options into one map, so an option with the
     * same key overwrites a selection field.
     */
    public void getParameterMap(Map m) {
      super.getParameterMap(m);
      options.getParameterMap(m);
    }
  }
}
