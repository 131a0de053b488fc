/*
 * Declares a link as a description paired with a URL string.
 */
package com.sap.ip.bi.supportdesk.model;

public interface ILink {

    public String getDescription();

    public String getUrl();

}
