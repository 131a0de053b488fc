/*
 * Base class for operations, each bound at construction to the OperationContext of one request.
 * Its helpers read parameters from that context's map and build links from the context path plus
 * the servlet path. They also write HTML through ServletUtil's static methods, passing in the
 * context path. header opens html and head but leaves head open, so callers print the title and
 * close it themselves, as the message pages here do. sendMessage and sendError render a full page
 * whose Ok button leads to an explicit target, the "back" parameter, or the overview operation.
 */
package com.sap.ip.buildTools.webapp;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import javax.servlet.http.HttpServletResponse;

public abstract class GenericOperationSupport extends ServletUtil implements GenericOperation {

	protected OperationContext octx;
	
	public GenericOperationSupport(OperationContext ctx) {
		octx = ctx;
	}
	
	/**
	 * A String[] value is returned as a fixed-size Arrays.asList view, and a single non-empty
	 * value as a new one-element list. A missing value reaches the String branch as null.
	 */
	protected List getListParameter(String param) {
		Object v = octx.getParameterMap().get(param);
		List elems;
		if (v instanceof String[]) {
			elems = Arrays.asList((String[])v);
	} else {
		String s = (String)v;
		if (isEmpty(s)) return null;
		elems = new ArrayList();
		elems.add(s);
	} 
		return elems;
	}
	
	/**
	 *
	 *	returns all values of a parameter, multiple
	 * occurrences included
	 * returns null if parameter has no non-empty value
	 */
	protected List getParameters(String param)   {
	  Object v = octx.getParameterMap().get(param);
	  List params; 
	  if (v instanceof String[]) {
		params =  Arrays.asList((String[])v);
	  } else { 
	     String s = (String)v;
	     if (isEmpty(s)) return null;
	     params = new ArrayList();
	     params.add(s);
	  }
	  return params;
	}

	/**
	 * A missing, empty or non-numeric value gives -1, so callers cannot tell these cases apart
	 * from a literal "-1".
	 */
	protected int getInteger(String name) {
		String s = octx.getParameter(name);
		if (isEmpty(s)) return -1;
		try {
			return Integer.parseInt(s);
		} catch ( NumberFormatException nfe)  {
		}
		return -1;
	}
	
	public String absoluteRef(String ref) {
		return absoluteRef(octx.getContextPath(), ref);
	}
	protected String partitionFileRef(String file)  {
		return  partitionFileRef ( octx.getContextPath(), file );
	}
	protected String operationRef(String op) {
		// For context "/app", servlet "/ops" and op "edit" this gives "/app/ops/edit".
		return octx.getContextPath() + octx.getBasePath() + "/" + op;	
	}
	/**
	 * generates a link for an operation including query parameters
	 */
	protected String operationRef(String op, Properties props) {
		return buildURL(operationRef(op), props);
	}
	
	protected Class getHelpClass() {
		return getClass();
	}
	/**
	 * default implementation for generating a help URL. The help filename is generated using the classname of the 
	 * operation. If an optional suffix (pathinfo) is present, getSubHelp is called giving the opportunity
	 * to generate a special help.
	 */
	protected String getHelp() {
		 // For class a.b.EditUsers with a non-empty suffix, the name becomes "EditUser"; with
		 // servlet path "/ops" the result is "ops/EditUser.html".
		 String s = getHelpClass().getName();
		 int ix = s.lastIndexOf('.');
		 if (ix > 0) s = s.substring(ix + 1);
		 if (!isEmpty((octx.getSuf()))) {
		 	s = getSubHelp(s);
		 } 
		 return octx.getBasePath().substring(1) + "/" + s + ".html"; 
	}
	
	protected String getSubHelp(String s) {
		// Only one trailing "s" is removed, so "Lists" becomes "List".
		if (s.endsWith("s")) s = s.substring(0, s.length() - 1);
		return s;
	}
	
	protected void header(PrintWriter out) {
		header(out, octx.getContextPath() + "/");
	}

	/**
	 * Leaves the head element open; callers must print their title and close head. Each call also
	 * computes and logs the help path.
	 */
	protected void header(PrintWriter out, String prefix) {
		out.println("<html>");
		out.println("<head>");
		out.println("<LINK REL=STYLESHEET TYPE=\"text/css\" HREF=\"" + prefix + "css/japrostyle.css\">" );
		Log.log("help is " + getHelp());
	}
	
	protected String getFollowUp() {
		return octx.getParameter("back");
	}
	
	protected String getBackURL() {
		String ret = getFollowUp();
		// With no "back" parameter the caller is sent to the overview operation.
		if (ret == null) {
			return operationRef("overview");
		}
		return ret;
	}
	
	public void button(PrintWriter out, String url, String label) {
		 button(out, url, label, null);
	}
	public void reloadButton(PrintWriter out) {
		button(out, "javascript:location.reload()", "Refresh", null);
	}

	public void button(PrintWriter out, String url, String label, Properties props) {
		button2(out, url, label, props);
	}

	public void button2(PrintWriter out, String url, String label, Properties props) {
		out.println(buttonHTML(buildURL(url, props), label));
	}

	public void operation(PrintWriter out, String op, String label, Properties props) {
		out.println("&nbsp<a href=\"" + operationRef(op) + 
					param(op, props) + "\">" + label + "</a>");
	}
	
	public String buttonHTML(String link, String name) {
		   return	buttonHTML(octx.getContextPath(), link, name);
   }
   /**
	 Creates a form button, labelled label and applying to this form (specified by form)
	 */
  public void formButton(PrintWriter out, String form, String label) {
	  formButton2(octx.getContextPath(), out, form, label);
  }
	public void formButton(PrintWriter out,  String form, String[] labels) {
			formButton(octx.getContextPath(), out, form, labels);
	}
	public void formButton(PrintWriter out,  String form, String cmd, String[] labels) {
			formButton(octx.getContextPath(), out, form, cmd, labels);
	}
	public String formButtonHTML(String form, String name) {
		return formButtonHTML(octx.getContextPath(), form, name);	
	}	
	public String formButtonHTML(String form, String[] names) {
		return formButtonHTML(octx.getContextPath(), form, "cmd", names);	
	}
	public String formButtonHTML(String form, String cmd, String[] names) {
		return formButtonHTML(octx.getContextPath(), form, cmd, names);
	}
	
	
	public void supportContextMenus(PrintWriter out) {
      supportContextMenus(out, octx.getContextPath());
    }

     public void printHoverIconColumn(PrintWriter out) {
     	out.println("<td align=\"center\">");
     	printHoverIcon(out);
     	out.println("</td>");
     }

    public void printHoverIcon(PrintWriter out) {
        printHoverIcon(out, octx.getContextPath());
     }

	 public void sendMessage(HttpServletResponse response,  Object message) throws IOException {
	 		 _sendMessage(response, message, "Notification");
	 }
	 
	 public void sendError(HttpServletResponse response,  Object message) throws IOException {
	 		 _sendMessage(response, message, "Error");
	 }
	 
	 public void sendMessage(HttpServletResponse response,  Object message, String ret) throws IOException {
	 		 _sendMessage(response, message, "Notification", ret);
	 }
	 
	 public void sendError(HttpServletResponse response,  Object message, String ret) throws IOException {
	 		 _sendMessage(response, message, "Error", ret);
	 }
	 
	 private void _sendMessage(HttpServletResponse response,   Object message, String title) throws IOException {
	 	  _sendMessage(response, message, title,  null);
	 }
	 /**
	  * The Ok target is chosen in order: the explicit ret, then the "back" parameter, then
	  * "overview". A value without '/' is treated as an operation name, so "list" becomes
	  * "/app/ops/list", while "/x/y" is used as given.
	  */
	 private void _sendMessage(HttpServletResponse response,   Object message, String title, String ret) 
	 	throws IOException {
		  response.setContentType("text/html");
		  PrintWriter out = response.getWriter();
		  header(out);
		  out.println("<title>Workspace Modification " + title + "</title>");
		  out.println("</head>");
		  out.println("<body>");
		  if (message != null) {
				// A Vector or other List prints each element's toString on its own line; any other
				// object is printed once as a heading.
				if (message instanceof Vector) {
					
					out.println("<center><H2>");
					out.println("Message List");
					out.println("</H2></center>");
					Enumeration i = ((Vector)message).elements();
					while (i.hasMoreElements()) {
					  String msg = i.nextElement().toString();
					   out.println(msg + "<br>");
					}
		 
				} else 	if (message instanceof List) {
					out.println("<center><H2>");
					out.println("Message List");
					out.println("</H2></center>");
					 Iterator i  = ((List)message).iterator();
					 while (i.hasNext()) {
					   String msg = i.next().toString();
						out.println(msg + "<br>");
					 }
				} else {
					out.println("<center><H2>");
					out.println(message);
					out.println("</H2></center>");
				}
		  }
		  out.println("<P>");

		  _sendMessageExtension(out);
		  out.println("</H2><P>");
		  out.println("<center>");
		  if (ret == null)
		  	ret = getFollowUp();
		  if (ret == null) {
		  	ret = "overview";
		  }
		  if (ret.indexOf('/') < 0) {
		   ret = operationRef(ret);
		  }
		  button(out, ret, "Ok");
		  out.println("</center>");

		  out.println("</body>");
		  out.println("</html>");
	}

	/**
	 * Hook for subclasses to add content between the message and the Ok button; the default writes
	 * nothing.
	 */
	protected void _sendMessageExtension(PrintWriter out) {
   	}

}
