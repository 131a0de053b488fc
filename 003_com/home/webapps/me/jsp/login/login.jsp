<%@ page contentType="text/html; charset=UTF-8" %>
<% boolean newUser = request.getAttribute("ADDNEWUSER") != null;
   Object message = request.getAttribute("MESSAGE"); %>
<html>
<head><title>Logon</title></head>
<body>
<h1><%= newUser ? "New user" : "Logon" %></h1>
<% if (message != null) { %><p class="message"><%= message %></p><% } %>
<form method="post" action="/me/servlet/com.sap.ip.me.apps.jsp.LoginServlet">
  <input type="hidden" name="event" value="<%= newUser ? "confirmnewuser" : "login" %>">
  <p>User <input type="text" name="USER"></p>
  <p>Password <input type="password" name="LOCAL_PASSWORD"></p>
  <% if (newUser) { %><p>Confirm password <input type="password" name="LOCAL_PASSWORD_CONFIRMATION"></p><% } %>
  <p><input type="submit" value="<%= newUser ? "Create" : "Logon" %>"></p>
</form>
<% if (!newUser) { %><p><a href="/me/servlet/com.sap.ip.me.apps.jsp.LoginServlet?event=adduser">New user</a>
 <a href="/me/servlet/com.sap.ip.me.apps.jsp.LoginServlet?event=resetpassword">Reset password</a></p><% } %>
</body>
</html>
