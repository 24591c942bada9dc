// Stand-in for the ID-scanning SDK (com.ixrerex), which no registry serves: the parsed answer of an automation request.
package com.ixrerex.nv.models.automation;

import org.json.JSONObject;

public class AutomationModel {
    private final String status;

    public AutomationModel(String json) throws Exception {
        status = new JSONObject(json).getString("status");
    }

    public String getStatus() {
        return status;
    }
}
