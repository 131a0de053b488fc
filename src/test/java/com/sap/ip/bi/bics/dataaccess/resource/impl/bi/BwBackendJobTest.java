package com.sap.ip.bi.bics.dataaccess.resource.impl.bi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.ip.bi.base.application.ApplicationFactory;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactoryBase;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.ProviderQueryView;
import com.sap.ip.bi.bics.objectservices.resource.impl.bi.BWOsProvider;
import com.sap.ip.bi.bics.persistence.views.impl.ViewPersistenceService;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.Test;

/** Jobs of the backend-system parts (048, 053, 054, 057): bundles, and the backend reached through the RFC proxy. */
class BwBackendJobTest {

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
