// Stand-in for the ML Kit feature-flag registry: no flags.
package flags;

import java.util.Collections;
import java.util.List;

public final class FlagRegistry {
    public static final List entries = Collections.emptyList();
}
