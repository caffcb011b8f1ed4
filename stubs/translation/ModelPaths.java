// Stand-in for ML Kit's model file paths type (a registry key only).
package translation;

public final class ModelPaths {
}
