package com.sap.ip.bi.alv.ui.aggregcolssel.wdp;

import com.sap.ip.bi.alv.ui.validation.IChangeValidation;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;

import java.util.Collection;

/**
 * A common interface which lists all public interface methods of the component
 * AggregColumnsSelComp. This carries out the work in the case of generic usage.
 */
public interface IExternalAggregColumnsSelCompInterface extends IWDExternalControllerInterface
{
	IWDExternalController wdGetAPI();

	//@@begin javadoc:IExternalAggregColumnsSelCompInterface()
	/**
	 * Interface method to query aggregation flags defined in the UI.
	 *
	 * @return true if there is at least one aggregation defined, i.e. not all columns have aggregation NONE.
	 */
	//@@end
	public boolean aggrDefined();

	//@@begin javadoc:IApply()
	/**
	 * Interface method to apply modified aggregation flags to underlying model.
	 */
	//@@end
	public void apply();

	//@@begin javadoc:IReset()
	/**
	 * Interface method to rebuild list collections of input model and reload
	 * aggregation flags from underlying model.
	 */
	//@@end
	public void reset();

	//@@begin javadoc:ISetColumns()
	/**
	 * Interface method to set column collection, i.e. copy a column collection
	 * into the internal list collection.
	 *
	 * @param Collection
	 *        a collection of ColumnDefinition entries, each entry implements
	 *        IColumnDefinition interface
	 */
	//@@end
	public void setColumns(Collection Collection);
	
	public IChangeValidation getChangeValidation();

	/**
	  * WDCasting Class for this Interface.
	  * Use to cast in your application from IWDExternalControllerInterface interface.
	  */
	public final static class WD
	{
		/**
		 * No instances are made; the class only holds the static helpers below.
		 */
		private WD()
		{
		}

		/**
		 * Casts through GCIComponentHelper rather than with a plain Java cast, in line with the
		 * generic usage this interface is meant for.
		 */
		public static IExternalAggregColumnsSelCompInterface cast(IWDExternalControllerInterface interf)
		{
			return (IExternalAggregColumnsSelCompInterface) GCIComponentHelper.castTo(interf,
					IExternalAggregColumnsSelCompInterface.class);
		}

		public static boolean isTypeOf(IWDExternalControllerInterface interf)
		{
			// Null gives false here and is never passed to the helper.
			if (interf == null)
			{
				return false;
			}			
			return GCIComponentHelper.isInstanceOf(interf, IExternalAggregColumnsSelCompInterface.class);
		}
	}

}
