<%@ page contentType="text/html; charset=UTF-8" import="com.sap.ip.me.api.services.MEResourceBundle, com.sap.ip.me.services.MEResourceBundleHelper" %>
<% MEResourceBundle rb = MEResourceBundleHelper.getResourceBundle();
   String[][] levels = (String[][]) request.getAttribute("TRACE_LEVEL_LIST");
   String level = (String) request.getAttribute("TRACE_LEVEL");
   String controller = "/me/servlet/com.sap.ip.me.apps.jsp.ControllerServlet?event="; %>
<html>
<head><title><%= rb.getString("TRACE_TITLE") %></title></head>
<body>
<h1><%= rb.getString("TRACE_TITLE") %></h1>
<% if ("X".equals(request.getAttribute("TRACE_SENT"))) { %><p class="message"><%= rb.getString("TRACE_SENT") %></p><% } %>
<% if ("X".equals(request.getAttribute("TRACE_REFRESH"))) { %><p class="message"><%= rb.getString("TRACE_DELETED") %></p><% } %>
<% if ("X".equals(request.getAttribute("PIOS_FAILED"))) { %><p class="message"><%= rb.getString("xmsg_PIOS_TRACE_DELETION") %></p><% } %>
<% if (levels != null) { %>
<form method="post" action="/me/servlet/com.sap.ip.me.apps.jsp.ControllerServlet">
  <input type="hidden" name="event" value="tracechangeTraceLevel">
  <p><input type="radio" name="TRACE_ON_OFF_RADIO" value="ON"<%= "X".equals(request.getAttribute("TRACE_ON_OFF")) ? " checked" : "" %>> <%= rb.getString("xfld_TRACE_ON") %>
     <input type="radio" name="TRACE_ON_OFF_RADIO" value="OFF"<%= "X".equals(request.getAttribute("TRACE_ON_OFF")) ? "" : " checked" %>> <%= rb.getString("xfld_TRACE_OFF") %></p>
  <p><%= rb.getString("TRACE_LEVEL") %> <select name="TRACE_LEVEL">
<% for (int i = 0; i < levels.length; i++) { %><option value="<%= levels[i][0] %>"<%= levels[i][0].equals(level) ? " selected" : "" %>><%= rb.getString(levels[i][1]) %></option><% } %>
  </select></p>
  <p><input type="submit" value="<%= rb.getString("xbut_Save") %>"></p>
</form>
<% } %>
<ul>
  <li><a href="<%= controller %>tracedisplay"><%= rb.getString("xmit_SHOWTRACESTR") %></a></li>
  <li><a href="<%= controller %>tracesendToR3"><%= rb.getString("xmit_SENDTRACESTR") %></a></li>
  <li><a href="<%= controller %>tracereset"><%= rb.getString("xmit_REMOVETRACESTR") %></a></li>
  <li><a href="<%= controller %>traceprintPerformanceLog"><%= rb.getString("xlnk_PRINT_PERFORMANCE_LOG") %></a></li>
  <li><a href="<%= controller %>sat"><%= rb.getString("xmit.sat.settings") %></a></li>
</ul>
<p><a href="<%= controller %>homehome"><%= rb.getString("xbut_OK") %></a></p>
</body>
</html>
