/*
 * A deletable file entry that exposes its name, path and length.
 */
package app.cleanup;

public interface FileItem {
    boolean delete();

    long getLength();

    String getName();

    String getPath();
}
