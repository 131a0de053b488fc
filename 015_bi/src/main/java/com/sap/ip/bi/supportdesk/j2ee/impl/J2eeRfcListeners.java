/*
 * Builds a two-column table of the RFC listeners registered with the portal RFC engine service,
 * read once in the constructor. Each entry of the engine's listener map becomes one row holding
 * the listener name and the service name. The names are also kept in a map so hasRfcListener can
 * check membership.
 */
package com.sap.ip.bi.supportdesk.j2ee.impl;

import com.sap.ip.bi.supportdesk.model.AbstractTableModel;
import com.sap.ip.bi.supportdesk.model.AbstractTableRow;
import com.torberel.portal.prt.runtime.PortalRuntime;
import com.torberel.portal.prt.service.rfc.IRFCEngineService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.naming.InitialContext;

public class J2eeRfcListeners extends AbstractTableModel {
    /**
     * Both key and value are the listener name; only containsKey is used on it.
     */
    private final HashMap<String, String> listenerMap = new HashMap<String, String>();

    public static final String NAME_COLUMN = "name";

    public static final String SERVICE_COLUMN = "service";

    public J2eeRfcListeners(final int displayOrder, final InitialContext ctx, final String j2eeUrlPrefix) {
        super(displayOrder);
        addColumnMetadata(NAME_COLUMN, "Name", true);
        addColumnMetadata(SERVICE_COLUMN, "Service", false);

        final IRFCEngineService service = (IRFCEngineService) PortalRuntime.getRuntimeResources().getService( "com.sap.portal.runtime.application.rfcengine.RFCEngine" );
        // Each key and value is cast to String, so an entry of another type ends construction with
        // a ClassCastException.
        final Map listeners = service.getListServiceFunctionRegistered();
        final Iterator itr = listeners.entrySet().iterator();

        while (itr.hasNext()) {
            final Map.Entry entry = (Map.Entry) itr.next();
            final String listenerName = (String) entry.getKey();
            final String serviceName = (String) entry.getValue();
            final J2eeRfcListener listener = new J2eeRfcListener(this, listenerName, serviceName);
            addRow(listener);
            listenerMap.put(listenerName, listenerName);
        }
    }

    /**
     * Answers only for names present when the table was built; listeners registered afterwards are
     * not seen.
     */
    public boolean hasRfcListener(final String listenerName) {
        return listenerMap.containsKey(listenerName);
    }

    public String getTitle() {
        return "RFC listeners";
    }

    /**
     * Stores the listener name first and the service name second, matching the column order
     * declared in the constructor.
     */
    public class J2eeRfcListener extends AbstractTableRow {
        public J2eeRfcListener(final J2eeRfcListeners listeners, final String listenerName, final String serviceName) {
            super(listeners, new Object[] { listenerName, serviceName });
        }
    }

}
