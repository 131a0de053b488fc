package com.sap.ip.bi.supportdesk.ui;

import com.sap.ip.bi.supportdesk.j2ee.J2eeProperties;
import com.torberel.htmlb.Button;
import com.torberel.htmlb.ButtonRow;
import com.torberel.htmlb.Component;
import com.torberel.htmlb.GridLayout;
import com.torberel.htmlb.Group;
import com.torberel.htmlb.InputField;
import com.torberel.htmlb.Label;
import com.torberel.htmlb.TextView;
import com.torberel.htmlb.enums.GroupDesign;
import com.torberel.htmlb.event.Event;
import com.torberel.portal.prt.component.IPortalComponentRequest;

import java.util.Properties;

/**
 * Dynamic page for Connection Properties params screen
 */
public class ConnectionPropertiesDynPage extends SupportDeskDynPage
{
    private J2eeProperties j2eeProperties;
    /**
     * Shown as the failure reason in the message view; it is read when getMainComponent runs, so
     * it has to be set before that.
     */
    private String connectivityExceptionMessage;
    /**
     * Must be set through setConnectionProperties before the page is rendered, because
     * createInputField reads it to prefill every field; a null here fails on the first field. The
     * same object is later changed in place by onOkClicked, so the caller sees those changes.
     */
    private Properties connectionProperties;

    /**
     * Creates component that represents page itself
     *
     * @param request the portal component request
     * @return the main component
     */
    @Override
    public final Component getMainComponent(IPortalComponentRequest request)
    {
        // Built fresh on each render and passed on to SystemInfoDynPage when the user clicks OK.
        j2eeProperties = new J2eeProperties(request);

        // Main grid has 1 column and 2 rows
        GridLayout grid = new GridLayout(2,1);
        grid.setCellPadding(2);
        
        grid.addComponent(1,1,createMessageView());
        
        grid.addComponent(2,1,createConnectionPropertiesView());
        
        return grid;
    }

    /**
     * Creates the connection properties input fields to fill by user for establishing the connection to R3
     *
     * @return connection properties view
     */
    private Component createConnectionPropertiesView()
    {
        Group group = new Group();
        group.setTitle("Connection Properties");

        GridLayout grid = new GridLayout(2,1);
        grid.setCellPadding(2);
        group.addComponent(grid);
        
        grid.addComponent(1, 1, createInputFields());
        
        grid.addComponent(2, 1, createButtons());
        
        return group;
    }
    
    private Component createMessageView()
    {
        Group group = new Group();
        group.setTitle("RFC Connection Error");

        GridLayout grid = new GridLayout(3,1);
        grid.setCellPadding(2);
        group.addComponent(grid);
        
        TextView t = new TextView("RFC connection using properties in Portal System Landscape to ABAP backend has failed. Reason:");
        grid.addComponent(1, 1, t);
        
        Group colorGroup = new Group();
        colorGroup.setDesignExt(GroupDesign.SAPCOLOR);
        t = new TextView(connectivityExceptionMessage);
        colorGroup.addComponent(t);
        grid.addComponent(2, 1, colorGroup);
        
        t = new TextView("You can enter the connection properties manually (button OK) or proceed to the check message result screen (button CANCEL)");
        grid.addComponent(3, 1, t);

        return group;
    }
    
    private Component createButtons()
    {
        ButtonRow buttonRow = new ButtonRow();
        Button b = null;
        b = new Button("ok");
        b.setText("OK");
        b.setOnClick("OkClicked");
        buttonRow.addButton(b);

        b = new Button("cancel");
        b.setText("Cancel");
        b.setOnClick("CancelClicked");
        buttonRow.addButton(b);

        return buttonRow;
    }
    
    /**
     * Creates the input fields for the two possible connectivity mode
     *
     * @return Component representing connections protion of page
     */
	private Component createInputFields() 
	{
     	GridLayout grid = new GridLayout(3,1);
     	grid.setCellPadding(2);

     	grid.addComponent(1, 1, createCommonInputFields());
     	
     	grid.addComponent(2, 1, createMessageServerInputFields());

     	grid.addComponent(3, 1, createApplicationServerInputFields());

     	return grid;
	}
	
    /**
     * Creates the input fields for Message Server Connectivity
     *
     * @return Component representing message server connectivity properties
     */
     private Component createMessageServerInputFields() {    	
         Group group = new Group();
         group.setTitle("Connect via Message Server");

         GridLayout grid = new GridLayout(4,1);
         grid.setCellPadding(2);
         group.addComponent(grid);
         
         createInputField(grid, 1, "R3 Name", "r3name", false);
         createInputField(grid, 3, "Logon Group", "group", false);
         createInputField(grid, 4, "Message Server", "mshost", false);
         
         return group;
    }

     
    /**
     * Creates the input fields for Application Server Connectivity
     *
     * @return Component representing application server connectivity properties
     */
     private Component createApplicationServerInputFields() {    	
         Group group = new Group();
         group.setTitle("Connect via Application Server");

         GridLayout grid = new GridLayout(4,1);
         grid.setCellPadding(2);
         group.addComponent(grid);
         
         createInputField(grid, 5, "Application Server", "ashost", false);
         createInputField(grid, 6, "System Number", "sysnr", false);
         
         return group;
    }
	
    /**
     * Creates the common input fields for any of the two possible connectivity mode
     *
     * @return Component representing common connectivity properties
     */
	private Component createCommonInputFields() 
	{
     	Group group = new Group();
     	group.setTitle("General Connection Properties");

        GridLayout grid = new GridLayout(4,1);
        grid.setCellPadding(2);
        group.addComponent(grid);
       	
        createInputField(grid, 2, "Client", "client", false);
        createInputField(grid, 3, "User", "user", false);
        createInputField(grid, 4, "Password", "passwd", true);

     	return group;
    }
	
	/**
	 * The field id is the property key, and transferValueFromScreenToProperties looks the field up
	 * again by that id. Renaming a key here means changing it in onOkClicked too. The label goes
	 * in column 1 and the field in column 2 of the given row.
	 */
	private void createInputField(GridLayout grid, int line, String description, String propertyKey, boolean isPwd)
	{
        InputField f = new InputField(propertyKey);
        f.setWidth("500px");
        // A key missing from connectionProperties gives null, which becomes the field's initial
        // value.
        f.setValue(connectionProperties.getProperty(propertyKey));
        if(isPwd){
            f.setPassword(true);
        }
        grid.addComponent(line, 2, f);
        
        Label desc = new Label(description, f);
        grid.addComponent(line, 1, desc);
	}
	
    /**
     * Event handler to be called when user clicks Cancel button
     *
     * @param event htmlb event
     */
    public void onCancelClicked(Event event)
    {
        // Leaves connectionProperties exactly as it was passed in; no screen values are read.
        SystemInfoDynPage dynPage = (SystemInfoDynPage) getDynPage("com.sap.ip.bi.supportdesk.ui.SystemInfoDynPage");
        setDynPage(dynPage);
    }
    
    /**
     * Event handler to be called when user clicks OK button
     *
     * @param event htmlb event
     */
    public void onOkClicked(Event event)
    {
        // Reads back every key rendered by the three field groups. A key that has no rendered
        // field would fail the lookup in transferValueFromScreenToProperties.
        transferValueFromScreenToProperties("r3name");
        transferValueFromScreenToProperties("client");
        transferValueFromScreenToProperties("group");
        transferValueFromScreenToProperties("mshost");
        transferValueFromScreenToProperties("ashost");
        transferValueFromScreenToProperties("sysnr");
        transferValueFromScreenToProperties("user");
        transferValueFromScreenToProperties("passwd");
        
        // If using an application server, message server related properties are not necessary
        if (connectionProperties.getProperty("ashost").length() > 0)
        {
        	connectionProperties.remove("group");
        	connectionProperties.remove("mshost");
        	connectionProperties.remove("r3name");
        }
        // If using an message server, application server related properties are not necessary
        else
        {
        	connectionProperties.remove("ashost");
        	connectionProperties.remove("sysnr");
        }
        
        // now process the new connection properly
        SystemInfoDynPage dynPage = (SystemInfoDynPage) getDynPage("com.sap.ip.bi.supportdesk.ui.SystemInfoDynPage");
        // Receives the same Properties object given to setConnectionProperties, now holding the
        // screen values and only one mode's keys.
        dynPage.readSettings(j2eeProperties, connectionProperties);
        setDynPage(dynPage);
    }
    
    private void transferValueFromScreenToProperties(String propertyStr)
    {
    	InputField f = (InputField)this.getPageContext().
            getComponentForId(propertyStr);
        // Overwrites any earlier value for this key, so a cleared field replaces a prefilled
        // value.
        String s = f.getValue().toString();
        connectionProperties.setProperty(propertyStr, s);

    }
    
    public void setConnectivityExceptionMessage(String s)
    {
    	connectivityExceptionMessage = s;
    }
    
    public void setConnectionProperties(Properties p)
    {
    	connectionProperties = p;
    }
}
