<%@ page contentType="text/html; charset=UTF-8" import="com.sap.ip.me.api.services.MEResourceBundle, com.sap.ip.me.services.MEResourceBundleHelper" %>
<% MEResourceBundle rb = MEResourceBundleHelper.getResourceBundle(); %>
<html>
<head><title><%= rb.getString("xlnk_STATUS") %></title></head>
<body>
<h1><%= rb.getString("xlnk_STATUS") %></h1>
<p><%= rb.getString("xfld_UserName") %>: <%= session.getAttribute("USER_NAME") %></p>
<% if ("X".equals(session.getAttribute("REFRESH"))) { %><p><%= rb.getString("ymsg_SYNC_IN_PROGRESS") %></p><% } %>
<% if ("X".equals(session.getAttribute("SYNCSUCCESSFULL"))) { %><p><%= rb.getString("xmsg_JSP_SYNC_SUCCESS") %></p><% } %>
<% if ("X".equals(session.getAttribute("CONNECTION_TERMINATED"))) { %><p><%= rb.getString("xmsg_TERMINATE_SUCCESS") %></p><% } %>
<% if ("X".equals(session.getAttribute("RESET_REQUIRED")) || "X".equals(session.getAttribute("RESET_DONE"))) { %><p><%= rb.getString("xmsg_RESET_CLIENT_DATA") %></p><% } %>
<% if ("X".equals(session.getAttribute("INSTALLATION_IN_PROGRESS"))) { %><p><%= rb.getString("INSTALLING") %></p><% } %>
<% if ("X".equals(session.getAttribute("RESTART_REQUIRED"))) { %><p><%= rb.getString("AFTERINSTALLATION") %></p><% } %>
<p><a href="/me/servlet/com.sap.ip.me.apps.jsp.ControllerServlet?event=homehome"><%= rb.getString("xbut_OK") %></a></p>
</body>
</html>
