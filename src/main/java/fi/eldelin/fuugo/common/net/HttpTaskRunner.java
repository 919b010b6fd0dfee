/*
 * Runs one HttpTaskHelper request on the AsyncTask background thread through
 * HttpUtils.performRequest, then hands the same helper back on the UI thread to the listener set
 * on it. The listener is called on success and failure alike, so it must check the status code and
 * error itself.
 */
package fi.eldelin.fuugo.common.net;

import android.os.AsyncTask;

import fi.eldelin.fuugo.common.net.HttpUtils.HttpTaskHelper;
import fi.eldelin.fuugo.common.net.HttpUtils.HttpTaskListener;

/**
 * Internal asynchronous task runner.
 */
final class HttpTaskRunner extends AsyncTask {
    @Override
    protected Object doInBackground(Object[] params) {
        // params[0] is the helper passed by HttpUtils.executeAsync, and performRequest returns
        // that same object as the result.
        return HttpUtils.performRequest((HttpTaskHelper) params[0]);
    }

    @Override
    protected void onPostExecute(Object result) {
        HttpTaskHelper helper = (HttpTaskHelper) result;

        String msg = "taskFinished() - " + helper;

        HttpTaskListener listener = helper.getListener();

        if (listener != null) {
            if (helper.getStatusCode() != 200) {
                if (helper.getError() != null) {
                    msg = "... failed: " + helper.getError();
                }
            }
            // Reached for any status code. With no listener the result is dropped.
            listener.onTaskFinished(helper);
        }
    }
}
