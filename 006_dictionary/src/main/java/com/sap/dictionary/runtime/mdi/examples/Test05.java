/*
 * Measures a direct remote call that fetches field information for a list of type names. It makes
 * fifty passes. Each pass logs on with a new client, builds a JCo repository for it, and runs
 * getDataTypes, which reads names from a file into OBJINFO rows, executes DD_FIELDINFO_SET_GET and
 * walks the INFOTAB rows and their nested DFIES_TAB rows. The pass then disconnects. getDataTypes
 * and createFunction use the static mClient and mRepository that main sets at the start of each
 * pass.
 */
package com.sap.dictionary.runtime.mdi.examples;

import com.sap.mw.jco.IRepository;
import com.sap.mw.jco.JCO;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

public class Test05 {
    
    /**
     * Replaced at the start of every pass, so each pass's calls go through that pass's connection.
     */
    private static JCO.Client mClient;
    
    private static IRepository mRepository;
    
    private static final String MDI_DDIC = "MDI_DDIC";
    
    private static final String CLIENT = "000";
   
    private static final String USER = "demo_user";
    
    private static final String PASSWORD = "<password>";
    
    private static final String LANGUAGE = "EN";
    
    private static final String APPL_SERVER = "sapserver.example";
    
    private static final String SYSTEM_NUMBER = "21";
        
    private static final String FILE_NAME = "C:\\Temp\\TypeNames_300.txt";
    
    

    public Test05() {
        super();
    }

    
    public static void main(String[] args) {

        // Each pass logs on, works and disconnects on its own; no connection is carried over to
        // the next pass.
        for (int i = 0 ; i < 50 ; i++) {
            mClient = JCO.createClient(CLIENT, USER, PASSWORD, "DE", APPL_SERVER, SYSTEM_NUMBER);

            if (mClient == null) {
                System.out.println("Client Null !!!!");
                return;
            }

            // The repository is named after this client's connection handle, tying it to the
            // current connection.
            Long handle = new Long(mClient.getConnectionHandle());
            mRepository = JCO.createRepository("Repository_" + handle.toString(), mClient);
            getDataTypes();
            mClient.disconnect();
        }

    }


    private static void getDataTypes() {
        
        // Unlike a map, the list keeps file order and repeated names, so each line becomes its own
        // OBJINFO row.
        ArrayList types = getDataTypeNamesFromFile(FILE_NAME);

        if (types == null) {
            return;
        }
        
        JCO.Function function = null;

        try {
            // Both a thrown exception and a null result end the pass before any remote call.
            function = createFunction("DD_FIELDINFO_SET_GET");
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        
        if (function == null) {
            return;
        }
        
        JCO.Table tableInput = function.getTableParameterList().getTable("OBJINFO");
        // Clearing first means the table holds exactly the file's names; for example, 300 names
        // give 300 appended rows.
        tableInput.deleteAllRows();

        for (int i = 0 ; i < types.size() ; i++) {
            tableInput.appendRow();
            tableInput.setValue((String)types.get(i), "TABNAME");
        }
        
        JCO.ParameterList input = function.getImportParameterList();
        
        // Call Parameters
        input.setValue("D", "LANGU");
        input.setValue("X", "ALL_TYPES");
        input.setValue("00", "UCLEN");
        
        try {
            // A failed call prints the trace and returns normally, so main still disconnects the
            // client.
            mClient.execute(function);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // Get output parameters
        JCO.ParameterList export = function.getExportParameterList();

        JCO.Table exportTable = export.getTable("INFOTAB");
        // setRow moves the table cursor, and the getStructure, getTable and getString calls below
        // read the current row, so it must come first.
        for (int i = 0; i < exportTable.getNumRows(); i++) {
            exportTable.setRow(i);

            // Read export structure X030L; the values are fetched but not evaluated
            JCO.Record x030l = exportTable.getStructure("NTABHD");

            String name = x030l.getString("TABNAME");
            // Rows with a null or empty TABNAME are skipped.
            if (name != null && !name.equals("")) {
                String tabtype = x030l.getString("TABTYPE");
                String tabform = x030l.getString("TABFORM");

                // Read export structure DFIES
                JCO.Record dfies = null;
                String datatype = " ";
                dfies = exportTable.getStructure("DFIESHD");
                datatype = dfies.getString("DATATYPE");

                String tt = tabtype + tabform;

                // DFIES_TAB is a table nested in the current INFOTAB row and changes with each
                // setRow above.
                JCO.Table dfies_tab = exportTable.getTable("DFIES_TAB");

                String tabclass = " ";
                tabclass = exportTable.getString("DDOBJTYPE");

                // Read export table DFIES_TAB
                for (int row = 0; row < dfies_tab.getNumRows(); row++) {
                    // The nested table has its own cursor, which must be placed before reading
                    // FIELDNAME.
                    dfies_tab.setRow(row);
                    String lfieldname = " ";
                    dfies_tab.getString("FIELDNAME");
                }
            }
        }
        
        return;

    }

    
    /**
     * Same reading rules as in Test04: lines are trimmed and blank lines skipped, and on
     * IOException it returns null. Names are kept in order with duplicates.
     */
    public static ArrayList getDataTypeNamesFromFile (String fileName) {

        
        ArrayList dataTypeNames = new ArrayList();
        
        try {
            
            FileReader fileReader = new FileReader(fileName);
            BufferedReader bufferedReader = new BufferedReader(fileReader);
            
            String line = bufferedReader.readLine();
            
            while (line !=null) {
            
                String typeName = line.trim();
                
                if (typeName.length() > 0) {
                    dataTypeNames.add(typeName);
                }
                
                line = bufferedReader.readLine();
                
            }
            
            bufferedReader.close();
            fileReader.close();
            
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        
        System.out.println("Number of types: " + dataTypeNames.size());
        
        return dataTypeNames;

    }
    
    
    
    /**
     * Creates a function from the repository's template for the given name,
     * or returns null if it cannot be created.
     */
    public static JCO.Function createFunction(String functionName) {
        // The name is uppercased with Locale.ENGLISH, so the result does not depend on the default
        // locale; "dd_fieldinfo_set_get" looks up DD_FIELDINFO_SET_GET. Any exception from the
        // lookup or from getFunction is swallowed and becomes null.
        try {
            return mRepository.getFunctionTemplate(functionName.toUpperCase(Locale.ENGLISH)).getFunction();
        }
        catch (Exception ex) {
            return null;
        }
    }

    
}
