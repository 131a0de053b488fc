// Stand-in for WDURLGenerator of the web UI framework runtime: paths and URLs of the resources (images, style sheets)
// deployed with a component. The stand-in host keeps them in the folder given by -Dwd.resources (default: the working
// folder), the icon library in its subfolder sapicons; their URLs are relative to the application ("resources/...").
package com.sap.tc.webdynpro.services.sal.url.api;

import java.io.File;

import com.sap.tc.webdynpro.services.sal.deployment.api.WDDeployableObjectPart;

public class WDURLGenerator {
    public WDURLGenerator() {
    }

    private static String root() {
        return new File(System.getProperty("wd.resources", ".")).getAbsolutePath();
    }

    public static String getResourcePath(Object deployableObjectPart) {
        return root();
    }

    public static String getResourcePath(WDDeployableObjectPart deployableObjectPart, String resourceName) {
        return root() + File.separator + resourceName;
    }

    public static String getSAPIconsResourcePath() {
        return root() + File.separator + "sapicons";
    }

    public static String getWebResourceUrl(WDDeployableObjectPart deployableObjectPart, String resourceName) {
        return "resources/" + resourceName;
    }
}
