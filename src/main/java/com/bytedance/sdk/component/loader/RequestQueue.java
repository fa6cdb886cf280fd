/*
 * Merges concurrent requests that share a queue key by parking them in the context's shared
 * waiting map. Later arrivals are only added to the key's list and get no next step here.
 */
package com.bytedance.sdk.component.loader;

import com.bytedance.sdk.component.fetch.core.Request;
import com.alvotec.strings.text.TextDecoder;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public  class RequestQueue extends RouteStep {

  @Override
  public void route(Request request) {

    String tag = request.getQueueKey();
    Map<String, List<Request>> queues = request.getContext().getWaitingMap();
    List<Request> requests = null;
    // The map lock is held only to fetch or create the list, so different keys do not contend
    // while adding.
    synchronized (queues) {
      requests = queues.get(tag);

      if(requests == null) {
        requests = new LinkedList<>();
        queues.put(tag, requests);
      }
    }
    // Adding and checking the size under the list's lock stops two racing requests from both
    // seeing a size of 1.
    synchronized (requests) {
      requests.add(request);
      // only the first request waiting on this key goes on to be loaded
      if(requests.size() <=1) {
        request.setNext(new ResponseRouter());
      }
    }
  }

  @Override
  public String getTypeName() {
    return TextDecoder.decode(new byte[]{}, 37);
  }
}
