/*
 * This is an empty class that is registered through the DRouter @Service annotation as an
 * implementation of CacheService and Feature.
 */
package app.service.impl2;

import app.feature.Feature;
import app.service.api.CacheService;
import app.router.service.api.ServiceFunctionRef;

import com.didi.drouter.annotation.Service;

@Service(cache = 2, function = ServiceFunctionRef.class)
public final class CacheServiceImpl implements CacheService, Feature {
}
