/*
 * Receives the answers to AssetModuleService calls: results or errors as pairs of Bundles,
 * progress as a single Bundle, and chunks as a list.
 */
package cynenex;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

/**
 * Callback interface passed to AssetModuleService calls
 */
public abstract interface AssetPackCallback extends IInterface
{

  public abstract void onResult(Bundle paramBundle1, Bundle paramBundle2);
  
  public abstract void onProgress(Bundle paramBundle);
  
  public abstract void onChunks(List<Bundle> paramList);
  
  public abstract void onError(Bundle paramBundle1, Bundle paramBundle2);
}
