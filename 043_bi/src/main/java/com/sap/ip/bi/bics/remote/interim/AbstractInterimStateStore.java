/*
 * Collects interim states, converts them once into web-service objects and merges those with
 * requested objects. Callers add states and then call setup, which stores the list built by the
 * subclass's doSetup; mixUp then combines that list with a request, typed through
 * createResultArray.
 */
package com.sap.ip.bi.bics.remote.interim;

import com.sap.ip.bi.bics.remote.elements.ArrayToStringProvider;
import com.sap.ip.bi.bics.remote.elements.WsTechnicalName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Store interim states and mix up with initiate states, if requested
 *
 */
public abstract class AbstractInterimStateStore implements Serializable {
    /**
     * Transient, so after deserialization this is null and only the converted initial list
     * survives; toString then falls back to that list.
     */
    protected transient List interimStates = new ArrayList();
    private List wsStatesInitial;

    public final void add(AbstractInterimState interimState) {
        interimStates.add(interimState);
    }

    public final void setup() {
        wsStatesInitial = doSetup();
    }

    protected abstract List doSetup();

    protected abstract WsTechnicalName[] createResultArray(int size);

    /**
     * Requires setup to have run first. Each requested entry replaces an equal initial one and
     * moves to the end: initial [A, B] with request [B, C] gives [A, B, C], with B being the
     * requested object.
     */
    public final synchronized WsTechnicalName[] mixUp(WsTechnicalName[] wsStatesRequested) {

        List result = new ArrayList();

        result.addAll(wsStatesInitial);

        if (wsStatesRequested != null) {
            for (WsTechnicalName aWsFilterRequested : wsStatesRequested) {

                if (result.contains(aWsFilterRequested)) {
                    result.remove(aWsFilterRequested);
                }
                result.add(aWsFilterRequested);
            }
        }

        return (WsTechnicalName[]) result.toArray(createResultArray(result.size()));
    }

    @Override
    public String toString() {
        if (interimStates != null) {
            return new ArrayToStringProvider(interimStates.toArray(), "\n").toString();
        } else {
            return new ArrayToStringProvider(wsStatesInitial.toArray(), "\n").toString();
        }
    }

}
