package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stand-in for the app's backend (SmartService): the route table. Requests are routed by path
 * only (the app may name any host); JSON bodies, query strings and multipart forms are read alike.
 * Member routes answer code 4001 without a valid Authorization-token; every answer has the shape of
 * bean.BaseDTO (code, message, data, token, loginStatus, extend).
 */
final class Routes extends Dispatcher {
    private static final int OPEN = 0, MEMBER = 1;
    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)");

    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private final Map<String, Integer> access = new HashMap<>();
    private final Map<String, byte[]> pictures = new ConcurrentHashMap<>();
    private final Store store;

    Routes(Store s) {
        store = s;
        put(OPEN, "oauth/valid-code", s::validCode);
        put(OPEN, "oauth/login", s::login);
        put(OPEN, "oauth/register", s::register);
        put(OPEN, "oauth/resetPassword", s::resetPassword);
        put(MEMBER, "oauth/logout", s::logout);
        put(OPEN, "sys/agreement", s::agreement);
        put(OPEN, "sys/versionChange", s::version);
        put(OPEN, "sys/ad", s::ads);
        put(OPEN, "sys/ad/launch", s::launchAd);
        put(OPEN, "api", s::fitApp);
        put(OPEN, "other/getstatus", s::checkInClubs);
        put(OPEN, "school/clubs", s::clubs);
        put(OPEN, "index/home/getIndexBanner", q -> s.banners("index"));
        put(OPEN, "index/home/getIndexActivity", s::indexActivities);
        put(OPEN, "index/home/getClassType", q -> s.table("classTypes"));
        put(OPEN, "index/home/data", s::homeData);
        put(OPEN, "customers/classes/scheduleBanner", q -> s.banners("schedule"));
        put(OPEN, "customers/classes/getScheduleMenu", s::scheduleMenu);
        put(OPEN, "customers/classes/getSchedule", s::schedule);
        put(OPEN, "customers/classes/getClassesDetails", s::classDetails);
        put(OPEN, "product/goods", s::goods);
        put(OPEN, "product/goods/class", s::goodsClasses);
        put(OPEN, "product/goods/classTags", q -> s.table("classTags"));
        put(OPEN, "list/contentType", q -> s.table("contentTypes"));
        put(OPEN, "customers/members/getMyHomeInfo", s::myHomeInfo);
        put(MEMBER, "customers/members/getMyInfo", s::myInfo);
        put(MEMBER, "customers/members/updateMemberInfo", s::updateInfo);
        put(MEMBER, "customers/members/updateCustomerImage", s::avatar);
        put(MEMBER, "customers/members/getMyBooked", s::myBooked);
        put(MEMBER, "customers/members/getMyAttended", s::myAttended);
        put(MEMBER, "customers/members/getMyGoodsClasses", s::myClasses);
        put(MEMBER, "customers/book/cancel", s::cancelBooking);
        put(MEMBER, "customers/book/cancelWaiting", s::cancelWaiting);
        put(MEMBER, "other/class/checkin", s::checkIn);
        put(MEMBER, "customerMessage/getCustomerMessage", s::messages);
        put(MEMBER, "account", s::account);
        put(MEMBER, "account/balance/history", s::balanceHistory);
        put(MEMBER, "account/balanceOrder", s::balanceOrders);
        put(MEMBER, "account/points/history", s::points);
        put(MEMBER, "cards/myCards", q -> s.cards(q, false));
        put(MEMBER, "cards/myPrivateCards", q -> s.cards(q, true));
        put(MEMBER, "cards/setDefault", s::setDefaultCard);
        put(MEMBER, "cards/getUsable", s::usableCards);
        put(MEMBER, "collection/list", s::collectionList);
        put(MEMBER, "collection/add", s::addCollection);
        put(MEMBER, "collection/cancel", s::cancelCollection);
        put(MEMBER, "customer/order/myOrder", s::orders);
        put(MEMBER, "coupon/coupons", s::coupons);
    }

    private void put(int level, String path, Function<Req, Object> handler) {
        routes.put(path, handler);
        access.put(path, level);
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = String.join("/", url.pathSegments());
        if (path.startsWith("img/")) return picture("/" + path);
        // UrlUtils.FIT_URL may carry a path of its own before "api".
        String key = !routes.containsKey(path) && path.endsWith("/api") ? "api" : path;
        if (!routes.containsKey(key)) return answer(404, Json.obj("code", 404, "message", "No such path: " + path));

        JsonObject body = new JsonObject();
        Map<String, byte[]> files = new HashMap<>();
        for (String name : url.queryParameterNames()) body.addProperty(name, url.queryParameter(name));
        byte[] bytes = request.getBody().clone().readByteArray();
        String type = request.getHeader("Content-Type");
        Matcher boundary = BOUNDARY.matcher(type == null ? "" : type);
        if (type != null && type.startsWith("multipart/") && boundary.find()) {
            multipart(bytes, boundary.group(1), body, files);
        } else if (bytes.length > 0) {
            JsonElement json = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
            if (json.isJsonObject()) json.getAsJsonObject().entrySet().forEach(e -> body.add(e.getKey(), e.getValue()));
        }

        String token = request.getHeader("Authorization-token");
        synchronized (store) {
            JsonObject member = store.memberOf(token);
            if (access.get(key) == MEMBER && member == null) return answer(200, Json.obj("code", 4001, "message", "Please log in again"));
            Req q = new Req(body, files, member, token);
            try {
                Object data = routes.get(key).apply(q);
                JsonObject out = Json.obj("code", 200, "message", "OK");
                q.reply.entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
                out.add("data", Json.GSON.toJsonTree(data));
                return answer(200, out);
            } catch (Store.Fail f) {
                return answer(200, Json.obj("code", f.code, "message", f.getMessage()));
            }
        }
    }

    private static MockResponse answer(int status, JsonObject json) {
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(Json.GSON.toJson(json));
    }

    /** An uploaded picture, else a small PNG of one colour (from the name). */
    private MockResponse picture(String path) {
        byte[] png;
        synchronized (store) {
            png = store.uploads.get(path);
        }
        if (png == null) png = pictures.computeIfAbsent(path, Routes::png);
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png));
    }

    private static byte[] png(String name) {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = java.awt.Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.35f, 0.85f);
        for (int y = 0; y < 48; y++) for (int x = 0; x < 48; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** multipart/form-data: text parts into fields, parts with a filename into files. */
    private static void multipart(byte[] bytes, String boundary, JsonObject fields, Map<String, byte[]> files) {
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote("--" + boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = NAME.matcher(head < 0 ? "" : part.substring(0, head));
            if (!name.find()) continue;
            byte[] value = part.substring(head + 4, Math.max(head + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            if (part.substring(0, head).contains("filename=")) files.put(name.group(1), value);
            else fields.addProperty(name.group(1), new String(value, StandardCharsets.UTF_8));
        }
    }
}
