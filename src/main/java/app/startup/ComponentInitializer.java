package app.startup;

import android.content.Context;

import java.util.List;

/**
 * A component that AppInitializer creates once, after the initializer classes in dependencies().
 */
public interface ComponentInitializer {
    Object create(Context context);

    List dependencies();
}
