/*
 * Declares the binder calls of the asset module service: download requests for one item, a batch
 * or a package, size and status queries, cancelling and verifying. Each call takes a String, one
 * or more Bundles and an AssetPackCallback. None of them returns a value, so answers come back
 * only through that callback.
 */
package cynenex;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

/**
 * Interface implemented by AssetModuleServiceProxy
 */
public abstract interface AssetModuleService extends IInterface
{
  
  public abstract void requestDownload(String paramString, Bundle paramBundle, AssetPackCallback paramAssetPackCallback);
  
  public abstract void requestDownloadBatch(String paramString, List<Bundle> paramList, Bundle paramBundle, AssetPackCallback paramAssetPackCallback);
  
  public abstract void requestPackageDownload(String paramString, Bundle paramBundle1, Bundle paramBundle2, AssetPackCallback paramAssetPackCallback);
  
  public abstract void requestPackageSizes(String paramString, Bundle paramBundle1, Bundle paramBundle2, AssetPackCallback paramAssetPackCallback);
  
  public abstract void requestDownloadStatus(String paramString, Bundle paramBundle1, Bundle paramBundle2, AssetPackCallback paramAssetPackCallback);
  
  public abstract void cancelPackageDownload(String paramString, Bundle paramBundle, AssetPackCallback paramAssetPackCallback);
  
  public abstract void requestVerify(String paramString, Bundle paramBundle1, Bundle paramBundle2, AssetPackCallback paramAssetPackCallback);
}
