/*
 * Builds one SmallRyeConfig when the class initializes, installs it as Quarkus's global config,
 * and then fills each public static config root by reflection. read walks the fields of an object,
 * recurses into config groups and hands map fields to readMap. Leaf values are converted with
 * ConfigInstantiator's private getConverterFor, which is looked up once through reflection. Static
 * initializers run in source order, so the static block must come before the root fields:
 * converterFor has to be set before the first call to read.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.annotations.ConfigGroup;
import io.quarkus.runtime.annotations.ConfigItem;
import io.quarkus.runtime.configuration.ConfigInstantiator;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.util.StringUtil;
import io.smallrye.config.SmallRyeConfig;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.microprofile.config.spi.Converter;

/**
 * The configuration roots the startup steps read, filled once from application.properties, system
 * properties and the environment under the usual quarkus.* names.
 */
public class Config {

    /**
     * Built first because the static block and every read call below depend on it.
     */
    private static final SmallRyeConfig config = ConfigUtils.configBuilder(true, LaunchMode.NORMAL).build();
    private static final Method converterFor;

    static {
        QuarkusConfigFactory.setConfig(config);
        try {
            // The method is private, hence setAccessible. If it cannot be found, class
            // initialization fails with IllegalStateException, and the first use of Config reports
            // this as ExceptionInInitializerError.
            converterFor = ConfigInstantiator.class.getDeclaredMethod("getConverterFor", Type.class, SmallRyeConfig.class);
            converterFor.setAccessible(true);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * HttpBuildTimeConfig and HttpConfiguration both read under quarkus.http, and each one takes
     * only the keys of its own fields.
     */
    public static final io.quarkus.vertx.http.runtime.HttpBuildTimeConfig HttpBuildTimeConfig = read(
            new io.quarkus.vertx.http.runtime.HttpBuildTimeConfig(), "quarkus.http");
    public static final io.quarkus.vertx.http.runtime.HttpConfiguration HttpConfiguration = read(
            new io.quarkus.vertx.http.runtime.HttpConfiguration(), "quarkus.http");
    public static final io.quarkus.mongodb.runtime.MongodbConfig MongodbConfig = read(
            new io.quarkus.mongodb.runtime.MongodbConfig(), "quarkus.mongodb");
    public static final io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig OpenApiRuntimeConfig = read(
            new io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig(), "quarkus.smallrye-openapi");
    public static final io.quarkus.runtime.LiveReloadConfig LiveReloadConfig = read(
            new io.quarkus.runtime.LiveReloadConfig(), "quarkus.live-reload");
    public static final io.quarkus.runtime.shutdown.ShutdownConfig ShutdownConfig = read(
            new io.quarkus.runtime.shutdown.ShutdownConfig(), "quarkus.shutdown");
    public static final io.quarkus.runtime.ThreadPoolConfig ThreadPoolConfig = read(
            new io.quarkus.runtime.ThreadPoolConfig(), "quarkus.thread-pool");
    public static final io.quarkus.vertx.core.runtime.config.VertxConfiguration VertxConfiguration = read(
            new io.quarkus.vertx.core.runtime.config.VertxConfiguration(), "quarkus.vertx");
    public static final io.quarkus.oidc.runtime.OidcConfig OidcConfig = read(
            new io.quarkus.oidc.runtime.OidcConfig(), "quarkus.oidc");
    public static final io.quarkus.runtime.TlsConfig TlsConfig = read(
            new io.quarkus.runtime.TlsConfig(), "quarkus.tls");
    public static final io.quarkus.swaggerui.runtime.SwaggerUiRuntimeConfig SwaggerUiRuntimeConfig = read(
            new io.quarkus.swaggerui.runtime.SwaggerUiRuntimeConfig(), "quarkus.swagger-ui");
    public static final io.quarkus.resteasy.runtime.ResteasyVertxConfig ResteasyVertxConfig = read(
            new io.quarkus.resteasy.runtime.ResteasyVertxConfig(), "quarkus.resteasy.vertx");

    /**
     * Fills each config field of the object and of its superclasses, groups included, from the
     * property under the prefix, else from its default; an item named as the parent stands at the
     * prefix itself, and a map named so stays empty.
     */
    private static <T> T read(T object, String prefix) {
        try {
            // Walks up to Object but not into it, so inherited config fields are filled as well.
            for (Class<?> type = object.getClass(); type != Object.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    // Skips static and final fields, and also compiler-made synthetic fields such
                    // as an inner class's reference to its outer instance.
                    if (field.isSynthetic() || Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())) {
                        continue;
                    }
                    ConfigItem item = field.getAnnotation(ConfigItem.class);
                    field.setAccessible(true);
                    // A field with no explicit name is hyphenated. For example, connectionString
                    // under the prefix quarkus.mongodb becomes the key
                    // quarkus.mongodb.connection-string.
                    String name = item == null || item.name().equals(ConfigItem.HYPHENATED_ELEMENT_NAME) ? StringUtil.hyphenate(field.getName())
                            : item.name();
                    String key = name.equals(ConfigItem.PARENT) ? prefix : prefix + "." + name;
                    // A group type needs a public no-argument constructor. If it has none,
                    // getConstructor throws NoSuchMethodException, which the catch below turns
                    // into IllegalStateException.
                    if (field.getType().isAnnotationPresent(ConfigGroup.class)) {
                        field.set(object, read(field.getType().getConstructor().newInstance(), key));
                    } else if (field.getType() == Map.class) {
                        // Only fields declared exactly as Map take this branch; every other type,
                        // collections included, goes through a converter.
                        field.set(object, name.equals(ConfigItem.PARENT) ? new HashMap<>() : readMap(field.getGenericType(), key));
                    } else {
                        // The converter is chosen from the field's full generic type, so a
                        // parameterized field type is converted as a whole.
                        Converter<Object> converter = (Converter<Object>) converterFor.invoke(null, field.getGenericType(), config);
                        // When no default is declared, the empty string is handed to the converter
                        // instead.
                        String defaultValue = item == null || item.defaultValue().equals(ConfigItem.NO_DEFAULT) ? "" : item.defaultValue();
                        // A property that is set wins over the default. The default is converted
                        // only when the key is absent.
                        Object value = config.getOptionalValue(key, converter).orElseGet(() -> converter.convert(defaultValue));
                        // A null result leaves the field's own initial value in place instead of
                        // overwriting it.
                        if (value != null) {
                            field.set(object, value);
                        }
                    }
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            // Any reflective failure, whether in a nested group or a map entry, aborts class
            // initialization as this exception.
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Object> readMap(Type mapType, String prefix) throws ReflectiveOperationException {
        // Assumes a parameterized Map type. Index 1 is the value type; the key type is not
        // consulted, and keys are always strings.
        Type valueType = ((ParameterizedType) mapType).getActualTypeArguments()[1];
        Map<String, Object> map = new HashMap<>();
        // Scans every property name the config knows, so each map read costs time in proportion to
        // the whole configuration.
        for (String name : config.getPropertyNames()) {
            if (name.startsWith(prefix + ".")) {
                // Keeps only the first segment after the prefix. For example, prefix
                // quarkus.http.auth.permission and property
                // quarkus.http.auth.permission.secured.paths give the entry key
                // quarkus.http.auth.permission.secured and the map key secured.
                String key = prefix + "." + name.substring(prefix.length() + 1).split("\\.")[0];
                // Several properties under one entry, such as secured.paths and secured.policy,
                // reach the same key and repeat the same put. A group value is read as a whole
                // under the entry key; any other value is converted from the property at that key.
                map.put(key.substring(prefix.length() + 1), valueType instanceof Class && ((Class<?>) valueType).isAnnotationPresent(ConfigGroup.class)
                        ? read(((Class<?>) valueType).getConstructor().newInstance(), key)
                        : config.getValue(key, (Converter<?>) converterFor.invoke(null, valueType, config)));
            }
        }
        // A HashMap, so entries carry no order from the configuration.
        return map;
    }
}
