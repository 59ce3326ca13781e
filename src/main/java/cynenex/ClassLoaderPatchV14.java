/*
 * Installs native library directories through NativeLibraryDirs with a NativeLibraryElementsMaker.
 * Dex patching goes to ClassLoaderPatchV23.patchPathList, so split files pass through
 * SplitFileVerifier.
 */
package cynenex;

import java.io.File;
import java.util.Set;

public final class ClassLoaderPatchV14 implements ClassLoaderPatch {
  
  @Override
  public final void install(ClassLoader paramClassLoader, Set paramSet) {
    NativeLibraryDirs.install(paramClassLoader, paramSet, new NativeLibraryElementsMaker());
  }
  
  @Override
  public final boolean patch(ClassLoader paramClassLoader, File paramFile1, File paramFile2, boolean paramBoolean) {
    return ClassLoaderPatchV23.patchPathList(paramClassLoader, paramFile1, paramFile2, paramBoolean);
  }
}
