/*
 * Sends form-encoded HTTPS POST or GET requests described by an HttpTaskHelper and writes the
 * outcome (status code, body text, error message, stream) back into that helper. executeAsync
 * hands the helper to HttpTaskRunner, whose background thread calls performRequest. performRequest
 * installs a default TLS socket factory once per process, encodes the parameters with
 * encodeParams, reads the reply through readResponse and returns the same helper for the listener.
 * Failures are never thrown to the caller: they end up in the helper's error field, with the
 * status code still -1 if no response code was obtained.
 */
package fi.eldelin.fuugo.common.net;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Utilities to perform HTTP requests.
 */
public final class HttpUtils {
    private HttpUtils() {}

    /**
     * These static flags are shared by every request in the process. Each one is set after the
     * first attempt even if init threw, so a failed install is not retried.
     */
    private static boolean s_sslContextInstalled = false;
    private static boolean s_hostnameVerifierInstalled = false;

    /**
     * Installs the default TLS socket factory used by HTTPS connections.
     */
    private static void installTrustManagers() {
        // After the first call both blocks are skipped, so later requests reuse the socket factory
        // already set on HttpsURLConnection.
        if (s_sslContextInstalled == false) {

            try {
                SSLContext sc = SSLContext.getInstance("TLS");
                // null trust managers select the platform's default certificate validation
                sc.init(null, null, new java.security.SecureRandom());
                HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
            } catch (Exception e) {
                e.printStackTrace();
            }

            s_sslContextInstalled = true;
        }
        if (s_hostnameVerifierInstalled == false) {
            try {
                SSLContext context = SSLContext.getInstance("TLS");
                context.init(null, null, new SecureRandom());
                HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
            } catch (Exception e) {
                e.printStackTrace();
            }
            s_hostnameVerifierInstalled = true;
        }
    }

    /**
     * Returns at once; the filled-in helper reaches its listener later, on the UI thread, through
     * HttpTaskRunner.onPostExecute.
     */
    public static void executeAsync(HttpTaskHelper helper) {
        HttpTaskRunner task = new HttpTaskRunner();
        task.execute(helper);
    }

    /**
     * Lines are joined without separators, so a body of "a\nb" is stored as "ab". Closing the
     * reader also closes istream, so the stream passed to setStream has already been read to the
     * end. On a read error the body keeps its previous value, which is "" for a new helper, and the
     * error is recorded.
     */
    private static void readResponse(HttpTaskHelper helper, InputStream istream) {

        // A null stream leaves the body and error untouched.
        if (istream != null) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(istream));

            StringBuilder result = new StringBuilder();

            String str;

            try {
                while ((str = reader.readLine()) != null) {
                    result.append(str);
                }
                reader.close();

                String body = result.toString();
                helper.setBody(body);
                helper.setStream(istream);

            } catch (IOException e) {
                String msg = "start() - ERROR - failed to read result: " + e.getMessage();
                helper.setError(msg);
            } catch (Exception e) {
                String msg = "start() - ERROR: " + e.getMessage();
                helper.setError(msg);
            }
        }
    }

    /**
     * Names are appended as given, while values are URL-encoded with the platform default charset.
     * For params [("q","a b"),("n","1")] this appends "q=a+b&n=1". An empty list appends nothing,
     * and a null value throws, which performRequest records as the error.
     */
    private static void encodeParams(HttpTaskHelper helper, StringBuffer sb) {
        List<NameValuePair> params = helper.getParams();

        for (int i = 0; i < params.size(); i++) {

            NameValuePair nvp = (NameValuePair) params.get(i);
            String name = nvp.getName();
            String value = URLEncoder.encode(nvp.getValue());

            if (i > 0) {
                sb.append("&");
            }

            sb.append(name);
            sb.append("=");
            sb.append(value);
        }
    }

    static HttpTaskHelper performRequest(HttpTaskHelper helper) {
        String msg = "start() - " + helper;

        try {

            // The enum has only these two values, so every helper takes one of the two branches.
            if (helper.getMethod() == Method.POST_HTTPS) {
                HttpUtils.installTrustManagers();

                HttpsURLConnection urlc = (HttpsURLConnection) new URL(helper.getUrl())
                        .openConnection();

                urlc.setDoInput(true);
                urlc.setDoOutput(true);
                urlc.setChunkedStreamingMode(0); // use the default value
                urlc.setRequestMethod("POST");

                StringBuffer sb = new StringBuffer();
                encodeParams(helper, sb);

                // The encoded form is plain ASCII, so its byte count equals its character count,
                // e.g. 9 for "q=a+b&n=1".
                int contentLength = sb.toString().getBytes().length;

                urlc.setRequestProperty("Content-Length", "" + Integer.toString(contentLength));
                urlc.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

                DataOutputStream wr = new DataOutputStream(urlc.getOutputStream());
                wr.writeBytes(sb.toString());
                wr.flush();
                wr.close();

                msg = "getHttpInputStream() - form params: " + sb.toString();

                // Reading the response code sends the request and waits for the reply. An
                // IOException here leaves the status at -1 and goes to the outer catch.
                int sc = urlc.getResponseCode();
                helper.setStatusCode(sc);

                try {
                    // For an error status such as 404, getInputStream throws. The status code is
                    // already stored, and the outer catch records the exception message as the
                    // error.
                    readResponse(helper, urlc.getInputStream());
                } finally {
                    urlc.disconnect();
                }

            } else if (helper.getMethod() == Method.GET_HTTPS) {
                installTrustManagers();

                StringBuffer sb = new StringBuffer();

                sb.append(helper.getUrl());
                sb.append("?");
                HttpUtils.encodeParams(helper, sb);

                msg = "getHttpInputStream() - url params: " + sb.toString();

                HttpsURLConnection urlc = (HttpsURLConnection) new URL(sb.toString())
                        .openConnection();

                urlc.setDoInput(true);
                urlc.setChunkedStreamingMode(0); // use the default value

                int sc = urlc.getResponseCode();
                helper.setStatusCode(sc);

                try {
                    readResponse(helper, urlc.getInputStream());
                } finally {
                    // Close the connection
                    urlc.disconnect();
                }
            }

        } catch (Exception e) {
            // Only the exception message is kept, which can be null, so a failed request can show
            // error null together with a status other than 200.
            helper.setError(e.getMessage());
            msg = "" + e.getMessage();
        }

        return helper;
    }

    public enum Method {
        POST_HTTPS, GET_HTTPS
    };

    public interface HttpTaskListener {
        public void onTaskFinished(HttpTaskHelper helper);
    }

    /**
     * Carries a request's inputs (url, method, params, listener) and its results. The caller
     * creates and configures it, performRequest fills in the results on the background thread, and
     * the listener reads them on the UI thread.
     */
    public final static class HttpTaskHelper {
        private final String url;
        private final Method method;

        /**
         * Raw list holding BasicNameValuePair entries in insertion order. Duplicate keys are kept
         * and are all sent.
         */
        private List params;
        private String body;
        private String error;
        private int statusCode;
        private HttpTaskListener listener;
        private InputStream stream;

        public HttpTaskHelper(String url, Method method) {
            this.url = url;
            this.method = method;

            this.params = new ArrayList();
            this.body = "";
            this.error = null;
            // -1 means no response code was obtained.
            this.statusCode = -1;
            this.listener = null;
            this.stream = null;
        }

        public void addParam(String key, String value) {
            params.add(new BasicNameValuePair(key, value));
        }

        public List getParams() {
            return this.params;
        }

        public String getUrl() {
            return this.url;
        }

        final void setError(String error) {
            this.error = error;
        }

        public String getBody() {
            return this.body;
        }

        public Method getMethod() {
            return this.method;
        }

        final String getError() {
            return this.error;
        }

        public int getStatusCode() {
            return this.statusCode;
        }

        final void setStatusCode(int sc) {
            this.statusCode = sc;
        }

        final HttpTaskListener getListener() {
            return this.listener;
        }

        public void setListener(HttpTaskListener listener) {
            this.listener = listener;
        }

        public void setStream(InputStream is) {
            this.stream = is;
        }

        public void setBody(String body) {
            this.body = body;
        }

        /**
         * Closes the stored response stream if there is one, and also drops the listener so this
         * helper no longer references it.
         */
        public void closeStream() {
            if (this.stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            this.listener = null;
        }

        @Override
        public String toString() {
            StringBuffer sb = new StringBuffer();
            sb.append("HttpTaskHelper@url=");
            sb.append(this.url);
            sb.append(", method=");
            sb.append(this.method);
            sb.append(", status=");
            sb.append(this.statusCode);
            sb.append(", params=");

            if (this.params.size() > 0) {
                for (int i = 0; i < this.params.size(); i++) {
                    NameValuePair nvp = (NameValuePair) this.params.get(i);

                    sb.append(nvp);

                    if (i != this.params.size() - 1) {
                        sb.append(", ");
                    }
                }
            }
            return sb.toString();
        }
    }
}
