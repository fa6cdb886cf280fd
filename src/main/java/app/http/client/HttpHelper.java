/*
 * Wraps a shared HTTP client manager behind blocking and callback-style GET and POST calls, with
 * per-instance Config settings. Blocking POSTs build an OkHttp RequestBody (JSON, plain string,
 * raw bytes or form) and most go through sendRequest, which logs and then posts through
 * HttpClientManager. The async variants postJsonAsync, postJsonMapAsync and postFormAsync run the
 * blocking call on TaskExecutor and hand the result to the caller's callback through
 * AdTracker.runOnMainThread. getAsync and postPlainAsync instead hand their work to the manager's
 * own async methods. buildUrl appends query parameters to a URL for the GET paths.
 */
package app.http.client;

import app.assets.AdTracker;
import app.codec.TextDecoder;
import app.executor.TaskExecutor;
import app.util3.AppUtils;

import android.text.TextUtils;
import android.util.Log;

import com.app.strings.codec.StringDecoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class HttpHelper
{
  
  /**
   * Supplies the extra header pairs that buildHeaders copies; the no-arg constructor uses a fresh
   * Config.
   */
  private Config settings;
  
	private OkHttpClient client;
  
  public HttpHelper() {
		settings = new Config();
		initialize();
	}
  
  public HttpHelper(Config settings) {
    this.settings = settings;
    initialize();
  }
  
  /**
   * Obtains the shared manager when the helper is built; the returned instance is discarded, and
   * every request method fetches it again.
   */
  private void initialize() {
    
		HttpClientManager.getInstance();
		
	}

	public Config getSettings() {
		return settings;
	}
  
  /**
   * Logs the URL followed by body.toString() before posting, so the log entry appears even when
   * the request then fails; the manager's result is returned as is.
   */
  private HttpResponse sendRequest(String url, RequestBody body) {

    StringBuilder message = new StringBuilder();
    AppUtils.appendDecoded(new byte[] {}, 147, message, url);
    String body_data1 = message.append(TextDecoder.decode(new byte[] {}, 246)).append(body.toString()).toString();
    
    Log.i(TextDecoder.decode(new byte[] {}, 111), body_data1);
    
    return HttpClientManager.getInstance().postBodySync(url, body);
    
  }

	/**
	 * The blocking postJson runs on a TaskExecutor thread, and only the callback step is moved to
	 * the main thread; a null callback means the request still runs and its response is dropped.
	 */
	public void postJsonAsync(final String url, final String json, final ResponseCallback callback) {

    TaskExecutor.getInstance().execute(new Runnable(){

        @Override
        public void run() {

          final HttpResponse response = postJson(url, json);

          AdTracker.runOnMainThread(new Runnable(){

              @Override
              public void run() {
                if (callback!=null) {
                  callback.onResponse(response);
                }
                
              }

              
            });

        }

      });

	}
  
  /**
   * Unlike the other async posts, no executor or main-thread hop happens here; the manager's async
   * method does the work and the wrapper only skips a null callback.
   */
  public void postPlainAsync(final String url, final String plain_text, final ResponseCallback callback) {
    
    HttpClientManager.getInstance().postStringAsync(url, plain_text, new  ResponseCallback() {
        @Override
        public void onResponse(final HttpResponse response) {
          if (callback != null)
          callback.onResponse(response);
        }
      }, "");
    
  }

	/**
	 * Same pattern as postJsonAsync, with the map turned into a JSON object on the worker thread.
	 */
	public void postJsonMapAsync(final String url, final Map<String, String> data, final ResponseCallback callback) {

		TaskExecutor.getInstance().execute(new Runnable(){

        @Override
        public void run() {

          final HttpResponse response = postJsonMap(url, data);

          AdTracker.runOnMainThread(new Runnable(){

              @Override
              public void run() {
                if (callback!=null) {
                  callback.onResponse(response);
                }
                
              }


            });

        }

      });
    
	}


	/**
	 * Each Config parameter becomes one header in map iteration order, then one fixed header is
	 * always added last.
	 */
	public Headers buildHeaders() {
		Headers.Builder headers = new Headers.Builder();

		for (String key : settings.getParams().keySet()) {
			headers.add(key, settings.getParams().get(key));
		}

		headers.add(TextDecoder.decode(new byte[] {}, 164), StringDecoder.decode(new byte[] {}, 8));

		return headers.build();
	}

	public void postFormAsync(final String url, final Map<String, String> form, final ResponseCallback callback) {

			TaskExecutor.getInstance().execute(new Runnable(){

          @Override
          public void run() {

            final HttpResponse rsp = postFormSync(url, form);

            AdTracker.runOnMainThread(new Runnable(){

                @Override
                public void run() {
                  if (callback != null)
                    callback.onResponse(rsp);
                }


              });

          }

        });

	}

  /**
   * A null map returns the URL unchanged, and so does an empty map, because the loop never runs.
   * With two entries and a URL lacking the first separator, the first entry gets that separator
   * plus key, pair separator and value, and the second gets the joining separator instead. When
   * the URL already contains the first separator, isFirst stays true, the check fails again for
   * each entry, and every entry uses the joining form.
   */
  public static String buildUrl(String url, Map<String,String> params) {

    if (params == null) {
      return url;
    }

    StringBuilder sb = new StringBuilder(url);

    boolean isFirst = true;

    for (Map.Entry<String, String> ent: params.entrySet()) {

      if (isFirst) {

        String sign = TextDecoder.decode(new byte[] {}, 48);
        if (!url.contains(sign)) {

          sb.append(sign);

          sb.append(ent.getKey()).append(StringDecoder.decode(new byte[] {}, 40)).append(ent.getValue());

          isFirst = false;

          continue;
        }

      }

      sb.append(StringDecoder.decode(new byte[] {}, 80)).append(ent.getKey()).append(StringDecoder.decode(new byte[] {}, 184)).append(ent.getValue());

    }

    return sb.toString();
  }

  public void getAsyncWithParams(String url, Map<String,String> params, final ResponseCallback callback) {

    getAsync(buildUrl(url, params), callback);


  }

  public void getAsync(String url, final ResponseCallback callback) {

    HttpClientManager.getInstance().getStringAsync(url, null, new ResponseCallback() {

        @Override
        public void onResponse(final HttpResponse response) {

          if (callback != null) {
            callback.onResponse(response);
          }

        }
      }, "");

  }
  
  public HttpResponse get(String url) {
    
    return getSync(url, null);
    
  }
  
  /**
   * Any exception from the manager becomes a default HttpResponse (status 500, null body), so
   * callers never see the exception.
   */
  public HttpResponse getSync(String url, Map<String,String> params) {
    
    HttpResponse response;
    try {
      response = HttpClientManager.getInstance().getStringSyncWithParams(url, params);
    } catch ( Exception e ) {
      response = new HttpResponse();
    } 
    
    return response;
    
  }

	/**
	 * A null form is sent as an empty body. Entries whose key or value is null or empty are
	 * silently left out, since TextUtils.isEmpty treats null as empty.
	 */
	public HttpResponse postFormSync(String url, Map<String, String> form) {

		FormBody.Builder params = new FormBody.Builder();

		if ( form == null ) {

			form = new HashMap<String, String> ();

		}

		Set<Map.Entry<String, String>> dataSet = form.entrySet();
		Iterator<Map.Entry<String, String>> it = dataSet.iterator();

		while  ( it.hasNext() ) {
			Map.Entry<String, String> entry = it.next();
			String key = entry.getKey();
			String rawValue = entry.getValue();
			String value = rawValue;

			if ( !TextUtils.isEmpty ( key ) && !TextUtils.isEmpty ( value ) ) {
				params.add ( key , value );
			}

		}

		return HttpClientManager.getInstance().postBodySync(url, params.build());

	}

	/**
	 * The map's entries become JSON string members before being sent through postJson.
	 */
	public HttpResponse postJsonMap(String url, Map<String, String> data) {
		JSONObject json_data = new JSONObject(data);
		return postJson(url, json_data.toString());
	}

  public HttpResponse postString(String url, String data) {

    String body_type = StringDecoder.decode(new byte[] {}, 156);
    return sendRequest(url, RequestBody.create(MediaType.parse(body_type), data));
    
  }

  /**
   * The string is encoded with the platform default charset before being wrapped as the body.
   */
  public HttpResponse postBytes(String url, String data) {

    String body_type = StringDecoder.decode(new byte[] {}, 97);

    return sendRequest(url, RequestBody.create(MediaType.parse(body_type), data.getBytes()));

  }

	public HttpResponse postJson(String url, String json_data) {

		String body_type = StringDecoder.decode(new byte[] {}, 154);

    return sendRequest(url, RequestBody.create(MediaType.parse(body_type), json_data));
    
    
	}
  
  public static interface ResponseCallback {
    
    public void onResponse(HttpResponse response);
  
  }

}
