/*
 * Serializable holder of an app's icon, label and package name.
 */
package app.model;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class AppInfo implements Serializable {
    public Drawable icon;
    public CharSequence label;
    public String packageName;
}
