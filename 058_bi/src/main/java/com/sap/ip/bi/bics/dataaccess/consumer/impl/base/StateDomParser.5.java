package com.sap.ip.bi.bics.dataaccess.consumer.impl.base;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.bics.dataaccess.base.constants.Condition;
import com.sap.ip.bi.bics.dataaccess.base.constants.NumberOperator;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvException;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.condition.IQvConditionInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.IConditionalTransientHierarchyDefinition;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.ILevelBasedTransientHierarchyDefinition;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.IMultiTransientHierarchyDefinition;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.ISelectionTransientHierarchyDefinition;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.ITransientHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.ITransientHierarchyCondition;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.ITransientHierarchyDefinition;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.ITransientHierarchyRepository;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.ITransientHierarchySelectionElement;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.ITransientHierarchySelectionOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.ITransientLevel;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.MultiTransientHierarchySelectionOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.TransientHierarchyDefinitionType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.condition.IQvDataCellCondition;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.currencytranslation.IQvCurrencyTranslation;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.currencytranslation.IQvCurrencyTranslationMode;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.currencytranslation.IQvCurrencyTranslationSetting;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.currencytranslation.IQvTargetCurrency;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvCharacteristicContext;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelectorServiceDescriptionGeneric;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.ILevel;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;

public class StateDomParser implements IStateDomParser {

	/**
	 * With defaultState the values come from the query design and are written even if the
	 * condition is not changeable. Without it, only changeable conditions take TEXT, STATE,
	 * CHARACTERISTICS and DATA_CELL_CONDITIONS. ACTIVE is applied in both cases. The reader may
	 * sit on the CONDITION element itself or already on its first child.
	 */
	public boolean parseQvCondition(IQvConditionInternal condition, IDomReader domReader, boolean defaultState) {
		if (defaultState || (condition.isChangeable() && domReader.hasAttribute("text"))) {
			condition.setText(domReader.getAttributeString("text"));
		}

		boolean children = false;

		if ("CONDITION".equals(domReader.getName())) {
			domReader.firstChild();
			children = true;
		}

		do {
			String tagName = domReader.getName();
			if ("ACTIVE".equals(tagName)) {
				condition.setActive(domReader.getBoolean());
			}
			else if ("STATE".equals(tagName)) {
				if (defaultState || condition.isChangeable()) {
					condition.setState(Condition.ConditionState.get(domReader.getString()));
				}
			}
			else if ("CHARACTERISTICS".equals(tagName)) {
				if (defaultState || condition.isChangeable()) {
					String contextTypeString = domReader.getAttributeString("type");
					Condition.DrillContext drillContext = Condition.DrillContext.get(contextTypeString);
					condition.setDrillContext(drillContext);
					parseCharacteristicContextOfCondition(condition, domReader);
				}
			}
			else if ("DATA_CELL_CONDITIONS".equals(tagName)) {
				if (defaultState || condition.isChangeable()) {
					readListObjectDetails(domReader, defaultState, "DATA_CELL_CONDITION", condition.getDataCellConditions());
				}
			}
			else if (tagName.equals("CUSTOM_PARAMETERS")) {
				if (condition.getCustomParameterContainer() != null || domReader.hasChildren()) {
					parseCustomParameterContainer(condition, domReader, defaultState);
				}
			}

		} while (domReader.next());

		// Leave the child level only if this method entered it, so the caller's reader position
		// stays balanced.
		if (children)
			domReader.childrenCompleted();

		if (defaultState)
			condition.setFromQueryDesign();

		// Invalid terms are removed only once all tags are read, because term validity can depend
		// on the drill context and data cell conditions set in the loop. Each removal pass that
		// finds something adds one warning naming the condition text.
		if (condition.removeInvalidTerms()) {
			condition.getQueryView().getMessageManagerBase().addMessage(Level.WARNING, StateDomParser.class, "condition_terms_remove", new Object[] {
				condition.getText()
			});
		}
		// An active condition with no valid terms left is switched off here, after the loop. This
		// overrides an ACTIVE value of true read above, so this check must stay after the tag loop
		// and after removeInvalidTerms.
		if (!condition.hasValidTerms() && condition.isActive()) {
			condition.setActive(false);
			condition.getQueryView().getMessageManagerBase().addMessage(Level.WARNING, StateDomParser.class, "condition_invalid_disabled", new Object[] {
				condition.getText()
			});
		}

		return true;
	}

	/**
	 * Existing drill characteristics and level or leaf restrictions are cleared first, so the
	 * stored state replaces them rather than adding to them. Characteristics the query view does
	 * not know are skipped without a message.
	 */
	private boolean parseCharacteristicContextOfCondition(IQvConditionInternal condition, IDomReader domReader) {

		if (condition.getDrillContextCharacteristics() != null) {
			condition.getDrillContextCharacteristics().clear();
		}

		if (condition.getCharacteristicLevelRestriction() != null) {
			condition.getCharacteristicLevelRestriction().clear();
		}

		if (condition.getCharacteristicLeafRestriction() != null) {
			condition.getCharacteristicLeafRestriction().clear();
		}

		if (domReader.hasChildren()) {
			domReader.firstChild();

			IUnmodifiableList<? extends ICharacteristic> qvCharacteristics = condition.getQueryView().getCharacteristicsExt();

			do {
				IQvCharacteristic qvCharacteristic = null;
				if ("CHARACTERISTIC".equals(domReader.getName())) {
					qvCharacteristic = (IQvCharacteristic) qvCharacteristics.get(domReader.getString());

					if (qvCharacteristic != null) {
						// Relies on setDrillContext having run before this method; only the
						// CHARACTERISTICS context collects the listed characteristics.
						if (condition.getDrillContext() == Condition.DrillContext.CHARACTERISTICS) {
							condition.getDrillContextCharacteristics().add(qvCharacteristic);
						}

						// A level attribute wins over leafs. leafs="false" sets nothing, and a
						// restriction is set only where the condition supports one for that
						// characteristic. The level number is narrowed from long to int.
						if (domReader.hasAttribute("level")) {
							long levelNumber = domReader.getAttributeInt("level");
							if (condition.supportsHierarchyLevelRestriction(qvCharacteristic)) {
								condition.setHierarchyLevelRestriction(qvCharacteristic, qvCharacteristic.getHierarchy().getLevel((int) levelNumber));
							}
						}
						else if (domReader.hasAttribute("leafs")) {
							if (domReader.getAttributeBoolean("leafs")) {
								if (condition.supportsHierarchyLevelRestriction(qvCharacteristic)) {
									condition.setHierarchyLeafRestriction(qvCharacteristic, true);
								}
							}
						}
					}
				}
			} while (domReader.next());

			domReader.childrenCompleted();

		}

		return true;
	}

	/**
	 * A missing or unknown operator falls back to the exception's default operator. The selection
	 * is reset to null first, so a context without a SELECTION element ends with no selection.
	 */
	public boolean parseQvCharacteristicContext(IQvCharacteristicContext characteristicContext, IDomReader domReader, boolean defaultState) {
		String operatorString = domReader.getAttributeString("operator");
		QvException.CharacteristicContextOperator operator = QvException.CharacteristicContextOperator.get(operatorString);

		if (operator == null) {
			operator = characteristicContext.getException().getDefaultCharacteristicContextOperator();
		}

		characteristicContext.setOperator(operator);
		characteristicContext.setSelection(null);

		if (domReader.hasChildren()) {
			domReader.firstChild();

			do {
				String tagName = domReader.getName();

				if (operator.supportsSelection() && "SELECTION".equals(tagName)) {
					characteristicContext.setSelection(createSelectionComponent(characteristicContext.getCharacteristic(), domReader, null));
				}
				else if (operator == QvException.CharacteristicContextOperator.LEVEL && "LEVEL".equals(tagName) && characteristicContext.getCharacteristic().isHierarchyAssigned()) {
					int levelNumber = (int) domReader.getInt();

					ILevel level = characteristicContext.getCharacteristic().getHierarchy().getLevel(levelNumber);

					// An unknown level number leaves the previously set level in place.
					if (level != null) {
						characteristicContext.setLevel(level);
					}
				}
			} while (domReader.next());

			domReader.childrenCompleted();
		}

		return true;
	}

	public boolean parseQvDataCellCondition(IQvDataCellCondition dataCellCondition, IDomReader domReader, boolean defaultState) {
		String operatorString = domReader.getAttributeString("type");
		NumberOperator operator = Condition.ConditionOperator.get(operatorString);

		dataCellCondition.setBaseOperator(operator);

		double low = 0, high = 0;

		if (domReader.hasChildren()) {
			domReader.firstChild();

			do {
				String tagName = domReader.getName();

				if ("VALUE".equals(tagName)) {
					dataCellCondition.setBaseValue(domReader.getDouble());
				}
				else if ("LOW_VALUE".equals(tagName)) {
					low = domReader.getDouble();
				}
				else if ("HIGH_VALUE".equals(tagName)) {
					high = domReader.getDouble();
				}
				else if ("DATA_CELL".equals(tagName)) {
					if (domReader.hasChildren()) {
						domReader.firstChild();

						IQvDataCell dataCell = getDataCell(dataCellCondition.getQueryView(), domReader);

						domReader.childrenCompleted();

						// If the stored data cell cannot be resolved, the condition keeps its
						// previous data cell.
						if (dataCell != null) {
							dataCellCondition.setDataCell(dataCell);
						}
						else {
							if ((dataCellCondition.getDataCell() != null) && (dataCellCondition.getDataCell().getQueryView().countStructures() > 0))
								;
						}
					}
				}
			} while (domReader.next());

			domReader.childrenCompleted();

			// LOW_VALUE and HIGH_VALUE are collected first and set together once all children are
			// read, so their order in the document does not matter. A missing bound stays 0; for
			// example, only LOW_VALUE 5 gives the interval 5 to 0. Without children no interval is
			// set at all.
			if (operator.getNumberOfParameters() == 2) {
				dataCellCondition.setBaseIntervall(low, high);
			}
		}

		return true;
	}

	/**
	 * A missing or unknown mode clears the translation. The target currency name is used only by
	 * modes without a fixed target currency. APPLY_DEFAULT_TRANSLATION defaults to true when
	 * absent and is written only if the setting supports default translation.
	 */
	private boolean parseQvCurrencyTranslationSetting(IQvCurrencyTranslationSetting setting, IDomReader domReader, boolean defaultState) {
		IQvCurrencyTranslationMode mode = setting.getTranslationMode(domReader.getAttributeString("mode"));

		String targetCurrencyName = null;

		boolean applyDefault = true;

		if (domReader.hasChildren()) {
			domReader.firstChild();

			do {
				String tagName = domReader.getName();

				if ("TARGET_CURRENCY".equals(tagName)) {
					targetCurrencyName = domReader.getAttributeString("name");
				}
				else if ("APPLY_DEFAULT_TRANSLATION".equals(tagName)) {
					applyDefault = domReader.getBoolean();
				}

			} while (domReader.next());

			domReader.childrenCompleted();
		}

		if (mode != null) {
			IQvCurrencyTranslation translation = mode.createTranslation();

			if (targetCurrencyName != null) {
				IQvTargetCurrency currency = setting.getCurrency(targetCurrencyName);

				if (!mode.hasFixTargetCurrency()) {
					translation.setTargetCurrency(currency);
				}
			}

			setting.setTranslation(translation);
		}
		else {
			setting.setTranslation(null);
		}

		if (setting.supportsDefaultTranslation()) {
			setting.setApplyDefaultTranslation(applyDefault);
		}

		return true;
	}

	/**
	 * Returns false, leaving the reader where it was, when it is not on TRANSIENT_HIERARCHY or
	 * that element has no children. An unknown or unsupported definition type throws. The
	 * definition is created even when it has no content.
	 */
	public boolean parseTransientHierarchy(ITransientHierarchy transientHierarchy, IDomReader domReader, boolean defaultState) {
		if (domReader.getName().equals("TRANSIENT_HIERARCHY")) {
			if (domReader.hasChildren()) {
				domReader.firstChild();
				if (domReader.getName().equals("TRANSIENT_HIERARCHY_DEFINITION")) {
					String attrValue = domReader.getAttributeString("type");
					TransientHierarchyDefinitionType type = TransientHierarchyDefinitionType.get(attrValue);
					if (type == null) {
						throw new BicsProgrammErrorException("Invalid hierarchy definition type!");
					}
					if (!((ICharacteristic) transientHierarchy.getMdCharacteristic()).getSupportedTransientHierarchyDefinitions().contains(type)) {
						throw new BicsProgrammErrorException("Unsupported hierarchy definition type!");
					}

					ITransientHierarchyDefinition definition = transientHierarchy.createTransientHierarchyDefinition(type);
					if (domReader.hasChildren()) {
						parseTransientHierarchyDefinition(transientHierarchy, (ICharacteristic) transientHierarchy.getMdCharacteristic(), definition, domReader, defaultState);
						domReader.childrenCompleted();
					}
				}
				domReader.childrenCompleted();
				return true;
			}
		}
		return false;
	}

	/**
	 * Types not listed here leave the definition as created, without parsing its content.
	 */
	private void parseTransientHierarchyDefinition(ITransientHierarchy transientHierarchy, ICharacteristic characteristic, ITransientHierarchyDefinition definition,
		IDomReader domReader, boolean defaultState) {
		TransientHierarchyDefinitionType type = definition.getTransientHierarchyDefinitionType();
		if (type == TransientHierarchyDefinitionType.CONDITIONAL) {
			parseConditionalTransientHierarchyDefinition((IConditionalTransientHierarchyDefinition) definition, domReader, defaultState);
		}
		else if (type == TransientHierarchyDefinitionType.LEVEL_GROUP) {
			parseLevelGroupHierarchyDefinition((ILevelBasedTransientHierarchyDefinition) definition, domReader, defaultState);
		}
		else if (type == TransientHierarchyDefinitionType.SELECTION) {
			parseSelectionTransientHierarchyDefinition(characteristic, (ISelectionTransientHierarchyDefinition) definition, domReader, defaultState);
		}
		else if (type == TransientHierarchyDefinitionType.MULTI) {
			parseMultiTransientHierarchyDefinition(characteristic, (IMultiTransientHierarchyDefinition) definition, domReader, defaultState);
		}
	}

	private void parseMultiTransientHierarchyDefinition(ICharacteristic characteristic, IMultiTransientHierarchyDefinition definition, IDomReader domReader,
		boolean defaultState) {
		if (domReader.hasChildren()) {
			domReader.firstChild();
			do {
				String tagName = domReader.getName();
				if ("MULTI_TRANSIENT_HIERARCHY_ROOT".equals(tagName)) {
					ITransientHierarchySelectionElement parsedHierarchy = parseMultiTransientHierarchy(characteristic, definition, domReader, defaultState);
					definition.setRootElement(parsedHierarchy);
				}
			} while (domReader.next());
			domReader.childrenCompleted();
		}
	}

	/**
	 * Expects the reader on a root or operand element and always descends into it. Only a
	 * MULTI_TRANSIENT_HIERARCHY_OPERATOR child yields an operator, so any other first child
	 * returns null. Nested operands recurse through parseOperands.
	 */
	private ITransientHierarchySelectionElement parseMultiTransientHierarchy(ICharacteristic characteristic, IMultiTransientHierarchyDefinition definition,
		IDomReader domReader, boolean defaultState) {
		ITransientHierarchySelectionOperator operator = null;
		domReader.firstChild();
		String tagName = domReader.getName();
		if ("MULTI_TRANSIENT_HIERARCHY_OPERATOR".equals(tagName)) {
			String operatorString = domReader.getAttributeString("name");
			operator = definition.createTransientHierarchySelectionOperator(MultiTransientHierarchySelectionOperator.get(operatorString));

			parseOperands(characteristic, operator, definition, domReader, defaultState);
		}

		domReader.childrenCompleted();
		return operator;
	}

	private void parseOperands(ICharacteristic characteristic, ITransientHierarchySelectionOperator operator, IMultiTransientHierarchyDefinition definition,
		IDomReader domReader, boolean defaultState) {
		if (domReader.hasChildren()) {
			domReader.firstChild();
			do {
				String tagName = domReader.getName();
				if ("MULTI_TRANSIENT_HIERARCHY_OPERAND".equals(tagName)) {
					ITransientHierarchySelectionElement parseMTH = parseMultiTransientHierarchy(characteristic, definition, domReader, defaultState);
					operator.getOperands().add(parseMTH);
				}
				else if ("TRANSIENT_HIERARCHY_OPRAND".equals(tagName)) {
					ISelector selector = characteristic.getSelector();
					domReader.firstChild();
					String hierarchyName = domReader.getAttributeString("name");
					String characteristicName = domReader.getAttributeString("characteristic");

					// A hierarchy already known to the characteristic is reused. Otherwise it is
					// built from the repository.
					ITransientHierarchy transientHierarchy = (ITransientHierarchy) selector.getCharacteristic(characteristicName).getMdHierarchy(hierarchyName);

					if (transientHierarchy != null) {
						ITransientHierarchyDefinition transientHierarchyDefinition = transientHierarchy.getTransientHierarchyDefinition();
						operator.getOperands().add(transientHierarchyDefinition);
					}
					else {
						ITransientHierarchy hierarchyFromRepository = getHierarchyFromRepository(selector, domReader, defaultState);
						// continue in a do-while still evaluates domReader.next(), so the element
						// is skipped rather than looping on it.
						if (hierarchyFromRepository == null)
							continue;
						ITransientHierarchyDefinition definitionFromRepository = hierarchyFromRepository.getTransientHierarchyDefinition();
						operator.getOperands().add(definitionFromRepository);
					}
				}
			} while (domReader.next());
			domReader.childrenCompleted();
		}
	}

	/**
	 * Never returns null in this code; a missing repository or a missing stored definition throws.
	 * The new hierarchy is added to the characteristic, so a later lookup by name finds it instead
	 * of reading the repository again.
	 */
	private ITransientHierarchy getHierarchyFromRepository(ISelector selector, IDomReader domReader, boolean defaultState) {
		ITransientHierarchyRepository repository = ((ISelectorServiceDescriptionGeneric) selector.getServiceDescription()).getTransientHierarchyRepository();
		String hierarchyName = domReader.getAttributeString("name");
		String characteristicName = domReader.getAttributeString("characteristic");
		if (repository != null) {
			IDomReader definitionDomReader = repository.getTransientHierarchy(characteristicName, hierarchyName);
			if (definitionDomReader != null) {
				String text = definitionDomReader.getAttributeString("text");
				ICharacteristic characteristic = selector.getCharacteristic(characteristicName);
				ITransientHierarchy transientHierarchy = characteristic.createTransientHierarchy(hierarchyName, text);
				parseTransientHierarchy(transientHierarchy, domReader, defaultState);
				characteristic.addTransientHierarchy(transientHierarchy);

				return transientHierarchy;
			}
			else {
				throw new BicsProgrammErrorException("There is no definition for transient hierarchy in repository");
			}

		}
		else {
			throw new BicsProgrammErrorException("There is no repository for transient hierarchies!");
		}
	}

	private void parseSelectionTransientHierarchyDefinition(ICharacteristic characteristic, ISelectionTransientHierarchyDefinition definition, IDomReader domReader,
		boolean defaultState) {
		if (domReader.hasChildren()) {
			domReader.firstChild();
			do {
				String tagName = domReader.getName();
				if ("SOURCE_HIERARCHY_NAME".equals(tagName)) {
					definition.setSourceHierarchyName(domReader.getString());
				}
				else if ("SELECTION".equals(domReader.getName())) {
					definition.setSelection(createSelectionComponent(characteristic, domReader, null));
				}
			} while (domReader.next());
			domReader.childrenCompleted();
		}
	}

	/**
	 * Only the first child is examined, and it must be LEVELS. Each level's index attribute gives
	 * its position. Child elements of a level are entered and left without being read.
	 */
	private void parseLevelGroupHierarchyDefinition(ILevelBasedTransientHierarchyDefinition definition, IDomReader domReader, boolean defaultState) {
		if (domReader.hasChildren()) {
			domReader.firstChild();
			if (domReader.getName().equals("LEVELS")) {
				if (domReader.hasChildren()) {
					domReader.firstChild();
					do {
						int levelNumber = (int) domReader.getAttributeInt("index");
						ITransientLevel level = definition.createTransientLevel();
						level.setLevelText(domReader.getAttributeString("text"));
						if (domReader.hasChildren()) {
							domReader.firstChild();

							domReader.childrenCompleted();
						}
						definition.addTransientLevel(levelNumber, level);
					} while (domReader.next());
					domReader.childrenCompleted();
				}
			}
			domReader.childrenCompleted();
		}
	}

	/**
	 * SOURCE_HIERARCHY_NAME and CONDITIONS are checked independently for each element. Conditions
	 * are added in document order.
	 */
	private void parseConditionalTransientHierarchyDefinition(IConditionalTransientHierarchyDefinition definition, IDomReader domReader, boolean defaultState) {
		if (domReader.hasChildren()) {
			domReader.firstChild();
			do {
				String tagName = domReader.getName();
				if ("SOURCE_HIERARCHY_NAME".equals(tagName)) {
					definition.setSourceHierarchyName(domReader.getString());
				}

				// Only a CONDITIONS element with children is descended into.
				if (domReader.hasChildren() && "CONDITIONS".equals(domReader.getName())) {
					if (domReader.hasChildren()) {
						domReader.firstChild();
						do {
							String condtionTag = domReader.getName();
							if ("TRANSIENT_HIERARCHY_CONDITION".equals(condtionTag)) {
								ITransientHierarchyCondition condition = definition.createCondition();
								parseTransientHierarchyCondition(condition, domReader);
								definition.addCondition(condition);
							}
						} while (domReader.next());
					}
					domReader.childrenCompleted();
				}
			} while (domReader.next());
		}
	}
}
