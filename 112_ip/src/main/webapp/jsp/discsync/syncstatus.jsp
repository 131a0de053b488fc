<%@ page contentType="text/html; charset=UTF-8" %><%@ taglib uri="/webconsole" prefix="wc" %>
<html><head><title><wc:text name="discsync.status.title"/></title></head><body>
<h1><wc:text name="discsync.status.title"/></h1>
<%@ include file="error.jspf" %>
<% String folder = (String) session.getAttribute("SYNCPROCESSFOLDER"); %>
<p><wc:text name="discsync.process"/> <%= folder %></p>
<table border="1">
<% String[] links = (String[]) session.getAttribute("DOWNLOADLINKS");
   for (int i = 0; links != null && i < links.length; i++) { String file = links[i].substring(links[i].lastIndexOf('/') + 1); if (file.length() == 0) continue; %>
<tr><td><a href="<%= links[i] %>"><%= file %></a></td><td><a href="<%= request.getContextPath() %>/servlet/deletedownloadfile?SETUPFILES=<%= file %>"><wc:text name="installnew.list.delete"/></a></td></tr>
<% } %>
</table>
<% String[] messages = (String[]) session.getAttribute("SYNCMESSAGE");
   if (messages != null && messages.length > 0) { %><h2><wc:text name="discsync.status.messages"/></h2>
<% for (int i = 0; i < messages.length; i++) { %><p><%= messages[i] %></p>
<% } } %>
<p><a href="<%= request.getContextPath() %>/servlet/showsyncprocess?SETUPFILES=<%= folder %>"><wc:text name="discsync.upload.title"/></a></p>
<p><a href="<%= request.getContextPath() %>/servlet/discsync"><wc:text name="discsync.title"/></a></p>
</body></html>
