package gallery;

import cb.z_2;

import java.util.List;

/**
 * Gallery Cat call back from API
 */
public class GalleryCatCallback implements cb.d_2<List<GalleryCat>> {

    public final GalleryCatViewModel owner;

    public GalleryCatCallback(GalleryCatViewModel g) {
        this.owner = g;
    }

    @Override
    public void a(cb.b_2<List<GalleryCat>> cb2, z_2<List<GalleryCat>> rspns) {
        // Publishes the reply body to owner.categories, which must already be assigned.
        owner.categories.i(rspns.b);
    }

    /**
     * Failures are dropped, and categories receives no value.
     */
    @Override
    public void b(cb.b_2<List<GalleryCat>> cb2, Throwable t) {
    }
}
