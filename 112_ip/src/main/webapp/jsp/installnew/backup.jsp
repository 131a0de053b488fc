<%@ page contentType="text/html; charset=UTF-8" %><%@ taglib uri="/webconsole" prefix="wc" %>
<html><head><title><wc:text name="installnew.backup.title"/></title></head><body>
<h1><wc:text name="installnew.backup.title"/></h1>
<% String[] backups = (String[]) session.getAttribute("SHOWBACKUPS"); %>
<table border="1">
<% for (int i = 0; backups != null && i < backups.length; i++) { if (backups[i].length() == 0) continue; %>
<tr><td><%= backups[i] %></td><td><a href="<%= request.getContextPath() %>/servlet/restore?BACKUP=<%= i %>"><wc:text name="installnew.backup.restore"/></a></td></tr>
<% } %>
</table>
<p><a href="<%= request.getContextPath() %>/servlet/makebackup"><wc:text name="installnew.backup.make"/></a></p>
<p><a href="<%= request.getContextPath() %>/servlet/show"><wc:text name="main.title"/></a></p>
</body></html>
