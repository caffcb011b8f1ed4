// Stand-in for a GMS result holder (empty).
package results;

public final class ResultHolder {
}
