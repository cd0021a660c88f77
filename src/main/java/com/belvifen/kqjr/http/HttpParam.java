package com.belvifen.kqjr.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The params of one request, in the order they were put. Values may be null.
 */
public class HttpParam {
    private final Map<String, String> http_param = new LinkedHashMap<>();

    public HttpParam put(String key, String value) {
        http_param.put(key, value);
        return this;
    }

    public String get(String key) {
        return http_param.get(key);
    }

    public void putAll(HttpParam other) {
        http_param.putAll(other.http_param);
    }

    /**
     * The live map, not a copy.
     */
    public Map<String, String> getHttp_param() {
        return http_param;
    }
}
