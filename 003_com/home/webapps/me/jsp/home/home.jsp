<%@ page contentType="text/html; charset=UTF-8" import="com.sap.ip.me.api.services.MEResourceBundle, com.sap.ip.me.api.user.UserManager, com.sap.ip.me.core.ConversationIdHandler, com.sap.ip.me.core.MobileSolutionDescriptor, com.sap.ip.me.services.MEResourceBundleHelper" %>
<% MEResourceBundle rb = MEResourceBundleHelper.getResourceBundle();
   MobileSolutionDescriptor[] apps = ConversationIdHandler.getInstance().getAllMobileSolutionDescriptorsForUser(UserManager.getInstance().getCurrentUser());
   String controller = "/me/servlet/com.sap.ip.me.apps.jsp.ControllerServlet?event="; %>
<html>
<head><title>Home</title></head>
<body>
<h1>Home</h1>
<p>User: <%= session.getAttribute("USER_NAME") %></p>
<% if ("X".equals(session.getAttribute("REFRESH"))) { %>
<p><%= rb.getString("ymsg_SYNC_IN_PROGRESS") %> <a href="<%= controller %>homerefresh"><%= rb.getString("xbut_REFRESH") %></a>
<% if ("X".equals(session.getAttribute("TERMINATE_CONNECTION_ENABLED"))) { %> <a href="<%= controller %>homeTerminateConnection"><%= rb.getString("xmen_TERMINATE_CONNECTION") %></a><% } %></p>
<% } else if ("X".equals(session.getAttribute("SYNCSUCCESSFULL"))) { %>
<p><%= rb.getString("xmsg_JSP_SYNC_SUCCESS") %></p>
<% } %>
<% if (request.getAttribute("MESSAGE") != null) { %><p><%= request.getAttribute("MESSAGE") %></p><% } %>
<% if (Boolean.TRUE.equals(request.getAttribute("NEWAPPUPONSTARTUP"))) { %>
<p><%= rb.getString(Boolean.TRUE.equals(request.getAttribute("MORETHANONEAPP")) ? "xmsg_APPSINSTALLED" : "xmsg_APPINSTALLED") %> <%= request.getAttribute("APPSLASTINSTALLED") %></p>
<% } %>
<% if (session.getAttribute("LANGUAGENOTSUPPORTED") != null) { %><p><%= rb.getString("xmsg_LANGUAGENOTSUPPORTED") %></p><% } %>
<h2><%= rb.getString("xmen_APPLICATIONSTR") %></h2>
<ul>
<% for (int i = 0; i < apps.length; i++) {
     String type;
     try { type = apps[i].getType().toString(); } catch (Exception e) { continue; }
     if (apps[i].isIncomplete() || !("JSP".equalsIgnoreCase(type) || "microits".equalsIgnoreCase(type) || "WEBDYNPRO".equalsIgnoreCase(type))) continue; %>
  <li><a href="<%= controller %>homeonApplicationChoice&amp;applicationName=<%= apps[i].getName() %>&amp;applicationNamespace=<%= apps[i].getNamespace() %>&amp;applicationVersion=<%= apps[i].getVersion() %>&amp;applicationType=<%= type %>"><%= apps[i].getName() %></a></li>
<% } %>
</ul>
<ul>
  <li><a href="<%= controller %>homesync&amp;sync=go"><%= rb.getString("xmen_SYNCSTR") %></a></li>
<% if (Boolean.TRUE.equals(request.getAttribute("IS_DISC_SYNC_ENABLED"))) { %>
  <li><a href="<%= controller %>discsyncdownload"><%= rb.getString("xtit.discsync.filetoclient") %></a></li>
  <li><a href="<%= controller %>discsyncupload"><%= rb.getString("xtit.discsync.filestodisc") %></a></li>
<% } %>
  <li><a href="<%= controller %>news"><%= rb.getString("xtit_synews_caption") %></a></li>
  <li><a href="<%= controller %>settingssettings"><%= rb.getString("xmen_SETTINGSSTR") %></a></li>
  <li><a href="<%= controller %>deploymentinbox"><%= rb.getString("xmit_DEPINBOX") %></a></li>
  <li><a href="<%= controller %>tracetrace"><%= rb.getString("xmit_TRACEMENU") %></a></li>
  <li><a href="/me/jsp/home/status.jsp"><%= rb.getString("xlnk_STATUS") %></a></li>
  <li><a href="<%= controller %>homeabout"><%= rb.getString("xmit_INFOSTR") %></a></li>
</ul>
<p><a href="/me/servlet/com.sap.ip.me.apps.jsp.LoginServlet?event=logout"><%= rb.getString("xmit_LOGOUT") %></a></p>
</body>
</html>
