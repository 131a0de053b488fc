<%@ page contentType="text/html; charset=UTF-8" import="com.sap.mw.jco.JCO" %><%@ taglib uri="/webconsole" prefix="wc" %>
<html><head><title><wc:text name="installnew.popup.title"/></title></head><body>
<h1><wc:text name="installnew.popup.title"/></h1>
<%! static String field(JCO.Table table, String name) { Object value = table.getValue(name); return value == null ? "" : value.toString().trim(); } %>
<% JCO.Table detail = (JCO.Table) session.getAttribute("SHOWAPPLICATIONDETAIL"); detail.firstRow();
   String name = field(detail, "APPLNAME"), version = field(detail, "VERSION"); %>
<table>
<tr><td><wc:text name="installnew.list.application"/></td><td><%= name %> <%= field(detail, "NAMESPACE") %></td></tr>
<tr><td><wc:text name="installnew.list.version"/></td><td><%= version %></td></tr>
<tr><td><wc:text name="installnew.list.type"/></td><td><%= field(detail, "APPLTYPE") %></td></tr>
<tr><td><wc:text name="installnew.new.runtime"/></td><td><%= field(detail, "RUNTIME") %></td></tr>
<tr><td><wc:text name="installnew.new.buildnumber"/></td><td><%= field(detail, "BUILDNUMBER") %></td></tr>
<tr><td><wc:text name="installnew.list.description"/></td><td><%= field(detail, "APPLTEXT") %></td></tr>
<tr><td><wc:text name="installnew.popup.language"/></td><td><%= field(detail, "LANGUAGE") %></td></tr>
<tr><td><wc:text name="installnew.new.homevisible"/></td><td><%= field(detail, "HOMEVISIBLE") %></td></tr>
<tr><td><wc:text name="installnew.popup.created"/></td><td><%= field(detail, "CREATEDBY") %> <%= field(detail, "CREATEDATE") %> <%= field(detail, "CREATETIME") %></td></tr>
<tr><td><wc:text name="installnew.list.changedby"/></td><td><%= field(detail, "CHANGEDBY") %> <%= field(detail, "CHANGEDATE") %> <%= field(detail, "CHANGETIME") %></td></tr>
</table>
<table border="1">
<tr><th><wc:text name="installnew.popup.attribute"/></th><th><wc:text name="installnew.popup.value"/></th></tr>
<% do { if (detail.getValue("ATTRIBUTEVALUE") != null) { %><tr><td><%= field(detail, "ATTRIBUTENAME") %></td><td><%= field(detail, "ATTRIBUTEVALUE") %></td></tr>
<% } } while (detail.nextRow()); %>
</table>
<p><a href="<%= request.getContextPath() %>/servlet/edit?APPLICATION=<%= name %>&VERSION=<%= version %>"><wc:text name="installnew.list.edit"/></a></p>
</body></html>
