<%@ page contentType="text/html; charset=UTF-8" import="java.util.List,com.sap.ip.me.webconsole.tables.RawLine" %><%@ taglib uri="/webconsole" prefix="wc" %>
<html><head><title><wc:text name="installnew.list.title"/></title></head><body>
<h1><wc:text name="installnew.list.title"/></h1>
<% Object error = session.getAttribute("ERRORMESSAGE"); Object success = session.getAttribute("SUCCESSMESSAGE");
   if (error != null && !"".equals(error)) { %><p class="error"><%= error %></p><% }
   else if (success != null) { %><p class="message"><%= success %></p><% session.removeAttribute("SUCCESSMESSAGE"); } %>
<table border="1">
<tr><th><wc:text name="installnew.list.application"/></th><th><wc:text name="installnew.list.version"/></th><th><wc:text name="installnew.list.type"/></th><th><wc:text name="installnew.list.description"/></th><th><wc:text name="installnew.list.changedby"/></th><th><wc:text name="installnew.list.changed"/></th><th></th></tr>
<% List apps = (List) session.getAttribute("SHOWINSTALLEDAPPS");
   for (int i = 0; apps != null && i < apps.size(); i++) { RawLine line = (RawLine) apps.get(i); %>
<tr><td><%= line.getTableField(RawLine.APPLNAME) %></td><td><%= line.getTableField(RawLine.VERSION) %></td><td><%= line.getTableField(RawLine.APPLTYPE) %></td><td><%= line.getTableField(RawLine.APPLTEXT) %></td><td><%= line.getTableField(RawLine.CHANGEDBY) %></td><td><%= line.getTableField(RawLine.CHANGEDATE) %> <%= line.getTableField(RawLine.CHANGETIME) %></td><td><a href="<%= request.getContextPath() %>/servlet/appldetail?APPLICATION=<%= line.getTableField(RawLine.APPLNAME) %>&VERSION=<%= line.getTableField(RawLine.VERSION) %>"><wc:text name="installnew.list.detail"/></a> <a href="<%= request.getContextPath() %>/servlet/edit?APPLICATION=<%= line.getTableField(RawLine.APPLNAME) %>&VERSION=<%= line.getTableField(RawLine.VERSION) %>"><wc:text name="installnew.list.edit"/></a> <a href="<%= request.getContextPath() %>/servlet/deleteapplication?APPLICATION=<%= line.getTableField(RawLine.APPLNAME) %>&VERSION=<%= line.getTableField(RawLine.VERSION) %>"><wc:text name="installnew.list.delete"/></a></td></tr>
<% } %>
</table>
<p><a href="<%= request.getContextPath() %>/servlet/new"><wc:text name="installnew.new.title"/></a> <a href="<%= request.getContextPath() %>/servlet/show"><wc:text name="main.title"/></a></p>
</body></html>
