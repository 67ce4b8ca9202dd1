package butterknife;

import android.view.View;

import java.lang.reflect.Constructor;

/**
 * Stand-in for ButterKnife's binding lookup: the constructor (Class, View) of the class named
 * Class + "_ViewBinding", or null when there is none.
 */
public final class ButterKnife {

    public static Constructor findBindingConstructorForClass(Class<?> cls) {
        try {
            // A missing _ViewBinding class or constructor gives null here. ButterKnife instead
            // tries the superclass's binding, throws when the constructor is missing, and caches
            // the result.
            Class<?> binding = Class.forName(cls.getName() + "_ViewBinding", true, cls.getClassLoader());
            return binding.getConstructor(cls, View.class);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            return null;
        }
    }
}
