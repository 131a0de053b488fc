/*
 * Declares a JMI association linking level-members set expressions to an OLAP Level. Each
 * IBILevelMembers resolves to at most one Level, while a Level can be reached from many of them.
 */
package com.sap.ip.bi.sdk.dac.olap.query.assoc;

public interface IBILevelMembersReferenceLevel extends javax.jmi.reflect.RefAssociation
{
   /**
    * Metamodel path of the association: package, subpackage, then association name, whose last
    * entry matches the simple name in QUALIFIED_NAME_JAVA.
    */
   static final String QUALIFIED_NAME_MOF[] = {
      "query",
      "assoc",
      "IBILevelMembersReferenceLevel" };

   final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBILevelMembersReferenceLevel";

   boolean exists ( com.sap.ip.bi.sdk.dac.olap.query.msx.IBILevelMembers levelMembers,  org.omg.cwm.analysis.olap.Level level );
   java.util.Collection getLevelMembers  ( org.omg.cwm.analysis.olap.Level level);
   org.omg.cwm.analysis.olap.Level getLevel  ( com.sap.ip.bi.sdk.dac.olap.query.msx.IBILevelMembers levelMembers);
   boolean add ( com.sap.ip.bi.sdk.dac.olap.query.msx.IBILevelMembers levelMembers,  org.omg.cwm.analysis.olap.Level level );
   boolean remove  ( com.sap.ip.bi.sdk.dac.olap.query.msx.IBILevelMembers levelMembers,  org.omg.cwm.analysis.olap.Level level );
}
