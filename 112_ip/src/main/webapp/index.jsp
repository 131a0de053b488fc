<% response.sendRedirect(request.getContextPath() + "/servlet/login"); %>
