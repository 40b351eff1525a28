package backend;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/** Stand-in for the app's backend: one request as the store sees it. */
final class Req {
    /** The JSON body, the query parameters and the multipart text fields, merged. */
    final JsonObject body;
    /** Multipart file parts by part name. */
    final Map<String, byte[]> files;
    /** The member whose token came in the Authorization-token header, or null. */
    final JsonObject member;
    final String token;
    /** Fields that go into the answer beside code and data: message, token, loginStatus, extend. */
    final JsonObject reply = new JsonObject();

    Req(JsonObject body, Map<String, byte[]> files, JsonObject member, String token) {
        this.body = body;
        this.files = files;
        this.member = member;
        this.token = token;
    }

    String s(String key) {
        return Json.str(body, key);
    }

    List<String> l(String key) {
        return Json.list(body, key);
    }

    String mid() {
        return Json.str(member, "memberId");
    }

    void message(String text) {
        reply.addProperty("message", text);
    }
}
