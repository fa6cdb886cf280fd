package app.service.impl;

/** A service that the app's service factory (app.core.providers) creates; like its siblings in app.service.impl2 it holds no members. */
public final class ServiceImplG {
}
