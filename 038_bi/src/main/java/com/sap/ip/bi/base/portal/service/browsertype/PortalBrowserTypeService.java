package com.sap.ip.bi.base.portal.service.browsertype;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.service.browsertype.BrowserTypeService;
import com.sap.ip.bi.base.service.browsertype.IBrowserType;
import com.sap.tc.ur.browser.BrowserDescriptor;

/**
 * portal specific browser type service
 *
 */
public class PortalBrowserTypeService extends BrowserTypeService implements
        IBrowserType {
	
    /**
     * Registers a new instance as the shared browser type service, and release clears it. Both are
     * synchronized on the class.
     */
    public static synchronized void init() {
        setInstance(new PortalBrowserTypeService());

    }

    public static synchronized void release() {
        setInstance(null);
    }
    
	/**
	 * get the browser type as determined by the portal's browser descriptor;
	 * unknown user agents are treated as IE5
	 * 
	 * @param userAgent user agent string
	 * @return id of the browser descriptor
	 */
	public String getBrowserType(String userAgent) {
		// A user agent that does not parse falls back to IE5, so an id is always returned.
		BrowserDescriptor descriptor = BrowserDescriptor.parse(userAgent);
		if(descriptor == null) {
			descriptor = BrowserDescriptor.IE5;
		}
		return descriptor.getId();
	}

	/**
	 * check if ajax support is available
	 * @param userAgent
	 * @return <code>true</code> if the browser associated with the user agent supports AJAX, <code>false</code> otherwise 
	 */
	public boolean supportsAjax(String userAgent) {
		// Unknown agents count as IE5 and therefore have no AJAX support. Descriptors are compared
		// by identity against the constants.
		BrowserDescriptor descriptor = BrowserDescriptor.parse(userAgent);
		if(descriptor == null) {
			descriptor = BrowserDescriptor.IE5;
		}
		// ajax supported by IE6, NS7, and Safari
		if(BrowserDescriptor.IE6 == descriptor ||
			BrowserDescriptor.NN7 == descriptor ||
			BrowserDescriptor.SF3 == descriptor) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * check if the browser of the user agent is a WebKit browser (Safari)
	 * @param userAgent user agent string
	 * @return <code>true</code> if the portal's browser descriptor is Safari
	 */
	public boolean supportsWebKit(String userAgent) {
		return BrowserDescriptor.SF3 == BrowserDescriptor.parse(userAgent);
	}

	/**
     * checks if the given user agent is from a business client.
	 * @param userAgent user agent string
	 * @return true if it is a business client user agent
	 */
	public boolean isInBusinessClient(String userAgent) {
		// A null user agent raises an error here instead of returning false.
		if(userAgent == null) {
			throw new BIBaseRuntimeException(PortalBrowserTypeService.class, "PortalBrowserTypeService_0001", new Object[] {userAgent});
		}
		// This is a case-sensitive substring match anywhere in the agent string.
		if(userAgent.indexOf("SAP NetWeaverBusinessClient") > -1) {
			return true;
		} else {
			return false;
		}
	}


}
