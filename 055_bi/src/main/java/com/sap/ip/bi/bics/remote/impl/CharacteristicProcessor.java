/*
 * Converts a query view's characteristics, axes, selections and members into web-service element
 * objects, and applies web-service axis layouts back onto the query view as drill-down commands.
 * All work goes through the inherited query view qv, and messages go through the inherited
 * msgProducer. The container builders (createCharacteristicWithMembers, getValueHelp) set property
 * keys and descriptions first, then call setMembers, which reads those keys back from the
 * container. setMembers produces either hierarchy nodes from a drill manager or a flat member list
 * capped by a count. Both paths fill each member's property values through populateMember.
 */
package com.sap.ip.bi.bics.remote.impl;

import com.sap.ip.bi.base.application.ApplicationProperties;
import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.command.ICommandParameterList;
import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.bics.dataaccess.base.IRestrictedModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.command.IQvCommandFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.IDrillManager;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.IDrillManagerNode;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelection;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.remote.Localization;
import com.sap.ip.bi.bics.remote.elements.WsAxisCharacteristic;
import com.sap.ip.bi.bics.remote.elements.WsCharacteristic;
import com.sap.ip.bi.bics.remote.elements.WsCharacteristicInput;
import com.sap.ip.bi.bics.remote.elements.WsMember;
import com.sap.ip.bi.bics.remote.elements.WsMemberContainer;
import com.sap.ip.bi.bics.remote.elements.WsMemberLimit;
import com.sap.ip.bi.bics.remote.elements.WsMemberLimitCount;
import com.sap.ip.bi.bics.remote.elements.WsMemberLimitDrillLevel;
import com.sap.ip.bi.bics.remote.elements.WsMemberNode;
import com.sap.ip.bi.bics.remote.elements.filter.WsFilterCapableObject;
import com.sap.ip.bi.bics.remote.elements.resultset.WsAxis;
import com.sap.ip.bi.bics.remote.impl.rmi.ApplicationCreationException;
import com.sap.ip.bi.bics.remote.impl.rmi.EmptyMandatoryVariableException;
import com.sap.ip.bi.bics.remote.impl.rmi.MissingQueryException;
import com.sap.ip.bi.bics.remote.impl.rmi.QueryInstantiationException;
import com.sap.ip.bi.bics.remote.impl.rmi.SampleValuesException;
import com.sap.ip.bi.bics.remote.impl.rmi.cc.IConnectionContext;
import com.sap.ip.bi.bics.remote.impl.rmi.msg.IBicsRemoteMessageProducer;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CharacteristicProcessor extends AbstractQvProcessor
{
  /**
   * Filter-type codes for getValueHelp, which compares only against FILTER_TYPE_STATIC, so any
   * other value, FILTER_TYPE_DYNAMIC included, selects the characteristic's selection state.
   */
  public static final int FILTER_TYPE_STATIC = 0;
  public static final int FILTER_TYPE_DYNAMIC = 1;

  /**
   * Builds the processor from a connection context; every checked exception listed comes from the
   * superclass constructor.
   */
  public CharacteristicProcessor(IConnectionContext cc)
    throws ApplicationCreationException, RemoteException, MissingQueryException, SampleValuesException, QueryInstantiationException, EmptyMandatoryVariableException
  {
    super(cc);
  }

  /**
   * Package-private variant for callers that already hold a query view and message producer.
   */
  CharacteristicProcessor(IQueryView qv, IBicsRemoteMessageProducer msgProducer, String userName)
  {
    super(qv, msgProducer, userName);
  }

  /**
   * Returns one WsCharacteristic per selectable characteristic, in list order, each built from
   * that characteristic's current selection state, so properties cover all of its presentations
   * and attributes; an empty list gives an empty array.
   */
  public WsCharacteristic[] getSelectableCharacteristics()
  {
    IUnmodifiableList characteristics = qv.getSelectableCharacteristics();
    WsCharacteristic[] result = new WsCharacteristic[characteristics.size()];
    int size = characteristics.size();
    for (int i = 0; i < size; ++i)
    {
      result[i] = createWsCharacteristic(((ICharacteristic) characteristics.get(i)).getSelectionState());
    }
    return result;
  }

  /**
   * Returns one member container per characteristic on the given axis, in axis order, each built
   * by createCharacteristicWithMembers.
   */
  public WsMemberContainer[] getCharacteristicsWithMembers(Axis axis)
  {
    IRestrictedModifiableList characteristics = qv.getAxis(axis).getCharacteristics();
    WsMemberContainer[] result = new WsMemberContainer[characteristics.size()];
    int size = characteristics.size();
    for (int i = 0; i < size; ++i)
    {
      IQvCharacteristic characteristic = (IQvCharacteristic) characteristics.get(i);

      result[i] = createCharacteristicWithMembers(characteristic);
    }
    return result;
  }

  /**
   * Builds a container whose property keys list the characteristic's result-set presentations
   * followed by its result-set attributes, with matching descriptions at the same indices.
   * Structures get real members restricted to their selection state with no limit, and every other
   * characteristic gets five placeholder members.
   */
  public WsMemberContainer createCharacteristicWithMembers(IQvCharacteristic characteristic)
  {
    ILocalization localization = qv.getApplication().getLocalization();

    IRestrictedModifiableList presentations = characteristic.getResultSetPresentations();
    IModifiableList attributes = characteristic.getResultSetAttributes();
    
    // Keys and descriptions share one layout: presentations fill indices 0 to p-1 and attributes
    // follow at p onward; with 2 presentations and 3 attributes both arrays have 5 entries.
    String[] propsKey = new String[presentations.size() + attributes.size()];
    String[] propsDesc = new String[presentations.size() + attributes.size()];
    int size = presentations.size();
    
    for(int i = 0; i < size; i++)
    {
      Presentation pres = (Presentation)presentations.get(i);
      
      propsKey[i] = pres.getName();
      // Presentation texts are localized through the application's localization, while attribute
      // texts below are taken as they are.
      propsDesc[i] = pres.getText(localization);
    }
    
    int size1 = attributes.size();
    
    // Attributes are shifted past the presentations, so attribute i lands at index offset + i;
    // with offset 2, the first attribute goes to index 2.
    int offset = presentations.size();
    
    for(int i = 0; i < size1; i++)
    {
      IQvAttribute attibute = (IQvAttribute)attributes.get(i);  
      
      propsKey[i+offset] = attibute.getName();
      propsDesc[i+offset] = attibute.getText();
    }

    WsMemberContainer container = new WsMemberContainer();
    container.setName(characteristic.getName());
    container.setLabelText(characteristic.getText());
    container.setPropertiesKey(propsKey);
    container.setPropertiesDesc(propsDesc);
    // setMembers and setDummyMembers both read the property keys back from the container, so the
    // setters above must run first.
    if (characteristic.isStructure())
      setMembers(characteristic, container, true, null);
    else
      setDummyMembers(characteristic, container);

    return container;
  }

  /**
   * Describes an axis by its converted type and, for each characteristic on it, only its name and
   * label in axis order; no members are included.
   */
  public WsAxis getWsAxis(Axis axis)
  {
    IRestrictedModifiableList characteristics = qv.getAxis(axis).getCharacteristics();

    WsAxisCharacteristic[] result = new WsAxisCharacteristic[characteristics.size()];

    int size = characteristics.size();
    for (int i = 0; i < size; ++i)
    {
      ICharacteristic characteristic = (ICharacteristic) characteristics.get(i);

      result[i] = createWsAxisCharacteristic(characteristic);
    }
    WsAxis wsAxis = new WsAxis();
    wsAxis.setType(ConstantsConverter.convertAxis(axis));
    wsAxis.setCharacteristics(result);
    return wsAxis;
  }

  /**
   * Reorders the query view so that each given axis carries exactly the named characteristics in
   * the given order. Characteristics already placed correctly are left alone, and characteristics
   * on the axis that are not named are moved to the free axis. A null axis argument is skipped
   * entirely.
   */
  public void applyWsAxes(WsAxis rowsAxis, WsAxis columnsAxis) throws RemoteException
  {
    // The incoming type is overwritten so that rows always map to type 0 and columns to type 1,
    // whatever the caller sent; reverseConvertAxis below turns these back into query-view axes.
    if (rowsAxis != null)
      rowsAxis.setType(0);
    if (columnsAxis != null)
      columnsAxis.setType(1);

    WsAxis[] axes = new WsAxis[] { rowsAxis, columnsAxis };

    IQvCommandFactory cmdFactory = qv.getCommandFactory();
    for (WsAxis axe : axes)
    {
      if (axe == null)
        continue;

      WsAxisCharacteristic[] characteristics = axe.getCharacteristics();

      // Collects every requested name, including ones that cannot be placed, so the cleanup pass
      // below does not move those off the axis.
      List characteristicNames = new ArrayList();

      Axis bicsAxis = ConstantsConverter.reverseConvertAxis(axe.getType());
      IQvAxis qvAxis = qv.getAxis(bicsAxis);

      if (characteristics != null)
      {

        for (int j = 0; j < characteristics.length; j++)
        {
          characteristicNames.add(characteristics[j].getName());
          IQvCharacteristic qvChar = qv.getQvCharacteristic(characteristics[j].getName());
          if (qvChar != null)
          {
            // A characteristic that cannot be drilled down is only reported; it is neither moved
            // nor counted as misplaced.
            if (!qvChar.supportsDrillDown())
            {
              msgProducer.addAndWriteQueryChangedMessageOnce(this, Localization._NO_DRILLDOWN, new String[] { characteristics[j].getName() });
            }
            else if (!qvChar.getAxis().getAxisName().equals(bicsAxis) || (qvChar.getIndex() != j))
            {

              msgProducer.writeDebugMessage(this, "Move characteristic '{0}' to axis '{1}' on position '{2}.",
                new Object[] { qvChar.getName(), qvAxis.getAxisName().getName(), j + "" });
              ICommandParameterList cmdParamList = cmdFactory.axisCommands().drillDown(qvChar, qvAxis, j + 1);
              qv.processCommand(cmdParamList);
            }

          }
          else
          {
            // A requested name the query view does not know is only reported; processing continues
            // with the next name.
            msgProducer.addAndWriteQueryChangedMessageOnce(this, Localization._NO_CHAR_ON_AXIS, new String[] { characteristics[j].getName(),
                qvAxis.getAxisName().getName() });
          }
        }
      }
      // If the axis carried no characteristic array, characteristicNames is empty here, so every
      // characteristic currently on the axis is moved to the free axis.
      IRestrictedModifiableList qvCharacteristics = qvAxis.getCharacteristics();
      // Commands are only collected in this loop and run afterwards, so no characteristic leaves
      // the axis while its list is still being walked by index.
      List cmdParamLists = new ArrayList();
      int size = qvCharacteristics.size();
      for (int j = 0; j < size; j++)
      {
        IQvCharacteristic qvChar = (IQvCharacteristic) qvCharacteristics.get(j);

        if (!characteristicNames.contains(qvChar.getName()))
        {

          msgProducer.writeDebugMessage(this, "Move characteristic '{0}' to axis '{1}'", new Object[] { qvChar.getName(), Axis.FREE.getName() });
          ICommandParameterList cmdParamList = cmdFactory.axisCommands().drillDown(qvChar, qv.getAxis(Axis.FREE));
          cmdParamLists.add(cmdParamList);
        }
      }

      int size1 = cmdParamLists.size();
      for (int j = 0; j < size1; j++)
      {
        qv.processCommand((ICommandParameterList) cmdParamLists.get(j));
      }
    }
  }

  /**
   * Lists the query's static filter characteristics, one per component of the selection space,
   * only when that space is a cartesian product; any other selection space yields an empty array.
   */
  public WsCharacteristic[] getStaticCharacteristics()
  {
    ISelection selection = qv.getSelectionSpace();
    if (selection.isCartesianProduct())
    {

      IModifiableList components = selection.getCartesianProduct().getComponents();

      WsCharacteristic[] result = new WsCharacteristic[components.size()];

      int size = components.size();
      for (int i = 0; i < size; ++i)
      {
        IComponentList compList = (IComponentList) components.get(i);

        // Every component must be hosted by a characteristic; otherwise the whole call fails with
        // a RuntimeException instead of returning a partial array.
        if (!(compList.getInfoObject() instanceof ICharacteristic))
        {
          throw new RuntimeException("Selection space contains a component that is not hosted by a Characteristic.");
        }

        result[i] = createWsCharacteristic(compList);
      }
      return result;
    }
    else
    {
      return new WsCharacteristic[0];
    }
  }

  private WsAxisCharacteristic createWsAxisCharacteristic(ICharacteristic characteristic)
  {
    WsAxisCharacteristic axisCharacteristic = new WsAxisCharacteristic();
    axisCharacteristic.setName(characteristic.getName());
    axisCharacteristic.setLabelText(characteristic.getText());
    return axisCharacteristic;
  }

  /**
   * Builds a filter characteristic from a component list, taking its display and input strings
   * from the component, and passes a null key list so that properties cover all presentations and
   * attributes.
   */
  private WsCharacteristic createWsCharacteristic(IComponentList compList)
  {
    ICharacteristic characteristic = (ICharacteristic) compList.getInfoObject();

    WsCharacteristic result = new WsCharacteristic();
    result.setName(characteristic.getName());
    result.setLabelText(characteristic.getText());
    result.setDisplayString(compList.getDisplayString());
    result.setInputString(compList.getInputString());
    setProperties(characteristic, result, null);

    return result;
  }

  /**
   * Collects property names and texts into one map, presentations first and then attributes, so an
   * attribute whose name matches a presentation replaces that presentation's text. With explicit
   * keys the output follows their order, and an unknown key yields a null description plus a
   * query-changed message. Without keys the order is the map's iteration order, which is not
   * defined.
   */
  void setProperties(ICharacteristic characteristic, WsFilterCapableObject filterCapableObject, String[] propsKey)
  {
    Map properties = new HashMap();

    IUnmodifiableList presentations = characteristic.getPresentations();
    int size = presentations.size();
    for (int i = 0; i < size; i++)
    {
      Presentation presentation = (Presentation) presentations.get(i);
      ILocalization localization = qv.getApplication().getLocalization();
      properties.put(presentation.getName(), presentation.getText(localization));
    }

    IUnmodifiableList attributes = characteristic.getAttributes();
    int size1 = attributes.size();
    for (int i = 0; i < size1; i++)
    {
      IAttribute attribute = (IAttribute) attributes.get(i);

      properties.put(attribute.getName(), attribute.getText());
    }

    String[] propertiesKey;
    String[] propertiesDesc;
    if (propsKey != null)
    {
      propertiesKey = new String[propsKey.length];
      propertiesDesc = new String[propsKey.length];
      for (int i = 0; i < propsKey.length; i++)
      {
        propertiesKey[i] = propsKey[i];
        propertiesDesc[i] = (String) properties.get(propsKey[i]);
        if (propertiesDesc[i] == null)
        {
          msgProducer
            .addAndWriteQueryChangedMessageOnce(this, Localization._NO_PROPERTY, new Object[] { filterCapableObject.getName(), propsKey[i] });
        }
      }
    }
    else
    {
      propertiesKey = new String[properties.size()];
      propertiesDesc = new String[properties.size()];
      Iterator iter = properties.entrySet().iterator();
      for (int i = 0; iter.hasNext(); i++)
      {
        Map.Entry entry = (Map.Entry) iter.next();
        propertiesKey[i] = (String) entry.getKey();
        propertiesDesc[i] = (String) entry.getValue();
      }
    }
    filterCapableObject.setPropertiesKey(propertiesKey);
    filterCapableObject.setPropertiesDesc(propertiesDesc);
    // The flag is true only when a hierarchy is assigned and that hierarchy is active.
    if (characteristic.isHierarchyAssigned() && characteristic.getHierarchy().isActive())
      filterCapableObject.setHasActiveHierarchy(true);
    else
      filterCapableObject.setHasActiveHierarchy(false);
  }

  /**
   * Fills the container with five placeholder members built from the container's property keys.
   * For characteristic C and key K, member 2 gets the name and label C_2 and the property value
   * C_2_K.
   */
  void setDummyMembers(ICharacteristic characteristic, WsMemberContainer container)
  {
    String[] propertiesKey = container.getPropertiesKey();
    WsMember[] members = new WsMember[5];
    for (int i = 0; i < 5; ++i)
    {
      members[i] = new WsMember();
      String s = characteristic.getName() + "_" + i;
      members[i].setLabelText(s);
      members[i].setName(s);
      String[] props = new String[propertiesKey.length];
      for (int j = 0; j < propertiesKey.length; ++j)
      {
        props[j] = s + "_" + propertiesKey[j];
      }
      members[i].setProperties(props);
    }
    container.setMembers(members);
  }

  /**
   * Uses the hierarchy path when an active hierarchy is assigned, producing nodes and ignoring
   * onlySelectionState; otherwise it produces a flat member list. Each path accepts only its own
   * limit type, WsMemberLimitDrillLevel or WsMemberLimitCount; a limit of the other type adds a
   * warning and is otherwise ignored.
   */
  void setMembers(ICharacteristic characteristic, WsMemberContainer container, boolean onlySelectionState, WsMemberLimit limit)
  {
    String[] propertiesKey = container.getPropertiesKey();
    if (characteristic.isHierarchyAssigned() && characteristic.getHierarchy().isActive())
    {
      IDrillManager drillMan = characteristic.getHierarchy().createMemberAccessDrillManager();

      if (limit != null)
        if (limit instanceof WsMemberLimitDrillLevel)
          drillMan.drillToLevel(((WsMemberLimitDrillLevel) limit).getDrillLevel());
        else
          msgProducer.addMessageOnce(Level.WARNING, Localization._WRONG_MEMLIMITTYPE,
            new String[] { characteristic.getName(), WsMemberLimitDrillLevel.class.getName() });

      // Nodes are appended depth-first, each parent before its children, starting from each root
      // in turn.
      List members = new ArrayList();
      IUnmodifiableList roots = drillMan.getRoots();
      int size = roots.size();
      for (int i = 0; i < size; ++i)
      {
        IDrillManagerNode root = (IDrillManagerNode) roots.get(i);
        createMemberNodesRecursively(root, null, members, characteristic, propertiesKey);
      }

      WsMemberNode[] memberNodes = (WsMemberNode[]) members.toArray(new WsMemberNode[members.size()]);
      container.setMemberNodes(memberNodes);
    }
    else
    {
      // Defaults to 500 members. If the application property equals X in any letter case, the cap
      // drops to 50 and any caller limit is ignored. Otherwise a count limit replaces the cap: for
      // example, property x with a count limit of 20 gives 50, while a missing property with the
      // same limit gives 20.
      int membersCount = 500;

      String memberCountLimit = qv.getApplication().getProperties().getStringValue(ApplicationProperties.PROPERTY_XC_MEMBERS_COUNT);

      boolean RSADMIN_members_count_limited = false;

      if (memberCountLimit != null)
      {
        RSADMIN_members_count_limited = memberCountLimit.toUpperCase(java.util.Locale.ENGLISH).equals("X");
      }

      if (memberCountLimit != null && RSADMIN_members_count_limited)
        membersCount = 50;

      if (limit != null && !RSADMIN_members_count_limited)
        if (limit instanceof WsMemberLimitCount)
          membersCount = ((WsMemberLimitCount) limit).getMembersCount();
        else
          msgProducer.addMessageOnce(Level.WARNING, Localization._WRONG_MEMLIMITTYPE,
            new String[] { characteristic.getName(), WsMemberLimitCount.class.getName() });

      List _members;
      // With onlySelectionState the members are drawn from the characteristic's selection state;
      // otherwise they are drawn from all of its members. The same cap applies in both cases.
      if (onlySelectionState)
        _members = characteristic.getMembers(characteristic.getSelectionState(), membersCount);
      else
      {
        _members = characteristic.getMembers(membersCount);
      }

      WsMember[] members = new WsMember[_members.size()];
      int size = _members.size();
      for (int i = 0; i < size; ++i)
      {
        ICharacteristicMember _member = (ICharacteristicMember) _members.get(i);
        WsMember member = new WsMember();
        members[i] = member;
        populateMember(member, _member, characteristic, propertiesKey);
      }

      container.setMembers(members);
    }
  }

  /**
   * Adds the current node, then recurses into its children only when that node is EXPANDED, so
   * collapsed subtrees contribute just their top node. The parameter named rootNode is the node
   * currently being visited, not necessarily a root.
   */
  private void createMemberNodesRecursively(IDrillManagerNode rootNode, IDrillManagerNode parentNode, List members,
                                            ICharacteristic characteristic, String[] propertiesKey)
  {
    WsMemberNode memberNode = createMemberNode(rootNode, parentNode, characteristic, propertiesKey);
    members.add(memberNode);
    if (rootNode.getDrillState() == Hierarchy.DrillState.EXPANDED)
    {
      IUnmodifiableList children = rootNode.getChildrenList();
      int size = children.size();
      for (int i = 0; i < size; ++i)
      {
        IDrillManagerNode node = (IDrillManagerNode) children.get(i);
        createMemberNodesRecursively(node, rootNode, members, characteristic, propertiesKey);
      }
    }
  }

  /**
   * Root nodes, passed with a null parent, are left without a parent id; every other node stores
   * its parent's name as its parent id.
   */
  private WsMemberNode createMemberNode(IDrillManagerNode drillManNode, IDrillManagerNode parent, ICharacteristic characteristic,
                                        String[] propertiesKey)
  {
    WsMemberNode memberNode = new WsMemberNode();
    memberNode.setNodeId(drillManNode.getName());
    if (parent != null)
      memberNode.setParentNodeId(parent.getName());
    memberNode.setDrillDisplayLevel(drillManNode.getDisplayLevel());
    memberNode.setDrillState(ConstantsConverter.convertDrillState(drillManNode.getDrillState()));
    populateMember(memberNode, drillManNode.getCharacteristicMember(), characteristic, propertiesKey);
    return memberNode;
  }

  /**
   * Fills properties index for index with propertiesKey. Each key is first looked up as an
   * attribute, giving that attribute's text value. If no attribute matches, the key is looked up
   * as a presentation name, and a key that matches neither leaves a null entry and adds a
   * query-changed message. An attribute with no value for this member also leaves a null entry,
   * but without a message.
   */
  private void populateMember(WsMember member, ICharacteristicMember characteristicMember, ICharacteristic characteristic, String[] propertiesKey)
  {
    member.setName(characteristicMember.getName());
    member.setLabelText(characteristicMember.getText());
    String[] properties = new String[propertiesKey.length];
    for (int j = 0; j < propertiesKey.length; ++j)
    {
      IAttribute attribute = characteristic.getAttribute(propertiesKey[j]);
      if (attribute != null)
      {
        IAttributeMember attributeMember = characteristicMember.getAttributeMember(attribute);
        if (attributeMember != null)
        {
          properties[j] = attributeMember.getValue(Presentation.TEXT);
        }
      }
      else
      {
        Presentation pres = Presentation.get(propertiesKey[j]);
        if (pres != null)
        {
          properties[j] = characteristicMember.getValue(pres);
        }
        else
          msgProducer.addAndWriteQueryChangedMessageOnce(this, Localization._NO_PROPERTY, new Object[] { characteristic.getName(),
              propertiesKey[j] });
      }

    }
    member.setProperties(properties);
  }

  /**
   * Builds a value-help container for a named characteristic, using its selection space for the
   * static filter type and its selection state otherwise. It returns null after a query-changed
   * message when either the characteristic or the chosen component list is missing.
   */
  public WsMemberContainer getValueHelp(WsCharacteristicInput characteristic, int filterTpye)
  {
    ICharacteristic _characteristic = qv.getCharacteristic(characteristic.getName());
    if (_characteristic == null)
    {
      msgProducer.addAndWriteQueryChangedMessageOnce(this, Localization._NO_CHARACTERISTIC, new Object[] { characteristic.getName(), qv.getName() });
      return null;
    }

    IComponentList compList;

    if (filterTpye == FILTER_TYPE_STATIC)
    {
      compList = _characteristic.getSelectionSpace();
    }
    else
    {
      compList = _characteristic.getSelectionState();
    }

    if (compList == null)
    {
      msgProducer.addAndWriteQueryChangedMessageOnce(this, Localization._NO_SELECTION, new Object[] { characteristic.getName(), qv.getName() });
      return null;
    }

    WsMemberContainer container = new WsMemberContainer();
    container.setName(_characteristic.getName());
    container.setLabelText(_characteristic.getText());
    container.setDisplayString(compList.getDisplayString());
    container.setInputString(compList.getInputString());
    // setProperties stores the caller's keys on the container, and setMembers reads them back, so
    // this order matters; members are drawn from the full member list under the caller's limit.
    setProperties(_characteristic, container, characteristic.getPropertiesKey());
    setMembers(_characteristic, container, false, characteristic.getLimit());
    return container;
  }

}
