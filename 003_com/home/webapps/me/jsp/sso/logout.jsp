<%@ page contentType="text/html; charset=UTF-8" import="com.sap.ip.me.api.services.MEResourceBundle, com.sap.ip.me.services.MEResourceBundleHelper" %>
<% MEResourceBundle rb = MEResourceBundleHelper.getResourceBundle(); %>
<html>
<head><title><%= rb.getString("xmit_LOGOUT") %></title></head>
<body>
<h1><%= rb.getString("xmit_LOGOUT") %></h1>
<p><a href="/me/servlet/com.sap.ip.me.apps.jsp.LoginServlet"><%= rb.getString("xmit_LOGIN") %></a></p>
</body>
</html>
