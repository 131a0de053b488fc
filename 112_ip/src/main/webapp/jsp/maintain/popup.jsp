<%@ page contentType="text/html; charset=UTF-8" import="java.util.List,com.sap.ip.me.webconsole.tables.RawLine" %><%@ taglib uri="/webconsole" prefix="wc" %>
<html><head><title><wc:text name="maintain.popup.title"/></title></head><body>
<h1><wc:text name="maintain.popup.title"/></h1>
<table border="1">
<% List profile = (List) session.getAttribute("SHOWCLIENTPROFILEDETAIL");
   for (int i = 0; profile != null && i < profile.size(); i++) { RawLine line = (RawLine) profile.get(i); %>
<tr><td><%= line.getTableField(RawLine.ATTRIBUTENAME) %></td><td><%= line.getTableField(RawLine.ATTRIBUTEVALUE) %></td></tr>
<% } %>
</table>
</body></html>
