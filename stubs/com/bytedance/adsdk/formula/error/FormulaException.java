// Stands in for the ad SDK class com.bytedance.adsdk.formula.error.FormulaException, which this repository does not hold: a formula that cannot be parsed.
package com.bytedance.adsdk.formula.error;

public class FormulaException extends RuntimeException {
    public FormulaException(String formula, Throwable cause) {
        super(formula, cause);
    }
}
