/*
 * Decides for a single FileItem whether it is accepted or rejected.
 */
package app.cleanup;

public interface FileItemFilter {
    boolean accept(FileItem item);
}
