<%@ page contentType="text/html; charset=UTF-8" %><%@ taglib uri="/webconsole" prefix="wc" %>
<html><head><title><wc:text name="general.popup.nodata"/></title></head><body>
<h1><wc:text name="general.popup.nodata"/></h1>
</body></html>
