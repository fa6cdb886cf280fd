package app.allowlist;

/**
 * 标记接口
 */
public interface Marker {
}
