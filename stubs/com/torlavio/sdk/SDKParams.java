/* Stand-in for the game framework's SDKParams: the plug-in's settings, over a Properties or Map. */
package com.torlavio.sdk;

import java.util.Map;

public class SDKParams {
    private final Map<?, ?> values;

    public SDKParams(Map<?, ?> values) {
        this.values = values;
    }

    public boolean contains(String key) {
        return values.containsKey(key);
    }

    /** The value, or null when the key is absent. */
    public String getString(String key) {
        Object value = values.get(key);
        return value == null ? null : value.toString().trim();
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(getString(key));
    }
}
