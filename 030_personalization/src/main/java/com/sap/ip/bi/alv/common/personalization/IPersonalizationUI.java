package com.sap.ip.bi.alv.common.personalization;

import com.sap.tc.webdynpro.services.session.api.IWDWindow;

/**
 * User interfaces for personalization functionality for user-interface 
 * extensions of ALVs. User interfaces for personalization functionality are, 
 * on one hand, components appearing on top (in WD for Java called views or 
 * windows) in the ALV application, and on the other hand, WebDynpro Java objects 
 * to provide data for the UI <br />
 * <br />
 * This interface serves as the base interface for user interfaces for
 * personalization functionality. Personalization is a general term, e.g. in case of the 
 * ALV implemented by a dialog box with OK, apply, and cancel buttons and a tree control 
 * on the left side, but it can be more than that as well (e.g. when a tree control is not 
 * used anymore). One user interface can encapsulate one or several personalization pages
 * (e.g. containing a tree control with multiple nodes, or containing multiple tree controls).
 * 
 */
public interface IPersonalizationUI {
	
	/**
	 * Is used to handle the apply event of a tree node 
	 */
	public abstract void apply();
	
	/**
	 * Is used to handle the cancel event of a tree node 
	 */
	public abstract void cancel();
	
	/**
	 * Is used to set data (e.g. to tree controls)
	 */
	public abstract void ok();
	
	/**
	 * Returns the first view of several possible views of the user interface component
	 * providing personalization functionality
	 * @return the window of the user interface component
	 */
	public abstract IWDWindow getWindow();
}
