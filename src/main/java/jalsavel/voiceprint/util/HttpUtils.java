/*
 * Sends asynchronous POST requests through one shared client, prefixing relative URLs with a base
 * address chosen by two flags.
 */
package jalsavel.voiceprint.util;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.params.HttpProtocolParams;

/**
 * http链接处理类
 */
public final class HttpUtils {

    private static boolean useCnDomain;
    private static boolean useAltDomain;
    private static AsyncHttpClient client = new AsyncHttpClient();

    /**
     * 设置http请求超时
     */
    static {
        client.setTimeout(15000);
        // 15-second timeout; request bodies are sent without first waiting for a 100-continue
        // reply.
        HttpProtocolParams.setUseExpectContinue(client.getHttpClient().getParams(), false);
    }

    /**
     * 获取http链接
     */
    public static String getBaseUrl() {
        // useAltDomain takes priority over useCnDomain.
        if (useAltDomain) {
            return "http://server-one.example:83";
        } else if (useCnDomain) {
            return "http://server-two.example:83";
        } else {
            return "http://server-one.example:83";
        }
    }

    /**
     * 异步post请求
     */
    public static void post(String url, RequestParams parameters, AsyncHttpResponseHandler httpResponseHandler) {
        // A URL with no "http" in it is treated as a path; the response arrives later through the
        // handler.
        if (url.indexOf("http") == -1) {
            url = getBaseUrl() + url;
        }
        FileLogger.info("HTTP POST===url:" + url + "  params:" + parameters);
        client.post(url, parameters, httpResponseHandler);
    }

}
