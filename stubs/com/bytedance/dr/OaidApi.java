// Stand-in for the bundled ad SDK interface com.bytedance.dr.OaidApi, which this repository lacks: one OAID source of a device maker; a is the earlier name of its answer Result.
package com.bytedance.dr;

import android.content.Context;

public interface OaidApi {
    String getName();

    boolean support(Context context);

    Result getOaid(Context context);

    class Result {
        public String oaid;
        public String id;
        public Boolean limitTracking;
    }

    class a extends Result {
        public String a;
        public Boolean b;
    }
}
