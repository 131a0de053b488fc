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
 * This class provides an example how to connect to a backend R/3 system
 * and how to retrieve dictionary information using the 
 * DataProvider class from the MDI framework directly.
 *
 * Test02 shows the same lookups done through an IBroker that has
 * a DataProvider registered as dictionary.
 */

public class Test01
{
	
  /*
   * Variables for R/3 connection:
   */
  private static JCO.Client mClient;
	/**
	 * Set once in main and then read by the lookup methods, which rely on main having assigned it
	 * first.
	 */
	private static DataProvider mDataProvider;
  /**
   * The German locale is passed with every lookup, so labels and descriptions come back in that
   * language where the backend has them.
   */
  private static Locale mLocale;
  
  private static final String SYSTEM   = "BCO";
  private static final String SERVER   = "host-a.example";
  private static final String GROUP = "PUBLIC";
  private static final String CLIENT   = "000";
  private static final String USER     = "user_alpha";
  private static final String PASSWORD = "<password>";
  private static final String LANGUAGE = "DE";
  
  /**
   * The connection parameters to the R/3 System are hard coded.
   * In a real application, they have to be read from a configuration
   * or property file.
   */
  public static void main(String[] args)
  { 
    /*
     * Connect to R/3 and get a JCO.Client
     */
    mClient = JCO.createClient(CLIENT, "user_gamma", "<password>", LANGUAGE, "host-b.example", "21");
    
    System.out.println("Client created");

    // Stop before creating the DataProvider, because it needs a live client.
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
      // On DdException main returns, so the lookup methods never run with a null provider.
      mDataProvider = new com.sap.dictionary.runtime.mdi.DataProvider(mClient);
    }
    catch(DdException ex)
    {
      System.out.println("DdException: " + ex.getMessage());
      return;
    }
    System.out.println("DataProvider created");

    /*****************************
     * Read SimpleTypes
     ****************************/	
    getSampleDataElements();
   }
/*****************************************************************/
/*****************************************************************/

	/**
	 * 
	 * In this method we take some sample data elements which are collected
	 * in a HashSet. For each sample data element we create ITextService
	 * and ISimplevalueService and print the functionality.
	 */
	private static void getSampleDataElements() {

		String simpleTypeName = null;
		com.sap.typeservices.ITextServices txtServ = null;
		com.sap.typeservices.ISimpleValueServices simServ = null;
		com.sap.dictionary.runtime.ISimpleType simpleType = null;

		// Each name added here is looked up as a simple type. With no names added, the loop is
		// skipped and output starts with the STRING lookup.
		HashSet dataElementsSet = new HashSet();

		Iterator i = dataElementsSet.iterator();
		while (i.hasNext()) {

			// Get the data element
			try {
				// next() sits inside the try so the catch can report the name that failed, and
				// continue then moves on to the next name. A name that resolves to a non-simple
				// type throws ClassCastException, which is not caught and ends the method.
				simpleTypeName = (String) i.next();
				simpleType =
					(com.sap.dictionary.runtime.ISimpleType) mDataProvider.getDataType(
						simpleTypeName,
						mLocale);
			} catch (DdException ex) {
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
			try {
				// A DdException here is only printed. The text block below runs only when txtServ
				// is non-null.
				txtServ = mDataProvider.getTextService(simpleType);
			} catch (DdException ex) {
				ex.printStackTrace();
			}

			if (txtServ != null) {
				// Any Exception from the getters is caught, so one failing element does not stop
				// the loop.
				try {
					System.out.println(
						"  getFieldLabel() = " + txtServ.getFieldLabel());
					System.out.println(
						"  getColumnLabel() = " + txtServ.getColumnLabel());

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
					Locale locale = txtServ.getLocale();
					System.out.println("  getLocale() = " + locale);

				} catch (Exception ex) {
					System.out.println("!!! Exception in text services: ");
					ex.printStackTrace();
				}
			}

			/***************************** 
			* Here we test some methods of ISimpleValueServices
			****************************/
			System.out.println("ISimpleValueServices:");
			// This follows the text-service pattern: a failure is printed, and the branch below
			// reports when no value service is available.
			try {
				//getValueService: Generate Value Service for a simple type
				simServ = mDataProvider.getValueService(simpleType);
			} catch (DdException ex) {
				ex.printStackTrace();
			}

			if (simServ != null) {
				try {
					// getValues()
					System.out.println("  getValues() = " + simServ.getValues());

					// Check some values
					System.out.println(
						"  validate(\"AA\") = " + simServ.validate("AA"));
					// Validation results are printed as returned. An exception from either call
					// skips only the rest of this block.
					System.out.println(
						"  validate(\"3\") " + simServ.validate("3"));
				} catch (Exception ex) {
					System.out.println("!!! Exception in simple value services: ");
					ex.printStackTrace();
				}
			} else {
				System.out.println(" No SimpleValueServices");
			}

		} //end while

		/*
		 * Test getDataType().
		 * Get ABAP data type "STRING"
		 */
		try {
			IDataType abapType = null;
			// Built-in ABAP types are fetched by name through the same getDataType call as data
			// elements.
			abapType = mDataProvider.getDataType("STRING", mLocale);
			System.out.println("ABAP type: " + abapType.getName());
			System.out.println(abapType.toString());
		} catch (DdException ex) {
			System.out.println("*** EXCEPTION: Could not get abapType");
			ex.printStackTrace();
		}

		/*****************************
		* Read Currency
		****************************/
		IDataType currencyType = null;
		// Each currency key has its own try, so a failing key does not prevent the following
		// lookups. currencyType is overwritten each time.
		try {
			String currencyKey = "EUR";
			currencyType = mDataProvider.getCurrencyUnitType(currencyKey, mLocale);
			System.out.println("Currency: " + currencyType.getName());
			System.out.println(currencyType.toString());
		} catch (DdException ex) {
			System.out.println("*** EXCEPTION: Could not get currency");
			ex.printStackTrace();
		}
		try {
			String currencyKey = "DEM3";
			currencyType = mDataProvider.getCurrencyUnitType(currencyKey, mLocale);
			System.out.println("Currency: " + currencyType.getName());
			System.out.println(currencyType.toString());
		} catch (DdException ex) {
			System.out.println("*** EXCEPTION: Could not get currency");
			ex.printStackTrace();
		}
		try {
			String currencyKey = "HUGO";
			currencyType = mDataProvider.getCurrencyUnitType(currencyKey, mLocale);
			System.out.println("Currency: " + currencyType.getName());
			System.out.println(currencyType.toString());
		} catch (DdException ex) {
			System.out.println("*** EXCEPTION: Could not get currency");
			ex.printStackTrace();
		}
		/*****************************
		* Read unit of measure
		****************************/
		try {
			IDataType unitOfMeasureType = null;
			// Units of measure use a separate lookup from currencies but return the same
			// IDataType.
			String unitOfMeasureKey = "KG";
			unitOfMeasureType = mDataProvider.getUnitOfMeasureType(unitOfMeasureKey, mLocale);
			System.out.println("Unit: " + unitOfMeasureType.getName());
			System.out.println(unitOfMeasureType.toString());
		} catch (DdException ex) {
			System.out.println("*** EXCEPTION: Could not get unit");
			ex.printStackTrace();
		}
	}
       
   
   
   	/**
				* In this test structures are read and information about their fields
				* is printed out.
				*/
	private static void getSampleStructures() {
		String structureName = null;
		com.sap.dictionary.runtime.IStructure structure = null;

		// HashSet iteration order is unspecified, so the two structures may print in either order.
		HashSet structuresSet = new HashSet();
		structuresSet.add("UBTEST_STRUC11");
		structuresSet.add("UBTEST_STRUC12");

		Iterator i = structuresSet.iterator();
		while (i.hasNext()) {

			// Get IStructure object
			try {
				structureName = (String) i.next();
				// The name must denote a structure. Any other type makes the cast throw
				// ClassCastException outside the catch.
				structure = (com.sap.dictionary.runtime.IStructure)mDataProvider.getDataType(structureName, mLocale);
			} catch (DdException ex) {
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
 		    // Field numbers are 1-based and count every field the iterator returns.
 		    int fieldNr=1;
			Iterator fieldIter = structure.fieldIterator();
			while (fieldIter.hasNext()) {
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
				// Null or blank backend type names are skipped. For example, "   " trims to "" and
				// gets no lookup.
				if (fieldTypeName!=null && !fieldTypeName.trim().equals("")) 
				{
					try 
					{
						// A failing field type lookup prints a trace, and the loop continues with
						// the next field.
						fieldType = mDataProvider.getDataType(fieldTypeName, mLocale);
						System.out.println("    DataType of field = " + fieldType);
					} catch (DdException ex) {
						System.out.println("Could not get data Type " + fieldTypeName);
						ex.printStackTrace();
					}
				}
				System.out.println("");
				fieldNr ++;
			} // end while
		} // end while
	} // getSampleStructures

} // end Test01
