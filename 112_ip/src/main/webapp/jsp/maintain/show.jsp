<%@ page contentType="text/html; charset=UTF-8" import="java.util.List,com.sap.ip.me.webconsole.filter.WebConsoleFilter,com.sap.ip.me.webconsole.tables.RawLine" %><%@ taglib uri="/webconsole" prefix="wc" %>
<html><head><title><wc:text name="main.title"/></title></head><body>
<h1><wc:text name="main.title"/></h1>
<ul>
<li><a href="<%= request.getContextPath() %>/servlet/list"><wc:text name="installnew.list.title"/></a></li>
<li><a href="<%= request.getContextPath() %>/servlet/new"><wc:text name="installnew.new.title"/></a></li>
<li><a href="<%= request.getContextPath() %>/servlet/result"><wc:text name="maintain.title"/></a></li>
<li><a href="<%= request.getContextPath() %>/servlet/add"><wc:text name="maintain.add.title"/></a></li>
<li><a href="<%= request.getContextPath() %>/servlet/discsync"><wc:text name="discsync.title"/></a></li>
<li><a href="<%= request.getContextPath() %>/servlet/backup"><wc:text name="installnew.backup.title"/></a></li>
<li><a href="<%= request.getContextPath() %>/servlet/logs"><wc:text name="logs.title"/></a></li>
<li><a href="<%= request.getContextPath() %>/servlet/version"><wc:text name="general.version.title"/></a></li>
<li><a href="<%= request.getContextPath() %>/servlet/logoff"><wc:text name="main.logoff"/></a></li>
</ul>
<% Object error = session.getAttribute("ERRORMESSAGE"); if (error != null && !"".equals(error)) { %><p class="error"><%= error.toString().replace("\\n", " ") %></p><% } %>
<% WebConsoleFilter filter = (WebConsoleFilter) session.getAttribute("FILTER"); if (session.getAttribute("DEVICECONFIG") != null && filter != null) { %>
<form method="post" action="<%= request.getContextPath() %>/servlet/result">
<wc:text name="maintain.device"/> <input name="DEVICEID" value="<%= filter.getDeviceId() %>">
<wc:text name="login.user"/> <input name="USERNAME" value="<%= filter.getAccountName() %>">
<wc:text name="installnew.list.application"/> <input name="APPLICATION" value="<%= filter.getComponentName() %>">
<wc:text name="maintain.status"/> <input name="STATUS" value="<%= filter.getDeploymentStatus() %>">
<input type="submit" value="<wc:text name="logs.show"/>">
</form>
<p><a href="<%= request.getContextPath() %>/servlet/updatebyrole"><wc:text name="maintain.updatebyrole"/></a></p>
<% } %>
<%@ include file="config.jspf" %>
</body></html>
