// Stand-in for the bundled ad SDK interface com.bytedance.dr.OaidApi, which the first commit lacks: one OAID source of a device maker; Result is the later name of its answer a.
package com.bytedance.dr;

import android.content.Context;

public interface OaidApi {
    String getName();

    boolean support(Context context);

    a getOaid(Context context);

    class a {
        public String a;
    }

    class Result extends a {
        public String oaid;
        public String id;
    }
}
