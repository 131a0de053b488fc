/*
 * Resolves literal members in selection components against members obtained for a read-ahead
 * selection. Single literal members found in the info object's member cache are taken from there,
 * and only the remaining components are read through getMembers. The combined list is then passed
 * to resolveLiterals on every selection component. The class is abstract, so callers use the
 * static method without an instance.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.base;

import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.IInfoObjectBase;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ILiteralMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentStateDomReader;

import java.util.ArrayList;
import java.util.List;

public abstract class ComponentMembersReader
{
       
       /**
        * @param selectionComponents - components whose literals are resolved with the read members.
        * @param readAheadSelection - selection for read-ahead.
        * @param infoObject - info object to read the members from.
        * @return true - if some members have been read.
        */
       public static boolean readAheadMembers(List<IComponent> selectionComponents, IComponentList readAheadSelection, IInfoObject infoObject)
       {
             // A null read-ahead selection, or one without components, returns false without
             // resolving any literals.
             if (readAheadSelection != null)
             {
                    List<IComponent> components = readAheadSelection.getComponents();
                    // size counts every read-ahead component, including those later served from
                    // the cache, and it sets the read limit below.
                    int size = components.size();
                    if (size > 0)
                    {
                           List<IInfoObjectMember> membersFromCache = new ArrayList<IInfoObjectMember>();
                           IComponentList readAheadSelectionAfterOptimization = infoObject.createSelectionComponentList();
                           // The cast requires infoObject to implement IInfoObjectBase; otherwise
                           // a ClassCastException is thrown.
                           IInfoObjectBase infoObjectInternal = (IInfoObjectBase) infoObject;
                           for (IComponent component : readAheadSelection)
                           {
                                 // Components that are not a single-member selection always go to
                                 // the backend read.
                                 if (!component.isSingleMemberSelection(false))
                                 {
                                        readAheadSelectionAfterOptimization.add(component);
                                 }
                                 else
                                 {
                                        IInfoObjectMember singleMember = component.getSingleMember();
                                        // A single member that is not a literal is neither looked
                                        // up in the cache nor added to the read list, so it does
                                        // not contribute to the result.
                                        if (singleMember.getType() == MemberType.LITERAL_MEMBER)
                                        {
                                               ILiteralMember literalMember = (ILiteralMember) singleMember;
                                               String value = literalMember.getValue(literalMember.getPresentation());
                                               // The cache is keyed by the literal's value in its
                                               // own presentation.
                                               IInfoObjectMember cachedMember = infoObjectInternal.getCachedMember(value, literalMember.getPresentation());
                                               if (cachedMember != null)
                                               {
                                                     membersFromCache.add(cachedMember);
                                               }
                                               else
                                               {
                                                     readAheadSelectionAfterOptimization.add(component);
                                               }
                                        }
                                 }
                           }

                           List<IInfoObjectMember> readAheadMembers;
                           //if we still have members to read, after removing those from the cache, read them
                           if (!readAheadSelectionAfterOptimization.isEmpty()){
                                  // The limit is 1 for a single component and otherwise 50 per
                                  // component; for 3 components it is 150, even if some of them
                                  // came from the cache.
                                  int maxMembers = 1;
     							  if (size > 1)
     							  {
     								  maxMembers = 50 * size;
     							  }
                                 readAheadMembers = infoObject.getMembers(readAheadSelectionAfterOptimization, maxMembers);
                                 //if also the cache contained members, add them in the result.
                                 if (!membersFromCache.isEmpty()){
                                        // Cached members are appended to the list returned by
                                        // getMembers, so that list must accept additions.
                                        readAheadMembers.addAll(membersFromCache);
                                 }
                           }
                           else{
                                 //everything from cache
                                 readAheadMembers = membersFromCache;
                           }
                           
                           // A null selectionComponents skips resolution, but the return value
                           // still reports whether members were obtained.
                           if (selectionComponents != null)
                           {
                                 final int newComponentsSize = selectionComponents.size();
                                 for (int i = 0; i < newComponentsSize; i++)
                                 {
                                        // Each selection component must implement
                                        // IComponentStateDomReader for this cast to succeed.
                                        IComponentStateDomReader component = (IComponentStateDomReader)selectionComponents.get(i);
                                        component.resolveLiterals(readAheadMembers);
                                 }
                           }
                           // The null check covers getMembers returning null; an empty result also
                           // yields false.
                           return !(readAheadMembers == null || readAheadMembers.isEmpty());
                    }
             }
             return false;
       }
       
}
