/*
 * Checks the web-item metadata layer: the definition service built from an application's service
 * manager, the parameters and groups defined as static fields, and F4 values and parameter types.
 * The two service tests first set up a layer through ApplicationFactory, create an application
 * from a service description and ask its service manager for the definition service. They then
 * search its parameters, groups or items by name. The other tests read the static definitions
 * directly, and the last runs the metadata bundle's main with System.out captured.
 */
package com.sap.ip.bi.web.metadata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.ip.bi.base.application.ApplicationFactory;
import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.service.IServiceManagement;
import com.sap.ip.bi.md.bics.BicsMetadataProvider;
import com.sap.ip.bi.metadata.IMdGroup;
import com.sap.ip.bi.metadata.IMdItem;
import com.sap.ip.bi.metadata.IMdParameter;
import com.sap.ip.bi.metadata.MdItemClass;
import com.sap.ip.bi.metadata.MdParameterType;
import com.sap.ip.bi.web.metadata.service.IMetadataDefinitionService;
import com.sap.ip.bi.web.metadata.v070.SharedMetadataCommands;
import com.sap.ip.bi.web.metadata.v070.SharedMetadataParameter;
import com.sap.ip.bi.web.metadata.v070.SharedMetadataParameterGroup;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

/** Web-item metadata (008_bi): the definition service, the shared parameters and commands, F4 values. */
class WebItemMetadataTest {

    @Test
    void definitionServiceGivesTheRegisteredProvidersDefinitions() {
        // Only the base layer is set up here, yet the shared parameters CHECKED and SELECTED and
        // the group PGR_ITEM_DATABINDING must already come from the service.
        ApplicationFactory.initializeBaseLayer();
        IServiceManagement services = ((IApplication) ApplicationFactory.createApplication(
                ApplicationFactory.createApplicationServiceDescription())).getServiceManager();
        // The test instance is passed as the second argument to createService.
        IMetadataDefinitionService definitions = IMetadataDefinitionService.SERVICE_TYPE.createService(services, this);
        assertNotNull(definitions);
        Set<String> parameters = new HashSet<String>();
        for (IMdParameter parameter : definitions.getParameters()) {
            parameters.add(parameter.getName());
        }
        // The failure message lists every parameter name found, so a missing one can be spotted.
        assertTrue(parameters.contains("CHECKED") && parameters.contains("SELECTED"), parameters.toString());
        Set<String> groups = new HashSet<String>();
        for (IMdGroup group : definitions.getGroups()) {
            groups.add(group.getName());
        }
        assertTrue(groups.contains("PGR_ITEM_DATABINDING"), groups.toString());
    }

    @Test
    void definitionServiceListsTheCommandItemsOfTheBicsLayer() {
        // The default layers are set up here, and the BICS provider's RELOAD_DATA command must
        // show up among the service's items.
        ApplicationFactory.initializeDefaultLayers();
        IServiceManagement services = ((IApplication) ApplicationFactory.createApplication(
                ApplicationFactory.createApplicationServiceDescription())).getServiceManager();
        IMetadataDefinitionService definitions = IMetadataDefinitionService.SERVICE_TYPE.createService(services, this);
        IMdItem reload = null;
        // The loop keeps the last item named RELOAD_DATA; reload stays null if there is none, and
        // the second assertion then throws.
        for (IMdItem item : definitions.getItems()) {
            if (item.getName().equals("RELOAD_DATA")) {
                reload = item;
            }
        }
        // assertSame requires the very constant object of BicsMetadataProvider, not an equal copy.
        assertSame(BicsMetadataProvider.COMMAND_RELOAD_DATA, reload);
        assertSame(MdItemClass.CMD, reload.getItemClass());
    }

    @Test
    void sharedParametersAndCommandsAreDefinedInTheirGroups() throws Exception {
        // The parameter must point at the group's static instance, not just at a group of the same
        // name.
        assertSame(SharedMetadataParameterGroup.PGR_ITEM_DATABINDING, SharedMetadataParameter.CHARACTERISTIC.getGroup());
        assertEquals("CHARACTERISTIC", SharedMetadataParameter.CHARACTERISTIC.getName());
        assertNotNull(SharedMetadataCommands.VALIDATE.getName());
        // class initialisation runs the fields top down: a field read before its own initializer
        // ran would leave a null here or among the children of a collection or list
        for (Field field : SharedMetadataParameter.class.getFields()) {
            // Only public static fields whose type is an IMetadataParameter are checked; other
            // public fields of the class are skipped.
            if (Modifier.isStatic(field.getModifiers()) && IMetadataParameter.class.isAssignableFrom(field.getType())) {
                IMetadataParameter parameter = (IMetadataParameter) field.get(null);
                assertNotNull(parameter, field.getName());
                if (parameter.getChildren() != null) {
                    // getChildren is a map here, and no value in it may be null; the field name is
                    // the failure message.
                    assertTrue(!parameter.getChildren().containsValue(null), field.getName());
                }
            }
        }
    }

    @Test
    void f4ValuesAreFoundByNameWhateverTheCase() {
        // The lookup is case-insensitive: "rows" finds F4_ROWS and "FREE" finds F4_FREE.
        assertSame(SharedMetadataParameter.AXIS_Value.F4_ROWS, SharedMetadataParameter.AXIS_Value.get("rows"));
        assertSame(SharedMetadataParameter.AXIS_Value.F4_FREE, SharedMetadataParameter.AXIS_Value.get("FREE"));
        // A name that is not an axis value gives null rather than an exception.
        assertNull(SharedMetadataParameter.AXIS_Value.get("DIAGONAL"));
    }

    @Test
    void selectorViewHasItsOwnF4Type() {
        // SELECTOR_VIEW has an F4 type whose constant is SELECTOR_VIEW_REFERENCE.
        assertEquals("SELECTOR_VIEW_REFERENCE", SharedMetadataParameter.SELECTOR_VIEW.getF4Type().mapToConstant());
    }

    @Test
    void mixedCaseTechnicalNameIsItsOwnType() {
        assertEquals("MIXED_CASE_TECHNICAL_NAME", MdParameterType.MIXED_CASE_TECHNICAL_NAME.mapToConstant());
    }

    @Test
    void bundleActivatorPrintsItsVersion() throws Exception {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        try {
            // The Activator's main must print only its version line on System.out.
            com.sap.ip.bi.bundle.metadata.Activator.main(new String[0]);
        } finally {
            System.setOut(old);
        }
        // The output, trimmed, must be "VERSION: " and four dot-separated numbers.
        assertTrue(out.toString().trim().matches("VERSION: \\d+\\.\\d+\\.\\d+\\.\\d+"), out.toString());
    }
}
