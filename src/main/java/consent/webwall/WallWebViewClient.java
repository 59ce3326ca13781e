/*
 * WebViewClient for the wall page that hands every URL accepted by zzbe.a to wall.q.b instead of
 * letting the WebView load it. It sets wall.r once a page finishes loading and reports load errors
 * to wall.q.g.b as a WallException with code 2.
 */
package consent.webwall;

import android.annotation.TargetApi;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import c4.WallCallbacks;

import com.google.android.gms.internal.consent_sdk.zzbe;

import java.util.Locale;

public final class WallWebViewClient extends WebViewClient {
    public final zzbe wall;

    public WallWebViewClient(final zzbe wall, final WallCallbacks wallCallbacks) {
        this.wall = wall;
    }

    @Override
    public final void onLoadResource(final WebView webView, final String s) {
        // A matching resource URL is forwarded, but the load itself goes on, since this callback
        // cannot cancel it.
        if (zzbe.a(s)) {
            this.wall.q.b(s);
        }
    }

    @Override
    public final void onPageFinished(final WebView webView, final String s) {
        final zzbe wall = this.wall;
        // The flag keeps the log line to the first finished load.
        if (!wall.r) {
            Log.d("UserMessagingPlatform", "Wall html loaded.");
            this.wall.r = true;
        }
    }

    @Override
    public final void onReceivedError(final WebView webView, final int i, final String s, final String s2) {
        // The failing URL s2 comes before the description s. For example, code -2, URL "x" and
        // description "timeout" give "WebResourceError(-2, x): timeout". Locale.US keeps the
        // digits in ASCII.
        this.wall.q.g.b(new WallException(2, String.format(Locale.US, "WebResourceError(%d, %s): %s", new Object[] { i, s2, s })));
    }

    @Override
    @TargetApi(24)
    public final boolean shouldOverrideUrlLoading(final WebView webView, final WebResourceRequest webResourceRequest) {
        final String string = webResourceRequest.getUrl().toString();
        if (zzbe.a(string)) {
            this.wall.q.b(string);
            return true;
        }
        return false;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(final WebView webView, final String s) {
        if (zzbe.a(s)) {
            this.wall.q.b(s);
            return true;
        }
        return false;
    }
}
