<%@ page contentType="text/html; charset=UTF-8" %><%@ taglib uri="/webconsole" prefix="wc" %>
<html><head><title><wc:text name="login.title"/></title></head><body>
<h1><wc:text name="login.title"/></h1>
<% if (request.getAttribute("LOGINERROR") != null) { %><p class="error"><wc:text name="login.error"/> <wc:text name='<%= "login." + request.getAttribute("LOGINERROR") %>'/></p><% } %>
<form method="post" action="<%= request.getContextPath() %>/servlet/checklogin">
<% if (request.getAttribute("REDIRECT") != null) { %><input type="hidden" name="redirect" value="<%= request.getAttribute("REDIRECT") %>"><% } %>
<table>
<tr><td><wc:text name="login.system"/></td><td><input name="system" value="localhost"></td></tr>
<tr><td><wc:text name="login.systemnumber"/></td><td><input name="systemnumber" value="00"></td></tr>
<tr><td><wc:text name="login.client"/></td><td><input name="client" value="000"></td></tr>
<tr><td><wc:text name="login.user"/></td><td><input name="user"></td></tr>
<tr><td><wc:text name="login.password"/></td><td><input type="password" name="pwd"></td></tr>
<tr><td><wc:text name="login.language"/></td><td><input name="language" value="EN"></td></tr>
</table>
<input type="submit" value="<wc:text name="login.logon"/>">
</form></body></html>
