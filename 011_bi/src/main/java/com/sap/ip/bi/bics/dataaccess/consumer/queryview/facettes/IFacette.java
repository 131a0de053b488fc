package com.sap.ip.bi.bics.dataaccess.consumer.queryview.facettes;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;

import java.util.Set;

/**
 * Represents a facette
 */
public interface IFacette {

	/** Returns the Facettes Manager from where this facette F originates... */
	public IFacettesManager getFacettesManager();
	
	/**
	 * Returns the QueryView from where this facette F originally referenced a QV-Member M  
	 */
	public IQueryView getFacetteQueryView();
	
	/**
	 * the name of characteristic <cn>c</cn>
	 */
	public String getCharacteristicName();

	/**
	 * Query view characteristic <cn>c</cn> of this facette
	 */
	public IQvCharacteristic getQvCharacteristic();
	
	/**
	 * Name (text) of characteristic <cn>c</cn>
	 */
	public String getCharacteristicText();

	/**
	 * Sorting function specifying the order to evaluate members <it>m</it> of dimension <cn>c</cn>
	 */
	public void setFacetteSorting(FacetteSorting aFacetteSorting);

	/**
	 * Sorting function specifying the order to evaluate members <it>m</it> of dimension <cn>c</cn>
	 */
	public FacetteSorting getFacetteSorting();

	
	/**
	 * @return True if there are <it>explicitly</it> added single selections of this facette
	 */
	public boolean hasSingleSelections();

	/**
	 * Add a single selection <it>effectively</it> restricting the member <it>m</it> 
	 * of this facette in the <it>KF</it>
	 * @param aSingleMemberKey Key (<it>not</it> the text!) of the single selected member <it>m</it> 
	 */
	public void addSingleSelection(String aSingleMemberKey);

	/**
	 * Remove a single selection from the list of members <it>m</it> effectively 
	 * restricting members <it>m</it> of this facette in the <it>KF</it>
	 * @param aSingleMemberKey Key (<it>not</it> the text!) of the single selected member <it>m</it> 
	 */
	public void removeSingleSelection(String aSingleMemberKey);


	/**
	 * @return Returns the set of all single selected member keys of this facette
	 */
	public Set<String> getSingleSelections();

	/**
	 * Resets the single selections of this facette thawing  
	 * all members <it>m</it> of dimension <cn>c</cn> in the <it>KF</it>
	 */
	public void removeSingleSelections();
}
