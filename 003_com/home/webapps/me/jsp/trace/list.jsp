<%@ page contentType="text/html; charset=UTF-8" import="java.util.Enumeration, com.sap.ip.me.api.runtime.jsp.StringUtils, com.sap.ip.me.api.services.MEResourceBundle, com.sap.ip.me.services.MEResourceBundleHelper" %>
<% MEResourceBundle rb = MEResourceBundleHelper.getResourceBundle();
   Enumeration lines = (Enumeration) request.getAttribute("TRACE_FILE_LINE"); %>
<html>
<head><title><%= rb.getString("xmit_SHOWTRACESTR") %></title></head>
<body>
<h1><%= rb.getString("xmit_SHOWTRACESTR") %></h1>
<p><%= rb.getString("TRACE_LEVEL") %>: <%= request.getAttribute("TRACE_LEVEL") %></p>
<% if ("X".equals(request.getAttribute("TRACE_FILE_EXIST"))) { %>
<pre><% while (lines.hasMoreElements()) { %><%= StringUtils.escapeToHTML(String.valueOf(lines.nextElement())) %>
<% } %></pre>
<% } else { %><p><%= rb.getString("TRACE_DELETED") %></p><% } %>
<p><a href="/me/servlet/com.sap.ip.me.apps.jsp.ControllerServlet?event=tracetrace"><%= rb.getString("xbut_OK") %></a></p>
</body>
</html>
