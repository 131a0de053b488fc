/*
 * Stand-in for the availability monitor's scenario framework (com.sap.util.monitor.grmg): the
 * base of an application's scenario device. The monitor hands the device the scenario it posted
 * (setScenario), calls runScenario, and reads the message each component was given.
 */
package com.sap.util.monitor.grmg;

public abstract class ScenarioDevice {

    private GrmgScenario scenario;

    public abstract void runScenario();

    public void setScenario(GrmgScenario scenario) {
        this.scenario = scenario;
    }

    public GrmgScenario getScenario() {
        return scenario;
    }

    /** The component of the scenario with this name; null if the scenario has none. */
    public GrmgComponent getComponent(String name) {
        return scenario == null ? null : scenario.getComponent(name);
    }

    /**
     * Sets the component's message (its first one, made if it has none): alert (OKAY, ERROR),
     * severity, message class and number, four message variables and the text.
     */
    public void setComponentData(GrmgComponent component, String alert, String severity,
            String messageClass, String messageNumber, String var1, String var2, String var3,
            String var4, String text) {
        GrmgMessage message = component.getMessages().isEmpty()
                ? component.addMessage() : (GrmgMessage) component.getMessages().get(0);
        message.setMessageParameters(alert, severity, messageClass, messageNumber,
                var1, var2, var3, var4, text);
    }
}
