/*
 * Patches a class loader's dex path list through DexPathPatcher and installs native library
 * directories through NativeLibraryDirs.
 */
package cynenex;

import java.io.File;
import java.util.Set;

public final class ClassLoaderPatchV23
  implements ClassLoaderPatch
{
  
  @Override
  public final void install(ClassLoader paramClassLoader, Set paramSet)
  {
    NativeLibraryDirs.install(paramClassLoader, paramSet, new NativeLibraryElementsMaker());
  }
  
  /**
   * Also used by ClassLoaderPatchV14. The files and the flag go unchanged to DexPathPatcher
   * together with a DexElementsMaker, the string "path" and a SplitFileVerifier, and its boolean
   * result is returned as it is.
   */
  public static boolean patchPathList(ClassLoader classLoader, File paramFile1, File paramFile2, boolean patchSplit)
  {
    DexElementsMaker pathListGetter = new DexElementsMaker();
    return DexPathPatcher.patch(classLoader, paramFile1, paramFile2, patchSplit, pathListGetter, "path", new SplitFileVerifier());
  }
  
  @Override
  public final boolean patch(ClassLoader classLoader, File paramFile1, File paramFile2, boolean patchSplit)
  {
    return patchPathList(classLoader, paramFile1, paramFile2, patchSplit);
  }
}
