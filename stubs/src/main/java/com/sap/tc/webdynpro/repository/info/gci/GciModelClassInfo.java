// Stand-in for GciModelClassInfo of the web UI framework runtime: metadata of a repository model, read by the repository stand-in.
package com.sap.tc.webdynpro.repository.info.gci;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
@java.lang.annotation.Target(java.lang.annotation.ElementType.TYPE)
public @interface GciModelClassInfo {
    Class model();
    Class superClass() default void.class;
    GciPropertyInfo[] properties() default {};
    boolean isAbstract() default false;
    boolean isVMO() default false;
}
