package com.sap.ip.me.awtapps.home;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.services.MEResourceBundle;
import com.sap.ip.me.apps.jsp.DeploymentOutputRow;
import com.sap.ip.me.services.MEResourceBundleHelper;

import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Modal yes/no question listing the pending deployment rows. The constructor blocks in
 * setVisible(true) until the dialog is hidden.
 */
public class AskUserForDeploymentDialog extends Dialog {


    /**
     * Version identifier for serialization. 
     */
    static final long serialVersionUID=1L;   
	
	
	
	/**
	 * The deployment rows. 
	 */
	private static Vector deploymentTable= new Vector(1);
	
	
	
	
	/**
	 * The time out thread started when the dialog is shown.  
	 */
	private Thread timeOutThread= null;
	
	
	
	ScrollPane pane;
	Panel panel;	
	

	
	/**
	 * Creates a new dialog box. The window contains the 
	 * deployment messages and asks the user if he really 
	 * wants to deploy the missing services, business logic or data.
	 * A time out thread is started while the dialog is shown.
	 * If the user presses yes or no, the user's
	 * choice is set in HomeFrame.continueDeployment. 
	 * 
	 */
	public AskUserForDeploymentDialog()
	{
		super(HomeFrame.getInstance(),"",true);
		
		int 	left_border = 0, top_space = 0, bottom_space = 0,
				first_message = 0, window_pos = 0, message_space = 0,
				text_column = 0, expiry_column = 0, text_size = 0, 
				window_width = 0, window_height = 0;	
		
		String NSICOM = "NSIcom";
		// PDA metrics are used when the JVM vendor name equals NSIcom, ignoring case. Every other
		// vendor gets desktop metrics.
		boolean isPDA = Configuration.getJVMVendorName().equalsIgnoreCase (NSICOM);
		if ( isPDA )
		{
			left_border = 1;
			top_space = 10;
			bottom_space = 40;
			first_message = 40;
			window_pos = 0;
			message_space = 15;
			text_column = 124;
			expiry_column = 60;
			text_size = 9;
			window_width = 240;
			window_height = 320;
		}		
		else
		{
			left_border = 20;
			top_space = 30;
			bottom_space = 20;
			first_message = 80;
			window_pos = 150;
			message_space = 30;
			text_column = 400;
			expiry_column = 1;
			text_size = 14;
			window_width = 530;
			window_height = 600;
		}
		
		// Get the resource bundle
		MEResourceBundle res = MEResourceBundleHelper.getResourceBundle();
		setLocation (window_pos,window_pos);
		setBackground(Color.white);
		setResizable (false);
       	setTitle(res.getString("xtit_deployment_awt_popup"));

		pane= new ScrollPane (ScrollPane.SCROLLBARS_AS_NEEDED);
		panel= new Panel();
		pane.add (panel);
		panel.setLayout (null);
		add(pane);
		panel.setBackground (Color.white);
		
		// Running y position. Rows start at first_message, below the warning label at top_space
		// (desktop: warning at 30, first row at 80). Each row moves it down by its height plus
		// message_space.
		int start_pos = first_message;

		// Add each panel with the information about what is going to 
		// be deployed to the dialog box
		Enumeration e = deploymentTable.elements();
		while (e.hasMoreElements())
		{
			DeploymentOutputRow row = (DeploymentOutputRow) e.nextElement();
			DeploymentPanel m = new DeploymentPanel (row.getName(),
									 row.getLocalizedActionDescription(),
									 row.getVersion(),
									 text_column, expiry_column, text_size, 
									 row.getDescription());
			m.setBounds (left_border,start_pos,m.getWidth(),m.getHeight());
			start_pos = start_pos + m.getHeight() + message_space;
			panel.add (m);
		}
		
		// Display the warning message at the top of the dialog box
		String labelText = res.getString ("xmsg_deployment_activities");
		// Label width spans both columns: 401 on desktop, 184 on PDA.
		MultilineLabel news = new MultilineLabel (labelText,text_column + expiry_column,Color.black,Color.white,text_size);
		news.setBounds (left_border,top_space,news.getWidth(),news.getHeight());
		panel.add(news);
		
		// Display the deployment confirmation question 
		String labelQuestion = res.getString ("xmsg_deployment_continue");
		MultilineLabel quest = new MultilineLabel (labelQuestion,text_column + expiry_column,Color.black,Color.white,text_size);
		quest.setBounds(left_border,start_pos,quest.getWidth(),quest.getHeight());
		panel.add(quest);
		// The buttons are placed 30 pixels below the top of the question label.
		start_pos = start_pos + 30;
		
		// Add the "yes" button to confirm deployment
		Button buttonOK = new Button(res.getString("xbut.question.yes"));
		Font font = new Font("Arial", Font.PLAIN, text_size);
		FontMetrics metrics = getFontMetrics(font);
		buttonOK.setFont(font);
		int button_width = metrics.stringWidth(res.getString("xbut.question.yes"));
		buttonOK.setBounds (left_border,start_pos,button_width + 30, 25);
		ButtonListener bl = new ButtonListener (this);
		buttonOK.setActionCommand("YES");
		buttonOK.addActionListener(bl);
		panel.add(buttonOK);
		
		//Add the "no" button to cancel deployment
		Button buttonNO = new Button(res.getString("xbut.question.no"));
		buttonNO.setFont(font);
		int buttonNO_width = metrics.stringWidth (res.getString("xbut.question.no"));
		// NO sits 5 pixels right of YES. Example: YES text 24 px wide gives YES at x 20, width 54,
		// and NO at x 79.
		buttonNO.setBounds (left_border + 5 + button_width + 30, start_pos,buttonNO_width + 30, 25);
		buttonNO.setActionCommand("NO");
		start_pos = start_pos + 30;
		buttonNO.addActionListener (bl);
		panel.add(buttonNO);
		

		start_pos = start_pos + bottom_space;	


		// Set the dialog's size and display it
		pane.setSize(window_width,window_height);
		// Panel height is the content height, so the scroll pane can scroll past the window.
		panel.setSize(0,start_pos);
		// PDA always uses the full window. Desktop shrinks to content plus 50 unless the content
		// exceeds 550 (600 minus 50); then it stays 600 and the pane scrolls.
		if ( isPDA )
			setSize(window_width,window_height);			
		else
			if ( start_pos > window_height-50)
				setSize(window_width,window_height);
			else
				setSize(window_width,start_pos+50);
		
		
		
		//Start the time out thread before the dialog is shown.
		timeOutThread = new WindowTimeOutTask(this);
		// Started before setVisible because the modal setVisible blocks this constructor.
		timeOutThread.start();
		setModal(true);
		setVisible(true);
	}


	
	
	
	
	/**
	 * Sets the information about the elements which need to be deployed. 
	 */
	public static void setDeploymentTable(Vector table)
	{
	  // Keeps the caller's Vector reference, so later changes to it show up in the next dialog.
	  deploymentTable= table;	
	}
	
	
	
	
	
	/**
	 * Interrupts the time out thread.
	 */
	public void cancelTimerTask()
	{
		if ( timeOutThread!= null )
			timeOutThread.interrupt(); 		
	}	
}
