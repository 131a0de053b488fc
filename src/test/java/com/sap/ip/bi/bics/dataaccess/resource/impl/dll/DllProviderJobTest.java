/*
 * Checks that a relational service on the native-library provider is refused when the library it
 * names cannot be found. The object factory's default layers must map the relational source
 * service of kind DLL to DllRelationalProvider. A file-system system under alias LOCAL then gives
 * the application a system to point at. The request names a library that is not present, so
 * creation yields null and the description records NOT_AVAILABLE.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.dll;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.sap.ip.bi.base.application.ApplicationFactory;
import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.base.ServiceCreationResult;
import com.sap.ip.bi.base.service.connection.impl.StandaloneConnectorLandscape;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactoryBase;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRelationalQuery;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRelationalServiceDescription;
import java.nio.file.Path;
import java.util.Properties;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The consumer services: the native-library provider (047_bi) without its library. */
class DllProviderJobTest {

  @Test
  void providerIsNotApplicableWithoutItsNativeLibrary(@TempDir Path dir) {
    IObjectFactoryBase objectFactory = ApplicationFactory.initializeDefaultLayers();
    // Without this mapping the null below could come from some other provider, and the rest of the
    // test would then prove nothing about DllRelationalProvider.
    assertEquals(DllRelationalProvider.class.getName(),
        objectFactory.getClassName("SERVICE", "BICS_PROVIDER_RELATIONAL_SOURCE", "DLL"));
    Properties system = new Properties();
    system.put("ConnectionType", "FILE");
    system.put("PATH", dir.toString());
    StandaloneConnectorLandscape.init().setSystem("LOCAL", system);
    IApplication application = (IApplication) ApplicationFactory.createApplication(ApplicationFactory.createApplicationServiceDescription());

    IRelationalServiceDescription description = IRelationalQuery.SERVICE_TYPE
        .createServiceDescription(application.getSessionAnchor());
    description.setSystemAlias("LOCAL");
    description.getProperties().setProperty(DllRelationalProvider.DLL_NAME, "bics_relational_provider_not_installed");
    // Creation answers null instead of throwing, and the reason is read afterwards from the
    // description, which keeps the result of its last attempt.
    assertNull(application.createService(description, this, true));
    assertEquals(ServiceCreationResult.NOT_AVAILABLE, description.getLastCreationAttemptResult());
  }
}
