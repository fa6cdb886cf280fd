/*
 * Supplies a Hook implementation that DRouter registers through its @Service annotation with cache
 * set to 2.
 */
package app.cache.service;

import androidx.lifecycle.MutableLiveData;

import com.didi.drouter.annotation.Service;

import app.hooks2.Hook;

@Service(cache = 2,function = Hook.class)
public final class CacheService implements Hook {

	public CacheService() {
		new MutableLiveData<>();
		new MutableLiveData<>();
		new MutableLiveData<>();
	}
}
