<%@ page contentType="text/html; charset=UTF-8" %><%@ taglib uri="/webconsole" prefix="wc" %>
<html><head><title><wc:text name="installnew.new.title"/></title></head><body>
<h1><wc:text name="installnew.new.title"/></h1>
<form method="post" enctype="multipart/form-data" action="<%= request.getContextPath() %>/servlet/upload">
<input type="hidden" name="APPLTYPE" value="application">
<table>
<tr><td><wc:text name="installnew.list.application"/></td><td><input name="APPLICATION"></td></tr>
<tr><td><wc:text name="installnew.list.version"/></td><td><input name="VERSION"></td></tr>
<tr><td><wc:text name="installnew.new.runtime"/></td><td><select name="RUNTIME"><option>JSP</option><option>AWT</option></select></td></tr>
<tr><td><wc:text name="installnew.list.description"/></td><td><input name="DESCRIPTION"></td></tr>
<tr><td><wc:text name="installnew.new.homevisible"/></td><td><input type="checkbox" name="HOMEVISIBLE"></td></tr>
<tr><td><wc:text name="installnew.new.file"/></td><td><input type="file" name="filename"></td></tr>
</table>
<input type="submit" value="<wc:text name="installnew.new.upload"/>">
</form></body></html>
