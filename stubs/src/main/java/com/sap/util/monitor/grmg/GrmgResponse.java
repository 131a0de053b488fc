/*
 * Stand-in for the availability monitor's scenario framework (com.sap.util.monitor.grmg): the
 * answer to the monitor, the scenario with the messages of its components as XML (UTF-8).
 */
package com.sap.util.monitor.grmg;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public class GrmgResponse {

    private final GrmgScenario scenario;

    public GrmgResponse(GrmgScenario scenario) {
        this.scenario = scenario;
    }

    public ByteArrayOutputStream getOutput() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] xml = scenario.toXml().getBytes(StandardCharsets.UTF_8);
        out.write(xml, 0, xml.length);
        return out;
    }
}
