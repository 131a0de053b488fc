<%@ page contentType="text/html; charset=UTF-8" import="com.sap.mw.jco.JCO" %><%@ taglib uri="/webconsole" prefix="wc" %>
<html><head><title><wc:text name="installnew.edit.title"/></title></head><body>
<h1><wc:text name="installnew.edit.title"/></h1>
<%! static String field(JCO.Table table, String name) { Object value = table.getValue(name); return value == null ? "" : value.toString().trim(); } %>
<% JCO.Table detail = (JCO.Table) session.getAttribute("SHOWAPPLICATIONDETAIL"); detail.firstRow(); %>
<form method="post" enctype="multipart/form-data" action="<%= request.getContextPath() %>/servlet/upload">
<input type="hidden" name="NAMESPACE" value="<%= field(detail, "NAMESPACE") %>">
<input type="hidden" name="APPLTYPE" value="<%= field(detail, "APPLTYPE") %>">
<input type="hidden" name="APPLICATION" value="<%= field(detail, "APPLNAME") %>">
<input type="hidden" name="VERSION" value="<%= field(detail, "VERSION") %>">
<table>
<tr><td><wc:text name="installnew.list.application"/></td><td><%= field(detail, "APPLNAME") %></td></tr>
<tr><td><wc:text name="installnew.list.version"/></td><td><%= field(detail, "VERSION") %></td></tr>
<tr><td><wc:text name="installnew.list.type"/></td><td><%= field(detail, "APPLTYPE") %></td></tr>
<tr><td><wc:text name="installnew.new.runtime"/></td><td><select name="RUNTIME"><option<%= "JSP".equals(field(detail, "RUNTIME")) ? " selected" : "" %>>JSP</option><option<%= "AWT".equals(field(detail, "RUNTIME")) ? " selected" : "" %>>AWT</option></select></td></tr>
<tr><td><wc:text name="installnew.new.buildnumber"/></td><td><input name="BUILDNUMBER" value="<%= field(detail, "BUILDNUMBER") %>"></td></tr>
<tr><td><wc:text name="installnew.list.description"/></td><td><input name="DESCRIPTION" value="<%= field(detail, "APPLTEXT") %>"></td></tr>
<tr><td><wc:text name="installnew.new.homevisible"/></td><td><input type="checkbox" name="HOMEVISIBLE"<%= "X".equals(field(detail, "HOMEVISIBLE")) ? " checked" : "" %>></td></tr>
<tr><td><wc:text name="installnew.new.file"/></td><td><input type="file" name="filename"></td></tr>
</table>
<input type="submit" value="<wc:text name="installnew.edit.save"/>">
</form>
<p><a href="<%= request.getContextPath() %>/servlet/list"><wc:text name="installnew.list.title"/></a></p>
</body></html>
