// Stand-in for WDURLGenerator of the web UI framework runtime: paths and URLs of the resources (images, style sheets)
// deployed with a component. The stand-in host keeps them in the folder given by -Dwd.resources, else in the folder of
// the component's package on the class path (shipped in its part's src/main/resources), else in the working folder; the
// icon library in its subfolder sapicons; their URLs are relative to the application ("resources/...").
package com.sap.tc.webdynpro.services.sal.url.api;

import java.io.File;

import com.sap.tc.webdynpro.services.sal.deployment.api.WDDeployableObjectPart;

public class WDURLGenerator {
    public WDURLGenerator() {
    }

    private static String root() {
        return root(null);
    }

    private static String root(Object deployableObjectPart) {
        String folder = System.getProperty("wd.resources");
        if (folder == null && deployableObjectPart instanceof WDDeployableObjectPart
                && ((WDDeployableObjectPart) deployableObjectPart).getComponentClassName() != null) {
            String name = ((WDDeployableObjectPart) deployableObjectPart).getComponentClassName();
            java.net.URL url = WDURLGenerator.class.getClassLoader().getResource(name.substring(0, name.lastIndexOf('.')).replace('.', '/'));
            if (url != null && "file".equals(url.getProtocol())) {
                try {
                    folder = new File(url.toURI()).getPath();
                } catch (java.net.URISyntaxException e) {
                    folder = null;
                }
            }
        }
        return new File(folder == null ? "." : folder).getAbsolutePath();
    }

    public static String getResourcePath(Object deployableObjectPart) {
        return root(deployableObjectPart);
    }

    public static String getResourcePath(WDDeployableObjectPart deployableObjectPart, String resourceName) {
        return root(deployableObjectPart) + File.separator + resourceName;
    }

    public static String getSAPIconsResourcePath() {
        return root() + File.separator + "sapicons";
    }

    /**
     * The part is ignored, so every component gets "resources/" plus the name, unlike the runtime,
     * whose URL names the component's deployable object.
     */
    public static String getWebResourceUrl(WDDeployableObjectPart deployableObjectPart, String resourceName) {
        return "resources/" + resourceName;
    }
}
