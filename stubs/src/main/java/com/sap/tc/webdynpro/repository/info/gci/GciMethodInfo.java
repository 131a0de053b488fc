// Stand-in for GciMethodInfo of the web UI framework runtime: metadata of a repository model, read by the repository stand-in.
package com.sap.tc.webdynpro.repository.info.gci;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
@java.lang.annotation.Target(java.lang.annotation.ElementType.METHOD)
public @interface GciMethodInfo {
    GciMethodTypeEnum type();
    String memberName() default "";
    Class memberClass() default void.class;
}
