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

    /**
     * The component of the scenario with this name; if the scenario has none, a component outside it, whose
     * messages the monitor does not get.
     */
    public GrmgComponent getComponent(String name) {
        GrmgComponent component = scenario == null ? null : scenario.getComponent(name);
        return component != null ? component : new GrmgComponent(name);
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

    /** Names of the components of the scenario under test. */
    public String[] getDeviceComponents() {
        String[] names = new String[scenario.getComponents().size()];
        for (int i = 0; i < names.length; i++)
            names[i] = scenario.getComponent(i).getName();
        return names;
    }

    /** Starts the component's messages afresh with one empty message. */
    public void setInitialComponentData(GrmgComponent component, String text) {
        component.clearMessages();
        component.addMessage().setMessageParameters("", "", "", "", "", "", "", "", text == null ? "" : text);
    }

    /** Fills the component's current (last added) message. */
    public void addMessage(GrmgComponent component, String alert, String severity, String messageClass,
            String messageNumber, String var1, String var2, String var3, String var4, String text) {
        component.currentMessage().setMessageParameters(alert, severity, messageClass, messageNumber,
                var1, var2, var3, var4, text);
    }
}
