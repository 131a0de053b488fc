<%@ page contentType="text/html; charset=UTF-8" import="com.sap.ip.me.api.services.MEResourceBundle, com.sap.ip.me.services.MEResourceBundleHelper" %>
<% MEResourceBundle rb = MEResourceBundleHelper.getResourceBundle();
   Object message = request.getAttribute("MESSAGE"); %>
<html>
<head><title><%= rb.getString("xmen_SYNCSTR") %></title></head>
<body>
<h1><%= rb.getString("xmen_SYNCSTR") %></h1>
<% if (message != null) { %><p class="message"><%= message %></p><% } %>
<form method="post" action="/me/servlet/com.sap.ip.me.apps.jsp.ControllerServlet">
  <input type="hidden" name="event" value="homesync">
  <p><%= rb.getString("xfld_SYNC_PASSWORD") %> <input type="password" name="SYNC_PASSWORD"></p>
  <p><input type="submit" value="<%= rb.getString("xbut_JSP_SYNC") %>"></p>
</form>
<p><a href="/me/servlet/com.sap.ip.me.apps.jsp.ControllerServlet?event=managePasswordsChangeSyncPassword"><%= rb.getString("xtit_CHANGE_SYNC_PASSWORD") %></a>
 <a href="/me/servlet/com.sap.ip.me.apps.jsp.ControllerServlet?event=homehome"><%= rb.getString("xbut_Cancel") %></a></p>
</body>
</html>
