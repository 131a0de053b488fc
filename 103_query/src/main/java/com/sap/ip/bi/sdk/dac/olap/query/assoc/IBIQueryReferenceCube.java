/*
 * Declares a JMI association that gives each query at most one OLAP Cube, while getQuery lists
 * every query linked to a Cube.
 */
package com.sap.ip.bi.sdk.dac.olap.query.assoc;

public interface IBIQueryReferenceCube extends javax.jmi.reflect.RefAssociation
{
   /**
    * Metamodel path given as package, subpackage and association name.
    */
   static final String QUALIFIED_NAME_MOF[] = {
      "query",
      "assoc",
      "IBIQueryReferenceCube" };

   final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIQueryReferenceCube";

   /**
    * The query comes first and the cube second in every link operation.
    */
   boolean exists ( com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery query,  org.omg.cwm.analysis.olap.Cube cube );
   java.util.Collection getQuery  ( org.omg.cwm.analysis.olap.Cube cube);
   org.omg.cwm.analysis.olap.Cube getCube  ( com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery query);
   boolean add ( com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery query,  org.omg.cwm.analysis.olap.Cube cube );
   boolean remove  ( com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery query,  org.omg.cwm.analysis.olap.Cube cube );
}
