package com.sap.ip.bi.sdk.dac.converter.oqqv.selector.hierarchy;

import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIProviderLoggingService;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIProviderObject;
import com.sap.ip.bi.sdk.dac.converter.oqqv.util.BIMetadata;
import com.sap.ip.bi.sdk.dac.converter.oqqv.util.BIOqqvInfo;
import com.sap.ip.bi.sdk.dac.result.IBICursorColumn;
import com.sap.ip.bi.sdk.dac.result.IBIResultSet;

import java.sql.SQLException;

/**
 * Base class for the representation of hierarchy nodes.
 */
public abstract class BIProviderNodeBase extends BIProviderObject implements IProviderCharacteristicMember {

	private final static BIProviderLoggingService traceLocation = BIProviderLoggingService
			.getLocation(BIProviderNodeBase.class);

	/**
	 * OQQV information object.
	 */
	protected final BIOqqvInfo info;

	/**
	 * The name of the member.
	 */
	private String name;

	/**
	 * the text of the member.
	 */
	private String text;

	/**
	 * Construct hierarchy node
	 *
	 * @param info
	 *            OQQV info object
	 */
	protected BIProviderNodeBase(BIOqqvInfo info) {
		this.info = info;
	}

	/**
	 * Initialize PROVIDER node based on OQQV result set
	 *
	 * @param parentObjectName
	 *            the parent object name
	 * @param rs
	 *            the OQQV result set
	 * @throws SQLException
	 */
	protected void Init(String parentObjectName, IBIResultSet rs) throws SQLException {

		// The unique name is read first but is only passed on to the id builder below; the node
		// does not store it.
		String memberUniqueName = rs.getString(IBICursorColumn.MEMBER_UNIQUE_NAME.toString());

		// set text and name
		setText(rs.getString(IBICursorColumn.MEMBER_CAPTION.toString()));
		// The text must be set before the name, because the member id is built from getText().
		// Swapping the two calls would pass a null caption to getMemberId.
		setName(BIMetadata.getMemberId(parentObjectName, getText(), memberUniqueName));
	}

	/**
	 * set name
	 *
	 */
	private void setName(String name) {
		this.name = name;
	}

	/**
	 * set text
	 *
	 * @param text
	 *            text
	 */
	private void setText(String text) {
		this.text = text;
	}

	public String getName() {
		// The getter is wrapped in try/finally so the trace always records a matching exit for
		// every entry.
		try {
			traceLocation.entering("getName()");
			return name;
		} finally {
			traceLocation.exiting();
		}
	}

	public String getText() {
		try {
			traceLocation.entering("getText()");
			return text;
		} finally {
			traceLocation.exiting();
		}
	}

	public abstract MemberType getType();

	/**
	 * Returns the info objects of the object
	 *
	 * @return Info object
	 */
	public abstract IProviderInfoObject getInfoObject();

}
