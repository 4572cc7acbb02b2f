// Stand-in for the rankings API (filled in with the rankings issue).
package com.np.stubs;

public class RankingsApi {
    static class Reply {
        final int status;
        final String body;

        Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    Reply handle(String path, String query) {
        return new Reply(404, "{\"statusCode\":404,\"error\":{\"reason\":\"notFound\",\"message\":\"Not found\"}}");
    }
}
