<%@ page contentType="text/html; charset=UTF-8" import="java.util.Vector,com.sap.ip.me.webconsole.util.WebConsoleInfo" %><%@ taglib uri="/webconsole" prefix="wc" %>
<html><head><title><wc:text name="general.version.title"/></title></head><body>
<h1><wc:text name="general.version.title"/></h1>
<% Vector lines = WebConsoleInfo.getVersionInformation();
   for (int i = 0; i < lines.size(); i++) { %><p><%= lines.get(i) %></p>
<% } if (lines.isEmpty()) { %><p><wc:text name="general.version.none"/></p><% } %>
<p><a href="<%= request.getContextPath() %>/servlet/show"><wc:text name="main.title"/></a></p>
</body></html>
