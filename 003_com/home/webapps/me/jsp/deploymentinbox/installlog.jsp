<%@ page contentType="text/html; charset=UTF-8" import="com.sap.ip.me.api.runtime.jsp.StringUtils, com.sap.ip.me.api.services.MEResourceBundle, com.sap.ip.me.apps.DeploymentInbox, com.sap.ip.me.apps.DeploymentInstallLog, com.sap.ip.me.services.MEResourceBundleHelper" %>
<% MEResourceBundle rb = MEResourceBundleHelper.getResourceBundle();
   String name = (String) request.getAttribute("name");
   DeploymentInstallLog log = DeploymentInbox.getInstance().getApplicationLog(name); %>
<html>
<head><title><%= rb.getString("xtit_INSTLOG") %></title></head>
<body>
<h1><%= rb.getString("xtit_INSTLOG") %> - <%= StringUtils.escapeToHTML(String.valueOf(name)) %></h1>
<% if (log == null) { %>
<p><%= rb.getString("xmsg_NO_LOG") %></p>
<% } else { String[] lines = log.getAllLines(); %>
<pre><% for (int i = 0; i < lines.length; i++) { %><%= StringUtils.escapeToHTML(lines[i]) %>
<% } %></pre>
<% } %>
<p><a href="/me/servlet/com.sap.ip.me.apps.jsp.ControllerServlet?event=deploymentinbox"><%= rb.getString("xbut_OK") %></a></p>
</body>
</html>
