/*
 * Builds a dependency graph over all plugins of a repository and orders them so that each plugin
 * comes after the plugins it points to. A fragment gets one edge to its host, and any other plugin
 * gets an edge to each plugin it re-exports. The constructor fills outboundEdges and vertices,
 * computes buildOrder, and throws a BuildException after logging each missing target or the first
 * cycle found. Results are read through getBuildOrder and getReexportedPlugins.
 */
package com.sap.netweaver.ec.taskdefs;

import com.sap.netweaver.ec.taskdefs.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

import org.apache.tools.ant.BuildException;

public class PluginGraph {
    /**
     * Maps a Plugin to the ordered set of plugins it points to; plugins without edges have no
     * entry.
     */
    private final Map  outboundEdges = new HashMap();
    private final List vertices      = new LinkedList();

    /**
     * Each plugin here comes after all its targets; plugins left unplaced when the passes stall
     * are absent.
     */
    private final List buildOrder;

      // ---------------------------------------------------------------------------------------------
    public PluginGraph(PluginRepository repository) {
        boolean failure = false;

        for (Iterator i = repository.getAllPlugins(); i.hasNext();) {
            Plugin p = (Plugin) i.next();
            addVertex(p);

            if ( p.getMetadata().isFragment() ) {
                String requestedId = p.getMetadata().getFragmentHost();
                Plugin req = repository.getPlugin(requestedId);
                if ( req != null ) {
                    addEdge(p, req);
                } else {
                    Log.error(new StringBuffer().append(p).append(": referenced plugin not available: ").append(requestedId).toString());
                    failure = true;
                }
            } else {
        String[] reexportedPlugins = p.getMetadata().getReexportedPlugins();

        for (int ri = 0; ri < reexportedPlugins.length; ri++) {
            String requestedId = reexportedPlugins[ri];
            Plugin req = repository.getPlugin(requestedId);

            if ( req != null ) {
                addEdge(p, req);
            } else {
                Log.error(new StringBuffer().append(p).append(": referenced plugin not available: ").append(requestedId).toString());
                failure = true;
            }
        }
            }
        }

        buildOrder = new ArrayList(vertices.size());

        List list = new ArrayList(vertices);
    // Each pass moves every plugin whose targets are all placed into buildOrder. Once a plugin is
    // placed after one that had to wait, the pass restarts so the waiting one is tried again
    // first. Trace with list [A, B] and an edge A to B: A waits, B is placed, the pass restarts, A
    // is placed; buildOrder is [B, A].
    cycleDetection:
        while ( !list.isEmpty() ) {
            boolean ok      = false;
            boolean waiting = false;

            for (Iterator i = list.iterator(); i.hasNext();) {
                Object p = i.next();
                
                Collection refs = getReferencedVertices(p);

                // containsAll relies on Plugin.equals, so a target counts as placed when a plugin
                // with the same id is in buildOrder.
                if ( refs == null || buildOrder.containsAll(refs) ) {
                    buildOrder.add(p);
                    i.remove();
                    if ( waiting ) {
                        continue cycleDetection;
                    }
                    ok = true;
                } else {
                    waiting = true;
                }
            }

            // A pass that places nothing would repeat forever, so the loop stops; only a cycle
            // among the remaining plugins marks failure.
            if ( !ok ) {
                boolean cyclic = hasCycle(list);

                if ( cyclic ) {
                    failure = true;
                }
                // no plugin could be added in this pass, so further passes cannot progress
                break;
            }
        }

        if ( failure ) {
            // Thrown only after the whole graph is processed, so every missing target has been
            // logged.
            throw new BuildException("aborting due to invalid plugin dependency graph");
        }
    }

      // ---------------------------------------------------------------------------------------------
    private void addVertex(Plugin vertex) {
        vertices.add(vertex);
    }

      // ---------------------------------------------------------------------------------------------
    private void addEdge(Plugin from, Plugin to) {
        // LinkedHashSet keeps targets in insertion order and ignores a second edge to the same
        // plugin.
        Set edgeSet = (Set) outboundEdges.get(from);

        if ( edgeSet == null ) {
            edgeSet = new LinkedHashSet();
            outboundEdges.put(from, edgeSet);
        }
        edgeSet.add(to);
    }

      // ---------------------------------------------------------------------------------------------
    private Collection getReferencedVertices(Object p) {
        return (Collection) outboundEdges.get(p);
    }

      // ---------------------------------------------------------------------------------------------
    private boolean hasCycle(List vertices) {
        // checked holds plugins known to lead to no cycle; seen is the current depth-first path.
        Set   checked = new HashSet();
        Stack seen    = new Stack();

        for (Iterator i = vertices.iterator(); i.hasNext();) {
            Object p = i.next();
            if ( checked.contains(p) ) {
                continue;
            }

            boolean cycleFound = doFindCycleRecursive(p, checked, seen);

            if ( cycleFound ) {
                return true;
            }
        }

        return false;
    }

      // ---------------------------------------------------------------------------------------------
    private boolean doFindCycleRecursive(Object p, Set checked, Stack seen) {

        // A plugin already on the path closes a cycle: the path from its last occurrence to the
        // top is reversed and logged. Example: path A, B and then A again gives [B, A], logged as
        // [B] -> [A] -> [B].
        if ( seen.contains(p) ) {
            List theCycle = seen.subList(seen.lastIndexOf(p), seen.size());
            Collections.reverse(theCycle);

            Log.error(new StringBuffer().append("cycle detected among plugins: ").append(cycleToString(theCycle)).toString());
            return true;
        }
        else if ( checked.contains(p) ) {
            return false;
        }
        else {
            Collection refs = getReferencedVertices(p);

            // A plugin with no targets is a leaf and cannot lie on a cycle.
            if ( refs == null || refs.size() == 0 ) {
                checked.add(p);
                return false;
            } else {
                seen.push(p);

                for (Iterator i = refs.iterator(); i.hasNext();) {
                    Object child = i.next();
                    
                    if ( doFindCycleRecursive(child, checked, seen) ) {
                        return true;
                    }
                }
                
                // Popped and marked checked only after all targets are explored without a cycle,
                // so later searches skip this subtree.
                seen.pop();
                checked.add(p);
                return false;
            }
        }
    }

      // ---------------------------------------------------------------------------------------------

    protected static String cycleToString(List cycle) {

        // Formats the cycle as a closed chain: [a, b, c] gives [a] -> [b] -> [c] -> [a]. A null
        // list throws NullPointerException and an empty one IllegalArgumentException.
        if ( cycle == null ) {
            throw new NullPointerException();
        } else if ( cycle.size() == 0 ) {
            throw new IllegalArgumentException();
        }

        StringBuffer sb = new StringBuffer();
        String firstPluginId = null;

        for (Iterator i = cycle.iterator(); i.hasNext();) {
            String pluginId = i.next().toString();

            if ( firstPluginId == null ) {
                firstPluginId = pluginId;
                sb.append('[');
                sb.append(firstPluginId);
                sb.append(']');
            } else {
                sb.append(" -> [");
                sb.append(pluginId);
                sb.append(']');
            }
        }
        
        sb.append(" -> [");
        sb.append(firstPluginId);
        sb.append(']');
        
        return sb.toString();
    }

      // ---------------------------------------------------------------------------------------------
    public Iterator getBuildOrder() {
        return Collections.unmodifiableCollection(buildOrder).iterator();
    }

      // ---------------------------------------------------------------------------------------------
    public List /* Plugin */ getReexportedPlugins(Plugin pluginId) {
        // Copy of the plugin's targets, empty when it has none; for a fragment this is its host
        // rather than re-exported plugins.
        Collection c = getReferencedVertices(pluginId);
        
        return c == null ? (List) new ArrayList(0) : new ArrayList(c);
    }
}
