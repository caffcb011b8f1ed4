// Stand-in for Firebase components' ComponentContainer.
package components;

public interface DependencyContainer {
    Object getProvider(Class<?> type);
}
