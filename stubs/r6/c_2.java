// Stand-in for FirebaseABTesting (outside library): keeps the active experiments.
package r6;

import java.util.List;

public class c_2 {
    public List experiments;

    /** replaceAllExperiments */
    public void c(List experiments) throws a_2 {
        this.experiments = experiments;
    }
}
