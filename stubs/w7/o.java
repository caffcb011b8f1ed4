// Stand-in for HttpsCallOptions (outside library): default call options.
package w7;

public final class o {
}
