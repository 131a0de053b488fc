/*
 * Mixin metaclass that gives deployable objects a tlogo kind, an original language, a generated
 * flag, a responsible user and an owning software package. The first three are plain attributes.
 * The user and the package are references, and the TransportableUser and
 * TransportableSoftwarePackage associations hold the same links from the association side.
 */
package com.sap.ip.bi.softwaredeployment;

public interface Transportable extends javax.jmi.reflect.RefObject {

  public static final java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[] {"bi", "SoftwareDeployment", "Transportable"};

  public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.softwaredeployment.Transportable";

  public com.sap.ip.bi.core.TlogoKind getTlogo();

  public void setTlogo(com.sap.ip.bi.core.TlogoKind tlogo);

  public java.lang.String getOriginalLanguage();

  public void setOriginalLanguage(java.lang.String originalLanguage);

  public boolean isGenerated();

  public void setGenerated(boolean generated);

  public com.sap.ip.bi.businessinformation.User getResponsible();

  public void setResponsible(com.sap.ip.bi.businessinformation.User responsible);

  public com.sap.ip.bi.softwaredeployment.SoftwarePackage getSoftwarePackage();

  public void setSoftwarePackage(com.sap.ip.bi.softwaredeployment.SoftwarePackage softwarePackage);

}
