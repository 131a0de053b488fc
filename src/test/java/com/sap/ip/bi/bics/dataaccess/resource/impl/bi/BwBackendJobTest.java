package com.sap.ip.bi.bics.dataaccess.resource.impl.bi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.ip.bi.base.application.ApplicationFactory;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactoryBase;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.ProviderQueryView;
import com.sap.ip.bi.bics.objectservices.resource.impl.bi.BWOsProvider;
import com.sap.ip.bi.bics.persistence.views.impl.ViewPersistenceService;
import com.sap.conn.jco.JCo;
import com.sap.conn.jco.JCoFunction;
import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.service.connection.impl.StandaloneConnectorLandscape;
import com.sap.ip.bi.bics.objectservices.consumer.IOsConsumerGateway;
import com.sap.ip.bi.bics.objectservices.consumer.IOsConsumerNode;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeLeaf;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeTopLevel;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs of the backend-system parts (048, 053, 054, 057): bundles, and the backend reached through the RFC proxy. */
class BwBackendJobTest {

  private static final BackendStandIn backend = new BackendStandIn();

  private static IApplication application;

  private static final String NODE = "NODE_ID,PARENT_ID,OBJ_KEY,OBJ_TEXT,OBJ_TYPE,SUBOBJECT_TYPE,OBJ_TECHNAME,ISFOLDER";

  @BeforeAll
  static void backendSystem() {
    // the info-area tree of the backend: an area with two info providers
    backend.on("RSOBJS_GET_NODES", "I_S_PARAMS(OBJ_TYPE,OBJ_KEY,OBJ_VIEW,DISP_MODE,EXPAND_NODE_ID)"
        + " I_S_SEARCH_PARAMS(SEARCH_STRING,SEARCH_IN_KEY,SEARCH_IN_TEXT) I_T_SEARCH_ATTR[SEARCH_ATR,VALUE]"
        + " | E_T_NODES[" + NODE + ",ROLE_KEY,ATTRIB_KEY,ATTRIB_TEXT,EXPANDER,LAST_CHANGED,LAST_CHANGED_BY,ICON_TYPE]"
        + " E_T_NODE_PROPERTIES[NODE_ID,PROP_KEY,PROP_NAME,PROP_VALUE,PROP_VALUE_INT]", (JCoFunction f) -> {
          String expand = f.getImportParameterList().getStructure("I_S_PARAMS").getString("EXPAND_NODE_ID");
          if (expand.isEmpty()) {
            BackendStandIn.rows(f.getExportParameterList().getTable("E_T_NODES"), NODE,
                "1;0;SALES;Sales;AREA;;;X");
          } else if (expand.equals("1")) {
            BackendStandIn.rows(f.getExportParameterList().getTable("E_T_NODES"), NODE,
                "2;1;SALESCUBE;Sales cube;IPRO;CUBE;;", "3;1;SALESDSO;Sales orders;IPRO;ODSO;;");
          }
        });
    JCo.setBackend(backend);
    ApplicationFactory.initializeDefaultLayers();
    Properties system = new Properties();
    system.put("ConnectionType", "JCO");
    system.put("Client", "001");
    system.put("Language", "EN");
    system.put("UserName", "TESTER");
    system.put("ApplicationServer", "127.0.0.1");
    system.put("SystemNumber", "00");
    StandaloneConnectorLandscape.init().setSystem("BW", system);
    application = (IApplication) ApplicationFactory.createApplication(ApplicationFactory.createApplicationServiceDescription());
  }

  @Test
  void objectServicesListTheInfoProvidersOfTheBackend() {
    IOsConsumerGateway gateway = (IOsConsumerGateway) application.createService(
        IOsConsumerGateway.SERVICE_TYPE.createServiceDescription(application.getSessionAnchor()), this, false);
    IOsConsumerNode system = gateway.getSystemNode("BW");
    OsNodeType[] infoProviders = { OsNodeTypeLeaf.INFOPROVIDER };
    IOsConsumerNode infoAreas = null;
    for (IOsConsumerNode top : system.getChildren()) {
      infoAreas = top.getType() == OsNodeTypeTopLevel.SYS_INFOAREA_TOPLEVEL ? top : infoAreas;
    }
    IOsConsumerNode[] areas = infoAreas.getChildren(infoProviders);
    assertEquals(1, areas.length);
    assertEquals("SALES", areas[0].getName());
    List<String> names = new ArrayList<String>();
    for (IOsConsumerNode provider : areas[0].getChildren(infoProviders)) {
      names.add(provider.getName() + " " + provider.getText() + " " + provider.getType());
    }
    assertEquals(List.of("SALESCUBE Sales cube Infocube", "SALESDSO Sales orders DatastoreObject"), names);
  }

  @Test
  void activatorsPrintTheirVersionsAndBundlesRegisterTheBackendServices() throws Exception {
    for (String bundle : new String[] { "conv.dac.res.bi", "conv.dac.res.bi.os", "bics.modules", "service.bics" }) {
      PrintStream old = System.out;
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      System.setOut(new PrintStream(out));
      try {
        Class.forName("com.sap.ip.bi.bundle." + bundle + ".Activator").getMethod("main", String[].class)
            .invoke(null, (Object) new String[0]);
      } finally {
        System.setOut(old);
      }
      assertTrue(out.toString().trim().matches("VERSION: \\d+\\.\\d+\\.\\d+\\.\\d+"), bundle + ": " + out);
    }
    IObjectFactoryBase objectFactory = ApplicationFactory.initializeDefaultLayers();
    assertEquals(ProviderQueryView.class.getName(), objectFactory.getClassName("SERVICE", "BICS_PROVIDER_QUERY_VIEW", "BW"));
    assertEquals(BWOsProvider.class.getName(), objectFactory.getClassName("SERVICE", "BICS_PROVIDER_OBJECT_SERVICES", "BW"));
    assertEquals(ViewPersistenceService.class.getName(), objectFactory.getClassName("SERVICE", "BICS_PERSISTENCE_VIEWS"));
    assertTrue(objectFactory.getRegistrationActivator().hasBundle("com.sap.ip.bi.bundle.bics.modules"));
  }
}
