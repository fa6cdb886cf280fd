package app.runtime.core.service.api

/** The service that the start task com.cytezo.StartupTask looks up by its (hidden) route path; it calls no member of it. */
interface CacheEntryType
