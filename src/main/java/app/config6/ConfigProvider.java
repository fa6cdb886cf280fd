package app.config6;

import java.util.Map;

/**
 * Supplies configuration values.
 */
public interface ConfigProvider {
    Map<String, Object> getConfig();
}
