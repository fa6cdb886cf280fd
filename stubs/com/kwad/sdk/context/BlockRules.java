// Stand-in for the SDK class com.kwad.sdk.context.BlockRules, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.context;

public class BlockRules {
    public java.util.List blockedClassNames;
    public java.util.List blockedStackRules;
    public BlockRules() {
    }
    public static class MethodRule {
        public MethodRule() {
        }
    }
}
