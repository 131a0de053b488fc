<%@ page contentType="text/html; charset=UTF-8" import="com.sap.ip.me.api.services.MEResourceBundle, com.sap.ip.me.services.MEResourceBundleHelper" %>
<% MEResourceBundle rb = MEResourceBundleHelper.getResourceBundle();
   String state = (String) request.getAttribute("STATE");
   boolean both = "managePasswordsChangePasswordFromLogin".equals(state) || "managePasswordsChangePasswordFromHome".equals(state);
   boolean manage = "managePasswordsManagePasswords".equals(state);
   boolean local = manage || "managePasswordsChangeLocalPassword".equals(state);
   boolean sync = manage || "managePasswordsChangeSyncPassword".equals(state) || "managePasswordsChangeSyncPasswordFromHome".equals(state);
   String[] messages = { "ERROR_MESSAGE_1", "INFO_MESSAGE_1", "ERROR_MESSAGE_2", "INFO_MESSAGE_2" }; %>
<html>
<head><title><%= request.getAttribute("TITLE") %></title></head>
<body>
<h1><%= request.getAttribute("TITLE") %></h1>
<% for (int i = 0; i < messages.length; i++) if (request.getAttribute(messages[i]) != null) { %><p class="message"><%= request.getAttribute(messages[i]) %></p><% } %>
<form method="post" action="/me/servlet/com.sap.ip.me.apps.jsp.ControllerServlet">
  <input type="hidden" name="event" value="managePasswordsSave">
  <input type="hidden" name="STATE" value="<%= state %>">
<% if (both) { %>
  <p><%= rb.getString("xfld_OldPassword") %> <input type="password" name="OLD_PASSWORD"></p>
  <p><%= rb.getString("xfld_NewPassword") %> <input type="password" name="NEW_PASSWORD"></p>
  <p><%= rb.getString("xfld_ConfirmPassword") %> <input type="password" name="NEW_PASSWORD_CONFIRMATION"></p>
  <p><input type="checkbox" name="IS_ALSO_WEB_AS_PASSWORD_CHANGE" value="X"<%= "X".equals(request.getAttribute("IS_ALSO_WEB_AS_PASSWORD_CHANGE")) ? " checked" : "" %>> <%= rb.getString("xckl_MI_SERVER_PWD_CHANGE") %></p>
<% } %>
<% if (local) { %>
  <% if (manage) { %><p><input type="checkbox" name="IS_LOCAL_PASSWORD_CHANGE" value="X"> <%= rb.getString("xtit_CHANGE_LOC_PASSWORD") %></p><% } %>
  <p><%= rb.getString("xfld_OldPassword") %> <input type="password" name="OLD_LOCAL_PASSWORD"></p>
  <p><%= rb.getString("xfld_NEW_LOCAL_PASSWORD") %> <input type="password" name="NEW_LOCAL_PASSWORD"></p>
  <p><%= rb.getString("xfld_ConfirmPassword") %> <input type="password" name="NEW_LOCAL_PASSWORD_CONFIRMATION"></p>
<% } %>
<% if (sync) { %>
  <% if (manage) { %><p><input type="checkbox" name="IS_SYNC_PASSWORD_CHANGE" value="X"> <%= rb.getString("xtit_CHANGE_SYNC_PASSWORD") %></p><% } %>
  <p><%= rb.getString("xfld_OldPassword") %> <input type="password" name="OLD_SYNC_PASSWORD"></p>
  <p><%= rb.getString("xfld_NewPassword") %> <input type="password" name="NEW_SYNC_PASSWORD"></p>
  <p><%= rb.getString("xfld_ConfirmPassword") %> <input type="password" name="NEW_SYNC_PASSWORD_CONFIRMATION"></p>
<% } %>
  <p><input type="submit" value="<%= rb.getString("xbut_Save") %>"></p>
</form>
<% if (Boolean.TRUE.equals(request.getAttribute("IS_BACK_LINK_VISIBLE"))) { %>
<p><a href="/me/servlet/com.sap.ip.me.apps.jsp.ControllerServlet?event=managePasswordsCancel&amp;STATE=<%= state %>"><%= rb.getString("xbut_Cancel") %></a></p>
<% } %>
</body>
</html>
