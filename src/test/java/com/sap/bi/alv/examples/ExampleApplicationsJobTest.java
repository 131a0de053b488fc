/*
 * Checks the example list-viewer applications through the text that GCIApplication.show renders.
 * Each rendered view starts with a header line naming the view and its table or graphic, with the
 * column names joined by " | ". One line per row follows, indented two spaces per nesting level.
 * The parameterized test matches that header and a row fragment for every example. The other tests
 * start one example, find the list viewer's output node through its component's context, fire an
 * action on the view with a parameter map, and call render before reading counts or text again.
 */
package com.sap.bi.alv.examples;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableCellDesign;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIApplication;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponent;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIView;

/**
 * The example applications: each starts on the web UI framework stand-in (its component's wdDoInit creates
 * the list viewer over the example's data, its window and view open) and the list viewer's table shows the example's
 * columns and rows: a group total, the rows of a group, the children of a row in a tree; ALVGraphics' graphic shows
 * the rows' salaries.
 */
class ExampleApplicationsJobTest {

    static Stream<Arguments> applications() {
        // Holds the first five columns of the first row that most examples share, so each case
        // only adds its own extra columns.
        String wong = "Wong | Li | 1971-07-12 | Tokio | FEMALE";
        // Each case gives the application name, its table's exact column header and a row
        // fragment. In ALVAggregation the nulls in the name columns mark a total row. ALVGrouping
        // puts its group line at the first level and the person one level deeper. ALVCharHierarchy
        // has three levels, with people at six spaces and an empty first column before the
        // separator. ALVCalculatedAttributes ends its fragment after Residence, so Age and Weight
        // are not compared. ALVGraphics also renders a graphic view of name and salary per row.
        return Stream.of(
                Arguments.of("ALVSimple", "Name | FirstName | Birthday | Salary | Currency | Residence | Gender | Married | Weight",
                        "\n  Wong | Li | 1971-07-12 | 12678 | JPY | Tokio | FEMALE | false | 66.4\n"),
                Arguments.of("ALVSimpleExt", "Name | FirstName | Birthday | Residence | Gender | Salary | Currency", "\n  " + wong + " | 12678 | JPY\n"),
                Arguments.of("ALVToolbar", "Name | FirstName | Birthday | Residence | Gender", "\n  " + wong + "\n"),
                Arguments.of("ALVToolbarExt", "Name | FirstName | Birthday | Residence | Gender", "\n  Veldhoven | Jan | 1957-01-11 | Den Haag | MALE\n"),
                Arguments.of("ALVAggregation", "Name | FirstName | Birthday | Residence | Gender | Weight",
                        "\n  null | null | null | Tokio | FEMALE | 123.7\n"),
                Arguments.of("ALVGrouping", "Name | FirstName | Birthday | Residence | Gender", "\n  Residence: Tokio\n    " + wong + "\n"),
                Arguments.of("ALVHierarchy", "Name | FirstName | Birthday | Residence | Gender | Salary | Currency",
                        "\n  Homster | Marc | 1957-01-11 | Den Haag | MALE | 489.67 | EUR\n    DeYork | Martha | 1973-06-06 | Brussels | FEMALE | 4766.8 | EUR\n"),
                Arguments.of("ALVCharHierarchy", "H_T_X_ | Name | FirstName | Birthday",
                        "\n  FEMALE | null | null | null\n    Tokio | null | null | null\n       | Wong | Li | 1971-07-12\n       | Sing | Lan | 1973-09-02\n"),
                Arguments.of("ALVCalculatedAttributes", "FullName | Birthday | Residence | Age | Weight", "\n  Wong, Li | 1971-07-12 | Tokio | "),
                Arguments.of("ALVCellAction", "Name | FirstName | Birthday | Residence | Gender", "\n  " + wong + "\n"),
                Arguments.of("ALVDeleteAdd", "Name | FirstName | Birthday | Residence | Gender | Salary | Currency", "\n  " + wong + " | 12678 | JPY\n"),
                Arguments.of("ALVRowCreator", "Name | FirstName | Birthday | Residence | Gender | Salary | Currency", "\n  " + wong + " | 12678 | JPY\n"),
                Arguments.of("ALVIcons", "Name | FirstName | Birthday | Residence", "\n  Wong | Li | 1971-07-12 | Tokio\n"),
                Arguments.of("ALVExcel", "Name | FirstName | Birthday | Residence | Gender | Salary | Currency", "\n  " + wong + " | 12678 | JPY\n"),
                Arguments.of("ALVGraphics", "Name | FirstName | Birthday | Residence | Gender | Salary | Currency",
                        "\nview GraphicsView, graphic ALVGraphics: Salary\n  Homster | 489.67\n  DeYork | 4766.8\n"));
    }

    @ParameterizedTest(name = "{0}")
    @MethodSource("applications")
    void applicationStartsAndItsListViewerShowsTheRows(String application, String columns, String rows) {
        // start runs the named application, and show returns the rendered text searched below.
        String shown = GCIApplication.start(application).show();
        // The trailing newline makes the header match exactly, not as the prefix of a longer
        // column list.
        assertTrue(shown.contains("view TableView, table ALVTable: " + columns + "\n"), shown);
        assertTrue(shown.contains(rows), shown);
    }

    /** The output rows of the list viewer the application's window shows, and that view. */
    private static GCIView alvView(GCIApplication application) {
        // The list viewer's view is taken to be the last view the application holds.
        return application.getViews().get(application.getViews().size() - 1);
    }

    private static IWDNode output(GCIView alv) {
        // TableData is taken for the grouping's lead selection, so the rows are those of the
        // selected grouping element.
        IWDNode grouping = ((GCIComponent) alv.getComponent()).getContext().getRootNode().getChildNode("TableGrouping", -1);
        return grouping.getChildNode("TableData", grouping.getLeadSelection());
    }

    private static IWDNodeElement row(IWDNode node, String name) {
        // A linear search on the Name attribute where the first match wins; if nothing matches,
        // the test fails with AssertionError.
        for (int i = 0; i < node.size(); i++) {
            if (name.equals(node.getElementAt(i).getAttributeValue("Name"))) {
                return node.getElementAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** ALVCellAction: the Change button of a row reaches the example's handler, which styles that row as the toolbar says. */
    @Test
    void aCellActionReachesTheExamplesHandler() throws Exception {
        GCIApplication application = GCIApplication.start("ALVCellAction");
        GCIView alv = alvView(application);
        // The nodeElement is the row from the list viewer's output, while the checks below read
        // the example's own Data node.
        alv.fireAction("ButtonClick", Map.of("columnName", "Change", "nodeElement", row(output(alv), "DeYork")));
        IWDNode data = application.getComponent().getContext().getRootNode().getChildNode("Data", -1);
        // MetaData is the child node of the DeYork element of Data, located by that element's
        // index.
        IWDNodeElement meta = data.getChildNode("MetaData", row(data, "DeYork").index()).getCurrentElement();
        assertEquals(Boolean.FALSE, meta.getAttributeValue("ReadOnly"));
        assertEquals(WDVisibility.NONE, meta.getAttributeValue("Visible"));
        assertEquals(WDTableCellDesign.STANDARD, meta.getAttributeValue("CellDesign"));
    }

    /** ALVDeleteAdd: the toolbar's Add adds a row to the list, Delete removes the selected (added) row. */
    @Test
    void theToolbarAddsAndDeletesRows() throws Exception {
        GCIApplication application = GCIApplication.start("ALVDeleteAdd");
        GCIView alv = alvView(application);
        // Counts are always taken after render, so they reflect the output node as rendered.
        int rows = output(alv).size();
        alv.fireAction("FunctionClick", Map.of("functionId", "Add"));
        application.render();
        assertEquals(rows + 1, output(alv).size());
        // The added row appears at the first level, with a Name starting "Row added 0" and a null
        // second column.
        assertTrue(application.show().contains("\n  Row added 0 | null | "), application.show());
        // The count returning to its start and the "Row added" line vanishing together show that
        // the added row was the one removed.
        alv.fireAction("FunctionClick", Map.of("functionId", "Delete"));
        application.render();
        assertEquals(rows, output(alv).size());
        assertTrue(!application.show().contains("Row added"), application.show());
    }

    /** ALVRowCreator: the table's row creator adds a row through the example's handler. */
    @Test
    void theRowCreatorAddsARow() throws Exception {
        GCIApplication application = GCIApplication.start("ALVRowCreator");
        GCIView alv = alvView(application);
        int rows = output(alv).size();
        // CreateRow carries only a column name; the new row renders like the one Add produces.
        alv.fireAction("CreateRow", Map.of("columnName", "Name"));
        application.render();
        assertEquals(rows + 1, output(alv).size());
        assertTrue(application.show().contains("\n  Row added 0 | null | "), application.show());
    }
}
