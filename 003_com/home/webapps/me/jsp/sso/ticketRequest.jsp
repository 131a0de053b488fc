<%@ page contentType="text/html; charset=UTF-8" import="com.sap.ip.me.api.conf.Configuration, com.sap.ip.me.api.services.MEResourceBundle, com.sap.ip.me.services.MEResourceBundleHelper" %>
<% MEResourceBundle rb = MEResourceBundleHelper.getResourceBundle();
   String login = "/me/servlet/com.sap.ip.me.apps.jsp.LoginServlet?event="; %>
<html>
<head><title><%= rb.getString("xtit_SSO_Connect") %></title></head>
<body>
<h1><%= rb.getString("xtit_SSO_Connect") %></h1>
<p class="message"><%= rb.getString("xmsg_TICKET_IS_MISSING") %></p>
<p><a href="<%= Configuration.getInstance().getProperty("MobileEngine.UM.SAPLogonTicketRequestURL", "") %>"><%= rb.getString("xmit_LOGIN") %></a>
 <a href="<%= login %>ticketWaitingRefresh"><%= rb.getString("xbut_REFRESH") %></a>
 <a href="<%= login %>ticketRequestTimeout"><%= rb.getString("xbut_Cancel") %></a></p>
</body>
</html>
