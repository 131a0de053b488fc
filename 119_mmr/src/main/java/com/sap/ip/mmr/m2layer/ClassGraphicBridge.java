/*
 * Builds a class-diagram graphic from MOF model elements. createGraphic sets up a Graphic with the
 * MMR_TR_CLASS type repository, a graph with hierarchic layout on load and a 100 by 50 grid view.
 * It then passes each MofClass, and each class found recursively inside each MofPackage, to
 * addClassToGraphic. That method draws one node per class, with a title label followed by
 * attribute, reference, operation and exception labels, and recurses into supertypes and
 * referenced classes to add inheritance and association edges. A registry of MOF ids, shared
 * across the whole createGraphic call, keeps each class to one node and ends recursion on cycles.
 */
package com.sap.ip.mmr.m2layer;

import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.graphics.Graphic;
import com.sap.ip.mmr.graphics.IEdge;
import com.sap.ip.mmr.graphics.IGraph;
import com.sap.ip.mmr.graphics.IGraphic;
import com.sap.ip.mmr.graphics.IGraphicBridge;
import com.sap.ip.mmr.graphics.ILabel;
import com.sap.ip.mmr.graphics.INode;
import com.sap.ip.mmr.graphics.IPlugs;
import com.sap.ip.mmr.graphics.IView;
import com.sap.tc.logging.Location;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import javax.jmi.model.Attribute;
import javax.jmi.model.ModelElement;
import javax.jmi.model.MofClass;
import javax.jmi.model.MofException;
import javax.jmi.model.MofPackage;
import javax.jmi.model.MultiplicityType;
import javax.jmi.model.Operation;
import javax.jmi.model.Reference;
import javax.jmi.model.VisibilityKind;
import javax.jmi.model.VisibilityKindEnum;

public class ClassGraphicBridge implements IGraphicBridge
{
  protected final static Location location        = Utilities.getUtilities().getLocation(ClassGraphicBridge.class);
  private static final int        MIN_NUM_LABELS = 3;

  public IGraphic createGraphic(IConnection connection, Collection modelElements, Properties properties)
  {
    String method = "createGraphic(IConnection connection, Collection refObjects, Properties properties)";
    // Any exception raised while building, including from the model API, is logged through
    // connection.getRepository() and rethrown wrapped in a RuntimeException, so callers never get
    // a half-built graphic back.
    try
    {
      // A null collection yields null rather than a graphic; an empty collection yields a graphic
      // whose graph has a view but no nodes.
      if (modelElements == null)
        return null;

      // ////////////////////////////////////////////////////////////////////
      // first create graphic
      // ////////////////////////////////////////////////////////////////////
      Class c = ClassGraphicBridge.class;
      ClassLoader cl_ = c.getClassLoader();
      IGraphic g = new Graphic(cl_);
      // The node, label and edge type names used further down all carry the MMR_TR_CLASS prefix
      // registered here, and the XML is resolved through this class's class loader.
      g.addTypeRepositoy("MMR_TR_CLASS", "com/sap/ip/mmr/m2layer/MMR_TR_CLASS.xml");
      IGraph graph = g.createGraph("1.0");
      graph.setType("MMR_TR_CLASS_Graph_Hierarchic_BT");
      graph.createLayouts().setOnLoad("HIERARCHIC");

      // /////////////////////////////////////////////////////////////////////
      // view
      // /////////////////////////////////////////////////////////////////////
      IView view = graph.createView("GRID");
      view.createGrid(100, 50);

      // /////////////////////////////////////////////////////////////////
      // Descend Model and fill graphic
      // /////////////////////////////////////////////////////////////////
      Set registry = new HashSet();
      // The registry holds refMofId strings and is shared by every starting element, so a class
      // reached from two starting elements, or from a package and a reference, still gets a single
      // node.
      Iterator i = modelElements.iterator();
      while (i.hasNext())
      {
        ModelElement me = (ModelElement) i.next();
        // Elements that are neither MofClass nor MofPackage are skipped silently; starting classes
        // begin at reference level 0.
        if (me instanceof MofClass)
          addClassToGraphic(graph, null, (MofClass) me, registry, 0);
        else if (me instanceof MofPackage)
        {
          // The package's classes are gathered into a HashSet first, so each appears once, but the
          // order in which they are drawn is not defined.
          Collection c_ = getClassesOfPackage((MofPackage) me);
          Iterator iter = c_.iterator();
          while (iter.hasNext())
          {
            MofClass mc = (MofClass) iter.next();
            addClassToGraphic(graph, null, mc, registry, 0);
          }
        }
      }
      return g;
    }
    catch (Exception t)
    {
      connection.getRepository().writeThrowableToCategory(method, t);
      throw new RuntimeException(t);
    }
  }

  /**
   * Returns all classes contained in the package and its sub packages.
   */
  private Collection getClassesOfPackage(MofPackage mofPackage)
  {
    Set classes = new HashSet();
    getClassesOfPackage(mofPackage, classes);
    return classes;
  }

  /**
   * Adds the classes of the package and its sub packages to the given set.
   */
  private void getClassesOfPackage(MofPackage mp, Set classes)
  {
    // Recursive helper: classes are added to the shared set, nested packages are descended into,
    // and any other contents are ignored; a null package adds nothing.
    if (mp == null)
      return;
    Iterator iter = mp.getContents().iterator();
    while (iter.hasNext())
    {
      ModelElement me = (ModelElement) iter.next();
      if (me instanceof MofClass)
        classes.add(me);
      else if (me instanceof MofPackage)
      {
        getClassesOfPackage((MofPackage) me, classes);
      }
    }
  }

  /**
   * Holds the four arguments of one plug so that the plugs for reference labels can be created on
   * the node only after all its labels exist; index is the plug id used as an edge source, and
   * indexForMode is the index of the label the plug is bound to.
   */
  private class MyPlug
  {
    public MyPlug(String index, String position, String positionMode, String indexForMode)
    {
      super();
      this.index = index;
      this.position = position;
      this.positionMode = positionMode;
      this.indexForMode = indexForMode;
    }
    public String index;
    public String position;
    public String positionMode;
    public String indexForMode;
  }

  /**
   * Draws one class and whatever it pulls in. levelReferences counts reference hops from a
   * starting class: references are followed only while it is at most 1, and supertypes keep the
   * caller's level. From a start class at level 0, referenced classes are drawn at level 1, their
   * referenced classes at level 2, and level 2 classes show no reference labels or association
   * edges, only the separator line.
   */
  private void addClassToGraphic(IGraph graph, MofClass mofClassChild, MofClass mofClass, Set registry, int levelReferences)
  {
    // The id is registered before any recursion, so a supertype or reference cycle that leads back
    // here stops at this check instead of looping.
    if (!registry.contains(mofClass.refMofId()))
    {
      registry.add(mofClass.refMofId());

      // //////////////////////////////////////////////////
      // calculate numbers of labels
      // //////////////////////////////////////////////////
      int numOfLables = 0;
      Iterator i = mofClass.getContents().iterator();
      while (i.hasNext())
      {
        ModelElement me = (ModelElement) i.next();
        if (me instanceof Attribute || me instanceof Operation || me instanceof MofException)
          numOfLables++;
      }

      // //////////////////////////////////////////////
      // calculate number of references
      // //////////////////////////////////////////////
      int numRefs = 0;
      i = mofClass.getContents().iterator();
      while (i.hasNext())
      {
        ModelElement me = (ModelElement) i.next();
        if (me instanceof Reference)
          numRefs++;
      }

      // //////////////////////////////////////////////
      // create Label for class name
      // //////////////////////////////////////////////
      INode g_node_class = graph.createNode(mofClass.refMofId(), "MMR_TR_CLASS_Class");
      int numl = numOfLables;
      if (levelReferences > 1 || numRefs <= 1 || numl >= MIN_NUM_LABELS)
      {
      }
      else
      {
        numl = MIN_NUM_LABELS;
      }
      int nLabel = 0;
      // The title label takes index 0, and nLabel then hands out consecutive indices to every
      // label in creation order, separators included.
      ILabel g_label = g_node_class.createLabel("MMR_TR_CLASS_LabelTitle", mofClass.getName());
      g_label.setIndex(String.valueOf(nLabel++));

      // plugCounter is shared by inheritance edges and reference plugs. With one supertype and two
      // followed references, the inheritance edge starts at plug "0" and the reference plugs get
      // "1" and "2"; only the reference plugs are declared on the node through createPlugs.
      int plugCounter = 0;

      // //////////////////////////////////////////////
      // create inheritance lines
      // //////////////////////////////////////////////
      i = mofClass.getSupertypes().iterator();
      while (i.hasNext())
      {
        ModelElement m = (ModelElement) i.next();
        if (m instanceof MofClass)
        {
          // The supertype is drawn first at the same level, then the edge is added; the edge is
          // created even when the supertype already had a node, so two classes sharing a parent
          // both link to it.
          addClassToGraphic(graph, mofClass, (MofClass) m, registry, levelReferences);
          IEdge g_edge = graph.createEdge("MMR_TR_CLASS_Edge_Inheritance");
          g_edge.createFrom(mofClass.refMofId(), String.valueOf(plugCounter++));
          g_edge.createTo(((MofClass) m).refMofId());
        }
      }

      // /////////////////////////////////////////////////
      // create Attributes, references, operations, exceptions 
      // /////////////////////////////////////////////////
      List attributes = new ArrayList();
      List references = new ArrayList();
      List operations = new ArrayList();
      List exceptions = new ArrayList();
      // Contents are split by kind in their contents order, so labels are grouped as attributes,
      // references, operations and exceptions whatever their order in the model; other kinds are
      // ignored.
      i = mofClass.getContents().iterator();
      while (i.hasNext())
      {
        ModelElement me = (ModelElement) i.next();
        if (me instanceof Attribute)
          attributes.add(me);
        else if (me instanceof Reference)
          references.add(me);
        else if (me instanceof Operation)
          operations.add(me);
        else if (me instanceof MofException)
          exceptions.add(me);
      }

      List listPlugs = new LinkedList();

      // /////////////////////////////////////////////
      // first attributes
      // /////////////////////////////////////////////
      i = attributes.iterator();
      while (i.hasNext())
      {
        Attribute attribute = (Attribute) i.next();
        // An attribute without a type is shown as "<unknown>", giving labels such as "+ name :
        // <unknown>".
        String type = "<unknown>";
        if (attribute.getType() != null)
          type = attribute.getType().getName();
        String name = attribute.getName();
        g_label = g_node_class.createLabel("MMR_TR_CLASS_LabelBase", getVisibilityAsString(attribute.getVisibility()) + " " + name + " : " + type);
        g_label.setIndex(String.valueOf(nLabel++));
      }

      // /////////////////////////////////////////////
      // then references
      // /////////////////////////////////////////////
      if (references.size() > 0)
      {
        // Each non-empty group after the attributes gets a separator line, which uses up a label
        // index of its own; attributes follow the title directly.
        g_label = g_node_class.createLabel("MMR_TR_CLASS_LabelHorLine", "");
        g_label.setIndex(String.valueOf(nLabel++));
      }
      i = references.iterator();
      while (i.hasNext())
      {
        Reference reference = (Reference) i.next();
        String name = reference.getName();
        if (levelReferences <= 1)
        {
          // The reference type is cast to MofClass; a type of any other kind throws a
          // ClassCastException, which ends in the RuntimeException from createGraphic.
          MofClass mcRef = (MofClass) reference.getType();
          addClassToGraphic(graph, null, mcRef, registry, levelReferences + 1);
          String multAsString;
          {
            // Builds the multiplicity text from the exposed end and then the referenced end. For
            // an ordered, unique exposed end 0 to -1 and a plain referenced end 1 to 1, the text
            // becomes "[ou 0...*, 1...1]", a negative upper bound printing as '*'.
            MultiplicityType mult = reference.getExposedEnd().getMultiplicity();
            multAsString = "[";
            if (mult.isOrdered())
              multAsString += 'o';
            if (mult.isUnique())
              multAsString += 'u';
            multAsString += " " + mult.getLower() + "...";
            if (mult.getUpper() < 0)
              multAsString += '*';
            else
              multAsString += mult.getUpper();
            multAsString += ",";
          }
          {
            MultiplicityType mult = reference.getReferencedEnd().getMultiplicity();
            if (mult.isOrdered())
              multAsString += 'o';
            if (mult.isUnique())
              multAsString += 'u';
            multAsString += " " + mult.getLower() + "...";
            if (mult.getUpper() < 0)
              multAsString += '*';
            else
              multAsString += mult.getUpper();
            multAsString += ']';
          }

          g_label = g_node_class.createLabel("MMR_TR_CLASS_LabelBase", getVisibilityAsString(reference.getVisibility()) + " " + name + " " + multAsString);
          g_label.setIndex(String.valueOf(nLabel++));
          // The plug's label index is nLabel - 1, the index of the reference label just created,
          // so the plug on the EAST side is bound to that reference's label.
          MyPlug plug = new MyPlug(String.valueOf(plugCounter++), "EAST", "FIXED_SIDE_LABEL_BOUND", String.valueOf(nLabel - 1));
          listPlugs.add(plug);
          IEdge g_edge = graph.createEdge("MMR_TR_CLASS_Edge_Association");
          // The edge runs from this plug to the referenced class, whose node was created by the
          // recursion above or already existed in the registry.
          g_edge.createFrom(mofClass.refMofId(), plug.index);
          g_edge.createTo(mcRef.refMofId());
        }
      }

      // /////////////////////////////////////////////
      // then operations
      // /////////////////////////////////////////////
      if (operations.size() > 0)
      {
        g_label = g_node_class.createLabel("MMR_TR_CLASS_LabelHorLine", "");
        g_label.setIndex(String.valueOf(nLabel++));
      }
      i = operations.iterator();
      while (i.hasNext())
      {
        Operation operation = (Operation) i.next();
        String name_ = operation.getName();
        g_label = g_node_class.createLabel("MMR_TR_CLASS_LabelBase", getVisibilityAsString(operation.getVisibility()) + " " + name_ + "()");
        g_label.setIndex(String.valueOf(nLabel++));
      }

      // /////////////////////////////////////////////
      // then exceptions
      // /////////////////////////////////////////////
      if (exceptions.size() > 0)
      {
        g_label = g_node_class.createLabel("MMR_TR_CLASS_LabelHorLine", "");
        g_label.setIndex(String.valueOf(nLabel++));
      }
      i = exceptions.iterator();
      while (i.hasNext())
      {
        MofException exception = (MofException) i.next();
        String name_ = exception.getName();
        g_label = g_node_class.createLabel("MMR_TR_CLASS_LabelBase", getVisibilityAsString(exception.getVisibility()) + " " + name_ + " >>>");
        g_label.setIndex(String.valueOf(nLabel++));
      }

      // Plugs are created only after all labels exist, and only when at least one reference was
      // followed at this level.
      if (listPlugs.isEmpty() == false)
      {
        IPlugs g_plugs_class = g_node_class.createPlugs();
        Iterator j = listPlugs.iterator();
        while (j.hasNext())
        {
          MyPlug p = (MyPlug) j.next();
          g_plugs_class.createPlug(p.index, p.position, p.positionMode, p.indexForMode);
        }
      }

    }
  }

  /**
   * Private maps to "-", protected to "#", and any other kind, public included, to "+"; vis must
   * not be null because equals is called on it.
   */
  private String getVisibilityAsString(VisibilityKind vis)
  {
    String s = null;
    if (vis.equals(VisibilityKindEnum.PRIVATE_VIS))
      s = "-";
    else if (vis.equals(VisibilityKindEnum.PROTECTED_VIS))
      s = "#";
    else
      s = "+";
    return s;
  }

}
