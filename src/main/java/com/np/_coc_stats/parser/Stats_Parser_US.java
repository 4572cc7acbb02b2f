/*
 * Builds ranking and lookup requests for players and clans, runs them on one shared OkHttp client
 * and turns each JSON body into an Api_Stats_Res_US. get_top and get_stat_by_tag only assemble the
 * URL and pass it to getData, which picks the model to decode by searching the body for marker
 * keys. A caller reading a paged list can take get_paging_after from a result and pass it back as
 * afterPaging. get_map_cf does its own request and returns a MapCf_Json or null.
 */
package com.np._coc_stats.parser;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.np._coc_stats.mgr.Stats_Category_Mgr;
import com.np._coc_stats.mgr.Stats_Json_Mgr;
import com.np._coc_stats.models.us.Clan;
import com.np._coc_stats.models.us.Player;
import com.np._coc_stats.models_res_rank.Api_Stats_Res_US;
import com.np._common.Keys;
import com.np.appkit.models.jsons.MapCf_Json;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.TlsVersion;

public class Stats_Parser_US {

    /**
     * Base address, read from a system property with a built-in default.
     */
    static final   String          DOMAIN  = System.getProperty("Stats_Parser_US.DOMAIN", "https://api.rankboard.example");
    static         ConnectionSpec spec    = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
            .tlsVersions(TlsVersion.TLS_1_2)
            .cipherSuites(
                    CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                    CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                    CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256)
            .build();
    /**
     * One client shared by all calls: 15 seconds to connect or write, 30 seconds to read.
     */
    static         OkHttpClient    client  = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * Runs the request on the calling thread, so it must not be called where blocking is
     * forbidden.
     */
    static Api_Stats_Res_US getData(Request request) {
        Api_Stats_Res_US result = new Api_Stats_Res_US();
        Gson             gson   = new Gson();
        try {
            Response response = client.newCall(request).execute();
            String   json     = response.body().string();
            // An empty body returns the default result, with isSuccessful false and no model set.
            if (TextUtils.isEmpty(json)) {
                Log.e("coc_kit", "___json ===> is NULL" + "__________url:" + "" + request.url());
                return result;
            }
            boolean isSuccessful = response.isSuccessful();
            String  logMessage   = "__isSuccessful: " + isSuccessful;

            // the response kind is picked from the keys present in the json
            if (json.contains("\"statusCode\":") && json.contains("\"error\":")) {
                result = gson.fromJson(json, Api_Stats_Res_US.class);
            } else if (json.contains("\"items\":") && json.contains("\"paging\":")) {
                result = gson.fromJson(json, Api_Stats_Res_US.class);
                if (result.items == null) {
                    logMessage += "---> list === NULLLLLL";
                }
            } else if (json.contains("\"townHallLevel\":")) {

                Player item = gson.fromJson(json, Player.class);
                if (item == null) {
                    logMessage += "---> player === NULLLLLL";
                }
                result.player = item;
            } else if (json.contains("\"badgeUrls\":")) {

                Clan item = gson.fromJson(json, Clan.class);
                if (item == null) {
                    logMessage += "---> clan === NULLLLLL";
                }
                result.clan = item;
            }
            // Set after decoding, so it follows the HTTP status even when an error body held its
            // own fields.
            result.isSuccessful = isSuccessful;
            Log.e("coc_kit", logMessage + "___________url:" + "" + request.url());
        } catch (IOException e) {
            Log.e("coc_kit", "____load data throw IOException: " + e.getMessage() + "__________url:" + "" + request.url());
        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
            Keys.reportCrash(e);
            Log.e("coc_kit", "____load data throw e: " + e.getMessage() + "__________url:" + "" + request.url());
        }
        return result;
    }

    /**
     * A type matching none of the ids keeps the default player trophies path, and each later
     * matching test overrides the URL.
     */
    public static Api_Stats_Res_US get_top(int type, String locationID, String legendId, String seasonId, String afterPaging, int limit) {
        String url = DOMAIN + "/top-players/trophies";
        if (type == Stats_Category_Mgr.id_player_trophies_ranking) {
            url = DOMAIN + "/top-players/trophies";
        }
        if (type == Stats_Category_Mgr.id_player_versus_trophies_ranking) {
            url = DOMAIN + "/top-players/versus";
        }
        if (type == Stats_Category_Mgr.id_player_legend_trophies_ranking) {
            url = DOMAIN + "/top-players/legend";
            // Without a season picked, the last finished one is asked for.
            if (TextUtils.isEmpty(seasonId))
                seasonId = Stats_Json_Mgr.get_curr_season();
            // Legend rankings are always requested with location global, whatever location was
            // passed.
            locationID = null;
        }

        if (type == Stats_Category_Mgr.id_clan_versus_trophies_ranking) {
            url = DOMAIN + "/top-clans/versus";
        }
        if (type == Stats_Category_Mgr.id_clan_trophies_ranking) {
            url = DOMAIN + "/top-clans/trophies";
        }

        // A null or empty location becomes global, so the location parameter is always sent.
        locationID = TextUtils.isEmpty(locationID) ? "global" : locationID;
        HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
        builder.addQueryParameter("location", "" + locationID);
        // legendId, seasonId and after are sent only when non-empty, and limit only when positive,
        // so a limit of 0 lets the server pick the page size.
        if (!TextUtils.isEmpty(legendId))
            builder.addQueryParameter("legendId", "" + legendId);
        if (!TextUtils.isEmpty(seasonId))
            builder.addQueryParameter("seasonId", "" + seasonId);
        if (!TextUtils.isEmpty(afterPaging))
            builder.addQueryParameter("after", "" + afterPaging);
        if (limit > 0)
            builder.addQueryParameter("limit", "" + limit);

        Request request = new Request.Builder().url(builder.build()).build();
        return getData(request);
    }

    /**
     * Every # is stripped before the tag goes into the path, so #ABC becomes ABC; type chooses
     * between the clan and player lookups.
     */
    public static Api_Stats_Res_US get_stat_by_tag(String tag, int type) {
        String tag_no = tag.replace("#", "");
        String url    = "";
        if (type == Stats_Category_Mgr.id_clan_stat) {
            url = DOMAIN + "/clans/bytag/" + tag_no;
        }
        if (type == Stats_Category_Mgr.id_player_stat) {
            url = DOMAIN + "/players/bytag/" + tag_no;
        }
        HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();

        Request request = new Request.Builder().url(builder.build()).build();
        return getData(request);
    }

    /**
     * Fetches the map configuration from a fixed address and decodes the whole body; a caught
     * failure returns null, and only general exceptions are reported through Keys.reportCrash.
     */
    public static MapCf_Json get_map_cf() {
        try {
            Gson gson = new Gson();

            HttpUrl.Builder builder = HttpUrl.parse("https://www.rankboard.example/api-maps/config").newBuilder();

            Request request = new Request.Builder().url(builder.build()).build();

            Response response = client.newCall(request).execute();

            return gson.fromJson(response.body().string(), MapCf_Json.class);
        } catch (IOException e) {
        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
            Keys.reportCrash(e);
        }
        return null;
    }

}
