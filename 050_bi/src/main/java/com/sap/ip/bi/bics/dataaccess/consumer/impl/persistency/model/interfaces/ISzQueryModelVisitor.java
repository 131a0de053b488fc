/*
 * Declares a void visit overload for many persistency model types, covering query, selection,
 * result set, hierarchy, presentation, document and component objects, plus three types from the
 * enums subpackage. One implementing class can then handle each of these types in its own method.
 * Java picks among these overloads by the compile-time type of the argument, so a call reaches the
 * specific method only when the call site holds that type. Nothing is returned, so each
 * implementation keeps its output in its own fields. No method declares a checked exception, so
 * implementations may throw only unchecked ones.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.ComponentDocument;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.Components;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.Document;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.Element;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzAggregation;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzAttributeAndPresentationContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzAttributeMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzAttributes;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzAxisHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzCalculatedKeyFigure;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzCalculations;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzCell;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzCellSettings;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzCharacteristicContext;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzCharacteristicContextMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzCharacteristicLevelRestriction;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzCharacteristicSelection;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzCharacteristics;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzCondition;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzConstant;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzCurrencyTranslation;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzCustomParameters;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzCustomString;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzDataCellCondition;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzDataIntegrity;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzDefaultSorting;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzDisplay;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzDisplayDocumentLinks;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzDoubleValue;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzDrillDown;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzDrillManager;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzDrillManagerOperation;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzDrillOperation;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzElementList;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzException;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzExitServiceDescription;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzFilter;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzFormula;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzFormulaCell;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzGis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzHierarchyLevel;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzHierarchyNodeMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzHierarchyResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzInfoProvider;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzKeyFigure;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzLanguage;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzLiteralMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzMemberAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzNamespace;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzNearlineStorage;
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
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzReferenceCell;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzRestrictedKeyFigure;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzResultSetAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzResultSetPresentations;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzSelection;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzSelectionCell;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzSelectionObject;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzSelectionPresentation;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzSelections;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzSettings;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzSheet;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzSingleValue;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzSorting;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzStructureMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzTargetCurrency;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzThreshold;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzUnitConversion;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzZeroSuppression;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.Variable;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzDisplayZero;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzDrillContext;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzDrillDownSortingType;

/**
 * None of these methods has a body, so every implementing class must supply all overloads. Adding
 * a new one here stops each existing implementer from compiling until it adds a matching method.
 */
public interface ISzQueryModelVisitor {

  /**
   * Java resolves a visit call by the compile-time type of its argument, so where a declaration
   * sits in this list does not change which method a caller reaches.
   */
  void visit(SzDrillDown szDrillDown);

  void visit(SzAttribute szAttribute);

  void visit(SzAttributeAndPresentationContainer szAttributeAndPresentationContainer);

  void visit(SzAttributeMember szAttributeMember);

  void visit(SzAttributes szAttributes);

  void visit(SzAxis szAxis);

  void visit(SzAxisHierarchy szAxisHierarchy);

  /**
   * Calculated, restricted and plain key figures each have their own overload. If one of these
   * types extends another, an argument declared as the narrower type picks the narrower overload.
   */
  void visit(SzCalculatedKeyFigure szCalculatedKeyFigure);

  void visit(SzCalculations szCalculations);

  /**
   * This signature puts no rule on its argument, so each implementer decides whether a null value
   * is accepted or rejected.
   */
  void visit(SzInfoProvider szInfoProvider);

  void visit(SzCell szCell);

  void visit(SzCharacteristic szCharacteristic);

  void visit(SzCharacteristicContext szCharacteristicContext);

  void visit(SzCharacteristicContextMember szCharacteristicContextMember);

  /**
   * Plural container types such as SzCharacteristics, SzSelections and SzPresentations have
   * overloads apart from their single items, so an implementation can act once per container as
   * well as once per item.
   */
  void visit(SzCharacteristics szCharacteristics);

  void visit(SzCharacteristicSelection szCharacteristicSelection);

  void visit(SzComponent szComponent);

  /**
   * ComponentDocument and Components lack the Sz prefix but are dispatched the same way, because
   * overload choice depends only on the parameter type.
   */
  void visit(ComponentDocument componentDocument);

  void visit(Components components);

  void visit(SzCondition szCondition);

  void visit(SzConstant szConstant);

  void visit(SzCurrencyTranslation szCurrencyTranslation);

  void visit(SzCustomParameters szCustomParameters);

  void visit(SzCustomString szCustomString);

  void visit(SzDataCellCondition szDataCellCondition);

  void visit(SzDataIntegrity szDataIntegrity);

  /**
   * Display and document link settings get separate overloads, so an implementer that treats them
   * alike must forward one call to the other itself.
   */
  void visit(SzDisplay szDisplay);

  void visit(SzDisplayDocumentLinks szDisplayDocumentLinks);

  void visit(Document document);

  void visit(SzDoubleValue szDoubleValue);

  /**
   * SzDrillContext, SzDrillDownSortingType and SzDisplayZero come from the enums subpackage, yet
   * they are visited through the same overload mechanism as the model classes.
   */
  void visit(SzDrillContext szDrillContext);

  void visit(SzDrillManager szDrillManager);

  void visit(SzDrillManagerOperation szDrillManagerOperation);

  void visit(SzDrillOperation szDrillOperation);

  /**
   * A caller holding a reference declared as Element lands here even when the run-time object is a
   * more specific model class, because Java does not choose overloads at run time.
   */
  void visit(Element element);

  /**
   * The wildcard lets one overload accept a list of any element type. Because of erasure, no
   * second SzElementList overload that differs only in its type argument can be added, and the
   * implementation cannot learn the element type from this parameter.
   */
  void visit(SzElementList<?> szElementList);

  /**
   * Like every method here, this declares no throws clause, so an implementation may raise only
   * unchecked exceptions while visiting.
   */
  void visit(SzException szException);

  void visit(SzExitServiceDescription szExitServiceDescription);

  void visit(SzFilter szFilter);

  void visit(SzFormula szFormula);

  void visit(SzFormulaCell szFormulaCell);

  void visit(SzGis szGis);

  /**
   * Hierarchy, level, node member and hierarchy result set are separate overloads. An
   * implementation that must relate them keeps the current hierarchy in its own fields between
   * calls.
   */
  void visit(SzHierarchy szHierarchy);

  void visit(SzHierarchyLevel szHierarchyLevel);

  void visit(SzHierarchyNodeMember szHierarchyNodeMember);

  void visit(SzHierarchyResultSet szHierarchyResultSet);

  void visit(SzInfoObject szInfoObject);

  void visit(SzKeyFigure szKeyFigure);

  void visit(SzLanguage szLanguage);

  void visit(SzLiteralMember szLiteralMember);

  /**
   * Attribute, literal, hierarchy node and structure members each have an overload. A call whose
   * argument is typed only as SzMember comes here rather than to a more specific one.
   */
  void visit(SzMember szMember);

  void visit(SzMemberAccess szMemberAccess);

  void visit(SzNamespace szNamespace);

  void visit(SzNearlineStorage szNearlineStorage);

  void visit(SzNodeType szNodeType);

  void visit(SzNumberFormat szNumberFormat);

  void visit(SzOperator szOperator);

  void visit(SzParameter szParameter);

  void visit(SzPresentation szPresentation);

  void visit(SzPresentations szPresentations);

  void visit(SzProperty szProperty);

  /**
   * This method returns nothing, so an implementation that needs query-level data while visiting
   * later objects must store it in fields before those calls.
   */
  void visit(SzQuery szQuery);

  void visit(SzQueryDisplay szQueryDisplay);

  void visit(SzSettings szSettings);

  void visit(SzCharacteristicLevelRestriction szCharacteristicLevelRestriction);

  void visit(SzRange szRange);

  /**
   * An argument declared as SzRangeBase reaches this overload even if its run-time class is
   * SzRange, so both methods may need to handle range values.
   */
  void visit(SzRangeBase szRangeBase);

  void visit(SzReferenceCell szReferenceCell);

  void visit(SzRestrictedKeyFigure szRestrictedKeyFigure);

  void visit(SzResultSetPresentations szResultSetPresentations);

  void visit(SzSelection szSelection);

  void visit(SzSelectionCell szSelectionCell);

  void visit(SzSelectionObject szSelectionObject);

  void visit(SzSelectionPresentation szSelectionPresentation);

  void visit(SzSelections szSelections);

  void visit(SzSheet szSheet);

  /**
   * SzSingleValue and SzDoubleValue have separate overloads, which lets an implementation handle
   * each kind of value without instanceof tests when callers pass the concrete type.
   */
  void visit(SzSingleValue szSingleValue);

  void visit(SzSorting szSorting);

  void visit(SzStructure szStructure);

  void visit(SzStructureMember szStructureMember);

  void visit(SzTargetCurrency szTargetCurrency);

  void visit(SzThreshold szThreshold);

  /**
   * Currency translation, target currency and unit conversion have distinct overloads, so an
   * implementation that handles conversions must fill in all three to cover them.
   */
  void visit(SzUnitConversion szUnitConversion);

  void visit(Variable variable);

  void visit(SzZeroSuppression szZeroSuppression);

  void visit(SzDrillDownSortingType szDrillDownSortingType);

  void visit(SzDisplayZero szDisplayZero);

  /**
   * SzCellSettings is dispatched apart from SzSettings and SzCell. A value declared as
   * SzCellSettings reaches this method, whatever the relation between those types.
   */
  void visit(SzCellSettings szCellSettings);

  void visit(SzResultSet szResultSet);

  void visit(SzDataCell szDataCell);

  void visit(SzResultSetAxis szResultSetAxis);

  /**
   * Result set, axis, tuple, tuple element and data cell each have an overload, so an
   * implementation can build its output piece by piece across calls and keep partial results in
   * its fields.
   */
  void visit(SzAxisTuple szAxisTuple);

  void visit(SzAxisTupleElement szAxisTupleElement);

  void visit(SzAggregation szAggregation);

  /**
   * SzDefaultSorting sits beside SzSorting and SzDrillDownSortingType. Each is dispatched on its
   * own, so handling one kind of sorting does not cover the others.
   */
  void visit(SzDefaultSorting szDefaultSorting);

}
