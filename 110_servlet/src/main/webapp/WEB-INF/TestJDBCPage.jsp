<%@ page contentType="text/html; charset=UTF-8" import="java.util.List" %><%@ include file="escape.jspf" %>
<html>
<head><title>JDBC connector test: step 1</title></head>
<body>
<h2>Step 1: choose a system</h2>
<% List systems = (List) request.getAttribute("systems"); %>
<% if (systems.isEmpty()) { %>
<p>No SDK connector is deployed.</p>
<% } else { %>
<form method="post" action="Control2">
<select name="sys_jdbc">
<% for (int i = 0; i < systems.size(); i++) { %>
<option value="<%= esc(systems.get(i)) %>"><%= esc(systems.get(i)) %></option>
<% } %>
</select>
<input type="submit" value="Show tables">
</form>
<% } %>
<p><a href="Control1?check=true">List only the systems that connect</a></p>
</body>
</html>
