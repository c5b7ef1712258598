/*
 * Describes one container bean by reflection: its identifier, scope, type closure and qualifiers,
 * plus a creator that yields its instances. The constructor walks the bean class's supertypes into
 * the type set and picks the qualifiers; the static create builds a library object by calling its
 * first declared constructor with resolved arguments, filling @Inject fields and then running
 * @PostConstruct. resolve turns each injection point into a config value, an Instance, an Event,
 * the BeanManager or a container lookup. The container calls create and destroy through its
 * contexts, while get returns the client proxy when one was built.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.enterprise.context.NormalScope;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.event.Event;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.Default;
import javax.enterprise.inject.Instance;
import javax.enterprise.inject.spi.BeanManager;
import javax.inject.Inject;
import javax.inject.Qualifier;
import javax.inject.Scope;

import org.eclipse.microprofile.config.ConfigProvider;
import org.eclipse.microprofile.config.inject.ConfigProperty;

/**
 * A bean of the container: its instances come from the creator, and one of a normal scope is reached
 * through a client proxy that hands each call to the instance of the active context.
 */
public class Default_Bean<T> implements InjectableBean<T> {

    /**
     * Returned by getIdentifier; for the synthetic beans it is also the key into
     * ArcRecorder.supplierMap.
     */
    private final String identifier;
    private final Class<?> beanClass;
    private final Class<? extends Annotation> scope;
    /**
     * Filled once by addTypes in the constructor and handed out as this live set by getTypes.
     */
    private final Set<Type> types = new HashSet<>();
    private final Set<Annotation> qualifiers = new HashSet<>();
    private final Supplier<T> creator;
    /**
     * Null when no client proxy factory was given; get then asks the active context on every call.
     */
    private final T proxy;

    public Default_Bean(String identifier, Class<?> beanClass, Class<? extends Annotation> scope, Supplier<T> creator,
            Function<Supplier<T>, T> clientProxy, Annotation... qualifiers) {
        this.identifier = identifier;
        this.beanClass = beanClass;
        this.scope = scope;
        this.creator = creator;
        addTypes(beanClass);
        // With no qualifiers given the bean is @Default; with several, only qualifiers[0] is kept.
        // Any is added to every bean.
        this.qualifiers.add(qualifiers.length == 0 ? Default.Literal.INSTANCE : qualifiers[0]);
        this.qualifiers.add(Any.Literal.INSTANCE);
        // The supplier handed to the proxy factory looks up the active context of this scope on
        // each call, with a fresh CreationalContextImpl, so a proxy kept in a field reaches the
        // instance of the current request.
        this.proxy = clientProxy == null ? null
                : clientProxy.apply(() -> Arc.container().getActiveContext(scope).get(this, new CreationalContextImpl<>(this)));
    }

    /** A bean of the library's own class, made through its constructor and injection points. */
    public static <T> Default_Bean<T> of(Class<T> beanClass) {
        // A class with no scope annotation is @Dependent.
        Class<? extends Annotation> scope = javax.enterprise.context.Dependent.class;
        for (Annotation annotation : beanClass.getAnnotations()) {
            // A scope annotation is one meta-annotated with @Scope or @NormalScope; if a class
            // carries several, the last one in getAnnotations order wins.
            if (annotation.annotationType().isAnnotationPresent(Scope.class)
                    || annotation.annotationType().isAnnotationPresent(NormalScope.class)) {
                scope = annotation.annotationType();
            }
        }
        // The class name becomes the identifier; no qualifiers means @Default, and there is no
        // client proxy.
        return new Default_Bean<>(beanClass.getName(), beanClass, scope, () -> create(beanClass), null);
    }

    private void addTypes(Class<?> type) {
        // types.add returns false for a type already seen, which stops the walk there, so an
        // interface reached twice is walked once; null ends the chain above Object. Example: for
        // String[] the set becomes String[], Object, Cloneable and Serializable.
        if (type != null && types.add(type)) {
            addTypes(type.getSuperclass());
            for (Class<?> implemented : type.getInterfaces()) {
                addTypes(implemented);
            }
        }
    }

    /**
     * Creates an instance through its constructor (each of these classes has one), fills its @Inject
     * fields and calls its @PostConstruct method.
     */
    public static <T> T create(Class<T> beanClass) {
        try {
            // Index 0 takes whichever constructor reflection lists first; each of its parameters
            // is resolved through arguments.
            Constructor<?> constructor = beanClass.getDeclaredConstructors()[0];
            constructor.setAccessible(true);
            T instance = beanClass.cast(constructor.newInstance(arguments(constructor)));
            // Walks from the bean class up to, but not including, Object, so inherited @Inject
            // fields are filled too; they are set after construction, so the constructor cannot
            // see them.
            for (Class<?> type = beanClass; type != Object.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    if (field.isAnnotationPresent(Inject.class)) {
                        field.setAccessible(true);
                        field.set(instance, resolve(field.getGenericType(), field.getAnnotations()));
                    }
                }
            }
            // Runs last so the @PostConstruct method sees every injected field.
            invoke(instance, PostConstruct.class);
            return instance;
        } catch (ReflectiveOperationException e) {
            // Reflection failures, including an exception thrown by the constructor or a lifecycle
            // method, leave as an unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    private static Object[] arguments(Executable executable) {
        Object[] arguments = new Object[executable.getParameterCount()];
        for (int i = 0; i < arguments.length; i++) {
            // The generic type and the annotations of parameter i are paired by index.
            arguments[i] = resolve(executable.getGenericParameterTypes()[i], executable.getParameterAnnotations()[i]);
        }
        return arguments;
    }

    private static Object resolve(Type type, Annotation[] annotations) {
        Set<Annotation> found = new HashSet<>();
        for (Annotation annotation : annotations) {
            if (annotation.annotationType().isAnnotationPresent(Qualifier.class)) {
                found.add(annotation);
            }
            // @ConfigProperty returns at once: the named value converted to the point's type, or,
            // when the property is absent, the annotation's defaultValue converted by
            // SmallRyeConfig; qualifiers met earlier play no part on this path.
            if (annotation instanceof ConfigProperty) {
                ConfigProperty property = (ConfigProperty) annotation;
                Class<Object> target = (Class<Object>) type;
                return ConfigProvider.getConfig().getOptionalValue(property.name(), target).orElseGet(() -> ConfigProvider
                        .getConfig().unwrap(io.smallrye.config.SmallRyeConfig.class).convert(property.defaultValue(), target));
            }
        }
        Annotation[] qualifiers = found.toArray(new Annotation[0]);
        // Example: for Instance<Foo> raw is Instance and element is Foo; for Event<List<String>>
        // element is List; for a plain class type argument and element are both null.
        Class<?> raw = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        Type argument = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : null;
        Class<?> element = argument instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) argument).getRawType() : (Class<?>) argument;
        // Instance, Event and BeanManager are answered directly; every other type is looked up in
        // the container with the collected qualifiers.
        if (raw == Instance.class) {
            return Arc.container().select(element, qualifiers);
        } else if (raw == Event.class) {
            return Arc.container().beanManager().getEvent().select(element, qualifiers);
        } else if (raw == BeanManager.class) {
            return Arc.container().beanManager();
        }
        return Arc.container().instance(type, qualifiers).get();
    }

    private static void invoke(Object instance, Class<? extends Annotation> annotation) throws ReflectiveOperationException {
        // Only methods declared on the runtime class itself are scanned, not inherited ones; each
        // annotated method is called with no arguments.
        for (Method method : instance.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(annotation)) {
                method.setAccessible(true);
                method.invoke(instance);
            }
        }
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return scope;
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Set<Annotation> getQualifiers() {
        return qualifiers;
    }

    @Override
    public Class<?> getBeanClass() {
        return beanClass;
    }

    @Override
    public T create(CreationalContext<T> creationalContext) {
        // The creational context is not passed on; the creator alone decides the instance.
        return creator.get();
    }

    @Override
    public void destroy(T instance, CreationalContext<T> creationalContext) {
        // A synthetic bean's value may be null (the OpenAPI filter's is).
        if (instance == null) {
            return;
        }
        try {
            // @PreDestroy methods are found by the same scan as @PostConstruct, and a reflection
            // failure surfaces as IllegalStateException.
            invoke(instance, PreDestroy.class);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public T get(CreationalContext<T> creationalContext) {
        // A bean with a client proxy always hands out that one proxy; any other gets the active
        // context's instance for the given creational context.
        return proxy != null ? proxy : Arc.container().getActiveContext(scope).get(this, creationalContext);
    }
}
