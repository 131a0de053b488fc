<%@ page contentType="text/html; charset=UTF-8" %><%@ include file="escape.jspf" %>
<% Object exception = request.getAttribute("exception"); %>
<html>
<head><title>JDBC connector test: error</title></head>
<body>
<h2>Error</h2>
<p><%= esc(request.getAttribute("message")) %></p>
<% if (exception != null) { %>
<p><%= esc(exception) %></p>
<% } %>
<p><a href="Control1">Back to the systems</a></p>
</body>
</html>
