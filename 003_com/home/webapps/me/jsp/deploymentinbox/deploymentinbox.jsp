<%@ page contentType="text/html; charset=UTF-8" import="java.net.URLEncoder, java.util.Vector, com.sap.ip.me.api.services.MEResourceBundle, com.sap.ip.me.apps.DeploymentInbox, com.sap.ip.me.services.MEResourceBundleHelper" %>
<% MEResourceBundle rb = MEResourceBundleHelper.getResourceBundle();
   DeploymentInbox inbox = DeploymentInbox.getInstance();
   Vector applications = inbox.getAllAppStatus(); %>
<html>
<head><title><%= rb.getString("xtit_DEPINBOX") %></title></head>
<body>
<h1><%= rb.getString("xtit_DEPINBOX") %><%= applications != null ? " - " + inbox.getInstallationSequenceName() : "" %></h1>
<% if (applications == null) { %>
<p><%= rb.getString("xmsg_NO_IS") %></p>
<% } else { %>
<table>
  <tr><th><%= rb.getString("xfld_APPNAME") %></th><th><%= rb.getString("xfld_APPSTATUS") %></th></tr>
<% for (int i = 0; i < applications.size(); i++) { Vector app = (Vector) applications.elementAt(i); %>
  <tr><td><a href="/me/servlet/com.sap.ip.me.apps.jsp.ControllerServlet?event=deploymentinboxlog&amp;name=<%= URLEncoder.encode((String) app.elementAt(0), "UTF-8") %>"><%= app.elementAt(0) %></a></td><td><%= rb.getString("xmsg_DEP_STATUS_" + app.elementAt(1)) %></td></tr>
<% } %>
</table>
<% } %>
<p><a href="/me/servlet/com.sap.ip.me.apps.jsp.ControllerServlet?event=homehome"><%= rb.getString("xbut_OK") %></a></p>
</body>
</html>
