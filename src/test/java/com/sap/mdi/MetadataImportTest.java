/*
 * Reads function module interfaces and dictionary objects through the two connector APIs, JCO and
 * JCo, each test first naming a backend class with MdiExamplesTest.nameBackend that answers the
 * calls in process. The first test goes through ObjectFactory over a destination built from a
 * client with logon data; the second through DDFactory over a destination looked up by name and
 * its repository. The backends are process-wide, held in system properties and static setBackend
 * calls, so removeBackends resets all of them after every test.
 */
package com.sap.mdi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.conn.jco.JCo;
import com.sap.dictionary.runtime.mdi.examples.MdiExamplesTest;
import com.sap.mdi.ddtypes.DDDataelement;
import com.sap.mdi.ddtypes.DDDomain;
import com.sap.mdi.ddtypes.DDFactory;
import com.sap.mdi.ddtypes.DDStructure;
import com.sap.mdi.jco.JcoDestination;
import com.sap.mdi.jco.JcoStarter;
import com.sap.mw.jco.JCO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The metadata import (124) over both RFC connector stand-ins: the interfaces of function
 * modules from the repository, and dictionary objects read over the connector version 3.
 */
class MetadataImportTest {

    @AfterEach
    void removeBackends() {
        // Clears both properties and both static backends, so no test inherits the previous test's
        // backend.
        System.clearProperty("jco.backend");
        System.clearProperty("mdi.backend.types");
        JCO.setBackend(null);
        JCo.setBackend(null);
    }

    /**
     * Collects parameter names in the iterator's order; the raw Iterator needs a cast of each
     * element.
     */
    private static List<String> names(RfmParameters params) {
        List<String> result = new ArrayList<String>();
        for (Iterator it = params.getIterator(); it.hasNext(); )
            result.add(((RfmParameter) it.next()).getName());
        return result;
    }

    @Test
    void functionModuleInterfaceIsReadFromTheRepository() throws Exception {
        MdiExamplesTest.nameBackend("local.mdi.backend.DictionaryBackend");
        // The flag is false here, with a client made from logon values, and true in the test
        // reading over connector version 3, with a destination name.
        JcoDestination destination = new JcoStarter().getFactory(false)
                .getDestination(JCO.createClient("000", "user", "secret", "EN", "127.0.0.1", "00"));
        ObjectFactory factory = new ObjectFactory();
        // initialise must come before getRfm and getUserLogonLanguage.
        factory.initialise(destination);

        Rfm rfm = factory.getRfm("ddif_fieldinfo_get");
        RfmParameters params = rfm.getRfmParameters();
        // Names are compared as one string, so both their order and their spelling are checked.
        assertEquals("[ALL_TYPES, LANGU, TABNAME, UCLEN]", names(params.getImportParameters()).toString());
        assertEquals("[DFIES_TAB, FIXED_VALUES]", names(params.getTableParameters()).toString());
        assertEquals("[DFIES_WA, X030L_WA]", names(params.getStructureParameters()).toString());
        assertTrue(rfm.getRfmExceptions().exists("NOT_FOUND"));
        // An unknown function gives null, not an exception.
        assertNull(factory.getRfm("NO_SUCH_FUNCTION"));
        // The logon language is the "EN" given to createClient.
        assertEquals("EN", factory.getUserLogonLanguage());
    }

    @Test
    void dictionaryObjectsAreReadOverConnectorVersion3() throws Exception {
        MdiExamplesTest.nameBackend("local.mdi.backend.DictionaryBackend3");
        JcoDestination destination = new JcoStarter().getFactory(true).getDestination("MDI");
        DDFactory factory = new DDFactory(destination, destination.getRepository(), null);

        DDDataelement tabkat = (DDDataelement) factory.getDDObject("TABKAT", Locale.ENGLISH);
        // Index 1 of the data element's field texts is expected to be the text "Category".
        assertEquals("Category", tabkat.getFieldtexts()[1]);
        DDDomain domain = (DDDomain) tabkat.getChild();
        // Fixed values print as value=text pairs in the order shown.
        assertEquals("[TR=Transparent table, ST=Structure]", domain.getFixedValues(Locale.ENGLISH).toString());

        DDStructure structure = (DDStructure) factory.getDDObject("UBTEST_STRUC11", Locale.ENGLISH);
        assertEquals(3, structure.getNumberOfFields());
        // Field index 2 prints as field name and data element joined by a colon.
        assertEquals("AMOUNT:UBTEST_DTEL17", structure.getField(2).toString());
        // An unknown type name gives null.
        assertNull(factory.getDDObject("NOSUCHTYPE", Locale.ENGLISH));
    }
}
