<%@ page contentType="text/html; charset=UTF-8" import="java.util.List" %><%@ include file="escape.jspf" %>
<%
	String sys = request.getParameter("sys_jdbc");
	String table = request.getParameter("tableName");
	// column names and their types in turn: name, (type), name, (type), ...
	List columns = (List) request.getAttribute("columns");
%>
<html>
<head><title>JDBC connector test: step 3</title></head>
<body>
<h2>Step 3: query table <%= esc(table) %> of <%= esc(sys) %></h2>
<form method="post" action="TestJDBCConnection">
<input type="hidden" name="sys_jdbc" value="<%= esc(sys) %>">
<input type="hidden" name="tableName" value="<%= esc(table) %>">
<h3>Through JDBC</h3>
<% for (int i = 0; i + 1 < columns.size(); i += 2) { %>
<input type="checkbox" name="columns" value="<%= esc(columns.get(i)) %>"> <%= esc(columns.get(i)) %> <%= esc(columns.get(i + 1)) %><br>
<% } %>
<input type="submit" name="all" value="All columns">
<input type="submit" name="some" value="Checked columns">
<p>or a SQL query:<br>
<textarea name="query" rows="3" cols="60"></textarea><br>
<% if (!"false".equals(request.getAttribute("limit"))) { %>
<input type="checkbox" name="limitResults"> at most <input type="text" name="numberOfRows" size="5" value="10"> rows<br>
<% } %>
<input type="submit" name="custom" value="Run query"></p>
</form>
<form method="post" action="TestUDConnection">
<input type="hidden" name="sys_jdbc" value="<%= esc(sys) %>">
<input type="hidden" name="tableName" value="<%= esc(table) %>">
<h3>Through the SDK's relational query</h3>
<% for (int i = 0; i + 1 < columns.size(); i += 2) { %>
<input type="checkbox" name="columns" value="<%= esc(columns.get(i)) %>"> <%= esc(columns.get(i)) %><br>
<% } %>
<input type="submit" value="Query the checked columns (none: all)">
</form>
<p><a href="Control1">Back to the systems</a></p>
</body>
</html>
