/*
 * Times repeated loads of data dictionary types through one shared DataProvider built on a single
 * JCo client. main opens the client, stores the client, the German locale and the provider in
 * static fields, then runs fifty timed passes of getSampleDataTypes. Each pass rereads the type
 * names from a text file into HashMap keys, hands the whole map to prepare, then requests each
 * type by name with getDataType. getSampleDataTypes relies on main having set mDataProvider and
 * mLocale first. instantiateDictionary and getMdiProvider build a separate path: a second client
 * whose provider is registered in a broker from DdDictionaryPool.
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

public class Test04 {

    private static IBroker mBroker;
    private static JCO.Client mClient;
    /**
     * Created once in main and reused by every timed pass; it stays null until main has built it.
     */
    private static DataProvider mDataProvider;
    private static Locale mLocale;

    /**
     * Name under which instantiateDictionary registers the MDI provider in the broker.
     */
    private static final String MDI_DDIC = "MDI_DDIC";
    
    private static final String CLIENT = "000";
   
    private static final String USER = "demo_user";
    
    private static final String PASSWORD = "<password>";
    
    private static final String LANGUAGE = "EN";
    
    private static final String APPL_SERVER = "sapserver.example";
    
    private static final String SYSTEM_NUMBER = "21";
        
    /**
     * Plain text file with one type name per line; it is reread on every pass, so edits take
     * effect at the next pass.
     */
    private static final String FILE_NAME = "C:\\Temp\\TypeNames_300.txt";

    public static void main(String[] args) {

        // The logon language here is the literal "DE" rather than LANGUAGE, which matches the
        // German mLocale used for lookups.
        mClient = JCO.createClient(CLIENT, USER, PASSWORD, "DE", APPL_SERVER, SYSTEM_NUMBER);
        
        if (mClient == null) {
            System.out.println("Client Null !!!!");
            return;
        }
        
        mLocale = Locale.GERMAN;
        
        // If the provider cannot be built, the stack trace is printed and the program ends before
        // any timing runs.
        try {
            mDataProvider = new DataProvider(mClient);
        } catch (DdException e) {
            e.printStackTrace();
            return;
        }
        System.out.println("DataProvider created");
        
        // Each of the fifty passes is timed in wall-clock milliseconds and includes the file read,
        // prepare and every getDataType call; the provider is not rebuilt between passes.
        for (int i=0 ; i<50; i++) {
            long start = System.currentTimeMillis();
            getSampleDataTypes();
            long end = System.currentTimeMillis();
            // Prints only the elapsed time; for example, start 1000 and end 1250 print "250".
            System.out.println(new Long(end-start).toString());
        }
        
    }

    /**
     * Creates a broker with Test04's class loader and the German locale, then registers the
     * provider under MDI_DDIC. It returns null if no provider could be made. If getInstance or
     * createBroker throws, broker is still null and null is returned; if only putDictionary
     * throws, the broker is returned without the registration.
     */
    private static IBroker instantiateDictionary() {

        IBroker broker = null;
        ClassLoader classloader = Test04.class.getClassLoader();
        Locale locale = Locale.GERMAN;
        IDataProvider dataProvider = getMdiProvider();

        if (dataProvider == null) {
            return null;
        } 

        try {
            DdDictionaryPool pool = DdDictionaryPool.getInstance();
            broker = pool.createBroker(classloader, locale);
            broker.putDictionary(MDI_DDIC, dataProvider);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return broker;

    }

    /**
     * Opens its own client with the LANGUAGE logon language, separate from mClient, and wraps it
     * in a DataProvider. It returns null if the client is null or the constructor throws, and
     * prints only the exception message.
     */
    private static IDataProvider getMdiProvider() {

        JCO.Client client = null;
        IDataProvider dataProvider = null;

        client = JCO.createClient(CLIENT, USER, PASSWORD, LANGUAGE, APPL_SERVER, SYSTEM_NUMBER);
        
        if (client == null) {
            System.out.println("**** JCO.Client Null");
            return null;
        } else {
            try {
                dataProvider = new DataProvider(client);
                return dataProvider;
            } catch (DdException e) {
                System.out.println("DdException: " + e.getMessage());
                return null;
            }
        } 

    }

    /**
     * Runs one full load pass over the file's type names with the shared provider and locale.
     */
    private static void getSampleDataTypes() {

        // A null map means the file could not be read; the pass then does nothing, but main still
        // times and prints it.
        HashMap types = getDataTypeNamesFromFile(FILE_NAME);

        if (types == null) {
            return;
        }

        try {
            // The whole name set goes to prepare before any single lookup; if prepare throws, this
            // pass makes no getDataType calls.
            mDataProvider.prepare(types,mLocale);
        } catch (DdException e) {
            e.printStackTrace();
            return;
        }

        // Iteration follows HashMap order, which need not match the order of lines in the file.
        Set typeSet = types.keySet();
        Iterator iter = typeSet.iterator();

        while (iter.hasNext()) {
            String typeName = (String)iter.next();
            try {
                // The returned type is discarded, so only the time spent counts. A DdException
                // skips just that name and the loop goes on with the rest.
                mDataProvider.getDataType(typeName,mLocale,null);
            } catch (DdException e1) {
                // types that cannot be loaded are skipped
            }
        }
    }

    /**
     * Builds a fixed set of names as keys with null values. A repeated put for the same key, such
     * as TABNAME, STRING, DF35S or UBTEST_STRUC13, replaces the entry, so the printed count is the
     * number of distinct names.
     */
    public static HashMap getDataTypeNames() {

        HashMap dataTypeNames = new HashMap();
        
        dataTypeNames.put("TABKAT", null);
        dataTypeNames.put("TABNAME", null);
        dataTypeNames.put("UBTEST_STRUC11", null);
        dataTypeNames.put("F", null);
        dataTypeNames.put("UBTEST_STRUC12", null);
        dataTypeNames.put("TABNAME", null);
        dataTypeNames.put("STRING", null);
        dataTypeNames.put("UBTEST_DTEL11", null);
        dataTypeNames.put("UBTEST_DTEL13", null);
        dataTypeNames.put("STRING", null);
        dataTypeNames.put("I", null);
        dataTypeNames.put("XFELD", null);
        dataTypeNames.put("DD02L", null);
        dataTypeNames.put("UBTEST_STRUC", null);
        dataTypeNames.put("UBTEST_STRUC13", null);
        dataTypeNames.put("XSTRING", null);
        dataTypeNames.put("UBTEST_STRUC14", null);
        dataTypeNames.put("UBTEST_STRUC15", null);
        dataTypeNames.put("D", null);
        dataTypeNames.put("T", null);
        dataTypeNames.put("UBTEST_TTYPE", null);
        dataTypeNames.put("RSD99", null);
        dataTypeNames.put("UBTEST_TTYPE6", null);
        dataTypeNames.put("UBTEST_TTYPE8", null);
        dataTypeNames.put("S5MODELLED", null);
        dataTypeNames.put("S5N1P", null);
        dataTypeNames.put("S5NORELEAS", null);
        dataTypeNames.put("S5OBJID", null);
        dataTypeNames.put("S5OBJNAME", null);
        dataTypeNames.put("S5OBJTYPES", null);
        dataTypeNames.put("S5OBSOLETE", null);
        dataTypeNames.put("S5OLE", null);
        dataTypeNames.put("S5ORGTYPES", null);
        dataTypeNames.put("S5OTHERS", null);
        dataTypeNames.put("S5PRIVATE", null);
        dataTypeNames.put("S5PROTECT", null);
        dataTypeNames.put("S5PUBLIC", null);
        dataTypeNames.put("S5RELEASED", null);
        dataTypeNames.put("S5RTSUPER", null);
        dataTypeNames.put("S5RTWHOLE", null);
        dataTypeNames.put("S5WITHID", null);
        dataTypeNames.put("SA01CHKO", null);
        dataTypeNames.put("SA01IDXSTA", null);
        dataTypeNames.put("SAACONT2", null);
        dataTypeNames.put("SAACONTA", null);
        dataTypeNames.put("CATPTVONIN", null);
        dataTypeNames.put("DF35S", null);
        dataTypeNames.put("DTTEST50", null);
        dataTypeNames.put("DYNFLDTEXT", null);
        dataTypeNames.put("EDIPUSRTYP", null);
        dataTypeNames.put("EDI_DOCNUM", null);
        dataTypeNames.put("EDI_ENRINA", null);
        dataTypeNames.put("OA_NCITEXT", null);
        dataTypeNames.put("OA_NOTEDIT", null);
        dataTypeNames.put("OA_PRIEDIT", null);
        dataTypeNames.put("OA_ROTATE", null);
        dataTypeNames.put("OA_USREDIT", null);
        dataTypeNames.put("RSDDEC1", null);
        dataTypeNames.put("RSDFLTP1", null);
        dataTypeNames.put("RSDLANG1", null);
        dataTypeNames.put("RSDNUMC1", null);
        dataTypeNames.put("RSDTIMS1", null);
        dataTypeNames.put("SAEKOMMTYP", null);
        dataTypeNames.put("SAELNR", null);
        dataTypeNames.put("SAEMAXOBJ", null);
        dataTypeNames.put("SAENOTESH", null);
        dataTypeNames.put("SAEOBJECT", null);
        dataTypeNames.put("SAEOBJID", null);
        dataTypeNames.put("SAEOBJTEXT", null);
        dataTypeNames.put("SAEPLATTFO", null);
        dataTypeNames.put("SAEPRIOR", null);
        dataTypeNames.put("SAEPROPNA", null);
        dataTypeNames.put("SAEPROPVA", null);
        dataTypeNames.put("SAEPROTOKO", null);
        dataTypeNames.put("SAERPCSERV", null);
        dataTypeNames.put("SAESCANPRG", null);
        dataTypeNames.put("ADA_FILE", null);
        dataTypeNames.put("ADPRT", null);
        dataTypeNames.put("ADSSF", null);
        dataTypeNames.put("BAPIMONCOM", null);
        dataTypeNames.put("SFLAVORIN", null);
        dataTypeNames.put("SIAROLR", null);
        dataTypeNames.put("SSFNAME", null);
        dataTypeNames.put("SXC_SCRN", null);
        dataTypeNames.put("TADIR_P45A", null);
        dataTypeNames.put("TSUMO", null);
        dataTypeNames.put("USERS_TMP", null);
        dataTypeNames.put("XPRA_ADMIN", null);
        dataTypeNames.put("ZZVG02", null);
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
        
        System.out.println("Number of types: " + dataTypeNames.size());
        
        return dataTypeNames;

    }


    /**
     * Reads the file line by line, trims each line, skips blank ones and stores each name as a key
     * with a null value. For example, the lines " DD02L ", "" and "DD02L" give one key, DD02L. On
     * any IOException it prints the trace and returns null instead of a partial map.
     */
    public static HashMap getDataTypeNamesFromFile (String fileName) {

        
        HashMap dataTypeNames = new HashMap();
        
        try {
            
            FileReader fileReader = new FileReader(fileName);
            BufferedReader bufferedReader = new BufferedReader(fileReader);
            
            String line = bufferedReader.readLine();
            
            while (line !=null) {
            
                String typeName = line.trim();
                
                if (typeName.length() > 0) {
                    dataTypeNames.put(typeName, null);
                }
                
                line = bufferedReader.readLine();
                
            }
            
            // Closing the BufferedReader also closes the wrapped FileReader, so the second close
            // has no further effect.
            bufferedReader.close();
            fileReader.close();
            
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        
        return dataTypeNames;

    }

    
}
