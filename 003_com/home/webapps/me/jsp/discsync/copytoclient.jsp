<%@ page contentType="text/html; charset=UTF-8" import="com.sap.ip.me.api.services.MEResourceBundle, com.sap.ip.me.apps.jsp.WebUtil, com.sap.ip.me.services.MEResourceBundleHelper" %>
<% MEResourceBundle rb = MEResourceBundleHelper.getResourceBundle();
   String[] files = (String[]) request.getAttribute("FILE_LIST");
   String controller = "/me/servlet/com.sap.ip.me.apps.jsp.ControllerServlet?event="; %>
<html>
<head><title><%= rb.getString("xtit.discsync.filetoclient") %></title></head>
<body>
<h1><%= rb.getString("xtit.discsync.filetoclient") %></h1>
<% if (request.getAttribute("MESSAGE") != null) { %><p class="message"><%= request.getAttribute("MESSAGE") %></p><% } %>
<form method="post" action="/me/servlet/com.sap.ip.me.apps.jsp.ControllerServlet">
  <input type="hidden" name="event" value="discsyncdownload_add">
  <p><%= rb.getString("xfld.discsync.addSourceFil") %> <input type="text" name="FILE_NAME" value="<%= WebUtil.removeNull((String) request.getAttribute("SOURCE_PATH")) %>">
  <input type="submit" value="<%= rb.getString("xbut.discsync.add") %>"></p>
</form>
<ul>
<% for (int i = 0; files != null && i < files.length; i++) { %>
  <li><%= files[i] %></li>
<% } %>
</ul>
<p><a href="<%= controller %>discsyncdownload_clear"><%= rb.getString("xbut.discsync.clearList") %></a>
 <a href="<%= controller %>discsyncdownload_next"><%= rb.getString("xbut.discsync.next") %></a>
 <a href="<%= controller %>discsync_cancel"><%= rb.getString("xbut_Cancel") %></a></p>
</body>
</html>
