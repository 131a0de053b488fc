/*
 * Class proxy that creates SoftwarePackage instances, either with default attribute values or with
 * the attributes set in one call.
 */
package com.sap.ip.bi.softwaredeployment;

public interface SoftwarePackageClass extends javax.jmi.reflect.RefClass {

  public static final java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[] {"bi", "SoftwareDeployment", "SoftwarePackage"};

  public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.softwaredeployment.SoftwarePackageClass";

  public com.sap.ip.bi.softwaredeployment.SoftwarePackage createSoftwarePackage();

  /**
   * The arguments are name and visibility, the component's specification flag, version and
   * location, then the Transportable values tlogo, originalLanguage and generated. The responsible
   * user and owning package are not parameters, so they are set afterwards through the setters or
   * the association proxies.
   */
  public com.sap.ip.bi.softwaredeployment.SoftwarePackage createSoftwarePackage(java.lang.String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility, boolean isSpecification, java.lang.String version, java.lang.String location, com.sap.ip.bi.core.TlogoKind tlogo, java.lang.String originalLanguage, boolean generated);

}
