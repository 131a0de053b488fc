<%@ page contentType="text/html; charset=UTF-8" import="com.sap.ip.me.api.services.MEResourceBundle, com.sap.ip.me.apps.jsp.WebUtil, com.sap.ip.me.services.MEResourceBundleHelper" %>
<% MEResourceBundle rb = MEResourceBundleHelper.getResourceBundle();
   Object message = request.getAttribute("MESSAGE"); %>
<html>
<head><title><%= rb.getString((String) request.getAttribute("TITLE")) %></title></head>
<body>
<h1><%= rb.getString((String) request.getAttribute("TITLE")) %></h1>
<% if (message != null) { %><p class="message"><%= message %></p><% } %>
<form method="post" action="/me/servlet/com.sap.ip.me.apps.jsp.LoginServlet">
  <input type="hidden" name="event" value="serverlogon">
  <p><%= rb.getString("xfld_UserName") %> <input type="text" name="USER" value="<%= WebUtil.removeNull((String) request.getAttribute("USER")) %>"></p>
  <p><%= rb.getString("xfld_SYNC_PASSWORD") %> <input type="password" name="SYNC_PASSWORD"></p>
  <p><input type="submit" value="<%= rb.getString("xbut_logon") %>"></p>
</form>
<p><a href="/me/servlet/com.sap.ip.me.apps.jsp.LoginServlet?event=cancel"><%= rb.getString("xbut_Cancel") %></a></p>
</body>
</html>
