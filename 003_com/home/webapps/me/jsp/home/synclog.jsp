<%@ page contentType="text/html; charset=UTF-8" import="com.sap.ip.me.api.runtime.jsp.StringUtils, com.sap.ip.me.api.services.MEResourceBundle, com.sap.ip.me.services.MEResourceBundleHelper" %>
<% MEResourceBundle rb = MEResourceBundleHelper.getResourceBundle();
   String[] log = (String[]) session.getAttribute("synclog"); %>
<html>
<head><title><%= rb.getString("xmen_SYNCSTR") %></title></head>
<body>
<h1><%= rb.getString("xmen_SYNCSTR") %></h1>
<ul>
<% for (int i = 0; log != null && i < log.length; i++) { %>
  <li><%= StringUtils.escapeToHTML(log[i]) %></li>
<% } %>
</ul>
<p><a href="/me/servlet/com.sap.ip.me.apps.jsp.ControllerServlet?event=homesynclog"><%= rb.getString("xbut_OK") %></a></p>
</body>
</html>
