// Stand-in for the Hyphenate chat SDK: a custom message's content, an event name and string params
// (only the params are kept: nothing reads the event name).
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

public class EMCustomMessageBody extends EMMessageBody {
    private Map<String, String> params = new HashMap<>();

    public EMCustomMessageBody(String event) {
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params == null ? new HashMap<>() : new HashMap<>(params);
    }
}
