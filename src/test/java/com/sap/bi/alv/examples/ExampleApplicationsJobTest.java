package com.sap.bi.alv.examples;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.stream.Stream;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

import com.sap.tc.webdynpro.progmodel.gci.impl.GCIApplication;

/**
 * Job 1 of the example applications: each starts on the web UI framework stand-in (its component's wdDoInit creates
 * the list viewer over the example's data, its window and view open) and the list viewer's table shows the example's
 * columns and rows: a group total, the rows of a group, the children of a row in a tree.
 */
class ExampleApplicationsJobTest {

    static Stream<Arguments> applications() {
        String wong = "Wong | Li | 1971-07-12 | Tokio | FEMALE";
        return Stream.of(
                Arguments.of("ALVSimple", "Name | FirstName | Birthday | Salary | Currency | Residence | Gender | Married | Weight",
                        "\n  Wong | Li | 1971-07-12 | 12678 | JPY | Tokio | FEMALE | false | 66.4\n"),
                Arguments.of("ALVSimpleExt", "Name | FirstName | Birthday | Residence | Gender | Salary | Currency", "\n  " + wong + " | 12678 | JPY\n"),
                Arguments.of("ALVToolbar", "Name | FirstName | Birthday | Residence | Gender", "\n  " + wong + "\n"),
                Arguments.of("ALVToolbarExt", "Name | FirstName | Birthday | Residence | Gender", "\n  Veldhoven | Jan | 1957-01-11 | Den Haag | MALE\n"),
                Arguments.of("ALVAggregation", "Name | FirstName | Birthday | Residence | Gender | Weight",
                        "\n  null | null | null | Tokio | FEMALE | 123.7\n"),
                Arguments.of("ALVGrouping", "Name | FirstName | Birthday | Residence | Gender", "\n    " + wong + "\n"),
                Arguments.of("ALVHierarchy", "FirstName | Birthday | Residence | Gender | Salary | Currency",
                        "\n  Marc | 1957-01-11 | Den Haag | MALE | 489.67 | EUR\n    Martha | 1973-06-06 | Brussels | FEMALE | 4766.8 | EUR\n"),
                Arguments.of("ALVCharHierarchy", "Name | FirstName | Birthday", "\n      Wong | Li | 1971-07-12\n      Sing | Lan | 1973-09-02\n"),
                Arguments.of("ALVCalculatedAttributes", "FullName | Birthday | Residence | Age | Weight", "\n  Wong, Li | 1971-07-12 | Tokio | "),
                Arguments.of("ALVCellAction", "Name | FirstName | Birthday | Residence | Gender", "\n  " + wong + "\n"),
                Arguments.of("ALVDeleteAdd", "Name | FirstName | Birthday | Residence | Gender | Salary | Currency", "\n  " + wong + " | 12678 | JPY\n"),
                Arguments.of("ALVRowCreator", "Name | FirstName | Birthday | Residence | Gender | Salary | Currency", "\n  " + wong + " | 12678 | JPY\n"),
                Arguments.of("ALVIcons", "Name | FirstName | Birthday | Residence", "\n  Wong | Li | 1971-07-12 | Tokio\n"),
                Arguments.of("ALVExcel", "Name | FirstName | Birthday | Residence | Gender | Salary | Currency", "\n  " + wong + " | 12678 | JPY\n"),
                Arguments.of("ALVGraphics", "Name | FirstName | Birthday | Residence | Gender | Salary | Currency", "\n  " + wong + " | 12678 | JPY\n"));
    }

    @ParameterizedTest(name = "{0}")
    @MethodSource("applications")
    void applicationStartsAndItsListViewerShowsTheRows(String application, String columns, String rows) {
        String shown = GCIApplication.start(application).show();
        assertTrue(shown.contains("view TableView, table ALVTable: " + columns + "\n"), shown);
        assertTrue(shown.contains(rows), shown);
    }
}
