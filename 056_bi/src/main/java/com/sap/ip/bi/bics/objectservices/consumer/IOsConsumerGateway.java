package com.sap.ip.bi.bics.objectservices.consumer;

import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.bics.objectservices.consumer.impl.OsConsumerGatewayDescription;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeLeaf;

import java.io.IOException;

/**
 * This is gateway interface to the object services framework.
 * You can navigate through OS framework using this interface and execute
 * queries on systems with support of OS
 */
public interface IOsConsumerGateway extends IService
{
  /**
   * Registers this service under the name BICS_CONSUMER_OBJECT_SERVICES and binds it to its
   * description interface and to OsConsumerGatewayDescription, whose constructor hands this same
   * constant back to its base class. OsConsumerGateway.getServiceDescription casts to
   * IOsConsumerGatewayDescription on the strength of this binding, so changing the description
   * type here also means changing that cast and the description's constructor.
   */
  public static final ServiceType<IOsConsumerGatewayDescription, IOsConsumerGateway> SERVICE_TYPE = ServiceType.create("BICS_CONSUMER_OBJECT_SERVICES", IOsConsumerGateway.class, IOsConsumerGatewayDescription.class, OsConsumerGatewayDescription.class);

  /**
   * This method gets the root node.
   * You can navigate through nodes using free tree navigation
   * @return new root node instance.
   */
  public IOsConsumerNode getRootNode();

  /**
   * This method gets the system node of a particular system
   * @param systemAlias Alias used as technical name of BICS connection
   * @return new system node instance.
   */
  public IOsConsumerNodeSystem getSystemNode(String systemAlias);

  /**
   * This method gets the system node for a particular query
   * @param loadTypes Types to be supported by channel
   * @return new system node list instance.
   */
  public IOsConsumerNodeSystem[] lookupSystemsForTypes(OsNodeTypeLeaf[] loadTypes);

  /**
   * This method executes lookup of nodes on a provided object services path
   * on the root node of this gateway instance.
   * @throws java.io.IOException
   * @return new node array instance.
   */
  public IOsConsumerNode[] lookupNodes(String objectServicesPath) throws IOException;

  /**
   * This method executes lookup of a node on a provided object services path.
   * This method returns always the last element of node path.
   * @throws java.io.IOException
   * @return new node instance.
   */
  public IOsConsumerNode lookupNode(String objectServicesPath) throws IOException;

  /**
   * This method returns for a given node type the localized text depending
   * on user session language.
   * @param type Node type
   * @return Localized text for node type
   */
  public String getTextForType(OsNodeType type);

  /**
   * This method returns a mimetype for a given node type for visualization issues.
   * @param type Node type
   * @return mime type for node type.
   */
  public String getMimeForType(OsNodeType type);

  /**
   * This method returns alias of master system which is a configured master system
   * or anonymous if no master system is configured.
   * @return master system alias
   */
  public String getMasterSystemAlias();
}
