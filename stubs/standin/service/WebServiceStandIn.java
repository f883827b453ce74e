/*
 * Stands in for the app's web service (POST <base>/service/v16/restapi.php?ACTION and the multipart
 * updateProfilePicture_t), which can't be had. Keeps accounts, keys, tokens, contacts, lists, tasks,
 * reminders, inbox, shares, shopping and settings in memory while it runs. Mail is written to System.out.
 */
package standin.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class WebServiceStandIn {
    private static final String BASE = "/service/v16/";
    private static final String[] SETTINGS = {"settingsAccountVersion", "userSettingsShopping", "dueDates",
            "settingsFontSize", "settingsStartPage", "donowTabs", "donowTabsAll", "lastName", "firstName",
            "userProfileAvatarURL", "email", "settingsTimeZone", "settingsDisplayPriority", "settingsTimeFormat",
            "settingsAccessShopping", "settingsCollaborateOthers", "settingsDisplayDueDate", "settingsCountry",
            "settingsDateFormat", "settingsLanguage", "settingsMaxContactsList", "settingsMaxTaskList"};
    // Not changeable through syncAppToWeb: account level, limits, and what has its own action.
    private static final Set<String> FIXED = Set.of("settingsAccountVersion", "settingsMaxContactsList",
            "settingsMaxTaskList", "email", "userProfileAvatarURL");
    private static final Pattern PART_NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private int seq;
    private long clock;
    private String now;
    private final Set<String> apiKeys = new HashSet<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, JsonObject> tabs = new LinkedHashMap<>(), lists = new LinkedHashMap<>(),
            tasks = new LinkedHashMap<>(), reminders = new HashMap<>(), shops = new LinkedHashMap<>(),
            articles = new LinkedHashMap<>(), favs = new LinkedHashMap<>(), contacts = new LinkedHashMap<>();
    private final Map<String, Set<String>> members = new HashMap<>();
    private final Map<String, byte[]> pictures = new HashMap<>();

    private static class User {
        String id, pass, gmail, lastUpdateTime;
        JsonObject settings = new JsonObject();
        Map<String, String> known = new HashMap<>();
        JsonArray messages = new JsonArray();
    }

    private static class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    /** Marks rows of a state reply Create/Update against what the account's app already holds. */
    private static class Diff {
        final boolean login;
        final Map<String, String> old, seen = new HashMap<>();

        Diff(boolean login, Map<String, String> old) {
            this.login = login;
            this.old = old;
        }

        JsonObject mark(JsonObject v, String key, String parent) {
            seen.put(key, parent);
            v.addProperty("orStatus", login ? "Default" : old.containsKey(key) ? "Update" : "Create");
            return v;
        }
    }

    private WebServiceStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext(BASE, this::handle);
        server.start();
    }

    public static WebServiceStandIn start(int port) throws IOException {
        return new WebServiceStandIn(port);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BASE;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String rest = path.startsWith(BASE) ? path.substring(BASE.length()) : "";
            if (rest.equals("restapi.php") && "POST".equals(ex.getRequestMethod())) {
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                byte[] body = ex.getRequestBody().readAllBytes();
                Map<String, String> p = type != null && type.startsWith("multipart/")
                        ? multipart(body, type) : form(new String(body, UTF_8));
                JsonObject reply;
                synchronized (this) {
                    now = null;
                    reply = dispatch(String.valueOf(ex.getRequestURI().getRawQuery()), ex.getRequestHeaders(), p);
                }
                send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(UTF_8));
            } else {
                byte[] pic;
                synchronized (this) {
                    pic = pictures.get(rest);
                }
                if (pic != null) send(ex, 200, "image/png", pic);
                else send(ex, 404, "text/plain", "Not found".getBytes(UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
        }
    }

    private JsonObject dispatch(String action, Headers h, Map<String, String> p) {
        try {
            JsonObject d = json(p.get("data"));
            if (action.equals("getApiKey")) {
                String key = hex(16);
                apiKeys.add(key);
                JsonObject o = new JsonObject();
                o.addProperty("X-API-KEY", key);
                return ok(o);
            }
            if (action.equals("updateProfilePicture_t")) return upload(h, p);
            if (!apiKeys.contains(h.getFirst("X-API-KEY"))) throw new Fail("Invalid API key. Please restart the app.");
            switch (action) {
                case "loginUser": {
                    User u = byEmail(s(d, "userName"));
                    if (u == null || !u.pass.equals(s(d, "passWord"))) throw new Fail("Wrong email address or password.");
                    return login(u, "old");
                }
                case "checkGoogleUser": {
                    User u = byEmail(s(d, "email"));
                    if (u == null) {
                        JsonObject o = new JsonObject();
                        o.addProperty("userType", "new");
                        return ok(o);
                    }
                    if (u.gmail.isEmpty()) u.gmail = str(s(d, "gmail_id"));
                    else if (!u.gmail.equals(s(d, "gmail_id"))) throw new Fail("This Google account does not match the registered one.");
                    return login(u, "old");
                }
                case "registerUser":
                case "registerUserGoogle":
                    return login(register(d, action.equals("registerUserGoogle")), "new");
                case "forgotPassword": {
                    User u = byEmail(s(d, "email"));
                    if (u == null) throw new Fail("No account is registered with this email address.");
                    u.pass = hex(4);
                    mail(u, "Your new password is " + u.pass);
                    return message("A new password has been sent to your email address.");
                }
            }
            String token = h.getFirst("accesstoken"), uid = h.getFirst("userId");
            User u = users.get(tokens.get(token));
            if (u == null || (uid != null && !uid.equals(u.id))) throw new Fail("Your session has expired. Please log in again.");
            switch (action) {
                case "changePassword": {
                    if (!u.pass.equals(s(d, "passWord"))) throw new Fail("The current password is wrong.");
                    String np = str(s(d, "new_passWord"));
                    if (np.length() < 4) throw new Fail("The new password must have at least 4 characters.");
                    u.pass = np;
                    return message("Your password has been changed.");
                }
                case "changeEmail": {
                    if (!u.pass.equals(s(d, "passWord"))) throw new Fail("The current password is wrong.");
                    String e = str(s(d, "email")).trim();
                    if (!e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("Please enter a valid email address.");
                    User other = byEmail(e);
                    if (other != null && other != u) throw new Fail("This email address is already registered.");
                    u.settings.addProperty("email", e);
                    touchContacts(u);
                    return message("Your email address has been changed.");
                }
                case "contactList":
                    return contactsOut(requests(u));
                case "contactSearch":
                    return contactsOut(search(u, str(p.get("data")).trim().toLowerCase()));
                case "contactRequestSend":
                    return requestContact(u, p.get("contactUserId"), p.get("msg"));
                case "contactMessageSend": {
                    String c = p.get("contactUserId"), m = str(p.get("msg")).trim();
                    if (m.isEmpty()) throw new Fail("Please enter a message.");
                    if (relation(u.id, c) == null) throw new Fail("This user is not in your contacts.");
                    note(u, users.get(c), m);
                    return ok(new JsonObject());
                }
                case "contactAcceptReject":
                    return answerContact(u, p.get("requestType"), p.get("contactRequestId"));
                case "syncCheck": {
                    String l = s(d, "lastUpdateTime");
                    JsonObject o = new JsonObject();
                    o.addProperty("sync", String.valueOf(l == null || l.isEmpty() || u.lastUpdateTime.compareTo(l) > 0));
                    o.addProperty("lastUpdateTime", u.lastUpdateTime);
                    return ok(o);
                }
                case "syncAppToWeb":
                    return ok(appToWeb(u, d));
                case "syncWebToApp": {
                    JsonObject o = state(u, false);
                    o.addProperty("accesstoken", token);
                    o.addProperty("userType", "old");
                    return ok(o);
                }
            }
            throw new Fail("Unknown action: " + action);
        } catch (Fail f) {
            JsonObject e = new JsonObject();
            e.addProperty("errorCode", "1");
            e.addProperty("errorLongDesc", f.getMessage());
            e.addProperty("errorShortDesc", "Failed");
            JsonObject r = new JsonObject();
            r.add("error", e);
            r.add("restOut", new JsonObject());
            return r;
        }
    }

    // ---- accounts ----

    private User register(JsonObject d, boolean google) {
        String email = str(s(d, "email")).trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("Please enter a valid email address.");
        if (byEmail(email) != null) throw new Fail("This email address is already registered.");
        User u = new User();
        u.id = nextId();
        u.pass = hex(4);
        u.gmail = google ? str(s(d, "gmail_id")) : "";
        String[] values = {"0", "0", "overdue,today,next7days,all", "1", "lists", "priority_high,duedate_todays",
                "duedate_3days,duedate_2days,duedate_todays,priority_medium,priority_high", str(s(d, "lastName")),
                str(s(d, "firstName")), google ? str(s(d, "userProfileAvatarURL")) : "", email, str(s(d, "timeZone")),
                "1", "1", "0", "0", "1", str(s(d, "country")), "0", s(d, "language") == null ? "en" : s(d, "language"),
                "10", "10"};
        for (int i = 0; i < SETTINGS.length; i++) u.settings.addProperty(SETTINGS[i], values[i]);
        users.put(u.id, u);
        touch(Set.of(u.id));
        String[] tabNames = {"lowpriority", "mediumpriority", "highpriority", "overdue", "today", "next2days",
                "next3days", "next7days", "next10days", "next14days", "nextweek", "thismonth", "all"};
        String[] colors = {"#4CAF50", "#FF9800", "#F44336", "#F44336", "#FF9800"};
        for (int i = 0; i < tabNames.length; i++)
            fill(add(tabs, "id", u.id), "tabName", tabNames[i], "tabActiveColor", i < colors.length ? colors[i] : "#03A9F4",
                    "tabType", i < 3 ? "2" : "3", "eShowTab", "1", "lastUpdateTime", now());
        fill(add(lists, "id", u.id), "tabName", "General", "tabActiveColor", "#03A9F4", "tabType", "1", "eShowTab", "1",
                "lastUpdateTime", now());
        fill(add(shops, "shoppingListId", u.id), "shoppingListName", "Shopping", "shoppingListColor", "#03A9F4",
                "isRecommendationList", "0", "shoppingListType", "default", "shoppingListEdit", "0",
                "createdByUserId", u.id, "lastUpdateTime", now());
        fill(add(shops, "shoppingListId", u.id), "shoppingListName", "Favorites", "shoppingListColor", "#03A9F4",
                "isRecommendationList", "1", "shoppingListType", "default", "shoppingListEdit", "1",
                "createdByUserId", u.id, "lastUpdateTime", now());
        mail(u, "Welcome! Your password is " + u.pass);
        return u;
    }

    private JsonObject login(User u, String userType) {
        String token = hex(16);
        tokens.put(token, u.id);
        JsonObject o = state(u, true);
        o.addProperty("accesstoken", token);
        o.addProperty("userType", userType);
        return ok(o);
    }

    private JsonObject upload(Headers h, Map<String, String> p) {
        User u = users.get(p.get("userId"));
        String token = h.getFirst("accesstoken");
        if (u == null || (token != null && !u.id.equals(tokens.get(token)))) throw new Fail("Unknown user.");
        String image = p.get("image");
        if (image == null || image.isEmpty()) throw new Fail("No image was sent.");
        String name = "pictures/" + nextId() + ".png";
        pictures.put(name, image.getBytes(ISO_8859_1));
        String url = baseUrl() + name;
        u.settings.addProperty("userProfileAvatarURL", url);
        touchContacts(u);
        JsonObject o = new JsonObject();
        o.addProperty("userProfileAvatarURL", url);
        return ok(o);
    }

    // ---- contacts: two rows per pair, one owned by each side, each naming the other's row in refContactId ----

    private JsonObject requestContact(User u, String c, String msg) {
        User other = users.get(c);
        if (other == null) throw new Fail("This user does not exist.");
        if (other == u) throw new Fail("You can't send a contact request to yourself.");
        JsonObject r = relation(u.id, c);
        if (r != null) throw new Fail("1".equals(s(r, "contactStatus")) ? "This user is already in your contacts."
                : "A contact request with this user is already pending.");
        String a = nextId(), b = nextId();
        contacts.put(a, fill(new JsonObject(), "contactRequestId", a, "userId", u.id, "contactUserId", c,
                "refContactId", b, "senderId", u.id, "receiverId", c, "contactStatus", "0", "contactType", "1",
                "lastUpdateTime", now()));
        contacts.put(b, fill(new JsonObject(), "contactRequestId", b, "userId", c, "contactUserId", u.id,
                "refContactId", a, "senderId", u.id, "receiverId", c, "contactStatus", "0", "contactType", "1",
                "lastUpdateTime", now()));
        if (msg != null && !msg.trim().isEmpty()) note(u, other, msg.trim());
        touch(Set.of(u.id, c));
        return ok(new JsonObject());
    }

    private JsonObject answerContact(User u, String type, String id) {
        JsonObject r = contacts.get(id);
        if (r == null || !(u.id.equals(s(r, "userId")) || u.id.equals(s(r, "contactUserId"))))
            throw new Fail("This contact request no longer exists.");
        JsonObject mate = contacts.get(s(r, "refContactId"));
        if ("1".equals(type)) {
            if (!u.id.equals(s(r, "receiverId"))) throw new Fail("Only the invited user can accept this request.");
            fill(r, "contactStatus", "1", "lastUpdateTime", now());
            fill(mate, "contactStatus", "1", "lastUpdateTime", now());
        } else if ("0".equals(type) || "2".equals(type)) {
            contacts.remove(id);
            contacts.remove(s(r, "refContactId"));
        } else throw new Fail("Unknown request type.");
        touch(Set.of(s(r, "userId"), s(r, "contactUserId")));
        return ok(new JsonObject());
    }

    private JsonObject relation(String owner, String other) {
        for (JsonObject r : contacts.values())
            if (owner.equals(s(r, "userId")) && Objects.equals(other, s(r, "contactUserId"))) return r;
        return null;
    }

    private JsonArray requests(User u) {
        JsonArray a = new JsonArray();
        for (JsonObject r : contacts.values())
            if (u.id.equals(s(r, "userId"))) {
                JsonObject v = person(out(r), s(r, "contactUserId"));
                // An accepted contact reads from its owner's side, so assigning a task sends it to the contact.
                if ("1".equals(s(r, "contactStatus"))) fill(v, "senderId", u.id, "receiverId", s(r, "contactUserId"));
                a.add(v);
            }
        return a;
    }

    private JsonArray search(User u, String q) {
        if (q.isEmpty()) throw new Fail("Please enter a name or email address.");
        JsonArray a = new JsonArray();
        for (User o : users.values()) {
            String f = str(s(o.settings, "firstName")), l = str(s(o.settings, "lastName"));
            if (o == u || !(s(o.settings, "email").toLowerCase().contains(q)
                    || (f + " " + l).toLowerCase().contains(q))) continue;
            JsonObject r = relation(u.id, o.id);
            a.add(r != null ? person(out(r), o.id) : person(fill(new JsonObject(), "contactRequestId", "0",
                    "userId", o.id, "contactUserId", o.id, "refContactId", "0", "senderId", "0", "receiverId", "0",
                    "contactStatus", "", "contactType", "1", "lastUpdateTime", o.lastUpdateTime), o.id));
        }
        return a;
    }

    private JsonObject person(JsonObject v, String uid) {
        JsonObject st = users.get(uid).settings;
        return fill(v, "firstName", str(s(st, "firstName")), "lastName", str(s(st, "lastName")),
                "email", s(st, "email"), "profilePicture", str(s(st, "userProfileAvatarURL")));
    }

    private JsonObject contactsOut(JsonArray requests) {
        JsonObject o = new JsonObject();
        o.add("requests", requests);
        return ok(o);
    }

    private void note(User from, User to, String text) {
        to.messages.add(fill(new JsonObject(), "fromUserId", from.id, "message", text, "time", now()));
        System.out.println("[web service stand-in] message from " + s(from.settings, "email") + " to "
                + s(to.settings, "email") + ": " + text);
    }

    // ---- sync ----

    private JsonObject appToWeb(User u, JsonObject d) {
        Set<String> hit = new HashSet<>(Set.of(u.id));
        JsonArray at = new JsonArray(), tb = new JsonArray(), ib = new JsonArray(), sl = new JsonArray(), fv = new JsonArray();
        for (JsonObject t : arr(d, "all_tabs")) {
            JsonObject row = target(tabs, "id", t, u.id.equals(s(tabs.get(s(t, "id")), "_u")), u, "a:", at, null, null);
            if (row == null) continue;
            if (copy(t, row, "tabName", "tabActiveColor", "tabType", "eShowTab") || made(row, t, "id")) row.addProperty("lastUpdateTime", now());
            at.add(reply(out(row), row, t, "id", "oldid"));
            u.known.put("a:" + s(row, "id"), "");
        }
        for (JsonObject t : arr(d, "tabs")) {
            JsonObject l = target(lists, "id", t, sees(u.id, "l", s(t, "id")), u, "l:", tb, "items", () -> drop(u, "l", s(t, "id"), hit));
            if (l == null) continue;
            String lid = s(l, "id");
            if (copy(t, l, "tabName", "tabActiveColor", "tabType", "eShowTab") || made(l, t, "id")) {
                l.addProperty("lastUpdateTime", now());
                hit.addAll(people("l", lid));
            }
            def(l, "1", "tabType", "eShowTab");
            def(l, "", "tabName");
            def(l, "#03A9F4", "tabActiveColor");
            JsonArray su = share(u, "l", lid, arr(t, "sharedUser"), hit), items = new JsonArray();
            for (JsonObject it : arr(t, "items")) items.add(task(u, lid, it, hit));
            JsonObject v = reply(listView(u.id, l, "l"), l, t, "id", "oldid");
            v.add("items", items);
            v.add("sharedUser", su);
            tb.add(v);
            u.known.put("l:" + lid, "");
        }
        for (JsonObject it : arr(d, "inbox")) {
            String id = s(it, "taskId"), ns = s(it, "status");
            JsonObject t = tasks.get(id);
            boolean open = t != null && u.id.equals(s(t, "receiverId")) && "1".equals(s(t, "status"));
            if ("Delete".equals(s(it, "orStatus")) && !"2".equals(ns)) ns = "3";
            if (open && ("2".equals(ns) || "3".equals(ns))) {
                fill(t, "status", ns, "lastUpdateTime", now());
                hit.addAll(people("l", s(t, "listId")));
                open = false;
            }
            ib.add(open ? fill(inboxView(t), "orStatus", "Update") : stub("taskId", id));
            if (open) u.known.put("i:" + id, "");
            else u.known.remove("i:" + id);
        }
        JsonObject sh = obj(d, "shopping");
        Map<String, String> favIds = new HashMap<>();
        for (JsonObject f : arr(sh, "shopping_favorite_items")) {
            JsonObject x = target(favs, "favoriteId", f, u.id.equals(s(favs.get(s(f, "favoriteId")), "_u")), u, "f:", fv, null, null);
            if (x == null) continue;
            if (copy(f, x, "shoppingArticleDescription", "showInFavorite", "shoppingArticleCreateDate") || made(x, f, "favoriteId"))
                x.addProperty("lastUpdateTime", now());
            def(x, "", "shoppingArticleDescription", "shoppingArticleCreateDate");
            def(x, "0", "showInFavorite");
            def(x, u.id, "createdByUserId");
            favIds.put(s(f, "favoriteId"), s(x, "favoriteId"));
            fv.add(reply(out(x), x, f, "favoriteId", "oldfavoriteId"));
            u.known.put("f:" + s(x, "favoriteId"), "");
        }
        for (JsonObject g : arr(sh, "shopping_tabs")) {
            String id = s(g, "shoppingListId");
            JsonObject x = target(shops, "shoppingListId", g, sees(u.id, "s", id), u, "sl:", sl, "article", () -> drop(u, "s", id, hit));
            if (x == null) continue;
            String sid = s(x, "shoppingListId");
            if (copy(g, x, "shoppingListName", "shoppingListColor", "isRecommendationList", "shoppingListType",
                    "shoppingListEdit") || made(x, g, "shoppingListId")) {
                x.addProperty("lastUpdateTime", now());
                hit.addAll(people("s", sid));
            }
            def(x, "", "shoppingListName");
            def(x, "#03A9F4", "shoppingListColor");
            def(x, "0", "isRecommendationList", "shoppingListEdit");
            def(x, "custom", "shoppingListType");
            def(x, u.id, "createdByUserId");
            JsonArray su = share(u, "s", sid, arr(g, "sharedUser"), hit), ar = new JsonArray();
            for (JsonObject a : arr(g, "article")) {
                hit.addAll(people("s", sid));
                JsonObject y = articles.get(s(a, "shoppingArticleId"));
                y = target(articles, "shoppingArticleId", a, y != null && sees(u.id, "s", s(y, "shoppingListId")), u, "sa:", ar, null, null);
                if (y == null) continue;
                copy(a, y, "shoppingArticleDescription", "shoppingArticleCreateDate", "shoppingArticleFadeDate");
                def(y, "", "shoppingArticleDescription", "shoppingArticleCreateDate", "shoppingArticleFadeDate");
                def(y, u.id, "createdByUserId");
                String fid = str(s(a, "favoriteId"));
                fill(y, "favoriteId", favIds.getOrDefault(fid, fid), "shoppingListId", sid, "lastUpdateTime", now());
                ar.add(reply(out(y), y, a, "shoppingArticleId", "oldshoppingArticleId"));
                u.known.put("sa:" + s(y, "shoppingArticleId"), sid);
            }
            JsonObject v = reply(listView(u.id, x, "s"), x, g, "shoppingListId", "oldshoppingListId");
            v.add("article", ar);
            v.add("sharedUser", su);
            sl.add(v);
            u.known.put("sl:" + sid, "");
        }
        JsonObject set = obj(d, "settings");
        for (String k : SETTINGS)
            if (!FIXED.contains(k) && s(set, k) != null && !s(set, k).equals(s(u.settings, k))) {
                u.settings.addProperty(k, s(set, k));
                if (k.endsWith("Name")) touchContacts(u);
            }
        touch(hit);
        JsonObject o = new JsonObject(), shopping = new JsonObject();
        o.addProperty("lastUpdateTime", u.lastUpdateTime);
        o.add("all_tabs", at);
        o.add("tabs", tb);
        o.add("inbox", ib);
        shopping.add("shopping_tabs", sl);
        shopping.add("shopping_favorite_items", fv);
        o.add("shopping", shopping);
        o.add("settings", u.settings.deepCopy());
        o.add("requests", requests(u));
        return o;
    }

    private JsonObject task(User u, String lid, JsonObject it, Set<String> hit) {
        JsonObject t = tasks.get(s(it, "taskId"));
        boolean reachable = t != null && sees(u.id, "l", s(t, "listId"));
        // The account a task is assigned to deletes it only to give it back (its accepted copy names it in referenceId).
        JsonObject given = t == null ? null : reachable ? tasks.get(s(t, "referenceId")) : t;
        if ("Delete".equals(s(it, "orStatus")) && given != null && u.id.equals(s(given, "receiverId")) && !u.id.equals(s(given, "userId"))) {
            fill(given, "status", "0", "assignedId", "0", "receiverId", "0", "lastUpdateTime", now());
            hit.addAll(people("l", s(given, "listId")));
        }
        if (reachable) hit.add(s(t, "receiverId"));
        hit.addAll(people("l", lid));
        JsonArray one = new JsonArray();
        t = target(tasks, "taskId", it, reachable, u, "t:", one, null, null);
        if (t == null) return one.get(0).getAsJsonObject();
        String tid = s(t, "taskId");
        def(t, u.id, "userId");
        String[] fields = {"status", "referenceId", "senderId", "assignedId", "receiverId", "description", "priority",
                "fadeDate", "dueDate", "note", "createDate", "taskEmail"};
        // An Update is the whole row the app holds: a field left out is empty.
        for (String k : fields) t.remove(k);
        copy(it, t, fields);
        def(t, "0", "status", "referenceId", "senderId", "assignedId", "receiverId", "priority");
        def(t, "", "description", "fadeDate", "dueDate", "note", "createDate");
        fill(t, "listId", lid, "lastUpdateTime", now(), "reminderId", "0");
        if (it.get("messagePojoList") instanceof JsonArray) t.add("_messages", it.get("messagePojoList"));
        hit.add(s(t, "receiverId"));
        JsonArray rl = new JsonArray();
        List<JsonObject> sent = arr(it, "reminder");
        if (!sent.isEmpty()) {
            JsonObject r = sent.get(0), rr = reminders.get(s(r, "reminderId"));
            rr = target(reminders, "reminderId", r, rr != null && tid.equals(s(rr, "taskId")), u, "r:", rl, null, null);
            if (rr != null) {
                String[] keys = {"reminderTime1", "reminderTime2", "reminderTime3", "reminderChannelId",
                        "reminderdate", "reminderCreateDate"};
                copy(r, rr, keys);
                def(rr, "", keys);
                fill(rr, "taskId", tid, "userId", s(t, "userId"), "lastUpdateTime", now());
                t.addProperty("reminderId", s(rr, "reminderId"));
                rl.add(reply(out(rr), rr, r, "reminderId", "oldreminderId"));
                u.known.put("r:" + s(rr, "reminderId"), tid);
            }
        }
        JsonObject v = reply(out(t), t, it, "taskId", "oldtaskId");
        v.add("reminder", rl);
        v.add("attachment", new JsonArray());
        u.known.put("t:" + tid, lid);
        return v;
    }

    /**
     * The stored row a sent row applies to, or a new one for Create. A Delete, or an Update of a row the
     * account can't reach, drops it (when reachable), adds a Delete row to the reply and gives null.
     */
    private JsonObject target(Map<String, JsonObject> table, String idKey, JsonObject in, boolean reachable, User u,
                              String key, JsonArray reply, String children, Runnable drop) {
        String id = s(in, idKey), st = s(in, "orStatus");
        boolean had = !"Create".equals(st) && reachable;
        if ("Delete".equals(st) || (!had && !"Create".equals(st))) {
            if (had) {
                if (drop != null) drop.run();
                else table.remove(id);
            }
            u.known.remove(key + id);
            JsonObject x = stub(idKey, id);
            if (children != null) {
                x.add(children, new JsonArray());
                x.add("sharedUser", new JsonArray());
            }
            reply.add(x);
            return null;
        }
        return had ? table.get(id) : add(table, idKey, u.id);
    }

    private static boolean made(JsonObject row, JsonObject in, String idKey) {
        return !s(row, idKey).equals(s(in, idKey));
    }

    /** Applies share changes of a list ("l") or shopping list ("s") and returns its current share rows. */
    private JsonArray share(User u, String kind, String id, List<JsonObject> in, Set<String> hit) {
        String owner = s(table(kind).get(id), "_u"), key = (kind.equals("l") ? "s:" : "ss:") + id + ":";
        Set<String> m = members.computeIfAbsent(kind + id, k -> new LinkedHashSet<>());
        JsonArray r = new JsonArray();
        for (JsonObject e : in) {
            String c = s(e, "contactUserId");
            if (c == null || c.equals(owner) || !users.containsKey(c)) continue;
            if ("Delete".equals(s(e, "orStatus"))) {
                if ((u.id.equals(owner) || u.id.equals(c)) && m.remove(c)) hit.addAll(people(kind, id));
                hit.add(c);
                r.add(stub("contactUserId", c));
                u.known.remove(key + c);
            } else if (u.id.equals(owner) && related(owner, c) && m.add(c)) {
                hit.addAll(people(kind, id));
            }
        }
        if (!m.isEmpty()) for (String p : people(kind, id)) {
            r.add(fill(member(p, owner), "orStatus", "Create"));
            u.known.put(key + p, id);
        }
        return r;
    }

    private void drop(User u, String kind, String id, Set<String> hit) {
        hit.addAll(people(kind, id));
        if (u.id.equals(s(table(kind).get(id), "_u"))) {
            table(kind).remove(id);
            members.remove(kind + id);
            String parent = kind.equals("l") ? "listId" : "shoppingListId";
            (kind.equals("l") ? tasks : articles).values().removeIf(x -> {
                boolean in = id.equals(s(x, parent));
                if (in) hit.add(s(x, "receiverId"));
                return in;
            });
        } else members.getOrDefault(kind + id, new HashSet<>()).remove(u.id);
    }

    /** The account's whole state; when not for a login, marked against what its app holds, with deletions. */
    private JsonObject state(User u, boolean login) {
        Diff df = new Diff(login, u.known);
        JsonArray at = new JsonArray(), tb = new JsonArray(), ib = new JsonArray(), sl = new JsonArray(), fv = new JsonArray();
        Map<String, JsonObject> tabOut = new HashMap<>(), shopOut = new HashMap<>();
        for (JsonObject t : tabs.values())
            if (u.id.equals(s(t, "_u"))) at.add(df.mark(out(t), "a:" + s(t, "id"), ""));
        for (JsonObject l : lists.values()) {
            String id = s(l, "id");
            if (!sees(u.id, "l", id)) continue;
            JsonObject v = df.mark(listView(u.id, l, "l"), "l:" + id, "");
            JsonArray items = new JsonArray();
            for (JsonObject t : tasks.values())
                if (id.equals(s(t, "listId"))) {
                    String tid = s(t, "taskId");
                    JsonObject x = df.mark(out(t), "t:" + tid, id), r = reminders.get(s(t, "reminderId"));
                    JsonArray rl = new JsonArray();
                    if (r != null) rl.add(df.mark(out(r), "r:" + s(r, "reminderId"), tid));
                    x.add("reminder", rl);
                    x.add("attachment", new JsonArray());
                    items.add(x);
                }
            v.add("items", items);
            v.add("sharedUser", shareRows(df, "l", id, "s:"));
            tb.add(v);
            tabOut.put(id, v);
        }
        for (JsonObject t : tasks.values())
            if (u.id.equals(s(t, "receiverId")) && "1".equals(s(t, "status")) && !u.id.equals(s(t, "userId")))
                ib.add(df.mark(inboxView(t), "i:" + s(t, "taskId"), ""));
        for (JsonObject x : shops.values()) {
            String id = s(x, "shoppingListId");
            if (!sees(u.id, "s", id)) continue;
            JsonObject v = df.mark(listView(u.id, x, "s"), "sl:" + id, "");
            JsonArray ar = new JsonArray();
            for (JsonObject a : articles.values())
                if (id.equals(s(a, "shoppingListId"))) ar.add(df.mark(out(a), "sa:" + s(a, "shoppingArticleId"), id));
            v.add("article", ar);
            v.add("sharedUser", shareRows(df, "s", id, "ss:"));
            sl.add(v);
            shopOut.put(id, v);
        }
        for (JsonObject f : favs.values())
            if (u.id.equals(s(f, "_u"))) fv.add(df.mark(out(f), "f:" + s(f, "favoriteId"), ""));
        if (!login) for (Map.Entry<String, String> e : u.known.entrySet()) {
            if (df.seen.containsKey(e.getKey())) continue;
            String[] k = e.getKey().split(":");
            switch (k[0]) {
                case "a": at.add(stub("id", k[1])); break;
                case "l": gone(tb, tabOut, k[1], "id", "items"); break;
                case "t": gone(tb, tabOut, e.getValue(), "id", "items").getAsJsonArray("items").add(stub("taskId", k[1])); break;
                case "s": gone(tb, tabOut, k[1], "id", "items").getAsJsonArray("sharedUser").add(stub("contactUserId", k[2])); break;
                case "i": ib.add(stub("taskId", k[1])); break;
                case "sl": gone(sl, shopOut, k[1], "shoppingListId", "article"); break;
                case "sa": gone(sl, shopOut, e.getValue(), "shoppingListId", "article").getAsJsonArray("article").add(stub("shoppingArticleId", k[1])); break;
                case "ss": gone(sl, shopOut, k[1], "shoppingListId", "article").getAsJsonArray("sharedUser").add(stub("contactUserId", k[2])); break;
                case "f": fv.add(stub("favoriteId", k[1])); break;
                default: break;
            }
        }
        u.known = df.seen;
        JsonObject o = new JsonObject(), shopping = new JsonObject();
        o.addProperty("userId", u.id);
        o.addProperty("lastUpdateTime", u.lastUpdateTime);
        o.addProperty("istartpage", s(u.settings, "settingsStartPage"));
        o.add("settings", u.settings.deepCopy());
        o.add("all_tabs", at);
        o.add("tabs", tb);
        o.add("inbox", ib);
        o.add("requests", requests(u));
        shopping.add("shopping_tabs", sl);
        shopping.add("shopping_favorite_items", fv);
        o.add("shopping", shopping);
        return o;
    }

    /** The reply row of a (shopping) list, or a Delete row for one the account no longer sees. */
    private JsonObject gone(JsonArray into, Map<String, JsonObject> present, String id, String idKey, String children) {
        return present.computeIfAbsent(id, k -> {
            JsonObject x = stub(idKey, id);
            x.add(children, new JsonArray());
            x.add("sharedUser", new JsonArray());
            into.add(x);
            return x;
        });
    }

    private JsonArray shareRows(Diff df, String kind, String id, String key) {
        JsonArray r = new JsonArray();
        if (members.getOrDefault(kind + id, Set.of()).isEmpty()) return r;
        String owner = s(table(kind).get(id), "_u");
        // Create is how the app takes a share row as settled, whether or not it has it.
        for (String p : people(kind, id))
            r.add(fill(df.mark(member(p, owner), key + id + ":" + p, id), "orStatus", df.login ? "Default" : "Create"));
        return r;
    }

    private JsonObject member(String uid, String owner) {
        return person(fill(new JsonObject(), "contactUserId", uid, "isOwner", uid.equals(owner) ? "1" : "0",
                "lastUpdateTime", users.get(uid).lastUpdateTime), uid);
    }

    private JsonObject listView(String uid, JsonObject row, String kind) {
        String id = s(row, kind.equals("l") ? "id" : "shoppingListId");
        return fill(out(row), "isOwner", uid.equals(s(row, "_u")) ? "1" : "0",
                "isShared", members.getOrDefault(kind + id, Set.of()).isEmpty() ? "0" : "1");
    }

    /** A task assigned to the account, as its inbox shows it; referenceId names the sender's task. */
    private JsonObject inboxView(JsonObject t) {
        JsonObject v = fill(out(t), "referenceId", s(t, "taskId"), "reminderId", "0");
        v.add("reminder", new JsonArray());
        v.add("attachment", new JsonArray());
        return v;
    }

    private Map<String, JsonObject> table(String kind) {
        return kind.equals("l") ? lists : shops;
    }

    private List<String> people(String kind, String id) {
        List<String> l = new ArrayList<>();
        JsonObject row = id == null ? null : table(kind).get(id);
        if (row != null) {
            l.add(s(row, "_u"));
            l.addAll(members.getOrDefault(kind + id, Set.of()));
        }
        return l;
    }

    private boolean sees(String uid, String kind, String id) {
        return people(kind, id).contains(uid);
    }

    private boolean related(String a, String b) {
        JsonObject r = relation(a, b);
        return r != null && "1".equals(s(r, "contactStatus"));
    }

    private void touchContacts(User u) {
        Set<String> ids = new HashSet<>(Set.of(u.id));
        for (JsonObject r : contacts.values()) if (u.id.equals(s(r, "userId"))) ids.add(s(r, "contactUserId"));
        for (Map.Entry<String, Set<String>> m : members.entrySet())
            if (m.getValue().contains(u.id)) ids.addAll(people(m.getKey().substring(0, 1), m.getKey().substring(1)));
        touch(ids);
    }

    private void touch(Collection<String> ids) {
        for (String id : ids) if (id != null && users.containsKey(id)) users.get(id).lastUpdateTime = now();
    }

    // ---- helpers ----

    private String now() {
        if (now == null) {
            clock = Math.max(System.currentTimeMillis() / 1000, clock + 1);
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            f.setTimeZone(TimeZone.getTimeZone("GMT"));
            now = f.format(new Date(clock * 1000));
        }
        return now;
    }

    private String nextId() {
        return String.valueOf(++seq);
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private User byEmail(String email) {
        for (User u : users.values()) if (u.settings.get("email").getAsString().equalsIgnoreCase(str(email).trim())) return u;
        return null;
    }

    private void mail(User u, String text) {
        System.out.println("[web service stand-in] mail to " + s(u.settings, "email") + ": " + text);
    }

    private JsonObject add(Map<String, JsonObject> table, String idKey, String owner) {
        JsonObject o = fill(new JsonObject(), idKey, nextId(), "_u", owner);
        table.put(s(o, idKey), o);
        return o;
    }

    private static JsonObject ok(JsonObject restOut) {
        JsonObject e = fill(new JsonObject(), "errorCode", "0", "errorLongDesc", "", "errorShortDesc", "Success");
        JsonObject r = new JsonObject();
        r.add("error", e);
        r.add("restOut", restOut);
        return r;
    }

    private static JsonObject message(String text) {
        return ok(fill(new JsonObject(), "message", text));
    }

    private static JsonObject reply(JsonObject v, JsonObject row, JsonObject in, String idKey, String oldKey) {
        return fill(v, oldKey, s(in, idKey), "orStatus", made(row, in, idKey) ? "Create" : "Update");
    }

    private static JsonObject stub(String idKey, String id) {
        return fill(new JsonObject(), idKey, id, "orStatus", "Delete");
    }

    private static JsonObject fill(JsonObject o, String... kv) {
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    private static JsonObject out(JsonObject o) {
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet())
            if (!e.getKey().startsWith("_")) c.add(e.getKey(), e.getValue().deepCopy());
        return c;
    }

    private static boolean copy(JsonObject from, JsonObject to, String... keys) {
        boolean changed = false;
        for (String k : keys) {
            String v = s(from, k);
            if (v != null && !v.equals(s(to, k))) {
                to.addProperty(k, v);
                changed = true;
            }
        }
        return changed;
    }

    private static void def(JsonObject o, String value, String... keys) {
        for (String k : keys) if (s(o, k) == null) o.addProperty(k, value);
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String str(String v) {
        return v == null ? "" : v;
    }

    private static JsonObject obj(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private static List<JsonObject> arr(JsonObject o, String k) {
        List<JsonObject> l = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(k);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (x.isJsonObject()) l.add(x.getAsJsonObject());
        return l;
    }

    @SuppressWarnings("deprecation")
    private static JsonObject json(String text) {
        try {
            JsonElement e = new JsonParser().parse(text);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> m = new HashMap<>();
        for (String kv : body.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
        return m;
    }

    /** Parts by name; values are kept byte for byte as ISO-8859-1 text. */
    private static Map<String, String> multipart(byte[] body, String type) {
        Map<String, String> m = new HashMap<>();
        String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            Matcher n = PART_NAME.matcher(part.substring(0, h));
            if (!n.find()) continue;
            String v = part.substring(h + 4);
            m.put(n.group(1), v.endsWith("\r\n") ? v.substring(0, v.length() - 2) : v);
        }
        return m;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }
}
