/*
 * Supplies a FileVerifier that accepts every object and file pair without reading any of them.
 */
package cynenex;

import java.io.File;

/**
 * A FileVerifier implementation which always returns true, so verification is skipped.
 */
public final class AlwaysValidVerifier implements FileVerifier {
  @Override
  public final boolean verify(Object paramObject, File paramFile1, File paramFile2) {
    return true;
  }
}
