/*
 * Describes a parameter tree as JSON-mappable data and turns its group entries into live Java
 * values. A ParamGroup's getValues walks its entries in order. Each ParamEntry either parses
 * strings into a boxed primitive or String (one value or a list), or creates a class by name and
 * fills its fields from child entries, recursing through getValue. A parent writes its new
 * instance into each child's target before evaluating that child, so target is state set during
 * resolution. Failures are logged and give null rather than throwing.
 */
package com.kwad.sdk.m.param;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.guard.strings.codec.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.JsonModel;
import com.kwad.sdk.utils.ReflectUtils;
import app.network.log.AppLog;
import runtime.util.text.codec.impl.TextDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * 可 JSON 序列化的反射参数描述。
 * <p>{@link #nextParam} 指向嵌套的下一级参数，{@link #groupParam} 描述一组参数条目。
 */
@KsJson
public class ReflectParam extends JsonModel {

    public static final String TAG = StringDecoder.decode(new byte[]{}, 134) + ReflectParam.class.getSimpleName();

    public Object value;

    public String expression;

    public String label;

    public boolean flag;

    @NonNull
    public String path;

    public ParamGroup groupParam;

    public ReflectParam nextParam;

    /**
     * Emptiness is recursive: a non-null nextParam or groupParam counts as content only when it is
     * itself non-empty, and flag never affects the result. For example, with value null, every
     * string empty and a nextParam whose only setting is flag=true, the result is true.
     */
    public final boolean isEmpty() {
        if (value != null) {
            return false;
        }
        if (!TextUtils.isEmpty(expression)) {
            return false;
        }
        if (!TextUtils.isEmpty(label)) {
            return false;
        }
        if (!TextUtils.isEmpty(path)) {
            return false;
        }
        if (groupParam != null && !groupParam.isEmpty()) {
            return false;
        }
        return nextParam == null || nextParam.isEmpty();
    }

    /**
     * 参数条目组。
     */
    @KsJson
    public static class ParamGroup extends JsonModel {
        public String name;

        public List<ParamEntry> entries;

        public Object[] values;

        public boolean hasNext;

        /**
         * values is checked only for null, so an empty array still makes the group non-empty;
         * hasNext is ignored.
         */
        public final boolean isEmpty() {
            if (!TextUtils.isEmpty(name)) {
                return false;
            }
            if (entries != null && !entries.isEmpty()) {
                return false;
            }
            return values == null;
        }

        /**
         * 依次解析 {@code entries} 中各条目的值并打包为数组。
         *
         * @return 参数值数组；{@code entries} 为空时返回 {@code null}
         */
        public Object[] getValues() {
            // Entries are resolved again on every call and the values field is not used. Index i
            // of the result matches index i of entries, and null entry values stay in their slots.
            if (entries != null && !entries.isEmpty()) {
                Object[] vs = new Object[entries.size()];
                for (int i = 0; i < entries.size(); i++) {
                    vs[i] = entries.get(i).getValue();
                }
                return vs;
            }
            return null;
        }
    }

    /**
     * 单个参数的描述条目。
     * <p>{@code type} 或 {@code elementType} 非空时按值解析（单值或列表）；
     * 否则通过 {@code className} 反射创建实例，并按 {@code children} 设置字段。
     */
    @KsJson
    public static class ParamEntry extends JsonModel {

        public String className;

        public List<ParamEntry> children = new ArrayList<>();

        /**
         * 父条目反射创建的实例，作为子条目设置字段时的目标对象。
         */
        public Object target;

        /**
         * 作为父条目的 children 时，此条目值对应的字段名。
         */
        public String fieldName;

        public String type;

        public String elementType;

        public String rawValue;

        public List<String> rawValues;

        /**
         * Rebuilt by each list-mode resolve and holds only the items that parsed to non-null.
         */
        public List<Object> resolvedValues;

        /**
         * 获取此参数条目的最终值。
         *
         * @return 解析后的参数值
         */
        public Object getValue() {
            // The mode is chosen here: when type and elementType are both empty, the instance is
            // built by reflection. Otherwise the value is parsed, and a non-empty elementType
            // takes precedence over type.
            if (TextUtils.isEmpty(type) && TextUtils.isEmpty(elementType)) {
                return instantiate();
            }
            return resolveList();
        }

        /**
         * 通过 className 创建目标实例，并根据 children 设置字段值。
         *
         * @return 构造完成的实例对象
         */
        private Object instantiate() {
            Object object = null;
            try {
                if (TextUtils.isEmpty(className)) {
                    Logger2.w(TAG, StringDecoder.decode(new byte[]{}, 152));
                    return null;
                }
                object = ReflectUtils.newInstance(className);
                Logger2.d(TAG, TextDecoder.decode(new byte[]{}, 230) + className + TextDecoder.decode(new byte[]{}, 108) + object);

                // Each child gets target set before it is evaluated. A failure in one child, such
                // as a bad field name or a parse error, is logged and skipped, so the remaining
                // children are still applied.
                if (children != null && !children.isEmpty()) {
                    for (ParamEntry child : children) {
                        child.target = object;
                        Logger2.d(TAG, TextDecoder.decode(new byte[]{}, 75) + child.target);

                        try {
                            Object childValue = child.getValue();
                            ReflectUtils.setField(child.target, child.fieldName, childValue);
                        } catch (Exception e) {
                            Logger2.d(TAG, AppLog.stackTraceToString(e));
                        }
                    }
                }
            } catch (Exception e) {
                // An exception from newInstance lands here and leaves object null. Child errors
                // are caught inside the loop instead, so a constructed instance is still returned.
                Logger2.d(TAG, AppLog.stackTraceToString(e));
            }

            Logger2.d(TAG, StringDecoder.decode(new byte[]{}, 207) + object);

            return object;
        }

        /**
         * 解析列表或单值参数。
         * <ul>
         *   <li>elementType 为空（单值模式）→ 返回 parseValue(type, rawValue)</li>
         *   <li>elementType 非空（列表模式）→ 返回解析后的对象列表</li>
         * </ul>
         */
        private Object resolveList() {
            if (TextUtils.isEmpty(elementType)) {
                return parseValue(type, rawValue);
            }

            resolvedValues = new ArrayList<>();
            // List mode expects rawValues to be non-null.
            for (String rawItem : rawValues) {
                Object value = parseValue(elementType, rawItem);
                // Items with an unsupported type or a failed parse come back null and are dropped,
                // so the list can be shorter than rawValues. For example, Integer items "1", "x"
                // and "3" give [1, 3].
                if (value != null) {
                    resolvedValues.add(value);
                }
            }
            return resolvedValues;
        }

        /**
         * 根据类全名将字符串解析为对应的基本类型值。
         * <p>支持的类型：Integer、Long、Float、Boolean、Double、String。
         * 不支持的类型或解析失败时返回 null。</p>
         *
         * @param className  目标类型的全限定类名
         * @param stringValue 待转换的字符串
         * @return 转换后的值，无法识别时返回 null
         */
        private static Object parseValue(String className, String stringValue) {
            Object object = null;
            try {
                // className must be fully qualified, such as java.lang.Integer. An unknown name or
                // a NumberFormatException is caught and gives null. Boolean.parseBoolean never
                // throws: any text other than a case-insensitive "true" gives false. A null
                // stringValue gives null for String and, through the caught exception, for the
                // numeric types.
                Class<?> clz = Class.forName(className);
                if (clz == Integer.class) {
                    object = Integer.parseInt(stringValue);
                } else if (clz == Long.class) {
                    object = Long.parseLong(stringValue);
                } else if (clz == Float.class) {
                    object = Float.parseFloat(stringValue);
                } else if (clz == Boolean.class) {
                    object = Boolean.parseBoolean(stringValue);
                } else if (clz == Double.class) {
                    object = Double.parseDouble(stringValue);
                } else if (clz == String.class) {
                    object = stringValue;
                }
            } catch (Exception e) {
                Logger2.w(TAG, AppLog.stackTraceToString(e));
            }

            return object;
        }
    }

}
