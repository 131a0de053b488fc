package com.sap.ip.bi.bics.dataaccess.consumer.impl.base;

import com.sap.ip.bi.base.application.ApplicationProperties;
import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.IObjectSorting;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.ObjectSortingType;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.IQvFormulaElementInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.IQvFormulaInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.ITransientHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaCapabilities;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaConstant;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaObject;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaTransientHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ILiteralMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.variableprocessor.IVariableCharacteristic;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;

public class StateDomParser implements IStateDomParser {
	public boolean parseQvFormula(IQvFormulaInternal formula, IDomReader domReader, boolean defaultState) {
		// When focused on the STATE wrapper, the reader steps into its first child so the
		// attribute reads below hit the formula node. Otherwise the reader must already be on that
		// node.
		if (domReader.getName().equals("STATE")) {
			domReader.firstChild();
		}

		formula.setAlternativeName(domReader.getAttributeString("alternativeName"));
		formula.setText(domReader.getAttributeString("text"));
		formula.setName(domReader.getAttributeString("name"));

		String hierarchyName = domReader.getAttributeString("HIERARCHY");
		
		IQvCharacteristic formulaCharacteristic = formula.getCharacteristic();
		if(hierarchyName != null && hierarchyName.length() > 0){
			formula.setHierarchy(hierarchyName);
			IQvHierarchy hierarchy = formulaCharacteristic.getHierarchy();
			// The hierarchy name is stored on the formula before this check, so a rejected formula
			// still carries it. A formula bound to a hierarchy other than the characteristic's
			// active one is not restored, and false tells the caller so.
			if(hierarchy != null && hierarchy.isActive() && hierarchy.getName().equals(formula.getHierarchy_2()) == false){
				return false;
			}
		} 
		
		// check whether we shall remove some formulas bound to the clone parent's hierarchy
		//
		if (formulaCharacteristic.isClone() && formulaCharacteristic.isHierarchyAssigned() && formulaCharacteristic.getHierarchy().isActive() && formula.getHierarchy_2() != null && formula.getHierarchy_2().length() > 0) {
			// On a clone with an active hierarchy, a formula bound to the clone parent's hierarchy
			// is dropped when the parent is not on the free axis. The name match here ignores
			// case, unlike the check above.
			IQvCharacteristic cloneParent = formulaCharacteristic.getCloneParentCharacteristic();
			if (formulaCharacteristic.getQueryView().getFreeAxis().getCharacteristics().get(cloneParent.getName()) == null) {
				if (cloneParent.getHierarchy() != null && formula.getHierarchy_2().equalsIgnoreCase(cloneParent.getHierarchy().getName())) {
					// The formula is disabled by name and removed from the formula members before
					// returning false, so it neither shows up nor gets restored.
					formulaCharacteristic.getFormulaCapabilities().disableFormula(formula.getName(), domReader);
					formulaCharacteristic.getFormulaCapabilities().getFormulaMembers().remove(formula);
					return false;
				}
			}

		}
		
		String parentMember = domReader.getAttributeString("PARENT_MEMBER");
		IInfoObjectMember parent = null;
		// The parent member is looked up only when the name is non-empty and the formula supports
		// it. An active hierarchy resolves it, otherwise the characteristic does. An unknown name
		// leaves the parent unset.
		if(parentMember != null && parentMember.length() > 0 && formula.supportsParentMember()){			
			if(formulaCharacteristic.isHierarchyAssigned() && formulaCharacteristic.getHierarchy().isActive()){
				// get the hierarchy member
				parent = formulaCharacteristic.getHierarchy().getMember(parentMember);
			}
			else{
				// get the member from characteristic
				parent = formulaCharacteristic.getMember(parentMember);
			}
			
			if(parent != null){
				formula.setParentMember(parent);
			}			
		}
	
		String previousMemberName = domReader.getAttributeString("PREVIOUS_MEMBER");
		IInfoObjectMember previousMember = null;
		// Same rule as the parent member: hierarchy lookup when active, characteristic lookup
		// otherwise, and nothing is set when the name is not found.
		if(previousMemberName != null && previousMemberName.length() > 0 && formula.supportsPreviousMember()){			
			if(formulaCharacteristic.isHierarchyAssigned() && formulaCharacteristic.getHierarchy().isActive()){
				// get the hierarchy member
				previousMember = formulaCharacteristic.getHierarchy().getMember(previousMemberName);
			}
			else{
				// get the member from characteristic
				previousMember = formulaCharacteristic.getMember(previousMemberName);
			}
			
			if(previousMember != null){
				formula.setPreviousMember(previousMember);
			}			
		}
		
		// Each ELEMENT child replaces the root element, so with several the last one wins. Unknown
		// tags are skipped.
		if (domReader.hasChildren()) {
			domReader.firstChild();
			do {
				String tagName = domReader.getName();
				if ("ELEMENT".equals(tagName)) { // NON-NLS-1
					QvFormula.FormulaElementType type = QvFormula.FormulaElementType.get(domReader.getAttributeString("type"));
					IQvFormulaElementInternal element = formula.createFormulaElement(type);
					parseFormulaElement(formula, element, domReader, defaultState);
					formula.setRootElement(element);
				}
				else if ("EVALUATE_AFTER_CALCULATIONS".equals(tagName)) {
					formula.setEvaluationAfterCalculations(domReader.getBoolean());
				} else if("VALUE_TYPE".equals(tagName)){
					ValueType valueType = ValueType.get(domReader.getString());
					formula.setValueType(valueType);
				}

			} while (domReader.next());
			domReader.childrenCompleted();
		}
		return true;
	}
	
	/**
	 * The element is flagged as in deserialization only while its type-specific parser runs. Types
	 * not listed here leave the result false.
	 */
	private boolean parseFormulaElement(IQvFormulaInternal formula, IQvFormulaElementInternal element, IDomReader domReader, boolean defaultState) {
		boolean result = false;
		element.setInDeserialization(true);
		if (element.getType() == QvFormula.FormulaElementType.OPERATOR) {
			result = parseQvFormulaOperator(formula, (IQvFormulaOperator) element, domReader, defaultState);
		} else if (element.getType() == QvFormula.FormulaElementType.NUMBER) {
			result = parseQvFormulaConstant((IQvFormulaConstant) element, domReader, defaultState);
		} else if (element.getType() == QvFormula.FormulaElementType.CHARACTERISTIC_MEMBER) {
			result = parseQvFormulaCharacteristicMember(formula, (IQvFormulaCharacteristicMember) element, domReader, defaultState);
		} else if (element.getType() == QvFormula.FormulaElementType.OBJECT) {
			result = parseQvFormulaObject(formula, (IQvFormulaObject) element, domReader, defaultState);
		} else if (element.getType() == QvFormula.FormulaElementType.CHARACTERISTIC) {
			result = parseQvFormulaCharacteristic(formula, (IQvFormulaCharacteristic) element, domReader, defaultState);
		} else if (element.getType() == QvFormula.FormulaElementType.TRANSIENT_HIERARCHY) {
			result = parseQvFormulaTransientHierarchy(formula, (IQvFormulaTransientHierarchy) element, domReader, defaultState);
		}
		element.setInDeserialization(false);
		return result;
	}
	
	private boolean parseQvFormulaTransientHierarchy(IQvFormulaInternal formula, IQvFormulaTransientHierarchy element, IDomReader domReader, boolean defaultState) {
		// The type attribute must name a transient hierarchy, otherwise false. The reader steps
		// into the first child for the hierarchy reference, and both branches call
		// childrenCompleted so focus returns to the element node.
		if (QvFormula.FormulaElementType.TRANSIENT_HIERARCHY.getName().equals(domReader.getAttributeString("type"))) {

			domReader.firstChild();
			String hierarchyCharacteristicName = domReader.getAttributeString("characteristic");
			String hierarchyName = domReader.getAttributeString("name");
			IQvCharacteristic hierarchyCharacteristic = formula.getSelector().getCharacteristic(
					hierarchyCharacteristicName);
			IMdHierarchy mdHierarchy = hierarchyCharacteristic.getMdHierarchy(hierarchyName);
			if (mdHierarchy != null) {
				// hierarchy is known
				element.setTransientHierarchy(mdHierarchy);
				domReader.childrenCompleted();
				return true;
			} else {
				// No metadata hierarchy of that name exists, so the hierarchy is built from the
				// repository while the reader is still on the child node.
				ITransientHierarchy hierarchyFromRepository = getHierarchyFromRepository(formula.getSelector(), domReader, defaultState);
				element.setTransientHierarchy(hierarchyFromRepository);
				domReader.childrenCompleted();
				return true;
			}
		}
		return false;
	}

	private boolean parseQvFormulaCharacteristic(IQvFormulaInternal formula, IQvFormulaCharacteristic element, IDomReader domReader, boolean defaultState) {
		if (QvFormula.FormulaElementType.CHARACTERISTIC.getName().equals(domReader.getAttributeString("type"))) {
			String characteristicName = domReader.getAttributeString("characteristic");
			IQvCharacteristic characteristic = formula.getQueryView().getCharacteristic(characteristicName);
			if(characteristic != null){
				element.setCharacteristic(characteristic);
				return true;
			}
		}
		return false;
	}

	private boolean parseQvFormulaObject(IQvFormulaInternal formula, IQvFormulaObject object, IDomReader domReader, boolean defaultState) {
		// An element without children stands for "no object" and counts as parsed.
		if (!domReader.hasChildren()) {
			object.setObject(null);
			return true;
		}
		domReader.firstChild();
		// The loop stops at the first OBJECT child of a recognised type. Anything else is skipped.
		do {
			if ("OBJECT".equals(domReader.getName()) && (QvFormula.FormulaDefinition.FormulaSignatureElement.KEYFIGURE.getName().equals(domReader
							.getAttributeString("type"))
							|| QvFormula.FormulaDefinition.FormulaSignatureElement.CHARACTERISTIC_MEMBER.getName().equals(domReader.getAttributeString("type")))) {
				IInfoObjectMember member = getInfoObjectMember(formula.getInfoObject(), domReader);
				object.setObject(member);
				object.setObjectType(QvFormula.FormulaDefinition.FormulaSignatureElement.KEYFIGURE.getName().equals(domReader.getAttributeString("type")) ? QvFormula.FormulaDefinition.FormulaSignatureElement.KEYFIGURE
						: QvFormula.FormulaDefinition.FormulaSignatureElement.CHARACTERISTIC_MEMBER);
				break;
			} else if ("OBJECT".equals(domReader.getName())
					&& QvFormula.FormulaDefinition.FormulaSignatureElement.HIERARCHY.getName().equals(domReader.getAttributeString("type"))) {
				IMdHierarchy mdHierarchy = formula.getCharacteristic().getMdHierarchy(domReader.getAttributeString("value"));
				object.setObject(mdHierarchy);
				object.setObjectType(QvFormula.FormulaDefinition.FormulaSignatureElement.HIERARCHY);
				break;
			} else if ("OBJECT".equals(domReader.getName())
					&& QvFormula.FormulaDefinition.FormulaSignatureElement.TRANSIENT_HIERARCHY.getName().equals(domReader.getAttributeString("type"))) {
				String transientHierarchyName = domReader.getAttributeString("value");
				object.setObject(transientHierarchyName);
				object.setObjectType(QvFormula.FormulaDefinition.FormulaSignatureElement.TRANSIENT_HIERARCHY);
				break;
			} else if ("OBJECT".equals(domReader.getName())
					&& QvFormula.FormulaDefinition.FormulaSignatureElement.CHARACTERISTIC.getName().equals(domReader.getAttributeString("type"))) {
				String characteristicName = domReader.getAttributeString("value");
				object.setObject(characteristicName);
				object.setObjectType(QvFormula.FormulaDefinition.FormulaSignatureElement.CHARACTERISTIC);
				break;
			} else if ("OBJECT".equals(domReader.getName())
					&& (QvFormula.FormulaDefinition.FormulaSignatureElement.HIERARCHY_LEVEL.getName().equals(domReader.getAttributeString("type"))
							|| QvFormula.FormulaDefinition.FormulaSignatureElement.NUMBER.getName().equals(domReader.getAttributeString("type")))) {
				// The Double read here is replaced below by the value typed through the valueType
				// attribute. When that attribute names none of the handled types, the object ends
				// up null.
				object.setObject(new Double(domReader.getAttributeDouble("value")));
				object.setObjectType(QvFormula.FormulaDefinition.FormulaSignatureElement.HIERARCHY_LEVEL.getName().equals(domReader.getAttributeString("type"))?QvFormula.FormulaDefinition.FormulaSignatureElement.HIERARCHY_LEVEL:QvFormula.FormulaDefinition.FormulaSignatureElement.NUMBER);
				Object value = getValueFromDomNode(domReader);
				object.setObject(value);
				break;
			}
		} while (domReader.next());

		domReader.childrenCompleted();

		return true;
	}

	private boolean parseQvFormulaCharacteristicMember(IQvFormulaInternal formula, IQvFormulaCharacteristicMember formulaCharacteristicMember, IDomReader domReader, boolean defaultState) {
		if (!domReader.hasChildren()) {
			formulaCharacteristicMember.setMember(null);
			return true;
		}
		domReader.firstChild();
		do {
			if ("MEMBER".equals(domReader.getName())) {
				IInfoObjectMember member = getInfoObjectMember(formula.getInfoObject(), domReader);
				// An unresolved member is replaced by a presentation literal member keyed by the
				// name attribute, and a warning is logged. This happens only when the type
				// attribute names a known MemberType; otherwise the member stays null.
				if(member == null){
					// fall back to a literal member if the member type is known
					domReader.childrenCompleted(false);
					String name = domReader.getName();
					if("MEMBER".equals(name)){
						String type = domReader.getAttributeString("type");	
						MemberType memberType = MemberType.get(type);
						
						if(memberType != null){
							String memberName = domReader.getAttributeString("name");
							ILiteralMember literalMember = formula.getInfoObject().createPresentationLiteralMember();
							literalMember.setValue(Presentation.KEY, memberName);
							member = literalMember;
	
							formula.getInfoObject().getSelector().getMessageManagerBase().addMessage(Level.WARNING,StateDomParser.class,  "invalid_member", new Object[]{memberName});
							
						}
					}
				}
				formulaCharacteristicMember.setMember((IQvCharacteristicMember) member);
				break;
			}
		} while (domReader.next());
		domReader.childrenCompleted();

		return true;
	}

	private boolean parseQvFormulaConstant(IQvFormulaConstant constant, IDomReader domReader, boolean defaultState) {
		Object value = getValueFromDomNode(domReader);
		constant.setValue(value);
		return true;
	}
	
	/**
	 * The mapping is INTEGER to Long (the int is widened, e.g. 42 becomes 42L), DOUBLE to Double,
	 * TIMESPAN to Long, and CALENDAR_DAY and DATE_TIME to whatever the reader returns. A missing
	 * or other valueType yields null.
	 */
	private Object getValueFromDomNode(IDomReader domReader){
		ValueType valueType = ValueType.get(domReader.getAttributeString("valueType"));
		Object value = null;
		if(valueType == ValueType.INTEGER){
			value = new Long(domReader.getAttributeInt("value"));
		}
		else if(valueType == ValueType.DOUBLE){
			value = new Double(domReader.getAttributeDouble("value"));
		}
		else if(valueType == ValueType.CALENDAR_DAY){
			value = domReader.getAttributeCalendarDay("value");
		}
		else if(valueType == ValueType.TIMESPAN){
			value = new Long(domReader.getAttributeTimeSpan("value"));
		}
		else if(valueType == ValueType.DATE_TIME){ 
			value = domReader.getAttributeDateTime("value");
		}
		return value;
	}

	private boolean parseQvFormulaOperator(IQvFormulaInternal formula, IQvFormulaOperator operator, IDomReader domReader, boolean defaultState) {
		if (domReader.hasChildren()) {
			domReader.firstChild();
			do {
				// Only the first OPERATOR child is read. Its name is resolved from the fixed
				// operator enum first, then from the characteristic's own operator list.
				if (domReader.getName().equals("OPERATOR")) { // NON-NLS-1
					String operatorName = domReader.getAttributeString("name");
					QvFormula.FormulaOperator formulaOperator = QvFormula.FormulaOperator.get(operatorName);

					if (formulaOperator == null) {
						IUnmodifiableList<QvFormula.FormulaOperator> ops = ((IQvFormulaCapabilities) formula.getCharacteristic()).getOperators();
						formulaOperator = ops.get(operatorName);
					}
					operator.setOperator(formulaOperator);
					if (domReader.hasChildren()) {
						domReader.firstChild();
						do {
							if (domReader.getName().equals("OPERANDS")) { // NON-NLS-1
								// Existing operands are cleared so reading replaces them rather
								// than appending. Only the first OPERANDS child is used.
								if (operator.getOperands() != null) {
									operator.getOperands().clear();
								}
								if (domReader.hasChildren()) {
									domReader.firstChild();
									do {
										if (domReader.getName().equals("ELEMENT")) { // NON-NLS-1
											QvFormula.FormulaElementType type = QvFormula.FormulaElementType.get(domReader.getAttributeString("type"));
											IQvFormulaElementInternal element = formula.createFormulaElement(type);
											// Operands are parsed recursively in document order,
											// and each is added whatever the nested parse returns.
											parseFormulaElement(formula, element, domReader, defaultState);
											operator.getOperands().add(element);
										}
									} while (domReader.next());
									domReader.childrenCompleted();
								}
								break;
							}
						} while (domReader.next());
						domReader.childrenCompleted();
					}
					break;
				}
			} while (domReader.next());
			domReader.childrenCompleted();
			return false;
		}
		return false;
	}
	
	private boolean parseObjectSorter(IObjectSorting sorter, IDomReader domReader, boolean defaultState) {
		ObjectSortingType type = ObjectSortingType.get(domReader.getAttributeString("type"));
		if (type != null) {
			boolean changed = false;
			// OBJECT_LIST always counts as a change because its list content can differ even when
			// the type is unchanged. Other types count only when the type differs.
			if (type != sorter.getSortingType() || type == ObjectSortingType.OBJECT_LIST) {
				changed = true;
				sorter.setSortingType(type);
				if (type == ObjectSortingType.OBJECT_LIST && domReader.hasChildren()) {
					domReader.firstChild();
					do {
						if ("OBJECT_LIST".equals(domReader.getName())) {
							// The list reader always returns true, so reading an object list
							// always marks the sorter as changed.
							changed |= readObjectSorterListObjectReferences(domReader, sorter.getSortList(), sorter.getAvailableSortObjects()); // NON-NLS-1
						}
					} while (domReader.next());
					domReader.childrenCompleted();
				}
			}
			return changed;
		}
		return false;
	}

	private boolean readObjectSorterListObjectReferences(IDomReader domReader, IModifiableList<IObject> list, IUnmodifiableList<? extends IObject> supportedObjects) {
		// The list is rebuilt from scratch. Names not found among the supported objects are
		// dropped without notice.
		list.clear();
		if (domReader.hasChildren()) {
			domReader.firstChild();
			do {
				if ("OBJECT".equals(domReader.getName())) {
					IObject object = supportedObjects.get(domReader.getString());
					if (object != null) {
						list.add(object);
					}
				}
			} while (domReader.next());
			domReader.childrenCompleted();
		}
		return true;
	}

	/**
	 * Only variable characteristics consult the application property. Every other info object
	 * rejects values that do not exist.
	 */
	private IComponent createSelectionComponent(IInfoObject infoObject, IDomReader domReader, IComponentList readAheadSelection) {
		if (infoObject instanceof IVariableCharacteristic) {
			return createSelectionComponent((IVariableCharacteristic)infoObject, domReader, readAheadSelection);
		}
		
		return createSelectionComponent(infoObject, domReader, readAheadSelection, false);
	}

	private IComponent createSelectionComponent(IVariableCharacteristic varCharacteristic, IDomReader domReader, IComponentList readAheadSelection) {
		// The property defaults to false when it is not set.
		boolean allowInvalidValues = varCharacteristic.getSelector().getApplication().getProperties().getBooleanValue(ApplicationProperties.PROPERTY_ALLOW_INVALID_VARIABLE_VALUES, false);
		return createSelectionComponent(varCharacteristic, domReader, readAheadSelection, allowInvalidValues);
	}
	
	private IComponent createSelectionComponent(IInfoObject infoObject, IDomReader domReader, IComponentList readAheadSelection, boolean allowNotExistingValues) {
		// The caller must place the reader on a SELECTION node first.
		if (!"SELECTION".equals(domReader.getName())) {
			throw new BicsProgrammErrorException("Invalid dom reader focus."); // NON-NLS-1
		}
		Selection.ComponentType type = Selection.ComponentType.get(domReader.getAttributeString("type"));
		// A missing or unknown type attribute falls back to a characteristic selection.
		if (type == null) {
			type = Selection.ComponentType.CHARACTERISTIC_SELECTION;
		}
		IComponent component = infoObject.createSelectionComponent(type);
		// Null means the component was rejected during parsing.
		if (parseComponent(component, domReader, false, readAheadSelection, allowNotExistingValues)) {
			return component;
		}
		return null;
	}
}
