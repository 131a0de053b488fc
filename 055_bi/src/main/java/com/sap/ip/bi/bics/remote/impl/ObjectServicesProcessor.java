/*
 * Answers landscape and data source lookups using the application taken from the connection
 * context at construction. getLandscape turns the connector landscape's aliases into name-only
 * labels. getDataSources runs a name search for queries on one system through a short-lived object
 * services gateway and turns each hit into a label with technical name and text. Both results are
 * wrapped in web-service container objects, and a failed lookup yields an empty data source list
 * rather than null.
 */
package com.sap.ip.bi.bics.remote.impl;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.service.connection.IConnectorLandscape;
import com.sap.ip.bi.bics.objectservices.consumer.IOsConsumerGateway;
import com.sap.ip.bi.bics.objectservices.consumer.IOsConsumerGatewayDescription;
import com.sap.ip.bi.bics.objectservices.consumer.IOsConsumerNode;
import com.sap.ip.bi.bics.objectservices.consumer.IOsConsumerNodeSystem;
import com.sap.ip.bi.bics.objectservices.consumer.IOsConsumerSearchResult;
import com.sap.ip.bi.bics.objectservices.generic.OsAttributeType;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeLeaf;
import com.sap.ip.bi.bics.objectservices.search.IOsSearchCriteria;
import com.sap.ip.bi.bics.objectservices.search.IOsSearchExpression;
import com.sap.ip.bi.bics.remote.elements.WsLabel;
import com.sap.ip.bi.bics.remote.elements.os.WsDataSources;
import com.sap.ip.bi.bics.remote.elements.os.WsSystemLandscape;
import com.sap.ip.bi.bics.remote.impl.rmi.ApplicationCreationException;
import com.sap.ip.bi.bics.remote.impl.rmi.cc.IConnectionContext;

/**
 * Provides system landscape and data source lookups through the object services.
 */
public class ObjectServicesProcessor
{
  /**
   * Kept for the lifetime of the processor; every lookup goes through this application.
   */
  private final IApplication application;
  
  
  
  
  /**
   * Constructor.
   * 
   * @throws ApplicationCreationException 
   */
  public ObjectServicesProcessor(IConnectionContext cc) throws ApplicationCreationException
  {
    application = cc.getApplication();
  }
  
  

  /**
   * Returns the system aliases of the connector landscape.
   * 
   * @return The list of system aliases.
   */
  public WsSystemLandscape getLandscape()
  {
    IConnectorLandscape connectorLandscape = application.getConnectorLandscape();
    String[] aliases = connectorLandscape.getLandscapeAliases();
    
    WsSystemLandscape wsl = new WsSystemLandscape();
    // Labels are filled in the same order as the aliases, and only the name is set.
    WsLabel[] lAliases = new WsLabel[aliases.length];
    int i=0;
    for (String aliase : aliases)
    {
      lAliases[i] = new WsLabel();
      lAliases[i].setName(aliase);
      i++;
    }
    wsl.setSystemAliases(lAliases);
    
    return wsl;
  }
  
  
  /**
   * Returns all queries of the given system whose name matches the given pattern.
   * 
   * @param dataServerName Name of the given system.
   * @param queryViewPattern Pattern of the query name.
   * 
   * @return The list of matching queries.
   */
  public WsDataSources getDataSources(String dataServerName, String queryViewPattern)
  {
    IOsConsumerNode[] queryNodes = getMatchingQueries(application, dataServerName, queryViewPattern);
    // A null result, from a missing application or an unknown system, becomes an empty array so
    // the caller always receives a list.
    if (queryNodes == null)
    {
      queryNodes = new IOsConsumerNode[0];
    }
    
    WsDataSources dataSources = new WsDataSources();
    
    WsLabel[] qLabels = new WsLabel[queryNodes.length];
    
    int i=0;
    for (IOsConsumerNode queryNode : queryNodes)
    {
      // Each label gets the node's technical name as its name and the node's text as its label
      // text.
      qLabels[i] = new WsLabel();
      qLabels[i].setName(queryNode.getTechnicalName());
      qLabels[i].setLabelText(queryNode.getText());
      i++;
    }
    
    dataSources.setDataSources(qLabels);
    
    return dataSources;
  }
  

  /**
   * Creates an object services gateway for the application, looks up the named system node and
   * searches it by name. Returns null when the application is null or the system is not found, and
   * otherwise the search result array.
   */
  private IOsConsumerNode[] getMatchingQueries(IApplication lBicsApplication, String system, String iPattern)
  {
    IOsConsumerNode[] queryNodes = null;
    if (lBicsApplication != null)
    {
      IOsConsumerGatewayDescription lServiceDescription
        = IOsConsumerGateway.SERVICE_TYPE.createServiceDescription(lBicsApplication);
      IOsConsumerGateway lObjectService = (IOsConsumerGateway) lBicsApplication.createService(lServiceDescription, lBicsApplication);

      IOsConsumerNodeSystem lSystemNode = lObjectService.getSystemNode(system);
      
      if (lSystemNode != null)
      {
        OsNodeTypeLeaf[] nodeTypes = new OsNodeTypeLeaf[] {
          OsNodeTypeLeaf.QUERY_VIEW, 
          OsNodeTypeLeaf.QUERY};

        IOsSearchCriteria lSearchCriteria = lSystemNode.createSearchCriteria();

        // The search is restricted to the array's second entry, QUERY.
        lSearchCriteria.setLeafType(nodeTypes[1]);

        IOsSearchExpression lSearchExpression = lSearchCriteria.createExpression();
        lSearchExpression.setAttribute(OsAttributeType.NAME);
        // The pattern becomes the low value of an EQUAL comparison on the node name, which is
        // added to the criteria's expression list.
        lSearchExpression.setLowValue(iPattern);
        lSearchExpression.setOperator(IOsSearchExpression.Operator.EQUAL);
        lSearchExpression.setStringSearchOptions(4);
        lSearchCriteria.getExpressionList().add(lSearchExpression);

        IOsConsumerSearchResult lSearchResult = lSystemNode.search(lSearchCriteria);
        queryNodes = lSearchResult.getResult();
      }
      // The gateway service is released once the search of its system node is done; the node
      // creates its provider services through the gateway's application.
      lBicsApplication.releaseService(lObjectService, lBicsApplication);
    }
    return queryNodes;
  }
}
