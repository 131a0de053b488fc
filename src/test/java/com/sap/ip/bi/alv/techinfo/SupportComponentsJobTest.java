/*
 * Starts the list viewer's support components one by one and checks that each builds its view and
 * fills its context from what it reads. These components are the settings control, logger
 * settings, log display, analyzer, technical info supporter and personalization inspector. Each
 * component is created by name, then its view is asked for a root element, which proves the UI
 * tree was built. Some tests first feed the component its input through context elements, then
 * fire a view action or a supply method before reading the context. The personalization test saves
 * a layout as a set user and clears that user in a finally block.
 */
package com.sap.ip.bi.alv.techinfo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.logging.ALVLog;
import com.sap.ip.bi.alv.common.model.ALVConfiguration;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.service.personalization.ccm.impl.PersonalizationFacade;
import com.sap.ip.bi.alv.techinfo.personalization.ccm.inspection.ModelProperty;
import com.sap.ip.bi.alv.techinfo.personalization.ccm.wdp.IPublicP13nInspector;
import com.sap.ip.bi.alv.service.AlvServicesJobTest;
import com.sap.ip.bi.alv.techinfo.logdisplay.wdp.IPublicALVLogDisplayControl;
import com.sap.ip.bi.alv.techinfo.logger.wdp.IPublicALVLoggerControl;
import com.sap.ip.bi.alv.techinfo.logging.ALVSettingsController;
import com.sap.ip.bi.alv.techinfo.techinfo.supporter.wdp.IPublicALVTechInfoSupporter;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponent;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIView;
import com.sap.tc.webdynpro.services.sal.repository.api.WDRepository;

/**
 * The support components of the list viewer, started by the host, build their UI tree and
 * show the data they read.
 */
class SupportComponentsJobTest {

    /**
     * Every check below compares the component's context with the source it reads: the settings
     * controller, the log, the person data.
     */
    @Test
    void supportComponentsBuildTheirUiTreeAndShowTheDataTheyRead() {
        // settings control: one check box per control function, checked as the settings controller has it
        GCIComponent settings = GCIComponent.createComponent("com.sap.ip.bi.alv.techinfo.settings.ALVSettingsControl");
        GCIView settingsView = settings.getView("ALVSettingsControlView");
        IWDNodeElement functions = settings.getContext().getRootNode().getChildNode("Functions", -1).getCurrentElement();
        for (String function : ALVSettingsController.allControlList) {
            // The view holds one check box per control function, named "C" followed by the
            // function name.
            assertNotNull(settingsView.getElement("C" + function));
            // The context attribute named after the function must carry the same on/off value as
            // the controller singleton.
            assertEquals(ALVSettingsController.getInstance().isTurnedOn(function), functions.getAttributeValue(function));
        }

        // logger settings: whether the list viewer logs, and the log levels to choose from
        GCIComponent logger = GCIComponent.createComponent("com.sap.ip.bi.alv.techinfo.logger.ALVLoggerControl");
        // A non-null root element means the logger view built its UI tree.
        assertNotNull(logger.getView("ALVLoggerControlView").getRootElement());
        IPublicALVLoggerControl.IContextNode loggerContext = ((IPublicALVLoggerControl) logger.getController()).wdGetContext();
        assertEquals(ALVLog.getInstance().isLogging(), loggerContext.currentContextElement().getIsLogging());
        // The log level attribute's simple type must offer exactly five values to choose from.
        assertEquals(5, loggerContext.getNodeInfo().getAttribute("logLevel").getModifiableSimpleType().getSVServices().getValues().size());

        // log display of a log that holds no messages, and the analyzer of no list viewer
        GCIComponent logDisplay = GCIComponent.createComponent("com.sap.ip.bi.alv.techinfo.logdisplay.ALVLogDisplayControl");
        ((IPublicALVLogDisplayControl) logDisplay.getController()).wdGetContext().nodeLogInfo().createAndAddLogInfoElement().setLogID("none");
        assertNotNull(logDisplay.getView("ALVLogDisplayView").getRootElement());
        assertEquals(0, logDisplay.getContext().getRootNode().getChildNode("Msgs", -1).size());
        GCIComponent analyzer = GCIComponent.createComponent("com.sap.ip.bi.alv.techinfo.alvanalyzer.ALVAnalyzer");
        assertNotNull(analyzer.getView("ALVAnalyzerView").getRootElement());

        // technical info supporter: the attributes of the context element the info is asked for
        GCIComponent supporter = GCIComponent.createComponent("com.sap.ip.bi.alv.techinfo.techinfo.supporter.ALVTechInfoSupporter");
        IPublicALVTechInfoSupporter tip = (IPublicALVTechInfoSupporter) supporter.getController();
        IWDNode persons = AlvServicesJobTest.persons();
        // The supporter is asked about the first person element, so its general info lists that
        // element's attributes.
        tip.wdGetContext().nodeTechnicalInfoContext().createAndAddTechnicalInfoContextElement().setNodeElement(persons.getElementAt(0));
        // tipSupplyData fills the GeneralInfo node from the element set just before; without the
        // call the section read below would not be filled.
        tip.tipSupplyData();
        assertNotNull(supporter.getView("ALVTechInfoSupporterView").getRootElement());
        IPublicALVTechInfoSupporter.IGeneralInfoElement section = tip.wdGetContext().nodeGeneralInfo().currentGeneralInfoElement();
        assertEquals("Data", section.getHeaderText());
        List<String> shown = new ArrayList<String>();
        for (int i = 0; i < section.nodeGeneralInfoData().size(); i++) {
            IWDNodeElement data = section.nodeGeneralInfoData().getElementAt(i);
            shown.add(data.getAttributeValue("Name") + "=" + data.getAttributeValue("Value"));
        }
        // The order follows the persons node's attributes, and the values are those of its first
        // element.
        assertEquals(List.of("Name=Miller", "FirstName=Ann", "Birthday=1970-03-01", "Salary=4200.00", "Currency=EUR", "Residence=Berlin", "Gender=F"),
                shown);
    }

    /** The longest lifetime the settings control and the logger offer, 12 hours, keeps them for 12 hours. */
    @Test
    void twelveHoursLifetimeLastsTwelveHours() {
        GCIComponent settings = GCIComponent.createComponent("com.sap.ip.bi.alv.techinfo.settings.ALVSettingsControl");
        // 43200000 is 12 hours in milliseconds (12 × 3600 × 1000), so the value set of
        // timerLifetime must use it as a key.
        assertTrue(settings.getContext().getModifiableTypeOf("timerLifetime").getSVServices().getValues().containsKey(43200000L));
        GCIComponent logger = GCIComponent.createComponent("com.sap.ip.bi.alv.techinfo.logger.ALVLoggerControl");
        assertTrue(logger.getContext().getModifiableTypeOf("lifetime").getSVServices().getValues().containsKey(43200000L));
    }

    /** The inspector lists the name and id of the selected item before its other attributes. */
    @Test
    void inspectedAttributesStartWithNameAndId() {
        ModelProperty[] properties = { new ModelProperty("name", "string", "Salary", "LOCAL"), new ModelProperty("id", "string", "", "DEFAULT"),
                new ModelProperty("countRecordsEnabled", "boolean", "true", "LOCAL") };
        // Arrays.sort uses ModelProperty's own ordering; alphabetically countRecordsEnabled would
        // come first, so the expected order shows that name and id are put before all other
        // attributes.
        Arrays.sort(properties);
        assertEquals(List.of("name", "id", "countRecordsEnabled"), Arrays.stream(properties).map(ModelProperty::getName).toList());
    }

    /** P13n inspector: the personalization layout of a list viewer as a tree, the selected item's attributes and the counts. */
    @Test
    void p13nInspectorShowsTheSavedLayoutOfItsFacade() throws Exception {
        System.setProperty("webdynpro.user", "inspector");
        // The try keeps the user property from leaking into other tests even when an assertion
        // fails.
        try {
            GCIComponent persist = GCIComponent.createComponent("com.sap.ip.bi.alv.service.persist.PersistServiceComp");
            ALVConfiguration configuration = (ALVConfiguration) WDRepository.getRepositoryFactory().getRepository(null, "base")
                    .getRepositoryModel(ALVConfiguration.class);
            ALVSettings settings = CommonUtils.createALVSettings(configuration.createALVSettingsList("Inspected"), "ALVSettings0", "", false);
            ColumnUtils.createColumns(settings, AlvServicesJobTest.persons());
            ColumnUtils.getColumn(settings, "Salary").setWidth("80px");
            PersonalizationFacade facade = new PersonalizationFacade(settings, null, null, persist);
            // The layout is saved before the inspector starts, so the inspector has stored data to
            // show.
            facade.save(facade.createColumnRepository());

            GCIComponent inspector = GCIComponent.createComponent("com.sap.ip.bi.alv.techinfo.personalization.ccm.P13nInspector");
            IPublicP13nInspector.IContextNode context = ((IPublicP13nInspector) inspector.getController()).wdGetContext();
            // The inspector gets the facade through a context element; it has no other input.
            context.nodePersonalizationFacade().createAndAddPersonalizationFacadeElement().setP13nFacade(facade);
            GCIView view = inspector.getView("MainView");
            assertNotNull(view.getRootElement());
            // invalidateLayout makes the inspector rebuild its item tree from the facade; the tree
            // is read only after this action.
            view.fireAction("invalidateLayout", Map.of());

            IPublicP13nInspector.IItemElement layout = context.nodeItem().getItemElementAt(0);
            assertEquals("Layout", layout.getText());
            List<String> shown = new ArrayList<String>();
            for (int i = 0; i < layout.nodeChildItems().size(); i++) {
                shown.add(layout.nodeChildItems().getItemElementAt(i).getText());
            }
            assertEquals(List.of("ColumnSettings", "FieldSettings", "TableSettings"), shown);
            IPublicP13nInspector.IStatisticElement counts = context.currentStatisticElement();
            // All 33 attributes split into 26 local and 7 default ones (26 + 7 = 33), with none
            // inherited.
            assertEquals(List.of(33, 26, 7, 0), List.of(counts.getQuantAll(), counts.getQuantLocal(), counts.getQuantDefault(), counts.getQuantInherited()));

            // the user selects the column Salary in the tree
            layout.nodeChildItems().setLeadSelection(0);
            // Selecting ColumnSettings first and then its child at index 3 reaches Salary, the
            // fourth column of the persons node.
            layout.nodeChildItems().getItemElementAt(0).nodeChildItems().setLeadSelection(3);
            // This action refills the selection attribute descriptors from the items now selected.
            view.fireAction("invalidateSelectionAttributeNode", Map.of());
            shown.clear();
            for (int i = 0; i < context.nodeSelectionAttributeDescriptor().size(); i++) {
                IPublicP13nInspector.ISelectionAttributeDescriptorElement a = context.nodeSelectionAttributeDescriptor().getSelectionAttributeDescriptorElementAt(i);
                assertEquals("Layout\\ColumnSettings\\Salary", a.getPath());
                shown.add(a.getName() + "=" + a.getValue() + " " + a.getValueSource());
            }
            // Name and id come first, as in the sort test; width shows LOCAL because it was set to
            // 80px before saving.
            assertEquals(List.of("name=Salary LOCAL", "id= DEFAULT", "position=4 LOCAL", "width=80px LOCAL"), shown);
        } finally {
            System.clearProperty("webdynpro.user");
        }
    }
}
