/*
 * Declares what the generic service bundle contributes: initialize maps service keys, mostly
 * paired with a qualifier such as BW, to their implementing classes, and collectRsAdminParameters
 * lists two parameters taken from ApplicationProperties. Both override RegistratorBase hooks, and
 * the Activator calls initialize before it reads the properties.
 */
package com.sap.ip.bi.bundle.service.generic;

import com.sap.ip.bi.base.application.ApplicationProperties;
import com.sap.ip.bi.base.application.customerexits.rfcproxy.impl.RfcExitService;
import com.sap.ip.bi.base.application.service.RfcService;
import com.sap.ip.bi.base.application.service.impl.application.BWMasterSystemSettingsService;
import com.sap.ip.bi.base.application.service.impl.service.ServiceValidationDataWriter;
import com.sap.ip.bi.base.application.service.impl.statistic.StatisticService;
import com.sap.ip.bi.base.application.service.rfcproxy.base.RfcDispatcherServiceTest;
import com.sap.ip.bi.base.bundle.IActivatorBase;
import com.sap.ip.bi.base.bundle.impl.RegistratorBase;
import com.sap.ip.bi.base.rsadmin.RSAdminParameter;

import java.util.ArrayList;
import java.util.List;

public class Registrator extends RegistratorBase {

    public Registrator(IActivatorBase activatorBase) {
        super(activatorBase);
    }

    @Override
    public void initialize() {
        this.addService("SERVER_STATISTIC", "BW", StatisticService.class);
        this.addService("SERVICE_VALIDATION_DATA_WRITER", "BW", ServiceValidationDataWriter.class);
        // The two literals join at compile time into one identifier, RSWR_SERVICE_DISPATCHER_TEST.
        this.addService("RFC_FUNCTION_MODULE", "RSWR_SERVICE_DISPA"
            + "TCHER_TEST", RfcDispatcherServiceTest.class);
        this.addService("MASTER_SYSTEM_SETTINGS", "BW",
            BWMasterSystemSettingsService.class);
        // Registered without a second qualifier, unlike the other entries.
        this.addService("RFC_ACCESS", RfcService.class);
        this.addService("CUSTOMER_EXIT", "ABAP_CLASS",
            RfcExitService.class);
    }

    @Override
    protected List<RSAdminParameter> collectRsAdminParameters() {
        // A new list is built on each call, holding the master system type and then the statistic
        // session id.
        List<RSAdminParameter> rsAdminParameters = new ArrayList<RSAdminParameter>();

        rsAdminParameters.add(ApplicationProperties.PROPERTY_MASTER_SYSTEM_TYPE);
        rsAdminParameters.add(ApplicationProperties.PROPERTY_STATISTIC_SESSION_ID);

        return rsAdminParameters;
    }

}
