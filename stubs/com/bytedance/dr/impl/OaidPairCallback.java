// Stand-in for the bundled ad SDK class com.bytedance.dr.impl.OaidPairCallback, which this repository lacks: the callback reading an OAID and its tracking flag from a maker's service; asks no service.
package com.bytedance.dr.impl;

import com.bytedance.bdtracker.ServiceConnector;

public class OaidPairCallback implements ServiceConnector.ConnectorCallback<Object, Object> {
    public final OaidResolver owner;

    public OaidPairCallback(OaidResolver owner) {
        this.owner = owner;
    }
}
