/*
 * Converts a BICS query view and everything attached to it into the Sz persistence model, and
 * wraps the result in a ComponentDocument. That includes variables, filter, drill-downs, axes,
 * formulas, cells, conditions, exceptions, drill operations and the info provider.
 * transformFromQueryView is the entry point and fans out to private helpers, each of which maps
 * one source object to one Sz object. Named targets such as drill-downs, structures, members,
 * cells and attributes are requested from the shared ElementFactory by a name key, while value
 * objects are built with new. Localized texts go through the application's localization service.
 * The constructor's mode bit mask controls selection-space output, while the mode argument of
 * transformFromQueryView controls variable output.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.transformation.impl;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.IObjectSorting;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.ObjectSortingType;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariable;
import com.sap.ip.bi.base.application.variableprocessor.impl.ProcessorVariable;
import com.sap.ip.bi.base.application.variableprocessor.impl.VariableContainer;
import com.sap.ip.bi.base.application.variables.VariableType;
import com.sap.ip.bi.base.parameter.IParameter;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.bics.dataaccess.base.ICustomParameterContainer;
import com.sap.ip.bi.bics.dataaccess.base.constants.Condition;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection.ComponentType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.ComponentDocument;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.Document;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.ElementFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzAbstractPresentationType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzAttributes;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzAxisHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzCalculations;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzCharacteristicContext;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzCharacteristicContextMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzCharacteristics;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzCondition;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzConstant;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzCurrencyTranslation;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzCustomParameters;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzCustomString;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzDataCellCondition;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzDefaultSorting;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzDisplay;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzDoubleValue;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzDrillDown;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzDrillOperation;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzElementList;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzException;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzFilter;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzFormula;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzGis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzHierarchyLevel;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzHierarchyNodeMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzHierarchyResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzInfoProvider;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzLiteralMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzMemberAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzNamespace;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzNodeType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzNumberFormat;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzParameter;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzPresentation;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzPresentations;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzProperty;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzQuery;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzQueryDisplay;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzRange;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzRangeBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzResultSetPresentations;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzSelectionObject;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzSelectionPresentation;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzSelections;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzSettings;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzSingleValue;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzSorting;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzStructureMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzTargetCurrency;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzThreshold;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.Variable;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzAffectedAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzAlertLevel;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzAlignment;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzAxisName;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzCalculationDirection;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzCharacteristicContextOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzConditionState;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzDataCellConditionType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzDetailAggregation;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzDisplaySign;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzDisplayZero;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzDrillContext;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzDrillDownSortingType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzDrillState;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzFormulaOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzGisType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzHierarchyResultSetSelectionMode;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzInputEnabled;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzMemberAccessMode;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzMemberType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzParameterModificationType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzPresentationBinding;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzPresentationType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzRangeOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzRangeSign;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzResultAggregation;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzSelectionValidity;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzSortingDirection;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzSortingType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzValueType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzVariableNecessity;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzVariableType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzVisibility;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzVisualizationLevel;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzZeroSuppressionMode;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzAttributeAndPresentationContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzAxisContent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzCell;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzDataCellConditionValue;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzDrillContext;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzDrillDownSorting;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzDrillOperationPathMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzFormulaElement;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzHasTexts;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzSelection;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzThresholdValue;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.transformation.ITransformFromBics;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.Characteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.SelectionObject;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.ComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.EmptySelection;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.Interval;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.Range;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.SingleMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.variableprocessor.CharacteristicMemberVariable;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.variableprocessor.DoubleVariable;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.variableprocessor.VariableProcessor;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdInfoProvider;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvSorting;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.condition.IQvCondition;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.condition.IQvDataCellCondition;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.currencytranslation.IQvCurrencyTranslation;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.currencytranslation.IQvCurrencyTranslationSetting;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.currencytranslation.IQvTargetCurrency;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvCharacteristicContext;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvException;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvStructureContext;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvThreshold;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormula;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaCapabilities;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaConstant;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvDrillOperation;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvNodeType;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ILiteralMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISorting;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.ILevel;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INodeType;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class TransformFromBics implements ITransformFromBics {

	/**
	 * Shared by all helpers: every named Sz element (query, variable, drill-down, structure,
	 * member, cell, attribute, condition, exception) is requested here by a string key instead of
	 * being constructed. Helpers that build the same key, such as "characteristic/attribute" or
	 * "member1/member2", therefore ask for the same named element.
	 */
	private final ElementFactory elementFactory;

	/**
	 * Source of the localization service that transformText, transformPresentation and
	 * transformHierarchyLevel pass to getLanguage to pick the language entry for a text.
	 */
	private final IApplication application;
	/**
	 * Bit mask read only by transformCharacteristic and transformStructure: when bit value 4 is
	 * set, selection spaces are processed. Inside transformFromQueryView this field is hidden by
	 * the method's own mode parameter, so the two masks are independent.
	 */
	private final long mode;

	/**
	 * Stores the three collaborators as given. Example: mode 5 has bit 4 set (5 & 4 = 4), so
	 * characteristic selection spaces are written; mode 2 does not.
	 */
	TransformFromBics(ElementFactory elementFactory, IApplication application, long mode) {
		super();
		this.elementFactory = elementFactory;
		this.application = application;
		this.mode = mode;
	}

	@Override
	public ElementFactory getElementFactory() {
		return this.elementFactory;
	}

	@Override
	public ComponentDocument transformFromResultSet(ResultSet resultSet) {
		return null;
	}

	@Override
	public ComponentDocument transformFromComponentList(ComponentList componentList) {
		return null;
	}

	@Override
	public ComponentDocument transformFromEmptySelection(EmptySelection emptySelection) {
		return null;
	}

	@Override
	public ComponentDocument transformFromInterval(Interval interval) {
		return null;
	}

	@Override
	public ComponentDocument transformFromSelection(Selection selection) {
		return null;
	}

	@Override
	public ComponentDocument transformFromVariableProcessor(VariableProcessor variableProcessor) {
		return null;
	}

	@Override
	public ComponentDocument transformFromSingleMember(SingleMember singleMember) {
		return null;
	}

	@Override
	public ComponentDocument transformFromVariableContainer(VariableContainer variableContainer) {
		return null;
	}

	/**
	 * Builds one SzQuery and a Document around it and returns them keyed by the query uid. A null
	 * view throws UnsupportedOperationException at once. A view that was never initialized
	 * produces a query named "$InitialState" carrying only the alternative name, service
	 * description properties, variables and custom parameters; every extension setting below is
	 * skipped.
	 */
	@Override
	public ComponentDocument transformFromQueryView(IQueryView queryView, long mode) {
		if (queryView == null)
			throw new  UnsupportedOperationException();

		SzQuery query;

		// check if query was ever opened or configured
		if (queryView.isStateInitialized()) {
			// componentInfo
			query = elementFactory.getQuery(queryView.getName());
			// Texts, due date and component info are copied only for an initialized view; the
			// placeholder query gets none of them.
			transformText(queryView, query);
			query.setDueDate(queryView.getDueDate());
			query.setStateInitialized(true);
		} else {
			// Fixed key for a view that was never opened or configured, so every such view maps to
			// the same factory name.
			query = elementFactory.getQuery("$InitialState");
			query.setStateInitialized(false);
		}
		// Null when the view has no alternative name, because transformAlternativeName checks
		// hasAlternativeName first.
		query.setAlternativeName(transformAlternativeName(queryView));

		// set service description properties
		for (Map.Entry<Object, Object> parameterProperty : queryView.getServiceDescription().getProperties().entrySet()) {
			// Key and value are turned into strings with toString, so each property needs a
			// non-null key and value or a NullPointerException ends the transformation.
			SzProperty property = new SzProperty(parameterProperty.getKey().toString(), parameterProperty.getValue().toString());
			query.addServiceDescriptionProperties(property);
		}

		SzComponent queryComponentInfo = null;
		// Audit data is mapped with renamed roles: creator becomes owner, updater becomes
		// changedBy.
		if (queryView.isStateInitialized()) {
			queryComponentInfo = new SzComponent();
			queryComponentInfo.setChangedBy(queryView.getUpdatedBy());
			queryComponentInfo.setUpdatedOn(queryView.getUpdatedOn());
			queryComponentInfo.setCreatedOn(queryView.getCreatedOn());
			queryComponentInfo.setOwner(queryView.getCreatedBy());
			queryComponentInfo.setName(queryView.getName());
			query.setComponentInfo(queryComponentInfo);
		}

		// create document
		Document document = new Document();

		// mode flag 0x200 suppresses the transfer of variables
		if ((mode & 0x200L) == 0 && queryView.hasVariables()) {
			// Each variable is registered twice: as a used component of the query's component info
			// and as a top-level component of the document. This keeps the query's reference and
			// the variable definition in the same document.
			for (IProcessorVariable variable : queryView.getVariableProcessor().getVariables()) {
				Variable transformedVariable = transformVariable(variable);

				query.getComponentInfo().getUsedComponents().add(transformedVariable);
				document.getComponents().addComponents(transformedVariable);
			}
		}

		// set the extension data
		if (queryView.isStateInitialized()) {
			// inputEnabled
			if (queryView.supportsDataEntry()) {
				// Three-state result: NotSupported when the view cannot take data entry at all,
				// otherwise True or False from the current data-entry flag.
				query.setInputEnabled(queryView.isDataEntryEnabled() ? SzInputEnabled.True : SzInputEnabled.False);
			} else {
				query.setInputEnabled(SzInputEnabled.NotSupported);
			}

			// querydisplay
			query.addSettings(getQueryDisplaySettings(queryView));

			// currencyTranslation;
			if (queryView.supportsCurrencyTranslation()) {
				// When translation is supported but no setting exists, an empty
				// SzCurrencyTranslation is still added, so the settings record the support. When
				// translation is unsupported, nothing is added.
				if (queryView.hasCurrencyTranslationSettings()) {
					IQvCurrencyTranslationSetting setting = queryView.getCurrencyTranslationSetting();
					query.addSettings(transformCurrencyTranslation(setting));
				} else {
					query.addSettings(new SzCurrencyTranslation());
				}
			}

			// filter of query view
			SzFilter filter = transformQueryViewFilter(queryView, query);
			// transformQueryViewFilter has already turned every characteristic and structure of
			// the view into a drill-down element of the query. The axes and sortings below only
			// refer to those elements by name through the factory.
			query.setFilter(filter);

			// axes
			query.addAxis(transformQvAxis(queryView.getFreeAxis()));
			query.addAxis(transformQvAxis(queryView.getColumnsAxis()));
			// Axes are appended in the fixed order free, columns, rows.
			query.addAxis(transformQvAxis(queryView.getRowsAxis()));

			// drillDownSorting
			query.setDrillDownSorting(transformObjectSorting(queryView.getQvCharacteristicsForDrillDownSorting()));

			// formulas, contained in structure capabilities

			for (int i = 0; i < queryView.countStructures(); i++) {
				// The SzFormula returned by transformFormula is not stored here. It configures the
				// factory element named after the formula member, and transformStructure and
				// transformCellPosition look up formula members under the same name.
				IQvFormulaCapabilities formulaCapabilities = queryView.getStructure(i).getFormulaCapabilities();
				if (formulaCapabilities.hasFormulaMembers()) {
					for (IQvCharacteristicMember formula : formulaCapabilities.getFormulaMembers()) {
						// The cast requires every formula member of a structure to implement
						// IQvFormula; any other member type raises ClassCastException.
						transformFormula((IQvFormula) formula);
					}
				}
			}

			// cells

			for (IQvDataCell qvDataCell : queryView.getDataCells()) {
				// One cell is emitted per data cell, in the order the view returns them; see
				// getQueryCellByQvDataCell for the cell key.
				query.getCells().add(transformCell(qvDataCell));
			}

			// conditions
			for (IQvCondition qvCondition : queryView.getConditions()) {
				query.getConditions().add(transformCondition(qvCondition));
			}

			// exceptions
			for (IQvException qvException : queryView.getExceptions()) {
				query.getExceptions().add(transformException(qvException));
			}

			// drillOperations
			for (IQvDrillOperation drillOperation : queryView.getDrillOperations()) {
				query.getDrillOperations().add(transformDrillOperation(drillOperation));
			}

			// infoprovider
			SzInfoProvider transformedInfoProvider = transformInfoProvider(queryView.getInfoProvider());
			// The info provider is attached to the document's components, not to the query itself.
			document.getComponents().setInfoProvider(transformedInfoProvider);
		}

		// custom parameters
		query.setCustomParameters(transformCustomParameterContainer(queryView));

		// The query is added after the variables. The returned ComponentDocument is keyed by the
		// query uid.
		document.getComponents().addComponents(query);
		ComponentDocument resultComponentDocument = new ComponentDocument(query.getUid(), document);

		return resultComponentDocument;
	}

	/**
	 * Copies drill state (only when present), drill level and the drill path. Path elements are
	 * converted in index order 0..count-1. Each result of getInfoObjectMember is cast to
	 * ISzDrillOperationPathMember, so path members must map to a type implementing that interface.
	 */
	private SzDrillOperation transformDrillOperation(IQvDrillOperation drillOperation) {
		SzDrillOperation transformedDrillOperation = new SzDrillOperation();
		if (drillOperation.getDrillState() != null) {
			transformedDrillOperation.setDrillState(SzDrillState.getByBicsName(drillOperation.getDrillState().getName()));
		}
		transformedDrillOperation.setDrillLevel(drillOperation.getDrillLevel());
		int size = drillOperation.getDrillPathCount();
		for (int i = 0; i < size; i++) {
			IQvCharacteristicMember member = drillOperation.getDrillPathElement(i).getCharacteristicMember();
			transformedDrillOperation.getPath().add((ISzDrillOperationPathMember) getInfoObjectMember(member));
		}

		return transformedDrillOperation;
	}

	/**
	 * Starts from the factory's default filter and, for an initialized view, fills it with
	 * drill-down definitions and both sortings. An uninitialized view gets the default filter
	 * unchanged; the only call in this class comes from the initialized branch.
	 */
	private SzFilter transformQueryViewFilter(IQueryView queryView, SzQuery query) {

		SzFilter filter = elementFactory.getDefaultFilter();

		if (queryView.isStateInitialized()) {
			// drillDown
			transformCharacteristics(queryView.getCharacteristicsExt(), queryView.getCharacteristicsForDrillDown(), query, filter);

			// both selectionSpaceSorting and selectionStateSorting can be set
			filter.setSelectionSpaceSorting(transformSelectionSpaceSorting(queryView));
			// Selection state sorting is converted directly, while selection space sorting gets
			// the extra DEFAULT expansion in transformSelectionSpaceSorting.
			filter.setSelectionStateSorting(transformDrillDownSorting(queryView.getSelectionStateSorting()));
		}

		return filter;
	}

	/**
	 * Maps one processor variable by technical name. Header data is copied first, then the value
	 * by type. DOUBLE gets a single double value unless the variable holds null. INTEGER, OBJECT
	 * and TEXT get no value. Every other type is treated as a characteristic-member variable whose
	 * selection becomes the value.
	 */
	private Variable transformVariable(IProcessorVariable variable) {
		Variable transformedVariable = elementFactory.getVariable(variable.getTechnicalName());
		transformedVariable.setAlternativeName(transformAlternativeName(variable));
		transformText(variable, transformedVariable);

		VariableType type = variable.getVariableType();
		// The Sz enum constant is found by the BICS type name, so both enums must share names.
		transformedVariable.setType(SzVariableType.getByBicsName(type.getName()));
		transformedVariable.setInputEnabled(variable.isInputEnabled());
		transformedVariable.setStateVariable(variable.isStateVariable());
		transformedVariable.setProcessingPriority(variable.getProcessingPriority());

		// Only two necessities exist here: mandatory maps to Mandatory and everything else to
		// Optional.
		SzVariableNecessity necessity = variable.isMandatory() ? SzVariableNecessity.Mandatory : SzVariableNecessity.Optional;
		transformedVariable.setNeccessity(necessity);

		if (type == VariableType.DOUBLE) {
			// The cast relies on every DOUBLE variable being a DoubleVariable instance.
			DoubleVariable doubleVariable = (DoubleVariable) variable;
			if (!doubleVariable.hasNullValue()) {
				transformedVariable.setValue(new SzSingleValue<SzDoubleValue>(new SzDoubleValue(doubleVariable.getValue())));
			}
		} else if (type != VariableType.INTEGER && type != VariableType.OBJECT && type != VariableType.TEXT) {
			// integer, object and text variables carry no value
			CharacteristicMemberVariable memberVariable;
			// A ProcessorVariable wraps the variable that holds the selection, so it is unwrapped
			// before the cast. Either path must yield a CharacteristicMemberVariable, otherwise
			// ClassCastException.
			if (variable instanceof ProcessorVariable) {
				memberVariable = (CharacteristicMemberVariable) ((ProcessorVariable) variable).getVariable();
			} else {
				memberVariable = (CharacteristicMemberVariable) variable;
			}
			// Validity is passed as null because a variable value is neither selection space nor
			// selection state.
			ISzSelection<? extends ISzMember> selection = transformSelectionComponent(memberVariable.getSelection(), null);
			transformedVariable.setValue(selection);
		}
		return transformedVariable;
	}

	/**
	 * OBJECT_LIST becomes an explicit element list holding the factory element for each sorted
	 * object's name, in sort-list order. Any other sorting type maps to the SzDrillDownSortingType
	 * constant of the same BICS name.
	 */
	private ISzDrillDownSorting transformObjectSorting(IObjectSorting objectSorting) {
		// sortingType
		if (objectSorting.getSortingType() == ObjectSortingType.OBJECT_LIST) {
			SzElementList<ISzAxisContent> elementList = new SzElementList<ISzAxisContent>();
			// sortList
			for (IObject object : objectSorting.getSortList()) {
				elementList.add((ISzAxisContent) elementFactory.getElement(object.getName()));
			}
			return elementList;
		}
		return SzDrillDownSortingType.getByBicsName(objectSorting.getSortingType().getName());
	}

	/**
	 * The apply-default flag is set only when the setting supports default translation. A null
	 * translation yields just that flag. Otherwise the mode supplies key, alternative name and
	 * text, and the target currency is added.
	 */
	private SzCurrencyTranslation transformCurrencyTranslation(IQvCurrencyTranslationSetting setting) {
		SzCurrencyTranslation transformedTranslation = new SzCurrencyTranslation();
		if (setting.supportsDefaultTranslation()) {
			transformedTranslation.setApplyDefaultTranslation(setting.getApplyDefaultTranslation());
		}
		IQvCurrencyTranslation currencyTranslation = setting.getTranslation();
		if (currencyTranslation != null) {
			transformedTranslation.setKey(currencyTranslation.getMode().getName());
			transformedTranslation.setAlternativeName(transformAlternativeName(currencyTranslation.getMode()));
			transformText(currencyTranslation.getMode(), transformedTranslation);
			// Reached only with a non-null translation; transformTargetCurrency then dereferences
			// the target currency, so it has to be present.
			transformedTranslation.setTargetCurrency(transformTargetCurrency(currencyTranslation.getTargetCurrency()));
		}
		return transformedTranslation;
	}

	/**
	 * Target currency is keyed by its name and carries its alternative name and text.
	 */
	private SzTargetCurrency transformTargetCurrency(IQvTargetCurrency targetCurrency) {
		SzTargetCurrency transformedTargetCurrency = new SzTargetCurrency(targetCurrency.getName());
		transformedTargetCurrency.setAlternativeName(transformAlternativeName(targetCurrency));
		transformText(targetCurrency, transformedTargetCurrency);
		return transformedTargetCurrency;
	}

	/**
	 * Maps an exception by name. It copies flags, texts, alert-level targeting and custom
	 * parameters, then adds the characteristic context, one structure context per structure and
	 * all thresholds in order. The structure count comes from the exception's own query view, not
	 * from the view being transformed.
	 */
	private SzException transformException(IQvException qvException) {
		SzException exception = elementFactory.getException(qvException.getName());
		exception.setActive(qvException.isActive());
		exception.setChangeable(qvException.isChangeable());
		exception.setAlternativeName(transformAlternativeName(qvException));
		transformText(qvException, exception);
		exception.setApplyToDataCells(qvException.applyAlertLevelToDataCells());
		// The affected axis is mapped by BICS name and must not be null.
		exception.setAxisToApplyAlertLevels(SzAffectedAxis.getByBicsName(qvException.getAxisToApplyAlertLevels().getName()));
		exception.setEvaluateAfterCalculation(qvException.isEvaluatedAfterCalculations());
		exception.setCustomParameters(transformCustomParameterContainer(qvException));

		// characteristicContext, at least default operator is serialized
		exception.setCharacteristicContext(transformCharacteristicContext(qvException));

		// structureContext;
		IQueryView queryView = qvException.getQueryView();
		// Each structure contributes one definition and, when it has a target, one output. A view
		// with two structures therefore adds two definitions to the exception.
		for (int i = 0; i < queryView.countStructures(); i++) {
			// get context for every structure in queryview
			IQvStructure structure = queryView.getStructure(i);
			transformStructureContext(exception, qvException.getStructureContext(structure));
		}
		// thresholds
		for (IQvThreshold threshold : qvException.getThresholds()) {
			// Thresholds keep the order returned by getThresholds.
			SzThreshold transformedThreshold = transformThreshold(threshold);
			exception.getThresholds().add(transformedThreshold);
		}

		return exception;
	}

	/**
	 * The alert level and the condition type come from enum names. If the type reports isRange,
	 * the threshold value is an SzRange of low and high value; otherwise only getValue is stored
	 * as a single value and low and high are ignored.
	 */
	private SzThreshold transformThreshold(IQvThreshold threshold) {
		SzThreshold transformedThreshold = new SzThreshold();
		transformedThreshold.setAlertLevel(SzAlertLevel.getByBicsName(threshold.getAlertLevel().getName()));

		transformedThreshold.setType(SzDataCellConditionType.getByBicsName(threshold.getOperator().getName()));
		SzRangeBase<ISzThresholdValue> value;
		if (transformedThreshold.getType().isRange()) {
			value = new SzRange<ISzThresholdValue>(new SzDoubleValue(threshold.getLowValue()), new SzDoubleValue(threshold.getHighValue()));
		} else {
			value = new SzSingleValue<ISzThresholdValue>(new SzDoubleValue(threshold.getValue()));
		}
		transformedThreshold.setValue(value);

		return transformedThreshold;
	}

	/**
	 * Definition: the whole structure when the context covers all members, otherwise the one
	 * member, looked up by name. Output is added only when a target exists, following the same
	 * all-members-or-single-member rule.
	 */
	private void transformStructureContext(SzException exception, IQvStructureContext structureContext) {
		// context
		if (structureContext.isAllMembers()) {
			exception.addDefinition(elementFactory.getStructure(structureContext.getStructure().getName()));
		} else {
			String structureMemberName = structureContext.getMember().getName();
			exception.addDefinition(elementFactory.getStructureMember(structureMemberName));
		}
		// target
		if (structureContext.hasTarget()) {
			if (structureContext.isTargetAllMembers()) {
				exception.addOutput(elementFactory.getStructure(structureContext.getStructure().getName()));
			} else {
				String structureMemberName = structureContext.getTargetMember().getName();
				exception.addOutput(elementFactory.getStructureMember(structureMemberName));
			}
		}
	}

	/**
	 * The default operator is always written, so a context with no members still serializes it.
	 * Each member names its characteristic through SzInfoObject.getCharacteristic and gets its
	 * operator and, when present, its selection.
	 */
	private SzCharacteristicContext transformCharacteristicContext(IQvException qvException) {
		SzCharacteristicContext characteristicContext = new SzCharacteristicContext();
		characteristicContext
				.setDefaultOperator(SzCharacteristicContextOperator.getByBicsName(qvException.getDefaultCharacteristicContextOperator().getName()));

		// fill list
		for (IQvCharacteristicContext contextMember : qvException.getCharacteristicContext()) {
			SzCharacteristicContextMember transformedMember = new SzCharacteristicContextMember();
			transformedMember.setCharacteristic(SzInfoObject.getCharacteristic(contextMember.getCharacteristic().getName()));
			transformedMember.setOperator(SzCharacteristicContextOperator.getByBicsName(contextMember.getOperator().getName()));

			// selection
			if (contextMember.getSelection() != null) {
				// Passed null validity, as with variable values.
				ISzSelection<? extends ISzMember> transformSelectionComponent = transformSelectionComponent(contextMember.getSelection(), null);

				// Characteristic contexts select characteristic members only, so the generic
				// result is narrowed to that member type.
				@SuppressWarnings("unchecked")
				ISzSelection<ISzCharacteristicMember> castedSelection = (ISzSelection<ISzCharacteristicMember>) transformSelectionComponent;
				transformedMember.setSelection(castedSelection);
			}
			characteristicContext.getCharacteristicContextMembers().add(transformedMember);
		}
		return characteristicContext;
	}

	/**
	 * Sign display maps by name. Zero display becomes an SzCustomString holding the custom text
	 * when the view uses CUSTOM_STRING; otherwise it is the SzDisplayZero constant of the same
	 * name. The result set size limit is copied as is.
	 */
	private SzQueryDisplay getQueryDisplaySettings(IQueryView queryView) {
		SzQueryDisplay displaySettings = new SzQueryDisplay();
		displaySettings.setDisplaySign(SzDisplaySign.getByBicsName(queryView.getSignPresentation().getName()));
		if (queryView.getZeroPresentation() == DataCell.ZeroPresentation.CUSTOM_STRING) {
			SzCustomString cs = new SzCustomString(queryView.getZeroPresentationCustomString());
			displaySettings.setDisplayZero(cs);
		} else {
			displaySettings.setDisplayZero(SzDisplayZero.getByBicsName(queryView.getZeroPresentation().getName()));
		}
		displaySettings.setResultSetSizeLimit(queryView.getResultSetSizeLimit());
		return displaySettings;
	}


	/**
	 * Maps a condition by name: flags, texts, state, drill context, each data cell condition in
	 * order, and custom parameters.
	 */
	private SzCondition transformCondition(IQvCondition qvCondition) {
		SzCondition transformedCondition = elementFactory.getCondition(qvCondition.getName());
		transformedCondition.setActive(qvCondition.isActive());
		transformedCondition.setAlternativeName(transformAlternativeName(qvCondition));
		transformText(qvCondition, transformedCondition);
		transformedCondition.setChangeable(qvCondition.isChangeable());
		transformedCondition.setState(SzConditionState.getByBicsName(qvCondition.getState().getName()));

		// drillContext
		ISzDrillContext drillContext = transformDrillContext(qvCondition);
		// The drill context is either an explicit characteristic list or a named constant; see
		// transformDrillContext.
		transformedCondition.setDrillContext(drillContext);

		// dataCellConditions
		for (IQvDataCellCondition qvDataCellCondition : qvCondition.getDataCellConditions()) {
			// Each data cell condition keeps its own cell position and value; the order follows
			// getDataCellConditions.
			SzDataCellCondition transformedDataCellCondition = transformDataCellCondition(qvDataCellCondition);
			transformedCondition.getDataCellConditions().add(transformedDataCellCondition);
		}
		transformedCondition.setCustomParameters(transformCustomParameterContainer(qvCondition));
		transformText(qvCondition, transformedCondition);
		return transformedCondition;
	}

	/**
	 * Position uses the same one- or two-member rule as cells. A range operator stores low and
	 * high values. Any other operator stores only getValue as a single value.
	 */
	private SzDataCellCondition transformDataCellCondition(IQvDataCellCondition qvDataCellCondition) {
		SzDataCellCondition transformedDataCellCondition = new SzDataCellCondition();
		// Adds one or two structure members; see transformCellPosition.
		transformedDataCellCondition.getPosition().addAll(transformCellPosition(qvDataCellCondition.getDataCell()));
		SzDataCellConditionType dataCellConditionType = SzDataCellConditionType.getByBicsName(qvDataCellCondition.getOperator().getName());
		transformedDataCellCondition.setType(dataCellConditionType);
		if (dataCellConditionType.isRange()) {
			SzRange<ISzDataCellConditionValue> range = new SzRange<ISzDataCellConditionValue>();
			range.setLowValue(new SzDoubleValue(qvDataCellCondition.getLowValue()));
			range.setHighValue(new SzDoubleValue(qvDataCellCondition.getHighValue()));
			transformedDataCellCondition.setValue(range);
		} else {
			SzSingleValue<ISzDataCellConditionValue> singleValue = new SzSingleValue<ISzDataCellConditionValue>();
			singleValue.setValue(new SzDoubleValue(qvDataCellCondition.getValue()));
			transformedDataCellCondition.setValue(singleValue);
		}
		return transformedDataCellCondition;
	}

	/**
	 * Only the CHARACTERISTICS context is expanded into a list of characteristics looked up by
	 * name, in the order returned. Every other context maps to the SzDrillContext constant with
	 * the same BICS name.
	 */
	private ISzDrillContext transformDrillContext(IQvCondition qvCondition) {
		ISzDrillContext drillContext;
		if (qvCondition.getDrillContext() == Condition.DrillContext.CHARACTERISTICS) {
			SzCharacteristics characteristics = new SzCharacteristics();
			for (IQvCharacteristic qvCharacteristic : qvCondition.getDrillContextCharacteristics()) {
				characteristics.addCharacteristics(SzInfoObject.getCharacteristic(qvCharacteristic.getName()));
			}
			drillContext = characteristics;
		} else {
			drillContext = SzDrillContext.getByBicsName(qvCondition.getDrillContext().getName());
		}
		return drillContext;
	}

	/**
	 * The factory cell comes from the structure members of the data cell. Position, texts,
	 * awareness flags, value type, custom parameters and a settings block are then added. The
	 * settings block combines number format, display emphasis and calculation options.
	 */
	private ISzCell transformCell(IQvDataCell qvDataCell) {
		ISzCell queryCell = getQueryCellByQvDataCell(qvDataCell);

		for (SzStructureMember position : transformCellPosition(qvDataCell)) {
			queryCell.addPosition(position);
		}
		transformText(qvDataCell, queryCell);
		queryCell.setAlternativeName(transformAlternativeName(qvDataCell));
		if (qvDataCell.supportsBaseValueCurrencyUnitAwareness()) {
			// Currency and unit awareness are written only when the cell supports them; otherwise
			// the cell keeps its existing values.
			queryCell.setCurrencyAware(qvDataCell.isBaseValueCurrencyAware());
			queryCell.setUnitAware(qvDataCell.isBaseValueUnitAware());
		}
		queryCell.setValueType(SzValueType.getByBicsName(qvDataCell.getBaseValueType().getName()));
		queryCell.setCustomParameters(transformCustomParameterContainer(qvDataCell));

		// settings  -> numberformat, display, calculations
		SzSettings cellSettings = new SzSettings();
		// Decimals, scaling factor and sign reversal are copied unchanged from the data cell.
		SzNumberFormat numberFormatSettings = new SzNumberFormat();
		numberFormatSettings.setDecimals(qvDataCell.getDecimalPlaces());
		numberFormatSettings.setScalingFactor(qvDataCell.getScalingFactor());
		numberFormatSettings.setSignReversal(qvDataCell.hasSignReversal());

		SzDisplay displaySettings = new SzDisplay();
		displaySettings.setHighlighting(qvDataCell.isEmphasized());

		SzCalculations calculationsSettings = new SzCalculations();
		calculationsSettings.setApplyDetailCalculationToResults(qvDataCell.applyDetailCalculationToResults());
		// Detail calculation and result calculation directions are mapped by BICS name, like the
		// aggregations around them.
		calculationsSettings.setApplyFormerDetailCalculationToResults(qvDataCell.isResultCalculationBasedOnCalculatedValues());
		calculationsSettings.setCumulated(qvDataCell.isCumulated());
		calculationsSettings.setCalculateSingleValuesAs(SzDetailAggregation.getByBicsName(qvDataCell.getDetailCalculation().getName()));
		calculationsSettings.setDetailCalculationDirection(SzCalculationDirection.
				getByBicsName(qvDataCell.getDetailCalculationDirection().getName()));
		calculationsSettings.setCalculateResultsAs(SzResultAggregation.getByBicsName(qvDataCell.getResultCalculation().getName()));

		cellSettings.setNumberFormat(numberFormatSettings);
		cellSettings.setDisplay(displaySettings);
		cellSettings.setCalculations(calculationsSettings);

		// The three sub-settings are attached only after all are filled.
		queryCell.setSettings(cellSettings);

		return queryCell;
	}

	/**
	 * Builds the cell key from the structure members. With one structure, member K gives key "KC",
	 * and the bics name is K's alternative name. With two structures, members K and S give both
	 * key and bics name "K/S". Member 0 must exist. transformSorting uses the same method, so a
	 * cell-value sort points at the same cell element.
	 */
	private ISzCell getQueryCellByQvDataCell(IQvDataCell qvDataCell) {
		IQvStructureMember qvStructureMember1 = qvDataCell.getStructureMember(0);
		IQvStructureMember qvStructureMember2 = qvDataCell.getStructureMember(1);
		ISzCell queryCell = null;

		if (qvStructureMember2 == null) {
			queryCell = elementFactory.getCell(qvStructureMember1.getName() + "C");
			queryCell.setBicsName(qvStructureMember1.getAlternativeName());
		} else {
			queryCell = elementFactory.getCell(qvStructureMember1.getName() + "/" + qvStructureMember2.getName());
			queryCell.setBicsName(qvStructureMember1.getName() + "/" + qvStructureMember2.getName());
		}
		return queryCell;
	}

	/**
	 * Returns one or two entries. The first member becomes a formula or a selection depending on
	 * whether its type is FORMULA. The second, when present, becomes a plain structure member.
	 * Example: formula F with member S gives [formula F, structure member S].
	 */
	private Collection<? extends SzStructureMember> transformCellPosition(IQvDataCell qvDataCell) {
		List<SzStructureMember> positionMembers = new ArrayList<SzStructureMember>();
		IQvStructureMember qvStructureMember = qvDataCell.getStructureMember(0);

		if (qvStructureMember.getType() != MemberType.FORMULA) {
			positionMembers.add(elementFactory.getSelection(qvStructureMember.getName()));
		} else {
			positionMembers.add(elementFactory.getFormula(qvStructureMember.getName()));
		}

		qvStructureMember = qvDataCell.getStructureMember(1);
		if (qvStructureMember != null) {
			positionMembers.add(elementFactory.getStructureMember(qvStructureMember.getName()));
		}
		return positionMembers;
	}

	/**
	 * A null text leaves the target untouched. Otherwise the text goes into the language entry
	 * chosen by the localization service.
	 */
	private void transformText(IObject textSource, ISzHasTexts textTarget) {
		if (textSource.getText() != null) {
			textTarget.getLanguage(application.getLocalizationService()).setText(textSource.getText());
		}
	}

	/**
	 * DEFAULT sorting is written as an explicit SzDefaultSorting. It lists the factory element for
	 * the info object of each component of the selection space's cartesian product, in component
	 * order. Other sorting types are delegated to transformDrillDownSorting.
	 */
	private ISzDrillDownSorting transformSelectionSpaceSorting(IQueryView queryView) {

		IObjectSorting selectionSpaceSorting = queryView.getSelectionSpaceSorting();
		if (selectionSpaceSorting.getSortingType() == ObjectSortingType.DEFAULT) {
			SzDefaultSorting sorting = new SzDefaultSorting();
			SzElementList<ISzAxisContent> elementList = new SzElementList<ISzAxisContent>();

			for (IComponentList component : queryView.getSelectionSpace().getCartesianProduct().getComponents()) {
				elementList.add((ISzAxisContent) elementFactory.getElement(component.getInfoObject().getName()));
			}
			sorting.setElementList(elementList);
			return sorting;
		}
		return transformDrillDownSorting(selectionSpaceSorting);
	}

	/**
	 * Same mapping as transformObjectSorting: OBJECT_LIST becomes a list of factory elements in
	 * list order, and every other type becomes the matching enum constant.
	 */
	private ISzDrillDownSorting transformDrillDownSorting(IObjectSorting sorting) {

		// sortingType
		if (sorting.getSortingType() == ObjectSortingType.OBJECT_LIST) {
			SzElementList<ISzAxisContent> elementList = new SzElementList<ISzAxisContent>();
			// sortList
			for (IObject listElement : sorting.getSortList()) {
				elementList.add((ISzAxisContent) elementFactory.getElement(listElement.getName()));
			}
			return elementList;
		}
		return SzDrillDownSortingType.getByBicsName(sorting.getSortingType().getName());
	}

	/**
	 * Returns null when there is no alternative name, so setters receive null instead of a
	 * possibly empty value.
	 */
	private String transformAlternativeName(IObject object) {
		if (object.hasAlternativeName()) {
			return object.getAlternativeName();
		}
		return null;
	}

	/**
	 * Every characteristic, structures included, is transformed and added to the selection
	 * object's drill-down elements. It is additionally added as a filter definition only when the
	 * result is an SzDrillDown and the characteristic is in the drill-down list.
	 */
	private void transformCharacteristics(IUnmodifiableList<? extends IQvCharacteristic> characteristics,
			IUnmodifiableList<? extends IQvCharacteristic> drillDownElements, SzSelectionObject selectionObject, SzFilter filter) {
		for (IQvCharacteristic characteristic : characteristics) {
			ISzAxisContent transformedElement = transformAxisContentElement(characteristic);
			if (transformedElement instanceof SzDrillDown && drillDownElements.contains(characteristic)) {
				filter.addDefinition((SzDrillDown) transformedElement);
			}

			selectionObject.getDrillDownElements().add(transformedElement);
		}
	}

	/**
	 * Dispatches on isStructure to the structure or characteristic mapping, then applies the
	 * common parts: alternative name, GIS data, the attribute and presentation container, and a
	 * hierarchy.
	 */
	private ISzAxisContent transformAxisContentElement(IQvCharacteristic characteristic) {
		ISzAxisContent transformedElement;
		if (characteristic.isStructure()) {
			transformedElement = transformStructure((IQvStructure) characteristic);
		} else {
			transformedElement = transformCharacteristic(characteristic);
		}
		transformedElement.setAlternativeName(transformAlternativeName(characteristic));
		transformedElement.setGis(transformGis(characteristic));

		transformAttributeAndPresentationContainer(characteristic, transformedElement);

		if (characteristic.getHierarchy() != null) {
			// An active hierarchy is fully transformed, including its due date taken from the
			// characteristic.
			transformedElement.setHierarchy(transformHierarchy(characteristic.getHierarchy()));
		} else {
			// no hierarchy: unnamed placeholder carrying only the due date
			SzHierarchy hierarchy = new SzHierarchy("");
			// Even without a hierarchy, the characteristic's hierarchy due date is kept.
			hierarchy.setDateTo(characteristic.getHierarchyDueDate());
			transformedElement.setHierarchy(hierarchy);
		}
		return transformedElement;
	}

	/**
	 * Uses the factory drill-down for the characteristic name. Each attribute is keyed
	 * "characteristic/attribute", so characteristic C with attribute A gives "C/A". Selection
	 * space output depends on the mode field. The selection state and the visual selection for the
	 * result set are written whenever present.
	 */
	private ISzAxisContent transformCharacteristic(IQvCharacteristic characteristic) {
		SzDrillDown drillDown = elementFactory.getDrillDown(characteristic.getName());
		ISzAxisContent transformedElement = drillDown;

		// attributes
		for (IAttribute attribute : characteristic.getAttributes()) {
			SzAttribute transformedAttribute = elementFactory.getAttribute(characteristic.getName() + "/" + attribute.getName());
			transformedAttribute.setAlternativeName(transformAlternativeName(attribute));
			transformAttributeAndPresentationContainer(attribute, transformedAttribute);
			drillDown.getAttributes().add(transformedAttribute);
		}

		// selections; mode flag 4 enables the selection space
		if ((mode & 4L) > 0) {
			if (characteristic.getSelectionSpace() != null) {
				SzSelections<ISzCharacteristicMember> selections = new SzSelections<ISzCharacteristicMember>();

				for (IComponent component : characteristic.getSelectionSpace().getComponents()) {
					// Each selection component is stamped with SelectionSpace validity, and so is
					// the list below.
					selections.add((ISzSelection<ISzCharacteristicMember>) transformSelectionComponent(component, SzSelectionValidity.SelectionSpace));
				}
				selections.setValidity(SzSelectionValidity.SelectionSpace);
				drillDown.addSelections(selections);
			}
		}

		// Selection state is written regardless of mode, with SelectionState validity on each
		// entry and on the list.
		if (characteristic.getSelectionState() != null) {
			SzSelections<ISzCharacteristicMember> selections = new SzSelections<ISzCharacteristicMember>();

			for (IComponent component : characteristic.getSelectionState().getComponents()) {
				selections.add((ISzSelection<ISzCharacteristicMember>) transformSelectionComponent(component, SzSelectionValidity.SelectionState));
			}
			selections.setValidity(SzSelectionValidity.SelectionState);
			drillDown.addSelections(selections);
		}

		if (characteristic.getVisualSelectionStateForResultSet() != null) {
			// Visual selections go through transformComponentList, so their entries carry null
			// validity.
			SzSelections<ISzCharacteristicMember> transformedComponentList = (SzSelections<ISzCharacteristicMember>) transformComponentList(characteristic.getVisualSelectionStateForResultSet());
			drillDown.setVisualSelections(transformedComponentList);
		}

		return transformedElement;
	}

	/**
	 * Uses the factory structure by name and copies key-figure, custom parameter and
	 * zero-suppression grouping settings. Each member becomes a selection or formula element
	 * depending on type; node members also get a node type. Every member is linked back to the
	 * structure and added to it in member order.
	 */
	private ISzAxisContent transformStructure(IQvStructure qvStructure) {
		SzStructure structure = elementFactory.getStructure(qvStructure.getName());
		ISzAxisContent transformedElement = structure;
		structure.setContainsKeyFigures(qvStructure.containsKeyfigures());

		// customParameters
		structure.setCustomParameters(transformCustomParameterContainer(qvStructure));

		structure.setZeroSuppressionGrouping(qvStructure.hasGroupsTuplesForZeroSuppression());

		// members
		for (IInfoObjectMember infoObjectMember : qvStructure.getMembers()) {
			String name = infoObjectMember.getName();
			SzStructureMember structureMember;
			if (infoObjectMember.getType() != MemberType.FORMULA) {
				structureMember = elementFactory.getSelection(name);
			} else {
				structureMember = elementFactory.getFormula(name);
			}
			// Every structure member is assumed to be an ICharacteristicMember; the cast throws
			// otherwise.
			ICharacteristicMember characteristicMember = (ICharacteristicMember) infoObjectMember;

			if (characteristicMember.getType().isNode()) {
				SzNodeType transformedNodeType = transformNodeType(characteristicMember.getNode().getNodeType());
				// Node members get a full node type transformation, including presentations and
				// member access.
				structureMember.setNodeType(transformedNodeType);
			}
			transformText(infoObjectMember, structureMember);
			structureMember.setAlternativeName(transformAlternativeName(infoObjectMember));
			structureMember.setStructure(structure);
			structure.addMember(structureMember);
		}

		if ((mode & 4L) > 0) {
			if (qvStructure.getSelectionSpace() != null) {
				for (IComponent component : qvStructure.getSelectionSpace().getComponents()) {
					component.getSingleMember();
				}
			}
		}

		// Structure selection states are collected with SelectionState validity on each entry.
		if (qvStructure.getSelectionState() != null) {
			SzSelections<SzStructureMember> selections = new SzSelections<SzStructureMember>();

			for (IComponent component : qvStructure.getSelectionState().getComponents()) {
				@SuppressWarnings("unchecked")
				ISzSelection<SzStructureMember> transformedSelectionComponent = (ISzSelection<SzStructureMember>) transformSelectionComponent(component,
						SzSelectionValidity.SelectionState);
				selections.add(transformedSelectionComponent);
			}

			structure.addSelections(selections);
		}

		// As for characteristics, visual selections come from the component list with null
		// validity.
		if (qvStructure.getVisualSelectionStateForResultSet() != null) {
			SzSelections<SzStructureMember> transformedComponentList = (SzSelections<SzStructureMember>) transformComponentList(qvStructure
					.getVisualSelectionStateForResultSet());
			structure.setVisualSelections(transformedComponentList);
		}

		return transformedElement;
	}

	/**
	 * Fills the factory formula element. Unlike other elements, the alternative name is tested for
	 * null rather than through hasAlternativeName. The operand tree is converted recursively from
	 * the root element.
	 */
	private SzFormula transformFormula(IQvFormula formula) {
		SzFormula transformedFormula = elementFactory.getFormula(formula.getName());
		if (formula.getAlternativeName() != null) {
			transformedFormula.setAlternativeName(formula.getAlternativeName());
		}
		transformedFormula.setValueType(SzValueType.getByBicsName(formula.getValueType().getName()));
		transformedFormula.setEvaluateAfterCalculations(formula.isEvaluatedAfterCalculations());
		transformedFormula.setRootElement(transformFormulaElement(formula.getRootElement()));
		return transformedFormula;
	}

	/**
	 * Recursive conversion of a formula tree. An operator gets its operands converted in order, so
	 * a formula A + 2 becomes an operator with operands [member A, constant 2]. Characteristic
	 * members and numbers are leaves. OBJECT, VARIABLE, EXIT and any other element type throw
	 * UnsupportedOperationException, which aborts the whole transformFromQueryView call.
	 */
	private ISzFormulaElement transformFormulaElement(IQvFormulaElement formulaElement) {

		if (formulaElement.getType() == QvFormula.FormulaElementType.OPERATOR) {
			IQvFormulaOperator operator = (IQvFormulaOperator) formulaElement;
			SzOperator transformedOperator = transformOperator(operator);

			for (IQvFormulaElement operand : operator.getOperands()) {
				transformedOperator.getOperands().add(transformFormulaElement(operand));
			}
			return transformedOperator;

		} else if (formulaElement.getType() == QvFormula.FormulaElementType.CHARACTERISTIC_MEMBER) {
			// getInfoObjectMember returns an SzStructureMember only for IQvStructureMember input,
			// so formula members must be structure members for this cast to hold.
			return (SzStructureMember) getInfoObjectMember(((IQvFormulaCharacteristicMember) formulaElement).getMember());
		} else if (formulaElement.getType() == QvFormula.FormulaElementType.OBJECT) {
			throw new UnsupportedOperationException();
		} else if (formulaElement.getType() == QvFormula.FormulaElementType.VARIABLE) {
			throw new UnsupportedOperationException();
		} else if (formulaElement.getType() == QvFormula.FormulaElementType.NUMBER) {
			IQvFormulaConstant formulaConstant = (IQvFormulaConstant) formulaElement;
			// The constant keeps its value together with its own value type mapped by name.
			return new SzConstant(formulaConstant.getValue(), SzValueType.getByBicsName(formulaConstant.getValueType().getName()));
		} else if (formulaElement.getType() == QvFormula.FormulaElementType.EXIT) {
			throw new UnsupportedOperationException();
		}

		throw new UnsupportedOperationException();
	}

	/**
	 * The operator is mapped only by its BICS name; operands are added by the caller.
	 */
	private SzOperator transformOperator(IQvFormulaOperator operator) {
		SzFormulaOperator operatorType = SzFormulaOperator.getByBicsName(operator.getOperator().getName());
		return new SzOperator(operatorType);
	}

	/**
	 * Selection lists return early, without type or validity set on the list itself. A single
	 * member or an interval become a single value or a range without operator and sign. A Range
	 * with no high bound becomes a single value, and a Range with a high bound becomes a range;
	 * both carry operator and sign. Every non-list result then gets the component type and the
	 * given validity.
	 */
	private ISzSelection<? extends ISzMember> transformSelectionComponent(IComponent component, SzSelectionValidity validity) {
		// the concrete selection class depends on the ComponentType;
		// callers cast the result to the member type they expect

		if (component.getType() == ComponentType.CHARACTERISTIC_SELECTION) {
			// The validity argument is not passed on, so entries of a nested list get null
			// validity.
			return transformComponentList((IComponentList) component);
		}

		ISzSelection<ISzMember> selection;
		if (component.getType() == ComponentType.SINGLE_MEMBER) {
			SzSingleValue<ISzMember> singleValue = new SzSingleValue<ISzMember>();
			ISzMember selectedMember = getInfoObjectMember(component.getSingleMember());
			singleValue.setValue(selectedMember);
			selection = singleValue;

		} else if (component.getType() == ComponentType.INTERVAL) {
			Interval intervalSelection = (Interval) component;
			SzRange<ISzMember> range = new SzRange<ISzMember>();
			range.setLowValue(getInfoObjectMember(intervalSelection.getLow()));
			range.setHighValue(getInfoObjectMember(intervalSelection.getHigh()));
			selection = range;
		} else { // RANGE assumed
			// Every component that is not a list, single member or interval must be a Range;
			// anything else fails here with ClassCastException.
			Range rangeSelection = (Range) component;

			// A missing high bound means a one-sided comparison, stored as a single value with
			// operator and sign.
			if (rangeSelection.getHigh() == null) {
				SzSingleValue<ISzMember> singleValue = new SzSingleValue<ISzMember>();
				ISzMember selectedMember;
				// When the component is only single members (called with false), the member comes
				// from getSingleMember; otherwise from the low bound.
				if (component.isOnlySingleMembersSelection(false)) {
					selectedMember = getInfoObjectMember(component.getSingleMember());
				} else {
					selectedMember = getInfoObjectMember(rangeSelection.getLow());
				}
				singleValue.setValue(selectedMember);
				singleValue.setOperator(SzRangeOperator.getByBicsName(rangeSelection.getOperator().getName()));
				singleValue.setSign(SzRangeSign.getByBicsName(rangeSelection.getSign().getName()));
				selection = singleValue;
			} else {
				SzRange<ISzMember> range = new SzRange<ISzMember>();
				range.setLowValue(getInfoObjectMember(rangeSelection.getLow()));
				range.setHighValue(getInfoObjectMember(rangeSelection.getHigh()));
				range.setOperator(SzRangeOperator.getByBicsName(rangeSelection.getOperator().getName()));
				range.setSign(SzRangeSign.getByBicsName(rangeSelection.getSign().getName()));
				selection = range;
			}
		}
		// Type and validity are written only here, so all three non-list branches share them.
		selection.setType(component.getType());
		selection.setValidity(validity);
		return selection;
	}

	/**
	 * The type is mapped by the presentation's own name. The localized text is added only when the
	 * localization service gives a non-null text.
	 */
	private SzPresentation transformPresentation(Presentation presentation) {
		SzPresentation transformedPresentation = new SzPresentation();
		transformedPresentation.setType(SzPresentationType.getByBicsName(presentation.getName()));
		if (presentation.getText(application.getLocalizationService()) != null) {
			transformedPresentation.getLanguage(application.getLocalizationService()).setText(
					presentation.getText(application.getLocalizationService()));
		}
		return transformedPresentation;
	}

	// returns a structure member or a characteristic member for the given IInfoObjectMember
	public ISzMember getInfoObjectMember(IInfoObjectMember member) {
		// Dispatch rule: an IQvStructureMember becomes the factory structure member, and
		// everything else is treated as a characteristic member (literal, hierarchy node or plain
		// member). Drill paths, formulas, selections, sortings and transformRestrictions all
		// resolve members through here.
		if (member instanceof IQvStructureMember) {
			return getStructureMember(member);
		}

		return getCharacteristicMember(member);
	}

	/**
	 * Builds one of three member shapes. A literal member keeps presentation type and name. A
	 * member with a node becomes a hierarchy node member with its node type name. Any other member
	 * becomes an SzMember with its member type. Texts are copied, and members of a query-view
	 * characteristic get a link to that characteristic's drill-down.
	 */
	private ISzCharacteristicMember getCharacteristicMember(IInfoObjectMember member) {
		ISzCharacteristicMember queryMember;
		// The literal check tolerates a null type; such a member falls into the characteristic
		// branch below.
		if (member.getType() != null && member.getType() == MemberType.LITERAL_MEMBER) {
			ILiteralMember literalMember = (ILiteralMember) member;
			SzPresentationType presentationType = SzPresentationType.getByBicsName(literalMember.getPresentation().getName());
			queryMember = new SzLiteralMember(presentationType, literalMember.getName());
		} else {
			ICharacteristicMember characteristicMember = (ICharacteristicMember) member;

			// Node versus plain member is decided by the presence of a node object, not by the
			// member type.
			if (characteristicMember.getNode() != null) {// NODE
				SzNodeType nodeType = new SzNodeType(characteristicMember.getNode().getNodeType().getName());
				queryMember = new SzHierarchyNodeMember(member.getName(), nodeType);
			} else {// MEMBER
				SzMemberType memberType = SzMemberType.getByBicsName(characteristicMember.getType().getName());
				queryMember = new SzMember(member.getName(), memberType);
				// For compound info objects the key without the compounding prefix is also stored,
				// read through Presentation.KEY_NOT_COMPOUND.
				if (member.getInfoObject().isCompound()) {
					((SzMember) queryMember).setUncompoundedName(member.getValue(Presentation.KEY_NOT_COMPOUND));
				}
			}
		}
		transformText(member, queryMember);

		IInfoObject infoObject = member.getInfoObject();

		// every characteristic member is represented by a drill down
		// -> provide link to drillDown object
		if (infoObject instanceof IQvCharacteristic) {
			// The drill-down is looked up under the info object name, the same key
			// transformCharacteristic uses, so the member points at the filter's drill-down
			// element.
			queryMember.setDrillDown(elementFactory.getDrillDown(infoObject.getName()));
		}

		return queryMember;
	}

	/**
	 * Only looks up the factory member by name and, for node types, attaches a node type with just
	 * its name. Texts, alternative name and the structure link are set in transformStructure.
	 */
	private SzStructureMember getStructureMember(IInfoObjectMember member) {
		SzStructureMember structureMember = elementFactory.getStructureMember(member.getName());
		if (member.getType().isNode()) {
			SzNodeType nodeType = new SzNodeType(((IQvStructureMember) member).getNode().getNodeType().getName());
			structureMember.setNodeType(nodeType);
		}

		return structureMember;
	}

	// texts, presentations, visualization level, memberAccess, selectionPresentation, resultSet, customParameters
	private void transformAttributeAndPresentationContainer(IInfoObject sourceContainer, ISzAttributeAndPresentationContainer targetContainer) {
		// Shared by characteristics, structures and attributes: text, presentation list,
		// visualization level, member access, selection presentation, result set and custom
		// parameters are written in this order.
		transformText(sourceContainer, targetContainer);

		// presentation
		for (Presentation presentation : sourceContainer.getPresentations()) {
			targetContainer.getPresentations().add(transformPresentation(presentation));
		}

		// visualization level
		if (sourceContainer.hasDefaultVisualizationLevel()) {
			// A default visualization level is stored as Default rather than as the concrete level
			// it resolves to.
			targetContainer.setVisualizationLevel(SzVisualizationLevel.Default);
		} else {
			targetContainer.setVisualizationLevel(SzVisualizationLevel.getByBicsName(sourceContainer.getVisualizationLevel().getName()));
		}

		// memberAccess
		targetContainer.setMemberAccess(transformMemberAccess(sourceContainer));

		// selectionPresentation
		targetContainer.setSelectionPresentation(transformSelectionPresentation(sourceContainer));

		// resultSet
		targetContainer.setResultSet(transformResultSet(sourceContainer));


		// customParameters
		targetContainer.setCustomParameters(transformCustomParameterContainer(sourceContainer));
	}

	/**
	 * Fills only the SELECTION presentation type's attributes and presentations.
	 */
	private SzSelectionPresentation transformSelectionPresentation(IInfoObject characteristic) {
		SzSelectionPresentation transformedSelectionPresentation = new SzSelectionPresentation();
		transformAbstractPresentationType(characteristic, PresentationType.SELECTION, transformedSelectionPresentation);
		return transformedSelectionPresentation;
	}

	/**
	 * Attributes are written only when the info object is an attribute container with at least one
	 * attribute; otherwise the target's attributes stay unset. Presentations are always set,
	 * possibly as an empty list.
	 */
	private void transformAbstractPresentationType(IInfoObject infoObject, PresentationType type,
			SzAbstractPresentationType transformedPresentationType) {
		// attributes
		if (infoObject instanceof IAttributeContainer && !((IAttributeContainer) infoObject).getAttributes().isEmpty()) {
			IAttributeContainer attributeContainer = (IAttributeContainer) infoObject;
			transformedPresentationType.setAttributes(transformPresentationAttributes(attributeContainer, type));
		}
		// presentations
		SzPresentations presentations = transformPresentations(infoObject, type);
		transformedPresentationType.setPresentations(presentations);
	}

	/**
	 * Pulls the binding and the attribute list for the given presentation type from the container.
	 */
	private SzAttributes transformPresentationAttributes(IAttributeContainer attributeContainer, PresentationType type) {
		return transformPresentationAttributes(attributeContainer.getAttributePresentationTypeBinding(type),
				attributeContainer.getAttributesForPresentationType(type));
	}

	// attributes are looked up by base info object name and attribute name
	private SzAttributes transformPresentationAttributes(PresentationType attributeBinding, List<IAttribute> presentationAttributes) {

		// Returns null when there is neither a binding nor any attribute, so nothing is written
		// for that type.
		if (attributeBinding == null && (presentationAttributes == null || presentationAttributes.isEmpty())) {
			return null;
		}

		SzAttributes attributes = new SzAttributes();

		// Example: binding null with attributes [X] gives an SzAttributes without boundTo that
		// holds the single factory attribute "base/X".
		if (attributeBinding != null) {
			attributes.setBoundTo(SzPresentationBinding.getByBicsName(attributeBinding.getName()));
		}

		if (presentationAttributes != null && !presentationAttributes.isEmpty()) {
			for (IAttribute attribute : presentationAttributes) {
				// Keyed by base info object name, so attribute X of base B resolves to the element
				// "B/X", the same pattern transformCharacteristic uses when it creates attributes.
				attributes.getAttributes().add(elementFactory.getAttribute(attribute.getBaseInfoObjectName() + "/" + attribute.getName()));
			}
		}

		return attributes;
	}

	private SzPresentations transformPresentations(IInfoObject infoObject, PresentationType type) {
		return transformPresentations(infoObject.getPresentationTypeBinding(type), infoObject.getPresentationsForType(type));
	}

	/**
	 * Binding is optional. Each presentation contributes only its type, with no text, unlike
	 * transformPresentation. The presentations list must be non-null.
	 */
	private SzPresentations transformPresentations(PresentationType presentationBinding, List<Presentation> presentations) {
		SzPresentations transformedPresentations = new SzPresentations();

		if (presentationBinding != null) {
			transformedPresentations.setBoundTo(SzPresentationBinding.getByBicsName(presentationBinding.getName()));
		}

		SzPresentation queryPresentation;
		for (Presentation presentation : presentations) {
			queryPresentation = new SzPresentation();
			queryPresentation.setType(SzPresentationType.getByBicsName(presentation.getName()));
			transformedPresentations.getPresentationList().add(queryPresentation);
		}
		return transformedPresentations;
	}

	/**
	 * Fills the RESULT_SET presentation type. For a query-view characteristic it also adds access
	 * mode, result visibility and result set sorting. The access mode is written only when
	 * supported and non-null.
	 */
	private SzResultSetPresentations transformResultSet(IInfoObject infoObject) {
		SzResultSetPresentations transformedResultSet = new SzResultSetPresentations();
		transformAbstractPresentationType(infoObject, PresentationType.RESULT_SET, transformedResultSet);

		if (infoObject instanceof IQvCharacteristic) {
			IQvCharacteristic qvCharacteristic = (IQvCharacteristic) infoObject;

			if (qvCharacteristic.supportsResultSetAccessModes() && qvCharacteristic.getResultSetAccessMode() != null) {
				transformedResultSet.setMode(SzMemberAccessMode.getByBicsName(qvCharacteristic.getResultSetAccessMode().getName()));
			}

			// Result visibility and sorting are always written for query-view characteristics, so
			// both must be non-null there.
			transformedResultSet.setResultVisibility(SzVisibility.getByBicsName(qvCharacteristic.getResultVisibility().getName()));

			transformedResultSet.setSorting(transformSorting(qvCharacteristic.getResultSetSorting()));
		}
		return transformedResultSet;
	}

	/**
	 * Type-specific data first, then predefined member order and direction. CellValue stores the
	 * sort cell and its member context. Members stores the presentation and, depending on the
	 * sorted info object, an attribute path or a single attribute. Any other type only gets type,
	 * predefined order and direction.
	 */
	private SzSorting transformSorting(ISorting sorting) {
		SzSorting transformedSorting = new SzSorting();

		SzSortingType type = SzSortingType.getByBicsName(sorting.getType().getName());
		transformedSorting.setType(type);

		switch (type) {
		case CellValue:
			// Cell-value sorting is only available on query-view sortings, hence the cast.
			IQvSorting qvSorting = (IQvSorting) sorting;
			transformedSorting.setCell(getQueryCellByQvDataCell(qvSorting.getDataCell()));
			// Context members are converted through getInfoObjectMember and must be characteristic
			// members for the cast.
			for (IQvCharacteristicMember memberContext : qvSorting.getSortByDataCellMemberContext()) {
				transformedSorting.getMemberContext().add((ISzCharacteristicMember) getInfoObjectMember(memberContext));
			}
			break;
		case Members:
			transformedSorting.setPresentation(SzPresentationType.getByBicsName(sorting.getPresentation().getName()));

			// sorting path via attributes
			if (!sorting.getAttributes().isEmpty() && sorting.getInfoObject() instanceof Characteristic) {

				// The attribute path is written only when the sorted object is a Characteristic
				// instance and the sorting has attributes; each attribute is keyed
				// "base/attribute".
				for (IAttribute attribute : sorting.getAttributes()) {
					SzAttribute pathAttribute = elementFactory.getAttribute(attribute.getBaseInfoObjectName() + "/" + attribute.getName());
					transformedSorting.getPath().add(pathAttribute);
				}
			}

			// Sorting on an attribute itself stores that attribute, keyed by its base info object
			// name.
			if (sorting.getInfoObject() instanceof IAttribute) {
				transformedSorting.setAttribute(elementFactory.getAttribute(sorting.getInfoObject().getBaseInfoObjectName() + "/"
						+ sorting.getInfoObject().getName()));
			}
			break;
		default:
			// none specifics to fill
			break;
		}

		if (sorting.hasPredefinedMembersOrder()) {
			for (IInfoObjectMember member : sorting.getPredefinedMembersOrder()) {
				// Null entries are skipped, so an order [A, null, B] becomes [A, B].
				if (member == null)
					continue;
				transformedSorting.getPredefinedMembersOrder().add(getInfoObjectMember(member));
			}
		}

		// Direction is written for every sorting type.
		transformedSorting.setDirection(SzSortingDirection.getByBicsName(sorting.getDirection().getName()));
		return transformedSorting;
	}

	// creates a selection list from a component list
	private SzSelections<? extends ISzMember> transformComponentList(IComponentList componentList) {
		// List entries get null validity. A nested CHARACTERISTIC_SELECTION component recurses
		// back through transformSelectionComponent into another list.
		SzSelections<ISzMember> transformedSelections = new SzSelections<ISzMember>();

		for (IComponent selectionComponent : componentList.getComponents()) {
			transformedSelections.add((ISzSelection<ISzMember>) transformSelectionComponent(selectionComponent, null));
		}
		return transformedSelections;
	}

	/**
	 * Mode is written only when supported and non-null. The MEMBER_ACCESS presentation type and
	 * the member access sorting are always written, so getMemberAccessSorting must be non-null.
	 */
	private SzMemberAccess transformMemberAccess(IInfoObject infoObject) {
		SzMemberAccess transformedMemberAccess = new SzMemberAccess();

		// mode
		if (infoObject.supportsMemberAccessModes() && infoObject.getMemberAccessMode() != null) {
			transformedMemberAccess.setMode(SzMemberAccessMode.getByBicsName(infoObject.getMemberAccessMode().getName()));
		}
		transformAbstractPresentationType(infoObject, PresentationType.MEMBER_ACCESS, transformedMemberAccess);
		transformedMemberAccess.setSorting(transformSorting(infoObject.getMemberAccessSorting()));

		return transformedMemberAccess;
	}

	/**
	 * Copies identity, text, activity, custom parameters, due date, drill level, display options,
	 * result set options and version. It then adds each non-technical node type and every level in
	 * order. The due date comes from the hierarchy's characteristic, as in the no-hierarchy
	 * placeholder.
	 */
	private SzHierarchy transformHierarchy(IQvHierarchy hierarchy) {
		SzHierarchy transformedHierarchy = new SzHierarchy(hierarchy.getName());
		transformText(hierarchy, transformedHierarchy);
		transformedHierarchy.setActive(hierarchy.isActive());
		transformedHierarchy.setCustomParameters(transformCustomParameterContainer(hierarchy));

		transformedHierarchy.setDateTo(hierarchy.getCharacteristic().getHierarchyDueDate());
		transformedHierarchy.setDrillLevel(hierarchy.getInitialDrillLevel());

		// Member access is attached only when the hierarchy supports access modes, and then
		// carries only the mode.
		if (hierarchy.supportsMemberAccessModes()) {
			SzMemberAccess memberAccess = new SzMemberAccess();
			memberAccess.setMode(SzMemberAccessMode.getByBicsName(hierarchy.getMemberAccessMode().getName()));
			transformedHierarchy.setMemberAccess(memberAccess);
		}
		transformedHierarchy.setMembersVisible(hierarchy.areLeavesVisible());
		transformedHierarchy.setNodeAlignment(SzAlignment.getByBicsName(hierarchy.getNodeAlignment().getName()));
		transformedHierarchy.setNodeCondensation(hierarchy.getNodeCondensation());
		// Posted-node member visibility is written only when both the visibility change and posted
		// nodes are supported.
		if (hierarchy.supportsMemberOfPostedNodeVisibilityChange() && hierarchy.supportsPostedNodes()) {
			transformedHierarchy.setPostedNodesMemberVisibility(SzVisibility.getByBicsName(hierarchy.getMemberOfPostedNodeVisibility().getName()));
		}
		// The result set block holds break-hierarchy flag, selection mode and its own sorting.
		SzHierarchyResultSet resultSet = new SzHierarchyResultSet();
		resultSet.setBreakHierarchy(hierarchy.hasBreakHierarchyForResultSetAccess());
		resultSet.setSelectionMode(SzHierarchyResultSetSelectionMode.getByBicsName(hierarchy.getResultSetSelectionMode().getName()));
		resultSet.setSorting(transformSorting(hierarchy.getResultSetSorting()));
		transformedHierarchy.setResultSet(resultSet);
		transformedHierarchy.setVersion(hierarchy.getVersion());

		for (IQvNodeType nodeType : hierarchy.getNodeTypesExt()) {
			// skip technical node types
			if (!nodeType.isTechnicalNodeType()) {
				// Only node types that are not technical are written.
				SzNodeType transformedNodeType = transformNodeType(nodeType);
				transformedHierarchy.getNodeTypes().add(transformedNodeType);
			}
		}
		for (ILevel level : hierarchy.getLevels()) {
			SzHierarchyLevel transformedLevel = transformHierarchyLevel(level);
			transformedHierarchy.getLevels().add(transformedLevel);
		}

		return transformedHierarchy;
	}

	/**
	 * Full node type mapping: name, visibility, texts, alternative name, visualization level,
	 * member access, selection presentation, result set, custom parameters and presentations. Node
	 * types from getStructureMember and getCharacteristicMember carry only a name.
	 */
	private SzNodeType transformNodeType(INodeType nodeType) {
		SzNodeType transformedNodeType = new SzNodeType();
		transformedNodeType.setName(nodeType.getName());
		transformedNodeType.setVisible(nodeType.isVisible());
		transformText(nodeType, transformedNodeType);
		transformedNodeType.setAlternativeName(transformAlternativeName(nodeType));
		if (nodeType.hasDefaultVisualizationLevel()) {
			transformedNodeType.setVisualizationLevel(SzVisualizationLevel.Default);
		} else {
			transformedNodeType.setVisualizationLevel(SzVisualizationLevel.getByBicsName(nodeType.getVisualizationLevel().getName()));
		}

		transformedNodeType.setMemberAccess(transformMemberAccess(nodeType));
		SzSelectionPresentation transformSelectionPresentation = transformSelectionPresentation(nodeType);
		// Node types keep selection presentations but drop their attributes, whatever
		// transformSelectionPresentation found.
		transformSelectionPresentation.setAttributes(null);
		transformedNodeType.setSelectionPresentation(transformSelectionPresentation);
		SzResultSetPresentations transformResultSet = transformResultSet(nodeType);
		transformedNodeType.setResultSet(transformResultSet);
		transformedNodeType.setCustomParameters(transformCustomParameterContainer(nodeType));
		// Localized presentations are appended after the generic container data.
		for (Presentation presentation : nodeType.getPresentations()) {
			transformedNodeType.getPresentations().add(transformPresentation(presentation));
		}
		return transformedNodeType;
	}

	/**
	 * Index is the level number; the text is written only when non-null.
	 */
	private SzHierarchyLevel transformHierarchyLevel(ILevel level) {
		SzHierarchyLevel transformedLevel = new SzHierarchyLevel();
		transformedLevel.setIndex(level.getLevelNumber());
		if (level.getLevelText() != null) {
			transformedLevel.getLanguage(application.getLocalizationService()).setText(level.getLevelText());
		}
		transformedLevel.setVisible(level.isVisible());
		return transformedLevel;
	}

	/**
	 * The GIS attribute is keyed "characteristic/attribute". The type is looked up by the BICS key
	 * value rather than by name, unlike the other enum mappings here.
	 */
	private SzGis transformGis(IQvCharacteristic qvCharacteristic) {
		SzGis transformedGis = new SzGis();
		if (qvCharacteristic.getGisAttribute() != null) {
			String attributeName = qvCharacteristic.getName() + "/" + qvCharacteristic.getGisAttribute().getName();
			transformedGis.setAttribute(elementFactory.getAttribute(attributeName));

		}
		transformedGis.setType(SzGisType.getByBicsKey(qvCharacteristic.getGisType().getValue()));
		return transformedGis;
	}

	/**
	 * Copies audit data with the same role renaming as the query's component info: creator becomes
	 * owner, updater becomes changedBy.
	 */
	private SzInfoProvider transformInfoProvider(IMdInfoProvider infoProvider) {
		SzInfoProvider transformedInfoProvider = new SzInfoProvider();
		transformedInfoProvider.setChangedBy(infoProvider.getUpdatedBy());
		transformedInfoProvider.setCreatedOn(infoProvider.getCreatedOn());
		transformedInfoProvider.setName(infoProvider.getName());
		transformedInfoProvider.setOwner(infoProvider.getCreatedBy());
		transformedInfoProvider.setUpdatedOn(infoProvider.getUpdatedOn());
		transformText(infoProvider, transformedInfoProvider);
		return transformedInfoProvider;
	}

	// can be used for all customParameters
	private SzCustomParameters transformCustomParameterContainer(ICustomParameterContainer customParameterContainer) {

		String[] customParameterNamespaces = customParameterContainer.getCustomParameterNamespaces();
		// No namespaces means null, so every caller writes null custom parameters rather than an
		// empty block.
		if (customParameterNamespaces.length == 0) {
			return null;
		}

		SzCustomParameters transformedCustomParameters = new SzCustomParameters();
		SzNamespace transformedNamespace;

		// One namespace element per namespace in returned order, each holding the flattened
		// parameter list.
		for (String namespace : customParameterNamespaces) {
			transformedNamespace = new SzNamespace(namespace);

			IParameterList parameterList = customParameterContainer.getCustomParameters(namespace);
			transformedNamespace.getParameters().addAll(transformParameterList(parameterList));

			transformedCustomParameters.getNamespaces().add(transformedNamespace);
		}
		return transformedCustomParameters;
	}

	// recursive, if parameter has ChildParameterList
	private List<SzParameter> transformParameterList(IParameterList parameterList) {
		// Flattens by name and then by index. Example: name P with indices [0, 1] yields two
		// SzParameters, and only the second gets index 1.
		List<SzParameter> parameters = new ArrayList<SzParameter>();
		String[] names = parameterList.getNames();

		for (String name : names) {
			int[] indizes = parameterList.getIndices(name);
			for (int index : indizes) {
				parameters.add(transformCustomParameter(parameterList.getParameter(name, index), index));
			}
		}

		return parameters;
	}

	private SzParameter transformCustomParameter(IParameter parameter, int index) {
		SzParameter transformedParameter = new SzParameter();
		transformedParameter.setName(parameter.getName());
		// The modification type is mapped from toString rather than getName.
		transformedParameter.setModificationType(SzParameterModificationType.getByBicsName(parameter.getModificationType().toString()));
		transformedParameter.setValue(parameter.getValue());

		// Index 0 is left unset, so only repeated entries carry an explicit index.
		if (index != 0) {
			transformedParameter.setIndex(index);
		}

		// set childParameters
		IParameterList childList = parameter.getChildList();
		// Children are converted by the same flattening. Recursion ends at a child list with no
		// names; the child list must not be null.
		transformedParameter.getChildParameters().addAll(transformParameterList(childList));

		return transformedParameter;
	}

	/**
	 * Builds an axis from its name, hierarchy settings, result alignment, symmetric drill flag and
	 * zero suppression options. It then lists its contents in axis order, as factory structures or
	 * drill-downs chosen by isStructure and looked up by name. The content elements themselves
	 * were filled during filter transformation.
	 */
	private SzAxis transformQvAxis(IQvAxis qvAxis) {
		SzAxis axis = new SzAxis(SzAxisName.getByBicsName(qvAxis.getAxisName().getName()));

		// hierarchy
		SzAxisHierarchy axisHierarchy = new SzAxisHierarchy();
		axisHierarchy.setActive(qvAxis.isHierarchyActive());
		axisHierarchy.setDrillLevel(qvAxis.getHierarchyDrillLevel());

		axis.setHierarchy(axisHierarchy);

		axis.setResultPosition(SzAlignment.getByBicsName(qvAxis.getResultAlignment().getName()));

		axis.setSymmetricDrill(qvAxis.hasSymmetricDrillMode());

		axis.setZeroSuppressionMode(SzZeroSuppressionMode.getByBicsName(qvAxis.getZeroTupleSuppressionMode().getName()));

		axis.setZeroTupleSuppressionOnDataEntryEnabledDataCells(qvAxis.hasApplyZeroTupleSuppressionOnDataEntryEnabledDataCells());

		// Characteristics
		for (IQvCharacteristic qvCharacteristic : qvAxis.getCharacteristics()) {
			if (qvCharacteristic.isStructure()) {
				axis.addContent(elementFactory.getStructure(qvCharacteristic.getName()));
			} else {
				axis.addContent(elementFactory.getDrillDown(qvCharacteristic.getName()));
			}
		}

		axis.setCustomParameters(transformCustomParameterContainer(qvAxis));
		return axis;
	}

	@Override
	public ComponentDocument transformSelectionObject(SelectionObject selectionObject) {
		return null;
	}

	@Override
	public Map<SzDrillDown, ISzCharacteristicMember> transformRestrictions(Map<ICharacteristic, ICharacteristicMember> restrictions) {
		// Each entry becomes factory drill-down by characteristic name mapped to the converted
		// member. An empty input gives an empty map.
		Map<SzDrillDown, ISzCharacteristicMember> result = new HashMap<SzDrillDown, ISzCharacteristicMember>();

		for (Map.Entry<ICharacteristic, ICharacteristicMember> entry : restrictions.entrySet()) {
			SzDrillDown key = elementFactory.getDrillDown(entry.getKey().getName());
			// Restriction values must resolve to characteristic members; a structure member would
			// fail this cast.
			ISzCharacteristicMember value = (ISzCharacteristicMember) getInfoObjectMember(entry.getValue());
			result.put(key, value);
		}

		return result;
	}
}
