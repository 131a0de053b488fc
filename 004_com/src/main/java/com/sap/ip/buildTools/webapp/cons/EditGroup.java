/*
 * Edits one named project group at a time within the "consolidationlists" config map. getGroupSpec
 * looks the name up. getData renders that single spec, bracketing List values. setData parses the
 * first meaningful line into a List or String and puts it under the name, leaving other entries
 * alone, and deleteData removes the entry. Names, creation and deletion are enabled, and a name
 * exists when it has a spec.
 */
package com.sap.ip.buildTools.webapp.cons;

import com.sap.ip.buildTools.webapp.Config;
import com.sap.ip.buildTools.webapp.EditText;
import com.sap.ip.buildTools.webapp.Log;
import com.sap.ip.buildTools.webapp.OperationContext;
import com.sap.ip.buildTools.webapp.WorkspaceOverview;

import java.io.BufferedReader;
import java.io.PrintWriter;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

public class EditGroup extends EditText {
	protected void header(PrintWriter out, String prefix) {
		super.header(out, prefix);
		WorkspaceOverview.select(out, null, getHelp());
	}
	public EditGroup(OperationContext ctx) {
		super(ctx);
	}
	/**
	 * Yields null when no map is stored or the name has no entry.
	 */
	protected final Object getGroupSpec(String name) {
		Map m = (Map) Config.getParameter("consolidationlists");
		if (m == null) return null;
		return m.get(name);
	}
	protected String getData(String name) {
		StringBuffer sb = new StringBuffer();
		// For an unknown name the value is null, and StringBuffer.append writes the text "null".
		Object value = getGroupSpec(name);
		if (value instanceof List) {
			char sep = '[';
			for (Iterator j = ((List) value).iterator(); j.hasNext();) {
				sb.append(sep);
				sep = ',';
				sb.append(j.next());
			}
			// An empty list still shows as "[]".
			if (sep == '[') sb.append(sep);
			sb.append(']');
		} else {
			sb.append(value);
		}
		return sb.toString();
	}
	protected String setData(String name, String data) {
		// The stored map is updated in place so other groups survive; a new map is created only
		// when none is stored.
		Map m = (Map) Config.getParameter("consolidationlists");
		if (m == null) m = new HashMap();
		Log.log("setting group data for "+name+": "+data);
		BufferedReader sr = new BufferedReader(new StringReader(data));
		String s;
		try {
			// only the first non-empty, non-comment line is used
			while ((s = sr.readLine()) != null) {
				s = s.trim();
				if (isEmpty(s) || s.startsWith("#"))
					continue;
				String value = s;
				if (value.startsWith("[")) {
					List l = new ArrayList();
					// Same split as the whole-list editor: "[a,b]" gives [a, b] and "[]" an empty
					// list, with tokens left untrimmed.
					StringTokenizer t = new StringTokenizer(value.substring(1), ",]");
					while (t.hasMoreTokens()) {
						l.add(t.nextToken());
					}
					m.put(name, l);
				} else {
					m.put(name, value);
				}
				break;
			}
		} catch (Exception e) {
			Log.log(e);
			return e.toString();
		}
		// If the text has no meaningful line, nothing is put under the name, but the map is still
		// written back.
		Config.setParameter("consolidationlists", m);
		return null;
	}
	protected String deleteData(String name) {
		Map m = (Map) Config.getParameter("consolidationlists");
		// An unknown name is reported as an error rather than ignored.
		if (m.containsKey(name)) {
			m.remove(name);
			Config.setParameter("consolidationlists", m);
			return null;
		} else
			return "entry does not exist";
	}
	protected boolean existsData(String name) {
		return getGroupSpec(name) != null;
	}
	/**
	 * Only the first meaningful line is checked, which is the line setData reads; a bracketed list
	 * must end with ']'.
	 */
	protected String checkData(String data) {
		BufferedReader sr = new BufferedReader(new StringReader(data));
		String s;
		try {
			while ((s = sr.readLine()) != null) {
				s = s.trim();
				if (isEmpty(s) || s.startsWith("#"))
					continue;
				if (s.startsWith("[")) {
					if (!s.endsWith("]"))
						return "end of explicit project list missing (])";
					String value = s.substring(1,s.length()-1);
					StringTokenizer t = new StringTokenizer(value, ",");
					while (t.hasMoreTokens()) {
						value = t.nextToken();
					}
				}
				break;
			}
		} catch (Exception e) {
			return "illegal format: "+e;
		}
		return null;
	}
	protected void help(PrintWriter out) {
		out.println(" <hr>");
		out.println("There are the following possibilities for the specification of the project list members:");
		out.println("<table>");
		out.println("<tr>");
		out.println("<td><pre>'['&lt;projectname&gt;/&lt;releasename&gt;{','&lt;projectname&gt;/&lt;releasename&gt;}']'</pre></td>");
		out.println("<td>Explicit project list</td>");
		out.println("</tr>");
		out.println("<tr>");
		out.println("<td><pre>&lt;projectname&gt;['/'&lt;releasename&gt;]</pre></td>");
		out.println("<td>Single Project</td>");
		out.println("</tr>");
		out.println("<tr>");
		out.println("<td><pre>&lt;projectname&gt;['/'&lt;releasename&gt;]'?depend'</pre></td>");
		out.println("<td>Implicit project list including all projects the specified projects depends on</td>");
		out.println("</tr>");
		out.println("<tr>");
		out.println("<td><pre>&lt;listname&gt;'-'&lt;projectname&gt;</pre></td>");
		out.println("<td>named list specified in a project</td>");
		out.println("</tr>");
		out.println("<tr>");
		out.println("<td><pre>&lt;listname&gt;'-'&lt;projectname&gt;'-'&lt;release&gt;</pre></td>");
		out.println("<td>named list specified in a project release</td>");
		out.println("</tr>");
		out.println("</table>");
		out.println("If no release is specified in the syntax above, a release selection will be displayed when such an entry is selected");
	}
	/**
	 * Unlike the whole-list editor, each group is addressed by its own name and can be created and
	 * deleted.
	 */
	protected boolean allowName() {return true;}
	protected boolean allowCreation() {return true;}
	protected boolean allowDeletion() {return true;}
	protected String getType() {return "Project Group";}
	protected String getTextAttr() {
		return "rows=\"4\" cols=\"150\"";
	}
	protected String followUp(String name) {return operationRef("overview");}
}
