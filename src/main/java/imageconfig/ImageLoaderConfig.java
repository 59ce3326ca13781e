/*
 * Bundles the image header parsers, a content resolver and collaborators supplied by the caller
 * into one immutable object. Each instance also points at one shared static pool.
 */
package imageconfig;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.List;

public class ImageLoaderConfig {

    /**
     * Created once at class load and shared by every ImageLoaderConfig.
     */
    public static final o.a_2 DEFAULT_POOL = new o.a_2(1);

    public final List<ImageHeaderParser> headerParsers;
    /**
     * Every instance's pool refers to DEFAULT_POOL. The constructor takes no pool argument.
     */
    public final o.a_2 pool = DEFAULT_POOL;
    public final o2.b_2 loader;
    public final q2.b_2 arrayPool;
    public final ContentResolver resolver;

    public ImageLoaderConfig(List<ImageHeaderParser> headerParsers, o2.b_2 loader,
                             q2.b_2 arrayPool, ContentResolver resolver) {
        this.loader = loader;
        this.arrayPool = arrayPool;
        this.resolver = resolver;
        this.headerParsers = headerParsers;
    }
}
