/*
 * Calls DataMgr.getListAll on a background thread, which for the Clash flavor fills its static
 * cache ahead of use; the result is discarded and completion does nothing.
 */
package com.np._data;

import android.content.Context;
import android.os.AsyncTask;

public class LoadDataTask extends AsyncTask<Void, Void, Void> {

    Context context;

    public LoadDataTask(Context context) {
        this.context = context;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        DataMgr.getListAll(context);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
    }
}
