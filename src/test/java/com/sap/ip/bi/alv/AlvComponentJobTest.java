package com.sap.ip.bi.alv;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.sap.ip.bi.alv.alvtable.wdp.IExternalALVTable;
import com.sap.ip.bi.alv.configuration.api.IAlvColumn;
import com.sap.ip.bi.alv.configuration.api.IAlvConfiguration;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponent;

/**
 * Jobs of the list viewer component: an application component (host) creates it with AlvCreator in
 * its usage ALV over its person data, configures it through IExternalALVTable and the host renders
 * its table view.
 */
class AlvComponentJobTest {

    /** The list viewer of a new host application, after its first rendering. */
    static final class Alv {
        final GCIComponent host = GCIComponent.createComponent("com.sap.ip.bi.alv.host.AlvHost");
        final GCIComponent component = (GCIComponent) host.getComponentUsage("ALV").getInterfaceController();
        final IExternalALVTable table = IExternalALVTable.WD.cast(component);
        final IAlvConfiguration configuration = table.getConfiguration();

        /** Renders the table view (the host calls wdDoModifyView, which refreshes the list). */
        void render() {
            component.getView("TableView").modify();
        }

        IWDNode output() {
            IWDNode grouping = component.getContext().getRootNode().getChildNode("TableGrouping", -1);
            return grouping.getChildNode("TableData", grouping.getLeadSelection());
        }

        List<Object> column(String attribute) {
            List<Object> values = new ArrayList<Object>();
            IWDNode out = output();
            for (int i = 0; i < out.size(); i++) {
                values.add(out.getElementAt(i).getAttributeValue(attribute));
            }
            return values;
        }
    }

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
}
