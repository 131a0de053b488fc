/*
 * Renders and processes an admin form for creating, editing, saving or deleting one named text
 * element, with storage supplied by a subclass through getData, existsData, setData and
 * deleteData. doGet builds an Attributes record from the request, decides whether it is in create
 * mode, and branches on the submitted cmd. An empty cmd or Reset shows the form, Delete removes
 * the element, and any other value validates and stores the content. Success redirects to
 * followUp, while a failure shows the form again through screen with a message. The allowName,
 * allowCreation, allowDeletion and checkData hooks switch parts of this flow on or off.
 */
package com.sap.ip.buildTools.webapp;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 *
 * class implementing support for <b>create</b> and edit of text objects.
 */

public abstract  class EditText extends GenericOperationSupport {
 public EditText(OperationContext ctx) {
	 super(ctx);	 
 }
 
 /**
  * Form state that doGet hands to screen: whether the page is in create mode, the normalized name,
  * and the textarea content.
  */
 static class Attributes {
	 public boolean create;
	 public String name;
	 public String content;
 }
 
	/**
	 * Reads from the context's parameter snapshot rather than from the request, so a repeated name
	 * parameter arrives as a String[] and only its first entry is used.
	 */
	protected String getName() { 
		Object o = octx.getParameterMap().get("name");
		if (o == null) return null;
		if (o instanceof String[]) return ((String[])o)[0];
		return (String)o;
	}
 protected abstract String getType();  // for titles
 protected abstract String followUp(String name);
 			/** 
			 * method to get the text for an element with a certain name
			 * returns null if not existing.
			 */
 protected abstract String getData(String name);	
 /** 
  * method to check whether an element exists
  * returns true if found
  */
 protected abstract boolean existsData(String name);
 /** 
  * store the data for a given name. The method
  * is allowed to change the name.
  * May return an error message.
  */
 protected abstract String setData(String name, String content);
 /** 
  * delete the element with the given name. The
  * method is allowed to change the name (or to switch to a complete
  * different element)
  * May return an error message.
  */
 protected abstract String deleteData(String name);

 /** 
  * method to normalize name. The predefined method
  * returns the argument name.
  */
 protected String normalizeName(String name) {
	 return name;
 }
 protected void help(PrintWriter out) {
 }
	protected boolean allowName() {
		return true;
	}
	/**
	 * Defaults to false, so doGet rejects both unknown names and create mode unless a subclass
	 * overrides this.
	 */
	protected boolean allowCreation() {
		return false;
	}
	protected boolean allowDeletion() {
		return false;
	}
	/**
	 * A non-null result stops the save and shows the form again with this message and the user's
	 * content still in place.
	 */
	protected String checkData(String data) {
		return null;
	}
	protected String getTextAttr() {
		return "rows=\"10\" cols=\"50\"";
	}

	// escapes user supplied text before it is written into the page
	private static String escapeHtml(String s) {
		// Ampersands are replaced first so the entities added by the later replaces are not
		// escaped a second time: "<" becomes "&lt;", not "&amp;lt;". A null input is returned as
		// null.
		if (s == null) return null;
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
	
	private void screen( HttpServletRequest request,		 
						  PrintWriter out, Attributes attr, String msg) {
		header(out);
		String mode = attr.create ?  "Create" : "Edit";
		// With an empty name the title reads, for example, "Create a Text" instead of "Create Text
		// ".
		if (isEmpty(attr.name)) {
				mode += " a";
		}
		String head = mode + " " + getType();
		if (allowName()) {
			head += " " + escapeHtml(attr.name);
		}
		out.println("<title>" + head + "</title>");
		out.println("</head>");
		out.println("<body>");
		out.println("<h3>" + head + "</h3>");
		out.println("<form name=\"data\" method=\"POST\">");
 		// The message is printed as given, so callers escape any user text inside it, as the
 		// "already exists" message does.
 		if (msg != null) out.println("<h5>" + msg +"</h5>");
		help(out);
		out.println(" <hr>");
		if (allowName()) {
			// In edit mode the name field is readonly, so the POST sends the same name back.
			if (attr.create) {
				out.println("Name: <input type=\"text\" name=\"name\" value=\"" + escapeHtml(attr.name) +"\">");
			} else {
				out.println("Name: <input type=\"text\" name=\"name\" value=\"" + escapeHtml(attr.name) +"\" readonly>");
			}	
			// The hidden create flag carries create mode across the POST; otherwise doGet would
			// derive edit mode from the name the user has just filled in.
			if (attr.create) {
			   out.println("<input type=\"hidden\" name=\"create\" value=\"true\">");
			}
		}
		out.println(" <p>");
		out.println("<textarea name=\"content\" " + getTextAttr() + ">");
		if (attr.content != null) {
			out.println(escapeHtml(attr.content));
		}
		out.println("</textarea>");
		out.println(" <p>");
		// doGet dispatches on these labels; Create falls into the Save branch, and Reset reloads
		// the stored content.
		formButton(out, "data", attr.create ?
			new String[] { "Create", "Reset"} : (allowDeletion() ?
			new String[] { "Save", "Reset", "Delete" } : new String[] { "Save", "Reset"}));
		out.println("</form>");

		out.println("</body>");
		out.println("</html>");
 }
	 
 public void doGet(HttpServletRequest request, HttpServletResponse response)
 	 throws ServletException, IOException {
	 response.setContentType("text/html");
	 PrintWriter out = response.getWriter();
   if (!Users.requestRole(request, response, "admin")) return;

	 Attributes attr = new Attributes();
	 String msg = null;
	 attr.name = getName();
	 // Replacing a missing name with an empty string keeps null out of normalizeName, existsData
	 // and the rest of doGet.
	 if (attr.name == null) attr.name = "";
	 attr.name = normalizeName(attr.name);
	 attr.content = request.getParameter("content");
	 if (attr.content == null) attr.content = "";
	 // An explicit create parameter wins; otherwise an empty name means creation. A first GET with
	 // no name opens create mode, and ?name=x opens edit mode.
	 String s = request.getParameter("create");
	 if (!isEmpty(s)) 
	 		attr.create = s.equals("true");
	 else
	 	  attr.create = isEmpty(attr.name);
	   String cmd = request.getParameter("cmd");
     // When creation is not allowed, both unknown names and create mode stop here. When it is
     // allowed, an unknown name in edit mode passes and is caught by the null check on getData
     // below.
     if  ((!existsData(attr.name) || attr.create) && !allowCreation())  {
     		sendError(response, "creation not allowed, please specify existing object");
     		return;
     }
	   // Reset behaves like a first visit: it discards the submitted content and shows blank or
	   // stored text again.
	   if ( isEmpty(cmd) || cmd.equals("Reset") ) {
		   	if (attr.create)  {
		 			attr.content = "";
		 		} else {
		 			attr.content  = getData(attr.name);
		 			if (attr.content  == null)  {
		 				    sendError(response, "illegal object");
		 				    return;
		 			   			 	
		 			}
		 		}
		 		screen(request, out, attr, msg);
		 		return;
		}
		if ( cmd.equals("Delete") ) {
			if (!allowDeletion()) {
				sendError(response, "deletion not allowed");
				 return;
			}
				// A null result means the element was deleted, and control falls through to the
				// redirect.
				msg = deleteData(attr.name);
				if (msg != null) {
					screen(request, out, attr, msg);
					return;
				}
		} else  { // Save or Create
			// The name is checked only when saving, so a blank create form can still be shown
			// first.
			if (isEmpty(attr.name)) {
				screen(request, out, attr, "please specify a name");
				return;
			}
			// Only create mode checks for duplicates; edit mode overwrites the stored text.
			if (attr.create) {
				if (existsData(attr.name)) {
					screen(request, out, attr, escapeHtml(attr.name) + " already exists");
					return;
				}
			}
			// Content is validated before setData, so text that checkData rejects is never stored.
			msg = checkData(attr.content);
			if (msg != null) {
				screen(request, out, attr, msg);
				return;
			}
			msg = setData(attr.name, attr.content);
			if (msg != null) {
				screen(request, out, attr, msg);
				return;
			}
		}
		// The redirect target is built from attr.name as submitted, not from any name setData may
		// have chosen.
		response.sendRedirect(followUp(attr.name));
   }
 }
