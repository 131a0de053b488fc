/*
 * Serializable value holder for one row of the console tables, used for application, deployment
 * and customizing rows alike. Each field starts as "" and changes only through its setter, so a
 * builder fills just the fields its row type needs and the rest stay empty. toString joins
 * twenty-four of the fields with "|", and RawTable sorts lists of these objects through the
 * getters.
 */
package com.sap.ip.me.webconsole.tables;

import java.io.Serializable;

public class RawLine implements Serializable {


    /**
     * Every field starts as "" rather than null, so the getters, toString and RawTable's compareTo
     * calls work on lines that were never filled. Passing null to a setter undoes this.
     */
    private String applName = "";
    private String nameSpace = "";
    private String version = "";
    private String createDate = "";
    private String createTime = "";
    private String changeDate = "";
    private String changeTime = "";
    private String createdBy = "";
    private String changedBy = "";
    private String applText = "";
    private String language = "";
    private String applType = "";
    private String buildNumber = "";
    private String homeVisible = "";
    private String runTime = "";
    private String index = "";
    private String setupFiles = "";
    private String roleAssigned = "";
    private String deplId = "";
    private String userName = "";
    private String status = "";
    private String protection = "";
    private String attributeName = "";
    private String attributeValue = "";
    
    /**
     * These three help fields are kept apart from the table columns and are not part of toString.
     */
    private String f4HelpValue = "";
    private String f4HelpName = "";
    private String f4HelpPurpose = "";
    
    /**
     * No field is set here beyond its "" default; callers fill a new line through the setters.
     */
    public RawLine() {

    }

    /**
     * Setters store the value exactly as given, with no trimming or null check.
     */
    public void setF4HelpValue(String newValue) {
        this.f4HelpValue = newValue;
    }

    public void setF4HelpName(String newValue) {
        this.f4HelpName = newValue;
    }

    public void setF4HelpPurpose(String newValue) {
        this.f4HelpPurpose = newValue;
    }


    
    public void setApplName(String newValue) {
      this.applName = newValue;
    }

    public void setNameSpace(String newValue) {
      this.nameSpace = newValue;
    }

    public void setVersion(String newValue) {
      this.version = newValue;
    }

    public void setCreateDate(String newValue) {
      this.createDate = newValue;
    }

    public void setCreateTime(String newValue) {
      this.createTime = newValue;
    }

    /**
     * Change date and time are held as text, because ApplicationTable and ConfigurationTable store
     * the toString of their date and time values here.
     */
    public void setChangeDate(String newValue) {
      this.changeDate = newValue;
    }

    public void setChangeTime(String newValue) {
      this.changeTime = newValue;
    }

    public void setCreatedBy(String newValue) {
        this.createdBy = newValue;
    }

    public void setChangedBy(String newValue) {
      this.changedBy = newValue;
    }

    public void setApplText(String newValue) {
      this.applText = newValue;
    }

    public void setLanguage(String newValue) {
      this.language = newValue;
    }

    public void setApplType(String newValue) {
      this.applType = newValue;
    }

    public void setBuildNumber(String newValue) {
      this.buildNumber = newValue;
    }

    public void setHomeVisible(String newValue) {
      this.homeVisible = newValue;
    }

    public void setRunTime(String newValue) {
      this.runTime = newValue;
    }

    /**
     * The index is held as text, so it sorts and prints as given, with no numeric conversion.
     */
    public void setIndex(String newValue) {
      this.index = newValue;
    }

    public void setSetupFiles(String newValue) {
      this.setupFiles = newValue;
    }

    public void setRoleAssigned(String newValue) {
      this.roleAssigned = newValue;
    }

    public void setDeplId(String newValue) {
      this.deplId = newValue;
    }

    public void setUserName(String newValue) {
      this.userName = newValue;
    }

    public void setStatus(String newValue) {
      this.status = newValue;
    }

    /**
     * When ConfigurationTable fills this, it holds "X", "" or "-".
     */
    public void setProtection(String newValue) {
      this.protection = newValue;
    }

    public void setAttributeName(String newValue) {
      this.attributeName = newValue;
    }

    public void setAttributeValue(String newValue) {
      this.attributeValue = newValue;
    }
    
    
    
    public String getF4HelpValue() {
        return this.f4HelpValue;
    }

    public String getF4HelpName() {
        return this.f4HelpName;
    }

    public String getF4HelpPurpose() {
        return this.f4HelpPurpose;
    }
    
    
    /**
     * Getters return the stored value, so each field reads "" until its setter is called.
     */
    public String getApplName() {
      return applName;
    }

    public String getNameSpace() {
      return nameSpace;
    }

    public String getVersion() {
      return version;
    }

    public String getCreateDate() {
      return createDate;
    }

    public String getCreateTime() {
      return createTime;
    }

    public String getChangeDate() {
      return changeDate;
    }

    public String getChangeTime() {
      return changeTime;
    }

    public String getCreatedBy() {
      return createdBy;
    }

    public String getChangedBy() {

        return changedBy;
    }

    public String getApplText() {
      return applText;
    }

    public String getLanguage() {
      return language;
    }

    public String getApplType() {
      return applType;
    }

    public String getBuildNumber() {
      return buildNumber;
    }

    public String getHomeVisible() {
      return homeVisible;
    }

    public String getRunTime() {
      return runTime;
    }

    public String getIndex() {
      return index;
    }

    public String getSetupFiles() {
      return setupFiles;
    }

    public String getRoleAssigned() {
      return roleAssigned;
    }

    public String getDeplId() {
      return deplId;
    }

    public String getUserName() {
      return userName;
    }

    public String getStatus() {
      return status;
    }

    public String getProtection() {
      return protection;
    }

    public String getAttributeName() {
      return attributeName;
    }

    public String getAttributeValue() {
      return attributeValue;
    }
  
    /**
     * Fields appear in declaration order from applName to attributeValue, each followed by "|"
     * except the last. A line with every field empty therefore prints as twenty-three "|"
     * characters, and a field set to null prints as the text "null".
     */
    public String toString() {
        String separator = "|";
        StringBuffer printLine = new StringBuffer();
        // The inner buffer builds the whole line and is then appended to printLine, so the result
        // equals the inner buffer's text.
        printLine.append((new StringBuffer()).append(applName).append(separator).append(nameSpace).append(separator).append(version).append(separator).append(createDate).append(separator)
        .append(createTime).append(separator).append(changeDate).append(separator).append(changeTime).append(separator).append(createdBy).append(separator).append(changedBy).append(separator).
        append(applText).append(separator).append(language).append(separator).append(applType).append(separator).append(buildNumber).append(separator).append(homeVisible).append(separator).append(runTime).
        append(separator).append(index).append(separator).append(setupFiles).append(separator).append(roleAssigned).append(separator).append(deplId).append(separator).append(userName).append(separator).
        append(status).append(separator).append(protection).append(separator).append(attributeName).append(separator).append(attributeValue).toString());
        
        return printLine.toString();
    }
  
}
