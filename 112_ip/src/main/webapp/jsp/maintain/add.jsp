<%@ page contentType="text/html; charset=UTF-8" import="java.util.List,com.sap.ip.me.webconsole.tables.RawLine" %><%@ taglib uri="/webconsole" prefix="wc" %>
<html><head><title><wc:text name="maintain.add.title"/></title></head><body>
<h1><wc:text name="maintain.add.title"/></h1>
<% Object error = session.getAttribute("ERRORMESSAGE"); if (error != null && !"".equals(error)) { %><p class="error"><%= error.toString().replace("\\n", " ") %></p><% } %>
<form method="post" action="<%= request.getContextPath() %>/servlet/addresult">
<table>
<tr><td><wc:text name="maintain.device"/></td><td><input name="DEPLID" value="<%= request.getParameter("DEPLID") == null ? "" : request.getParameter("DEPLID") %>"> <a href="<%= request.getContextPath() %>/servlet/f4?DEPLID&CALLED_FLAG=add">?</a></td></tr>
<tr><td><wc:text name="login.user"/></td><td><input name="USERNAME" value="<%= request.getParameter("USERNAME") == null ? "" : request.getParameter("USERNAME") %>"> <a href="<%= request.getContextPath() %>/servlet/f4?USERNAME&CALLED_FLAG=add">?</a></td></tr>
<tr><td><wc:text name="installnew.list.application"/></td><td><input name="APPLNAME" value="<%= request.getParameter("APPLNAME") == null ? "" : request.getParameter("APPLNAME") %>"> <a href="<%= request.getContextPath() %>/servlet/f4?APPLICATION&CALLED_FLAG=add">?</a></td></tr>
<tr><td><wc:text name="installnew.list.version"/></td><td><input name="VERSION" value="<%= request.getParameter("VERSION") == null ? "" : request.getParameter("VERSION") %>"></td></tr>
</table>
<input type="submit" value="<wc:text name="maintain.add"/>">
</form>
<%@ include file="config.jspf" %>
<p><a href="<%= request.getContextPath() %>/servlet/result"><wc:text name="maintain.title"/></a></p>
<p><a href="<%= request.getContextPath() %>/servlet/show"><wc:text name="main.title"/></a></p>
</body></html>
