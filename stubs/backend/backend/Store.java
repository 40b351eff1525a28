package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static backend.Json.num;
import static backend.Json.obj;
import static backend.Json.pick;
import static backend.Json.str;

/**
 * Stand-in for the app's backend (SmartService): the in-memory store and its rules. Tables are the
 * arrays of the seed file, rows are Gson objects in the shape of the app's beans; answers are built
 * from them and the request, and changes stay in memory until the server stops.
 */
public final class Store {
    /** A refused request: answered with this code and message. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final Pattern TIME = Pattern.compile("([@#])(-?\\d+)([dh])(?: (\\d\\d):(\\d\\d))?");
    private static final Pattern DAY = Pattern.compile("(\\d{4})\\D?(\\d{1,2})\\D?(\\d{1,2})");
    private static final long HOUR = 3600_000L;
    /** Collection kinds: table, id field, sourceType, classType (for sourceType 4). */
    private static final String[][] KINDS = {{"clubs", "clubId", "1", null}, {"teachers", "teacherId", "2", null},
            {"goods", "goodsId", "3", null}, {"schedules", "scheduleId", "4", "2"},
            {"goodsClasses", "goodsId", "4", "1"}, {"schedules", "classId", "4", "3"}};

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final JsonObject labels;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    /** Uploaded pictures by path ("/img/..."). */
    final Map<String, byte[]> uploads = new HashMap<>();
    private final Random random = new Random();
    private final String base;
    Consumer<String> log = s -> { };

    Store(String seed, String base) {
        this.base = base;
        JsonObject root = JsonParser.parseString(seed.replace("{server}", base)).getAsJsonObject();
        long now = System.currentTimeMillis();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(times(row.getAsJsonObject(), now));
            tables.put(e.getKey(), rows);
        }
        labels = root.getAsJsonObject("labels");
    }

    // ---- for tests -------------------------------------------------------------------------

    /** The live rows of a seed table ("members", "bookings", "orders", ...); empty if none. */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The seeded member (the first row of "members"). */
    public JsonObject member() {
        return table("members").get(0);
    }

    public List<JsonObject> bookings() {
        return table("bookings");
    }

    public List<JsonObject> collections() {
        return table("collections");
    }

    public List<JsonObject> cards() {
        return table("cards");
    }

    /** Logs the seeded member in: a valid value for the Authorization-token header. */
    public synchronized String token() {
        return issue(member());
    }

    /** The verification code that oauth/valid-code last issued for this phone, or null. */
    public synchronized String code(String phone) {
        return codes.get(phone);
    }

    // ---- sign-in ---------------------------------------------------------------------------

    synchronized JsonObject memberOf(String token) {
        return token == null ? null : find("members", "memberId", tokens.get(token));
    }

    private String issue(JsonObject m) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(m, "memberId"));
        return token;
    }

    Object validCode(Req q) {
        String phone = q.s("phone");
        if (phone == null || !phone.matches("1\\d{10}")) throw new Fail(500, "Invalid phone number");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        log.accept("valid-code " + phone + ": " + code);
        q.message("Code sent");
        return null;
    }

    private void useCode(String phone, String code, String wrong) {
        if (code == null || !code.equals(codes.get(phone))) throw new Fail(500, wrong);
        codes.remove(phone);
    }

    /**
     * Password, or the code valid-code sent; loginType 6 is WeChat: without a phone a known unionId signs in, else
     * loginStatus 0; with a phone and its password or code the unionId is bound to that member.
     */
    Object login(Req q) {
        JsonObject m;
        boolean weChat = num(q.body, "loginType") == 6;
        if (weChat && (q.s("username") == null || q.s("username").isEmpty())) {
            m = find("members", "unionId", q.s("unionId"));
            if (m == null) {
                q.reply.addProperty("loginStatus", 0);
                return obj("nickName", q.s("nicName"), "loginStatus", 0);
            }
        } else {
            m = find("members", "memberPhone", q.s("username"));
            if (m == null) throw new Fail(500, "No account for this phone number");
            if (!Objects.equals(q.s("password"), str(m, "password"))) useCode(q.s("username"), q.s("password"), "Wrong password or code");
            if (weChat) m.addProperty("unionId", q.s("unionId"));
        }
        return session(q, m);
    }

    Object register(Req q) {
        String phone = q.s("username");
        if (phone == null || find("members", "memberPhone", phone) != null) throw new Fail(500, "This phone number is already registered");
        useCode(phone, q.s("validCode"), "Wrong verification code");
        int n = table("members").size() + 1;
        while (find("members", "memberId", "m" + n) != null) n++;
        JsonObject m = obj("memberId", "m" + n, "memberPhone", phone, "password", q.s("password"), "memberNick", "",
                "points", "0", "balanceAmount", "0.00", "exerciseDuration", 0, "todayExerciseDuration", 0);
        table("members").add(m);
        return session(q, m);
    }

    private JsonObject session(Req q, JsonObject m) {
        q.reply.addProperty("token", issue(m));
        q.reply.addProperty("loginStatus", 1);
        return obj("id", str(m, "memberId"), "name", str(m, "memberIdName"), "phone", str(m, "memberPhone"),
                "loginName", str(m, "memberPhone"), "nickName", str(m, "memberNick"), "openid", str(m, "unionId"), "loginStatus", 1);
    }

    Object resetPassword(Req q) {
        JsonObject m = find("members", "memberPhone", q.s("username"));
        if (m == null) throw new Fail(500, "No account for this phone number");
        useCode(q.s("username"), q.s("validCode"), "Wrong verification code");
        m.addProperty("password", q.s("password"));
        q.message("Password changed");
        return null;
    }

    Object logout(Req q) {
        tokens.remove(q.token);
        return null;
    }

    // ---- member ----------------------------------------------------------------------------

    Object myInfo(Req q) {
        JsonObject m = q.member;
        JsonObject u = pick(new JsonObject(), m, "memberId", "memberPhone", "memberPicture", "memberNick", "memberEmail",
                "memberBirthday", "memberGender", "identityAudit", "memberIdName");
        JsonArray genders = labels.getAsJsonArray("gender");
        String g = str(m, "memberGender");
        u.addProperty("memberGenderLabel", g != null && g.matches("\\d") && Integer.parseInt(g) < genders.size()
                ? genders.get(Integer.parseInt(g)).getAsString() : null);
        u.addProperty("identityAuditLabel", str(labels.getAsJsonObject("identityAudit"), str(m, "identityAudit")));
        return u;
    }

    /** The fields the body carries (not null) replace the member's. */
    Object updateInfo(Req q) {
        for (String k : Json.strings("memberNick", "memberEmail", "memberBirthday", "memberGender"))
            if (q.s(k) != null) q.member.addProperty(k, q.s(k));
        q.message("Saved");
        return q.mid();
    }

    /** The first file part becomes the member's picture, served back under /img/. */
    Object avatar(Req q) {
        byte[] img = q.files.values().stream().findFirst().orElse(null);
        if (img == null || img.length == 0) throw new Fail(500, "No picture received");
        String path = "/img/avatar-" + q.mid() + "-" + (uploads.size() + 1) + ".png";
        uploads.put(path, img);
        q.member.addProperty("memberPicture", base + path);
        q.message("Uploaded");
        return base + path;
    }

    /** Public; with a token the member's fields, else memberName null (the app then shows "not logged in"). */
    Object myHomeInfo(Req q) {
        JsonObject m = q.member, h = new JsonObject();
        h.add("memberName", m == null ? JsonNull.INSTANCE : m.get("memberNick"));
        pick(h, m, "memberId", "memberPicture", "exerciseDuration", "todayExerciseDuration", "points", "cardActivityUrl",
                "onlineServiceUrl", "feedbackUrl", "joinTeacherUrl", "brandCooperationUrl");
        if (m != null) {
            h.addProperty("balanceMoney", str(m, "balanceAmount"));
            h.add("myScheduleViewList", Json.array(upcoming(m)));
            h.add("classesViewList", Json.array(rows("myClasses", mine(m))));
            h.addProperty("readFlag", rows("messages", forMember(m).and(o -> Json.is(o, "readFlag", "0"))).isEmpty() ? 0 : 1);
        }
        h.add("bannerVOList", Json.array(banners("mine")));
        h.add("activityVOList", Json.array(rows("activities", o -> !o.has("clubId"))));
        h.add("otherButtons", Json.array(table("buttons")));
        return h;
    }

    Object account(Req q) {
        return pick(new JsonObject(), q.member, "balanceAmount", "totalAmount", "rechargeAmount", "refundAmount", "consumeAmount");
    }

    Object balanceHistory(Req q) {
        return Json.page(sorted(rows("balanceHistory", mine(q.member)), "historyDateTime", true), q);
    }

    Object balanceOrders(Req q) {
        return Json.page(rows("orders", mine(q.member).and(o -> Json.is(o, "recharge", "true"))), q);
    }

    Object points(Req q) {
        return Json.page(rows("points", mine(q.member)), q);
    }

    /** orderStatus 0 all, 1 unpaid (0 unpaid, 3 paying), 2 paid (1 paid, 5-7 refunds); recharge orders are apart. */
    Object orders(Req q) {
        String f = q.s("orderStatus");
        List<String> want = "1".equals(f) ? Json.strings("0", "3") : "2".equals(f) ? Json.strings("1", "5", "6", "7") : null;
        return Json.page(rows("orders", mine(q.member).and(o -> !Json.is(o, "recharge", "true"))
                .and(o -> want == null || want.contains(str(o, "orderStatus")))), q);
    }

    Object coupons(Req q) {
        String f = q.s("couponStatus");
        return Json.page(rows("coupons", o -> Json.is(o, "customerId", q.mid())
                && (f == null || "0".equals(f) || Json.is(o, "couponStatus", f))), q);
    }

    /** Messages of the member and to everyone, newest first, of the asked messageType. */
    Object messages(Req q) {
        String type = q.s("messageType");
        return Json.pages(sorted(rows("messages", forMember(q.member).and(o -> type == null || Json.is(o, "type", type))),
                "createdDt", true), q);
    }

    Object myClasses(Req q) {
        String f = q.s("classStatus");
        return Json.pages(rows("myClasses", mine(q.member).and(o -> f == null || "0".equals(f) || Json.is(o, "classStatus", f))), q);
    }

    // ---- cards -----------------------------------------------------------------------------

    /** cardsStatus 0 all, 1 in use (card status 1 or 6), 2 the others. */
    Object cards(Req q, boolean priv) {
        String f = q.s("cardsStatus");
        return Json.page(rows("cards", mine(q.member).and(o -> Json.is(o, "private", "true") == priv)
                .and(o -> f == null || "0".equals(f) || ("1".equals(f) == inUse(o)))), q);
    }

    Object setDefaultCard(Req q) {
        JsonObject card = first("cards", mine(q.member).and(o -> Json.is(o, "cardsId", q.s("cardsId"))));
        if (card == null) throw new Fail(500, "No such card");
        boolean on = "1".equals(q.s("isDefault"));
        if (on && !inUse(card)) throw new Fail(500, "Only a card in use can be the default");
        if (on) rows("cards", mine(q.member)).forEach(o -> o.addProperty("isDefault", "0"));
        card.addProperty("isDefault", on ? "1" : "0");
        q.message("Default card set");
        return str(card, "cardsId");
    }

    /** The member's club cards in use that hold the class's studio, in the GoodBean shape. */
    Object usableCards(Req q) {
        JsonObject s = schedule(q.s("scheduleId"));
        return rows("cards", mine(q.member).and(this::inUse).and(o -> !Json.is(o, "private", "true"))
                .and(o -> Json.list(o, "clubIds").contains(str(s, "clubId")))).stream()
                .map(o -> obj("goodsId", str(o, "cardsId"), "goodsTitle", str(o, "cardName"), "goodsImg", str(o, "showImg"),
                        "goodsType", str(o, "cardType"), "memberType", num(o, "cardType"), "isHot", str(o, "isHot"),
                        "isActivity", "0", "likeFlag", "0", "detailUrl", str(o, "detailUrl")))
                .collect(Collectors.toList());
    }

    private boolean inUse(JsonObject card) {
        return Json.is(card, "cardsStatus", "1") || Json.is(card, "cardsStatus", "6");
    }

    // ---- home, studios, goods --------------------------------------------------------------

    List<JsonObject> banners(String place) {
        return rows("banners", o -> Json.is(o, "place", place));
    }

    Object indexActivities(Req q) {
        return rows("activities", o -> !o.has("clubId"));
    }

    /** The studio nearest to latitude/longitude (without them: the member's, else the first), its classes today, its activities, the member's next booking. */
    Object homeData(Req q) {
        double lat = Json.dbl(q.body, "latitude"), lng = Json.dbl(q.body, "longitude");
        List<JsonObject> clubs = sorted(table("clubs"), "orderNum", false);
        JsonObject club = q.member != null && find("clubs", "clubId", str(q.member, "clubId")) != null
                ? find("clubs", "clubId", str(q.member, "clubId")) : clubs.get(0);
        if (lat != 0 || lng != 0) club = clubs.stream().min(Comparator.comparingDouble(c ->
                Math.pow(c.get("latitude").getAsDouble() - lat, 2) + Math.pow(c.get("longitude").getAsDouble() - lng, 2))).get();
        String id = str(club, "clubId");
        long today = day(System.currentTimeMillis(), 0);
        List<JsonObject> booked = q.member == null ? new ArrayList<>() : upcoming(q.member);
        return obj("club", shop(club, q.member),
                "schedule", sorted(rows("schedules", s -> Json.is(s, "clubId", id) && between(s, today, day(today, 1))), "startTime", false)
                        .stream().map(s -> course(s, q.member)).collect(Collectors.toList()),
                "activity", rows("activities", o -> Json.is(o, "clubId", id)),
                "bookedClass", booked.isEmpty() ? null : booked.get(0), "bookedCount", booked.size());
    }

    /** The ids of the studios that take check-ins, joined by ",". */
    Object checkInClubs(Req q) {
        return rows("clubs", o -> Json.is(o, "checkIn", "1")).stream().map(o -> str(o, "clubId")).collect(Collectors.joining(","));
    }

    Object clubs(Req q) {
        return Json.pages(sorted(table("clubs"), "orderNum", false).stream().map(c -> shop(c, q.member)).collect(Collectors.toList()), q);
    }

    private JsonObject shop(JsonObject club, JsonObject m) {
        JsonObject c = club.deepCopy();
        c.addProperty("likeFlag", liked(m, "1", str(club, "clubId")) ? "1" : "0");
        return c;
    }

    Object goods(Req q) {
        String type = q.s("goodsType");
        return Json.page(rows("goods", o -> type == null || Json.is(o, "goodsType", type)).stream().map(o -> {
            JsonObject g = o.deepCopy();
            g.addProperty("likeFlag", liked(q.member, "3", str(o, "goodsId")) ? "1" : "0");
            return g;
        }).collect(Collectors.toList()), q);
    }

    /** Courses for sale filtered by courseType, classStatus, contentTypeIds and part of teacherName; isMember 1 for a member with a card in use. */
    Object goodsClasses(Req q) {
        String type = q.s("courseType"), teacher = q.s("teacherName");
        List<String> status = q.l("classStatus"), contents = q.l("contentTypeIds");
        int member = q.member != null && first("cards", mine(q.member).and(this::inUse)) != null ? 1 : 0;
        return Json.page(rows("goodsClasses", o -> (type == null || type.isEmpty() || Json.is(o, "courseType", type))
                && (status.isEmpty() || status.contains(str(o, "classStatus")))
                && (contents.isEmpty() || Json.list(o, "contentTypes").stream().anyMatch(contents::contains))
                && (teacher == null || teacher.isEmpty() || str(o, "teacherName").toLowerCase().contains(teacher.toLowerCase())))
                .stream().map(o -> {
                    JsonObject c = o.deepCopy();
                    c.addProperty("isMember", member);
                    return c;
                }).collect(Collectors.toList()), q);
    }

    // ---- schedule and bookings ---------------------------------------------------------------

    /** The studio filter first (from the studios), then the seed's menus. */
    Object scheduleMenu(Req q) {
        List<JsonObject> clubs = sorted(table("clubs"), "orderNum", false).stream()
                .map(c -> obj("titleId", str(c, "clubId"), "titleName", str(c, "shortName"), "titleType", "clubs"))
                .collect(Collectors.toList());
        List<JsonObject> menu = new ArrayList<>();
        menu.add(obj("titleId", "clubs", "titleName", str(labels, "clubsMenu"), "titleType", "clubs", "filter", Json.array(clubs)));
        menu.addAll(table("scheduleMenu"));
        return menu;
    }

    /**
     * The classes of classDate that pass the filters; extend.nextClassDate is the first day from
     * classDate on with such a class, extend.scheduleStatus says why a list is empty: 1 filters,
     * 2 none this day but later, 4 none from this day on (0: not empty).
     */
    Object schedule(Req q) {
        long from = parseDay(q.s("classDate"));
        List<String> clubs = q.l("clubs"), times = q.l("classTimes"), tags = q.l("contentTags"),
                types = q.l("contentTypes"), levels = q.l("levels");
        Predicate<JsonObject> f = s -> (clubs.isEmpty() || clubs.contains(str(s, "clubId")))
                && (times.isEmpty() || times.contains(timeOfDay(s))) && (tags.isEmpty() || tags.contains(str(s, "contentTag")))
                && (types.isEmpty() || types.contains(str(s, "contentType"))) && (levels.isEmpty() || levels.contains(str(s, "levelCode")));
        List<JsonObject> later = sorted(rows("schedules", f.and(s -> num(s, "startTime") >= from)), "startTime", false);
        List<JsonObject> list = later.stream().filter(s -> between(s, from, day(from, 1)))
                .map(s -> course(s, q.member)).collect(Collectors.toList());
        boolean filtered = !(clubs.isEmpty() && times.isEmpty() && tags.isEmpty() && types.isEmpty() && levels.isEmpty());
        int status = !list.isEmpty() ? 0 : filtered ? 1 : !later.isEmpty() ? 2 : 4;
        JsonObject why = labels.getAsJsonObject("scheduleStatus").getAsJsonObject(String.valueOf(status)).deepCopy();
        why.addProperty("status", status);
        q.reply.add("extend", obj("scheduleStatus", why, "nextClassDate", later.isEmpty() ? from : num(later.get(0), "startTime")));
        return Json.pages(list, q);
    }

    Object classDetails(Req q) {
        return course(schedule(q.s("scheduleId")), q.member);
    }

    /** A booked class that has not started: the booking is cancelled and its seat freed. */
    Object cancelBooking(Req q) {
        JsonObject b = first("bookings", mine(q.member).and(o -> Json.is(o, "bookingId", q.s("bookingId"))));
        if (b == null) throw new Fail(500, "No such booking");
        JsonObject s = schedule(str(b, "scheduleId"));
        if (!"booked".equals(status(b)) || num(s, "startTime") <= System.currentTimeMillis())
            throw new Fail(500, "This booking can no longer be cancelled");
        b.addProperty("bookingStatus", "canceled");
        s.addProperty("bookedStudents", num(s, "bookedStudents") - 1);
        q.message("Booking cancelled");
        return null;
    }

    Object cancelWaiting(Req q) {
        JsonObject w = first("waitings", mine(q.member).and(o -> Json.is(o, "waitingId", q.s("waitingId"))));
        if (w == null || !Json.is(w, "waitingStatus", "waiting")) throw new Fail(500, "Not on this waiting list");
        w.addProperty("waitingStatus", "canceled");
        q.message("Left the waiting list");
        return null;
    }

    /** Check-in of a booked class (customerId's, else the token's member) from 3 hours before its start to its end. */
    Object checkIn(Req q) {
        String who = q.s("customerId") == null || q.s("customerId").isEmpty() ? q.mid() : q.s("customerId");
        JsonObject b = first("bookings", o -> Json.is(o, "memberId", who) && Json.is(o, "scheduleId", q.s("scheduleClassId"))
                && "booked".equals(status(o)));
        if (b == null) throw new Fail(500, "No booking to check in");
        JsonObject s = schedule(str(b, "scheduleId"));
        long now = System.currentTimeMillis();
        if (now < num(s, "startTime") - 3 * HOUR) throw new Fail(500, "Check-in opens 3 hours before the class");
        b.addProperty("bookingStatus", "attended");
        q.message("Checked in");
        return str(s, "className");
    }

    /** bookingStatus "all" or one of booked, attended, unCheckIn (booked, class over), canceled; latest first. */
    Object myBooked(Req q) {
        String f = q.s("bookingStatus");
        return Json.pages(reservations(q.member, o -> f == null || "all".equals(f) || f.equals(status(o))), q);
    }

    /** Attended classes; appraiseStatus 2 not reviewed yet, 1 reviewed (as MyAttendedAdapter shows them), else all. */
    Object myAttended(Req q) {
        String f = q.s("appraiseStatus");
        return Json.pages(reservations(q.member, o -> "attended".equals(status(o))
                && (!"1".equals(f) && !"2".equals(f) || Json.is(o, "appraiseStatus", f))), q);
    }

    private List<JsonObject> reservations(JsonObject m, Predicate<JsonObject> p) {
        List<JsonObject> list = rows("bookings", mine(m).and(p)).stream().map(this::reservation).collect(Collectors.toList());
        list.sort(Comparator.comparingLong((JsonObject o) -> num(o, "startTime")).reversed());
        return list;
    }

    /** The member's booked classes not yet over, soonest first. */
    private List<JsonObject> upcoming(JsonObject m) {
        List<JsonObject> list = reservations(m, o -> "booked".equals(status(o)));
        list.sort(Comparator.comparingLong(o -> num(o, "startTime")));
        return list;
    }

    /** A booking as bean.ReservationBean. */
    private JsonObject reservation(JsonObject b) {
        JsonObject s = schedule(str(b, "scheduleId")), c = find("clubs", "clubId", str(s, "clubId")),
                t = find("teachers", "teacherId", str(s, "teacherId"));
        JsonObject r = pick(new JsonObject(), b, "bookingId", "appraiseStatus", "appraiseUrl");
        pick(r, s, "scheduleId", "classId", "className", "clubId", "teacherId", "startTime", "endTime", "scheduleType",
                "maxStudents", "bookedStudents", "levelName", "detailUrl");
        pick(r, t, "teacherName", "teacherPicture", "languageOfInstruction");
        r.addProperty("classDate", date(num(s, "startTime")));
        r.addProperty("clubAddress", str(c, "address"));
        r.addProperty("clubShortName", str(c, "shortName"));
        r.addProperty("clubBrand", str(c, "brand"));
        r.addProperty("bookingStatus", status(b));
        r.addProperty("bookingLabel", str(labels.getAsJsonObject("booking"), status(b)));
        return r;
    }

    /** A class as bean.CourseBean for this member (or none): studio, teacher, booking, waiting, the action the app offers. */
    private JsonObject course(JsonObject s, JsonObject m) {
        JsonObject c = find("clubs", "clubId", str(s, "clubId")), t = find("teachers", "teacherId", str(s, "teacherId"));
        JsonObject r = s.deepCopy();
        String id = str(s, "scheduleId");
        r.addProperty("classDate", date(num(s, "startTime")));
        r.addProperty("clubName", str(c, "name"));
        r.addProperty("clubShortName", str(c, "shortName"));
        r.addProperty("clubAddress", str(c, "address"));
        r.addProperty("clubBrand", str(c, "brand"));
        r.addProperty("gotoClubUrl", str(c, "detailUrl"));
        pick(r, t, "teacherName", "teacherPicture", "languageOfInstruction");
        r.addProperty("teacherDetailUrl", str(t, "detailUrl"));
        JsonObject b = first("bookings", mine(m).and(o -> Json.is(o, "scheduleId", id) && "booked".equals(status(o))));
        JsonObject w = first("waitings", mine(m).and(o -> Json.is(o, "scheduleId", id) && Json.is(o, "waitingStatus", "waiting")));
        long waiting = rows("waitings", o -> Json.is(o, "scheduleId", id) && Json.is(o, "waitingStatus", "waiting")).size();
        int action = num(s, "startTime") <= System.currentTimeMillis() ? 1 : b != null ? 6 : w != null ? 8
                : num(s, "bookedStudents") < num(s, "maxStudents") ? 5 : waiting < num(s, "maxWaitingStudents") ? 7 : 2;
        r.addProperty("actionNum", action);
        r.addProperty("actionName", str(labels.getAsJsonObject("action"), String.valueOf(action)));
        pick(r, b, "bookingId", "bookingStatus");
        pick(r, w, "waitingId", "waitingStatus");
        r.addProperty("likeFlag", liked(m, "4", id) ? "1" : "0");
        return r;
    }

    /** A stored "booked" whose class is over reads as "unCheckIn". */
    private String status(JsonObject booking) {
        String st = str(booking, "bookingStatus");
        return "booked".equals(st) && num(schedule(str(booking, "scheduleId")), "endTime") < System.currentTimeMillis() ? "unCheckIn" : st;
    }

    private JsonObject schedule(String id) {
        JsonObject s = find("schedules", "scheduleId", id);
        if (s == null) throw new Fail(500, "No such class");
        return s;
    }

    private String timeOfDay(JsonObject s) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(num(s, "startTime"));
        int hour = c.get(Calendar.HOUR_OF_DAY);
        for (Map.Entry<String, JsonElement> e : labels.getAsJsonObject("classTimes").entrySet()) {
            JsonArray r = e.getValue().getAsJsonArray();
            if (hour >= r.get(0).getAsInt() && hour < r.get(1).getAsInt()) return e.getKey();
        }
        return null;
    }

    // ---- collections -----------------------------------------------------------------------

    /**
     * sourceType 1 studios, 2 teachers, 3 goods, 4 classes (classType 1 courses for sale by goodsId,
     * 2 timetable classes by scheduleId, 3 online classes by classId).
     */
    Object collectionList(Req q) {
        String type = q.s("sourceType"), classType = q.s("classType");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : rows("collections", mine(q.member).and(o -> Json.is(o, "sourceType", type))
                .and(o -> !"4".equals(type) || classType == null || "0".equals(classType) || Json.is(o, "classType", classType)))) {
            JsonObject item = item(row, q.member);
            if (item != null) list.add(item);
        }
        return Json.page(list, q);
    }

    private JsonObject item(JsonObject row, JsonObject m) {
        for (String[] k : KINDS) {
            if (!Json.is(row, "sourceType", k[2]) || k[3] != null && !Json.is(row, "classType", k[3])) continue;
            JsonObject o = find(k[0], k[1], str(row, "sourceId"));
            if (o == null) return null;
            JsonObject r = "schedules".equals(k[0]) ? course(o, m) : o.deepCopy();
            if ("goodsClasses".equals(k[0])) {
                r = pick(obj("className", str(o, "goodsTitle"), "clubAddress", str(o, "clubsAddress"), "startTime",
                        str(o, "startDate"), "endTime", str(o, "endDate"), "teacherPicture", str(o, "squareImg"),
                        "classLabel", str(o, "hotTagName")), o, "goodsId", "phaseId", "teacherId", "teacherName", "price", "standardPrice", "detailUrl");
            }
            r.addProperty("likeFlag", "1");
            return r;
        }
        return null;
    }

    /** The kind is found from sourceId (the app sends sourceType 1 for every kind). */
    Object addCollection(Req q) {
        String id = q.s("sourceId");
        for (String[] k : KINDS) {
            if (find(k[0], k[1], id) == null) continue;
            if (first("collections", mine(q.member).and(o -> Json.is(o, "sourceId", id))) != null)
                throw new Fail(500, "Already in your collection");
            JsonObject row = obj("memberId", q.mid(), "sourceType", Integer.parseInt(k[2]), "sourceId", id);
            if (k[3] != null) row.addProperty("classType", Integer.parseInt(k[3]));
            if (q.s("subSourceId") != null) row.addProperty("subSourceId", q.s("subSourceId"));
            table("collections").add(row);
            q.message("Added to your collection");
            return null;
        }
        throw new Fail(500, "Nothing to collect under this id");
    }

    Object cancelCollection(Req q) {
        String id = q.s("sourceId"), sub = q.s("subSourceId");
        if (!table("collections").removeIf(mine(q.member).and(o -> Json.is(o, "sourceId", id))
                .and(o -> sub == null || !o.has("subSourceId") || Json.is(o, "subSourceId", sub))))
            throw new Fail(500, "Not in your collection");
        q.message("Removed from your collection");
        return null;
    }

    private boolean liked(JsonObject m, String type, String id) {
        return m != null && first("collections", mine(m).and(o -> Json.is(o, "sourceType", type) && Json.is(o, "sourceId", id))) != null;
    }

    // ---- system ----------------------------------------------------------------------------

    Object agreement(Req q) {
        JsonObject a = first("agreements", o -> Json.is(o, "code", q.s("code")) && Json.is(o, "type", q.s("type")));
        if (a == null) throw new Fail(500, "No such agreement");
        return a;
    }

    /** The highest version of the systemType. */
    Object version(Req q) {
        return rows("versions", o -> q.s("systemType") == null || Json.is(o, "systemType", q.s("systemType"))).stream()
                .max(Comparator.comparing((JsonObject o) -> versionKey(str(o, "version")))).orElse(null);
    }

    private static String versionKey(String v) {
        StringBuilder key = new StringBuilder();
        for (String part : v.replaceAll("[^0-9.]", "").split("\\.")) key.append(String.format("%06d", part.isEmpty() ? 0 : Integer.parseInt(part)));
        return key.toString();
    }

    Object ads(Req q) {
        return rows("ads", site(q).and(o -> Json.is(o, "status", "1")));
    }

    Object launchAd(Req q) {
        return first("launchAds", site(q));
    }

    private Predicate<JsonObject> site(Req q) {
        return o -> (q.s("site") == null || Json.is(o, "site", q.s("site"))) && (q.s("systemType") == null || Json.is(o, "systemType", q.s("systemType")));
    }

    /** MainModel.fitApp: the form is kept in "fitSync"; a value that is a member's phone names the member. */
    Object fitApp(Req q) {
        JsonObject row = q.body.deepCopy();
        row.addProperty("time", System.currentTimeMillis());
        table("fitSync").add(row);
        JsonObject m = first("members", o -> q.body.entrySet().stream().anyMatch(e -> Json.is(o, "memberPhone", str(q.body, e.getKey()))));
        if (m == null) throw new Fail(500, "Unknown member");
        return obj("memberId", str(m, "memberId"));
    }

    // ---- helpers ---------------------------------------------------------------------------

    private List<JsonObject> rows(String table, Predicate<JsonObject> p) {
        return table(table).stream().filter(p).collect(Collectors.toList());
    }

    private JsonObject first(String table, Predicate<JsonObject> p) {
        return table(table).stream().filter(p).findFirst().orElse(null);
    }

    private JsonObject find(String table, String key, String value) {
        return value == null ? null : first(table, o -> Json.is(o, key, value));
    }

    private static Predicate<JsonObject> mine(JsonObject m) {
        String id = str(m, "memberId");
        return o -> id != null && Json.is(o, "memberId", id);
    }

    /** Rows of this member and rows to everyone (no memberId). */
    private static Predicate<JsonObject> forMember(JsonObject m) {
        return o -> !o.has("memberId") || mine(m).test(o);
    }

    private static List<JsonObject> sorted(List<JsonObject> rows, String key, boolean descending) {
        Comparator<JsonObject> c = Comparator.comparingDouble(o -> num(o, key));
        List<JsonObject> list = new ArrayList<>(rows);
        list.sort(descending ? c.reversed() : c);
        return list;
    }

    private static boolean between(JsonObject s, long from, long to) {
        long start = num(s, "startTime");
        return start >= from && start < to;
    }

    /** Midnight of the day of ms, plus days. */
    private static long day(long ms, int days) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        c.add(Calendar.DATE, days);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** "2024-05-01", "2024/5/1", "20240501"...; anything else is today. */
    private static long parseDay(String text) {
        Matcher m = DAY.matcher(text == null ? "" : text);
        if (!m.find()) return day(System.currentTimeMillis(), 0);
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)) - 1, Integer.parseInt(m.group(3)));
        return c.getTimeInMillis();
    }

    private static String date(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    /** Seed times: "@Nd HH:mm" / "@Nh" become epoch ms, "#..." the same as "yyyy-MM-dd HH:mm" text. */
    private static JsonObject times(JsonObject row, long now) {
        for (String key : new ArrayList<>(row.keySet())) {
            JsonElement v = row.get(key);
            Matcher m = v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() ? TIME.matcher(v.getAsString()) : null;
            if (m == null || !m.matches()) continue;
            int n = Integer.parseInt(m.group(2));
            long ms;
            if (m.group(3).equals("h")) {
                ms = (now / 60_000L) * 60_000L + n * HOUR;
            } else {
                ms = day(now, n) + (m.group(4) == null ? 0
                        : (Integer.parseInt(m.group(4)) * 60L + Integer.parseInt(m.group(5))) * 60_000L);
            }
            row.add(key, m.group(1).equals("@") ? new JsonPrimitive(ms)
                    : new JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(ms))));
        }
        return row;
    }
}
