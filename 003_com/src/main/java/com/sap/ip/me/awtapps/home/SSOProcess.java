/*
 * Runs the logon dialogs for single sign-on. doProcess shows an SSODialog. doSyncProcess shows an
 * SSOSyncDialog that is handed this object and reports its result back through syncLoginSuccesful.
 * Each dialog is created with the modal flag, so show blocks until the dialog hides itself. That
 * is why dispose and the read of syncLoginOk come after it.
 */
package com.sap.ip.me.awtapps.home;

import com.sap.ip.me.api.services.MEResourceBundle;
import com.sap.ip.me.services.MEResourceBundleHelper;

import java.awt.Frame;
import java.awt.Point;

public class SSOProcess {
  
  //Resource Bundle
  private MEResourceBundle resLang =  MEResourceBundleHelper.getResourceBundle();
	private String userName = "";
  private String password = "";
  private String ssoTicket = "";
    
  private boolean syncLoginOk;
  
  private void showDialog(Frame frame) {
	SSODialog ssoDialog = new SSODialog(frame, resLang.getString(SSODialog.xtit_SSO), "userActionInfo");
	ssoDialog.setSize(ssoDialog.getPrefWidth(), ssoDialog.getPrefHeight());

	Point p = HomeFrame.getCenteredWindowOrigin(ssoDialog.getPrefWidth(), ssoDialog.getPrefHeight());
	ssoDialog.setLocation(p.x, p.y);
	ssoDialog.setResizable(false);
	ssoDialog.show();
	ssoDialog.dispose();
  }

  
  private void showSyncDialog(Frame frame) {
  	SSOSyncDialog ssoSyncDialog = new SSOSyncDialog(frame, resLang.getString(SSODialog.xtit_SSO), "userActionInfo", SSOProcess.this);
  	ssoSyncDialog.setSize(ssoSyncDialog.getPrefWidth(), ssoSyncDialog.getPrefHeight());
  
  	Point p = HomeFrame.getCenteredWindowOrigin(ssoSyncDialog.getPrefWidth(), ssoSyncDialog.getPrefHeight());
  	ssoSyncDialog.setLocation(p.x, p.y);
  	ssoSyncDialog.setResizable(false);
  	ssoSyncDialog.show();
  	ssoSyncDialog.dispose();
   }
  
  public void syncLoginSuccesful(boolean success) {
	syncLoginOk = success;
  }
  
  public void doProcess(Frame frame) {
	showDialog(frame);
  }
  
  /**
   * Returns the flag set by the dialog: true once it obtained and stored a ticket, false after its
   * cancel button. If the dialog calls back neither way, the field keeps its previous value.
   */
  public boolean doSyncProcess(Frame frame) {
	showSyncDialog(frame);
	return syncLoginOk;
  }
  
}
