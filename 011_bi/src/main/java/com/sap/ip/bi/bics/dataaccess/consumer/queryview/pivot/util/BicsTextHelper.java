/*
 * Turns query-view objects and selection components into display strings and icon references for a
 * pivot view. Element texts fall back from text to alternative name to the bracketed technical
 * name, and debug mode appends that name. Component descriptions render ranges and intervals as
 * "low ~ high", with "???" for a missing bound. The icon reference and icon text methods map a
 * range's operator and sign to a shared mime constant or a localized label. getText dispatches on
 * the object's runtime type and hands members to the two member-text methods; every method is
 * static and no state is kept.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.util;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IInterval;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IRange;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISingleMember;
import com.sap.ip.bi.shared.SharedMimes;
import com.sap.ip.bi.shared.SharedText;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

public class BicsTextHelper {

	/**
	 * Returns text when it is non-null and non-empty, otherwise name, which may itself be null;
	 * for example ("M1", "") gives "M1" and ("M1", "Material") gives "Material".
	 */
	public static String createElementDescription(String name, String text) {
		String desc;
		if ((text != null) && !"".equals(text)) {
			desc = text;
		} else {
			desc = name;
		}
		return desc;
	}

	/**
	 * In debug mode the technical name is appended in brackets, unless the fallback already
	 * produced a bracketed string. For example, text "Material" with name "M1" gives "Material
	 * [M1]". With no text and no alternative name the result is just "[M1]", so the name is not
	 * shown twice.
	 */
	public static String createElementText(String name, String alternativeName, String text, boolean debugMode) {
		String output;
		if (debugMode == true) {
			// The builder comes from the factory and is finished by resolveAndRelease below, which
			// yields the built string.
			BiStringBuilder buffer = BiStringBuilderFactory.getNextAvailable(BicsTextHelper.class);
			String origin = createElementText2(name, alternativeName, text);
			buffer.append(origin);
			// Any result starting with "[" skips the suffix, including a text that happens to
			// begin with a bracket.
			if (origin.startsWith("[") == false) {
				buffer.append(" [");
				buffer.append(name);
				buffer.append("]");
			}
			output = buffer.resolveAndRelease();
		} else {
			output = createElementText2(name, alternativeName, text);
		}
		return output;
	}

	/**
	 * Precedence is text, then alternative name, then "[" + name + "]". Empty strings count as
	 * absent for the first two, but an empty name still yields "[]". Only when all three are null
	 * or empty with a null name is "" returned.
	 */
	private static String createElementText2(String name, String alternativeName, String text) {
		String output = "";
		if ((text != null) && !"".equals(text)) {
			output = text;
		} else if ((alternativeName != null) && !"".equals(alternativeName)) {
			output = alternativeName;
		} else if (name != null) {
			output = "[" + name + "]";
		}
		return output;
	}

	/**
	 * IRange is tested before IInterval and ISingleMember. A null component or any other component
	 * type fails every instanceof and yields "".
	 */
	public static String createComponentDescription(IComponent component) {
		String desc = "";
		if (component instanceof IRange) {
			desc = createRangeDescription((IRange) component);
		} else if (component instanceof IInterval) {
			desc = createIntervalDescription((IInterval) component);
		} else if (component instanceof ISingleMember) {
			desc = createSingleMemberDescription((ISingleMember) component);
		}
		return desc;
	}

	/**
	 * Assumes get() returns a member; its text is preferred over its name through
	 * createElementDescription.
	 */
	private static String createSingleMemberDescription(ISingleMember singleMember) {
		String desc = "";
		String text = singleMember.get().getText();
		String name = singleMember.get().getName();
		desc = createElementDescription(name, text);
		return desc;
	}

	/**
	 * A missing low bound yields "???" whatever the high bound is. A missing high bound yields
	 * "low ~ ???". For example, low text "Jan" and high with empty text and name "02" gives "Jan ~
	 * 02".
	 */
	private static String createIntervalDescription(IInterval interval) {
		String desc = "";
		if (interval.getLow() == null) {
			desc = "???";
		} else {
			String textLow = interval.getLow().getText();
			String nameLow = interval.getLow().getName();
			String lowDesc = createElementDescription(nameLow, textLow);
			if (interval.getHigh() == null) {
				desc = lowDesc + " ~ ???";
			} else {
				String textHi = interval.getHigh().getText();
				String nameHi = interval.getHigh().getName();
				String hiDesc = createElementDescription(nameHi, textHi);
				desc = lowDesc + " ~ " + hiDesc;
			}
		}
		return desc;
	}

	/**
	 * Only the BETWEEN operator shows an upper bound. Every other operator, such as GREATER_THAN,
	 * shows the low description alone, so the operator itself is not part of this string.
	 */
	private static String createRangeDescription(IRange range) {
		String desc = "";
		if (range.getLow() == null) {
			desc = "???";
		} else {
			String textLow = range.getLow().getText();
			String nameLow = range.getLow().getName();
			String lowDesc = createElementDescription(nameLow, textLow);
			if (range.getOperator() == Selection.RangeOperator.BETWEEN) {
				if (range.getHigh() == null) {
					desc = lowDesc + " ~ ???";
				} else {
					String textHi = range.getHigh().getText();
					String nameHi = range.getHigh().getName();
					String hiDesc = createElementDescription(nameHi, textHi);
					desc = lowDesc + " ~ " + hiDesc;
				}
			} else {
				desc = lowDesc;
			}
		}
		return desc;
	}

	/**
	 * Picks a SharedMimes constant from the range operator and sign. Any sign other than INCLUDING
	 * selects the excluding variant. NOT_EQUAL and NOT_CONTAINS_PATTERN share one pair of icons.
	 * An operator that matches no branch falls through to the final "".
	 */
	public static String createComponentIconReference(IComponent component) {
		if (component instanceof IRange) {
			IRange range = (IRange) component;
			Selection.RangeSign sign = range.getSign();
			if (range.getOperator() == Selection.RangeOperator.EQUAL) {
				IInfoObjectMember infoObjectMember = range.getLow();
				// Only an excluded node value gets the node icon here; an included node value
				// falls to the plain equal icon, unlike a single member, which gets the node icon
				// when it is a node.
				if ((infoObjectMember != null) && infoObjectMember.getType().isNode() && (sign == Selection.RangeSign.EXCLUDING)) {
					return SharedMimes.OPERATOR_NODE_EQUAL_EXCLUDING;
				} else {
					if (sign == Selection.RangeSign.INCLUDING) {
						return SharedMimes.OPERATOR_EQUAL_INCLUDING;
					} else {
						return SharedMimes.OPERATOR_EQUAL_EXCLUDING;
					}
				}
			}
			if (range.getOperator() == Selection.RangeOperator.BETWEEN) {
				if (sign == Selection.RangeSign.INCLUDING) {
					return SharedMimes.OPERATOR_BETWEEN_INCLUDING;
				} else {
					return SharedMimes.OPERATOR_BETWEEN_EXCLUDING;
				}
			}
			if (range.getOperator() == Selection.RangeOperator.GREATER_EQUAL) {
				if (sign == Selection.RangeSign.INCLUDING) {
					return SharedMimes.OPERATOR_GREATER_OR_EQUAL_INCLUDING;
				} else {
					return SharedMimes.OPERATOR_GREATER_OR_EQUAL_EXCLUDING;
				}
			}
			if (range.getOperator() == Selection.RangeOperator.GREATER_THAN) {
				if (sign == Selection.RangeSign.INCLUDING) {
					return SharedMimes.OPERATOR_GREATER_INCLUDE;
				} else {
					return SharedMimes.OPERATOR_GREATER_EXCLUDING;
				}
			}
			if (range.getOperator() == Selection.RangeOperator.LESS_EQUAL) {
				if (sign == Selection.RangeSign.INCLUDING) {
					return SharedMimes.OPERATOR_LOWER_OR_EQUAL_INCLUDING;
				} else {
					return SharedMimes.OPERATOR_LOWER_OR_EQUAL_EXCLUDING;
				}
			}
			if (range.getOperator() == Selection.RangeOperator.LESS_THAN) {
				if (sign == Selection.RangeSign.INCLUDING) {
					return SharedMimes.OPERATOR_LOWER_INCLUDE;
				} else {
					return SharedMimes.OPERATOR_LOWER_EXCLUDING;
				}
			}
			if ((range.getOperator() == Selection.RangeOperator.NOT_EQUAL) || (range.getOperator() == Selection.RangeOperator.NOT_CONTAINS_PATTERN)) {
				if (sign == Selection.RangeSign.INCLUDING) {
					return SharedMimes.OPERATOR_NOT_EQUAL_INCLUDING;
				} else {
					return SharedMimes.OPERATOR_NOT_EQUAL_EXCLUDING;
				}
			}
			if (range.getOperator() == Selection.RangeOperator.CONTAINS_PATTERN) {
				if (sign == Selection.RangeSign.INCLUDING) {
					return SharedMimes.OPERATOR_BETWEEN_PATTERN_INCLUDING;
				} else {
					return SharedMimes.OPERATOR_BETWEEN_PATTERN_EXCLUDING;
				}
			}
			if (range.getOperator() == Selection.RangeOperator.NOT_BETWEEN) {
				if (sign == Selection.RangeSign.INCLUDING) {
					return SharedMimes.OPERATOR_NOT_BETWEEN_INCLUDING;
				} else {
					return SharedMimes.OPERATOR_NOT_BETWEEN_EXCLUDING;
				}
			}
		} else if (component instanceof IInterval) {
			// Intervals carry no sign in this code and are always shown with the including between
			// icon.
			return SharedMimes.OPERATOR_BETWEEN_INCLUDING;
		} else if (component instanceof ISingleMember) {
			ISingleMember singleMember = (ISingleMember) component;
			// Assumes get() and its type are non-null; node members get the node icon.
			if (singleMember.get().getType().isNode()) {
				return SharedMimes.OPERATOR_NODE_EQUAL_INCLUDING;
			} else {
				return SharedMimes.OPERATOR_EQUAL_INCLUDING;
			}
		}
		return "";
	}

	/**
	 * Mirrors createComponentIconReference but returns localized labels. An excluding sign
	 * prefixes the exclude label and a space, so an excluding BETWEEN reads as "<exclude>
	 * <between>". NOT_CONTAINS_PATTERN has no branch here and yields "", whereas the icon method
	 * maps it to the not-equal icons.
	 */
	public static String createComponentIconText(IComponent component, ILocalization localization) {
		if (component instanceof IRange) {
			IRange range = (IRange) component;
			Selection.RangeSign sign = range.getSign();
			if (range.getOperator() == Selection.RangeOperator.EQUAL) {
				if (sign == Selection.RangeSign.INCLUDING) {
					return localization.getLocalizedString(SharedText.class, SharedText._EQUAL);
				} else {
					return localization.getLocalizedString(SharedText.class, SharedText._EXCLUDE) + " "
							+ localization.getLocalizedString(SharedText.class, SharedText._EQUAL);
				}
			}
			if (range.getOperator() == Selection.RangeOperator.BETWEEN) {
				if (sign == Selection.RangeSign.INCLUDING) {
					return localization.getLocalizedString(SharedText.class, SharedText._BETWEEN);
				} else {
					return localization.getLocalizedString(SharedText.class, SharedText._EXCLUDE) + " "
							+ localization.getLocalizedString(SharedText.class, SharedText._BETWEEN);
				}
			}
			if (range.getOperator() == Selection.RangeOperator.GREATER_EQUAL) {
				if (sign == Selection.RangeSign.INCLUDING) {
					return localization.getLocalizedString(SharedText.class, SharedText._GREATER_OR_EQUAL);
				} else {
					return localization.getLocalizedString(SharedText.class, SharedText._EXCLUDE) + " "
							+ localization.getLocalizedString(SharedText.class, SharedText._GREATER_OR_EQUAL);
				}
			}
			if (range.getOperator() == Selection.RangeOperator.GREATER_THAN) {
				if (sign == Selection.RangeSign.INCLUDING) {
					return localization.getLocalizedString(SharedText.class, SharedText._GREATER);
				} else {
					return localization.getLocalizedString(SharedText.class, SharedText._EXCLUDE) + " "
							+ localization.getLocalizedString(SharedText.class, SharedText._GREATER);
				}
			}
			if (range.getOperator() == Selection.RangeOperator.LESS_EQUAL) {
				if (sign == Selection.RangeSign.INCLUDING) {
					return localization.getLocalizedString(SharedText.class, SharedText._LOWER_OR_EQUAL);
				} else {
					return localization.getLocalizedString(SharedText.class, SharedText._EXCLUDE) + " "
							+ localization.getLocalizedString(SharedText.class, SharedText._LOWER_OR_EQUAL);
				}
			}
			if (range.getOperator() == Selection.RangeOperator.LESS_THAN) {
				if (sign == Selection.RangeSign.INCLUDING) {
					return localization.getLocalizedString(SharedText.class, SharedText._LOWER);
				} else {
					return localization.getLocalizedString(SharedText.class, SharedText._EXCLUDE) + " "
							+ localization.getLocalizedString(SharedText.class, SharedText._LOWER);
				}
			}
			if (range.getOperator() == Selection.RangeOperator.NOT_EQUAL) {
				if (sign == Selection.RangeSign.INCLUDING) {
					return localization.getLocalizedString(SharedText.class, SharedText._NOT_EQUAL);
				} else {
					return localization.getLocalizedString(SharedText.class, SharedText._EXCLUDE) + " "
							+ localization.getLocalizedString(SharedText.class, SharedText._NOT_EQUAL);
				}
			}
			if (range.getOperator() == Selection.RangeOperator.CONTAINS_PATTERN) {
				if (sign == Selection.RangeSign.INCLUDING) {
					return localization.getLocalizedString(SharedText.class, SharedText._CONTAINS_PATTERN);
				} else {
					return localization.getLocalizedString(SharedText.class, SharedText._EXCLUDE) + " "
							+ localization.getLocalizedString(SharedText.class, SharedText._CONTAINS_PATTERN);
				}
			}
			if (range.getOperator() == Selection.RangeOperator.NOT_BETWEEN) {
				if (sign == Selection.RangeSign.INCLUDING) {
					return localization.getLocalizedString(SharedText.class, SharedText._NOT_BETWEEN);
				} else {
					return localization.getLocalizedString(SharedText.class, SharedText._EXCLUDE) + " "
							+ localization.getLocalizedString(SharedText.class, SharedText._NOT_BETWEEN);
				}
			}
		} else if (component instanceof IInterval) {
			// Intervals always get the plain between label, matching their including icon.
			return localization.getLocalizedString(SharedText.class, SharedText._BETWEEN);
		} else if (component instanceof ISingleMember) {
			ISingleMember singleMember = (ISingleMember) component;
			if (singleMember.get().getType().isNode()) {
				// A node member is labelled as a hierarchy node, not with the equal label.
				return localization.getLocalizedString(SharedText.class, SharedText._HIERARCHY_NODE);
			} else {
				return localization.getLocalizedString(SharedText.class, SharedText._EQUAL);
			}
		}
		return "";
	}

	/**
	 * A null object throws UnsupportedOperationException. The instanceof checks run in the order
	 * shown, so an object implementing several of these interfaces gets the first matching text.
	 * Anything unmatched falls back to object.getText(), and presentation settings only affect
	 * member objects.
	 */
	public static String getText(IObject object, Presentation presentation, PresentationType presentationType, ILocalization localization, boolean debugMode) {
		if (object == null) {
			throw new UnsupportedOperationException("Assertion: Object node must be != null");
		}

		if (object instanceof IQueryView) {
			return localization.getLocalizedString(SharedText.class, SharedText._0045_QUERY);
		} else if (object instanceof IQvAxis) {
			IQvAxis axis = (IQvAxis) object;
			// Axis names are compared by identity with the IQvAxis constants. Any other axis name
			// is returned via toString without localization.
			if (axis.getAxisName() == IQvAxis.COLUMNS) {
				return localization.getLocalizedString(SharedText.class, SharedText._0057_COLS);
			} else if (axis.getAxisName() == IQvAxis.ROWS) {
				return localization.getLocalizedString(SharedText.class, SharedText._0056_ROWS);
			} else if (axis.getAxisName() == IQvAxis.FREE) {
				return localization.getLocalizedString(SharedText.class, SharedText._0058_FREE);
			} else {
				return axis.getAxisName().toString();
			}
		} else if (object instanceof IQvStructure) {
			IQvStructure structure = (IQvStructure) object;
			String text = structure.getText();
			// A null or empty structure text is replaced by the key-figures label when the
			// structure contains key figures, otherwise by the generic structure label.
			if ((text == null) || "".equals(text)) {
				if (structure.containsKeyfigures()) {
					text = localization.getLocalizedString(SharedText.class, SharedText._KEYFIGURES);
				} else {
					text = localization.getLocalizedString(SharedText.class, SharedText._STRUCTURE);
				}
			}
			return text;
		} else if (object instanceof IQvCharacteristic) {
			// The debug flag is passed on, so in debug mode a characteristic text carries its
			// bracketed technical name.
			ICharacteristic characteristic = (ICharacteristic) object;
			return BicsTextHelper.createElementText(characteristic.getName(), characteristic.getAlternativeName(), characteristic.getText(), debugMode);
		} else if (object instanceof ICharacteristicMember) {
			ICharacteristicMember member = (ICharacteristicMember) object;
			String text = getCharacteristicMemberText(member, presentation, presentationType);
			return text;
		} else if (object instanceof IAttributeMember) {
			IAttributeMember member = (IAttributeMember) object;
			// No characteristic member is passed, so the result check in getAttributeMemberText is
			// skipped and the attribute's own value or text is used.
			String text = getAttributeMemberText(null, member, presentation, presentationType);
			return text;
		} else {
			return object.getText();
		}
	}

	/**
	 * Result members always use the TEXT presentation and ignore the requested one. Other members
	 * use the requested presentation, or their plain text when it is null. A null outcome is
	 * turned into "", so callers never receive null.
	 */
	public static String getCharacteristicMemberText(ICharacteristicMember member, Presentation presentation, PresentationType presentationType) {
		String text;
		if (member.getType().isResult()) {
			text = member.getValue(Presentation.TEXT, presentationType);
		} else {
			if (presentation != null) {
				text = member.getValue(presentation, presentationType);
			} else {
				text = member.getText();
			}
		}

		if (text == null) {
			text = "";
		}

		return text;
	}

	/**
	 * Whether the owning characteristic member is a result decides the source. For a result, its
	 * TEXT value is returned and attributeMember is not read. Otherwise attributeMember must be
	 * non-null, and a null text becomes "".
	 */
	public static String getAttributeMemberText(ICharacteristicMember member, IAttributeMember attributeMember, Presentation presentation, PresentationType presentationType) {
		String text;
		if (member != null && member.getType().isResult()) {
			text = member.getValue(Presentation.TEXT, presentationType);
		} else {
			if (presentation != null) {
				text = attributeMember.getValue(presentation, presentationType);
			} else {
				text = attributeMember.getText();
			}
		}

		if (text == null) {
			text = "";
		}

		return text;
	}
}
