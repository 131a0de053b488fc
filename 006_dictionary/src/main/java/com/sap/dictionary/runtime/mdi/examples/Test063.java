/*
 * Reads data type names from a text file and times how long a dictionary data provider on a JCo
 * client takes to fetch each of them one at a time. The constructor is the entry point: it builds
 * the provider from mClient, runs getSampleDataTypes, prints the elapsed milliseconds and
 * disconnects the client. getSampleDataTypes turns the file into a name set through
 * getDataTypeNamesFromFile and calls getDataType for each name without a prior prepare step.
 * instantiateDictionary and getMdiProvider build their own client and provider and register them
 * in a broker, and getDataTypeNames offers a fixed set of names as an alternative source.
 */
package com.sap.dictionary.runtime.mdi.examples;

import com.sap.dictionary.runtime.DdDictionaryPool;
import com.sap.dictionary.runtime.DdException;
import com.sap.dictionary.runtime.IBroker;
import com.sap.dictionary.runtime.IDataProvider;
import com.sap.dictionary.runtime.mdi.DataProvider;
import com.sap.mw.jco.JCO;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

public class Test063
{
    // -------------------------------------------------------------------------
    // Static members
    // -------------------------------------------------------------------------
    private static final String MDI_DDIC       = "MDI_DDIC";
    /**
     * Arguments to JCO.createClient in the order client, user, password, language, application
     * server, system number; mClient uses "DE" in place of LANGUAGE.
     */
    private static final String CLIENT         = "000";
    private static final String USER           = "testuser";
    private static final String PASSWORD       = "<PASSWORD>";
    private static final String LANGUAGE       = "EN";
    private static final String APPL_SERVER    = "appserver.example";
    private static final String SYSTEM_NUMBER  = "21";

    // -------------------------------------------------------------------------
    // Instance variables
    // -------------------------------------------------------------------------
    private IBroker        mBroker;

    /**
     * Field initialisers run before the constructor body, so the client already exists when the
     * constructor checks it for null.
     */
    private JCO.Client     mClient        =
       JCO.createClient ( CLIENT, USER, PASSWORD, "DE", APPL_SERVER,
                          SYSTEM_NUMBER );


    /**
     * Set once in the constructor; getSampleDataTypes relies on it being assigned before it runs.
     */
    private DataProvider   mDataProvider;
    /**
     * Locale handed to every getDataType call; the constructor sets it to German.
     */
    private Locale         mLocale;

    // -------------------------------------------------------------------------
    // Constructor
    // -------------------------------------------------------------------------
    public Test063(String dataTypeNamesFileName)
    {
        // check - proceed only if there is a connection w/ sap
        if (null == mClient)
        {
            // Construction stops here if the client is null, before any provider is created.
            throw(new NullPointerException("Client null"));
        }

        // Has to be set before the timed run, since each lookup passes it on.
        mLocale = Locale.GERMAN;
        try
        {
            mDataProvider = new DataProvider(mClient);
        }
        catch (DdException exc)
        {
            // When the provider constructor throws, the trace is printed and the constructor
            // returns without running the timed lookups.
            exc.printStackTrace();
            return;
        }

        // The timed span covers file reading plus every lookup; before = 2000 and after = 2750
        // prints 750.
        long before = System.currentTimeMillis();
        getSampleDataTypes(dataTypeNamesFileName);
        long after = System.currentTimeMillis();
        System.out.println (new Long(after-before).toString());

        // Placed after the timed run so every lookup still has a connected client.
        mClient.disconnect();

    }  // end of constructor Test063

    // -------------------------------------------------------------------------
    // -------------------------------------------------------------------------
    private static IBroker instantiateDictionary()
    {
        // setting the reference
        IBroker broker = null;

        // specific for each broker
        ClassLoader classLoader = Test063.class.getClassLoader();
        // The broker gets the German locale, while the registered provider's client uses LANGUAGE
        // from getMdiProvider.
        Locale      locale      = Locale.GERMAN;

        // create a data provider for the MDI
        IDataProvider dataProvider = getMdiProvider ();
        // A missing provider means no broker is created and null is returned.
        if (dataProvider == null) return null;

        // Any exception during pool access, broker creation or registration is printed and
        // swallowed; the method returns null if createBroker failed, or the broker as far as it
        // got if putDictionary failed.
        try
        {
            // get the dictionary manager
            DdDictionaryPool dictionaryPool = DdDictionaryPool.getInstance();
            // get the broker
            broker = dictionaryPool.createBroker(classLoader,locale);
            // put the data provider in
            broker.putDictionary(MDI_DDIC, dataProvider);
        }
        catch (Exception exc)
        {
            exc.printStackTrace ();
        }
        return broker;

    }  // end of instantiateDictionary

//-------------------------------------
    private static IDataProvider getMdiProvider ()
    {
        // client to access the backend/MDI
        JCO.Client sapClient = null;

        IDataProvider dataProvider = null;

        // Builds a new client each time, separate from mClient, using LANGUAGE as its language.
        sapClient = JCO.createClient ( CLIENT,
                                       USER,
                                       PASSWORD,
                                       LANGUAGE,
                                       APPL_SERVER,
                                       SYSTEM_NUMBER );

        // Both failure paths print a message and return null, which is all the caller sees.
        if (sapClient == null)
        {
            System.out.println("**** JCO.Client Null");

            return null;
        }

        try
        {
            dataProvider = new com.sap.dictionary.runtime.mdi.DataProvider (sapClient);
        }
        catch (DdException ddExc)
        {
            System.out.println("DdException: "+ddExc.getMessage());

            return null;
        }

        return dataProvider;
    }  // end of getMdiProvider

// -------------------------------------

    private void getSampleDataTypes(String dataTypeNamesFileName)
    {
        // Null means the file could not be read; an empty file yields an empty map and the loop
        // makes no lookups.
        HashMap dataTypeNames = getDataTypeNamesFromFile(dataTypeNamesFileName);

        // file could not be read
        if (dataTypeNames == null)
        {
            return;
        }

        //get the names out of the hashmap and get the data type ...


        Set names = dataTypeNames.keySet();
        // HashMap key order is unspecified, so names are fetched in no fixed order; the null map
        // values are not used.
        Iterator iter = names.iterator();
        while (iter.hasNext())
        {
            String dataTypeName = (String) iter.next();
            try
            {
                // Each name is looked up on its own, with no prepare call beforehand; the result
                // is discarded, and a DdException skips only that name.
                mDataProvider.getDataType(dataTypeName, mLocale, null);
            }
            catch (DdException e)
            {
                // unknown data types are skipped
            }
        }
    }
// -------------------------------------------------------------------------
    public static HashMap getDataTypeNames()
    {
        // Keys are type names and values are all null; names added twice, such as TABNAME, STRING,
        // UBTEST_STRUC13 and DF35S, map to one entry.
        HashMap dataTypeNames = new HashMap();

        dataTypeNames.put("TABKAT", null);
        dataTypeNames.put("TABNAME", null);

        dataTypeNames.put("UBTEST_STRUC11",null);
        dataTypeNames.put("F",null);
        dataTypeNames.put("UBTEST_STRUC12",null);
        dataTypeNames.put("TABNAME", null);
        dataTypeNames.put("STRING",null);
        dataTypeNames.put("UBTEST_DTEL11",null);
        dataTypeNames.put("UBTEST_DTEL13",null);
        dataTypeNames.put("STRING",null);
        dataTypeNames.put("I", null);
        dataTypeNames.put("XFELD", null);
        dataTypeNames.put("DD02L", null);
        dataTypeNames.put("UBTEST_STRUC",null);
        dataTypeNames.put("UBTEST_STRUC13",null);
        dataTypeNames.put("XSTRING",null);
        dataTypeNames.put("UBTEST_STRUC14",null);
        dataTypeNames.put("UBTEST_STRUC15",null);
        dataTypeNames.put("D", null);
        dataTypeNames.put("T", null);
        dataTypeNames.put("UBTEST_TTYPE",null);
        dataTypeNames.put("RSD99",null);
        dataTypeNames.put("UBTEST_TTYPE6",null);
        dataTypeNames.put("UBTEST_TTYPE8",null);

        dataTypeNames.put("S5MODELLED",null);
        dataTypeNames.put("S5N1P",null);
        dataTypeNames.put("S5NORELEAS",null);
        dataTypeNames.put("S5OBJID",null);
        dataTypeNames.put("S5OBJNAME",null);
        dataTypeNames.put("S5OBJTYPES",null);
        dataTypeNames.put("S5OBSOLETE",null);
        dataTypeNames.put("S5OLE",null);
        dataTypeNames.put("S5ORGTYPES",null);
        dataTypeNames.put("S5OTHERS",null);
        dataTypeNames.put("S5PRIVATE",null);
        dataTypeNames.put("S5PROTECT",null);
        dataTypeNames.put("S5PUBLIC",null);
        dataTypeNames.put("S5RELEASED",null);
        dataTypeNames.put("S5RTSUPER",null);
        dataTypeNames.put("S5RTWHOLE",null);
        dataTypeNames.put("S5WITHID",null);
        dataTypeNames.put("SA01CHKO",null);
        dataTypeNames.put("SA01IDXSTA",null);
        dataTypeNames.put("SAACONT2",null);
        dataTypeNames.put("SAACONTA",null);
        dataTypeNames.put("CATPTVONIN",null);
        dataTypeNames.put("DF35S",null);

        dataTypeNames.put("DTTEST50",null);
        dataTypeNames.put("DYNFLDTEXT",null);
        dataTypeNames.put("EDIPUSRTYP",null);
        dataTypeNames.put("EDI_DOCNUM",null);
        dataTypeNames.put("EDI_ENRINA",null);
        dataTypeNames.put("OA_NCITEXT",null);
        dataTypeNames.put("OA_NOTEDIT",null);
        dataTypeNames.put("OA_PRIEDIT",null);
        dataTypeNames.put("OA_ROTATE",null);
        dataTypeNames.put("OA_USREDIT",null);
        dataTypeNames.put("RSDDEC1",null);
        dataTypeNames.put("RSDFLTP1",null);
        dataTypeNames.put("RSDLANG1",null);
        dataTypeNames.put("RSDNUMC1",null);
        dataTypeNames.put("RSDTIMS1",null);
        dataTypeNames.put("SAEKOMMTYP",null);
        dataTypeNames.put("SAELNR",null);
        dataTypeNames.put("SAEMAXOBJ",null);
        dataTypeNames.put("SAENOTESH",null);
        dataTypeNames.put("SAEOBJECT",null);
        dataTypeNames.put("SAEOBJID",null);
        dataTypeNames.put("SAEOBJTEXT",null);
        dataTypeNames.put("SAEPLATTFO",null);
        dataTypeNames.put("SAEPRIOR",null);
        dataTypeNames.put("SAEPROPNA",null);
        dataTypeNames.put("SAEPROPVA",null);
        dataTypeNames.put("SAEPROTOKO",null);
        dataTypeNames.put("SAERPCSERV",null);
        dataTypeNames.put("SAESCANPRG",null);

        dataTypeNames.put("ADA_FILE",null);
        dataTypeNames.put("ADPRT",null);
        dataTypeNames.put("ADSSF",null);

        dataTypeNames.put("BAPIMONCOM",null);
        dataTypeNames.put("SFLAVORIN",null);
        dataTypeNames.put("SIAROLR",null);
        dataTypeNames.put("SSFNAME",null);
        dataTypeNames.put("SXC_SCRN",null);
        dataTypeNames.put("TADIR_P45A",null);
        dataTypeNames.put("TSUMO",null);
        dataTypeNames.put("USERS_TMP",null);
        dataTypeNames.put("XPRA_ADMIN",null);
        dataTypeNames.put("ZZVG02",null);

        dataTypeNames.put("BAPISCTS01", null);
        dataTypeNames.put("BAPI_MESS", null);
        dataTypeNames.put("BEISPIEL_INFOSYSTEM", null);
        dataTypeNames.put("BMCNTXT20", null);
        dataTypeNames.put("CHTEST0", null);
        dataTypeNames.put("CLPERSPS", null);
        dataTypeNames.put("CVTEST230", null);
        dataTypeNames.put("DD01TV", null);
        dataTypeNames.put("DD02TV", null);
        dataTypeNames.put("DD03TV", null);
        dataTypeNames.put("DD04TV", null);
        dataTypeNames.put("DD06TV", null);
        dataTypeNames.put("DD07TV", null);
        dataTypeNames.put("DD08TV", null);

        dataTypeNames.put("DD12TV", null);
        dataTypeNames.put("DD25TV", null);
        dataTypeNames.put("DDCONST", null);

        dataTypeNames.put("DF35S", null);
        dataTypeNames.put("DF36S", null);
        dataTypeNames.put("E1BP_MESS", null);
        dataTypeNames.put("EDFI2_COPY", null);

        dataTypeNames.put("LVC_S_SORT", null);
        dataTypeNames.put("MRMY_TEST_STRUCTURE", null);
        dataTypeNames.put("MSTEST2100", null);
        dataTypeNames.put("MWSTRU_TEST_1", null);
        dataTypeNames.put("MWTABL_TEST_1", null);
        dataTypeNames.put("UBTEST_DTEL16", null);
        dataTypeNames.put("UBTEST_DTEL18", null);

        dataTypeNames.put("UBTEST_STRUC16", null);


        dataTypeNames.put("UBTEST_STRUC13", null);
        dataTypeNames.put("UBTEST_STRUC17", null);

        // Prints the distinct-name count, so names added twice are counted once.
        System.out.println("Number of types: "+dataTypeNames.size());

        return dataTypeNames;

    }  // end of getDataTypeNames

// -------------------------------------------------------------------------
    public static HashMap getDataTypeNamesFromFile(String dataTypeNamesFileName)
    {
        HashMap dataTypeNames = new HashMap();

        try
        {
            // A missing file raises FileNotFoundException, a subtype of IOException, so it ends in
            // the catch and null is returned.
            FileReader         fileReader = new FileReader(dataTypeNamesFileName);
            BufferedReader bufferedReader = new BufferedReader(fileReader);

            String line = bufferedReader.readLine();
            while (line != null)
            {
                // Remove trailing or leading blanks
                line = line.trim();

                // Lines that are empty after trimming are skipped, and repeated names collapse
                // into one key; "UBTEST_DTEL11" and " UBTEST_DTEL11" give one entry.
                if (line.length() > 0)
                {
                    // Add the line("datatype") to the hashmap
                    dataTypeNames.put (line, null);
                }

                line = bufferedReader.readLine();

            } // end of while

            // The BufferedReader close also closes the FileReader it wraps.
            bufferedReader.close();
               fileReader.close();

            return dataTypeNames;

        } // end of try
        catch (IOException ioExc)
        {
            ioExc.printStackTrace();
        }

        // Null rather than an empty map lets getSampleDataTypes tell a read failure apart from an
        // empty file.
        return null;

    } // end of getDataTypeNamesFromFile
//-------------------------------------------------------------------------

} // end of class Test063
