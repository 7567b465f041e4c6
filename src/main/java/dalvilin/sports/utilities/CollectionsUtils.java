/*
 * Treats a null collection the same as an empty one.
 */
package dalvilin.sports.utilities;

import java.util.Collection;

public class CollectionsUtils {
	public static boolean isEmpty(final Collection<?> coll) {
		return coll == null || coll.isEmpty();
	}
}
