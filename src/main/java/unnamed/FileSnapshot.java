/*
 * Cache key for a resource identified by id or file path, plus a placeholder id and a maximum
 * width and height. The file's modification time is captured at construction, and equals and
 * matches stop succeeding once the file on disk has a different timestamp, so an entry built from
 * an older file no longer matches.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;

public class FileSnapshot implements ResourceCacheKey {
   final int resourceId;
   final String path;
   private final File file;
   private final long lastModified;
   final int placeholderResId;
   final int maxWidth;
   final int maxHeight;

   public FileSnapshot(int resourceId, String path, int placeholderResId, int maxWidth, int maxHeight) {
      this.resourceId = resourceId;
      this.path = path;
      // A null or empty path leaves no file and a zero timestamp, so fileChanged compares 0 with 0
      // and never reports a change.
      if(TextUtils.isEmpty(path)) {
         this.file = null;
         this.lastModified = 0L;
      } else {
         this.file = new File(path);
         this.lastModified = this.file.lastModified();
      }

      this.placeholderResId = placeholderResId;
      this.maxWidth = maxWidth;
      this.maxHeight = maxHeight;
   }

   @Override
   public int hashCode() {
      // The path hash replaces the resource id when a path exists, and the 64-bit timestamp is
      // folded in as its low and high 32-bit halves.
      return (((((this.path == null?this.resourceId:this.path.hashCode()) * 31 + (int)(this.lastModified & -1L)) * 31 + (int)(this.lastModified >> 32)) * 31 + this.placeholderResId) * 31 + this.maxWidth) * 31 + this.maxHeight;
   }

   @Override
   public boolean equals(Object object) {
      boolean equal;
      if(object == this) {
         equal = true;
      } else if(object != null && object instanceof FileSnapshot) {
         FileSnapshot other = (FileSnapshot)FileSnapshot.class.cast(object);
         equal = this.matches(other.resourceId, other.path, other.placeholderResId, other.maxWidth, other.maxHeight);
      } else {
         equal = false;
      }

      return equal;
   }

   private boolean fileChanged() {
      boolean changed = (this.file != null?this.file.lastModified():0L) != this.lastModified;
      return changed;
   }

   public boolean matches(int resourceId, String path, int placeholderResId, int maxWidth, int maxHeight) {
      return this.resourceId == resourceId && (this.path == null && path == null || this.path != null && this.path.equals(path)) && this.placeholderResId == placeholderResId && this.maxWidth == maxWidth && this.maxHeight == maxHeight && !this.fileChanged();
   }
}
