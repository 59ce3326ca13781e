/*
 * Client side of the asset module service. Each method takes a Parcel from the RemoteProxy base,
 * writes its arguments into it and sends it under a fixed transaction code to the binder given to
 * the constructor. The receiving side reads the arguments in the same order, so the writes must
 * keep that order. Every Bundle is preceded by an int 1 that marks it as present. The callback
 * goes last, as a strong binder the other side can call back.
 */
package cynenex;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.List;

/**
 * A proxy AssetModuleService implementation
 */
public final class AssetModuleServiceProxy extends ipc.RemoteProxy
  implements AssetModuleService
{
  public AssetModuleServiceProxy(IBinder paramIBinder)
  {
    // The descriptor names the remote interface that these transactions address.
    super(paramIBinder, "com.google.android.play.core.assetpacks.protocol.IAssetModuleService", 1);
  }
  
  @Override
  public final void requestDownload(String paramString, Bundle paramBundle, AssetPackCallback paramAssetPackCallback)
  {
    Parcel localParcel = obtainData();
    localParcel.writeString(paramString);
    int i = ParcelUtils.marker;
    // The 1 is the present flag for the Bundle that follows; there is no null branch, so a null
    // Bundle throws NullPointerException at writeToParcel.
    localParcel.writeInt(1);
    paramBundle.writeToParcel(localParcel, 0);
    // The callback object must itself be an IBinder, or this cast throws ClassCastException before
    // anything is sent.
    localParcel.writeStrongBinder((IBinder) paramAssetPackCallback);
    // Code 5 is the single download request.
    sendTransaction(5, localParcel);
  }
  
  @Override
  public final void requestDownloadBatch(String paramString, List<Bundle> paramList, Bundle paramBundle, AssetPackCallback paramAssetPackCallback)
  {
    Parcel localParcel = obtainData();
    localParcel.writeString(paramString);
    // writeTypedList writes the list length and then each Bundle; a null list is written as length
    // -1.
    localParcel.writeTypedList(paramList);
    int i = ParcelUtils.marker;
    localParcel.writeInt(1);
    paramBundle.writeToParcel(localParcel, 0);
    localParcel.writeStrongBinder((IBinder) paramAssetPackCallback);
    // Code 14 is the batch download request.
    sendTransaction(14, localParcel);
  }
  
  @Override
  public final void requestPackageDownload(String paramString, Bundle paramBundle1, Bundle paramBundle2, AssetPackCallback paramAssetPackCallback)
  {
    Parcel localParcel = obtainData();
    localParcel.writeString(paramString);
    int i = ParcelUtils.marker;
    localParcel.writeInt(1);
    paramBundle1.writeToParcel(localParcel, 0);
    // The second Bundle gets its own present flag, so the two Bundles are written in parameter
    // order.
    localParcel.writeInt(1);
    paramBundle2.writeToParcel(localParcel, 0);
    localParcel.writeStrongBinder((IBinder) paramAssetPackCallback);
    // Code 9 is the package download request.
    sendTransaction(9, localParcel);
  }
  
  @Override
  public final void requestPackageSizes(String paramString, Bundle paramBundle1, Bundle paramBundle2, AssetPackCallback paramAssetPackCallback)
  {
    Parcel localParcel = obtainData();
    localParcel.writeString(paramString);
    int i = ParcelUtils.marker;
    localParcel.writeInt(1);
    paramBundle1.writeToParcel(localParcel, 0);
    localParcel.writeInt(1);
    paramBundle2.writeToParcel(localParcel, 0);
    localParcel.writeStrongBinder((IBinder)paramAssetPackCallback);
    // Code 6 is the package size query.
    sendTransaction(6, localParcel);
  }
  
  @Override
  public final void requestDownloadStatus(String paramString, Bundle paramBundle1, Bundle paramBundle2, AssetPackCallback paramAssetPackCallback)
  {
    Parcel localParcel = obtainData();
    localParcel.writeString(paramString);
    int i = ParcelUtils.marker;
    localParcel.writeInt(1);
    paramBundle1.writeToParcel(localParcel, 0);
    localParcel.writeInt(1);
    paramBundle2.writeToParcel(localParcel, 0);
    localParcel.writeStrongBinder((IBinder) paramAssetPackCallback);
    // Code 7 is the download status query.
    sendTransaction(7, localParcel);
  }
  
  @Override
  public final void cancelPackageDownload(String paramString, Bundle paramBundle, AssetPackCallback paramAssetPackCallback)
  {
    Parcel localParcel = obtainData();
    localParcel.writeString(paramString);
    int i = ParcelUtils.marker;
    localParcel.writeInt(1);
    paramBundle.writeToParcel(localParcel, 0);
    localParcel.writeStrongBinder((IBinder)paramAssetPackCallback);
    // Code 10 is the cancel request; it carries only one Bundle.
    sendTransaction(10, localParcel);
  }
  
  @Override
  public final void requestVerify(String paramString, Bundle paramBundle1, Bundle paramBundle2, AssetPackCallback paramAssetPackCallback)
  {
    Parcel localParcel = obtainData();
    localParcel.writeString(paramString);
    int i = ParcelUtils.marker;
    localParcel.writeInt(1);
    paramBundle1.writeToParcel(localParcel, 0);
    localParcel.writeInt(1);
    paramBundle2.writeToParcel(localParcel, 0);
    localParcel.writeStrongBinder((IBinder)paramAssetPackCallback);
    // Code 11 is the verify request.
    sendTransaction(11, localParcel);
  }

}
