// Stand-in for ML Kit's ModelResource wrapper: ties a translator to a resource manager; only held.
package runtime;

import com.google.android.gms.internal.ads.q40;

import results.ResultHolder;

public final class ManagedResource {
    public ManagedResource(Object resource, ResourceManager manager, q40 release, ResultHolder holder) {
    }

    public static class Factory {
        public final ResourceManager manager = new ResourceManager();
    }
}
