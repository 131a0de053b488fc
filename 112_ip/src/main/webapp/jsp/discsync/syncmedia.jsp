<%@ page contentType="text/html; charset=UTF-8" import="com.sap.ip.me.sync.MediaType" %><%@ taglib uri="/webconsole" prefix="wc" %>
<html><head><title><wc:text name="discsync.media.title"/></title></head><body>
<h1><wc:text name="discsync.media.title"/></h1>
<%@ include file="error.jspf" %>
<% String folder = (String) session.getAttribute("SYNCPROCESSFOLDER"); %>
<p><wc:text name="discsync.process"/> <%= folder %></p>
<% MediaType[] media = (MediaType[]) session.getAttribute("SYNCMEDIATYPES"); MediaType current = (MediaType) session.getAttribute("CURRENTSYNCMEDIUM");
   String[] units = (String[]) session.getAttribute("SYNCMEDIAUNITS"); %>
<table border="1">
<% for (int i = 0; media != null && i < media.length; i++) { %>
<tr><td><%= String.valueOf(i).equals(session.getAttribute("CURRENTMEDIUMINDEX")) ? "*" : "" %></td><td><%= media[i].getLocalizedName() %></td><td><%= media[i].getSize() %> <%= units[0] %></td></tr>
<% } %>
</table>
<form method="post" action="<%= request.getContextPath() %>/servlet/startsync">
<wc:text name="discsync.media.size"/> <input name="USERSIZE" value="<%= current == null ? "" : String.valueOf(current.getSize()) %>">
<wc:text name="discsync.media.unit"/> <select name="UNIT"><% for (int i = 0; units != null && i < units.length; i++) { %><option value="<%= i %>"><%= units[i] %></option><% } %></select>
<input type="submit" value="<wc:text name="discsync.media.start"/>">
</form>
<p><a href="<%= request.getContextPath() %>/servlet/showsyncprocess?SETUPFILES=<%= folder %>"><wc:text name="discsync.upload.title"/></a></p>
<p><a href="<%= request.getContextPath() %>/servlet/discsync"><wc:text name="discsync.title"/></a></p>
</body></html>
