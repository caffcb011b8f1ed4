// Stand-in for ML Kit's resource manager (empty).
package runtime;

public final class ResourceManager {
}
