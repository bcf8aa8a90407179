/*
 * Callback interface through which one object receives playback, geometry, progress and
 * string-valued notifications; implementers must supply every method.
 */
package unnamed;

public interface EventListener {
    void onSelect(int id);
    void onStart();
    void onStop();
    void onSeek(int time);
    void onMove(int x, int y);
    void onResize(int w, int h);
    void onScroll(int dx, int dy);
    void onProgress(int current, long position, long total);
    void onRange(int start, int end, int step);
    void onAttribute(String type, String value);
    void onElement(String value);
    void onMessage(String msg);
    void onEvent(String type, String code, String data);
}
