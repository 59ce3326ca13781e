/*
 * Plays one of three roles, depending on which constructor filled its three untyped fields: a
 * reflective accessor for one field of one object, a zip handler that collects a split's native
 * libraries, or a library handler that records each library file and extracts it when needed.
 * handleZip passes the scanner a second instance, built with the library-handler constructor,
 * whose handleLibrary fills a fresh set that is merged into the caller's target set at the end.
 * Every method casts the fields to the types its own role expects, so calling a method on an
 * instance built for another role throws ClassCastException.
 */
package cynenex;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Native library extractor implementation
 */
public class NativeLibraryExtractor implements nativelibs.SplitZipHandler, nativelibs.NativeLibraryHandler
{
  /**
   * The object that owns the field, or the set that collects library files.
   */
  public final Object target;
  /**
   * A Field used for reflection, or the SplitApk being processed.
   */
  public final Object field;
  /**
   * The expected field type, the ZipFile to extract from, or the scanner, depending on the role.
   */
  public final Object clazz;
  
  /**
   * Library-handler role: files are added to the set and entries are read from zipFile.
   */
  public NativeLibraryExtractor(Set<File> paramSet, nativelibs.SplitApk paramSplitApk, ZipFile zipFile)
  {
    this.target = paramSet;
    this.field = paramSplitApk;
    this.clazz = zipFile;
  }
  
  /**
   * Field-accessor role, as used by ArrayFieldAppender.
   */
  public NativeLibraryExtractor(Object target, Field field, Class<?> clazz) {
    this.target = target;
    this.field = field;
    this.clazz = clazz;
  }

  // Extracts the split's native libraries from the zip file and adds them to the target set.
  @Override
  public void handleZip(ZipFile zipFile, Set set)
      throws IOException {
    Set targetSet = (Set) this.target;
    nativelibs.NativeLibraryScanner scanner = (nativelibs.NativeLibraryScanner) this.clazz;
    nativelibs.SplitApk splitApk = (nativelibs.SplitApk) this.field;
    Pattern pattern = nativelibs.NativeLibraryScanner.LIBRARY_PATTERN;
    // Libraries collect in a separate set and join the target set only after scan returns, so a
    // scan that throws adds none of them.
    HashSet<File> extracted = new HashSet<>();
    scanner.scan(splitApk, set, new NativeLibraryExtractor(extracted, splitApk, zipFile));
    targetSet.addAll(extracted);
  }

  @Override
  public void handleLibrary(nativelibs.NativeLibraryEntry k, File file, boolean z) throws IOException {
    ((Set) this.target).add(file);
    // When z is false the entry is copied out of the zip; when it is true the file is only
    // recorded.
    if (!z) {
      Log.i("CyneNex", String.format("NativeLibraryExtractor: split '%s' has native library '%s' that does not exist; extracting from '%s!%s' to '%s'", ((nativelibs.SplitApk)this.field).getSplitName(), k.name, ((nativelibs.SplitApk)this.field).getFile().getAbsolutePath(), k.zipEntry.getName(), file.getAbsolutePath()));
      ZipFile zipFile = (ZipFile) this.clazz;
      ZipEntry entry = k.zipEntry;
      byte[] buffer = new byte[4096];
      // Any existing file is removed, so the copy starts from a new file.
      if (file.exists()) {
        file.delete();
      }
      try (InputStream inputStream = zipFile.getInputStream(entry);
           FileOutputStream outputStream = new FileOutputStream(file)) {
        // the extracted library is made read-only before it is written
        file.setWritable(false, true);
        // Write permission is cleared for the owner and then for all users; the stream opened
        // above keeps writing because permissions are checked when a file is opened.
        file.setWritable(false, false);
        int read;
        // Copies in 4096-byte chunks until read returns -1 at the end of the stream, or 0.
        while ((read = inputStream.read(buffer)) > 0) {
          outputStream.write(buffer, 0, read);
        }
      }
    }
  }

  /**
   * Reads the field from target and casts it to the expected class. An inaccessible field and a
   * wrong type both surface as ReflectionException, with the names in the message.
   */
  public Object getFieldValue()
  {
    try
    {
      Class<?> clazz = (Class)this.clazz;
      Object obj = ((Field)this.field).get(target);
      return clazz.cast(obj);
    }
    catch (Exception localException)
    {
      throw new ReflectionException(String.format("Failed to get value of field %s of type %s on object of type %s", new Object[] { ((Field)this.field).getName(), this.target.getClass().getName(), ((Class)this.clazz).getName() }), localException);
    }
  }
  
  /**
   * Writes obj into the field without a type check of its own, so Field.set rejects an
   * incompatible value and the error is rethrown as ReflectionException.
   */
  public void setFieldValue(Object obj)
  {
    try
    {
      ((Field)this.field).set(this.target, obj);
      return;
    }
    catch (Exception localException)
    {
      throw new ReflectionException(String.format("Failed to set value of field %s of type %s on object of type %s", new Object[] { ((Field)this.field).getName(), this.target.getClass().getName(), ((Class)this.clazz).getName() }), localException);
    }
  }
  
  /**
   * Zip-handler role, used by handleZip.
   */
  public NativeLibraryExtractor(nativelibs.NativeLibraryScanner scanner, Set set, nativelibs.SplitApk splitApk) {
    this.clazz = scanner;
    this.target = set;
    this.field = splitApk;
  }
}
