<%@ page contentType="text/html; charset=UTF-8" import="com.sap.ip.me.api.services.MEResourceBundle, com.sap.ip.me.services.MEResourceBundleHelper" %>
<% MEResourceBundle rb = MEResourceBundleHelper.getResourceBundle();
   boolean bypass = "X".equals(request.getAttribute("MobileEngine.ConfirmToBypassPassword"));
   String login = "/me/servlet/com.sap.ip.me.apps.jsp.LoginServlet"; %>
<html>
<head><title><%= rb.getString((String) request.getAttribute("TITLE")) %></title></head>
<body>
<h1><%= rb.getString((String) request.getAttribute("TITLE")) %></h1>
<% if (request.getAttribute("MESSAGE") != null) { %><p class="message"><%= request.getAttribute("MESSAGE") %></p><% } %>
<% if (request.getAttribute("INFO_MESSAGE") != null) { %><p><%= request.getAttribute("INFO_MESSAGE") %></p><% } %>
<% if ("X".equals(request.getAttribute("MobileEngine.DisplayContinue"))) { %>
<p><a href="<%= login %>?event=bypasspasswordcontinue"><%= rb.getString("xbut_OK") %></a></p>
<% } else { %>
<form method="post" action="<%= login %>">
  <input type="hidden" name="event" value="<%= bypass ? "confirmbypasspassword" : "confirmresetpassword" %>">
  <input type="hidden" name="USER" value="<%= request.getAttribute("USER") %>">
  <p><%= rb.getString("xfld_UserName") %>: <%= request.getAttribute("USER") %></p>
  <p><%= rb.getString(bypass ? "xfld_PASSWORD" : "xfld_NEW_LOCAL_PASSWORD") %> <input type="password" name="LOCAL_PASSWORD"></p>
  <% if (!bypass) { %><p><%= rb.getString("xfld_ConfirmPassword") %> <input type="password" name="LOCAL_PASSWORD_CONFIRMATION"></p><% } %>
  <p><input type="submit" value="<%= rb.getString("xbut_Confirm") %>"></p>
</form>
<% if (bypass) { %><p><a href="<%= login %>?event=cancelbypasspassword"><%= rb.getString("xbut_Cancel") %></a></p><% } %>
<% if ("X".equals(session.getAttribute("MobileEngine.ResetLocalLogonPassword"))) { %><p><a href="<%= login %>?event=cancelresetpassword"><%= rb.getString("xbut_Cancel") %></a></p><% } %>
<% } %>
</body>
</html>
