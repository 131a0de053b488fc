// Stand-in for the message specifier of the proxy framework's generated proxies.
package com.sap.aii.proxy.framework.core;

import com.sap.mw.jco.JCO;

/** How a proxy sends its calls: over the RFC connection of this client. */
public class MessageSpecifier implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private transient JCO.Client jcoClient;

    public void setJcoClient(JCO.Client jcoClient) {
        this.jcoClient = jcoClient;
    }

    public JCO.Client getJcoClient() {
        return jcoClient;
    }
}
