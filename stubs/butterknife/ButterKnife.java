// Stand-in for ButterKnife's entry class (the runtime jar stays for Unbinder and internal.*). The tree binds
// views with two generations of generated binders: X_ViewBinding (ButterKnife 10) and X$$ViewBinder
// (ButterKnife 7). Both libraries define butterknife.ButterKnife, so they can't share a class path: this one
// class looks up either binder for a target.
package butterknife;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;
import java.util.WeakHashMap;

public final class ButterKnife {

    private static final Map<Object, Unbinder> BOUND = new WeakHashMap<>();

    private ButterKnife() {
    }

    /** The ButterKnife 7 binders: they look views up in the source through the finder. */
    public interface ViewBinder<T> {
        void bind(Finder finder, T target, Object source);

        void unbind(T target);
    }

    public enum Finder {
        VIEW;

        public View findRequiredView(Object source, int id, String who) {
            View view = ((View) source).findViewById(id);
            if (view == null) {
                throw new IllegalStateException("Required view with ID " + id + " for " + who + " was not found.");
            }
            return view;
        }

        /** The caller's field type checks the view's type. */
        @SuppressWarnings("unchecked")
        public <T> T castView(View view, int id, String who) {
            return (T) view;
        }
    }

    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    /** Binds with the binder of the target's class, or of its nearest superclass that has one. */
    @SuppressWarnings("unchecked")
    public static Unbinder bind(Object target, View source) {
        for (Class<?> c = target.getClass(); c != null && !c.getName().startsWith("android")
                && !c.getName().startsWith("java"); c = c.getSuperclass()) {
            try {
                ClassLoader loader = c.getClassLoader();
                Unbinder unbinder;
                try {
                    unbinder = (Unbinder) loader.loadClass(c.getName() + "_ViewBinding")
                            .getConstructor(c, View.class).newInstance(target, source);
                } catch (ClassNotFoundException e) {
                    ViewBinder<Object> binder;
                    try {
                        binder = (ViewBinder<Object>) loader.loadClass(c.getName() + "$$ViewBinder")
                                .getConstructor().newInstance();
                    } catch (ClassNotFoundException none) {
                        continue;
                    }
                    binder.bind(Finder.VIEW, target, source);
                    unbinder = () -> binder.unbind(target);
                }
                BOUND.put(target, unbinder);
                return unbinder;
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                throw new RuntimeException("Unable to bind views for " + target.getClass().getName(), cause);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to bind views for " + target.getClass().getName(), e);
            }
        }
        return Unbinder.EMPTY;
    }

    public static void unbind(Object target) {
        Unbinder unbinder = BOUND.remove(target);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
