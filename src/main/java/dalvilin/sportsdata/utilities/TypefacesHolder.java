/*
 * Process-wide cache of Typefaces keyed by asset path, so each font asset is loaded once and
 * shared. The single instance is created through double-checked locking on a volatile field.
 * getTypeface is synchronized on that instance, so lookups and inserts never interleave.
 */
package dalvilin.sportsdata.utilities;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class TypefacesHolder {

    private static volatile TypefacesHolder instance = null;

    private Map<String, Typeface> typefaces = new HashMap<>();

    private TypefacesHolder() {}

    public static TypefacesHolder getInstance() {
        if ( instance == null ) {
            synchronized (TypefacesHolder.class) {
                if ( instance == null )
                    instance = new TypefacesHolder();
            }
        }

        return instance;
    }

    /**
     * On a miss the font is loaded from assets and stored under the exact path string. If
     * createFromAsset throws, nothing is cached.
     */
    public synchronized Typeface getTypeface(Context context, String typefaceAssetPath) {
        Typeface typeface;
        if (typefaces.containsKey(typefaceAssetPath)) {
            typeface = typefaces.get(typefaceAssetPath);
        }
        else {
            synchronized (this) {
                typeface = Typeface.createFromAsset(context.getAssets(), typefaceAssetPath);
                typefaces.put(typefaceAssetPath, typeface);
            }
        }
        return typeface;
    }
}
