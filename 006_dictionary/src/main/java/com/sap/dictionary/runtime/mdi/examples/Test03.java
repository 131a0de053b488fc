package com.sap.dictionary.runtime.mdi.examples;

import com.sap.dictionary.runtime.DdException;
import com.sap.dictionary.runtime.DdField;
import com.sap.dictionary.runtime.IDataType;
import com.sap.dictionary.runtime.mdi.DataProvider;
import com.sap.mw.jco.JCO;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;

/**
 * Connects to the backend and prints the fields of one sample structure, looking up each field
 * type through a DataProvider.
 */
public class Test03 {

  /*
   * Variables for R/3 connection:
   */
  private static JCO.Client mClient;
	private static DataProvider mDataProvider;
  private static Locale mLocale;
  
  /**
   * Main method of this class.
   * The connection parameters to the R/3 System are hard coded.
   * In a real application, they have to be read from a configuration
   * or property file.
   */
  public static void main(String[] args)
  {
    /*
     * Open connection to R/3 System and 
     * get a client
     */
    mClient = JCO.createClient("000", "user_beta", "<password>", "DE", "host-c.example", "21");
    // Stop before the DataProvider is built, because it needs a live client.
    if (mClient == null)
    {
      System.out.println("Client Null !!!!");
      return;		    	
    }
    
    /*
     * Create the MDI Dictionary
     */
    // Locale used for all dictionary lookups
    mLocale = java.util.Locale.GERMAN;
    try
    {
      // On DdException main returns, so getSampleStructures never runs with a null provider.
      mDataProvider = new com.sap.dictionary.runtime.mdi.DataProvider(mClient);
    }
    catch(DdException ex)
    {
      System.out.println("DdException: " + ex.getMessage());
      return;
    }
 
    /*
     *  As the Dictionary is now created we can access the metadata 
     *  information. 
     */
		/*****************************
		 * Read structures
		 ****************************/	
		getSampleStructures();
		
		
  } // end main

	
	/**
	 * 
	 * In this method we take some sample data elements which are collected
	 * in a HashSet. For each sample data element we create ITextService
   * and ISimplevalueService and print the functionality.
	 */
  private static void getSampleDataElements()
	{

    String simpleTypeName = null;    
    com.sap.typeservices.ITextServices txtServ = null;
    com.sap.typeservices.ISimpleValueServices simServ = null;
		com.sap.dictionary.runtime.ISimpleType simpleType = null;

 		HashSet dataElementsSet = new HashSet();
 		// Only one data element is read. A failed lookup is reported and skipped.
 		dataElementsSet.add("UBTEST_DTEL17");

       //Iterate HashSet
		Iterator iter = dataElementsSet.iterator();
		while (iter.hasNext()) 
		{
      // Get the data element
      try
      {
        simpleTypeName = (String) iter.next();
        // A name that resolves to a non-simple type throws ClassCastException, which is not
        // caught.
        simpleType = (com.sap.dictionary.runtime.ISimpleType) mDataProvider.getDataType(simpleTypeName, mLocale);
      }
      catch(DdException ex)
      {
        System.out.println("Could not get data element " + simpleTypeName);
        continue;
      }
			System.out.println("*** SimpleType:" + simpleType.getName());
			System.out.println("  getAttributeClass() = " + simpleType.getAttributeClass());
			System.out.println("  getBuiltInType() = " + simpleType.getBuiltInType());

			System.out.println("  getLength() = " + simpleType.getLength());
			System.out.println("  getMaxLength() = " + simpleType.getMaxLength());
			System.out.println("  getTotalDigits() = " + simpleType.getTotalDigits());
			System.out.println("  getFractionDigits() = " + simpleType.getFractionDigits());

			/*****************************
			 * Here we get the ITextServices and print out
			 * the functionality
			 ****************************/
			System.out.println("ITextServices:");
			try
      {
        // A DdException is only printed. The text block runs only when txtServ is non-null.
        txtServ = mDataProvider.getTextService(simpleType);
      }
      catch(DdException ex)
      {
        ex.printStackTrace();
      }
 
			if (txtServ  != null)
			{
        try
        {
					System.out.println("  getFieldLabel() = " + txtServ.getFieldLabel());
          System.out.println("  getColumnLabel() = " + txtServ.getColumnLabel());
      
          /*****************************
           * getQuickInfo()
           ****************************/
          String qinfo = txtServ.getQuickInfo();
          System.out.println("  getQuickInfo() = " + qinfo);
          
          /*****************************
           * getDescription()
           ****************************/
          String descr = txtServ.getDescription();
          System.out.println("  getDescription() = " + descr);
      
          /*****************************
           * getLocale()
           ****************************/
          Locale locale=txtServ.getLocale();
          System.out.println("  getLocale() = " + locale);

        }
        catch(Exception ex)
        {
          System.out.println("!!! Exception in text services: ");
          ex.printStackTrace();
        }
      }

      /***************************** 
       * Here we test some methods of ISimpleValueServices
			 ****************************/
			System.out.println("ISimpleValueServices:");
      try
      {
        //getValueService: Generate Value Service for a simple type
			  simServ = mDataProvider.getValueService(simpleType);
      }
      catch(DdException ex)
      {
        ex.printStackTrace();
      }

      // When no value service is available, only a notice is printed.
      if (simServ != null)
			{
        try
        {
      // getValues()
        System.out.println("  getValues() = " + simServ.getValues());

        // Check some values
        System.out.println("  validate(\"AA\") = " + simServ.validate("AA"));
        System.out.println("  validate(\"3\") " + simServ.validate("3"));
        }
        catch(Exception ex)
        {
          System.out.println("!!! Exception in simple value services: ");
          ex.printStackTrace();
        }
 			}
			  else
			{
        System.out.println(" No SimpleValueServices");
			}
		} //end while

  }
  
  /**
   * In this test structures are read and information about their fields
   * is printed out.
   */
	private static void getSampleStructures()
	{
    String structureName = null;
  	com.sap.dictionary.runtime.IStructure structure = null;
  	
		HashSet structuresSet = new HashSet();
		  // Only this structure is read.
		  structuresSet.add("UBTEST_STRUC12");

		Iterator i = structuresSet.iterator();
		while (i.hasNext()) 
		{
      
      // Get IStructure object
      try
      {
        structureName = (String) i.next();
        // The name must resolve to a structure. Otherwise the cast throws outside the catch.
        structure = (com.sap.dictionary.runtime.IStructure) mDataProvider.getDataType(structureName, mLocale);
      }
      catch(DdException ex)
      {
        System.out.println("Could not get structure " + structureName);
        continue;
      }
      
      /**
       * Print out the queried information
       */
  		structureName = structure.getName();
  		System.out.println("Structure:");
  		System.out.println("**** Structure:" + structure.getName());
			System.out.println("  Structure: toString() = " + structure.toString());
  		System.out.println("  getNumberOfFields() = " + structure.getNumberOfFields());
			System.out.println("****************************************");
 
 		    System.out.println("Fields:");
 		    // Fields are numbered from 1 across everything the iterator returns.
 		    int fieldNr=1;
			Iterator fieldIter = structure.fieldIterator();
			while (fieldIter.hasNext()) 
			{
			  DdField dicField = (DdField)fieldIter.next();
  		    System.out.println("  Field("+fieldNr+"): toString() = " + dicField);
			  System.out.println("    getName() = " + dicField.getName());
			  System.out.println("    getNameOfType() = " + dicField.getNameOfType());
			  System.out.println("    getEmbeddedType() = " + dicField.getEmbeddedType());
  	  	  System.out.println("    belongsToAppend: = " + dicField.belongsToAppend());
				
  		    /**
  		     * we read the type of the field.
  		     */
  			IDataType fieldType = null;
  			String fieldTypeName = dicField.getBackendNameOfType();
  			// Null or blank backend type names are not looked up.
  			if (fieldTypeName!=null && !fieldTypeName.trim().equals("")) 
  			{
  				try 
  				{
  					fieldType = mDataProvider.getDataType(fieldTypeName, mLocale);
  					System.out.println("    DataType of field = " + fieldType);
            // Only simple types carry totalDigits. Structures, other types and a null result fail
            // instanceof and skip the cast.
            if (fieldType instanceof com.sap.dictionary.runtime.ISimpleType) {
              com.sap.dictionary.runtime.ISimpleType st = (com.sap.dictionary.runtime.ISimpleType)fieldType;
              System.out.println("    totalDigits = " + st.getTotalDigits());
            }
  				} catch (DdException ex) {
  					// Only the name is printed here, without a stack trace, and the loop continues
  					// with the next field.
  					System.out.println("Could not get data Type " + fieldTypeName);
  				}
  			}
			System.out.println("");
			fieldNr ++;
			} // end while
		} // end while
	} // getSampleStructures
  
}
