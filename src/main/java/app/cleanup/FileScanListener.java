package app.cleanup;

import java.util.List;

public interface FileScanListener {
    void onFinish(List<? extends FileItem> items);

    void onStart();

    void onFileFound(FileItem item);
}
