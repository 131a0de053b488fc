/*
 * Collects engine-setting sections, each an ITextualContent built mostly from a naming context and
 * the request properties, into a map keyed by section class name, and can print them sorted by
 * display order. Callers run connect, then readSettings, then disconnect. connect registers this
 * remote object with P4ObjectBroker and opens the InitialContext. readSettings rebuilds the map,
 * passing sections built earlier to later ones. A section whose constructor throws is stored as an
 * ExceptionDisplay under the same key.
 */
package com.sap.ip.bi.supportdesk.j2ee;

import com.sap.engine.services.rmi_p4.P4ObjectBroker;
import com.sap.engine.services.rmi_p4.P4RemoteObject;
import com.sap.ip.bi.supportdesk.checks.CheckResults;
import com.sap.ip.bi.supportdesk.j2ee.impl.DeployedScas;
import com.sap.ip.bi.supportdesk.j2ee.impl.DeployedSdas;
import com.sap.ip.bi.supportdesk.j2ee.impl.DestinationSettings;
import com.sap.ip.bi.supportdesk.j2ee.impl.ExceptionDisplay;
import com.sap.ip.bi.supportdesk.j2ee.impl.J2eeRfcListeners;
import com.sap.ip.bi.supportdesk.j2ee.impl.J2eeSystemInfo;
import com.sap.ip.bi.supportdesk.j2ee.impl.JcoRfcProviderBundles;
import com.sap.ip.bi.supportdesk.j2ee.impl.LoginModuleOptions;
import com.sap.ip.bi.supportdesk.j2ee.impl.PortalPermissions;
import com.sap.ip.bi.supportdesk.j2ee.impl.PortalSystemlandscapeSystems;
import com.sap.ip.bi.supportdesk.j2ee.impl.ServerNodeInfo;
import com.sap.ip.bi.supportdesk.j2ee.impl.TicketKeystoreEntries;
import com.sap.ip.bi.supportdesk.j2ee.impl.TrexIndices;
import com.sap.ip.bi.supportdesk.j2ee.impl.TrexServers;
import com.sap.ip.bi.supportdesk.j2ee.impl.UmeProperties;
import com.sap.ip.bi.supportdesk.j2ee.impl.WebAsAbapSettings;
import com.sap.ip.bi.supportdesk.j2ee.impl.wrapper.LinkedHashMapWrapper;
import com.sap.ip.bi.supportdesk.model.ITextualContent;
import com.sap.ip.bi.supportdesk.utils.StringUtils;
import com.torberel.portal.prt.component.PortalComponentException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.naming.InitialContext;
import javax.naming.NamingException;

public class J2eeEngineSettings extends P4RemoteObject {

    /*
     * When adding new entries for settings to be read and displayed, please
     * make sure that, for each class implementing the specific task to read
     * and display the settings of interest, the following convention is
     * obeyed:
     * - all classes need to implement ITextualContent; this is the visible
     *   content of a section displayed in the parental page.
     * Further notes:
     *  - the order of the key/value pairs in the Map 'settings' is only of
     *    concern for objects which have dependencies on previously created
     *    already, whereby ALL dependent objects MUST have been created BEFORE
     *    the depending object is about to be created within method
     *    J2eeEngineSettings#readSettings. If the dependency refers to simple
     *    String arguments (encapsulated with the same class), then the key/value
     *    pair of the depending object might be entered in the Map before any
     *    dependent object creation anyway, though it would be good practice
     *    anyway to keep all object creations complete before creating (and
     *    entering in the map) your dependent object.
     *  - in order to make sure that each object taking part in dependency
     *    resolution has been created before the depending object is created,
     *    one can implement in your desired order your code within method
     *    J2eeEngineSettings#readSettings, and ENTER THE OBJECT (implementing
     *    ITextualContent) IN THE MAP 'settings' ONLY AT THE END OF ITS CREATION;
     *    doing so, one can handle easily the dependency issues prior to entering
     *    objects in the map.
     */

    private P4ObjectBroker p4ObjectBroker;
    /**
     * Set by connect and cleared by disconnect; readSettings must run between the two, because
     * most sections receive it.
     */
    private InitialContext ctx;
    /**
     * Replaced on every readSettings call. getSettingsMap and getSettingsList need a prior
     * readSettings, while toString checks for null.
     */
    private LinkedHashMapWrapper settings;
    /**
     * toString prints it first, or a placeholder when it is null.
     */
    private J2eeSystemInfo j2eeSystemInfo;

    /**
     * Initialises the broker and registers this object before creating the naming context with the
     * domain flag in its environment. A NamingException is rethrown unchecked as
     * PortalComponentException.
     */
    public void connect() {
        p4ObjectBroker = P4ObjectBroker.init();
        p4ObjectBroker.connect(this);
        try {
            Properties environment = new java.util.Properties();
            environment.put("domain", "true");
            ctx = new javax.naming.InitialContext(environment);
        } catch (NamingException ne) {
            throw new PortalComponentException(ne);
        }
    }

    // connections properties are needed for Web AS ABAP connections
    public void readSettings(J2eeProperties j2eeProperties, Properties connectionProperties) {

        // Numbering starts at 2 because CheckResults is given 1 at the end, so it sorts first.
        // Each section receives displayOrder++, so the counter has already moved on when its
        // constructor runs or throws, and displayOrder-1 in a catch recovers the number that
        // section was given. Example: J2eeSystemInfo gets 2 and the counter becomes 3; if it
        // throws, its ExceptionDisplay also gets 2.
        int displayOrder = 2;

        settings = new LinkedHashMapWrapper(10);
        // Declared outside the try so later sections can receive it. It stays null if its
        // constructor throws, and ServerNodeInfo, TicketKeystoreEntries, UmeProperties and
        // WebAsAbapSettings then get null.
        J2eeSystemInfo j2eeSystemInfo = null;
        try {
            j2eeSystemInfo = new J2eeSystemInfo(displayOrder++, ctx, j2eeProperties);
            settings.put(J2eeSystemInfo.class.getName(), j2eeSystemInfo);
        }
        catch (VirtualMachineError vme) { throw vme; } catch (ThreadDeath td) { throw td; }
        catch (Throwable t) {
            // VirtualMachineError and ThreadDeath are rethrown above so they are not swallowed.
            // Any other Throwable becomes an ExceptionDisplay under the same key, and the
            // remaining sections are still built.
            settings.put(J2eeSystemInfo.class.getName(), new ExceptionDisplay(displayOrder-1, t));
        }
        try {
            settings.put(ServerNodeInfo.class.getName(), new ServerNodeInfo(displayOrder++, ctx, j2eeSystemInfo));
        }
        catch (VirtualMachineError vme) { throw vme; } catch (ThreadDeath td) { throw td; }
        catch (Throwable t) {
            settings.put(ServerNodeInfo.class.getName(), new ExceptionDisplay(displayOrder-1, t));
        }
        try {
            settings.put(LoginModuleOptions.class.getName(), new LoginModuleOptions(displayOrder++, ctx));
        }
        catch (VirtualMachineError vme) { throw vme; } catch (ThreadDeath td) { throw td; }
        catch (Throwable t) {
            settings.put(LoginModuleOptions.class.getName(), new ExceptionDisplay(displayOrder-1, t));
        }
        // These four locals feed WebAsAbapSettings and stay null when their constructors throw.
        TicketKeystoreEntries ticketKeystoreEntries = null;
        try {
            ticketKeystoreEntries = new TicketKeystoreEntries(displayOrder++, ctx, j2eeSystemInfo);
            // Put into the map only after construction returns, so a failed section never leaves a
            // partial entry.
            settings.put(TicketKeystoreEntries.class.getName(), ticketKeystoreEntries);
        }
        catch (VirtualMachineError vme) { throw vme; } catch (ThreadDeath td) { throw td; }
        catch (Throwable t) {
            settings.put(TicketKeystoreEntries.class.getName(), new ExceptionDisplay(displayOrder-1, t));
        }
        JcoRfcProviderBundles jcoRfcProviderBundles = null;
        try {
            jcoRfcProviderBundles = new JcoRfcProviderBundles(displayOrder++, ctx);
            settings.put(JcoRfcProviderBundles.class.getName(), jcoRfcProviderBundles);
        }
        catch (VirtualMachineError vme) { throw vme; } catch (ThreadDeath td) { throw td; }
        catch (Throwable t) {
            settings.put(JcoRfcProviderBundles.class.getName(), new ExceptionDisplay(displayOrder-1, t));
        }
        PortalSystemlandscapeSystems portalSystemlandscapeSystems = null;
        try {
            portalSystemlandscapeSystems = new PortalSystemlandscapeSystems(displayOrder++);
            settings.put(PortalSystemlandscapeSystems.class.getName(), portalSystemlandscapeSystems);
        }
        catch (VirtualMachineError vme) { throw vme; } catch (ThreadDeath td) { throw td; }
        catch (Throwable t) {
            settings.put(PortalSystemlandscapeSystems.class.getName(), new ExceptionDisplay(displayOrder-1, t));
        }
        UmeProperties umeProperties = null;
        try {
            umeProperties = new UmeProperties(displayOrder++, ctx, j2eeSystemInfo);
            settings.put(UmeProperties.class.getName(), umeProperties);
        }
        catch (VirtualMachineError vme) { throw vme; } catch (ThreadDeath td) { throw td; }
        catch (Throwable t) {
            settings.put(UmeProperties.class.getName(), new ExceptionDisplay(displayOrder-1, t));
        }
        // Must come after the four sections it takes as arguments; placed earlier, it would
        // receive null for them. connectionProperties is used only here.
        try {
            settings.put(WebAsAbapSettings.class.getName(),
                new WebAsAbapSettings(displayOrder++,
                                      j2eeProperties.user,
                                      j2eeSystemInfo,
                                      ticketKeystoreEntries,
                                      jcoRfcProviderBundles,
                                      portalSystemlandscapeSystems,
                                      umeProperties,
                                      connectionProperties));
        }
        catch (VirtualMachineError vme) { throw vme; } catch (ThreadDeath td) { throw td; }
        catch (Throwable t) {
            settings.put(WebAsAbapSettings.class.getName(), new ExceptionDisplay(displayOrder-1, t));
        }
        try {
            // Takes portalSystemlandscapeSystems, so it has to follow that section.
            settings.put(PortalPermissions.class.getName(), new PortalPermissions(displayOrder++, portalSystemlandscapeSystems));
        }
        catch (VirtualMachineError vme) { throw vme; } catch (ThreadDeath td) { throw td; }
        catch (Throwable t) {
            settings.put(PortalPermissions.class.getName(), new ExceptionDisplay(displayOrder-1, t));
        }
        try {
            settings.put(DeployedScas.class.getName(), new DeployedScas(displayOrder++));
        }
        catch (VirtualMachineError vme) { throw vme; } catch (ThreadDeath td) { throw td; }
        catch (Throwable t) {
            settings.put(DeployedScas.class.getName(), new ExceptionDisplay(displayOrder-1, t));
        }
        try {
            settings.put(DeployedSdas.class.getName(), new DeployedSdas(displayOrder++));
        }
        catch (VirtualMachineError vme) { throw vme; } catch (ThreadDeath td) { throw td; }
        catch (Throwable t) {
            settings.put(DeployedSdas.class.getName(), new ExceptionDisplay(displayOrder-1, t));
        }
        try {
            settings.put(DestinationSettings.class.getName(), new DestinationSettings(displayOrder++, ctx));
        }
        catch (VirtualMachineError vme) { throw vme; } catch (ThreadDeath td) { throw td; }
        catch (Throwable t) {
            settings.put(DestinationSettings.class.getName(), new ExceptionDisplay(displayOrder-1, t));
        }
        try {
            // These three sections read j2eeProperties.j2eeUrlPrefix. With a null j2eeProperties
            // the field access throws inside the try, and each becomes an ExceptionDisplay.
            settings.put(J2eeRfcListeners.class.getName(), new J2eeRfcListeners(displayOrder++, ctx, j2eeProperties.j2eeUrlPrefix));
        }
        catch (VirtualMachineError vme) { throw vme; } catch (ThreadDeath td) { throw td; }
        catch (Throwable t) {
            settings.put(J2eeRfcListeners.class.getName(), new ExceptionDisplay(displayOrder-1, t));
        }
        try {
            settings.put(TrexServers.class.getName(), new TrexServers(displayOrder++, ctx, j2eeProperties.j2eeUrlPrefix));
        }
        catch (VirtualMachineError vme) { throw vme; } catch (ThreadDeath td) { throw td; }
        catch (Throwable t) {
            settings.put(TrexServers.class.getName(), new ExceptionDisplay(displayOrder-1, t));
        }
        try {
            settings.put(TrexIndices.class.getName(), new TrexIndices(displayOrder++, ctx, j2eeProperties.j2eeUrlPrefix));
        }
        catch (VirtualMachineError vme) { throw vme; } catch (ThreadDeath td) { throw td; }
        catch (Throwable t) {
            settings.put(TrexIndices.class.getName(), new ExceptionDisplay(displayOrder-1, t));
        }
        try {
            // Built last, with a fixed order of 1 and a reference to this object, once every other
            // section is in the map and while ctx is still set.
            settings.put(CheckResults.class.getName(), new CheckResults(1, this, j2eeProperties));
        }
        catch (VirtualMachineError vme) { throw vme; } catch (ThreadDeath td) { throw td; }
        catch (Throwable t) {
            settings.put(CheckResults.class.getName(), new ExceptionDisplay(displayOrder-1, t));
        }
    }

    /**
     * Needs a prior connect, which sets p4ObjectBroker. Clearing ctx makes getInitialContext
     * return null afterwards, while the settings map is kept.
     */
    public void disconnect() {
        ctx = null;
        p4ObjectBroker.disconnect(this);
    }

    public Map getSettingsMap() {
        return settings.getMap();
    }

    public List getSettingsList() {
        return settings.getList();
    }

    /**
     * Non-null only between connect and disconnect.
     */
    public InitialContext getInitialContext() {
        return ctx;
    }

    /**
     * Builds a text dump. It starts with the j2eeSystemInfo field indented one level, or a
     * placeholder, then a CRLF, then every section's text in ascending display order.
     */
    @Override
    public String toString() {

        String result = "";

        if (j2eeSystemInfo != null) {
            result += StringUtils.indent(j2eeSystemInfo.toString(), 1);
        }
        else {
            result += StringUtils.indent("No initialized.", 1);
        }

        result += "\r\n";

        if (settings != null) {
            Set settingsKeySet = settings.keySet();
            int numKeys = settingsKeySet.size();
            // Sections are indexed by display order so they print sorted rather than in map order.
            // Each needs a distinct order, because a repeated one replaces the earlier section
            // here.
            Map/*<Integer,ITextualContent>*/ orderedTextualContents = new HashMap(numKeys);
            List/*<Integer>*/ displayOrderKeys = new ArrayList(numKeys);
            for (
                Iterator iterator=settingsKeySet.iterator();
                    iterator.hasNext();
            ) {
                String key = (String) iterator.next();
                // Every map value, ExceptionDisplay entries included, must implement
                // ITextualContent, or this cast throws ClassCastException.
                ITextualContent textualContent = (ITextualContent) settings.get(key);
                Integer displayOrder = new Integer(textualContent.getDisplayOrder());
                orderedTextualContents.put(displayOrder, textualContent);
                displayOrderKeys.add(displayOrder);
            }
            // Integers sort numerically, so CheckResults at 1 prints first, then 2, 3 and onward.
            Collections.sort(displayOrderKeys);
            int n = displayOrderKeys.size();
            for (int i=0; i < n; i++) {
                Object displayOrder = displayOrderKeys.get(i);
                ITextualContent textualContent = (ITextualContent) orderedTextualContents.get(displayOrder);
                // Section texts are joined with no separator, so any line breaks must come from
                // each section's own toString.
                result += textualContent.toString();
            }
        }

        return result;
    }
}
