package backend;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class BackendServerTest {
    private static BackendServer server;

    @BeforeClass
    public static void start() {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    private static int status;

    private static JsonObject call(String method, String path, String token, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("token", token);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        status = c.getResponseCode();
        try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static String login() throws IOException {
        JsonObject resp = call("GET", "/v2/consumer/login/13800000000?pwd=123456", null, null);
        assertEquals(0, resp.get("responseNo").getAsInt());
        return resp.get("token").getAsString();
    }

    @Test
    public void loginGivesATokenForUserInfo() throws IOException {
        JsonObject info = call("GET", "/user/user_info", login(), null);
        assertEquals(true, info.get("success").getAsBoolean());
        assertEquals("10001", info.get("F_uid").getAsString());
        assertEquals(1, info.get("stage").getAsInt());
    }

    @Test
    public void missingOrUnknownTokenIs401() throws IOException {
        call("GET", "/user/user_info", null, null);
        assertEquals(401, status);
        call("GET", "/tiku/czsx/chapters/110101", "nope", null);
        assertEquals(401, status);
    }

    @Test
    public void submitGradesAgainstTheBank() throws IOException {
        String token = login();
        // chapter 102 holds question 1 (single, answer "2"), 2 (multiple, "0,2") and 3 (true/false, "0")
        JsonObject exercise = call("GET", "/tiku/czsx/exercise/110101/102", token, null);
        int id = exercise.get("id").getAsInt();
        JsonObject report = call("POST", "/tiku/czsx/submit/" + id, token,
                "{\"1\":{\"user_answer\":\"2\",\"spent_time\":3000},\"2\":{\"user_answer\":\"0\",\"spent_time\":2000}}");
        assertEquals(1, report.get("right_count").getAsInt());
        assertEquals(1, report.get("wrong_count").getAsInt());
        assertEquals(1, report.get("unanswer").getAsInt());
        assertEquals(1, report.getAsJsonObject("user_answer").getAsJsonObject("1").get("status").getAsInt());
        assertEquals(-1, report.getAsJsonObject("user_answer").getAsJsonObject("2").get("status").getAsInt());
        assertEquals(2, call("GET", "/tiku/czsx/chapters/110101", token, null).get("answer_count").getAsInt());
    }
}
