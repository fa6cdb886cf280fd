// Stand-in for the bundled ad SDK interface com.bytedance.sdk.component.net.core.Callback (told of an async call's end), which this repository lacks: only the members its callers use.
package com.bytedance.sdk.component.net.core;

import java.io.IOException;

public interface Callback {
    void onFailure(Call call, IOException e);

    void onResponse(Call call, Response response) throws IOException;
}
