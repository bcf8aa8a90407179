/*
 * Works on stored files by path: it loads, saves, copies to a target and deletes, and reports a
 * status, a label and a path.
 */
package unnamed;

public interface StorageHandler {
    public void load(String filePath) throws Exception;

    public void save(String filePath) throws Exception;

    public void copy(String filePath, String targetPath) throws Exception;

    public void delete(String filePath);

    public int getStatus();

    public String getLabel();

    public String getPath();
}
