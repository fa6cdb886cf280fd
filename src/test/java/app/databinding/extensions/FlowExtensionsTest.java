package app.databinding.extensions;

import static org.junit.Assert.assertEquals;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import org.junit.Test;

public class FlowExtensionsTest {
    // Two emits in a row leave the flow holding the later value.
    @Test
    public void laterEmitIsTheValueHeld() {
        MutableStateFlow<Integer> flow = StateFlowKt.MutableStateFlow(0);
        FlowExtensionsKtKt.emitValue(flow, 1);
        FlowExtensionsKtKt.emitValue(flow, 2);
        assertEquals(Integer.valueOf(2), flow.getValue());
    }
}
