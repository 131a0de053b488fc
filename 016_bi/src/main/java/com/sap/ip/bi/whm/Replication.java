package com.sap.ip.bi.whm;

/** 
 * Replication of data sources from a source system.
 */
public interface Replication
   extends com.sap.ip.bi.core.Object {
   /** 
   * Returns the source system this replication reads from.
   */
   public com.sap.ip.bi.core.System getSourceSystem();
   
   /** 
   * Sets the source system this replication reads from.
   */
   public void setSourceSystem(com.sap.ip.bi.core.System value);
   
   /** 
   * Return the collection of data sources of this replication. 
   */
   public java.util.Collection getDataSources();
   /**
    * getSourceSystem is single-valued while getDataSources is a collection. These are the same
    * multiplicities that ReplicationSourceSystem and ReplicationDataSource show.
    */
   public static final String[]QUALIFIED_NAME_MOF={"bi","whm","Replication"};
   public static final String QUALIFIED_NAME_JAVA="com.sap.ip.bi.whm.Replication";
}
