/*
 * Runs the list viewer component end to end inside a host component and checks what each
 * configuration and user action does to the rendered rows. Each test builds a fresh Alv, which
 * creates the host, reaches the viewer through the host's usage, and exposes its configuration.
 * Tests then change the configuration or fire view actions, call refreshList where the
 * configuration changed, and render again before reading the output node. Tests that swap
 * process-wide hooks put them back in a finally block so later tests start from the default data:
 * the host's data supplier, the web service handler, the JCo backend and the portal system
 * property.
 */
package com.sap.ip.bi.alv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.sap.ip.bi.alv.alvtable.wdp.IExternalALVTable;
import com.sap.ip.bi.alv.configuration.api.IAlvColumn;
import com.sap.ip.bi.alv.configuration.api.IAlvConfiguration;
import com.sap.ip.bi.alv.configuration.api.AlvRowArrangementType;
import com.sap.ip.bi.alv.configuration.api.IAlvCaption;
import com.sap.ip.bi.alv.configuration.api.IAlvValueComparison;
import com.sap.ip.bi.alv.configuration.services.api.IAlvHierarchy;
import com.sap.ip.bi.alv.export.wdp.IExternalALVExportInterface;
import com.sap.ip.bi.alv.export.wdp.IPublicALVExport;
import com.sap.ip.bi.alv.common.ServiceUtils;
import com.sap.ip.bi.alv.host.wdp.InternalAlvHost;
import com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IExternalAggregColumnsSelCompInterface;
import com.sap.ip.bi.alv.ui.globals.wdp.IExternalGlobalsCompInterface;
import com.sap.ip.bi.alv.ui.settings.wdp.IExternalSettingsCompInterface;
import com.sap.ip.bi.alv.ui.sorting.wdp.IExternalSortingCompInterface;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIView;
import com.sap.ip.bi.alv.pdf.wservicepdf.CreateExportResponse;
import com.sap.ip.bi.alv.pdf.wservicepdf.Request_CreateExport;
import com.sap.ip.bi.alv.pdf.wservicepdf.WServicePDF;
import com.sap.ip.bi.alv.pdf.wservicepdf.WsExportResult;
import com.sap.tc.webdynpro.model.webservice.gci.WSTypedModel;
import com.sap.tc.webdynpro.model.webservice.gci.WSTypedModelClassExecutable;
import com.sap.tc.webdynpro.services.sal.datatransport.api.IWDResource;
import com.sap.ip.bi.alv.service.AlvServicesJobTest;
import com.sap.ip.bi.alv.service.persist.PersistServiceCompJobTest;
import com.sap.ip.bi.alv.common.PersonalizationMode;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.ui.persist.dialog.wdp.IExternalPersistUICompInterface;
import com.sap.ip.bi.alv.ui.persist.dialog.wdp.IPrivatePersistViewProperties;
import com.sap.ip.bi.alv.wdp.IExternalALVInterface;
import com.sap.ip.bi.alv.common.model.ddic.ALVPrintPageLayout;
import com.sap.ip.bi.alv.ui.print.wdp.IExternalPrintCompInterface;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.ip.bi.alv.configuration.services.api.AlvAggregationType;
import com.sap.ip.bi.alv.configuration.services.api.AlvFilterOperator;
import com.sap.ip.bi.alv.configuration.services.api.IAlvAggregation;
import com.sap.ip.bi.alv.configuration.toolbar.api.IAlvToolbarToggleButton;
import com.sap.ip.bi.alv.configuration.services.api.IAlvSortRule;
import com.sap.ip.bi.alv.configuration.services.api.AlvSortOrder;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponent;

/**
 * The list viewer component: an application component (host) creates it with AlvCreator in
 * its usage ALV over its person data, configures it through IExternalALVTable and the host renders
 * its table view.
 */
class AlvComponentJobTest {

    /** The list viewer of a new host application, after its first rendering. */
    static final class Alv {
        /**
         * Creating the host also instantiates its usage "ALV", so the following fields can be read
         * from it in declaration order; reordering them would dereference a usage or table that is
         * not yet set.
         */
        final GCIComponent host = GCIComponent.createComponent("com.sap.ip.bi.alv.host.AlvHost");
        /**
         * The usage's interface controller is cast to the table interface that the tests use to
         * configure the viewer and to call refreshList.
         */
        final IExternalALVTable table = IExternalALVTable.WD.cast(host.getComponentUsage("ALV").getInterfaceController());
        /**
         * The component behind the table interface gives access to the viewer's own context, views
         * and nested usages such as the export, settings and print components.
         */
        final GCIComponent component = (GCIComponent) table.wdGetAPI();
        /**
         * The same configuration object is used before and after renders, so changes made through
         * it show up in the list only after refreshList and a render.
         */
        final IAlvConfiguration configuration = table.getConfiguration();

        /** Renders the table view (the host calls wdDoModifyView, which refreshes the list). */
        void render() {
            // Modifying the view runs the viewer's view update, so every read of the output node
            // in these tests is preceded by a render.
            component.getView("TableView").modify();
        }

        /** The attribute of the list viewer's data node. */
        IWDAttributeInfo attribute(String name) {
            // The attribute info taken from the data node is what sort, filter, aggregation and
            // hierarchy rules are keyed by.
            return component.getContext().getRootNode().getChildNode("Data", -1).getNodeInfo().getAttribute(name);
        }

        /**
         * Returns the node holding the rendered rows, including the total and subtotal rows that
         * aggregation adds.
         */
        IWDNode output() {
            IWDNode grouping = component.getContext().getRootNode().getChildNode("TableGrouping", -1);
            // TableData is reached under the current lead selection of TableGrouping, so it
            // reflects whichever grouping element is currently selected.
            return grouping.getChildNode("TableData", grouping.getLeadSelection());
        }

        /**
         * Collects one attribute of every output row in row order, so total rows appear as extra
         * entries. In the hierarchy tests these are only the top-level rows.
         */
        List<Object> column(String attribute) {
            List<Object> values = new ArrayList<Object>();
            IWDNode out = output();
            for (int i = 0; i < out.size(); i++) {
                // Reads the attribute by name from each element; a total row that has no value for
                // the attribute contributes null, which is why some expected lists use
                // Arrays.asList instead of List.of.
                values.add(out.getElementAt(i).getAttributeValue(attribute));
            }
            return values;
        }
    }

    /**
     * The default data gives seven columns in data node order and five rows in their original
     * order, with no arrangement applied.
     */
    @Test
    void configurationGivesColumnsOfTheDataNodeAndOutputHoldsAllRows() {
        Alv alv = new Alv();
        alv.render();
        List<String> names = new ArrayList<String>();
        for (IAlvColumn column : alv.configuration.getTable().getColumns()) {
            names.add(column.getColumnName());
        }
        assertEquals(List.of("Name", "FirstName", "Birthday", "Salary", "Currency", "Residence", "Gender"), names);
        assertEquals(5, alv.output().size());
        assertEquals(List.of("Miller", "Smith", "Jones", "Brown", "Wilson"), alv.column("Name"));
    }

    @Test
    void sortRuleOnSalaryDescendingOrdersTheRows() {
        Alv alv = new Alv();
        alv.render();
        // Adding a sort rule returns the rule itself, so the descending order is set on the same
        // call chain; the rows stay unsorted until refreshList is called.
        alv.configuration.getSort().add(alv.attribute("Salary")).setSortOrder(AlvSortOrder.DESCENDING);
        // Without refreshList the next render would still show the earlier row order.
        alv.table.refreshList();
        alv.render();
        assertEquals(List.of("Wilson", "Jones", "Miller", "Smith", "Brown"), alv.column("Name"));
    }

    @Test
    void rowsMovedInTheApplicationsDataMoveInTheList() {
        Alv alv = new Alv();
        alv.render();
        // Moving element 4 to position 0 of the application's data node, with no refreshList, is
        // enough for the next render to show the last row first and the others shifted down by
        // one.
        alv.component.getContext().getRootNode().getChildNode("Data", -1).moveElement(4, 0);
        alv.render();
        assertEquals(List.of("Wilson", "Miller", "Smith", "Jones", "Brown"), alv.column("Name"));
    }

    @Test
    void filterRuleKeepsOnlyMatchingRows() {
        Alv alv = new Alv();
        alv.render();
        // The filter rule on Residence takes one condition, equal to "Berlin", which leaves three
        // of the five rows.
        alv.configuration.getFilter().add(alv.attribute("Residence")).add("Berlin", AlvFilterOperator.EQUAL);
        alv.table.refreshList();
        alv.render();
        assertEquals(List.of("Miller", "Jones", "Brown"), alv.column("Name"));
    }

    @Test
    void filterExpressionOfTheFilterRowKeepsMatchingRowsAndAMalformedOneMatchesNothing() throws Exception {
        Alv alv = new Alv();
        alv.render();
        // The filter row is the current element of the FilterData node, and its attributes hold
        // filter expressions as text even for a decimal column such as Salary.
        IWDNodeElement filterRow = alv.component.getContext().getRootNode().getChildNode("FilterData", -1).getCurrentElement();
        filterRow.setAttributeValue("Salary", ">4000");
        // Firing the Filter action parses the expressions entered in the filter row; here ">4000"
        // keeps the three rows whose salary is above 4000.
        alv.component.getView("TableView").fireAction("Filter", java.util.Collections.EMPTY_MAP);
        alv.render();
        assertEquals(List.of("Miller", "Jones", "Wilson"), alv.column("Name"));

        // The same filter row is reused, so the second expression replaces the first instead of
        // being combined with it.
        filterRow.setAttributeValue("Salary", ">abc");
        alv.component.getView("TableView").fireAction("Filter", java.util.Collections.EMPTY_MAP);
        alv.render();
        // the parser keeps a value it cannot read for the attribute's type as text, which no salary equals
        assertEquals(List.of(), alv.column("Name"));
    }

    @Test
    void aToggleButtonIsAddedToTheToolbar() {
        Alv alv = new Alv();
        // addToolbarItem creates an item of the requested interface type and returns it, which the
        // instanceof check confirms.
        assertTrue(alv.configuration.getToolbar().addToolbarItem("Toggle", IAlvToolbarToggleButton.class) instanceof IAlvToolbarToggleButton);
    }

    @Test
    void visibleRowCountGivesPagesOfThatManyRows() {
        Alv alv = new Alv();
        // The visible row count is set before the first render, so that render already uses it.
        alv.configuration.getTable().setVisibleNoRows(2);
        alv.render();
        IWDNodeElement viewPort = alv.component.getContext().getRootNode().getCurrentElement();
        // The root element carries the paging attributes: VisibleRowCount follows the configured
        // two rows, and VisibleFirstRow starts at 0.
        assertEquals(2, viewPort.getAttributeValue("VisibleRowCount"));
        assertEquals(0, viewPort.getAttributeValue("VisibleFirstRow"));

        // the table scrolls to its second page: it shows the rows from VisibleFirstRow on
        viewPort.setAttributeValue("VisibleFirstRow", 2);
        // After scrolling to VisibleFirstRow 2 with a count of 2, the page is subList(2, 4), the
        // third and fourth of the five rows.
        alv.render();
        int first = (Integer) viewPort.getAttributeValue("VisibleFirstRow");
        int count = (Integer) viewPort.getAttributeValue("VisibleRowCount");
        assertEquals(List.of("Jones", "Brown"), alv.column("Name").subList(first, first + count));
    }

    @Test
    void sumOfSalaryGivesATotalRowAndSortingByResidenceWithGroupAggregationSubTotals() {
        Alv alv = new Alv();
        alv.render();
        // createRowArrangement returns the new arrangement typed by its interface, so it is cast
        // to IAlvAggregation before columns are added.
        IAlvAggregation aggregation = (IAlvAggregation) alv.configuration.createRowArrangement(AlvRowArrangementType.Aggregation);
        aggregation.add(alv.attribute("Salary")).setAggregationType(AlvAggregationType.SUM);
        alv.table.refreshList();
        alv.render();
        // A sum over Salary adds one total row after the five data rows, which gives six output
        // rows with the total at index 5.
        assertEquals(6, alv.output().size());
        // The grand total is 21200.00, the sum of the three residence subtotals checked below:
        // 12100 + 3100 + 6000.
        assertEquals(new BigDecimal("21200.00"), alv.column("Salary").get(5));

        IAlvSortRule residence = alv.configuration.getSort().add(alv.attribute("Residence"));
        residence.setSortOrder(AlvSortOrder.ASCENDING);
        // Group aggregation on the Residence sort rule inserts a subtotal row after each residence
        // group, in addition to the grand total.
        residence.setGroupAggregation(true);
        alv.table.refreshList();
        alv.render();
        // Three Berlin rows are followed by their subtotal, then Paris and Rome with one row and
        // one subtotal each, then the grand total with no residence (null). That makes 5 + 3 + 1 =
        // 9 rows.
        assertEquals(Arrays.asList("Berlin", "Berlin", "Berlin", "Berlin", "Paris", "Paris", "Rome", "Rome", null), alv.column("Residence"));
        // The subtotal rows sit at indexes 3, 5 and 7 and the grand total at 8, which is why those
        // positions of the Salary column are compared.
        assertEquals(List.of(new BigDecimal("12100.00"), new BigDecimal("3100.00"), new BigDecimal("6000.00"), new BigDecimal("21200.00")),
                List.of(alv.column("Salary").get(3), alv.column("Salary").get(5), alv.column("Salary").get(7), alv.column("Salary").get(8)));
    }

    /** Persons and the persons below them: node Data with the recursive child node Children. */
    static IWDNode personTree() {
        // The Data node has MANY cardinality and carries Name and Salary, plus a recursive child
        // node Children of the same type, so persons can nest under persons.
        IGCINodeInfo data = GCIContext.createValueNode("Data", false, CMICardinality.MANY, CMICardinality.ZERO_TO_ONE, true, null,
                new IGCIAttributeInfo[] { GCIContext.createAttribute("Name", "ddic:com.sap.dictionary.string", null, null, false, null),
                        GCIContext.createAttribute("Salary", "ddic:com.sap.dictionary.decimal", null, null, false, null) },
                new IGCINodeInfo[] { GCIContext.createRecursiveNode("Children", "Data") });
        // A root node with cardinality ONE wraps Data so the tree can be handed to the host as an
        // ordinary context.
        Node context = new DataNode(GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, null,
                new IGCINodeInfo[] { data }), (Node) null);
        IWDNode persons = context.getChildNode("Data", -1);
        IWDNodeElement miller = person(persons, "Miller", "4200.00");
        // Children of the first person are created under that person's element index, which gives
        // it two child rows; the last person is added at the top level with none.
        IWDNode staff = persons.getChildNode("Children", miller.index());
        person(staff, "Smith", "3100.00");
        person(staff, "Jones", "5100.00");
        person(persons, "Brown", "2800.00");
        return persons;
    }

    private static IWDNodeElement person(IWDNode node, String name, String salary) {
        IWDNodeElement e = node.createAndAddElement();
        e.setAttributeValue("Name", name);
        // Salary is stored as BigDecimal to match the decimal dictionary type of the attribute.
        e.setAttributeValue("Salary", new BigDecimal(salary));
        return e;
    }

    @Test
    void hierarchyColumnGivesATreeOfTheRows() {
        // The host takes its data from this static supplier while it is being created, so the
        // supplier is swapped just around the constructor.
        InternalAlvHost.nextData = AlvComponentJobTest::personTree;
        Alv alv;
        try {
            alv = new Alv();
        } finally {
            // Restoring the default supplier in finally keeps the tree data out of every later
            // test, even if construction fails.
            InternalAlvHost.nextData = AlvServicesJobTest::persons;
        }
        IAlvHierarchy hierarchy = (IAlvHierarchy) alv.configuration.createRowArrangement(AlvRowArrangementType.Hierarchy);
        hierarchy.setHierarchyColumn(alv.attribute("Name"), IAlvCaption.class);
        alv.render();
        assertEquals(List.of("Miller", "Brown"), alv.column("Name"));
        // Each top-level output row has a TableDataHierarchy child node; the one at index 0 holds
        // the two persons under the first row.
        IWDNode below = alv.output().getChildNode("TableDataHierarchy", 0);
        assertEquals(List.of("Smith", "Jones"), List.of(below.getElementAt(0).getAttributeValue("Name"), below.getElementAt(1).getAttributeValue("Name")));
        // The second top-level person has no children, so its hierarchy child node is empty.
        assertEquals(0, alv.output().getChildNode("TableDataHierarchy", 1).size());
    }

    @Test
    void aTopLevelRowOfTheTreeIsDeletedAndComesBackOnUndo() throws Exception {
        InternalAlvHost.nextData = AlvComponentJobTest::personTree;
        Alv alv;
        try {
            alv = new Alv();
        } finally {
            InternalAlvHost.nextData = AlvServicesJobTest::persons;
        }
        IAlvHierarchy hierarchy = (IAlvHierarchy) alv.configuration.createRowArrangement(AlvRowArrangementType.Hierarchy);
        hierarchy.setHierarchyColumn(alv.attribute("Name"), IAlvCaption.class);
        alv.render();
        // Marking output row 1 as selected (not as lead selection) picks the second top-level row
        // as the target of the delete function.
        alv.output().setSelected(1, true);
        // FunctionClick dispatches on the functionId parameter; here it deletes the selected row
        // from the list.
        alv.component.getView("TableView").fireAction("FunctionClick", java.util.Map.of("functionId", "_DELETE"));
        alv.render();
        assertEquals(List.of("Miller"), alv.column("Name"));
        // Undo restores the deleted top-level row in its original position after the first row.
        alv.component.getView("TableView").fireAction("FunctionClick", java.util.Map.of("functionId", "_UNDO"));
        alv.render();
        assertEquals(List.of("Miller", "Brown"), alv.column("Name"));
    }

    /** A listener told of the row that undo brings back finds it in the list. */
    @Test
    void undoOfADeletedRowTellsTheListenersOnceTheRowIsBack() throws Exception {
        Alv alv = new Alv();
        alv.render();
        // Here the row to delete is chosen by lead selection on the flat list, unlike the tree
        // test, which uses multiple selection.
        alv.output().setLeadSelection(1);
        alv.component.getView("TableView").fireAction("FunctionClick", java.util.Map.of("functionId", "_DELETE"));
        // The viewer's model is reached through its public controller and cast to an observable
        // list so a change listener can be attached to it.
        com.sap.tc.cmi.util.CMIAbstractObservableList model = (com.sap.tc.cmi.util.CMIAbstractObservableList) ((com.sap.ip.bi.alv.wdp.IPublicALV) alv.component.getController()).getController().getModel();
        List<Integer> sizes = new ArrayList<Integer>();
        // The listener is added after the delete, so it records only the events fired by the undo,
        // each time with the model's size at that moment.
        model.addChangeListener(event -> sizes.add(model.size()));
        alv.component.getView("TableView").fireAction("FunctionClick", java.util.Map.of("functionId", "_UNDO"));
        // Exactly one event is expected, and at that point the model already holds all five rows
        // again.
        assertEquals(List.of(5), sizes);
    }

    /** The total row of a value comparison column shows its bar value as text. */
    @Test
    void theTotalCellOfAValueComparisonColumnShowsTheBarValueAsText() throws Throwable {
        Alv alv = new Alv();
        // The added column's cell editor is the value comparison bar, configured through its
        // editor interface.
        IAlvValueComparison bar = (IAlvValueComparison) alv.configuration.getTable().addColumn("Bar", IAlvValueComparison.class).getColumnCellEditor();
        // Clearing the binding makes the bar use the fixed value set next instead of a context
        // attribute.
        bar.bindBarValue(null);
        bar.setBarValue(7);
        ((IAlvAggregation) alv.configuration.createRowArrangement(AlvRowArrangementType.Aggregation)).add(alv.attribute("Salary")).setAggregationType(AlvAggregationType.SUM);
        alv.render();
        Object cell = alv.component.getView("TableView").getElement("S0ValueComparisonBar");
        // The view element is a dynamic proxy, so getText is called through its invocation
        // handler. The fixed value 7 comes back as the text "7.0".
        assertEquals("7.0", java.lang.reflect.Proxy.getInvocationHandler(cell).invoke(cell, IAlvValueComparison.class.getMethod("getText"), null));
    }

    @Test
    void xmlAndExcelExportStreamsHoldTheRowsAndColumns() throws Exception {
        Alv alv = new Alv();
        alv.render();
        alv.component.getView("TableView").fireAction("FunctionClick", java.util.Map.of("functionId", "_XML"));
        GCIComponent export = (GCIComponent) ((IExternalALVExportInterface) alv.component.getComponentUsage("ExportService").getInterfaceController()).wdGetAPI();
        IPublicALVExport.IExportElement exported = ((IPublicALVExport) export.getController()).wdGetContext().currentExportElement();
        // The export component's current element holds the XML resource written by the _XML
        // function, which is read as UTF-8.
        String document = new String(exported.getXMLResource().read(false).readAllBytes(), "UTF-8");
        // The row count element records the five data rows; the loops below check that every
        // column name and every name value appears in upper-case and value tags.
        assertTrue(document.contains("<ROWNUMBER>5</ROWNUMBER>"), document);
        for (String column : new String[] { "NAME", "FIRSTNAME", "BIRTHDAY", "SALARY", "CURRENCY", "RESIDENCE", "GENDER" }) {
            assertTrue(document.contains("<NAME>" + column + "</NAME>"), column);
        }
        for (String name : new String[] { "Miller", "Smith", "Jones", "Brown", "Wilson" }) {
            assertTrue(document.contains("<VALUE>" + name + "</VALUE>"), name);
        }

        alv.component.getView("TableView").fireAction("FunctionClick", java.util.Map.of("functionId", "_EXCEL"));
        String excel = new String(exported.getExcelResource().read(false).readAllBytes(), "UTF-8");
        assertTrue(excel.startsWith("MIME-Version: 1.0\r\nX-Document-Type: Worksheet"), excel);
        assertTrue(excel.contains("<th bgcolor=\"#DDDDDD\">Name</th><th bgcolor=\"#DDDDDD\">FirstName</th>"), excel);
        assertTrue(excel.contains("<td>Wilson</td><td>Joe</td><td>1990-05-05</td><td>6000</td><td>EUR</td><td>Rome</td><td>M</td>"), excel);
        // Splitting on "<tr>" and subtracting one counts the table rows: one header row plus five
        // data rows give six.
        assertEquals(6, excel.split("<tr>").length - 1);
    }

    /** Totals with the counter on, the editor of the first column hidden: the total cells keep the names of their columns. */
    @Test
    void xmlExportOfTotalsWithTheCounterOnAndTheFirstCellEditorHidden() throws Exception {
        Alv alv = new Alv();
        alv.render();
        IAlvAggregation aggregation = (IAlvAggregation) alv.configuration.createRowArrangement(AlvRowArrangementType.Aggregation);
        aggregation.add(alv.attribute("Salary")).setAggregationType(AlvAggregationType.SUM);
        alv.configuration.getSort().add(alv.attribute("Residence")).setGroupAggregation(true);
        ((IExternalALVInterface) alv.host.getComponentUsage("ALV").getInterfaceController()).getALVSettings().setEnableCounter(true);
        // Only the cell editor of the first column is hidden, not the column itself, so the total
        // row must still name the cells of the following columns.
        alv.configuration.getTable().getColumns().iterator().next().getColumnCellEditor().setVisible(WDVisibility.NONE);
        alv.table.refreshList();
        alv.render();
        // Aggregation plus group aggregation by residence gives the same nine rows as the five
        // data rows, three subtotals and one grand total.
        assertEquals(9, alv.output().size());
        // Removing whitespace between tags lets the checks match element sequences regardless of
        // how the export indents them.
        String document = exportXML(alv).replaceAll(">\\s+<", "><");
        // The grand total is the row at index 8, with type "S". Its cells are named by column id,
        // and the salary cell holds the sum written without decimals.
        assertTrue(document.contains("<ROW height=\"17\" index=\"8\" level=\"0\" sum_level=\"0\" type=\"S\"><CELL name=\"C0002\"/><CELL name=\"C0003\"/>"
                + "<CELL name=\"C0004\"><VALUE>21200</VALUE></CELL>"), document);
    }

    @Test
    void xmlExportShowsTheTextOfAFlowInTheTopOfList() throws Exception {
        Alv alv = new Alv();
        com.sap.ip.bi.alv.common.alvforms.ALVFormContent content = new com.sap.ip.bi.alv.common.alvforms.ALVFormContent();
        // The form content gets one flow holding one text, which the top of list should show.
        content.createFlow().createText("Salaries 2024");
        IWDNode form = alv.component.getContext().getRootNode().getChildNode("ALVForm", -1);
        (form.size() == 0 ? form.createAndAddElement() : form.getCurrentElement()).setAttributeValue("TopOfList", content);
        ((IExternalALVInterface) alv.host.getComponentUsage("ALV").getInterfaceController()).getALVSettings().setTopOfListVisible(WDVisibility.VISIBLE);
        alv.render();
        // The text of the flow is exported as a cell of column 0.
        assertTrue(exportXML(alv).contains("<CELL col=\"0\">Salaries 2024</CELL>"));
    }

    /** The full XML lists a column hidden by personalization: the data and total cells of the other columns keep their columns' ids. */
    @Test
    void fullXmlExportWithAHiddenColumnNamesEachCellByItsColumn() throws Exception {
        Alv alv = new Alv();
        alv.render();
        // The first column itself is hidden here, which models hiding a column through
        // personalization.
        alv.configuration.getTable().getColumns().iterator().next().setVisible(WDVisibility.NONE);
        ((IAlvAggregation) alv.configuration.createRowArrangement(AlvRowArrangementType.Aggregation)).add(alv.attribute("Salary")).setAggregationType(AlvAggregationType.SUM);
        alv.configuration.getSort().add(alv.attribute("Residence")).setGroupAggregation(true);
        alv.table.refreshList();
        alv.render();
        assertEquals(9, alv.output().size());
        com.sap.ip.bi.alv.wdp.IPublicALV comp = (com.sap.ip.bi.alv.wdp.IPublicALV) alv.component.getController();
        GCIComponent export = (GCIComponent) ((IExternalALVExportInterface) alv.component.getComponentUsage("ExportService").getInterfaceController()).wdGetAPI();
        // The export class is built directly rather than through the _XML function, using the
        // viewer's data node, model iterator, settings and merge rule repository, so the full XML
        // variant can be requested with its option string.
        String document = new String(new com.sap.ip.bi.alv.export.ALVExportXML25((com.sap.ip.bi.alv.export.wdp.IPrivateALVExport) export.getController(),
                comp.wdGetContext().nodeData(), comp.getController().getModel().getIterator(comp), comp.getController().getALVSettings(), null, null,
                comp.getController().getPersonalizationMergeRuleRepository(), "C0S0S1S2F0R0D0").export(), "UTF-8").replaceAll(">\\s+<", "><");
        // The first data row (index 0, type "D") lies at level 2 under the residence grouping, and
        // its first exported cell keeps the id of its own column although the first column is
        // hidden.
        assertTrue(document.contains("<ROW height=\"16\" index=\"0\" level=\"2\" type=\"D\"><CELL name=\"C0002\"><VALUE>Ann</VALUE></CELL>"), document);
        assertTrue(document.contains("<CELL name=\"C0004\"><VALUE>21200</VALUE></CELL>"), document);
    }

    /**
     * Fires the _XML function and returns the export component's XML resource as a UTF-8 string;
     * callers set up and render the list before calling it.
     */
    private static String exportXML(Alv alv) throws Exception {
        alv.component.getView("TableView").fireAction("FunctionClick", java.util.Map.of("functionId", "_XML"));
        GCIComponent export = (GCIComponent) ((IExternalALVExportInterface) alv.component.getComponentUsage("ExportService").getInterfaceController()).wdGetAPI();
        return new String(((IPublicALVExport) export.getController()).wdGetContext().currentExportElement().getXMLResource().read(false).readAllBytes(), "UTF-8");
    }

    @Test
    void printSendsTheVisibleRowsToThePdfServiceAndHandsOnItsDocument() throws Exception {
        // A one-element array lets the anonymous handler below store the request text where the
        // test can read it after the call.
        final String[] request = new String[1];
        // Registers a handler for the named web service that records the export XML it receives
        // and answers with a successful result and a fixed byte content.
        WSTypedModel.setService("SALV_WD_EXPORT_PDF", new WSTypedModel.Service() {
            public void execute(WSTypedModelClassExecutable executed) {
                Request_CreateExport export = (Request_CreateExport) executed;
                request[0] = export.getCreateExport().getExportXml();
                WServicePDF model = export.getModelInstance();
                WsExportResult result = new WsExportResult(model);
                result.setSuccessful(true);
                result.setPdfBinaryContent("%PDF-stand-in".getBytes());
                CreateExportResponse response = new CreateExportResponse(model);
                response.setResponse(result);
                export.getResponse().setCreateExportResponse(response);
            }
        });
        try {
            Alv alv = new Alv();
            alv.configuration.getFilter().add(alv.attribute("Residence")).add("Berlin", AlvFilterOperator.EQUAL);
            alv.render();
            alv.component.getView("TableView").fireAction("FunctionClick", java.util.Map.of("functionId", "_PRINT"));
            // the request holds the rows the filter leaves visible, with the column headers
            for (String text : new String[] { "Name", "Salary", "Miller", "Jones", "Brown" }) {
                assertTrue(request[0].contains("<text refid=\"T0001\">" + text + "</text>"), text);
            }
            // The filter leaves only the Berlin rows, so a name from another residence must not
            // appear in the print request.
            assertFalse(request[0].contains(">Smith<"));
            // The PDF bytes returned by the service are handed on to the root element's
            // printResource attribute, so reading it must give back exactly what the handler sent.
            IWDResource printed = (IWDResource) alv.component.getContext().getRootNode().getCurrentElement().getAttributeValue("printResource");
            assertEquals("%PDF-stand-in", new String(printed.read(false).readAllBytes()));
        } finally {
            // Unregistering the handler in finally keeps later tests from reaching it.
            WSTypedModel.setService("SALV_WD_EXPORT_PDF", null);
        }
    }

    @Test
    void settingsDialogWithItsSortColumnSelectionAggregationGlobalSettingsAndPrintDialogsChangesTheList() throws Exception {
        Alv alv = new Alv();
        alv.render();
        alv.component.getView("TableView").fireAction("FunctionClick", java.util.Map.of("functionId", "_SETTINGS"));
        GCIComponent settings = (GCIComponent) ((IExternalSettingsCompInterface) alv.component.getComponentUsage("Settings").getInterfaceController()).wdGetAPI();
        GCIView settingsView = settings.getView("SettingsView");
        assertNotNull(settingsView.getRootElement());

        // sort dialog: salary moved to the sorted columns, descending
        GCIComponent sorting = (GCIComponent) ((IExternalSortingCompInterface) settings.getComponentUsage("Sort").getInterfaceController()).wdGetAPI();
        GCIView sortView = sorting.getView("SortingCompView");
        // The sort dialog adds only the lead-selected available column, so Salary is made the lead
        // selection before Add.
        select(sorting.getContext().getRootNode().getChildNode("sortColumnRepository", -1), "name", "Salary", true);
        // Add takes the all flag and an insertion index; with the selection list empty, Salary
        // lands at position 0 as the next assertion checks.
        sortView.fireAction("Add", java.util.Map.of("all", false, "index", Integer.MAX_VALUE));
        IWDNode sorted = sorting.getContext().getRootNode().getChildNode("sortColumnSelection", -1);
        assertEquals("Salary", sorted.getElementAt(0).getAttributeValue("name"));
        // The sort direction is set on the dialog's own element; it reaches the list only when the
        // settings dialog is confirmed.
        sorted.getElementAt(0).setAttributeValue("direction", ServiceUtils.SortDescending);

        // column selection dialog: gender removed from the shown columns
        GCIComponent columns = (GCIComponent) ((IExternalAggregColumnsSelCompInterface) settings.getComponentUsage("Columns").getInterfaceController()).wdGetAPI();
        GCIView columnsView = columns.getView("AggregColumnsSelCompView");
        // Remove acts on the multiple selection, so Gender is selected without changing the lead
        // selection.
        select(columns.getContext().getRootNode().getChildNode("columnSelection", -1), "name", "Gender", false);
        columnsView.fireAction("Remove", java.util.Map.of("all", false));
        // its aggregation: sum of salary
        GCIView aggregationView = columns.getView("AggergationView");
        assertNotNull(aggregationView.getRootElement());
        IWDNode aggregations = columns.getContext().getRootNode().getChildNode("aggregations", -1);
        select(aggregations, "name", "Salary", true);
        // The aggregation type is stored as the id of the SUM type, and onSelect applies that
        // choice to the dialog's aggregation settings.
        aggregations.getCurrentElement().setAttributeValue("aggr", com.sap.ip.bi.alv.common.AggregationType.SUM.getId());
        aggregationView.fireAction("onSelect", java.util.Collections.EMPTY_MAP);

        // global settings dialog: two visible rows
        GCIComponent globals = (GCIComponent) ((IExternalGlobalsCompInterface) settings.getComponentUsage("Globals").getInterfaceController()).wdGetAPI();
        assertNotNull(globals.getView("GlobalsCompView").getRootElement());
        // The global settings dialog keeps the row count in noVisRows, which becomes the visible
        // row count once the dialog is confirmed.
        globals.getContext().getRootNode().getCurrentElement().setAttributeValue("noVisRows", 2);

        // print dialog: a page layout that fits the width
        GCIComponent print = (GCIComponent) ((IExternalPrintCompInterface) settings.getComponentUsage("Print").getInterfaceController()).wdGetAPI();
        assertNotNull(print.getView("PrintCompView").getRootElement());
        ALVSettings alvSettings = ((IExternalALVInterface) alv.host.getComponentUsage("ALV").getInterfaceController()).getALVSettings();
        // The page layout must differ from poster before the change, otherwise the later assertion
        // would pass without the dialog having had any effect.
        assertNotEquals(ALVPrintPageLayout._POSTER, alvSettings.getPrint().getPageLayout());
        print.getContext().getRootNode().getChildNode("PrintSettings", -1).getCurrentElement().setAttributeValue("pageLayout", ALVPrintPageLayout._POSTER);

        // Confirming the settings dialog applies the sort, column, aggregation, global and print
        // changes all at once.
        settingsView.fireAction("ok", java.util.Collections.EMPTY_MAP);
        assertEquals(ALVPrintPageLayout._POSTER, alvSettings.getPrint().getPageLayout());
        alv.render();
        // The rows come out in descending salary order followed by one total row without a name,
        // since only the grand total is aggregated here.
        assertEquals(Arrays.asList("Wilson", "Jones", "Miller", "Smith", "Brown", null), alv.column("Name"));
        assertEquals(new BigDecimal("21200.00"), alv.column("Salary").get(5));
        // The two rows entered in the global settings dialog are now the table's visible row
        // count.
        assertEquals(2, alv.configuration.getTable().getVisibleNoRows());
        for (IAlvColumn column : alv.configuration.getTable().getColumns()) {
            assertEquals(column.getColumnName().equals("Gender") ? WDVisibility.NONE : WDVisibility.VISIBLE, column.getVisible(), column.getColumnName());
        }
    }

    @Test
    void saveViewDialogStoresTheChangedSettingsAsANewView() throws Exception {
        // The variant backend is installed as the JCo backend so that saved views are stored where
        // the test can inspect them; it is removed again in finally.
        PersistServiceCompJobTest.VariantBackend backend = new PersistServiceCompJobTest.VariantBackend();
        com.sap.conn.jco.JCo.setBackend(backend);
        try {
            Alv alv = personalized(PersonalizationMode.RFC);
            alv.render();
            alv.component.getView("TableView").fireAction("FunctionClick", java.util.Map.of("functionId", "_SETTINGS"));
            GCIComponent dialog = (GCIComponent) ((IExternalSettingsCompInterface) alv.component.getComponentUsage("Settings").getInterfaceController()).wdGetAPI();
            GCIComponent globals = (GCIComponent) ((IExternalGlobalsCompInterface) dialog.getComponentUsage("Globals").getInterfaceController()).wdGetAPI();
            globals.getView("GlobalsCompView");
            globals.getContext().getRootNode().getCurrentElement().setAttributeValue("noVisRows", 3);
            GCIComponent persist = (GCIComponent) ((IExternalPersistUICompInterface) dialog.getComponentUsage("PersistUI").getInterfaceController()).wdGetAPI();

            // ViewSaveAs opens the properties window titled saveViewAs, where the description of
            // the new view is entered.
            persist.getView("PersistUICompView").fireAction("ViewSaveAs", java.util.Collections.EMPTY_MAP);
            assertEquals("saveViewAs", persist.getShownWindows().get(0).getTitle());
            GCIView properties = persist.getView("PersistViewProperties");
            ((IPrivatePersistViewProperties) properties.getController()).wdGetContext().currentViewElement().setDescription("Three rows");
            properties.fireAction("OK", java.util.Collections.EMPTY_MAP);

            assertTrue(persist.getShownWindows().isEmpty());
            // The first stored variant group holds the saved view under VIEW1, with the serialized
            // settings at index 0 and the description at index 1.
            Object[] saved = backend.variants.values().iterator().next().get("VIEW1");
            assertEquals("Three rows", saved[1]);
            assertTrue(new String((byte[]) saved[0], "UTF-8").contains(" visibleNoRows=\"3\" "));
            IWDNode views = persist.getContext().getRootNode().getChildNode("ViewList", -1);
            // The view list holds two entries after saving, and the new view becomes its current
            // element.
            assertEquals(2, views.size());
            assertEquals("Three rows", views.getCurrentElement().getAttributeValue("description"));
        } finally {
            // Clearing the backend keeps later tests from reaching the variant store.
            com.sap.conn.jco.JCo.setBackend(null);
        }
    }

    /** A list viewer whose settings allow personalization in the given mode. */
    private static Alv personalized(PersonalizationMode mode) {
        // Personalization settings are changed on a viewer that is already created but not yet
        // rendered, so its first render sees them.
        Alv alv = new Alv();
        ALVSettings settings = ((IExternalALVInterface) alv.host.getComponentUsage("ALV").getInterfaceController()).getALVSettings();
        settings.setPersonalizationAllowed(true);
        settings.setPersonalizationMode(mode);
        return alv;
    }

    @Test
    void personalizationDialogInThePortalSavesTheUsersLayoutForTheNextStart() throws Exception {
        // The portal property makes the settings function open its dialog as a popup window
        // through the SettingsPopup usage.
        System.setProperty("wd.portal", "true");
        try {
            Alv alv = personalized(PersonalizationMode.CCM);
            alv.render();
            alv.component.getView("TableView").fireAction("FunctionClick", java.util.Map.of("functionId", "_SETTINGS"));
            assertEquals("ALVSettingsPopup", alv.component.getShownWindows().get(0).getName());
            GCIComponent dialog = (GCIComponent) ((IExternalSettingsCompInterface) alv.component.getComponentUsage("SettingsPopup").getInterfaceController()).wdGetAPI();
            GCIComponent globals = (GCIComponent) ((IExternalGlobalsCompInterface) dialog.getComponentUsage("Globals").getInterfaceController()).wdGetAPI();
            assertNotNull(globals.getView("GlobalsCompView").getRootElement());
            IWDNodeElement entered = globals.getContext().getRootNode().getCurrentElement();
            entered.setAttributeValue("noVisRows", 3);
            ((com.sap.tc.webdynpro.progmodel.context.NodeElement) entered).changed("noVisRows", true);
            dialog.getView("SettingsView").fireAction("ok", java.util.Collections.EMPTY_MAP);
            assertTrue(alv.component.getShownWindows().isEmpty());

            Alv again = personalized(PersonalizationMode.CCM);
            // A second viewer starts with the default of 20 visible rows before its first render.
            assertEquals(20, again.configuration.getTable().getVisibleNoRows());
            again.render();
            // Its first render loads the layout saved by the earlier dialog, which sets three
            // visible rows.
            assertEquals(3, again.configuration.getTable().getVisibleNoRows());
        } finally {
            // The property is cleared in finally so other tests open the settings dialog without
            // the popup.
            System.clearProperty("wd.portal");
        }
    }

    /** The available columns of one sort dialog sorted descending leave those of another list viewer in text order. */
    @Test
    void sortingTheColumnsOfOneSortDialogLeavesAnothersInTextOrder() throws Exception {
        // Two independent viewers each open their own sort dialog, so the sort dialog components
        // must not share their column lists.
        GCIComponent first = sortDialog(new Alv());
        GCIComponent second = sortDialog(new Alv());
        // SortList sorts only the first dialog's available columns in descending order.
        first.getView("SortingCompView").fireAction("SortList", java.util.Collections.EMPTY_MAP);
        IWDNode available = second.getContext().getRootNode().getChildNode("sortColumnRepository", -1);
        select(available, "name", "Salary", true);
        second.getView("SortingCompView").fireAction("Add", java.util.Map.of("all", false, "index", Integer.MAX_VALUE));
        // Removing all columns puts every column back into the second dialog's available list,
        // which the test expects in ascending text order, unaffected by the first dialog.
        second.getView("SortingCompView").fireAction("Remove", java.util.Map.of("all", true));
        List<Object> texts = new ArrayList<Object>();
        for (int i = 0; i < available.size(); i++) {
            texts.add(available.getElementAt(i).getAttributeValue("text"));
        }
        assertEquals(List.of("Birthday", "Currency", "FirstName", "Gender", "Name", "Residence", "Salary"), texts);
    }

    /**
     * Renders the viewer, opens its settings dialog, and returns the dialog's sort component.
     */
    private static GCIComponent sortDialog(Alv alv) throws Exception {
        alv.render();
        alv.component.getView("TableView").fireAction("FunctionClick", java.util.Map.of("functionId", "_SETTINGS"));
        GCIComponent settings = (GCIComponent) ((IExternalSettingsCompInterface) alv.component.getComponentUsage("Settings").getInterfaceController()).wdGetAPI();
        // Building the settings view first is needed before its nested sort usage is used.
        assertNotNull(settings.getView("SettingsView").getRootElement());
        return (GCIComponent) ((IExternalSortingCompInterface) settings.getComponentUsage("Sort").getInterfaceController()).wdGetAPI();
    }

    /** Selects the element whose attribute has the value: as lead selection or in the multiple selection. */
    private static void select(IWDNode node, String attribute, String value, boolean lead) {
        // Every element is checked, so with lead set the last matching element ends up as the lead
        // selection, and without it every match is added to the selection. If nothing matches, the
        // node is left unchanged.
        for (int i = 0; i < node.size(); i++) {
            if (value.equals(node.getElementAt(i).getAttributeValue(attribute))) {
                // The lead flag chooses between the two selection kinds because the dialog actions
                // read different ones: Add uses the lead selection and Remove uses the multiple
                // selection.
                if (lead) {
                    node.setLeadSelection(i);
                } else {
                    node.setSelected(i, true);
                }
            }
        }
    }
}
