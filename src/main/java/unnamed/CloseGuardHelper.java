/*
 * Reaches dalvik.system.CloseGuard through reflection: Factory.create looks up its get, open and
 * warnIfOpen methods, and the helper then creates and opens a guard and later asks it to warn.
 * Every reflective failure is swallowed, so callers see null or false instead of an exception.
 * This lets the same code run where that class does not exist. createAndOpen must be called first,
 * because its returned object is what warnIfOpen expects.
 */
package unnamed;

import java.lang.reflect.Method;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CloseGuardHelper {
    /**
     * A shared factory, not a helper; call create on it to build one.
     */
    public static final Factory FACTORY = new Factory(null);

    public final Method getMethod;
    public final Method openMethod;
    public final Method warnIfOpenMethod;

    public CloseGuardHelper(Method method, Method method2, Method method3) {
        this.getMethod = method;
        this.openMethod = method2;
        this.warnIfOpenMethod = method3;
    }

    public final Object createAndOpen(String closer) {
        Intrinsics.checkNotNullParameter(closer, "closer");
        Method method = this.getMethod;
        // A null get method means the lookup failed, so no guard is created.
        if (method != null) {
            try {
                Object invoke = method.invoke(null);
                Method method2 = this.openMethod;
                // Whenever get is non-null, open and warnIfOpen were found too, because create
                // keeps all three or clears get and open together.
                Intrinsics.checkNotNull(method2);
                method2.invoke(invoke, closer);
                return invoke;
            } catch (Exception unused) {
                return null;
            }
        }
        return null;
    }

    public final boolean warnIfOpen(Object obj) {
        // A null guard, which is what createAndOpen returns on failure, gives false. If the
        // lookups failed but a non-null object is passed, checkNotNull throws inside the try and
        // the catch turns that into false.
        if (obj != null) {
            try {
                Method method = this.warnIfOpenMethod;
                Intrinsics.checkNotNull(method);
                method.invoke(obj);
                return true;
            } catch (Exception unused) {
            }
        }
        return false;
    }

    public static final class Factory {
        public Factory() {
        }

        public final CloseGuardHelper create() {
            Method method = null;
            Method method2;
            Method method3;
            // Any failed lookup leaves the get and open methods unset
            try {
                Class<?> cls = Class.forName("dalvik.system.CloseGuard");
                method2 = cls.getMethod("get", new Class[0]);
                method3 = cls.getMethod("open", String.class);
                // Looked up last, so it is set only when get and open were also found.
                method = cls.getMethod("warnIfOpen", new Class[0]);
            } catch (Exception unused) {
                method2 = null;
                method3 = null;
            }
            return new CloseGuardHelper(method2, method3, method);
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
