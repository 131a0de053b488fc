package com.sap.ip.bi.bics.dataaccess.consumer.queryview.facettes;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.service.xml.IStateSerializer;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;

/**
 * Manages the facettes of one parent query view; as an IStateSerializer its state can be written
 * out and read back.
 */
public interface IFacettesManager extends IStateSerializer {
	/**
	 * @return Returns the query view from which the facettes has been created 
	 */
	public IQueryView getParentQueryView();

	/**
	 * Indicates whether the facettes manager is enabled.
	 */
	public boolean isEnabled();

	/**
	 * @param aIsEnabled Whether the facettes manager should be enabled
	 */
	public void setEnabled(boolean aIsEnabled);

	/**
	 * Name of the keyfigure to calculate the facettes.
	 */
	public String getKeyfigureName();
	
	/**
	 * Sets the name of the keyfigure to calculate the facettes.
	 * 
	 * @param aKeyfigureName The name of the keyfigure to be set
	 */
	public void setKeyfigureName(String aKeyfigureName);

	/**
	 * Returns the search pattern, which is applied 
	 * to all facettes member's text.
	 * 
	 * @return string search pattern
	 */
	public String getSearchPattern();

	/**
	 * allows a search pattern to be specified which is applied
	 * to all facettes member's text.
	 * 
	 * @param aSearchPattern the search pattern
	 */
	public void setSearchPattern(String aSearchPattern);

	/**
	 * Accessor to read-only list of facettes in case
	 * some generic UI wants to access this list.
	 * 
	 * @return unmodifiable list of facettes
	 */
	public IUnmodifiableList<? extends IFacette> getFacettesList();

	/**
	 * Finds a single facette F by characteristic name C
	 * @param aCharacteristicName Characteristic name 
	 * @return facette for which Fc = C
	 */
	public IFacette getFacette(String aCharacteristicName);

	/**
	 * @return True if the result of the facettes query is still valid
	 */
	public boolean isResultValid();

	/**
	 * Validates the result of the facettes query
	 */
	public void validateResult();

	/**
	 * Returns the most recently set facette limit.
	 * @return the limit of members in each facette
	 */
	public int getLimitInFacette();

	/**
	 * Sets the facette limit for each facette in the facettes manager
	 * @param aLimitInFacette Number of members 
	 */
	public void setLimitInFacette(int aLimitInFacette);
	
	/**
	 * Bounds how many facettes there are, while getLimitInFacette bounds the members inside each
	 * facette; the two limits are independent.
	 */
	public int getMaximumNumberOfFacettes();

	public void setMaximumNumberOfFacettes(int aMaximumNumberOfFacettes);	

	/**
	 * @return Returns the overflow flag
	 */
	public boolean showRest();
	
	/**
	 * Sets the overflow flag
	 */
	public void setShowRest(boolean aOverflow);
}
