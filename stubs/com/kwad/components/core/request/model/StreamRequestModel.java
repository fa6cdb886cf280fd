// Stand-in for the SDK class com.kwad.components.core.request.model.StreamRequestModel, which this repository lacks: only the members its callers use.
package com.kwad.components.core.request.model;

public class StreamRequestModel {
    public StreamRequestModel() {
    }
    public static class StreamParams {
        public int currentVolume;
        public int maxVolume;
        public int minVolume;
        public int streamType;
        public StreamParams() {
        }
    }
}
