/*
 * Queries the repository for model elements reachable over associations, and flattens namespace
 * contents. queryElements expands breadth-first, level by level, from the start elements, using
 * queryAssociations to resolve forward associations of one id into objects. It filters by the
 * metaclass's encoded qualified name, removes duplicates through a visited set that the caller may
 * supply, and can sort the result by name. getContentsComplete returns an element together with
 * all its nested contents.
 */
package com.sap.ip.mmr.m2layer;

import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Association;
import com.sap.ip.mmr.foundation.FilterTypes;
import com.sap.ip.mmr.foundation.IAssociationsOfObject;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.model.impl.ModelElement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.jmi.model.MofClass;
import javax.jmi.model.Namespace;
import javax.jmi.reflect.RefBaseObject;
import javax.jmi.reflect.RefObject;

public class Collector
{
  /**
   * Every lookup, from top-level packages and associations to objects by MOF id, goes through this
   * repository.
   */
  IRepository repository = null;

  public Collector(IRepository repository)
  {
    super();
    this.repository = repository;
  }

  /**
   * A negative searchDepth expands until a level brings nothing new, and zero returns an empty
   * list. The start elements themselves are not returned. For A associated to B and B to C, depth
   * 2 returns [B, C] and depth 1 returns [B].
   */
  public List queryElements(Collection elementSearch, String associationId, FilterTypes filterTypes, int searchDepth, boolean sortResult,
    final Set treeResult)
  {
    Collection colSearch = null;
    Collection colSearchNew = new ArrayList();
    Iterator iter = null;
    List colResult = new ArrayList();
    // A supplied treeResult is filled with every accepted element, and elements already in it are
    // skipped. This is what ends an unbounded search on cycles and lets several calls share one
    // visited set.
    Set visited = treeResult != null ? treeResult : new HashSet();

    if (elementSearch == null)
    {
      colSearch = new ArrayList();
      colSearch.addAll(repository.selectTopLevelPackages());
    }
    else
    {
      colSearch = new ArrayList(elementSearch);
    }

    int i = 0;
    while ((searchDepth < 0 || i < searchDepth) && colSearch.size() > 0)
    {
      iter = colSearch.iterator();
      while (iter.hasNext())
      {
        javax.jmi.model.ModelElement meSearch = (javax.jmi.model.ModelElement) iter.next();
        Collection col = queryAssociations(meSearch.refMofId(), associationId);
        if (col != null)
        {
          Iterator iter2 = col.iterator();
          while (iter2.hasNext())
          {
            javax.jmi.model.ModelElement me = (javax.jmi.model.ModelElement) iter2.next();

            // check if element is of type filter
            boolean flag = true;
            // With a filter, an element is kept only when its metaobject is a MofClass whose
            // encoded qualified name is in filterTypes. Rejected elements are neither returned nor
            // expanded, so elements behind them are not reached.
            if (filterTypes != null)
            {
              RefObject ro = me.refMetaObject();
              if (ro == null)
                flag = false;
              else if (ro instanceof MofClass)
              {
                String qn = Utilities.getUtilities().encodeQualifiedName(((MofClass) ro).getQualifiedName());
                flag = filterTypes.contains(qn);
              }
              else
                flag = false;
            }
            // visited.add is false for an element already seen, so each element enters the result
            // and the next frontier at most once.
            if (flag && visited.add(me))
            {
              colSearchNew.add(me);
              colResult.add(me);
            }
          }
        }
      }
      // The new elements become the next level's frontier; the loop ends at the depth limit or
      // when a level adds nothing.
      colSearch.clear();
      colSearch.addAll(colSearchNew);

      colSearchNew.clear();
      i++;
    }
    if (sortResult)
    {
      Comparator comparator = new ModelElement.ModelElementComparatorName();
      Collections.sort(colResult, comparator);

    }
    return colResult;
  }

  /**
   * Keeps only forward associations whose id equals associationType exactly, resolves each target
   * id (getMofId2) through the repository, and drops ids that resolve to nothing. Returns an empty
   * list, not null, when there is no match.
   */
  public List queryAssociations(String mofIdSearch, String associationType)
  {
    IAssociationsOfObject aoo = repository.selectAssoc(associationType, mofIdSearch);
    List list = new ArrayList();
    if (aoo != null)
    {
      Iterator iter = aoo.getMofIdsForward().iterator();
      while (iter.hasNext())
      {
        Association a = (Association) iter.next();
        if (a.getAssociationId().compareTo(associationType) == 0)
        {
          String mofId = a.getMofId2();
          RefBaseObject rbo = repository.select(mofId);
          if (rbo != null)
            list.add(rbo);
        }
      }
    }
    return list;
  }

  public Collection getContentsComplete(javax.jmi.model.ModelElement modelElement)
  {
    ArrayList list = new ArrayList();
    getContentsCompleteRec(modelElement, list);
    return list;
  }

  /**
   * Pre-order: the element is added before its contents, and non-namespace elements are added
   * alone with no descent.
   */
  private void getContentsCompleteRec(javax.jmi.model.ModelElement modelElement, Collection col)
  {
    col.add(modelElement);
    if (modelElement instanceof Namespace)
    {
      Namespace ns = (Namespace) modelElement;

      Iterator iter = ns.getContents().iterator();
      while (iter.hasNext())
      {
        javax.jmi.model.ModelElement me = (javax.jmi.model.ModelElement) iter.next();
        getContentsCompleteRec(me, col);
      }
    }
  }

}
