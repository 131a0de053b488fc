package com.sap.ip.bi.alv.techinfo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.sap.ip.bi.alv.common.logging.ALVLog;
import com.sap.ip.bi.alv.service.AlvServicesJobTest;
import com.sap.ip.bi.alv.techinfo.logdisplay.wdp.IPublicALVLogDisplayControl;
import com.sap.ip.bi.alv.techinfo.logger.wdp.IPublicALVLoggerControl;
import com.sap.ip.bi.alv.techinfo.logging.ALVSettingsController;
import com.sap.ip.bi.alv.techinfo.techinfo.supporter.wdp.IPublicALVTechInfoSupporter;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponent;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIView;

/**
 * Job: the support components of the list viewer, started by the host, build their UI tree and
 * show the data they read.
 */
class SupportComponentsJobTest {

    @Test
    void supportComponentsBuildTheirUiTreeAndShowTheDataTheyRead() {
        // settings control: one check box per control function, checked as the settings controller has it
        GCIComponent settings = GCIComponent.createComponent("com.sap.ip.bi.alv.techinfo.settings.ALVSettingsControl");
        GCIView settingsView = settings.getView("ALVSettingsControlView");
        IWDNodeElement functions = settings.getContext().getRootNode().getChildNode("Functions", -1).getCurrentElement();
        for (String function : ALVSettingsController.allControlList) {
            assertNotNull(settingsView.getElement("C" + function));
            assertEquals(ALVSettingsController.getInstance().isTurnedOn(function), functions.getAttributeValue(function));
        }

        // logger settings: whether the list viewer logs, and the log levels to choose from
        GCIComponent logger = GCIComponent.createComponent("com.sap.ip.bi.alv.techinfo.logger.ALVLoggerControl");
        assertNotNull(logger.getView("ALVLoggerControlView").getRootElement());
        IPublicALVLoggerControl.IContextNode loggerContext = ((IPublicALVLoggerControl) logger.getController()).wdGetContext();
        assertEquals(ALVLog.getInstance().isLogging(), loggerContext.currentContextElement().getIsLogging());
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
        tip.wdGetContext().nodeTechnicalInfoContext().createAndAddTechnicalInfoContextElement().setNodeElement(persons.getElementAt(0));
        tip.tipSupplyData();
        assertNotNull(supporter.getView("ALVTechInfoSupporterView").getRootElement());
        IPublicALVTechInfoSupporter.IGeneralInfoElement section = tip.wdGetContext().nodeGeneralInfo().currentGeneralInfoElement();
        assertEquals("Data", section.getHeaderText());
        List<String> shown = new ArrayList<String>();
        for (int i = 0; i < section.nodeGeneralInfoData().size(); i++) {
            IWDNodeElement data = section.nodeGeneralInfoData().getElementAt(i);
            shown.add(data.getAttributeValue("Name") + "=" + data.getAttributeValue("Value"));
        }
        assertEquals(List.of("Name=Miller", "FirstName=Ann", "Birthday=1970-03-01", "Salary=4200.00", "Currency=EUR", "Residence=Berlin", "Gender=F"),
                shown);
    }
}
