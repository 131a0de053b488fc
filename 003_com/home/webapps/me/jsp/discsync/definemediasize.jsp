<%@ page contentType="text/html; charset=UTF-8" import="com.sap.ip.me.api.services.MEResourceBundle, com.sap.ip.me.apps.util.List, com.sap.ip.me.services.MEResourceBundleHelper" %>
<% MEResourceBundle rb = MEResourceBundleHelper.getResourceBundle();
   List[] lists = { (List) request.getAttribute("MEDIA_TYPE_LIST"), (List) request.getAttribute("MEDIA_SIZE_UNIT_LIST") };
   String controller = "/me/servlet/com.sap.ip.me.apps.jsp.ControllerServlet?event="; %>
<html>
<head><title><%= rb.getString("xtit.discsync.targetsize") %></title></head>
<body>
<h1><%= rb.getString("xtit.discsync.targetsize") %></h1>
<% if (request.getAttribute("MESSAGE") != null) { %><p class="message"><%= request.getAttribute("MESSAGE") %></p><% } %>
<form method="post" action="/me/servlet/com.sap.ip.me.apps.jsp.ControllerServlet">
  <input type="hidden" name="event" value="discsyncupload_sync">
  <p><%= rb.getString("xfld.discsync.media") %> <select name="<%= lists[0].getListKey() %>">
<% lists[0].reset(); while (lists[0].next()) { %><option value="<%= lists[0].getKey() %>"<%= lists[0].isSelected() ? " selected" : "" %>><%= lists[0].getText() %></option><% } %>
  </select></p>
  <p><%= rb.getString("xfld.discsync.mediasize") %> <input type="text" name="USER_DEFINED_SIZE" value="<%= request.getAttribute("CURRENT_MEDIA_TYPE_SIZE") %>">
  <select name="<%= lists[1].getListKey() %>">
<% lists[1].reset(); while (lists[1].next()) { %><option value="<%= lists[1].getKey() %>"<%= lists[1].isSelected() ? " selected" : "" %>><%= lists[1].getText() %></option><% } %>
  </select></p>
  <p><input type="submit" value="<%= rb.getString("xbut_SYNC") %>"></p>
</form>
<p><a href="<%= controller %>discsyncupload_back"><%= rb.getString("xbut.discsync.back") %></a>
 <a href="<%= controller %>discsync_cancel"><%= rb.getString("xbut_Cancel") %></a></p>
</body>
</html>
