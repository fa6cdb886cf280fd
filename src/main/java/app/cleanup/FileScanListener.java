/*
 * Callbacks for a file scan: its start, each entry found, and the final list.
 */
package app.cleanup;

import java.util.List;

public interface FileScanListener {
    void onFinish(List<FileEntry> items);

    void onStart();

    void onItem(FileEntry item);
}
