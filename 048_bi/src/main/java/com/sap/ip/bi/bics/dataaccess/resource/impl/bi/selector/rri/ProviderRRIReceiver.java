/*
 * Represents a jump target for report-to-report calls and performs the jump through the backend
 * function BICS_PROV_RRI. processRRI first checks the sender type and synchronizes the selection
 * object's server state. It then sets the receiver name and, for IProviderRRISender senders, the
 * member context and the focus characteristic, and runs the function. The return code selects the
 * result: a URL, a set of name/value properties, or a no-processing result.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.rri;

import com.sap.ip.bi.base.application.exceptions.ApplicationProgramErrorException;
import com.sap.ip.bi.base.application.rri.IReceiver;
import com.sap.ip.bi.base.application.rri.IResult;
import com.sap.ip.bi.base.application.rri.ISender;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.IBIProviderObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset.ProviderRsAxisTupleBase;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset.ProviderRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset.ProviderRsDataCell;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset.ProviderRsDataCellNull;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderSelectionObject;

import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public class ProviderRRIReceiver implements IReceiver {

    private final String             name;
    private final String             text;
    private final ProviderSelectionObject selectionObject;

    /**
     * Reads NAME and TEXT from the given structure; when a table is passed, these come from its
     * current row.
     */
    public ProviderRRIReceiver( final IRfcStructure receiver,
                                final ProviderSelectionObject selectionObject) {
        super();
        this.name = receiver.getString ("NAME");
        this.text = receiver.getString ("TEXT");
        this.selectionObject = selectionObject;
    }

    /*
     * Creates a generic receiver with an empty receiver name
     */
    public ProviderRRIReceiver( final ProviderSelectionObject selectionObject) {
        super();
        this.name = "";
        this.text = "Generic receiver";
        this.selectionObject = selectionObject;
    }

    public boolean isApplicable( final ISender sender ) {
        // Only these six concrete types are accepted. Any other sender, even one implementing
        // IProviderRRISender, makes processRRI throw.
        if (sender instanceof ProviderSelectionObject || sender instanceof ProviderCharacteristicMember
                || sender instanceof ProviderRsAxisTupleBase || sender instanceof ProviderRsAxisTupleElement
                || sender instanceof ProviderRsDataCell || sender instanceof ProviderRsDataCellNull )
            return true;
        return false;
    }

    public IResult processRRI( final ISender sender ) {

        if( !this.isApplicable (sender) )
            throw new ApplicationProgramErrorException("Not an applicable sender!");

        // Runs before the function is created and executed, so the call follows the synchronized
        // server state.
        this.selectionObject.synchronizeServerState();
        final IRfcFunction rfcCallStructure = this.selectionObject.getRfcProxy().createFunctionWithoutGracefulFailure (
                "BICS_PROV_RRI");
        final IRfcStructure importingParams = rfcCallStructure.getImportingParameters();
        importingParams.set("I_RECEIVER_NAME", this.getName());

        final IRfcStructure tablesParams = rfcCallStructure.getTablesParameters();
        IRfcTable memberContext = tablesParams.getTable("I_T_MEMBER_CONTEXT");

        // possible member context values to be transferred if sender implements proper interface
        if (sender instanceof IProviderRRISender) {
            final List members = ((IProviderRRISender) sender).getMemberContext();
            if (members != null) {
                for (Iterator it = members.iterator(); it.hasNext();) {
                    final IProviderCharacteristicMember member = (IProviderCharacteristicMember) it.next();
                    // Each member gets one row, which is appended first and then filled. The
                    // member's info object must be a ProviderInfoObject and the member an
                    // IBIProviderObject, or the casts fail. A null list leaves the context table
                    // empty.
                    memberContext.appendRow();
                    memberContext.set("CHARACTERISTIC_ID", ((ProviderInfoObject)member.getInfoObject()).getId());
                    memberContext.set("MEMBER_ID", ((IBIProviderObject)member).getId());
                }
            }

            // there may be an additional context information: the focus characteristic
            if (importingParams.hasField ("I_FOCUS_CHARACTERISTIC_ID")) {
                IProviderCharacteristic focusCharacteristic = ((IProviderRRISender) sender).getFocusCharacteristic();
                if (focusCharacteristic != null)
                    importingParams.set("I_FOCUS_CHARACTERISTIC_ID", ((ProviderInfoObject)focusCharacteristic).getId());
            }
        }


        rfcCallStructure.execute();

        final IRfcStructure exportingParams = rfcCallStructure.getExportingParameters();
        final int resultCode = exportingParams.getInt("E_RETURN_CODE");
        // Return code 1 gives a URL result and 2 reads E_T_PROPERTIES. Any other code, for example
        // 0, falls through to the nothing result.
        switch( resultCode ) {
        case 1:
            return new ProviderRRIResultUrl(exportingParams.getString( "E_URL"));
        case 2:
            final ProviderRRIResultProperties properties = new ProviderRRIResultProperties();
            final Properties propertiesImpl = properties.getProperties();
            final IRfcTable tablePropertyList = tablesParams.getTable( "E_T_PROPERTIES");
            // The cursor is reset before iterating so that every row is read. A repeated NAME
            // overwrites the earlier value, because Properties is a map.
            tablePropertyList.beforeFirstRow();
            while( tablePropertyList.nextRow() )
                propertiesImpl.put( tablePropertyList.getString( "NAME"),
                            tablePropertyList.getString( "VALUE"));
            return properties;
        default:
            break;
        }

        return new ProviderRRIResultNothing();
    }

    public String getName() {
        return this.name;
    }

    /**
     * Receivers never carry an alternative name.
     */
    public boolean hasAlternativeName() {
        return false;
    }

    public String getAlternativeName() {
        return null;
    }

    public String getText() {
        return this.text;
    }

}
