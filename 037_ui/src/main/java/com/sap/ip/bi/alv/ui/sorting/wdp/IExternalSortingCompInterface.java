package com.sap.ip.bi.alv.ui.sorting.wdp;

import com.sap.ip.bi.alv.ui.validation.IChangeValidation;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;

import java.util.Collection;

/**
 * Web Dynpro public interface definition for own interface.
 */
public interface IExternalSortingCompInterface extends IWDExternalControllerInterface {

    //@@begin external interface

    IWDExternalController wdGetAPI();

    /**
     * Apply changes.
     */
    public void apply();

    /**
     * Discard changes.
     */
    public void reset();
    
    /**
     * Sets the columns.
     * 
     * @param columns Collection of columns which are supported in the sort definition.
     */
    public void setColumns(Collection columns);
    
    /**
     * Returns the saved user state to do a change validation.
     *
     * @return
     *         Saved user state.
     */
    public IChangeValidation getChangeValidation();

    //$$begin external interface
    //$$end

	/**
	 * Utility class that is used for casting purposes.
	 *
	 * Before accessing custom public API of a Web Dynpro controller, the controller
	 * instance must be casted to this Web Dynpro public interface.
     *
	 * How to use this utility class:<p>
	 * <pre>
	 * if( IExternalSortingCompInterface.WD.isTypeOf(controllerInstance) ){
	 *     IExternalSortingCompInterface controller = IExternalSortingCompInterface.WD.cast(controllerInstance);
	 *     ...
	 * }
	 * </pre>
	 */
	public final static class WD{
		
        /**
         * Casts a given Web Dynpro component controller interface instance to this 
         * public interface type, iff the given controller instance implements this interface.
         *
         * @param wdControllerInterface
         *          Controller instance that shall be casted to this public interface type.
         * @return
         *          Instance of this public interface in case that the given controller instance 
         *          implements this interface; otherwise, an exception of type ClassCastException
         *          occurs. 
		 */
		public static IExternalSortingCompInterface cast(IWDExternalControllerInterface wdControllerInterface){	
			// There is no null or type check here. Per the method contract, a controller that does
			// not implement this interface ends in a ClassCastException. Call isTypeOf first when
			// that is not known.
			return (IExternalSortingCompInterface) GCIComponentHelper.castTo(wdControllerInterface, IExternalSortingCompInterface.class );
		}

        /**
         * Checks whether the given Web Dynpro component controller interface instance implements
         * this public interface type.
         *
         * @param wdControllerInterface
         *          Controller instance that shall be checked for implementing
         *          this public interface type.
         * @return
         *          <true> iff the given controller instance implements this interface.
         *          Otherwise, <false> is returned.
		 */
		public static boolean isTypeOf(IWDExternalControllerInterface wdControllerInterface){
		    // A null controller yields false instead of an exception, so callers may pass null
		    // here. cast() has no such guard.
		    if ( wdControllerInterface == null )
		        return false;
			// The type test is left to GCIComponentHelper with this interface's class, the same
			// class that cast() uses, so the two methods agree.
			return GCIComponentHelper.isInstanceOf(wdControllerInterface, IExternalSortingCompInterface.class);
		}

		/**
		 * The private constructor keeps WD a holder of static helpers that is never instantiated.
		 */
		private WD(){
			// Not instantiable
		}
	}	


}
