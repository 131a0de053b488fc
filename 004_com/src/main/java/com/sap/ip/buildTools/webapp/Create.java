/*
 * Serves an admin-only HTML page that shows a workspace creation form and, when submitted with
 * cmd=Create, creates the workspace. Each request first looks up the optional template in
 * Config.getTemplates(). On Create it makes the workspace and results directories, writes
 * .japroenv once, registers the workspace through Data.addWorkspace, and then applies the
 * template's files, config, mappings and schedules to the WorkspaceContext it gets back from Data.
 * Any failing step sets message, which skips the later steps and is shown either on a confirmation
 * page or in red above the redrawn form.
 */
package com.sap.ip.buildTools.webapp;

import com.sap.ip.buildTools.data.AbstractData;
import com.sap.ip.buildTools.misc.DepotAccess;
import com.sap.ip.buildTools.webapp.net.WSClient;
import com.sap.ip.buildTools.webapp.ws.OperationSupport;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class Create extends HttpServlet {

	/**
	 * Keys inside a template Map: SETTINGS is a List of lines copied into .japroenv, FILES is a
	 * List of Maps each with "name" and "data", and CONFIG is a Map passed to
	 * WorkspaceContext.setConfig.
	 */
	public static final String SETTINGS = "settings";
	public static final String FILES 	= "files";
	public static final String CONFIG 	= "config";

	public Create() {}
	
	/**
	 * Builds a whole value="..." attribute with a trailing space, so callers can put it straight
	 * before size=; null gives an empty string and the input starts blank.
	 */
	private String getDefault(String v) {
		if (v != null)
			return "value=\"" + escapeHtml(v) + "\" ";
		else
			return "";
	}

	/**
	 * Replaces the five HTML-special characters one by one, e.g. a<"b> becomes a&lt;&quot;b&gt;;
	 * null is returned unchanged as null.
	 */
	private static String escapeHtml(String s) {
		if (s == null)
			return null;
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
	
	/**
	 * A template entry wins over def, the value from the request, so with a template holding
	 * "root" the user's typed root is replaced when the form is redrawn; with neither, the field
	 * is blank.
	 */
	private String getDefault(Map templ, String name, String def) {
		String v = null;
		if (templ != null)
			v = (String)templ.get(name);
		if (v == null)
			v = def;
		return getDefault(v);
	}
	
	/**
	 * Only presence of the key counts; the value's type and content are not checked.
	 */
	private void addTemplateDesc(List elems, Map templ, String name, String desc) {
		if (templ.get(name) != null)
			elems.add(desc);
	}
	
	/**
	 * Joins the collected labels with commas and a final " and ", e.g. [mappings, files] gives
	 * "template contains mappings and files." and three labels give "a, b and c."; an empty list
	 * gives null so the caller prints no row.
	 */
	private String getTemplateDesc(List elems) {
		int l = elems.size();
		if (l==0)
			return null;
		StringBuffer sb = new StringBuffer();
		sb.append("template contains ");
		int n = 0;
		Iterator i = elems.iterator();
		while (i.hasNext()) {
			n++;
			if (n>1)
				if (n==l)
					sb.append(" and ");
				else
					sb.append(", ");
			sb.append(i.next());
		}
		sb.append(".");
		return sb.toString();
	}
	   	  
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
    	String message = null;
    	File dir = null;
    	
		response.setContentType("text/html");  
		PrintWriter out = response.getWriter();

		// The role check runs before any markup is written; on refusal this method writes nothing
		// further.
		if (!Users.requestRole(request, response, "admin"))
			return;

		out.println("<html>");
		out.println("<head>");

		String cmd     	 = request.getParameter("cmd");
		String path    	 = request.getParameter("root");
		String name    	 = request.getParameter("name");
		String results   = request.getParameter("results");
		String relative  = request.getParameter("relative");
		String local  	 = request.getParameter("local");
		String p4user  	 = request.getParameter("user");
		String p4passwd  = request.getParameter("password");
		String template  = request.getParameter("template");
		Log.log("template is " + template);
		Map templates = Config.getTemplates();
		Map templ = null;
		// "none" is the value of the first drop-down option; an unknown name sets message, which
		// blocks creation and redraws the form with the error.
		if (!OperationSupport.isEmpty(template) && !template.equals("none")) {
			template = template.trim();
			if (templates != null)
				templ = (Map)templates.get(template);
			if (templ == null)
				message = "please specify a valid template name or no template at all.";
			else 
				Log.log("template found: " + templ);
		}
    	if (message == null) {
			if (!OperationSupport.isEmpty(cmd) && !cmd.equals("template")) {

				// Empty strings become null so that no results directory is created and no results
				// or user line is written to .japroenv.
				if (results != null && results.equals(""))
					results = null;
				if (p4user != null && p4user.equals(""))
					p4user = null;;
	    		
				if (cmd.equals("Create")) {
					// Both checks run and a duplicate name overwrites the first message; either
					// one skips every later step.
					if (OperationSupport.isEmpty(path) || OperationSupport.isEmpty(name))
						message = "please specify a valid path name and a workspace name.";
					if (Data.getWorkspacePath(name) != null)
						message = "workspace " + name + " already defined.";
					if (message == null) {
						// With relative=true the name is appended unless already present, e.g.
						// root C:\japro and name ws1 give C:\japro\ws1, and resubmitting
						// C:\japro\ws1 keeps it as is.
						if (!OperationSupport.isEmpty(relative) && relative.equals("true") && !path.endsWith(File.separatorChar + name))
							path = path + File.separatorChar + name;
						dir = new File(path);
						// An existing directory is accepted as it is; only a failed mkdirs is an
						// error.
						if (!dir.exists() && !dir.mkdirs())
							message = "Cannot create work space directory " + dir;
						if (results != null) {
							File r = new File(results);
							if (!r.exists() && !r.mkdirs())
								message = "Cannot create work space results directory " + r;
						}
						if (message == null) {
							File f = new File(dir,".japroenv");
							// An existing .japroenv is never overwritten; the workspace is still
							// registered with it.
							if (!f.exists()) {
								PrintWriter pw = null;
		
								try {
									pw = new PrintWriter(new FileWriter(f));
									// DEPOTROOT comes first, then the template settings, so
									// template lines precede the client, results, user and
									// password lines written from the form.
									pw.println("DEPOTROOT");
									if (templ != null) {
										try {
											List settings = (List)templ.get(SETTINGS);
											if (settings != null) {
												Iterator i = settings.iterator();
												while (i.hasNext())
													pw.println(i.next());
											}
										} catch (Exception e) {
											Log.err("evaluation template settings: " + e);
										}
									}
									// A local client name also carries the host, e.g. OS user bob,
									// host h1, workspace ws1 give bob-h1-ws1 instead of bob-ws1.
									if (!OperationSupport.isEmpty(local) && local.equals("true"))
										pw.println("perforce.client=" + System.getProperty("user.name") + "-" + WSClient.getHostname() + "-" + name);
									else
										pw.println("perforce.client=" + System.getProperty("user.name") + "-" + name);
									if (results != null)
										pw.println("build.results.root.dir=" + results);
									if (p4user != null) {
										// The typed user name is passed through
										// DepotAccess.mapUser and the mapped name is what gets
										// written.
										p4user = DepotAccess.mapUser(p4user);
										pw.println("perforce.user=" + p4user);
									}
									if (p4passwd != null)
										pw.println("perforce.passwd=" + p4passwd);
								} catch (IOException io) {
									message = "Cannot write .japroenv: " + io;
								} finally {
									if (pw != null)
										pw.close();
								}
							}
						}
					}
					if (message == null) {
						// Registration happens before the template is applied, so a later template
						// error still leaves the workspace registered; getWorkspaceContext also
						// needs this entry to return a context.
						Data.addWorkspace(name, dir.getAbsolutePath());
						// create needed stuff from template...
						if (templ != null) {
							WorkspaceContext ctx = Data.getWorkspaceContext(request,name);
							if (ctx != null) {
								if (message == null) {
									List files = (List)templ.get(FILES);
									if (files != null) {
										try {
											Iterator i = files.iterator();
											while (i.hasNext()) {
												Map m = (Map)(i.next());
												String fn = (String)m.get("name");
												if (fn != null) {
													List data = (List)m.get("data");
													// Names are resolved under the workspace directory
													// and missing parent directories are created; any
													// exception, such as a missing "data" list, stops
													// the remaining files and keeps those already
													// written.
													File f = new File(dir,fn);
													f = f.getAbsoluteFile();
													Log.log("  creating file " + f);
													f.getParentFile().mkdirs();
													PrintWriter pw = new PrintWriter(new FileWriter(f));
													try {
														Iterator j = data.iterator();
														while (j.hasNext())
															pw.println(j.next());
													} finally {
														pw.close();
													}
												}
											}
										} catch (Exception e) {
											message = "invalid file list: " + e;
										}
									}
								}
								if (message == null) {
									Map m = (Map)templ.get(CONFIG);
									if (m != null) {
										try {
											ctx.setConfig(m);
										} catch (Exception e) {
											message = "invalid config list: " + e;
										}
									}
								}
								// Mappings and schedules are parsed by getConfigData; a non-null
								// text returned by setMappings becomes message and so skips the
								// schedules.
								if (message == null && templ.get("mappings") != null) {
									try {
										AbstractData.Value mappings = getConfigData(templ.get("mappings"));
										message = ctx.getMappings().setMappings(mappings);
									} catch (Exception e) {
										message = "invalid mapping list: " + e;
									}
								}
								if (message == null && templ.get("schedules") != null) {
									try {
										AbstractData.Value schedules = getConfigData(templ.get("schedules"));
										message = ctx.getScheduler().setSchedules(schedules);
									} catch (Exception e) {
										message = "invalid job list: " + e;
									}
								}
							}
						}
						out.println("<title>Workspace Creation Notification</title>");
						out.println("<LINK REL=STYLESHEET TYPE=\"text/css\" HREF=\"css/japrostyle.css\">");
						out.println("</head>");
						out.println("<body><center><H2>");	
						String ret = "create";
						// The success text is used only if no template step set an error;
						// otherwise the error appears on this same confirmation page because the
						// workspace already exists.
						if (message == null) {
							message = "workspace " + name + " successfully created.";
						}
						ret = "overview";
						out.println(escapeHtml(message));
						out.println("</H2><P>");
						out.println("<form name=\"Create\" action=\"" + ret + "\" method=\"get\">");
				   		out.println(" <input type=\"submit\" value=\"Ok\">");
			    		out.println("</form></center>");
						out.println("</body>");
						out.println("</html>");
						return;
					}
				}
				else if (cmd.equals("Cancel")) {
					response.sendRedirect(response.encodeRedirectURL("overview"));
					return;
				}
			}
    	}
		// Reached on a first visit, on any cmd other than Create or Cancel, or when Create failed
		// before registration, with message shown above the fields.
		out.println("<title>Workspace Creation</title>");
		out.println("<LINK REL=STYLESHEET TYPE=\"text/css\" HREF=\"css/japrostyle.css\">");
		out.println("</head>");
		out.println("<body>");

		WorkspaceOverview.select(out,null,"create.html");

		out.println("<H3>Workspace Creation</H3>");
		out.println("<form name=\"createws\" action=\"create\" method=\"get\">");
		out.println("<table cellspacing=\"0\" cellpadding=\"3\">");
		if (message != null) {
			out.println("<tr>");
		    out.println(" <td colspan=2>");
	    	out.println("   <font color=\"red\"><b>" + escapeHtml(message) + "</b></font>");
		    out.println(" </td>");
			out.println("</tr>");
		}
		// <template>
		if (templates != null) {
			// The selector appears only if at least one template is defined; the option equal to
			// the request's template is marked selected.
			Iterator i = templates.keySet().iterator();
			if (i.hasNext()) {
				out.println("<tr>");
			    out.println(" <td>");
		    	out.println(" <small>Workspace Template</small>");
			    out.println(" </td>");
			    out.println(" <td>");
			    out.println(" <select name=\"template\" " + OperationSupport.formSubmit("createws","template") + "size=\"1\">");
			    out.println("<option value=\"none\">none");
				while (i.hasNext()) {
					try {
						String tname = (String)i.next();
						out.println("<option value=\"" + escapeHtml(tname) + "\"" + (tname.equals(template)?" selected":"") + ">" + escapeHtml(tname));
					} catch (Exception e) {
						Log.err("template name:" + e);
					}
				}
				out.println(" </select>");
				out.println(" </td>");
				out.println("</tr>");
				// Every branch below emits exactly three rows in total, e.g. no summary and no
				// description give two spacers plus the final one, keeping the fields below at the
				// same position.
				if (templ != null) {
					List elems = new ArrayList();
					addTemplateDesc(elems, templ, "mappings", 	"mappings");
					addTemplateDesc(elems, templ, "schedules", 	"job definitions");
					addTemplateDesc(elems, templ, SETTINGS, 	"japroenv settings");
					addTemplateDesc(elems, templ, CONFIG,		"workspace config");
					addTemplateDesc(elems, templ, FILES, 		"files");
					String d = getTemplateDesc(elems);
					if (d != null)
						out.println("<tr><td><small>Template Description</small></td><td>" + d + "</td></tr>");

					Object o = templ.get("description");
					if (o != null) {
						out.println("<tr>");
					    out.println(" <td>");
					    if (d == null)
				    		out.println("  <small>Template Description</small>");
					    else
					    	out.println("  &nbsp;");
					    out.println(" </td>");
					    out.println(" <td>");
					    // A description may be a List of lines or a single value; both are printed
					    // as they are.
					    if (o instanceof List) {
					    	i = ((List)o).iterator();
					    	while (i.hasNext()) 
								out.println("    " + i.next());
					    } else
					    	out.println("    " + o);
					    out.println(" </td>");
					    out.println("</tr>");
					} else {
						out.println("<tr><td colspan=\"2\">&nbsp;</td></tr>");
					}
					if (d == null)
						out.println("<tr><td colspan=\"2\">&nbsp;</td></tr>");
				} else { 
					out.println("<tr><td colspan=\"2\">&nbsp;</td></tr>");
					out.println("<tr><td colspan=\"2\">&nbsp;</td></tr>");
				}
				out.println("<tr><td colspan=\"2\">&nbsp;</td></tr>");
			}
		}
		// </template>
		out.println("<tr>");
	    out.println(" <td>");
    	out.println(" <small>Select Workspace Name</small>");
	    out.println(" </td>");
	    out.println(" <td>");
	    // Template values for name, root and results override what the request carried.
	    out.println(" <input type=\"text\" name=\"name\" " + getDefault(templ,"name",name) + "size=\"40\">");
	    out.println(" </td>");
		out.println("</tr>");
		
		out.println("<tr>");
	    out.println(" <td>");
    	out.println(" <small>Add Name to Folder</small>");
	    out.println(" </td>");
	    out.println(" <td>");
	    out.println(" <input type=\"checkbox\" name=\"relative\" value=\"true\" checked>");
	    out.println(" </td>");
		out.println("</tr>");
		
		out.println("<tr>");
	    out.println(" <td>");
    	out.println(" <small>Select Workspace Directory</small>");
	    out.println(" </td>");
	    out.println(" <td>");
	    // An empty root falls back to a fixed default before being offered in the field.
	    if (OperationSupport.isEmpty(path))	
	    	path = "C:\\japro";
	    out.println(" <input type=\"text\" name=\"root\" " + getDefault(templ,"root",path) + "size=\"40\">");
	    out.println(" </td>");
		out.println("</tr>");

		out.println("<tr>");
	    out.println(" <td>");
    	out.println(" <small>Select Workspace Result Directory (optional)</small>");
	    out.println(" </td>");
	    out.println(" <td>");
	    out.println(" <input type=\"text\" name=\"results\" " + getDefault(templ,"results",results) + "size=\"40\">");
	    out.println(" </td>");
		out.println("</tr>");

		out.println("<tr>");
	    out.println(" <td>");
    	out.println(" <small>Local Perforce Client</small>");
	    out.println(" </td>");
	    out.println(" <td>");
	    out.println(" <input type=\"checkbox\" name=\"local\" value=\"true\" checked>");
	    out.println(" </td>");
		out.println("</tr>");
		
		out.println("<tr>");
	    out.println(" <td>");
    	out.println(" <small>Perforce User (optional)</small>");
	    out.println(" </td>");
	    out.println(" <td>");
	    out.println(" <input type=\"text\" name=\"user\" " + getDefault(p4user) + "size=\"40\">");
	    out.println(" </td>");
		out.println("</tr>");

		out.println("<tr>");
	    out.println(" <td>");
    	out.println(" <small>Perforce Password (optional)</small>");
	    out.println(" </td>");
	    out.println(" <td>");
	    out.println(" <input type=\"text\" name=\"password\" " + getDefault(p4passwd) + "size=\"40\">");
	    out.println(" </td>");
		out.println("</tr>");

		out.println("<tr>");
	    out.println(" <td>");
    	out.println(" &nbsp;");
	    out.println(" </td>");
	    out.println(" <td>");
		String[] options = new String[2];
		options[0] = "Create";
		options[1] = "Cancel";
		// These two buttons supply the cmd values Create and Cancel handled above.
		OperationSupport.formButton(request,out,"createws",options);
	    out.println(" </td>");
		out.println("</tr>");

		out.println("</table>");
		out.println("</form>");
		
		out.println("</body>");
		out.println("</html>");
	}
	
	/**
	 * Only a String value is parsed; null or any other type gives null, which is then passed on to
	 * setMappings or setSchedules as is.
	 */
	static AbstractData.Value getConfigData(Object o) throws AbstractData.ParseException {
		if (o == null)
			return null;
		if (o instanceof String) 
			return AbstractData.parse((String)o);
		return null;
	}
}
