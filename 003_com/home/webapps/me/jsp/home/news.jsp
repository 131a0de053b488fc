<%@ page contentType="text/html; charset=UTF-8" import="com.sap.ip.me.api.runtime.jsp.StringUtils, com.sap.ip.me.api.services.MEResourceBundle, com.sap.ip.me.api.services.systemnews.Message, com.sap.ip.me.api.services.systemnews.News, com.sap.ip.me.api.services.systemnews.NewsIterator, com.sap.ip.me.services.MEResourceBundleHelper" %>
<% MEResourceBundle rb = MEResourceBundleHelper.getResourceBundle();
   boolean newMessages = News.getInstance().messagesAvailable(true);
   NewsIterator messages = News.getInstance().getIterator(); %>
<html>
<head><title><%= rb.getString("xtit_synews_caption") %></title></head>
<body>
<h1><%= rb.getString("xtit_synews_caption") %></h1>
<p><%= rb.getString(newMessages ? "xmsg_synews_msg_new" : messages.hasNext() ? "xmsg_synews_msg_available" : "xmsg_synews_msg_none") %></p>
<% while (messages.hasNext()) { Message m = messages.next(); %>
<p><%= m.isNew() ? rb.getString("xfld_synews_msg_new") + ", " : "" %><%= StringUtils.escapeToHTML(m.getAuthor()) %>: <%= StringUtils.escapeToHTML(m.getText()) %> (<%= rb.getString("xfld_synews_expiry") %> <%= m.getExpiryDateAsString() %>)</p>
<% } %>
<p><a href="/me/servlet/com.sap.ip.me.apps.jsp.ControllerServlet?event=homehome"><%= rb.getString("xbut_OK") %></a></p>
</body>
</html>
