// Stand-in for android.viewbinding.ViewBinding (the view-binding runtime interface of the Android
// Gradle plugin, which no Maven package serves). The generated *Binding classes implement it.
package android.viewbinding;

import android.view.View;

/** A generated binding: gives the root view of the layout it was made from. */
public interface ViewBinding {
    View getRoot();
}
