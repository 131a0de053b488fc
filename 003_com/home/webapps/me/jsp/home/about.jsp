<%@ page contentType="text/html; charset=UTF-8" import="com.sap.ip.me.api.services.MEResourceBundle, com.sap.ip.me.awtapps.home.About, com.sap.ip.me.core.ConversationIdHandler, com.sap.ip.me.services.MEResourceBundleHelper" %>
<% MEResourceBundle rb = MEResourceBundleHelper.getResourceBundle(); %>
<html>
<head><title><%= rb.getString("xmit_INFOSTR") %></title></head>
<body>
<h1><%= rb.getString("xmit_INFOSTR") %></h1>
<p><%= rb.getString("xfld_UserName") %>: <%= session.getAttribute("USER_NAME") %></p>
<p><%= rb.getString("DEPLOYMENTID") %>: <%= ConversationIdHandler.getDeviceId() %></p>
<pre><%= new About().getInfo() %></pre>
<p><a href="/me/servlet/com.sap.ip.me.apps.jsp.ControllerServlet?event=homehome"><%= rb.getString("xbut_OK") %></a></p>
</body>
</html>
