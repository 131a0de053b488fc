/*
 * Copies per-request values from a portal component request into public fields. These are the
 * user, a URL prefix built from scheme, host and port, the public resource path, the profile's
 * mode, the servlet protocol and the version parameter.
 */
package com.sap.ip.bi.supportdesk.j2ee;

import com.sap.ip.bi.supportdesk.utils.UrlUtils;
import com.sap.security.api.IUser;
import com.torberel.portal.prt.component.IPortalComponentRequest;

import javax.servlet.http.HttpServletRequest;

public class J2eeProperties {

    public String publicResourcePath = null;
    public IUser user = null;
    public String j2eeUrlPrefix = null;
    public String mode;
    public String protocol;
    public String urlParameterVersion;

    public J2eeProperties(IPortalComponentRequest portalComponentRequest) {
        user = portalComponentRequest.getUser();
        j2eeUrlPrefix = getJ2EEURLPrefix(portalComponentRequest);
        publicResourcePath = portalComponentRequest.getPublicResourcePath();
        mode = portalComponentRequest.getComponentContext().getProfile().getProperty("mode");
        // This is the servlet getProtocol value, such as HTTP/1.1, not the scheme used for the URL
        // prefix.
        protocol = portalComponentRequest.getServletRequest().getProtocol();
        // A profile without a mode property falls back to "default"; urlParameterVersion gets no
        // such default.
        if (mode == null) {
            mode = "default";
        }
        urlParameterVersion = portalComponentRequest.getParameter("version");
    }

    private String getJ2EEURLPrefix(IPortalComponentRequest portalComponentRequest) {
        HttpServletRequest httpServletRequest = portalComponentRequest.getServletRequest();
        // Here protocol is the request scheme, such as http or https.
        String protocol = httpServletRequest.getScheme();
        String serverName = httpServletRequest.getServerName();
        // A numeric port such as 8080 is passed on as the string "8080".
        String serverPort = String.valueOf(httpServletRequest.getServerPort());
        String j2eeUrlPrefix = UrlUtils.getUrlPrefix(protocol, serverName, serverPort);
        return j2eeUrlPrefix;
    }
}
