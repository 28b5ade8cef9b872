// Part of the stand-in backend (see StandInServer): the core's endpoints. The version check the
// start runs (config/getApplicationVersion; its data, table appVersions, is the home area's).
package server;

import com.google.gson.JsonObject;

import java.util.List;

public class CoreEndpoints implements StandInServer.Area {

    @Override
    public String name() {
        return "core";
    }

    @Override
    public void register(StandInServer.Routes r) {
        // The newest version published under configName; updatePolicy 0 when the caller already
        // runs it (versionDisplay).
        r.on("config/getApplicationVersion", req -> {
            JsonObject body = req.json();
            String configName = body.has("configName") ? body.get("configName").getAsString() : "";
            List<JsonObject> versions = req.store.findAll("appVersions", "configName", configName);
            if (versions.isEmpty()) {
                throw new StandInServer.Fail(1, "暂无版本信息");
            }
            JsonObject newest = versions.get(versions.size() - 1).deepCopy();
            if (body.has("versionDisplay")
                    && newest.get("versionDisplay").getAsString().equals(body.get("versionDisplay").getAsString())) {
                newest.addProperty("updatePolicy", 0);
            }
            newest.addProperty("filePath", req.url(newest.get("filePath").getAsString()));
            return newest;
        });
    }
}
