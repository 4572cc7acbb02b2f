// Stand-in for the rankings API (Stats_Parser_US.DOMAIN), which can't be reached here: the same
// GET routes doing the real work on a small data set of its own: top players by trophies, versus
// trophies and legend season, top clans by trophies and versus trophies (location filter, ranks,
// 'after' cursor paging, always a 'paging' key; a row carries the points of its own list only),
// a player or clan by tag (clan members are the players of that clan), and 404 bodies for what it
// doesn't know.
package com.np.stubs;

import com.google.gson.Gson;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.ToIntFunction;

public class RankingsApi {
    static final int PLAYERS = 240;
    static final int CLANS = 24;
    static final String[][] LOCATIONS = {{"32000249", "United States", "US"}, {"32000094", "Germany", "DE"}, {"32000251", "Vietnam", "VN"}};
    static final String PICTURES = "http://127.0.0.1:" + StubServer.PORT + "/coc-units/";

    static class Reply {
        final int status;
        final String body;

        Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    final Gson gson = new Gson();
    final List<Map<String, Object>> players = new ArrayList<>();
    final List<Map<String, Object>> clans = new ArrayList<>();

    RankingsApi() {
        for (int c = 0; c < CLANS; c++) {
            Map<String, Object> clan = new LinkedHashMap<>();
            clan.put("tag", String.format("#CL%05d", c + 1));
            clan.put("name", "Clan " + (c + 1));
            clan.put("type", "inviteOnly");
            clan.put("description", "Clan number " + (c + 1) + ", active every day.");
            clan.put("location", location(c));
            clan.put("badgeUrls", urls("ClanBadge.png"));
            clan.put("clanLevel", 1 + (c * 7) % 20);
            clan.put("warWins", 10 + c * 13);
            clans.add(clan);
        }
        for (int i = 0; i < PLAYERS; i++) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("tag", String.format("#PL%05d", i + 1));
            p.put("name", "Player " + (i + 1));
            p.put("expLevel", 50 + (i * 37) % 200);
            p.put("trophies", 3000 + (i * 7919) % 3000);
            p.put("bestTrophies", 6000 + (i * 31) % 300);
            p.put("versusTrophies", 2000 + (i * 104729) % 3000);
            p.put("attackWins", (i * 17) % 400);
            p.put("defenseWins", (i * 11) % 40);
            p.put("versusBattleWins", (i * 13) % 900);
            p.put("warStars", (i * 19) % 1000);
            p.put("donations", (i * 23) % 3000);
            p.put("donationsReceived", (i * 29) % 2000);
            p.put("role", i % CLANS == 0 ? "leader" : "member");
            p.put("location", location(i));
            p.put("clanIndex", i % CLANS);
            players.add(p);
        }
        // Clan totals come from their members.
        for (int c = 0; c < CLANS; c++) {
            int points = 0, versus = 0, members = 0;
            for (Map<String, Object> p : players) {
                if ((int) p.get("clanIndex") != c) continue;
                points += (int) p.get("trophies") / 2;
                versus += (int) p.get("versusTrophies") / 2;
                members++;
            }
            clans.get(c).put("clanPoints", points);
            clans.get(c).put("clanVersusPoints", versus);
            clans.get(c).put("members", members);
        }
    }

    static Map<String, Object> location(int i) {
        String[] l = LOCATIONS[i % LOCATIONS.length];
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", l[0]);
        m.put("name", l[1]);
        m.put("isCountry", true);
        m.put("countryCode", l[2]);
        return m;
    }

    static Map<String, Object> urls(String picture) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("small", PICTURES + picture);
        m.put("medium", PICTURES + picture);
        return m;
    }

    Reply handle(String path, String rawQuery) {
        Map<String, String> q = query(rawQuery);
        String[] parts = path.split("/");
        if (path.startsWith("/top-players/") && parts.length == 3) {
            return top(players, parts[2], q, false);
        }
        if (path.startsWith("/top-clans/") && parts.length == 3) {
            return top(clans, parts[2], q, true);
        }
        if (path.startsWith("/players/bytag/") && parts.length == 4) {
            Map<String, Object> p = find(players, parts[3]);
            return p == null ? notFound("Player " + parts[3]) : ok(playerDetail(p));
        }
        if (path.startsWith("/clans/bytag/") && parts.length == 4) {
            Map<String, Object> c = find(clans, parts[3]);
            return c == null ? notFound("Clan " + parts[3]) : ok(clanDetail(c));
        }
        return notFound(path);
    }

    Reply ok(Object body) {
        return new Reply(200, gson.toJson(body));
    }

    Reply notFound(String what) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("reason", "notFound");
        error.put("message", what + " not found");
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("statusCode", 404);
        body.put("error", error);
        return new Reply(404, gson.toJson(body));
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    q.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return q;
    }

    static Map<String, Object> find(List<Map<String, Object>> list, String tag) {
        for (Map<String, Object> m : list) {
            if (m.get("tag").equals("#" + tag.replace("#", "").toUpperCase())) return m;
        }
        return null;
    }

    /** The legend trophies of a player in a season ("yyyy-MM"), or 0 when not in legend that season. */
    static int legendTrophies(Map<String, Object> p, String season) {
        int base = (int) p.get("trophies");
        if (base < 5000) return 0;
        return base + Math.floorMod((season + p.get("tag")).hashCode(), 600);
    }

    Reply top(List<Map<String, Object>> source, String list, Map<String, String> q, boolean isClan) {
        String metric;
        if (isClan && list.equals("trophies")) metric = "clanPoints";
        else if (isClan && list.equals("versus")) metric = "clanVersusPoints";
        else if (!isClan && list.equals("trophies")) metric = "trophies";
        else if (!isClan && list.equals("versus")) metric = "versusTrophies";
        else if (!isClan && list.equals("legend")) metric = "legend";
        else return notFound(list);

        String season = q.getOrDefault("seasonId", "");
        String location = q.getOrDefault("location", "global");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> m : source) {
            Map<String, Object> row = new LinkedHashMap<>(m);
            if (metric.equals("legend")) {
                if (legendTrophies(m, season) == 0) continue;
                row.put("trophies", legendTrophies(m, season));
            } else if (!location.equals("global") && !((Map<?, ?>) m.get("location")).get("id").equals(location)) {
                continue;
            }
            rows.add(row);
        }
        final String key = metric.equals("legend") ? "trophies" : metric;
        final String other = key.equals("trophies") ? "versusTrophies" : key.equals("versusTrophies") ? "trophies"
                : key.equals("clanPoints") ? "clanVersusPoints" : "clanPoints";
        ToIntFunction<Map<String, Object>> value = m -> (int) m.get(key);
        rows.sort(Comparator.comparingInt(value).reversed().thenComparing(m -> (String) m.get("tag")));

        int start = 0;
        if (q.containsKey("after")) {
            start = Integer.parseInt(new String(Base64.getUrlDecoder().decode(q.get("after")), StandardCharsets.UTF_8));
        }
        int limit = q.containsKey("limit") ? Integer.parseInt(q.get("limit")) : rows.size();
        int end = Math.min(rows.size(), start + limit);
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = start; i < end; i++) {
            Map<String, Object> row = rows.get(i);
            row.remove(other);
            row.put("rank", i + 1);
            row.put("previousRank", Math.floorMod(((String) row.get("tag")).hashCode() + i, 3) == 0 ? 0 : i + 1 + Math.floorMod(row.get("tag").hashCode(), 5) - 2);
            if (!isClan) {
                row.put("clan", clanRef(clans.get((int) row.remove("clanIndex"))));
            }
            if (metric.equals("legend")) row.remove("location");
            items.add(row);
        }
        Map<String, Object> cursors = new LinkedHashMap<>();
        if (end < rows.size()) {
            cursors.put("after", Base64.getUrlEncoder().encodeToString(String.valueOf(end).getBytes(StandardCharsets.UTF_8)));
        }
        Map<String, Object> paging = new LinkedHashMap<>();
        paging.put("cursors", cursors);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("items", items);
        body.put("paging", paging);
        return ok(body);
    }

    static Map<String, Object> clanRef(Map<String, Object> clan) {
        Map<String, Object> ref = new LinkedHashMap<>();
        for (String k : Arrays.asList("tag", "name", "clanLevel", "badgeUrls")) ref.put(k, clan.get(k));
        return ref;
    }

    Map<String, Object> playerDetail(Map<String, Object> p) {
        Map<String, Object> d = new LinkedHashMap<>(p);
        int i = Integer.parseInt(((String) p.get("tag")).substring(3)) - 1;
        d.put("clan", clanRef(clans.get((int) d.remove("clanIndex"))));
        d.put("townHallLevel", 8 + i % 5);
        d.put("builderHallLevel", 4 + i % 5);
        Map<String, Object> league = new LinkedHashMap<>();
        league.put("id", 29000000 + i % 20);
        league.put("name", (int) p.get("trophies") >= 5000 ? "Legend League" : "Titan League I");
        league.put("iconUrls", urls("League.png"));
        d.put("league", league);
        d.put("troops", items(new String[]{"Barbarian", "Archer", "Wall Wrecker"}, i, "home"));
        d.put("heroes", items(new String[]{"Barbarian King", "Archer Queen"}, i, "home"));
        d.put("spells", items(new String[]{"Lightning Spell", "Healing Spell"}, i, "home"));
        List<Map<String, Object>> achievements = new ArrayList<>();
        achievements.add(achievement("Bigger Coffers", "home", 3, 10 + i % 3, 10));
        achievements.add(achievement("Gold Grab", "home", 2, 50000 + i, 100000));
        achievements.add(achievement("Master Engineering", "builderBase", 1, 2 + i % 4, 8));
        d.put("achievements", achievements);
        if ((int) p.get("trophies") >= 5000) {
            Map<String, Object> legend = new LinkedHashMap<>();
            legend.put("legendTrophies", 100 + i);
            legend.put("previousSeason", season("2026-11", legendTrophies(p, "2026-11"), 100 + i));
            legend.put("bestSeason", season("2026-08", legendTrophies(p, "2026-08") + 50, 50 + i));
            d.put("legendStatistics", legend);
        }
        return d;
    }

    static List<Map<String, Object>> items(String[] names, int i, String village) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int n = 0; n < names.length; n++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", names[n]);
            m.put("level", 1 + (i + n) % 8);
            m.put("maxLevel", 8);
            m.put("village", village);
            list.add(m);
        }
        return list;
    }

    static Map<String, Object> achievement(String name, String village, int stars, int value, int target) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", name);
        m.put("stars", stars);
        m.put("value", value);
        m.put("target", target);
        m.put("info", name + " achievement");
        m.put("village", village);
        return m;
    }

    static Map<String, Object> season(String id, int trophies, int rank) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("rank", rank);
        m.put("trophies", trophies);
        return m;
    }

    /** A clan with its members (the players of that clan, by trophies) and no townHallLevel key. */
    Map<String, Object> clanDetail(Map<String, Object> c) {
        Map<String, Object> d = new LinkedHashMap<>(c);
        int index = clans.indexOf(c);
        List<Map<String, Object>> members = new ArrayList<>();
        for (Map<String, Object> p : players) {
            if ((int) p.get("clanIndex") != index) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            for (String k : Arrays.asList("tag", "name", "role", "expLevel", "trophies", "versusTrophies", "donations", "donationsReceived")) {
                m.put(k, p.get(k));
            }
            Map<String, Object> league = new LinkedHashMap<>();
            league.put("name", (int) p.get("trophies") >= 5000 ? "Legend League" : "Titan League I");
            league.put("iconUrls", urls("League.png"));
            m.put("league", league);
            members.add(m);
        }
        members.sort(Comparator.comparingInt((Map<String, Object> m) -> (int) m.get("trophies")).reversed());
        for (int r = 0; r < members.size(); r++) {
            members.get(r).put("clanRank", r + 1);
            members.get(r).put("previousClanRank", r + 1);
        }
        d.put("memberList", members);
        return d;
    }
}
