/*
 * Stand-in for the availability monitor's scenario framework (com.sap.util.monitor.grmg): the
 * scenario XML that the monitor posts to a test application (see GrmgScenario), with the
 * properties of each component:
 *   <component><compname/><compversion/><property><propname/><propvalue/></property>...</component>
 */
package com.sap.util.monitor.grmg;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class GrmgRequest {

    private final GrmgScenario scenario;

    public GrmgRequest(InputStream input) throws GrmgRequestException {
        try {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(input).getDocumentElement();
            scenario = new GrmgScenario(text(root, "scenname"), text(root, "scenversion"), text(root, "sceninst"));
            NodeList list = root.getElementsByTagName("component");
            for (int i = 0; i < list.getLength(); i++) {
                Element c = (Element) list.item(i);
                GrmgComponent component = new GrmgComponent(text(c, "compname"), text(c, "compversion"));
                NodeList properties = c.getElementsByTagName("property");
                for (int j = 0; j < properties.getLength(); j++) {
                    Element p = (Element) properties.item(j);
                    component.addProperty(text(p, "propname"), text(p, "propvalue"));
                }
                scenario.addComponent(component);
            }
        } catch (Exception e) {
            throw new GrmgRequestException("No monitor scenario in the request: " + e.getMessage(), e);
        }
    }

    private static String text(Element e, String tag) {
        NodeList l = e.getElementsByTagName(tag);
        return l.getLength() == 0 ? "" : l.item(0).getTextContent().trim();
    }

    public GrmgScenario getScenario() {
        return scenario;
    }
}
