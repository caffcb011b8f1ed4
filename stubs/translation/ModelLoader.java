// Stand-in for ML Kit's model loader type (a registry key only).
package translation;

public final class ModelLoader {
}
