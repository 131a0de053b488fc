<%@ page contentType="text/html; charset=UTF-8" %><%@ taglib uri="/webconsole" prefix="wc" %>
<html><head><title><wc:text name="main.title"/></title></head><body>
<h1><wc:text name="main.title"/></h1>
<ul>
<li><a href="<%= request.getContextPath() %>/servlet/list"><wc:text name="installnew.list.title"/></a></li>
<li><a href="<%= request.getContextPath() %>/servlet/new"><wc:text name="installnew.new.title"/></a></li>
<li><a href="<%= request.getContextPath() %>/servlet/logoff"><wc:text name="main.logoff"/></a></li>
</ul></body></html>
