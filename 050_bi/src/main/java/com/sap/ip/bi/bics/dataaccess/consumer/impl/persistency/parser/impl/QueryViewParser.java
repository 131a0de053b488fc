/*
 * Turns a persisted BICS_VIEW XML tree, read through an IDomReader cursor, into a Document that
 * holds an SzQuery together with its variables, info provider and related model objects.
 * parseBicsView walks the root's children three times and restarts the reader between passes. The
 * first pass registers structures, formulas and drill downs. The second fills characteristics and
 * data cells. The third reads filters, axes, settings, drill operations, exceptions and
 * conditions, which refer to those objects. Every model object comes by name from the shared
 * ElementFactory, so a name met in a later pass resolves to the object an earlier pass created.
 * The helpers pair their firstChild calls with childrenCompleted, which leaves the reader on the
 * element they were called on so the caller's next() loop keeps moving among siblings.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.parser.impl;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.ComponentDocument;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.Document;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.ElementFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzAttributeMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzAttributes;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzAxisHierarchy;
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
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzParameterModificationType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzPresentation;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzPresentations;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzProperty;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzQuery;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzQueryDisplay;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzRange;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzRangeBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzResultSetPresentations;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzSelection;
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
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzPresentationBinding;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzPresentationType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzRangeOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzRangeSign;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzResultAggregation;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzSelectionValidity;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzSortingDirection;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzSortingType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzValueType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzVariableType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzVisibility;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzVisualizationLevel;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzZeroSuppressionMode;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.converter.impl.DateConverter;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzAxisContent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzCell;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzDataCellConditionValue;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzDrillContext;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzDrillDownSorting;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzDrillOperationPathMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzElement;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzExceptionDefinitionMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzExceptionOutputMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzFormulaElement;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzHasAlternativeName;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzHasTexts;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzSelection;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzThresholdValue;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.parser.constants.QueryViewDomElements;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.IStructureAccessInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.SelectionObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.km.base.NotSupportedException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class QueryViewParser {

  /*******************************************************************
   * final members
   *******************************************************************/

  private ElementFactory          _elementFactory;
  /**
   * Supplies the localization service that parseTextAttribute uses to choose the language object a
   * text attribute is written to.
   */
  private final IApplication      _application;

  /*******************************************************************
   * members
   *******************************************************************/

  private SelectionObject _selectionObject;

  /*******************************************************************
   * construction
   *******************************************************************/

  public QueryViewParser(final ElementFactory elementFactory, final IApplication application) {
    // Every parse step asks this factory for model objects by name. The same instance must serve
    // all three passes of parseBicsView, because later passes find objects only through the names
    // the first pass registered with it.
    _elementFactory = elementFactory;
    _application = application;
  }

  /*******************************************************************
   * 'interface' for unit testing
   *******************************************************************/

  public void setElementFactory(final ElementFactory elementFactory) {
    // Replaces the registry. Objects requested after this call come from the new factory, and
    // names registered in the old one are no longer visible to the parser.
    _elementFactory = elementFactory;
  }

  public ComponentDocument parse(SelectionObject selectionObject, final IDomReader domReader,
      boolean defaultState) {
    // Storing the selection object makes createCharacteristics build structures and drill downs
    // from its characteristic metadata instead of from the XML. The String overload does not clear
    // this field, so the setting stays in effect for later parse calls on the same parser.
    this._selectionObject = selectionObject;
    return parse(selectionObject.getName(), domReader, defaultState);
  }

  public ComponentDocument parse(final String queryViewName, final IDomReader domReader,
      boolean defaultState) {
    ComponentDocument componentDocument = null;
    // Only a root element named BICS_VIEW is parsed. For any other root the method returns null
    // and leaves the reader where it was.
    if ("BICS_VIEW".equals(domReader.getName())) {
      Document resultDocument = new Document();
      parseBicsView(queryViewName, domReader, resultDocument, defaultState);
      // The ComponentDocument pairs the requested view name with the filled Document. In default
      // state the query inside the document is registered as $InitialState, while the
      // ComponentDocument still carries queryViewName.
      componentDocument = new ComponentDocument(queryViewName, resultDocument);
    }
    return componentDocument;
  }

  /**
   * Expects the reader on a VARIABLES element with at least one child, because the do-while reads
   * the first child before anything is checked. Each child becomes one Variable, fetched from the
   * factory by its name attribute and appended in document order. The variable is added to the
   * list before it is filled.
   */
  public List<Variable> parseVariables(final IDomReader domReader) {
    List<Variable> variables = new ArrayList<Variable>();
    domReader.firstChild();
    do {
      Variable variable =
          _elementFactory.getVariable(domReader.getAttributeString("name"));
      variables.add(variable);

      // The type must be resolved before the value, because it decides how the value attribute is
      // parsed.
      final SzVariableType type =
          SzVariableType.getByBicsName(domReader.getAttributeString("type"));
      parseTextAttribute(domReader, variable);
      variable.setType(type);
      variable.setStateVariable(domReader.getAttributeBoolean("isStateVariable"));

      // The value attribute is read according to the type. For Double and Integer the literal NULL
      // clears the value and anything else is parsed as a number. Every other type keeps the raw
      // string. Example: type Integer with value "12" gives SzSingleValue 12, and value "NULL"
      // gives a null value.
      if (domReader.hasAttribute("value")) {
        if (type == SzVariableType.Double) {
          if (domReader.getAttributeString("value").equals("NULL")) {
            variable.setValue(null);
          } else {
            variable.setValue(new SzSingleValue<Double>(domReader.getAttributeDouble(
                "value")));
          }
        } else if (type == SzVariableType.Integer) {
          if (domReader.getAttributeString("value").equals("NULL")) {
            variable.setValue(null);
          } else {
            // The reader's integer result is narrowed to int before it is boxed into the single
            // value.
            variable.setValue(new SzSingleValue<Integer>((int) domReader.getAttributeInt(
                "value")));
          }
        } else {
          variable.setValue(new SzSingleValue<String>(domReader.getAttributeString(
              "value")));
        }
      } else if (type == SzVariableType.InfoObjectMember) {
        if (domReader.hasChildren()) {
          // Member-typed variables carry no value attribute. Their value is the nested SELECTIONS
          // tree, parsed as characteristic members with a null validity flag, so no range gets a
          // SelectionSpace or SelectionState stamp.
          variable.setValue(parseMemberSelections(domReader, true, null));
        }
      }

    } while (domReader.next());

    // Moves the reader from the variable children back to the VARIABLES element, so parseBicsView
    // can continue with the next sibling.
    domReader.childrenCompleted();
    return variables;
  }

  public SzDrillManager parseDrillManager(final IDomReader domReader) {
    throw new UnsupportedOperationException();
  }

  /**
   * Expects the reader on a SELECTION element. Each child of its CHARACTERISTICS element is
   * resolved by its name attribute and receives the selections parsed from it; members count as
   * characteristic members only when the element is a drill down. Unlike the private overload,
   * this returns every element, structures included, and sets no validity. The list is empty when
   * either element is missing or has no children.
   */
  public List<ISzAxisContent> parseCartesianProduct(final IDomReader domReader) {
    List<ISzAxisContent> selections = new ArrayList<ISzAxisContent>();
    if (domReader.getName().equals("SELECTION") && domReader.hasChildren()) {
      domReader.firstChild();
      if (domReader.getName().equals("CHARACTERISTICS") && domReader.hasChildren()) {
        domReader.firstChild();
        do {
          final String name = domReader.getAttributeString("name");
          final ISzElement element = _elementFactory.getElement(name);

          selections.add((ISzAxisContent) element);
          ((ISzAxisContent) element).addSelections(
              parseCartesianProductMemberSelections(domReader, element instanceof SzDrillDown,
                  null));

        } while (domReader.next());
        domReader.childrenCompleted();
      }
      // Closes the SELECTION level opened at the first firstChild. This happens even when
      // CHARACTERISTICS was absent, so the reader always ends on the SELECTION element.
      domReader.childrenCompleted();
    }

    return selections;
  }

  /**
   * Reads only a first child named SELECTIONS. Its SELECTION children become ranges, and nested
   * SELECTIONS children become nested selection sets through recursion. A null isSelectionSpace
   * leaves each range's validity untouched; true or false stamps SelectionSpace or SelectionState
   * on every range, nested ones included, because the flag is passed down. An element without
   * children gives an empty set.
   */
  public SzSelections<ISzMember> parseMemberSelections(final IDomReader domReader,
      boolean isDrillDown, Boolean isSelectionSpace) {
    final SzSelections<ISzMember> selections = new SzSelections<ISzMember>();

    if (domReader.hasChildren()) {
      domReader.firstChild();
      if ("SELECTIONS".equals(domReader.getName()) && domReader.hasChildren()) {
        domReader.firstChild();
        do {
          // SELECTION elements without children are skipped, because parseMemberSelection would
          // find no member or bounds in them.
          if ("SELECTION".equals(domReader.getName()) && domReader.hasChildren()) {
            final SzRangeBase<ISzMember> selection =
                (SzRangeBase<ISzMember>) parseMemberSelection(domReader, isDrillDown);
            // Validity is stamped on each individual range here.
            // parseCartesianProductMemberSelections instead stamps it once on the container.
            if (isSelectionSpace != null) {
              selection.setValidity(
                  isSelectionSpace ? SzSelectionValidity.SelectionSpace : SzSelectionValidity.SelectionState);
            }
            selections.add(selection);
          } else if ("SELECTIONS".equals(domReader.getName())
              && domReader.hasChildren()) {
            // A nested set is added as a single entry of the outer set, which keeps the tree shape
            // of the XML.
            selections.add(parseMemberSelections(domReader, isDrillDown, isSelectionSpace));
          }

        } while (domReader.next());

        domReader.childrenCompleted();
      }

      domReader.childrenCompleted();
    }

    return selections;
  }

  /*******************************************************************
   * methods
   *******************************************************************/

  private void parseBicsView(final String queryViewName, final IDomReader domReader,
      Document resultDocument, boolean defaultState) {
    // Restart support is required because the root's children are walked three times. The check
    // fails before any component is added to the document.
    if (!domReader.supportsRestart()){
      throw new NotSupportedException("Dom reader needs to support restart.");
    }
    SzQuery query = null;
    // In default state the query is registered as $InitialState, and the first pass ignores QUERY
    // and SERVICE_DESCRIPTION, so the query name and audit data in the XML are not applied.
    if (defaultState) {
      query = _elementFactory.getQuery("$InitialState");
      resultDocument.addComponent(query);
    } else {
      query = _elementFactory.getQuery(queryViewName);
      resultDocument.addComponent(query);
    }

    // Service description entries are gathered during the first pass and handed to the query in
    // one call after the loop. A QUERY element met during the pass can replace the query object,
    // so the hand-over waits until the final object is known.
    List<SzProperty> serviceDescriptionProperties = new ArrayList<SzProperty>();

    /*******************************************************************
     * First, create the structure and formula definitions
     *******************************************************************/

    domReader.firstChild();
    do {
      final String tagName = domReader.getName();

      // The boolean is mapped to the SzInputEnabled enum and set on whichever query object is
      // current when the tag is reached.
      if ("IS_INPUT_ENABLED".equals(tagName)) {
        query.setInputEnabled(
            domReader.getBoolean() ? SzInputEnabled.True : SzInputEnabled.False);

      } else if (!defaultState && "QUERY".equals(tagName)) {
        // The query named by the QUERY element replaces the one fetched above. The second and
        // third passes fill this returned object.
        query = parseQuery(domReader);

      } else if (!defaultState && "SERVICE_DESCRIPTION".equals(tagName) && domReader
          .hasChildren()) {
        // Each child of SERVICE_DESCRIPTION becomes a property named by its tag, with the element
        // text as its value.
        domReader.firstChild();
        do {
          SzProperty property = new SzProperty();
          property.setName(domReader.getName());
          property.setValue(domReader.getString());
          serviceDescriptionProperties.add(property);
        } while (domReader.next());
        domReader.childrenCompleted();
      } else if ("CHARACTERISTICS".equals(tagName) && domReader.hasChildren()) {
        // This must run in the first pass. parseCharacteristics in the second pass treats any name
        // the factory does not yet know as a structure, so drill downs are recognized only if they
        // are registered here.
        createCharacteristics(domReader, query);
      }

    } while (domReader.next());

    // Stops parsing when no query object is available to fill.
    if (query == null) {
      throw new UnsupportedOperationException();
    }

    // In default state the gathered list stays empty, because the SERVICE_DESCRIPTION branch above
    // was skipped.
    if (!defaultState) {
      query.addServiceDescriptionProperties2(serviceDescriptionProperties);
    }

    /*******************************************************************
     * Parse characteristics
     *******************************************************************/
    domReader.restart();
    domReader.firstChild();
    do {
      final String tagName = domReader.getName();

      if ("CHARACTERISTICS".equals(tagName) && domReader.hasChildren()) {
        parseCharacteristics(domReader);

      } else if ("DATA_CELLS".equals(tagName) && domReader.hasChildren()) {
        // Data cells need the structure members registered in the first pass. Their sign and zero
        // display settings go onto the query's SzQueryDisplay setting.
        parseDataCells(domReader, query);

      }

    } while (domReader.next());
    // The filter is attached after the characteristics pass and before the third pass, whose
    // sorting and SELECTION_STATE and SELECTION_SPACE branches all write through
    // query.getFilter().
    query.setFilter(_elementFactory.getFilter("filter"));

    /*******************************************************************
     * Create the query
     *******************************************************************/
    domReader.restart();
    // Third pass. The remaining elements refer to objects that already exist, such as drill downs
    // inside filter selections and the elements named on axes.
    domReader.firstChild();
    do {

      final String tagName = domReader.getName();

      /**********************
       * Get Service Description information
       *********************/

      if ("SERVICE_DESCRIPTION".equals(tagName) && domReader.hasChildren()) {
        domReader.firstChild();
        do {
          // Unlike the first pass, this adds service description entries one at a time through a
          // different query method, and it does so in default state as well.
          query.addServiceDescriptionProperties(new SzProperty(domReader.getName(),
              domReader.getString()));
        } while (domReader.next());
        domReader.childrenCompleted();

      } else if ("INFO_PROVIDER".equals(tagName)) {
        // The info provider is stored on the document's component collection, not on the query.
        resultDocument.getComponents().setInfoProvider((parseInfoProvider(domReader)));

      /**********************
       * Variables
       *********************/
      } else if ("VARIABLES".equals(tagName) && domReader.hasChildren()) {
        // Each variable becomes a document component and is also recorded as used by the query, so
        // the query's component info lists the variables it depends on.
        List<Variable> variables = parseVariables(domReader);
        for (Variable variable : variables) {
          resultDocument.addComponent(variable);
          query.getComponentInfo().addUsedComponent(variable);
        }

      /**********************
       * Filter
       *********************/
      } else if ("SELECTION_SPACE_SORTING".equals(tagName)) {
        // Both sortings go through parseDrillDownSorting. The result is either a predefined
        // sorting constant or a list of elements.
        query.getFilter().setSelectionSpaceSorting(parseDrillDownSorting(domReader));

      } else if ("SELECTION_STATE_SORTING".equals(tagName)) {
        query.getFilter().setSelectionStateSorting(parseDrillDownSorting(domReader));

      } else if ("SELECTION_STATE".equals(tagName)) {
        // false marks the parsed selections as selection state; the SELECTION_SPACE branch below
        // passes true.
        parseFilterSelections(domReader, query, false);

      } else if ("SELECTION_SPACE".equals(tagName)) {
        // Like SELECTION_STATE, this rebuilds the filter's definition list from scratch, so when
        // both tags are present the list reflects the one that comes later in the document.
        parseFilterSelections(domReader, query, true);

      /**********************
       * Custom Parameters
       *********************/
      } else if ("CUSTOM_PARAMETERS".equals(tagName) && domReader.hasChildren()) {
        // Custom parameters are parsed only when the element has children, because
        // parseCustomParameters reads the first child without checking.
        query.setCustomParameters(parseCustomParameters(domReader));

      /**********************
       * Drill Down Characteristics Sorting
       *********************/
      } else if ("DRILL_DOWN_CHARACTERISTICS_SORTING".equals(tagName)) {
        parseDrillDownCharacteristicSorting(domReader, query);

      /**********************
       * Visual selection state (characteristic)
       *********************/
      } else if ("VISUAL_SELECTION_STATE_FOR_RESULT_SET".equals(tagName) && domReader
          .hasChildren()) {
        // Fills the visual selection sets of drill downs; structures named here cause a
        // NotSupportedException.
        parseVisualSelectionStateForResultSet(domReader, query);

      /**********************
       * Axes
       *********************/
      } else if ("AXES".equals(tagName)) {
        // Axes are fetched from the query by their name. The query supplies the axis objects and
        // the parser only fills them.
        parseAxes(domReader, query);

      /**********************
       * Settings
       *********************/
      } else if ("CURRENCY_TRANSLATION".equals(tagName)) {
        // A CURRENCY_TRANSLATION element without a mode attribute yields null from
        // parseCurrencyTranslation, and its children are not read.
        query.addSettings(parseCurrencyTranslation(domReader));
      } else if ("RESULT_SET_SIZE_LIMIT".equals(tagName)) {
        ((SzQueryDisplay) query.getSetting(SzQueryDisplay.class)).setResultSetSizeLimit(
            (int) domReader.getInt());

      /**********************
       * Drill Operations
       *********************/
      } else if ("DRILL_OPERATIONS".equals(tagName) && domReader.hasChildren()) {
        // Every drill operation read here is appended to the query's list, so operations keep
        // their document order.
        parseDrillOperations(domReader, query);

      /**********************
       * Exceptions
       *********************/
      } else if ("EXCEPTIONS".equals(tagName) && domReader.hasChildren()) {
        // Exceptions are fetched from the factory by name and appended to the query in document
        // order.
        parseExceptions(domReader, query);

      /**********************
       * Conditions
       *********************/
      } else if ("CONDITIONS".equals(tagName) && domReader.hasChildren()) {
        // Conditions are fetched from the factory by name and appended to the query in document
        // order.
        parseConditions(domReader, query);

      }

    } while (domReader.next());
  }

  /**
   * Reads only attributes of the INFO_PROVIDER element and never descends. Each audit attribute is
   * optional and is left unset when missing. Creation and update days are parsed as calendar days.
   */
  private SzInfoProvider parseInfoProvider(final IDomReader domReader) {
    SzInfoProvider infoProvider = new SzInfoProvider();
    infoProvider.setName(domReader.getAttributeString("name"));
    parseTextAttribute(domReader, infoProvider);

    if (domReader.hasAttribute("CREATED_BY")) {
      infoProvider.setOwner(domReader.getAttributeString("CREATED_BY"));
    }
    if (domReader.hasAttribute("CREATED_ON")) {
      infoProvider.setCreatedOn(domReader.getAttributeCalendarDay("CREATED_ON"));
    }
    if (domReader.hasAttribute("UPDATED_BY")) {
      infoProvider.setChangedBy(domReader.getAttributeString("UPDATED_BY"));
    }
    if (domReader.hasAttribute("UPDATED_ON")) {
      infoProvider.setUpdatedOn(domReader.getAttributeCalendarDay("UPDATED_ON"));
    }
    return infoProvider;
  }

  /**
   * The drill down characteristics sorting shares the format of the filter sortings, so it reuses
   * parseDrillDownSorting.
   */
  private void parseDrillDownCharacteristicSorting(final IDomReader domReader, SzQuery query) {
    query.setDrillDownSorting(parseDrillDownSorting(domReader));
  }

  /**
   * Walks four levels from VISUAL_SELECTION_STATE_FOR_RESULT_SET through SELECTION,
   * CHARACTERISTICS and CHARACTERISTIC down to SELECTIONS, and appends each SELECTION to the
   * visual selections of the named drill down. The set is created on the drill down at the first
   * selection and reused after that, so several CHARACTERISTIC entries for the same drill down add
   * to one set. Each firstChild is closed in reverse order at the end.
   */
  private void parseVisualSelectionStateForResultSet(final IDomReader domReader, SzQuery query) {
    domReader.firstChild();
    if (domReader.getName().equals("SELECTION") && domReader.hasChildren()) {
      domReader.firstChild();
      if (domReader.getName().equals("CHARACTERISTICS") && domReader.hasChildren()) {
        domReader.firstChild();
        do {

          final String name = domReader.getAttributeString("name");
          final ISzElement element = _elementFactory.getElement(name);
          if (domReader.hasChildren()) {
            domReader.firstChild();
            if ("SELECTIONS".equals(domReader.getName()) && domReader.hasChildren()) {
              domReader.firstChild();

              do {

                // Each SELECTION is parsed as characteristic members before the element type is
                // checked. Selections for elements that are neither drill downs nor structures are
                // parsed and then dropped.
                if ("SELECTION".equals(domReader.getName())) {
                  final SzRangeBase<ISzCharacteristicMember> selection =
                      (SzRangeBase<ISzCharacteristicMember>) parseMemberSelection(domReader, true);

                  if (element instanceof SzDrillDown) {
                    SzSelections<ISzCharacteristicMember> visualSelections =
                        ((SzDrillDown) element).getVisualSelections();
                    if (visualSelections == null) {
                      visualSelections = new SzSelections<ISzCharacteristicMember>();
                      ((SzDrillDown) element).setVisualSelections(visualSelections);
                    }
                    visualSelections.add(selection);
                  } else if (element instanceof SzStructure) {
                    // Visual selection state for structures is not supported, and the whole parse
                    // stops here.
                    throw new NotSupportedException();
                  }
                }

              } while (domReader.next());

              domReader.childrenCompleted();
            }
            domReader.childrenCompleted();
          }

        } while (domReader.next());
        domReader.childrenCompleted();
      }
      domReader.childrenCompleted();
    }
    domReader.childrenCompleted();
  }

  /**
   * The mode attribute both gates the parse and becomes the translation key. Among the children, a
   * later TARGET_CURRENCY overwrites an earlier one. The method returns null, without reading any
   * children, when mode is missing.
   */
  private SzCurrencyTranslation parseCurrencyTranslation(final IDomReader domReader) {
    SzCurrencyTranslation currencyTranslation = null;
    if (domReader.hasAttribute("mode")) {
      currencyTranslation = new SzCurrencyTranslation();
      currencyTranslation.setKey(domReader.getAttributeString("mode"));
      parseTextAttribute(domReader, currencyTranslation);
      if (domReader.hasChildren()) {
        domReader.firstChild();
        do {
          if ("TARGET_CURRENCY".equals(domReader.getName())) {
            // The target currency is identified by its name attribute and can carry its own text.
            SzTargetCurrency currency =
                new SzTargetCurrency(domReader.getAttributeString("name"));
            parseTextAttribute(domReader, currency);
            currencyTranslation.setTargetCurrency(currency);
          } else if ("APPLY_DEFAULT_TRANSLATION".equals(domReader.getName())) {
            currencyTranslation.setApplyDefaultTranslation(domReader.getBoolean());
          }

        } while (domReader.next());
        domReader.childrenCompleted();
      }
    }
    return currencyTranslation;
  }

  /**
   * Each child of CUSTOM_PARAMETERS is a namespace identified by its value attribute. The children
   * of a namespace, if it has any, become its parameter tree. Callers check hasChildren first,
   * because the loop reads the first child unconditionally.
   */
  private SzCustomParameters parseCustomParameters(final IDomReader domReader) {
    final SzCustomParameters customParameters = new SzCustomParameters();

    domReader.firstChild();
    do {
      final SzNamespace namespace =
          new SzNamespace(domReader.getAttributeString("value"));
      customParameters.getNamespaces().add(namespace);

      if (domReader.hasChildren()) {
        namespace.setParameters(parseParameters(domReader));
      }

    } while (domReader.next());

    domReader.childrenCompleted();
    return customParameters;
  }

  /**
   * Builds one parameter per child. Its name is the child's tag, not an attribute. Value, path,
   * index and modification type are copied only when present, so absent ones keep the parameter's
   * defaults. Children recurse into child parameters to any depth. Parameters are added before
   * they are filled, so the list order matches document order.
   */
  private List<SzParameter> parseParameters(final IDomReader domReader) {
    domReader.firstChild();
    final List<SzParameter> parameterList = new ArrayList<SzParameter>();

    do {
      final SzParameter parameter = new SzParameter();
      parameterList.add(parameter);
      parameter.setName(domReader.getName());

      if (domReader.hasAttribute("value")) {
        parameter.setValue(domReader.getAttributeString("value"));
      }

      if (domReader.hasAttribute("path")) {
        parameter.setPath(domReader.getAttributeString("path"));
      }

      if (domReader.hasAttribute("index")) {
        parameter.setIndex((int) domReader.getAttributeInt("index"));
      }

      if (domReader.hasAttribute("modification_type")) {
        parameter.setModificationType(SzParameterModificationType.getByBicsName(domReader.getAttributeString("modification_type")));
      }

      if (domReader.hasChildren()) {
        parameter.setChildParameters(parseParameters(domReader));
      }

    } while (domReader.next());

    domReader.childrenCompleted();
    return parameterList;
  }

  /**
   * Each child that has sub-elements becomes one SzDrillOperation appended to the query; children
   * without sub-elements add nothing. Within an operation, DRILL_STATE, DRILL_LEVEL and PATH may
   * come in any order, and a repeated tag overwrites the earlier value.
   */
  private void parseDrillOperations(final IDomReader domReader, SzQuery query) {
    if (!domReader.hasChildren()) {
      return;
    }

    domReader.firstChild();
    do {
      if (domReader.hasChildren()) {
        domReader.firstChild();
        SzDrillOperation drillOperation = new SzDrillOperation();
        query.getDrillOperations().add(drillOperation);
        do {
          final String tagName = domReader.getName();
          if ("DRILL_STATE".equals(tagName)) {
            drillOperation.setDrillState(SzDrillState.getByBicsName(domReader.getString()));
          } else if ("DRILL_LEVEL".equals(tagName)) {
            drillOperation.setDrillLevel((int) domReader.getInt());
          } else if ("PATH".equals(tagName) && domReader.hasChildren()) {
            domReader.firstChild();
            do {
              // Each PATH child is resolved by parseCharacteristicMember and added as returned, so
              // an unrecognized entry puts null into the path.
              drillOperation.getPath().add(parseCharacteristicMember(domReader));
            } while (domReader.next());
            domReader.childrenCompleted();
          }

        } while (domReader.next());
        domReader.childrenCompleted();
      }

    } while (domReader.next());
    domReader.childrenCompleted();

  }

  /**
   * Resolves a path entry through its characteristic attribute. A drill down parent gets a new
   * member object linked to it; a structure parent gets the registered structure member of the
   * same name. Returns null when the characteristic attribute is missing, when the type is not
   * MEMBER, HIERARCHY_NODE or RESULT, or when a HIERARCHY_NODE has no children.
   */
  private ISzDrillOperationPathMember parseCharacteristicMember(IDomReader domReader) {
    if (!domReader.hasAttribute("characteristic")) {
      return null;
    }

    final String name = domReader.getAttributeString("name");
    final String type = domReader.getAttributeString("type");
    final ISzElement parentElement = _elementFactory.getElement(domReader
        .getAttributeString("characteristic"));
    if (type.equals("MEMBER")) {
      if (parentElement instanceof SzDrillDown) {
        final SzMember member = new SzMember(name);
        member.setDrillDown((SzDrillDown) parentElement);
        return member;
      } else {
        return _elementFactory.getStructureMember(name);
      }
    } else if (type.equals("HIERARCHY_NODE") && domReader.hasChildren()) {
      if (parentElement instanceof SzDrillDown) {
        final SzHierarchyNodeMember member = new SzHierarchyNodeMember(name);
        // The drill down is looked up again by the characteristic name, and the node type comes
        // from the text of the first child only.
        member.setDrillDown(
            _elementFactory.getDrillDown(domReader.getAttributeString("characteristic")));
        domReader.firstChild();
        member.setNodeType(new SzNodeType(domReader.getString()));
        domReader.childrenCompleted();
        return member;
      } else {
        return _elementFactory.getStructureMember(name);
      }
    } else if (type.equals("RESULT")) {
      // A RESULT entry keeps its name, is marked with the Result member type and is linked to the
      // parent element as its drill down.
      final SzMember member = new SzMember(name, SzMemberType.Result);
      member.setDrillDown((SzDrillDown) parentElement);
      return member;
    }

    return null;
  }

  /**
   * Each child is fetched from the factory by its name attribute and added to the query before its
   * settings are read, so a condition with no child elements is still listed, with default
   * settings.
   */
  private void parseConditions(final IDomReader domReader, SzQuery query) {
    domReader.firstChild();
    do {
      final SzCondition condition =
          _elementFactory.getCondition(domReader.getAttributeString("name"));
      query.getConditions().add(condition);
      parseTextAttribute(domReader, condition);

      if (domReader.hasChildren()) {
        domReader.firstChild();
        do {
          final String tagName = domReader.getName();
          if ("ACTIVE".equals(tagName)) {
            condition.setActive(domReader.getBoolean());
          } else if ("STATE".equals(tagName)) {
            condition.setState(SzConditionState.getByBicsName(domReader.getString()));
          } else if ("FROM_QUERY_DEFINITION".equals(tagName)) {
            // FROM_QUERY_DEFINITION is inverted into changeability. Example: true means the
            // condition comes from the query definition, so setChangeable(false) is called.
            condition.setChangeable(!domReader.getBoolean());
          } else if ("CHARACTERISTICS".equals(tagName)) {
            // The drill context is read from the CHARACTERISTICS element even when it has no
            // children, because its type attribute alone can select a predefined context.
            condition.setDrillContext(parseConditionDrillContext(domReader, condition));
          } else if ("DATA_CELL_CONDITIONS".equals(tagName) && domReader
              .hasChildren()) {
            parseDataCellCondition(domReader, condition);
          } else if ("CUSTOM_PARAMETERS".equals(tagName) && domReader.hasChildren()) {
            condition.setCustomParameters(parseCustomParameters(domReader));
          }
        } while (domReader.next());
        domReader.childrenCompleted();
      }
    } while (domReader.next());
    domReader.childrenCompleted();

  }

  /**
   * The type attribute chooses the context. CHARACTERISTICS yields a new SzCharacteristics list,
   * and any other value is looked up as an SzDrillContext constant. Children name characteristics
   * by their text. They are collected only into a list context, but a level attribute is recorded
   * on the condition for either kind. Example: a child with level="2" adds a level restriction of
   * 2 for that characteristic.
   */
  private ISzDrillContext parseConditionDrillContext(final IDomReader domReader,
      final SzCondition condition) {
    ISzDrillContext result = null;
    SzCharacteristics characteristics = null;

    final String type = domReader.getAttributeString("type");
    if (type.equals("CHARACTERISTICS")) {
      characteristics = new SzCharacteristics();
      result = characteristics;
    } else {
      result = SzDrillContext.getByBicsName(type);
    }

    if (domReader.hasChildren()) {
      domReader.firstChild();
      do {
        SzCharacteristic characteristic =
            SzInfoObject.getCharacteristic(domReader.getString());

        if (characteristics != null) {
          characteristics.addCharacteristics(characteristic);
        }

        if (domReader.hasAttribute("level")) {
          condition.addCharacteristicLevelRestriction(characteristic,
              (int) domReader.getAttributeInt("level"));
        }

      } while (domReader.next());
      domReader.childrenCompleted();
    }

    return result;
  }

  /**
   * Creates one SzDataCellCondition per child, typed by its type attribute, and adds it to the
   * condition before filling it. DATA_CELL supplies the cell position as an ordered list of
   * structure members. VALUE supplies a single double, and LOW_VALUE with HIGH_VALUE supply a
   * range of doubles.
   */
  private void parseDataCellCondition(final IDomReader domReader, SzCondition condition) {
    domReader.firstChild();
    do {
      SzDataCellCondition dataCellCondition = new SzDataCellCondition();
      condition.getDataCellConditions().add(dataCellCondition);
      dataCellCondition.setType(SzDataCellConditionType.getByBicsName(domReader
          .getAttributeString("type")));

      if (domReader.hasChildren()) {
        domReader.firstChild();
        do {
          final String dataCellConditionTagName = domReader.getName();

          if ("DATA_CELL".equals(dataCellConditionTagName) && domReader.hasChildren()) {
            // The structure members sit two levels below DATA_CELL, under its first child, and
            // both levels are closed again in order.
            domReader.firstChild();

            if (domReader.hasChildren()) {
              domReader.firstChild();
              do {
                final String structureMemberName = domReader.getAttributeString("name");
                final String structureName = domReader
                    .getAttributeString("characteristic");

                SzStructureMember structureMember =
                    _elementFactory.getStructureMember(structureMemberName);
                // A structure member may already know its structure from the characteristics pass.
                // Only a missing link is filled from the characteristic attribute, so an existing
                // assignment is kept.
                if (structureMember.getStructure() == null) {
                  structureMember.setStructure(_elementFactory.getStructure(structureName));
                }

                dataCellCondition.getPosition().add(structureMember);
              } while (domReader.next());
              domReader.childrenCompleted();
            }

            domReader.childrenCompleted();
          } else if ("VALUE".equals(dataCellConditionTagName)) {
            dataCellCondition.setValue(new SzSingleValue<ISzDataCellConditionValue>(
                new SzDoubleValue(domReader.getDouble())));
          } else if ("LOW_VALUE".equals(dataCellConditionTagName)) {
            // The range is created at LOW_VALUE. HIGH_VALUE casts the stored value to a range, so
            // it relies on LOW_VALUE coming before it within the same condition.
            SzRange<ISzDataCellConditionValue> range = new SzRange<ISzDataCellConditionValue>();
            range.setLowValue(new SzDoubleValue(domReader.getDouble()));
            dataCellCondition.setValue(range);

          } else if ("HIGH_VALUE".equals(dataCellConditionTagName)) {
            ((SzRange<ISzDataCellConditionValue>) dataCellCondition.getValue()).setHighValue(
                new SzDoubleValue(domReader.getDouble()));
          }

        } while (domReader.next());

        domReader.childrenCompleted();
      }
    } while (domReader.next());
    domReader.childrenCompleted();
  }

  /**
   * Each child is fetched from the factory by name and appended to the query before its settings
   * are read. Boolean flags, alert axis, data cells, characteristic context, thresholds and custom
   * parameters may appear in any order.
   */
  private void parseExceptions(final IDomReader domReader, SzQuery query) {
    domReader.firstChild();
    do {
      final SzException exception =
          _elementFactory.getException(domReader.getAttributeString("name"));
      query.getExceptions().add(exception);
      parseTextAttribute(domReader, exception);

      if (domReader.hasChildren()) {
        domReader.firstChild();
        do {
          final String tagName = domReader.getName();
          if ("ACTIVE".equals(tagName)) {
            exception.setActive(domReader.getBoolean());
          } else if ("EVALUATE_AFTER_CALCULATIONS".equals(tagName)) {
            exception.setEvaluateAfterCalculation(domReader.getBoolean());
          } else if ("FROM_QUERY_DEFINITION".equals(tagName)) {
            // FROM_QUERY_DEFINITION is inverted in the same way as for conditions: true makes the
            // exception not changeable.
            exception.setChangeable(!domReader.getBoolean());
          } else if ("APPLY_TO_DATA_CELL".equals(tagName)) {
            exception.setApplyToDataCells(domReader.getBoolean());
          } else if ("AXIS_TO_APPLY_ALERT_LEVELS".equals(tagName)) {
            exception.setAxisToApplyAlertLevels(SzAffectedAxis.getByBicsName(domReader.getString()));
          } else if ("DATA_CELLS".equals(tagName) && domReader.hasChildren()) {
            parseExceptionDataCells(domReader, exception);
          } else if ("CHARACTERISTICS".equals(tagName)) {
            // The characteristic context is parsed even when the element has no children, because
            // its defaultOperator attribute still applies.
            parseCharacteristicContext(domReader, exception);
          } else if ("THRESHOLDS".equals(tagName) && domReader.hasChildren()) {
            parseThresholds(domReader, exception);
          } else if ("CUSTOM_PARAMETERS".equals(tagName) && domReader.hasChildren()) {
            exception.setCustomParameters(parseCustomParameters(domReader));
          }
        } while (domReader.next());
        domReader.childrenCompleted();
      }
    } while (domReader.next());
    domReader.childrenCompleted();
  }

  /**
   * For each CHARACTERISTIC child that names a structure, SOURCE children add exception
   * definitions and TARGET children add outputs. The type ALL_MEMBERS adds the whole structure.
   * Any other type uses only the first child, looked up in the factory by name and cast to the
   * definition or output member interface.
   */
  private void parseExceptionDataCells(final IDomReader domReader, final SzException exception) {
    if (domReader.hasChildren()) {
      domReader.firstChild();
      do {
        if ("CHARACTERISTIC".equals(domReader.getName()) && domReader
            .hasAttribute("name")) {
          final SzStructure structure =
              _elementFactory.getStructure(domReader.getAttributeString("name"));
          // Children of a CHARACTERISTIC whose structure the factory does not return are skipped.
          if (structure != null) {
            if (domReader.hasChildren()) {
              domReader.firstChild();

              do {
                if ("SOURCE".equals(domReader.getName())) {
                  final String type = domReader.getAttributeString("type");
                  if ("ALL_MEMBERS".equals(type)) {
                    exception.addDefinition(structure);
                  } else if (domReader.hasChildren()) {
                    domReader.firstChild();
                    exception.addDefinition(
                        (ISzExceptionDefinitionMember) _elementFactory.getElement(domReader
                            .getAttributeString("name")));
                    domReader.childrenCompleted();
                  }
                } else if ("TARGET".equals(domReader.getName())) {
                  final String type = domReader.getAttributeString("type");
                  if ("ALL_MEMBERS".equals(type)) {
                    exception.addOutput(structure);
                  } else if (domReader.hasChildren()) {
                    domReader.firstChild();
                    exception.addOutput(
                        (ISzExceptionOutputMember) _elementFactory.getElement(domReader
                            .getAttributeString("name")));
                    domReader.childrenCompleted();
                  }
                }

              } while (domReader.next());
              domReader.childrenCompleted();
            }
          }
        }

      } while (domReader.next());

      domReader.childrenCompleted();
    }
  }

  /**
   * Sets the context's default operator from the attribute, then turns each child into one
   * SzCharacteristicContextMember with a characteristic and an operator. Members are added to the
   * context after their selection is resolved, including members that end up without a selection.
   */
  private void parseCharacteristicContext(final IDomReader domReader, final SzException exception) {

    exception.getCharacteristicContext().setDefaultOperator(SzCharacteristicContextOperator
        .getByBicsName(domReader.getAttributeString("defaultOperator")));

    if (domReader.hasChildren()) {
      domReader.firstChild();
      do {
        final SzCharacteristicContextMember characteristicContextMember =
            new SzCharacteristicContextMember();
        characteristicContextMember.setCharacteristic(SzInfoObject.getCharacteristic(
            domReader.getAttributeString("name")));

        characteristicContextMember.setOperator(SzCharacteristicContextOperator.getByBicsName(
            domReader.getAttributeString("operator")));

        // The member's selection sits two levels down. The first child's first child is either a
        // SELECTIONS element or a member element itself.
        if (domReader.hasChildren()) {
          domReader.firstChild();
          if (domReader.hasChildren()) {
            domReader.firstChild();
            if ("SELECTIONS".equals(domReader.getName())) {
              // Only the first selection is used as characteristic context.
              if (domReader.hasChildren()) {
                domReader.firstChild();
                SzRangeBase<ISzCharacteristicMember> selection =
                    (SzRangeBase<ISzCharacteristicMember>) parseMemberSelection(domReader, true);
                // Only single value selections are kept. A range leaves the context member without
                // a selection.
                if (selection instanceof SzSingleValue){
                  characteristicContextMember.setSelection(selection);
                }
                domReader.childrenCompleted();
              }
            } else {
              // When the element is not SELECTIONS, it is read directly as a characteristic member
              // and wrapped as a single value.
              characteristicContextMember.setSelection(new SzSingleValue<ISzCharacteristicMember>(
                  parseMember(domReader)));
            }
            domReader.childrenCompleted();
          }
          domReader.childrenCompleted();
        }

        exception.getCharacteristicContext().getCharacteristicContextMembers().add(
            characteristicContextMember);

      } while (domReader.next());
      domReader.childrenCompleted();

    }

  }

  /**
   * One threshold per child, typed by its type attribute and added to the exception before it is
   * filled.
   */
  private void parseThresholds(final IDomReader domReader, final SzException exception) {
    domReader.firstChild();
    do {
      final SzThreshold threshold = new SzThreshold();
      exception.getThresholds().add(threshold);
      threshold.setType(SzDataCellConditionType.getByBicsName(
          domReader.getAttributeString("type")));

      if (domReader.hasChildren()) {
        domReader.firstChild();
        do {
          final String thresholdTagName = domReader.getName();
          if ("ALERT_LEVEL".equals(thresholdTagName)) {
            // The alert level is looked up from the integer element content through the enum's
            // table key.
            threshold.setAlertLevel(SzAlertLevel.getByTableKey((int) domReader.getInt()));
          } else if ("VALUE".equals(thresholdTagName)) {
            threshold.setValue(new SzSingleValue<ISzThresholdValue>(
                new SzDoubleValue(domReader.getDouble())));
          } else if ("LOW_VALUE".equals(thresholdTagName)) {
            // As for data cell conditions, the range is created at LOW_VALUE, and the HIGH_VALUE
            // branch casts to a range, so LOW_VALUE must come first.
            SzRange<ISzThresholdValue> range = new SzRange<ISzThresholdValue>();
            range.setLowValue(new SzDoubleValue(domReader.getDouble()));
            threshold.setValue(range);
          } else if ("HIGH_VALUE".equals(thresholdTagName)) {
            ((SzRange<ISzThresholdValue>) threshold.getValue()).setHighValue(new SzDoubleValue(
                domReader.getDouble()));
          }
        } while (domReader.next());
        domReader.childrenCompleted();
      }
    } while (domReader.next());
    domReader.childrenCompleted();
  }

  /**
   * Builds one selection from a SELECTION element, dispatching on its type attribute.
   * characteristicMember chooses between parseMember for drill down members and
   * parseStructureMember for structure members, for every value read. Any other element name
   * throws IllegalArgumentException before anything is read.
   */
  public SzRangeBase<? extends ISzMember> parseMemberSelection(final IDomReader domReader,
      boolean characteristicMember) {
    if (!domReader.getName().equals("SELECTION")) {
      throw new IllegalArgumentException();
    }

    final String type = domReader.getAttributeString("type");

    if ("SINGLE_MEMBER".equals(type)) {
      final SzSingleValue<ISzMember> singleValue = new SzSingleValue<ISzMember>();
      singleValue.setType(Selection.ComponentType.SINGLE_MEMBER);

      // A missing descendantsLevel attribute means level 0.
      if (domReader.hasAttribute("descendantsLevel")) {
        singleValue.setDescendantsLevel((int) domReader.getAttributeInt(
            "descendantsLevel"));
      } else {
        singleValue.setDescendantsLevel(0);
      }

      // Only the first child is read as the member. A SINGLE_MEMBER without children keeps a null
      // value.
      if (domReader.hasChildren()) {
        domReader.firstChild();
        ISzMember member = null;

        if (characteristicMember) {
          member = parseMember(domReader);
        } else {
          member = parseStructureMember(domReader);
        }

        singleValue.setValue(member);
        domReader.childrenCompleted();
      }

      return singleValue;
    } else if ("CHARACTERISTIC_SELECTION".equals(type)) {
      // Selections of type CHARACTERISTIC_SELECTION are not supported.
      throw new NotSupportedException();
    } else {
      SzRangeOperator operator = null;

      // The operator is optional; a missing one is handled as a range below.
      if (domReader.hasAttribute("operator")) {
        operator =
            SzRangeOperator.getByBicsName(domReader.getAttributeString("operator"));
      }

      // With no operator, or with a range operator, the selection becomes an SzRange; otherwise it
      // becomes an SzSingleValue. Example: no operator attribute with LOW_VALUE and HIGH_VALUE
      // children gives a range whose operator becomes Between once HIGH_VALUE is read. With only
      // LOW_VALUE, the operator stays null.
      if (operator == null || operator.isRange()) {
        final SzRange<ISzMember> range = new SzRange<ISzMember>();
        // The component type is derived from the type attribute string through
        // Selection.ComponentType.get.
        range.setType(Selection.ComponentType.get(type));
        range.setOperator(operator);
        if (domReader.hasChildren()) {
          domReader.firstChild();
          do {
            final String tagName = domReader.getName();
            if ("SIGN".equals(tagName)) {
              range.setSign(SzRangeSign.getByBicsName(domReader.getString()));
            } else if ("LOW_VALUE".equals(tagName)) {
              // LOW_VALUE and HIGH_VALUE each wrap exactly one member element; only their first
              // child is read.
              domReader.firstChild();
              ISzMember member = null;

              if (characteristicMember) {
                member = parseMember(domReader);
              } else {
                member = parseStructureMember(domReader);
              }
              range.setLowValue(member);
              domReader.childrenCompleted();

            } else if ("HIGH_VALUE".equals(tagName)) {
              domReader.firstChild();
              ISzMember member = null;
              if (characteristicMember) {
                member = parseMember(domReader);
              } else {
                member = parseStructureMember(domReader);
              }
              range.setHighValue(member);
              domReader.childrenCompleted();

              // Between is filled in only when no operator was given, so an explicit range
              // operator from the XML is kept.
              if (operator == null) {
                range.setOperator(SzRangeOperator.Between);
              }
            }
          } while (domReader.next());
          domReader.childrenCompleted();
        }
        return range;
      } else {
        // The single value branch reads SIGN and VALUE children. A repeated VALUE overwrites the
        // earlier member.
        SzSingleValue<ISzMember> singleValue = new SzSingleValue<ISzMember>();
        singleValue.setType(Selection.ComponentType.get(type));
        singleValue.setOperator(operator);
        if (domReader.hasChildren()) {
          domReader.firstChild();
          do {
            final String tagName = domReader.getName();
            if ("SIGN".equals(tagName)) {
              singleValue.setSign(SzRangeSign.getByBicsName(domReader.getString()));
            } else if ("VALUE".equals(tagName)) {
              domReader.firstChild();
              ISzMember member = null;
              if (characteristicMember) {
                member = parseMember(domReader);
              } else {
                member = parseStructureMember(domReader);
              }
              singleValue.setValue(member);
              domReader.childrenCompleted();
            }
          } while (domReader.next());
          domReader.childrenCompleted();
        }
        return singleValue;
      }
    }
  }

  /**
   * MEMBER maps to a registered selection. Any other type, a missing one included, maps to a
   * formula of that name.
   */
  private SzStructureMember parseStructureMember(IDomReader domReader) {
    final String name = domReader.getAttributeString("name");
    final String type = domReader.getAttributeString("type");

    if ("MEMBER".equals(type)) {
      return _elementFactory.getSelection(name);
    } else {
      return _elementFactory.getFormula(name);
    }
  }

  /**
   * Builds a characteristic member according to the type attribute. The characteristic attribute
   * links plain, attribute and hierarchy node members to their drill down. Returns null for
   * unrecognized types and for a HIERARCHY_NODE without children.
   */
  private ISzCharacteristicMember parseMember(final IDomReader domReader) {
    final String name = domReader.getAttributeString("name");
    final String type = domReader.getAttributeString("type");
    String uncompoundedName = null;
    SzDrillDown drillDown = null;

    // The uncompounded name is read for every member but applied only to plain members.
    if (domReader.hasAttribute("uncompoundName")) {
      uncompoundedName = domReader.getAttributeString("uncompoundName");
    }
    if (domReader.hasAttribute("characteristic")) {
      drillDown = (_elementFactory.getDrillDown(
          domReader.getAttributeString("characteristic")));
    }

    if (type.equals("MEMBER")) {
      // A member with an attribute attribute becomes an attribute member. Its PATH lists
      // attributes, and other children are skipped.
      if (domReader.hasAttribute("attribute")) {
        SzAttributeMember member = new SzAttributeMember(name);
        member.setAttributeName(domReader.getAttributeString("attribute"));

        if (drillDown != null) {
          member.setDrillDown(drillDown);
        }

        if (domReader.hasChildren()) {
          domReader.firstChild();
          do {
            if (domReader.getName().equals("PATH") && domReader.hasChildren()) {
              domReader.firstChild();
              do {
                // The PATH text is used as the complete factory key for the attribute, without the
                // element uid prefix that the other attribute lookups in this parser add.
                final SzAttribute pathAttribute =
                    _elementFactory.getAttribute(domReader.getString());
                member.getPath().add(pathAttribute);
              } while (domReader.next());
              domReader.childrenCompleted();
            }

          } while (domReader.next());

          domReader.childrenCompleted();

        }

        return member;
      } else {
        SzMember member = new SzMember(name);
        if (drillDown != null) {
          member.setDrillDown(drillDown);
        }

        member.setUncompoundedName(uncompoundedName);
        // Only plain members and hierarchy nodes take the text attribute.
        parseTextAttribute(domReader, member);
        return member;
      }
    } else if (type.equals("LITERAL_MEMBER")) {
      // A literal member has no name. Its presentation and value come from the PRESENTATION and
      // VALUE children, and the last occurrence of each wins.
      SzLiteralMember member = new SzLiteralMember();
      if (domReader.hasChildren()) {
        domReader.firstChild();
        do {
          if ("PRESENTATION".equals(domReader.getName())) {
            member.setPresentation(SzPresentationType.getByBicsName(domReader.getString()));
          } else if ("VALUE".equals(domReader.getName())) {
            member.setValue(domReader.getString());
          }
        } while (domReader.next());
        domReader.childrenCompleted();
      }
      return member;
    } else if (type.equals("SINGLE_MEMBER_EXIT")) {
      // Exit members keep only their name and member type; no drill down is attached, even when
      // the characteristic attribute is present.
      return new SzMember(name, SzMemberType.SingleMemberExit);
    } else if (type.equals("MEMBERS_EXIT")) {
      return new SzMember(name, SzMemberType.MembersExit);
    } else if (type.equals("RESULT")) {
      // A RESULT member carries neither a name nor a drill down.
      SzMember member = new SzMember();
      member.setType(SzMemberType.Result);
      return member;
    } else if (type.equals("HIERARCHY_NODE")) {
      SzHierarchyNodeMember member = new SzHierarchyNodeMember(name);
      parseTextAttribute(domReader, member);
      if (drillDown != null) {
        member.setDrillDown(drillDown);
      }

      if (domReader.hasChildren()) {
        domReader.firstChild();
        // The node type is taken from the text of the first child.
        member.setNodeType(new SzNodeType(domReader.getString()));
        domReader.childrenCompleted();
        return member;
      }
    }

    return null;
  }

  /**
   * The attributes of the DATA_CELLS element configure the query's SzQueryDisplay setting. Each
   * child is then turned into a cell. Expects at least one child, which parseBicsView checks.
   */
  private void parseDataCells(final IDomReader domReader, SzQuery query) {
    SzQueryDisplay queryDisplay = (SzQueryDisplay) query.getSetting(SzQueryDisplay.class);

    if (domReader.hasAttribute("signPresentation")) {
      queryDisplay.setDisplaySign(SzDisplaySign.getByBicsName(domReader.getAttributeString(
          "signPresentation")));
    }

    if (domReader.hasAttribute("zeroPresentation")) {
      final String displayZero = domReader.getAttributeString("zeroPresentation");
      // CUSTOM_STRING takes its string from the separate zeroPresentationCustomString attribute.
      // Any other value is looked up as an SzDisplayZero constant.
      if (displayZero.equals("CUSTOM_STRING")) {
        queryDisplay.setDisplayZero(new SzCustomString(
            domReader.getAttributeString("zeroPresentationCustomString")));
      } else {
        queryDisplay.setDisplayZero(SzDisplayZero.getByBicsName(domReader.getAttributeString(
            "zeroPresentation")));
      }

    }

    domReader.firstChild();
    do {
      final ISzCell cell = parseDataCell(domReader);
      // Children that produced no cell, because they lacked MEMBERS, are skipped.
      if (cell != null) {
        query.getCells().add(cell);
      }
    } while (domReader.next());
    domReader.childrenCompleted();
  }

  /**
   * Collects all settings in local holders first, because MEMBERS, which identifies the cell, may
   * come at any position among the children. The settings are applied only after the loop, once a
   * cell exists. If no MEMBERS child produced a cell, the collected settings are discarded and
   * null is returned.
   */
  private ISzCell parseDataCell(final IDomReader domReader) {
    ISzCell cell = null;
    SzDisplay display = new SzDisplay();
    SzNumberFormat numberFormat = new SzNumberFormat();
    SzCalculations calculations = new SzCalculations();
    SzCustomParameters customParameters = null;
    SzValueType valueType = null;
    Boolean isCurrencyAware = null;
    Boolean isUnitAware = null;
    String bicsName = null;

    if (domReader.hasAttribute("name")) {
      bicsName = domReader.getAttributeString("name");
    }

    if (domReader.hasChildren()) {
      domReader.firstChild();
      do {

        final String tagName = domReader.getName();

        if ("MEMBERS".equals(tagName) && domReader.hasChildren()) {

          // StructureMember 1
          domReader.firstChild();
          final String strucMem1Uid = domReader.getAttributeString("name");

          SzStructureMember strucMem1 = null;

          // The first member is taken as an existing structure member when its name is known, and
          // is otherwise registered as a new selection. In both cases it is added to the structure
          // named by its characteristic attribute and linked back to it.
          if (_elementFactory.existsElement(strucMem1Uid)) {
            strucMem1 = _elementFactory.getStructureMember(strucMem1Uid);
          } else {
            strucMem1 = _elementFactory.getSelection(strucMem1Uid);
          }
          String structureName1 = domReader.getAttributeString("characteristic");
          SzStructure structure1 = _elementFactory.getStructure(structureName1);
          structure1.addMember(strucMem1);
          strucMem1.setStructure(structure1);

          // StructureMember 2
          SzStructureMember strucMem2 = null;
          // next() checks for a second member, which is requested as a structure member without
          // the selection fallback. At most two members are read, because childrenCompleted
          // follows directly.
          if (domReader.next()) {
            strucMem2 = _elementFactory.getStructureMember(
                domReader.getAttributeString("name"));
            String structureName2 = domReader.getAttributeString("characteristic");
            SzStructure structure2 = _elementFactory.getStructure(structureName2);
            structure2.addMember(strucMem2);
            strucMem2.setStructure(structure2);
          }

          domReader.childrenCompleted();
          // Create cell object to work on
          if (strucMem2 == null) {
            // Cell keys are built from member uids. Example: a single member "M1" gives "M1C", and
            // members "M1" and "M2" give "M1/M2". parseSortingTag builds its DATA_CELL keys the
            // same way.
            cell = _elementFactory.getCell(strucMem1.getUid() + "C");
            cell.addPosition(strucMem1);
          } else {
            cell = _elementFactory.getCell(strucMem1.getUid() + "/" + strucMem2.getUid());
            cell.addPosition(strucMem1);
            cell.addPosition(strucMem2);
          }

        } else if ("VALUE_TYPE".equals(tagName)) {
          valueType = SzValueType.getByBicsName(domReader.getString());
        } else if ("CURRENCY_AWARE".equals(tagName)) {
          isCurrencyAware = domReader.getBoolean();
        } else if ("UNIT_AWARE".equals(tagName)) {
          isUnitAware = domReader.getBoolean();

        // Display
        } else if ("EMPHASIZED".equals(tagName)) {
          display.setHighlighting(domReader.getBoolean());

        // Number format
        } else if ("DECIMALS".equals(tagName)) {
          numberFormat.setDecimals((int) domReader.getInt());
        } else if ("SCALING_FACTOR".equals(tagName)) {

          // Factors given as powers of ten are converted to their exponent
          int factor = (int)domReader.getInt();

          // Example: 1000 becomes 3, 10 becomes 1, and a value that is not a power, such as 250,
          // becomes 2 because the checks take the largest power of ten not above it. Values of 9
          // and below are kept as exponents.
          if (factor > 9) {
            if (factor >= 1000000000) {
              factor = 9;
            } else if (factor >= 100000000) {
              factor = 8;
            } else if (factor >= 10000000) {
              factor = 7;
            } else if (factor >= 1000000) {
              factor = 6;
            } else if (factor >= 100000) {
              factor = 5;
            } else if (factor >= 10000) {
              factor = 4;
            } else if (factor >= 1000) {
              factor = 3;
            } else if (factor >= 100) {
              factor = 2;
            } else if (factor >= 10) {
              factor = 1;
            }
          }

          numberFormat.setScalingFactor(factor);

        // SIGN_REVERSAL
        } else if ("SIGN_REVERSAL".equals(tagName)) {
          numberFormat.setSignReversal(domReader.getBoolean());

        // Calculation
        } else if ("CUMULATION".equals(tagName)) {
          calculations.setCumulated(domReader.getBoolean());

        } else if ("APPLY_DETAIL_CALCULATION_TO_RESULTS".equals(tagName)) {
          calculations.setApplyDetailCalculationToResults(domReader.getBoolean());
        } else if ("APPLY_FORMER_DETAIL_CALCULATION_TO_RESULTS".equals(tagName)) {
          calculations.setApplyFormerDetailCalculationToResults(domReader.getBoolean());
        } else if ("RESULT_CALCULATION".equals(tagName)) {
          calculations.setCalculateResultsAs(SzResultAggregation.getByBicsName(domReader
              .getString()));
        } else if ("DETAIL_CALCULATION".equals(tagName)) {
          calculations.setCalculateSingleValuesAs(SzDetailAggregation.getByBicsName(domReader
              .getString()));
        } else if ("DETAIL_CALCULATION_DIRECTION".equals(tagName)) {
          calculations.setDetailCalculationDirection(SzCalculationDirection.getByBicsName(domReader
              .getString()));

        } else if ("CUSTOM_PARAMETERS".equals(tagName) && domReader.hasChildren()) {
          customParameters = parseCustomParameters(domReader);
        }

      } while (domReader.next());

      domReader.childrenCompleted();
    }
    if (cell != null) {

      cell.setBicsName(bicsName);

      // A fresh SzSettings bundles the calculation, display and number format holders, so any
      // settings the cell already had are replaced as a whole.
      SzSettings settings = new SzSettings();
      settings.setCalculations(calculations);
      settings.setDisplay(display);
      settings.setNumberFormat(numberFormat);
      cell.setSettings(settings);
      cell.setCustomParameters(customParameters);
      cell.setValueType(valueType);
      cell.setCurrencyAware(isCurrencyAware);
      cell.setUnitAware(isUnitAware);

    }

    return cell;
  }

  /**
   * The types DEFAULT and OBJECT_TEXT map to constants, and the element's children are not read.
   * Any other type yields an element list built from the text of each OBJECT_LIST child, where
   * each text is resolved as an element name. The list is empty when OBJECT_LIST is missing or
   * empty.
   */
  private ISzDrillDownSorting parseDrillDownSorting(final IDomReader domReader) {
    if (domReader.getAttributeString("type").equals("DEFAULT")) {
      return SzDrillDownSortingType.Default;
    } else if (domReader.getAttributeString("type").equals("OBJECT_TEXT")) {
      return SzDrillDownSortingType.Text;
    }

    final SzElementList<ISzAxisContent> filterSorting = new SzElementList<ISzAxisContent>();
    if (domReader.hasChildren()) {
      domReader.firstChild();
      if (domReader.getName().equals("OBJECT_LIST") && domReader.hasChildren()) {
        domReader.firstChild();
        do {
          filterSorting.getElementList()
              .add((ISzAxisContent) _elementFactory.getElement(domReader.getString()));
        } while (domReader.next());
        domReader.childrenCompleted();
      }
      domReader.childrenCompleted();
    }
    return filterSorting;
  }

  private void parseFilterSelections(final IDomReader domReader, SzQuery query,
      boolean isSelectionSpace) {
    if (domReader.hasChildren()) {
      domReader.firstChild();
      // The definitions are cleared before the new ones are added, so this call replaces the
      // filter's list instead of merging into it.
      query.getFilter().getDefinitions().clear();
      query.getFilter().getDefinitions().addAll(
          parseCartesianProduct(domReader, Boolean.valueOf(isSelectionSpace)));
      domReader.childrenCompleted();
    }
  }

  /**
   * Returns only the drill downs. Structures named in the same SELECTION still get their
   * selections attached by parseCharacteristics but are left out of the filter definitions.
   * Returns null when the element is not a SELECTION with children.
   */
  private List<SzDrillDown> parseCartesianProduct(final IDomReader domReader,
      Boolean isSelectionSpace) {
    if (domReader.getName().equals("SELECTION") && domReader.hasChildren()) {
      domReader.firstChild();
      List<ISzAxisContent> characteristics = parseCharacteristics(domReader, isSelectionSpace);
      domReader.childrenCompleted();

      // Only drill downs are returned
      List<SzDrillDown> selections = new ArrayList<SzDrillDown>();
      for (ISzAxisContent content : characteristics) {
        if (content instanceof SzDrillDown){
          selections.add((SzDrillDown)content);
        }
      }
      return selections;
    }
    return null;
  }

  /**
   * Only children named CHARACTERISTIC are read. Each is resolved by name, added to the result and
   * given the selections parsed from it, carrying the validity flag.
   */
  private List<ISzAxisContent> parseCharacteristics(final IDomReader domReader,
      Boolean isSelectionSpace) {
    List<ISzAxisContent> result = new ArrayList<ISzAxisContent>();
    if (domReader.getName().equals("CHARACTERISTICS") && domReader.hasChildren()) {
      domReader.firstChild();
      do {
        if ("CHARACTERISTIC".equals(domReader.getName())) {
          final String name = domReader.getAttributeString("name");
          final ISzElement element = _elementFactory.getElement(name);
          result.add((ISzAxisContent) element);
          SzSelections<? extends ISzMember> selections =
              parseCartesianProductMemberSelections(domReader, element instanceof SzDrillDown,
                  isSelectionSpace);
          if (selections != null) {
            ((ISzAxisContent) element).addSelections(selections);
          }
        }
      } while (domReader.next());
      domReader.childrenCompleted();
    }
    return result;
  }

  /**
   * Unlike parseMemberSelections, this stamps validity once on the container set and rejects
   * nested SELECTIONS with a NotSupportedException. SELECTION children without sub-elements are
   * skipped.
   */
  private SzSelections<? extends ISzMember> parseCartesianProductMemberSelections(final IDomReader domReader,
      boolean isDrillDown,
      Boolean isSelectionSpace) {
    final SzSelections<ISzMember> selections = new SzSelections<ISzMember>();

    if (isSelectionSpace != null) {
      selections.setValidity(isSelectionSpace ? SzSelectionValidity.SelectionSpace : SzSelectionValidity.SelectionState);
    }

    if (domReader.hasChildren()) {
      domReader.firstChild();
      if ("SELECTIONS".equals(domReader.getName()) && domReader.hasChildren()) {
        domReader.firstChild();
        do {
          if ("SELECTION".equals(domReader.getName()) && domReader.hasChildren()) {
            selections.add((ISzSelection<ISzMember>) parseMemberSelection(domReader, isDrillDown));
          } else if ("SELECTIONS".equals(domReader.getName()) && domReader
              .hasChildren()) {
            throw new NotSupportedException();
          }

        } while (domReader.next());
        domReader.childrenCompleted();
      }
      domReader.childrenCompleted();
    }
    return selections;
  }

  /**
   * Registers structures, their member selections and drill downs with the factory, and lists them
   * as drill down elements of the query passed in. When a SelectionObject was supplied to parse,
   * the metadata comes from it and the reader is not moved. Otherwise it comes from the
   * CHARACTERISTICS element.
   */
  private void createCharacteristics(final IDomReader domReader,
      final SzSelectionObject selectionObject) {

    if (_selectionObject != null) {
      for (ICharacteristic characteristic : _selectionObject.getCharacteristicsExt()) {
        if (characteristic.isStructure()) {
          SzStructure structure = _elementFactory.getStructure(characteristic.getName());
          selectionObject.getDrillDownElements().add(structure);
          for (IInfoObjectMember member : characteristic.getMembers()) {
            if (member.getType() == MemberType.FORMULA) {
              // formula definition is processed from parseCharacteristics
            } else {
              // Non-formula members are registered as selections here, before any structure member
              // is looked up by name in later passes.
              _elementFactory.getSelection(member.getName());
            }
          }
        } else {
          final SzDrillDown drillDown = _elementFactory.getDrillDown(characteristic.getName());
          selectionObject.getDrillDownElements().add(drillDown);
        }
      }

      // The second loop links the selections of each structure to the model structure of the same
      // name. Formula members are again left to the characteristics pass.
      for (int i = 0; i < _selectionObject.countStructures(); i++) {
        final IStructureAccessInternal structure = (IStructureAccessInternal) _selectionObject.getStructure(i);
        final SzStructure queryStructure = _elementFactory.getStructure(structure.getName());
        for (IInfoObjectMember member : structure.getMembers()) {
          if (member.getType() == MemberType.FORMULA) {
            // formula definition is processed from parseCharacteristics
          } else {
            final SzSelection selection =
                _elementFactory.getSelection(member.getName());
            selection.setStructure(queryStructure);
          }
        }
      }
    } else {

      // XML route. A characteristic is a structure when a FORMULA_MEMBERS or
      // ZERO_SUPPRESSION_GROUPING child is seen; otherwise it is a drill down.
      domReader.firstChild();
      do {
        final String name = domReader.getAttributeString("name");

        boolean isStructure = false;
        if (domReader.hasChildren()) {
          domReader.firstChild();
          do {
            final String tagName = domReader.getName();
            if ("FORMULA_MEMBERS".equals(tagName)) {
              isStructure = true;

              if (domReader.hasChildren()) {
                domReader.firstChild();
                do {
                  // Formulas are only registered by name here. Their definitions are filled later
                  // by parseFormulas.
                  _elementFactory.getFormula(domReader.getAttributeString("name"));
                } while (domReader.next());
                domReader.childrenCompleted();
              }
            } else if ("ZERO_SUPPRESSION_GROUPING".equals(tagName)) {
              isStructure = true;
            } else if ("MEMBERS".equals(tagName) && isStructure && domReader
                .hasChildren()) {
              // MEMBERS is honoured only when an earlier sibling has already marked the
              // characteristic as a structure, so a MEMBERS element that comes first is skipped.
              domReader.firstChild();
              do {
                String memberName = domReader.getAttributeString("name");
                // only create members that do not exist yet
                if (!_elementFactory.existsElement(memberName)) {
                  _elementFactory.getSelection(memberName);
                }

              } while (domReader.next());
              domReader.childrenCompleted();
            }
          } while (domReader.next());
          domReader.childrenCompleted();

          // Characteristics without children are not registered at all. The next pass therefore
          // finds their names unknown and parses them as structures.
          if (isStructure) {
            selectionObject.getDrillDownElements().add(_elementFactory.getStructure(name));
          } else {
            selectionObject.getDrillDownElements().add(_elementFactory.getDrillDown(name));
          }
        }
      } while (domReader.next());
      domReader.childrenCompleted();
    }
  }

  /**
   * The factory decides the branch. Unknown names and names bound to an SzStructure are parsed as
   * structures, and anything else as a drill down. This depends on createCharacteristics having
   * registered the drill downs in the first pass.
   */
  private void parseCharacteristics(final IDomReader domReader) {
    domReader.firstChild();
    do {
      String name = domReader.getAttributeString("name");

      if (!_elementFactory.existsElement(name)) {
        // This is a structure
        _elementFactory.getStructure(name);
        parseStructure(domReader, name);
      } else if (_elementFactory.getElement(name) instanceof SzStructure) {
        // This is a structure
        parseStructure(domReader, name);
      } else {
        // This is a drill down
        parseDrillDown(domReader, name);
      }
    } while (domReader.next());
    domReader.childrenCompleted();
  }

  /**
   * Fills the drill down registered in the first pass. The first child is read without a
   * hasChildren check. Each child tag sets one aspect, and a repeated tag overwrites the earlier
   * value.
   */
  private void parseDrillDown(final IDomReader domReader, final String name) {
    SzDrillDown drillDown = _elementFactory.getDrillDown(name);
    parseTextAttribute(domReader, drillDown);

    domReader.firstChild();
    do {
      final String tagName = domReader.getName();
      if ("PRESENTATIONS".equals(tagName) && domReader.hasChildren()) {
        parsePresentations(domReader, drillDown.getPresentations());
      } else if ("VISUALIZATION_LEVEL".equals(tagName)) {
        drillDown.setVisualizationLevel(SzVisualizationLevel.getByBicsName(domReader.getString()));
      } else if ("ATTRIBUTES".equals(tagName) && domReader.hasChildren()) {
        parseAttributes(domReader, drillDown);
      } else if ("MEMBER_ACCESS".equals(tagName) && domReader.hasChildren()) {
        drillDown.setMemberAccess(parseMemberAccess(domReader, drillDown));
      } else if ("SELECTION".equals(tagName) && domReader.hasChildren()) {
        drillDown.setSelectionPresentation(parseSelectionPresentation(domReader, drillDown));
      } else if ("GIS".equals(tagName)) {
        drillDown.setGis(parseGis(domReader, drillDown));
      } else if ("HIERARCHY".equals(tagName) && domReader.hasChildren()) {
        drillDown.setHierarchy(parseDrillDownHierarchy(domReader, drillDown));
      } else if ("RESULT_SET".equals(tagName) && domReader.hasChildren()) {
        drillDown.setResultSet(parseResultSet(domReader, drillDown));
      } else if ("CUSTOM_PARAMETERS".equals(tagName) && domReader.hasChildren()) {
        drillDown.setCustomParameters(parseCustomParameters(domReader));
      }

    } while (domReader.next());

    domReader.childrenCompleted();
  }

  /**
   * The GIS type comes from an integer key attribute. The linked attribute uses the key element
   * uid plus "/" plus the first child's text attribute. Example: element uid "X" and text "Y" give
   * the key "X/Y".
   */
  private SzGis parseGis(final IDomReader domReader, final ISzElement element) {
    final SzGis gis = new SzGis();
    gis.setType(SzGisType.getByBicsKey((int) domReader.getAttributeInt("type")));

    if (domReader.hasChildren()) {
      domReader.firstChild();
      gis.setAttribute((_elementFactory.getAttribute(
          element.getUid() + "/" + domReader.getAttributeString("text"))));
      domReader.childrenCompleted();
    }

    return gis;
  }

  /**
   * The target list is cleared first, so parsing replaces the presentations instead of appending
   * to them. Each child's text becomes one presentation type with an optional text.
   */
  private void parsePresentations(final IDomReader domReader,
      final List<SzPresentation> presentations) {
    presentations.clear();
    if (domReader.hasChildren()) {
      domReader.firstChild();
      do {
        final SzPresentation presentation =
            new SzPresentation(SzPresentationType.getByBicsName(domReader.getString()));
        parseTextAttribute(domReader, presentation);
        presentations.add(presentation);
      } while (domReader.next());
      domReader.childrenCompleted();
    }
  }

  /**
   * PRESENTATIONS and ATTRIBUTES each install a fresh container before it is filled, so the
   * getters used afterwards point into the new one. Attribute keys are prefixed with the parent
   * element's uid.
   */
  private SzSelectionPresentation parseSelectionPresentation(final IDomReader domReader,
      final ISzAxisContent parentElement) {
    SzSelectionPresentation selectionPresentation = new SzSelectionPresentation();
    domReader.firstChild();
    do {
      if ("PRESENTATIONS".equals(domReader.getName())) {
        selectionPresentation.setPresentations(new SzPresentations());
        if (domReader.hasAttribute("binding")) {
          selectionPresentation.setPresentationBinding(SzPresentationBinding.getByBicsName(
              domReader.getAttributeString("binding")));
        }

        parsePresentations(domReader, selectionPresentation.getPresentationsList());
      } else if ("ATTRIBUTES".equals(domReader.getName())) {
        selectionPresentation.setAttributes(new SzAttributes());
        if (domReader.hasAttribute("binding")) {
          selectionPresentation.setAttributeBinding(SzPresentationBinding.getByBicsName(
              domReader.getAttributeString("binding")));
        }

        if (domReader.hasChildren()) {
          domReader.firstChild();
          do {
            selectionPresentation.getAttributesList().add(
                _elementFactory.getAttribute(parentElement.getUid() + "/" + domReader.getString()));
          } while (domReader.next());
          domReader.childrenCompleted();
        }
      }
    } while (domReader.next());
    domReader.childrenCompleted();

    return selectionPresentation;
  }

  /**
   * Builds a hierarchy when a name, child elements or a due date is present, and returns null
   * otherwise. The dueDate attribute is converted to a calendar day.
   */
  private SzHierarchy parseDrillDownHierarchy(final IDomReader domReader,
      final ISzAxisContent drillDown) {
    final String name = domReader.getAttributeString("name");
    final Date dueDate =
        DateConverter.stringToCalendarDay(domReader.getAttributeString("dueDate"));

    // && binds tighter than ||, so this is a non-empty name or any children. Example: name "", no
    // children and no due date make the method return null.
    boolean hasHierarchy = name != null && name.length() > 0 || domReader.hasChildren();
    if (!hasHierarchy && dueDate == null) {
      return null; // no hierarchy active and no due date
    }

    SzHierarchy hierarchy = new SzHierarchy();

    // The name is set only when a hierarchy is actually present. A hierarchy created only for its
    // due date keeps no name.
    if (hasHierarchy) {
      hierarchy.setName(name);
    }

    if (dueDate != null) {
      hierarchy.setDateTo(dueDate);
    }

    parseTextAttribute(domReader, hierarchy);
    if (domReader.hasChildren()) {
      domReader.firstChild();
      do {
        final String hierTagName = domReader.getName();
        if ("ACTIVE".equals(hierTagName)) {
          hierarchy.setActive(domReader.getBoolean());
        } else if ("DRILL_LEVEL".equals(hierTagName)) {
          hierarchy.setDrillLevel((int) domReader.getInt());
        } else if ("NODE_ALIGNMENT".equals(hierTagName)) {
          hierarchy.setNodeAlignment(SzAlignment.getByBicsName(domReader.getString()));
        } else if ("NODE_CONDENSATION".equals(hierTagName)) {
          hierarchy.setNodeCondensation(domReader.getBoolean());
        } else if ("MEMBERS".equals(hierTagName)) {
          if (domReader.hasAttribute("visible")) {
            hierarchy.setMembersVisible(domReader.getAttributeBoolean("visible"));
          } else {
            // A MEMBERS element without a visible attribute means the members are visible.
            hierarchy.setMembersVisible(true);
          }
        } else if ("POSTED_NODES_MEMBER_VISIBILITY".equals(hierTagName)) {
          hierarchy.setPostedNodesMemberVisibility(SzVisibility.getByBicsName(domReader
              .getString()));
        } else if ("NODE_TYPES".equals(hierTagName) && domReader.hasChildren()) {
          parseNodeTypes(domReader, drillDown, hierarchy);
        } else if ("MEMBER_ACCESS".equals(hierTagName)) {
          hierarchy.setMemberAccess(parseMemberAccess(domReader, drillDown));
        } else if ("LEVELS".equals(hierTagName) && domReader.hasChildren()) {
          parseHierarchyLevels(domReader, hierarchy);
        } else if ("CUSTOM_PARAMETERS".equals(hierTagName) && domReader.hasChildren()) {
          hierarchy.setCustomParameters(parseCustomParameters(domReader));
        } else if ("RESULT_SET".equals(hierTagName)) {
          parseHierarchyResultSet(domReader, drillDown, hierarchy);
        }

      } while (domReader.next());
      domReader.childrenCompleted();
    }

    return hierarchy;
  }

  /**
   * The result set is attached to the hierarchy before it is filled. breakHierarchy is read as an
   * attribute even when there are no children.
   */
  private void parseHierarchyResultSet(final IDomReader domReader, final ISzAxisContent parentElement, final SzHierarchy hierarchy){
    final SzHierarchyResultSet resultSet = new SzHierarchyResultSet();
    hierarchy.setResultSet(resultSet);
    resultSet.setBreakHierarchy(domReader.getAttributeBoolean("breakHierarchy"));
    if (domReader.hasChildren()){
      domReader.firstChild();
        do {
          if ("RESULT_SET_SELECTION_MODE".equals(domReader.getName())) {
            resultSet.setSelectionMode(SzHierarchyResultSetSelectionMode.getByBicsName(domReader.getString()));
          } else if ("SORTING".equals(domReader.getName())) {
            resultSet.setSorting(parseSortingTag(domReader, parentElement));
          }
        }while (domReader.next());
      domReader.childrenCompleted();
    }
  }

  /**
   * One level per child, with its index and visibility taken from attributes and kept in document
   * order.
   */
  private void parseHierarchyLevels(final IDomReader domReader, final SzHierarchy hierarchy) {
    domReader.firstChild();
    do {
      final SzHierarchyLevel level = new SzHierarchyLevel();
      hierarchy.getLevels().add(level);
      level.setIndex((int) domReader.getAttributeInt("index"));
      level.setVisible(domReader.getAttributeBoolean("visible"));
      parseTextAttribute(domReader, level);
    } while (domReader.next());
    domReader.childrenCompleted();
  }

  /**
   * One node type per child, named by its name attribute, with visibility, texts and alternative
   * name from attributes. Child tags configure presentation, member access, selection and result
   * set, with the parent element as the attribute prefix.
   */
  private void parseNodeTypes(final IDomReader domReader, final ISzAxisContent parentElement,
      final SzHierarchy hierarchy) {
    domReader.firstChild();
    do {
      final SzNodeType nodeType =
          new SzNodeType(domReader.getAttributeString("name"));
      hierarchy.getNodeTypes().add(nodeType);
      parseTextAttribute(domReader, nodeType);
      nodeType.setVisible(domReader.getAttributeBoolean("visible"));
      parseTextAttribute(domReader, nodeType);
      parseAlternativeName(domReader, nodeType);

      if (domReader.hasChildren()) {
        domReader.firstChild();
        do {
          final String nodeTypeTagName = domReader.getName();
          if ("PRESENTATIONS".equals(nodeTypeTagName) && domReader.hasChildren()) {
            parsePresentations(domReader, nodeType.getPresentations());
          } else if ("VISUALIZATION_LEVEL".equals(nodeTypeTagName)) {
            nodeType.setVisualizationLevel(SzVisualizationLevel.getByBicsName(domReader.getString()));
          } else if ("MEMBER_ACCESS".equals(nodeTypeTagName)) {
            nodeType.setMemberAccess(parseMemberAccess(domReader, parentElement));
          } else if ("SELECTION".equals(nodeTypeTagName) && domReader.hasChildren()) {
            nodeType.setSelectionPresentation(parseSelectionPresentation(domReader, parentElement));
          } else if ("CUSTOM_PARAMETERS".equals(nodeTypeTagName) && domReader
              .hasChildren()) {
            nodeType.setCustomParameters(parseCustomParameters(domReader));
          } else if ("RESULT_SET".equals(nodeTypeTagName)) {
            nodeType.setResultSet(parseResultSet(domReader, parentElement));
          }
        } while (domReader.next());
        domReader.childrenCompleted();
      }

    } while (domReader.next());
    domReader.childrenCompleted();

  }

  /**
   * The mode attribute is looked up as an SzMemberAccessMode. Attribute entries are resolved only
   * when a parent element is given; parseAttributes passes null, so result sets of attributes
   * never list attributes.
   */
  private SzResultSetPresentations parseResultSet(final IDomReader domReader, final ISzAxisContent parentElement) {
    SzResultSetPresentations resultSet = new SzResultSetPresentations();
    if (domReader.hasAttribute("mode")) {
      resultSet
          .setMode(SzMemberAccessMode.getByBicsName(domReader.getAttributeString("mode")));
    }
    domReader.firstChild();
    do {
      final String subTagName = domReader.getName();
      if ("RESULT_VISIBILITY".equals(subTagName)) {
        resultSet.setResultVisibility(SzVisibility.getByBicsName(domReader.getString()));
      } else if ("PRESENTATIONS".equals(subTagName)) {
        resultSet.setPresentations(new SzPresentations());
        if (domReader.hasAttribute("binding")) {
          resultSet.setPresentationBinding(SzPresentationBinding.getByBicsName(domReader
              .getAttributeString("binding")));
        }
        parsePresentations(domReader, resultSet.getPresentationsList());
      } else if ("SORTING".equals(subTagName)) {
        resultSet.setSorting(parseSortingTag(domReader, parentElement));
      } else if ("ATTRIBUTES".equals(subTagName)) {
        resultSet.setAttributes(new SzAttributes());
        if (domReader.hasAttribute("binding")) {
          resultSet.setAttributeBinding(SzPresentationBinding.getByBicsName(domReader
              .getAttributeString("binding")));
        }

        if (domReader.hasChildren()) {
          domReader.firstChild();
          do {
            if (parentElement != null) {
              resultSet.getAttributesList().add(
                  _elementFactory.getAttribute(parentElement.getUid() + "/" + domReader.getString()));
            }
          } while (domReader.next());
          domReader.childrenCompleted();
        }
      }
    } while (domReader.next());
    domReader.childrenCompleted();

    return resultSet;
  }

  /**
   * Reads mode, presentations, sorting and attributes. Attribute keys are the parent element's uid
   * plus "/" plus the child text.
   */
  private SzMemberAccess parseMemberAccess(final IDomReader domReader,
      final ISzAxisContent parentElement) {
    SzMemberAccess memberAccess = new SzMemberAccess();
    if (domReader.hasAttribute("mode")) {
      memberAccess.setMode(SzMemberAccessMode.getByBicsName(domReader
          .getAttributeString("mode")));
    }
    domReader.firstChild();
    do {
      final String subTagName = domReader.getName();
      if ("PRESENTATIONS".equals(subTagName)) {
        memberAccess.setPresentations(new SzPresentations());
        if (domReader.hasAttribute("binding")) {
          memberAccess.setPresentationBinding(SzPresentationBinding.getByBicsName(domReader
              .getAttributeString("binding")));
        }
        parsePresentations(domReader, memberAccess.getPresentationsList());
      } else if ("SORTING".equals(subTagName)) {
        memberAccess.setSorting(parseSortingTag(domReader, parentElement));
      } else if ("ATTRIBUTES".equals(subTagName)) {
        memberAccess.setAttributes(new SzAttributes());
        if (domReader.hasAttribute("binding")) {
          memberAccess.setAttributeBinding(SzPresentationBinding.getByBicsName(domReader
              .getAttributeString("binding")));
        }
        if (domReader.hasChildren()) {
          domReader.firstChild();
          do {
            SzAttribute attribute =
                _elementFactory.getAttribute(parentElement.getUid() + "/" + domReader.getString());
            memberAccess.getAttributesList().add(attribute);
          } while (domReader.next());
          domReader.childrenCompleted();
        }
      }
    } while (domReader.next());
    domReader.childrenCompleted();

    return memberAccess;
  }

  /**
   * Each child names an attribute of the drill down. The factory key is the drill down uid plus
   * "/" plus the name, and the plain name is set on the attribute as well. The attribute is added
   * to the drill down before its children are parsed.
   */
  private void parseAttributes(final IDomReader domReader, final SzDrillDown drillDown) {
    domReader.firstChild();
    do {
      final String attributeName = domReader.getAttributeString("name");
      final SzAttribute attribute =
          _elementFactory.getAttribute(drillDown.getUid() + "/" + attributeName);
      attribute.setName(attributeName);
      parseTextAttribute(domReader, attribute);
      drillDown.addAttribute(attribute);
      if (domReader.hasChildren()) {
        domReader.firstChild();
        do {
          final String tagName = domReader.getName();
          if ("PRESENTATIONS".equals(tagName) && domReader.hasChildren()) {
            parsePresentations(domReader, attribute.getPresentations());
          } else if ("MEMBER_ACCESS".equals(tagName) && domReader.hasChildren()) {
            attribute.setMemberAccess(parseMemberAccess(domReader, drillDown));
          } else if ("SELECTION".equals(tagName) && domReader.hasChildren()) {
            attribute.setSelectionPresentation(parseSelectionPresentation(domReader, drillDown));
          } else if ("RESULT_SET".equals(tagName) && domReader.hasChildren()) {
            attribute.setResultSet(parseResultSet(domReader, null));
          } else if ("VISUALIZATION_LEVEL".equals(tagName)) {
            attribute.setVisualizationLevel(SzVisualizationLevel.getByBicsName(domReader.getString()));
          } else if ("CUSTOM_PARAMETERS".equals(tagName) && domReader.hasChildren()) {
            attribute.setCustomParameters(parseCustomParameters(domReader));
          }

        } while (domReader.next());
        domReader.childrenCompleted();
      }
    } while (domReader.next());
    domReader.childrenCompleted();
  }

  /**
   * The sorting type comes from the type attribute. An optional attribute attribute and PATH
   * entries are resolved relative to the parent element's uid. Children refine direction,
   * predefined member order, presentation, sorted data cell and member context.
   */
  private SzSorting parseSortingTag(final IDomReader domReader, final ISzAxisContent parentElement) {
    final SzSorting sorting = new SzSorting();
    sorting.setType(SzSortingType.getByBicsName(domReader.getAttributeString("type")));

    if (domReader.hasAttribute("attribute")) {
      sorting.setAttribute(_elementFactory.getAttribute(parentElement.getUid() + "/"
          + domReader.getAttributeString("attribute")));
    }

    if (domReader.hasChildren()) {
      domReader.firstChild();
      do {
        final String sortingTagName = domReader.getName();

        if ("DIRECTION".equals(sortingTagName)) {
          sorting.setDirection(SzSortingDirection.getByBicsName(domReader.getString()));
        } else if ("PREDEFINED_MEMBERS_ORDER".equals(sortingTagName)
              && domReader.hasChildren()) {
          domReader.firstChild();
          // For a structure parent, each child with a type attribute becomes a structure member. A
          // known name reuses the registered member; an unknown one is registered as a formula or
          // a selection according to its type.
          if (parentElement instanceof SzStructure) {
            do {
              if (domReader.hasAttribute("type")) {
                final String name = domReader.getAttributeString("name");

                SzStructureMember structureMember = null;
                if (_elementFactory.existsElement(name)) {
                  structureMember = _elementFactory.getStructureMember(name);
                } else {
                  final String type = domReader.getAttributeString("type");

                  if ("FORMULA".equals(type)) {
                    structureMember = _elementFactory.getFormula(name);
                  } else {
                    structureMember = _elementFactory.getSelection(name);
                  }
                }

                // The member is linked to the sorting's structure only when it has no structure
                // yet.
                if (structureMember.getStructure() == null) {
                  structureMember.setStructure((SzStructure)parentElement);
                }

                sorting.getPredefinedMembersOrder().add(structureMember);
              }

            } while (domReader.next());

          } else {

            // For other parents, each child is parsed as a characteristic member and appended,
            // even when parseMember returns null.
            do {
              sorting.getPredefinedMembersOrder().add(parseMember(domReader));

            } while (domReader.next());

          }
          domReader.childrenCompleted();
        } else if ("PRESENTATION".equals(sortingTagName)) {
          sorting.setPresentation(SzPresentationType.getByBicsName(domReader.getString()));
        } else if ("DATA_CELL".equals(sortingTagName) && domReader.hasChildren()) {
          domReader.firstChild();
          if ("MEMBERS".equals(domReader.getName()) && domReader.hasChildren()) {
            domReader.firstChild();

            SzStructureMember strucMem1 = null;
            final String type = domReader.getAttributeString("type");
            // The first member is a formula when typed FORMULA. Otherwise a known name is cast to
            // a structure member, and an unknown one is registered as a formula.
            if ("FORMULA".equals(type)) {
              strucMem1 = _elementFactory.getFormula(domReader.getAttributeString("name"));
            } else {
              final String uid = domReader.getAttributeString("name");
              if (_elementFactory.existsElement(uid)) {
                strucMem1 = (SzStructureMember) _elementFactory.getElement(uid);
              } else {
                strucMem1 = _elementFactory.getFormula(uid);
              }
            }

            SzStructureMember strucMem2 = null;
            // An optional second member is requested as a selection, and further siblings are not
            // read.
            if (domReader.next()) {
              strucMem2 = _elementFactory.getSelection(domReader.getAttributeString("name"));
            }
            domReader.childrenCompleted();

            if (strucMem2 == null) {
              // Uses the same key scheme as parseDataCell, so the sorting and the cell definitions
              // resolve the same cell name.
              sorting.setCell(_elementFactory.getCell(strucMem1.getUid() + "C"));
            } else {
              sorting.setCell(_elementFactory.getCell(strucMem1.getUid() + "/" + strucMem2.getUid()));
            }
          }
          domReader.childrenCompleted();
        } else if ("MEMBER_CONTEXT".equals(sortingTagName) && domReader.hasChildren()) {
          domReader.firstChild();
          do {
            sorting.getMemberContext().add(parseMember(domReader));
          } while (domReader.next());
          domReader.childrenCompleted();
        } else if ("PATH".equals(sortingTagName) && domReader.hasChildren()
            && parentElement != null) {
          domReader.firstChild();
          do {
            sorting.addAttribute(_elementFactory.getAttribute(parentElement.getUid() + "/"
                + domReader.getString()));

          } while (domReader.next());
          domReader.childrenCompleted();
        }
      } while (domReader.next());
      domReader.childrenCompleted();

    }
    return sorting;
  }

  /**
   * Fills the structure registered earlier. Its first child is read without a check, and each tag
   * sets one aspect. FORMULA_MEMBERS and MEMBERS fill the structure's formulas and member list.
   */
  private void parseStructure(final IDomReader domReader, final String name) {
    SzStructure structure = _elementFactory.getStructure(name);
    parseTextAttribute(domReader, structure);
    domReader.firstChild();
    do {
      final String tagName = domReader.getName();
      if ("PRESENTATIONS".equals(tagName) && domReader.hasChildren()) {
        parsePresentations(domReader, structure.getPresentations());
      } else if ("MEMBER_ACCESS".equals(tagName) && domReader.hasChildren()) {
        structure.setMemberAccess(parseMemberAccess(domReader, structure));
      } else if ("HIERARCHY".equals(tagName)) {
        structure.setHierarchy(parseDrillDownHierarchy(domReader, structure));
      } else if ("ZERO_SUPPRESSION_GROUPING".equals(tagName)) {
        structure.setZeroSuppressionGrouping(domReader.getBoolean());
      } else if ("GIS".equals(tagName)) {
        structure.setGis(parseGis(domReader, structure));
      } else if ("VISUALIZATION_LEVEL".equals(tagName)) {
        structure.setVisualizationLevel(SzVisualizationLevel.getByBicsName(domReader.getString()));
      } else if ("SELECTION".equals(tagName) && domReader.hasChildren()) {
        structure.setSelectionPresentation(parseSelectionPresentation(domReader, structure));
      } else if ("RESULT_SET".equals(tagName) && domReader.hasChildren()) {
        structure.setResultSet(parseResultSet(domReader, structure));
      } else if ("CUSTOM_PARAMETERS".equals(tagName) && domReader.hasChildren()) {
        structure.setCustomParameters(parseCustomParameters(domReader));
      } else if ("FORMULA_MEMBERS".equals(tagName) && domReader.hasChildren()) {
        parseFormulas(domReader, structure);
      } else if ("CONTAINS_KEYFIGURES".equals(tagName)) {
        structure.setContainsKeyFigures(domReader.getBoolean());
      } else if ("MEMBERS".equals(tagName) && domReader.hasChildren()) {
        parseStructureMembers(domReader, structure);
      }

    } while (domReader.next());
    domReader.childrenCompleted();
  }

  /**
   * Only MEMBER children are read. A known name is reused as a structure member; an unknown one is
   * registered as a selection.
   */
  private void parseStructureMembers(final IDomReader domReader, final SzStructure structure) {
    domReader.firstChild();
    do {
      if ("MEMBER".equals(domReader.getName())) {
        final String structureMemberUid = domReader.getAttributeString("name");

        SzStructureMember structureMember = null;
        if (_elementFactory.existsElement(structureMemberUid)) {
          structureMember = _elementFactory.getStructureMember(structureMemberUid);
        } else {
          structureMember = _elementFactory.getSelection(structureMemberUid);
        }

        // Unlike the data cell condition path, the structure link is set unconditionally here,
        // overwriting any earlier assignment.
        structureMember.setStructure(structure);

        if (domReader.hasAttribute("alternativeName")) {
          structureMember
              .setAlternativeName(domReader.getAttributeString("alternativeName"));
        }
        parseTextAttribute(domReader, structureMember);
        if (domReader.hasChildren()) {
          domReader.firstChild();
          // Only the first child is checked for a node type.
          if ("NODE_TYPE".equals(domReader.getName())) {
            structureMember.setNodeType(new SzNodeType(domReader.getString()));
          }
          domReader.childrenCompleted();
        }

        structure.addMember(structureMember);
      }
    } while (domReader.next());
    domReader.childrenCompleted();
  }

  /**
   * Text goes onto the language object that the element returns for the application's localization
   * service. Without a text attribute the element is left unchanged.
   */
  private void parseTextAttribute(final IDomReader domReader, final ISzHasTexts element) {
    if (domReader.hasAttribute("text")) {
      element.getLanguage(_application.getLocalizationService()).setText(
          domReader.getAttributeString("text"));
    }
  }

  /**
   * A missing alternativeName attribute leaves the element's current alternative name in place.
   */
  private void parseAlternativeName(final IDomReader domReader,
      final ISzHasAlternativeName element) {
    if (domReader.hasAttribute("alternativeName")) {
      element.setAlternativeName(domReader.getAttributeString("alternativeName"));
    }
  }

  /**
   * A formula of the same name may already have been requested from the factory in the first pass.
   * Its alternative name and root element are therefore reset before reading, so only what this
   * element carries remains.
   */
  private void parseFormulas(final IDomReader domReader, final SzStructure structure) {
    domReader.firstChild();
    do {
      final SzFormula formula =
          _elementFactory.getFormula(domReader.getAttributeString("name"));
      if (domReader.hasAttribute("alternativeName")) {
        formula.setAlternativeName(domReader.getAttributeString("alternativeName"));
      } else {
        formula.setAlternativeName(null);
      }
      formula.setRootElement(null);

      parseTextAttribute(domReader, formula);
      if (domReader.hasChildren()) {
        domReader.firstChild();
        do {
          final String tagName = domReader.getName();
          if ("VALUE_TYPE".equals(tagName)) {
            formula.setValueType(SzValueType.getByBicsName(domReader.getString()));
          } else if ("EVALUATE_AFTER_CALCULATIONS".equals(tagName)) {
            formula.setEvaluateAfterCalculations(domReader.getBoolean());
          } else if ("ELEMENT".equals(tagName)) {
            // The formula tree is parsed from the ELEMENT child by the recursive
            // parseFormulaElement. A later ELEMENT replaces an earlier root.
            formula.setRootElement(parseFormulaElement(domReader));
          }
        } while (domReader.next());
        domReader.childrenCompleted();
      }
    } while (domReader.next());
    domReader.childrenCompleted();
  }

  /**
   * Builds one formula node from the type attribute. OPERATOR recurses into its operands, NUMBER
   * yields a typed constant, and CHARACTERISTIC_MEMBER and the structure member type yield
   * structure members. Every other type throws NotSupportedException.
   */
  private ISzFormulaElement parseFormulaElement(final IDomReader domReader) {
    final String type = domReader.getAttributeString("type");
    if (type.equals("OPERATOR")) {
      SzOperator operator = null;
      if (domReader.hasChildren()) {
        domReader.firstChild();
        do {
          // An OPERATOR child names the operator. Its operands sit one level deeper, under its
          // first child. When there are several OPERATOR children, the last one is returned.
          if ("OPERATOR".equals(domReader.getName())) {
            operator = new SzOperator(SzFormulaOperator.getByBicsName(domReader
                .getAttributeString("name")));
            if (domReader.hasChildren()) {
              domReader.firstChild();
              if (domReader.hasChildren()) {
                domReader.firstChild();
                do {
                  operator.addOperand(parseFormulaElement(domReader));
                } while (domReader.next());
                domReader.childrenCompleted();
              }
              domReader.childrenCompleted();
            }
          }
        } while (domReader.next());
        domReader.childrenCompleted();
      }
      return operator;
    } else if (type.equals("NUMBER")) {
      final SzValueType valueType =
          SzValueType.getByBicsName(domReader.getAttributeString("valueType"));
      Object value = null;

      // The value is read with the accessor that matches the value type. A type outside these five
      // leaves a null value in the constant.
      if (valueType == SzValueType.Integer) {
        value = domReader.getAttributeInt("value");
      } else if (valueType == SzValueType.Double) {
        value = new Double(domReader.getAttributeDouble("value"));
      } else if (valueType == SzValueType.CalendarDay) {
        value = domReader.getAttributeCalendarDay("value");
      } else if (valueType == SzValueType.Timespan) {
        value = domReader.getAttributeTimeSpan("value");
      } else if (valueType == SzValueType.DateTime) {
        value = domReader.getAttributeDateTime("value");
      }

      return new SzConstant(value, valueType);
    } else if (type.equals("OBJECT")) {
      throw new NotSupportedException();

    } else if (type.equals("CHARACTERISTIC_MEMBER")) {
      domReader.firstChild();
      final SzStructureMember structureMember;
      // A FORMULA-typed member resolves to a formula, and any other type resolves to a selection.
      if (domReader.getAttributeString("type").equals("FORMULA")) {
        structureMember =
            _elementFactory.getFormula(domReader.getAttributeString("name"));
      } else {
        structureMember =
            _elementFactory.getSelection(domReader.getAttributeString("name"));
      }

      domReader.childrenCompleted();
      return structureMember;
    } else if(type.equals(QueryViewDomElements.STRUCTURE_MEMBER)) {
      // The structure member type uses the constant from QueryViewDomElements and resolves the
      // first child's name through getStructureMember.
      domReader.firstChild();
      final SzStructureMember structureMember =
          _elementFactory.getStructureMember(domReader.getAttributeString("name"));

      domReader.childrenCompleted();
      return structureMember;
    } else if (type.equals("VARIABLE")) {
      throw new NotSupportedException();
    } else {
      throw new NotSupportedException();
    }
  }

  /**
   * Each child selects an axis of the query through its name attribute. Axes without children are
   * fetched but left unchanged.
   */
  private void parseAxes(final IDomReader domReader, final SzQuery query) {
    if (domReader.hasChildren()) {
      domReader.firstChild();

      do {
        final SzAxis axis =
            query.getAxis(SzAxisName.getByBicsName(domReader.getAttributeString("name")));
        if (domReader.hasChildren()) {
          parseAxisContent(domReader, axis);
        }

      } while (domReader.next());
      domReader.childrenCompleted();
    }
  }

  /**
   * Axis characteristics are listed by element text. Names whose element is not axis content are
   * skipped, and the rest are added in document order.
   */
  private void parseAxisContent(final IDomReader domReader, final SzAxis axis) {
    domReader.firstChild();
    do {

      final String tagName = domReader.getName();
      if ("CHARACTERISTICS".equals(tagName) && domReader.hasChildren()) {
        domReader.firstChild();
        do {
          final String name = domReader.getString();
          ISzElement element = _elementFactory.getElement(name);
          if (element instanceof ISzAxisContent) {
            axis.addContent((ISzAxisContent) element);
          }
        } while (domReader.next());
        domReader.childrenCompleted();
      } else if ("HIERARCHY".equals(tagName) && domReader.hasChildren()) {
        // Only ACTIVE and DRILL_LEVEL are read into the axis hierarchy.
        axis.setHierarchy(parseAxisHierarchy(domReader));
      } else if ("SYMMETRIC_DRILL_MODE".equals(tagName)) {
        axis.setSymmetricDrill(domReader.getBoolean());
      } else if ("RESULT_POSITION".equals(tagName)) {
        axis.setResultPosition(SzAlignment.getByBicsName(domReader.getString()));
      } else if ("ZERO_SUPPRESSION_MODE".equals(tagName)) {
        axis.setZeroSuppressionMode(SzZeroSuppressionMode.getByBicsName(domReader.getString()));
      } else if ("ZERO_SUPPRESSION_ON_DATA_ENTRY_ENABLED_DATA_CELLS".equals(tagName)) {
        axis.setZeroTupleSuppressionOnDataEntryEnabledDataCells(domReader.getBoolean());
      } else if ("CUSTOM_PARAMETERS".equals(tagName) && domReader.hasChildren()) {
        axis.setCustomParameters(parseCustomParameters(domReader));
      }
    } while (domReader.next());
    domReader.childrenCompleted();
  }

  /**
   * Reads the first child without checking, so the caller must ensure that children exist, as
   * parseAxisContent does.
   */
  private SzAxisHierarchy parseAxisHierarchy(final IDomReader domReader) {
    domReader.firstChild();
    final SzAxisHierarchy hierarchy = new SzAxisHierarchy();
    do {
      final String subTagName = domReader.getName();
      if ("ACTIVE".equals(subTagName)) {
        hierarchy.setActive(domReader.getBoolean());
      } else if ("DRILL_LEVEL".equals(subTagName)) {
        hierarchy.setDrillLevel((int) domReader.getInt());
      }
    } while (domReader.next());
    domReader.childrenCompleted();

    return hierarchy;
  }

  /**
   * Fetches the query named by the attribute, records that name in its component info and sets the
   * owner, the dates and the changer from the child elements. Due date and creation and update
   * times are read as date-times.
   */
  private SzQuery parseQuery(final IDomReader domReader) {
    final String name = domReader.getAttributeString("name");
    final SzQuery query = _elementFactory.getQuery(name);
    query.getComponentInfo().setName(name);
    parseTextAttribute(domReader, query);
    if (domReader.hasChildren()) {
      domReader.firstChild();
      do {
        final String tagName = domReader.getName();

        if ("DUE_DATE".equals(tagName)) {
          query.setDueDate(domReader.getDateTime());
        } else if ("CREATED_BY".equals(tagName)) {
          query.getComponentInfo().setOwner(domReader.getString());
        } else if ("CREATED_ON".equals(tagName)) {
          query.getComponentInfo().setCreatedOn(domReader.getDateTime());
        } else if ("UPDATED_BY".equals(tagName)) {
          query.getComponentInfo().setChangedBy(domReader.getString());
        } else if ("UPDATED_ON".equals(tagName)) {
          query.getComponentInfo().setUpdatedOn(domReader.getDateTime());
        }
      } while (domReader.next());
      domReader.childrenCompleted();
    }

    return query;
  }

}
