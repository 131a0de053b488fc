package com.sap.ip.bi.bics.dataaccess.consumer.impl.base;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;

import java.util.List;

/**
 * Synchronize the Presentation Lists.
 * This is necessary because of incompatibilities between provider side and consumer side.
 * Consumer side always uses the fixed Presentation Enumeration. The provider has his own,
 * This enumeration is a subset of the consumer enumeration plus the ability to include
 * custom presentations
 */
public class PresentationSynchronizer implements ISynchronizer {

    private final IModifiableList consumerPresentations;
    private final List providerSupportedPresentations;
    private final List providerRequestedPresentations;
    /**
     * Guards against reentry: changing one list can call back into this synchronizer, as
     * RequestedObjects does after each clear, add, set or remove.
     */
    private boolean inSynchronization;

    /**
     * Initialize the synchronization between all Presentation lists of axis.
     * @param consumerPresentations List with the presentations on consumer side
     * @param providerSupportedPresentations List with possible presentations. Unmodifiable
     * @param providerRequestedPresentations List with existing (or requested) presentation.
     * Writable
     */
    public PresentationSynchronizer(IModifiableList consumerPresentations,
            List providerSupportedPresentations, List providerRequestedPresentations) {
        this.providerSupportedPresentations = providerSupportedPresentations;
        this.consumerPresentations = consumerPresentations;
        this.providerRequestedPresentations = providerRequestedPresentations;
    }

    @Override
    public void internalToExternal() {
        if (inSynchronization) {
            return;
        }
        inSynchronization = true;
        //Clean consumer presentation list
        consumerPresentations.clear();
        // The provider's requested list is copied as is, in its order; nothing is filtered in this
        // direction.
        consumerPresentations.addAll(providerRequestedPresentations);
        inSynchronization = false;
    }

    @Override
    public void externalToInternal() {
        if (inSynchronization) {
            return;
        }
        inSynchronization = true;
        providerRequestedPresentations.clear();
        int size = consumerPresentations.size();
        for (int i = 0; i < size; i++) {
            // Every consumer entry must be a Presentation, otherwise this cast throws
            // ClassCastException.
            Presentation presentation = (Presentation) consumerPresentations.get(i);
            //do not transport custom presentations to provider
            if (!presentation.isCustomPresentation()) {
                // Presentations the provider does not support are dropped silently; the kept ones
                // stay in consumer order.
                if (providerSupportedPresentations.contains(presentation)) {
                    providerRequestedPresentations.add(presentation);
                }
            }
        }
        inSynchronization = false;
    }
}
