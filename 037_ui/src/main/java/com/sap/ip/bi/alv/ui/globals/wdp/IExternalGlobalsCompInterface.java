package com.sap.ip.bi.alv.ui.globals.wdp;

import com.sap.ip.bi.alv.ui.validation.IChangeValidation;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;

import java.util.Collection;

/**
 * Public view of the GlobalsComp component.
 * Used by other components to interact with this component.
 */
public interface IExternalGlobalsCompInterface 
	extends IWDExternalControllerInterface
{
	/**
	 * Casts go through GCIComponentHelper rather than a plain Java cast, so component-crossing
	 * references are resolved by the framework.
	 */
	static final public class WD
	{
		/**
		 * Holds only static helpers and is never instantiated.
		 */
		private WD() {
		}
	
		static public IExternalGlobalsCompInterface cast(IWDExternalControllerInterface _wdException)
		{
			return (IExternalGlobalsCompInterface) GCIComponentHelper.castTo(_wdException, IExternalGlobalsCompInterface.class);
		}
	
		/**
		 * A null reference yields false here and is never handed to the helper.
		 */
		static public boolean isTypeOf(IWDExternalControllerInterface _wdException)
		{
			if(null == _wdException)
			{
				return false;
			}
			else
			{
				return GCIComponentHelper.isInstanceOf(_wdException, IExternalGlobalsCompInterface.class);
			}   
		}
	}
	
	// generated
	public com.sap.tc.webdynpro.progmodel.api.IWDExternalController wdGetAPI();
	
	/**
	 * Apply changes made in the view.
	 */
	public void apply();
	/**
	 * Reset the view to last applied changes.
	 */
	public void reset();
	
	/**
	 * Update columns from included component.
	 * @param columns
	 */
	public void setColumns(Collection columns);
	
	
	public void externalDisplayTypeSelection(String sDisplayTypeKey);

	/**
	 * Get the change validation.
	 * @return The change validation.
	 */
	public IChangeValidation getChangeValidation();
}
