/*
 * Reconstructs the change history of a project version for the command-line tool in main.
 * Construction runs build straight away. build first collects the changes of the patch path, if
 * there is one, into patches. It then walks every change of the release: files edited or added
 * there are recorded in history under the release name, while integrated or branched files are
 * traced back through their file logs by follow, recursively, collecting the local edits and adds
 * found on the source branches. The integrated set is shared by build and follow, so each depot
 * path is traced at most once. Both maps are keyed by changelist number, so a change is stored
 * once, under whatever release text the first finder gave it.
 */
package com.sap.ip.buildTools.misc;

import com.telsalix.api.Change;
import com.telsalix.api.FileEntry;
import com.sap.ip.buildTools.misc.util.OrderedMap;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

public class History {
   /**
    * Supplies the patch path, the release changes and the label name; the constructor sets it
    * before build reads it.
    */
   ProjectVersionAccess access;

   /**
    * Prints the message and ends the JVM with status 1, so code after a call in main never runs
    * for that error.
    */
   static void Error(String txt) {
      System.err.println("Error:"+txt);
      System.exit(1);
   }
   
   static void Warning(String txt) {
      System.err.println("Warning:"+txt);
   }

   /**
    * Depot paths already traced by follow; it is checked before each follow, so loops of
    * integrations between branches end.
    */
   HashSet integrated       = new HashSet();
   /**
    * Changelist number (Integer) to Entry, for changes found in the release or on its integration
    * sources.
    */
   OrderedMap history       = new OrderedMap(false);
   /**
    * Changelist number to Entry for changes of the patch path, each carrying the access label name
    * as its release text.
    */
   OrderedMap patches       = new OrderedMap(false);

   static class Entry {
      int    changelist;
      String desc;
      String rel;
      String user;
      
      /**
       * Fields are copied out of the change at once; every caller here syncs the change before
       * this runs.
       */
      Entry(Change c, String rel) {
         changelist = c.getNumber();
         desc       = c.getShortDescription(true);
         user       = c.getUser().toString();
         this.rel   = rel;
      }

      /**
       * Only the changelist number is compared, so entries for the same change under different
       * release texts are equal.
       */
      public boolean equals(Object o) {
         if (o instanceof Entry) {
            return ((Entry)o).changelist == changelist;
         } else {
            return false;
         }
      }

      /* reduce changelist description to the text up to its first period */
      public String getShortDesc() {
         // For example "Fix build. Also tests" gives "Fix build"; a line without a period is
         // appended whole with no separator and reading goes on, so a description with no period
         // comes back complete minus its line breaks.
         StringBuffer d = new StringBuffer();
         try {
            BufferedReader b = new BufferedReader(new StringReader(desc));
            String s;
            while((s = b.readLine()) != null) {
               int i = s.indexOf('.');
               if (i >= 0) {
                  d.append(s.substring(0,i));
                  break;
               } else {
                  d.append(s);
               }
            }
            b.close();
         } catch (java.io.IOException io) {
            return null;
         }
         return d.toString();
      }

      public String toString() {
         // Gives text of the form "1234(<rel> <user>): <short description>".
         return ""+changelist+"("+rel+" "+user+"): "+getShortDesc();
      }
   }

   /**
    * Stores a patch change once; a number already present keeps its first entry.
    */
   void addPatch(Change c) {
      Integer i = new Integer(c.getNumber());
      if (!patches.containsKey(i)) {
         Entry e = new Entry(c, access.getLabelName());
         patches.put(i, e);
         Debug.debug1("   adding changelist "+c.getNumber()+" "+e.rel+" "+e.user+" "+e.getShortDesc());
      }
   }

   /**
    * Stores the change under the given release text unless its number is already in history, so
    * the first caller to reach a change decides its text.
    */
   void addChange(Change c, String rel) {
      Integer i = new Integer(c.getNumber());
      if (!history.containsKey(i)) {
         Entry e = new Entry(c, rel);
         history.put(i, e);
         Debug.debug1("   adding changelist "+c.getNumber()+" "+e.rel+" "+e.user+" "+e.getShortDesc());
      }
   }

   /**
    * Everything is collected inside the constructor, so both iterators can be used as soon as it
    * returns.
    */
   History(ProjectVersionAccess acc) {
      access = acc;
      build();
   }

   Iterator history() {
      return history.elements();
   }

   Iterator patches() {
      return patches.elements();
   }

   /* do we have to follow the source branch? */
   boolean isRemote(String action) {
      // Integrate and branch entries name a source file on another branch, which follow traces
      // back; actions that are neither remote nor local are ignored by build and follow.
      return action.equals("integrate") || action.equals("branch");
   }

   /* is local change? */
   boolean isLocal(String action) {
      return action.equals("edit") || action.equals("add");
   }

   /* extract the two path segments following the project from a depot path like //<project>/... */
   String extractRelease(String path) {
      // For "//proj/rel/sub/file.c", beg moves past the slash after "proj" to index 7, and end
      // goes to the slash after "rel" (10) and then after "sub" (14), giving "rel/sub"; a path
      // such as "//proj/rel/x" falls through to "???".
      if (path.startsWith("//")) {
         int beg = 2;
         beg = path.indexOf('/', beg) + 1;
         int end = path.indexOf('/', beg);
         end = path.indexOf('/', end + 1);
         if (end > 0) {
            return path.substring(beg, end);
         }
      } 
      return "???";
   }

   /* follow, i.e. search branch or integrate backwards */
   void follow(FileEntry e) {
      // Set at the first integrate or branch entry; later log entries are not scanned, because the
      // source file's own log is followed instead.
      boolean abort = false;
      Debug.debug1("    follow integration for " + e.getDepotPath()+ ": " + e.getHeadRev());
      /* do not look any deeper */
      integrated.add(e.getDepotPath());
      /* scan the filelog and process until we find an origin or abort is found */
      Vector v = e.getFileLog();
      // Local entries met before the first remote one are recorded, with release text taken from
      // the followed file e's path, not from the log entry.
      for (int i = 0; !abort && i < v.size(); i++) {
         FileEntry f = (FileEntry)v.elementAt(i);
         Debug.debug1("      " + f.getHeadRev() + "/" + f.getHeadChange() + " " + f.getHeadAction() + ":" + f.getDepotPath());
         /* we found an integrate? */
         if (isRemote(f.getHeadAction())) {
            /* sentinel to break the loop */
            abort = true;
            /* get source file */
            if (f.getSource() != null) {
               FileEntry s = f.getSource();
               Debug.debug1("        " + s.getHeadRev() + " " + s.getHeadAction() + ":" + s.getDepotPath());
               /* follow origin */
               if (!integrated.contains(s.getDepotPath())) {
                  follow(s);
               }
            }
         } else if (isLocal(f.getHeadAction())) {
            /* skip the change of the entry itself */
            int n = f.getHeadChange();
            if (n != e.getHeadChange()) {
               /* local path */
               Change c = new Change(e.getEnv());
               c.setNumber(n);
               c.sync();
               addChange(c, extractRelease(e.getDepotPath()));
            }
         }
      }
   }

   void build() {
      /* collect changes from/for patches */
      PathAccess pa = access.getPatchAccess();
      if (pa != null) {
         Debug.debug1("patches for "+access.getVersion());
         Change [] v = pa.getChanges("...", 10000000);
         for (int i = 0; i < v.length; i++) {
            v[i].sync();
            addPatch(v[i]);
         }
      }
      /* process the changes of the release */
      Debug.debug1("changes for "+access.getVersion());
      Change [] v = access.getChanges("...", 10000000);
      // Local changes are stored with this release text plus "*" and the file action, e.g.
      // rel+"*add"; when a change touches several local files, the first one sets the suffix
      // because addChange ignores repeats.
      String rel = access.getVersion().getRelease().toString();
      for(int i = 0; i < v.length; i++) {
         Debug.debug1("  "+v[i].getNumber()+": "+v[i].getShortDescription(true).trim());
         v[i].sync();
         /* get all files and scan */
         Vector files = v[i].getFileEntries();
         for (int j = 0; j < files.size(); j++) {
            FileEntry e = (FileEntry)files.elementAt(j);
            /* check if already found */
            if (!integrated.contains(e.getDepotPath())) {
               if (isRemote(e.getHeadAction())) {
                  /* recursively follow source */
                  follow(e);
               } else if (isLocal(e.getHeadAction())) {
                  /* Remember file being edited or added. */
                  addChange(v[i], rel+"*"+e.getHeadAction());
               }
            }
         }
      }
   }

   /**
    * Parses flags, then expects <project> <release> [<label>] and prints the requested sections in
    * the fixed order: info, changes, filelog, head change, history.
    */
   public static void main(String[] args) {
      int argc = args.length;
      int pos = 0;
      Context ctx = Context.create();
      boolean iflag = false; 
      boolean hflag = false; 
      boolean bflag = false; 
      String  filelog = null;
      String  changes = null;
      String root     = null;
      // Any prefix of "help" as first argument, e.g. "h" or "he", prints the usage.
      if (argc == 0 || "help".startsWith(args[0])) {
         System.out.println("ProjectVersion tools:");
         System.out.println("  Syntax: [help] | <options> <project> <release> [<versionlabel>]");
         System.out.println("  Options:");
         System.out.println("    -D               set debug level (may be repeated multiple times)");
         System.out.println("    -i              print info");
         System.out.println("    -b              print history");
         System.out.println("    -h              print head change");
         System.out.println("    -c <dirname>    print changes");
         System.out.println("    -l <filepath>   print filelog");
         System.out.println("    -I <host>:<port>://<path>   info depot specification"); 
         return; 
      }
      // Flags may be grouped in one argument, and options taking a value consume the next unused
      // arguments in order, so "-cl dir file" sets changes to dir and filelog to file.
      while(argc > pos && args[pos].startsWith("-")) {
         String opt = args[pos++];
         for (int i = 1; i < opt.length(); i++) {
            switch (opt.charAt(i)) {
               case 'D':
                  Debug.level++;
                  // Depot debugging begins only with the second -D, e.g. "-DD".
                  if (Debug.level > 1) {
                     DepotAccess.setDebug(true);
                  }
                  break;
               case 'i':
                  iflag = true;
                  break;
               case 'b':
                  bflag = true;
                  break;
               case 'c':
                  if (changes != null) {
                     Error("only one root for changes possible");
                  }
                  if (argc > pos) {
                     changes = args[pos++];
                  } else {
                     Error("file path missing");
                  }
                  break;
               case 'l':
                  if (filelog != null) {
                     Error("only one filelog possible");
                  }
                  if (argc > pos) {
                     filelog = args[pos++];
                  } else {
                     Error("file path missing");
                  }
                  break;
               case 'h':
                  hflag = true;
                  break;
               case 'I':
                  if (argc > pos) {
                     String dep = args[pos++];
                     InfoDepot.get(ctx).setInfoDepot(dep);
                  } else {
                     Error("info depot and/or project missing");
                  }
                  break;
               default:
                  Error("illegal option "+opt.charAt(i));
            }
         }
      }
      // With fewer than two arguments left after the options, nothing is printed.
      if (args.length > pos+1) {
         String project = args[pos++];
         String release = args[pos++];
         String label;

         if (argc > pos) {
            label = args[pos++];
         } else {
            label = null;
         }
         ProjectVersionAccess acc = ProjectVersionAccess.getAccess(ctx, new VersionName(project, release, label));
         if (iflag) {
            System.out.println("version   : "+acc.getVersion());
            System.out.println("os key    : "+InfoDepot.get(ctx).getOSKey());
            System.out.println("region key: "+InfoDepot.get(ctx).getRegionKey());
            System.out.println("port      : "+acc.getReleaseInfo().getPortName());
            System.out.println("depot     : "+acc.getReleaseInfo().getDepotName());
            System.out.println("build root: "+acc.getReleaseInfo().getBuildRoot());
            System.out.println("Release properties");
            Enumeration e = acc.getReleaseInfo().propertyNames();
            while(e.hasMoreElements()) {
               String prop = (String)e.nextElement();
               System.out.println("  "+prop+": "+acc.getReleaseInfo().getProperty(prop));
            }
         }
         if (changes != null) {
            System.out.println("changes for "+changes);
            Change [] v = acc.getChanges(changes, 10000000);
            for(int i = 0; i < v.length; i++) {
               System.out.println("  "+v[i].getNumber()+": "+v[i].getDescription().trim());
               v[i].sync();
               System.out.println("     "+v[i].getDescription());
            }
         }
         if (filelog != null) {
            System.out.println("file: "+filelog);
            Vector v = acc.getFileEntry(filelog).getFileLog();
            for (int i = 0; i < v.size(); i++) {
               FileEntry f = (FileEntry)v.elementAt(i);
               System.out.println("  " + f.getHeadRev() + "/" + f.getHeadChange() + " " + f.getHeadAction() + ":" + f.getDepotPath());
               if (f.getSource() != null) {
                  f = f.getSource();
                  System.out.println("      " + f.getHeadRev() + " " + f.getHeadAction() + ":" + f.getDepotPath());
               }
            }
         }
         if (hflag) {
            // A failure here is reported on stderr and the remaining sections still run.
            try {
               System.out.println("head change is "+acc.getHeadChange());
            } catch (Exception e) {
               System.err.println("error: "+e);
            }
         }
         if (bflag) {
            // The history is built only for -b, since it syncs every change of the release and
            // patch path.
            History h = new History(acc);
            System.out.println("*** patches ***");
            for (Iterator i = h.patches(); i.hasNext(); ) {
               Entry e = (Entry)i.next();
               System.out.println(e);
            }
            System.out.println("*** history ***");
            for (Iterator i = h.history(); i.hasNext(); ) {
               Entry e = (Entry)i.next();
               System.out.println(e);
            }
         }
      }
   }
}
