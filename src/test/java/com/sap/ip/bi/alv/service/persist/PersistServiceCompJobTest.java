/*
 * Tests the persist service component against an in-memory JCo backend that answers the function
 * module SALV_WD_JAVA_PERSIST. The backend hands out handles on INIT and files variants under the
 * user and scope the handle was created for. It also serves SAVE, LOAD, LIST and DELETE on the
 * variants. Each test installs a new backend before creating the component, and the backend is
 * removed after every test. The tests save settings built from the sample persons, then load them
 * into fresh settings and compare the two.
 */
package com.sap.ip.bi.alv.service.persist;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.sap.conn.jco.AbapException;
import com.sap.conn.jco.JCo;
import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoFunctionTemplate;
import com.sap.conn.jco.JCoListMetaData;
import com.sap.conn.jco.JCoMetaData;
import com.sap.conn.jco.JCoParameterList;
import com.sap.conn.jco.JCoRecordMetaData;
import com.sap.conn.jco.JCoTable;
import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.FieldUtils;
import com.sap.ip.bi.alv.common.SortOrder;
import com.sap.ip.bi.alv.common.model.ALVConfiguration;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.ALVSettingsList;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.model.SortRule;
import com.sap.ip.bi.alv.service.AlvServicesJobTest;
import com.sap.ip.bi.alv.service.persist.wdp.IPublicPersistServiceComp;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponent;
import com.sap.tc.webdynpro.services.sal.repository.api.WDRepository;

/**
 * The persist service component stores a view's settings in the backend (function module
 * SALV_WD_JAVA_PERSIST, answered here by a backend that keeps the variants it is sent) and loads
 * them back the same.
 */
public class PersistServiceCompJobTest {

    /** The backend system: keeps the variants per user and scope of the handle INIT gave out. */
    public static class VariantBackend implements JCo.Backend {
        /**
         * Maps each issued handle to the owner key "user/scope" it was created for.
         */
        final Map<String, String> handles = new HashMap<String, String>();
        /**
         * Maps each owner key to its variants, stored by id as a pair of the sent variant value
         * and its label.
         */
        public final Map<String, Map<String, Object[]>> variants = new HashMap<String, Map<String, Object[]>>();

        /**
         * Describes the parameters only for SALV_WD_JAVA_PERSIST. Any other function name gets
         * null.
         */
        public JCoFunctionTemplate getFunctionTemplate(String name) {
            if (!name.equals("SALV_WD_JAVA_PERSIST")) {
                return null;
            }
            // All import parameters are strings except IX_VARIANT, which carries the variant as an
            // xstring.
            JCoListMetaData imports = JCo.createListMetaData("IMPORT");
            for (String f : new String[] { "UCOMM", "I_HANDLE", "I_VARIANT", "I_DEFAULT", "LABEL", "SCOPE", "USER", "CHILD_COMPONENT",
                    "PARENT_COMPONENT", "COMPONENT_USAGE" }) {
                imports.add(f, JCoMetaData.TYPE_STRING, 0, 0);
            }
            imports.add("IX_VARIANT", JCoMetaData.TYPE_XSTRING, 0, 0);
            JCoListMetaData exports = JCo.createListMetaData("EXPORT");
            exports.add("EX_VARIANT", JCoMetaData.TYPE_XSTRING, 0, 0);
            exports.add("E_VARIANT", JCoMetaData.TYPE_STRING, 0, 0);
            // RETURN is a 40-character field that carries the handle back from INIT.
            exports.add("RETURN", JCoMetaData.TYPE_CHAR, 40, 0);
            JCoRecordMetaData line = JCo.createRecordMetaData("SALV_WD_S_LIST_VARIANT");
            line.add("ID", JCoMetaData.TYPE_STRING, 0, 0);
            line.add("DESCRIPTION", JCoMetaData.TYPE_STRING, 0, 0);
            JCoListMetaData tables = JCo.createListMetaData("TABLES");
            tables.add("ET_VARIANT", JCoMetaData.TYPE_TABLE, line);
            return JCo.createFunctionTemplate(name, imports, exports, null, tables, null);
        }

        /**
         * Dispatches on UCOMM. INIT needs no handle; every other command needs a handle INIT
         * issued and works only on that handle's owner. Commands that are not recognised change
         * nothing.
         */
        public void handleRequest(JCoDestination destination, JCoFunction function) throws AbapException {
            JCoParameterList in = function.getImportParameterList();
            JCoParameterList out = function.getExportParameterList();
            String command = in.getString("UCOMM");
            if (command.equals("INIT")) {
                // Handles are numbered by how many were already issued, so the first is "H0" and
                // the next "H1". None are ever removed, so each is unique.
                String handle = "H" + handles.size();
                handles.put(handle, in.getString("USER") + "/" + in.getString("SCOPE"));
                out.setValue("RETURN", handle);
                return;
            }
            String owner = handles.get(in.getString("I_HANDLE"));
            // An unknown handle fails with the ABAP exception NO_HANDLE before any variant is
            // touched.
            if (owner == null) {
                throw new AbapException("NO_HANDLE");
            }
            // The owner's variant map is created on first use, by any command.
            Map<String, Object[]> mine = variants.computeIfAbsent(owner, k -> new HashMap<String, Object[]>());
            String id = in.getString("I_VARIANT");
            if (command.equals("SAVE") && (id == null || id.isEmpty())) {
                // A save without an id gets the next number after the owner's variant count: the
                // first variant of an owner with none is "VIEW1".
                id = "VIEW" + (mine.size() + 1);
            }
            if (command.equals("SAVE")) {
                // Saving under an id that already exists replaces both the stored value and the
                // label.
                mine.put(id, new Object[] { in.getValue("IX_VARIANT"), in.getString("LABEL") });
                out.setValue("E_VARIANT", id);
            } else if (command.equals("LOAD")) {
                // LOAD expects an id saved earlier under the same owner and returns its stored
                // value unchanged.
                out.setValue("EX_VARIANT", mine.get(id)[0]);
            } else if (command.equals("LIST")) {
                // Appends one ID/DESCRIPTION row per variant of the owner; the order follows the
                // HashMap.
                JCoTable list = function.getTableParameterList().getTable("ET_VARIANT");
                for (Map.Entry<String, Object[]> v : mine.entrySet()) {
                    list.appendRow();
                    list.setValue("ID", v.getKey());
                    list.setValue("DESCRIPTION", v.getValue()[1]);
                }
            } else if (command.equals("DELETE")) {
                mine.remove(id);
            }
        }
    }

    @AfterEach
    void noBackend() {
        // Clears the backend after each test, so no later test runs against this test's backend.
        JCo.setBackend(null);
    }

    /**
     * Each call creates its own settings list under the given name, so the saved and loaded
     * settings in one test stay separate.
     */
    private static ALVSettings settings(String listName) {
        ALVConfiguration configuration = (ALVConfiguration) WDRepository.getRepositoryFactory().getRepository(null, "base")
                .getRepositoryModel(ALVConfiguration.class);
        ALVSettingsList list = configuration.createALVSettingsList(listName);
        return CommonUtils.createALVSettings(list, "ALVSettings0", "", false);
    }

    @Test
    void savedViewLoadsBackTheSame() {
        // The backend must be installed before the component is created and initialized, because
        // INIT goes to it.
        JCo.setBackend(new VariantBackend());
        GCIComponent component = GCIComponent.createComponent("com.sap.ip.bi.alv.service.persist.PersistServiceComp");
        IPublicPersistServiceComp persist = (IPublicPersistServiceComp) component.getController();
        persist.initialize("U", "tester", "ALV", "ALV", "App");

        ALVSettings saved = settings("Saved");
        ColumnUtils.createColumns(saved, AlvServicesJobTest.persons());
        ColumnUtils.getColumn(saved, "Salary").setHeaderText("Monthly salary");
        ColumnUtils.getColumn(saved, "Gender").setWidth("40px");
        SortRule sort = FieldUtils.getField(saved, "Salary").createSortRule();
        sort.setSortOrder(SortOrder.DESCENDING.ordinal());
        saved.setVisibleNoRows(7);
        // The save must return the id it was given.
        assertEquals("View1", persist.save(saved, "View1", "Salary view", false, "U"));

        Collection list = persist.list();
        assertEquals(1, list.size());
        // Each list entry is a String array whose second element is the label sent on save.
        assertEquals("Salary view", ((String[]) list.iterator().next())[1]);

        ALVSettings loaded = settings("Loaded");
        // Loads into settings that have no columns yet. All columns, fields and the sort rule
        // checked below must therefore come from the stored variant.
        persist.load("View1", loaded);
        assertEquals(7, loaded.getVisibleNoRows());
        List<String> names = new ArrayList<String>();
        for (Column c : ColumnUtils.getColumnsSortedByPosition(loaded)) {
            names.add(c.getColumnName());
        }
        // Column order after loading matches the attribute order of the persons node.
        assertEquals(List.of("Name", "FirstName", "Birthday", "Salary", "Currency", "Residence", "Gender"), names);
        assertEquals("Monthly salary", ColumnUtils.getColumn(loaded, "Salary").getHeaderText());
        assertEquals("40px", ColumnUtils.getColumn(loaded, "Gender").getWidth());
        assertEquals("Salary", ColumnUtils.getFieldName(loaded, "Salary"));
        assertNotNull(FieldUtils.getField(loaded, "Salary"));
        assertTrue(FieldUtils.getField(loaded, "Salary").hasSortRule());
        assertEquals(SortOrder.DESCENDING.ordinal(), FieldUtils.getField(loaded, "Salary").getSortRule().getSortOrder());
    }

    @Test
    void headerWithAmpersandLoadsBackWhole() {
        JCo.setBackend(new VariantBackend());
        GCIComponent component = GCIComponent.createComponent("com.sap.ip.bi.alv.service.persist.PersistServiceComp");
        IPublicPersistServiceComp persist = (IPublicPersistServiceComp) component.getController();
        persist.initialize("U", "tester", "ALV", "ALV", "App");

        ALVSettings saved = settings("SavedAmp");
        ColumnUtils.createColumns(saved, AlvServicesJobTest.persons());
        // The header contains an ampersand, and the load must return the text unchanged, ampersand
        // included.
        ColumnUtils.getColumn(saved, "Salary").setHeaderText("Salary & bonus");
        persist.save(saved, "View1", "Bonus view", false, "U");

        ALVSettings loaded = settings("LoadedAmp");
        persist.load("View1", loaded);
        assertEquals("Salary & bonus", ColumnUtils.getColumn(loaded, "Salary").getHeaderText());
    }
}
