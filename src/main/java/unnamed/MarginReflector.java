/*
 * Reflection helpers that reach private fields and methods. findField and invokeMethod walk from
 * the object's class up through its superclasses, take the first declared match and make it
 * accessible. A failed lookup ends in an exception, never a null.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reads, writes and calls members that the platform keeps private, looking through superclasses.
 */
public class MarginReflector {

    private static Field findField(Class cls, String name) throws NoSuchFieldException {
        // The nearest class wins: a name declared in both a class and its superclass is taken from
        // the class.
        for (Class c = cls; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // Looked up in the superclass next.
            }
        }
        // Reached only when no class in the chain declares the name.
        throw new NoSuchFieldException(name);
    }

    public static void setField(Object target, String name, Object value) {
        try {
            findField(target.getClass(), name).set(target, value);
        } catch (ReflectiveOperationException e) {
            // Checked reflection errors, a missing field among them, are rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    public static Object getFieldValue(Object target, String name) {
        try {
            return findField(target.getClass(), name).get(target);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public static Object invokeMethod(Object target, String name, Class[] types, Object[] args) {
        for (Class c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                // Null types means a method with no parameters. Otherwise the types must match the
                // declared ones exactly, with no widening.
                Method method = c.getDeclaredMethod(name, types == null ? new Class[0] : types);
                method.setAccessible(true);
                return method.invoke(target, args);
            } catch (NoSuchMethodException e) {
                // Looked up in the superclass next.
            } catch (ReflectiveOperationException e) {
                // A method that was found but failed to run, through access or an exception it
                // threw, is not retried in a superclass.
                throw new RuntimeException(e);
            }
        }
        throw new RuntimeException("no method " + name);
    }
}
