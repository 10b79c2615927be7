/*
 * Callback that receives an ArrayMap of Long keys to Long arrays.
 */
package app.loader;

import androidx.collection.ArrayMap;

public interface MapListener {
    void onLoaded(ArrayMap<Long, Long[]> map);
}
