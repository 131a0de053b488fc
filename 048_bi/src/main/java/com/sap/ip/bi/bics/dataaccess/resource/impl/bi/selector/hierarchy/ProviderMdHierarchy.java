/*
 * Wraps one hierarchy metadata record read from an RFC structure. The constructor derives a fixed
 * capability list from its flags and date fields, and most getters read fields on demand. The name
 * combines hierarchy name, version and, when the hierarchy has a validity span, a compact validTo
 * date; it is cached on first use and drives equals and hashCode. Member access is enabled only
 * for ABAP version 1007 or later when the record's flag is set, and it delegates to the owning
 * characteristic.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.hierarchy;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchyDetailsSupport;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchyMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.ProviderMdHierarchyCapability;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.ComponentSerializer;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.RsbolConverter;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderCharacteristic;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProviderMdHierarchy implements IProviderMdHierarchy, IProviderMdHierarchyDetailsSupport,
		IProviderMdHierarchyMemberAccessSupport {

	private final IRfcStructure mdHierarchy;
	private String name;
	/**
	 * Filled only in the constructor, so capability checks and the cached name stay consistent for
	 * the object's life; both node alignments are always present.
	 */
	private final List<ProviderMdHierarchyCapability> capabilities = new ArrayList<ProviderMdHierarchyCapability>(1);
	private final ProviderCharacteristic characteristic;
	/**
	 * Stays false unless the ABAP version is at least 1007 and the record's flag is set.
	 */
	private boolean supportsMemberAccess;

	public ProviderMdHierarchy(IRfcStructure mdHierarchy, ProviderCharacteristic characteristic,
			int abapVersion) {

		this.mdHierarchy = mdHierarchy;

		if (this.mdHierarchy.getBoolean("SUPPORTS_NONE_UNIQUE_LEAVES"))
			capabilities.add(ProviderMdHierarchyCapability.NONE_UNIQUE_LEAVES);

		String fromDate = this.mdHierarchy.getString("DATE_FROM");
		String toDate = this.mdHierarchy.getString("DATE_TO");
		// A DATE_TO of "9999-12-30" marks the hierarchy as time-dependent instead, so no validity
		// span is recorded and getValidFrom, getValidTo and the name ignore the dates.
		if ("9999-12-30".equals(toDate)) {
			capabilities.add(ProviderMdHierarchyCapability.IS_TIME_DEPENDENT);
		} else {
			// Null, zero or open-ended markers are treated as no date: DATE_FROM "0000-00-00" with
			// DATE_TO "9999-12-31" gives two empty strings and no validity span.
			if (fromDate == null || "0000-00-00".equals(fromDate))
				fromDate = "";
			if (toDate == null || "9999-12-31".equals(toDate) || "0000-00-00".equals(toDate))
				toDate = "";
			if (fromDate.length() > 0 || toDate.length() > 0)
				capabilities.add(ProviderMdHierarchyCapability.HAS_VALIDITY_TIME_SPAN);
		}

		capabilities.add(ProviderMdHierarchyCapability.NODE_ALIGNMENT_TOP);
		capabilities.add(ProviderMdHierarchyCapability.NODE_ALIGNMENT_BOTTOM);
		this.characteristic = characteristic;

		// Older versions never read the member-access flag.
		if (abapVersion >= 1007) {
			supportsMemberAccess = mdHierarchy.getBoolean("SUPPORTS_AD_HOC_MEMBER_ACCESS");
		}
	}

	/*
	 * Overridden methods
	 */

	public String getHierarchyName() {
		return mdHierarchy.getString("NAME");
	}

	public String getVersion() {
		return mdHierarchy.getString("VERSION");
	}

	/**
	 * Computed on first call and cached; with a validity span it is name, version and formatted
	 * validTo, otherwise name alone when the version is null or empty, else name and version.
	 */
	public String getName() {
		if (name == null) {
			if (supports(ProviderMdHierarchyCapability.HAS_VALIDITY_TIME_SPAN)) {
				name = ComponentSerializer.serialize(new String[] { getHierarchyName(), getVersion(), formatValidToDate() });
			} else if (getVersion() == null || getVersion().length() <= 0) {
				name = ComponentSerializer.serialize(new String[] { getHierarchyName() });
			} else {
				name = ComponentSerializer.serialize(new String[] { getHierarchyName(), getVersion() });
			}
		}
		return name;

	}

	public String getText() {
		return mdHierarchy.getString("TEXT");
	}

	public boolean supports(CapabilityBase capability) {
		return capabilities.contains(capability);
	}

	public List<ProviderMdHierarchyCapability> getSupportedCapabilities() {
		return capabilities;
	}

	public Date getValidFrom() {
		if (capabilities.contains(ProviderMdHierarchyCapability.HAS_VALIDITY_TIME_SPAN)) {
			String validFrom = mdHierarchy.getString("DATE_FROM");
			// A missing or zero start date is replaced by "1000-01-01" before conversion, so a
			// span with only an end date still gets a start.
			if (validFrom == null || "0000-00-00".equals(validFrom))
				validFrom = "1000-01-01";
			Date overallValidFrom = RsbolConverter.stringToDateBegin(validFrom);
			return overallValidFrom;
		}
		return null;
	}

	public Date getValidTo() {
		if (capabilities.contains(ProviderMdHierarchyCapability.HAS_VALIDITY_TIME_SPAN)) {
			// DATE_TO is passed to the converter unchanged, unlike DATE_FROM above.
			Date overallValidTo = RsbolConverter.stringToDateEnd(mdHierarchy.getString("DATE_TO"));
			return overallValidTo;
		}
		return null;
	}

	public boolean hasAlternativeName() {
		return false;
	}

	public String getAlternativeName() {
		return null;
	}

	public int getDefaultDrillLevel() {

		// Starts at -1 so that a missing field and any negative value both fall back to 2, while 0
		// is kept as 0.
		int drillLevel = -1;
		if (mdHierarchy.hasField("DEFAULT_DRILL_LEVEL"))
			drillLevel = mdHierarchy.getInt("DEFAULT_DRILL_LEVEL");
		if (drillLevel < 0)
			drillLevel = 2; // fallback when no drill level is provided
		return drillLevel;

	}

	public Alignment getDefaultNodeAlignment() {
		if (mdHierarchy.hasField("DEFAULT_NODE_ALIGNMENT")) {
			String provResultPosition = mdHierarchy.getString("DEFAULT_NODE_ALIGNMENT");
			// Only the value "1" means bottom; any other value, or a missing field, gives top.
			if (provResultPosition.equals("1"))
				return Alignment.BOTTOM;
		}
		return Alignment.TOP;
	}

	public boolean supportsPostedNodes() {
		return true;
	}

	/*
	 * 0 = Visible (Default) 1 = No Display
	 */
	public Visibility getDefaultForMemberOfPostedNodeVisibility() {
		// Hidden only when the field exists and is true; otherwise members of posted nodes are
		// visible.
		if (mdHierarchy.hasField("DEFAULT_ALEAFNODSP")) {
			if (mdHierarchy.getBoolean("DEFAULT_ALEAFNODSP")) {
				return Visibility.HIDDEN;
			}
		}
		return Visibility.VISIBLE;
	}

	public boolean supportsMemberOfPostedNodeVisibilityChange() {
		// The backend flag has the inverted meaning.
		if (mdHierarchy.hasField("ALEAFNODCH"))
			return !mdHierarchy.getBoolean("ALEAFNODCH");
		// Without the field, the change is reported as not supported.
		return false;
	}

	public boolean supportsMemberAccess() {
		return supportsMemberAccess;
	}

	public IProviderHierarchy getMemberAccessHierarchy() {
		// Throws unless support was enabled in the constructor, then asks the characteristic for
		// the member access hierarchy of this metadata object.
		if (!supportsMemberAccess()) {
			throw new UnsupportedOperationException();
		}
		return characteristic.getMemberAccessHierarchy(this);
	}

	@Override
	public boolean equals(Object obj) {
		// Any IObject with an equal name counts as equal, even one of another class; hashCode uses
		// the same name, so both stay consistent.
		if (obj instanceof IObject)
			return (getName().equals(((IObject) obj).getName()));
		else
			return false;
	}

	@Override
	public int hashCode() {
		return this.getName().hashCode();
	}

	/**
	 * Splits DATE_TO on "-" and pads a one-digit month or day with a leading zero, so month 7 and
	 * day 5 become "07" and "05", joined after the year with no separators.
	 */
	private String formatValidToDate() {
		String validTo = mdHierarchy.getString("DATE_TO");
		if (validTo != null && !validTo.isEmpty()) {
			String[] parts = validTo.split("-");
			String year = parts[0];
			String month = parts[1];
			String day = parts[2];
			if (month.length() == 1) {
				month = "0" + month;
			}
			if (day.length() == 1) {
				day = "0" + day;
			}
			return year + month + day;
		}
		// A null or empty DATE_TO yields "0".
		return "0";
	}
}
