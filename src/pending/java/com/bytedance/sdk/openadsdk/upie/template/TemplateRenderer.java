package com.bytedance.sdk.openadsdk.upie.template;

import shared.util.text.codec.bytes.StringDecoder;

import android.text.TextUtils;

import com.app.text.codec.TextDecoder;
import com.bytedance.adsdk.formula.FunctionRegistry;
import com.bytedance.adsdk.formula.parser.FormulaParser;
import com.bytedance.adsdk.script.call.MethodCall;
import com.bytedance.sdk.component.utils.LogUtils2;

import org.json.JSONObject;

/**
 * 模版渲染引擎
 */
public class TemplateRenderer {

    /**
     * 在给定的数据上下文中渲染模板
     *
     * @param template 模板
     * @param data     数据
     * @return 模板数据
     */
    public static String render(String template, JSONObject data) {
        if (TextUtils.isEmpty(template) || data == null) {
            return template;
        }

        try {
            // 检查是否是表达式
            if (template.startsWith(TextDecoder.decode(new byte[]{}, 69)) && template.endsWith(StringDecoder.decode(new byte[]{}, 183))) {
                String expression = template.substring(2, template.length() - 1);
                FormulaParser formula = FormulaParser.parse(expression);
                if (formula == null) {
                    return template;
                }
                Object result = formula.evaluate(data);
                if (result instanceof String) {
                    return (String) result;
                } else if (result instanceof MethodCall) {
                    result = FunctionRegistry.evaluate((MethodCall) result);
                    return String.valueOf(result);
                } else {
                    return String.valueOf(result);
                }
            } else {
                return template;
            }
        } catch (Throwable throwable) {
            LogUtils2.logThrowable(throwable);
        }
        return template;
    }

}
