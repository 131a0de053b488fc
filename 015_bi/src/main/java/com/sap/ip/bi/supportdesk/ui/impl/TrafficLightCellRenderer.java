package com.sap.ip.bi.supportdesk.ui.impl;

import com.sap.ip.bi.supportdesk.model.Status;
import com.torberel.htmlb.Component;
import com.torberel.htmlb.TextView;
import com.torberel.htmlb.enums.TextViewDesign;

/**
 * Renders a status as a traffic light: a text of the status, emphasized unless green.
 */
public class TrafficLightCellRenderer {

    private TrafficLightCellRenderer() {
    }

    public static Component getTrafficLight(Status status) {
        TextView trafficLight = new TextView(status.toString());
        if (status != Status.GREEN) {
            trafficLight.setDesignExt(TextViewDesign.EMPHASIZED);
        }
        return trafficLight;
    }
}
