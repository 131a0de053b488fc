<%@ page contentType="text/html; charset=UTF-8" import="com.sap.ip.me.api.services.MEResourceBundle, com.sap.ip.me.services.MEResourceBundleHelper" %>
<% MEResourceBundle rb = MEResourceBundleHelper.getResourceBundle(); %>
<html>
<head><title><%= rb.getString("xtit_SSO_Connect") %></title></head>
<body>
<h1><%= rb.getString("xtit_SSO_Connect") %></h1>
<p class="message"><%= rb.getString("xmsg_TICKET_REQ_TIMEOUT") %></p>
<p><a href="<%= request.getAttribute("MobileEngine.Core.MissingTicketAtSync") %>"><%= rb.getString("xmen_SYNCSTR") %></a></p>
</body>
</html>
