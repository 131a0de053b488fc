/*
 * Builds the top-level node whose children are one system node per connection-pool alias, plus an
 * optional portal node, and later tears them down again. getChildrenInternal reads the aliases
 * from the connection pool and, unless lazy system initialization is on, gets a provider gateway
 * for each alias. It caches each gateway in osProviderGateways across calls and keeps a node only
 * if it offers at least one requested leaf type. Every node it returns is appended to
 * createdNodes, and destroy later destroys those nodes and releases the cached gateways.
 */
package com.sap.ip.bi.bics.objectservices.consumer.impl.nodes;

import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.service.IServiceManagement;
import com.sap.ip.bi.base.application.statistic.IStatisticEvent;
import com.sap.ip.bi.base.service.connection.IConnectionPool;
import com.sap.ip.bi.base.service.connection.ISystemDescription;
import com.sap.ip.bi.bics.objectservices.consumer.IOsConsumerNode;
import com.sap.ip.bi.bics.objectservices.consumer.IOsConsumerNodeSystem;
import com.sap.ip.bi.bics.objectservices.generic.OsMasterDisplayMode;
import com.sap.ip.bi.bics.objectservices.generic.OsNode;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeLeaf;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeTopLevel;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderGateway;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderGatewayDescription;
import com.sap.ip.bi.shared.SharedText;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class OsConsumerNodeSystems
  extends OsConsumerNodeGeneric
{
    /**
     * Map key for the portal node; it shares the alias map with real system aliases, so a pool
     * alias equal to this string would be replaced by the portal node.
     */
    private static String PORTAL_ALIAS = "@PORTAL@";
    /**
     * Gateways by system alias, filled on first use in getChildrenInternal and reused on later
     * calls; a null result from createService is stored too, so that alias is not tried again.
     * Each entry is released in destroy with this node as owner.
     */
    private final TreeMap<String, IOsProviderGateway> osProviderGateways = new TreeMap();
    /**
     * Every node returned by getChildrenInternal; repeated calls append new nodes rather than
     * replacing old ones.
     */
    private List<OsNode> createdNodes = new ArrayList();
    
    public OsConsumerNodeSystems(IAccessContainer accessContainer, OsConsumerNodeGeneric parent)
    {
        super(accessContainer, parent);
    }
    
    /**
     * Child nodes are destroyed before the gateways are released, then the parent class cleans up.
     * createdNodes is set to null, so getChildrenInternal must not run after this.
     */
    @Override
    public void destroy()
    {
        for (OsNode n : this.createdNodes) {
            n.destroy();
        }
        this.createdNodes = null;
        Collection<IOsProviderGateway> values = this.osProviderGateways.values();
        IServiceManagement serviceManager = getApplicationBase().getServiceManager();
        for (IOsProviderGateway iOsProviderGateway : values) {
            serviceManager.releaseService(iOsProviderGateway, this);
        }
        super.destroy();
    }

    @Override
    public String getText() {
        return getLocalization().getLocalizedString(SharedText.class, SharedText._SYSTEMS);
    }

    @Override
    public String getTechnicalName() {
        return "SYSTEMS";
    }

    public String getDefaultAttributeTechnicalName() {
        return null;
    }

    public String getDefaultAttributeText() {
        return null;
    }

    @Override
    protected IOsConsumerNode[] getChildrenInternal(OsNodeType[] leafTypes, OsMasterDisplayMode displayMode)
    {
        Map<String, OsConsumerNodeGeneric> systemAliasToNodeMap = new TreeMap<String, OsConsumerNodeGeneric>();
        IConnectionPool pool = getApplicationBase().getConnectionPool();
        String[] systemAliases = pool.getAliases();
        String masterSystemAlias = getApplicationBase().getConnectionPool().getMasterSystemAlias();
            
        IStatisticEvent statevent = getApplicationBase().getStatisticManagerBase().startProfilingEvent("OsConsumerNodeSystems:getChildrenInternal, consumergateway for each system in system landscape");
            
        // lazy systems get a node without a provider gateway
        boolean isLazy = getAccessContainer().getServiceDescription().hasLazySystemsInitialization();
        OsConsumerNodeSystem systemNode = null;
        for (String systemAlias : systemAliases)
        {
            // A duplicate alias in the pool yields only one node.
            if (!(systemAliasToNodeMap.containsKey(systemAlias)))
            {
                boolean isMasterSystem = systemAlias.equals(masterSystemAlias);
                // In lazy mode the alias doubles as the display text and no leaf-type filter is
                // applied, so every alias is kept.
                if(isLazy)
                {
                    systemNode = new OsConsumerNodeSystem(getAccessContainer(), this, systemAlias, systemAlias, null, isMasterSystem);
                    systemAliasToNodeMap.put(systemAlias, systemNode);
                }
                else
                {
                    // The description is only used when no cached gateway exists for this alias.
                    IOsProviderGatewayDescription serviceDescription = IOsProviderGateway.SERVICE_TYPE.createServiceDescription(getApplicationBase());
                    serviceDescription.setSystemAlias(systemAlias);
                    IOsProviderGateway osProviderGateway = null;
                    if(this.osProviderGateways.containsKey(systemAlias))
                    {
                        osProviderGateway = this.osProviderGateways.get(systemAlias);
                    }
                    else
                    {
                        osProviderGateway = serviceDescription.createService(getApplicationBase(), this);
                        this.osProviderGateways.put(systemAlias, osProviderGateway);
                    }
                    // Without a gateway no node is added for the alias; an INFO message naming it
                    // is raised instead.
                    if ((osProviderGateway != null))
                    {
                        ISystemDescription desc = pool.getSystemDescription(systemAlias);
                        String systemText = (desc).getSystemText();
                        systemNode = new OsConsumerNodeSystem(getAccessContainer(), this, systemAlias, systemText, osProviderGateway, isMasterSystem);
                        // With a non-empty filter the node is kept only if it supports at least
                        // one requested leaf type; a null or empty filter keeps every node.
                        if ((leafTypes != null) && (leafTypes.length > 0))
                        {
                            OsNodeTypeLeaf[] nodeSupportedTypes = systemNode.getSupportedTypes();
                            OsNodeTypeLeaf[] leafIntersection = OsNodeTypeLeaf.leafIntersection(OsNodeType.getLeafTypesArray(leafTypes), nodeSupportedTypes);
                            if (leafIntersection.length != 0)
                            {
                                systemAliasToNodeMap.put(systemAlias, systemNode); 
                            }
                        }
                        else
                        {
                            systemAliasToNodeMap.put(systemAlias, systemNode);
                        }
                    }
                    else
                    {
                        getApplicationBase().getMessageManagerBase().addMessage(Level.INFO, SharedText.class, SharedText._SYSTEM_NOT_FOUND, new Object[] { systemAlias });
                    }
                }
            }
        }
        getApplicationBase().getStatisticManagerBase().endEvent(statevent);          
              
        // This profiling event wraps no work and ends at once.
        statevent = getApplicationBase().getStatisticManagerBase().startProfilingEvent("OsConsumerNodeSystems:getChildrenInternal, consumergateway for NoConnection system");
        getApplicationBase().getStatisticManagerBase().endEvent(statevent);
              
        statevent = getApplicationBase().getStatisticManagerBase().startProfilingEvent("OsConsumerNodeSystems:getChildrenInternal, consumergateway for Portal system");
              
        // The portal node is never marked as master system and passes through the same leaf-type
        // filter.
        IOsProviderGateway osp =  getAccessContainer().getPortalGateway();
                
        if((osp) != null)
        {
            String portalText = getLocalization().getLocalizedString(SharedText.class, SharedText._PORTAL);
            systemNode = new OsConsumerNodeSystem(getAccessContainer(), this, PORTAL_ALIAS, portalText, osp, false);

            if ((leafTypes != null) && (leafTypes.length > 0))
            {
                OsNodeTypeLeaf[] systemNodeSupportedTypes = systemNode.getSupportedTypes();
                OsNodeTypeLeaf[] leafIntersection = OsNodeTypeLeaf.leafIntersection(OsNodeType.getLeafTypesArray(leafTypes), systemNodeSupportedTypes);
                if (leafIntersection.length != 0)
                {
                    systemAliasToNodeMap.put(PORTAL_ALIAS, systemNode);
                }
            }
            else
            {
                systemAliasToNodeMap.put(PORTAL_ALIAS, systemNode);
            }
        }
        getApplicationBase().getStatisticManagerBase().endEvent(statevent);
              
        // The returned nodes are recorded so that destroy can destroy them.
        Collection<OsConsumerNodeGeneric> values = systemAliasToNodeMap.values();
        this.createdNodes.addAll(values);
        return values.toArray(new IOsConsumerNodeSystem[0]);
    }

    @Override
    public OsNodeType getType() {
        return OsNodeTypeTopLevel.SYSTEMS_TOPLEVEL;
    }

    @Override
    public boolean isFolder() {
        return false;
    }

    public OsNodeTypeTopLevel getTopLevelFolderType() {
        return OsNodeTypeTopLevel.SYSTEMS_TOPLEVEL;
    }

    public String getSystem() {
        return null;
    }
}
