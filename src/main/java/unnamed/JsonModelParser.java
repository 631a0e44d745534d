package unnamed;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Turns protocol JSON into models and models into JSON. A class with a generated companion in its
 * package (Name_JsonLubeParser.parse, Name_JsonLubeSerializer.serialize) goes through it; any other
 * class is read from and written to the keys named as its fields, with a ProtocolBaseModel's
 * header under the keys that the companions use.
 */
public class JsonModelParser {

    /**
     * Returns null for a null object; a class that cannot be built or filled throws JsonException.
     */
    public static <T> T parse(JSONObject json, Class<T> clazz) {
        if (json == null) {
            return null;
        }
        try {
            Method lube = companion(clazz, "_JsonLubeParser", "parse", JSONObject.class);
            if (lube != null) {
                return clazz.cast(lube.invoke(null, json));
            }
            return readObject(json, clazz);
        } catch (InvocationTargetException e) {
            throw new JsonException(e.getCause());
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw e instanceof JsonException ? (JsonException) e : new JsonException(e);
        }
    }

    public static <T> T parseModel(JSONObject json, Class<T> clazz) {
        return parse(json, clazz);
    }

    public static <T> T fromJson(JSONObject json, Class<T> clazz) {
        return parse(json, clazz);
    }

    /**
     * Returns null for a null model; null fields are left out, as the companions leave them out.
     */
    public static JSONObject toJsonObject(Object model) {
        if (model == null) {
            return null;
        }
        try {
            Method lube = companion(model.getClass(), "_JsonLubeSerializer", "serialize", model.getClass());
            if (lube != null) {
                return (JSONObject) lube.invoke(null, model);
            }
            return writeObject(model);
        } catch (InvocationTargetException e) {
            throw new JsonException(e.getCause());
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw e instanceof JsonException ? (JsonException) e : new JsonException(e);
        }
    }

    private static Method companion(Class<?> clazz, String suffix, String name, Class<?> argType) {
        try {
            Class<?> lube = Class.forName(clazz.getName() + suffix, true, clazz.getClassLoader());
            return lube.getMethod(name, argType);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            return null;
        }
    }

    private static <T> T readObject(JSONObject json, Class<T> clazz) throws ReflectiveOperationException {
        Constructor<T> constructor = clazz.getDeclaredConstructor();
        constructor.setAccessible(true);
        T target = constructor.newInstance();
        for (Field field : fields(clazz)) {
            if (json.has(field.getName())) {
                Object value = readValue(json.opt(field.getName()), field.getType(), field.getGenericType());
                if (value != null || !field.getType().isPrimitive()) {
                    field.set(target, value);
                }
            }
        }
        if (target instanceof ProtocolBaseModel) {
            ProtocolBaseModel model = (ProtocolBaseModel) target;
            model.setPackageName(json.optString("packageName", model.getPackageName()));
            model.setClientPackageName(json.optString("clientPackageName", model.getClientPackageName()));
            model.setCallbackId(json.optInt("callbackId", model.getCallbackId()));
            model.setTimeStamp(json.optLong("timeStamp", model.getTimeStamp()));
            model.setVar1(json.optString("var1", model.getVar1()));
        }
        return target;
    }

    private static Object readValue(Object raw, Class<?> type, Type genericType) throws ReflectiveOperationException {
        if (raw == null || raw == JSONObject.NULL) {
            return null;
        }
        if (type == String.class) {
            return raw.toString();
        }
        if (type == int.class || type == Integer.class) {
            return raw instanceof Number ? ((Number) raw).intValue() : (int) Double.parseDouble(raw.toString());
        }
        if (type == long.class || type == Long.class) {
            return raw instanceof Number ? ((Number) raw).longValue() : (long) Double.parseDouble(raw.toString());
        }
        if (type == double.class || type == Double.class) {
            return raw instanceof Number ? ((Number) raw).doubleValue() : Double.parseDouble(raw.toString());
        }
        if (type == float.class || type == Float.class) {
            return raw instanceof Number ? ((Number) raw).floatValue() : Float.parseFloat(raw.toString());
        }
        if (type == boolean.class || type == Boolean.class) {
            return raw instanceof Boolean ? raw : Boolean.parseBoolean(raw.toString());
        }
        if (type.isInstance(raw)) {
            return raw;
        }
        if (raw instanceof JSONArray && List.class.isAssignableFrom(type)) {
            Type elementType = genericType instanceof ParameterizedType ? ((ParameterizedType) genericType).getActualTypeArguments()[0] : Object.class;
            Class<?> elementClass = elementType instanceof Class ? (Class<?>) elementType : Object.class;
            JSONArray array = (JSONArray) raw;
            List<Object> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                list.add(readValue(array.opt(i), elementClass, elementType));
            }
            return list;
        }
        if (raw instanceof JSONArray && type.isArray()) {
            Class<?> componentClass = type.getComponentType();
            JSONArray array = (JSONArray) raw;
            Object result = Array.newInstance(componentClass, array.length());
            for (int i = 0; i < array.length(); i++) {
                Object item = readValue(array.opt(i), componentClass, componentClass);
                if (item != null) {
                    Array.set(result, i, item);
                }
            }
            return result;
        }
        if (raw instanceof JSONObject) {
            return parse((JSONObject) raw, type);
        }
        return null;
    }

    private static JSONObject writeObject(Object model) throws ReflectiveOperationException {
        JSONObject json = new JSONObject();
        try {
            if (model instanceof ProtocolBaseModel) {
                ProtocolBaseModel base = (ProtocolBaseModel) model;
                json.put("packageName", base.getPackageName());
                json.put("clientPackageName", base.getClientPackageName());
                json.put("callbackId", base.getCallbackId());
                json.put("timeStamp", base.getTimeStamp());
                json.put("var1", base.getVar1());
            }
            for (Field field : fields(model.getClass())) {
                json.put(field.getName(), writeValue(field.get(model)));
            }
        } catch (org.json.JSONException e) {
            throw new JsonException(e);
        }
        return json;
    }

    private static Object writeValue(Object value) throws ReflectiveOperationException {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean
                || value instanceof JSONObject || value instanceof JSONArray) {
            return value;
        }
        if (value instanceof Character || value instanceof Enum) {
            return value.toString();
        }
        if (value instanceof Collection || value.getClass().isArray()) {
            JSONArray array = new JSONArray();
            if (value instanceof Collection) {
                for (Object item : (Collection<?>) value) {
                    array.put(writeValue(item));
                }
            } else {
                for (int i = 0; i < Array.getLength(value); i++) {
                    array.put(writeValue(Array.get(value, i)));
                }
            }
            return array;
        }
        return toJsonObject(value);
    }

    /**
     * The instance fields of clazz and its superclasses below ProtocolBaseModel, whose header is
     * handled apart.
     */
    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != Object.class && c != ProtocolBaseModel.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }
}
