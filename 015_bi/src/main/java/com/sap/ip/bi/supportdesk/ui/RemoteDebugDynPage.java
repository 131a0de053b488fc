/*
 * Renders a support-desk portal page that only administrators can use to point the portal at a
 * remote BI system for debugging. getMainComponent builds the form on each render, and the event
 * handlers read the same components back by their ids. connect() replaces the system registered
 * under the fixed customer alias, makes that alias the BI master system and maps the current
 * portal user to the entered credentials. The handlers set flags and fields on the page instance.
 * The next render reads them, emits a one-time window-opening script and then clears them.
 * SystemReader scans the portal system landscape to fill the master-system widgets.
 */
package com.sap.ip.bi.supportdesk.ui;

import com.sap.ip.bi.supportdesk.j2ee.J2eeProperties;
import com.sap.ip.bi.supportdesk.j2ee.impl.PortalSystemlandscapeSystems;
import com.sap.ip.bi.supportdesk.utils.PcdUtils;
import com.sap.ip.bi.supportdesk.utils.UserUtils;
import com.sap.mw.jco.JCO;
import com.sap.portal.pcm.admin.IAdminBase;
import com.sap.portal.pcm.system.ISystem;
import com.sap.portal.pcm.system.ISystems;
import com.sap.security.api.IUser;
import com.torberel.connector.connection.IConnection;
import com.torberel.htmlb.Button;
import com.torberel.htmlb.Component;
import com.torberel.htmlb.DropdownListBox;
import com.torberel.htmlb.FormLayout;
import com.torberel.htmlb.FormLayoutCell;
import com.torberel.htmlb.FormLayoutRow;
import com.torberel.htmlb.GridLayout;
import com.torberel.htmlb.HTMLFragment;
import com.torberel.htmlb.InputField;
import com.torberel.htmlb.Label;
import com.torberel.htmlb.TextEdit;
import com.torberel.htmlb.TextView;
import com.torberel.htmlb.enums.ButtonDesign;
import com.torberel.htmlb.enums.TextViewDesign;
import com.torberel.htmlb.event.Event;
import com.torberel.portal.ivs.cg.ConnectionProperties;
import com.torberel.portal.ivs.cg.IConnectorGatewayService;
import com.torberel.portal.ivs.cg.IConnectorService;
import com.torberel.portal.pcd.gl.IPcdContext;
import com.torberel.portal.prt.component.IPortalComponentRequest;
import com.torberel.portal.prt.runtime.PortalRuntime;
import com.torberel.portal.prt.runtime.PortalRuntimeException;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Locale;

import javax.naming.NamingException;
import javax.servlet.http.HttpServletRequest;

public class RemoteDebugDynPage extends SupportDeskDynPage {

    /**
     * The ids tie each component built in getMainComponent to the handlers that look it up again
     * through getComponentForId, so a renamed id must change in both places.
     */
    private static final String QUERY_STRING_INPUT_FIELD_ID = "queryStringInputField";
    private static final String ROUTER_STRING_INPUT_FIELD_ID = "routerStringInputField";
    private static final String SERVER_HOST_INPUT_FIELD_ID   = "serverHostInputField";
    private static final String SERVER_PORT_INPUT_FIELD_ID   = "serverPostInputField";
    private static final String SERVER_SYS_NUMBER_INPUT_FIELD_ID = "serverSystemNumberInputField";
    private static final String R3NAME_INPUT_FIELD_ID        = "r3NameInputField";
    private static final String CLIENT_INPUT_FIELD_ID        = "clientInputField";
    private static final String USER_INPUT_FIELD_ID          = "userInputField";
    private static final String PASSWORD_INPUT_FIELD_ID      = "passwordInputField";
	private static final String BI_MASTER_SYSTEM_ALIAS_ID    = "biMasterSystemAlias";
    private static final String SYSTEM_ALIAS_DROPDOWN_ID     = "systemAlias";
    /**
     * Fixed alias under which connect() registers the debug system. onSetButtonClicked compares
     * against it before deleting that system.
     */
    private static final String SYSTEM_ALIAS                 = "CustomerConnection";
    private static final String HINTS                        = "Hints";

    /**
     * Values kept from the last connect(). They pre-fill the form on the next render, and
     * onUpdateButtonClicked reuses r3Name and client from here.
     */
    private String queryString = "TEMPLATE=0ANALYSIS_PATTERN";
    private String r3Name = "ZT1";
    private String client = "100";
    private String user = "saphotline3";
    private String password = "";
    private String message;
    /**
     * Set by the event handlers and cleared at the end of the next render, so each popup script is
     * emitted exactly once.
     */
    private boolean connectButtonClicked;
    private boolean resetButtonClicked;
    /**
     * Captured on every render. onConnectButtonClicked uses it, so a page must have rendered
     * before the connect event arrives.
     */
    private String serverName;

    
    
    public Component getMainComponent(IPortalComponentRequest request) {
        
        HttpServletRequest servletRequest = request.getServletRequest();
        serverName = servletRequest.getServerName(); 
        IUser user = request.getUser();
        // Membership in either group is enough. Any other user gets the error layout below and
        // never sees the debug form.
        boolean isAdministrator = user.isMemberOfGroup("GRUP.PRIVATE_DATASOURCE.un:Administrators", true)
                               || user.isMemberOfGroup("GRUP.R3_ROLE_DS.SAP_J2EE_ADMIN", true);
        
        // Builds three padded form rows, but createAuhtorityErrorScreen receives only the first
        // two cells, so the third row stays empty.
        if (!isAdministrator) {
            J2eeProperties j2ee = new J2eeProperties(request);
            
            GridLayout layout = new GridLayout(3, 1);
            createTitle(request, layout, j2ee);
            
            FormLayout formLayout = new FormLayout();
            layout.addComponent(3, 1, formLayout);
          
            FormLayoutRow row1 = formLayout.addRow();
            FormLayoutCell cell1 = row1.addCell();
            cell1.setPaddingTop("4px");
            cell1.setPaddingBottom("4px");
            formLayout.addComponent(row1);
            
            FormLayoutRow row2 = formLayout.addRow();
            FormLayoutCell cell2 = row2.addCell();
            cell2.setPaddingTop("4px");
            cell2.setPaddingBottom("4px");
            formLayout.addComponent(row2);
            
            FormLayoutRow row3 = formLayout.addRow();
            FormLayoutCell cell3 = row3.addCell();
            cell3.setPaddingTop("4px");
            cell3.setPaddingBottom("4px");
            formLayout.addComponent(row3);
            
            createAuhtorityErrorScreen(request, cell1, cell2);
            return layout;
        }
        
        
        GridLayout layout = new GridLayout(3, 1);
        layout.setCellPadding(2);
        
        // Rows after 19 move down by the value of row (0 or 1) when the extra warning line is
        // shown.
        GridLayout steps = new GridLayout(8, 2);
        steps.setCellPadding(2);
        layout.addComponent(1, 1, steps);
        
        TextView text1 = new TextView("1. Reset BI Cache");
        text1.setDesignExt(TextViewDesign.EMPHASIZED);
        steps.addComponent(1, 1, text1);
        
        Button restartButton = new Button("resetButton");
        restartButton.setText("Reset BI Cache");
        restartButton.setOnClick("resetButtonClicked");
        steps.addComponent(2, 1, restartButton);
        
        TextView text2 = new TextView("2. Create System Object");
        text2.setDesignExt(TextViewDesign.EMPHASIZED);
        steps.addComponent(3, 1, text2);
        
        TextView step1 = new TextView("System Object <System ID>CLNT<Client> will be create in pcd:portal_content/Systemlandscape"
            		+ " and set as BI Master System. Existing System Object with"
                    + " System Alias " + SYSTEM_ALIAS + " will be deleted.");
        steps.addColSpanComponent(4, 1, step1, 2);

        InputField queryStringInputField = new InputField(QUERY_STRING_INPUT_FIELD_ID);
        queryStringInputField.setWidth("500px");
        queryStringInputField.setValue(queryString);
        Label routerLabel = new Label("Query string", queryStringInputField);
        steps.addComponent(5, 1, routerLabel);
        steps.addComponent(5, 2, queryStringInputField);
        
        InputField routerStringInputField = new InputField(ROUTER_STRING_INPUT_FIELD_ID);
        Label routerStringLabel = new Label("Router String (Ctrl+V) for customer", routerStringInputField);
        steps.addComponent(6, 1, routerStringLabel);
        steps.addComponent(6, 2, routerStringInputField);
        
        InputField serverHostInputField = new InputField(SERVER_HOST_INPUT_FIELD_ID);
        Label serverHostLabel = new Label("... or Server Host", serverHostInputField);
        steps.addComponent(7, 1, serverHostLabel);
        steps.addComponent(7, 2, serverHostInputField);
        
        InputField serverSystemNumberInputField = new InputField(SERVER_SYS_NUMBER_INPUT_FIELD_ID);
        Label serverSystemNumberLabel = new Label("... and System Number for internal", serverSystemNumberInputField);
        steps.addComponent(8, 1, serverSystemNumberLabel);
        steps.addComponent(8, 2, serverSystemNumberInputField);
        
        InputField r3NameInputField = new InputField(R3NAME_INPUT_FIELD_ID);
        r3NameInputField.setValue(r3Name);
        Label r3NameLabel = new Label("System ID", r3NameInputField);
        steps.addComponent(9, 1, r3NameLabel);
        steps.addComponent(9, 2, r3NameInputField);
        
        InputField clientInputField = new InputField(CLIENT_INPUT_FIELD_ID);
        clientInputField.setValue(client);
        Label clientLabel = new Label("Client", clientInputField);
        steps.addComponent(10, 1, clientLabel);
        steps.addComponent(10, 2, clientInputField);
        
        InputField userInputField = new InputField(USER_INPUT_FIELD_ID);
        userInputField.setValue(this.user);
        Label userLabel = new Label("User", userInputField);
        steps.addComponent(11, 1, userLabel);
        steps.addComponent(11, 2, userInputField);
        
        InputField passwordInputField = new InputField(PASSWORD_INPUT_FIELD_ID);
        passwordInputField.setPassword(true);
        passwordInputField.setValue(password);
        Label passwordLabel = new Label("Password", passwordInputField);
        steps.addComponent(12, 1, passwordLabel);
        steps.addComponent(12, 2, passwordInputField);
        
        Button connect = new Button("connectButton");
        connect.setText("Connect");
        connect.setDesignExt(ButtonDesign.EMPHASIZED);
        connect.setOnClick("connectButtonClicked");
        steps.addComponent(13, 1, connect);
       
        
        TextView text3 = new TextView("3. Debug");
        text3.setDesignExt(TextViewDesign.EMPHASIZED);
        steps.addComponent(14, 1, text3);
        
        TextView step2 = new TextView("Start your debug session. In some cases, "
        		+ "the router string could be outdated, please paste (Ctrl+V) "
        		+ "the Router String again and press Update.");
        steps.addColSpanComponent(15, 1, step2, 2);
        
        Button updateButton = new Button("updateButton");
        updateButton.setText("Update");
        updateButton.setOnClick("updateButtonClicked");
        steps.addComponent(16, 1, updateButton);
       
        
        TextView text4 = new TextView("4. Set BI Master System");
        text4.setDesignExt(TextViewDesign.EMPHASIZED);
        steps.addComponent(17, 1, text4);
        
        TextView step3 = new TextView("Choose System Alias to set BI Master System to true." +
        		" All other systems are set to false.");
        steps.addColSpanComponent(18, 1, step3, 2);
        
        // The dropdown lists only aliases whose SystemType is SAP_BW, while the master-alias field
        // may show any alias flagged as master.
        DropdownListBox systemAliasDropdownListBox = new DropdownListBox(SYSTEM_ALIAS_DROPDOWN_ID);
        SystemReader sysReader = new SystemReader();
        sysReader.populateDropdownListBox(systemAliasDropdownListBox);
        
        InputField biMasterSystemAlias = new InputField(BI_MASTER_SYSTEM_ALIAS_ID);
        biMasterSystemAlias.setEnabled(false);
        biMasterSystemAlias.setValue(sysReader.getMasterSystemAlias());
        Label bmsl = new Label("BI Master System Alias", null);
        steps.addComponent(19, 1, bmsl);
        steps.addComponent(19, 2, biMasterSystemAlias);

        int row = 0;
        // With two or more masters, the warning takes row 20, and the dropdown, button and hints
        // move to rows 21, 22, 23 and 24.
        if (sysReader.hasMoreThanOneMasterSystem()) {
        	row = 1;
            TextView txt = new TextView("More than one BI Master System");
            txt.setDesignExt(TextViewDesign.EMPHASIZED);
            steps.addComponent(19+row, 2, txt);
        }
        
        Label saal = new Label("System Alias", systemAliasDropdownListBox);
        steps.addComponent(20+row, 1, saal);
        steps.addComponent(20+row, 2, systemAliasDropdownListBox);

        Button setButton = new Button("setButton");
        setButton.setText("Set BI Master System");
        setButton.setOnClick("setButtonClicked");
        steps.addComponent(21+row, 1, setButton);
       

        TextView text5 = new TextView("5. Hints");
        text5.setDesignExt(TextViewDesign.EMPHASIZED);
        steps.addComponent(22+row, 1, text5);
        
        TextEdit textEdit = new TextEdit(HINTS);
        textEdit.setCols(100);
        textEdit.setRows(20);
        textEdit.setText(getHints());
        steps.addColSpanComponent(23+row, 1, textEdit, 2);

        // The message is shown once and then cleared, so it does not reappear on a later render.
        if (message != null) {
            TextView returnMessage1 = new TextView(message);
            returnMessage1.setDesignExt(TextViewDesign.MONOSPACE);
            returnMessage1.setWrapping(true);
            layout.addComponent(2, 1, returnMessage1);
           
            message = null;
        }
        
        String javaScriptHref = null;
        if (connectButtonClicked) {
        	// Appends the user's query string only after escapeJavaScriptString. That keeps
        	// quotes, slashes or angle brackets from closing the JavaScript literal or the script
        	// element around it.
        	final String URL_FMT = "<script type=\"text/javascript\">"
                + "window.open('" 
                + "/irj/servlet/prt/portal/prtroot/" 
                + "pcd!3aportal_content!2fcom.sap.pct!2f" 
                + "platform_add_ons!2fcom.sap.ip.bi!2f" 
                + "iViews!2fcom.sap.ip.bi.bex"
                + "?" + escapeJavaScriptString(queryString) + "')</script>";
            javaScriptHref = URL_FMT;  
            
            HTMLFragment html = new HTMLFragment(javaScriptHref);
            layout.addComponent(3, 1, html);
        }        
        
        // Emitted only on the render right after onResetButtonClicked set the flag.
        if (resetButtonClicked) {
        	final String RESET_FMT = "<script type=\"text/javascript\">"
                + "window.open('" 
                + "/irj/servlet/prt/portal/prtpos/" 
                + "com!252esap!252eportal!252eruntime!252esystem!252econsole" 
                + "!252eApplicationConsole!7b!3bcom!252esap!252eip!252ebi" 
                + "!252ebase!7d" 
                + "/prteventname/restartApplication" 
                + "/prteventdata/key!3dcom.sap.ip.bi.base" 
                + "/prtroot/" 
                + "com.sap.portal.runtime.system.console.ApplicationConsole"
                + "')</script>";
            javaScriptHref = RESET_FMT;  
            
            HTMLFragment html = new HTMLFragment(javaScriptHref);
            layout.addComponent(3, 1, html);
        }        
       
        // Both flags are cleared on every admin render, so a plain refresh does not open the
        // windows again.
        connectButtonClicked = false;
        resetButtonClicked = false;
        return layout;
    }
    
    /**
     * Either hands control to a confirmation page or connects at once, depending on the server
     * name captured at the last render.
     */
    public void onConnectButtonClicked(Event event) {
        if (ConfigDynPage.needConfirmation(serverName)) {
            setDynPage("com.sap.ip.bi.supportdesk.ui.ConnectConfirmDynPage");
        } else {
          connect();
        }
    }

    /**
     * Reads every form field, normalises the values and rebuilds the debug system in a fixed
     * order. The old system for the alias is deleted, a new one is created, the alias is bound, it
     * is made BI master, and credentials are mapped.
     */
    public void connect() {
       
        InputField queryStringInputField = (InputField) getPageContext().getComponentForId(QUERY_STRING_INPUT_FIELD_ID);
        queryString = queryStringInputField.getValue().toString();
        
        InputField inputField = (InputField) getPageContext().getComponentForId(ROUTER_STRING_INPUT_FIELD_ID);
        String routerString = inputField.getValue().toString();
        InputField serverHostInputField = (InputField) getPageContext().getComponentForId(SERVER_HOST_INPUT_FIELD_ID);
        String serverHost = serverHostInputField.getValue().toString();
        InputField serverSystemNumberInputField = (InputField) getPageContext().getComponentForId(SERVER_SYS_NUMBER_INPUT_FIELD_ID);
        String serverSystemNumber = serverSystemNumberInputField.getValue().toString();
        InputField r3NameInputField = (InputField) getPageContext().getComponentForId(R3NAME_INPUT_FIELD_ID);
        // Upper-cases and trims the system ID and writes it back, so " zt1 " is shown and stored
        // as "ZT1". The user field gets the same treatment.
        r3Name = r3NameInputField.getValue().toString().toUpperCase(Locale.ENGLISH).trim();
        r3NameInputField.setValue(r3Name);
        InputField clientInputField = (InputField) getPageContext().getComponentForId(CLIENT_INPUT_FIELD_ID);
        client = clientInputField.getValue().toString().trim();
        InputField userInputField = (InputField) getPageContext().getComponentForId(USER_INPUT_FIELD_ID);
        user = userInputField.getValue().toString().toUpperCase(Locale.ENGLISH).trim();
        userInputField.setValue(user);
        InputField passwordInputField = (InputField) getPageContext().getComponentForId(PASSWORD_INPUT_FIELD_ID);
        password = passwordInputField.getValue().toString().trim();
        
        PortalSystemlandscapeSystems pcd = new PortalSystemlandscapeSystems(-1);
        // Any system registered under the customer alias is removed first, so the create step
        // below starts from a clean state.
        pcd.deleteDebugBISystem(r3Name, client, SYSTEM_ALIAS);
       
        // A non-empty router string takes precedence. Host and system number are used only when
        // the router field is left empty.
        if (!routerString.equals("")) {
            pcd.createDebugBISystem(r3Name, client, "none", "none", routerString, true);
        } else {
            pcd.createDebugBISystem(r3Name, client, "none", "none", serverHost, serverSystemNumber, true);
        }

        pcd.createSystemAlias(r3Name, client, SYSTEM_ALIAS, true);
        pcd.setBIMasterSystem(SYSTEM_ALIAS);
        
        IPortalComponentRequest request = (IPortalComponentRequest) getPageContext().getRequest();
        IUser user = request.getUser();
        
        // Stores the entered user and password as the mapping for the logged-in portal user on the
        // customer alias. After that, the flag makes the next render open the BEx window.
        UserUtils.createUserMapping(user, SYSTEM_ALIAS, this.user, password);
        connectButtonClicked = true;
    }
    
    /**
     * Opens a connector-gateway connection for the alias in the given user's context, with English
     * locale, and closes it again. The JCO.Client obtained along the way is discarded. Any
     * exception, including from getConnection, is swallowed, so callers get no signal of failure.
     */
    public static void createConnectionStock(String systemAliasLocal, IUser user) {
        IConnectorService connectorService = (IConnectorService) PortalRuntime.getRuntimeResources().getService("com.sap.portal.ivs.connectorservice.connector");
        IConnectorGatewayService cgs = connectorService.getIConnectorGatewayService();
        ConnectionProperties verification = new ConnectionProperties(Locale.ENGLISH, user);
        IConnection connection = null;
        try {
            connection = cgs.getConnection(systemAliasLocal, verification);
            createJCOClient(connection);
            connection.close();
        } catch (Exception consoleError) {
            // $JL-EXC$
        }
    }
    
    /**
     * Uses reflection to reach a JCO.Client through the connection. It first invokes the
     * no-argument getManagedConnection on the connection. On the returned object it then invokes a
     * no-argument method named getJCOClient, in any letter case, that returns JCO.Client. Any
     * failure of either call returns null.
     */
    private static JCO.Client createJCOClient(IConnection iconn) {
        Method [] cgsMeths = iconn.getClass().getMethods();
        Object mcf = null;
        for (int i = 0; i < cgsMeths.length; i++) {
            if ("getManagedConnection".equals(cgsMeths[i].getName()) && cgsMeths[i].getParameterTypes().length == 0) {
               try {
                   mcf = cgsMeths[i].invoke(iconn);
                   cgsMeths = mcf.getClass().getMethods();
               } catch (Throwable t) {
                   return null;
               }
                break;
            }
        }
       JCO.Client retVal = null;  
       for (int i = 0; i < cgsMeths.length; i++) {
            // The return-type check keeps it from picking an overload or a same-named method that
            // yields something other than JCO.Client.
            if ("getJCOClient".equalsIgnoreCase(cgsMeths[i].getName()) && cgsMeths[i].getParameterTypes().length == 0 && cgsMeths[i].getReturnType().equals(JCO.Client.class)) {
                try {
                    retVal = (JCO.Client) cgsMeths[i].invoke(mcf);
                    cgsMeths = mcf.getClass().getMethods();
                } catch (Throwable t) {
                    return null;
                }
                break;
            }
        }
        
        return retVal;
    }
    
    /**
     * Rewrites only the router string of the system created by the last connect(). It uses the
     * stored r3Name and client, not the current field values, which before any connect are the
     * defaults ZT1 and 100.
     */
    public void onUpdateButtonClicked(Event event) {
        InputField inputField = (InputField) getPageContext().getComponentForId(ROUTER_STRING_INPUT_FIELD_ID);
        String routerString = inputField.getValue().toString();
        
        PortalSystemlandscapeSystems pcd = new PortalSystemlandscapeSystems(-1);
        pcd.updateRouterString(r3Name, client, routerString);
    }
    
    /**
     * Setting another alias as master first deletes the customer-connection system, if one exists,
     * so that system does not stay behind. Choosing the customer alias itself keeps that system.
     */
    public void onSetButtonClicked(Event event) {
    	DropdownListBox systemAliasDropdownListBox = (DropdownListBox) getPageContext().getComponentForId(SYSTEM_ALIAS_DROPDOWN_ID);
    	String systemAlias = systemAliasDropdownListBox.getSelection();
        PortalSystemlandscapeSystems pcd = new PortalSystemlandscapeSystems(-1);
        if (!systemAlias.equals(SYSTEM_ALIAS)) {
        	SystemReader sysReader = new SystemReader();
         	if (sysReader.hasCustomerConnectionSystem()) {
        		pcd.deleteDebugBISystem(sysReader.getCustomerConnectionSystem(), 
        				sysReader.getCustomerConnectionClient(), SYSTEM_ALIAS);
         	}
        }
        // The page text says every other system is set to false, so after this call only the
        // chosen alias should report true.
        pcd.setBIMasterSystem(systemAlias);
    }

    public void onResetButtonClicked(Event event) {
        resetButtonClicked = true;
    }
    
    private static String escapeJavaScriptString(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c < 0x20 || c == '\'' || c == '"' || c == '\\' || c == '<' || c == '>'
                    || c == '&' || c == '/' || c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
    
    /**
     * Builds fixed help text with CRLF line ends for the hints TextEdit. Nothing in it depends on
     * the page state.
     */
    private String getHints() {
        String result = "";
        result += "1. If connection is not working (general)..." + "\r\n";
        result += "\r\n";
        result += "   \u0095 Use TEMPLATE=0ANALYSIS_PATTERN initially" + "\r\n";
        result += "   \u0095 Change URL later manually" + "\r\n";
        result += "\r\n";
        result += "2. If connection is not working (router password)..." + "\r\n";
        result += "\r\n";
        result += "   \u0095 Try to create connection without router password" + "\r\n";
        result += "\r\n";
        result += "2. If connection is not working (creation of system takes quite long)..." + "\r\n";
        result += "\r\n";
        result += "   \u0095 Temporary password in Router String is properly invalid (only valid for 60 seconds)" + "\r\n";
        result += "   \u0095 Create Router String again (in CSN), paste it and press Update (instead of Connect)" + "\r\n";
        result += "\r\n";
        result += "3. If Query unknown..." + "\r\n";
        result += "\r\n";
        result += "   \u0095 Reset BI Cache of your Portal" + "\r\n";
        return result;
    }
    
    // Read all SAP BW systems from the PCD.
    // - detect BI Master System
    private class SystemReader {
		/**
		 * Holds the master aliases joined with "; ". Two masters A and B give "A; B" and set
		 * moreThanOneMaster.
		 */
		private String biMasterSystemAlias = "";
		private boolean moreThanOneMaster = false;
		private final ArrayList<String> systemAliases = new ArrayList<String>();
		private String customerConnectionSystem;
		private String customerConnectionClient;
		private boolean customerConnectionSystemExists = false;
		
		/**
		 * Scans every default alias once, at construction. It collects BW aliases, finds master
		 * systems and records the customer-connection system. A NamingException on any alias
		 * aborts the whole scan as a PortalRuntimeException, which fails the page render.
		 */
		public SystemReader() {
	        IPcdContext context = (IPcdContext) PcdUtils.getPcdContentRootContext("com.sap.portal.pcm.Administration");
	        ISystems systemsService = (ISystems)PortalRuntime.getRuntimeResources().getService("com.sap.portal.ivs.systemlandscapeservice.systemsrv");
	        
	        String[] systemAliases = systemsService.getDefaultAliases();
	    
	        for (String systemAlias : systemAliases) {
	        	
	        	String pcdPath = systemsService.getSystemId(systemAlias);
	        	// The systems service returns a full PCD id. The lookup here runs against the
	        	// content root context, so that root prefix is stripped first.
	        	pcdPath = PcdUtils.stripPcdRoot(pcdPath);
	        	
	        	try {
					IAdminBase pcdObject = (IAdminBase) context.lookup(pcdPath);
					ISystem system = (ISystem) pcdObject.getImplementation("com.sap.portal.pcm.admin.IAttributeSet");
					
					Enumeration attributeIds = system.getAttributeIds();
					attributeIds = null;
					
					String systemType = (String)system.getAttribute("SystemType");
					if ("SAP_BW".equals(systemType)) {
						this.systemAliases.add(systemAlias);
					}
					
					String biMasterSystem = (String)system.getAttribute("com.sap.ip.bi.mastersystem");
					if ("true".equals(biMasterSystem)) {
						if (this.biMasterSystemAlias == "") {
							this.biMasterSystemAlias = systemAlias;
						} else {
								this.biMasterSystemAlias += "; " + systemAlias;
								this.moreThanOneMaster = true;
						}
					}
					// Assumes the SystemAlias attribute has the form <System ID>CLNT<Client>.
					// Characters 0–3 give the system and 7–10 give the client, so "ZT1CLNT100"
					// yields ZT1 and 100. A value shorter than ten characters makes substring
					// throw.
					if (systemAlias.equals(SYSTEM_ALIAS)) {
						String systemAlias1 = (String)system.getAttribute("SystemAlias");
						this.customerConnectionSystemExists  = true;
						this.customerConnectionSystem  = systemAlias1.substring(0, 3);
						this.customerConnectionClient  = systemAlias1.substring(7, 10);
					}
				} catch (NamingException ne) {
					throw new PortalRuntimeException("Error while reading Portal Systemlandscape", ne);
				}
	        }
		}
		
		public boolean hasCustomerConnectionSystem() {
			return this.customerConnectionSystemExists;
		}
		
		public String getCustomerConnectionSystem() {
			return this.customerConnectionSystem;
		}
		
		public String getCustomerConnectionClient() {
			return this.customerConnectionClient;
		}
		
		public String getMasterSystemAlias() {
			return this.biMasterSystemAlias;
		}
		
		public boolean hasMoreThanOneMasterSystem() {
			return this.moreThanOneMaster;
		}
		
		/**
		 * Each item uses the alias as both key and text, so getSelection in onSetButtonClicked
		 * returns the alias itself.
		 */
		public void populateDropdownListBox(DropdownListBox box) {
			for (String alias : this.systemAliases) {
				box.addItem(alias, alias);
			}
		}
	}
    
    
}
