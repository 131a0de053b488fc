/*
 * Parses a query string into named fields, matching each name=value pair by name rather than by
 * position. The constructor splits the query on '&', trims each piece and hands it to
 * setParameter. Only %20 is decoded. Unknown names are ignored, and a repeated name keeps its last
 * value. Every field stays "" when the query string is absent.
 */
package com.sap.ip.me.webconsole.util;

import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

/**
 * The query string must have the form:
 * NAMESPACE=aaa&APPLICATION=bbb&VERSION=ddd
 * namespace = aaa
 * applname = bbb
 * version = ddd
 */

public class QueryString {

  private boolean hasQuery = false;
  private String nameSpace = "";
  private String applName = "";
  private String userName = "";
  private String deplID = "";
  private String version = "";
  private String backup = "";

  /**
   * A null request leaves hasQuery false and all fields empty.
   */
  public QueryString(HttpServletRequest request) {
    if (request != null) {
      if (request.getQueryString() != null) {
        hasQuery = true;
        //************************************
        // Analyse queryString breake in tokens
        // and write it into request
        //************************************

        String queryString = new StringBuffer().append(" ").append(
            request.getQueryString()).toString();
        // replace %20 in the querystring with blanks
        queryString = Strings.stringReplace(queryString, "%20", " ");
        // The added spaces keep empty pieces between '&' signs, which then trim to "".
        queryString = Strings.stringReplace(queryString, "&", "& ");

        // now get the tokens in the queryString
        StringTokenizer st = new StringTokenizer(queryString, "&");
        while (st.hasMoreTokens()) {
          setParameter(checkToken(st.nextToken()));
        }
      } else {
        hasQuery = false;
      } //end of if
    }
  }

  public boolean isQuery() {
    return hasQuery;
  }

  /**
   * StringTokenizer skips empty tokens. So "NAMESPACE=" sets the name only and leaves the value
   * "", "=x" makes "x" the name, and "A=b=c" keeps only "b". Names match case-sensitively.
   */
  private void setParameter(String parameter) {

    String parameterName = "";
    String parameterValue = "";

    StringTokenizer st = new StringTokenizer(parameter, "=");
    if (st.hasMoreTokens()) {
      parameterName = st.nextToken();
      if (parameterName == null)
        parameterName = "";
    }
    if (st.hasMoreTokens()) {
      parameterValue = st.nextToken();
      if (parameterValue == null)
        parameterValue = "";
    }

    if (parameterName.equals("NAMESPACE"))
      nameSpace = parameterValue;
    if (parameterName.equals("APPLICATION"))
      applName = parameterValue;
    if (parameterName.equals("VERSION"))
      version = parameterValue;
    if (parameterName.equals("BACKUP"))
      backup = parameterValue;
    if (parameterName.equals("USERNAME"))
      userName = parameterValue;
    if (parameterName.equals("DEPLID"))
      deplID = parameterValue;
  }
  public String getUserName() {
    return userName;
  }
  public String getDeplID() {
    return deplID;
  }

  /**
   * Throws NumberFormatException when BACKUP was absent or not numeric, since backup then stays ""
   * or holds non-digits.
   */
  public int getBackupVersion() {
    int backupVersion = Integer.valueOf(backup).intValue();
    return backupVersion;
  }

  public String getNameSpace() {
    return nameSpace;
  }

  public String getApplName() {
    return applName;
  }

  public String getVersion() {
    return version;
  }

  /**
   * The "*" fallback applies only to null; tokens from StringTokenizer never are.
   */
  private String checkToken(String token) {
    String goodToken = "*";
    if (token != null)
      goodToken = token.trim();
    return goodToken;
  }
}
