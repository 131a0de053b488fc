<%@ page contentType="text/html; charset=UTF-8" import="com.sap.ip.me.core.ApplicationManager, com.sap.ip.me.core.MobileSolutionDescriptor" %>
<% MobileSolutionDescriptor[] apps = ApplicationManager.getInstance().getMobileSolutionDescriptors(); %>
<html>
<head><title>Home</title></head>
<body>
<h1>Home</h1>
<p>User: <%= session.getAttribute("USER_NAME") %></p>
<h2>Applications</h2>
<ul>
<% for (int i = 0; i < apps.length; i++) { %>
  <li><a href="/me/servlet/com.sap.ip.me.apps.jsp.ControllerServlet?event=homeonApplicationChoice&amp;applicationName=<%= apps[i].getName() %>&amp;applicationNamespace=<%= apps[i].getNamespace() %>&amp;applicationVersion=<%= apps[i].getVersion() %>&amp;applicationType=<%= apps[i].getType() %>"><%= apps[i].getName() %></a></li>
<% } %>
</ul>
<p><a href="/me/servlet/com.sap.ip.me.apps.jsp.LoginServlet?event=logout">Log off</a></p>
</body>
</html>
