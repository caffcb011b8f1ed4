package tasks;

/**
 * A task failure listener under a readable name; h5.e_2's j(..) hands on to onFailure.
 */
public interface TaskListener extends h5.e_2 {
    void onFailure(Exception e);

    @Override
    default void j(Exception e) {
        onFailure(e);
    }
}
