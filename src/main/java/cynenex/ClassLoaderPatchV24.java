/*
 * Works like ClassLoaderPatchV23, except that dex patching uses an AlwaysValidVerifier, so every
 * check DexPathPatcher makes through its verifier passes.
 */
package cynenex;

import java.io.File;
import java.util.Set;

public final class ClassLoaderPatchV24
  implements ClassLoaderPatch
{
  
  @Override
  public final void install(ClassLoader classLoader, Set set)
  {
    NativeLibraryDirs.install(classLoader, set, new NativeLibraryElementsMaker());
  }
  
  
  @Override
  public final boolean patch(ClassLoader classLoader, File paramFile1, File paramFile2, boolean patchSplit)
  {
    DexElementsMaker pathListGetter = new DexElementsMaker();
    return DexPathPatcher.patch(classLoader, paramFile1, paramFile2, patchSplit, pathListGetter, "path", new AlwaysValidVerifier());
  }
}
