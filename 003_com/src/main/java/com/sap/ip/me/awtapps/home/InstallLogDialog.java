/*
 * Shows one application's install log in a modal dialog built on AWTScrollDialog. The constructor
 * asks DeploymentInbox for that application's log. If a log exists, each of its lines becomes a
 * label in a one-column grid inside a scroll pane; otherwise a single localized no-log message is
 * shown. A title label sits in the north, the log or message in the center, and an OK button in
 * the south that only hides the dialog.
 */
package com.sap.ip.me.awtapps.home;

import com.sap.ip.me.api.services.MEResourceBundle;
import com.sap.ip.me.apps.DeploymentInbox;
import com.sap.ip.me.apps.DeploymentInstallLog;
import com.sap.ip.me.services.MEResourceBundleHelper;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class InstallLogDialog extends AWTScrollDialog {

	public static final int    PREFERRED_WIDTH = 240;
	public static final int    PREFERRED_HEIGHT = 300;

	public static final int    BODY_AREA_ROWS = 8;
	
	private final String ACTION_OK = "ok";    	

	// Panels for the Dialog
	private Panel northPanel = new Panel();
	private Panel centerPanel = new Panel();
	private Panel southPanel = new Panel();

	private Button btnOk;
    private Font headerFont;
    private Button[] details;
	private ScrollPane scrollPanel = null;
	
	private DeploymentInbox depInbox = DeploymentInbox.getInstance();
	
	private String appName;	
	
	// Language dependent text
	private MEResourceBundle resLang = MEResourceBundleHelper.getResourceBundle();
	
	/**
	 * The constructor sets this to false when DeploymentInbox returns no log for appName, and it
	 * then picks the no-log message instead of the line list.
	 */
	private boolean logExists = true;
	    
	/**
	 * Constructor
	 */
	public InstallLogDialog(Frame p_parent, String name,String appName) {
		super(p_parent, name, true);
		this.appName = appName;
		
		DeploymentInstallLog log = depInbox.getApplicationLog(appName);
		String[] contents=null;
		// With no log these stay at one row and one column, so the grid size then comes only from
		// the BODY_AREA_ROWS minimum.
		int cols=1,rows=1;

		if(log!=null) {
			contents = log.getAllLines();
			rows = contents.length;
		}
		else {
			logExists = false;
		}
		
		// initLayout must come before setTitle because it creates headerFont, which setTitle
		// applies to the title, and it puts the panels in place before any content is added to
		// them.
		initLayout(rows, cols);
        setTitle();
		if(logExists)
			populateContents(contents);
		else
			populateMsgNoLog();
		setFooter();
	}
	
	public int getPrefWidth() {
		return PREFERRED_WIDTH;
	}

	public int getPrefHeight() {
		return PREFERRED_HEIGHT;
	}

	/**
	 * 
	 * @return the appName
	 */
	public String getAppName() {
		return appName;
	}

	/**
	 * appName Property Setter
	 * 
	 * @param appName String
	 */
	public void setAppName(String appName) {
		// Only the field changes; the title label built in the constructor keeps the earlier name.
		this.appName = appName;
	}

	private void setFooter() {

		btnOk = new Button(resLang.getString("xbut_OK"));
        btnOk.setActionCommand(ACTION_OK);
        southPanel.add(btnOk);
        btnOk.addActionListener(new EventHandler());
    }

    private void setTitle() {
        // Add title to northPanel
        Label title = new   Label(resLang.getString("xtit_INSTLOG")+" - "+appName);
        title.setFont(headerFont);
        
        northPanel.add(title);
    }
	private void initLayout(int rows,int cols){
     
		headerFont = new Font("Arial", Font.BOLD ,12);
				
        setLayout(new BorderLayout());

        //Fix the no of rows
        if(++rows<BODY_AREA_ROWS)
        	rows = BODY_AREA_ROWS;
        
		// The row count passed in is raised by one and then kept at BODY_AREA_ROWS or more, so 3
		// log lines give 8 grid rows and 10 lines give 11, all in the single column passed as
		// cols.
		GridLayout gridLayout = new GridLayout(rows,cols);
		centerPanel.setLayout(gridLayout);
		scrollPanel = new ScrollPane(ScrollPane.SCROLLBARS_AS_NEEDED); 
        scrollPanel.add(centerPanel);
        // This part of the lay out depends on how the individual dialog wants to be arranged
        // on the north, center south.
        add("North", northPanel);
        add("Center",scrollPanel);
        add("South", southPanel);		
	}
	
	private void populateContents(String[] contents) {
        
		int noOfRows = contents.length;
		String line=null;

		// Each log line becomes one label in grid order. The next loop adds blank labels for
		// indexes noOfRows+1 up to BODY_AREA_ROWS-1, so 3 lines get 4 blanks (7 labels in the
		// 8-row grid), and 7 or more lines get none.
		for(int i=0; i<noOfRows; i++) {
			line = contents[i];
		    centerPanel.add(new Label(line));
		}
		
		// Fill empty space
    	for (int i=noOfRows+1; i<BODY_AREA_ROWS;i++) {
    		centerPanel.add(new Label(" "));
    	}
	}

	private void populateMsgNoLog() {
		centerPanel.add(new Label(resLang.getString("xmsg_NO_LOG")));		
	}

	private String[] generateInstantTestData(int noOfRecords) {
		String[] lines=new String[noOfRecords];

		for(int i=0; i<noOfRecords; i++) {
			lines[i]= appName + " TestLine " +(i+1);
		}
		
		return lines;
		
	}
	protected void performOkClicked() {        
		setVisible( false );
	}

	
    public class EventHandler implements ActionListener {
		public void actionPerformed(ActionEvent e) {        
            String actionCommand = e.getActionCommand();
    		// setFooter gives the OK button this same ACTION_OK command, and only a match hides
    		// the dialog.
    		if( actionCommand.equals(ACTION_OK) ){
                performOkClicked();                
            }
    	}
	}	
}
