/*
 * Declares methods that turn a Throwable into a String document, one per error kind its name
 * gives, plus one returning a content type.
 */
package com.sap.ip.bi.base.service.platform;

public interface IExceptionHelper {

	
    public String convertToHtmlDocument(Throwable th);
    public String convertToHtmlTimeOutDocument(Throwable th);
    public String convertToHtmlMemoryDocument(Throwable th);
    public String convertToHtmlMaxSessionLimitDocument_User(Throwable th);
    public String convertToHtmlMaxSessionLimitDocument_Global(Throwable th);
    public String getContentType();
	
}
