<%@ page contentType="text/html; charset=UTF-8" import="com.sap.ip.me.api.services.MEResourceBundle, com.sap.ip.me.apps.util.List, com.sap.ip.me.services.MEResourceBundleHelper" %>
<% MEResourceBundle rb = MEResourceBundleHelper.getResourceBundle();
   List packaging = (List) request.getAttribute("PACKAGING_LIST"); %>
<html>
<head><title><%= rb.getString("xmit_Packaging") %></title></head>
<body>
<h1><%= rb.getString("xmit_Packaging") %></h1>
<form method="post" action="/me/servlet/com.sap.ip.me.apps.jsp.ControllerServlet">
  <input type="hidden" name="event" value="extendedsettingssave">
  <p><input type="checkbox" name="IS_PACKAGING_ACTIVE" value="X"<%= Boolean.TRUE.equals(request.getAttribute("IS_PACKAGING_ACTIVE")) ? " checked" : "" %>> <%= rb.getString("xckl_Packaging") %></p>
  <p><%= rb.getString("xfld_Size") %> <select name="PACKAGING">
<% packaging.reset(); while (packaging.next()) { %><option value="<%= packaging.getKey() %>"<%= packaging.isSelected() ? " selected" : "" %>><%= packaging.getText() %></option><% } %>
  </select></p>
  <p><input type="checkbox" name="IS_DOWNLOAD_SUPPRESSED" value="X"<%= Boolean.TRUE.equals(request.getAttribute("IS_DOWNLOAD_SUPPRESSED")) ? " checked" : "" %>> <%= rb.getString("extset.suppressdownload") %></p>
  <p><input type="checkbox" name="ASK_DEPLOYMENT" value="X"<%= Boolean.TRUE.equals(request.getAttribute("ASK_DEPLOYMENT")) ? " checked" : "" %>> <%= rb.getString("extset_askfordeploy") %></p>
  <p><input type="submit" value="<%= rb.getString("xbut_Save") %>"></p>
</form>
<p><a href="/me/servlet/com.sap.ip.me.apps.jsp.ControllerServlet?event=settingssettings"><%= rb.getString("xmen_SETTINGSSTR") %></a></p>
</body>
</html>
