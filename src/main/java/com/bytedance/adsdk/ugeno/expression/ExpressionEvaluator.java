/*
 * Resolves a templated string against JSON data. When the input has the decoded prefix and suffix,
 * the text between them is looked up in the ExpressionRegistry held by the ImageLoader singleton,
 * and the match is applied to data. In every other case, including any thrown error, the input
 * comes back unchanged.
 */
package com.bytedance.adsdk.ugeno.expression;

import app.codec.text.runtime.decoder.TextDecoder;

import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.ImageLoader;
import com.bytedance.sdk.component.utils.LogUtils2;

import org.json.JSONObject;

public class ExpressionEvaluator {
    public static String evaluate(String expression, JSONObject data) {
        if (TextUtils.isEmpty(expression) || data == null) {
            return expression;
        }

        try {
            if (expression.startsWith(TextDecoder.decodeText(new byte[]{}, 65)) && expression.endsWith(TextDecoder.decodeText(new byte[]{}, 91))) {
                ImageLoader loader = ImageLoader.getInstance();
                ExpressionRegistry registry = loader.getExpressionRegistry();
                if(registry == null) {
                    return expression;
                }

                // 提取表达式内容
                String exprContent = expression.substring(2, expression.length()-1);

                ExpressionRegistry.Expression expr = registry.find(exprContent);
                if(expr == null) {
                    return expression;
                }

                // 执行表达式
                return (String) expr.apply(data);
            }
            return expression;
        } catch (Throwable t) {
            LogUtils2.log(t);
            return expression;
        }
    }
}
