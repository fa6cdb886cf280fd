package app.host.activity;

public interface Callback2 {}
