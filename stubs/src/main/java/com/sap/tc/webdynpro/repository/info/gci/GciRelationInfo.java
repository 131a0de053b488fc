// Stand-in for GciRelationInfo of the web UI framework runtime: metadata of a repository model, read by the repository stand-in.
package com.sap.tc.webdynpro.repository.info.gci;

import com.sap.tc.cmi.metadata.CMICardinality;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface GciRelationInfo {
    Class classA();
    String roleNameA();
    CMICardinality cardinalityA();
    boolean isNavigableA() default false;
    boolean isAggregationA() default false;
    Class classB();
    String roleNameB();
    CMICardinality cardinalityB();
    boolean isNavigableB() default false;
    boolean isAggregationB() default false;
}
