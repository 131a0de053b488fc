package com.sap.ip.bi.alv.rendering;

import com.sap.tc.webdynpro.progmodel.api.IWDView;

/**
 * Instances of classes which implement this interface can render images.
 */
public interface IALVGraphicsRenderer
{
	/**
	 * Initialize
	 */
	public void init();

	/**
	 * Render elements which will be shown on the UI.
	 * 
	 * @param iView
	 *            Current view
	 * @param iFirstTime
	 *            Is this the first rendering?
	 */
	public void render( IWDView iView, boolean iFirstTime );

	/**
	 * Resets the renderer
	 */
	public void reset();

}
