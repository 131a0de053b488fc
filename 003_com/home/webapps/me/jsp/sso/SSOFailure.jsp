<%@ page contentType="text/html; charset=UTF-8" import="com.sap.ip.me.api.services.MEResourceBundle, com.sap.ip.me.services.MEResourceBundleHelper" %>
<% MEResourceBundle rb = MEResourceBundleHelper.getResourceBundle(); %>
<html>
<head><title><%= rb.getString("xtit_SSO_Connect") %></title></head>
<body>
<h1><%= rb.getString("xtit_SSO_Connect") %></h1>
<p class="message"><%= rb.getString("xmsg_SSO_LOGON_FAILURE") %> <%= session.getAttribute("MobileEngine.SSO.Message") %></p>
<p><a href="/me/servlet/com.sap.ip.me.apps.jsp.LoginServlet"><%= rb.getString("xmit_LOGIN") %></a></p>
</body>
</html>
