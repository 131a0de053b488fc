package com.sap.ip.bi.bics.dataaccess.provider.facettes;

/**
 * This class is a DTO for the PROVIDER_FACETTE record set.
 * <p>  */
public interface   IProviderFacette {
  
    
	/** 
	 * set the characteristic name to the facette
	 * @param characteristicName
	 */
	 void setCharacteristicName(String characteristicName);
	
	/** 
	 * get the characteristic name to the facette
	 * @return
	 */
	 String getCharacteristicName();
	 
	/**
	 * get the key figure name
	 * @return
	 */
	 String getKeyfigureName();
	
	/**
	 * get a single row by index
	 * @param index
	 * @return
	 */
	 IProviderFacetteRow getRow(int index);
	
	/** 
	 * add a new row to the facette 
	 */
	 void appendRow(IProviderFacetteRow row);
	
	/**
	 * get the rows of the facette
	 * @return
	 */
	 IProviderFacetteRow[] getRows();
	
	/**
	 * get the rows count
	 * @return
	 */
	 int getRowCount();
	

}
