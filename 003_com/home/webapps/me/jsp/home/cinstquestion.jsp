<%@ page contentType="text/html; charset=UTF-8" import="com.sap.ip.me.api.services.MEResourceBundle, com.sap.ip.me.services.MEResourceBundleHelper" %>
<% MEResourceBundle rb = MEResourceBundleHelper.getResourceBundle(); %>
<html>
<head><title><%= rb.getString("xtit.clinst.installask") %></title></head>
<body>
<h1><%= rb.getString("xtit.clinst.installask") %></h1>
<p><a href="/me/servlet/com.sap.ip.me.apps.jsp.ControllerServlet?event=clinstyes"><%= rb.getString("xbut.clinst.installyes") %></a>
 <a href="/me/servlet/com.sap.ip.me.apps.jsp.ControllerServlet?event=clinstno"><%= rb.getString("xbut.clinst.installno") %></a></p>
</body>
</html>
