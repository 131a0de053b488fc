/*
 * Read-only view of a MIME resource: its source, an alternative source and an alternative text.
 */
package com.sap.ip.bi.base.application.display.mime;

public interface IMime {
	
    public String getSrc();
    
    public String getAlternativeSrc();
    
    public String getAlternativeText();

}
