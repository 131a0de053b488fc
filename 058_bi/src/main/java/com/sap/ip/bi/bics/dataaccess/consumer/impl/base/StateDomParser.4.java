package com.sap.ip.bi.bics.dataaccess.consumer.impl.base;
import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.bics.dataaccess.base.ICustomParameterContainerBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.NumberOperator;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvException;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQueryViewInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvCharacteristicInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvSortingInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy.IDrillManagerBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy.IDrillManagerNodeInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy.IDrillManagerOperationInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.ITransientHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.ITransientHierarchyRepository;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvResultSetAccessMode;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvException;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvStructureContext;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvThreshold;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvDrillOperation;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelectorServiceDescriptionGeneric;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.ILevel;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;
import java.util.Iterator;

/**
 * Reads serialized state nodes into characteristics, drill managers and exceptions. Every
 * firstChild is paired with childrenCompleted so the reader returns to the parent level before the
 * caller calls next.
 */
public class StateDomParser implements IStateDomParser
{
  private boolean parseCharacteristicNode(ICharacteristic characteristic, IDomReader domReader, boolean defaultState)
  {
    if (parseAttributeContainerNode(characteristic, domReader, defaultState))
    {
      return true;
    }
    String tagName = domReader.getName();
    if (tagName.equals("HIERARCHY"))
    {
      if(domReader.hasAttribute("dueDate")){
        characteristic.setHierarchyDueDate(domReader.getAttributeCalendarDay("dueDate"));
      }
      String name = domReader.getAttributeString("name");
      if (name != null && name.length() > 0)
      {
        IMdHierarchy mdHierarchy = getHierarchy(characteristic, domReader, defaultState, name);
        // An unresolvable hierarchy still counts as handled: the current hierarchy stays assigned
        // and the child nodes are not parsed.
        if(mdHierarchy == null){
          return true;
        }
        characteristic.setHierarchy(mdHierarchy);
      }
      else if (!domReader.hasChildren() && characteristic.getHierarchy() != null && characteristic.supportsFlatMode())
      {
        characteristic.setHierarchy(null); // reset to flat mode
      }
      if (characteristic.getHierarchy() != null)
      {
        if (domReader.hasChildren())
        {
          parseHierarchy(characteristic.getHierarchy(), domReader, defaultState);
        }
      }
      return true;
    }
    return false;
  }

  private IMdHierarchy getHierarchy(ICharacteristic characteristic, IDomReader domReader, boolean defaultState,
      String name)
  {
    String version = domReader.getAttributeString("version");
    IMdHierarchy mdHierarchy = characteristic.getMdHierarchy(name, version);
    // Fallback for hierarchies not in metadata: the definition must come from the transient
    // repository, and either one being absent is treated as a programming error.
    if(mdHierarchy == null && characteristic.supportsTransientHierarchies()){
      ITransientHierarchyRepository repository = ((ISelectorServiceDescriptionGeneric)characteristic.getSelector().getServiceDescription()).getTransientHierarchyRepository();
      if(repository == null){
        throw new BicsProgrammErrorException("There is no repository for transient hierarchies!");
      }
      String characteristicName = null;
      // Without the attribute the repository is queried with a null characteristic name.
      if(domReader.hasAttribute("characteristic")){
        characteristicName = domReader.getAttributeString("characteristic");
      }
      IDomReader definition = repository.getTransientHierarchy(characteristicName, name);
      if(definition == null){
        throw new BicsProgrammErrorException("There is no definition for transient hierarchy in repository");
      }
      String hierarchyName = domReader.getAttributeString("name");
      String text = domReader.getAttributeString("text");
      ITransientHierarchy transientHierarchy = characteristic.createTransientHierarchy(hierarchyName, text);
      parseTransientHierarchy(transientHierarchy,domReader,defaultState);
      characteristic.addTransientHierarchy(transientHierarchy);
      // The lookup is repeated after registration and may still return null.
      mdHierarchy = characteristic.getMdHierarchy(name, version);
    }
    return mdHierarchy;
  }

  private boolean parseQvCharacteristicNode(IQvCharacteristicInternal characteristic, IDomReader domReader,
      boolean defaultState)
  {
    // Set before dispatching; only the formula branches and the unmatched path switch it back to
    // false.
    characteristic.setInDeserializationMode(true);

    if (parseCharacteristicNode(characteristic, domReader, defaultState))
    {
      return true;
    }
    String tagName = domReader.getName();
    if (tagName.equals("RESULT_SET"))
    {
      IQvResultSetAccessMode rsam;
      if (domReader.hasAttribute("mode") && characteristic.supportsResultSetAccessModes())
      {
        rsam = (IQvResultSetAccessMode) characteristic.getResultSetAccessModes().get(domReader.getAttributeString("mode"));
        if (rsam != null)
        {
          characteristic.setResultSetAccessMode(rsam);
        }
      }

      domReader.firstChild();

      do
      {
        tagName = domReader.getName();
        if (tagName.equals("SORTING"))
        {
          if (characteristic.supportsResultSetSorting()
              && characteristic.getResultSetSorting() instanceof IQvSortingInternal)
          {
            parseQvSorting((IQvSortingInternal) characteristic.getResultSetSorting(), domReader, defaultState);
          }
        }
        else if (tagName.equals("RESULT_VISIBILITY"))
        {
          characteristic.setResultVisibility(Visibility.get(domReader.getString()));
        }
        else if (tagName.equals("PRESENTATIONS"))
        {
          parsePresentations(characteristic, domReader, PresentationType.RESULT_SET);
        }
        else if (tagName.equals("ATTRIBUTES"))
        {
          // When a binding is given the result set attributes follow the bound presentation type,
          // and the ATTRIBUTE list is ignored.
          PresentationType binding = PresentationType.get(domReader.getAttributeString("binding"));
          characteristic.bindAttributePresentationType(PresentationType.RESULT_SET, binding);
          if (binding == null)
          {
            // read only if binding is not specified
            readListObjectReferences(domReader, "ATTRIBUTE", characteristic.getResultSetAttributes(),
                characteristic.getAttributes());
          }
        }
      }
      while (domReader.next());
      domReader.childrenCompleted();
      return true;
    }
    else if ("INACTIVE_FORMULA_MEMBERS".equals(tagName))
    {
      if (characteristic.getFormulaCapabilities().supportsNewFormulas())
      {
        if (domReader.hasChildren())
        {
          // Existing disabled formulas are only cleared when new entries follow; an empty node
          // leaves them as they were.
          characteristic.getFormulaCapabilities().getDisabledFormulas().clear();
          domReader.firstChild();
          do
          {
            characteristic.getFormulaCapabilities().getDisabledFormulas()
                .put(domReader.getAttributeString("MEMBER"), domReader.getAttributeString("STATE"));
          }
          while (domReader.hasMoreElements() && domReader.next());

          domReader.childrenCompleted();
        }
        characteristic.setInDeserializationMode(false);
        return true;
      }
    }
    else if ("FORMULA_MEMBERS".equals(tagName))
    {
      if (characteristic.getFormulaCapabilities().supportsNewFormulas())
      {
        readOrderedListObjectDetails(domReader, defaultState, "MEMBER",
            characteristic.getFormulaCapabilities().getFormulaMembers());

        if (characteristic.supportsResultSetSorting())
        {
          IModifiableList<IInfoObjectMember> list = null;
          // The active hierarchy's own sorting takes precedence over the characteristic's result
          // set sorting.
          if (characteristic.isHierarchyAssigned() && characteristic.getHierarchy() != null
              && characteristic.getHierarchy().isActive())
          {
            list = characteristic.getHierarchy().getResultSetSorting().getPredefinedMembersOrder();
          }
          else
          {
            list = characteristic.getResultSetSorting().getPredefinedMembersOrder();
          }
          if (list != null)
          {
            // Literal placeholders in the predefined order are swapped for the formula member with
            // the same name; if several formula members share the name, the last one wins.
            for (int i = 0; i < list.size(); i++)
            {
              IInfoObjectMember member = list.get(i);
              if (member.getType().equals(MemberType.LITERAL_MEMBER))
              {
                // replace the literal placeholder by the formula member of the same name
                for (Iterator iterator = characteristic.getFormulaCapabilities().getFormulaMembers()
                    .iterator(); iterator.hasNext();)
                {
                  IQvCharacteristicMember member1 = (IQvCharacteristicMember) iterator.next();
                  if (((IInfoObjectMember) member1).getName().equals(member.getName()))
                  {
                    list.set(i, member1);
                  }
                }
              }
            }
          }
        }
        characteristic.setInDeserializationMode(false);
        return true;
      }
    }
    characteristic.setInDeserializationMode(false);
    return false;
  }

  public boolean parseDrillManager(IDrillManagerBase drillManager, IDomReader domReader, boolean defaultState)
  {
    // Reset comes first, so a node without DRILL_OPERATIONS leaves the drill manager in its reset
    // state; only the first DRILL_OPERATIONS child is processed.
    drillManager.reset();
    if (domReader.hasChildren())
    {
      domReader.firstChild();
      do {
        if ("DRILL_OPERATIONS".equals(domReader.getName()))
        {
          parseDrillOperations(drillManager, domReader);
          break;
        }
      }
      while (domReader.next());
      domReader.childrenCompleted();
      return true;
    }
    return true;
  }

  private void parseDrillOperations(IDrillManagerBase drillManager,IDomReader domReader)
  {
    if(domReader.hasAttribute("DRILL_LEVEL")){
      // The global drill level is applied before the per-node operations, so node-specific
      // settings below override it.
      drillManager.drillToLevel((int)domReader.getAttributeInt("DRILL_LEVEL"));
    }
    if(domReader.hasAttribute("useHierarchySettings")){
      drillManager.setApplyNodeVisibilitySettings(domReader.getAttributeBoolean("useHierarchySettings"));
    }
    if (domReader.hasChildren())
    {
      domReader.firstChild();
      // One operation object is reused for every DRILL_OPERATION child, so its drill state and
      // levels are reset per node before that node's children are read.
      IDrillManagerOperationInternal operation = drillManager.createDrillManagerOperation();
      drillManager.setup();
      do {
        if ("DRILL_OPERATION".equals(domReader.getName()))
        {
          String memberName = domReader.getAttributeString("name");
          String nodeTypeName = domReader.getAttributeString("nodeType");
          ICharacteristicMember member = drillManager.getHierarchy().getNode(nodeTypeName, memberName);
          // Members that cannot be resolved in the hierarchy, or that have no drill manager node,
          // are skipped silently.
          if (member != null)
          {
              IDrillManagerNodeInternal node = drillManager.getNode(member);
              if (node != null)
              {
                operation.setNode(node);
                operation.setDrillState(null);
                operation.setLevels(0);
                // An operation without child elements changes nothing for its node.
                if (domReader.hasChildren())
                {
                  domReader.firstChild();
                  do {

                    if ("DRILL_STATE".equals(domReader.getName()))
                    {
                      operation.setDrillState(Hierarchy.DrillState.get(domReader.getString()));
                    }
                    else if ("DRILL_LEVEL".equals(domReader.getName())){
                      operation.setLevels((int)domReader.getInt());
                    }
                  }
                  while (domReader.next());
                  domReader.childrenCompleted();
                  if (operation.getNode() != null)
                  {

                    // Only COLLAPSED collapses the node; any other or missing state drills to the
                    // read level, which is 0 when no DRILL_LEVEL element was given.
                    if (operation.getDrillState() == Hierarchy.DrillState.COLLAPSED)
                    {
                      operation.getNode().setDrillState(Hierarchy.DrillState.COLLAPSED);
                    }
                    else
                    {
                      operation.getNode().drillToLevel(operation.getLevels());
                    }
                  }
                }
              }
          }


        }
      }
      while (domReader.next());
      domReader.childrenCompleted();
    }

  }

  public boolean parseQvDrillOperation(IQvDrillOperation drillOperation, IDomReader domReader, boolean defaultState)
  {
    boolean changed = false;
    // Any child content counts as a change, even if no known tag is found.
    if (domReader.hasChildren())
    {
      changed = true;
      domReader.firstChild();
      do
      {
        String tagName = domReader.getName();
        if ("DRILL_STATE".equals(tagName))
        {
          drillOperation.setDrillState(Hierarchy.DrillState.get(domReader.getString()));
        }
        else if ("DRILL_LEVEL".equals(tagName))
        {
          drillOperation.setDrillLevel((int)domReader.getInt());
        }
        else if ("PATH".equals(tagName))
        {
          // The path is rebuilt from scratch; if any member names an unknown characteristic,
          // reading stops and the path is cleared again, so a partial path is never kept.
          drillOperation.clearDrillPath();
          if (domReader.hasChildren())
          {
            boolean invalid = false;
            domReader.firstChild();
            do
            {
              tagName = domReader.getName();
              if ("MEMBER".equals(tagName))
              {
                String charName = domReader.getAttributeString("characteristic");
                IQvCharacteristic infoObject = drillOperation.getQueryView().getCharacteristic(
                    charName);
                if (infoObject == null)
                {
                  invalid = true;
                }
                else
                {
                  drillOperation.addDrillPathMember((IQvCharacteristicMember) getInfoObjectMember(infoObject, domReader));
                }
              }
            }
            while (domReader.next() && !invalid);
            domReader.childrenCompleted();
            if (invalid)
            {
              drillOperation.clearDrillPath();
            }
          }
        }
      }
      while (domReader.next());
      domReader.childrenCompleted();

    }
    // Listeners are only notified for user state, not while loading the default state.
    if (!defaultState && changed && drillOperation.getQueryView() instanceof IQueryViewInternal)
    {
      ((IQueryViewInternal) drillOperation.getQueryView())
          .notifyChangedDrillOperations();
    }
    return changed;
  }

  private boolean parseLevel(ILevel level, IDomReader domReader, boolean defaultState)
  {
    if (domReader.hasAttribute("visible"))
    {
      level.setVisible(domReader.getAttributeBoolean("visible"));
    }
    else
    {
      // A missing "visible" attribute means the level is shown.
      level.setVisible(true);
    }
    return true;
  }

  public boolean parseQvException(IQvException exception, IDomReader domReader, boolean defaultState)
  {
    // Design-level settings are only taken over in the default state or when the exception allows
    // changes; ACTIVE and custom parameters below are applied either way.
    if (defaultState || exception.isChangeable())
    {
      exception.setText(domReader.getAttributeString("text"));
    }

    if (domReader.hasChildren())
    {
      domReader.firstChild();
      do
      {
        String tagName = domReader.getName();
        if ("ACTIVE".equals(tagName))
        {
          exception.setActive(domReader.getBoolean());
        }
        else if(tagName.equals("CUSTOM_PARAMETERS")
            && exception instanceof ICustomParameterContainerBase)
        {
          ICustomParameterContainerBase container = (ICustomParameterContainerBase)exception;
          // Custom parameters are read when a container already exists or the node brings new
          // content.
          if (container.getCustomParameterContainer() != null || domReader.hasChildren()){
            parseCustomParameterContainer(container, domReader, defaultState);
          }
        }
        if (defaultState || exception.isChangeable())
        {
          if ("EVALUATE_AFTER_CALCULATIONS".equals(tagName))
          {
            exception.setEvaluationAfterCalculations(domReader.getBoolean());
          }
          else if ("APPLY_TO_DATA_CELL".equals(tagName))
          {
            exception.setApplyAlertLevelToDataCells(domReader.getBoolean());
          }
          else if ("AXIS_TO_APPLY_ALERT_LEVELS".equals(tagName))
          {
            exception.setAxisToApplyAlertLevels(QvException.AxisToApplyAlertLevels.get(domReader.getString()));
          }
          else if ("DATA_CELLS".equals(tagName))
          {
            if (domReader.hasChildren())
            {
              domReader.firstChild();
              do
              {
                tagName = domReader.getName();
                if ("CHARACTERISTIC".equals(tagName))
                {
                  String name = domReader.getAttributeString("name");
                  // The named characteristic is expected to be a structure; an unknown name is
                  // skipped.
                  IQvStructure structure = (IQvStructure) exception.getQueryView().getCharacteristic(name);
                  if (structure != null)
                  {
                    IQvStructureContext context = exception.getStructureContext(structure);
                    parseQvStructureContext(context, domReader, defaultState);
                  }
                }
              }
              while (domReader.next());
              domReader.childrenCompleted();
            }
          }
          else if ("CHARACTERISTICS".equals(tagName))
          {
            if (defaultState || exception.isChangeable())
            {
              QvException.CharacteristicContextOperator defaultOperator = null;
              String operator = domReader.getAttributeString("defaultOperator");
              if (operator != null)
              {
                defaultOperator = QvException.CharacteristicContextOperator.get(operator);
              }
              // A missing or unrecognized operator falls back to ANY.
              if (defaultOperator == null)
              {
                defaultOperator = QvException.CharacteristicContextOperator.ANY;
              }
              exception.setDefaultCharacteristicContextOperator(defaultOperator);
              readListObjectDetails(domReader, defaultState, "CHARACTERISTIC", exception.getCharacteristicContext());
            }
          }
          else if ("THRESHOLDS".equals(tagName))
          {
            if (defaultState || exception.isChangeable())
            {
              // Thresholds are replaced as a whole; every child element becomes one threshold
              // regardless of its tag.
              exception.getThresholds().clear();
              if (domReader.hasChildren())
              {
                domReader.firstChild();
                do
                {
                  IQvThreshold threshold = exception.createThreshold();
                  parseQvThreshold(threshold, domReader, defaultState);
                  exception.getThresholds().add(threshold);
                }
                while (domReader.next());
                domReader.childrenCompleted();
              }
            }
          }
        }
      }
      while (domReader.next());
      domReader.childrenCompleted();
    }
    // Marks the exception as coming from the query design only when the default state is loaded.
    if (defaultState)
    {
      exception.setFromQueryDesign();
    }
    return true;
  }

  private boolean parseQvThreshold(IQvThreshold threshold, IDomReader domReader, boolean defaultState)
  {
    String operatorString = domReader.getAttributeString("type");
    NumberOperator operator = NumberOperator.get(operatorString);
    threshold.setBaseOperator(operator);

    double low = 0.0;
    double high = 0.0;

    if (domReader.hasChildren())
    {
      domReader.firstChild();
      do
      {
        String tagName = domReader.getName();
        if ("VALUE".equals(tagName))
        {
          threshold.setBaseValue(domReader.getDouble());
          // Breaking here means elements after VALUE, such as ALERT_LEVEL, are never read, so an
          // alert level only takes effect when it precedes VALUE.
          break;
        }
        else if ("LOW_VALUE".equals(tagName))
        {
          low = domReader.getDouble();
        }
        else if ("HIGH_VALUE".equals(tagName))
        {
          high = domReader.getDouble();
        }
        else if ("ALERT_LEVEL".equals(tagName))
        {
          String alertLevelString = domReader.getString();
          QvException.AlertLevel level = QvException.AlertLevel.get(alertLevelString);
          threshold.setAlertLevel(level);
        }
      }
      while (domReader.next());
      domReader.childrenCompleted();

      // Runs after the loop, so LOW_VALUE and HIGH_VALUE may come in either order; a missing bound
      // stays 0.0, e.g. only LOW_VALUE 10 gives the interval (10, 0.0).
      if (operator.getNumberOfParameters() == 2)
      {
        threshold.setBaseIntervall(low, high);
      }
      return true;
    }
    // Without children only the base operator is set and false is returned.
    return false;
  }

  private boolean parseQvStructureContext(IQvStructureContext context, IDomReader domReader, boolean defaultState)
  {
    if (domReader.hasChildren())
    {
      domReader.firstChild();
      do
      {
        String tagName = domReader.getName();
        if ("SOURCE".equals(tagName))
        {
          // A SOURCE without children or of type ALL_MEMBERS selects all members; otherwise only
          // the first MEMBER child is used.
          if (domReader.hasChildren() && !"ALL_MEMBERS".equals(domReader.getAttributeString("type")))
          {
            domReader.firstChild();
            do
            {
              tagName = domReader.getName();
              if ("MEMBER".equals(tagName))
              {
                context.setMember(context.getStructure().getMember(domReader.getAttributeString("name")));
                break;
              }
            }
            while (domReader.next());
            domReader.childrenCompleted();
          }
          else
          {
            context.setAllMembers();
          }
        }
        else if ("TARGET".equals(tagName))
        {
          // Same rule as for SOURCE: only the first MEMBER child is taken as the target.
          if (domReader.hasChildren() && !"ALL_MEMBERS".equals(domReader.getAttributeString("type")))
          {
            domReader.firstChild();
            do
            {
              tagName = domReader.getName();
              if ("MEMBER".equals(tagName))
              {
                context.setTargetMember(context.getStructure().getMember(domReader.getAttributeString("name")));
                break;
              }
            }
            while (domReader.next());
            domReader.childrenCompleted();
          }
          else
          {
            context.setTargetAllMembers();
          }
        }
      }
      while (domReader.next());
      domReader.childrenCompleted();
      return true;
    }
    return false;
  }
}
