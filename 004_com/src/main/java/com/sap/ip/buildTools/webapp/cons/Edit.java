/*
 * Edits all project group definitions at once as one text with a name=spec line per group, kept
 * under the "consolidationlists" config parameter. getData renders the stored map, writing List
 * values in bracketed comma form. checkData validates edited text line by line. setData parses the
 * text into a new map that replaces the stored one as a whole. Names are not given per entry,
 * deletion does nothing and the data always counts as existing; the follow-up link points to the
 * overview operation.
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

public class Edit extends EditText {
	/**
	 * Adds the workspace selector, with this page's help, after the inherited header.
	 */
	protected void header(PrintWriter out, String prefix) {
		super.header(out, prefix);
		WorkspaceOverview.select(out, null, getHelp());
	}
	public Edit(OperationContext ctx) {
		super(ctx);
	}
	/**
	 * The name argument is ignored and every entry of the map is rendered; without a stored map
	 * the editor starts empty.
	 */
	protected String getData(String name) {
		Map m = (Map) Config.getParameter("consolidationlists");
		if (m == null) return "";
		StringBuffer sb = new StringBuffer();
		for (Iterator i = m.keySet().iterator(); i.hasNext();) {
			String key = (String) i.next();
			Object value = m.get(key);
			sb.append(key);
			sb.append('=');
			if (value instanceof List) {
				// '[' is written together with the first element, or just before ']' when the
				// list is empty.
				char sep = '[';
				for (Iterator j = ((List) value).iterator(); j.hasNext();) {
					sb.append(sep);
					sep = ',';
					sb.append(j.next());
				}
				if (sep == '[')
					sb.append('[');
				sb.append(']');
			} else {
				sb.append(value);
			}
			sb.append('\n');
		}
		return sb.toString();
	}
	protected String setData(String name, String data) {
		// A fresh map is built, so any group left out of the submitted text is gone once the map
		// is stored.
		Map m = new HashMap();
		BufferedReader sr = new BufferedReader(new StringReader(data));
		String s;
		try {
			while ((s = sr.readLine()) != null) {
				s = s.trim();
				if (isEmpty(s) || s.startsWith("#"))
					continue;
				// Lines without '=' are skipped here, while checkData reports them as an error.
				int ix = s.indexOf('=');
				if (ix < 0)
					continue;
				String key = s.substring(0, ix).trim();
				String value = s.substring(ix + 1).trim();
				// "[a,b]" becomes the list [a, b] and "[]" an empty list; tokens are not trimmed,
				// so "[a, b]" keeps the leading space in " b". Any other value is stored as a
				// plain string.
				if (value.startsWith("[")) {
					List l = new ArrayList();
					StringTokenizer t = new StringTokenizer(value.substring(1), ",]");
					while (t.hasMoreTokens()) {
						l.add(t.nextToken());
					}
					m.put(key, l);
				} else {
					m.put(key, value);
				}
			}
		} catch (Exception e) {
			Log.log(e);
			return e.toString();
		}
		Config.setParameter("consolidationlists", m);
		// A null result signals success to the editor.
		return null;
	}
	protected String deleteData(String name) {
		return null;
	}
	/**
	 * The whole set counts as existing, whatever name is asked for.
	 */
	protected boolean existsData(String name) {return true;}
	/**
	 * Returns a message for the first bad line, or null when all lines pass. Only a missing '='
	 * and a missing closing ']' on bracketed values are detected.
	 */
	protected String checkData(String data) {
		BufferedReader sr = new BufferedReader(new StringReader(data));
		String s;
		try {
			while ((s = sr.readLine()) != null) {
				s = s.trim();
				if (isEmpty(s) || s.startsWith("#"))
					continue;
				int ix = s.indexOf('=');
				if (ix < 0)
					return "equal sign missing in '"+s+"'";
				String value = s.substring(ix + 1).trim();
				if (value.startsWith("[")) {
					if (!value.endsWith("]"))
						return "end of explicit project list missing (])";
					value = value.substring(1,value.length()-1);
					StringTokenizer t = new StringTokenizer(value, ",]");
					while (t.hasMoreTokens()) {
						value = t.nextToken();
					}
				}
			}
		} catch (Exception e) {
			return "illegal format: "+e;
		}
		return null;
	}
	protected void help(PrintWriter out) {
		out.println(" <hr>");
		out.println("An entry for a project group consists of a name and a project list specification, separated by an equal sign.");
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
	protected boolean allowName() {
		return false;
	}
	protected String getName() {return "Project Groups";}
	protected String getType() {return getName();}
	protected String getTextAttr() {
		return "rows=\"10\" cols=\"150\"";
	}
	protected String followUp(String name) {return operationRef("overview");}
}
