// Stand-in for the Tingyun APM agent (not served by any registry): records nothing and parses
// with the given Gson.
package com.networkbench.agent.impl.instrumentation;

import com.google.gson.Gson;

public class NBSGsonInstrumentation {
    public static Object fromJson(Gson gson, String json, Class<?> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}
