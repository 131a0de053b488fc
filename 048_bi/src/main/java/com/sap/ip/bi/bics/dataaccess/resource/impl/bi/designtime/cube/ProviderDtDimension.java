/*
 * Design-time view of a cube dimension, built either from an RFC metadata row or from just a name.
 * With a row, name and text come from the superclass and the characteristics are built lazily from
 * the row's INFO_OBJECTS table. With only a name the metadata is null, so text and characteristics
 * come back null.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.cube;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTableRow;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.cube.IProviderDtDimension;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.ProviderDtCharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.ProviderDtObject;

import java.util.ArrayList;
import java.util.List;

public class ProviderDtDimension extends ProviderDtObject implements IProviderDtDimension {

	private final ProviderDtCube cube;
        private List<ProviderDtCharacteristic> characteristics;
    private String name;

	public ProviderDtDimension( final ProviderDtCube cube, final IRfcTableRow metaData ) {
		super( metaData );
		this.cube = cube;
	}

    public ProviderDtDimension(ProviderDtCube cube, String name) {
        super(null);
        this.cube = cube;
        this.name = name;
    }

    @Override
    public String getName() {
        // A name given to the name-only constructor takes precedence over anything read from
        // metadata.
        if (name != null) {
            return name;
        }
        return super.getName();
    }

	@Override
	public boolean hasAlternativeName() {
		return false;
	}

	@Override
	public String getText() {
		return (metaData == null) ? null : super.getText();
	}

	@SuppressWarnings("unchecked")
	public List<ProviderDtCharacteristic> getCharacteristics() {
		// The list is built on the first call and cached; without metadata nothing is cached, so
		// every call returns null.
		if ( characteristics == null ) {
			if ( metaData == null ) {
				return null;
			}
			final IRfcTable infoObjectsTable = metaData.getTable( "INFO_OBJECTS" );
			characteristics = new ArrayList( infoObjectsTable.size() );
			// Resets the cursor so the nextRow loop starts at the first row whatever position an
			// earlier read left, and one characteristic is created per row.
			infoObjectsTable.beforeFirstRow();
			while ( infoObjectsTable.nextRow() ) {
				characteristics.add( new ProviderDtCharacteristic( cube, infoObjectsTable.getTableRow() ) );
			}
		}
		return characteristics;
	}
}
