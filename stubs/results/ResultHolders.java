// Stand-in for the GMS result-holder factory.
package results;

public final class ResultHolders {
    public static ResultHolder create() {
        return new ResultHolder();
    }
}
