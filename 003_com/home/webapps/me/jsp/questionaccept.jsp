<%@ page contentType="text/html; charset=UTF-8" import="com.sap.ip.me.api.services.MEResourceBundle, com.sap.ip.me.services.MEResourceBundleHelper" %>
<% MEResourceBundle rb = MEResourceBundleHelper.getResourceBundle();
   String event = (String) request.getAttribute("EVENT_NAME"); %>
<html>
<head><title><%= rb.getString("xtit_MESSAGE") %></title></head>
<body>
<p><%= request.getAttribute("QUESTION") %></p>
<p><a href="/me/servlet/com.sap.ip.me.apps.jsp.ControllerServlet?event=<%= event %>_yes"><%= rb.getString("xbut.question.yes") %></a>
 <a href="/me/servlet/com.sap.ip.me.apps.jsp.ControllerServlet?event=<%= event %>_no"><%= rb.getString("xbut.question.no") %></a></p>
</body>
</html>
