/*
 * An application component for tests that hosts the list viewer in its usage ALV. Its context is
 * whatever data node the static supplier nextData returns when the host is built. wdDoInit maps
 * that node onto the usage's interface node Data, and only then creates the list viewer.
 */
package com.sap.ip.bi.alv.host.wdp;

import com.sap.ip.bi.alv.AlvCreator;
import com.sap.ip.bi.alv.service.AlvServicesJobTest;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponent;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponent;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponentController;

/**
 * An application component embedding the list viewer, as the example applications do: its context
 * holds the sample person data in the node Data, which its metadata maps to the list viewer's
 * interface node Data; wdDoInit creates the list viewer in the usage ALV with AlvCreator.
 */
public class InternalAlvHost extends GCIComponentController {

    private static final long serialVersionUID = 1L;

    /** The data node the next host's context holds (the sample person data unless a test gives other data). */
    public static java.util.function.Supplier<IWDNode> nextData = AlvServicesJobTest::persons;

    /**
     * Taken from nextData once, in the constructor. Changing nextData later affects only hosts
     * constructed after the change.
     */
    private final IWDNode data;

    public InternalAlvHost(IGCIComponent alterEgo) {
        super(alterEgo);
        data = nextData.get();
    }

    /**
     * The host's context is the context owning the supplied data node, so it is that context's
     * root that is returned here.
     */
    public IWDNode wdGetRootNode() {
        return data.getContext().getRootNode();
    }

    public void wdDoInit() {
        GCIComponent component = (GCIComponent) gciGetAlterEgo();
        // The mapping is done before AlvCreator.create, so the usage's Data node is already tied
        // to the host data when the list viewer is created.
        component.mapUsageNode("ALV", "Data", data.getNodeInfo());
        AlvCreator.create(component.getComponentUsage("ALV"));
    }
}
