/*
 * Plain holder pairing an app's icon and label with a size.
 */
package app.model;

import android.graphics.drawable.Drawable;

public class AppItem {
    public Drawable icon;
    public CharSequence label;
    public long size;
}
