/*
 * Builds a table model of the portal system landscape and offers operations that create, delete
 * and modify BI system entries in the PCD. Each default system alias gets one row, with a
 * per-system properties table as its detail. The constructor reads every system through the system
 * landscape service and the PCD, records the SID of a system flagged as BI master, and fills rows
 * from SystemInfo objects. The create methods derive a name of the form SID + "CLNT" + client,
 * assemble an attribute map and hand it to one private method, which replaces any entry with that
 * name in the Systemlandscape folder. Alias and master-flag operations find systems by alias
 * through the service, then edit them through PCD contexts, and the router-string syntax check
 * chooses between host-based and connection-string templates for both creation and update.
 */
package com.sap.ip.bi.supportdesk.j2ee.impl;

import com.sap.ip.bi.supportdesk.model.AbstractTableModel;
import com.sap.ip.bi.supportdesk.model.AbstractTableModelWithDetails;
import com.sap.ip.bi.supportdesk.model.AbstractTableRow;
import com.sap.ip.bi.supportdesk.model.ITableModel;
import com.sap.ip.bi.supportdesk.model.ITableRow;
import com.sap.ip.bi.supportdesk.model.Status;
import com.sap.ip.bi.supportdesk.model.impl.StatusIcon;
import com.sap.ip.bi.supportdesk.utils.PcdUtils;
import com.sap.ip.bi.supportdesk.utils.UserUtils;
import com.sap.portal.pcm.CreateMethod;
import com.sap.portal.pcm.INewObjectDescriptor;
import com.sap.portal.pcm.OperationFailedException;
import com.sap.portal.pcm.admin.IAdminBase;
import com.sap.portal.pcm.admin.ValidationException;
import com.sap.portal.pcm.system.ISystem;
import com.sap.portal.pcm.system.ISystems;
import com.sap.security.api.IUser;
import com.torberel.portal.pcd.gl.IPcdContext;
import com.torberel.portal.prt.runtime.PortalRuntime;
import com.torberel.portal.prt.runtime.PortalRuntimeException;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import javax.naming.NameNotFoundException;
import javax.naming.NamingException;

/**
 * All Systemlandscape
 */
public class PortalSystemlandscapeSystems extends AbstractTableModelWithDetails
{
    /**
     * Column keys of the main table; the constructor registers them in this order, matching the
     * cell order that PortalSystemlandscapeSystemsContainer builds from a SystemInfo: status icon,
     * default alias, PCD path, aliases.
     */
    public static final String IS_BI_MASTER_COLUMN = "isBIMaster";
    public static final String DEFAULT_ALIAS_COLUMN = "defaultAlias";
    public static final String PCD_PATH_COLUMN = "pcdPath";
    public static final String ALIASES_COLUMN = "aliases";

    /**
     * PCD folder that holds the systems created here; entries are bound as children named SID +
     * "CLNT" + client, and updateRouterString and createSystemAlias reach them by the path
     * "Systemlandscape/" + that name.
     */
    public static final String SYSTEMLANDSCAPE_FOLDER = "Systemlandscape";

    /**
     * Set only by the constructor, from the r3name attribute of a system flagged as BI master;
     * stays null when no system is flagged or the flagged one has no r3name.
     */
    private String masterSystemSID = null;

    /**
     * Constructor.
     *
     * @param displayOrder The order in which the pages for this model are shown
     */
    public PortalSystemlandscapeSystems(final int displayOrder)
    {
        super(displayOrder);

        addColumnMetadata(IS_BI_MASTER_COLUMN, "BI master system", true);
        addColumnMetadata(DEFAULT_ALIAS_COLUMN, "Default alias", true);
        addColumnMetadata(PCD_PATH_COLUMN, "PCD path", false);
        addColumnMetadata(ALIASES_COLUMN, "System aliases", false);
        
        // This class adds rows only here, so the table shows the landscape as it was read when the
        // model was built.
        List<SystemInfo> systems = readSystems();
        for(SystemInfo systemInfo : systems)
        {
            PortalSystemlandscapeSystemsContainer portalSystemlandscapeSystemsContainer = 
                new PortalSystemlandscapeSystemsContainer(this, systemInfo);
            PortalSystemLandscapeSystemPropertiesContainer portalSystemLandscapeSystemPropertiesContainer = 
                new PortalSystemLandscapeSystemPropertiesContainer(systemInfo.attributeMap);
            // Each system contributes a summary row plus a properties table built from the same
            // attribute map; a system whose PCD lookup failed gets an empty properties table.
            addRow(portalSystemlandscapeSystemsContainer, portalSystemLandscapeSystemPropertiesContainer);

            //Determine the SID of the current BI Masster System
            if(systemInfo.isBIMasterSystem())
            {
                AttributeData attribute = systemInfo.attributeMap.get("r3name");
                if(attribute != null)
                    this.masterSystemSID = (String) attribute.value;
            }
        }
    }

    public String getTitle()
    {
        return "Portal Systemlandscape Systems";
    }

    /**
     * Produces one SystemInfo per default alias, in the order the system landscape service returns
     * them. PCD data is read through the Administration content root context, and an alias without
     * a PCD object still yields an entry holding only that alias and no attributes.
     */
    public List<SystemInfo> readSystems()
    {
        IPcdContext pcdContentRootContext = (IPcdContext) PcdUtils.getPcdContentRootContext("com.sap.portal.pcm.Administration");

        ISystems systemsService = (ISystems)PortalRuntime.getRuntimeResources().getService(
            "com.sap.portal.ivs.systemlandscapeservice.systemsrv");

        String[] defaultAliases = systemsService.getDefaultAliases();

        Vector<SystemInfo> systems = new Vector<SystemInfo>();

        for(String defaultAliase : defaultAliases)
        {
            SystemInfo systemInfo = new SystemInfo(systemsService, pcdContentRootContext, defaultAliase);
            systems.add(systemInfo);
        }

        return systems;
    }

    /**
     * Builds a load-balanced connection: message server host, port and logon group go in as
     * attributes, with SAP logon tickets as the logon method. The message server host is also
     * passed on as the web host, so together with wasHttpPort it forms the WAS and ITS host
     * values.
     */
    public void createBISystem(String r3Name, String client, String logonGroup, String messageServerHost, 
            String messageServerPort, String wasHttpPort, boolean biMastersystem)
    {
        Map attributes = new HashMap(2);
        attributes.put("mshost", messageServerHost);
        attributes.put("ServerPort", messageServerPort);
        attributes.put("group", logonGroup);
        attributes.put("r3name", r3Name);
        attributes.put("logonmethod", "SAPLOGONTICKET");
        //Create default authentication ticket (in case the user changes the logonmehod to sap logon 
        //ticket (it needs a special ticket))
        attributes.put("AuthenticationTicketType", "SAP Assertion Ticket");
        String description = "Connection to SAP NetWeaver BI system " + r3Name + " client " + client;

        //Create new user-independent BI system
        createBISystem("portal_content/com.sap.pct/templates/systems/com.sap.portal.SAP_R3_LoadBalancing",
            r3Name, client, messageServerHost, wasHttpPort, description, attributes, biMastersystem);
    }

    /**
     * Creates a remote-debug system from a router string and uses isConnectionStringRequired to
     * choose between the dedicated host template and the connection string template; the logon
     * method is always user and password.
     */
    public void createDebugBISystem(String r3Name, String client, String wasHost, String wasPort, 
            String routerString, boolean biMastersystem)
    {
        Map attributes = new HashMap();
        String ashost;
        String sysnr;
        String gwserv;

        //Create a (temporary) Dedicated Host System or a connection string system
        ashost = routerString.substring(0, routerString.length());
        sysnr = "";
        gwserv = "";
        int positionService = routerString.lastIndexOf("/S/");
        if (positionService > 0) {
            // With no later "/H/" hop, the four characters after "/S/" are taken as the gateway
            // service and their last two as the system number: for "/H/host/S/3299" gwserv becomes
            // "3299" and sysnr "99". With a further "/H/" hop the fixed values "00" and "3300" are
            // used instead.
            int positionHost = routerString.indexOf("/H/", positionService);
            if(positionHost > 0) {
                sysnr = "00";               //must be 00 (two digits)
                gwserv = "3300";
            } else {
                sysnr = routerString.substring(positionService+5, positionService+7);
                gwserv = routerString.substring(positionService+3, positionService+7);
            }
        }
        
        attributes.put("SAPApplicationr3name", r3Name);
        attributes.put("sysnr", sysnr);
        attributes.put("logonmethod", "UIDPW");     //Fixed ("administration-user")
        String description = "Remote Debug: Connection to SAP NetWeaver BI system " + r3Name + " client " + client;
        
        //Create new BI system, using the "Dedicated Host System" template or the "Connection String System" template
        if(!isConnectionStringRequired(routerString)) {
            attributes.put("ashost", ashost);
            attributes.put("gwserv", gwserv);
            createBISystem("portal_content/com.sap.pct/templates/systems/com.sap.portal.SAP_R3_Dedicated",
                    r3Name, client, wasHost, wasPort, description, attributes, biMastersystem);
        } else {
            attributes.put("ConnectionString", routerString);
            createBISystem("pcd:portal_content/com.sap.pct/templates/systems/com.sap.portal.SAP_R3_ConnectionString",
                    r3Name, client, wasHost, wasPort, description, attributes, biMastersystem);
        }
    }

    //Create system with all necessary informations
    // (This method does not use any router infos at all and creates a system using "Dedicated Host")
    public void createDebugBISystem(String r3Name, String client, String wasHost, String wasPort,
            String serverHost, String systemNumber, boolean biMastersystem)
    {
        Map attributes = new HashMap();
        String ashost;
        String sysnr;
        String gwserv;

        //Create a (temporary) Dedicated Host System
        ashost = serverHost;
        sysnr = systemNumber;
        // The gateway service follows the pattern "33" + system number, so system number "05"
        // gives gwserv "3305".
        gwserv = "33" + systemNumber;
        
        attributes.put("SAPApplicationr3name", r3Name);
        attributes.put("sysnr", sysnr);
        attributes.put("logonmethod", "UIDPW");     //Fixed ("administration-user")
        String description = "Remote Debug: Connection to SAP NetWeaver BI system " + r3Name + " client " + client;

        //Create new BI system, using the "Dedicated Host System" template
        attributes.put("ashost", ashost);
        attributes.put("gwserv", gwserv);
        createBISystem("portal_content/com.sap.pct/templates/systems/com.sap.portal.SAP_R3_Dedicated",
                r3Name, client, wasHost, wasPort, description, attributes, biMastersystem);
    }

    /**
     * Removes a debug system in two independent steps. First comes the system that currently owns
     * systemAlias, found through the system landscape service and opened in the Semantics context.
     * Then comes any entry named SID + "CLNT" + client in the Systemlandscape folder. Exceptions
     * raised inside either try block are swallowed, so a missing system does not stop the method.
     */
    public void deleteDebugBISystem(String r3Name, String client, String systemAlias)
    {
        //Compute location of the system
        String sidClntMandt = r3Name + "CLNT" + client;

        //Try to delete existing system in Systemlandscape (in case: remove second alias at first and delete system later)
        IPcdContext pcdContentRootContext = (IPcdContext) PcdUtils.getPcdContentRootContext("com.sap.portal.pcm.Semantics");    //kein "admin"-Account
        IPcdContext folder = null;
        ISystem system = null;
        try
        {
            //Check for duplicate system alias
            ISystems systems = (ISystems)PortalRuntime.getRuntimeResources().getService(
                    "com.sap.portal.ivs.systemlandscapeservice.systemsrv");

            String pcdPath = systems.getSystemId(systemAlias);
            // A null id means no system holds the alias, and only the second step has any effect.
            if(pcdPath != null)
            {
                //Remove second alias
                pcdPath = PcdUtils.stripPcdRoot(pcdPath);
                system = (ISystem) pcdContentRootContext.lookup(pcdPath);
                // The alias is detached before the owning PCD object is destroyed through its
                // parent folder; the parent path is everything before the last slash and the
                // object name is the part after it.
                system.removeAlias(systemAlias);
                
                //Delete complete system
                folder = (IPcdContext)pcdContentRootContext.lookup(pcdPath.substring(0, pcdPath.lastIndexOf("/")));
                folder.destroySubcontext(pcdPath.substring(pcdPath.lastIndexOf("/") + 1));
            }
        }
        catch (NamingException e) {}
        catch (OperationFailedException e) {}

        //Check for system with same SID/CLNT der
        IPcdContext systemlandscapeFolder = PcdUtils.getOrCreateFolder(SYSTEMLANDSCAPE_FOLDER);
        // The lookup serves as an existence check: if it throws, destroySubcontext is skipped and
        // the exception is swallowed.
        try
        {
            systemlandscapeFolder.lookup(sidClntMandt);
            systemlandscapeFolder.destroySubcontext(sidClntMandt);
        }
        catch (Exception e) {}
    }

    /**
     * Shared creation path. It removes any existing entry with the computed name, so creating a
     * system replaces the old one. It then instantiates a delta-link descriptor from the template
     * on behalf of the PCD service user and completes the caller's attribute map with fixed
     * framework, web and BI attributes. Every entry is copied onto the descriptor, which is bound
     * in the Systemlandscape folder, and Pcd.Use is granted on the new object. Any exception after
     * the cleanup step is rethrown as PortalRuntimeException naming the system.
     */
    private void createBISystem(String systemTemplate, String r3Name, String client, String wasHost, String wasHttpPort, 
            String description, Map attributes, boolean biMastersystem)
    {
        //Compute location of the system
        String sidClntMandt = r3Name + "CLNT" + client;

        //Check for system with same SID/CLNT der
        IPcdContext systemlandscapeFolder = PcdUtils.getOrCreateFolder(SYSTEMLANDSCAPE_FOLDER);
        try
        {
            systemlandscapeFolder.lookup(sidClntMandt);
            systemlandscapeFolder.destroySubcontext(sidClntMandt);
        }
        catch (Exception e) {}

        // Get NetWeaver BI specific service user
        IUser pcdServiceUser = UserUtils.getPcdServiceUser();

        // create a new system
        ISystems systems = (ISystems)PortalRuntime.getRuntimeResources().getService(
            "com.sap.portal.ivs.systemlandscapeservice.systemsrv");
        try
        {
            //Instantiate new system object
            INewObjectDescriptor biDescriptor = (INewObjectDescriptor) systems.instantiateDescriptor(
                    CreateMethod.DELTA_LINK, systemTemplate, pcdServiceUser);

            // Set descriptor attributes
            biDescriptor.setOriginalLocale(Locale.ENGLISH);
            biDescriptor.setTitle(sidClntMandt);
            biDescriptor.setDescription(description);
            //SAP-specific attributes
            attributes.put("SystemAlias", sidClntMandt);
            attributes.put("type", "3");                    // required by framework
            attributes.put("client", client);
            attributes.put("SystemType", "SAP_BW");    // required by framework
            attributes.put("usermappingtype", "admin,user");         //framework

            // WAP-specific attributes
            attributes.put("wap.WAS.description", sidClntMandt);
            // Host and port are joined with a colon, so "host" and "8000" give "host:8000"; the
            // same value serves both WAS and ITS.
            attributes.put("wap.WAS.hostname", wasHost+':'+wasHttpPort);
            attributes.put("wap.WAS.path", "/sap/bw/BEx");
            attributes.put("wap.WAS.protocol", "http");
            attributes.put("wap.ITS.hostname", wasHost+':'+wasHttpPort);
            attributes.put("wap.ITS.path", "/sap/bc/gui/sap/its/webgui");     //Standard path
            attributes.put("wap.ITS.protocol", "http");
            //IP-specific attributes
            attributes.put("com.sap.ip.bi.mastersystem", new Boolean(biMastersystem).toString());
            attributes.put("com.sap.ip.bi.directory", new Boolean(true).toString()); // (always)

            //Set all new attributes from said map
            Iterator iterator = attributes.keySet().iterator();
            // Each value is cast to String; every value the public create methods and this method
            // put into the map is a string.
            while(iterator.hasNext())
            {
                String name = (String)iterator.next();
                String value = (String)attributes.get(name);
                biDescriptor.putAttribute(name,value);
            }

            // bind the system to PCD
            systemlandscapeFolder.bind(sidClntMandt, biDescriptor);

            IPcdContext systemObject = (IPcdContext)systemlandscapeFolder.lookup(sidClntMandt);
            // finally add user service user specific permissions
            PcdUtils.addPermissions(systemObject, new String[] { "Pcd.Use" });

        } catch (Exception e)
        {
            throw new PortalRuntimeException("Error while creating system '" + sidClntMandt + "'", e);
        }
    }

    //Change router string property in Portal Systemlandscape (only if BI specific templates are used which suppoert this kind of router infos)
    public void updateRouterString (String r3Name, String client, String routerString)
    {
        //Compute location of the system
        String sidClntMandt = r3Name + "CLNT" + client;

        IPcdContext pcdContentRootContext = (IPcdContext) PcdUtils.getPcdContentRootContext("com.sap.portal.pcm.Administration");
        // Only systems under the Systemlandscape folder named SID + "CLNT" + client are reached.
        // The router string replaces ashost for host-style strings and ConnectionString otherwise,
        // and nothing is persisted until save.
        String pcdPath = "Systemlandscape/" + sidClntMandt;
        try
        {
            IAdminBase adminBase = (IAdminBase) pcdContentRootContext.lookup(pcdPath);
            ISystem system = (ISystem) adminBase.getImplementation("com.sap.portal.pcm.admin.IAttributeSet");

            //Change router string (different properties of template depending on host/connection string)
            if(!isConnectionStringRequired(routerString)) {
                system.putAttribute("ashost", routerString);
            } else {
                system.putAttribute("ConnectionString", routerString);
            }
            system.save();

        }
        catch (Exception e)
        {
            throw new PortalRuntimeException("Error while changing router string in Portal Systemlandscape", e);
        }
    }

    /**
     * In the Portal Systemlandscape the root entry for pcdPath/aliases cannot be used. So we check for all available
     * Portal Systems (evaluated via Jndi) if the user wants to set a BI Maste Sstem and if the current system has the
     * BI Master System flag.
     *
     * @param systemAlias
     */
    public void setBIMasterSystem(String systemAlias)
    {
        IPcdContext pcdContentRootContext = (IPcdContext) PcdUtils.getPcdContentRootContext("com.sap.portal.pcm.Administration");
        try
        {
            ISystems systemsService = (ISystems)PortalRuntime.getRuntimeResources().getService(
                "com.sap.portal.ivs.systemlandscapeservice.systemsrv");

            String[] defaultAliases = systemsService.getDefaultAliases();
            // Every system reachable through a default alias is visited. The one whose default
            // alias equals systemAlias gets the master flag "true" and all others get "false", so
            // if no alias matches, every flag ends up false.
            for(int i = 0 ;i < defaultAliases.length;i++)
            {
                String defaultAlias = defaultAliases[i];
                String pcdPath = systemsService.getSystemId(defaultAlias);
                pcdPath = PcdUtils.stripPcdRoot(pcdPath);
                // save is called only when the stored value differs; a system that already holds
                // the wanted value is left untouched.
                boolean saveSystem = false;
                try
                {
                    IAdminBase adminBase = (IAdminBase) pcdContentRootContext.lookup(pcdPath);
                    ISystem system = (ISystem) adminBase.getImplementation("com.sap.portal.pcm.admin.IAttributeSet");
                    if (systemAlias.compareTo(defaultAlias) == 0)
                    {
                        String biMasterSystem = (String) system.getAttribute("com.sap.ip.bi.mastersystem");
                        if(!"true".equals(biMasterSystem))
                        {
                            system.putAttribute("com.sap.ip.bi.mastersystem", new Boolean(true).toString());
                            saveSystem = true;
                        }
                    }
                    else
                    {
                        String biMasterSystem = (String) system.getAttribute("com.sap.ip.bi.mastersystem");
                        if(!"false".equals(biMasterSystem))
                        {
                            system.putAttribute("com.sap.ip.bi.mastersystem", new Boolean(false).toString());
                            saveSystem = true;
                        }
                    }

                    try
                    {
                        if(saveSystem)
                        {
                            system.save();
                        }
                    }
                    catch (ValidationException ve)
                    {
                        throw new PortalRuntimeException("Error while changing BI Master System flag in Portal Systemlandscape", ve);
                    }
                    catch (IOException ioe)
                    {
                        throw new PortalRuntimeException("Error while changing BI Master System flag in Portal Systemlandscape", ioe);
                    }
                }
                catch (NameNotFoundException nnfe)
                {
                    throw new PortalRuntimeException("Error while reading Portal Systemlandscape", nnfe);
                }
            }
        }
        catch (NamingException ne)
        {
            throw new PortalRuntimeException("Error while reading Portal Systemlandscape", ne);
        }
    }

    /**
     * Create system alias from BI Directory.
     *
     * @param r3Name
     * @param client
     * @param systemAlias
     * @param isDefaultAlias
     */
    public void createSystemAlias(String r3Name, String client, String systemAlias, boolean isDefaultAlias)
    {
        String sidClntMandt = r3Name + "CLNT" + client;
        IPcdContext pcdContentRootContext = (IPcdContext) PcdUtils.getPcdContentRootContext("com.sap.portal.pcm.Semantics");    //kein "admin"-Account
        ISystem system = null;
        try
        {
            //Check for duplicate system alias in PCD (aliases exist in Portal AND in PCD) and remove such duplicates
            ISystems systems = (ISystems)PortalRuntime.getRuntimeResources().getService(
                    "com.sap.portal.ivs.systemlandscapeservice.systemsrv");

            String pcdPath = systems.getSystemId(systemAlias);
            // If some system already holds the alias, the alias is taken off that system before it
            // is added to the target system.
            if(pcdPath != null)
            {
                //Remove second duplicate alias
                pcdPath = PcdUtils.stripPcdRoot(pcdPath);
                system = (ISystem) pcdContentRootContext.lookup(pcdPath);

                // don't let the system without a default alias
                String defaultAlias = system.getDefaultAlias();
                String[] aliases = system.getAliases();
                int numberOfAliases = aliases.length;
                // When the alias to move is that system's default and other aliases exist, the
                // first other alias in getAliases order becomes the new default; with only one
                // alias no replacement is chosen.
                if (systemAlias.equals(defaultAlias) && numberOfAliases > 1)
                {
                    // choose another default alias
                    for (int i=0; i<numberOfAliases; i++)
                    {
                        String currentAlias = aliases[i];
                        if (!currentAlias.equals(systemAlias))
                        {
                            system.changeDefaultAlias(currentAlias);
                            break;
                        }
                    }
                }

                // now delete the alias
                system.removeAlias(systemAlias);
            }

            //Get BI system via PCD
            system = (ISystem)pcdContentRootContext.lookup("Systemlandscape/" + sidClntMandt);
            system.addAlias(systemAlias);
            if(isDefaultAlias)
            {
                system.changeDefaultAlias(systemAlias);
            }

        } catch (Exception e)
        {
            throw new PortalRuntimeException("Error while creating system alias '" + systemAlias + "'", e);
        }
    }


    /**
     * Summary row of the main table; the SystemInfo constructor supplies four cells matching the
     * four registered columns, with the master flag shown as a status icon.
     */
    public class PortalSystemlandscapeSystemsContainer extends AbstractTableRow
    {
        // bias/defaultAlias/pcdPath/aliases
        public PortalSystemlandscapeSystemsContainer(ITableModel tableModel,String defaultAlias, String pcdPath, String []aliases)
        {
            super(tableModel,new Object[] {defaultAlias, pcdPath, aliases});
        }
        public PortalSystemlandscapeSystemsContainer(ITableModel tableModel, SystemInfo systemInfo)
        {
            super(tableModel,new Object[] {new StatusIcon(systemInfo.getBIMasterSystemStatus()), systemInfo.defaultAlias, systemInfo.pcdPath, systemInfo.aliases});
        }
    }

    /**
     * One property row with name, description and value; a missing description shows as "NA" and a
     * missing value as "null".
     */
    public class PortalSystemLandscapeSystemPropertiesTableRow extends AbstractTableRow
    {
        public PortalSystemLandscapeSystemPropertiesTableRow(ITableModel tableModel, String name,
                AttributeData attributeData)
        {
            super(tableModel,new Object[] {name, attributeData.getDescriptionForDisplay(), attributeData.getValueForDisplay()});
        }
    }
    
    /**
     * Orders property rows so that names in BI_SPECIFIC_PROPERTIES come first, in list order,
     * followed by all other names sorted by String.compareTo.
     */
    public static class BISpecificPortalSystemLandscapeSystemPropertiesComparator implements Comparator
    {
        private static final String[] BI_SPECIFIC_PROPERTIES
            = new String[] { "com.sap.portal.pcm.Title",
                             "CodeLink",
                             "SystemAlias",
                             "com.sap.ip.bi.mastersystem",
                             "com.sap.ip.bi.directory",
                             "com.sap.ip.bi.km.doc.folder.master",
                             "com.sap.ip.bi.km.doc.folder.meta",
                             "com.sap.ip.bi.km.doc.folder.infoprovider",
                             "AuthenticationTicketType",
                             "logonmethod",
                             "usermappingtype",
                             "client",
                             "SystemType",
                             "type",
                             "ServerPort",
                             "sysnr",
                             "r3name",
                             "group",
                             "mshost",
                             "SAPApplicationr3name",
                             "ashost",
                             "gwhost",
                             "gwserv",
                             "ConnectionString",
                             "wap.WAS.protocol",
                             "wap.WAS.hostname",
                             "wap.WAS.path",
                           };

        private static final List<String> BI_SPECIFIC_PROPERTIES_LIST = Arrays.asList(BI_SPECIFIC_PROPERTIES);

        /**
         * Rows are compared by their name cell. For example, "client" (index 11) against "r3name"
         * (index 16) returns -1, any listed name against an unlisted one returns -1, and two
         * unlisted names such as "abc" and "abd" compare lexically.
         */
        public int compare(Object o1, Object o2)
        {
            ITableRow row1 = (ITableRow)o1;
            String name1 = row1.getCellString(PortalSystemLandscapeSystemPropertiesContainer.NAME_COLUMN);
            boolean contains1 = BI_SPECIFIC_PROPERTIES_LIST.contains(name1);
            ITableRow row2 = (ITableRow)o2;
            String name2 = row2.getCellString(PortalSystemLandscapeSystemPropertiesContainer.NAME_COLUMN);
            boolean contains2 = BI_SPECIFIC_PROPERTIES_LIST.contains(name2);

            if((!contains1) && (!contains2))
            {
                return name1.compareTo(name2);
            }
            else
            if(contains1 && (!contains2))
            {
                return -1;
            }
            else
            if((!contains1) && contains2)
            {
                return 1;
            }
            else
            {
                int index1 = BI_SPECIFIC_PROPERTIES_LIST.indexOf(name1);
                int index2 = BI_SPECIFIC_PROPERTIES_LIST.indexOf(name2);
                return (index1 < index2) ? -1 : 1;
            }
        }
    }

    /**
     * Detail table with one row per attribute of a system, sorted by
     * BISpecificPortalSystemLandscapeSystemPropertiesComparator, which reads each row's
     * NAME_COLUMN cell.
     */
    public class PortalSystemLandscapeSystemPropertiesContainer extends AbstractTableModel
    {
        public static final String NAME_COLUMN  = "name";
        public static final String DESCR_COLUMN = "description";
        public static final String VALUE_COLUMN = "value";

        public PortalSystemLandscapeSystemPropertiesContainer(Map<String, AttributeData> properties)
        {
            // create table using the value comparator to order the elements
            super(-1, new BISpecificPortalSystemLandscapeSystemPropertiesComparator());

            // create default columns
            addColumnMetadata(NAME_COLUMN,  "Name",        250, true);
            addColumnMetadata(DESCR_COLUMN, "Description", 250, true);
            addColumnMetadata(VALUE_COLUMN, "Value",       250, false);

            // fill with rows created from the given map
            Iterator<String> iterator = properties.keySet().iterator();
            // An empty map, as for a system without a PCD object, leaves the table without rows.
            while(iterator.hasNext())
            {
                String name = iterator.next();
                AttributeData attributeData = properties.get(name);
                PortalSystemLandscapeSystemPropertiesTableRow portalSystemLandscapeSystemPropertiesTableRow =
                    new PortalSystemLandscapeSystemPropertiesTableRow( this, name, attributeData);
                addRow(portalSystemLandscapeSystemPropertiesTableRow);
            }
        }

        public String getTitle()
        {
            return "Properties";
        }
    }

    /**
     * Classifies a router string by counting "/P/" and "/H/" markers: more than one "/P/" or more
     * than four "/H/" means a connection string, and anything else a host-based system. Example:
     * "/H/host/S/3299/W/host/P/" has one of each and returns false, while "/H/a/P/x/P/" has two
     * "/P/" and returns true.
     */
    private boolean isConnectionStringRequired(String routerString)
    {
    //Create a connection string system or a host/router system depending on the syntax of the router string
      //* Blackbox      = /H/<mandt>.<domain>/S/<systemID>/W/<SID>/P/<uid>/
      //* Dedicated     = /H/<host>/S/3299/W/<host>/P/        or   /H/<host>/
      //* Load Balanced = /H/<host>/S/32(sn)/W/<SID>/P/

      //Count occurances of /P/ because Dedicated Host systemts require no further parameters

      int counterPassword = 0;
      int positionPassword = 0;
      String routerSubString = routerString;

      positionPassword = routerSubString.indexOf("/P/");
      while (positionPassword >= 0) {
        counterPassword++;
        // Each pass drops everything up to and including the found marker, so the loop ends once
        // no further marker is left.
        routerSubString = routerSubString.substring(positionPassword+3);
        positionPassword = routerSubString.indexOf("/P/");
      }

      if (counterPassword > 1) {
        /* a blackbox with username, password and client is always a connection string */
        return true;
      }

      int counterHost = 0;
      int positionHost = 0;
      routerSubString = routerString;
      positionHost = routerSubString.indexOf("/H/");
      while (positionHost >= 0) {
        counterHost++;
        routerSubString = routerSubString.substring(positionHost+3);
        positionHost = routerSubString.indexOf("/H/");
      }

      if (counterHost > 4) {
        return true;
      }
      return false;
    }

    /**
     * Get the SID of the BI Master System. This can be null.
     *
     * @return the SID of the BI Master System, or null
     */
    public String getMasterSystemSID()
    {
        return masterSystemSID;
    }


    // helper classes

    public static class SystemInfo
    {
        /**
         * Snapshot of one system: its default alias, its PCD path without the root prefix, all its
         * aliases, and its attributes by id.
         */
        public String defaultAlias;
        public String pcdPath;
        public String[] aliases;
        /**
         * Replaced by the immutable Collections.EMPTY_MAP when the PCD lookup fails, so no entries
         * can be added to it in that case.
         */
        public Map<String, AttributeData> attributeMap = new HashMap<String, AttributeData>();

        public SystemInfo(
                ISystems systemsService,
                IPcdContext pcdContentRootContext, 
                String defaultAlias)
        {
            this.defaultAlias = defaultAlias;
            String pcdPath = systemsService.getSystemId(defaultAlias);
            this.pcdPath = PcdUtils.stripPcdRoot(pcdPath);

            IAdminBase adminBase;
            try
            {
                adminBase = (IAdminBase)pcdContentRootContext.lookup(this.pcdPath);
            }
            catch (NamingException ne)
            {
                // tolerate errors for "virtual" systems without an underlying real PCD system
                this.aliases = new String[] {defaultAlias};
                this.attributeMap = Collections.EMPTY_MAP;
                return;
            }
            ISystem system = (ISystem) adminBase.getImplementation("com.sap.portal.pcm.admin.IAttributeSet");
            this.aliases = system.getAliases();

            // add all attributes
            Enumeration attributeIdsEnumeration = system.getAttributeIds();
            while (attributeIdsEnumeration.hasMoreElements())
            {
                String attributeId = (String)attributeIdsEnumeration.nextElement();
                // Attribute ids containing a hyphen are skipped. Every other id is stored with its
                // value and its English plain description, which may be null and then displays as
                // "NA".
                if (attributeId.indexOf('-') != -1)
                    // ignore Portal internal attributes
                    continue;
                String description = system.getMetaAttribute(attributeId, "plainDescription", Locale.ENGLISH);
                Object valueObject = system.getAttribute(attributeId);
                this.attributeMap.put(attributeId, new AttributeData(valueObject, description));
            }
        }

        /**
         * Only the String "true" counts as master; a missing attribute, null, a non-String value
         * or any other string gives false.
         */
        public boolean isBIMasterSystem()
        {
            AttributeData masterSystemAttributeData = attributeMap.get("com.sap.ip.bi.mastersystem");
            if(masterSystemAttributeData == null)
                return false;
            else if(masterSystemAttributeData.value == null)
                return false;
            else if (!(masterSystemAttributeData.value instanceof String))
                return false;
            else if(masterSystemAttributeData.value.equals("true"))
                return true;
            // there are other values for this property, we don't know what they mean, let's consider them as false values
            return false;
        }

        /**
         * Maps the flag to the status that the summary row shows as an icon in its first column.
         */
        public Status getBIMasterSystemStatus()
        {
            if(isBIMasterSystem())
                return Status.ENABLED;
            else
                return Status.DISABLED;
        }
    }

    /**
     * Pairs a raw attribute value with its description for the properties table; both public
     * fields may be null.
     */
    public static class AttributeData
    {
        public Object value;
        public String description;

        public AttributeData(Object value, String description)
        {
            this.value = value;
            this.description = description;
        }

        public String getValueForDisplay()
        {
            if (value != null)
                return value.toString();
            else
                return "null";
        }

        public String getDescriptionForDisplay()
        {
            if (description != null)
                return description;
            else
                return "NA";
        }
    }
}
