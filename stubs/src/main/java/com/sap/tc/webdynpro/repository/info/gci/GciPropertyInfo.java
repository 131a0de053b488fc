// Stand-in for GciPropertyInfo of the web UI framework runtime: metadata of a repository model, read by the repository stand-in.
package com.sap.tc.webdynpro.repository.info.gci;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface GciPropertyInfo {
    String name();
    String type();
}
