package com.sap.ip.bi.base.service.platform;

/**
 * Exception helper converting throwables into html documents.
 */
public interface IExceptionHelper {
	/**
	 * Generate html document with exception information.
	 * 
	 * @param e the throwable that should be converted
	 * @return the html content
	 */
	public String convertToHtmlDocument(Throwable e);
	
	/**
	* Generate html document with exception information with a modified text for a time out problem.
	* 
	* @param e the throwable that should be converted
	* @return the html content
	*/
	public String convertToHtmlTimeOutDocument(Throwable e);
	
	/**
	 * Returns the content type (MIME type) of the content created by {@link IExceptionHelper#convertToHtmlDocument}.
	 * 
	 * @return the content type for the html doc.
	 */
	public String getContentType();
}
