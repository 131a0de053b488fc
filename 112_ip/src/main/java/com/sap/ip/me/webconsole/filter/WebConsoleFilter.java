/*
 * Holds seven text criteria for a web console filter and fills them from HTTP request parameters.
 * Each field starts as an empty string, and every setter turns null into an empty string, so the
 * getters never return null. updateFromRequest runs one private helper per field. Each helper
 * reads one named request parameter and calls the matching setter only when that parameter is
 * present, so the same instance keeps earlier values for any criterion a request leaves out.
 */
package com.sap.ip.me.webconsole.filter;

import javax.servlet.http.HttpServletRequest;

/**
 * Object to hold the filtering properties
 */
public class WebConsoleFilter {

  /**
   * Every criterion starts empty rather than null, and the setters below keep that rule.
   */
  private String accountName = "";
  private String componentName = "";
  private String deviceId = "";
  private String deviceName = "";
  private String deploymentStatus = "";
  private String deviceTemplateName = "";
  private String role = "";

  public WebConsoleFilter(){
  }


  public String getAccountName() {
    return this.accountName;
  }

  public String getDeploymentStatus() {
    return this.deploymentStatus;
  }

  public String getDeviceId() {
    return this.deviceId;
  }

  public String getDeviceName() {
    return this.deviceName;
  }

  public String getDeviceTemplateName() {
    return this.deviceTemplateName;
  }

  public String getRole() {
    return this.role;
  }

  /**
   * Null clears the criterion to an empty string instead of being stored; every other setter here
   * follows the same rule.
   */
  public void setAccountName(String value) {
    if (null == value)
      this.accountName = "";
    else
      this.accountName = value;
  }

  public void setDeploymentStatus(String value) {
    if (null == value)
      this.deploymentStatus = "";
    else
      this.deploymentStatus = value;
  }

  public void setDeviceId(String value) {
    if (null == value)
      this.deviceId = "";
    else
      this.deviceId = value;
  }

  public void setDeviceName(String value) {
    if (null == value)
      this.deviceName = "";
    else
      this.deviceName = value;
  }

  public void setDeviceTemplateName(String value) {
    if (null == value)
      this.deviceTemplateName = "";
    else
      this.deviceTemplateName = value;
  }

  public void setRole(String value) {
    if (null == value)
      this.role = "";
    else
      this.role = value;
  }

  public String getComponentName() {
    return this.componentName;
  }

  public void setComponentName(String value) {
    if (null == value)
      this.componentName = "";
    else
      this.componentName = value;
  }

  /**
   * Each helper writes only its own field, so the call order does not change the result. Example:
   * a filter holding deviceName "D1" that receives only STATUS=active keeps "D1" and sets
   * deploymentStatus to "active". A parameter sent with an empty value clears its criterion to "".
   */
  public void updateFromRequest(HttpServletRequest request)
  {
    updateAccountName(request);
    updateComponentName(request);
    updateDeviceId(request);
    updateDeviceName(request);
    updateDeploymentStatus(request);
    updateDeviceTemplateName(request);
    updateRole(request);
  }

  private void updateDeviceId(HttpServletRequest request)
  {
    // This null check separates an absent parameter, which keeps the old value, from a present
    // one; without it the setter would clear deviceId on every request that omits DEVICEID.
    String _deviceId = request.getParameter("DEVICEID");
    if (null != _deviceId)
      this.setDeviceId(_deviceId);
  }

  private void updateAccountName(HttpServletRequest request)
  {
    // The account name comes from the USERNAME parameter, and the component name below comes from
    // APPLICATION, not from parameters named after the fields.
    String _accountName = request.getParameter("USERNAME");
    if (null != _accountName)
      this.setAccountName(_accountName);
  }

  private void updateComponentName(HttpServletRequest request)
  {
    String _componentName = request.getParameter("APPLICATION");
    if (null != _componentName)
      this.setComponentName(_componentName);
  }

  private void updateDeviceName(HttpServletRequest request)
  {
    String _deviceName = request.getParameter("DEVICE_NAME");
    if (null != _deviceName)
      this.setDeviceName(_deviceName);
  }
  
  private void updateDeploymentStatus(HttpServletRequest request)
  {
    String _deploymentStatus = request.getParameter("STATUS");
    if (null != _deploymentStatus)
      this.setDeploymentStatus(_deploymentStatus);
  }
  
  private void updateDeviceTemplateName(HttpServletRequest request)
  {
    String _deviceTemplateName = request.getParameter("DEVICE_TEMPLATE");
    if (null != _deviceTemplateName)
      this.setDeviceTemplateName(_deviceTemplateName);
  }
  
  private void updateRole(HttpServletRequest request)
  {
    String _role = request.getParameter("ROLE");
    if (null != _role)
      this.setRole(_role);
  }
}
