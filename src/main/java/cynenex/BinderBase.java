/*
 * Receiving-side base that registers the asset module service descriptor with BinderStub; MARKER
 * is always 0.
 */
package cynenex;

public abstract class BinderBase extends BinderStub
  implements AssetModuleService
{
  public static final int MARKER;

  static
  {
    MARKER = 0;
  }

  protected BinderBase()
  {
    super("com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
  }
}
