<%@ page contentType="text/html; charset=UTF-8" %><%@ taglib uri="/webconsole" prefix="wc" %>
<html><head><title><wc:text name="discsync.upload.title"/></title></head><body>
<h1><wc:text name="discsync.upload.title"/></h1>
<%@ include file="error.jspf" %>
<% String folder = (String) session.getAttribute("SYNCPROCESSFOLDER"); %>
<p><wc:text name="discsync.process"/> <%= folder %></p>
<table border="1">
<% String[] files = (String[]) session.getAttribute("DISCSYNCFILEINFO");
   for (int i = 0; files != null && i < files.length; i++) { if (files[i].length() == 0) continue; %>
<tr><td><%= files[i] %></td><td><a href="<%= request.getContextPath() %>/servlet/deletesyncfile?SETUPFILES=<%= files[i] %>"><wc:text name="installnew.list.delete"/></a></td></tr>
<% } %>
</table>
<form method="post" enctype="multipart/form-data" action="<%= request.getContextPath() %>/servlet/uploadsyncfile">
<input type="hidden" name="pathname" value="<%= folder %>">
<input type="hidden" name="fullpath" value="<%= session.getAttribute("SYNCPROCESSPATH") %>">
<wc:text name="installnew.new.file"/> <input type="file" name="filename"> <input type="submit" value="<wc:text name="installnew.new.upload"/>">
</form>
<p><a href="<%= request.getContextPath() %>/servlet/deleteallfiles?SETUPFILES=<%= folder %>"><wc:text name="discsync.upload.deleteall"/></a>
<a href="<%= request.getContextPath() %>/servlet/syncmedia?SETUPFILES=<%= folder %>"><wc:text name="discsync.media.title"/></a>
<a href="<%= request.getContextPath() %>/servlet/showsyncresults"><wc:text name="discsync.status.title"/></a></p>
<p><a href="<%= request.getContextPath() %>/servlet/discsync"><wc:text name="discsync.title"/></a></p>
</body></html>
