<%@ page contentType="text/html; charset=UTF-8" import="java.util.List,java.util.Map" %><%@ include file="escape.jspf" %>
<%
	Map info = (Map) request.getAttribute("info");
	List tables = (List) request.getAttribute("jdbcTableNameList");
	List columns = (List) request.getAttribute("jdbcColumnNameList");
%>
<html>
<head><title>JDBC connector test: result</title></head>
<body>
<h2>Result of <%= esc(request.getParameter("sys_jdbc")) %> through JDBC</h2>
<p>Query<%= "true".equals(request.getAttribute("custom")) ? " (as entered)" : "" %>: <code><%= esc(request.getAttribute("query")) %></code></p>
<p>Driver: <%= esc(info.get("driver name")) %> <%= esc(info.get("driver version")) %>
 (<%= esc(info.get("major version")) %>.<%= esc(info.get("minor version")) %>)</p>
<%= request.getAttribute("renderedResults") %>
<p>Columns of <%= esc(request.getParameter("tableName")) %>:
<% for (int i = 0; i < columns.size(); i++) { %><%= i > 0 ? ", " : "" %><%= esc(columns.get(i)) %><% } %></p>
<p>Tables: <% for (int i = 0; i < tables.size(); i++) { %><%= i > 0 ? ", " : "" %><%= esc(tables.get(i)) %><% } %></p>
<p><a href="Control1">Back to the systems</a></p>
</body>
</html>
