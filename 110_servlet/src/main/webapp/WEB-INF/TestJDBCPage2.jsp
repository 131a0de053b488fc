<%@ page contentType="text/html; charset=UTF-8" import="java.util.List" %><%@ include file="escape.jspf" %>
<html>
<head><title>JDBC connector test: step 2</title></head>
<body>
<h2>Step 2: choose a table of <%= esc(request.getParameter("sys_jdbc")) %></h2>
<% List tables = (List) request.getAttribute("tables"); %>
<form method="post" action="Control3">
<input type="hidden" name="sys_jdbc" value="<%= esc(request.getParameter("sys_jdbc")) %>">
<select name="tableName">
<% for (int i = 0; i < tables.size(); i++) { %>
<option value="<%= esc(tables.get(i)) %>"><%= esc(tables.get(i)) %></option>
<% } %>
</select>
<input type="submit" value="Show columns">
</form>
<p><a href="Control1">Back to the systems</a></p>
</body>
</html>
