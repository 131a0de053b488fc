/*
 * JMI association between a Transformation and the data transfer processes linked to it, navigable
 * in both directions, with a membership test and link add and remove.
 */
package com.sap.ip.bi.whm;

public interface DataTransferProcessTransformation extends javax.jmi.reflect.RefAssociation
{

  public final java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[]{
                                                       "bi", "whm", "DataTransferProcessTransformation"};
  public final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.whm.DataTransferProcessTransformation";

  public boolean exists(com.sap.ip.bi.transformation.Transformation transformation, DataTransferProcess dataTransferProcess);
  /**
   * A process maps to one Transformation, while getDataTransferProcess returns a Collection, so
   * one transformation can be linked to many processes.
   */
  public com.sap.ip.bi.transformation.Transformation getTransformation(DataTransferProcess dataTransferProcess);
  public java.util.Collection getDataTransferProcess(com.sap.ip.bi.transformation.Transformation transformation);
  public boolean add(com.sap.ip.bi.transformation.Transformation transformation, DataTransferProcess dataTransferProcess);
  public boolean remove(com.sap.ip.bi.transformation.Transformation transformation, DataTransferProcess dataTransferProcess);
}
