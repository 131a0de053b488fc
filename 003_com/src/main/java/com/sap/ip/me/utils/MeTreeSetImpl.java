package com.sap.ip.me.utils;

import com.sap.ip.me.api.services.MeComparator;
import com.sap.ip.me.api.services.MeIterator;
import com.sap.ip.me.api.services.MeTreeSet;

import java.util.Hashtable;

/**
 * Implementation of an unbalanced binary tree SortedSet.
 *
 */
public class MeTreeSetImpl implements MeTreeSet {

    /**
     * Comparator used for ordering.
     */
    private final MeComparator comparator;

    /**
     * Root node.
     */
    protected Node root = null;

    /**
     * stores the number of nodes this tree contains
     */
    protected int cnt = 0;

    /**
     * Constructor
     *
     * @param comparator Comparator to be used for ordering the tree.
     */
    public MeTreeSetImpl(final MeComparator comparator) {
        super();
        this.comparator = comparator;
    }

    /**
     * {@inheritDoc}
     */
    public void add(Object object) {
        // Every add counts, and equal objects become separate nodes, so size() includes
        // duplicates.
        this.cnt++;
        if (this.root == null) {
            // The root has no top, so an iterator climbing past it reaches null, which ends the
            // iteration.
            this.root = new Node(object, null);
        } else {
            _add(object);
        }
    }

    /**
     * {@inheritDoc}
     */
    public void add(MeIterator iterator) {
        // The count comes from elementCount(), not from how many objects are actually read below.
        this.cnt += iterator.elementCount();
        // The first object becomes the root, because _add starts from a non-null root.
        if (this.root == null && iterator.hasNext()) {
            this.root = new Node(iterator.next(), null);
        }
        while (iterator.hasNext()) {
            _add(iterator.next());
        }
    }

    /**
     * {@inheritDoc}
     */
    public MeComparator comparator() {
        return this.comparator;
    }

    /**
     * {@inheritDoc}
     */
    public int size() {
        return this.cnt;
    }

    /**
     * {@inheritDoc}
     */
    public MeIterator iterator() {

        // In-order traversal without a stack. Parent links (top) and the traversed nodes kept by
        // each iterator mark progress, so iterators over the same tree do not disturb each other.
        class TreeIterator implements MeIterator {

            /**
             * Current position of the iterator in the tree.
             */
            private Node currentNode;

            /**
             * Nodes this iterator has returned already.
             */
            private final Hashtable traversed = new Hashtable();

            /**
             * Constructor
             */
            protected TreeIterator() {
                // Clears this iterator's marks of an earlier pass, then positions on the smallest element.
                this.reset();
            }

            /* (non-Javadoc)
             * @see MeIterator#hasNext()
             */
            public boolean hasNext() {
                return this.currentNode != null;
            }

            /**
             * The iteration of the tree is set up as follows:
             * <br/>
             * <ul>
             * <li>traverse in-order
             * <li>left-subnode first and then right-subnode 
             * <li>go down to the very left leave as possible if set is not completly traversed - do not care if current leave is used already or not
             * <li>in each case - be sure to remember where to go first if this node is finished.
             * </ul>
             *
             * @see MeIterator#reset()
             * @see MeIterator#next()
             */
            public Object next() {

                // set up return value
                final Object returnObject = this.currentNode.object;

                // mark position as used.
                this.traversed.put(this.currentNode, Boolean.TRUE);

                // while we have not reached the end of the tree (not currentNode == null)
                while (this.currentNode != null) {

                    // as long as we have subnodes left, dive into the tree
                    while (this.currentNode.left != null && !this.traversed.containsKey(this.currentNode.left)) {
                        // Descends to the leftmost node whose left subtree is fully returned; it
                        // holds the next smallest object.
                        this.currentNode = this.currentNode.left;
                    }

                    // once the current node is traversed, retract some steps
                    if (this.traversed.containsKey(this.currentNode)) {

                        // go right if there is some node to go and this node is not traversed
                        if (this.currentNode.right != null && !this.traversed.containsKey(this.currentNode.right)) {
                            // The left side and this node are done, so the next objects lie in the
                            // right subtree.
                            this.currentNode = this.currentNode.right;

                            // at this point, we reenter the outter loop and dive into the tree again
                        // otherwise, since this node is finnished, we find something definetly not traversed by upwards recursion
                        } else {
                            // Both subtrees are done, so climb to the parent; climbing past the
                            // root yields null and ends the iteration.
                            this.currentNode = this.currentNode.top;
                        }

                    // ...break the iteration again if the current node is not traversed
                    } else {
                        // The first untraversed node reached is the next one in order.
                        break;
                    }
                }

                // return the value that was stored in the current node
                return returnObject;
            }

            /**
             * {@inheritDoc}
             */
            public int elementCount() {
                return MeTreeSetImpl.this.cnt;
            }

            /**
             * {@inheritDoc}
             */
            public void reset() {

                // initial state: unused elements
                this.currentNode = MeTreeSetImpl.this.root;
                // Clears this iterator's traversed marks of an earlier pass for every node, since an
                // untraversed node can hold traversed ones below it. The walk goes down left, then right, and
                // climbs through top; the node it came from tells which way is next.
                Node from = null;
                while (this.currentNode != null) {
                    final Node node = this.currentNode;
                    if (from == node.top) {
                        this.traversed.remove(node);
                    }
                    if (from == node.top && node.left != null) {
                        this.currentNode = node.left;
                    } else if (from != node.right && node.right != null) {
                        this.currentNode = node.right;
                    } else {
                        this.currentNode = node.top;
                    }
                    from = node;
                }
                // Iteration starts at the leftmost node, which holds the smallest object.
                this.currentNode = MeTreeSetImpl.this.root;
                if (this.currentNode != null) {
                    while (this.currentNode.left != null) {
                        this.currentNode = this.currentNode.left;
                    }
                    return;
                }
            }

        }

        return new TreeIterator();
    }

    /**
     * Adds object to the tree by walking down from the root to a free leaf position.
     * Objects comparing equal are placed to the right.
     *
     * @param object Object to be put into the tree
     */
    private void _add(Object object) {
        Node node = this.root;
        while (true) {
            final int result = this.comparator.compare(object, node.object);
            // Only a negative result goes left; equal objects go right, so duplicates come after
            // existing equal ones in order. The tree is never rebalanced, so sorted input builds a
            // chain as deep as the element count.
            if (result < 0) {
                if (node.left != null) {
                    node = node.left;
                } else {
                    node.left = new Node(object, node);
                    break;
                }
            } else {
                if (node.right != null) {
                    node = node.right;
                } else {
                    node.right = new Node(object, node);
                    break;
                }
            }
        }
    }

    /**
     *
     * Utility class.
     *
     * Implementation of a binary tree node.
     *
     */
    private class Node {

        /**
         * this is the non mutable reference to the object stored inside
         */
        protected final Object object;

        /**
         * Not read by the iterators: each iterator keeps the nodes it has used up itself
         */
        protected boolean isTraversed = false;

        /**
         * 'Pointer' to the element smaller than this
         */
        protected Node left = null;

        /**
         * 'Pointer' to the element bigger than this
         */
        protected Node right = null;

        /**
         * This is the 'tops' possibly above this Node
         */
        protected Node top = null;

        /**
         * Constructor
         *
         * @param object
         * Object to be encapsulated into this node
         * @param top
         * Node above this Node
         */
        private Node(Object object, Node top) {
            super();
            this.object = object;
            // top is the parent link the iterator uses to climb back up.
            this.top = top;
        }
    }
}
