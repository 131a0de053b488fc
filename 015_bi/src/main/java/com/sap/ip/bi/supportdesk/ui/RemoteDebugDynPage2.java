/*
 * Renders an administrator-only form that collects backend logon data, a query string and either a
 * router string or a host with a system number, then registers a debug BI system from those values
 * and opens the query in a new window. getMainComponent drives each render: it may take the values
 * from request parameters, validates them, builds the grid and appends a script fragment chosen by
 * the connect and reset flags that the event handlers set. The page instance keeps the entered
 * values, the collected error text and the button flags between renders. A handler call must
 * therefore come before the render that acts on it, and each render clears the flags at its end.
 */
package com.sap.ip.bi.supportdesk.ui;

import com.sap.ip.bi.supportdesk.j2ee.J2eeProperties;
import com.sap.ip.bi.supportdesk.j2ee.impl.PortalSystemlandscapeSystems;
import com.sap.ip.bi.supportdesk.utils.UserUtils;
import com.sap.security.api.IUser;
import com.torberel.htmlb.Button;
import com.torberel.htmlb.Component;
import com.torberel.htmlb.FormLayout;
import com.torberel.htmlb.FormLayoutCell;
import com.torberel.htmlb.FormLayoutRow;
import com.torberel.htmlb.GridLayout;
import com.torberel.htmlb.GridLayoutCell;
import com.torberel.htmlb.HTMLFragment;
import com.torberel.htmlb.InputField;
import com.torberel.htmlb.Label;
import com.torberel.htmlb.TextView;
import com.torberel.htmlb.enums.ButtonDesign;
import com.torberel.htmlb.enums.CellHAlign;
import com.torberel.htmlb.enums.TextViewDesign;
import com.torberel.htmlb.event.Event;
import com.torberel.portal.prt.component.IPortalComponentRequest;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

public class RemoteDebugDynPage2 extends SupportDeskDynPage
{
	/**
	 * These IDs serve both as component IDs of the input fields and as the request parameter names
	 * read by loadRequestParameters, so renaming one changes both paths.
	 */
	private static final String QUERY_STRING_INPUT_FIELD_ID = "queryStringInputField";
	private static final String ROUTER_STRING_INPUT_FIELD_ID = "routerStringInputField";
	private static final String SERVER_HOST_INPUT_FIELD_ID = "serverHostInputField";
	private static final String SERVER_SYS_NUMBER_INPUT_FIELD_ID = "serverSystemNumberInputField";

	private static final String R3NAME_INPUT_FIELD_ID = "r3NameInputField";
	private static final String CLIENT_INPUT_FIELD_ID = "clientInputField";
	private static final String USER_INPUT_FIELD_ID = "userInputField";
	private static final String PASSWORD_INPUT_FIELD_ID = "passwordInputField";

	/**
	 * Alias under which the debug system is registered, made BI master and mapped to the portal
	 * user.
	 */
	private static final String SYSTEM_ALIAS = "CustomerConnection";
	
	private String r3Name;	
	private String client;	
	private String user;	
	private String password;	
	private String queryString;	
	private String routerString;
	private String serverHostName;
	private String serverSystemNumber;
	
	/**
	 * Set by the event handlers, then read and cleared by getMainComponent; while set, they keep
	 * request-parameter loading from overwriting values the user has just submitted.
	 */
	private boolean connectButtonClicked;
	private boolean resetButtonClicked;
	private String serverName;
	/**
	 * Result of the last validateParameters call; stays false until a validation has run.
	 */
	private boolean parametersComplete;
	/**
	 * Collects <li> items for the error box; a null or empty value means no error box is rendered.
	 */
	private String message;

	@Override
	public Component getMainComponent(IPortalComponentRequest portalComponentRequest)
	{
		HttpServletRequest httpServletRequest = portalComponentRequest.getServletRequest();
		setServerName(httpServletRequest.getServerName());

		// checks whether authorized to logon this PAGE

		IUser user = portalComponentRequest.getUser();
		// Membership in either group grants access; both calls pass true as the second argument.
		boolean isAdministrator = user.isMemberOfGroup("GRUP.PRIVATE_DATASOURCE.un:Administrators", true) || user.isMemberOfGroup("GRUP.R3_ROLE_DS.SAP_J2EE_ADMIN", true);
		
		if (!isAdministrator)
		{
			GridLayout outerGridLayout = createAuhtorityErrorScreenLayout(portalComponentRequest);
			return outerGridLayout;
		}
				
		boolean requestParametersLoaded = false;
		// Request parameters are taken over only on a render without a pending button event. Any
		// request parameter at all triggers this path, and fields missing from the request come
		// back as null before validation runs.
		if ((httpServletRequest.getParameterNames().hasMoreElements()) && !(connectButtonClicked) && !(resetButtonClicked))
        {
        	requestParametersLoaded = true;
        	// no button was clicked: take over the values passed as request parameters
        	resetParameters();
        	resetErrorMessage();        	
        	loadRequestParameters(httpServletRequest);
        	validateParameters();
        }

		// The form is built after validation, so it shows the error box and the field values as
		// validation left them.
		GridLayout outerGridLayout = prepareRemoteDebugScreenLayout();
		
		// Only the request-parameter path connects here; the connect button path has already
		// connected in submitForm during event handling, so that path only adds the script.
		if (requestParametersLoaded && parametersComplete)
		{
			connectToBackend();
    		HTMLFragment javascriptFragment = createConnectJS();
    		// The outer grid holds the form in row 1 and leaves row 3 empty, so the script
    		// fragment is placed after the form.
    		outerGridLayout.addComponent(3, 1, javascriptFragment);
		}
		
    	if (connectButtonClicked && parametersComplete)
    	{
    		HTMLFragment javascriptFragment = createConnectJS();
    		outerGridLayout.addComponent(3, 1, javascriptFragment);
    	}
    	
    	if (resetButtonClicked)
    	{
    		HTMLFragment javascriptFragment = createResetJS();
    		outerGridLayout.addComponent(3, 1, javascriptFragment);
    	}
    	// Clearing the flags lets the next render without an event fall back to request parameters
    	// again.
    	connectButtonClicked = false;
    	resetButtonClicked = false;
    	
		return outerGridLayout;  
	}	
	
	private void setServerName(String serverName)
	{
		this.serverName = serverName;		
	}


	/**
	 * Reads each field under its input field ID; getParameter returns null for a missing
	 * parameter, and validateParameters treats null like empty.
	 */
	private void loadRequestParameters(HttpServletRequest httpServletRequest)
	{
    	r3Name = httpServletRequest.getParameter(R3NAME_INPUT_FIELD_ID);
    	client = httpServletRequest.getParameter(CLIENT_INPUT_FIELD_ID);
    	user = httpServletRequest.getParameter(USER_INPUT_FIELD_ID);
    	password = httpServletRequest.getParameter(PASSWORD_INPUT_FIELD_ID);
    	queryString = httpServletRequest.getParameter(QUERY_STRING_INPUT_FIELD_ID);
    	routerString = httpServletRequest.getParameter(ROUTER_STRING_INPUT_FIELD_ID);
    	serverHostName = httpServletRequest.getParameter(SERVER_HOST_INPUT_FIELD_ID);
    	serverSystemNumber = httpServletRequest.getParameter(SERVER_SYS_NUMBER_INPUT_FIELD_ID);
	}


	private void resetParameters()
	{
		final String emptyString = "";
		r3Name = emptyString;
		client = emptyString;
		user = emptyString;
		password = emptyString;
		queryString = emptyString;
		routerString = emptyString;
		serverHostName = emptyString;
		serverSystemNumber = emptyString;		
	}


	/**
	 * Checks every field in turn so that all problems are listed at once. Each failure appends one
	 * message and blanks the failed value, so the redisplayed form shows that field empty.
	 * parametersComplete ends true only if no check failed, and any earlier message is replaced.
	 */
	private void validateParameters()
	{
		final String emptyString = "";
		message = "";
		parametersComplete = true;
		// The length test alone decides here; for example "AB" and "ABCD" fail, and any
		// three-character value passes.
		if (r3Name==null || r3Name.equals(emptyString) || r3Name.length()!=3)
		{
			addErrorMessage("System name must be 3 characters long.");
			r3Name = emptyString;
			parametersComplete = false;
		}
		// Only the length is tested here, so any three characters pass.
		if (client==null || client.equals(emptyString) || client.length()!=3)
		{
			addErrorMessage("Client name must be numeric and 3 characters long.");
			client = emptyString;
			parametersComplete = false;
		}
		if (user==null || user.equals(emptyString))
		{
			addErrorMessage("User name cannot be empty.");
			user = emptyString;
			parametersComplete = false;
		}
		if (password==null || password.equals(emptyString))
		{
			addErrorMessage("Password cannot be empty.");
			password = emptyString;
			parametersComplete = false;
		}
		if (queryString==null || queryString.equals(emptyString))
		{
			addErrorMessage("Query string cannot be empty.");
			queryString = emptyString;
			parametersComplete = false;
		}
		// Passes if a router string is given, or if both a host and a system number are given; on
		// failure all three values are blanked together. Example: router "" with host "h" and
		// number "00" passes.
		if ((routerString==null || routerString.equals(emptyString) ) && 
			((serverHostName==null || serverHostName.equals(emptyString) || 
			 serverSystemNumber==null || serverSystemNumber.equals(emptyString))))
		{
			addErrorMessage("Please provide either a router string or a host with a system number.");
			routerString = emptyString;
			serverHostName = emptyString;
			serverSystemNumber = emptyString;
			parametersComplete = false;
		}
		// Runs even when the previous check passed through the router string, so a non-numeric
		// system number fails in every case. The value is not blanked here. Example: "0a" fails
		// and "00" passes.
		if (serverSystemNumber!=null && !serverSystemNumber.equals(emptyString) && !serverSystemNumber.matches("[0-9]+"))
		{
			addErrorMessage("System number should be numeric.");
			parametersComplete = false;
		}
	}

	/**
	 * Builds a 3x1 outer grid with a 20x2 inner grid in row 1. The inner rows are: the optional
	 * error box (1), the logon header (2), system ID, client, user and password (3 to 6), the
	 * query header (7), the query string (8), the connection header (9), router string, host and
	 * system number (10 to 12) and the buttons (13). Every field is filled from the current page
	 * state.
	 */
	private GridLayout prepareRemoteDebugScreenLayout()
	{
		final GridLayout outerGridLayout = new GridLayout(3, 1);
		outerGridLayout.setCellPadding(100);
		outerGridLayout.setWidth("100%");
		int innerRowsNum = 20;
		int innerColsNum = 2;
		int innerCurrentRow = 1;
		GridLayout innerGridLayout = new GridLayout(innerRowsNum, innerColsNum);
		outerGridLayout.addComponent(1, 1, innerGridLayout);
		outerGridLayout.getCell(1, 1).setHAlignmentExt(CellHAlign.CENTER);
		
		// Row 1 stays empty when there is no message, but innerCurrentRow still advances, so the
		// later rows keep fixed positions.
		if (hasErrorMessage())
		{
			innerGridLayout.addColSpanComponent(innerCurrentRow, 1, getErrorMessage(),2);
			innerGridLayout.getCell(innerCurrentRow, 1).setHAlignmentExt(CellHAlign.LEFT);
		}
		
		innerCurrentRow++;
		TextView textView = new TextView("1. Logon Data");
		textView.setDesignExt(TextViewDesign.EMPHASIZED);
		innerGridLayout.addColSpanComponent(innerCurrentRow, 1, textView,2);
		innerGridLayout.getCell(innerCurrentRow, 1).setHAlignmentExt(CellHAlign.LEFT);
		
		innerCurrentRow++;
		InputField r3NameInputField = new InputField(R3NAME_INPUT_FIELD_ID);
		r3NameInputField.setValue(r3Name);
		r3NameInputField.setSize(3);
		r3NameInputField.setWidth("35px");
		Label r3NameLabel = new Label("System ID", r3NameInputField);
		innerGridLayout.addComponent(innerCurrentRow, 1, r3NameLabel);
		innerGridLayout.addComponent(innerCurrentRow, 2, r3NameInputField);
		innerGridLayout.getCell(innerCurrentRow, 1).setHAlignmentExt(CellHAlign.RIGHT);
		
		innerCurrentRow++;
		InputField clientInputField = new InputField(CLIENT_INPUT_FIELD_ID);
		clientInputField.setSize(3);
		clientInputField.setWidth("35px");
		clientInputField.setValue(client);
		Label clientLabel = new Label( "Client:" , clientInputField); 
		innerGridLayout.addComponent(innerCurrentRow, 1, clientLabel);
		innerGridLayout.addComponent(innerCurrentRow, 2, clientInputField);
		innerGridLayout.getCell(innerCurrentRow, 1).setHAlignmentExt(CellHAlign.RIGHT);

		innerCurrentRow++;
		InputField userInputField = new InputField(USER_INPUT_FIELD_ID);
		userInputField.setValue(user);
		Label userLabel = new Label("User", userInputField);
		innerGridLayout.addComponent(innerCurrentRow, 1, userLabel);
		innerGridLayout.addComponent(innerCurrentRow, 2, userInputField);
		innerGridLayout.getCell(innerCurrentRow, 1).setHAlignmentExt(CellHAlign.RIGHT);

		innerCurrentRow++;
		InputField passwordInputField = new InputField(PASSWORD_INPUT_FIELD_ID);
		passwordInputField.setPassword(true);
		passwordInputField.setValue(password);
		Label passwordLabel = new Label("Password", passwordInputField);
		innerGridLayout.addComponent(innerCurrentRow, 1, passwordLabel);
		innerGridLayout.addComponent(innerCurrentRow, 2, passwordInputField);
		innerGridLayout.getCell(innerCurrentRow, 1).setHAlignmentExt(CellHAlign.RIGHT);
		
		innerCurrentRow++;
		textView = new TextView("2. Query String");
		textView.setDesignExt(TextViewDesign.EMPHASIZED);
		innerGridLayout.addColSpanComponent(innerCurrentRow, 1, textView,2);
		innerGridLayout.getCell(innerCurrentRow, 1).setHAlignmentExt(CellHAlign.LEFT);
		
		innerCurrentRow++;
		InputField queryStringInputField = new InputField(QUERY_STRING_INPUT_FIELD_ID);
		queryStringInputField.setWidth("500px");
		queryStringInputField.setValue(queryString);
		Label queryStringLabel = new Label("Query String", queryStringInputField);
		innerGridLayout.addComponent(innerCurrentRow, 1, queryStringLabel);
		innerGridLayout.addComponent(innerCurrentRow, 2, queryStringInputField);
		innerGridLayout.getCell(innerCurrentRow, 1).setHAlignmentExt(CellHAlign.RIGHT);

		
		innerCurrentRow++;
		textView = new TextView("3. Router String / Sytem Host + Number");
		textView.setDesignExt(TextViewDesign.EMPHASIZED);
		innerGridLayout.addColSpanComponent(innerCurrentRow, 1, textView,2);		
		innerGridLayout.getCell(innerCurrentRow, 1).setHAlignmentExt(CellHAlign.LEFT);

		
		innerCurrentRow++;
		InputField routerStringInputField = new InputField(ROUTER_STRING_INPUT_FIELD_ID);
		routerStringInputField.setWidth("500px");
		routerStringInputField.setValue(routerString);
		Label routerStringLabel = new Label("Router String", routerStringInputField);
		routerStringLabel.setTooltip("Press Ctrl+V to paste the router string from customer RFC connection");
		innerGridLayout.addComponent(innerCurrentRow, 1, routerStringLabel);
		innerGridLayout.addComponent(innerCurrentRow, 2, routerStringInputField);
		innerGridLayout.getCell(innerCurrentRow, 1).setHAlignmentExt(CellHAlign.RIGHT);

		
		innerCurrentRow++;
		InputField serverHostInputString = new InputField(SERVER_HOST_INPUT_FIELD_ID);
		serverHostInputString.setValue(serverHostName);
		Label serverHostStringLabel = new Label("Server Host", serverHostInputString);
		serverHostStringLabel.setTooltip("Insert message server from your SAP Logon settings");
		innerGridLayout.addComponent(innerCurrentRow, 1, serverHostStringLabel);
		innerGridLayout.addComponent(innerCurrentRow, 2, serverHostInputString);
		innerGridLayout.getCell(innerCurrentRow, 1).setHAlignmentExt(CellHAlign.RIGHT);
		
		innerCurrentRow++;
		InputField serverSystemNumberInputString = new InputField(SERVER_SYS_NUMBER_INPUT_FIELD_ID);
		serverSystemNumberInputString.setValue(serverSystemNumber);
		serverSystemNumberInputString.setSize(3);
		serverSystemNumberInputString.setWidth("35px");
		Label serverSystemNumberLabel = new Label("System Number", serverSystemNumberInputString);
		serverSystemNumberLabel.setTooltip("Insert system name from your SAP Logon settings");
		innerGridLayout.addComponent(innerCurrentRow, 1, serverSystemNumberLabel);
		innerGridLayout.addComponent(innerCurrentRow, 2, serverSystemNumberInputString);
		innerGridLayout.getCell(innerCurrentRow, 1).setHAlignmentExt(CellHAlign.RIGHT);

		
		innerCurrentRow++;
		Button resetButton = new Button("resetButton");
		resetButton.setText("Reset BI Cache");
		resetButton.setOnClick("resetButtonClicked");
		innerGridLayout.addComponent(innerCurrentRow, 1, resetButton);
		
		Button connectButton = new Button("connectButton");
		connectButton.setText("Connect");
		connectButton.setDesignExt(ButtonDesign.EMPHASIZED);
		connectButton.setOnClick("connectButtonClicked");
		innerGridLayout.addComponent(innerCurrentRow, 2, connectButton);
		innerGridLayout.getCell(innerCurrentRow, 2).setHAlignmentExt(CellHAlign.RIGHT);
		
		innerGridLayout.setCellPadding(10);
		innerGridLayout.setCellSpacing(1);

		// Styles every cell from row 2 on; rows 2, 7 and 9 are the section headers and get the
		// header style, while the other rows get the body style. Row 1, the error box, keeps its
		// own styling, and null cells are skipped.
		for (int i = 2; i <= innerRowsNum; i++)
		{
			GridLayoutCell cell1 = innerGridLayout.getCell(i, 1);
			if (cell1 != null)
			{
				if ((i == 2)||(i == 7)||(i == 9))
				{
					cell1.setStyle("urGrpBdyBox urEdf2BtnBgSTHd");
				}
				else
				{
					cell1.setStyle("urGrpBdyBox urGrpBdyBoxBgColor");
				}
			}
			GridLayoutCell cell2 = innerGridLayout.getCell(i, 2);
			if (cell2 != null)
			{
				cell2.setStyle("urGrpBdyBox");
			}
		}
		return outerGridLayout;
	}
	
	/**
	 * Builds the screen shown to non-administrators: a title from createTitle and a three-row
	 * form. createAuhtorityErrorScreen fills the cells of the first two rows, and the third row
	 * stays empty here.
	 */
	private GridLayout createAuhtorityErrorScreenLayout(IPortalComponentRequest portalComponentRequest)
	{
		J2eeProperties j2eeProperties = new J2eeProperties(portalComponentRequest);
		final GridLayout outerGridLayout = new GridLayout(3, 1);
		createTitle(portalComponentRequest, outerGridLayout, j2eeProperties);
		FormLayout formLayout = new FormLayout();
		outerGridLayout.addComponent(3, 1, formLayout);
		FormLayoutRow formLayoutRow1 = formLayout.addRow();
		FormLayoutCell formLayoutCell1 = formLayoutRow1.addCell();
		formLayoutCell1.setPaddingTop("4px");
		formLayoutCell1.setPaddingBottom("4px");
		formLayout.addComponent(formLayoutRow1);
		FormLayoutRow formLayoutRow2 = formLayout.addRow();
		FormLayoutCell formLayoutCell2 = formLayoutRow2.addCell();
		formLayoutCell2.setPaddingTop("4px");
		formLayoutCell2.setPaddingBottom("4px");
		formLayout.addComponent(formLayoutRow2);
		FormLayoutRow formLayoutRow3 = formLayout.addRow();
		FormLayoutCell formLayoutCell3 = formLayoutRow3.addCell();
		formLayoutCell3.setPaddingTop("4px");
		formLayoutCell3.setPaddingBottom("4px");
		formLayout.addComponent(formLayoutRow3);
		
		createAuhtorityErrorScreen(portalComponentRequest, formLayoutCell1, formLayoutCell2);
		return outerGridLayout;
	}
	
	/**
	 * First deletes the debug system for the entered user and client. It then creates a new
	 * system, over host and system number when no router string is given and over the router
	 * string otherwise. Finally it registers SYSTEM_ALIAS for that system, makes the alias the BI
	 * master and maps the current portal user to the entered backend credentials.
	 */
	private void connectToBackend()
	{
		PortalSystemlandscapeSystems portalSystemlandscapeSystems = new PortalSystemlandscapeSystems(-1);
		portalSystemlandscapeSystems.deleteDebugBISystem(user, client, SYSTEM_ALIAS);
		
		// A null or empty router string selects the host and system number variant; validation has
		// made sure both are present in that case.
		if ((routerString==null)||(routerString.equals("")))
		{
			portalSystemlandscapeSystems.createDebugBISystem(r3Name, client, "none", "none", serverHostName, serverSystemNumber, true);
		}
		else
		{
			portalSystemlandscapeSystems.createDebugBISystem(r3Name, client, "none", "none", routerString, true);
		}
		portalSystemlandscapeSystems.createSystemAlias(r3Name, client, SYSTEM_ALIAS, true);
		portalSystemlandscapeSystems.setBIMasterSystem(SYSTEM_ALIAS);
		
		// map user
		final IPortalComponentRequest portalComponentRequest = (IPortalComponentRequest)getPageContext().getRequest();
		final IUser userObject = portalComponentRequest.getUser();
		UserUtils.createUserMapping(userObject, SYSTEM_ALIAS, user, password);
	}

	/**
	 * Script that opens a fixed console URL in a new window; it has no dynamic parts.
	 */
	private HTMLFragment createResetJS()
	{
		return (new HTMLFragment("<script type=\"text/javascript\">" 
				+ "window.open('/irj/servlet/prt/portal/prtpos/com!252esap!252eportal!252eruntime!252esystem!252econsole!252eApplicationConsole!7b!3b"
				+"com!252esap!252eip!252ebi!252ebase!7d/prteventname/restartApplication/prteventdata/key!3d"
				+ "com.sap.ip.bi.base"
				  +"/prtroot/com.sap.portal.runtime.system.console.ApplicationConsole"
			+ "')</script>"));		
	}

	/**
	 * Script that opens a fixed viewer URL in a new window, with the query string appended after
	 * "?". The query string is escaped first because it is user input placed inside a quoted
	 * script literal.
	 */
	private HTMLFragment createConnectJS()
	{
		return (new HTMLFragment(
				"<script type=\"text/javascript\">" 
					+ "window.open('"
						+ "/irj/servlet/prt/portal/prtroot/pcd!3aportal_content!2fcom.sap.pct!2fplatform_add_ons!2fcom.sap.ip.bi!2fiViews!2fcom.sap.ip.bi.bex?" + escapeJavaScriptString(queryString) 
					+ "')</script>"));		
	}

	// escapes a value for use inside a single-quoted JavaScript string within a script block
	private static String escapeJavaScriptString(String value)
	{
		// A null value returns null, which the string concatenation in createConnectJS renders as
		// the text null.
		if (value == null)
		{
			return null;
		}
		StringBuilder escaped = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			switch (c)
			{
				case '\\': escaped.append("\\\\"); break;
				case '\'': escaped.append("\\'"); break;
				case '"': escaped.append("\\\""); break;
				// Angle brackets become hex escapes, so a value containing "</script>" cannot
				// close the surrounding script block; for example a'b< becomes a\'b\x3c.
				case '<': escaped.append("\\x3c"); break;
				case '>': escaped.append("\\x3e"); break;
				case '\n': escaped.append("\\n"); break;
				case '\r': escaped.append("\\r"); break;
				default: escaped.append(c);
			}
		}
		return escaped.toString();
	}
	
	/**
	 * connectButtonClicked is set before either branch, so the next render skips request-parameter
	 * loading. When this server name needs confirmation, control moves to the confirm page and the
	 * fields are not read here; otherwise the form is read and the connection is made at once.
	 */
	public void onConnectButtonClicked(Event event)
	{
		connectButtonClicked = true;
		if (ConfigDynPage.needConfirmation(serverName))
		{
			setDynPage("com.sap.ip.bi.supportdesk.ui.ConnectConfirmDynPage");
		}
		else
		{
			submitForm();
		}			
	}


	/**
	 * Reads the posted values from the page's input fields. System ID and user are upper-cased and
	 * trimmed, then written back so the form shows them normalized; client and password are
	 * trimmed, while query, router, host and system number are taken as entered. After a passing
	 * validation it connects and then clears the router string, so the redisplayed router field is
	 * empty.
	 */
	private void submitForm()
	{
		InputField r3NameInputField = (InputField)getPageContext().getComponentForId(RemoteDebugDynPage2.R3NAME_INPUT_FIELD_ID);
		// Locale.ENGLISH makes upper-casing independent of the server's default locale; for
		// example "i" always maps to "I".
		r3Name = ( r3NameInputField.getValue().toString().toUpperCase( Locale.ENGLISH ).trim() );
		r3NameInputField.setValue(r3Name);
		
		InputField clientInputField = (InputField)getPageContext().getComponentForId(RemoteDebugDynPage2.CLIENT_INPUT_FIELD_ID);
		client = (clientInputField.getValue().toString().trim());
		
		InputField userInputField = (InputField)getPageContext().getComponentForId(RemoteDebugDynPage2.USER_INPUT_FIELD_ID);
		user = ( userInputField.getValue().toString().toUpperCase( Locale.ENGLISH ).trim() );
		userInputField.setValue(user);

		InputField passwordInputField = (InputField)getPageContext().getComponentForId(RemoteDebugDynPage2.PASSWORD_INPUT_FIELD_ID);
		password = (passwordInputField.getValue().toString().trim());
		
		InputField queryStringInputField = (InputField)getPageContext().getComponentForId(RemoteDebugDynPage2.QUERY_STRING_INPUT_FIELD_ID);
		queryString = (queryStringInputField.getValue().toString());
		
		InputField routerStringInputField = (InputField)getPageContext().getComponentForId(RemoteDebugDynPage2.ROUTER_STRING_INPUT_FIELD_ID);
		routerString = (routerStringInputField.getValue().toString());
		
		InputField serverHostNameInputField = (InputField)getPageContext().getComponentForId(RemoteDebugDynPage2.SERVER_HOST_INPUT_FIELD_ID);
		serverHostName = (serverHostNameInputField.getValue().toString());
	
		InputField serverSystemNumberInputField = (InputField)getPageContext().getComponentForId(RemoteDebugDynPage2.SERVER_SYS_NUMBER_INPUT_FIELD_ID);
		serverSystemNumber = (serverSystemNumberInputField.getValue().toString());
		
		validateParameters();
		if (parametersComplete)
		{
			connectToBackend();
			routerString = "";
		}
	}

	/**
	 * Only records the click; getMainComponent emits the reset script on the following render.
	 */
	public void onResetButtonClicked(Event event)
	{
		resetButtonClicked = true;
	}	

	private boolean hasErrorMessage()
	{
		return (message != null) && !message.equals("");
	}

	private HTMLFragment getErrorMessage()
	{
		String html = "<div style=\"background-color: #800000; color: white; font-size: small; font-weight: bold; padding: 7px;\">" +
			"Please correct the following problems:<ul>" + message +
			"</ul>" + "</div>";
		return (new HTMLFragment(html));
	}

	/**
	 * Wraps each message in an <li> so that getErrorMessage can place the list inside its <ul>;
	 * for example, two failures give "<li>A</li><li>B</li>".
	 */
	private void addErrorMessage(String message)
	{
		if (hasErrorMessage())
		{
			this.message += "<li>" + message + "</li>";
		}
		else
		{
			this.message = "<li>" + message + "</li>";
		}
	}

	private void resetErrorMessage()
	{
		message = "";
	}

	/**
	 * True only for strings that parse as an int greater than zero; "0", "-5", "abc" and values
	 * beyond int range all give false.
	 */
	private static boolean isPositiveInteger(String str)
	{
		try
		{
			int i = Integer.parseInt(str);
			return (i > 0);
		}
		catch (NumberFormatException nfe)
		{
			return false;
		}
	}
}
