/*
 * Holds the release of an imported project, which can be remapped to another release name of the
 * same project. The name given at creation is kept, and toString shows it in brackets when it
 * differs.
 */
package com.sap.ip.buildTools.misc;

/** Class to store information for imported releases */
public class ImportRelease {
   private ReleaseName   release;
   private String        original;
   
   public ImportRelease(String project, String release) {
      this(new ReleaseName(project, release));
   }

   public ImportRelease(ReleaseName release) {
      this.release  = release;
      // The original name is fixed here; mapReleaseTo replaces only release.
      if (release != null) {
         this.original = release.getReleaseName();
      } else {
         this.original = null;
      }
   }
 
   void mapReleaseTo(String release) {
      // A null name leaves the mapping unchanged; the project is taken from the current release.
      if (release != null) {
         this.release = new ReleaseName(getProjectName(), release);
      }
   }

   public ReleaseName getRelease() {
      return release;
   }

   public String getProjectName() {
      return release == null ? null : release.getProjectName();
   }

   public String getReleaseName() {
      return release == null ? null : release.getReleaseName();
   }

   public String getOriginalReleaseName() {
      return original;
   }

   public String toString() {
      if (release == null) {
         return "<none>";
      } else if (release.getReleaseName().equals(original)) {
         return release.toString();
      } else {
         return release.toString()+"["+original+"]";
      }
   }
}
