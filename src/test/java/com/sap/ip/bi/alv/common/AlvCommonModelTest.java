/*
 * Checks the list viewer's settings model against a context node of four sample persons. The
 * helper personNode builds that node from generated metadata, and settings builds an empty
 * settings object from the repository model. ColumnUtils.createColumns then derives one column and
 * one field per node attribute, in attribute order. Two further tests run against empty settings:
 * one creates a field directly from a type, the other creates a function separator with no code.
 */
package com.sap.ip.bi.alv.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.sap.ip.bi.alv.common.model.ALVConfiguration;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.ALVSettingsList;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.services.sal.localization.api.WDResourceHandler;
import com.sap.tc.webdynpro.services.sal.repository.api.IWDRepositoryFactory;
import com.sap.tc.webdynpro.services.sal.repository.api.WDRepository;

/** The list viewer's settings model (029) over a context node of the sample person data, as the list viewer builds it. */
class AlvCommonModelTest {

    /**
     * Builds a standalone context: a root node holding a multiple node Data with five attributes,
     * filled with four rows and returned unattached to any component.
     */
    static IWDNode personNode() {
        IGCINodeInfo data = GCIContext.createValueNode("Data", false, CMICardinality.MANY, CMICardinality.ZERO_TO_ONE, true, null,
                new IGCIAttributeInfo[] {
                        GCIContext.createAttribute("Name", "ddic:com.sap.dictionary.string", null, null, false, null),
                        GCIContext.createAttribute("FirstName", "ddic:com.sap.dictionary.string", null, null, false, null),
                        GCIContext.createAttribute("Salary", "ddic:com.sap.dictionary.decimal", null, null, false, null),
                        GCIContext.createAttribute("Residence", "ddic:com.sap.dictionary.string", null, null, false, null),
                        GCIContext.createAttribute("Married", "ddic:com.sap.dictionary.boolean", null, null, false, null) },
                null);
        IGCINodeInfo root = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, null,
                new IGCINodeInfo[] { data });
        // A DataNode with no parent serves as the root context, so the Data child node comes from
        // the root metadata passed in here.
        Node context = new DataNode(root, (Node) null);
        IWDNode node = context.getChildNode("Data", -1);
        Object[][] rows = { { "Miller", "Ann", "4200", "Berlin", true }, { "Smith", "Bob", "3100", "Paris", false },
                { "Jones", "Eve", "5100", "Berlin", false }, { "Brown", "Tom", "2800", "Rome", true } };
        // The elements are created unattached and collected here, then bound in one call below,
        // rather than added one by one.
        List<IWDNodeElement> elements = new ArrayList<IWDNodeElement>();
        for (Object[] r : rows) {
            IWDNodeElement e = node.createElement();
            e.setAttributeValue("Name", r[0]);
            e.setAttributeValue("FirstName", r[1]);
            // Salary is declared as a decimal attribute, so the string from the row table is
            // turned into a BigDecimal before it is stored; the other values are stored as they
            // are.
            e.setAttributeValue("Salary", new BigDecimal((String) r[2]));
            e.setAttributeValue("Residence", r[3]);
            e.setAttributeValue("Married", r[4]);
            elements.add(e);
        }
        // Binding sets the node's element list to exactly these four elements, in row order.
        node.bind(elements);
        return node;
    }

    /**
     * Produces fresh, column-less settings from the repository model of the current session locale
     * and the variant "base". It creates a settings list named "ALVSettings" and one settings
     * entry "ALVSettings0" inside it.
     */
    static ALVSettings settings() {
        IWDRepositoryFactory factory = WDRepository.getRepositoryFactory();
        ALVConfiguration configuration = (ALVConfiguration) factory.getRepository(WDResourceHandler.getCurrentSessionLocale(),
                factory.getVariant("base")).getRepositoryModel(ALVConfiguration.class);
        ALVSettingsList list = configuration.createALVSettingsList("ALVSettings");
        return CommonUtils.createALVSettings(list, "ALVSettings0", "", false);
    }

    @Test
    void columnsAndFieldsComeFromTheNodeAttributes() {
        IWDNode node = personNode();
        ALVSettings settings = settings();
        // Columns and fields are derived only from the node's attribute metadata, so the five
        // attributes give five columns.
        ColumnUtils.createColumns(settings, node);

        assertEquals(5, FieldUtils.getFieldCount(settings));
        // Sorting by position must reproduce the attribute order, because the loop below compares
        // index i with the i-th declared name.
        List<Column> columns = ColumnUtils.getColumnsSortedByPosition(settings);
        assertEquals(5, columns.size());
        String[] names = { "Name", "FirstName", "Salary", "Residence", "Married" };
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], columns.get(i).getColumnName());
            // For each generated column, the field name equals the column name.
            assertEquals(names[i], ColumnUtils.getFieldName(settings, names[i]));
            assertNotNull(ColumnUtils.getField(settings, names[i]));
        }
        // read-only columns: input fields (the list viewer's configuration hands them on as IAlvInputField) that are read-only
        assertTrue(((com.sap.ip.bi.alv.common.model.ColumnInput) ColumnUtils.getColumn(settings, "Salary").getColumnCellEditor()).getReadonly());
        // Deleting FirstName takes the count from 5 to 4.
        ColumnUtils.deleteColumn(settings, "FirstName");
        assertEquals(4, ColumnUtils.getColumnCount(settings));
        // Nothing in this test sets the visible row count, yet it must read 20 after columns are
        // created and one is deleted.
        assertEquals(20, settings.getVisibleNoRows());
    }

    @Test
    void aDoubleFieldAllowsTotals() {
        ALVSettings settings = settings();
        // The field is created straight from a double type, with no node or columns involved, and
        // must allow totals.
        assertTrue(FieldUtilsInternal.createField(settings, GCIAttributeInfo.typeOf("ddic:com.sap.dictionary.double"), "Rate").getAggregationTotalAllowed());
    }

    @Test
    void aSeparatorWithoutCodeIsFoundByItsGeneratedCode() {
        ALVSettings settings = settings();
        // Passing null instead of a code makes the settings generate one. The lookup below then
        // finds the separator under that generated code.
        FunctionUtils.createFunctionSeparator(settings, null);
        assertNotNull(settings.findInApplicationFunctions("ApplicationFunction22"));
    }
}
