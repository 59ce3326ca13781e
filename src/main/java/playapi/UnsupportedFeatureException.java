/*
 * Unchecked exception naming the Feature that was missing; getMessage prefixes its string form
 * with "Missing ".
 */
package playapi;

import com.google.android.gms.common.Feature;

public final class UnsupportedFeatureException extends UnsupportedOperationException {
    public final Feature feature;

    public UnsupportedFeatureException(Feature feature) {
        this.feature = feature;
    }

    @Override
    public String getMessage() { return "Missing ".concat(String.valueOf(feature)); }
}
