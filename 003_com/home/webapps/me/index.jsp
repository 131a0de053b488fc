<jsp:forward page="/servlet/com.sap.ip.me.apps.jsp.LoginServlet"/>
