// Stand-in for ML Kit's translate model components (paths and loader providers); only held.
package translation;

public final class ModelComponents {
    public ModelComponents(Object paths, Object loader) {
    }
}
