/*
 * Callback that hands one ready File to its implementer.
 */
package app.loader;

import java.io.File;

public interface FileListener {
    void onFileReady(File file);
}
