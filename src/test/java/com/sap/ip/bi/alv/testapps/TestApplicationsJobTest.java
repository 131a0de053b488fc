package com.sap.ip.bi.alv.testapps;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.WDHotkey;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIApplication;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponent;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIWindow;

/**
 * The list viewer's test applications: each starts on the web UI framework stand-in and does what its name
 * says: a hotkey reaches the hotkey test's handler, selected rows move to the selection test's target list; the tables
 * show icon cells, the personalized columns (column E hidden), the grouping table's groups, two list viewers over one node, a tree of catalog
 * entries, the person rows of the characteristic hierarchy test, the core-component values of the CCTS test, and the framework's own table, hierarchy table and grouping table.
 */
class TestApplicationsJobTest {

    static Stream<Arguments> applications() {
        return Stream.of(
                Arguments.of("IconTest", "table ALVTable: Icon | Icon_Header | Icon_Accessibility_Description | Icon_Tooltip\n  Cell (1, 1) | Cell (2, 1) | Cell (3, 1) | Cell (4, 1)\n"),
                Arguments.of("P13NTest", "table ALVTable: A | B | C | D\n  A1 | B1 | C1 | D1\n"),
                Arguments.of("ALVGroupingTableTest", "table ALVTable: FirstName | LastName | Age | Position | Rating\n  Age: 20\n    Marcel | Jansen | 20 | Defender | 77\n"),
                Arguments.of("DoubleALV", "  Marot | Nadine\nview TableView, table ALVTable: Name | Firstname\n  Homster | Marc\n"),
                Arguments.of("CharHierALVTest", "table ALVTable: BIRTHDAY | FIRSTNAME | NAME | CURRENCY | SALARY | RESIDENCE | SEX | MARRIED | WEIGHT\n  1957-01-11 | Marc | Homster | EUR | "),
                Arguments.of("CctsALVTest", "\n  CctName[content=Martha languageCode=CctCode[content=DE]] | CctDescription[content=DeYork languageCode=CctCode[content=DE]]"
                        + " | CctText[content=Brussels languageCode=CctCode[content=DE]] | CctMeasure[content=57.8 unitCode=CctCode[content=g]] | CctAmount[content=4766.8 currencyCode=CctCode[content=EUR]] | "),
                Arguments.of("HierarchyTest", "  Books | 1000 | 30 | true | Category books\n    Education | 1100 | 15 | true | Category education books\n      Thinking in Java | 1101 | 6 | true | Hardcover\n"),
                Arguments.of("WDTable", "view WDTableView, table Table: From | To | Selectable\n  A | E | true\n  A | F | false\n"),
                Arguments.of("WDHierarchyTable", "view WDHierarchyTableView, table Table: From | To | Selectable\n  A | E | true\n    A | F | false\n      A | Q | false\n"),
                Arguments.of("WDGroupingTable", "view WDGroupingTableView, table Table: From | To | Selectable\n  From: A\n    A | E | true\n"));
    }

    @ParameterizedTest(name = "{0}")
    @MethodSource("applications")
    void applicationStartsAndShowsWhatItTests(String application, String shows) {
        String shown = GCIApplication.start(application).show();
        assertTrue(shown.contains(shows), shown);
    }

    /** HotkeyTest: its hotkey CTRL_B presses the list viewer's toolbar button "Button"; the test's handler confirms that function in a dialog. */
    @org.junit.jupiter.api.Test
    void hotkeyTestsHotkeyReachesItsHandler() throws Exception {
        GCIApplication application = GCIApplication.start("HotkeyTest");
        assertTrue(application.show().contains("table ALVTable: Id | FirstName | LastName | Residence | Male\n  0001 | Michael | Schumacher | Vufflens-le-Château | true\n"));
        application.getViews().get(application.getViews().size() - 1).fireHotkey(WDHotkey.CTRL_B);
        List<GCIWindow> shown = application.getComponent().getShownWindows();
        assertEquals("Function 'Button' clicked. Press OK to continue.", shown.get(shown.size() - 1).getMessage());
    }

    /** ALVSelectionTest: the rows selected in the first list viewer (Key3, then Key5 as well) go by the action Add to the target list. */
    @org.junit.jupiter.api.Test
    void alvSelectionTestMovesTheSelectedRowsToTheTargetList() throws Exception {
        GCIApplication application = GCIApplication.start("ALVSelectionTest");
        assertTrue(application.show().endsWith("  Key9 | Text9\nview TableView, table ALVTable: Key | Text\n"), application.show());
        IWDNode grouping = ((GCIComponent) application.getViews().get(1).getComponent()).getContext().getRootNode().getChildNode("TableGrouping", -1);
        IWDNode source = grouping.getChildNode("TableData", grouping.getLeadSelection());
        source.setLeadSelection(3);
        source.setSelected(5, true);
        application.getComponent().getView("ALVSelectionTestView").fireAction("Add", java.util.Collections.EMPTY_MAP);
        application.render();
        assertTrue(application.show().endsWith("  Key9 | Text9\nview TableView, table ALVTable: Key | Text\n  Key3 | Text3\n  Key5 | Text5\n"), application.show());
    }

    /** ALVTest opens on its selection screen; its action StartALV loads the persons and leads to the list viewer. */
    @org.junit.jupiter.api.Test
    void alvTestShowsThePersonsAfterTheSelectionScreensStart() throws Exception {
        GCIApplication application = GCIApplication.start("ALVTest");
        assertTrue(!application.show().contains("table ALVTable"));
        application.getComponent().getView("ALVSelectionScreen").fireAction("StartALV", java.util.Collections.EMPTY_MAP);
        application.render();
        String shown = application.show();
        assertTrue(shown.contains("table ALVTable: BIRTHDAY | FIRSTNAME | NAME | CURRENCY | SALARY | RESIDENCE | SEX | MARRIED | WEIGHT | ENTRYDATE"), shown);
        assertTrue(shown.contains("\n  1957-01-11 | Marc | Homster | EUR | 489.67 | Den Haag | MALE | true | 75.6 | "), shown);
    }

    /** ALVTest2: its selection screen's StartALV configures the list viewer's columns (input fields from the data node) and shows the persons. */
    @org.junit.jupiter.api.Test
    void alvTest2ShowsThePersonsAfterTheSelectionScreensStart() throws Exception {
        GCIApplication application = GCIApplication.start("ALVTest2");
        application.getComponent().getView("ALVSelectionScreen").fireAction("StartALV", java.util.Collections.EMPTY_MAP);
        application.render();
        String shown = application.show();
        assertTrue(shown.contains("table ALVTable: BIRTHDAY | FIRSTNAME | NAME | CURRENCY | RESIDENCE | SEX | MARRIED | WEIGHT | SALARY | ENTRYDATE"), shown);
        assertTrue(shown.contains("\n  1957-01-11 | Marc | Homster | EUR | Den Haag | MALE | true | 75.6 | 489.67 | "), shown);
    }

    /** ALVTest2: the selection screen's StartALV runs again after the first start (back from the list) and shows the persons again. */
    @org.junit.jupiter.api.Test
    void alvTest2StartsAgainFromItsSelectionScreen() throws Exception {
        GCIApplication application = GCIApplication.start("ALVTest2");
        application.getComponent().getView("ALVSelectionScreen").fireAction("StartALV", java.util.Collections.EMPTY_MAP);
        application.render();
        application.getComponent().getView("ALVSelectionScreen").fireAction("StartALV", java.util.Collections.EMPTY_MAP);
        application.render();
        String shown = application.show();
        assertTrue(shown.contains("\n  1957-01-11 | Marc | Homster | EUR | Den Haag | MALE | true | 75.6 | 489.67 | "), shown);
    }

    /** CharHierALVTest: with the URL link column (it replaces RESIDENCE) or the image column (it replaces SEX), StartALV makes the remaining one of the two a hierarchy column. */
    @org.junit.jupiter.api.Test
    void charHierALVTestStartsWithTheLinkOrImageColumn() throws Exception {
        for (String[] option : new String[][] { { "columnLinkURL", "SEX" }, { "columnImage", "RESIDENCE" } }) {
            GCIApplication application = GCIApplication.start("CharHierALVTest");
            application.getComponent().getContext().getRootNode().getChildNode("SelectionScreen", -1).getCurrentElement()
                    .setAttributeValue(option[0], Boolean.TRUE);
            com.sap.tc.webdynpro.progmodel.gci.impl.GCIView screen = application.getComponent().getView("ALVSelectionScreen");
            screen.fireAction("StartALV", java.util.Collections.EMPTY_MAP);
            com.sap.ip.bi.alv.common.model.ALVSettings settings =
                    ((com.sap.ip.bi.alv.testapps.charhieralvtest.wdp.IPrivateALVSelectionScreen) screen.getController()).wdGetALVInterface().getALVSettings();
            assertTrue(com.sap.ip.bi.alv.common.ColumnUtils.getColumn(settings, option[1]).getHierarchyColumn(), option[0]);
        }
    }

    /** CharHierALVTest: after the action Table has removed all sort rules, the action Hierarchy finds no hierarchy column and keeps the table display. */
    @org.junit.jupiter.api.Test
    void charHierALVTestHierarchyWithoutSortRulesKeepsTheTable() throws Exception {
        GCIApplication application = GCIApplication.start("CharHierALVTest");
        application.getComponent().getView("ALVSelectionScreen").fireAction("StartALV", java.util.Collections.EMPTY_MAP);
        com.sap.tc.webdynpro.progmodel.gci.impl.GCIView view = application.getComponent().getView("ALVTestView");
        view.fireAction("Table", java.util.Collections.EMPTY_MAP);
        view.fireAction("Hierarchy", java.util.Collections.EMPTY_MAP);
        assertEquals("Table", ((com.sap.ip.bi.alv.testapps.charhieralvtest.wdp.IPrivateALVTestView) view.getController()).wdGetALVInterface().getALVSettings().getDisplayType());
    }
}
