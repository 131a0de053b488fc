package com.sap.ip.mmr;

/**
 * Package factory of the repository's own metamodels, which the repository loads by this name for
 * each connection: the metamodel MMRReports (reports, data selections, progress monitors).
 */
public class PackageFactory extends com.sap.ip.mmr.mmrreports.PackageFactory {

   public PackageFactory(com.sap.ip.mmr.IConnection connection) {
     super(connection);
   }
}
