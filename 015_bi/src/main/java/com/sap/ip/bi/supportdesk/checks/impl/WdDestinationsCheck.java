/*
 * Checks the Web Dynpro JCo destinations that a required list names. Each configured destination
 * whose name is on the list is removed from it, and an error is reported when its ping status is
 * not GREEN. Every name still left on the list afterwards is reported as a missing destination.
 */
package com.sap.ip.bi.supportdesk.checks.impl;

import com.sap.ip.bi.supportdesk.checks.AbstractExistenceCheck;
import com.sap.ip.bi.supportdesk.checks.CannotCheckException;
import com.sap.ip.bi.supportdesk.j2ee.impl.WdDestinations;
import com.sap.ip.bi.supportdesk.model.ITableRow;
import com.sap.ip.bi.supportdesk.model.Status;
import com.sap.ip.bi.supportdesk.model.impl.StatusIcon;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WdDestinationsCheck extends AbstractExistenceCheck {

    public String getDescription() {
        return "Webdynpro JCO Destinations";
    }

    public void runCheck() throws CannotCheckException {

        // The list is consumed: matched names are removed from it, so after the loop it holds only
        // the destinations that were not found.
        List<String> requiredDestinations = getListOfRequiredDesintations();

        WdDestinations wdDestinations = (WdDestinations)this.getJ2eeEngineSettingsMap().get(
                WdDestinations.class.getName());
        // When no destination settings or rows are available the loop is skipped, and every
        // required name is then reported as missing.
        if (wdDestinations != null && wdDestinations.getData() != null) {
            Iterator<ITableRow> destinationIter = wdDestinations.getData().iterator();
            while (destinationIter.hasNext()) {
                ITableRow destinationRow = destinationIter.next();
                String destinationName = destinationRow.getCellString("destination.name");
                StatusIcon ping = (StatusIcon)destinationRow.getCell("destination.ping");
                // remove deletes one occurrence, so a second row with the same name only matches
                // if the name was listed twice.
                if (requiredDestinations.remove(destinationName)) {
                    // Any status other than GREEN, YELLOW included, counts as a failed ping.
                    if (ping.getStatus() != Status.GREEN) {
                        addCheckError("Ping to destination " + destinationName
                                + " has failed. Planning modeller will not work.",
                                "Check the connection properties of the webdynpro jco destination. See J2EE start page->web dynpro tools->content administrator->maintain jco destinations", null);
                    }
                }
            }
        }

        Iterator<String> missingDestinations = requiredDestinations.iterator();
        while (missingDestinations.hasNext()) {
            String missingDestination = missingDestinations.next();
            this
                    .addCheckError(
                            "Webdynpro JCO destination " + missingDestination + " does not exist.  Planning modeller will not work.",
                            "Create the destination."
                                    + "See J2EE start page->web dynpro tools->content administrator->maintain jco destinations", null);
        }

    }

    /**
     * Builds a new list on each call, so removals made during one run do not carry over into the
     * next.
     */
    private static List<String> getListOfRequiredDesintations() {
        List<String> requiredDestinations = new ArrayList<String>(10);
        return requiredDestinations;
    }
}
