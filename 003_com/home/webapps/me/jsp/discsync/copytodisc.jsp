<%@ page contentType="text/html; charset=UTF-8" import="com.sap.ip.me.api.services.MEResourceBundle, com.sap.ip.me.apps.jsp.WebUtil, com.sap.ip.me.services.MEResourceBundleHelper" %>
<% MEResourceBundle rb = MEResourceBundleHelper.getResourceBundle();
   String[] files = (String[]) request.getAttribute("FILE_LIST");
   int copied = ((Integer) request.getAttribute("CURRENT_FILE_INDEX")).intValue();
   String controller = "/me/servlet/com.sap.ip.me.apps.jsp.ControllerServlet?event="; %>
<html>
<head><title><%= rb.getString("xtit.discsync.filestodisc") %></title></head>
<body>
<h1><%= rb.getString("xtit.discsync.filestodisc") %></h1>
<% if (Boolean.FALSE.equals(request.getAttribute("IS_SYNCHRONIZATION_SUCCESSFULL"))) { %><p class="message"><%= rb.getString("xmsg.discsync.syncfailed") %></p><% } %>
<% if (request.getAttribute("MESSAGE") != null) { %><p class="message"><%= request.getAttribute("MESSAGE") %></p><% } %>
<p><%= rb.getString("xfld.discsync.filestocopy") %>: <%= copied %> / <%= files == null ? 0 : files.length %></p>
<ul>
<% for (int i = 0; files != null && i < files.length; i++) { %>
  <li><%= files[i] %></li>
<% } %>
</ul>
<% if (Boolean.TRUE.equals(request.getAttribute("IS_COPY_PROCESS_COMPLETED"))) { %>
<p><a href="<%= controller %>discsynccopytodisc_finish"><%= rb.getString("xbut.discsync.close") %></a></p>
<% } else { %>
<form method="post" action="/me/servlet/com.sap.ip.me.apps.jsp.ControllerServlet">
  <input type="hidden" name="event" value="discsynccopytodisc_copy">
  <input type="hidden" name="CURRENT_FILE_INDEX" value="<%= copied %>">
  <p><%= rb.getString("xfld.discsync.target") %> <input type="text" name="TARGET_LOCATION" value="<%= WebUtil.removeNull((String) request.getAttribute("TARGET_LOCATION")) %>">
  <input type="submit" value="<%= rb.getString("xbut.discsync.copyfile") %>"></p>
</form>
<p><a href="<%= controller %>discsynccopytodisc_cancel"><%= rb.getString("xbut_Cancel") %></a></p>
<% } %>
</body>
</html>
