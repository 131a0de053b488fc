/*
 * Builds proxy ports for several web services, each bound to the JCo client of the JCoConnection
 * kept in the HTTP session under "CON". Before building the RemoteFunctions, DeviceConfig and
 * F4Help ports, it copies application identifiers into request attributes. It takes them by
 * position from the raw query string, or by name from request parameters when there is no query
 * string. The Logs port skips this step. Every port getter can switch on ABAP debugging on the
 * client before handing it to the port.
 */
package com.sap.ip.me.webconsole.util;

import com.sap.aii.proxy.framework.core.AbstractProxy;
import com.sap.ip.me.webconsole.JCoConnection;
import com.sap.ip.me.webconsole.proxy.deviceconfig.DeviceConfig_PortType;
import com.sap.ip.me.webconsole.proxy.f4help.F4Help_PortType;
import com.sap.ip.me.webconsole.proxy.logs.Logs_PortType;
import com.sap.ip.me.webconsole.proxy.msd.RemoteFunctions_PortType;
import com.sap.mw.jco.JCO;

import java.util.StringTokenizer;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

public class ConnectionHelper {
  private static final ConnectionHelper INSTANCE = new ConnectionHelper();

  // Private constructor to ensure singleton instance
  private ConnectionHelper() {
  }

  /**
   * @return the singleton instance of this class
   */
  public static ConnectionHelper getInstance() {
    return INSTANCE;
  }

  /**
   * Returns "*" only for null; tokens from StringTokenizer are never null, so callers here
   * effectively just get the trimmed token.
   */
  private String testToken(String token) {
    String goodToken = "*";
    if (token != null)
      goodToken = token.trim();
    return goodToken;
  }

  /**
   * Plain-text replacement of every occurrence, scanning on from the end of each match so inserted
   * text is never rescanned; e.g. "a&b&c" with "&" to "& " gives "a& b& c".
   */
  private String stringReplace(String queryString, String search, String replace) {
    StringBuffer out = new StringBuffer("");
    int i = queryString.indexOf(search);
    int j = 0;
    while (i != -1) {
      out.append(new StringBuffer().append(queryString.substring(j, i))
          .append(replace).toString());
      j = i + search.length();
      i = queryString.indexOf(search, j);
    }
    out.append(queryString.substring(j));
    return out.toString();
  }

  //************************************
  // Test RemoteFunctions proxy
  //************************************

  private HttpServletRequest getApplicationInfo(HttpServletRequest request) {
    // A present query string wins over request parameters; in the else branch a missing parameter
    // stores a null attribute.
    if (request.getQueryString() != null) {
      //************************************
      // Analyse queryString breake in tokens
      // with sign & and write it into request
      //************************************
      String queryString = new StringBuffer().append(" ").append(
          request.getQueryString()).toString();
      // replace %20 in the querystring with blanks
      queryString = stringReplace(queryString, "%20", " ");
      // Inserting a space after each '&' and prepending a space keeps empty positions, because
      // StringTokenizer skips empty tokens; e.g. "&b" becomes " & b", giving tokens " " and " b",
      // so the first slot trims to "" instead of being filled by "b".
      queryString = stringReplace(queryString, "&", "& ");
      // now get the tokens in the queryString
      StringTokenizer st = new StringTokenizer(queryString, "&");
      // Slots are filled by position, not by name, and each attribute holds the whole trimmed
      // token. E.g. "NAMESPACE=x&APPLNAME=y%20z&VERSION=1" stores "NAMESPACE=x", "APPLNAME=y z"
      // and "VERSION=1"; tokens after the third are ignored.
      if (st.hasMoreTokens())
        request.setAttribute("NAMESPACE", testToken(st.nextToken()));
      if (st.hasMoreTokens())
        request.setAttribute("APPLNAME", testToken(st.nextToken()));
      if (st.hasMoreTokens())
        request.setAttribute("VERSION", testToken(st.nextToken()));
    } else {
      //****************************
      // Read from request parameter
      //****************************
      request.setAttribute("NAMESPACE", request.getParameter("NAMESPACE"));
      request.setAttribute("APPLNAME", request.getParameter("APPLNAME"));
      request.setAttribute("VERSION", request.getParameter("VERSION"));
    } //end of else
    // The same request object is returned, now carrying the attributes.
    return request;
  }

  public RemoteFunctions_PortType getRCPort(HttpServletRequest request,
      boolean debug) {
    request = getApplicationInfo(request);
    // If the session has no "CON" attribute, con is null and the next line throws
    // NullPointerException.
    JCoConnection con = (JCoConnection) request.getSession().getAttribute(
        "CON");
    JCO.Client client = con.getJCoClient();
    // Debugging is only ever switched on here, never off.
    if (debug)
      client.setAbapDebug(true);

    RemoteFunctions_PortType port = new RemoteFunctions_PortType();
    // The port sends its calls through this client, so the session's connection must already be
    // set up.
    port.messageSpecifier.setJcoClient(client);
    return port;
  }

  //************************************
  // Test F4Help_PortType proxy
  //************************************

  private HttpServletRequest checkParamters(HttpServletRequest request) {
    // Same positional parsing as getApplicationInfo, with four slots: DEPLID, USERNAME, APPLNAME
    // and VERSION.
    if (request.getQueryString() != null) {
      //************************************
      // Analyse queryString breake in tokens
      // with sign & and write it into request
      //************************************
      String queryString = new StringBuffer().append(" ").append(
          request.getQueryString()).toString();
      // replace %20 in the querystring with blanks
      queryString = stringReplace(queryString, "%20", " ");
      queryString = stringReplace(queryString, "&", "& ");
      // now get the tokens in the queryString
      StringTokenizer st = new StringTokenizer(queryString, "&");
      if (st.hasMoreTokens())
        request.setAttribute("DEPLID", testToken(st.nextToken()));
      if (st.hasMoreTokens())
        request.setAttribute("USERNAME", testToken(st.nextToken()));
      if (st.hasMoreTokens())
        request.setAttribute("APPLNAME", testToken(st.nextToken()));
      if (st.hasMoreTokens())
        request.setAttribute("VERSION", testToken(st.nextToken()));
    } else {
      //****************************
      // Read from request parameter
      //****************************
      request.setAttribute("DEPLID", request.getParameter("DEPLID"));
      request.setAttribute("USERNAME", request.getParameter("USERNAME"));
      request.setAttribute("APPLNAME", request.getParameter("APPLNAME"));
      request.setAttribute("VERSION", request.getParameter("VERSION"));
    } //end of else
    return request;
  }
  /**
   * Shares checkParamters with getF4Port, so both set the same four request attributes.
   */
  public DeviceConfig_PortType getDCPort(HttpServletRequest request,
      boolean debug) {
    request = checkParamters(request);
    JCoConnection con = (JCoConnection) request.getSession().getAttribute(
        "CON");
    JCO.Client client = con.getJCoClient();
    if (debug)
      client.setAbapDebug(true);

    DeviceConfig_PortType port = new DeviceConfig_PortType();
    port.messageSpecifier.setJcoClient(client);
    return port;
  }

  public F4Help_PortType getF4Port(HttpServletRequest request, boolean debug) {
    request = checkParamters(request);
    JCoConnection con = (JCoConnection) request.getSession().getAttribute(
        "CON");
    JCO.Client client = con.getJCoClient();
    if (debug)
      client.setAbapDebug(true);

    F4Help_PortType port = new F4Help_PortType();
    port.messageSpecifier.setJcoClient(client);
    return port;
  }

  /**
   * Unlike the other port getters, this one does not parse the request for attributes.
   */
  public Logs_PortType getLogsPort(HttpServletRequest request,
      boolean debug) {
    JCoConnection con = (JCoConnection) request.getSession().getAttribute(
        "CON");
    JCO.Client client = con.getJCoClient();
    if (debug)
      client.setAbapDebug(true);

    Logs_PortType port = new Logs_PortType();
    port.messageSpecifier.setJcoClient(client);
    return port;
  }

}
