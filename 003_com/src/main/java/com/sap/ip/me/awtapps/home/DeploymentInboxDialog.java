/*
 * Shows a modal, scrollable list of each application's deployment status from the DeploymentInbox
 * singleton, or a single message when the inbox has no install scenario status. The constructor
 * picks one of these two modes. It sizes a grid to match, then fills the north title, the center
 * grid and the south OK button. Each application name label gets a MouseHandler, which switches
 * the label font and the cursor on hover. Clicking a name opens an install log dialog for that
 * application, and the dialog is disposed once its show call returns.
 */
package com.sap.ip.me.awtapps.home;

import com.sap.ip.me.api.services.MEResourceBundle;
import com.sap.ip.me.apps.DeploymentInbox;
import com.sap.ip.me.services.MEResourceBundleHelper;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.ScrollPane;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Hashtable;
import java.util.Vector;

public  class DeploymentInboxDialog extends AWTScrollDialog {
	public static final int PREFERRED_WIDTH = 240;
	public static final int PREFERRED_HEIGHT = 300;
	public static final int BODY_AREA_ROWS = 8;
	private final String ACTION_OK = "ok";
	private final String ACTION_APP = "apps";

	Font mouseEnteredFont;
	Font mouseExitedFont;

	private ScrollPane scrollPanel = null;
	/**
	 * False when the inbox reports no install scenario status; it selects the title text, the body
	 * content and the number of grid columns.
	 */
	private boolean  isExist = true;
	private Panel northPanel = new Panel ();
    private Panel centerPanel = new Panel ();
    private Panel southPanel = new Panel ();
    private Button btnOk;
    private Font headerFont;
    private Button details[];
    private Frame parent = null;
    private DeploymentInbox depInbox = DeploymentInbox.getInstance();
    private MEResourceBundle resLang = MEResourceBundleHelper.getResourceBundle();

	public DeploymentInboxDialog(Frame p_parent, String name, String infMsg) {
		super(p_parent,name, true);
		parent = p_parent;
		// A null status means there is no install scenario, so the grid stays one column with the
		// message. Otherwise the grid gets two columns and one row per application.
		Vector isState = depInbox.getInstallScenarioStatus();
		Vector applications = null;
		int rows = 1;
		int cols = 1;
		if(isState == null ){
			isExist = false;
		}else {
			cols = 2;
			applications = depInbox.getAllAppStatus();
			rows = applications.size();
		}

		// Must run before setTitle and setHeader, because it creates headerFont, which both of
		// them apply to their labels.
		initLayout (rows,cols);
		setTitle();

		if (!isExist) {
			populateMessageNOIS();
		} else {
			setHeader();
			populateContents2(applications);
		}
        // The OK button is added in both modes, so the dialog can always be closed.
        setFooter();
	}

	public int getPrefWidth() {
		return PREFERRED_WIDTH;
	}
	public int getPrefHeight() {
		return PREFERRED_HEIGHT;
	}

	private void setFooter() {
		btnOk = new Button(resLang.getString("xbut_OK"));
		btnOk.setActionCommand(ACTION_OK);
		southPanel.add(btnOk);
		btnOk.addActionListener(new ActionHandler());
	}

	private void setTitle() {
		String strTitle;
		if (isExist) {
			// The title reads as the localized inbox title, then " - ", then the installation
			// sequence name.
			strTitle = new StringBuffer()
					.append(resLang.getString("xtit_DEPINBOX"))
					.append(" - ")
					.append(depInbox.getInstallationSequenceName())
					.toString();
		} else {
			strTitle = resLang.getString("xtit_DEPINBOX");
		}
		Label title = new Label(strTitle);
		title.setFont(headerFont);

		northPanel.add(title);
	}

	private void setHeader() {
		Label header1 = new Label(resLang.getString("xfld_APPNAME"));
		header1.setFont(headerFont);

		Label header2 = new Label(resLang.getString("xfld_APPSTATUS"));
		header2.setFont(headerFont);

		centerPanel.add(header1);
		centerPanel.add(header2);
	}

	private void initLayout(int rows, int cols) {
		setLayout(new BorderLayout ());

		// One extra row holds the column headers, and the total is raised to at least
		// BODY_AREA_ROWS. For example, 3 applications give 4 rows, raised to 8, while 10
		// applications give 11. With no scenario, 1 row becomes 2 and then 8.
		rows ++;
		if(rows < BODY_AREA_ROWS) {
			rows = BODY_AREA_ROWS;
		}
		GridLayout gridLayout = new GridLayout(rows,cols);
		centerPanel.setLayout(gridLayout);
		// The grid panel sits inside a scroll pane, so lists taller than the dialog can be
		// scrolled.
		scrollPanel = new ScrollPane(ScrollPane.SCROLLBARS_AS_NEEDED);
		scrollPanel.add(centerPanel);
		add("North", northPanel);
		add("Center", scrollPanel);
		add("South",  southPanel);
		// Only set here, so any label styled before initLayout runs gets a null font.
		headerFont = new Font("Arial", Font.BOLD, 12);
		Hashtable 	fonts = new Hashtable();
	}

	/**
	 * Each element of applications is itself a Vector: element 0 is the name and element 1 is the
	 * status code. The status code is shown through the resource key "xmsg_DEP_STATUS_" plus that
	 * code. The grid fills row by row, so each name and its status share one row.
	 */
	private void populateContents2(Vector applications){
		int noOfRows = applications.size();
		Label apps[] = new Label[noOfRows];
		String appName = null;
		String appStatus = null;
		Vector application = null;
		for (int i = 0; i < noOfRows; i++) {
			application = (Vector) applications.elementAt(i);
			appName = (String) application.elementAt(0);
			appStatus = (String) application.elementAt(1);

			apps[i] = new Label(appName);
			// The name "apps" is what MouseHandler checks before reacting, so hover and click
			// apply only to these labels.
			apps[i].setName(ACTION_APP);
			apps[i].setFont(mouseExitedFont);
			apps[i].setForeground(new Color(255, 153, 0));
			apps[i].addMouseListener(new MouseHandler(this));

			centerPanel.add(apps[i]);
			centerPanel.add(new Label (resLang.getString(new StringBuffer()
				.append("xmsg_DEP_STATUS_")
				.append(appStatus)
				.toString())));
		}

		// Fills the rows left after the header and the applications with blank pairs, up to
		// BODY_AREA_ROWS. For example, 3 applications take rows 1 to 4 and i runs from 4 to 7,
		// adding 4 blank rows to fill the 8-row grid.
		for (int i = noOfRows + 1; i < BODY_AREA_ROWS; i++) {
			centerPanel.add(new Label (" "));
			centerPanel.add(new Label (" "));
		}
	}

	private void populateMessageNOIS(){
		Label noIS = new Label(resLang.getString("xmsg_NO_IS"));
		centerPanel.add(noIS);
	}

	/**
	 * Hiding the modal dialog returns control to the code that showed it.
	 */
	protected void performOkClicked() {
		setVisible(false);
	}

	/** mode 0: mouse left an application label, otherwise: mouse entered one. */
	protected void performMouseMoved(int mode) {
		if (mode == 0) {
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		} else {
			setCursor(new Cursor(Cursor.HAND_CURSOR));
		}
	}

	/**
	 * Titles the log dialog as the localized install log title, " - ", and the application name,
	 * and passes the name on to InstallLogDialog.
	 */
	protected void performApplicationClicked(String appName) {
		InstallLogDialog installLog = new InstallLogDialog(parent, new StringBuffer()
			.append(resLang.getString("xtit_INSTLOG"))
			.append(" - ")
			.append(appName)
			.toString(), appName);
		showDialog(installLog, false);
	}

	/**
	 * Sizes the dialog to its preferred size and centers it on screen through HomeFrame. It is
	 * disposed right after show returns.
	 */
	private void showDialog(AWTDialog dialog, boolean resizeable) {
		dialog.setSize(dialog.getPrefWidth(), dialog.getPrefHeight());
		Point p = HomeFrame.getCenteredWindowOrigin(dialog.getPrefWidth(), dialog.getPrefHeight());
		dialog.setLocation(p.x, p.y);
		dialog.setResizable(resizeable);
		dialog.show();
		dialog.dispose();
	}

	/**
	 * Only btnOk is registered with this handler. Any command other than ACTION_OK is treated as
	 * an application name.
	 */
	public class ActionHandler implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			String actionCommand = e.getActionCommand();
			if (actionCommand.equals(ACTION_OK)) {
				performOkClicked();
			} else {
				performApplicationClicked(actionCommand);
			}
		}
	}

	/**
	 * Static, so it keeps an explicit reference to the dialog whose perform methods it calls.
	 */
	public static class MouseHandler extends MouseAdapter {

		private final DeploymentInboxDialog dialog;

		public MouseHandler(DeploymentInboxDialog dialog) {
			this.dialog = dialog;
		}

		public  void mouseClicked(MouseEvent e) {
            Object src = e.getSource();
            Label srcLabel = null;
            String appName = null;
            if (src instanceof Label) {
				srcLabel = (Label) src;
				if (srcLabel.getName().equals("apps")) {
					appName = srcLabel.getText();
					Font currentFont = srcLabel.getFont();
					// Restores a plain font before opening the log, undoing the italic set on
					// hover.
					Font newFont = new Font(currentFont.getName(), Font.PLAIN, currentFont.getSize());
					srcLabel.setFont(newFont);
					dialog.performApplicationClicked(appName);
				}
			}
    	}

		public  void mouseDragged(MouseEvent e) {
    	}

    	public  void mouseEntered(MouseEvent e) {
    		Object src = e.getSource();
            Label srcLabel = null;
            String appName = null;

			if (src instanceof Label) {
				srcLabel = (Label) src;
				if (srcLabel.getName().equals("apps")) {
					Font currentFont = srcLabel.getFont();
					// Italic marks the hovered name, and mode 1 switches to the hand cursor.
					Font newFont = new Font(currentFont.getName(), Font.ITALIC, currentFont.getSize());
					srcLabel.setFont(newFont);

					dialog.performMouseMoved(1);
				}
			}
    	}
    	public  void mouseExited(MouseEvent e) {
    		Object src = e.getSource();
            Label srcLabel = null;
            String appName = null;

            if (src instanceof Label) {
				srcLabel = (Label) src;
				if (srcLabel.getName().equals("apps")) {
					Font currentFont = srcLabel.getFont();
					// Leaving the label restores the plain font, and mode 0 restores the default
					// cursor.
					Font newFont = new Font(currentFont.getName(), Font.PLAIN, currentFont.getSize());
					srcLabel.setFont(newFont);

					dialog.performMouseMoved(0);
				}
			}
    	}
	}
}
