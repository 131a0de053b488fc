<%@ page contentType="text/html; charset=UTF-8" import="java.util.List,com.sap.ip.me.webconsole.tables.RawLine" %><%@ taglib uri="/webconsole" prefix="wc" %>
<html><head><title><wc:text name="discsync.title"/></title></head><body>
<h1><wc:text name="discsync.title"/></h1>
<%@ include file="error.jspf" %>
<table border="1">
<tr><th><wc:text name="discsync.process"/></th><th><wc:text name="login.user"/></th><th><wc:text name="discsync.created"/></th><th><wc:text name="installnew.list.changed"/></th><th><wc:text name="discsync.uploads"/></th><th><wc:text name="discsync.downloads"/></th><th></th></tr>
<% List processes = (List) session.getAttribute("DISCSYNCINFO");
   for (int i = 0; processes != null && i < processes.size(); i++) { RawLine line = (RawLine) processes.get(i); String folder = line.getTableField(RawLine.SETUPFILES); %>
<tr><td><a href="<%= request.getContextPath() %>/servlet/showsyncprocess?SETUPFILES=<%= folder %>"><%= line.getTableField(RawLine.ATTRIBUTENAME) %></a></td><td><%= line.getTableField(RawLine.USERNAME) %></td><td><%= line.getTableField(RawLine.CREATEDATE) %></td><td><%= line.getTableField(RawLine.CHANGEDATE) %></td><td><%= line.getTableField(RawLine.UPLOADFILE) %></td><td><%= line.getTableField(RawLine.DOWNLOADFILE) %></td><td><a href="<%= request.getContextPath() %>/servlet/deletesyncprocess?SETUPFILES=<%= folder %>"><wc:text name="installnew.list.delete"/></a></td></tr>
<% } %>
</table>
<form method="post" action="<%= request.getContextPath() %>/servlet/createsyncprocess">
<wc:text name="discsync.process"/> <input name="SYNCPROCESS"> <input type="submit" value="<wc:text name="discsync.create"/>">
</form>
<p><a href="<%= request.getContextPath() %>/servlet/show"><wc:text name="main.title"/></a></p>
</body></html>
