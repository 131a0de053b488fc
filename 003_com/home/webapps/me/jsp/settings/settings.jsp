<%@ page contentType="text/html; charset=UTF-8" import="java.util.TimeZone, java.util.Vector, com.sap.ip.me.api.services.MEResourceBundle, com.sap.ip.me.apps.jsp.WebUtil, com.sap.ip.me.services.MEResourceBundleHelper" %>
<% MEResourceBundle rb = MEResourceBundleHelper.getResourceBundle();
   Vector languages = (Vector) session.getAttribute("LANGUAGE_LIST");
   String language = (String) request.getAttribute("CURRENT_LANGUAGE");
   Vector countries = (Vector) session.getAttribute("COUNTRY_LIST");
   String country = (String) request.getAttribute("CURRENT_COUNTRY");
   Vector timezones = (Vector) session.getAttribute("TIMEZONE_LIST");
   String timezone = ((TimeZone) request.getAttribute("CURRENT_TIMEZONE")).getID();
   boolean changeButton = "X".equals(request.getAttribute("SyncPasswordChangeButton")); %>
<html>
<head><title><%= rb.getString("xmen_SETTINGSSTR") %></title></head>
<body>
<h1><%= rb.getString("xmen_SETTINGSSTR") %></h1>
<% if (request.getAttribute("MESSAGE") != null) { %><p class="message"><%= request.getAttribute("MESSAGE") %></p><% } %>
<% if (request.getAttribute("RESTARTREQUIRED") != null) { %><p class="message"><%= rb.getString("RESTARTREQUIRED") %></p><% } %>
<form method="post" action="/me/servlet/com.sap.ip.me.apps.jsp.ControllerServlet">
  <p><%= rb.getString("xfld_UserName") %>: <%= request.getAttribute("SYNC_USER") %></p>
<% if ("X".equals(request.getAttribute("SyncPasswordEntryField"))) { %>
  <% if (changeButton) { %><input type="hidden" name="SyncPasswordChangeButton" value="X">
  <p><%= rb.getString("xfld_SYNC_PASSWORD") %> <button type="submit" name="event" value="settingschangesyncpassword"><%= rb.getString("xtit_CHANGE_SYNC_PASSWORD") %></button></p>
  <% } else { %><p><%= rb.getString("xfld_SYNC_PASSWORD") %> <input type="password" name="SYNC_PASSWORD"></p><% } %>
<% } %>
  <p><%= rb.getString("CLIENT") %> <input type="text" name="SYNC_CLIENT" value="<%= WebUtil.removeNull((String) request.getAttribute("SYNC_CLIENT")) %>"></p>
  <p><%= rb.getString("LANGUAGE") %> <select name="SYNC_LANGUAGE">
<% if (!languages.contains(language)) { %><option selected><%= language %></option><% } %>
<% for (int i = 0; i < languages.size(); i++) { %><option<%= languages.elementAt(i).equals(language) ? " selected" : "" %>><%= languages.elementAt(i) %></option><% } %>
  </select></p>
  <p><%= rb.getString("xfld_COUNTRY") %> <select name="COUNTRY">
<% boolean listed = false; for (int i = 0; i < countries.size(); i++) listed |= ((String[]) countries.elementAt(i))[0].equals(country); %>
<% if (!listed) { %><option selected><%= country %></option><% } %>
<% for (int i = 0; i < countries.size(); i++) { String[] c = (String[]) countries.elementAt(i); %><option value="<%= c[0] %>"<%= c[0].equals(country) ? " selected" : "" %>><%= c[1] %></option><% } %>
  </select></p>
  <p><%= rb.getString("xfld_TIMEZONE") %> <select name="TIMEZONE">
<% for (int i = 0; i < timezones.size(); i++) { %><option<%= timezones.elementAt(i).equals(timezone) ? " selected" : "" %>><%= timezones.elementAt(i) %></option><% } %>
  </select> <%= "X".equals(session.getAttribute("DAYLIGHT_SAVING")) ? rb.getString("xfld_DAYLIGHTSAVINGFLAG") : "" %></p>
  <p><%= rb.getString("xfld_PROTOCOL") %> <input type="text" name="SYNC_PROTOCOL" value="<%= WebUtil.removeNull((String) request.getAttribute("SYNC_PROTOCOL")) %>"></p>
  <p><%= rb.getString("GATEWAY") %> <input type="text" name="SYNC_HOST" value="<%= WebUtil.removeNull((String) request.getAttribute("SYNC_HOST")) %>"></p>
  <p><%= rb.getString("PORT") %> <input type="text" name="SYNC_PORT" value="<%= WebUtil.removeNull((String) request.getAttribute("SYNC_PORT")) %>"></p>
  <p><%= rb.getString("xfld_SYSTEM") %> <input type="text" name="SYNC_SYSTEM" value="<%= WebUtil.removeNull((String) request.getAttribute("SYNC_SYSTEM")) %>"></p>
  <p><input type="checkbox" name="SYNC_PROXY" value="X"<%= "X".equals(request.getAttribute("SYNC_PROXY")) ? " checked" : "" %>> <%= rb.getString("xfld_PROXY") %></p>
  <p><%= rb.getString("PROXYHOST") %> <input type="text" name="PROXYHOST" value="<%= WebUtil.removeNull((String) request.getAttribute("PROXYHOST")) %>"></p>
  <p><%= rb.getString("PORT") %> <input type="text" name="PROXYPORT" value="<%= WebUtil.removeNull((String) request.getAttribute("PROXYPORT")) %>"></p>
  <p><%= rb.getString("DEPLOYMENTID") %>: <%= WebUtil.removeNull((String) request.getAttribute("DEPL_ID")) %></p>
  <p><%= rb.getString("DEVICENAME") %>: <%= WebUtil.removeNull((String) request.getAttribute("DEVICENAME")) %></p>
  <p><button type="submit" name="event" value="settingsupdate"><%= rb.getString("xbut_Save") %></button></p>
</form>
<p><a href="/me/servlet/com.sap.ip.me.apps.jsp.ControllerServlet?event=extendedsettings"><%= rb.getString("xmit_Packaging") %></a>
 <a href="/me/servlet/com.sap.ip.me.apps.jsp.ControllerServlet?event=managePasswordsManagePasswords"><%= rb.getString("xlnk_MANAGE_PASSWORDS") %></a>
 <a href="/me/servlet/com.sap.ip.me.apps.jsp.ControllerServlet?event=settingsresetclient"><%= rb.getString("xbut.settings.resetclient") %></a>
 <a href="/me/servlet/com.sap.ip.me.apps.jsp.ControllerServlet?event=homehome"><%= rb.getString("xbut_Cancel") %></a></p>
</body>
</html>
