/*
 * This is an empty class that is registered through the DRouter @Service annotation as the
 * implementation of ServiceMarker.
 */
package app.service.impl2;

import app.service.api.ServiceMarker;
import app.router.service.api.ServiceFunctionRef;

import com.didi.drouter.annotation.Service;

@Service(cache = 2, function = ServiceFunctionRef.class)
public final class ServiceMarkerImpl implements ServiceMarker {
}
