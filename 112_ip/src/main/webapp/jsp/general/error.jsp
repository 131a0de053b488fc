<%@ page contentType="text/html; charset=UTF-8" %><%@ taglib uri="/webconsole" prefix="wc" %>
<html><head><title><wc:text name="installnew.edit.title"/></title></head><body>
<h1><wc:text name="installnew.edit.title"/></h1>
<p class="error"><wc:text name="general.error.notfound"/></p>
<p><a href="<%= request.getContextPath() %>/servlet/list"><wc:text name="installnew.list.title"/></a></p>
</body></html>
