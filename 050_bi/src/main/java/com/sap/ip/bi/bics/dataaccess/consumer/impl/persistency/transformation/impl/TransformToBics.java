/*
 * Applies a persisted component document of Sz model objects onto a live selection object, usually
 * a query view. transform first sends every Variable component to transformVariables and only then
 * dispatches the query and structure components. A query is applied in a fixed order: view
 * settings and axes, custom parameters, drilldown characteristics, selection sorting, cells, drill
 * operations, conditions and exceptions. Document enums are mapped to their live counterparts by
 * passing getBicsName() to the target type's get method. Selections become IComponent objects
 * through transformMemberSelection, and members are resolved through getInfoObjectMember. Members
 * can instead be collected as literal members in a read-ahead list that ComponentMembersReader
 * receives in one call.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.transformation.impl;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IObjectSorting;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.ObjectSortingType;
import com.sap.ip.bi.base.application.base.SignPresentation;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.message.IMessageProducer;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariableBase;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variableprocessor.impl.ProcessorVariable;
import com.sap.ip.bi.base.application.variables.IDoubleVariable;
import com.sap.ip.bi.base.application.variables.IIntegerVariable;
import com.sap.ip.bi.base.application.variables.VariableType;
import com.sap.ip.bi.base.parameter.IParameter;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.parameter.ModificationType;
import com.sap.ip.bi.base.parameter.impl.Parameter;
import com.sap.ip.bi.base.parameter.impl.ParameterList;
import com.sap.ip.bi.bics.dataaccess.base.ICustomParameterContainer;
import com.sap.ip.bi.bics.dataaccess.base.IRestrictedModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.Condition;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.NumberOperator;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.base.constants.VisualizationLevel;
import com.sap.ip.bi.bics.dataaccess.base.constants.ZeroSuppressionMode;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.ComponentDocument;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzAbstractPresentationType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzAttributeMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzAttributes;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzAxisHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzCalculatedKeyFigure;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzCalculations;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzCharacteristicContextMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzCharacteristics;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzCondition;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzConstant;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzCurrencyTranslation;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzCustomParameters;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzCustomString;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzDataCellCondition;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzDisplay;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzDoubleValue;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzDrillDown;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzDrillManager;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzDrillOperation;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzElementList;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzException;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzFilter;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzFormula;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzHierarchyLevel;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzHierarchyNodeMember;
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
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzQuery;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzQueryDisplay;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzRange;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzRangeBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzRestrictedKeyFigure;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzResultSetPresentations;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzSelectionPresentation;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzSelections;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzSingleValue;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzSorting;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzStructureMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzTargetCurrency;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzThreshold;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.Variable;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzAxisName;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzDisplaySign;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzDisplayZero;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzDrillContext;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzDrillDownSortingType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzHierarchyResultSetSelectionMode;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzInputEnabled;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzMemberAccessMode;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzMemberType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzParameterModificationType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzRangeOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzRangeSign;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzSelectionValidity;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzSortingType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzVariableType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzVisibility;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzAxisContent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzCell;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzDataCellConditionValue;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzDisplayZero;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzDrillDownSorting;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzDrillOperationPathMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzElement;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzExceptionDefinitionMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzExceptionOutputMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzFormulaElement;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQuerySettings;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzSelection;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzTargetCurrency;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzThresholdValue;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.condition.QvCondition;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.exception.QvException;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.AttributeContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.Characteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.SelectionObject;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.ComponentMembersReader;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.Interval;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.Range;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.SingleMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.variableprocessor.DoubleVariable;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvResultSetAccessMode;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvSorting;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.condition.IQvCondition;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.condition.IQvDataCellCondition;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.currencytranslation.IQvCurrencyTranslation;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.currencytranslation.IQvCurrencyTranslationMode;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.currencytranslation.IQvCurrencyTranslationSetting;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.currencytranslation.IQvTargetCurrency;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvCharacteristicContext;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvException;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvThreshold;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormula;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaCapabilities;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaConstant;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvDrillOperation;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvHierarchySorting;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ILiteralMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IMemberAccessMode;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISorting;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.IDrillManager;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.IHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INodeType;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ICartesianProduct;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IInterval;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IRange;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISingleMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.variableprocessor.ICharacteristicMemberVariable;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormula;
import com.sap.ip.bi.km.base.NotSupportedException;

import java.util.ArrayList;
import java.util.List;

/**
 * Transformer from the persistency model into live selection objects; its only state is the
 * application, so one instance can process several documents in sequence.
 */
class TransformToBics
{
  /**
   * Supplies the localization service used to pick formula, exception and condition texts, and the
   * message manager whose collecting is paused during member read-ahead.
   */
  private final IApplication                application;

  TransformToBics(IApplication application)
  {
    this.application = application;
  }

  /**
   * Applies the components of the document to the selection object.
   * 
   * @param document
   * @param selectionObject
   * @param defaultState
   */
  void transform(ComponentDocument document, SelectionObject selectionObject,
    boolean defaultState)
  {
    // Variables are gathered in document order in a first pass so that their values are set before
    // any query state that may depend on them is applied.
    List<Variable> variables = new ArrayList<Variable>();

    for (ISzComponent component : document.getComponentsList()) {
      // process variables first
      if (component instanceof Variable) {
        variables.add((Variable) component);
      }
    }

    // A document that carries variables is rejected with IllegalArgumentException when the target
    // has none, before any other component has been applied.
    if (!variables.isEmpty()) {
      if (selectionObject.hasVariables() == false) {
        throw new IllegalArgumentException("Query view does not have any variables.");
      }
      transformVariables(selectionObject.getVariableProcessor(), variables);
    }

    // Second pass in document order; components of any other kind, including the Variable entries
    // already handled, are ignored here.
    for (ISzComponent component : document.getComponentsList()) {
      if (component instanceof SzQuery) {
        transformSelectionObject(selectionObject, (SzQuery) component, defaultState);
      }
      else if (component instanceof SzStructure) {
        // A top-level structure is only applied to a query view, and only when its uid resolves to
        // a characteristic that is a structure; otherwise it is skipped without error.
        if (selectionObject instanceof IQueryView) {
          ICharacteristic characteristic =
            selectionObject.getCharacteristic(((SzStructure) component).getUid());
          if (characteristic != null && characteristic.isStructure()) {
            transformStructure((IQvStructure) characteristic, (SzStructure) component);
          }
        }
      }
      else if (component instanceof SzFilter) {
        // Filters, restricted key figures and calculated key figures throw NotSupportedException,
        // so a document containing one aborts midway, with the components before it already
        // applied.
        transformFilter(selectionObject, (SzFilter) component);
      }
      else if (component instanceof SzRestrictedKeyFigure) {
        transformRestrictedKeyfigure(selectionObject, (SzRestrictedKeyFigure) component);
      }
      else if (component instanceof SzCalculatedKeyFigure) {
        transformCalculatedKeyfigure(selectionObject, (SzCalculatedKeyFigure) component);
      }
    }

  }

  /**
   * Empties the formula member list of each query view characteristic whose formula capabilities
   * support new formulas; other characteristics are left as they are.
   */
  private void clearFormulas(SelectionObject selectionObject)
  {
    for (ICharacteristic characteristic : selectionObject.getCharacteristics()) {
      if (characteristic instanceof IQvCharacteristic) {
        IQvCharacteristic qvCharacteristic = (IQvCharacteristic) characteristic;
        if (qvCharacteristic.getFormulaCapabilities().supportsNewFormulas()) {
          qvCharacteristic.getFormulaCapabilities().getFormulaMembers().clear();
        }
      }
    }

  }

  private void transformSelectionObject(SelectionObject selectionObject, SzQuery query, boolean defaultState)
  {
    // Both flags are read once; view-level settings need a query view in initialized state, while
    // custom parameters are applied in every case.
    final boolean isQueryView = selectionObject instanceof IQueryView;
    final boolean stateInitialized = selectionObject.isStateInitialized();

    if (isQueryView && stateInitialized) {
      transformQueryView((IQueryView) selectionObject, query);
    }

    // Custom parameters are the only query part applied when the state is not initialized.
    if (query.getCustomParameters() != null) {
      transformCustomParameters(selectionObject, query.getCustomParameters());
    }

    if (stateInitialized) {
      // transform the drilldown first
      for (ISzAxisContent element : query.getDrillDownElements()) {
        if (element instanceof SzDrillDown) {
          ICharacteristic characteristic =
            selectionObject.getCharacteristic(element.getUid());
          transformDrillDown(characteristic, (SzDrillDown) element);
        }
      }

      // Selection space and selection state sorting are taken from the query filter, and only when
      // the query has one.
      if (query.getFilter() != null) {
        transformElementSorting(selectionObject, selectionObject.getSelectionSpaceSorting(),
          query.getFilter().getSelectionSpaceSorting());

        transformElementSorting(selectionObject, selectionObject.getSelectionStateSorting(),
          query.getFilter().getSelectionStateSorting());
      }

      if (isQueryView) {
        IQueryView queryView = (IQueryView) selectionObject;

        // then the cells
        if (!query.getCells().isEmpty()) {
          transformCells(queryView, query.getCells());
        }

        // then the drill operations
        if (query.getDrillOperations().size() > 0) {
          transformDrillOperations(queryView, query.getDrillOperations());

        }

        // and then the conditions
        if (query.getConditions().size() > 0) {
          transformConditions(queryView, query.getConditions(), defaultState);
        }

        // and then the exceptions
        if (query.getExceptions().size() > 0) {
          transformExceptions(queryView, query.getExceptions(), defaultState);
        }
      }
    }
  }

  private void transformQueryView(IQueryView queryView, SzQuery query)
  {
    // Data entry is switched on only when the stored flag is SzInputEnabled.True; any other value
    // disables it. Views that do not support data entry are not touched.
    if (queryView.supportsDataEntry()) {
      queryView.setDataEntryEnabled(query.getInputEnabled() == SzInputEnabled.True);
    }
    transformQuerySettings(queryView, query);

    // The drilldown sorting decides the order of characteristics; a null sorting in the document
    // keeps the current one.
    transformElementSorting(queryView,
      queryView.getQvCharacteristicsForDrillDownSorting(), query.getDrillDownSorting());

    // Axes are processed as free, rows, then columns; transformAxis appends each axis's
    // characteristics in document order and also transforms the non-reusable structures placed on
    // that axis.
    SzAxis szAxis = query.getAxis(SzAxisName.Free);

    IQvAxis qvAxis = queryView.getAxis(Axis.FREE);
    transformAxis(queryView, szAxis, qvAxis);

    szAxis = query.getAxis(SzAxisName.Rows);

    qvAxis = queryView.getAxis(Axis.ROWS);
    transformAxis(queryView, szAxis, qvAxis);

    szAxis = query.getAxis(SzAxisName.Columns);

    qvAxis = queryView.getAxis(Axis.COLUMNS);
    transformAxis(queryView, szAxis, qvAxis);
  }

  private void transformCalculatedKeyfigure(SelectionObject selectionObject,
    SzCalculatedKeyFigure component)
  {
    // Calculated key figures are not supported and always raise NotSupportedException.
    throw new NotSupportedException();
  }

  private void transformRestrictedKeyfigure(SelectionObject selectionObject,
    SzRestrictedKeyFigure component)
  {
    // Restricted key figures are not supported and always raise NotSupportedException.
    throw new NotSupportedException();
  }

  private void transformFilter(SelectionObject selectionObject, SzFilter component)
  {
    // Filter components are not supported and always raise NotSupportedException.
    throw new NotSupportedException();
  }

  /**
   * @param qvStructure
   * @param structure
   */
  private void transformStructure(IQvStructure qvStructure, SzStructure structure)
  {
    // if the selection is !=null clean up
    if (structure.getSelections() != null) {
      // clear selections
      if (qvStructure.getSelectionSpace() != null) {
        // Existing selections are dropped only when the document has a selection block; a
        // structure stored without one keeps its current selection space and state.
        qvStructure.getSelectionSpace().getComponents().clear();
      }
      if (qvStructure.supportsSelectionState()) {
        qvStructure.getSelectionState().getComponents().clear();
      }
    }

    // Zero-suppression grouping and the visualization level are always applied; the level is
    // mapped by name through VisualizationLevel.get.
    qvStructure.setGroupsTuplesForZeroSuppression(structure.isZeroSuppressionGrouping());
    qvStructure.setVisualizationLevel(VisualizationLevel.get(structure
      .getVisualizationLevel().getBicsName()));

    // read hierarchy data
    // is a hierarchy at all present
    final boolean structureHasHierarchy = structure.getHierarchy() != null;

    // A named hierarchy is assigned only if the metadata lookup by name and version finds it; when
    // it does not, the current hierarchy stays but the due date is still overwritten. Without any
    // stored hierarchy the structure's hierarchy is removed.
    if (structureHasHierarchy == true) {
      String hierarchyName = structure.getHierarchy().getName();
      String hierarchyVersion = structure.getHierarchy().getVersion();
      IMdHierarchy hierachy = qvStructure.getMdHierarchy(hierarchyName, hierarchyVersion);

      if (hierachy != null) {
        qvStructure.setHierarchy(hierachy);
      }

      qvStructure.setHierarchyDueDate(structure.getHierarchy().getDateTo());
    }
    else {
      qvStructure.setHierarchy(null);
    }

    // Member access settings and their attributes are applied before the selection and result-set
    // presentations.
    transformCharacteristicMemberAccess(qvStructure, structure.getMemberAccess());

    transformCharacteristicPresentationsForType(qvStructure,
      PresentationType.SELECTION, structure.getSelectionPresentation());

    // Result-set presentations run before the formulas are created. The result-set sorting's
    // predefined order may therefore hold literal placeholders for formulas, because
    // transformPredefinedMembersOrder never looks up formula names.
    transformResultSetPresentations(qvStructure, structure.getResultSet());

    // Formulas are reconciled only when the stored structure lists members; an empty list leaves
    // existing formulas, including ones absent from the document, untouched.
    if (!structure.getMembers().isEmpty()) {
      transformStructureMembers(qvStructure, structure.getMembers());

      // Literal placeholders left in the predefined members order are swapped for the formula
      // members that now exist. For an order of [A, F1] where F1 is a formula, F1 was stored as a
      // DISPLAY_KEY literal named F1 and is replaced here by getMember("F1").
      if (qvStructure.supportsResultSetSorting()) {
        IModifiableList<IInfoObjectMember> list = null;
        // The order list of the hierarchy's result-set sorting is used when a hierarchy is
        // assigned, present and active; otherwise the structure's own result-set sorting is used.
        if (qvStructure.isHierarchyAssigned() && qvStructure.getHierarchy() != null
          && qvStructure.getHierarchy().isActive()) {
          list =
            qvStructure.getHierarchy().getResultSetSorting().getPredefinedMembersOrder();
        }
        else {
          list = qvStructure.getResultSetSorting().getPredefinedMembersOrder();
        }
        // replace literal members in the order by the real structure members
        if (list != null && list.size() > 0) {
          IInfoObjectMember member = null;
          IInfoObjectMember realMember = null;
          // Replacement is done in place by index, so positions are kept; literals whose name
          // still does not resolve stay in the list.
          for (int i = 0; i < list.size(); i++) {
            member = list.get(i);
            if (member.getType().equals(MemberType.LITERAL_MEMBER)) {
              realMember = qvStructure.getMember(member.getName());
              if (realMember != null) {
                list.set(i, realMember);
              }
            }
          }
        }
      }

    }

    if (structure.getCustomParameters() != null) {
      transformCustomParameters(qvStructure, structure.getCustomParameters());
    }

    // read selection
    if (structure.getSelections() != null) {

      // clear selections
      if (qvStructure.getSelectionSpace() != null) {
        qvStructure.getSelectionSpace().getComponents().clear();
      }
      if (qvStructure.supportsSelectionState()) {
        qvStructure.getSelectionState().getComponents().clear();
      }

      // Each stored selection is converted with no read-ahead list. Its validity decides the
      // target: selection-space entries go to the selection space, all others to the selection
      // state, and state entries are dropped when the structure does not support one.
      for (ISzSelection<SzStructureMember> selection : structure.getSelections()
        .getSelections()) {
        List<IComponent> components = transformMemberSelection(qvStructure, selection, null);
        if (components != null) {
          if (selection.getValidity() == SzSelectionValidity.SelectionSpace) {
            qvStructure.getSelectionSpace().getComponents().addAll(components);
          }
          else {
            if (qvStructure.supportsSelectionState()) {
              qvStructure.getSelectionState().getComponents().addAll(components);
            }
          }
        }
      }
    }

    // clear all visible selections
    if (qvStructure.getVisualSelectionStateForResultSet() != null) {
      // The visual selection state for the result set is emptied whenever the structure has one.
      qvStructure.getVisualSelectionStateForResultSet().getComponents().clear();
      if (structure.getVisualSelections() != null) {
      }
    }
  }

  /**
   * @param qvStructure
   * @param members
   */
  private void transformStructureMembers(IQvStructure qvStructure, List<SzStructureMember> members)
  {
    // Every current formula name starts as a removal candidate. Each formula in the document is
    // created if missing and struck off once the structure resolves its uid, and the leftovers are
    // removed. Existing F1 and F2 with stored F2 and F3 gives F3 created, F2 kept and F1 removed.
    List<String> removedFormulas = new ArrayList<String>();
    for (IQvCharacteristicMember formula : qvStructure.getFormulaCapabilities()
      .getFormulaMembers()) {
      removedFormulas.add(formula.getName());
    }

    for (SzStructureMember member : members) {
      if (member instanceof SzFormula) {
        // A formula that already exists is returned unchanged by transformFormula, so it counts as
        // kept but its definition is not refreshed from the document.
        transformFormula((SzFormula) member, (IQvFormulaCapabilities) qvStructure);
        if (qvStructure.getMember(member.getUid()) != null) {
          removedFormulas.remove(member.getUid());
        }
      }
    }

    for (String formulaName : removedFormulas) {
      qvStructure.getFormulaCapabilities().getFormulaMembers().remove(formulaName);
    }
  }

  /**
   * @param formula
   * @param qvFormulaCapability
   * @return
   */
  private IQvFormula transformFormula(SzFormula formula,
    IQvFormulaCapabilities qvFormulaCapability)
  {
    // Formulas are found by uid in the capability's formula list; an existing one is returned as
    // is, and only a missing one is built from the document.
    IQvFormula qvFormula =
      (IQvFormula) qvFormulaCapability.getFormulaMembers().get(formula.getUid());
    if (qvFormula != null) {
      return qvFormula;
    }
    else {
      qvFormula =
        qvFormulaCapability.createFormulaMember();

      // The new formula is added to the formula list first and then named after the document uid
      // through its provider object, so later lookups by that uid, such as the one in
      // transformStructureMembers, can find it.
      qvFormulaCapability.getFormulaMembers().add(qvFormula);
      ((IProviderQvFormula) ((IObjectProviderAccess) qvFormula).getProviderObject())
        .setName(formula.getUid());
      qvFormula.setAlternativeName(formula.getAlternativeName());
      // The text comes from the document's language entry chosen by the application's localization
      // service.
      qvFormula.setText(formula.getLanguage(application.getLocalizationService())
        .getText());

      if (formula.getValueType() != null) {
        qvFormula.setValueType(ValueType.get(formula.getValueType().getBicsName()));
      }
      qvFormula.setEvaluationAfterCalculations(formula.isEvaluateAfterCalculations());

      // The parent member is searched in the active assigned hierarchy if there is one, else among
      // the characteristic's flat members; it is set only when found and when the formula supports
      // a parent.
      if (formula.getParentMember() != null) {
        String parentMemberName = formula.getParentMember().getUid();
        IInfoObjectMember parent = null;
        if (qvFormula.getCharacteristic().isHierarchyAssigned()
          && qvFormula.getCharacteristic().getHierarchy().isActive()) {
          parent =
            qvFormula.getCharacteristic().getHierarchy().getMember(parentMemberName);
        }
        else {
          parent = qvFormula.getCharacteristic().getMember(parentMemberName);
        }
        if (parent != null) {
          if (qvFormula.supportsParentMember()) {
            qvFormula.setParentMember(parent);
          }
        }
      }
      // The root element is built recursively, and refresh runs last, after every property and the
      // full element tree are in place.
      qvFormula.setRootElement(transformFormulaElement(qvFormula, formula.getRootElement()));
      qvFormula.refresh();
    }
    return qvFormula;
  }

  /**
   * @param qvFormula
   * @param formulaElement
   * @return
   */
  private IQvFormulaElement transformFormulaElement(IQvFormula qvFormula,
    ISzFormulaElement formulaElement)
  {
    // Dispatches on the element kind: an operator recurses into its operands, a constant becomes a
    // NUMBER element, and an element reference becomes a member element; any other kind yields
    // null.
    if (formulaElement instanceof SzOperator) {
      return transformFormulaOperator(qvFormula, (SzOperator) formulaElement);
    }

    if (formulaElement instanceof SzConstant) {
      return transformFormulaConstant(qvFormula, (SzConstant) formulaElement);
    }

    if (formulaElement instanceof ISzElement) {
      return transformElementForFormula(qvFormula, (ISzElement) formulaElement);
    }
    return null;
  }

  /**
   * @param qvFormula
   * @param val
   * @return
   */
  private IQvFormulaElement transformFormulaConstant(IQvFormula qvFormula, SzConstant val)
  {
    // The constant is stored as a NUMBER element carrying the document's value unchanged.
    IQvFormulaConstant qvFormulaConstant =
      (IQvFormulaConstant) qvFormula
        .createFormulaElement(QvFormula.FormulaElementType.NUMBER);
    qvFormulaConstant.setValue(val.getValue());
    return qvFormulaConstant;
  }

  /**
   * @param qvFormula
   * @param formulaElement
   * @return
   */
  private IQvFormulaElement transformElementForFormula(IQvFormula qvFormula,
    ISzElement formulaElement)
  {
    // A reference is resolved by uid on the info object that owns the formula, found by treating
    // the formula as an IQvInfoObjectMember.
    IQvFormulaCharacteristicMember qvFormulaCharacteristicMember =
      (IQvFormulaCharacteristicMember) qvFormula
        .createFormulaElement(QvFormula.FormulaElementType.CHARACTERISTIC_MEMBER);

    IQvCharacteristicMember qvCharacteristicMember =
      (IQvCharacteristicMember) ((IQvInfoObjectMember) qvFormula).getInfoObject().getMember(
        formulaElement.getUid());

    // A reference to a formula that does not exist yet is created on demand, so a formula may use
    // another formula that appears later in the document. Any other unresolved reference throws
    // IllegalStateException.
    if (qvCharacteristicMember == null && formulaElement instanceof SzFormula) {
      qvCharacteristicMember =
        transformFormula((SzFormula) formulaElement,
          (QvStructure) qvFormula.getCharacteristic());
    }
    else if (qvCharacteristicMember == null) {
      throw new IllegalStateException();
    }

    qvFormulaCharacteristicMember.setMember(qvCharacteristicMember);
    return qvFormulaCharacteristicMember;
  }

  /**
   * @param qvFormula
   * @param operator
   * @return
   */
  private IQvFormulaElement transformFormulaOperator(IQvFormula qvFormula,
    SzOperator operator)
  {
    // The operator is mapped by name, and its operands are converted recursively in stored order.
    // A stored A plus 2 becomes an OPERATOR element whose operands are a member element for A
    // followed by a NUMBER element for 2.
    IQvFormulaOperator qvFormulaOperator =
      (IQvFormulaOperator) qvFormula
        .createFormulaElement(QvFormula.FormulaElementType.OPERATOR);
    qvFormulaOperator.setOperator(QvFormula.FormulaOperator.get(operator.getType().getBicsName()));

    for (ISzFormulaElement element : operator.getOperands()) {
      qvFormulaOperator.getOperands().add(transformFormulaElement(qvFormula, element));
    }

    return qvFormulaOperator;
  }

  /**
   * @param queryView
   * @param cells
   */
  private void transformCells(IQueryView queryView, List<ISzCell> cells)
  {
    // Each cell is located through the one or two structure members of its position; cells whose
    // position cannot be resolved are skipped without error.
    for (ISzCell cell : cells) {
      IQvDataCell qvDataCell = getDataCellForPosition(cell.getPosition(), queryView);
      if (qvDataCell == null) {
        continue;
      }

      // Number format, highlighting and calculation groups are applied independently, each only
      // when present, so a missing group keeps the cell's current values.
      if (cell.getSettings() != null) {
        if (cell.getSettings().getNumberFormat() != null) {
          SzNumberFormat numberFormat = cell.getSettings().getNumberFormat();
          qvDataCell.setDecimalPlaces(numberFormat.getDecimals());
          qvDataCell.setScalingFactor(numberFormat.getScalingFactor());
          qvDataCell.setSignReversal(numberFormat.isSignReversal());
        }

        if (cell.getSettings().getDisplay() != null) {
          SzDisplay display = cell.getSettings().getDisplay();
          qvDataCell.setEmphasized(display.isHighlighting());
        }
        if ( cell.getSettings().getCalculations()!= null )
        {
          final SzCalculations calculations=cell.getSettings().getCalculations();
          // The calculation flags and the three calculation enums are all overwritten together;
          // each enum is mapped by name.
          qvDataCell.setApplyDetailCalculationToResults( calculations.isApplyDetailCalculationToResults() );
          qvDataCell.setResultCalculationBasedOnCalculatedValues( calculations.isApplyFormerDetailCalculationToResults() );
          qvDataCell.setCumulation( calculations.isCumulated() );
          qvDataCell.setDetailCalculation( DataCell.DetailCalculation.get( calculations.getCalculateSingleValuesAs().getBicsName() ) );
          qvDataCell.setDetailCalculationDirection( DataCell.CalculationDirection.get(calculations.getDetailCalculationDirection().getBicsName() ));
          qvDataCell.setResultCalculation( DataCell.ResultCalculation.get( calculations.getCalculateResultsAs().getBicsName() ));
        }
      }

      if (cell.getCustomParameters() != null) {
        transformCustomParameters(qvDataCell, cell.getCustomParameters());
      }
    }
  }

  /**
   * Sets the given variables in the variable processor, checking the values whenever
   * the processing priority changes.
   */
  void transformVariables(IVariableProcessor target, List<Variable> parentVariables)
  {
    // lastPrio of -1 means no priority group has started yet; checkValues(true) runs whenever the
    // priority changes, but never before the first variable and never after the last.
    int lastPrio = -1;
    boolean valuesChecked;
    int index;

    String variableName;

    IProcessorVariableBase testVariable;
    IProcessorVariableBase masterVariable;
    // The processor variable count is read once, and each document variable is matched against all
    // of them by technical name.
    int variablesCount = target.getVariables().size();
    int priority;
    VariableType varType;
    for (Variable parentVariable : parentVariables) {
      valuesChecked = false;

      // get name and type
      variableName = parentVariable.getUid();
      // The document type is mapped by name; an unknown type gives null and so priority 0.
      varType = VariableType.get( parentVariable.getType().getBicsName());
      priority = 0;
      if ( varType != null )
      {
        priority = varType.getDefaultProcessingPriority();
      }
      // if the priority is different from the former one
      if (priority != lastPrio) {
        // With types of priority 1, 1 and 2 in that order, the check runs once, when the third
        // variable starts the new group; the first change from -1 only records the priority.
        if (lastPrio >= 0) {
          target.checkValues(true);
          valuesChecked = true;
        }
        lastPrio = priority;
      }

      // Variables without a name are skipped, but they have already taken part in the priority
      // change above.
      if (variableName == null || variableName.length() == 0) {
        continue;
      }

      masterVariable = null;
      testVariable = null;

      for (index = 0; index < variablesCount; index++) {
        testVariable = (IProcessorVariableBase) target.getVariables().get(index);

        if (!variableName.equals(testVariable.getTechnicalName())) {
          continue;
        }

        // The first processor variable with a matching name becomes the master and receives the
        // document value; any later match copies the value from the master.
        if (masterVariable == null) {
          masterVariable = testVariable;
          // A master with a non-zero priority of its own overrides the type default. When that
          // priority differs from the current group, values are checked unless this variable
          // already triggered a check, and the master's priority becomes the current group.
          if (masterVariable.getProcessingPriority() != 0) {
            if (lastPrio != masterVariable.getProcessingPriority()) {
              if (valuesChecked == false) {
                target.checkValues(true);
              }
              valuesChecked = true;
              lastPrio = masterVariable.getProcessingPriority();
            }
          }
          transformVariable(parentVariable, masterVariable);
        }
        else {
          // further variables with the same name take the value of the first one
          testVariable.setValue(masterVariable);
        }
      }
    }
  }

  private void transformVariable(Variable parentVariable,
    IProcessorVariableBase masterVariable)
  {
    // A ProcessorVariable is only a wrapper, so the value is written to the variable it wraps.
    if (masterVariable instanceof ProcessorVariable) {
      masterVariable = (IProcessorVariableBase) masterVariable.getVariable();
    }

    VariableType varType;
    Object value;

    varType = VariableType.get( parentVariable.getType().getBicsName());

    // A missing value clears DOUBLE and INTEGER variables through setNullValue; all other types
    // fall through and receive an empty input string.
    if (parentVariable.getValue() == null) {
      if (varType == VariableType.DOUBLE) {
        ((IDoubleVariable) masterVariable).setNullValue();
        return;
      }
      if (varType == VariableType.INTEGER) {
        ((IIntegerVariable) masterVariable).setNullValue();
        return;
      }
    }

    if (parentVariable.getValue() == null) {
      masterVariable.setInputString("");
    }
    else if (parentVariable.getType() != SzVariableType.InfoObjectMember) {
      // for the single value we have to get rid of the range
      value = ((SzSingleValue<?>) parentVariable.getValue()).getValue();

      // DOUBLE values given as text are parsed, so "2.5" becomes 2.5 and non-numeric text throws
      // NumberFormatException; any other value is cast to Double.
      if (varType == VariableType.DOUBLE) {
        double valueDouble;

        if (value instanceof String) {
          valueDouble = Double.parseDouble((String) value);
        }
        else {
          valueDouble = (Double) value;
        }
        ((DoubleVariable) masterVariable).setValue(valueDouble);
      }
      else {
        masterVariable.setInputString(value.toString());
      }
    }
    else {
      // For member variables, the kind of the variable's current selection component decides how
      // the stored value is read.
      IComponent component =
        ((ICharacteristicMemberVariable) masterVariable).getSelection();
      // A component list is rebuilt completely from the stored selections, nested lists included.
      if (component instanceof IComponentList) {
        IComponentList list =
          (IComponentList) ((ICharacteristicMemberVariable) masterVariable)
            .getSelection();

        transformSelectionComponentList(list, (SzSelections<ISzMember>)parentVariable.getValue());
      }
      else {
        ICharacteristic characteristic =
          ((ICharacteristicMemberVariable) masterVariable).getCharacteristic();

        // A single member takes the resolved member and the descendant level, with direct lookup
        // and no read-ahead.
        if (component instanceof ISingleMember) {
          ISingleMember singleMember = (ISingleMember) component;
          SzSingleValue<?> singleValue = (SzSingleValue<?>)parentVariable.getValue();
          singleMember.set(getInfoObjectMember((ISzCharacteristicMember)singleValue.getValue(), characteristic, null));
          singleMember.setDescendantLevel(singleValue.getDescendantsLevel());
        }
        else {
          // A range takes low, high, sign and operator, all mapped by name.
          if (component instanceof IRange) {
            IRange bicsRange = (IRange) component;
            SzRange<ISzCharacteristicMember> range = (SzRange<ISzCharacteristicMember>) parentVariable.getValue();
            bicsRange.setLow(getInfoObjectMember(
              range.getLowValue(), characteristic, null));
            bicsRange.setHigh(getInfoObjectMember(
              range.getHighValue(), characteristic, null));
            bicsRange.setSign(Selection.RangeSign.get(range.getSign().getBicsName()));
            bicsRange.setOperator(Selection.RangeOperator.get(range.getOperator().getBicsName()));
          }
          else {
            // An interval takes only low and high; any other component kind leaves the variable
            // unchanged.
            if (component instanceof IInterval) {
              IInterval interval = (IInterval) component;
              SzRange<? extends ISzMember> range = (SzRange<ISzMember>) parentVariable.getValue();

              interval.setLow(getInfoObjectMember(
                range.getLowValue(), characteristic, null));
              interval.setHigh(getInfoObjectMember(
                range.getHighValue(), characteristic, null));
            }

          }
        }
      }
    }

  }

  @SuppressWarnings(
    "unchecked")
  private void transformElementSorting(final ISelector selector, final IObjectSorting target, final ISzDrillDownSorting source)
  {
    // A null source keeps the target's current sorting.
    if (source == null) {
      return;
    }

    // A plain sorting type is mapped by name. An element list switches to OBJECT_LIST and replaces
    // the sort list with the characteristics looked up by uid, in stored order.
    if (source instanceof SzDrillDownSortingType) {
      target.setSortingType(ObjectSortingType.get(((SzDrillDownSortingType) source).getBicsName()));
    }
    else if (source instanceof SzElementList) {
      target.setSortingType(ObjectSortingType.OBJECT_LIST);
      target.getSortList().clear();
      for (ISzElement element : (List<ISzElement>) ((SzElementList) source).getElementList()) {
        target.getSortList().add(selector.getCharacteristic(element.getUid()));
      }
    }
    else {
      // unknown sorting kind
      throw new UnsupportedOperationException();
    }
  }

  void transformDrillManager(IDrillManager target, SzDrillManager source)
  {
    // Drill managers are not supported and always raise UnsupportedOperationException.
    throw new UnsupportedOperationException();
  }

  private void transformDrillOperations(IQueryView queryView,
    List<SzDrillOperation> calculatedOperations)
  {
    // delete old operations
    queryView.getDrillOperations().clear();
    // create new ones
    for (SzDrillOperation drillOperation : calculatedOperations) {
      // All existing drill operations were removed above; each stored operation is created, added
      // to the view, and only then configured.
      IQvDrillOperation qvDrillOperation = queryView.createDrillOperation();
      queryView.getDrillOperations().add(qvDrillOperation);

      qvDrillOperation.setDrillLevel(drillOperation.getDrillLevel());
      // The drill state is mapped by name and only set when stored; otherwise the new operation
      // keeps its default state.
      if (drillOperation.getDrillState() != null) {
        qvDrillOperation.setDrillState(Hierarchy.DrillState.get(drillOperation
          .getDrillState().getBicsName()));
      }

      // Each path entry's parent uid names the characteristic that owns the member, and the member
      // is resolved there without read-ahead and appended to the drill path.
      for (ISzDrillOperationPathMember member : drillOperation.getPath()) {
        // from each member take UID
        String uid = member.getParentUid();
        // get characteristic for it
        if (uid == null) {
          // A path entry without a parent uid, or naming an unknown characteristic, clears the
          // whole path, including members already added, and stops reading the path; the operation
          // itself stays in the view.
          qvDrillOperation.clearDrillPath();
          break;
        }

        IQvCharacteristic qvCharacteristic = queryView.getCharacteristic(uid);
        // and get member from it
        if (qvCharacteristic == null) {
          qvDrillOperation.clearDrillPath();
          break;
        }

        qvDrillOperation.addDrillPathMember((IQvCharacteristicMember) getInfoObjectMember(
          member, qvCharacteristic, null));
      }

    }
  }

  private void transformDrillDown(ICharacteristic characteristic, SzDrillDown drilldown)
  {
    // The visualization level is always set; attributes are applied only when the list is
    // non-empty, and member access, selection and result-set presentations only when present.
    characteristic.setVisualizationLevel(VisualizationLevel.get(drilldown
      .getVisualizationLevel().getBicsName()));

    if (drilldown.getAttributes().size() > 0) {
      transformAttributes(characteristic, drilldown.getAttributes());
    }

    if (drilldown.getMemberAccess() != null) {
      transformCharacteristicMemberAccess(characteristic, drilldown.getMemberAccess());
    }

    if (drilldown.getSelectionPresentation() != null) {
      transformCharacteristicPresentationsForType(characteristic,
        PresentationType.SELECTION, drilldown.getSelectionPresentation());
    }

    if (drilldown.getResultSet() != null) {
      transformResultSetPresentations(characteristic, drilldown.getResultSet());
    }

    // The hierarchy is always applied, so a drilldown stored without one removes the
    // characteristic's hierarchy.
    transformDrillDownHierarchy(characteristic, drilldown.getHierarchy());

    if (drilldown.getCustomParameters() != null) {
      transformCustomParameters(characteristic, drilldown.getCustomParameters());
    }

    // Only selection-state entries are applied here; the state is cleared first and refilled, and
    // selection-space entries are ignored. Without selection-state support nothing changes.
    if (drilldown.getSelections() != null) {
      if (characteristic.supportsSelectionState()) {
        characteristic.getSelectionState().getComponents().clear();
      }

      for (ISzSelection<? extends ISzMember> selection : drilldown.getSelections()
        .getSelections()) {
        if (selection.getValidity() != SzSelectionValidity.SelectionSpace) {
          if (characteristic.supportsSelectionState()) {
            List<IComponent> components =
              transformMemberSelection(characteristic, selection, null);
            if (components != null) {
              characteristic.getSelectionState().getComponents().addAll(components);
            }
          }
        }
      }
    }

    // For query view characteristics, the result-set visual selection state is emptied and then
    // refilled from the stored visual selections, when the document has them.
    if (characteristic instanceof IQvCharacteristic) {
      IQvCharacteristic qvCharacteristic = (IQvCharacteristic) characteristic;
      if (qvCharacteristic.getVisualSelectionStateForResultSet() != null) {
        qvCharacteristic.getVisualSelectionStateForResultSet().getComponents().clear();
        if (drilldown.getVisualSelections() != null) {
          for (ISzSelection<? extends ISzMember> selection : drilldown
            .getVisualSelections().getSelections()) {
            List<IComponent> components =
              transformMemberSelection(characteristic, selection, null);
            if (components != null) {
              qvCharacteristic.getVisualSelectionStateForResultSet().getComponents()
                .addAll(components);
            }
          }
        }
      }
    }

  }

  /**
   * @param characteristic
   * @param attributes
   */
  private void transformAttributes(ICharacteristic characteristic,
    List<SzAttribute> attributes)
  {
    // Attributes are matched by name; names the characteristic does not know are skipped.
    for (SzAttribute attribute : attributes) {
      IAttribute qvAttribute = characteristic.getAttribute(attribute.getName());

      if (qvAttribute == null) {
        continue;
      }

      // handle member access presentations
      transformPresentationsForType(qvAttribute, PresentationType.MEMBER_ACCESS,
        attribute.getMemberAccess().getPresentations());

      if (attribute.getSelectionPresentation() != null) {
        transformPresentationsForType(qvAttribute, PresentationType.SELECTION,
          attribute.getSelectionPresentation().getPresentations());
      }
      if (attribute.getResultSet() != null) {
        transformPresentationsForType(qvAttribute, PresentationType.RESULT_SET,
          attribute.getResultSet().getPresentations());
      }
      // Visualization level and member access sorting are then applied, followed by custom
      // parameters when present.
      qvAttribute
        .setVisualizationLevel(VisualizationLevel.get(attribute.getVisualizationLevel()
          .getBicsName()));
      transformCharacteristicSorting(qvAttribute,
        qvAttribute.getMemberAccessSorting(), attribute.getMemberAccess().getSorting());

      if (attribute.getCustomParameters() != null) {
        transformCustomParameters(qvAttribute, attribute.getCustomParameters());
      }

    }
  }

  @SuppressWarnings(
    {
        "unchecked", "rawtypes"
    })
  void transformSelectionComponent(SingleMember singleMember, SzRangeBase<? extends ISzMember> szselection)
  {
    // The overload is chosen by the static argument type at compile time; this one accepts only
    // single values and throws UnsupportedOperationException for a range.
    if (szselection instanceof SzRange) {
      throw new UnsupportedOperationException();
    }
    final SzSingleValue<? extends ISzMember> singleValue = (SzSingleValue)szselection;
    singleMember.setDescendantLevel( singleValue.getDescendantsLevel());
    singleMember.set(getInfoObjectMember(singleValue.getValue(),
      singleMember.getInfoObject(), null));
  }

  @SuppressWarnings(
    {
        "unchecked", "rawtypes"
    })
  void transformSelectionComponent(Interval bicsInterval, SzRangeBase<? extends ISzMember> szselection)
  {
    // Intervals accept only ranges and throw for a single value; only the bounds are set, never
    // sign or operator.
    if (szselection instanceof SzSingleValue) {
      throw new UnsupportedOperationException();
    }
    final SzRange<? extends ISzMember> range = ((SzRange<? extends ISzMember>) szselection);
    bicsInterval.setLow(getInfoObjectMember(range.getLowValue(), bicsInterval.getInfoObject(), null));
    bicsInterval.setHigh(getInfoObjectMember(range.getHighValue(), bicsInterval.getInfoObject(), null));
  }

  @SuppressWarnings(
    "unchecked")
  void transformSelectionComponent(Range bicsRange, SzRangeBase<? extends ISzMember> szselection)
  {
    // A single value sets only the low bound, and a range sets both bounds; sign and operator are
    // mapped by name in either case.
    if (szselection instanceof SzSingleValue) {
      bicsRange.setLow(getInfoObjectMember(((SzSingleValue<? extends ISzMember>) szselection).getValue(),
        bicsRange.getInfoObject(), null));
    }
    else {
      SzRange<? extends ISzMember> range = ((SzRange<? extends ISzMember>) szselection);
      bicsRange.setLow(getInfoObjectMember(range.getLowValue(), bicsRange.getInfoObject(), null));
      bicsRange.setHigh(getInfoObjectMember(range.getHighValue(), bicsRange.getInfoObject(), null));
    }
    bicsRange.setSign(Selection.RangeSign.get(szselection.getSign().getBicsName()));
    bicsRange.setOperator(Selection.RangeOperator.get(szselection.getOperator().getBicsName()));
  }

  /**
   * Reached whenever the static type is only IComponent; it always throws
   * UnsupportedOperationException.
   */
  void transformSelectionComponent(IComponent bicsComponent, SzRangeBase<? extends ISzMember> szselection)
  {
    throw new UnsupportedOperationException();
  }

  /**
   * Transform list of selections from Sz to selection list in JBS
   * 
   * @param bicsComponentList
   * @param szSelections
   */
  void transformSelectionComponentList(IComponentList bicsComponentList, SzSelections<ISzMember> szSelections)
  {
    // remove current selections
    bicsComponentList.getComponents().clear();

    // Existing components are removed first, so an empty stored list leaves the target list empty.
    if (szSelections.getSelections().isEmpty()) {
      return;
    }

    IInfoObject infoObject = bicsComponentList.getInfoObject();
    for (ISzSelection<ISzMember> selection : szSelections.getSelections()) {
      if (selection instanceof SzSelections) {
        // nested selections become a child component list
        IComponentList child = infoObject.createSelectionComponentList();

        // the child is added to the parent before it is filled
        bicsComponentList.getComponents().add(child);
        // A nested selection list becomes a child component list that is attached before it is
        // filled recursively, so order and nesting mirror the document.
        transformSelectionComponentList(child, (SzSelections) selection);
      }
      else {
        // Every other entry is converted without read-ahead and contributes exactly one component.
        bicsComponentList.getComponents().addAll(transformMemberSelection(infoObject, selection, null));
      }
    }
  }

  /**
   * @param infoObject
   * @param selection
   * @param readAheadSelection
   * @return
   */
  private List<IComponent> transformMemberSelection(IInfoObject infoObject,
    ISzSelection<? extends ISzMember> selection, IComponentList readAheadSelection)
  {
    // Set only when this call creates the read-ahead list itself; nested calls receive that list
    // and leave the reader call to the outermost level.
    boolean readAheadInternally = false;

    // A selection list is flattened: the components of all children, nested lists included, go
    // into one result list, and null components are dropped. The result is null when nothing
    // remains.
    if (selection instanceof SzSelections) {
      final SzSelections<? extends ISzMember> selectionList =
        (SzSelections<? extends ISzMember>) selection;
      List<IComponent> newComponents = null;

      List<IComponent> components;
      // Structures get no read-ahead list, so their members are looked up directly. For other info
      // objects the top-level call creates one, and getInfoObjectMember adds KEY or DISPLAY_KEY
      // literal members to it instead of looking them up.
      if (readAheadSelection == null) {
        // structures are not read ahead; for all other info objects the member list
        // for the read ahead is created here
        if (infoObject instanceof IStructure == false) {
          readAheadInternally = true;
          readAheadSelection = infoObject.createSelectionComponentList();
        }
      }

      for (ISzSelection<? extends ISzMember> selectionListMember : selectionList
        .getSelections()) {
        // The shared read-ahead list is passed down so that all literal members of the whole tree
        // end up in one list.
        components =
          transformMemberSelection(infoObject, selectionListMember, readAheadSelection);

        if (components != null) {
          for (IComponent component : components) {
            if (component != null) {
              if (newComponents == null) {
                newComponents = new ArrayList<IComponent>();
              }
              newComponents.add(component);
            }
          }
        }
      }

      if (newComponents != null) {
        // The reader is called once, by the level that created the list, and only if literals were
        // collected. Keys A and B on a characteristic give two single members and a read-ahead
        // list holding both literals.
        if (readAheadInternally && readAheadSelection != null
          && readAheadSelection.getComponents().size() > 0) {

          // message collecting is paused while the members are read ahead
          ((IMessageProducer)application.getMessageManager()).deactivateMessageCollecting();
          // Message collecting is switched off before this call and switched on again after it
          // returns.
          ComponentMembersReader.readAheadMembers(newComponents, readAheadSelection,
            infoObject);
          ((IMessageProducer)application.getMessageManager()).activateMessageCollecting();

        }
        return newComponents;
      }
      else {
        return null;
      }
    }
    else if (selection instanceof SzSingleValue) {
      // A single value always yields a list with exactly one component.
      IComponent newComponent =
        transformSingleValueMemberSelection(infoObject,
          (SzSingleValue<? extends ISzMember>) selection, readAheadSelection);
      List<IComponent> list = new ArrayList<IComponent>();
      list.add(newComponent);
      return list;
    }
    else {
      // Any other selection is treated as a range and becomes an interval.
      IComponent newComponent =
        transformIntervalMemberSelection(infoObject, selection, readAheadSelection);
      List<IComponent> list = new ArrayList<IComponent>();
      list.add(newComponent);
      return list;
    }
  }

  /**
   * @param infoObject
   * @param selection
   * @param readAheadSelection
   * @return
   */
  @SuppressWarnings(
    "unchecked")
  private IComponent transformIntervalMemberSelection(IInfoObject infoObject,
    ISzSelection<? extends ISzMember> selection, IComponentList readAheadSelection)
  {
    // The selection is cast to SzRange; only low and high are copied, so stored sign and operator
    // do not reach the interval.
    Interval interval =
      (Interval) infoObject.createSelectionComponent(Selection.ComponentType.INTERVAL);
    SzRange<? extends ISzMember> range = (SzRange<? extends ISzMember>) selection;
    interval.setLow(getInfoObjectMember(range.getLowValue(), infoObject,
      readAheadSelection));
    interval.setHigh(getInfoObjectMember(range.getHighValue(), infoObject,
      readAheadSelection));

    return interval;
  }

  /**
   * @param infoObject
   * @param szSingleValue
   * @param readAheadSelection
   * @return
   */
  private IComponent transformSingleValueMemberSelection(IInfoObject infoObject,
    SzSingleValue<? extends ISzMember> szSingleValue, IComponentList readAheadSelection)
  {
    // Only Equal with Including becomes a single member carrying the descendant level. Every other
    // combination, for example Equal with Excluding, becomes a range with just a low bound plus
    // the mapped operator and sign.
    if (szSingleValue.getOperator() == SzRangeOperator.Equal
      && szSingleValue.getSign() == SzRangeSign.Including) {
      final SingleMember singleMember =
        (SingleMember) infoObject.createSelectionComponent(Selection.ComponentType.SINGLE_MEMBER);

      final IInfoObjectMember infoObjectMember =
        getInfoObjectMember(szSingleValue.getValue(), infoObject, readAheadSelection);

      singleMember.set(infoObjectMember);
      singleMember.setDescendantLevel(szSingleValue.getDescendantsLevel());

      return singleMember;
    }
    else {
      Range range = (Range) infoObject.createSelectionComponent(Selection.ComponentType.RANGE);
      range.setLow(getInfoObjectMember(szSingleValue.getValue(), infoObject,
        readAheadSelection));
      range
        .setOperator(Selection.RangeOperator.get(szSingleValue.getOperator().getBicsName()));
      range.setSign(Selection.RangeSign.get(szSingleValue.getSign().getBicsName()));
      return range;
    }
  }

  /**
   * @param characteristic
   * @param resultSet
   */
  private void transformResultSetPresentations(ICharacteristic characteristic,
    SzResultSetPresentations resultSet)
  {
    // Presentations and attributes for the result set are applied to any characteristic; the
    // remaining settings need a query view characteristic.
    transformPresentationsForType(characteristic, PresentationType.RESULT_SET,
      resultSet.getPresentations());
    transformAttributesForPresentationType(characteristic, PresentationType.RESULT_SET,
      resultSet.getAttributes());

    if (characteristic instanceof IQvCharacteristic) {
      IQvCharacteristic qvCharacteristic = (IQvCharacteristic) characteristic;
      // With access-mode support, a null stored mode clears the mode, and any other mode is looked
      // up by name among the characteristic's supported modes.
      if (qvCharacteristic.supportsResultSetAccessModes()) {
        if (resultSet.getMode() == null) {
          qvCharacteristic.setResultSetAccessMode(null);
        }
        else {
          qvCharacteristic.setResultSetAccessMode(qvCharacteristic.getResultSetAccessModes().get(resultSet.getMode().getBicsName()));
        }
      }

      // Result visibility keeps its current value when stored as Default.
      if (resultSet.getResultVisibility() != SzVisibility.Default) {
        qvCharacteristic.setResultVisibility(Visibility.get(resultSet.getResultVisibility().getBicsName()));
      }
      transformCharacteristicSorting(qvCharacteristic, qvCharacteristic.getResultSetSorting(), resultSet.getSorting());
    }
  }

  private void transformCharacteristicPresentationsForType(ICharacteristic characteristic, PresentationType type,
    SzAbstractPresentationType presentationObject)
  {
    // A missing presentation object leaves both the presentations and the attributes of that type
    // untouched.
    if (presentationObject == null) {
      return;
    }

    transformPresentationsForType(characteristic, type,
      presentationObject.getPresentations());

    // handle attributes
    transformAttributesForPresentationType(characteristic, type,
      presentationObject.getAttributes());
  }

  /**
   * @param characteristic
   * @param memberAccess
   */
  private void transformCharacteristicMemberAccess(ICharacteristic characteristic,
    SzMemberAccess memberAccess)
  {
    // Member access settings are applied first, then the attribute list bound to the MEMBER_ACCESS
    // type; the member access object must not be null.
    transformMemberAccess(characteristic, memberAccess);

    transformAttributesForPresentationType(characteristic,
      PresentationType.MEMBER_ACCESS, memberAccess.getAttributes());
  }

  /**
   * @param infoObject
   * @param memberAccess
   */
  private void transformMemberAccess(IInfoObject infoObject, SzMemberAccess memberAccess)
  {
    // The access mode changes only when it is stored, is not Default and is supported; sorting and
    // presentations are applied regardless.
    if (memberAccess.getMode() != null
      && memberAccess.getMode() != SzMemberAccessMode.Default) {
      if (infoObject.supportsMemberAccessModes()) {
        infoObject.setMemberAccessMode(infoObject.getMemberAccessModes().get(
          memberAccess.getMode().getBicsName()));
      }
    }
    transformCharacteristicSorting(infoObject, infoObject.getMemberAccessSorting(),
      memberAccess.getSorting());
    transformPresentationsForType(infoObject, PresentationType.MEMBER_ACCESS,
      memberAccess.getPresentations());
  }

  /**
   * @param infoObject
   * @param type
   * @param presentations
   */
  private void transformPresentationsForType(IInfoObject infoObject,
    PresentationType type, SzPresentations presentations)
  {
    // A missing presentations object leaves binding and list unchanged.
    if (presentations == null) {
      return;
    }

    // The binding is always refreshed: a bound type follows the stored type, otherwise it is
    // unbound.
    if (presentations.arePresentationsBound()) {
      infoObject.bindPresentationType(type, PresentationType.get(presentations
        .getBoundTo().getBicsName()));
    }
    else {
      infoObject.bindPresentationType(type, null);
    }

    // An empty stored list keeps the current presentations of the type; a non-empty one replaces
    // them.
    if (presentations.getPresentationList().isEmpty() == false) {
      infoObject.getPresentationsForType(type).clear();

      for (SzPresentation presentation : presentations.getPresentationList()) {
        // check presentation
        String presentationString = presentation.getType().getBicsName();

        // A presentation the info object does not offer is replaced by the closest one it offers,
        // as found by Presentation.searchForBestMatch; names that Presentation.get does not know
        // are skipped.
        Presentation bicsPresentation = Presentation.get(presentationString);
        if (!infoObject.getPresentations().contains(bicsPresentation)) {
          bicsPresentation = Presentation.get(presentationString);
          if (bicsPresentation != null) {
            bicsPresentation =
              Presentation.searchForBestMatch(infoObject.getPresentations()
                .unmodifiableList(), bicsPresentation);
          }
        }

        if (bicsPresentation != null) {
          infoObject.getPresentationsForType(type).add(bicsPresentation);
        }
      }

      // at least one presentation must be set, else set text
      if (presentations.getPresentationList().size() > 0
        && infoObject.getPresentationsForType(type).size() == 0) {
        if (infoObject.getPresentations().contains(Presentation.TEXT)) {
          infoObject.getPresentationsForType(type).add(Presentation.TEXT);
        }
        else if (infoObject.getPresentations().contains(
          Presentation.DISPLAY_KEY_MIXED_COMPOUNDMENT)) {
          infoObject.getPresentationsForType(type).add(
            Presentation.DISPLAY_KEY_MIXED_COMPOUNDMENT);
        }
        else if (infoObject.getPresentations().contains(Presentation.DISPLAY_KEY)) {
          infoObject.getPresentationsForType(type).add(Presentation.DISPLAY_KEY);
        }
        else if (infoObject.getPresentations().size() > 0) {
          infoObject.getPresentationsForType(type).add(infoObject.getPresentations().get(0));
        }
      }
    }

  }

  /**
   * @param attributeContainer
   * @param presentationType
   * @param attributes
   */
  private void transformAttributesForPresentationType(
    IAttributeContainer attributeContainer, PresentationType presentationType,
    SzAttributes attributes)
  {
    // Missing attribute settings unbind the type and empty its attribute list.
    if (attributes == null) {
      attributeContainer.bindAttributePresentationType(presentationType, null);
      attributeContainer.getAttributesForPresentationType(presentationType).clear();
      return;
    }

    IAttribute qvAttribute;

    // A bound setting only rebinds when the binding differs, and it leaves the attribute list as
    // it is.
    if (attributes.areAttributesBound()) {

      PresentationType boundPresentationType =
        PresentationType.get(attributes.getBoundTo().getBicsName());
      if (attributeContainer.getAttributePresentationTypeBinding(presentationType) != boundPresentationType) {
        attributeContainer.bindAttributePresentationType(presentationType,
          boundPresentationType);
      }
    }
    else {
      // Unbound settings rebuild the list: unbind, clear, then add each known stored attribute
      // once in stored order, skipping unknown names and duplicates.
      attributeContainer.bindAttributePresentationType(presentationType, null);
      attributeContainer.getAttributesForPresentationType(presentationType).clear();
      for (SzAttribute attribute : attributes.getAttributes()) {
        qvAttribute = attributeContainer.getAttribute(attribute.getName());

        if (qvAttribute == null) {
          continue;
        }

        if (!attributeContainer.getAttributesForPresentationType(presentationType)
          .contains(qvAttribute)) {
          attributeContainer.getAttributesForPresentationType(presentationType).add(
            qvAttribute);
        }

      }

      // Any attribute in the list whose name is not among the stored attributes is then collected
      // and removed; removal happens after the scan so the list is not changed while it is being
      // iterated.
      List<IAttribute> attributesForDeletion = new ArrayList<IAttribute>();
      for (IAttribute attribute : attributeContainer
        .getAttributesForPresentationType(presentationType)) {
        boolean remove = true;
        for (SzAttribute qAttribute : attributes.getAttributes()) {
          if (attribute.getName().equals(qAttribute.getName())) {
            remove = false;
            break;
          }
        }
        if (remove == true) {
          attributesForDeletion.add(attribute);
        }
      }

      for (IAttribute attribute : attributesForDeletion) {
        attributeContainer.getAttributesForPresentationType(presentationType).remove(
          attribute);
      }
    }
  }

  /**
   * @param characteristic
   * @param hierarchy
   */
  private void transformDrillDownHierarchy(ICharacteristic characteristic,
    SzHierarchy hierarchy)
  {
    // A missing hierarchy removes the characteristic's hierarchy and applies nothing else.
    if (hierarchy == null) {
      characteristic.setHierarchy(null);
      return;
    }

    String hierarchyName = hierarchy.getName();
    // A named hierarchy is looked up in the metadata by name and version. If it is not found, the
    // method returns at once and the current hierarchy and all of its settings stay. Without a
    // name, the stored settings go to the hierarchy already assigned.
    if (hierarchyName != null && hierarchyName.length() > 0) {
      String hierarchyVersion = hierarchy.getVersion();

      IMdHierarchy hierarchyMd =
        characteristic.getMdHierarchy(hierarchyName, hierarchyVersion);

      if (hierarchyMd == null) {
        return;
      }

      characteristic.setHierarchy(hierarchyMd);
    }

    characteristic.setHierarchyDueDate(hierarchy.getDateTo());

    IHierarchy qvHierarchy = characteristic.getHierarchy();

    // The active flag is changed only when stored; drill level, node alignment, condensation and
    // leaf visibility are always overwritten.
    if (hierarchy.getActive() != null) {
      qvHierarchy.setActive(hierarchy.getActive());
    }

    qvHierarchy.setInitialDrillLevel(hierarchy.getDrillLevel());
    qvHierarchy.setNodeAlignment(Alignment.get(hierarchy.getNodeAlignment()
      .getBicsName()));
    qvHierarchy.setNodeCondensation(hierarchy.isNodeCondensation());
    qvHierarchy.setLeavesVisible(hierarchy.isMembersVisible());

    // Visibility of members under posted nodes needs both capabilities and a stored value other
    // than Default.
    if (qvHierarchy.supportsMemberOfPostedNodeVisibilityChange()) {
      if (qvHierarchy.supportsPostedNodes()
        && hierarchy.getPostedNodesMemberVisibility() != SzVisibility.Default) {
        qvHierarchy.setMemberOfPostedNodeVisibility(Visibility.get(hierarchy
          .getPostedNodesMemberVisibility().getBicsName()));
      }
    }

    if (hierarchy.getCustomParameters() != null) {
      transformCustomParameters(qvHierarchy, hierarchy.getCustomParameters());
    }

    // Stored level i sets the visibility of hierarchy level i, so the stored levels must not
    // outnumber the hierarchy's levels.
    for (int index = 0; index < hierarchy.getLevels().size(); index++) {
      qvHierarchy.getLevel(index).setVisible(
        hierarchy.getLevels().get(index).isVisible());
    }

    // Node types are matched by name and each is transformed completely.
    for (SzNodeType nodeType : hierarchy.getNodeTypes()) {
      transformNodeType(qvHierarchy, nodeType);
    }

    // handle member access mode
    SzMemberAccess memberAccess = hierarchy.getMemberAccess();

    if (memberAccess != null) {
      // The hierarchy access mode changes only when member access is stored with a mode other than
      // Default and the hierarchy supports modes.
      if (qvHierarchy.supportsMemberAccessModes() && memberAccess.getMode() != null
        && memberAccess.getMode() != SzMemberAccessMode.Default) {
        qvHierarchy.setMemberAccessMode(qvHierarchy.getMemberAccessModes().get(
          memberAccess.getMode().getBicsName()));
      }
    }

    // Query view hierarchies also take break-hierarchy, the selection mode unless it is Default,
    // and result-set sorting.
    if (qvHierarchy instanceof IQvHierarchy) {
      IQvHierarchy hierachy = (IQvHierarchy) qvHierarchy;
      hierachy.setBreakHierarchyForResultSetAccess(hierarchy.getResultSet()
        .isBreakHierarchy());
      if (hierarchy.getResultSet().getSelectionMode() != SzHierarchyResultSetSelectionMode.Default) {
        hierachy.setResultSetSelectionMode(Hierarchy.ResultSetSelectionMode
          .get(hierarchy.getResultSet().getSelectionMode().getBicsName()));
      }

      // The characteristic, not the hierarchy, is passed as the info object, so members of the
      // predefined order and sort attributes are resolved on the characteristic.
      transformCharacteristicSorting(characteristic, hierachy.getResultSetSorting(), hierarchy.getResultSet().getSorting());
    }
  }

  /**
   * @param qvHierarchy
   * @param nodeType
   */
  private void transformNodeType(IHierarchy qvHierarchy, SzNodeType nodeType)
  {
    // The node type is looked up by its stored name. Visibility and visualization level are set,
    // then custom parameters, member access with sorting, and selection and result-set
    // presentations.
    INodeType qvNodeType = qvHierarchy.getNodeType(nodeType.getName());
    qvNodeType.setVisible(nodeType.isVisible());
    qvNodeType.setVisualizationLevel(VisualizationLevel.get(nodeType
      .getVisualizationLevel().getBicsName()));

    if (nodeType.getCustomParameters() != null) {
      transformCustomParameters(qvNodeType, nodeType.getCustomParameters());
    }
    // transform member access and sorting
    transformMemberAccess(qvNodeType, nodeType.getMemberAccess());

    // transform selection presentation
    SzSelectionPresentation selectionPresentation = nodeType.getSelectionPresentation();
    if (selectionPresentation != null) {
      transformPresentationsForType(qvNodeType, PresentationType.SELECTION,
        selectionPresentation.getPresentations());
    }

    // transform result set presentation
    transformPresentationsForType(qvNodeType, PresentationType.RESULT_SET, nodeType
      .getResultSet().getPresentations());
  }

  /**
   * @param infoObject
   * @param qvSorting
   * @param sorting
   */
  private void transformCharacteristicSorting(IInfoObject infoObject,
    ISorting qvSorting, SzSorting sorting)
  {
    // A missing sorting keeps the current one. Otherwise the direction and the predefined order
    // are applied before the type, so they take effect even when no type is stored.
    if (sorting == null) {
      return;
    }

    qvSorting.setDirection(Sorting.Direction.get(sorting.getDirection().getBicsName()));

    transformPredefinedMembersOrder(infoObject, qvSorting, sorting.getPredefinedMembersOrder());
    SzSortingType sortingType = sorting.getType();

    if (sortingType == null) {

      return;
    }
    // Member sorting uses the stored presentation on the named attribute, and only if the
    // attribute exists and offers that presentation. Without an attribute it uses the info
    // object's own presentation; an unknown presentation name changes nothing.
    if (sortingType == SzSortingType.Members) {

      SzAttribute attribute = sorting.getAttribute();

      Presentation presentation = Presentation.get(sorting.getPresentation().getBicsName());

      if (presentation != null) {
        if (attribute != null) {
          IAttribute bicsAttribute =
            ((AttributeContainer) infoObject).getAttribute(attribute.getName());
          if (bicsAttribute != null
            && bicsAttribute.getPresentations().contains(presentation)) {
            qvSorting.setSortByMembersPresentation(bicsAttribute, presentation);
          }
        }
        else {
          qvSorting.setSortByMembersPresentation(infoObject, presentation);
        }
      }
    }
    else if (sortingType == SzSortingType.Selection) {
      qvSorting.setSortBySelection();
    }
    else if (sortingType == SzSortingType.Default) {
      qvSorting.setSortByDefault();
    }
    else if (sortingType == SzSortingType.Hierarchy) {
      // Hierarchy sorting is applied only to hierarchy sortings and is ignored otherwise.
      if (qvSorting instanceof IQvHierarchySorting) {
        ((IQvHierarchySorting) qvSorting).setSortByHierarchy();
      }
    }
    else if (sortingType == SzSortingType.CellValue) {
      // Cell-value sorting needs a query view sorting. Resolvable context members are appended to
      // the existing context list, and the data cell is located through the info object's query
      // view; it may be null if the position cannot be resolved.
      if (qvSorting instanceof IQvSorting) {
        if (sorting.getMemberContext().size() > 0) {
          IQvCharacteristicMember charMember = null;
          for (ISzCharacteristicMember member : sorting.getMemberContext()) {
            charMember =
              (IQvCharacteristicMember) infoObject.getMember(member.getName());
            if (charMember != null) {
              ((IQvSorting) qvSorting).getSortByDataCellMemberContext().add(charMember);
            }
          }
        }
        if (sorting.getCell() != null && infoObject instanceof IQvInfoObject) {
          ISzCell cell = sorting.getCell();
          IQvDataCell dataCell =
            getDataCellForPosition(cell.getPosition(),
              ((IQvInfoObject) infoObject).getQueryView());
          ((IQvSorting) qvSorting).setSortByDataCell(dataCell);
        }
      }
    }

  }

  /**
   * Goes through the predefined members order,
   * resolves the members by name or instance
   * and then sets the order list of the sorting.
   * 
   * @param infoObject
   * @param qvSorting
   * @param predefinedMembersOrder
   */
  private void transformPredefinedMembersOrder(IInfoObject infoObject, ISorting qvSorting,
    List<ISzMember> predefinedMembersOrder)
  {
    // An empty stored order clears an existing predefined order, if there is one.
    if (predefinedMembersOrder.isEmpty()) {
      // if there is no predefined members
      if (qvSorting.hasPredefinedMembersOrder()) {
        qvSorting.getPredefinedMembersOrder().clear();
      }
    }
    else {
      // Nodes are resolved at once; every other entry leaves a null placeholder in members and its
      // name in allNames. Only names that are not formulas go into names, which is fetched in a
      // single getMembers call.
      List<String> allNames = new ArrayList<String>();
      List<String> names = new ArrayList<String>();

      ArrayList<IInfoObjectMember> members = new ArrayList<IInfoObjectMember>();

      // collect the names to be read later, nodes are resolved directly
      for (ISzMember szMember : predefinedMembersOrder) {
        if (szMember.isNode()) {
          IInfoObjectMember member = getInfoObjectMember(szMember, infoObject, null);

          if (member != null) {
            members.add(member);
          }
        }
        else {
          // name differs for characteristic and structure members

          String memberName;
          if (szMember instanceof SzStructureMember) {
            memberName = ((SzStructureMember) szMember).getUid();
          }
          else {
            memberName = ((ISzCharacteristicMember) szMember).getName();
          }

          // A member without a name is searched as an empty name and becomes an empty literal when
          // nothing matches.
          if (memberName == null) {
            memberName = "";
          }

          allNames.add(memberName);
          if (szMember instanceof SzFormula == false) {
            names.add(memberName);
          }

          members.add(null);
        }
      }

      // need to read members
      if (allNames.size() > 0) {
        List<IInfoObjectMember> resultMembers = new ArrayList<IInfoObjectMember>();
        if (names.size() > 0) {
          resultMembers = infoObject.getMembers(names);
        }

        int currentMembersIndex = members.size();
        int resultMembersSize = resultMembers.size();
        IInfoObjectMember member = null;
        boolean match = false;
        // allNames and the placeholders are walked together from the end, so the k-th name from
        // the end fills the k-th placeholder from the end. For [node N, A, formula F, B], members
        // starts as [n, null, null, null] with allNames [A, F, B] and names [A, B]. B and A are
        // then found, and F becomes a DISPLAY_KEY literal, giving [n, a, literal F, b].
        for (int index = allNames.size() - 1; index >= 0; index--) {
          do {
            currentMembersIndex--;
          } while (members.get(currentMembersIndex) != null);

          String name = allNames.get(index);

          member = null;
          match = false;
          // Linear search by exact name; setting nameIndex to resultMembersSize ends the loop with
          // member holding the match.
          for (int nameIndex = 0; nameIndex < resultMembersSize; nameIndex++) {
            member = resultMembers.get(nameIndex);
            if (member != null) {
              if (member.getName().equals(name)) {
                nameIndex = resultMembersSize;
                match = true;
              }
            }
          }

          if (member != null && match == true) {
            // replace the placeholder with the found member
            members.set(currentMembersIndex, member);
          }
          else if (match == false) {
            // nothing has been found, replace the placeholder by a literal member
            ILiteralMember literalMember = infoObject.createPresentationLiteralMember();
            literalMember.setValue(Presentation.DISPLAY_KEY, name);

            members.set(currentMembersIndex, literalMember);
          }
          else {
            members.remove(currentMembersIndex);
          }
        }
      }

      // The list can only be empty when every entry was a node that failed to resolve; the
      // existing order is then cleared.
      if (members.size() == 0) {
        // no member has been found at all
        if (qvSorting.hasPredefinedMembersOrder()) {
          qvSorting.getPredefinedMembersOrder().clear();
        }
      }
      else {
        // Otherwise the order list is cleared and refilled with the resolved sequence, literal
        // placeholders included.
        IModifiableList<IInfoObjectMember> orderList = qvSorting.getPredefinedMembersOrder();

        orderList.clear();

        orderList.addAll(members);
      }
    }
  }

  private IQvDataCell getDataCellForPosition(List<SzStructureMember> position, IQueryView queryView)
  {
    IQvDataCell dataCell;

    // A position holds one or two structure members; an empty position, or a first structure
    // unknown to the view, means no cell.
    if (position.size() == 0) {
      return null;
    }

    SzStructureMember structMember = position.get(0);
    String structureId = structMember.getStructure().getUid();
    if ( queryView.getCharacteristic( structureId ) == null )
    {
      return null;
    }
    IQvStructureMember qvMember1 =
      (IQvStructureMember) queryView.getCharacteristic(structureId)
        .getMember(structMember.getUid());
    IQvStructureMember qvMember2 = null;

    // The second member is optional; if its structure is unknown, only the first member is passed,
    // and members after the second are ignored.
    if (position.size() > 1) {
      structMember = position.get(1);
      structureId = structMember.getStructure().getUid();
      if (queryView.getCharacteristic( structureId ) != null) {
        qvMember2 =
          (IQvStructureMember) queryView.getCharacteristic(structureId).getMember(
            structMember.getUid());
      }
    }

    dataCell = queryView.getDataCell(qvMember1, qvMember2);

    return dataCell;
  }

  @SuppressWarnings(
    {
        "unchecked", "rawtypes"
    })
  private IInfoObjectMember getInfoObjectMember(ISzMember member,
    IInfoObject infoObject, IComponentList readAheadSelection)
  {
    // Characteristic members go through the full resolution below; anything else is taken as a
    // structure member, looked up by uid without read-ahead.
    if (member instanceof ISzCharacteristicMember) {
      return getCharacteristicMember((ISzCharacteristicMember) member, infoObject,
        readAheadSelection);
    }
    return infoObject.getMember(((SzStructureMember) member).getUid());
  }

  /**
   * @param member
   * @param infoObject
   * @param readAheadSelection
   * @return
   */
  private IInfoObjectMember getCharacteristicMember(ISzCharacteristicMember member,
    IInfoObject infoObject, IComponentList readAheadSelection)
  {

    // Node, attribute and literal members are checked before the plain SzMember case; any other
    // member class throws NotSupportedException.
    if (member instanceof SzHierarchyNodeMember) {
      return getHierarchyNodeMember((SzHierarchyNodeMember) member, infoObject,
        readAheadSelection);
    }
    else if (member instanceof SzAttributeMember) {
      return getAttributeMember((SzAttributeMember) member, infoObject);
    }
    else if (member instanceof SzLiteralMember) {
      return getLiteralMember((SzLiteralMember) member, infoObject, readAheadSelection);
    }
    else if (member instanceof SzMember) {
      // Ordinary members are looked up by name, or, when a read-ahead list is given, returned as a
      // KEY literal that is also added to that list.
      if (member.getType() == SzMemberType.Member) {
        if (readAheadSelection == null) {
          return infoObject.getMember(member.getName());
        }
        ILiteralMember literalMember = infoObject.createPresentationLiteralMember();
        literalMember.setValue(Presentation.KEY, member.getName());
        readAheadSelection.addMember(literalMember);
        return literalMember;
      }
      else if (member.getType() == SzMemberType.Result) {
        // The result member exists only on the query view characteristic implementation; other
        // info objects yield null, as do unknown member types.
        if (infoObject instanceof QvCharacteristic) {
          return ((QvCharacteristic) infoObject).getResultMember();
        }
        return null;
      }
      else if (member.getType() == SzMemberType.SingleMemberExit) {
        return infoObject.getSingleMemberExit(member.getName());
      }
      else if (member.getType() == SzMemberType.MembersExit) {
        return infoObject.getMembersExit(member.getName());
      }
      return null;
    }

    throw new NotSupportedException();
  }

  /**
   * @param attributeMember
   * @param infoObject
   * @return
   */
  private IInfoObjectMember getAttributeMember(SzAttributeMember attributeMember,
    IInfoObject infoObject)
  {
    // An empty attribute name, or an info object that is the named attribute itself, means a plain
    // lookup of the member name on the info object.
    String attributeName = attributeMember.getAttributeName();

    if (attributeName.length() == 0
      || (infoObject instanceof IAttribute && infoObject.getName().equals(attributeName))) {
      return infoObject.getMember(attributeMember.getName());
    }
    if (infoObject instanceof AttributeContainer) {
      String memberName = attributeMember.getName();
      if (infoObject instanceof IAttribute) {
        // go up to the root container, then follow the attribute path
        IAttributeContainer host = (IAttributeContainer) infoObject;
        // From an attribute, the code climbs to the topmost container that is not an attribute,
        // then follows the stored path by uid. From attribute X of characteristic C with path [P]
        // and attribute name Y, the member is looked up on attribute Y of attribute P of C.
        do {
          host = ((IAttribute) host).getAttributeContainer();
        } while (host instanceof IAttribute);

        for (Object pathElement : attributeMember.getPath()) {
          host = host.getAttribute(((SzAttribute) pathElement).getUid());
        }

        if (host != null) {
          IAttribute targetAttribute = host.getAttribute(attributeName);

          if (targetAttribute != null) {
            return targetAttribute.getMember(memberName);
          }
        }
      }
      else {
        // On a container that is not an attribute, the named attribute is looked up directly; info
        // objects that are not attribute containers give null.
        IAttribute targetAttribute =
          ((AttributeContainer) infoObject).getAttribute(attributeName);

        if (targetAttribute != null) {
          return targetAttribute.getMember(memberName);
        }
      }
    }
    return null;
  }

  @SuppressWarnings(
    {
        "unchecked", "rawtypes"
    })
  private IInfoObjectMember getLiteralMember(SzLiteralMember member,
    IInfoObject infoObject, IComponentList readAheadSelection)
  {
    // The stored presentation name is looked up first among the info object's presentations, then
    // globally; a null value or an unknown presentation gives null.
    String shortPresentation = member.getPresentation().getBicsName();
    Presentation presentation = infoObject.getPresentations().get(shortPresentation);
    if (presentation == null) {
      presentation = Presentation.get(shortPresentation);
    }

    String literal = member.getValue();

    if (literal == null || presentation == null) {
      return null;
    }
    presentation =
      Presentation.searchForBestMatch(infoObject.getPresentations().unmodifiableList(),
        presentation);
    IInfoObjectMember result = null;

    ILiteralMember literalMemberBics;
    // Only KEY and DISPLAY_KEY lead to a real member lookup, or to a literal added to the
    // read-ahead list when one is given.
    if (presentation == Presentation.KEY) {
      if (readAheadSelection == null) {
        result = infoObject.getMember(literal);
      }
      else {
        literalMemberBics = infoObject.createPresentationLiteralMember();
        literalMemberBics.setValue(presentation, literal);
        readAheadSelection.addMember(literalMemberBics);
        result = literalMemberBics;
      }
    }
    else if (presentation == Presentation.DISPLAY_KEY) {
      if (readAheadSelection == null) {
        result = infoObject.getMember(literal, presentation);
      }
      else {
        literalMemberBics = infoObject.createPresentationLiteralMember();
        literalMemberBics.setValue(presentation, literal);
        readAheadSelection.addMember(literalMemberBics);
        result = literalMemberBics;
      }
    }

    // A failed lookup or any other presentation yields a literal member holding the value; a
    // stored TEXT value abc becomes a literal with that text, added to the read-ahead list if
    // there is one.
    if (result == null) {
      result = infoObject.createPresentationLiteralMember();
      ((ILiteralMember) result).setValue(presentation, literal);

      if (readAheadSelection != null) {
        readAheadSelection.addMember(result);
      }
    }
    return result;
  }

  /**
   * @param hierarchyNodeMember
   * @param infoObject
   * @param readAheadSelection
   * @return
   */
  private IInfoObjectMember getHierarchyNodeMember(
    SzHierarchyNodeMember hierarchyNodeMember, IInfoObject infoObject,
    IComponentList readAheadSelection)
  {
    // Node members are resolved only on the Characteristic implementation; other info objects give
    // null.
    if (infoObject instanceof Characteristic == true) {
      String memberName = hierarchyNodeMember.getName();
      String infoObjectName = hierarchyNodeMember.getNodeType().getName();

      // A node without a node type name is treated as a plain member key, resolved directly or
      // through the read-ahead list.
      if (infoObjectName == null) {
        if (readAheadSelection == null) {
          return infoObject.getMember(memberName);
        }
        ILiteralMember literalMember = infoObject.createPresentationLiteralMember();
        literalMember.setValue(Presentation.KEY, memberName);
        readAheadSelection.addMember(literalMember);
        return literalMember;

      }

      Characteristic characteristic = (Characteristic) infoObject;

      INodeType infoObjectType;
      IInfoObjectMember member = null;
      // get the node type
      if (characteristic.isHierarchyAssigned()) {
        infoObjectType = characteristic.getHierarchy().getNodeType(infoObjectName);
        if (infoObjectType != null) {
          member = infoObjectType.getMember(memberName);
          if (member != null) {
            return member;
          }
        }
      }
      else {
        // no hierarchy assigned, so try all defined hierarchies
        IUnmodifiableList<IMdHierarchy> hierarchies = characteristic.getMdHierarchies();
        IMdHierarchy hierarchy = null;
        // Without a hierarchy, each metadata hierarchy is assigned in turn and searched. The first
        // hit returns with that hierarchy left assigned to the characteristic; if every search
        // fails, the hierarchy is removed again.
        for (int index = 0; index < hierarchies.size(); index++) {
          hierarchy = hierarchies.get(index);
          characteristic.setHierarchy(hierarchy);
          infoObjectType =
            characteristic.getHierarchy().getNodeType(infoObjectName);

          if (infoObjectType != null) {
            member = infoObjectType.getMember(memberName);
            if (member != null) {
              return member;
            }
          }
        }

        // no member found, remove the hierarchy again
        characteristic.setHierarchy(null);
      }

    }
    return null;
  }

  /**
   * @param queryView
   * @param axis
   * @param qvAxis
   */
  private void transformAxis(IQueryView queryView, SzAxis axis, IQvAxis qvAxis)
  {
    SzAxisHierarchy hierarchy = axis.getHierarchy();
    // Hierarchy state and drill level are set only when the axis stores a hierarchy.
    if (hierarchy != null) {
      qvAxis.setHierarchyState(hierarchy.isActive());
      qvAxis.setHierarchyDrillLevel(hierarchy.getDrillLevel());
    }

    // Zero suppression, suppression on data-entry cells, symmetric drill and result alignment are
    // always overwritten.
    qvAxis.setZeroTupleSuppressionMode(ZeroSuppressionMode.get(axis
      .getZeroSuppressionMode().getBicsName()));
    qvAxis.applyZeroTupleSuppressionOnDataEntryEnabledDataCells(axis
      .isZeroTupleSuppressionOnDataEntryEnabledDataCells());
    qvAxis.setSymmetricDrillMode(axis.isSymmetricDrill());
    qvAxis.setResultAlignment(Alignment.get(axis.getResultPosition().getBicsName()));
    qvAxis.setZeroTupleSuppressionMode(ZeroSuppressionMode.get(axis
      .getZeroSuppressionMode().getBicsName()));

    // process axis contents
    for (ISzAxisContent axisContent : axis.getContent()) {
      // only non-reusable structures are transformed here
      if (axisContent instanceof SzStructure == true) {
        // Only non-reusable structures are transformed while their axis is processed; reusable
        // ones are applied only through the top-level SzStructure branch of transform.
        if (((SzStructure) axisContent).isReusable() == false) {
          IQvCharacteristic qvCharacteristic =
            queryView.getCharacteristic(axisContent.getUid());
          transformStructure((IQvStructure) qvCharacteristic, (SzStructure) axisContent);
        }
      }

      // only add non-null characteristics
      IQvCharacteristic qvCharacteristic =
        queryView.getCharacteristic(axisContent.getUid());
      // The characteristic is appended to the axis, not replacing what is there, and content that
      // the view does not know is skipped.
      if (qvCharacteristic != null) {
        qvAxis.getCharacteristics().add(qvCharacteristic);
      }
    }
  }

  /**
   * @param queryView
   * @param exceptions
   * @param defaultState
   */
  private void transformExceptions(IQueryView queryView,
    List<SzException> exceptions, boolean defaultState)
  {
    for (SzException exception : exceptions) {
      transformException(queryView, defaultState, exception);
    }
  }

  /**
   * @param queryView
   * @param defaultState
   * @param exception
   */
  private void transformException(IQueryView queryView, boolean defaultState,
    SzException exception)
  {
    // The existing exception is found by uid; for a document exception that is not changeable,
    // only its active flag is carried over.
    IQvException qvException = (IQvException) queryView.getExceptions().get(exception.getUid());

    if (qvException != null) {
      if (exception.isChangeable() == false) {
        qvException.setActive(exception.isActive());
      }
    }

    // For a changeable exception, or when loading the default state, the old exception is removed
    // and a new one is built entirely from the document.
    if (exception.isChangeable() || defaultState) {
      if (qvException != null) {
        queryView.getExceptions().remove(qvException);
      }

      qvException = new QvException((QueryView) queryView, exception.getUid());
      queryView.addException(qvException);

      qvException.setActive(exception.isActive());
      qvException.setText(exception.getLanguage(application.getLocalizationService()).getText());
      qvException.setApplyAlertLevelToDataCells(exception.isApplyToDataCells());
      qvException.setAxisToApplyAlertLevels(com.sap.ip.bi.bics.dataaccess.base.constants.QvException.AxisToApplyAlertLevels.get(exception.getAxisToApplyAlertLevels().getBicsName()));
      qvException.setEvaluationAfterCalculations(exception
        .isEvaluateAfterCalculation());
      qvException
        .setDefaultCharacteristicContextOperator(com.sap.ip.bi.bics.dataaccess.base.constants.QvException.CharacteristicContextOperator.get(exception
          .getCharacteristicContext().getDefaultOperator().getBicsName()));
      // The characteristic context is cleared and refilled with one context per stored member.
      qvException.getCharacteristicContext().clear();

      if (exception.getCharacteristicContext().getCharacteristicContextMembers()
        .isEmpty() == false) {
        for (SzCharacteristicContextMember member : exception.getCharacteristicContext()
          .getCharacteristicContextMembers()) {
          qvException.getCharacteristicContext().add(
            transformCharacteristicContextMember(queryView, qvException, member));
        }
      }

      // handle the definition elements

      // reset the target of the structure context of every structure
      for (int structureIndex = 0; structureIndex < queryView.countStructures(); structureIndex++) {
        // The targets of every structure context are reset first, so only the stored definition
        // and output determine them.
        qvException.getStructureContext(queryView.getStructure(structureIndex))
          .resetTarget();
      }

      if (exception.getDefinition().isEmpty() == false) {
        for (ISzExceptionDefinitionMember member : exception.getDefinition()) {
          // A whole structure in the definition selects all of its members; a structure member
          // selects only itself, found in its structure by uid.
          if (member instanceof SzStructure) {
            qvException
              .getStructureContext(
                (IQvStructure) queryView.getCharacteristic(member.getUid())).setAllMembers();
          }
          else {
            IQvStructure structure =
              (IQvStructure) queryView.getCharacteristic(((SzStructureMember) member)
                .getStructure().getUid());
            qvException.getStructureContext(structure).setMember(
              structure.getMember(member.getUid()));
          }
        }
      }

      if (exception.getOutput().isEmpty() == false) {
        for (ISzExceptionOutputMember member : exception.getOutput()) {
          // The output entries set the targets in the same way: the whole structure or a single
          // member.
          if (member instanceof SzStructure) {
            qvException.getStructureContext(
              (IQvStructure) queryView.getCharacteristic(member.getUid()))
              .setTargetAllMembers();
          }
          else {
            IQvStructure structure =
              (IQvStructure) queryView.getCharacteristic(((SzStructureMember) member)
                .getStructure().getUid());
            qvException.getStructureContext(structure).setTargetMember(
              structure.getMember(member.getUid()));
          }
        }
      }

      // update thresholds
      SzThreshold threshold;
      IQvThreshold qvThreshold;
      // Thresholds are added from the last stored one to the first, so the exception's list holds
      // them in reverse document order.
      int index = exception.getThresholds().size() - 1;
      for (; index >= 0; index--) {
        threshold = exception.getThresholds().get(index);

        qvThreshold = transformThreshold(qvException, threshold);

        qvException.getThresholds().add(qvThreshold);
      }

      // Only in default state is the new exception marked as coming from the query design.
      if (defaultState == true) {
        qvException.setFromQueryDesign();
      }
    }
    
    // Custom parameters are applied whether or not the exception was rebuilt.
    if ( exception.getCustomParameters() != null )
    {
      transformCustomParameters( qvException, exception.getCustomParameters() );
    }
  }

  /**
   * @param queryView
   * @param qvException
   * @param member
   * @return
   */
  private IQvCharacteristicContext transformCharacteristicContextMember(IQueryView queryView, IQvException qvException, SzCharacteristicContextMember member)
  {
    // The characteristic is looked up by name and the context operator is mapped by name.
    final IQvCharacteristic qvCharacteristic =
      queryView.getCharacteristic(member.getCharacteristic().getName());
    final IQvCharacteristicContext charContext = qvException.createCharacteristicContext(qvCharacteristic);
    charContext.setOperator(com.sap.ip.bi.bics.dataaccess.base.constants.QvException.CharacteristicContextOperator.get(member.getOperator().getBicsName()));
    if (member.getSelection() != null) {
      List<IComponent> components =
        transformMemberSelection(qvCharacteristic, member.getSelection(), null);

      // Several components are wrapped in a new component list, a single one is set directly, and
      // no components leave the context without a selection.
      if (components != null && components.size() > 1) {
        IComponentList componentList = qvCharacteristic.createSelectionComponentList();
        componentList.getComponents().addAll(components);
        charContext.setSelection(componentList);
      }
      else if (components != null && components.size() == 1) {
        charContext.setSelection(components.get(0));
      }
    }
    return charContext;
  }

  /**
   * @param qvException
   * @param threshold
   * @return
   */
  private IQvThreshold transformThreshold(IQvException qvException,
    SzThreshold threshold)
  {
    IQvThreshold qvThreshold;
    qvThreshold = qvException.createThreshold();

    qvThreshold.setAlertLevel(com.sap.ip.bi.bics.dataaccess.base.constants.QvException.AlertLevel.get(threshold
      .getAlertLevel().getBicsName()));

    // The threshold type supplies the operator and also decides whether a range or a single value
    // is expected.
    qvThreshold.setOperator(NumberOperator.get(threshold.getType().getBicsName()));

    // Range bounds must both be double values, otherwise NotSupportedException is thrown; they are
    // set as one interval.
    if (threshold.getType().isRange()) {
      SzRange<ISzThresholdValue> range = (SzRange<ISzThresholdValue>) threshold.getValue();
      double value;
      if (range.getLowValue() instanceof SzDoubleValue) {
        value = ((SzDoubleValue) range.getLowValue()).getValue();
      }
      else {
        throw new NotSupportedException();
      }

      double value2;
      if (range.getHighValue() instanceof SzDoubleValue) {
        value2 = ((SzDoubleValue) range.getHighValue()).getValue();
      }
      else {
        throw new NotSupportedException();
      }

      qvThreshold.setIntervall(value, value2);
    }
    else {
      // A single threshold value must also be a double value.
      SzSingleValue<ISzThresholdValue> singleValue =
        (SzSingleValue<ISzThresholdValue>) threshold.getValue();
      ISzThresholdValue value = singleValue.getValue();
      if (value instanceof SzDoubleValue) {
        qvThreshold.setValue(((SzDoubleValue) value).getValue());
      }
      else {
        throw new NotSupportedException();
      }
    }
    return qvThreshold;
  }

  /**
   * @param queryView
   * @param conditions
   * @param defaultState
   */
  private void transformConditions(IQueryView queryView,
    List<SzCondition> conditions, boolean defaultState)
  {
    for (SzCondition condition : conditions) {
      transformCondition(queryView, defaultState, condition);
    }
  }

  /**
   * @param queryView
   * @param defaultState
   * @param condition
   */
  private void transformCondition(IQueryView queryView, boolean defaultState,
    SzCondition condition)
  {
    // The existing condition is found by uid; if the view marks it as not changeable, only its
    // active flag is updated.
    IQvCondition qvCondition = (IQvCondition) queryView.getConditions().get(condition.getUid());

    if (qvCondition != null) {
      if (qvCondition.isChangeable() == false) {
        qvCondition.setActive(condition.isActive());
      }
    }

    // For a condition stored as changeable, or when loading the default state, any existing
    // condition is replaced by a new one built from the document.
    if (condition.isChangeable() || defaultState) {
      if (qvCondition != null) {
        queryView.getConditions().remove(qvCondition);
      }

      qvCondition = QvCondition.create((QueryView) queryView, condition.getUid());
      queryView.addCondition(qvCondition);

      qvCondition.setActive(condition.isActive());
      qvCondition.setState(Condition.ConditionState.get(condition.getState()
        .getBicsName()));
      qvCondition.setText(condition.getLanguage(application.getLocalizationService())
        .getText());

      // An explicit characteristic list sets the CHARACTERISTICS context and appends each named
      // characteristic; any other drill context is cast to the enum and mapped by name.
      if (condition.getDrillContext() instanceof SzCharacteristics) {
        qvCondition.setDrillContext(Condition.DrillContext.CHARACTERISTICS);
        for (SzCharacteristic characteristic : ((SzCharacteristics) condition
          .getDrillContext()).getCharacteristics()) {
          qvCondition.getDrillContextCharacteristics().add(
            queryView.getCharacteristic(characteristic.getName()));
        }
      }
      else {
        qvCondition.setDrillContext(Condition.DrillContext.get(((SzDrillContext) condition
          .getDrillContext()).getBicsName()));
      }

      // reading the cell coordinates
      for (SzDataCellCondition dataCellCondition : condition.getDataCellConditions()) {
        transformDataCellCondition(queryView, qvCondition, dataCellCondition);
      }

      if (defaultState == true) {
        ((QvCondition) qvCondition).setFromQueryDesign();
      }
    }

    // Custom parameters are applied in every case.
    if (condition.getCustomParameters() != null) {
      transformCustomParameters(qvCondition, condition.getCustomParameters());
    }
  }

  /**
   * @param parentQueryView
   * @param qvCondition
   * @param dataCellCondition
   */
  private void transformDataCellCondition(IQueryView parentQueryView,
    IQvCondition qvCondition, SzDataCellCondition dataCellCondition)
  {
    // The condition is appended before it is configured; its data cell is null when the stored
    // position cannot be resolved.
    IQvDataCellCondition qvDataCellCondition = qvCondition.createDataCellCondition();
    qvCondition.getDataCellConditions().add(qvDataCellCondition);

    IQvDataCell dataCell =
      getDataCellForPosition(dataCellCondition.getPosition(), parentQueryView);
    qvDataCellCondition.setDataCell(dataCell);

    qvDataCellCondition.setOperator(Condition.ConditionOperator.get(dataCellCondition
      .getType().getBicsName()));

    SzRangeBase<ISzDataCellConditionValue> dataCellConditionValue =
      dataCellCondition.getValue();

    double value;
    double value2;
    // A single value must be a double value; a range needs double low and high bounds and is set
    // as an interval. Anything else throws NotSupportedException.
    if (dataCellConditionValue instanceof SzSingleValue) {
      SzSingleValue<ISzDataCellConditionValue> singleValue =
        (SzSingleValue<ISzDataCellConditionValue>) dataCellConditionValue;

      if (singleValue.getValue() instanceof SzDoubleValue) {
        value = ((SzDoubleValue) singleValue.getValue()).getValue();
      }
      else {
        throw new NotSupportedException();
      }

      qvDataCellCondition.setValue(value);
    }
    else {
      SzRange<ISzDataCellConditionValue> range =
        (SzRange<ISzDataCellConditionValue>) dataCellConditionValue;

      if (range.getLowValue() instanceof SzDoubleValue) {
        value = ((SzDoubleValue) range.getLowValue()).getValue();
      }
      else {
        throw new NotSupportedException();
      }

      if (range.getHighValue() instanceof SzDoubleValue) {
        value2 = ((SzDoubleValue) range.getHighValue()).getValue();
      }
      else {
        throw new NotSupportedException();
      }
      qvDataCellCondition.setIntervall(value, value2);
    }

  }

  /**
   * @param queryView
   * @param query
   */
  private void transformQuerySettings(IQueryView queryView, SzQuery query)
  {
    for (ISzQuerySettings setting : query.getSettings()) {
      // read queryDisplay settings
      if (setting instanceof SzQueryDisplay) {
        SzQueryDisplay displaySettings = (SzQueryDisplay) setting;

        // The sign presentation keeps its current value when stored as Default.
        if (displaySettings.getDisplaySign() != SzDisplaySign.Default) {
          queryView.setSignPresentation(SignPresentation.get(displaySettings
            .getDisplaySign().getBicsName()));
        }

        ISzDisplayZero displayZero = displaySettings.getDisplayZero();

        // A custom string first switches the zero presentation mode to CUSTOM_STRING and then sets
        // the string; other values are mapped by name, and Default changes nothing.
        if (displayZero != SzDisplayZero.Default) {
          if (displayZero instanceof SzCustomString) {
            queryView.setZeroPresentation(DataCell.ZeroPresentation.CUSTOM_STRING);
            queryView.setZeroPresentation(((SzCustomString) displayZero).getString());
          }
          else {
            queryView.setZeroPresentation(DataCell.ZeroPresentation
              .get(((SzDisplayZero) displayZero).getBicsName()));
          }
        }
        // The result set size limit is always overwritten.
        queryView.setResultSetSizeLimit(displaySettings.getResultSetSizeLimit());
      }
      else if (setting instanceof SzCurrencyTranslation) {
        // Currency translation is applied only when the view supports it; the translation mode is
        // looked up by the stored key.
        if (queryView.supportsCurrencyTranslation()) {
          SzCurrencyTranslation cunitT = (SzCurrencyTranslation) setting;

          // get current translation for the mode
          IQvCurrencyTranslationSetting cunitTS =
            queryView.getCurrencyTranslationSetting();
          IQvCurrencyTranslationMode cunitTmode =
            cunitTS.getTranslationMode(cunitT.getKey());

          if (cunitTmode != null) {
            // we need to create new entry
            IQvCurrencyTranslation target = cunitTmode.createTranslation();

            // populate the translation currency
            ISzTargetCurrency xCurrency = cunitT.getTargetCurrency();
            // A stored target currency must be an SzTargetCurrency and is looked up by name. It is
            // set only when the mode has no fixed target currency, but the new translation is
            // installed either way; a missing currency clears the translation.
            if (xCurrency != null) {
              if (xCurrency instanceof SzTargetCurrency == false) {
                throw new NotSupportedException();
              }

              // look up the currency by its name
              IQvTargetCurrency qCurrency =
                cunitTS.getCurrency(((SzTargetCurrency) xCurrency).getName());

              // we need to set it if allowed
              if (cunitTmode.hasFixTargetCurrency() == false) {
                target.setTargetCurrency(qCurrency);
              }

              cunitTS.setTranslation(target);
            }
            else {
              // we need to clear the field
              cunitTS.setTranslation(null);
            }
          }

          // The default-translation flag is applied even when no translation mode matched the key.
          if (cunitTS.supportsDefaultTranslation()) {
            cunitTS.setApplyDefaultTranslation(cunitT.getApplyDefaultTranslation());
          }
        }
      }
    }

  }

  private void transformCustomParameters(
     ICustomParameterContainer parameterContainer, SzCustomParameters customParameters )
  {
    // Each stored namespace replaces that namespace's parameters with the converted list; other
    // namespaces are not touched, and an empty namespace list changes nothing.
    if ( customParameters.getNamespaces().isEmpty() )
    {
      return;
    }
    for ( SzNamespace ns : customParameters.getNamespaces() )
    {
      parameterContainer.setCustomParameters( ns.getName(), transformCustomParameterList( ns
        .getParameters() ) );
    }
  }

  /**
   * @param parameterList
   * @return
   */
  private IParameterList transformCustomParameterList(List<SzParameter> parameterList)
  {
    // Each stored parameter is placed at its own stored index through set, so the list order
    // follows those indexes, not the iteration order.
    IParameterList paramList = new ParameterList();
    if ( !parameterList.isEmpty())
    {
      for ( SzParameter param : parameterList )
      {
        String name = param.getName();
        String value = param.getValue();
        String path = param.getPath();
        SzParameterModificationType modtype = param.getModificationType();
        IParameter paramitem;
        // A stored value creates the parameter from the value with false as the last argument;
        // without a value it is created from the path with true.
        if ( value != null )
        {
          paramitem = new Parameter( name, value, ModificationType.convert(modtype.getBicsName()), false );
        }
        else
        {
          paramitem =
            new Parameter( name, path, ModificationType.convert(modtype.getBicsName()), true );
        }
        int index = param.getIndex();
        paramList.set( paramitem, index );
        // Child parameters are converted recursively into a child list of the same shape.
        if ( !param.getChildParameters().isEmpty() )
        {
          paramitem.setChildList( transformCustomParameterList( param
            .getChildParameters() ) );
        }       
      }
    }
    return paramList;
  }


  /**
   * @param selection
   * @param selectionChildren
   */
  void transformSelection(com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.Selection selection,
    List<ISzAxisContent> selectionChildren)
  {
    ICartesianProduct product = selection.getCartesianProduct();
    product.getComponents().clear();

    for (ISzAxisContent content : selectionChildren) {
    }

  }

}
