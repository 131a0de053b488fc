<%@ page contentType="text/html; charset=UTF-8" import="com.sap.ip.me.api.services.MEResourceBundle, com.sap.ip.me.services.MEResourceBundleHelper" %>
<% MEResourceBundle rb = MEResourceBundleHelper.getResourceBundle();
   Object logoff = request.getAttribute("MobileEngine.UM.SAPLogonTicketLogoffURL");
   String login = "/me/servlet/com.sap.ip.me.apps.jsp.LoginServlet?event="; %>
<html>
<head><title><%= rb.getString("xtit_SSO_Connect") %></title></head>
<body>
<h1><%= rb.getString("xtit_SSO_Connect") %></h1>
<% if (logoff != null) { %>
<p><a href="<%= logoff %>"><%= rb.getString("xmit_LOGOUT") %></a> <a href="<%= login %>ticketWaitingRefresh"><%= rb.getString("xbut_REFRESH") %></a></p>
<% } else if ("X".equals(request.getAttribute("MobileEngine.UM.SAPLogonTicketAvailable"))) { %>
<p><a href="<%= request.getAttribute("MobileEngine.UM.SAPLogonTicketRefreshPage") %>"><%= rb.getString("xbut_OK") %></a></p>
<% } else { %>
<p class="message"><%= rb.getString("xmsg_TICKET_IS_MISSING") %></p>
<p><a href="<%= request.getAttribute("MobileEngine.UM.SAPLogonTicketRefreshPage") %>"><%= rb.getString("xbut_REFRESH") %></a>
 <a href="<%= login %>ticketRequestTimeout"><%= rb.getString("xbut_Cancel") %></a></p>
<% } %>
</body>
</html>
