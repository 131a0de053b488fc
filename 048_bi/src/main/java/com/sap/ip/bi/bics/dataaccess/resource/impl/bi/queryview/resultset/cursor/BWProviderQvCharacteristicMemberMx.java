/*
 * Fills a consumer characteristic member at the current cursor position from row-based member and
 * presentation tables reached through its tuple element. refreshData caches the two accessors. It
 * also decides whether the characteristic is a structure or a regular characteristic, and resolves
 * any active hierarchy. notifyAxisCursorChange moves the member accessor to the tuple element's
 * current member index and copies the id, level, type and presentations into the consumer member.
 * postprocessCursorChange then parses the member name into a typed value. refreshData must run
 * before any cursor change, because the cursor methods use the accessors and references it caches.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset.cursor;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IQvAttributeMemberMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IQvCharacteristicMemberMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.impl.ProviderQvAttributeMemberMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.impl.ProviderQvCharacteristicMemberMx;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderLevel;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.RsbolConverter;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.ProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.ProviderQvStructure;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.fieldaccessor.MemberAccessor;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.fieldaccessor.MemberPresentationAccessor;

public class BWProviderQvCharacteristicMemberMx extends
		ProviderQvCharacteristicMemberMx {

	private MemberAccessor m_memberAccessor;
	private MemberPresentationAccessor m_memberPresentationAccessor;
	private BWProviderRsAxisTupleElementMx m_providerTupleElement;
	private ProviderQvCharacteristic m_providerQvCharacteristic;
	/**
	 * After refreshData exactly one of this and m_providerQvCharacteristic is non-null, chosen by
	 * the consumer characteristic's isStructure flag.
	 */
	private ProviderQvStructure m_structure;
	private IProviderQvCharacteristicMember m_providerMember;
	/**
	 * Id of the member at the current cursor position, read from the member accessor on each
	 * cursor change and used for structure lookup and type mapping.
	 */
	private int m_sid;

	/**
	 * Stays null unless the characteristic has an assigned hierarchy that is active; only then are
	 * level numbers mapped.
	 */
	private IProviderHierarchy m_providerHierarchy;

	BWProviderQvCharacteristicMemberMx(BWProviderRsAxisTupleElementMx tupleElement) {
		m_providerTupleElement = tupleElement;
	}
	
	/**
	 * The tuple element reference is cleared too, and refreshData dereferences it, so the instance
	 * cannot be refreshed again after this.
	 */
	public void destroy() {
		m_memberAccessor = null;
		m_memberPresentationAccessor = null;
		m_sid = 0;
		m_providerTupleElement = null;
		m_providerQvCharacteristic = null;
		m_structure = null;
		m_providerMember = null;
		m_providerHierarchy = null;
	}
	
	public void refreshData() {
		m_memberAccessor = m_providerTupleElement.getMemberAccessor();
		m_memberPresentationAccessor = m_providerTupleElement
				.getMemberPresentationAccessor();
		IProviderQvCharacteristic genericCharacteristic = m_providerTupleElement
				.getProviderQvCharacteristic();

		IQvCharacteristic characteristic = getCharacteristicMember()
				.getCharacteristic();
		if (characteristic.isStructure()) {
			m_structure = (ProviderQvStructure) genericCharacteristic;
			m_providerQvCharacteristic = null;
		} else {
			m_providerQvCharacteristic = (ProviderQvCharacteristic) genericCharacteristic;
			m_structure = null;
		}

		// Reset first so that a hierarchy which is no longer assigned or active stops driving
		// level numbers after a refresh.
		m_providerHierarchy = null;
		if (characteristic.isHierarchyAssigned()) {
			IQvHierarchy hierarchy = characteristic.getHierarchy();
			if (hierarchy.isActive()) {
				// The active consumer hierarchy is cast to IObjectProviderAccess to reach its
				// provider-side hierarchy, which supplies level objects by level id.
				IObjectProviderAccess providerAccess = (IObjectProviderAccess) hierarchy;
				m_providerHierarchy = (IProviderHierarchy) providerAccess
						.getProviderObject();
			}
		}
	}
	
	@Override
	public ProviderQvAttributeMemberMx createAttributeMemberProvider() {
		return new BWProviderQvAttributeMemberMx();
	}

	public void notifyAxisCursorChange(int axisPosition,
			int columnPositionWithinTuple) {
		IQvCharacteristicMemberMx member = getCharacteristicMember();
		// setRow must come before every accessor getter, because the getters read whatever row the
		// accessor currently points at.
		int memberIndex = m_providerTupleElement.getMemberIndex();
		m_memberAccessor.setRow(memberIndex);
		m_sid = m_memberAccessor.getMemberId();
		int levelId = m_memberAccessor.getLevel();

		if (m_providerHierarchy != null) {
			int parentId = m_memberAccessor.getParentMemberId();
			// A negative level id, or a level id the hierarchy does not know, skips the update,
			// and the member keeps whatever level number it already had.
			if (levelId >= 0) {
				IProviderLevel providerLevelObject = m_providerHierarchy
						.getLevel(levelId);
				if (providerLevelObject != null) {
					int consumerLevelNumber = providerLevelObject
							.getLevelNumber();
					getCharacteristicMember().setLevelNumber(
							consumerLevelNumber);
				}
			}
		}

		// Structure members are looked up by sid in the structure's own members, and only their
		// key text and type are set; node type and the presentation table are not read.
		if (m_structure != null) {
			m_providerMember = (IProviderQvCharacteristicMember) m_structure.getMember(m_sid);

			if (m_providerMember == null) {
				throw new IllegalStateException("No structure member found for sid: " + m_sid);
			}

			String name = m_providerMember.getName();
			member.setPresentationValue(Presentation.KEY,
					PresentationType.RESULT_SET, name);
			MemberType type = m_providerMember.getType();
			member.setType(type);
		} else {
			member.setNodeTypeId(m_memberAccessor.getNodeTypeId());

			MemberType type = extractMemberType(m_sid);
			member.setType(type);

			member.setDefaultPresentationType(PresentationType.RESULT_SET);

			setupPresentations();
		}
	}

	/**
	 * A member's presentations occupy the 1-based inclusive row range from..to of the presentation
	 * table, and from <= 0 means it has none; from=3, to=5 reads rows 2, 3 and 4.
	 */
	private void setupPresentations() {
		int presentationFrom = m_memberAccessor.getPresentationIndexFrom();

		IQvCharacteristicMemberMx member = getCharacteristicMember();

		if (presentationFrom > 0) {
			int presentationTo = m_memberAccessor.getPresentationIndexTo();

			for (int i = (presentationFrom - 1); i < presentationTo; i++) {
				m_memberPresentationAccessor.setRow(i);

				Presentation presentation = m_memberPresentationAccessor
						.getPresentation();
				int attributeId = m_memberPresentationAccessor.getAttributeId();
				String value = m_memberPresentationAccessor.getValue();

				// A value continued over several rows is not reassembled; the whole cursor change
				// fails instead.
				if (m_memberPresentationAccessor.getContinueValue()) {

					throw new UnsupportedOperationException(
							"Presentation text was escaped. Open an OSS ticket with the query, component BICS");

				}

				// Attribute id 0 belongs to the member itself; any other id is resolved on the
				// provider characteristic and matched to the consumer attribute by name, which
				// only works in the non-structure branch where m_providerQvCharacteristic is set.
				if (attributeId == 0) {
					member.setPresentationValue(presentation,
							PresentationType.RESULT_SET, value);
				} else {
					ProviderAttribute providerAttribute = (ProviderAttribute) m_providerQvCharacteristic
							.getAttributeById(attributeId);

					String attributeName = providerAttribute.getName();
					IAttribute attribute = member.getCharacteristic()
							.getAttribute(attributeName);
					IQvAttributeMemberMx attributeMember = member
							.getAttributeMember(attribute);
					attributeMember.setPresentationValue(presentation,
							PresentationType.RESULT_SET, value);
				}
			}
		}
	}

	/**
	 * Derives a typed value from the trimmed member name according to the info object's value
	 * type; if parsing fails, the member keeps only its string name.
	 */
	public void postprocessCursorChange() {
		IQvCharacteristicMemberMx member = getCharacteristicMember();

		ValueType valueType = member.getInfoObject().getMemberNameValueType();
		String name = member.getName();

		if (name != null && name.length() > 0) {
			name = name.trim();

			if (valueType.isDateBased()) {
				try {
					// The whole trimmed name must parse as an int before RsbolConverter turns it
					// into epoch milliseconds.
					int abapDateValue = Integer.parseInt(name);
					long date = RsbolConverter.intToDateInMillis(abapDateValue);

					member.setDate(date);
				} catch (NumberFormatException ignored) {
					// OK, go for the value
				}
			} else if (valueType == ValueType.TIMESPAN) {
				try {
					int abapDateValue = Integer.parseInt(name);
					long timeSpan = RsbolConverter.intToTimeSpan(abapDateValue);

					member.setTimeSpan(timeSpan);
				} catch (NumberFormatException ignored) {
					// OK, go for the value
				}
			}
			else if (valueType == ValueType.INTEGER) {
				try {
					// Strip a prefix separated by a space.
					int spaceIndex = name.indexOf(' ');
					if (spaceIndex > 0) {
						name = name.substring(spaceIndex + 1);
					}

					int value = Integer.parseInt(name);

					member.setInt(value);
				} catch (NumberFormatException ignored) {
					// OK, go for the value
				}
			} else if (valueType == ValueType.DOUBLE
					|| valueType == ValueType.PERCENT) {
				// The same prefix stripping applies here: "X 1.5" becomes 1.5 and is stored as a
				// double.
				try {
					int spaceIndex = name.indexOf(' ');
					if (spaceIndex > 0) {
						name = name.substring(spaceIndex + 1);
					}

					double value = Double.parseDouble(name);

					member.setDouble(value);
				} catch (NumberFormatException ignored) {
					// OK, go for the value
				}
			}
		}
	}

	public IProviderInfoObjectMember getProviderInfoObjectMember() {
		// The accessor is repositioned here as well, because the member built below reads the
		// current member row.
		int memberIndex = m_providerTupleElement.getMemberIndex();
		m_memberAccessor.setRow(memberIndex);
		IProviderQvCharacteristicMember member = (IProviderQvCharacteristicMember) m_providerQvCharacteristic
				.addMember(null, m_memberAccessor, m_memberPresentationAccessor,
						m_memberAccessor.getTable(),
						m_memberPresentationAccessor.getTable(),
						PresentationType.RESULT_SET);
		return member;
	}

	/**
	 * Negative sids map to HIERARCHY_NODE, and sids below 2000000250 map to MEMBER; above that
	 * only exact matches are special, so 2000000504 gives RESULT and 2000000300 falls back to
	 * MEMBER.
	 */
	private static MemberType extractMemberType(int sid) {
		if (sid < 0) {
			return MemberType.HIERARCHY_NODE;
		}

		if (sid < 2000000250) {
			return MemberType.MEMBER;
		}

		if (sid == 2000000502) {
			return MemberType.CONDITION_OTHERS_RESULT;
		} else if (sid == 2000000599
				|| sid == 2000000504
				) {
			return MemberType.RESULT;
		} else if (sid == 2000000501) {
			return MemberType.CONDITION_RESULT;
		}

		return MemberType.MEMBER;
	}

}
