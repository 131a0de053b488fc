/*
 * Names of the remote ABAP function modules that BWOsProviderRfcFunctions creates through the RFC
 * proxy; each value must match the backend module name exactly.
 */
package com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes.rfc;

public class AbapRfcFunctionConstants
{
  public final static String GET_PROPS_FOR_NODES = "RSOBJS_GET_PROPS_FOR_NODES";
  public final static String GET_SUPPORTED_TYPES = "RSOBJS_GET_SUPPORTED_TYPES";
  public final static String GET_CHILDREN = "RSOBJS_GET_CHILDREN";
  public final static String ALTER_NODE_REFS = "RSOBJS_ALTER_NODE_REFS";
  public final static String INIT = "RSOBJS_INIT";
  public final static String GET_NODES = "RSOBJS_GET_NODES";
}
