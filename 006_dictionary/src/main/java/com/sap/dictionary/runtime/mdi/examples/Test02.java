package com.sap.dictionary.runtime.mdi.examples;

import com.sap.dictionary.runtime.DdException;
import com.sap.dictionary.runtime.DdField;
import com.sap.dictionary.runtime.IDataType;
import com.sap.mw.jco.JCO;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * This class provides an example how to connect to a backend R/3 system
 * and how to retrieve dictionary information through the
 * IBroker interface, with a com.sap.dictionary.runtime.mdi.DataProvider
 * registered as dictionary under the name MDI_DDIC.
 *
 * Test01 shows the same lookups done with the DataProvider directly.
 */

public class Test02 {

	/*
	  * Variables for R/3 connection:
	  */
	private static com.sap.dictionary.runtime.IBroker mBroker;

	/**
	 * The same key registers the provider in the broker and selects it in every getDataType call,
	 * so both uses must match.
	 */
	private static final String MDI_DDIC = "MDI_DDIC";

	/**
	 * backend system
	 */
	private static final String CLIENT = "000";
	private static final String USER = "user_beta";
	private static final String PASSWORD = "<password>";
	private static final String LANGUAGE = "EN";
	private static final String APPL_SERVER = "host-c.example";
	private static final String SYSTEM_NUMBER = "21";

	/**
	 * The connection parameters to the R/3 System are hard coded.
	 * In a real application, they have to be read from a configuration
	 * or property file.
	 */
	public static void main(String[] args) {
		/*
		 * Create a Broker instance
		 */
		mBroker = instantiateDictionary();
		// A null broker means the provider or the broker could not be built, so nothing else can
		// be looked up.
		if (mBroker == null) {
			System.out.println("*** Could not create broker");
			return;
		}

		/*
		 *  Get the sample data
		 */
		getSampleDataElements();
	}

	/**
	 * Reads some sample data elements through the broker and prints
	 * their attributes, text services and simple value services.
	 */
	private static void getSampleDataElements() {
		String simpleTypeName = null;
		com.sap.typeservices.ITextServices txtServ = null;
		com.sap.typeservices.ISimpleValueServices simServ = null;
		com.sap.dictionary.runtime.ISimpleType simpleType = null;

		HashSet dataElementsSet = new HashSet();
		// Only TABKAT is read. Lookups go through the broker by dictionary name, with no locale
		// argument.
		dataElementsSet.add("TABKAT");

		//Iterate HashSet
		Iterator iter = dataElementsSet.iterator();
		while (iter.hasNext()) {
			// Get the data element
			try {
				simpleTypeName = (String) iter.next();
				// The broker routes the lookup to the dictionary registered as MDI_DDIC. A
				// non-simple result makes the cast throw ClassCastException outside the catch.
				simpleType = (com.sap.dictionary.runtime.ISimpleType) mBroker.getDataType(MDI_DDIC, simpleTypeName);
			} catch (DdException ex) {
				System.out.println("Could not get data element " + simpleTypeName);
				continue;
			}

			System.out.println("*** SimpleType:" + simpleType.getName());
			System.out.println("  getAttributeClass() = " + simpleType.getAttributeClass());
			System.out.println("  getBuiltInType() = " + simpleType.getBuiltInType());

			System.out.println("  getFormat() = " + simpleType.getFormat());
			System.out.println("  getLength() = " + simpleType.getLength());
			System.out.println("  getMaxLength() = " + simpleType.getMaxLength());

			System.out.println("  getMaxExternalLength() = " + simpleType.getMaxExternalLength());

			System.out.println("  getTotalDigits() = " + simpleType.getTotalDigits());
			System.out.println("  getFractionDigits() = " + simpleType.getFractionDigits());
			System.out.println("  getUppercase() = " + simpleType.getUppercase());

			System.out.println("ITextServices:");
			// Text services come from the type itself here, not from the provider, and no
			// DdException is caught around the call.
			txtServ = simpleType.getTextServices();

			if (txtServ != null) {
				try {
					System.out.println(
						"  getFieldLabel() = " + txtServ.getFieldLabel());
					System.out.println(
						"  getColumnLabel() = " + txtServ.getColumnLabel());
					String qinfo = txtServ.getQuickInfo();
					System.out.println("  getQuickInfo() = " + qinfo);
					String descr = txtServ.getDescription();
					System.out.println("  getDescription() = " + descr);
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
			simServ = simpleType.getSVServices();

			if (simServ != null) {
				try {
					// getValues()
					System.out.println("  getValues() = " + simServ.getValues());

					System.out.println(
						"  validate(\"AA\") = " + simServ.validate("AA"));
					System.out.println(
						"  validate(\"2\") " + simServ.validate("2"));
					// Edge inputs follow: an empty string, one blank and null. All share one try,
					// so an exception from any of them skips the later calls.
					System.out.println(
						"  validate(\"\") " + simServ.validate(""));
					System.out.println(
						"  validate(\"    \") " + simServ.validate(" "));
					System.out.println(
						"  validate(null) " + simServ.validate(null));

				} catch (Exception ex) {
					System.out.println("!!! Exception in simple value services: ");
					ex.printStackTrace();
				}
			} else {
				System.out.println(" No SimpleValueServices");
			}

			System.out.println("");

			// getEnumeration and getEnumerationTexts may return null, and then nothing is printed
			// for them.
			Set enumeration = simpleType.getEnumeration();
			if (enumeration != null) {
				System.out.println("   EnumerationValues = " + enumeration.toString());
			}

			Map enumerationTexts = simpleType.getEnumerationTexts();
			if (enumerationTexts != null) {
				System.out.println("   EnumerationTexts = " + enumerationTexts.toString());
			}

	        /*
	         *  Formatting of an alpha value
	         */
			String format = simpleType.format("0 12345");
			// The length is printed with the result so that added or removed characters are
			// visible. format must not return null here, because length() is called outside any
			// catch.
			System.out.println("*** Alpha: " + format 
			                   + "  " + format.length());
		}
	} // end getSampleDataElements()

	private static void getSampleStructures() {
		String structureName = null;
		com.sap.dictionary.runtime.IStructure structure = null;

		HashSet structuresSet = new HashSet();
		structuresSet.add("UBTEST_STRUC11");

		Iterator i = structuresSet.iterator();
		while (i.hasNext()) {

			// Get IStructure object
			try {
				structureName = (String) i.next();
				// The name must resolve to a structure. Otherwise the cast throws
				// ClassCastException outside the catch.
				structure = (com.sap.dictionary.runtime.IStructure) mBroker.getDataType(MDI_DDIC, structureName);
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
			int fieldNr = 1;
			Iterator fieldIter = structure.fieldIterator();
			while (fieldIter.hasNext()) {
				DdField dicField = (DdField) fieldIter.next();
				System.out.println("  Field(" + fieldNr + "): toString() = " + dicField);
				System.out.println("    getName() = " + dicField.getName());
				System.out.println("    getNameOfType() = " + dicField.getNameOfType());
				System.out.println("    getEmbeddedType() = " + dicField.getEmbeddedType());
				System.out.println("    belongsToAppend: = " + dicField.belongsToAppend());

				/**
				           * we read the type of the field.
				           */
				IDataType fieldType = null;
				String fieldTypeName = dicField.getBackendNameOfType();

				if (fieldTypeName != null && !fieldTypeName.trim().equals("")) {
					try {
						fieldType = mBroker.getDataType(MDI_DDIC, fieldTypeName);
						System.out.println("    DataType of field = " + fieldType);
					} catch (DdException ex) {
						System.out.println("Could not get data Type " + fieldTypeName);
						ex.printStackTrace();
					}
				}
				
				/*
				 * tests of unit service
				 */
                 com.sap.dictionary.runtime.IUnitService unitService;
                 try {
                     // For every field the unit service is tried with the fixed unit EUR and the
                     // amount 10.1, regardless of the field's own type.
                     unitService = mBroker.getUnitService(dicField);
                     System.out.println("Unit Service: " + unitService.toString());
                     System.out.println(" ??? format");
                    System.out.println(
                         unitService.format("EUR", new java.math.BigDecimal("10.1")));
                 } catch (Exception e) {
                     // errors of the unit service test are ignored
                 }
				
				System.out.println("");
				fieldNr++;
			} // end while

		} // end while
	} // getSampleStructures      	
	
	
	
	  /**
	   * This method can used to set up a new broker instance with the MDI dictionary registered under MDI_DDIC
	   */
	private static com.sap.dictionary.runtime.IBroker instantiateDictionary() {

		 com.sap.dictionary.runtime.IBroker broker = null;
	
		// The broker loads classes through this class's loader.
		ClassLoader classloader = Test02.class.getClassLoader();	
		Locale l = Locale.GERMAN;
		
		// The provider is built first, so no broker is created when the backend cannot be reached.
		com.sap.dictionary.runtime.IDataProvider mddic = Test02.getMdiProvider();
		if (mddic == null) return null;
		try {
			com.sap.dictionary.runtime.DdDictionaryPool dictionaryPool = com.sap.dictionary.runtime.DdDictionaryPool.getInstance();
			// The broker uses the German locale, while the backend logon language comes from
			// LANGUAGE.
			broker = dictionaryPool.createBroker(classloader, l);
			broker.putDictionary(MDI_DDIC, mddic);      	
		}
		catch (Exception e) {
			// If putDictionary throws, the broker is still returned, but MDI_DDIC is not
			// registered in it.
			e.printStackTrace();
		}
		return broker;
	}
	
	
	  /**
	   * set up a new MDI instance
	   * @return the data provider, or null if it could not be created
	   */
	private static com.sap.dictionary.runtime.IDataProvider getMdiProvider() {

		JCO.Client client = null;
		com.sap.dictionary.runtime.IDataProvider mddic = null;
		
		/*
				    * Open connection to Backend System and 
				    * get a client
				    */
        client = JCO.createClient(CLIENT, USER, PASSWORD, LANGUAGE, APPL_SERVER, SYSTEM_NUMBER);    
		
	  	// No client means no provider, and the caller treats null as failure.
	  	if (client == null) {
			System.out.println("**** JCO.Client Null");
			return null;		    	
		} 	    

   		try {   /* create the Metadata Dictionary */    
		// The client is wrapped as the data provider that is later registered under MDI_DDIC.
		mddic = new com.sap.dictionary.runtime.mdi.DataProvider(client);
		}   
		catch(DdException ex)
		{
			System.out.println("DdException: " + ex.getMessage());
			return null;
		}
		return mddic;	
	}

} //end Test02
