<%@ page contentType="text/html; charset=UTF-8" import="java.util.List,com.sap.ip.me.webconsole.tables.RawLine" %><%@ taglib uri="/webconsole" prefix="wc" %>
<html><head><title><wc:text name="maintain.f4.title"/></title></head><body>
<h1><wc:text name="maintain.f4.title"/></h1>
<% List values = (List) session.getAttribute("F4HELP"); String form = (String) session.getAttribute("CALLED_FLAG"); %>
<ul>
<% for (int i = 0; values != null && i < values.size(); i++) { RawLine line = (RawLine) values.get(i); String purpose = line.getTableField(RawLine.F4HELPPURPOSE);
     String text = "APPLICATION".equals(purpose) ? line.getTableField(RawLine.APPLNAME) + " " + line.getTableField(RawLine.VERSION) : line.getTableField(RawLine.F4HELPVALUE);
     String query = "APPLICATION".equals(purpose) ? "APPLNAME=" + line.getTableField(RawLine.APPLNAME) + "&VERSION=" + line.getTableField(RawLine.VERSION) : purpose + "=" + line.getTableField(RawLine.F4HELPVALUE);
     if ("OLD".equals(form)) { %><li><%= text %></li>
<% } else { %><li><a href="<%= request.getContextPath() %>/servlet/<%= form %>?<%= query %>"><%= text %></a></li>
<% } } %>
</ul>
</body></html>
