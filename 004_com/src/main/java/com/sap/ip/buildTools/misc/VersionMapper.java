/*
 * Classifies release names as dev, qual, export, patch or cons releases and converts a name
 * between these categories, using an ordered list of naming-scheme handlers. Each handler
 * recognises one naming pattern (bare words, a category prefix before an underscore, or endings
 * such as _COR, _TEST and _REL) and rewrites names within that pattern. The public static methods
 * pick the first handler in cycles that accepts the name and delegate to it. mapRel also looks up
 * a second handler, for the current build release, to choose the target category.
 */
package com.sap.ip.buildTools.misc;

import java.util.Vector;

public class VersionMapper {


 /**
  * One naming scheme: matches decides whether a name belongs to it, the is* tests classify the
  * name (false unless overridden), and mapTo* rewrites it into another category of the same
  * scheme.
  */
 abstract static class Mapper {
   abstract boolean matches(String rel);
   boolean isDevRel(String rel)    {return false;}
   boolean isQualRel(String rel)   {return false;}
   boolean isPatchRel(String rel)  {return false;}
   boolean isExportRel(String rel) {return false;}
   boolean isConsRel(String rel)   {return false;}

   abstract String mapToDev(String rel);
   abstract String mapToQual(String rel);
   abstract String mapToCons(String rel);
   abstract String mapToExport(String rel);
   abstract String mapToPatch(String rel);

   /**
    * Only dev or qual names are rewritten, into the category of current, whose handler may differ
    * from this one. Checks run cons, patch, export, qual, so the first true test wins, and a dev
    * current leaves rel unchanged. Example: rel "dev_x", current "foo": DevXMapper sees dev, "foo"
    * falls to the identity mapper whose isConsRel is true, giving "cons_x".
    */
   String mapRel(String rel, String current) {
     Mapper m=getMapper(current);
     if (isDevRel(rel)||isQualRel(rel)) {
       if (m.isConsRel(current))   return mapToCons(rel);
       if (m.isPatchRel(current))  return mapToPatch(rel);
       if (m.isExportRel(current)) return mapToExport(rel);
       if (m.isQualRel(current))   return mapToQual(rel);
     }
     return rel;
   }
 }


 /**
  * Lookup order decides overlaps: exact words before prefixes, the specific _SP_, _FP_, _SP<n>_
  * and CP_ endings before NCorMapper (any _COR, _TEST or _REL ending), and the identity mapper
  * last as catch-all.
  */
 static Vector cycles=new Vector();
 static {
   cycles.add(new DevMapper());
   cycles.add(new DevXMapper());
   cycles.add(new SpMapper());
   cycles.add(new FpMapper());
   cycles.add(new SPnMapper());
   cycles.add(new CpMapper());
   cycles.add(new NCorMapper());
   cycles.add(new DefaultIdentityMapper());
 }


 /**
  * Each mapTo* ignores its argument and returns the bare target word.
  */
 static class DevMapper extends Mapper {
   boolean matches(String rel) { return
     isDevRel(rel) || isQualRel(rel) || isExportRel(rel)||
     isPatchRel(rel) || isConsRel(rel); 
   }
   public boolean isDevRel(String rel)    { return rel.equals("dev");    }
   public boolean isQualRel(String rel)   { return rel.equals("qual");   }
   public boolean isExportRel(String rel) { return rel.equals("export"); }
   public boolean isPatchRel(String rel)  { return rel.equals("patch");  }
   public boolean isConsRel(String rel)   { return rel.equals("cons");   }

   public String mapToCons(String rel)   { return "cons";   }
   public String mapToExport(String rel) { return "export"; }
   public String mapToPatch(String rel)  { return "patch";  }
   public String mapToQual(String rel)   { return "qual";   }
   public String mapToDev(String rel)    { return "dev";    };
 }

 // "dev_*" "qual_*" "export_*" "patch_*" "cons_*" 
 static class DevXMapper extends Mapper {
   boolean matches(String rel) { return
     isDevRel(rel) || isQualRel(rel) || isExportRel(rel)||
     isPatchRel(rel) || isConsRel(rel); 
   }  
   public boolean isDevRel(String rel)    { return rel.startsWith("dev_");    }
   public boolean isQualRel(String rel)   { return rel.startsWith("qual_");   }
   public boolean isExportRel(String rel) { return rel.startsWith("export_"); }
   public boolean isPatchRel(String rel)  { return rel.startsWith("patch_");  }
   public boolean isConsRel(String rel)   { return rel.startsWith("cons_");   }

   /**
    * Keeps the text from the first underscore on, so mapToCons("qual_abc") gives "cons"+"_abc".
    */
   private String suffix(String rel) {
       int i=rel.indexOf('_');
       return rel.substring(i);
   }
   public String mapToCons(String rel)   { return "cons"+suffix(rel); }
   public String mapToExport(String rel) { return "export"+suffix(rel); }
   public String mapToPatch(String rel)  { return "patch"+suffix(rel); }
   public String mapToQual(String rel)   { return "qual"+suffix(rel); }
   public String mapToDev(String rel)    { return "dev"+suffix(rel); }
 }


 // "<var>_SP[0-9]+_COR"
 // "<var>_SP[0-9]+_TEST"
 // "<var>_SP[0-9]+_REL"
 static class SPnMapper extends Mapper {
   /**
    * Needs a non-empty integer between the last "_SP" and the suffix. For "R_SP3_TEST" with
    * "_TEST", ix is 1 and the slice from 4 to 10-5 is "3". A null suffix takes the number up to
    * the end.
    */
   private boolean match(String rel, String suf) {
     int lsuf=0;
     if (suf!=null) {
       if (!rel.endsWith(suf)) return false;
       lsuf=suf.length();
     }
     int ix=rel.lastIndexOf("_SP");
     // A name starting with "_SP" has nothing before it and is rejected.
     if (ix<=0) return false;
     String n=rel.substring(ix+3,rel.length()-lsuf);
     if (n.length()==0) return false;
     try {
       // Non-digits such as "R_SPx_COR" throw NumberFormatException, which the catch turns into
       // false.
       Integer.parseInt(n);
       return true;
     } catch (Exception e) {
       return false;
     }
   }
   /**
    * isQualRel and isExportRel stay false, so mapRel rewrites only the _COR names of this scheme.
    */
   boolean matches(String rel) { return
     isDevRel(rel) || isPatchRel(rel) || isConsRel(rel); 
   }  
   public boolean isDevRel(String rel)    { return match(rel,"_COR");        }
   public boolean isPatchRel(String rel)  { return match(rel,"_TEST");       }
   public boolean isConsRel(String rel)   { return match(rel,"_REL");        }

   /**
    * Each rewrite replaces what follows the last underscore: "R_SP3_COR" becomes "R_SP3_"+"REL".
    * Export shares the _TEST form, qual the _COR form.
    */
   public String mapToCons(String rel) { 
     if (isConsRel(rel)) return rel;
     int i=rel.lastIndexOf('_');
     return rel.substring(0,i+1)+"REL";
   }
   public String mapToExport(String rel) {
     return mapToPatch(rel);
   }
   public String mapToPatch(String rel) {
     int i=rel.lastIndexOf('_');
     return rel.substring(0,i+1)+"TEST";
   }
   public String mapToQual(String rel) {
     return mapToDev(rel);
   }
   public String mapToDev(String rel) {
     int i=rel.lastIndexOf('_');
     return rel.substring(0,i+1)+"COR";
   }
 }


 // "<var><key>COR"
 // "<var><key>TEST"
 // "<var><key>REL"
 static abstract class CorRelMapper extends Mapper {
   protected abstract String key();
   boolean matches(String rel) { return
     isDevRel(rel) || isPatchRel(rel) || isConsRel(rel); 
   }  
   public boolean isDevRel(String rel)    {
      return rel.endsWith(key()+"COR");
   }
   public boolean isPatchRel(String rel)  {
      return rel.endsWith(key()+"TEST");
   } 
   public boolean isConsRel(String rel)   {
      return rel.endsWith(key()+"REL");
   } 

   /**
    * key() serves recognition only; the rewrite swaps the text after the last underscore, e.g.
    * "X_FP_TEST" becomes "X_FP_REL".
    */
   public String mapToCons(String rel) {
     int i=rel.lastIndexOf('_');
     return rel.substring(0,i+1)+"REL";
   }
   public String mapToExport(String rel) {
     return mapToPatch(rel);
   }
   public String mapToPatch(String rel) {
     int i=rel.lastIndexOf('_');
     return rel.substring(0,i+1)+"TEST";
   }
   public String mapToQual(String rel) {
     return mapToDev(rel);
   }
   public String mapToDev(String rel) {
     int i=rel.lastIndexOf('_');
     return rel.substring(0,i+1)+"COR";
   }
 }

 static class SpMapper extends CorRelMapper {
   protected String key() { return "_SP_"; }
 }

 static class FpMapper extends CorRelMapper {
   protected String key() { return "_FP_"; }
 }

 static class CpMapper extends CorRelMapper {
   protected String key() { return "CP_"; }
 }

 static class NCorMapper extends CorRelMapper {
   protected String key() { return "_"; }
 }


 /**
  * A name ending _COR is dev, any other is cons; mapToCons strips the four characters ("X_COR"
  * gives "X") and mapToDev appends them.
  */
 static class CorMapper extends Mapper {
   boolean matches(String rel) { return isDevRel(rel) || isConsRel(rel); } 
   public boolean isDevRel(String rel)    {return rel.endsWith("_COR");}
   public boolean isConsRel(String rel)   {return !isDevRel(rel);}

   public String mapToCons(String rel) {
     return isConsRel(rel) ? rel : rel.substring(0, rel.length()-4);
   }
   public String mapToExport(String rel) { return mapToCons(rel);  }
   public String mapToPatch(String rel)  { return mapToCons(rel);  }
   public String mapToQual(String rel)   { return mapToDev(rel);   }
   public String mapToDev(String rel)    {
       return isDevRel(rel) ? rel : rel+"_COR";
   }
 }

 
 /**
  * Accepts any string and returns names unchanged; reporting both dev and cons makes mapRel treat
  * an unrecognised current release as cons.
  */
 static class DefaultIdentityMapper extends Mapper {
   boolean matches(String rel) { return true; }
   public boolean isDevRel(String rel)    {return true;}
   public boolean isConsRel(String rel)   {return true;}

   public String mapToCons(String rel)   { return rel;}
   public String mapToExport(String rel) { return rel; }
   public String mapToPatch(String rel)  { return rel; }
   public String mapToQual(String rel)   { return rel;   }
   public String mapToDev(String rel)    { return rel; }
 }



 /**
  * Returns the first handler in list order that matches; with DefaultIdentityMapper in the list
  * the null return is not reached.
  */
 static Mapper getMapper(String rel) {
    int m=cycles.size();
    for (int i=0;i<m;i++) if (((Mapper)cycles.elementAt(i)).matches(rel)) 
                                               return (Mapper)cycles.elementAt(i);
    return null;
 }

 /**
  * rel selects its own handler; unrecognised names reach the identity mapper, which answers true
  * only for dev and cons.
  */
 public static boolean isDevRel(String rel)    {
     return getMapper(rel).isDevRel(rel);
 }
 public static boolean isQualRel(String rel)   {
     return getMapper(rel).isQualRel(rel); 
 }
 public static boolean isExportRel(String rel) {
     return getMapper(rel).isExportRel(rel);
 }
 public static boolean isPatchRel(String rel)  {
     return getMapper(rel).isPatchRel(rel);
 }
 public static boolean isConsRel(String rel)   {
     return getMapper(rel).isConsRel(rel);
 }


 public static String mapToDev(String rel)    { 
     return getMapper(rel).mapToDev(rel);
 }
 public static String mapToQual(String rel)   {
     return getMapper(rel).mapToQual(rel); 
 }
 public static String mapToExport(String rel) {
     return getMapper(rel).mapToExport(rel); 
 }
 public static String mapToPatch(String rel)  {
     return getMapper(rel).mapToPatch(rel); 
 }
 public static String mapToCons(String rel)   {
     return getMapper(rel).mapToCons(rel); 
 }

 public static String mapRel(String rel, String current) {
     return getMapper(rel).mapRel(rel, current);
 }



 // ================================================================
 // MAIN TEST ROUTINE
 // ================================================================

 static void Error(String txt) {
   // System.exit stops the program, so parsing never continues after a missing argument.
   System.err.println("*** Error: "+txt);
   System.exit(1);
 }

 /**
  * Options run left to right until an argument lacks a leading "-"; one argument may bundle
  * letters, each taking following arguments: "-cm A B" sets build release A and map release B,
  * then prints mapToCons("A") and mapRel("B","A"). -C, -D and -Q print at once, -c and -m after
  * parsing; unknown letters are ignored.
  */
 public static void main(String args[]) {
   boolean cflag, dflag;
   String buildrel, maprel;
   String rel;
   int c; 
   int  argc;

   cflag = dflag = false;
   buildrel = maprel = rel = "";
   c = 0;                         // index of next command line argument
   argc = args.length;            // length of commandline arglist
   // Any prefix of "help", such as "h" or an empty argument, shows the help.
   if (argc == 0 || "help".startsWith(args[0])) {
     System.out.println("Version-Mapping for build projects:");
     System.out.println("  Syntax: [help] | <options>");
     System.out.println("  Options:");
     System.out.println("    -c  map <build-release> to corr. cons release");
     System.out.println("    -m  map <map-release>, according map rules of <build-release>");
     System.out.println("    -C  map <map-release> to cons release");
     System.out.println("    -D  map <map-release> to dev release");
     System.out.println("    -Q  map <map-release> to qual release");
     return;
   }

   // evaluate command line keys
   while (argc > c && args[c].startsWith("-")) {
     String opt = args[c++];
     for (int i = 1; i < opt.length(); i += 1)
       switch (opt.charAt(i)) {
         case 'c':
           // Only the first of -c or -m sets the build release, so both share it; the else belongs
           // to the inner if.
           if (buildrel.equals("") )
             if (argc > c) buildrel = args[c++];
             else Error("build-release is missing");
           cflag = true;
           break;
         case 'm':
           if (buildrel.equals("") )
             if (argc > c) buildrel = args[c++];
             else Error("build-release is missing");
           if (argc > c) maprel = args[c++];
           else Error("map-release is missing");
           dflag = true;
           break;
         case 'C':
           if (argc > c) rel = args[c++];
           else Error("map-release is missing");
           System.out.println("mapping of " + rel + " to cons");
           System.out.println(mapToCons(rel));
           break;
         case 'D':
           if (argc > c) rel = args[c++];
           else Error("map-release is missing");
           System.out.println("mapping of " + rel + " to dev");
           System.out.println(mapToDev(rel));
           break;
         case 'Q':
           if (argc > c) rel = args[c++];
           else Error("map-release is missing");
           System.out.println("mapping of " + rel + " to qual");
           System.out.println(mapToQual(rel));
           break;
       }
   }
   if (cflag) {
     System.out.println("corr. cons version of "+buildrel);
     System.out.println(mapToCons(buildrel));
   }
   if (dflag) {
     System.out.println("mapping of "+maprel);
     System.out.println(mapRel(maprel,buildrel)); 
   }
 }



}
