/*
 * Keeps an in-memory cache of the links between repository objects, keyed first by an object's
 * mofId and then by association id, where each entry holds an ordered forward list, an ordered
 * backward list and two sets that mirror their mofIds. Reads and writes first pull an object's
 * links from the repository through loadFromDB and loadAssociations. refAddLink and refRemoveLink
 * apply the multiplicity and composition rules found through getMultiplicity, and every pair of
 * ids whose links change is recorded in mofIdsChanged so that getAssociationsChanged can build the
 * link rows to persist. commit snapshots the link map, the change set and the multiplicities into
 * the _Copy fields, and rollback rebuilds the live state from that snapshot. ListReferences
 * presents one end of one object's links as a live java.util.List whose operations are routed back
 * through the container.
 */
package com.sap.ip.mmr.foundation;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.ResourceException;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.mof14.PackageFactory;
import com.sap.tc.logging.Location;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.jmi.model.AggregationKindEnum;
import javax.jmi.model.AssociationEnd;
import javax.jmi.model.ModelElement;
import javax.jmi.model.ModelPackage;
import javax.jmi.model.MultiplicityType;
import javax.jmi.reflect.ClosureViolationException;
import javax.jmi.reflect.CompositionCycleException;
import javax.jmi.reflect.RefAssociationLink;
import javax.jmi.reflect.RefBaseObject;
import javax.jmi.reflect.RefFeatured;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.WrongSizeException;

/**
 * This class implements the result of a query for model elements which have
 * associations to an incoming reference object.
 */
public class AssociationsContainer implements IAssociationsContainer {
    /**
     * Logging location passed to every errorT call in this class, used when an index or upper
     * bound is exceeded or when a linked element cannot be selected from the repository.
     */
    final static protected Location location = Utilities.getUtilities().getLocation(AssociationsContainer.class);

    /**
     * this is the container which is filled with data queried from the database or
     * newly created model elements. The elements contained in this map haven't been committed
     */
    protected transient Map end1ToEnd2 = new ConcurrentHashMap();
    
    /**
     * this copy is created for every commit. It contains all transient information necessary to restore the container 
     * when rollback() is invoked 
     */
    protected transient Map end1ToEnd2_Copy = new ConcurrentHashMap();

    /**
     * Symmetric change set: each addRelation stores both directions, so either id of a changed
     * pair finds the other. getAssociationsChanged reads it to decide which objects need their
     * link rows rewritten, and clearAssociationsChanged empties it. The _Copy twin below is what
     * commit fills and rollback restores from.
     */
    protected transient NodeRelations mofIdsChanged = new NodeRelations();
    protected transient NodeRelations mofIdsChanged_Copy = new NodeRelations();
    /**
     * Source of connections, new-instance checks, single and bulk selects, and association
     * queries. finalizer sets it to null, after which any loading path throws
     * NullPointerException.
     */
    protected transient IRepository repository = null;
    /**
     * this is the meta association's container which is filled with data queried from the database or
     * newly created meta associations. The elements contained in this map haven't been committed
     */
    protected transient Map multiplicities = new ConcurrentHashMap(); // <String assocId, MultiplicityOfAssoc>
    
    /**
     * this copy is created for every commit. It contains all transient information necessary to restore the container 
     * when rollback() is invoked 
     */
    protected transient Map multiplicities_Copy = new ConcurrentHashMap(); // <String assocId, MultiplicityOfAssoc>
    

    /**
     * Constructor
     * @param repository The repository
     */
    public AssociationsContainer(IRepository repository) {
        this.repository = repository;
        // Seeds the multiplicity entry for the fixed association id that getMultiplicity passes to
        // PackageFactory.selectAssoc, so lookups for that id are answered from the map and not
        // from metadata.
        setMultiplicityOfAssocMOF();
    }

    /**
     * Releases all references held by this container.
     */
    public void finalizer() {
        // Despite its name this is an ordinary public method, not Object.finalize. Once it has
        // run, every method that touches these fields throws NullPointerException, so it must be
        // the last call made on the container.
        end1ToEnd2 = null;
        end1ToEnd2_Copy = null;
        
        mofIdsChanged = null;
        mofIdsChanged_Copy = null;
        
        repository = null;
        multiplicities = null;
        multiplicities_Copy = null;
    }

    public String getName() {
        return "";
    }

    public void commit() {
        // The link map is deep-copied, so later edits to the live lists cannot leak into the
        // snapshot. The change set and the multiplicities are copied one level only:
        // NodeRelations.addAll copies the map entries, so the per-id HashSets are shared, and the
        // MultiplicityOfAssoc objects are shared as well.
        end1ToEnd2_Copy = copy(end1ToEnd2);
        
        mofIdsChanged_Copy.clear();
        mofIdsChanged_Copy.addAll(mofIdsChanged);
        
        multiplicities_Copy.clear();
        multiplicities_Copy.putAll(multiplicities);        
    }

    /**
     * Two-level copy of mofId to MyAssocsById to MyRefLists, with each MyRefLists rebuilt by the
     * overload below. The result is a plain HashMap, and rollback installs it directly as
     * end1ToEnd2. The state field of each MyAssocsById is not carried over, because a new
     * MyAssocsById starts as STATE_NEW.
     */
    private Map copy (Map map) {
        Map retMap = new HashMap();
        Iterator i = map.keySet().iterator();
        while (i.hasNext()) {
            String key = (String)i.next();
            MyAssocsById assoc = (MyAssocsById)map.get(key);
            
            MyAssocsById assocCopy = new MyAssocsById();
            Iterator j = assoc.keySet().iterator();
            while (j.hasNext()) {
                String key2 = (String)j.next();
                MyRefLists list = (MyRefLists)assoc.get(key2);
                MyRefLists listCopy = copy (list);
                
                assocCopy.put(key2, listCopy);
            }
            retMap.put(key, assocCopy);
        }
        return retMap;
    }
    
    /**
     * Keeps only the association id, the mofIds, their order and the direction. Cached RefObjects
     * and mofId descriptions are dropped, so restored entries re-select their objects from the
     * repository on first access. The sets are rebuilt from the lists, so a list with a repeated
     * mofId yields a single set member. For example, listF [A, B, A] gives setF {A, B}.
     */
    private MyRefLists copy (MyRefLists rl) {
        MyRefLists rlCopy = new MyRefLists();
        rlCopy.associationId = rl.associationId;
        
        Iterator i = rl.listB.iterator();
        while (i.hasNext()) {
            MyRefObject mro = (MyRefObject)i.next();
            MyRefObject mroNew = new MyRefObject(mro.mofId, false, null);
            rlCopy.listB.add(mroNew);
            rlCopy.setB.add(mroNew.mofId);
        }
        i = rl.listF.iterator();
        while (i.hasNext()) {
            MyRefObject mro = (MyRefObject)i.next();
            MyRefObject mroNew = new MyRefObject(mro.mofId, true, null);
            rlCopy.listF.add(mroNew);
            rlCopy.setF.add(mroNew.mofId);
        }
        return rlCopy;
    }

    
    public void rollback() {
        // Copies the snapshot again instead of installing it, so the snapshot stays intact if
        // rollback is called twice before the next commit.
        end1ToEnd2 = copy (end1ToEnd2_Copy);
        
        mofIdsChanged.clear();
        mofIdsChanged.addAll(mofIdsChanged_Copy);
        
        multiplicities.clear();
        multiplicities.putAll(multiplicities_Copy);
    }

    /**
     * Scans only the links already cached in the container and does not query the repository for
     * the association. For every cached object that has a list for associationId, the object is
     * selected by mofId and paired with each forward entry. If that select returns nothing, the
     * links are still built, with a null first end.
     */
    public Collection refAllLinks(String associationId) {
        Collection col = new ArrayList();
        Iterator i = end1ToEnd2.keySet().iterator();
        while (i.hasNext()) {
            String key = (String)i.next();
            MyAssocsById map =
                (MyAssocsById)end1ToEnd2.get(key);
            MyRefLists list =
                (MyRefLists)map.get(associationId);
            if (list != null) {
                RefObject ro1 = null;
                List l = new ArrayList();
                l.add(key);
                Collection c = repository.select (l);
                if (c != null && c.size() > 0) {
                    ro1 = (RefObject)c.iterator().next();
                }
                Iterator j = list.listF.iterator();
                while (j.hasNext()) {
                    MyRefObject mro = (MyRefObject)j.next();
                    if (mro.refObject == null) {
                        // The object resolved here is stored on the entry, so later link listings,
                        // iterators and getObject calls reuse it instead of selecting it again.
                        mro.refObject = (RefObject)repository.select(mro.mofId);
                    }                    
                    RefAssociationLink link = new RefAssociationLinkImpl(ro1, mro.refObject);
                    col.add(link);
                }
            }
        }
        return col;
    }

    public boolean refLinkExists(String associationId, RefObject firstEnd, RefObject secondEnd) {
        // A missing end answers false before any loading takes place.
        if (firstEnd == null || secondEnd == null) {
            return false;
        }
        String mofIdFirstEnd = firstEnd.refMofId();
        String mofIdSecondEnd = secondEnd.refMofId();
        return refLinkExists(associationId, mofIdFirstEnd, mofIdSecondEnd);
    }

    /**
     * Loads the first end's links, then looks only at that object's forward list. The second end's
     * backward list is never consulted. A unique second end is answered by the setF hash lookup. A
     * non-unique one is answered by a linear scan that stops at the first match.
     */
    public boolean refLinkExists(String associationId, String mofIdFirstEnd, String mofIdSecondEnd) {

        boolean result = false;
        loadFromDB(associationId, mofIdFirstEnd);
        MyAssocsById map =
            (MyAssocsById)end1ToEnd2.get(mofIdFirstEnd);
        if (map != null) {
            MyRefLists list =
                (MyRefLists)map.get(associationId);
            if (list != null) {
                // getMultiplicity falls back to a default object when nothing is known about the
                // association, so multEnd2 has a value even for unknown ids.
                if (getMultiplicity(associationId).multEnd2.isUnique()){
                    result = list.setF.contains((mofIdSecondEnd));
                }
                else {
                    Iterator i = list.listF.iterator();
                    MyRefObject mro = null;
                    while (i.hasNext() && result == false) {
                        mro = (MyRefObject)i.next();
                        result = mofIdSecondEnd.equals(mro.mofId);
                    }
                }
            }
        }
        return result;

    }

    /**
     * @inheritdoc
     */
    public List queryFirstEnd(String associationId, String mofId) {
        // Called only so that the association's multiplicity is cached before the query runs. The
        // returned object is discarded.
        getMultiplicity(associationId);
        return queryAnEnd(associationId, mofId, true);
    }

    /**
     * @inheritdoc
     */
    public List querySecondEnd(String associationId, String mofId) {
        getMultiplicity(associationId);
        return queryAnEnd(associationId, mofId, false);
    }

    /**
     * @inheritdoc
     */
    public List queryAnEnd(String associationId, String mofId, boolean forward) {
        // Returns mofId strings, not RefObjects. The result is null when the object has no cached
        // entry even after loading, and an empty list when the entry has no list for this
        // association. forward selects listF, which holds the other end's objects when mofId is at
        // end one; otherwise listB is used.
        List listRet = null;

        loadFromDB(associationId, mofId);

        if (end1ToEnd2.containsKey(mofId) == true) {
            listRet = new ArrayList();

            MyAssocsById map =
                (MyAssocsById)end1ToEnd2.get(mofId);
            MyRefLists list = (MyRefLists)map.get(associationId);
            if (list == null) {
                loadAssociations(associationId, mofId);
            }
            if (list != null) {
                Iterator iter = null;
                if (forward == true) {
                    iter = list.listF.iterator();
                }
                else {
                    iter = list.listB.iterator();
                }
                while (iter.hasNext()) {
                    MyRefObject ro = (MyRefObject)iter.next();
                    if (ro != null) {
                        listRet.add(ro.getMofId());
                    }
                }
            }
        }

        return listRet;
    }
    
    /**
     * @inheritdoc
     */
    public List queryFirstEnd(String associationId, RefObject queryObject) {
        // Returns a live view, not a snapshot. With rboFirst set, the view reads queryObject's
        // forward list, that is the objects linked at the second end, and later changes to the
        // container show through it.
        return new ListReferences (associationId, this, queryObject, null);
    }
    
    /**
     * @inheritdoc
     */
    public List querySecondEnd(String associationId, RefObject queryObject) {
        // With rboSecond set, the view reads queryObject's backward list, that is the objects
        // linked at the first end.
        return new ListReferences (associationId, this, null, queryObject);
    }

    /**
     * Holds one pending change, the entry plus its new mofId and object. replace(Map) can then
     * finish scanning every list before it rewrites any entry.
     */
    private class UpdateStruct {
        public MyRefObject mro;
        public String mofId;
        public RefObject ro;
    }

    /**
     * Checks whether the snapshot contains the link (associationId, snapshot owner, mro's mofId).
     * The entry's forward flag decides whether the forward or the backward list of the snapshot is
     * searched. Both branches scan linearly and stop at the first match.
     */
    private boolean contains (IAssociationsOfObject associationsOfObject,
                              String associationId,
                              MyRefObject mro) {
        boolean contains = false;

        if (mro.forward == true) {
            Iterator i = associationsOfObject.getMofIdsForward().iterator();
            Association a = null;
            while (i.hasNext() && !contains) {
                a = (Association)i.next();
                contains = a.getAssociationId().equals(associationId) &&
                                    a.getMofId1().equals(associationsOfObject.getMofId()) &&
                                    a.getMofId2().equals(mro.mofId);
            }
        }
        else {
            Iterator i = associationsOfObject.getMofIdsBackward().iterator();
            Association a = null;
            while (i.hasNext() && !contains) {
                a = (Association)i.next();
                contains = a.getAssociationId().equals(associationId) &&
                                    a.getMofId1().equals(associationsOfObject.getMofId()) &&
                                    a.getMofId2().equals(mro.mofId);
            }
        }
        return contains;
    }


    public void replace (IAssociationsOfObject associationsOfObject) {
        // A null association id loads every association of the object, so the comparison below
        // sees everything the repository has for it.
        loadFromDB(null, associationsOfObject.getMofId());
        IAssociationsOfObject aoo = getAssociations(associationsOfObject.getMofId());
        // If the snapshot already matches what the cache yields through getAssociations, nothing
        // is changed. The equality used is AssociationsOfObject's own equals.
        if (associationsOfObject.equals(aoo)) {
            return;
        }
        
        MyAssocsById myAssoccsById = (MyAssocsById)end1ToEnd2.get(associationsOfObject.getMofId());
        if (myAssoccsById == null) {
            myAssoccsById = new MyAssocsById();
            end1ToEnd2.put(associationsOfObject.getMofId(), myAssoccsById);
        }

        MyRefLists list = null;
        Iterator i = null;

        // First pass: drops cached entries that the snapshot does not contain, keeping the set and
        // the list in step. Only this object's lists change: partner objects keep their reverse
        // entries, and the change set is not touched anywhere in this method.
        i = myAssoccsById.keySet().iterator();
        while (i.hasNext()) {
            String associationId = (String)i.next();
            MyRefLists mrl = (MyRefLists)myAssoccsById.get(associationId);
            Iterator j = mrl.listF.iterator();
            while (j.hasNext()) {
                MyRefObject mro = (MyRefObject)j.next();
                if (contains(associationsOfObject, associationId, mro) == false) {
                    if (mrl.setF != null) {
                        mrl.setF.remove(mro.mofId);
                    }
                    // Removing through the iterator keeps the ArrayList iteration valid. A
                    // list.remove call inside the loop would make the next iterator call throw
                    // ConcurrentModificationException.
                    j.remove();
                }
            }
            j = mrl.listB.iterator();
            while (j.hasNext()) {
                MyRefObject mro = (MyRefObject)j.next();
                if (contains(associationsOfObject, associationId, mro) == false) {
                    if (mrl.setB != null) {
                        mrl.setB.remove(mro.mofId);
                    }
                    j.remove();
                }
            }            
        }                

        // Second pass: adds snapshot entries that are not yet cached, creating the MyRefLists for
        // an association id the object did not have before. Entries with a null second mofId are
        // skipped.
        i = associationsOfObject.getMofIdsForward().iterator();
        while (i.hasNext()) {
            Association a = (Association)i.next();
            if (a.getMofId2() != null) {
                if (myAssoccsById.containsKey(a.getAssociationId()) == false) {
                    list = new MyRefLists();
                    list.associationId = a.getAssociationId();
                    myAssoccsById.put(a.getAssociationId(), list);
                }
                else {
                    list = (MyRefLists)myAssoccsById.get(a.getAssociationId());
                }

                MyRefObject ro =
                    new MyRefObject(a.getMofId2(), true, null);
                ro.setMofIdDescription(a.getMofId2Description());
                // Forward entries follow end two's uniqueness. A unique end is de-duplicated
                // through setF. The non-unique branch de-duplicates through MyRefObject.equals,
                // which also compares mofIds only, so a mofId listed twice in the snapshot is
                // added once either way.
                boolean isUnique = true;
                if (getMultiplicity(a.getAssociationId()) != null) {
                    isUnique = getMultiplicity(a.getAssociationId()).multEnd2.isUnique();
                }

                if (isUnique) {
                    if (list.setF.contains(a.getMofId2()) == false) {
                        list.listF.add(ro);
                        list.setF.add(a.getMofId2());
                    }
                }
            else {
                // This branch leaves setF unchanged, so a mofId added here is found by a list scan
                // but not by a setF lookup.
                if (list.listF.contains(ro) == false) {
                    list.listF.add(ro);
                }
                }
            }
        }

        // Mirror of the forward loop for the backward list, this time using end one's uniqueness,
        // because backward entries are the first-end objects.
        i = associationsOfObject.getMofIdsBackward().iterator();
        while (i.hasNext()) {
            Association a = (Association)i.next();
            if (a.getMofId2() != null) {
                if (myAssoccsById.containsKey(a.getAssociationId()) == false) {
                    list = new MyRefLists();
                    list.associationId = a.getAssociationId();
                    myAssoccsById.put(a.getAssociationId(), list);
                }
                else {
                    list = (MyRefLists)myAssoccsById.get(a.getAssociationId());
                }

                MyRefObject ro =
                    new MyRefObject(a.getMofId2(), false, null);
                ro.setMofIdDescription(a.getMofId2Description());
                boolean isUnique = true;
                if (getMultiplicity(a.getAssociationId()) != null) {
                    isUnique = getMultiplicity(a.getAssociationId()).multEnd1.isUnique();
                }

                if (isUnique) {
                    if (list.setB.contains(a.getMofId2()) == false) {
                        list.listB.add(ro);
                        list.setB.add(a.getMofId2());
                    }
                }
            else {
                if (list.listB.contains(ro) == false) {
                    list.listB.add(ro);
                }
                }
            }
        }
    }


    /**
     * Renames ids everywhere using an old-to-new map: in the change set, in the top-level keys, in
     * every list entry, and in every setF and setB. For example, with {A to A2}, A's association
     * map moves under the key A2, an entry for A in B's listF becomes A2, and B's setF {A, C}
     * becomes {A2, C}. Ids that are absent from the map are left unchanged.
     */
    public void replaceMofIds (Map mapMofIds) {
        // Scratch set reused for each set rebuild, so that no set is changed while it is being
        // iterated.
        Set set = new HashSet();
        mofIdsChanged.updateAll(mapMofIds);
        
        Iterator i1 = mapMofIds.keySet().iterator();
        while (i1.hasNext()) {
            String mofIdOld = (String)i1.next();
            String mofIdNew = (String)mapMofIds.get(mofIdOld);
            
            MyAssocsById myAssocsById = (MyAssocsById)end1ToEnd2.get(mofIdOld);
            if (myAssocsById != null) {
                // Ids with no cached links are skipped. Otherwise the same MyAssocsById object is
                // moved from the old key to the new one.
                end1ToEnd2.remove(mofIdOld);
                end1ToEnd2.put(mofIdNew, myAssocsById);
            }
        }
        // run over all association information
        i1 = end1ToEnd2.values().iterator();
        while (i1.hasNext()) {
            MyAssocsById myAssocsById = (MyAssocsById)i1.next();
            // run over all associations for a model element
            Iterator i2 = myAssocsById.values().iterator();
            while (i2.hasNext()) {
                MyRefLists rl = (MyRefLists)i2.next();
                // replace mofId of the 'other end' of the association
                Iterator i3 = rl.listF.iterator();
                while (i3.hasNext()) {
                    MyRefObject mro = (MyRefObject)i3.next();
                    String mofIdOld = mro.mofId;
                    String mofIdNew =
                        (String)mapMofIds.get(mofIdOld);
                    if (mofIdNew != null) {
                        // A cached instance whose own mofId differs from the new id is renamed
                        // through IMMRInstance.setMmrId, so the entry's mofId and its object's id
                        // agree afterwards.
                        mro.mofId = mofIdNew;
                        // replace mofId of Instance object, to do not get a invalid mofId from resolve()
                        if (mro.refObject != null &&
                            mro.refObject.refMofId().equals(mofIdNew) == false) {
                            ((IMMRInstance)mro.refObject).setMmrId(mofIdNew);
                        }
                    }
                }
                // replace mofId of the 'other end' of the setF
                if (rl.setF != null) {
                    // The set is rebuilt into the scratch set and then swapped back in, because a
                    // HashSet cannot be changed while it is being iterated. Members that are
                    // absent from the map are kept as they are.
                    set.clear();
                    i3 = rl.setF.iterator();
                    while (i3.hasNext()) {
                        String mofIdOld = (String)i3.next();
                        String mofIdNew =
                            (String)mapMofIds.get(mofIdOld);
                        if (mofIdNew != null) {
                            set.add(mofIdNew);
                        }
                        else {
                            set.add(mofIdOld);
                        }
                    }
                    rl.setF.clear();
                    rl.setF.addAll(set);
                }
                i3 = rl.listB.iterator();
                while (i3.hasNext()) {
                    MyRefObject mro = (MyRefObject)i3.next();
                    String mofIdOld = mro.mofId;
                    String mofIdNew =
                        (String)mapMofIds.get(mofIdOld);
                    if (mofIdNew != null) {
                        mro.mofId = mofIdNew;
                        // replace mofId of Instance object, to do not get a invalid mofId from resolve()
                        if (mro.refObject != null &&
                            mro.refObject.refMofId().equals(mofIdNew) == false) {
                            ((IMMRInstance)mro.refObject).setMmrId(mofIdNew);
                        }
                    }
                }
                // replace mofId of the 'other end' of the setB
                if (rl.setB != null) {
                    // Same rebuild for the backward set.
                    set.clear();
                    i3 = rl.setB.iterator();
                    while (i3.hasNext()) {
                        String mofIdOld = (String)i3.next();
                        String mofIdNew =
                            (String)mapMofIds.get(mofIdOld);
                        if (mofIdNew != null) {
                            set.add(mofIdNew);
                        }
                        else {
                            set.add(mofIdOld);
                        }
                    }
                    rl.setB.clear();
                    rl.setB.addAll(set);
                }
            }
        }
    }
    
    /**
     * Keys of mapMofIds are source ids. Each value is a MyRefObject whose mofId and refObject are
     * the target. For each source id with cached links, entries pointing at mapped ids are
     * redirected to their target. The source's association map is then put under the target id,
     * and a second pass redirects entries in every cached object. For example, with {N to O}, N's
     * links end up under O, and an entry for N in C's listF becomes O. The source entry itself
     * stays in end1ToEnd2.
     */
    public void replace (Map mapMofIds) {
        // run over all associations for a model element
        Iterator i1 = mapMofIds.keySet().iterator();
        while (i1.hasNext()) {
            String mofIdNew = (String)i1.next();
            MyAssocsById aNew = (MyAssocsById)end1ToEnd2.get(mofIdNew);
            if (aNew == null) {
                continue;
            }
            Iterator i2 = aNew.values().iterator();
            while (i2.hasNext()) {
                MyRefLists rl = (MyRefLists)i2.next();
                Iterator i3 = rl.listF.iterator();
                while (i3.hasNext()) {
                    MyRefObject mro = (MyRefObject)i3.next();
                    // Entries whose id is not a key of the map are left unchanged.
                    MyRefObject mroMapped = (MyRefObject)mapMofIds.get(mro.mofId);
                    if (mroMapped != null) {
                        // setF is updated together with the list entry, so the uniqueness set
                        // keeps matching the mofIds in listF.
                        rl.setF.remove(mro.mofId);
                        rl.setF.add(mroMapped.mofId);
                        
                        mro.mofId = mroMapped.mofId;
                        mro.refObject = mroMapped.refObject;
                    }
                }
                i3 = rl.listB.iterator();
                while (i3.hasNext()) {
                    MyRefObject mro = (MyRefObject)i3.next();
                    MyRefObject mroMapped = (MyRefObject)mapMofIds.get(mro.mofId);
                    if (mroMapped != null) {
                        rl.setB.remove(mro.mofId);
                        rl.setB.add(mroMapped.mofId);
                        
                        mro.mofId = mroMapped.mofId;
                        mro.refObject = mroMapped.refObject;
                    }
                }
            }
            
            // get the old mofId
            String mofIdOld = ((MyRefObject)mapMofIds.get(mofIdNew)).mofId;
            // Entries for the target id are loaded only for the association ids the source has, so
            // the target's other associations are not fetched here.
            if (mofIdOld != null) {
                // try to get the information for mofIdOld
                MyAssocsById aOld = (MyAssocsById)end1ToEnd2.get(mofIdOld);
                if (aOld == null) {
                    Iterator i4 = aNew.keySet().iterator();
                    while (i4.hasNext()) {
                        String assocId = (String)i4.next();
                        loadFromDB (assocId, mofIdOld);
                    }
                    aOld = (MyAssocsById)end1ToEnd2.get(mofIdOld);
                }
                // set the association information for mofIdNew to the information collected for mofIdOld
                if (aOld != null) {
                    // The target keeps its own MyAssocsById object, including the state read from
                    // the repository, but its contents become the source's lists. The MyRefLists
                    // objects are then shared by both keys.
                    aOld.clear();
                    aOld.putAll(aNew);
                }
                else{
                    // With nothing cached or loadable for the target, the source's map object
                    // itself is registered under the target id, and the pair is recorded so that
                    // getAssociationsChanged picks both ids up.
                    end1ToEnd2.put(mofIdOld, aNew);
                    mofIdsChanged.addRelation(mofIdOld, mofIdNew);
                }
            }
        }
        // Update the links of the 'other' end of a created relation
        List lUpdate = new ArrayList();
        // run over the collected association information
        i1 = end1ToEnd2.keySet().iterator();
        // Second pass over every cached object: any entry whose mofId is a key of the map, mapping
        // to a different non-null id, is queued. Its set membership is switched at once, but the
        // entry itself is changed only in the loop after the scan.
        while (i1.hasNext()) {
            String key1 = (String)i1.next();
            MyAssocsById mabi = (MyAssocsById)end1ToEnd2.get(key1);
            Iterator i2 = mabi.keySet().iterator();
            while (i2.hasNext()) {
                String key2 = (String)i2.next();
                MyRefLists mrl = (MyRefLists)mabi.get(key2);
                Iterator i3 = mrl.listF.iterator();
                while (i3.hasNext()) {
                    MyRefObject mro = (MyRefObject)i3.next();
                    MyRefObject oMapped = (MyRefObject)mapMofIds.get(mro.mofId);
                    // Skipped when the id is not mapped, the target id is null, or the target
                    // equals the current id, because in those cases there is nothing to redirect.
                    if (oMapped == null ||
                        oMapped.mofId == null ||
                        oMapped.mofId.equals(mro.mofId) == true) {
                        continue;
                    }
                    UpdateStruct us = new UpdateStruct();
                    us.mro = mro;
                    us.ro = oMapped.refObject;
                    us.mofId = oMapped.mofId;
                    lUpdate.add(us);
                    if (mrl.setF != null) {
                        mrl.setF.remove(mro.mofId);
                        mrl.setF.add(oMapped.mofId);
                    }
                }
                i3 = mrl.listB.iterator();
                while (i3.hasNext()) {
                    MyRefObject mro = (MyRefObject)i3.next();
                    MyRefObject oMapped = (MyRefObject)mapMofIds.get(mro.mofId);
                    if (oMapped == null ||
                        oMapped.mofId == null ||
                        oMapped.mofId.equals(mro.mofId) == true) {
                        continue;
                    }
                    UpdateStruct us = new UpdateStruct();
                    us.mro = mro;
                    us.ro = oMapped.refObject;
                    us.mofId = oMapped.mofId;
                    lUpdate.add(us);
                    if (mrl.setB != null) {
                        mrl.setB.remove(mro.mofId);
                        mrl.setB.add(oMapped.mofId);
                    }
                }
            }
        }
        // Applies the queued changes. Each entry gets the target mofId and the target's object,
        // which may be null, so that object is then selected lazily on the next access.
        i1 = lUpdate.iterator();
        while (i1.hasNext()) {
            UpdateStruct us = (UpdateStruct)i1.next();
            us.mro.mofId = us.mofId;
            us.mro.refObject = us.ro;
        }
    }

    public boolean refAddLink(String associationId, RefObject firstEnd, RefObject secondEnd) throws ClosureViolationException {
        // Caches the multiplicity up front. Index -1 on both ends means that each end appends
        // instead of inserting at a position.
        getMultiplicity(associationId);
        return refAddLink(associationId, firstEnd, secondEnd, -1, -1);
    }

    /**
     * Reads composite1 from the cached multiplicity. getMultiplicity supplies a default object
     * when the association is unknown, so this has a value even then.
     */
    private boolean isCompositeFirstEnd (String associationId) {
        boolean composite = getMultiplicity(associationId).composite1;
        return composite;
    }

    private boolean isCompositeSecondEnd (String associationId) {
        boolean composite = getMultiplicity(associationId).composite2;
        return composite;
    }

    public boolean refAddLink(String associationId, RefObject firstEnd, RefObject secondEnd, int indexInsert1, int indexInsert2) throws ClosureViolationException {
        return refAddLink (associationId, firstEnd, secondEnd, indexInsert1, indexInsert2, false);
    }
    
    
    /**
     * setOperation true means that the indexes name slots to overwrite, as ListReferences.set uses
     * it, and not slots to insert at. If both ends are null the result is false with no change. If
     * exactly one end is null, the call becomes refRemoveLink, which clears every link of the
     * non-null end for this association. For example, refAddLink(a, X, null) empties X's forward
     * list for a.
     */
    private boolean refAddLink(String associationId, RefObject firstEnd, RefObject secondEnd, int indexInsert1, int indexInsert2, boolean setOperation) throws ClosureViolationException {
        if (firstEnd == null && secondEnd == null) {
            return false;
        }
        else if (firstEnd == null || secondEnd == null) {
            return refRemoveLink(associationId, firstEnd, secondEnd);
        }

        // Set the container references, if an objects of class IMMRInstance is changed.
        // Because an abstract element is derived, the container of the abstract model
        // element might differ from the container of the derived element. So set
        // the container of abstract model element to the value of derived model element.
        if (firstEnd instanceof IMMRInstance &&
            isCompositeSecondEnd(associationId) == true) {
            ((IMMRInstance)firstEnd).set___ImmediateComposite(secondEnd);
        }

        // When end one is the composite, the second end's immediate composite becomes the first
        // end. Both assignments run before the cycle and closure checks below, so they are already
        // in place if one of those checks throws.
        if (secondEnd instanceof IMMRInstance &&
            isCompositeFirstEnd(associationId) == true) {
            ((IMMRInstance)secondEnd).set___ImmediateComposite(firstEnd);
        }

        // A self-link in a composite association is rejected at once. Unlike the checks below,
        // this one does not consult throwsConstraintViolations.
        if (firstEnd.equals(secondEnd) &&
            (isCompositeFirstEnd(associationId) == true ||
             isCompositeSecondEnd(associationId) == true)) {
            throw new CompositionCycleException(firstEnd, firstEnd.refMetaObject(), "First and second end are identical");
        }

        // check if a composition cycle is detected.
        if (isCompositeFirstEnd(associationId) == true) {
            // End one is the container here, so linking makes firstEnd own secondEnd. The walk
            // climbs firstEnd's containment chain. If secondEnd is already an ancestor, the link
            // would close a loop. For example, S contains P, and adding the link (P, S) would make
            // P contain S: the walk from P reaches S, and cce becomes true.
            boolean cce = false;
            RefFeatured container = null;
            container = firstEnd.refImmediateComposite();
            while (container != null && cce == false) {
                if (container.equals(secondEnd)) {
                    cce = true;
                }
                // Only a RefObject exposes refImmediateComposite, so reaching a non-object
                // container, such as a package, ends the walk.
                if (container instanceof RefObject) {
                    container = ((RefObject)container).refImmediateComposite();
                }
                else {
                    container = null;
                }
            }

            // Two IMMRInstance ends throw only when both report throwsConstraintViolations;
            // otherwise the cycle is tolerated and the link is still added. Any other combination
            // of types throws.
            if (cce == true) { // cce == composition cycle exception
                // If the first element throws constraint violations as well as
                // the given second element, it is only fine to throw the exception
                // if both elements are IMMR instances.
                if (firstEnd instanceof IMMRInstance &&
                    secondEnd instanceof IMMRInstance) {

                    if (((IMMRInstance)firstEnd).throwsConstraintViolations() == true &&
                        ((IMMRInstance)secondEnd).throwsConstraintViolations() == true) {
                        throw new CompositionCycleException(firstEnd, firstEnd.refMetaObject());
                    }
                }
                else {
                    throw new CompositionCycleException(firstEnd, firstEnd.refMetaObject());
                }
            }

        }

        // Mirror check for the case where end two is the container: the walk climbs from secondEnd
        // looking for firstEnd. This branch throws on a cycle whatever throwsConstraintViolations
        // would report.
        if (isCompositeSecondEnd(associationId) == true) {
            boolean cce = false;
            RefFeatured container = null;
            container = secondEnd.refImmediateComposite();
            while (container != null && cce == false) {
                if (container.equals(firstEnd)) {
                    cce = true;
                }
                if (container instanceof RefObject) {
                    container = ((RefObject)container).refImmediateComposite();
                }
                else {
                    container = null;
                }
            }

            if (cce == true) { // cce == composition cycle exception
                throw new CompositionCycleException(secondEnd, secondEnd.refMetaObject());
            }
        }


        // Composite ends must lie within the same outermost package.
        if ((isCompositeFirstEnd(associationId) == true ||
             isCompositeSecondEnd(associationId) == true) &&
            firstEnd.refOutermostPackage() !=
                secondEnd.refOutermostPackage()) {

            // If the first element throws constraint violations as well as
            // the given second element, it is only fine to throw the exception
            // if both elements are IMMR instances.
            if (firstEnd instanceof IMMRInstance &&
                secondEnd instanceof IMMRInstance) {

                // Both IMMRInstance ends must report throwsConstraintViolations for the closure
                // violation to be raised. The outermost packages are compared by reference with
                // !=, not with equals.
                if (((IMMRInstance)firstEnd).throwsConstraintViolations() == true &&
                    ((IMMRInstance)secondEnd).throwsConstraintViolations() == true) {
                    throw new ClosureViolationException(secondEnd, firstEnd.refMetaObject());
                }
            }
            else {
                throw new ClosureViolationException(secondEnd, firstEnd.refMetaObject());
            }
        }

        // Passing null mofIds makes addLink take both ids from the objects themselves.
        return addLink(associationId, null, firstEnd, null, secondEnd, indexInsert1, indexInsert2, setOperation);
    }

    /**
     *
     * @param ro The model element object
     * @return the description of the model element (MMRQualifiedName) ro
     */
    public static String getMofIdDescription(RefObject ro) {
        // Builds "<encoded type qualified name>::<encoded qualified name>". The second part is
        // left out when the instance has no qualified name. A null argument or a non-IMMRInstance
        // object yields an empty description.
        String desc = "";
        if (ro != null) {
            if (ro instanceof IMMRInstance) {
                IMMRInstance mmri = (IMMRInstance)ro;
                desc = Utilities.getUtilities().encodeMmrQualifiedName(mmri.get___QualifiedNameOfType());
                desc += "::";
                if (mmri.getMmrQualifiedName() != null) {
                    desc += Utilities.getUtilities().encodeMmrQualifiedName(mmri.getMmrQualifiedName());
                }
            }
        }
        return desc;
    }

    /**
     * Runs two mirrored halves. Step 1 puts the second end into mofId1's forward list under end
     * two's multiplicity. Step 2 puts the first end into mofId2's backward list under end one's
     * multiplicity. Each half loads the object's links, creates the missing entries, checks the
     * insert index, skips writing when the entry is READ_ONLY, and then branches on the upper
     * bound: negative means unbounded, then exactly one, then more than one. Once past the null-id
     * check, it returns true unless it throws.
     */
    private boolean addLink (String associationId, String mofId1Input, RefObject firstEnd, String mofId2Input, RefObject secondEnd, int indexInsert1, int indexInsert2, boolean setOperation) {

        String method = "addLink(String associationId,String mofId1,RefObject firstEnd,String mofId2,RefObject secondEnd,int indexInsert)";

        boolean isNew = false;

        MyRefLists list = null;
        MyAssocsById map = null;
        String mofId1 = mofId1Input;
        String mofId2 = mofId2Input;
        if (mofId1 == null) {
            mofId1 = firstEnd.refMofId();
        }
        if (mofId2 == null) {
            mofId2 = secondEnd.refMofId();
        }
        // An object without a mofId cannot be keyed, so the link is refused before any state
        // changes.
        if (mofId1 == null || mofId2 == null) {
            return false;
        }

        int multUpper = getMultiplicity(associationId).multEnd2.getUpper();
        boolean isUnique = getMultiplicity(associationId).multEnd2.isUnique();

        // Both entries carry the live objects, so resolving them later needs no select. The
        // MyRefObject constructor drops an IMMRInstance whose type qualified name is null.
        MyRefObject ro1 = new MyRefObject(mofId1, true, firstEnd);
        ro1.setMofIdDescription(getMofIdDescription(firstEnd));
        MyRefObject ro2 = new MyRefObject(mofId2, false, secondEnd);
        ro2.setMofIdDescription(getMofIdDescription(secondEnd));

        Association asc;

        // 1.
        loadFromDB(associationId, mofId1);
        map = (MyAssocsById)end1ToEnd2.get(mofId1);
        if (map == null) {
            map = new MyAssocsById();
            end1ToEnd2.put(mofId1, map);
            // isNew is set as soon as an entry is created, so the pair is recorded as changed even
            // if a read-only state or a unique duplicate later skips the actual write.
            isNew = true;
        }
        list = (MyRefLists)map.get(associationId);
        if (list == null) {
            list = new MyRefLists();
            list.associationId = associationId;
            map.put(associationId, list);
            isNew = true;
        }

        // check min/max
        if (indexInsert1 >= 0 && multUpper > 0 && indexInsert1 >= multUpper) {
            // An insert index at or beyond a positive upper bound is logged and rejected. For
            // example, with upper 3, index 3 throws WrongSizeException. The check runs after the
            // empty entries above were created, so those entries stay in the map.
            Repository.getCategory().errorT(location, method,
                MMRResourceAccessor.getInstance().getMessageText("2420"),
                new Object[] {
                    associationId,
                    new Integer(multUpper),
                    firstEnd.refMofId(),
                    secondEnd.refMofId()
                }
            );
            RefObject ro = null;
            if (firstEnd != null) {
                ro = firstEnd.refMetaObject();
            }
            throw new WrongSizeException(ro);
        }

        // if not READ ONLY add association to list
        if (StateEnum.STATE_READ_ONLY.equals(map.getState()) == false) {
            // For an unbounded end, a non-negative index either overwrites the slot (setOperation)
            // or inserts at it. Otherwise the element is appended, and for a unique end a mofId
            // that is already present is not appended again.
            if (multUpper < 0) {
                if (indexInsert1 >= 0) {
                    if (setOperation == true) {
                        // List.set returns the displaced entry. When it is a different object, its
                        // reverse link to mofId1 is removed through removeLinkOtherDirection. Its
                        // mofId leaves setF only if no other slot still holds that mofId. For
                        // example, with listF [A, B, A] and slot 0 set to C, the list becomes [C,
                        // B, A] and A stays in setF.
                        MyRefObject prevObj = (MyRefObject)list.listF.set(indexInsert1, ro2);
                        if (prevObj.mofId.equals(ro2.mofId) == false) {
                            if (list.setF != null && list.listF.contains(prevObj) == false) {
                                list.setF.remove(prevObj.mofId);
                            }
                            removeLinkOtherDirection(prevObj.mofId, ro1.mofId, associationId);
                        }
                        if (list.setF != null) {
                            list.setF.add(ro2.mofId);
                        }
                        asc = new Association(ro1.mofId,
                                              ro2.mofId,
                                              associationId,
                                              1,
                                              indexInsert1);
                        asc.setMofId2Description(ro2.getMofIdDescription());
                        isNew = true;
                    }
                    else {
                        // An indexed insert does not consult uniqueness, so listF can hold a mofId
                        // twice while setF holds it once.
                        list.listF.add(indexInsert1, ro2);
                        if (list.setF != null) {
                            list.setF.add(ro2.mofId);
                        }
                        asc = new Association(ro1.mofId,
                                              ro2.mofId,
                                              associationId,
                                              1,
                                              indexInsert1);
                        asc.setMofId2Description(ro2.getMofIdDescription());
                        isNew = true;
                    }
                }
                else {
                    // For a unique end, an append of a mofId that is already present changes
                    // nothing, and the caller still gets true.
                    if (isUnique) {
                        if (list.setF.contains(ro2.mofId) == false) {
                            list.listF.add(ro2);
                            list.setF.add(ro2.mofId);
                            asc = new Association(ro1.mofId,
                                                  ro2.mofId,
                                                  associationId,
                                                  1,
                                                  indexInsert1);
                            asc.setMofId2Description(ro2.getMofIdDescription());
                            isNew = true;
                        }
                    }
                    else {
                        list.listF.add(ro2);
                        if (list.setF != null) {
                            list.setF.add(ro2.mofId);
                        }
                        asc = new Association(ro1.mofId,
                                              ro2.mofId,
                                              associationId,
                                              1,
                                              indexInsert1);
                        asc.setMofId2Description(ro2.getMofIdDescription());
                        isNew = true;
                    }
                }
            }
            else if (multUpper == 1) {
                // An upper bound of one means the new link replaces the old one. For example, if X
                // is linked to A and X to B is added, then A loses its backward entry for X and
                // X's listF becomes [B].
                if (list.listF.size() == 1) {
                    MyRefObject prevObj =
                        (MyRefObject)list.listF.get(0);
                    // for 1:1 relations we have to update the link of the 'other' side
                    if (prevObj.mofId.equals(ro2.mofId) == false) {
                        // Removes mofId1 from the previous partner's lists for this association,
                        // so that the partner no longer points back at this object.
                        removeLinkOtherDirection(prevObj.mofId, ro1.mofId, associationId);
                    }
                }
                list.listF.clear();
                list.listF.add(ro2);
                if (list.setF != null) {
                    list.setF.clear();
                    list.setF.add(ro2.mofId);
                    asc = new Association(ro1.mofId,
                                          ro2.mofId,
                                          associationId,
                                          1,
                                          0);
                    asc.setMofId2Description(ro2.getMofIdDescription());
                }
                isNew = true;
            }
            else if (multUpper > 1) {
                // A full list is rejected before anything is added, even when the mofId is already
                // present. For example, with upper 2 and listF [A, B], adding A again throws
                // WrongSizeException.
                if (list.listF.size() >= multUpper) {
                    Repository.getCategory().errorT(location, method,
                        MMRResourceAccessor.getInstance().getMessageText("2420"),
                        new Object[] {
                            associationId,
                            new Integer(multUpper),
                            firstEnd.refMofId(),
                            secondEnd.refMofId()
                        }
                    );
                    RefObject ro = null;
                    if (firstEnd != null) {
                        ro = firstEnd.refMetaObject();
                    }
                    throw new WrongSizeException(ro);
                }
                if (indexInsert1 >= 0) {
                    if (setOperation == true) {
                        MyRefObject prevObj = (MyRefObject)list.listF.set(indexInsert1, ro2);
                        if (prevObj.mofId.equals(ro2.mofId) == false) {
                            if (list.setF != null && list.listF.contains(prevObj) == false) {
                                list.setF.remove(prevObj.mofId);
                            }
                            removeLinkOtherDirection(prevObj.mofId, ro1.mofId, associationId);
                        }
                        if (list.setF != null) {
                            list.setF.add(ro2.mofId);
                        }
                        asc = new Association(ro1.mofId,
                                              ro2.mofId,
                                              associationId,
                                              1,
                                              indexInsert1);
                        asc.setMofId2Description(ro2.getMofIdDescription());
                        isNew = true;
                    }
                    else {
                        list.listF.add(indexInsert1, ro2);
                        if (list.setF != null) {
                            list.setF.add(ro2.mofId);
                        }
                        asc = new Association(ro1.mofId,
                                              ro2.mofId,
                                              associationId,
                                              1,
                                              indexInsert1);
                        asc.setMofId2Description(ro2.getMofIdDescription());
                        isNew = true;
                    }
                }
                else {
                    // The append branch for bounded ends matches the unbounded one: unique ends
                    // de-duplicate through setF, and non-unique ends always append.
                    if (isUnique) {
                        if (list.setF.contains(ro2.mofId) == false) {
                            list.listF.add(ro2);
                            list.setF.add(ro2.mofId);
                            asc = new Association(ro1.mofId,
                                                  ro2.mofId,
                                                  associationId,
                                                  1,
                                                  0);
                            asc.setMofId2Description(ro2.getMofIdDescription());
                            isNew = true;
                        }
                    }
                    else {
                        list.listF.add(ro2);
                        if (list.setF != null) {
                            list.setF.add(ro2.mofId);
                        }
                        asc = new Association(ro1.mofId,
                                              ro2.mofId,
                                              associationId,
                                              1,
                                              0);
                        asc.setMofId2Description(ro2.getMofIdDescription());
                        isNew = true;
                    }
                }
            }
        }

        // 2.
        multUpper = getMultiplicity(associationId).multEnd1.getUpper();
        // Step 2 mirrors step 1 for mofId2's backward list, now bounded by end one's multiplicity
        // and uniqueness, because these entries are first-end objects.
        isUnique = getMultiplicity(associationId).multEnd1.isUnique();

        loadFromDB(associationId, mofId2);
        map = (MyAssocsById)end1ToEnd2.get(mofId2);
        if (map == null) {
            map = new MyAssocsById();
            end1ToEnd2.put(mofId2, map);
            isNew = true;
        }
        list = (MyRefLists)map.get(associationId);
        if (list == null) {
            list = new MyRefLists();
            list.associationId = associationId;
            map.put(associationId, list);
            isNew = true;
        }

        // check min/max
        if (indexInsert2 >= 0 && multUpper > 0 && indexInsert2 >= multUpper) {
            // An insert index at or beyond end one's positive upper bound is logged and rejected.
            // As in step 1, the error uses firstEnd's metaobject.
            Repository.getCategory().errorT(location, method,
                MMRResourceAccessor.getInstance().getMessageText("2420"),
                new Object[] {
                    associationId,
                    new Integer(multUpper),
                    firstEnd.refMofId(),
                    secondEnd.refMofId()
                }
            );
            RefObject ro = null;
            if (firstEnd != null) {
                ro = firstEnd.refMetaObject();
            }
            throw new WrongSizeException(ro);
        }

        // if not READ ONLY add association to list
        if (StateEnum.STATE_READ_ONLY.equals(map.getState()) == false) {
            if (multUpper < 0) {
                if (indexInsert2 >= 0) {
                    if (setOperation == true) {
                        // Overwriting a backward slot removes the displaced first-end object's
                        // forward link to mofId2, unless the displaced entry has the same mofId.
                        MyRefObject prevObj = (MyRefObject)list.listB.set(indexInsert2, ro1);
                        if (prevObj.mofId.equals(ro1.mofId) == false) {
                            if (list.setB != null && list.listB.contains(prevObj) == false) {
                                list.setB.remove(prevObj.mofId);
                            }
                            removeLinkOtherDirection(prevObj.mofId, ro2.mofId, associationId);
                        }
                        if (list.setB != null) {
                            list.setB.add(ro1.mofId);
                        }
                        asc = new Association(ro2.mofId,
                                              ro1.mofId,
                                              associationId,
                                              1,
                                              indexInsert2);
                        asc.setMofId2Description(ro2.getMofIdDescription());
                        isNew = true;
                    }
                    else {
                        list.listB.add(indexInsert2, ro1);
                        if (list.setB != null) {
                            list.setB.add(ro1.mofId);
                        }
                        asc = new Association(ro2.mofId,
                                              ro1.mofId,
                                              associationId,
                                              1,
                                              indexInsert2);
                        asc.setMofId2Description(ro2.getMofIdDescription());
                        isNew = true;
                    }
                }
                else {
                    if (isUnique) {
                        if (list.setB.contains(ro1.mofId) == false) {
                            list.listB.add(ro1);
                            list.setB.add(ro1.mofId);
                            asc = new Association(ro2.mofId,
                                                  ro1.mofId,
                                                  associationId,
                                                  1,
                                                  indexInsert2);
                            asc.setMofId2Description(ro2.getMofIdDescription());
                            isNew = true;
                        }
                    }
                    else {
                        list.listB.add(ro1);
                        if (list.setB != null) {
                            list.setB.add(ro1.mofId);
                        }
                        asc = new Association(ro2.mofId,
                                              ro1.mofId,
                                              associationId,
                                              1,
                                              indexInsert2);
                        asc.setMofId2Description(ro2.getMofIdDescription());
                        isNew = true;
                    }
                }
            }
            else if (multUpper == 1) {
                // An upper bound of one on end one means the second end can hang under only one
                // first-end object. A different previous owner loses its forward entry for mofId2.
                if (list.listB.size() == 1) {
                    MyRefObject prevObj =
                        (MyRefObject)list.listB.get(0);
                    // for 1:1 relations we have to update the link of the 'other' side
                    if (prevObj.getMofId().equals(ro1.getMofId()) == false) {
                        removeLinkOtherDirection(prevObj.mofId, ro2.mofId, associationId);
                    }
                }
                list.listB.clear();
                list.listB.add(ro1);
                if (list.setB != null) {
                    list.setB.clear();
                    list.setB.add(ro1.mofId);
                    asc = new Association(ro2.mofId,
                                          ro1.mofId,
                                          associationId,
                                          1,
                                          0);
                    asc.setMofId2Description(ro2.getMofIdDescription());
                }
                isNew = true;
            }
            else if (multUpper > 1) {
                // The capacity and index rules of step 1 apply here to listB, with the same
                // WrongSizeException on overflow.
                if (list.listB.size() >= multUpper) {
                    Repository.getCategory().errorT(location, method,
                        MMRResourceAccessor.getInstance().getMessageText("2420"),
                        new Object[] {
                            associationId,
                            new Integer(multUpper),
                            firstEnd.refMofId(),
                            secondEnd.refMofId()
                        }
                    );
                    RefObject ro = null;
                    if (firstEnd != null) {
                        ro = firstEnd.refMetaObject();
                    }
                    throw new WrongSizeException(ro);
                }
                 if (indexInsert2 >= 0) {
                    if (setOperation == true) {
                        MyRefObject prevObj = (MyRefObject)list.listB.set(indexInsert2, ro1);
                        if (prevObj.mofId.equals(ro1.mofId) == false) {
                            if (list.setB != null && list.listB.contains(prevObj) == false) {
                                list.setB.remove(prevObj.mofId);
                            }
                            removeLinkOtherDirection(prevObj.mofId, ro2.mofId, associationId);
                        }
                        if (list.setB != null) {
                            list.setB.add(ro1.mofId);
                        }
                        asc = new Association(ro2.mofId,
                                              ro1.mofId,
                                              associationId,
                                              1,
                                              indexInsert2);
                        asc.setMofId2Description(ro2.getMofIdDescription());
                        isNew = true;
                    }
                    else {
                        list.listB.add(indexInsert2, ro1);
                        if (list.setB != null) {
                            list.setB.add(ro1.mofId);
                        }
                        asc = new Association(ro2.mofId,
                                              ro1.mofId,
                                              associationId,
                                              1,
                                              indexInsert2);
                        asc.setMofId2Description(ro2.getMofIdDescription());
                        isNew = true;
                    }
                }
                else {
                    if (isUnique) {
                        if (list.setB.contains(ro1.mofId) == false) {
                            list.listB.add(ro1);
                            list.setB.add(ro1.mofId);
                            asc = new Association(ro2.mofId,
                                                  ro1.mofId,
                                                  associationId,
                                                  1,
                                                  indexInsert2);
                            asc.setMofId2Description(ro2.getMofIdDescription());
                            isNew = true;
                        }
                    }
                    else {
                        list.listB.add(ro1);
                        if (list.setB != null) {
                            list.setB.add(ro1.mofId);
                        }
                        asc = new Association(ro2.mofId,
                                              ro1.mofId,
                                              associationId,
                                              1,
                                              indexInsert2);
                        asc.setMofId2Description(ro2.getMofIdDescription());
                        isNew = true;
                    }
                }
            }
        }
        if (isNew) {
            // addRelation records both orders of the pair, so getAssociationsChanged rewrites the
            // rows of both objects.
            mofIdsChanged.addRelation (mofId1, mofId2);
        }
        return true;
    }

    /**
     * <p>
     * This method is invoked if the new link has an upper multiplicity of 1 at the changed end.
     * In this case the link from the previously linked object back to this object has to be removed,
     * so for 1:1 relations a new link replaces the old link on both sides.
     * </p>
     *
     * @param mofId1
     * @param mofId2
     * @param associationId
     */
    protected void removeLinkOtherDirection (String mofId1, String mofId2, String associationId) {

        // Called with the partner's id first. Removes the first occurrence of mofId2 from both
        // listF and listB of mofId1 for this association, and drops it from both sets. An entry
        // repeated in a list therefore keeps its later copies while leaving the set.
        if (mofId1 == null || mofId2 == null) {
            return;
        }

        loadFromDB(associationId, mofId1);

        MyAssocsById map =
                (MyAssocsById)end1ToEnd2.get(mofId1);
        if (map != null) {
            MyRefLists list = (MyRefLists)map.get(associationId);
            if (list != null) {
                int index = -1;
                // forward
                Iterator iterListF = list.listF.iterator();
                while (iterListF.hasNext()) {
                    MyRefObject mro = (MyRefObject)iterListF.next();
                    index++;
                    if (mro.mofId.equals(mofId2)) {
                        iterListF.remove();
                        break;
                    }

                }
                if (list.setF != null) {
                    list.setF.remove(mofId2);
                }

                index = -1;
                // backward
                Iterator iterListB = list.listB.iterator();
                while (iterListB.hasNext()) {
                    MyRefObject mro = (MyRefObject)iterListB.next();
                    index++;
                    if (mro.mofId.equals(mofId2)) {
                        iterListB.remove();
                        break;
                    }

                }
                if (list.setB != null) {
                    list.setB.remove(mofId2);
                }
            }
        }

        // The pair is recorded even when neither list contained mofId2.
        mofIdsChanged.addRelation (mofId1, mofId2);
    }

    /** <p>
     * Loads associations of mofId from the database
     * into the container if mofId is not a new instance and
     * its associations are not loaded yet, or if buffers are bypassed.
     * </p>
     *
     * @param associationId
     * @param mofId
     */
    protected void loadFromDB(String associationId, String mofId) {
        // New instances have nothing stored yet, so they are never loaded. Otherwise loading
        // happens when this association is not cached for the object, and whenever the connection
        // bypasses buffers. A null association id counts as loaded once the object has any entry.
        boolean bypassingBuffers =
            repository.getConnection().getConnectionSpec().isBypassingBuffers();
        if (repository.isNewInstance(mofId) == false &&
            (isLoadedFromDB(mofId, associationId) == false ||
            bypassingBuffers)) {
            loadAssociations(associationId, mofId);
        }
    }

    /** <p>
     * Loads associations of the object from the database
     * into the container if the object has to be reloaded and
     * its associations are not loaded yet.
     * </p>
     *
     * @param associationId
     * @param ro The object for which associations should be loaded.
     */
    protected void loadFromDB(String associationId, RefObject ro) {
        // Unlike the String overload, this one never reloads an association that is already
        // cached, even when buffers are bypassed. reload only decides whether new IMMRInstances
        // are skipped.
        if (reload(ro) && isLoadedFromDB(ro.refMofId(), associationId) == false) {
            loadAssociations(associationId, ro.refMofId());
        }
    }

    /**
     * This method loads the association information for one mofId without caring
     * about the existing object.
     * @param associationId
     * @param mofId
     */
    public void loadAssociations (String associationId, String mofId) {
        // Queries the repository whatever the cache holds. The result is merged through
        // addLinksFromDB, which skips entries that are already present, so repeated loads do not
        // duplicate links.
        IAssociationsOfObject associationsOfObject;
        associationsOfObject = repository.selectAssoc(associationId, mofId);
        if (associationsOfObject != null) {
            addLinksFromDB(associationsOfObject);
        }
    }


    /** <p>
     * this method checks if a specific association of mofId is already loaded.
     * A <code>null</code> mofId counts as loaded, a <code>null</code> associationId
     * means any association of mofId.
     * </p>
     *
     * @param mofId
     * @param associationId
     * @return
     */
    private boolean isLoadedFromDB (String mofId, String associationId) {
        // A null mofId counts as loaded, which stops callers from querying for an id-less object.
        boolean isLoadedFromDB = false;
        if (mofId == null) {
            return true;
        }
        MyAssocsById map =
            (MyAssocsById)end1ToEnd2.get(mofId);
        if (map != null) {
            if (associationId == null) {
                isLoadedFromDB = true;
            }
            else {
                isLoadedFromDB = map.containsKey(associationId);
            }
        }
        return isLoadedFromDB;
    }

    /**
     * Merges a repository snapshot into the object's entry, or into a new entry that is registered
     * at the end. Existing entries are kept, and forward and backward entries are added only when
     * their mofId is missing.
     */
    public void addLinksFromDB(IAssociationsOfObject associationsOfObject) {
        if (associationsOfObject == null) {
            return;
        }
        MyAssocsById map =
            (MyAssocsById)end1ToEnd2.get(associationsOfObject.getMofId());
        if (map == null) {
            map = new MyAssocsById();
        }
        // The snapshot's state overwrites the cached state, so a load can turn an entry READ_ONLY.
        // addLink then skips writing into that entry, and getAssociationsChanged leaves its id
        // out.
        map.setState(associationsOfObject.getState());

        MyRefLists list = null;
        Iterator i = null;

        i = associationsOfObject.getMofIdsForward().iterator();
        while (i.hasNext()) {
            Association a = (Association)i.next();
            if (a != null && a.getMofId2() != null) {
                if (StateEnum.STATE_NEW.equals(associationsOfObject.getState())) {
                    // For objects the repository reports as new, the owner id is paired with
                    // itself. This puts it among the change set's ids without inventing a relation
                    // to another object.
                    mofIdsChanged.add(a.getMofId1(), a.getMofId1());
                }

                if (map.containsKey(a.getAssociationId()) == false) {
                    list = new MyRefLists();
                    list.associationId = a.getAssociationId();
                    map.put(a.getAssociationId(), list);
                }
                else {
                    list = (MyRefLists)map.get(a.getAssociationId());
                }
                MyRefObject ro =
                    new MyRefObject(a.getMofId2(), true, null);
                ro.setMofIdDescription(a.getMofId2Description());
                boolean isUnique = true;
                if (getMultiplicity(a.getAssociationId()) != null) {
                    isUnique = getMultiplicity(a.getAssociationId()).multEnd2.isUnique();
                }
                if (isUnique) {
                    if (list.setF.contains(a.getMofId2()) == false) {
                        list.listF.add(ro);
                        list.setF.add(a.getMofId2());
                    }
                }
                else {
                    // The non-unique path also de-duplicates by mofId, through MyRefObject.equals,
                    // and keeps setF in step with listF.
                    if (list.listF.contains(ro) == false) {
                        list.listF.add(ro);
                        if (list.setF != null) {
                            list.setF.add(ro.getMofId());
                        }
                    }
                }
            }
        }

        i = associationsOfObject.getMofIdsBackward().iterator();
        while (i.hasNext()) {
            Association a = (Association)i.next();
            // Backward entries follow end one's uniqueness, mirroring the forward loop.
            if (a.getMofId2() != null) {

                if (StateEnum.STATE_NEW.equals(associationsOfObject.getState())) {
                    mofIdsChanged.add(a.getMofId1(), a.getMofId1());
                }

                if (map.containsKey(a.getAssociationId()) == false) {
                    list = new MyRefLists();
                    list.associationId = a.getAssociationId();
                    map.put(a.getAssociationId(), list);
                }
                else {
                    list = (MyRefLists)map.get(a.getAssociationId());
                }
                MyRefObject ro =
                    new MyRefObject(a.getMofId2(), false, null);
                ro.setMofIdDescription(a.getMofId2Description());
                boolean isUnique = true;
                if (getMultiplicity(a.getAssociationId()) != null) {
                    isUnique = getMultiplicity(a.getAssociationId()).multEnd1.isUnique();
                }
                if (isUnique) {
                    if (list.setB.contains(a.getMofId2()) == false) {
                        list.listB.add(ro);
                        list.setB.add(a.getMofId2());
                    }
                }
                else {
                    if (list.listB.contains(ro) == false) {
                        list.listB.add(ro);
                        if (list.setB != null) {
                            list.setB.add(ro.getMofId());
                        }
                    }
                }
            }
        }
        // An existing entry was updated in place, so only a newly created map needs to be
        // registered here.
        if (end1ToEnd2.containsKey(associationsOfObject.getMofId()) == false) {
            end1ToEnd2.put(associationsOfObject.getMofId(), map);
        }
    }

    /**
     * roFirst selects the forward list and roSecond the backward list; roFirst wins if both are
     * set. It returns null when no entry or list exists, or when the select finds nothing. An
     * index outside an existing list throws IndexOutOfBoundsException. An object resolved here is
     * cached on the entry.
     */
    protected RefObject getObject(String associationId, RefObject roFirst, RefObject roSecond, int index) {
        RefObject ro = null;
        if (roFirst != null) {
            loadFromDB(associationId, roFirst);
            String mofIdFirst = roFirst.refMofId();
            MyAssocsById map = (MyAssocsById)end1ToEnd2.get(mofIdFirst);
            if (map != null) {
                MyRefLists list = (MyRefLists)map.get(associationId);
                if (list != null) {
                    if (index < 0 || index >= list.listF.size()) {
                        throw new IndexOutOfBoundsException();
                    }
                    MyRefObject mro = (MyRefObject)list.listF.get(index);
                    if (mro.refObject == null) {
                        List l = new ArrayList();
                        l.add(mro.mofId);
                        Collection c = repository.select(l);
                        if (c != null && c.size() > 0) {
                            mro.refObject = (RefObject)c.iterator().next();
                        }
                    }
                    ro = mro.refObject;
                }
            }
        }
        else if (roSecond != null) {
            loadFromDB(associationId, roSecond);
            String mofIdSecond = roSecond.refMofId();
            MyAssocsById map = (MyAssocsById)end1ToEnd2.get(mofIdSecond);
            if (map != null) {
                MyRefLists list = (MyRefLists)map.get(associationId);
                if (list != null) {
                    if (index < 0 || index >= list.listB.size()) {
                        throw new IndexOutOfBoundsException();
                    }
                    MyRefObject mro = (MyRefObject)list.listB.get(index);
                    if (mro.refObject == null) {
                        List l = new ArrayList();
                        l.add(mro.mofId);
                        Collection c = repository.select(l);
                        if (c != null && c.size() > 0) {
                            mro.refObject = (RefObject)c.iterator().next();
                        }
                    }
                    ro = mro.refObject;
                }
            }
        }
        return ro;
    }

    /**
     * Returns true when the object has no entry or no list for the association, so an unknown
     * association reads as empty.
     */
    protected boolean isEmpty (String associationId, RefObject roFirst, RefObject roSecond) {
        boolean empty = true;
        if (roFirst != null) {
            loadFromDB(associationId, roFirst);
            MyAssocsById map = (MyAssocsById)end1ToEnd2.get(roFirst.refMofId());
            if (map != null) {
                MyRefLists list = (MyRefLists)map.get(associationId);
                if (list != null) {
                    empty = list.listF.isEmpty();
                }
            }
        }
        else if (roSecond != null) {
            loadFromDB(associationId, roSecond);
            MyAssocsById map = (MyAssocsById)end1ToEnd2.get(roSecond.refMofId());
            if (map != null) {
                MyRefLists list = (MyRefLists)map.get(associationId);
                if (list != null) {
                    empty = list.listB.isEmpty();
                }
            }
        }
        return empty;
    }

    /**
     * Only RefObject arguments are searched; anything else gives -1. The search is
     * ArrayList.indexOf over the MyRefObject entries of the chosen list.
     */
    protected int indexOf (String associationId, RefObject roFirst, RefObject roSecond, Object o) {
        int index = -1;
        if (o instanceof RefObject) {
            if (roFirst != null) {
                loadFromDB(associationId, roFirst);
                MyAssocsById map = (MyAssocsById)end1ToEnd2.get(roFirst.refMofId());
                if (map != null) {
                    MyRefLists list = (MyRefLists)map.get(associationId);
                    if (list != null) {
                        index = list.listF.indexOf(o);
                    }
                }
            }
            else if (roSecond != null) {
                loadFromDB(associationId, roSecond);
                MyAssocsById map = (MyAssocsById)end1ToEnd2.get(roSecond.refMofId());
                if (map != null) {
                    MyRefLists list = (MyRefLists)map.get(associationId);
                    if (list != null) {
                        index = list.listB.indexOf(o);
                    }
                }
            }
        }
        return index;
    }

    /**
     * The count includes repeated mofIds. An object without a cached list for the association
     * gives 0.
     */
    protected int size (String associationId, RefObject roFirst, RefObject roSecond) {
        int size = 0;
        if (roFirst != null) {
            loadFromDB(associationId, roFirst);
            MyAssocsById map = (MyAssocsById)end1ToEnd2.get(roFirst.refMofId());
            if (map != null) {
                MyRefLists list = (MyRefLists)map.get(associationId);
                if (list != null) {
                    size = list.listF.size();
                }
            }
        }
        else if (roSecond != null) {
            loadFromDB(associationId, roSecond);
            MyAssocsById map = (MyAssocsById)end1ToEnd2.get(roSecond.refMofId());
            if (map != null) {
                MyRefLists list = (MyRefLists)map.get(associationId);
                if (list != null) {
                    size = list.listB.size();
                }
            }
        }
        return size;
    }

    protected int lastIndexOf (String associationId, RefObject roFirst, RefObject roSecond, Object o) {
        int index = -1;
        if (o instanceof RefObject) {
            if (roFirst != null) {
                loadFromDB(associationId, roFirst);
                MyAssocsById map = (MyAssocsById)end1ToEnd2.get(roFirst.refMofId());
                if (map != null) {
                    MyRefLists list = (MyRefLists)map.get(associationId);
                    if (list != null) {
                        index = list.listF.lastIndexOf(o);
                    }
                }
            }
            else if (roSecond != null) {
                loadFromDB(associationId, roSecond);
                MyAssocsById map = (MyAssocsById)end1ToEnd2.get(roSecond.refMofId());
                if (map != null) {
                    MyRefLists list = (MyRefLists)map.get(associationId);
                    if (list != null) {
                        index = list.listB.lastIndexOf(o);
                    }
                }
            }
        }
        return index;
    }

    /**
     * Either end may be null. removeLink then treats the missing side as "all links" of the
     * present end for this association.
     */
    public boolean refRemoveLink(String associationId, RefObject firstEnd, RefObject secondEnd) {
        if (firstEnd == null && secondEnd == null) {
            return false;
        }
        String mofId1 = null;
        if (firstEnd != null) {
            mofId1 = firstEnd.refMofId();
        }
        String mofId2 = null;
        if (secondEnd != null) {
            mofId2 = secondEnd.refMofId();
        }
        return removeLink(associationId, mofId1, mofId2, firstEnd, secondEnd);
    }

    protected boolean removeLink(String associationId, String mofId1, String mofId2, RefObject firstEnd, RefObject secondEnd) {
        return removeLink(associationId, mofId1, mofId2, firstEnd, secondEnd, -1, -1);
    }

    /**
     * Loads both ends first, then edits mofId1's forward list and mofId2's backward list. With
     * both ids, the entry is removed by index when one is given, or else its first occurrence by
     * mofId. With only one id, that end's list is cleared. The partners' lists are left unchanged,
     * but every pair is recorded.
     */
    protected boolean removeLink(String associationId, String mofId1,
                                                String mofId2, RefObject firstEnd,
                                                RefObject secondEnd, int index1, int index2) {
        if (mofId1 != null) {
            loadFromDB(associationId, mofId1);
        }
        if (mofId2 != null) {
            loadFromDB(associationId, mofId2);
        }
        if (mofId1 != null) {
            MyAssocsById map = (MyAssocsById)end1ToEnd2.get(mofId1);
            if (map != null) {
                MyRefLists list =
                    (MyRefLists)map.get(associationId);
                if (list != null) {
                    if (mofId2 != null) {
                        int multLower = getMultiplicity(associationId).multEnd2.getLower();
                        // The lower bound is enforced only for removals without an index. For
                        // example, with lower 1 and listF [A], size 1 <= 1, so the removal throws
                        // WrongSizeException whether or not mofId2 is actually in the list.
                        if (multLower > 0 && list.listF.size() <= multLower && index1 < 0 && index2 < 0) {
                            RefObject ro = null;
                            if (secondEnd != null) {
                                ro = secondEnd.refMetaObject();
                            }
                            throw new WrongSizeException(ro);
                        }

                        if (index1 >= 0) {

                            // An index past the end of a non-empty list throws WrongSizeException
                            // with the index and size. On an empty list this check is skipped, and
                            // ArrayList.remove throws IndexOutOfBoundsException.
                            if (list.listF.size() > 0 && index1 >= list.listF.size()) {
                                RefObject ro = null;
                                if (secondEnd != null) {
                                    ro = secondEnd.refMetaObject();
                                }
                                throw new WrongSizeException(ro, "index was " + index1 + " but list size " + list.listF.size());
                            }

                            MyRefObject mro = (MyRefObject)list.listF.remove(index1);
                            if ((list.setF != null) && (mro != null)) {
                                list.setF.remove(mro.mofId);
                            }
                        }
                        else {
                            MyRefObject mro = new MyRefObject(mofId2, true, null);
                            // ArrayList.remove(Object) calls the probe's equals, which matches by
                            // mofId only, so only the first occurrence is removed.
                            list.listF.remove(mro);
                            if (list.setF != null) {
                                list.setF.remove(mofId2);
                            }
                        }
                    }
                    else {
                        // Each partner is recorded before the list is cleared, so
                        // getAssociationsChanged still finds both ids of every dropped link.
                        Iterator iter = list.listF.iterator();
                        while (iter.hasNext()) {
                            MyRefObject ro = (MyRefObject)iter.next();
                            mofIdsChanged.addRelation(mofId1, ro.mofId);
                        }
                        list.listF.clear();
                        if (list.setF != null) {
                            list.setF.clear();
                        }
                    }
                }
            }
        }
        if (mofId2 != null) {
            MyAssocsById map = (MyAssocsById)end1ToEnd2.get(mofId2);
            if (map != null) {
                MyRefLists list =
                    (MyRefLists)map.get(associationId);
                if (list != null) {
                    if (mofId1 != null) {
                        int multLower = getMultiplicity(associationId).multEnd1.getLower();
                        // Same lower-bound rule, applied to end one for mofId2's backward list.
                        // The error again uses secondEnd's metaobject.
                        if (multLower > 0 && list.listB.size() <= multLower && index1 < 0 && index2 < 0) {
                            RefObject ro = null;
                            if (secondEnd != null) {
                                ro = secondEnd.refMetaObject();
                            }
                            throw new WrongSizeException(ro);
                        }
                        if (index2 >= 0) {
                            if (list.listB.size() > 0 && index2 >= list.listB.size()) {
                                RefObject ro = null;
                                if (secondEnd != null) {
                                    ro = secondEnd.refMetaObject();
                                }
                                throw new WrongSizeException(ro, "index was " + index2 + " but list size " + list.listB.size());
                            }

                            MyRefObject mro = (MyRefObject)list.listB.remove(index2);
                            if ((list.setB != null) && (mro != null)) {
                                list.setB.remove(mro.mofId);
                            }
                        }
                        else {
                            MyRefObject mro = new MyRefObject(mofId1, false, null);
                            list.listB.remove(mro);
                            if (list.setB != null) {
                                list.setB.remove(mofId1);
                            }
                        }
                    }
                    else {
                        Iterator iter = list.listB.iterator();
                        while (iter.hasNext()) {
                            MyRefObject ro = (MyRefObject)iter.next();
                            mofIdsChanged.addRelation(ro.mofId, mofId2);
                        }
                        list.listB.clear();
                        if (list.setB != null) {
                            list.setB.clear();
                        }
                    }
                }
            }
        }
        if (mofId1 != null && mofId2 != null) {
            // A single-pair removal records the pair even if neither list actually contained it.
            mofIdsChanged.addRelation(mofId1, mofId2);
        }
        return true;
    }

    /**
     * Null elements and elements that are not RefObjects are skipped.
     */
    public void removeAllLinks (String associationId, Collection modelElements) {
        if (modelElements == null) {
            return;
        }
        Iterator iter = modelElements.iterator();
        while (iter.hasNext()) {
            Object o = iter.next();
            if (o != null &&
                o instanceof RefObject) {
                removeAllLinks (associationId, (RefObject)o);
            }
        }
    }

    public void removeAllLinks (Collection modelElements) {
        if (modelElements == null) {
            return;
        }
        Iterator iter = modelElements.iterator();
        while (iter.hasNext()) {
            Object o = iter.next();
            if (o != null &&
                o instanceof RefObject) {
                removeAllLinks ((RefObject)o);
            }
        }
    }

    public void removeAllLinks (String associationId, RefObject ro) {
        removeAllLinks (associationId, ro.refMofId());
    }

    /**
     * Collects both of the object's lists for one association, clears them, then visits each
     * collected partner and removes the object from that partner's lists for the same association.
     * Unlike removeLink with a null end, this updates both sides, and each partner pair is
     * recorded as changed.
     */
    public void removeAllLinks(String associationId, String mofId) {
        loadFromDB(associationId, mofId);
        List roRef = new ArrayList();
        MyAssocsById map = (MyAssocsById)end1ToEnd2.get(mofId);
        if (map != null) {
            MyRefLists list = (MyRefLists)map.get(associationId);
            if (list != null) {
                Iterator iter = list.listF.iterator();
                while (iter.hasNext()) {
                    MyRefObject ro_ = (MyRefObject)iter.next();
                    roRef.add(ro_);
                }
                iter = list.listB.iterator();
                while (iter.hasNext()) {
                    MyRefObject ro_ = (MyRefObject)iter.next();
                    roRef.add(ro_);
                }
                list.listF.clear();
                if (list.setF != null) {
                    list.setF.clear();
                }
                list.listB.clear();
                if (list.setB != null) {
                    list.setB.clear();
                }
            }
        }
        Iterator iter = roRef.iterator();
        while (iter.hasNext()) {
            MyRefObject ro_ = (MyRefObject)iter.next();
            loadFromDB(associationId, ro_.getMofId());
            map = (MyAssocsById)end1ToEnd2.get(ro_.getMofId());
            if (map != null) {
                MyRefLists list = (MyRefLists)map.get(associationId);
                if (list != null) {
                    MyRefObject mro_ = new MyRefObject(mofId, true, null);
                    list.listF.remove(mro_);
                    // setF and setB hold Strings. Removal with the MyRefObject probe still
                    // matches, because Set.remove calls the probe's equals, which accepts a String
                    // with the same mofId, and its hashCode is the mofId's hash.
                    list.setF.remove(mro_);
                    list.listB.remove(mro_);
                    list.setB.remove(mro_);
                    mofIdsChanged.addRelation(ro_.getMofId(), mofId);
                }
            }
        }
    }
    
    /**
     * Removes all link information held for an object from this container
     * and its copies.
     * @param mofId The mofId of the object whose links should be unloaded
     */
    public void unloadLinksOfObject (String mofId) {
        // Forgets the object in both the live and the snapshot state, including its change-set
        // entries and any multiplicity entry keyed by the same id. Other objects' lists that
        // mention it are not touched.
        end1ToEnd2.remove(mofId);
        end1ToEnd2_Copy.remove(mofId);

        mofIdsChanged.clear(mofId);
        mofIdsChanged_Copy.clear(mofId);
        
        multiplicities.remove(mofId);
        multiplicities_Copy.remove(mofId);
    }

    /**
     * Same as the per-association variant, but across every association the object has cached.
     * Since a null association id counts as loaded once any entry exists, only a completely
     * unloaded object is fetched first.
     */
    public void removeAllLinks (RefObject ro) {

        loadFromDB(null, ro);
        List roRef = new ArrayList();
        MyAssocsById map = (MyAssocsById)end1ToEnd2.get(ro.refMofId());
        if (map != null) {
            Iterator iterA = map.values().iterator();
            while (iterA.hasNext()) {
                MyRefLists list = (MyRefLists)iterA.next();
                if (list != null) {
                    Iterator iter = list.listF.iterator();
                    while (iter.hasNext()) {
                        MyRefObject ro_ = (MyRefObject)iter.next();
                        roRef.add(ro_);
                    }
                    iter = list.listB.iterator();
                    while (iter.hasNext()) {
                        MyRefObject ro_ = (MyRefObject)iter.next();
                        roRef.add(ro_);
                    }
                }
            }
        }
        if (map != null) {
            Iterator iterA = map.values().iterator();
            while (iterA.hasNext()) {
                MyRefLists list = (MyRefLists)iterA.next();
                if (list != null) {
                    list.listF.clear();
                    if (list.setF != null) {
                        list.setF.clear();
                    }
                    list.listB.clear();
                    if (list.setB != null) {
                        list.setB.clear();
                    }
                }
            }
        }
        Iterator iter = roRef.iterator();
        while (iter.hasNext()) {
            MyRefObject ro_ = (MyRefObject)iter.next();
            // Each partner has all of its associations loaded, and the object's id is then removed
            // from every one of that partner's lists, not just from the association the link came
            // from.
            loadFromDB(null, ro_.getMofId());
            map = (MyAssocsById)end1ToEnd2.get(ro_.getMofId());
            if (map != null) {
                Iterator iterA = map.values().iterator();
                while (iterA.hasNext()) {
                    MyRefLists list = (MyRefLists)iterA.next();
                    if (list != null) {
                        MyRefObject mro_ = new MyRefObject(ro.refMofId(), true, null);
                        list.listF.remove(mro_);
                        list.setF.remove(mro_);
                        list.listB.remove(mro_);
                        list.setB.remove(mro_);
                        mofIdsChanged.addRelation(ro_.getMofId(), ro.refMofId());
                    }
                }
            }
        }
    }
    
    /**
     * Returns the live backing list, not a copy. Changes made through it bypass setF and the
     * change set, which is how ListIteratorReferences.set works. The result is null when nothing
     * is cached.
     */
    protected List getListForFirstEnd (String associationId, RefObject ro) {
        loadFromDB(associationId, ro);
        MyAssocsById map = (MyAssocsById)end1ToEnd2.get(ro.refMofId());
        if (map != null) {
            MyRefLists list = (MyRefLists)map.get(associationId);
            if (list != null) {
                return list.listF;
            }
            else {
                return null;
            }
        }
        else {
            return null;
        }
    }
    
    protected List getListForSecondEnd (String associationId, RefObject ro) {
        loadFromDB(associationId, ro);
        MyAssocsById map = (MyAssocsById)end1ToEnd2.get(ro.refMofId());
        if (map != null) {
            MyRefLists list = (MyRefLists)map.get(associationId);
            if (list != null) {
                return list.listB;
            }
            else {
                return null;
            }
        }
        else {
            return null;
        }
    }

    /**
     * Takes the ids from the change set, either all of them or only the given ids plus their
     * direct partners. For each id it appends Association rows for every cached link to the
     * matching entry in aoos, creating the entry if needed. Ids with no cached links get an entry
     * with empty lists. Rows are appended, not replaced.
     */
    public void getAssociationsChanged (Collection mofIds, Map aoos) {

        Set ids;
        if (mofIds == null || mofIds.size() == 0) {
            ids = mofIdsChanged.getAllIds();
        }
        else {
            ids = mofIdsChanged.getAllIds(mofIds);
        }
        Iterator iter = ids.iterator();
        while (iter.hasNext()) {
            // collect the mofId's for which a relation has been deleted or created
            String mofId = (String)iter.next();
            
            // skip read only entries, no link table entry is created or overwritten for them
            MyAssocsById map = (MyAssocsById)end1ToEnd2.get(mofId);
            // Read-only entries are skipped, so no link rows are written for them.
            if (map != null && map.getState().equals(StateEnum.STATE_READ_ONLY)) {
                continue;
            }
            // check if a association of object entry is already existing in the associations of object container
            // if not create a new entry
            AssociationsOfObject aoo =
                (AssociationsOfObject)aoos.get(mofId);
            if (aoo == null) {
                aoo =
                    new AssociationsOfObject(mofId);
                aoos.put(mofId, aoo);
            }
            else {
                // read only entries are not updated
                if (StateEnum.STATE_READ_ONLY.equals(aoo.getState())) {
                    // An entry that the caller already marked READ_ONLY is not extended.
                    continue;
                }
            }

            if (map != null) {
                Iterator iterAssocId = map.values().iterator();
                while (iterAssocId.hasNext()) {
                    MyRefLists l = (MyRefLists)iterAssocId.next();
                    List l2 = aoo.getMofIdsForward();
                    Iterator i = l.listF.iterator();
                    while (i.hasNext()) {
                        MyRefObject ro = (MyRefObject)i.next();
                        Association a = new Association(aoo.getMofId(),
                                                       ro.getMofId(),
                                                       l.associationId);
                        a.setMofId2Description(ro.getMofIdDescription());
                        l2.add(a);
                    }
                    l2 = aoo.getMofIdsBackward();
                    i = l.listB.iterator();
                    while (i.hasNext()) {
                        MyRefObject ro = (MyRefObject)i.next();
                        Association a = new Association(aoo.getMofId(),
                                                       ro.getMofId(),
                                                       l.associationId);
                        a.setMofId2Description(ro.getMofIdDescription());
                        l2.add(a);
                    }
                }
            }
        }
    }

    /**
     * A null argument clears the whole change set. Otherwise String elements are used as ids and
     * IMMRInstance elements are mapped through getMmrId; other types are ignored. Each id loses
     * its own entry and is removed from every other id's partner set.
     */
    public void clearAssociationsChanged (Collection mofIds) {
        if (mofIds == null) {
            mofIdsChanged.clear();
        }
        else {
            List l = new ArrayList();
            Iterator i = mofIds.iterator();
            while (i.hasNext()) {
                Object o = i.next();
                if (o instanceof String) {
                    l.add((String)o);
                }
                else if (o instanceof IMMRInstance) {
                    l.add(((IMMRInstance)o).getMmrId());
                }
            }
            mofIdsChanged.clear(l);
        }
    }

    /**
     * Builds a snapshot purely from the cache, without loading, so an object whose links were
     * never loaded yields an empty snapshot. replace compares against this result.
     */
    public IAssociationsOfObject getAssociations(String mofId) {

        IAssociationsOfObject aoo =
            new AssociationsOfObject(mofId);

        MyAssocsById map = (MyAssocsById)end1ToEnd2.get(mofId);
        if (map != null) {
            Iterator iterAssocId = map.values().iterator();
            while (iterAssocId.hasNext()) {
                MyRefLists l = (MyRefLists)iterAssocId.next();
                List l2 = aoo.getMofIdsForward();
                Iterator i = l.listF.iterator();
                while (i.hasNext()) {
                    MyRefObject ro = (MyRefObject)i.next();
                    Association a = new Association(aoo.getMofId(),
                                                   ro.getMofId(),
                                                   l.associationId);
                    a.setMofId2Description(ro.getMofIdDescription());
                    l2.add(a);
                }
                l2 = aoo.getMofIdsBackward();
                i = l.listB.iterator();
                while (i.hasNext()) {
                    MyRefObject ro = (MyRefObject)i.next();
                    Association a = new Association(aoo.getMofId(),
                                                   ro.getMofId(),
                                                   l.associationId);
                    a.setMofId2Description(ro.getMofIdDescription());
                    l2.add(a);
                }
            }
        }
        return aoo;
    }


    /**
     * One object's links per association id, plus the state reported by the repository. New maps
     * start as STATE_NEW, addLinksFromDB overwrites the state, and READ_ONLY suppresses writes in
     * addLink and output in getAssociationsChanged.
     */
    protected class MyAssocsById extends ConcurrentHashMap {

        private static final long serialVersionUID = -3783838396552222965L;
        private StateEnum state;
        
        /**
         * <p>
         * Default constructor.
         * <p>
         */
        public MyAssocsById () {

            super ();
            state = StateEnum.STATE_NEW;
        }

        /**
         * <p>
         * Constructor.
         * <p>
         * @param arg0 Initial Size
         */
        public MyAssocsById (int arg0) {

            super (arg0);
            state = StateEnum.STATE_NEW;
        }

        /**
         * <p>
         * Constructor.
         * <p>
         * @param arg0 <br>
         */
        public MyAssocsById (Map arg0) {

            super (arg0);
            state = StateEnum.STATE_NEW;
        }

        public StateEnum getState() {
            return state;
        }
        
        public void setState (StateEnum state) {
            this.state = state;
        }
    }

    /**
     * listF holds the second-end entries for an owner at end one, and listB the first-end entries
     * for an owner at end two, both in order. setF and setB mirror their mofIds for hash lookups,
     * so a list may repeat a mofId that its set holds once. compareTo orders by association id,
     * and comparison with other types gives 0.
     */
    protected class MyRefLists implements Comparable {

        public String associationId = null;
        public List listF = new ArrayList();
        public Set setF;
        public List listB = new ArrayList();
        public Set setB;

        public MyRefLists() {
            setF = new HashSet();
            setB = new HashSet();
        }

        public int compareTo(Object arg0) {
            if (arg0 instanceof MyRefLists) {
                return associationId.compareTo(((MyRefLists)arg0).associationId);
            }
            return 0;
        }
    }

    /**
     * Identity is the mofId alone: equals, hashCode and compareTo ignore the direction, the
     * description and the cached object. A probe built from a mofId therefore finds any entry with
     * that id. compareTo clamps its result to -1, 0 or 1, and other argument types compare as 0.
     */
    public static class MyRefObject implements Comparable {

        private String mofId;
        private String mofIdDescription;
        private RefObject refObject;
        private boolean forward;

        public MyRefObject(String mofId, boolean forward, RefObject refObject) {
            this.mofId = mofId;
            this.forward = forward;
            if (refObject instanceof IMMRInstance) {

                // An instance without a type qualified name is not cached. It is selected from the
                // repository when it is first accessed.
                if (((IMMRInstance)refObject).get___QualifiedNameOfType() == null) {
                    this.refObject = null;
                }
                else {
                    this.refObject = refObject;
                }
            }
            else {
                this.refObject = refObject;
            }
        }

        public String getMofId() {
            return mofId;
        }

        /**
         * Equal to the mofId string's hash, so a MyRefObject and the mofId String it equals fall
         * into the same hash bucket.
         */
        public int hashCode() {
            return mofId.hashCode();
        }

        /**
         * This overload is used only when the argument's static type is String. Collection lookups
         * call equals(Object).
         */
        public boolean equals(String mofId) {
            if (this.mofId.compareTo(mofId) == 0) {
                return true;
            }
            else {
                return false;
            }
        }

        public boolean equals(Object o) {
            boolean res = false;
            if (o instanceof MyRefObject) {
                if (mofId.compareTo(((MyRefObject)o).mofId) == 0) {
                    res = true;
                }
            }
            else if (o instanceof String) {
                if (mofId.compareTo((String)o) == 0) {
                    res = true;
                }
            }
            return res;
        }

        public int compareTo(Object o) {
            int res = 0;
            if (o instanceof MyRefObject) {
                res = mofId.compareTo(((MyRefObject)o).mofId);
            }
            else if (o instanceof String) {
                res = mofId.compareTo((String)o);
            }
            if (res < 0) {
                res = -1;
            }
            else if (res > 0) {
                res = 1;
            }
            return res;
        }

        /**
         * <p>
         * Returns the description of the model element (Format: &lt;QualifiedNameOfType>::MMRQualifiedName).
         * </p>
         *
         * @return The description of the MofId.
         */
        public String getMofIdDescription() {
            return mofIdDescription;
        }

        public void setMofIdDescription(String mofIdDescription) {
            this.mofIdDescription = mofIdDescription;
        }
    }


   /**
    * rboFirst set means the view reads that object's forward list; otherwise rboSecond selects its
    * backward list. Reads go through the container, which loads lazily. Writes go through
    * refAddLink and removeLink, so multiplicity checks and change tracking apply. indexFrom and
    * indexTo are -1 for a full view. subList sets them as a window over the end's list.
    */
   protected class ListReferences implements List {

        private String associationId = null;
        private AssociationsContainer assoc = null;
        private RefObject rboFirst = null;
        private RefObject rboSecond = null;
        private int indexFrom = -1;
        private int indexTo = -1;

        public ListReferences (String associationId, AssociationsContainer assoc, RefObject rboFirst, RefObject rboSecond) {
            this.associationId = associationId;
            this.assoc = assoc;
            this.rboFirst = rboFirst;
            this.rboSecond = rboSecond;
        }

        /**
         * Iterating resolves every element, so a linked element that the repository cannot find
         * makes toString throw ResourceException.
         */
        public String toString() {
            StringBuffer b = new StringBuffer(100);
            b.append("[");
            Iterator iter = iterator();
            while (iter.hasNext()) {
                Object o = iter.next();
                String str;
                if (o instanceof ModelElement) {
                    str = ((ModelElement)o).getName();
                }
                else if (o instanceof RefBaseObject) {
                    str = ((RefBaseObject)o).refMofId();
                }
                else {
                    str = o.toString();
                }
                b.append(str);
                if (iter.hasNext()) {
                    b.append(',');
                }
            }
            b.append("]");
            return b.toString();
        }

        public String getAssociationId() {
            return associationId;
        }

        /**
         * The position is shifted into the full list for a sublist. The element becomes the other
         * end of the link, and non-RefObject elements are ignored.
         */
        public void add(int index, Object element) {
            int idx = index;
            if (indexFrom >= 0) {
                idx += indexFrom;
            }
            if (element instanceof RefObject) {
                if (rboFirst != null) {
                    assoc.refAddLink(associationId, rboFirst, (RefObject)element, idx, -1);
                }
                else if (rboSecond != null) {
                    assoc.refAddLink(associationId, (RefObject)element, rboSecond, -1, idx);
                }
            }
        }

        /**
         * Returns true in every case, including when a unique end already held the object or the
         * element was not a RefObject. In a sublist the element is inserted at indexFrom, the
         * start of the window.
         */
        public boolean add(Object o) {
            if (o instanceof RefObject) {
                if (indexFrom < 0) {
                    if (rboFirst != null) {
                        assoc.refAddLink(associationId, rboFirst, (RefObject)o);
                    }
                    else if (rboSecond != null) {
                        assoc.refAddLink(associationId, (RefObject)o, rboSecond);
                    }
                }
                else {
                    if (rboFirst != null) {
                        assoc.refAddLink(associationId, rboFirst, (RefObject)o, indexFrom, -1);
                    }
                    else if (rboSecond != null) {
                        assoc.refAddLink(associationId, (RefObject)o, rboSecond, -1, indexFrom);
                    }
                }
            }
            return true;
        }

        /**
         * In a sublist every element goes through add(0, o), which inserts at the window start, so
         * the elements end up in reverse order. For example, with the window at 2, addAll([X, Y])
         * leaves Y at 2 and X at 3.
         */
        public boolean addAll(Collection c) {
            if (indexFrom < 0) {
                Iterator iter = c.iterator();
                while (iter.hasNext()) {
                    Object o = iter.next();
                    add(o);
                }
            }
            else {
                Iterator iter = c.iterator();
                while (iter.hasNext()) {
                    Object o = iter.next();
                    add(0, o);
                }
            }
            return true;
        }

        /**
         * Each element is inserted at the same position, so the elements also end up reversed. For
         * example, addAll(1, [X, Y]) places Y at 1 and X at 2.
         */
        public boolean addAll(int index, Collection c) {
            Iterator iter = c.iterator();
            while (iter.hasNext()) {
                Object o = iter.next();
                add(index, o);
            }
            return true;
        }

        /**
         * Ignores the sublist window and removes every link of the owning object for this
         * association, including the partners' back-references.
         */
        public void clear() {
            String mofId1 = null;
            if (rboFirst != null) {
                mofId1 = rboFirst.refMofId();
            }
            String mofId2 = null;
            if (rboSecond != null) {
                mofId2 = rboSecond.refMofId();
            }
            if (mofId1 != null) {
                assoc.removeAllLinks(associationId, mofId1);
            }
            if (mofId2 != null) {
                assoc.removeAllLinks(associationId, mofId2);
            }
        }

        /**
         * Accepts either a RefObject or a mofId String. Both forms end in refLinkExists, which
         * looks only at the first end's forward list.
         */
        public boolean contains(Object o) {
            boolean flag = false;
            if (o instanceof RefObject) {
                if (rboFirst != null) {
                    flag = assoc.refLinkExists(associationId, rboFirst, (RefObject)o);
                }
                else if (rboSecond != null) {
                    flag = assoc.refLinkExists(associationId, (RefObject)o, rboSecond);
                }
            }
            else if (o instanceof String) {
                if (rboFirst != null) {
                    flag = assoc.refLinkExists(associationId, rboFirst.refMofId(), (String)o);
                }
                else if (rboSecond != null) {
                    flag = assoc.refLinkExists(associationId, (String)o, rboSecond.refMofId());
                }
            }
            return flag;
        }

        /**
         * Stops at the first element that is not linked. Elements that are neither RefObject nor
         * String are passed over, and an empty collection gives true.
         */
        public boolean containsAll(Collection c) {
            boolean flag = true;
            Iterator iter = c.iterator();
            while (iter.hasNext() && flag == true) {
                Object o = iter.next();
                if (o instanceof RefObject) {
                    if (rboFirst != null) {
                        if (assoc.refLinkExists(associationId, rboFirst, (RefObject)o) == false) {
                            flag = false;
                        }
                    }
                    else if (rboSecond != null) {
                        if (assoc.refLinkExists(associationId, (RefObject)o, rboSecond) == false) {
                            flag = false;
                        }
                    }
                }
                else if (o instanceof String) {
                    if (rboFirst != null) {
                        if (assoc.refLinkExists(associationId, rboFirst.refMofId(), (String)o) == false) {
                            flag = false;
                        }
                    }
                    else if (rboSecond != null) {
                        if (assoc.refLinkExists(associationId, (String)o, rboSecond.refMofId()) == false) {
                            flag = false;
                        }
                    }
                }
            }
            return flag;
        }

        /**
         * Shifts the index into the full list for a sublist. When the owning object has no list
         * for the association, the result is null instead of an exception.
         */
        public Object get(int index) {
            int idx = index;
            if (indexFrom >= 0) {
                idx += indexFrom;
            }
            RefObject ro = null;
            if (rboFirst != null) {
                ro = assoc.getObject(associationId, rboFirst, null, idx);
            }
            else if (rboSecond != null) {
                ro =
                    assoc.getObject(associationId, null, rboSecond, idx);
            }
            return ro;
        }

        /**
         * The container index is shifted back by indexFrom into window coordinates.
         */
        public int indexOf(Object o) {
            int index = -1;
            if (rboFirst != null) {
                index = assoc.indexOf(associationId, rboFirst, null, o);
            }
            else if (rboSecond != null) {
                index = assoc.indexOf(associationId, null, rboSecond, o);
            }
            if (indexFrom >= 0) {
                index -= indexFrom;
            }
            return index;
        }

        public boolean isEmpty() {
            boolean empty = true;
            if (rboFirst != null) {
                empty = assoc.isEmpty(associationId, rboFirst, null);
            }
            else if (rboSecond != null) {
                empty = assoc.isEmpty(associationId, null, rboSecond);
            }
            return empty;
        }

        public Iterator iterator() {
            return new ListReferencesIterator(this);
        }

        public int lastIndexOf(Object o) {
            int index = -1;
            if (rboFirst != null) {
                index = assoc.lastIndexOf(associationId, rboFirst, null, o);
            }
            else if (rboSecond != null) {
                index = assoc.lastIndexOf(associationId, null, rboSecond, o);
            }
            if (indexFrom >= 0) {
                index -= indexFrom;
            }
            return index;
        }

        public ListIterator listIterator() {
            return new ListIteratorReferences(this);
        }

        public ListIterator listIterator(int index) {
            return new ListIteratorReferences(this, index);
        }

        /**
         * The element is resolved first, so a null result reports the position as out of range.
         * The removal passes the index, which skips removeLink's lower-bound check. The other side
         * drops its first entry with the owner's mofId.
         */
        public Object remove(int index) {
            Object o = get(index);
            int idx = index;
            if (indexFrom >= 0) {
                idx += indexFrom;
            }
            if (o != null) {
                if (o instanceof RefObject) {
                    if (rboFirst != null) {
                        assoc.removeLink(associationId, rboFirst.refMofId(), ((RefObject)o).refMofId(),
                                                      rboFirst, (RefObject)o, idx, -1);
                    }
                    else if (rboSecond != null) {
                        assoc.removeLink(associationId, ((RefObject)o).refMofId(), rboSecond.refMofId(),
                                                      (RefObject)o, rboSecond, -1, idx);
                    }
                    // Shrinks a bounded window so that size() keeps matching after the removal.
                    if (indexTo > 0) {
                        --indexTo;
                    }

                }
                return o;
            }
            else {
                throw new IndexOutOfBoundsException();
            }
        }

        public boolean remove(Object o) {
            boolean flag = true;
            if (o instanceof RefObject) {
                // A link that does not exist returns false before removal. refRemoveLink removes
                // by mofId, so the lower-bound checks apply here.
                if (contains(o) == false) {
                    return false;
                }
                if (rboFirst != null) {
                    flag = assoc.refRemoveLink(associationId, rboFirst, (RefObject)o);
                }
                else if (rboSecond != null) {
                    flag = assoc.refRemoveLink(associationId, (RefObject)o, rboSecond);
                }
                if (indexTo > 0) {
                    --indexTo;
                }
            }
            return flag;
        }

        /**
         * Removes each RefObject in c through remove(Object) and skips the other elements. The
         * value returned does not reflect whether anything was removed.
         */
        public boolean removeAll(Collection c) {
            boolean flag = true;
            Iterator iter = c.iterator();
            while (iter.hasNext() && flag == true) {
                Object o = iter.next();
                if (o instanceof RefObject) {
                    remove(o);
                }
            }
            return flag;
        }

        public boolean retainAll(Collection c) {
            throw new UnsupportedOperationException("AssociationsContainer::ListReferences::retainAll");
        }

        /**
         * The previous element is read first, so it can be returned. setOperation true overwrites
         * the slot, and removes the reverse link of the displaced object when that object is a
         * different one.
         */
        public Object set(int index, Object element) {
            Object o = get(index);
            int idx = index;
            if (indexFrom >= 0) {
                idx += indexFrom;
            }
            if (element instanceof RefObject) {
                if (rboFirst != null) {
                    assoc.refAddLink(associationId, rboFirst, (RefObject)element, idx, -1, true);
                }
                else if (rboSecond != null) {
                    assoc.refAddLink(associationId, (RefObject)element, rboSecond, -1, idx, true);
                }
            }
            return o;
        }

        /**
         * A window needs both bounds set; then its size is indexTo minus indexFrom, for example 3
         * for subList(1, 4). Otherwise the count comes from the container.
         */
        public int size() {
            if (indexFrom < 0 || indexTo < 0) {
                return assoc.size(associationId, rboFirst, rboSecond);
            }
            else {
                return indexTo - indexFrom;
            }
        }

        /**
         * The bounds are stored as given, so they are positions in the end's full list even when
         * subList is called on a sublist. The new view shares the container and the owning object.
         */
        public List subList(int fromIndex, int toIndex) {
            ListReferences sublist =
                new ListReferences(associationId, assoc, rboFirst, rboSecond);
            sublist.setIndexFrom(fromIndex);
            sublist.setIndexTo(toIndex);
            return sublist;
        }

        /**
         * The array is sized by size() and filled by the iterator. Iterating resolves each
         * element, and may throw ResourceException for one that cannot be found.
         */
        public Object[] toArray() {
            Object[] o = new Object[size()];
            int i = 0;
            Iterator iter = iterator();
            while (iter.hasNext()) {
                o[i++] = iter.next();
            }
            return o;
        }

        /**
         * Returns an array containing all of the elements in this list whose
         * runtime type is that of the specified array.
         * If the list fits in the specified array, it is returned therein.
         * Otherwise, a new array is allocated with the runtime type of the
         * specified array and the size of this list.
         *
         * If the list fits in the specified array with room to spare
         * (i.e., the array has more elements than the list), the element in
         * the array immediately following the end of the list is set
         * to null.  (This is useful in determining the length of the
         * list <i>only</i> if the caller knows that the list does not
         * contain any null elements.)
         *
         * @param a array for the return value.
         * @return An array of Objects that are assignable to the parameter
         *   a.
         */
        public Object[] toArray(Object[] a)
                throws NullPointerException, ArrayStoreException {
            // The array is reused when it is long enough, and the slot after the last element is
            // set to null when it is longer. For example, with size 2 and a.length 5, the elements
            // go to 0 and 1 and slot 2 becomes null. A shorter array is replaced by a new one with
            // the same component type, created through reflection.
            if (a == null) {
                throw new NullPointerException(MMRResourceAccessor.getInstance().getMessageText("com.sap.ip.mmr_2422"));
            }
            if (!(a instanceof Object[]) &&
                !(a instanceof ModelElement[]) &&
                !(a instanceof RefBaseObject[]))
            {
                throw new ArrayStoreException(MMRResourceAccessor.getInstance().getMessageText("2423",
                                                new Object[] {a.getClass().toString()}));
            }

            int size = size();
            Object[] a_ = null;
            if (a.length == size) {
                a_ = a;
            }
            else if (a.length > size) {
                a_ = a;
                a_[size] = null;
            }
            else {
                a_ = (Object[])Array.newInstance(a.getClass().getComponentType(), size);
            }

            int i = 0;
            Iterator iter = iterator();
            while (iter.hasNext()) {
                a_[i++] = iter.next();
            }
            return a_;
        }

        /**
         * list is the raw backing list of MyRefObjects; set acts on it directly, without going
         * through refAddLink or removeLink.
         */
        private class ListIteratorReferences implements ListIterator {

            private ListReferences listReferences = null;
            private List list = null;
            private int cursor = 0;
            private MyRefObject mro = null;

            public ListIteratorReferences (ListReferences listReferences) {
                initialize(listReferences, 0);
            }

            public ListIteratorReferences (ListReferences listReferences, int cursor) {
                initialize(listReferences, cursor);
            }

            /**
             * The cursor counts in window coordinates, because get adds indexFrom itself. The raw
             * list fetched here is used only by set.
             */
            private void initialize (ListReferences listReferences, int cursor) {
                this.listReferences = listReferences;
                this.cursor = cursor;
                if (listReferences.getRboFirst() != null) {
                    list = listReferences.getAssociation().getListForFirstEnd(getAssociationId(), listReferences.getRboFirst());
                }
                else if (listReferences.getRboSecond() != null) {
                    list = listReferences.getAssociation().getListForSecondEnd(getAssociationId(), listReferences.getRboSecond());
                }
            }

            public void add(Object arg0) {
                listReferences.add(arg0);
            }

            /**
             * Compared against size() on each call, so links added or removed since the previous
             * call are taken into account.
             */
            public boolean hasNext() {
                return (cursor < listReferences.size());
            }

            public boolean hasPrevious() {
                return (cursor > 0);
            }

            /**
             * Reads the element at the cursor through ListReferences.get, which resolves it from
             * the repository when needed, and advances the cursor only after that read succeeds.
             */
            public Object next() {
                String method = "AssociationsContainer::ListReferencesIterator::next()";
                RefObject o = null;
                try {
                    // get next MyRefObject 
                    final Object obj = listReferences.get(cursor);
                    if(obj instanceof MyRefObject){
                        mro = (MyRefObject) obj;
                    }
                    else{
                        if(obj instanceof RefObject){
                            o=(RefObject)obj;
                        }
                    }
                    
                    cursor++;
                } catch (NoSuchElementException e) {
                    mro = null;
                }
                if (mro != null) {
                    o = mro.refObject;
                    if (o == null) {
                        // read the model element
                        o = (RefObject)AssociationsContainer.this.repository.select(mro.mofId);
                        mro.refObject = o;
                        if (o == null) {
                            // Model element not found.
                            // Check if mofIdDescription has been set
                            String mofIdDescription = mro.getMofIdDescription();
                            if (mofIdDescription == null) {
                                mofIdDescription = "";
                            }
                            String mofIdOtherEnd = null;
                            String mofIdOtherEndDescription = null;
                            if (listReferences.getRboFirst() != null) {
                                mofIdOtherEnd = listReferences.getRboFirst().refMofId();
                                mofIdOtherEndDescription = getMofIdDescription(listReferences.getRboFirst());
                            }
                            else if (listReferences.getRboSecond() != null) {
                                mofIdOtherEnd = listReferences.getRboSecond().refMofId();
                                mofIdOtherEndDescription = getMofIdDescription(listReferences.getRboSecond());
                            }

                            Repository.getCategory().errorT(location, method,
                                MMRResourceAccessor.getInstance().getMessageText("2421"),
                                new Object[] {mro.mofId, mofIdDescription,
                                              mofIdOtherEnd, mofIdOtherEndDescription,
                                              listReferences.getAssociationId()}
                            );

                            throw new ResourceException(location, MMRResourceAccessor.getInstance(), "2421",
                                new Object[] {mro.mofId, mofIdDescription,
                                              mofIdOtherEnd, mofIdOtherEndDescription,
                                              listReferences.getAssociationId()}
                            );
                        }
                    }
                }
                return o;
            }

            public int nextIndex() {
                return cursor;
            }

            /**
             * Moves the cursor back first and then reads. For example, with the cursor at 2,
             * previous() returns element 1 and leaves the cursor at 1.
             */
            public Object previous() {
                return listReferences.get(--cursor);
            }

            public int previousIndex() {
                return cursor -1;
            }

            /**
             * Removes the element before the cursor and moves the cursor back, so that next()
             * returns the element that slid into its place.
             */
            public void remove() {
                listReferences.remove(--cursor);
            }

            /**
             * Changes only the raw entry at cursor - 1: its cached object, its mofId and possibly
             * its description. The sets, the partner lists and the change set are not updated. The
             * entry changes only when arg0 differs from the cached object, and arg0 is read as a
             * RefObject for its mofId.
             */
            public void set(Object arg0) {
                MyRefObject mro = (MyRefObject)list.get(cursor -1);
                if (mro != null &&
                    (mro.refObject == null ||
                     mro.refObject.equals(arg0) == false)) {
                    mro.refObject = (RefObject)arg0;
                    mro.mofId = mro.refObject.refMofId();
                    if (arg0 instanceof IMMRInstance) {
                        IMMRInstance mmrInst = (IMMRInstance)arg0;
                        String desc = mmrInst.get___Description();
                        if (desc != null) {
                            mro.setMofIdDescription(desc);
                        }
                    }
                }
            }
        }

        /**
         * Walks the raw backing list directly instead of going through get. It skips indexFrom
         * entries at construction and stops at indexTo when that is set. Entries are resolved
         * lazily, and an object with no cached list iterates nothing.
         */
        private class ListReferencesIterator implements Iterator {

            private ListReferences listReferences = null;
            private List list = null;
            private Iterator listIterator = null;
            private MyRefObject mro = null;
            private int index = 0;

            public ListReferencesIterator (ListReferences listReferences) {
                this.listReferences = listReferences;
                if (listReferences.getRboFirst() != null) {
                    list = listReferences.getAssociation().getListForFirstEnd(getAssociationId(), listReferences.getRboFirst());
                }
                else if (listReferences.getRboSecond() != null) {
                    list = listReferences.getAssociation().getListForSecondEnd(getAssociationId(), listReferences.getRboSecond());
                }
                if (list != null) {
                    listIterator = list.iterator();
                    if (listReferences.indexFrom > 0) {
                        for (int i=0; i<listReferences.indexFrom; i++) {
                            listIterator.next();
                            index++;
                        }
                    }
                }
                else {
                    listIterator = new ArrayList().iterator();
                }
            }

            /**
             * With an upper bound, the test compares the absolute position with indexTo. Otherwise
             * the backing list's own iterator decides.
             */
            public boolean hasNext() {
                if (listReferences.indexTo >= 0) {
                    return (index < listReferences.indexTo);
                }
                else {
                    return listIterator.hasNext();
                }
            }

            /**
             * Past the end, the list iterator's NoSuchElementException is caught and null is
             * returned. An entry without an object is selected by mofId. If that finds nothing,
             * both ends' ids and descriptions are logged and thrown as a ResourceException.
             */
            public Object next() {
                String method = "AssociationsContainer::ListReferencesIterator::next()";
                RefObject o = null;
                try {
                    mro = (MyRefObject)listIterator.next();
                    index++;
                } catch (NoSuchElementException e) {
                    mro = null;
                }
                if (mro != null) {
                    o = mro.refObject;
                    if (o == null) {
                        o = (RefObject)AssociationsContainer.this.repository.select(mro.mofId);
                        // The select result is cached on the entry, so later passes do not query
                        // again. A null result is stored as well, just before the exception is
                        // thrown.
                        mro.refObject = o;
                        if (o == null) {
                            // Model element not found.
                            // Check if mofIdDescription has been set
                            String mofIdDescription = mro.getMofIdDescription();
                            if (mofIdDescription == null) {
                                mofIdDescription = "";
                            }
                            String mofIdOtherEnd = null;
                            String mofIdOtherEndDescription = null;
                            if (listReferences.getRboFirst() != null) {
                                mofIdOtherEnd = listReferences.getRboFirst().refMofId();
                                mofIdOtherEndDescription = getMofIdDescription(listReferences.getRboFirst());
                            }
                            else if (listReferences.getRboSecond() != null) {
                                mofIdOtherEnd = listReferences.getRboSecond().refMofId();
                                mofIdOtherEndDescription = getMofIdDescription(listReferences.getRboSecond());
                            }

                            Repository.getCategory().errorT(location, method,
                                MMRResourceAccessor.getInstance().getMessageText("2421"),
                                new Object[] {mro.mofId, mofIdDescription,
                                              mofIdOtherEnd, mofIdOtherEndDescription,
                                              listReferences.getAssociationId()}
                            );

                            throw new ResourceException(location, MMRResourceAccessor.getInstance(), "2421",
                                new Object[] {mro.mofId, mofIdDescription,
                                              mofIdOtherEnd, mofIdOtherEndDescription,
                                              listReferences.getAssociationId()}
                            );
                        }
                    }
                }
                return o;
            }

            /**
             * Removes through ListReferences.remove(Object), so both ends and the lower bounds
             * apply. The backing list has changed under the old iterator, so a new one is opened
             * at the decremented position. A second remove without next throws
             * IllegalStateException, because mro is cleared.
             */
            public void remove() {
                if (this.mro == null) {
                    throw new IllegalStateException();
                }
                listReferences.remove(this.mro.refObject);
                this.mro = null;
                index--;
                this.listIterator = list.listIterator(index);
            }
        }

        public RefObject getRboFirst() {
            return rboFirst;
        }

        public RefObject getRboSecond() {
            return rboSecond;
        }

        public void setRboFirst(RefObject rboFirst) {
            this.rboFirst = rboFirst;
        }

        public void setRboSecond(RefObject rboSecond) {
            this.rboSecond = rboSecond;
        }

        public AssociationsContainer getAssociation() {
            return assoc;
        }

        public int getIndexFrom() {
            return indexFrom;
        }

        public int getIndexTo() {
            return indexTo;
        }

        public void setIndexFrom(int indexFrom) {
            this.indexFrom = indexFrom;
        }

        public void setIndexTo(int indexTo) {
            this.indexTo = indexTo;
        }
    }

    /**
     * One association's constraints: the multiplicity and composite flag of each end. addLink,
     * removeLink, refLinkExists and the composite checks in refAddLink all read it through
     * getMultiplicity.
     */
    public static class MultiplicityOfAssoc {

        /**
         * the mofId of the AssociationType (meta class level, not meta model level)
         */
        public String associationMofId;
        /**
         * constrain multiplicity of the first end
         */
        public MultiplicityType multEnd1;
        /**
         * constrain multiplicity of the second end
         */
        public MultiplicityType multEnd2;
        /**
         * defines whether the first end is a composite
         */
        public boolean composite1;
        /**
         * defines whether the second end is a composite
         */
        public boolean composite2;

        /**
         * Built new on each call, with both ends non-composite. getMultiplicity returns it without
         * storing it, so an unknown association is looked up again on each call.
         */
        public static MultiplicityOfAssoc getMultiplicityOfAssocDefault(String aMofId) {
            MultiplicityOfAssoc multiplicityOfAssocDefault = new MultiplicityOfAssoc();
            multiplicityOfAssocDefault.associationMofId = aMofId;
            multiplicityOfAssocDefault.multEnd1 = new com.sap.ip.mmr.mof14.model.impl.MultiplicityType(0,-1,true,true);
            multiplicityOfAssocDefault.multEnd2 = new com.sap.ip.mmr.mof14.model.impl.MultiplicityType(0,-1,true,true);
            multiplicityOfAssocDefault.composite1 = false;
            multiplicityOfAssocDefault.composite2 = false;
            return multiplicityOfAssocDefault;
        }
    }

    /**
     * Add association end information to a given association id.
     * No objects of class association end are expected
     * Only if the associationMofId of the multiplicityOfAssoc parameter it does not already exist the multiplicity information
     * is added to the container.
     *
     * @param moa the multiplicity information of an association
     */
    public void addAssociationEndInfo (MultiplicityOfAssoc moa) {
        // The first registration for an id wins. Later calls for the same id are ignored, even
        // when their data differs.
        if (multiplicities.containsKey(moa.associationMofId) == false) {
            multiplicities.put(moa.associationMofId, moa);
        }
    }

    /**
     * Add association end information to the association
     * No objects of class association end are expected
     * Only if the associationMofId does ot already exist the multiplicity information
     * is added to the container.
     *
     * @param associationMofId the association id of the association to which multiplcity information
     * @param mtFirst the first multiplicity type
     * @param mtSecond the second multiplcity type
     * @param compositeFirst tells whether the first end is a composite
     * @param compositeSecond tells whether the second end is a composite
     */
    public void addAssociationEndInfo (String associationMofId, MultiplicityType mtFirst, MultiplicityType mtSecond, boolean compositeFirst, boolean compositeSecond) {
        // The first registration for an id wins here too. Both ends are wrapped in the
        // implementation's MultiplicityType before being stored.
        if (multiplicities.containsKey(associationMofId) == false) {
            MultiplicityOfAssoc m = new MultiplicityOfAssoc();
            m.associationMofId = associationMofId;
            m.multEnd1 = new com.sap.ip.mmr.mof14.model.impl.MultiplicityType(mtFirst);
            m.multEnd2 = new com.sap.ip.mmr.mof14.model.impl.MultiplicityType(mtSecond);
            m.composite1 = compositeFirst;
            m.composite2 = compositeSecond;
            multiplicities.put(associationMofId, m);
        }
    }
    public boolean containsMultiplicities (String associationId) {
        // Checks only the cache, including the seeded entry. It never triggers the metadata lookup
        // that getMultiplicity performs.
        return multiplicities.containsKey(associationId);
    }

    /**
     * Add multiplicities of some of the MOF Associations.
     *
     */
    protected void setMultiplicityOfAssocMOF() {
        // Registers the fixed association id that getMultiplicity queries through
        // PackageFactory.selectAssoc, with non-composite ends, so that query can be made without
        // first looking up that id's own ends.
        addAssociationEndInfo("4F217B07-80F7-2472-F8F4-F2435917",
            new com.sap.ip.mmr.mof14.model.impl.MultiplicityType(0,1,false,false),
            new com.sap.ip.mmr.mof14.model.impl.MultiplicityType(0,-1,true,true),
            false,false
        );
    }

    /**
     * Get constrained multiplicity information for an association id.
     * If association is not yet read from metadata is read before.
     *
     * @param associationId the id of the association
     * @return objects multiplicity information of class {@link MultiplicityOfAssoc}
     */
    protected MultiplicityOfAssoc getMultiplicity (String associationId) {
        // Checks the cache first. On a miss it tries PackageFactory, then the repository's
        // javax.jmi.model.Association. In both cases the first two AssociationEnd objects found
        // become end one and end two, and their composite flags come from COMPOSITE aggregation.
        // If two ends are not found, a default object is returned and nothing is cached.
        MultiplicityOfAssoc m = (MultiplicityOfAssoc)multiplicities.get(associationId);
        if (m == null) {
            // read the association data for 'associationId' from MOF
            PackageFactory pf = new PackageFactory (this.repository.getConnection(), false);
            RefBaseObject assocMeta = pf.select(associationId);
            if (assocMeta != null) {
                IAssociationsOfObject aoo = pf.selectAssoc (
                    "4F217B07-80F7-2472-F8F4-F2435917", // Association has AssociationEnd
                    assocMeta.refMofId());
                AssociationEnd aeFirst = null;
                AssociationEnd aeSecond = null;
                // The order in which the ends come back decides which is end one. That choice in
                // turn decides which objects go into listF and which into listB, so changing it
                // swaps the meaning of the two lists.
                Iterator i = aoo.getMofIdsForward().iterator();
                while (i.hasNext()) {
                    Association a = (Association)i.next();
                    Object o = pf.select(a.getMofId2());
                    if (o instanceof AssociationEnd) {
                        if (aeFirst == null) {
                            aeFirst = (AssociationEnd)o;
                        }
                        else if (aeSecond == null) {
                            aeSecond = (AssociationEnd)o;
                        }
                    }
                }
                if (aeFirst != null && aeSecond != null) {
                    addAssociationEndInfo(
                        associationId,
                        aeFirst.getMultiplicity(),
                        aeSecond.getMultiplicity(),
                        AggregationKindEnum.COMPOSITE.equals(aeFirst.getAggregation()),
                        AggregationKindEnum.COMPOSITE.equals(aeSecond.getAggregation())
                    );
                    m = (MultiplicityOfAssoc)multiplicities.get(associationId);
                }
            }
            else {
                assocMeta = repository.select(associationId);
                if (assocMeta == null) {
                    // An association unknown to both sources falls back to the default without any
                    // further lookup.
                    return MultiplicityOfAssoc.getMultiplicityOfAssocDefault(associationId);
                }
                AssociationEnd aeFirst = null;
                AssociationEnd aeSecond = null;
                if (assocMeta instanceof javax.jmi.model.Association) {
                    javax.jmi.model.Association a =
                        (javax.jmi.model.Association)assocMeta;
                    Iterator iter = ((ModelPackage)a.refOutermostPackage()).
                        getContains().getContainedElement(a).iterator();
                    while (iter.hasNext() && (aeFirst == null || aeSecond == null)) {
                        Object o = iter.next();
                        if (o instanceof AssociationEnd) {
                            if (aeFirst == null) {
                                aeFirst = (AssociationEnd)o;
                            }
                            else if (aeSecond == null) {
                                aeSecond = (AssociationEnd)o;
                            }
                        }
                    }
                }
                if (aeFirst != null && aeSecond != null) {
                    addAssociationEndInfo(
                        associationId,
                        aeFirst.getMultiplicity(),
                        aeSecond.getMultiplicity(),
                        AggregationKindEnum.COMPOSITE.equals(aeFirst.getAggregation()),
                        AggregationKindEnum.COMPOSITE.equals(aeSecond.getAggregation())
                    );
                    m = (MultiplicityOfAssoc)multiplicities.get(associationId);
                }
            }
        }
        if (m == null) {
            m = MultiplicityOfAssoc.getMultiplicityOfAssocDefault(associationId);
        }
        return m;
    }

    /**
     * Adjacency map from a mofId to the ids it had links created or removed with. addRelation
     * stores both directions, so either id of a pair leads to the other.
     */
    protected class NodeRelations {
        
        private Map mofIds = new ConcurrentHashMap();
        
        /**
         * Default constructor
         */
        public NodeRelations() {
            super();
        }
        
        public void addAll (NodeRelations nr) {
            // Copies the map entries only, so the two instances then share the same HashSet
            // objects.
            mofIds.putAll(nr.mofIds);
        }
        
        public void addRelation (String mofId1, String mofId2) {
            if (mofId1 == null || mofId2 == null) {
                return;
            }
            add (mofId1, mofId2);
            add (mofId2, mofId1);
        }
        
        /**
         * Renames keys and set members in place, using an old-to-new map. For example, {A:{B},
         * B:{A}} with A to A2 becomes {A2:{B}, B:{A2}}. The keys are copied into a list first,
         * because the key set changes during the loop.
         */
        public void updateAll (Map mapMofIds) {
            List list1 = new ArrayList();
            List list2 = new ArrayList();
            list1.addAll(mofIds.keySet());
            Iterator iter1 = list1.iterator();
            while (iter1.hasNext()) {
                String id1 = (String)iter1.next();
                String id1New = (String)mapMofIds.get(id1);                
                // The set is fetched before re-keying, so the same set object moves to the new key
                // and is then rebuilt with renamed members.
                Set set = (Set)mofIds.get(id1);
                if (id1New != null) {
                    mofIds.remove(id1);
                    mofIds.put(id1New, set);
                }
                list2.clear();
                list2.addAll(set);
                set.clear();
                Iterator iter2 = list2.iterator();
                while (iter2.hasNext()) {
                    String id2 = (String)iter2.next();
                    String id2New = (String)mapMofIds.get(id2);                    
                    if (id2New == null) {
                        set.add(id2);
                    }
                    else {
                        set.add(id2New);
                    }
                }
            }            
        }
        
        /**
         * Creates the partner set lazily, the first time an id gets a relation.
         */
        private void add (String mofId1, String mofId2) {
            HashSet s = (HashSet)mofIds.get(mofId1);
            if (s == null) {
                s = new HashSet();
                mofIds.put(mofId1, s);
            }
            s.add(mofId2);            
        }
             
        public Set getAllIds() {
            Set set = new HashSet(2*mofIds.size());
            // iterate over keys
            Iterator iter1 = mofIds.keySet().iterator();
            while (iter1.hasNext()) {
                String id1 = (String)iter1.next();
                set.add(id1);
                // iterate over sets of keys
                HashSet s = (HashSet)mofIds.get(id1);
                if (s != null) {
                    Iterator iter2 = s.iterator();
                    while (iter2.hasNext()) {
                        String id2 = (String)iter2.next();
                        set.add(id2);
                        // do not have to follow these relations, since they have
                        // been added to the node map directly
                    }
                }
            }
            return set;
        }
        
        /**
         * Returns the given ids plus their direct partners only, without following relations
         * further. Given ids that are absent from the map are still included. For example, {A:{B},
         * B:{A,C}, C:{B}} with ids [A] gives {A, B}.
         */
        public Set getAllIds(Collection ids) {
            Set set = new HashSet(2*ids.size());
            // iterate over keys
            Iterator iter1 = ids.iterator();
            while (iter1.hasNext()) {
                String id1 = (String)iter1.next();
                set.add(id1);
                // iterate over sets of keys
                HashSet s = (HashSet)mofIds.get(id1);
                if (s != null) {
                    Iterator iter2 = s.iterator();
                    while (iter2.hasNext()) {
                        String id2 = (String)iter2.next();
                        set.add(id2);
                        // do not have to follow these relations, since they have
                        // been added to the node map directly
                    }
                }
            }
            return set;
        }
        
        public void clear() {
            mofIds.clear();
        }
        
        /**
         * Does nothing when the id is not a key, even if it appears in other ids' sets. Otherwise
         * the key is dropped and the id is removed from every remaining set.
         */
        public void clear(String mofId) {
            if (mofIds.containsKey(mofId) == false) {
                return;
            }
            mofIds.remove(mofId);
            // remove the id from all sets of the mofIds container
            Iterator iter = mofIds.values().iterator();
            while (iter.hasNext()) {
                HashSet s = (HashSet)iter.next();
                s.remove(mofId);
            }
        }
        
        /**
         * Accepts mofId Strings, ModelElements and other RefObjects, and ignores anything else.
         * Matching keys are dropped through the key-set iterator, and matching members are removed
         * from the sets that remain.
         */
        public void clear(Collection mofIdsOrInstances) {
            HashSet set = new HashSet();
            if (mofIdsOrInstances == null) {
                return;
            }
            Iterator i = mofIdsOrInstances.iterator();
            while (i.hasNext()) {
                Object o = i.next();
                if (o instanceof String) {
                    set.add(o);
                }
                else if (o instanceof ModelElement) {
                    set.add(((ModelElement)o).refMofId());
                }
                else if (o instanceof RefObject) {
                    set.add(((RefObject)o).refMofId());
                }
            }
            Iterator iter1 = mofIds.keySet().iterator();
            while (iter1.hasNext()) {
                String id1 = (String)iter1.next();
                if (set.contains(id1)) {
                    iter1.remove();
                    continue;
                }
                HashSet s = (HashSet)mofIds.get(id1);
                if (s != null) {
                    Iterator iter2 = s.iterator();
                    while (iter2.hasNext()) {
                        String id2 = (String)iter2.next();
                        if (set.contains(id2)) {
                            iter2.remove();
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns false only for an IMMRInstance in STATE_NEW while buffers are not bypassed. Null and
     * non-IMMRInstance objects always reload. The state test compares by reference with !=.
     */
    private boolean reload (Object o) {
        boolean flagLoad = true;
        if (o != null && o instanceof IMMRInstance) {
            flagLoad = (((IMMRInstance)o).get___State() != StateEnum.STATE_NEW);
        }
        // always reload when buffers are bypassed
        if (this.repository.getConnection().getConnectionSpec().isBypassingBuffers()) {
            flagLoad = true;
        }
        return flagLoad;
    }

}
