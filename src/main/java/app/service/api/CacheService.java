/*
 * CacheService is an empty interface with no methods; CacheServiceImpl implements it.
 */
package app.service.api;

public interface CacheService {
}
