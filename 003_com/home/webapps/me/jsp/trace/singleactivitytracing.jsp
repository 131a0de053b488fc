<%@ page contentType="text/html; charset=UTF-8" import="com.sap.ip.me.api.services.MEResourceBundle, com.sap.ip.me.services.MEResourceBundleHelper" %>
<% MEResourceBundle rb = MEResourceBundleHelper.getResourceBundle();
   String controller = "/me/servlet/com.sap.ip.me.apps.jsp.ControllerServlet?event=";
   String event = request.getParameter("event"); %>
<html>
<head><title><%= rb.getString("xtit.sat.performancetrace") %></title></head>
<body>
<h1><%= rb.getString("xtit.sat.performancetrace") %></h1>
<% if ("satsend".equalsIgnoreCase(event)) { %><p class="message"><%= rb.getString("xmsg.sat.senttoserver") %></p><% } %>
<% if ("satdelete".equalsIgnoreCase(event)) { %><p class="message"><%= rb.getString("xmsg.sat.deleted") %></p><% } %>
<% if (Boolean.TRUE.equals(request.getAttribute("SAT_FILE_EXISTS"))) { %>
<p><a href="<%= controller %>satsend"><%= rb.getString("xmit.sat.sendtrace") %></a>
 <a href="<%= controller %>satdelete"><%= rb.getString("xmit.sat.removetrace") %></a></p>
<% } %>
<p><a href="<%= controller %>tracetrace"><%= rb.getString("xbut_OK") %></a></p>
</body>
</html>
