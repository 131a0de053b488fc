<%@ page contentType="text/html; charset=UTF-8" import="java.util.List,com.sap.ip.me.webconsole.tables.RawLine" %><%@ taglib uri="/webconsole" prefix="wc" %>
<html><head><title><wc:text name="logs.title"/></title></head><body>
<h1><wc:text name="logs.title"/></h1>
<form method="post" action="<%= request.getContextPath() %>/servlet/logs">
<wc:text name="logs.maxlines"/> <input name="MAXLINES" value="50"> <input type="submit" value="<wc:text name="logs.show"/>">
</form>
<table border="1">
<tr><th><wc:text name="maintain.device"/></th><th><wc:text name="login.user"/></th><th><wc:text name="logs.component"/></th><th><wc:text name="logs.type"/></th><th><wc:text name="logs.lines"/></th><th><wc:text name="installnew.list.changed"/></th></tr>
<% List logs = (List) session.getAttribute("LOGS");
   for (int i = 0; logs != null && i < logs.size(); i++) { RawLine line = (RawLine) logs.get(i);
     if ("H".equals(line.getTableField(RawLine.STATUS))) { %>
<tr><td><%= line.getTableField(RawLine.DEPLID) %></td><td><%= line.getTableField(RawLine.USERNAME) %></td><td><%= line.getTableField(RawLine.LOGCOMPONENT) %></td><td><%= line.getTableField(RawLine.LOGMESSAGETYPE) %></td><td><%= line.getTableField(RawLine.LOGMESSAGENUMBER) %></td><td><%= line.getTableField(RawLine.CHANGEDATE) %> <%= line.getTableField(RawLine.CHANGETIME) %></td></tr>
<% } else { %>
<tr><td></td><td><%= line.getTableField(RawLine.LOGLINENUMBER) %></td><td colspan="4"><%= line.getTableField(RawLine.LOGLINETEXT) %></td></tr>
<% } } %>
</table>
<p><a href="<%= request.getContextPath() %>/servlet/show"><wc:text name="main.title"/></a></p>
</body></html>
