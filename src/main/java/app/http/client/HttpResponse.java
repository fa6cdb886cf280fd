/*
 * Holds the outcome of one request: body bytes, status code, URL, message and timestamp. Fields
 * are public and also exposed through plain getters and setters. Defaults are status 500, empty
 * url and message, timestamp 0 and a null body, so an unfilled instance, like the one
 * HttpHelper.getSync returns on an exception, reads as a failure. toString joins message, status,
 * timestamp and url into one summary string.
 */
package app.http.client;

import app.codec.TextDecoder;
import app.util3.AppUtils;

import com.app.strings.codec.StringDecoder;

public class HttpResponse  {

	public byte[] body;
	public int statusCode = 500;
  public String url = "";
  public String message = "";
  public long timestamp = 0;

	public int getStatusCode() {
		return statusCode;
	}

  public void setUrl(String url) {
    this.url = url;
  }

	public void setMessage(String message) {
		this.message = message;
	}

  
  public void setBody(byte[] b) {
    body = b;
  }
  
  public void setStatusCode(int status_code) {
    this.statusCode = status_code;
  }

  public byte[] getBody() {
    return body;
  }

	public String getMessage() {
		return message;
	}

	public long getTimestamp() {
		return timestamp;
	}

  public String getUrl() {
    return url;
  }

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}


	@Override
	public String toString() {
    
		final StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[] {}, 97));
		sb.append(message).append('\'');
    sb.append(StringDecoder.decode(new byte[] {}, 247));
		sb.append(statusCode);
		sb.append(TextDecoder.decode(new byte[] {}, 46));
		sb.append(timestamp);
		sb.append(TextDecoder.decode(new byte[] {}, 82));
    // AppUtils.appendAndBuild receives the URL together with a closing quote and brace.
    return AppUtils.appendAndBuild(sb, url, '\'', '}');
    
	}

}
